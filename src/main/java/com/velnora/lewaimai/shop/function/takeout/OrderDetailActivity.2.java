package com.velnora.lewaimai.shop.function.takeout;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.StatusInfoBean;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.CircleTransform;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.MyViewGroup;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_COURIER = 33;
    private static final int REQUEST_PART_REFUND = 40;
    private LoadingDialog refuseRefundDialog;
    private TextView upstairsNameText;
    private MyViewGroup itemsViewGroup;
    private TextView upstairsPhoneText;
    private DecimalFormat decimalFormat;
    private TextView checkCardNameText;
    private String orderId;
    private TextView checkCardPhoneText;
    private TextView refusedRefundText;
    private ImageView upstairsCallIcon;
    private LinearLayout extraLayout;
    private ImageView checkCardCallIcon;
    private GetTakeOutOrderDetailsResponse detailResponse;
    private TextView orderNumInfo;
    private TextView refundNoteText;
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data;
    private TextView clientName;
    private Button refundButton;
    private TextView orderDateText;
    private LinearLayout restaurantNumberLayout;
    LinearLayout addressLayout;
    private LinearLayout phoneLayout;
    private TextView orderTimeText;
    private TextView serialNumberText;
    private TextView clientPhone;
    private LinearLayout deliveredTimeLayout;
    private TextView hidePhoneText;
    private TextView deliveredTimeText;
    private LinearLayout pendingActionLayout;
    private TextView addressText;
    private TextView addressLabelText;
    private LinearLayout confirmedActionLayout;
    private LinearLayout applyRefundLayout;
    private LinearLayout deliverymanPhoneLayout;
    private TextView courierPhoneText;
    private LinearLayout courierInfoLayout;
    private LinearLayout completedLayout;
    private TextView courierInfoText;
    private TextView courierNameValue;
    private LinearLayout refundActionLayout;
    private TextView courierNameText;
    private ImageView courierStatusImage;
    private TextView courierPhoneValue;
    private LinearLayout arrivedLayout;
    private TextView memoText;
    private LinearLayout billingLayout;
    private Button acceptButton;
    private TextView shopNameText;
    private LinearLayout billingOriginalLayout;
    private ImageView courierCallIcon;
    private Button refuseButton;
    private TextView payTypeText;
    private LinearLayout billingRevenueLayout;
    private Button assignCourierButton;
    private TextView deliveryTimeText;
    private LinearLayout billingExpendLayout;
    private LinearLayout courierNameRow;
    private Button finishOrderButton;
    private TextView deliveryModeText;
    private LinearLayout billingCommissionLayout;
    private LinearLayout courierPhoneRow;
    private TextView deliveryModeLabel;
    private LinearLayout billingExtraFeeLayout;
    private TextView deliverymanNameDes;
    private TextView fromTypeText;
    private LinearLayout incomeLayout;
    private Button refuseRefundButton;
    private TextView statusText;
    private TextView arrivedTimeText;
    private TextView arrivedLabelText;
    private LinearLayout beiImgLayout;
    private TextView foodPriceText;
    private TextView shopRevenueText;
    private TextView shopExpendText;
    private TextView platformCommissionText;
    private TextView extraServiceFeeText;
    private View upstairsDivider;
    private LinearLayout completeTimeLayout;
    private TextView shopIncomeText;
    private View courierDivider;
    private LinearLayout refundTimeLayout;
    RelativeLayout courierActionLayout;
    private View checkCardDivider;
    private LinearLayout refundReasonLayout;
    String orderStatus;
    private Button partRefundButton;
    private LinearLayout refundStatusLayout;
    private TextView callRobotText;
    private LinearLayout shopPhoneLayout;
    private LinearLayout failedReasonLayout;
    private TextView courierInfoTitle;
    private LinearLayout contactContainer;
    private Button agreeRefundButton;
    private LinearLayout robotStatusLayout;
    private TextView shopPhone;
    private LinearLayout selfTakeActionLayout;
    private TextView robotStatusText;
    private TextView completeDateText;
    private RelativeLayout courierRelativeLayout;
    private ImageView upstairsIcon;
    private TextView refundTimeText;
    private TextView refundFailedReasonText;
    private ImageView courierAvatar;
    private TextView refundStatusText;
    private LinearLayout courierAvatarLayout;
    private ImageView courierCallButton;
    private TextView failedReasonText;
    private LinearLayout qucanInfoLayout;
    private LinearLayout beizhuImgLayout;
    private ImageView orderTypeIcon;
    private ImageView vipIcon;
    private LoadingDialog detailLoadingDialog;
    private TextView qucanName;
    private View selectDeliverymanView;
    private LoadingDialog assignCourierDialog;
    private TextView qucanPhone;
    private LoadingDialog settingDialog;
    private ImageView qucanCallIcon;
    private LoadingDialog confirmDialog;
    private LinearLayout upstairsInfoLayout;
    private TextView configMemoText;
    private LoadingDialog agreeRefundDialog;
    private LinearLayout checkCardInfoLayout;
    //备注图片
    private String imageBaseUrl = "http://img.takeout.example";
    /**
     * All failure paths close every dialog, so no spinner stays up. A password error also opens
     * the login screen, and that flow leaves this activity open.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            dismissAllDialogs();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            dismissAllDialogs();
            ActivityUtils.processingAccountFreeze(OrderDetailActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            dismissAllDialogs();
            startActivity(new Intent(OrderDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // mark identifies the request kind: 1 is the detail load, and the other codes are
            // actions. Most action codes end with setResult(RESULT_OK) and finish().
            switch (mark) {
                case 1: {
                    try {
                        if (detailLoadingDialog != null && detailLoadingDialog.isShowing()) {
                            detailLoadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // Every later step reads the fields parsed here. The status code in
                    // orderStatus comes from outside this callback and must be non-null before a
                    // detail response arrives.
                    detailResponse = gson.fromJson(jsonObj.toString(), GetTakeOutOrderDetailsResponse.class);
                    data = detailResponse.data;
                    // 商家电话
                    if (!TextUtils.isEmpty(data.shop_phone)) {
                        shopPhone.setText(data.shop_phone);
                        // The shop phone is hidden only for status code "1". Any other code shows
                        // it when a number is present.
                        if (!orderStatus.equals("1")) {
                            shopPhoneLayout.setVisibility(View.VISIBLE);
                        } else {
                            shopPhoneLayout.setVisibility(View.GONE);
                        }
                    } else {
                        shopPhoneLayout.setVisibility(View.GONE);
                    }
                    // showPrice is reset on every load. The original-price row then reflects only
                    // the current response and not a previous refresh.
                    showPrice = true;
                    // Prices are hidden only when the status code is "1" or "9" and hide_all_price
                    // is exactly "1". An empty flag keeps prices shown.
                    if ((orderStatus.equals("1") || orderStatus.equals("9"))
                            && !TextUtils.isEmpty(data.hide_all_price)
                            && data.hide_all_price.equals("1")) {
                        showPrice = false;
                    }
                    // This first pass sets up the courier area for a confirmed order. Most of its
                    // visibility choices are overridden further down; courierStatusImage, for
                    // example, is always hidden by the end of this case.
                    if (data.order_status.equals("\u5df2\u786e\u8ba4")) {
                        // A courier_id of "0" counts the same as an empty one: no courier
                        // assigned.
                        if (!TextUtils.isEmpty(data.courier_id) && !data.courier_id.equals("0")) {
                            //已指派骑手
                            selectDeliverymanView.setVisibility(View.GONE);
                            courierStatusImage.setVisibility(View.VISIBLE);
                            Picasso.with(OrderDetailActivity.this).load(com.velnora.lewaimai.shop.R.mipmap.deliveryed)
                                    .transform(new CircleTransform()).into(courierStatusImage);
                            deliverymanPhoneLayout.setVisibility(View.VISIBLE);
                            courierInfoLayout.setVisibility(View.VISIBLE);
                            courierRelativeLayout.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(data.is_robot) && data.is_robot.equals("1")) {
                                //机器人送餐
                                courierStatusImage.setVisibility(View.GONE);
                                callRobotText.setVisibility(View.GONE);
                                courierInfoTitle.setText("\u673a\u5668\u4eba\u4fe1\u606f");
                                robotStatusLayout.setVisibility(View.VISIBLE);
                                courierRelativeLayout.setVisibility(View.GONE);
                                courierActionLayout.setVisibility(View.GONE);
                                // robot_status must be non-null whenever is_robot is "1". Codes
                                // outside 2–8 leave robotStatusText unchanged.
                                if (data.robot_status.equals("2")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u63a5\u5355");
                                } else if (data.robot_status.equals("3")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u51c6\u5907\u597d\u51fa\u9910");
                                } else if (data.robot_status.equals("4")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u63a5\u5355");
                                } else if (data.robot_status.equals("5")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5230\u8fbe\u53d6\u9910\u70b9");
                                } else if (data.robot_status.equals("6")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5b8c\u6210\u53d6\u9910");
                                } else if (data.robot_status.equals("7")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u6d3e\u9001\u4e2d");
                                } else if (data.robot_status.equals("8")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u914d\u9001\u5b8c\u6210");
                                }
                            }
                        } else {
                            //未指派骑手
                            selectDeliverymanView.setVisibility(View.GONE);
                            courierStatusImage.setVisibility(View.VISIBLE);
                            Picasso.with(OrderDetailActivity.this).load(com.velnora.lewaimai.shop.R.mipmap.not_deliveryed)
                                    .transform(new CircleTransform()).into(courierStatusImage);
                            deliverymanPhoneLayout.setVisibility(View.GONE);
                            courierInfoLayout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(data.is_robot) && data.is_robot.equals("1")) {
                                //机器人送餐
                                courierStatusImage.setVisibility(View.GONE);
                                callRobotText.setVisibility(View.VISIBLE);
                            }
                        }
                        // This repeats the assigned-courier check so that the courier's name,
                        // phone, avatar and call buttons get filled in. Robot orders get the robot
                        // title as well.
                        if (!TextUtils.isEmpty(data.courier_id) && !data.courier_id.equals("0")) {
                            if (!TextUtils.isEmpty(data.is_robot) && data.is_robot.equals("1")) {
                                courierInfoTitle.setText("\u673a\u5668\u4eba\u4fe1\u606f");
                                courierRelativeLayout.setVisibility(View.GONE);
                                courierActionLayout.setVisibility(View.GONE);
                                robotStatusLayout.setVisibility(View.VISIBLE);
                                if (data.robot_status.equals("2")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u63a5\u5355");
                                } else if (data.robot_status.equals("3")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u51c6\u5907\u597d\u51fa\u9910");
                                } else if (data.robot_status.equals("4")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u63a5\u5355");
                                } else if (data.robot_status.equals("5")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5230\u8fbe\u53d6\u9910\u70b9");
                                } else if (data.robot_status.equals("6")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5b8c\u6210\u53d6\u9910");
                                } else if (data.robot_status.equals("7")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u6d3e\u9001\u4e2d");
                                } else if (data.robot_status.equals("8")) {
                                    robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u914d\u9001\u5b8c\u6210");
                                }
                            }
                            courierNameText.setText(data.courier_name);
                            courierNameValue.setText(data.courier_name);
                            courierPhoneText.setText(data.courier_phone);
                            courierPhoneValue.setText(data.courier_phone);
                            callRobotText.setVisibility(View.GONE);
                            // The avatar is loaded only when an image path is given. Otherwise the
                            // ImageView keeps whatever it already showed.
                            if (!TextUtils.isEmpty(data.courier_image)) {
                                Picasso.with(OrderDetailActivity.this)
                                        .load(UrlUtils.toBrowserCode(data.courier_image))
                                        .into(courierAvatar);
                            }
                            courierCallButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data.from_type.equals("\u7f8e\u56e2")) {
                                        // 美团单下单超过48小时才拨打骑手电话
                                        try {
                                            // 172800000 ms is 48 × 3600 × 1000, so the courier
                                            // dialog opens only once the order is more than 48
                                            // hours old. A younger order of this source type gets
                                            // no dialog and no message.
                                            if (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                    .parse(data.order_date).getTime() > 172800000L) {
                                                showCallPhoneDialog(data.courier_phone);
                                            }
                                        } catch (Exception e) {
                                            // A parse failure means order_date is not in
                                            // "yyyy-MM-dd HH:mm:ss" form. The toast is shown in
                                            // place of the dialog.
                                            UIUtils.showToastSafe("\u540e\u53f0\u8fd4\u56de\u65f6\u95f4\u683c\u5f0f\u6709\u8bef");
                                        }
                                    } else {
                                        showCallPhoneDialog(data.courier_phone);
                                    }
                                }
                            });
                            courierCallIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data.from_type.equals("\u7f8e\u56e2")) {
                                        try {
                                            if (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                    .parse(data.order_date).getTime() > 172800000L) {
                                                showCallPhoneDialog(data.courier_phone);
                                            }
                                        } catch (Exception e) {
                                            UIUtils.showToastSafe("\u540e\u53f0\u8fd4\u56de\u65f6\u95f4\u683c\u5f0f\u6709\u8bef");
                                        }
                                    } else {
                                        showCallPhoneDialog(data.courier_phone);
                                    }
                                }
                            });
                        }
                    } else {
                        selectDeliverymanView.setVisibility(View.GONE);
                        courierStatusImage.setVisibility(View.GONE);
                        deliverymanPhoneLayout.setVisibility(View.GONE);
                        callRobotText.setVisibility(View.GONE);
                        callRobotText.setVisibility(View.GONE);
                    }
                    // The order-count suffix is shown when showordernum is empty or "1". Any other
                    // value shows the bare customer name.
                    if (TextUtils.isEmpty(data.showordernum)) {
                        clientName.setText(data.customer_name + "(\u7b2c" + data.customer_order_total + "\u6b21\u4e0b\u5355)");
                    } else if (data.showordernum.equals("1")) {
                        clientName.setText(data.customer_name + "(\u7b2c" + data.customer_order_total + "\u6b21\u4e0b\u5355)");
                    } else {
                        clientName.setText(data.customer_name);
                    }
                    if (data.is_member.equals("1")) {
                        vipIcon.setVisibility(View.VISIBLE);
                        vipIcon.setImageResource(com.velnora.lewaimai.shop.R.mipmap.vip_select);
                    } else {
                        vipIcon.setVisibility(View.GONE);
                    }
                    // order_date is expected as "date time" with a colon-separated time. For
                    // example, "2020-01-02 12:30:45" shows "2020-01-02" and "12:30:45". A value
                    // without a space or with fewer than three time parts throws here.
                    String[] dateParts = data.order_date.split(" ");
                    orderDateText.setText(dateParts[0]);
                    orderTimeText.setText(dateParts[1].split(":")[0] + ":" + dateParts[1].split(":")[1] + ":"
                            + dateParts[1].split(":")[2]);
                    phoneLayout.setOnClickListener(OrderDetailActivity.this);
                    clientPhone.setText(data.phone);
                    findViewById(com.velnora.lewaimai.shop.R.id.iv_phone_info).setVisibility(View.VISIBLE);
                    // Either hide_phone or over48 set to "1" disables calling the customer. The
                    // check further down for status codes "1"/"9" with a privacy phone can show
                    // the phone icon again.
                    if (!TextUtils.isEmpty(data.hide_phone) && data.hide_phone.equals("1")) {
                        findViewById(com.velnora.lewaimai.shop.R.id.iv_phone_info).setVisibility(View.GONE);
                        phoneLayout.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(data.over48) && data.over48.equals("1")) {
                        findViewById(com.velnora.lewaimai.shop.R.id.iv_phone_info).setVisibility(View.GONE);
                        phoneLayout.setEnabled(false);
                    }
                    // A fixed station name takes priority over cabinet_type. cabinet_type is read
                    // only when no station name is present, so it must then be non-null.
                    if (TextUtils.isEmpty(data.fixed_station_name)) {
                        addressText.setText(data.address);
                        if (data.cabinet_type.equals("1")) {
                            addressText.setText(data.address + "\uff08\u5b58\u53d6\u9910\u67dc\uff09");
                        } else if (data.cabinet_type.equals("3")) {
                            addressText.setText(data.address + "\uff08\u914d\u9001\u4e0a\u697c\uff09");
                        }
                    } else {
                        addressText.setText(data.address + "\uff08\u5b58" + data.fixed_station_name + "\uff09");
                    }
                    courierNameText.setText(data.courier_name);
                    memoText.setText(data.memo);
                    beiImgLayout.setVisibility(View.GONE);
                    // Old thumbnails are cleared first because the same layout is refilled on
                    // every load.
                    beizhuImgLayout.removeAllViews();
                    if (!TextUtils.isEmpty(data.remarks_images)) {
                        beiImgLayout.setVisibility(View.VISIBLE);
                        String[] imgs;
                        // Semicolons take priority as separators. A string containing both is
                        // split on ";" only, so commas stay inside the parts.
                        if (!data.remarks_images.contains(";") && !data.remarks_images.contains(",")) {
                            imgs = new String[]{data.remarks_images};
                        } else if (data.remarks_images.contains(";")) {
                            imgs = data.remarks_images.split(";");
                        } else {
                            imgs = data.remarks_images.split(",");
                        }
                        ArrayList<String> urls = new ArrayList<>();
                        urls.clear();
                        ArrayList<ImageView> ivList = new ArrayList<>();
                        // 每行最多四张图片
                        for (int i = 0; i < imgs.length; i += 4) {
                            View lineV = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_beizhu_line);
                            LinearLayout mLayout = (LinearLayout) lineV.findViewById(com.velnora.lewaimai.shop.R.id.ll_beizhu);
                            View v1 = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_beizhu_img);
                            ImageView iv1 = (ImageView) v1.findViewById(com.velnora.lewaimai.shop.R.id.iv_img);
                            mLayout.addView(v1);
                            ivList.add(iv1);
                            // Each stored path is appended directly to imageBaseUrl, so the paths
                            // are expected to start with their own separator.
                            urls.add(imageBaseUrl + imgs[i]);
                            int second = i + 1;
                            if (second < imgs.length) {
                                View v2 = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_beizhu_img);
                                ImageView iv2 = (ImageView) v2.findViewById(com.velnora.lewaimai.shop.R.id.iv_img);
                                mLayout.addView(v2);
                                ivList.add(iv2);
                                urls.add(imageBaseUrl + imgs[second]);
                            }
                            int third = i + 2;
                            if (third < imgs.length) {
                                View v3 = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_beizhu_img);
                                ImageView iv3 = (ImageView) v3.findViewById(com.velnora.lewaimai.shop.R.id.iv_img);
                                mLayout.addView(v3);
                                ivList.add(iv3);
                                urls.add(imageBaseUrl + imgs[third]);
                            }
                            int fourth = i + 3;
                            if (fourth < imgs.length) {
                                View v4 = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_beizhu_img);
                                ImageView iv4 = (ImageView) v4.findViewById(com.velnora.lewaimai.shop.R.id.iv_img);
                                mLayout.addView(v4);
                                ivList.add(iv4);
                                urls.add(imageBaseUrl + imgs[fourth]);
                            }
                            beizhuImgLayout.addView(lineV);
                        }
                        for (int j = 0; j < imgs.length; j++) {
                            Picasso.with(OrderDetailActivity.this).load(imageBaseUrl + imgs[j]).into(ivList.get(j));
                            // The tag holds the image's index into urls. The viewer then opens on
                            // the tapped picture within the full list.
                            ivList.get(j).setTag(j);
                            ivList.get(j).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderDetailActivity.this, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(urls));
                                    intent.putExtra("ID", (int) (Integer) v.getTag());
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    shopNameText.setText(data.shop_name);
                    // The pay-type text for this method is shown in red; every other method uses
                    // grey 0xff666666.
                    if (data.pay_type.equalsIgnoreCase("\u8d27\u5230\u4ed8\u6b3e")) {
                        payTypeText.setText(data.pay_type);
                        payTypeText.setTextColor(Color.RED);
                    } else {
                        payTypeText.setText(data.pay_type);
                        payTypeText.setTextColor(0xff666666);
                    }
                    orderNumInfo.setText(data.order_num);
                    fromTypeText.setText(data.from_type);
                    configMemoText.setText(data.configmemo);
                    // Tag views are only ever added here and never removed, so each load appends
                    // its remarks to itemsViewGroup again. Empty entries are skipped.
                    for (int i = 0; i < data.remark.size(); i++) {
                        if (!TextUtils.isEmpty(data.remark.get(i))) {
                            TextView textView = new TextView(OrderDetailActivity.this);
                            textView.setPadding(10, 2, 10, 2);
                            textView.setGravity(Gravity.CENTER);
                            textView.setText(data.remark.get(i));
                            textView.setTextSize(13.0F);
                            textView.setBackgroundResource(com.velnora.lewaimai.shop.R.drawable.shape_new_no_textview);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            itemsViewGroup.addView(textView);
                        }
                    }
                    if (!TextUtils.isEmpty(data.restaurant_number)) {
                        // A restaurant number of "0" is treated as absent.
                        if (data.restaurant_number.equalsIgnoreCase("0")) {
                            restaurantNumberLayout.setVisibility(View.GONE);
                        } else {
                            restaurantNumberLayout.setVisibility(View.VISIBLE);
                            serialNumberText.setVisibility(View.VISIBLE);
                            // Three named source types use fixed prefixes. Sources whose name
                            // contains the lwm string resource or the back-office marker use the
                            // lwm name. All other sources use their own from_type as the prefix.
                            if (data.from_type.equals("\u7f8e\u56e2")) {
                                serialNumberText.setText("\u7f8e\u56e2\u5916\u5356\u6d41\u6c34\u53f7\uff1a" + data.restaurant_number);
                            } else if (!data.from_type.equals("\u997f\u4e86\u4e48")
                                    && !data.from_type.equals("\u6dd8\u5b9d\u95ea\u8d2d")) {
                                if (!data.from_type.contains(getString(com.velnora.lewaimai.shop.R.string.lwm))
                                        && !data.from_type.contains("\u540e\u53f0\u65b0\u5efa")) {
                                    serialNumberText.setText(data.from_type + "\u6d41\u6c34\u53f7\uff1a" + data.restaurant_number);
                                } else {
                                    serialNumberText.setText(getString(com.velnora.lewaimai.shop.R.string.lwm)
                                            + "\u6d41\u6c34\u53f7\uff1a" + data.restaurant_number);
                                }
                            } else {
                                serialNumberText.setText("\u6dd8\u5b9d\u95ea\u8d2d\u6d41\u6c34\u53f7\uff1a" + data.restaurant_number);
                            }
                        }
                    } else {
                        restaurantNumberLayout.setVisibility(View.GONE);
                    }
                    // The "1".equals check tolerates a null is_arrived. is_pickup, however, must
                    // be non-null once is_arrived is "1".
                    if ("1".equals(data.is_arrived)) {
                        arrivedLayout.setVisibility(View.VISIBLE);
                        statusText.setText("\u672a\u53d6\u8d27");
                        arrivedLabelText.setText("\u5230\u5e97\u65f6\u95f4\uff1a");
                        arrivedTimeText.setText(data.arrived_time);
                        if (data.is_pickup.equals("1")) {
                            arrivedLabelText.setText("\u53d6\u8d27\u65f6\u95f4\uff1a");
                            statusText.setText("\u5df2\u53d6\u8d27");
                            arrivedTimeText.setText(data.pickup_time);
                        }
                    } else {
                        statusText.setText("\u672a\u5230\u5e97");
                        arrivedLayout.setVisibility(View.GONE);
                    }
                    qucanInfoLayout.setVisibility(View.GONE);
                    // A qucan_status of "0" means no pickup staff. Qucan statuses overwrite
                    // statusText only when is_arrived is not "1".
                    if (data.qucan != null && !data.qucan.qucan_status.equals("0")) {
                        if (!"1".equals(data.is_arrived)) {
                            if (data.qucan.qucan_status.equals("1")) {
                                statusText.setText("\u53d6\u9910\u5458\u5df2\u53d6\u9910");
                            } else if (data.qucan.qucan_status.equals("2")) {
                                statusText.setText("\u53d6\u9910\u5458\u53d6\u9910\u5b8c\u6210");
                            } else if (data.qucan.qucan_status.equals("3")) {
                                statusText.setText("\u53d6\u9910\u5458\u5df2\u5237\u5361");
                            } else if (data.qucan.qucan_status.equals("4")) {
                                statusText.setText("\u53d6\u9910\u5458\u5df2\u4ea4\u4ed8");
                            }
                        }
                        qucanInfoLayout.setVisibility(View.VISIBLE);
                        qucanName.setText(data.qucan.qucan_name);
                        qucanPhone.setText(data.qucan.qucan_phone);
                        qucanCallIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(data.qucan.qucan_phone)) {
                                    showCallPhoneDialog(data.qucan.qucan_phone);
                                }
                            }
                        });
                    }
                    // This block sets only the action buttons and an interim status. The final
                    // statusText is decided again in the status block further down.
                    if (data.order_status.equals("\u672a\u5904\u7406")) {
                        pendingActionLayout.setVisibility(View.VISIBLE);
                        confirmedActionLayout.setVisibility(View.GONE);
                        acceptButton.setOnClickListener(OrderDetailActivity.this);
                        refuseButton.setOnClickListener(OrderDetailActivity.this);
                        statusText.setText("\u672a\u786e\u8ba4");
                    } else if (data.order_status.equals("\u5df2\u786e\u8ba4")) {
                        pendingActionLayout.setVisibility(View.GONE);
                        confirmedActionLayout.setVisibility(View.VISIBLE);
                        assignCourierButton.setOnClickListener(OrderDetailActivity.this);
                        finishOrderButton.setOnClickListener(OrderDetailActivity.this);
                        if (TextUtils.isEmpty(data.courier_id) || data.courier_id.equals("0")) {
                            statusText.setText("\u5df2\u786e\u8ba4");
                        }
                    } else {
                        pendingActionLayout.setVisibility(View.GONE);
                        confirmedActionLayout.setVisibility(View.GONE);
                        completedLayout.setVisibility(View.VISIBLE);
                    }
                    // refund_status "1" shows the agree/refuse buttons. "3" shows only the refused
                    // note. "5" shows the refund button with the arbitration note. Any other value
                    // hides both areas.
                    if (data.order_status.equalsIgnoreCase("\u9000\u6b3e\u4e2d")) {
                        if (data.refund_status.equals("1")) {
                            refundActionLayout.setVisibility(View.VISIBLE);
                            refusedRefundText.setVisibility(View.GONE);
                            extraLayout.setVisibility(View.GONE);
                        } else if (data.refund_status.equalsIgnoreCase("3")) {
                            refundActionLayout.setVisibility(View.VISIBLE);
                            refusedRefundText.setVisibility(View.VISIBLE);
                            agreeRefundButton.setVisibility(View.GONE);
                            refuseRefundButton.setVisibility(View.GONE);
                            extraLayout.setVisibility(View.GONE);
                        } else if (data.refund_status.equalsIgnoreCase("5")) {
                            refundActionLayout.setVisibility(View.GONE);
                            extraLayout.setVisibility(View.VISIBLE);
                            refundNoteText.setVisibility(View.VISIBLE);
                            refundNoteText.setText("(\u5ba2\u6237\u9000\u6b3e\u7533\u8bc9\uff0c\n\u7b49\u5f85\u5ba2\u670d\u4ef2\u88c1\u4e2d)");
                            refundButton.setVisibility(View.VISIBLE);
                        } else {
                            refundActionLayout.setVisibility(View.GONE);
                            extraLayout.setVisibility(View.GONE);
                        }
                    }
                    failedReasonLayout.setVisibility(View.GONE);
                    if (data.order_status.equalsIgnoreCase("\u4ea4\u6613\u5931\u8d25")) {
                        failedReasonLayout.setVisibility(View.VISIBLE);
                        failedReasonText.setText("" + data.failed_reason);
                        // need_to_refund takes priority over is_refund when both are "1". The
                        // check that follows then hides the refund button again whenever is_refund
                        // is "1".
                        if (data.need_to_refund.equalsIgnoreCase("1")) {
                            extraLayout.setVisibility(View.VISIBLE);
                            refundNoteText.setVisibility(View.GONE);
                            refundButton.setVisibility(View.VISIBLE);
                        } else if (data.is_refund.equalsIgnoreCase("1")) {
                            extraLayout.setVisibility(View.VISIBLE);
                            refundNoteText.setText("(\u5df2\u6210\u529f\u9000\u6b3e)");
                            refundNoteText.setVisibility(View.GONE);
                            refundButton.setVisibility(View.GONE);
                        } else {
                            extraLayout.setVisibility(View.GONE);
                        }
                        if (data.is_refund.equalsIgnoreCase("1")) {
                            extraLayout.setVisibility(View.VISIBLE);
                            refundNoteText.setText("(\u5df2\u6210\u529f\u9000\u6b3e)");
                            refundNoteText.setVisibility(View.GONE);
                            refundButton.setVisibility(View.GONE);
                        }
                        // 线上支付且已退款
                        if (("\u4f59\u989d\u652f\u4ed8".equals(data.pay_type) || "\u5728\u7ebf\u652f\u4ed8".equals(data.pay_type))
                                && "1".equals(data.is_refund)) {
                            if (!StringUtils.isEmpty(data.refund_time)) {
                                refundTimeLayout.setVisibility(View.VISIBLE);
                                refundTimeText.setText(data.refund_time);
                            } else {
                                refundTimeLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(data.refund_failed_reason)) {
                                refundReasonLayout.setVisibility(View.VISIBLE);
                                refundFailedReasonText.setText(data.refund_failed_reason);
                            } else {
                                refundReasonLayout.setVisibility(View.GONE);
                            }
                            // Codes 1–5 and 10–12 each have a text. Any other code hides the whole
                            // refund status row.
                            if (!StringUtils.isEmpty(data.refund_status)) {
                                String s = data.refund_status;
                                refundStatusLayout.setVisibility(View.VISIBLE);
                                if (s.equals("1")) {
                                    refundStatusText.setText("\u987e\u5ba2\u63d0\u4ea4\u7533\u8bf7\u9000\u6b3e");
                                } else if (s.equals("2")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5df2\u6210\u529f");
                                } else if (s.equals("3")) {
                                    refundStatusText.setText("\u9910\u5385\u62d2\u7edd\u9000\u6b3e");
                                } else if (s.equals("4")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5931\u8d25");
                                } else if (s.equals("5")) {
                                    refundStatusText.setText("\u9000\u6b3e\u4ef2\u88c1\u4e2d\uff0c\u5e73\u53f0\u5ba2\u670d\u5904\u7406");
                                } else if (s.equals("10")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5904\u7406\u4e2d");
                                } else if (s.equals("11")) {
                                    refundStatusText.setText("\u9000\u6b3e\u6210\u529f");
                                } else if (s.equals("12")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5931\u8d25");
                                } else {
                                    refundStatusLayout.setVisibility(View.GONE);
                                }
                            } else {
                                refundStatusLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (TextUtils.isEmpty(data.courier_phone) && TextUtils.isEmpty(data.courier_name)) {
                        courierInfoText.setText("\u672a\u8bbe\u7f6e");
                    } else {
                        courierInfoText.setText(data.courier_name + "\uff1a" + data.courier_phone);
                    }
                    // For a robot order, this overrides the courier name/phone text set just
                    // above.
                    if (!TextUtils.isEmpty(data.is_robot) && data.is_robot.equals("1")) {
                        courierInfoText.setText("\u673a\u5668\u4eba\u9001\u9910");
                    }
                    hidePhoneText.setVisibility(View.GONE);
                    // The privacy phone is used only for status codes "1"/"9" when
                    // is_show_privacy_phone is "1". With no privacy number, both the phone and the
                    // address are hidden.
                    if ((orderStatus.equals("1") || orderStatus.equals("9"))
                            && !TextUtils.isEmpty(data.is_show_privacy_phone)
                            && data.is_show_privacy_phone.equals("1")) {
                        if (!TextUtils.isEmpty(data.privacy_phone)) {
                            findViewById(com.velnora.lewaimai.shop.R.id.iv_phone_info).setVisibility(View.VISIBLE);
                            clientPhone.setText(data.privacy_phone);
                        } else {
                            hidePhoneText.setVisibility(View.VISIBLE);
                            clientPhone.setVisibility(View.GONE);
                            findViewById(com.velnora.lewaimai.shop.R.id.iv_phone_info).setVisibility(View.GONE);
                            addressText.setText("\u4e3a\u4fdd\u62a4\u5ba2\u6237\u9690\u79c1\u5730\u5740\u5df2\u9690\u85cf");
                        }
                    }
                    // The labels are reset before each branch, because the dine-in branch relabels
                    // them and a refreshed order may change type.
                    addressLabelText.setText("\u914d\u9001\u5730\u5740\uff1a");
                    deliveryModeLabel.setText("\u914d\u9001\u65b9\u5f0f\uff1a");
                    // is_selftake "1" is self pickup and "2" is dine-in; anything else is
                    // delivery. Only delivery reads is_book, and only delivery shows the address
                    // unconditionally.
                    if (data.is_selftake.equalsIgnoreCase("1")) {
                        //到店自取
                        deliveryModeText.setText("\u5230\u5e97\u81ea\u53d6");
                        selectDeliverymanView.setVisibility(View.GONE);
                        courierStatusImage.setVisibility(View.GONE);
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeIcon.setImageResource(com.velnora.lewaimai.shop.R.mipmap.self_take);
                        if (!TextUtils.isEmpty(data.delivery_date)) {
                            deliveryTimeText.setText("\u81ea\u53d6\u65f6\u95f4\uff1a" + data.delivery_date);
                        }
                        addressLayout.setVisibility(View.GONE);
                        if (data.order_status.equals("\u5df2\u786e\u8ba4")) {
                            selfTakeActionLayout.setVisibility(View.VISIBLE);
                        } else {
                            selfTakeActionLayout.setVisibility(View.GONE);
                        }
                    } else if (data.is_selftake.equalsIgnoreCase("2")) {
                        //店内就餐
                        deliveryModeText.setText("\u5e97\u5185\u5c31\u9910");
                        deliveryModeLabel.setText("\u5c31\u9910\u65b9\u5f0f\uff1a");
                        selectDeliverymanView.setVisibility(View.GONE);
                        courierStatusImage.setVisibility(View.GONE);
                        orderTypeIcon.setVisibility(View.VISIBLE);
                        orderTypeIcon.setImageResource(com.velnora.lewaimai.shop.R.mipmap.diannei);
                        if (!TextUtils.isEmpty(data.delivery_date)) {
                            deliveryTimeText.setText("\u5c31\u9910\u65f6\u95f4\uff1a" + data.delivery_date);
                        }
                        addressLayout.setVisibility(View.GONE);
                        // For dine-in, the address field holds the table number, so the row is
                        // shown only when it is non-empty.
                        if (!TextUtils.isEmpty(data.address)) {
                            addressLayout.setVisibility(View.VISIBLE);
                            addressLabelText.setText("\u684c\u53f7\uff1a");
                        }
                        if (data.order_status.equals("\u5df2\u786e\u8ba4")) {
                            selfTakeActionLayout.setVisibility(View.VISIBLE);
                        } else {
                            selfTakeActionLayout.setVisibility(View.GONE);
                        }
                    } else {
                        addressLayout.setVisibility(View.VISIBLE);
                        if ("1".equals(data.delivery_mode)) {
                            deliveryModeText.setText("\u5e73\u53f0\u4e13\u9001");
                        } else {
                            deliveryModeText.setText("\u5546\u5bb6\u914d\u9001");
                        }
                        if (data.is_book.equalsIgnoreCase("1")) {
                            orderTypeIcon.setVisibility(View.VISIBLE);
                            orderTypeIcon.setImageResource(com.velnora.lewaimai.shop.R.mipmap.yuyue_order);
                        } else {
                            orderTypeIcon.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(data.delivery_date)) {
                            deliveryTimeText.setText("\u671f\u671b\u9001\u8fbe\u65f6\u95f4\uff1a" + data.delivery_date);
                        }
                        selfTakeActionLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.complete_date)) {
                        completeTimeLayout.setVisibility(View.VISIBLE);
                        completeDateText.setText(data.complete_date);
                    } else {
                        completeTimeLayout.setVisibility(View.GONE);
                    }
                    selectDeliverymanView.setOnClickListener(OrderDetailActivity.this);
                    showOrderGoods();
                    // 收入明细
                    if ((!"1".equals(orderStatus) && !"9".equals(orderStatus) && !"2".equals(orderStatus)
                            || !"1".equals(data.is_expected_income))
                            && (orderStatus.equals("1") || orderStatus.equals("9") || orderStatus.equals("2"))) {
                        billingLayout.setVisibility(View.GONE);
                    } else {
                        billingLayout.setVisibility(View.VISIBLE);
                        if (showPrice) {
                            billingOriginalLayout.setVisibility(View.VISIBLE);
                        } else {
                            billingOriginalLayout.setVisibility(View.GONE);
                        }
                        foodPriceText.setText(data.food_price);
                        shopRevenueText.setText(data.shop_revenue_value);
                        String shopExpendValue = data.shop_expend_value;
                        // Both branches set the same text, so the numeric check only requires
                        // shop_expend_value to parse as a double when it is non-empty.
                        if (!StringUtils.isEmpty(shopExpendValue) && 0.0 < Double.parseDouble(shopExpendValue)) {
                            shopExpendText.setText(shopExpendValue);
                        } else {
                            shopExpendText.setText(shopExpendValue);
                        }
                        if ("0".equals(data.commission_type)) {
                            if (!StringUtils.isEmpty(data.platform_commission)
                                    && 0.0 < Double.parseDouble(data.platform_commission)) {
                                platformCommissionText.setText(data.platform_commission);
                            } else {
                                platformCommissionText.setText(data.platform_commission);
                            }
                        } else if ("1".equals(data.commission_type)) {
                            // 佣金不低于最低服务费
                            double commission = Double.parseDouble(data.platform_commission);
                            String commissionText = Math.max(commission, Double.parseDouble(data.min_service_fee)) == commission
                                    ? data.platform_commission
                                    : data.min_service_fee;
                            platformCommissionText.setText(commissionText);
                        }
                        shopIncomeText.setText(data.shop_income);
                        if (!TextUtils.isEmpty(data.fujia_service_type)) {
                            billingExtraFeeLayout.setVisibility(View.VISIBLE);
                            // The extra fee shown is platform_fujia_service plus
                            // platform_shouxufei_icome, with an empty shouxufei counting as 0. For
                            // example, 1.2 + 0.3 is formatted as 1.5. decimalFormat must be set
                            // before a response arrives.
                            extraServiceFeeText.setText(decimalFormat.format(Double.parseDouble(data.platform_fujia_service)
                                    + (TextUtils.isEmpty(data.platform_shouxufei_icome) ? 0.0
                                    : Double.parseDouble(data.platform_shouxufei_icome))));
                        } else {
                            billingExtraFeeLayout.setVisibility(View.GONE);
                        }
                        // For status codes "1"/"9" with hide_fencheng_info "1", every breakdown
                        // row is hidden, including the original price row even when showPrice is
                        // true.
                        if (!TextUtils.isEmpty(data.hide_fencheng_info) && data.hide_fencheng_info.equals("1")
                                && (orderStatus.equals("1") || orderStatus.equals("9"))) {
                            billingCommissionLayout.setVisibility(View.GONE);
                            billingExtraFeeLayout.setVisibility(View.GONE);
                            billingExpendLayout.setVisibility(View.GONE);
                            billingRevenueLayout.setVisibility(View.GONE);
                            billingOriginalLayout.setVisibility(View.GONE);
                        }
                    }
                    incomeLayout.setVisibility(View.VISIBLE);
                    if ((orderStatus.equals("1") || orderStatus.equals("9"))
                            && !TextUtils.isEmpty(data.hide_income) && data.hide_income.equals("1")) {
                        incomeLayout.setVisibility(View.GONE);
                    }
                    courierActionLayout.setVisibility(View.GONE);
                    courierStatusImage.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(data.delivered_time)) {
                        deliveredTimeLayout.setVisibility(View.GONE);
                    } else {
                        deliveredTimeLayout.setVisibility(View.VISIBLE);
                        deliveredTimeText.setText(data.delivered_time);
                    }
                    // Quantities are summed over all items, and each must parse as an int. Two
                    // units of a single item therefore still count as more than one.
                    int itemCount = 0;
                    for (int i = 0; i < data.order_item.size(); i++) {
                        itemCount += Integer.parseInt(data.order_item.get(i).quantity);
                    }
                    // 多于一件商品才能部分退款
                    partRefundButton.setVisibility(View.GONE);
                    if (itemCount > 1) {
                        partRefundButton.setVisibility(View.VISIBLE);
                    } else {
                        partRefundButton.setVisibility(View.GONE);
                    }
                    // An active refund application hides partial refund regardless of the count.
                    // is_show_part_refund "0" hides it as well.
                    if (TextUtils.isEmpty(data.is_apply_refund)) {
                        applyRefundLayout.setVisibility(View.GONE);
                    } else if (data.is_apply_refund.equalsIgnoreCase("1")) {
                        applyRefundLayout.setVisibility(View.VISIBLE);
                        partRefundButton.setVisibility(View.GONE);
                    } else {
                        applyRefundLayout.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(data.is_show_part_refund) && data.is_show_part_refund.equals("0")) {
                        partRefundButton.setVisibility(View.GONE);
                    }
                    // This is the authoritative status text. It overwrites the interim texts set
                    // above, so any change to the status wording belongs here.
                    if (data.order_status.equals("\u672a\u5904\u7406")) {
                        statusText.setText("\u672a\u786e\u8ba4");
                    } else if (data.order_status.equals("\u5df2\u786e\u8ba4")) {
                        if (!TextUtils.isEmpty(data.courier_id) && !data.courier_id.equals("0")) {
                            //已指派骑手
                            if (TextUtils.isEmpty(data.courier_name) && TextUtils.isEmpty(data.courier_phone)) {
                                // This branch is reached only for an assigned courier with no name
                                // and no phone. Here is_robot tells a robot order apart from a
                                // third-party courier still without details.
                                if (!TextUtils.isEmpty(data.is_robot)) {
                                    if (data.is_robot.equals("1")) {
                                        //机器人送餐
                                        statusText.setText("\u673a\u5668\u4eba\u9001\u9910");
                                        courierNameRow.setVisibility(View.GONE);
                                        courierAvatarLayout.setVisibility(View.GONE);
                                        courierPhoneRow.setVisibility(View.GONE);
                                        courierInfoTitle.setText("\u673a\u5668\u4eba\u4fe1\u606f");
                                        courierRelativeLayout.setVisibility(View.GONE);
                                        courierActionLayout.setVisibility(View.GONE);
                                        robotStatusLayout.setVisibility(View.VISIBLE);
                                        if (data.robot_status.equals("2")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u63a5\u5355");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u5546\u5bb6\u63a5\u5355");
                                        } else if (data.robot_status.equals("3")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u51c6\u5907\u597d\u51fa\u9910");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u5546\u5bb6\u51c6\u5907\u597d\u51fa\u9910");
                                        } else if (data.robot_status.equals("4")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u63a5\u5355");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u673a\u5668\u4eba\u63a5\u5355");
                                        } else if (data.robot_status.equals("5")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5230\u8fbe\u53d6\u9910\u70b9");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u673a\u5668\u4eba\u5230\u8fbe\u53d6\u9910\u70b9");
                                        } else if (data.robot_status.equals("6")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5b8c\u6210\u53d6\u9910");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u673a\u5668\u4eba\u5b8c\u6210\u53d6\u9910");
                                        } else if (data.robot_status.equals("7")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u6d3e\u9001\u4e2d");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u673a\u5668\u4eba\u6d3e\u9001\u4e2d");
                                        } else if (data.robot_status.equals("8")) {
                                            robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u914d\u9001\u5b8c\u6210");
                                            deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                            courierNameValue.setText("\u914d\u9001\u5b8c\u6210");
                                        }
                                    } else {
                                        statusText.setText("\u9a91\u624b\u5df2\u63a5\u5355");
                                        if (data.is_arrived.equals("1")) {
                                            statusText.setText("\u9a91\u624b\u5df2\u5230\u5e97");
                                            if (data.is_pickup.equals("1")) {
                                                statusText.setText("\u9a91\u624b\u5df2\u53d6\u8d27");
                                            }
                                        }
                                        // tc_order statuses are checked in sequence, so a later
                                        // match wins. A non-empty delivered_qucan_date overrides
                                        // them all. spread_info must be non-null for status "7".
                                        if (data.tc_order != null) {
                                            if (data.tc_order.status.equals("4")) {
                                                statusText.setText("\u9a91\u624b\u5df2\u63a5\u5355");
                                            }
                                            if (data.tc_order.status.equals("5")) {
                                                statusText.setText("\u9a91\u624b\u5df2\u5230\u5e97");
                                            }
                                            if (data.tc_order.status.equals("6")) {
                                                statusText.setText("\u9a91\u624b\u5df2\u53d6\u8d27");
                                            }
                                            if (data.tc_order.status.equals("7")) {
                                                // is_upstairs "0" switches the courier row to the
                                                // upstairs person and re-binds courierCallIcon to
                                                // their phone.
                                                if (data.spread_info.is_upstairs.equals("0")) {
                                                    courierAvatarLayout.setVisibility(View.GONE);
                                                    courierPhoneRow.setVisibility(View.GONE);
                                                    if (!TextUtils.isEmpty(data.tc_order.delivery_upstairs_id)
                                                            && !data.tc_order.delivery_upstairs_id.equals("0")) {
                                                        statusText.setText("\u4e0a\u697c\u5458\u5df2\u9001\u8fbe");
                                                    } else {
                                                        statusText.setText("\u9a91\u624b\u5df2\u9001\u8fbe");
                                                    }
                                                    courierNameValue.setText(TextUtils.isEmpty(data.tc_order.delivery_upstairs_name)
                                                            ? "" : data.tc_order.delivery_upstairs_name);
                                                    courierPhoneValue.setText(TextUtils.isEmpty(data.tc_order.delivery_upstairs_phone)
                                                            ? "" : data.tc_order.delivery_upstairs_phone);
                                                    courierCallIcon.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (!TextUtils.isEmpty(data.tc_order.delivery_upstairs_phone)) {
                                                                showCallPhoneDialog(data.tc_order.delivery_upstairs_phone);
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    statusText.setText("\u9a91\u624b\u5df2\u9001\u8fbe");
                                                }
                                            }
                                            if (data.tc_order.status.equals("12")) {
                                                statusText.setText("\u9a91\u624b\u5df2\u4ea4\u4ed8");
                                            }
                                            if (!TextUtils.isEmpty(data.tc_order.delivered_qucan_date)) {
                                                statusText.setText("\u4e0a\u697c\u5458\u5df2\u63a5\u5355");
                                                courierAvatarLayout.setVisibility(View.GONE);
                                                courierPhoneRow.setVisibility(View.GONE);
                                                courierNameValue.setText(TextUtils.isEmpty(data.tc_order.delivery_upstairs_name)
                                                        ? "" : data.tc_order.delivery_upstairs_name);
                                                courierPhoneValue.setText(TextUtils.isEmpty(data.tc_order.delivery_upstairs_phone)
                                                        ? "" : data.tc_order.delivery_upstairs_phone);
                                                courierCallIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (!TextUtils.isEmpty(data.tc_order.delivery_upstairs_phone)) {
                                                            showCallPhoneDialog(data.tc_order.delivery_upstairs_phone);
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else {
                                    statusText.setText("\u9a91\u624b\u5df2\u63a5\u5355");
                                    if (data.is_arrived.equals("1")) {
                                        statusText.setText("\u9a91\u624b\u5df2\u5230\u5e97");
                                        if (data.is_pickup.equals("1")) {
                                            statusText.setText("\u9a91\u624b\u5df2\u53d6\u8d27");
                                        }
                                    }
                                    if (data.tc_order != null) {
                                        if (data.tc_order.status.equals("4")) {
                                            statusText.setText("\u9a91\u624b\u5df2\u63a5\u5355");
                                        }
                                        if (data.tc_order.status.equals("5")) {
                                            statusText.setText("\u9a91\u624b\u5df2\u5230\u5e97");
                                        }
                                        if (data.tc_order.status.equals("6")) {
                                            statusText.setText("\u9a91\u624b\u5df2\u53d6\u8d27");
                                        }
                                        if (data.tc_order.status.equals("7")) {
                                            if (data.spread_info.is_upstairs.equals("0")) {
                                                if (!TextUtils.isEmpty(data.tc_order.delivery_upstairs_id)
                                                        && !data.tc_order.delivery_upstairs_id.equals("0")) {
                                                    statusText.setText("\u4e0a\u697c\u5458\u5df2\u9001\u8fbe");
                                                } else {
                                                    statusText.setText("\u9a91\u624b\u5df2\u9001\u8fbe");
                                                }
                                            } else {
                                                statusText.setText("\u9a91\u624b\u5df2\u9001\u8fbe");
                                            }
                                        }
                                        if (data.tc_order.status.equals("12")) {
                                            statusText.setText("\u9a91\u624b\u5df2\u4ea4\u4ed8");
                                        }
                                        if (!TextUtils.isEmpty(data.tc_order.delivered_qucan_date)) {
                                            statusText.setText("\u4e0a\u697c\u5458\u5df2\u63a5\u5355");
                                        }
                                    }
                                }
                            } else {
                                statusText.setText("\u9a91\u624b\u5df2\u63a5\u5355");
                                if (data.is_arrived.equals("1")) {
                                    statusText.setText("\u9a91\u624b\u5df2\u5230\u5e97");
                                    if (data.is_pickup.equals("1")) {
                                        statusText.setText("\u9a91\u624b\u5df2\u53d6\u8d27");
                                    }
                                }
                                if (data.tc_order != null) {
                                    if (data.tc_order.status.equals("4")) {
                                        statusText.setText("\u9a91\u624b\u5df2\u63a5\u5355");
                                    }
                                    if (data.tc_order.status.equals("5")) {
                                        statusText.setText("\u9a91\u624b\u5df2\u5230\u5e97");
                                    }
                                    if (data.tc_order.status.equals("6")) {
                                        statusText.setText("\u9a91\u624b\u5df2\u53d6\u8d27");
                                    }
                                    if (data.tc_order.status.equals("7")) {
                                        if (data.spread_info.is_upstairs.equals("0")) {
                                            if (!TextUtils.isEmpty(data.tc_order.delivery_upstairs_id)
                                                    && !data.tc_order.delivery_upstairs_id.equals("0")) {
                                                statusText.setText("\u4e0a\u697c\u5458\u5df2\u9001\u8fbe");
                                            } else {
                                                statusText.setText("\u9a91\u624b\u5df2\u9001\u8fbe");
                                            }
                                        } else {
                                            statusText.setText("\u9a91\u624b\u5df2\u9001\u8fbe");
                                        }
                                    }
                                    // In this branch, delivered_qucan_date is consulted only when
                                    // tc_order status is "12", unlike the other two branches.
                                    if (data.tc_order.status.equals("12")) {
                                        statusText.setText("\u9a91\u624b\u5df2\u4ea4\u4ed8");
                                        if (!TextUtils.isEmpty(data.tc_order.delivered_qucan_date)) {
                                            statusText.setText("\u4e0a\u697c\u5458\u5df2\u63a5\u5355");
                                        }
                                    }
                                }
                            }
                        } else if (data.qucan != null) {
                            // The qucan path applies only to confirmed orders with no assigned
                            // courier. qucan_status "0" means the order is simply confirmed.
                            if (data.qucan.qucan_status.equals("0")) {
                                statusText.setText("\u5df2\u786e\u8ba4");
                                courierInfoLayout.setVisibility(View.GONE);
                            } else {
                                // With no qucan name or phone and no check card id other than "0",
                                // there is no one to show, so the info block stays hidden. The
                                // name and phone otherwise fall back to the check-card fields on
                                // tc_order.
                                if (TextUtils.isEmpty(data.qucan.qucan_name) && TextUtils.isEmpty(data.qucan.qucan_phone)
                                        && (data.tc_order == null || TextUtils.isEmpty(data.tc_order.check_card_id)
                                        || data.tc_order.check_card_id.equals("0"))) {
                                    courierInfoLayout.setVisibility(View.GONE);
                                } else {
                                    courierInfoLayout.setVisibility(View.VISIBLE);
                                }
                                courierAvatarLayout.setVisibility(View.GONE);
                                courierPhoneRow.setVisibility(View.GONE);
                                if (data.qucan.qucan_status.equals("1")) {
                                    statusText.setText("\u53d6\u9910\u5458\u5df2\u53d6\u9910");
                                } else if (data.qucan.qucan_status.equals("2")) {
                                    statusText.setText("\u53d6\u9910\u5458\u53d6\u9910\u5b8c\u6210");
                                } else if (data.qucan.qucan_status.equals("3")) {
                                    statusText.setText("\u53d6\u9910\u5458\u5df2\u63a5\u5355");
                                } else if (data.qucan.qucan_status.equals("4")) {
                                    statusText.setText("\u53d6\u9910\u5458\u5df2\u4ea4\u4ed8");
                                }
                                qucanInfoLayout.setVisibility(View.VISIBLE);
                                qucanName.setText(TextUtils.isEmpty(data.qucan.qucan_name)
                                        ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_name)
                                        ? data.tc_order.check_card_name : "")
                                        : data.qucan.qucan_name);
                                courierNameValue.setText(TextUtils.isEmpty(data.qucan.qucan_name)
                                        ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_name)
                                        ? data.tc_order.check_card_name : "")
                                        : data.qucan.qucan_name);
                                qucanPhone.setText(TextUtils.isEmpty(data.qucan.qucan_phone)
                                        ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)
                                        ? data.tc_order.check_card_phone : "")
                                        : data.qucan.qucan_phone);
                                courierPhoneValue.setText(TextUtils.isEmpty(data.qucan.qucan_phone)
                                        ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)
                                        ? data.tc_order.check_card_phone : "")
                                        : data.qucan.qucan_phone);
                                courierCallIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(data.qucan.qucan_phone)) {
                                            showCallPhoneDialog(data.qucan.qucan_phone);
                                        } else if (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)) {
                                            showCallPhoneDialog(data.tc_order.check_card_phone);
                                        }
                                    }
                                });
                                qucanCallIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(data.qucan.qucan_phone)) {
                                            showCallPhoneDialog(data.qucan.qucan_phone);
                                        } else if (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)) {
                                            showCallPhoneDialog(data.tc_order.check_card_phone);
                                        }
                                    }
                                });
                            }
                            contactContainer.removeAllViews();
                            if (data.yuncan_operator != null && data.yuncan_operator.size() > 0) {
                                // The last entry in yuncan_operator decides the status.
                                // yuncan_status "0" gives one status text and any other value
                                // gives the other.
                                if (data.yuncan_operator.get(data.yuncan_operator.size() - 1).yuncan_status.equals("0")) {
                                    statusText.setText("\u8fd0\u9910\u5458\u5df2\u53d6\u9910");
                                } else {
                                    statusText.setText("\u8fd0\u9910\u5458\u5df2\u4ea4\u4ed8");
                                }
                            }
                        } else {
                            statusText.setText("\u5df2\u786e\u8ba4");
                            courierInfoLayout.setVisibility(View.GONE);
                        }
                    } else if (data.order_status.equals("\u9000\u6b3e\u4e2d")) {
                        statusText.setText("\u9000\u6b3e\u4e2d");
                    } else if (data.order_status.equals("\u4ea4\u6613\u6210\u529f")) {
                        statusText.setText("\u5df2\u5b8c\u6210");
                    } else if (data.order_status.equals("\u4ea4\u6613\u5931\u8d25")) {
                        statusText.setText("\u5df2\u53d6\u6d88");
                    }
                    // These are reset here because the contact rows below replace the per-role
                    // layouts populated earlier.
                    deliverymanPhoneLayout.setVisibility(View.GONE);
                    qucanInfoLayout.setVisibility(View.GONE);
                    contactContainer.removeAllViews();
                    // 运餐员
                    if (data.yuncan_operator != null && data.yuncan_operator.size() > 0) {
                        // Walking backwards lists the newest operator first.
                        for (int i = data.yuncan_operator.size() - 1; i >= 0; i--) {
                            GetTakeOutOrderDetailsResponse.YuncanOp ycOp = data.yuncan_operator.get(i);
                            View item = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_contact_info);
                            TextView tvName = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name);
                            TextView tvNameValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name_value);
                            TextView tvPhone = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_name);
                            TextView tvPhoneValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_value);
                            ImageView call = (ImageView) item.findViewById(com.velnora.lewaimai.shop.R.id.iv_phone);
                            tvName.setText("\u8fd0\u9910\u5458\u59d3\u540d\uff1a");
                            tvNameValue.setText(ycOp.account_name);
                            tvPhone.setText("\u8fd0\u9910\u5458\u7535\u8bdd\uff1a");
                            tvPhoneValue.setText(ycOp.account_phone);
                            call.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCallPhoneDialog(ycOp.account_phone);
                                }
                            });
                            contactContainer.addView(item);
                        }
                    }
                    // 取餐员
                    if (data.qucan_operator != null) {
                        // Walking backwards with ids keeps only the newest entry for each operator
                        // id, so repeated ids appear once.
                        ArrayList<String> ids = new ArrayList<>();
                        if (data.qucan_operator.size() > 0) {
                            for (int i = data.qucan_operator.size() - 1; i >= 0; i--) {
                                if (!ids.contains(data.qucan_operator.get(i).id)) {
                                    ids.add(data.qucan_operator.get(i).id);
                                    GetTakeOutOrderDetailsResponse.QucanOp qcOp = data.qucan_operator.get(i);
                                    View item = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_contact_info);
                                    TextView tvName = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name);
                                    TextView tvNameValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name_value);
                                    TextView tvPhone = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_name);
                                    TextView tvPhoneValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_value);
                                    ImageView call = (ImageView) item.findViewById(com.velnora.lewaimai.shop.R.id.iv_phone);
                                    tvName.setText("\u53d6\u9910\u5458\u59d3\u540d\uff1a");
                                    tvNameValue.setText(qcOp.name);
                                    tvPhone.setText("\u53d6\u9910\u5458\u7535\u8bdd\uff1a");
                                    tvPhoneValue.setText(qcOp.phone);
                                    call.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showCallPhoneDialog(qcOp.phone);
                                        }
                                    });
                                    contactContainer.addView(item);
                                }
                            }
                        } else if (!TextUtils.isEmpty(data.qucan.qucan_name)
                                || !TextUtils.isEmpty(data.qucan.qucan_phone)
                                || data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_id)
                                && !data.tc_order.check_card_id.equals("0")) {
                            String name = TextUtils.isEmpty(data.qucan.qucan_name)
                                    ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_name)
                                    ? data.tc_order.check_card_name : "")
                                    : data.qucan.qucan_name;
                            String checkCardPhone;
                            if (TextUtils.isEmpty(data.qucan.qucan_phone)) {
                                if (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)) {
                                    checkCardPhone = data.tc_order.check_card_phone;
                                } else {
                                    checkCardPhone = "";
                                }
                            } else {
                                checkCardPhone = data.qucan.qucan_phone;
                            }
                            View item = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_contact_info);
                            TextView tvName = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name);
                            TextView tvNameValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name_value);
                            TextView tvPhone = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_name);
                            TextView tvPhoneValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_value);
                            ImageView call = (ImageView) item.findViewById(com.velnora.lewaimai.shop.R.id.iv_phone);
                            tvName.setText("\u53d6\u9910\u5458\u59d3\u540d\uff1a");
                            tvNameValue.setText(name);
                            tvPhone.setText("\u53d6\u9910\u5458\u7535\u8bdd\uff1a");
                            tvPhoneValue.setText(checkCardPhone);
                            final String phone = checkCardPhone;
                            call.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(phone)) {
                                        showCallPhoneDialog(phone);
                                    }
                                }
                            });
                            contactContainer.addView(item);
                        }
                    } else if (!TextUtils.isEmpty(data.qucan.qucan_name)
                            || !TextUtils.isEmpty(data.qucan.qucan_phone)
                            || data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_id)
                            && !data.tc_order.check_card_id.equals("0")) {
                        String name = TextUtils.isEmpty(data.qucan.qucan_name)
                                ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_name)
                                ? data.tc_order.check_card_name : "")
                                : data.qucan.qucan_name;
                        String checkCardPhone;
                        if (TextUtils.isEmpty(data.qucan.qucan_phone)) {
                            if (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)) {
                                checkCardPhone = data.tc_order.check_card_phone;
                            } else {
                                checkCardPhone = "";
                            }
                        } else {
                            checkCardPhone = data.qucan.qucan_phone;
                        }
                        View item = UIUtils.inflate(com.velnora.lewaimai.shop.R.layout.item_contact_info);
                        TextView tvName = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name);
                        TextView tvNameValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_name_value);
                        TextView tvPhone = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_name);
                        TextView tvPhoneValue = (TextView) item.findViewById(com.velnora.lewaimai.shop.R.id.tv_phone_value);
                        ImageView call = (ImageView) item.findViewById(com.velnora.lewaimai.shop.R.id.iv_phone);
                        tvName.setText("\u53d6\u9910\u5458\u59d3\u540d\uff1a");
                        tvNameValue.setText(name);
                        tvPhone.setText("\u53d6\u9910\u5458\u7535\u8bdd\uff1a");
                        tvPhoneValue.setText(checkCardPhone);
                        final String phone = checkCardPhone;
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(phone)) {
                                    showCallPhoneDialog(phone);
                                }
                            }
                        });
                        contactContainer.addView(item);
                    }
                    // 平台专送时管理员不能操作配送
                    if ("1".equals(data.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        assignCourierButton.setVisibility(View.GONE);
                        finishOrderButton.setVisibility(View.GONE);
                    }
                    upstairsInfoLayout.setVisibility(View.GONE);
                    checkCardInfoLayout.setVisibility(View.GONE);
                    // 上楼员
                    boolean hasUpstairs;
                    if (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.delivered_qucan_date)) {
                        upstairsInfoLayout.setVisibility(View.VISIBLE);
                        upstairsNameText.setText(TextUtils.isEmpty(data.tc_order.delivery_upstairs_name)
                                ? "" : data.tc_order.delivery_upstairs_name);
                        upstairsPhoneText.setText(TextUtils.isEmpty(data.tc_order.delivery_upstairs_phone)
                                ? "" : data.tc_order.delivery_upstairs_phone);
                        upstairsCallIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(data.tc_order.delivery_upstairs_phone)) {
                                    showCallPhoneDialog(data.tc_order.delivery_upstairs_phone);
                                }
                            }
                        });
                        hasUpstairs = true;
                    } else {
                        hasUpstairs = false;
                    }
                    checkCardInfoLayout.setVisibility(View.GONE);
                    // 验货员
                    boolean hasCheckCard;
                    // Note that both layouts are set to GONE again right after this. Only the
                    // boolean results and the bound listeners survive.
                    if (TextUtils.isEmpty(data.qucan.qucan_name) && TextUtils.isEmpty(data.qucan.qucan_phone)
                            && (data.tc_order == null || TextUtils.isEmpty(data.tc_order.check_card_id)
                            || data.tc_order.check_card_id.equals("0"))) {
                        hasCheckCard = false;
                    } else {
                        checkCardInfoLayout.setVisibility(View.VISIBLE);
                        checkCardNameText.setText(TextUtils.isEmpty(data.qucan.qucan_name)
                                ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_name)
                                ? data.tc_order.check_card_name : "")
                                : data.qucan.qucan_name);
                        checkCardPhoneText.setText(TextUtils.isEmpty(data.qucan.qucan_phone)
                                ? (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)
                                ? data.tc_order.check_card_phone : "")
                                : data.qucan.qucan_phone);
                        checkCardCallIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(data.qucan.qucan_phone)) {
                                    showCallPhoneDialog(data.qucan.qucan_phone);
                                } else if (data.tc_order != null && !TextUtils.isEmpty(data.tc_order.check_card_phone)) {
                                    showCallPhoneDialog(data.tc_order.check_card_phone);
                                }
                            }
                        });
                        hasCheckCard = true;
                    }
                    courierInfoLayout.setVisibility(View.GONE);
                    checkCardInfoLayout.setVisibility(View.GONE);
                    // 快递员
                    boolean hasCourier;
                    if (TextUtils.isEmpty(data.courier_name) && TextUtils.isEmpty(data.courier_phone)) {
                        if (TextUtils.isEmpty(data.is_robot) || !data.is_robot.equals("1")) {
                            hasCourier = false;
                        } else {
                            courierInfoLayout.setVisibility(View.VISIBLE);
                            if (data.robot_status.equals("2")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u63a5\u5355");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u5546\u5bb6\u63a5\u5355");
                            } else if (data.robot_status.equals("3")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u5546\u5bb6\u51c6\u5907\u597d\u51fa\u9910");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u5546\u5bb6\u51c6\u5907\u597d\u51fa\u9910");
                            } else if (data.robot_status.equals("4")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u63a5\u5355");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u673a\u5668\u4eba\u63a5\u5355");
                            } else if (data.robot_status.equals("5")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5230\u8fbe\u53d6\u9910\u70b9");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u673a\u5668\u4eba\u5230\u8fbe\u53d6\u9910\u70b9");
                            } else if (data.robot_status.equals("6")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u5b8c\u6210\u53d6\u9910");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u673a\u5668\u4eba\u5b8c\u6210\u53d6\u9910");
                            } else if (data.robot_status.equals("7")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u673a\u5668\u4eba\u6d3e\u9001\u4e2d");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u673a\u5668\u4eba\u6d3e\u9001\u4e2d");
                            } else if (data.robot_status.equals("8")) {
                                robotStatusText.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a\u914d\u9001\u5b8c\u6210");
                                deliverymanNameDes.setText("\u673a\u5668\u4eba\u5e73\u53f0\u9001\u9910\u72b6\u6001\uff1a");
                                courierNameValue.setText("\u914d\u9001\u5b8c\u6210");
                            }
                            hasCourier = true;
                        }
                    } else {
                        courierInfoLayout.setVisibility(View.VISIBLE);
                        courierNameValue.setText(data.courier_name);
                        courierPhoneValue.setText(data.courier_phone);
                        courierCallIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (data.from_type.equals("\u7f8e\u56e2")) {
                                    try {
                                        // This is the same 48-hour rule (172800000 ms) as the
                                        // earlier courier buttons. This is the listener left on
                                        // courierCallIcon unless a branch below re-binds it.
                                        if (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                                .parse(data.order_date).getTime() > 172800000L) {
                                            showCallPhoneDialog(data.courier_phone);
                                        }
                                    } catch (Exception e) {
                                        UIUtils.showToastSafe("\u540e\u53f0\u8fd4\u56de\u65f6\u95f4\u683c\u5f0f\u6709\u8bef");
                                    }
                                } else {
                                    showCallPhoneDialog(data.courier_phone);
                                }
                            }
                        });
                        hasCourier = true;
                    }
                    // Only the divider of the first present role, in the order check card,
                    // courier, upstairs, is hidden.
                    if (hasCheckCard) {
                        checkCardDivider.setVisibility(View.GONE);
                    } else if (hasCourier) {
                        courierDivider.setVisibility(View.GONE);
                    } else if (hasUpstairs) {
                        upstairsDivider.setVisibility(View.GONE);
                    }
                    upstairsIcon.setVisibility(View.GONE);
                    // The upstairs icon is shown when is_upstairs is "0". spread_info must be
                    // non-null on every detail response.
                    if (data.spread_info.is_upstairs.equals("0")) {
                        upstairsIcon.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case 2:
                    try {
                        if (settingDialog != null && settingDialog.isShowing()) {
                            settingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u8bbe\u7f6e\u6210\u529f\uff01");
                    // A pending order is accepted right after this setting succeeds. The screen
                    // then closes with RESULT_OK so the caller refreshes.
                    if (data.order_status.equalsIgnoreCase("\u672a\u5904\u7406")) {
                        acceptOrder();
                    } else if (data.order_status.equalsIgnoreCase("\u5df2\u786e\u8ba4")
                            && !TextUtils.isEmpty(data.courier_id)) {
                        data.courier_id.equals("0");
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 3:
                    try {
                        if (confirmDialog != null && confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u8bbe\u7f6e\u6210\u529f\uff01");
                    if (data.order_status.equalsIgnoreCase("\u672a\u5904\u7406")) {
                        acceptOrder();
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 4:
                    try {
                        if (assignCourierDialog != null && assignCourierDialog.isShowing()) {
                            assignCourierDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u8bbe\u7f6e\u6210\u529f\uff01");
                    if (data.order_status.equalsIgnoreCase("\u5df2\u786e\u8ba4")
                            && !TextUtils.isEmpty(data.courier_id)) {
                        data.courier_id.equals("0");
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 5:
                    UIUtils.showToastSafe("\u6253\u5370\u6210\u529f\uff01");
                    break;
                case 60:
                    UIUtils.showToastSafe("\u53d1\u5355\u6210\u529f\uff01");
                    // Dispatch and cancel keep the screen open and reload the detail, so the
                    // courier state comes from the server.
                    loadOrderDetail();
                    break;
                case 61:
                    UIUtils.showToastSafe("\u53d6\u6d88\u6210\u529f\uff01");
                    loadOrderDetail();
                    break;
                case 9:
                    try {
                        if (agreeRefundDialog != null && agreeRefundDialog.isShowing()) {
                            agreeRefundDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u9000\u6b3e\u6210\u529f!");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 10:
                    try {
                        if (refuseRefundDialog != null && refuseRefundDialog.isShowing()) {
                            refuseRefundDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u5df2\u62d2\u7edd\u987e\u5ba2\u9000\u6b3e\u7533\u8bf7!");
                    // After a refusal, the screen stays open and switches to the refused-refund
                    // state locally, without reloading.
                    refundActionLayout.setVisibility(View.VISIBLE);
                    refusedRefundText.setVisibility(View.VISIBLE);
                    agreeRefundButton.setVisibility(View.GONE);
                    refuseRefundButton.setVisibility(View.GONE);
                    break;
                case 11:
                    try {
                        if (agreeRefundDialog != null && agreeRefundDialog.isShowing()) {
                            agreeRefundDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u9000\u6b3e\u6210\u529f");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 12:
                    try {
                        if (detailLoadingDialog != null && detailLoadingDialog.isShowing()) {
                            detailLoadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("\u547c\u53eb\u6210\u529f\uff01");
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            dismissAllDialogs();
        }
    };
    private boolean showPrice = true;
    private ArrayList<StatusInfoBean> statusInfoList = new ArrayList<>();
}
