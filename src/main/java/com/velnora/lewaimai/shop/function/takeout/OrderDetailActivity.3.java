package com.velnora.lewaimai.shop.function.takeout;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.ThirdPlat;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity {

    private static final int REQUEST_CODE_EDIT_ORDER = 33;
    private static final int DEFAULT_REQUEST_CODE = 2;
    private static final int CALL_PERMISSION_REQUEST = 1;

    private LinearLayout layoutS2;
    private ImageView iconImageR3;
    private TextView plat;
    private TextView itemTextS;
    private Button buttonQ2;

    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;


    private ImageView deliveredImage;
    private LinearLayout deliveredImageLayout;

    //异常上报
    private LinearLayout exceptionLayout;
    private TextView exceptionInfo;
    private TextView exceptionAccount;
    private TextView exceptionTime;
    //异常上报相关图片
    private LinearLayout eImgLayout;
    private ImageView eImage1;
    private ImageView eImage2;
    private ImageView eImage3;

    private String orderId;

    private ScrollView scrollView;

    private TextView billingActionPayText;
    private TextView billingAnticipatedText;
    private TextView billingElseFeeText;

    private TextView addressText;
    private ImageView courierStatusImage;
    private TextView  deliveryNameView;

    private LinearLayout clientMenuLayout;
    private TextView goodNameView;
    private TextView goodNumView;
    private TextView goodPriceView;
    private LinearLayout remarkLayout;
    private LinearLayout billingActionPayLayout;
    private LinearLayout completeTimeLayout;


    private DecimalFormat priceFormat;
    private String imageBaseUrl="http://img.takeout.example";

    private boolean showPrice=true;

    /**
     * Rebuilds the order detail screen from orderDetail, which must already be loaded. The item
     * list is cleared first, so calling this again after a refresh replaces rows instead of
     * appending them. The method covers the goods rows, the price breakdown, the exception report,
     * the delivery platform labels, the third-party delivery button and the delivered photo, and
     * finishes with fillOrderFields().
     */
    private void showOrderDetail() {

        addressText.setOnClickListener(this);
        clientMenuLayout.removeAllViews();
        // Collects each distinct non-empty pocket_id once, in order of first appearance. Items
        // with an empty pocket_id add no entry, and a repeated id is skipped by the contains
        // check.
        ArrayList<String> pockets = new ArrayList<>();//口袋id集合
        for (int i = 0; i < orderDetail.order_item.size(); i++) {
            if (!TextUtils.isEmpty(orderDetail.order_item.get(i).pocket_id)) {
                if (!pockets.contains(orderDetail.order_item.get(i).pocket_id)) {
                    pockets.add(orderDetail.order_item.get(i).pocket_id);
                }
            }
        }
        // When no item carries a pocket id, a single placeholder pocket is added. The count then
        // becomes 1, so the flat list in the else branch is used and no pocket headers are shown.
        if (pockets.size()==0){
            pockets.add("1");
        }
        // Pocket headers are drawn only when there are two or more distinct pockets. For example,
        // items with pocket ids "1", "2", "1" give two headers, "口袋1" and "口袋2", and each item
        // appears under the header whose number matches its pocket_id.
        if (pockets.size() > 1) {//如果口袋数大于1
            for (int i = 0; i < pockets.size(); i++) {
                View pocket_item = UIUtils.inflate(R.layout.item_pocket);
                TextView pocket_title = (TextView) pocket_item.findViewById(R.id.tv_pocket_name);
                View pocket_line = pocket_item.findViewById(R.id.view_line);
                pocket_line.setVisibility(View.GONE);
                String pocket = "口袋" + (i + 1);
                pocket_title.setText(pocket);
                clientMenuLayout.addView(pocket_item);

                // Items are matched to headers by comparing pocket_id with the string of the
                // 1-based header index, not with the ids collected above. An item whose pocket_id
                // is not in "1".."n" therefore appears under no header, and the ids must be
                // numbered from 1 without gaps for every item to show.
                for (int j = 0; j < orderDetail.order_item.size(); j++) {
                    // The empty-id check used when collecting pockets does not apply here, so this
                    // comparison runs on every item's pocket_id.
                    if (orderDetail.order_item.get(j).pocket_id.equals(i + 1 + "")) {
                        View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                        goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                        goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                        goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                        ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                        good_imageview.setVisibility(View.VISIBLE);
                        View line = view.findViewById(R.id.view_line);

                        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderDetail.order_item.get(j);

                        // An img value may hold several URLs. Only the first one is shown in the
                        // full-screen viewer, split on ';' if present, otherwise on ','. For
                        // example, "a.jpg;b.jpg" gives "a.jpg".
                        String s = "";
                        if (!TextUtils.isEmpty(orderItem.img)) {
                            if (orderItem.img.contains(";")) {
                                s = orderItem.img.split(";")[0];
                            } else if (orderItem.img.contains(",")) {
                                s = orderItem.img.split(",")[0];
                            } else {
                                s = orderItem.img;
                            }
                        }
                        // The value is copied into a separate effectively-final local so the click
                        // listeners below can capture it.
                        String img = s;
                        if (!TextUtils.isEmpty(orderItem.img)) {
                            // Tapping either the name or the thumbnail opens the same single-image
                            // viewer at index 0. Items without an image get no listener and their
                            // thumbnail is hidden.
                            goodNameView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ArrayList<String> imgs = new ArrayList<String>();
                                    imgs.add(img);
                                    Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imgs));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            good_imageview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ArrayList<String> imgs = new ArrayList<String>();
                                    imgs.add(img);
                                    Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(imgs));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            good_imageview.setVisibility(View.GONE);
                        }

                        goodNameView.setText(orderItem.food_name);
                        // Any quantity other than the exact string "1" is highlighted in red so
                        // multi-unit lines stand out. For example, "2" and "01" both turn red.
                        if (!"1".equals(orderItem.quantity)) {//如果商品数量不为1，设为红色
                            goodNumView.setTextColor(Color.parseColor("#FF0808"));
                        } else {
                            goodNumView.setTextColor(Color.parseColor("#596368"));
                        }
                        goodNumView.setText("x" + orderItem.quantity);

                        // The line total is the unit price times the quantity. For example,
                        // item_price 12.5 with quantity "3" shows ￥ followed by 37.5 formatted
                        // through priceFormat. Integer.parseInt requires quantity to be a plain
                        // integer string.
                        goodPriceView.setText("￥" + priceFormat.format(multiplyDoubles(orderItem.item_price, Integer.parseInt(orderItem.quantity))));

                        // When prices are hidden, the per-line price view is removed with GONE, so
                        // the row keeps only the name and quantity.
                        if(showPrice){
                            goodPriceView.setVisibility(View.VISIBLE);
                        }else {
                            goodPriceView.setVisibility(View.GONE);
                        }


                        // Inside pockets, the divider is shown only on the row whose index is the
                        // last one in the whole item list. The row that ends each pocket gets no
                        // divider unless it is also the final item overall.
                        line.setVisibility(View.GONE);
                        if (j == orderDetail.order_item.size() - 1) {
                            line.setVisibility(View.VISIBLE);

                        }

                        clientMenuLayout.addView(view);

                    }
                }

            }

        } else {
            // In the single-pocket layout, every item row keeps its divider visible.
            for (int i = 0; i < orderDetail.order_item.size(); i++) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.VISIBLE);
                View line = view.findViewById(R.id.view_line);

                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem orderItem = orderDetail.order_item.get(i);

                String s = "";
                if (!TextUtils.isEmpty(orderItem.img)) {
                    if (orderItem.img.contains(";")) {
                        s = orderItem.img.split(";")[0];
                    } else if (orderItem.img.contains(",")) {
                        s = orderItem.img.split(",")[0];
                    } else {
                        s = orderItem.img;
                    }
                }
                String img = s;
                if (!TextUtils.isEmpty(orderItem.img)) {
                    goodNameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> imgs = new ArrayList<String>();
                            imgs.add(img);
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imgs));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                    good_imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> imgs = new ArrayList<String>();
                            imgs.add(img);
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(imgs));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                } else {
                    good_imageview.setVisibility(View.GONE);
                }


                goodNameView.setText(orderItem.food_name);
                if (!"1".equals(orderItem.quantity)) {//如果商品数量不为1，设为红色
                    goodNumView.setTextColor(Color.parseColor("#FF0808"));
                } else {
                    goodNumView.setTextColor(Color.parseColor("#596368"));
                }
                goodNumView.setText("x" + orderItem.quantity);
                goodPriceView.setText("￥" + priceFormat.format(multiplyDoubles(orderItem.item_price, Integer.parseInt(orderItem.quantity))));

                if(showPrice){
                    goodPriceView.setVisibility(View.VISIBLE);
                }else {
                    goodPriceView.setVisibility(View.GONE);
                }

                line.setVisibility(View.VISIBLE);

                clientMenuLayout.addView(view);
            }


        }

        // The whole price breakdown below, down to the total, is added only when showPrice is
        // true. These rows are appended in a fixed order after the goods rows: gift, goods total,
        // first-order cut, discount, add-on services, packing fee, delivery fee, threshold
        // reduction, new-customer cut, coupon, member discount, total.
        if (showPrice)
        {
            //满赠优惠
            if ("1".equals(orderDetail.is_manzeng)){
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("满赠优惠");
                goodNameView.setTextColor(Color.parseColor("#FF6666"));
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText(orderDetail.manzeng_name);
                goodPriceView.setTextColor(Color.parseColor("#FF6666"));

                clientMenuLayout.addView(view);

            }

            //商品总价
            if (!TextUtils.isEmpty(orderDetail.food_price)){
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("商品总价");
                goodNameView.setTextColor(Color.BLACK);
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.food_price)));
                goodPriceView.setTextColor(Color.BLACK);

                clientMenuLayout.addView(view);

            }


            //首单减免
            if ("1".equalsIgnoreCase(orderDetail.is_firstcut) && (Double.parseDouble(orderDetail.firstcut_value) != 0)) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("首单减免");
                goodNameView.setTextColor(Color.BLACK);
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText("-￥" + priceFormat.format(Double.parseDouble(orderDetail.firstcut_value)));
                goodPriceView.setTextColor(Color.RED);

                clientMenuLayout.addView(view);

            }


            //商品折扣
            if (!StringUtils.isEmpty(orderDetail.discount) && (Double.parseDouble(orderDetail.discount)) != 10) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("商品折扣");
                goodNameView.setTextColor(Color.BLACK);

                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText(orderDetail.discount + "折");
                goodPriceView.setTextColor(Color.BLACK);

                clientMenuLayout.addView(view);

            }
            // A layout is inflated for every add-on service, but it is attached only when the
            // value parses to more than zero. Services with an empty, zero or negative value add
            // no row.
            for (int i = 0; i < orderDetail.addservice.size(); i++) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ((ImageView) view.findViewById(R.id.iv_goods)).setVisibility(View.GONE);
                GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.AddService addservice = orderDetail.addservice.get(i);
                if (!TextUtils.isEmpty(addservice.value) && Double.parseDouble(addservice.value) > 0) {
                    goodNameView.setText(addservice.name);
                    goodNameView.setTextColor(Color.BLACK);
                    goodNumView.setText("");
                    goodNumView.setTextColor(Color.BLACK);

                    goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(addservice.value)));
                    goodPriceView.setTextColor(Color.BLACK);
                    clientMenuLayout.addView(view);

                }
            }


            //打包费
            if (!TextUtils.isEmpty(orderDetail.dabao_money) && (Double.parseDouble(orderDetail.dabao_money) != 0)) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("打包费");
                goodNameView.setTextColor(Color.BLACK);
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.dabao_money)));
                goodPriceView.setTextColor(Color.BLACK);
                clientMenuLayout.addView(view);
            }



            //配送费
            if (!TextUtils.isEmpty(orderDetail.delivery) && (Double.parseDouble(orderDetail.delivery) != 0)) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("配送费");
                goodNameView.setTextColor(Color.BLACK);
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);
                goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.delivery)));
                goodPriceView.setTextColor(Color.BLACK);

                clientMenuLayout.addView(view);

            }
            //满减
            if (!TextUtils.isEmpty(orderDetail.promotion)) {
                String[] split = orderDetail.promotion.split(":");
                if (split.length > 0) {
                    View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                    goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                    goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                    goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                    ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                    good_imageview.setVisibility(View.GONE);
                    goodNameView.setText("满立减活动");
                    goodNameView.setTextColor(Color.BLACK);
                    goodNumView.setText("");
                    goodNumView.setTextColor(Color.BLACK);
                    goodPriceView.setText("满" + split[0] + "减" + split[1]);
                    goodPriceView.setTextColor(Color.RED);
                    clientMenuLayout.addView(view);
                }
            }
            // Like the first-order cut, the new-customer cut is shown only when is_xinke is "1"
            // and xinke_discount parses to a non-zero value.
            if ("1".equalsIgnoreCase(orderDetail.is_xinke) && (Double.parseDouble(orderDetail.xinke_discount) != 0)) {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("新客立减");
                goodNameView.setTextColor(Color.BLACK);
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText("-￥" + priceFormat.format(Double.parseDouble(orderDetail.xinke_discount)));
                goodPriceView.setTextColor(Color.RED);

                clientMenuLayout.addView(view);

            }
            // A coupon row is added only when the amount is non-empty and non-zero. It is shown
            // negated in red.
            if (!TextUtils.isEmpty(orderDetail.coupon) && (Double.parseDouble(orderDetail.coupon) != 0)) {
                    View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                    goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                    goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                    goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                    ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                    good_imageview.setVisibility(View.GONE);
                    goodNameView.setText("优惠券");
                    goodNameView.setTextColor(Color.BLACK);
                    goodNumView.setText("");
                    goodNumView.setTextColor(Color.BLACK);

                    goodPriceView.setText("-￥" + priceFormat.format(Double.parseDouble(orderDetail.coupon)));
                    goodPriceView.setTextColor(Color.RED);

                    clientMenuLayout.addView(view);


            }
            // The member discount text goes straight after "-￥" without priceFormat, so it appears
            // exactly as the server sent it.
            if (!TextUtils.isEmpty(orderDetail.member_discount) && (Double.parseDouble(orderDetail.member_discount) != 0)) {
                    View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                    goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                    goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                    goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                    ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                    good_imageview.setVisibility(View.GONE);
                    goodNameView.setText("会员优惠");
                    goodNameView.setTextColor(Color.BLACK);
                    goodNumView.setText("");
                    goodNumView.setTextColor(Color.BLACK);
                    goodPriceView.setText("-￥" + orderDetail.member_discount);
                    goodPriceView.setTextColor(Color.RED);

                    clientMenuLayout.addView(view);

            }

            //总计
            {
                View view = View.inflate(OrderDetailActivity.this, R.layout.item_order_detail, null);
                goodNameView = (TextView) view.findViewById(R.id.tv_good_name);
                goodNumView = (TextView) view.findViewById(R.id.tv_good_num);
                goodPriceView = (TextView) view.findViewById(R.id.tv_good_price);
                ImageView good_imageview = (ImageView) view.findViewById(R.id.iv_goods);
                good_imageview.setVisibility(View.GONE);
                goodNameView.setText("总计");
                goodNameView.setTextColor(Color.BLACK);
                goodNumView.setText("");
                goodNumView.setTextColor(Color.BLACK);

                goodPriceView.setText("￥" + priceFormat.format(Double.parseDouble(orderDetail.price)));
                goodPriceView.setTextColor(Color.BLACK);

                clientMenuLayout.addView(view);

            }

        }

        // The exception section starts hidden on every call, so a previous render cannot leave it
        // showing. It becomes visible only when unusual_info exists and carries report text.
        exceptionLayout.setVisibility(View.GONE);
        GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.UnusualInfo unusual_info = orderDetail.unusual_info;
        if(unusual_info!=null && !TextUtils.isEmpty(unusual_info.qucan_unusual_info)) {
            exceptionLayout.setVisibility(View.VISIBLE);

            exceptionInfo.setText("上报内容：" + orderDetail.unusual_info.qucan_unusual_info);
            exceptionAccount.setText("上报账号：" + orderDetail.unusual_info.unusual_user);
            exceptionTime.setText("上报时间：" + orderDetail.unusual_info.unusual_date);

        }

        // The photo row depends only on unusual_info existing, not on the report text, so photos
        // can show even when the text block stays hidden.
        if(unusual_info!=null) {
            eImgLayout.setVisibility(View.GONE);
            final ArrayList<String> qucan_unusual_imgs = orderDetail.unusual_info.qucan_unusual_imgs;
            // At most three report photos are shown. With three or more, the first three fill the
            // slots, and any beyond that are not drawn but are still passed to the viewer. Every
            // thumbnail opens the full list, and the ID extra is the index of the photo that was
            // tapped.
            if (qucan_unusual_imgs != null && qucan_unusual_imgs.size() > 0) {
                eImgLayout.setVisibility(View.VISIBLE);
                // All three slots are reset to GONE before the matching ones are re-shown, so a
                // shorter list after a refresh hides the unused slots.
                eImage1.setVisibility(View.GONE);
                eImage2.setVisibility(View.GONE);
                eImage3.setVisibility(View.GONE);
                if (orderDetail.unusual_info.qucan_unusual_imgs.size() == 1) {
                    eImage1.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(orderDetail.unusual_info.qucan_unusual_imgs.get(0)).into(eImage1);
                    eImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(orderDetail.unusual_info.qucan_unusual_imgs));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                } else if (orderDetail.unusual_info.qucan_unusual_imgs.size() == 2) {
                    eImage1.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(orderDetail.unusual_info.qucan_unusual_imgs.get(0)).into(eImage1);
                    eImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(orderDetail.unusual_info.qucan_unusual_imgs));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                    eImage2.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(orderDetail.unusual_info.qucan_unusual_imgs.get(1)).into(eImage2);
                    eImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(orderDetail.unusual_info.qucan_unusual_imgs));
                            intent.putExtra("ID", 1);
                            startActivity(intent);
                        }
                    });
                } else {
                    eImage1.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(orderDetail.unusual_info.qucan_unusual_imgs.get(0)).into(eImage1);
                    eImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(orderDetail.unusual_info.qucan_unusual_imgs));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                    eImage2.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(orderDetail.unusual_info.qucan_unusual_imgs.get(1)).into(eImage2);
                    eImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(orderDetail.unusual_info.qucan_unusual_imgs));
                            intent.putExtra("ID", 1);
                            startActivity(intent);
                        }
                    });
                    eImage3.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(orderDetail.unusual_info.qucan_unusual_imgs.get(2)).into(eImage3);
                    eImage3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(orderDetail.unusual_info.qucan_unusual_imgs));
                            intent.putExtra("ID", 2);
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        // The platform labels and delivery views are hidden by default. They are re-shown only for
        // delivery_mode "2", and the platform name only when the order is third-party and has a
        // third_type.
        plat.setVisibility(View.GONE);
        itemTextS.setVisibility(View.GONE);
        layoutS2.setVisibility(View.GONE);
        iconImageR3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetail.delivery_mode)&&orderDetail.delivery_mode.equals("2")){

            iconImageR3.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(orderDetail.is_third_delivery)&&orderDetail.is_third_delivery.equals("1")&&!TextUtils.isEmpty(orderDetail.third_type)){
                plat.setVisibility(View.VISIBLE);
                itemTextS.setVisibility(View.VISIBLE);
                layoutS2.setVisibility(View.VISIBLE);

               // third_type values "1" to "4" map to fixed platform names. Any other value leaves
               // the labels visible with whatever text they held before.
               if (orderDetail.third_type.equals("1")){//达达
                   plat.setText("达达");
                   itemTextS.setText("达达");
               }else if (orderDetail.third_type.equals("2")){//顺丰专送
                   plat.setText("顺丰（专送）");
                   itemTextS.setText("顺丰（专送）");
               }else if (orderDetail.third_type.equals("3")){//顺丰众包
                   plat.setText("顺丰（众包）");
                   itemTextS.setText("顺丰（众包）");
               }
               else if (orderDetail.third_type.equals("4")){//同城配送
                   plat.setText("快送同城配送");
                   itemTextS.setText("快送同城配送");
               }
            }
        }


        //可以由状态和三方类型判断来显示按钮
        if (!TextUtils.isEmpty(orderDetail.is_third_delivery)&&orderDetail.is_third_delivery.equals("1"))
        {
            ThirdPlat thirdPlat = new Gson().fromJson(orderDetail.third_delivery, ThirdPlat.class );
            if (!TextUtils.isEmpty(thirdPlat.send_type)){
                // With send_type "0", statuses "0", "3" and "4" offer 发单, and "1" or "2" offer
                // cancellation. With any other send_type, status "0" hides the button. No branch
                // here hides the button for an unlisted status, so it keeps its earlier state.
                if (thirdPlat.send_type.equals("0")){
                    if (orderDetail.third_send_status.equals("0")){
                        buttonQ2.setVisibility(View.VISIBLE);
                        buttonQ2.setText("发单");
                        buttonQ2.setBackgroundResource(R.drawable.shape_fadan_detial);
                        buttonQ2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendThirdPartyOrder(orderDetail.id);
                            }
                        });
                    }else if (orderDetail.third_send_status.equals("1")||orderDetail.third_send_status.equals("2")){
                        // For statuses "1" and "2", a courier id other than empty or "0" means a
                        // courier has been assigned, so the button cancels the delivery. Without a
                        // courier it cancels the dispatch instead.
                        if (!TextUtils.isEmpty(orderDetail.courier_id)&&!orderDetail.courier_id.equals("0")){
                            buttonQ2.setText("取消配送");
                            buttonQ2.setVisibility(View.VISIBLE);
                            buttonQ2.setBackgroundResource(R.drawable.shape_cancel_fadan_detial);
                            buttonQ2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showCancelDeliveryDialog(orderDetail.id);
                                }
                            });
                        }else {
                            buttonQ2.setVisibility(View.VISIBLE);
                            buttonQ2.setText("取消发单");
                            buttonQ2.setBackgroundResource(R.drawable.shape_cancel_fadan_detial);
                            buttonQ2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showCancelConfirmDialog(orderDetail.id);
                                }
                            });
                        }
                    }
                    else if (orderDetail.third_send_status.equals("3")){
                        buttonQ2.setVisibility(View.VISIBLE);
                        buttonQ2.setText("发单");
                        buttonQ2.setBackgroundResource(R.drawable.shape_fadan_detial);
                        buttonQ2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendThirdPartyOrder(orderDetail.id);
                            }
                        });
                    }else if (orderDetail.third_send_status.equals("4")){
                        buttonQ2.setVisibility(View.VISIBLE);
                        buttonQ2.setText("发单");
                        buttonQ2.setBackgroundResource(R.drawable.shape_fadan_detial);
                        buttonQ2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendThirdPartyOrder(orderDetail.id);
                            }
                        });
                    }
                }else {
                    if (orderDetail.third_send_status.equals("0")){
                        buttonQ2.setVisibility(View.GONE);
                    }else if (orderDetail.third_send_status.equals("1")||orderDetail.third_send_status.equals("2")){
                        if (!TextUtils.isEmpty(orderDetail.courier_id)&&!orderDetail.courier_id.equals("0")){
                            buttonQ2.setText("取消配送");
                            buttonQ2.setVisibility(View.VISIBLE);
                            buttonQ2.setBackgroundResource(R.drawable.shape_cancel_fadan_detial);
                            buttonQ2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showCancelDeliveryDialog(orderDetail.id);
                                }
                            });
                        }else {
                            buttonQ2.setVisibility(View.VISIBLE);
                            buttonQ2.setText("取消发单");
                            buttonQ2.setBackgroundResource(R.drawable.shape_cancel_fadan_detial);
                            buttonQ2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showCancelConfirmDialog(orderDetail.id);
                                }
                            });
                        }
                    }
                    else if (orderDetail.third_send_status.equals("3")){
                        buttonQ2.setVisibility(View.VISIBLE);
                        buttonQ2.setText("发单");
                        buttonQ2.setBackgroundResource(R.drawable.shape_fadan_detial);
                        buttonQ2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendThirdPartyOrder(orderDetail.id);
                            }
                        });
                    }else if (orderDetail.third_send_status.equals("4")){
                        buttonQ2.setVisibility(View.VISIBLE);
                        buttonQ2.setText("发单");
                        buttonQ2.setBackgroundResource(R.drawable.shape_fadan_detial);
                        buttonQ2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendThirdPartyOrder(orderDetail.id);
                            }
                        });
                    }
                }

            }

        }
        // This check runs for every order, third-party or not. For statuses "1" and "2" it sets
        // the cancel button again, giving the same result as the branches above. third_send_status
        // must be non-null here too.
        if (orderDetail.third_send_status.equals("1")||orderDetail.third_send_status.equals("2")){
            if (!TextUtils.isEmpty(orderDetail.courier_id)&&!orderDetail.courier_id.equals("0")){
                buttonQ2.setText("取消配送");
                buttonQ2.setVisibility(View.VISIBLE);
                buttonQ2.setBackgroundResource(R.drawable.shape_cancel_fadan_detial);
                buttonQ2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelDeliveryDialog(orderDetail.id);
                    }
                });
            }else {
                buttonQ2.setVisibility(View.VISIBLE);
                buttonQ2.setText("取消发单");
                buttonQ2.setBackgroundResource(R.drawable.shape_cancel_fadan_detial);
                buttonQ2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelConfirmDialog(orderDetail.id);
                    }
                });
            }
        }


        // The delivered photo starts hidden and is shown only when tc_order carries a
        // delivered_img.
        deliveredImageLayout.setVisibility(View.GONE);

        if (orderDetail.tc_order!=null&&!TextUtils.isEmpty(orderDetail.tc_order.delivered_img)) {
            deliveredImageLayout.setVisibility(View.VISIBLE);
            // Any value containing "http" is used as the full URL. Other values are treated as a
            // path and appended to imageBaseUrl. For example, "/a.jpg" becomes imageBaseUrl +
            // "/a.jpg", so the path needs its own leading slash.
            if (orderDetail.tc_order.delivered_img.contains("http")){
                String url=orderDetail.tc_order.delivered_img;
                Picasso.with(this).load(url).into(deliveredImage);
            }else {
                String url=imageBaseUrl+orderDetail.tc_order.delivered_img;
                Picasso.with(this).load(url).into(deliveredImage);
            }
            deliveredImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is rebuilt at click time from the current orderDetail, not the one
                    // captured at render time. It follows the same "http" rule as the loading code
                    // above.
                    String url="";
                    if (orderDetail.tc_order.delivered_img.contains("http")){
                        url=orderDetail.tc_order.delivered_img;
                    }else {
                        url=imageBaseUrl+orderDetail.tc_order.delivered_img;
                    }
                    ArrayList<String> lists = new ArrayList<>();
                    lists.add(url);
                    Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                    intent.putExtra("imgs", new Gson().toJson(lists));
                    intent.putExtra("ID", 0);
                    startActivity(intent);
                }
            });

        }

        // The remaining fields are filled last, after all list rows and buttons have been built.
        fillOrderFields();

    }


}
