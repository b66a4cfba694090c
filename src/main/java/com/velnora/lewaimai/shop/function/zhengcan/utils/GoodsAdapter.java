/*
 * Lists the products of one ordering page with image, description, sales, prices and the control
 * that puts them in the cart. Each bind totals the cart quantity of a product by summing the
 * counts of every cart key with the same id, and for a non-package product also writes a count
 * back into the shared product object. Packages and products with options get a select button that
 * defers to the listener; plain products get add and minus buttons that call the shared
 * ShoppingCart directly. Products whose stock is checked and exhausted show as sold out unless
 * some are already in the cart. After a cart change only the clicked row is redrawn, through the
 * payload bind, which reads the product's own count field.
 */
package com.velnora.lewaimai.shop.function.zhengcan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;
import com.velnora.lewaimai.shop.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 选餐页面的产品列表
 */

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ShoppingCart cart;
    /**
     * The caller's list itself, not a copy; binds write count into these objects and the payload
     * bind reads it back.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goods;
    private GoodsActionListener listener;

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    public GoodsAdapter(Context context, ArrayList<GoodsListBean.GoodsInfo> goods, ShoppingCart cart) {
        this.context = context;
        this.goods = goods;
        this.cart = cart;
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsViewHolder mHolder = (GoodsViewHolder) holder;
        if (mHolder != null) {
            final GoodsListBean.GoodsInfo item = this.goods.get(position);
            mHolder.nameView.setText(item.name);
            // Loads the product image, showing the default food image while loading and when
            // loading fails.
            Glide.with(context).load(item.img).placeholder(R.mipmap.common_def_food).error(R.mipmap.common_def_food).into(mHolder.imageView);
            if (!TextUtils.isEmpty(item.descript)) {
                mHolder.descView.setVisibility(View.VISIBLE);
                mHolder.descView.setText(item.descript);
            } else {
                mHolder.descView.setVisibility(View.GONE);
            }
            int countSale = 0;
            // An empty ordered_count shows 0 sold; a non-numeric one makes parseInt throw.
            if (!TextUtils.isEmpty(item.ordered_count)) {
                countSale = Integer.parseInt(item.ordered_count);
            }
            mHolder.saleCountView.setText("已售" + countSale);
            // Rewritten on every bind, so a recycled row carries its current position.
            mHolder.goodsLayout.setContentDescription("" + position);//用 contentDescription 记录位置
            int count = 0;
            // Totals every cart key with this product's id, so separate option combinations of one
            // product add up: keys with counts 2 and 3 give 5. An empty cart leaves 0.
            if (cart.getGoodsCountMap().size() > 0) {
                Set<GoodsListBean.GoodsInfo> keyGoods = cart.getGoodsCountMap().keySet();
                if ("taocan".equals(item.type_id)) {
                    //套餐与普通的商品选择数量处理不一样
                    if (keyGoods.size() > 0) {
                        for (GoodsListBean.GoodsInfo key : keyGoods) {
                            if (key.id.equals(item.id)) {
                                count = count + key.count;
                            }
                        }
                    }
                } else {
                    if (keyGoods.size() > 0) {
                        for (GoodsListBean.GoodsInfo key : keyGoods) {
                            if (key.id.equals(item.id)) {
                                count = count + key.count;
                                // When several keys match, the last one visited in the key set
                                // wins, so with counts 2 and 3 the object holds 2 or 3 while the
                                // total is 5; the payload bind reads this field.
                                item.count = key.count;
                            }
                        }
                    }
                }
            }
            //多规格
            if ("taocan".equals(item.type_id)) {
                //套餐处理
                mHolder.natureLayout.setVisibility(View.VISIBLE);
                // A package is chosen through the select button only, so the inline add and minus
                // controls are hidden and the total appears as a badge once at least one is in the
                // cart.
                mHolder.editLayout.setVisibility(View.GONE);
                if (count < 1) {
                    mHolder.showCountView.setVisibility(View.GONE);
                } else {
                    mHolder.showCountView.setVisibility(View.VISIBLE);
                    mHolder.showCountView.setText("" + count);
                }
                mHolder.priceView.setText(PriceFormatter.format(item.price));
            } else {
                //加减号处理
                if (item.nature != null && item.nature.size() > 0) {
                    // Products with options are handled like packages here: select button and
                    // badge, no inline add and minus.
                    mHolder.priceView.setText(PriceFormatter.format(item.price));
                    mHolder.natureLayout.setVisibility(View.VISIBLE);
                    mHolder.editLayout.setVisibility(View.GONE);
                    if (count < 1) {
                        mHolder.showCountView.setVisibility(View.GONE);
                    } else {
                        mHolder.showCountView.setVisibility(View.VISIBLE);
                        mHolder.showCountView.setText("" + count);
                    }
                } else {
                    // A plain product gets inline add and minus; the minus button and number
                    // appear only once the total reaches one.
                    mHolder.priceView.setText(PriceFormatter.format(item.price));
                    mHolder.natureLayout.setVisibility(View.GONE);
                    mHolder.editLayout.setVisibility(View.VISIBLE);
                    if (count < 1) {
                        mHolder.minusLayout.setVisibility(View.GONE);
                        mHolder.numView.setVisibility(View.GONE);
                    } else {
                        mHolder.minusLayout.setVisibility(View.VISIBLE);
                        mHolder.numView.setVisibility(View.VISIBLE);
                        mHolder.numView.setText("" + count);
                    }
                }
            }

            // The former price is shown struck through only when has_formerprice is "1".
            if ("1".equals(item.has_formerprice)) {
                mHolder.oldPriceView.setVisibility(View.VISIBLE);
                mHolder.oldPriceView.setText("￥" + PriceFormatter.format(item.formerprice));
                mHolder.oldPriceView.getPaint().setAntiAlias(true);// 抗锯齿
                mHolder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
            } else {
                mHolder.oldPriceView.setVisibility(View.GONE);
            }
            // The member price shows only when member_price_used is "1".
            if ("1".equals(item.member_price_used)) {
                mHolder.vipLayout.setVisibility(View.VISIBLE);
                mHolder.vipPriceView.setText("￥" + PriceFormatter.format(item.member_price));
            } else {
                mHolder.vipLayout.setVisibility(View.GONE);
            }
            if ("taocan".equals(item.type_id)) {

                // Package selection is left to the listener, which receives the product and its
                // position.
                mHolder.natureLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onNatureClick(item, position);
                        }
                    }
                });
                // Packages skip the stock check, so they are never shown sold out.
                mHolder.saleOutView.setVisibility(View.GONE);
                mHolder.editFrame.setVisibility(View.VISIBLE);
            } else {
                //库存验证
                if ("1".equals(item.stockvalid)) {
                    // Stock is checked only when stockvalid is "1"; with stock left, the product
                    // gets the same controls as one without a stock check.
                    if (item.stock > 0) {
                        mHolder.saleOutView.setVisibility(View.GONE);
                        mHolder.editFrame.setVisibility(View.VISIBLE);
                        //判断有没有规格参数
                        if (item.nature != null && item.nature.size() > 0) {
                            mHolder.natureLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (listener != null) {
                                        listener.onNatureClick(item, position);
                                    }
                                }
                            });

                        } else {
                            // Add goes straight to the cart; on success the row is redrawn with
                            // payload 0 and the listener is told.
                            mHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (cart.addGoods(item)) {
                                        notifyItemChanged(position, 0);//item的属性已经改变
                                        if (listener != null) {
                                            listener.onAddClick(v, position, item);
                                        }
                                    }
                                }
                            });
                        }

                    } else {
                        // Out of stock and not in the cart: the sold-out mark replaces the
                        // controls, the price turns grey and both click targets are cleared.
                        if (count == 0) {
                            mHolder.saleOutView.setVisibility(View.VISIBLE);
                            mHolder.editFrame.setVisibility(View.GONE);
                            mHolder.priceView.setTextColor(Color.parseColor("#9F9F9F"));
                            //设置点击无效
                            mHolder.natureLayout.setOnClickListener(null);
                            mHolder.addLayout.setOnClickListener(null);
                        } else {
                            // Out of stock but already in the cart: the controls stay wired and
                            // the price is painted green, so the quantity can still be changed.
                            mHolder.saleOutView.setVisibility(View.GONE);
                            mHolder.editFrame.setVisibility(View.VISIBLE);
                            mHolder.priceView.setTextColor(Color.parseColor("#4caf50"));
                            //判断有没有规格参数
                            if (item.nature != null && item.nature.size() > 0) {
                                mHolder.natureLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null) {
                                            listener.onNatureClick(item, position);
                                        }
                                    }
                                });

                            } else {
                                mHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (cart.addGoods(item)) {
                                            notifyItemChanged(position, 0);//item的属性已经改变
                                            if (listener != null) {
                                                listener.onAddClick(v, position, item);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Without a stock check the controls are shown and wired whatever the stock
                    // value.
                    mHolder.saleOutView.setVisibility(View.GONE);
                    mHolder.editFrame.setVisibility(View.VISIBLE);
                    //判断有没有规格参数
                    if (item.nature != null && item.nature.size() > 0) {
                        mHolder.natureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onNatureClick(item, position);
                                }
                            }
                        });
                    } else {
                        mHolder.addLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cart.addGoods(item)) {
                                    notifyItemChanged(position, 0);//item的属性已经改变
                                    if (listener != null) {
                                        listener.onAddClick(v, position, item);
                                    }
                                }
                            }
                        });
                    }
                }
            }

            // Minus is wired on every bind; a successful reduction redraws the row with payload 0
            // and then tells the listener.
            mHolder.minusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cart.reduceGoods(item)) {
                        notifyItemChanged(position, 0);//item的属性已经改变
                        if (listener != null) {
                            listener.onMinusClick(v, position, item);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list runs the full bind; any payload only refreshes the minus button
        // and number.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            GoodsViewHolder mHolder = (GoodsViewHolder) holder;
            GoodsListBean.GoodsInfo goodsInfo = goods.get(position);
            // Uses the count stored on the product object, not the summed cart total of the full
            // bind, so the two can differ when several cart keys share this id.
            int count = goodsInfo.count;
            if (count < 1) {
                mHolder.minusLayout.setVisibility(View.GONE);
                mHolder.numView.setVisibility(View.GONE);
            } else {
                mHolder.minusLayout.setVisibility(View.VISIBLE);
                mHolder.numView.setVisibility(View.VISIBLE);
                mHolder.numView.setText("" + count);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_zc_choose_goods, parent, false);
        return new GoodsViewHolder(itemView);
    }

    /**
     * Holds the item_zc_choose_goods views; editFrame is the part hidden while the sold-out mark
     * shows.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout goodsLayout;
        public TextView nameView;
        public TextView priceView;
        public TextView descView;
        public TextView saleCountView;
        public TextView oldPriceView;
        public LinearLayout vipLayout;
        public TextView vipPriceView;
        public LinearLayout minusLayout;
        public TextView numView;
        public LinearLayout addLayout;
        public LinearLayout editLayout;
        public TextView showCountView;
        public RelativeLayout natureLayout;
        public ImageView imageView;
        public ImageView saleOutView;
        private FrameLayout editFrame;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            priceView = (TextView) itemView.findViewById(R.id.tvPrice);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            saleCountView = (TextView) itemView.findViewById(R.id.tvSaleCount);
            oldPriceView = (TextView) itemView.findViewById(R.id.tv_old_price);
            vipPriceView = (TextView) itemView.findViewById(R.id.tvVipPrice);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            showCountView = (TextView) itemView.findViewById(R.id.tvShowCount);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            minusLayout = (LinearLayout) itemView.findViewById(R.id.llMinus);
            addLayout = (LinearLayout) itemView.findViewById(R.id.llAdd);
            saleOutView = (ImageView) itemView.findViewById(R.id.iv_sale_out);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.goods_layout);
            editLayout = (LinearLayout) itemView.findViewById(R.id.ll_edit_goods);
            vipLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_vip);
            natureLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select_nature);
            editFrame = (FrameLayout) itemView.findViewById(R.id.fl_edit);
        }
    }
}
