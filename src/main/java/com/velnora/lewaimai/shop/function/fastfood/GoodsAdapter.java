/*
 * Binds the goods of a fast-food ordering screen to RecyclerView rows, reading the shared ShopCart
 * to show how many of each item are already ordered and changing the cart when add or minus is
 * tapped. Items of type taocan and items with nature options get a select layout whose click goes
 * to CartItemListener.onSelectNature, while plain items get inline add and minus controls that
 * call cart.addGoods and cart.removeGoods directly. After a successful change the row is refreshed
 * with notifyItemChanged(position, 0), which reaches the payload overload and only redraws the
 * minus control and number, and then the listener is told. Stock is checked only when stockvalid
 * is "1", and never for taocan.
 */
package com.velnora.lewaimai.shop.function.fastfood;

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
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private CartItemListener itemClickListener;
    /**
     * Held by reference from the owner, so the owner's changes appear after a notify call.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goodsList;
    private Context context;
    /**
     * Cart shared with the owner; the counts shown in rows are read from its goods map keys.
     */
    private ShopCart cart;

    public GoodsAdapter(Context context, ArrayList<GoodsListBean.GoodsInfo> list, ShopCart cart) {
        this.context = context;
        this.goodsList = list;
        this.cart = cart;
    }


    /**
     * May stay null; each call site checks for null before calling it.
     */
    public void setItemClickListener(CartItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Full bind of one row from its goods and the cart; also used by the payload overload whenever
     * no payload is given.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodsViewHolder vh = (GoodsViewHolder) holder;
        if (vh != null) {
            final GoodsListBean.GoodsInfo goods = goodsList.get(position);

            vh.nameText.setText(goods.name);
            // Glide loads the image asynchronously, showing common_def_food while loading and when
            // loading fails.
            Glide.with(context).load(goods.img).placeholder(R.mipmap.common_def_food).error(R.mipmap.common_def_food).into(vh.imageView);
            if (!TextUtils.isEmpty(goods.descript)) {
                vh.descText.setVisibility(View.VISIBLE);
                vh.descText.setText(goods.descript);
            } else {
                vh.descText.setVisibility(View.GONE);
            }

            // An empty ordered_count shows as 0 sold.
            int saleCount = 0;
            if (!TextUtils.isEmpty(goods.ordered_count)) {
                saleCount = Integer.parseInt(goods.ordered_count);
            }
            vh.saleCountText.setText("已售" + saleCount);

            // The row position is stored as the layout's content description, as a string.
            vh.goodsLayout.setContentDescription("" + position);
            // Counts this item in the cart by matching ids across the map keys: for taocan the
            // counts of all entries with the same id are summed, e.g. two entries for id 7 with
            // counts 2 and 1 give 3; for other items the count of each matching entry is also
            // copied into goods.count, which the payload bind reads.
            int goodsCount = 0;
            if (cart.getGoodsMap().size() > 0) {
                Set<GoodsListBean.GoodsInfo> set = cart.getGoodsMap().keySet();

                if ("taocan".equals(goods.type_id)) {
                    if (set.size() > 0) {
                        int count = 0;
                        for (GoodsListBean.GoodsInfo g : set) {
                            if (g.id.equals(goods.id)) {
                                count += g.count;
                            }
                        }
                        goodsCount = count;
                    }
                } else {
                    if (set.size() > 0) {
                        for (GoodsListBean.GoodsInfo g : set) {
                            if (g.id.equals(goods.id)) {
                                goodsCount += g.count;
                                goods.count = g.count;
                            }
                        }
                    }
                }

            }


            // Taocan and nature items show the select layout with a badge that is hidden below 1;
            // plain items show the inline controls, where minus and the number are hidden below 1.
            if ("taocan".equals(goods.type_id)) {
                vh.selectNatureLayout.setVisibility(View.VISIBLE);
                vh.editGoodsLayout.setVisibility(View.GONE);

                if (goodsCount < 1) {
                    vh.showCountText.setVisibility(View.GONE);
                } else {
                    vh.showCountText.setVisibility(View.VISIBLE);
                    vh.showCountText.setText(goodsCount + "");
                }
                vh.priceText.setText(PriceFormatter.format(goods.price));

            } else {
                if (goods.nature != null && goods.nature.size() > 0) {
                    vh.priceText.setText(PriceFormatter.format(goods.price));
                    vh.selectNatureLayout.setVisibility(View.VISIBLE);
                    vh.editGoodsLayout.setVisibility(View.GONE);

                    if (goodsCount < 1) {
                        vh.showCountText.setVisibility(View.GONE);
                    } else {
                        vh.showCountText.setVisibility(View.VISIBLE);
                        vh.showCountText.setText(goodsCount + "");
                    }
                } else {
                    vh.priceText.setText(PriceFormatter.format(goods.price));
                    vh.selectNatureLayout.setVisibility(View.GONE);
                    vh.editGoodsLayout.setVisibility(View.VISIBLE);

                    if (goodsCount < 1) {
                        vh.minusLayout.setVisibility(View.GONE);
                        vh.numText.setVisibility(View.GONE);
                    } else {
                        vh.minusLayout.setVisibility(View.VISIBLE);
                        vh.numText.setVisibility(View.VISIBLE);
                        vh.numText.setText(goodsCount + "");
                    }

                }
            }


            // The former price is shown, struck through, only when has_formerprice is "1".
            if ("1".equals(goods.has_formerprice)) {
                vh.oldPriceText.setVisibility(View.VISIBLE);
                vh.oldPriceText.setText("￥" + PriceFormatter.format(goods.formerprice));
                vh.oldPriceText.getPaint().setAntiAlias(true);
                vh.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                vh.oldPriceText.setVisibility(View.GONE);
            }


            // The member price block shows only when member_price_used is "1".
            if ("1".equals(goods.member_price_used)) {
                vh.showVipLayout.setVisibility(View.VISIBLE);
                vh.vipPriceText.setText("￥" + PriceFormatter.format(goods.member_price));
            } else {
                vh.showVipLayout.setVisibility(View.GONE);
            }


            // Click wiring: a taocan always opens the selector and is never shown as sold out,
            // whatever its stock.
            if ("taocan".equals(goods.type_id)) {
                vh.selectNatureLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //3、某一条种添加到购物车
                        if (itemClickListener != null) {
                            itemClickListener.onSelectNature(goods, position);
                        }
                    }
                });
                vh.saleOutImage.setVisibility(View.GONE);
                vh.editFrameLayout.setVisibility(View.VISIBLE);
            } else {
                //2、判断是否有属性，如果有的话只添加带有属性的那一个，如果没有的话就是添加这个没有属性的
                if ("1".equals(goods.stockvalid)) {
                    // In stock: nature items open the selector and plain items add straight to the
                    // cart, the same as when stock is not tracked.
                    if (goods.stock > 0) {
                        vh.saleOutImage.setVisibility(View.GONE);
                        vh.editFrameLayout.setVisibility(View.VISIBLE);
                        if (goods.nature != null && goods.nature.size() > 0) {
                            vh.selectNatureLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //3、某一条种添加到购物车
                                    if (itemClickListener != null) {
                                        itemClickListener.onSelectNature(goods, position);
                                    }
                                }
                            });
                        } else {
                            vh.addLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //1、修改购物车
                                    boolean isAdd = cart.addGoods(goods);
                                    if (isAdd) {
                                        notifyItemChanged(position, 0);
                                        if (itemClickListener != null) {
                                            itemClickListener.onAddClick(v, position, goods);
                                        }
                                    }


                                }
                            });
                        }
                    } else {   //如果是0的话，无法添加该商品add，也无法选择属性
                        // Out of stock with none in the cart: the sold-out image replaces the edit
                        // controls and both click listeners are cleared, so a recycled row keeps
                        // no earlier handler. With some already in the cart the row stays editable
                        // and the price colour is set again.
                        if (goodsCount == 0) {
                            vh.saleOutImage.setVisibility(View.VISIBLE);
                            vh.editFrameLayout.setVisibility(View.GONE);
                            vh.priceText.setTextColor(Color.parseColor("#9F9F9F"));
                            vh.selectNatureLayout.setOnClickListener(null);
                            vh.addLayout.setOnClickListener(null);
                        } else {
                            vh.saleOutImage.setVisibility(View.GONE);
                            vh.editFrameLayout.setVisibility(View.VISIBLE);
                            vh.priceText.setTextColor(Color.parseColor("#4caf50"));

                            if (goods.nature != null && goods.nature.size() > 0) {
                                vh.selectNatureLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //3、某一条种添加到购物车
                                        if (itemClickListener != null) {
                                            itemClickListener.onSelectNature(goods, position);
                                        }
                                    }
                                });
                            } else {
                                vh.addLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //1、修改购物车
                                        boolean isAdd = cart.addGoods(goods);
                                        if (isAdd) {
                                            notifyItemChanged(position, 0);
                                            if (itemClickListener != null) {
                                                itemClickListener.onAddClick(v, position, goods);
                                            }
                                        }


                                    }
                                });
                            }
                        }
                    }
                } else {
                    vh.saleOutImage.setVisibility(View.GONE);
                    vh.editFrameLayout.setVisibility(View.VISIBLE);
                    if (goods.nature != null && goods.nature.size() > 0) {
                        vh.selectNatureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //3、某一条种添加到购物车
                                if (itemClickListener != null) {
                                    itemClickListener.onSelectNature(goods, position);
                                }
                            }
                        });
                    } else {
                        vh.addLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //1、修改购物车
                                boolean isAdd = cart.addGoods(goods);
                                if (isAdd) {
                                    notifyItemChanged(position, 0);
                                    if (itemClickListener != null) {
                                        itemClickListener.onAddClick(v, position, goods);
                                    }
                                }


                            }
                        });
                    }
                }


            }

            // Set on every row, though the minus control is only visible for plain items with a
            // count of at least 1.
            vh.minusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isMinus = cart.removeGoods(goods);
                    if (isMinus) {
                        notifyItemChanged(position, 0);
                        if (itemClickListener != null) {
                            itemClickListener.onMinusClick(v, position, goods);
                        }
                    }
                }
            });

        }
    }

    /**
     * Partial bind: with any payload only the minus control and number are updated from
     * goods.count, without reloading the image or rewiring listeners; with no payload it falls
     * back to the full bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            GoodsViewHolder vh = (GoodsViewHolder) holder;
            GoodsListBean.GoodsInfo goodsInfo = goodsList.get(position);
            if (goodsInfo.count < 1) {
                vh.minusLayout.setVisibility(View.GONE);
                vh.numText.setVisibility(View.GONE);
            } else {
                vh.minusLayout.setVisibility(View.VISIBLE);
                vh.numText.setVisibility(View.VISIBLE);
                vh.numText.setText(goodsInfo.count + "");
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_zc_choose_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    /**
     * Holds the view references found once per inflated row, so binding does no lookups.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout minusLayout, addLayout;
        public TextView nameText, priceText, showCountText, saleCountText, numText, descText, oldPriceText, vipPriceText;
        public LinearLayout goodsLayout, editGoodsLayout, showVipLayout;
        private FrameLayout editFrameLayout;
        public ImageView saleOutImage;
        public RelativeLayout selectNatureLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvName);
            priceText = (TextView) itemView.findViewById(R.id.tvPrice);
            descText = (TextView) itemView.findViewById(R.id.tv_desc);
            saleCountText = (TextView) itemView.findViewById(R.id.tvSaleCount);
            oldPriceText = (TextView) itemView.findViewById(R.id.tv_old_price);
            vipPriceText = (TextView) itemView.findViewById(R.id.tvVipPrice);
            numText = (TextView) itemView.findViewById(R.id.tv_num);
            showCountText = (TextView) itemView.findViewById(R.id.tvShowCount);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            minusLayout = (LinearLayout) itemView.findViewById(R.id.llMinus);
            addLayout = (LinearLayout) itemView.findViewById(R.id.llAdd);
            saleOutImage = (ImageView) itemView.findViewById(R.id.iv_sale_out);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.goods_layout);
            editGoodsLayout = (LinearLayout) itemView.findViewById(R.id.ll_edit_goods);
            showVipLayout = (LinearLayout) itemView.findViewById(R.id.ll_show_vip);
            selectNatureLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select_nature);
            editFrameLayout = (FrameLayout) itemView.findViewById(R.id.fl_edit);
        }
    }
}
