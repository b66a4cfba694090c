/*
 * Fills one list row per OrderBean for a delivery screen. getView reuses recycled rows through the
 * holder stored in the view tag. It then sets the order number, badges, platform logo, the styled
 * delivery-time text, shop and customer details, the memo, and a grid of remark images. The type
 * field decides which action buttons appear. Their clicks go to the optional TakeOutRobbeListener
 * with the row position, and the screen that owns the adapter acts on them. Rows are drawn from
 * orderList, not from the collection passed to the superclass.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpStairsAdapter extends MyBaseAdapter {
    private Context context;
    /**
     * getView reads rows from this list by position, so it must hold at least as many entries as
     * the count the base adapter reports.
     */
    private List<OrderBean> orderList;
    public TakeOutRobbeListener listener;
    /**
     * Any value other than 1 or 2 hides both action areas in getView.
     */
    private int type = 1;//1:待送达;2:待绑定
    /**
     * Each remark-image entry is appended directly to this prefix to form the URL that is loaded
     * and passed to the photo viewer.
     */
    private String imageBaseUrl = "http://img.orders.example";


    /**
     * This constructor leaves context, orderList and type unset, and getView needs context and
     * orderList.
     */
    public UpStairsAdapter(Collection<?> mList) {
        super(mList);
    }

    public void setListener(TakeOutRobbeListener listener) {
        this.listener = listener;
    }

    public UpStairsAdapter(Collection<?> mList, Context context, List<OrderBean> orderList, int type) {
        super(mList);
        this.context = context;
        this.orderList = orderList;
        this.type = type;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        TakeOutRobbedViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag only when there is nothing to
        // recycle. Otherwise the holder comes back from the tag, so every branch below must reset
        // any state a previous order left behind.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_up_stairs, null);
            viewHolder = new TakeOutRobbedViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TakeOutRobbedViewHolder) convertView.getTag();
            view = convertView;
        }
        // A fresh span set is made per call, because one span object can be attached to only one
        // range per text.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        // The true flag makes 20 a size in dp.
        AbsoluteSizeSpan timeSizeSpan = new AbsoluteSizeSpan(20, true);
        AbsoluteSizeSpan depSizeSpan = new AbsoluteSizeSpan(16, true);
        final String orderId = orderList.get(position).id;
        final OrderBean orderBean = orderList.get(position);
        //单号
        viewHolder.tv_order_no.setText("#" + orderBean.restaurant_number);


        //判断是否货到付款字段
        if ("1".equals(orderBean.charge_type)) {
            viewHolder.ivHuo.setImageResource(R.mipmap.icon_huodaofukuan);
            viewHolder.ivHuo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivHuo.setVisibility(View.GONE);
        }
        //预订单
        if ("1".equals(orderBean.is_book)) {
            viewHolder.iv_yu.setImageResource(R.mipmap.yudingdan);
            viewHolder.iv_yu.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_yu.setVisibility(View.GONE);
        }
        viewHolder.tvPlatform.setVisibility(View.VISIBLE);
        //订单来源
        if (orderBean.from_type.equals("1")) {
            viewHolder.tvPlatform.setImageResource(R.mipmap.logo_meituan_big_new);
        } else if (orderBean.from_type.equals("2")) {
            viewHolder.tvPlatform.setImageResource(R.mipmap.logo_eleme_big_new);
        } else if (orderBean.from_type.equals("0") || orderBean.from_type.equals("3") || orderBean.from_type.equals("4")) {
            viewHolder.tvPlatform.setImageResource(R.mipmap.timepicker);
        } else if (orderBean.from_type.equals("8")) {
            viewHolder.tvPlatform.setImageResource(R.mipmap.dy);
        } else {
            viewHolder.tvPlatform.setImageResource(R.mipmap.logo_others);
        }


        //配送时间
        viewHolder.tvSend.setVisibility(View.VISIBLE);
        // Orders whose status is 7, 8, 9, 10 or 11 are rated against the time actually delivered.
        // All other statuses are rated against the promised delivery time.
        if (orderBean.orderstatus.equals("7") || orderBean.orderstatus.equals("9") || orderBean.orderstatus.equals("8") || orderBean.orderstatus.equals("10") || orderBean.orderstatus.equals("11")) {

            // If there is no delivered time there is nothing to compare, so the send-time line is
            // hidden.
            if (TextUtils.isEmpty(orderBean.delivered_time)) {
                viewHolder.tvSend.setVisibility(View.GONE);
            } else {
                String time = UIUtils.GetCompTime(orderBean.delivery_time, orderBean.delivered_time, orderBean.delay_time);
                if (UIUtils.GetCompTime(orderBean.delivery_time, orderBean.delivered_time, orderBean.delay_time).contains("超时")) {
                    // The first two characters of the helper's text are replaced with "超时 ". For
                    // example, "超时15分钟" becomes "超时 15分钟", where chars 0–3 ("超时 ") are dark grey
                    // and chars 3–7 are red.
                    String time1 = "超时 " + time.substring(2, time.length());
                    SpannableString timeSppan = new SpannableString(time1);
                    timeSppan.setSpan(colorSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    timeSppan.setSpan(colorSpan2, 3, time1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.tvSend.setText(timeSppan);
                } else {
                    // Any non-overtime result shows the fixed 4-character label, coloured grey
                    // over its whole length.
                    SpannableString timeSppan = new SpannableString("提前送达");
                    timeSppan.setSpan(colorSpan1, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    viewHolder.tvSend.setText(timeSppan);
                }

            }

        } else {
            String time = UIUtils.GetDelieveyTime(orderBean.delivery_time, orderBean.delay_time);
            if (UIUtils.GetDelieveyTime(orderBean.delivery_time, orderBean.delay_time).contains("超时")) {
                String time1 = "超时 " + time.substring(2, time.length());
                SpannableString timeSppan = new SpannableString(time1);
                timeSppan.setSpan(colorSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                timeSppan.setSpan(colorSpan2, 3, time1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Only the not-yet-delivered branch enlarges the text to 20dp. The delivered
                // branch keeps the view's own size.
                timeSppan.setSpan(timeSizeSpan, 0, time1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvSend.setText(timeSppan);
            } else {
                // Appending " 送达" adds exactly 3 characters. So [0, len) colours the time red and
                // [len, len+3) colours the suffix grey. For a 5-char time "12:30", that is 0–5 red
                // and 5–8 grey, with 20dp over 0–8.
                SpannableString timeSppan = new SpannableString(time + " 送达");
                timeSppan.setSpan(colorSpan2, 0, time.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                timeSppan.setSpan(colorSpan1, time.length(), time.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                timeSppan.setSpan(timeSizeSpan, 0, time.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvSend.setText(timeSppan);
            }

        }

        //店铺地址
        viewHolder.tvShopAddress.setText(orderBean.shop_address);
        viewHolder.tvShopName.setText(orderBean.shop_name);

        // This text is replaced at the end of getView by the name and phone together.
        viewHolder.tvUser.setText(orderBean.customer_name);
        String allUser = orderBean.customer_name;
        String phone = "";
        // With an extension present, the shown phone becomes "<formatted phone>转<ext>". The same
        // string is kept in phone for the combined user line.
        if (TextUtils.isEmpty(orderBean.customer_phone_ext)) {
            viewHolder.tvUserPhone.setText(StringUtils.settingphone(orderBean.customer_phone));
            phone = StringUtils.settingphone(orderBean.customer_phone);
        } else {
            viewHolder.tvUserPhone.setText(StringUtils.settingphone(orderBean.customer_phone) + "转" + orderBean.customer_phone_ext);
            phone = StringUtils.settingphone(orderBean.customer_phone) + "转" + orderBean.customer_phone_ext;
        }
        viewHolder.tvUserAddress.setText(orderBean.address);

        //是否有备注
        if (!TextUtils.isEmpty(orderBean.memo)) {
            viewHolder.llbei.setVisibility(View.VISIBLE);
            viewHolder.tv_bei.setText(orderBean.memo);
        } else {
            viewHolder.llbei.setVisibility(View.GONE);
        }
        // The image area is hidden and emptied before each bind, so a recycled row does not show
        // the previous order's pictures.
        viewHolder.ll_bei_img.setVisibility(View.GONE);
        viewHolder.ll_beizhu_img.removeAllViews();
        if (!TextUtils.isEmpty(orderBean.remarks_images)) {
            viewHolder.ll_bei_img.setVisibility(View.VISIBLE);
            final String[] imgs;
            // The separator check tries ";" first. A value containing both separators is therefore
            // split only on ";", and a value with neither is treated as a single image.
            if (orderBean.remarks_images.contains(";") || orderBean.remarks_images.contains(",")) {
                if (orderBean.remarks_images.contains(";")) {
                    imgs = orderBean.remarks_images.split(";");
                } else {
                    imgs = orderBean.remarks_images.split(",");
                }
            } else {
                imgs = new String[1];
                imgs[0] = orderBean.remarks_images;
            }
            final ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.clear();
            ArrayList<ImageView> imageViewList = new ArrayList<ImageView>();
            // Only indices 0, 4, 8, … start a row, and each row adds up to four images. For
            // example, 6 images give rows [0–3] and [4–5]. imageViewList thus ends with exactly
            // imgs.length views, in the same order as imgs.
            for (int i = 0; i < imgs.length; i++) {

                // four images per line
                if (i % 4 == 0) {
                    View lineView = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout ll = (LinearLayout) lineView.findViewById(R.id.ll_beizhu);

                    View view1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView ll_beizhu_img = (ImageView) view1.findViewById(R.id.iv_img);
                    ll.addView(view1);
                    imageViewList.add(ll_beizhu_img);
                    imageUrls.add(imageBaseUrl + imgs[i]);

                    if (i + 1 < imgs.length) {
                        View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView ll_beizhu_img2 = (ImageView) view2.findViewById(R.id.iv_img);
                        ll.addView(view2);
                        imageViewList.add(ll_beizhu_img2);
                        imageUrls.add(imageBaseUrl + imgs[i + 1]);
                    }

                    if (i + 2 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView ll_beizhu_img3 = (ImageView) view3.findViewById(R.id.iv_img);
                        ll.addView(view3);
                        imageViewList.add(ll_beizhu_img3);
                        imageUrls.add(imageBaseUrl + imgs[i + 2]);
                    }

                    if (i + 3 < imgs.length) {
                        View view4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView ll_beizhu_img4 = (ImageView) view4.findViewById(R.id.iv_img);
                        ll.addView(view4);
                        imageViewList.add(ll_beizhu_img4);
                        imageUrls.add(imageBaseUrl + imgs[i + 3]);
                    }

                    viewHolder.ll_beizhu_img.addView(lineView);
                }
            }
            // Index i pairs imgs[i] with imageViewList[i]. This holds because the loop above added
            // one view per entry in order.
            for (int i = 0; i < imgs.length; i++) {
                Picasso.with(context).load(imageBaseUrl + imgs[i]).into(imageViewList.get(i));
                // The index is stored on the view so the shared click listener knows which image
                // was tapped.
                imageViewList.get(i).setTag(i);
                imageViewList.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoActivity3.class);
                        // The viewer receives the full URL list as JSON and the tapped index as
                        // "ID". It can then open at that picture and page through the others.
                        intent.putExtra("imgs", new Gson().toJson(imageUrls));
                        intent.putExtra("ID", (int) v.getTag());
                        context.startActivity(intent);
                    }
                });
            }

        }

        // The user line is set last and overwrites the name-only text set earlier.
        viewHolder.tvUser.setText(allUser + " " + phone);

        // Listeners are reattached on every bind, so a recycled row reports its current position,
        // not the one it was first created for.
        if (type == 1) {
            viewHolder.ll_op.setVisibility(View.VISIBLE);
            viewHolder.ll_bind.setVisibility(View.GONE);
            viewHolder.tv_songda.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while no listener has been set through setListener.
                    if (listener != null) {
                        listener.onSendClick(position);
                    }
                }
            });
            viewHolder.tv_songda_notify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNotifySendClick(position);
                    }
                }
            });
        } else if (type == 2) {
            viewHolder.ll_op.setVisibility(View.GONE);
            viewHolder.ll_bind.setVisibility(View.VISIBLE);
            viewHolder.tv_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBindClick(position);
                    }
                }
            });
        } else {
            viewHolder.ll_op.setVisibility(View.GONE);
            viewHolder.ll_bind.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Callbacks receive the row position, which indexes orderList. onSendClick and
     * onNotifySendClick fire only when type is 1, and onBindClick only when type is 2.
     */
    public interface TakeOutRobbeListener {

        void onSendClick(int position);


        void onNotifySendClick(int position);

        void onBindClick(int position);


    }

    /**
     * Holds one row's views so a recycled row skips repeated lookups. It is stored as the row
     * view's tag.
     */
    public static class TakeOutRobbedViewHolder {
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_platform)
        ImageView tvPlatform;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_user_phone)
        TextView tvUserPhone;
        @BindView(R.id.tv_user_address)
        TextView tvUserAddress;
        @BindView(R.id.tv_transfer_reason)
        TextView tv_transfer_reason;
        @BindView(R.id.ll_route_blue)
        LinearLayout ll_route_blue;
        @BindView(R.id.ll_route_yellow)
        LinearLayout ll_route_yellow;
        @BindView(R.id.iv_huo)
        ImageView ivHuo;
        @BindView(R.id.ll_bei)
        LinearLayout llbei;
        @BindView(R.id.tv_bei)
        TextView tv_bei;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.iv_yu)
        ImageView iv_yu;
        @BindView(R.id.ll_daohang)
        LinearLayout ll_daohang;
        @BindView(R.id.tv_trans)
        TextView tv_trans;
        @BindView(R.id.tv_exception)
        TextView tv_exception;
        @BindView(R.id.ll_op)
        LinearLayout ll_op;
        @BindView(R.id.tv_songda)
        TextView tv_songda;
        @BindView(R.id.tv_songda_notify)
        TextView tv_songda_notify;
        @BindView(R.id.ll_bind)
        LinearLayout ll_bind;
        @BindView(R.id.tv_bind)
        TextView tv_bind;
        @BindView(R.id.ll_bei_img)
        LinearLayout ll_bei_img;
        @BindView(R.id.ll_beizhu_img)
        LinearLayout ll_beizhu_img;

        /**
         * Fills every annotated field from the given item view, which must contain all the listed
         * ids.
         */
        TakeOutRobbedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
