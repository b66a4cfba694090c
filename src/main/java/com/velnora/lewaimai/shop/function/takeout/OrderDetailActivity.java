package com.velnora.lewaimai.shop.function.takeout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierListResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.OrderDistributeResponse;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.MyViewGroup;
import java.text.DecimalFormat;
import java.util.ArrayList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.takeout.StatusInfoBean;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.CircleTransform;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import java.text.SimpleDateFormat;
import okhttp3.Call;
import org.json.JSONObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.ThirdPlat;
import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Window;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.velnora.lewaimai.shop.bean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.OrderMusicService;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import com.velnora.lewaimai.shop.util.DialogUtils;
import android.content.IntentFilter;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.bean.OrderConfirmRequest;
import com.velnora.lewaimai.shop.bean.takeout.SetOrderFailRequest;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import java.io.File;
import android.os.Bundle;
import com.velnora.lewaimai.shop.function.deliveryManager.AllDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

//订单详情界面
/**
 * 外卖订单详情
 */
public class OrderDetailActivity extends BaseActivity {


    //收到广播后刷新订单并隐藏底部操作栏
    class OrderRefreshReceiver extends BroadcastReceiver {

        /**
         * Runs each time the refresh broadcast arrives while this receiver is registered.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Requests the order details again so the page shows the order's current state.
            requestOrderRow();
            // The bottom action bar is hidden on every broadcast, whatever the refreshed order
            // contains.
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Request codes share one space across permission requests, network calls and activity
     * results, so a new code must not collide with an existing one.
     */
    private static final int CALL_PERMISSION_REQUEST = 1;
    private static final int DEFAULT_REQUEST_CODE = 2;
    private static final int REQUEST_ACCEPT_ORDER = 3;
    private static final int REQUEST_CANCEL_ORDER = 4;
    private static final int REQUEST_COMPLETE_ORDER = 5;
    private static final int REQUEST_DISTRIBUTE = 9;
    private static final int REQUEST_AGREE_REFUND = 10;
    private static final int REQUEST_REFUSE_REFUND = 11;
    /**
     * The print codes sit well above the others, so a range check on them cannot overlap the order
     * action codes.
     */
    private static final int REQUEST_PRINT = 60;
    private static final int REQUEST_PRINT_AGAIN = 61;
    private static final int REQUEST_COURIER_LIST = 12;
    private static final int REQUEST_CODE_EDIT_ORDER = 33;
    private static final int REQUEST_EDIT_ADDRESS = 34;
    private static final int REQUEST_CALL_ROBOT = 38;
    private static final int REQUEST_CANCEL_ROBOT = 39;
    private static final int REQUEST_CODE_CALL = 40;
    private static final int REQUEST_SELECT_COURIER = 9;

    private TextView orderNumberText;
    private LoadingDialog acceptLoadingDialog;
    private TextView refundReasonText;
    private SharedPreferences prefs;
    private MyViewGroup itemsViewGroup;
    private LoadingDialog cancelLoadingDialog;
    private TextView refundTimeText;
    private TextView orderStatusText;
    private DecimalFormat priceFormat;
    private TextView refundAmountText;
    private String loginKey;
    private TextView payStatusText;
    private LinearLayout extraLayout;
    private TextView refundStatusText;
    private TextView orderTimeText;
    private TextView exceptionInfoText;
    private ImageView courierAvatar;
    private TextView deliveryTimeText;
    private ImageView courierCallIcon;
    private GetTakeOutOrderDetailsResponse detailResponse;
    private TextView customerNameText;
    private TextView exceptionTimeText;
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;
    private TextView customerPhoneText;
    private Button exceptionHandleButton;
    private ArrayList<OrderDistributeResponse.OrderDistributeInfo> distributeInfos;
    private TextView addressText;
    private LinearLayout failedReasonLayout;
    LinearLayout remarkImageLayout;
    private LinearLayout restaurantNumberLayout;
    private TextView distanceText;
    private TextView failedReasonText;
    LinearLayout invoiceImageLayout;
    private LinearLayout elseInfoLayout;
    private TextView noteText;
    private ImageView deliveredImage;
    private LinearLayout deliveredImageLayout;
    private LinearLayout contactContainer;
    private TextView goodsCountText;
    private String distributeSetting;
    private TextView arriveTimeText;
    private LinearLayout applyRefundLayout;
    private TextView boxFeeText;
    private String confirmSetting;
    private TextView completeTimeText;
    private LinearLayout qucanInfoLayout;
    private TextView deliveryFeeText;
    /**
     * Starts false, the Java default.
     */
    private boolean cancelled;
    private LinearLayout completeTimeLayout;
    private TextView discountText;
    private View checkCardDivider;
    private Button acceptButton;
    private LinearLayout checkCardInfoLayout;
    private TextView couponText;
    private String phoneValue;
    private LinearLayout arrivedLayout;
    private LinearLayout billingInfoLayout;
    private TextView totalPriceText;
    private ScrollView scrollView;
    private TextView courierNameText;
    private LinearLayout courierLayout;
    private TextView payTypeText;
    private ImageView deliveryModeIcon;
    private TextView courierPhoneText;
    private LinearLayout bottomButtonLayout;
    private TextView platformFeeText;
    private LinearLayout addressLayout;
    private TextView courierStatusText;
    private Button printButton;
    private TextView expectedIncomeText;
    private LinearLayout clientPhoneLayout;
    private ImageView courierStatusImage;
    private Button cancelButton;
    private TextView serviceFeeText;
    private LinearLayout clientMenuLayout;
    private Button callRobotButton;
    private Button agreeButton;
    private TextView packageFeeText;
    private LinearLayout distributionLayout;
    private LinearLayout courierPhoneLayout;
    private Button refuseButton;
    private TextView memberDiscountText;
    private LinearLayout billingServiceFeeLayout;
    private LinearLayout courierTimeLayout;
    private Button distributeButton;
    private TextView firstOrderDiscountText;
    private LinearLayout billingElseFeeLayout;
    private TextView courierTimeText;
    private Button completeButton;
    private TextView fullReductionText;
    private LinearLayout billingActionPayLayout;
    private LinearLayout qucanLayout;
    private Button agreeRefundButton;
    private TextView tablewareText;
    private ImageView customerCallIcon;
    private TextView qucanNameText;
    private TextView shopNameText;
    private ImageView customerMessageIcon;
    private TextView qucanPhoneText;
    private TextView invoiceText;
    private ImageView billIcon;
    private TextView qucanTimeText;
    private ArrayList<GetCourierListResponse.Courier> couriers;
    private ImageView billCallIcon;
    private LinearLayout checkCardLayout;
    private String deliverId;
    private TextView checkCardNameText;
    private LinearLayout checkCardCallLayout;
    private String courierName;
    private TextView checkCardPhoneText;
    private ImageView checkCardCallIcon;
    private String courierPhone;
    private TextView checkCardAddressText;
    private ImageView checkCardAvatar;
    private String timeValue;
    private TextView checkCardShopName;
    private ImageView checkCardStatusImage;
    private String adId;
    private TextView checkCardShopAddress;
    private View courierDivider;
    private LinearLayout restaurantPhoneLayout;
    private TextView shopPhoneText;
    private View checkArriveDivider;
    private LinearLayout remarkLayout;
    private View bottomDivider;
    private LinearLayout receiverLayout;
    String orderStatus;
    private Button privacyButton;
    private LinearLayout paymentStatusLayout;
    private TextView deliveryModeText;
    private LinearLayout checkArriveLayout;
    private LinearLayout paymentLayout;
    private TextView deliveryModeLabelText;
    private LinearLayout rewardLayout;
    private Button confirmButton;
    private LinearLayout exceptionAddLayout;
    private LinearLayout courierInfoLayout;
    private TextView rewardText;
    private EditText reasonEdit;
    private LinearLayout bottomLayout;
    private TextView courierInfoText;
    private ImageView rewardIcon;
    private Dialog reasonDialog;
    private TextView expectedText;
    private RelativeLayout courierRelativeLayout;
    private ImageView baoguoImage;
    private Dialog courierDialog;
    private TextView deliveredTimeText;
    private ImageView adImage;
    private ListView courierListView;
    private TextView hidePhoneText;
    private TextView courierCallLabel;
    private ImageView closeAdImage;
    private ImageView dialogCloseImage;
    private TextView menuText;
    private LinearLayout courierNameLayout;
    private LinearLayout baoguoLayout;
    private ImageView customerPhoneIcon;
    private TextView configMemoText;
    private LinearLayout courierCallLayout;
    private LinearLayout adLayout;
    private ImageView addressIcon;
    private OrderDistributeResponse distributeResponse;
    private ImageView courierPhoneIcon;
    private ImageView noteIcon;
    private LoadingDialog confirmLoadingDialog;
    private TextView deliverymanNameText;
    private Dialog distributeDialog;
    private View addressDivider;
    private LoadingDialog distributeLoadingDialog;
    private TextView deliverymanPhoneText;
    private Dialog cancelDialog;
    private View noteDivider;
    private LoadingDialog completeLoadingDialog;
    private ImageView deliverymanCallIcon;
    private View invoiceDivider;
    private LoadingDialog agreeLoadingDialog;
    private LinearLayout deliverymanLayout;
    AlertDialog alertDialog;
    private TextView orderSourceText;
    private LoadingDialog refuseLoadingDialog;
    private LinearLayout refundInfoLayout;
    private OrderRefreshReceiver refreshReceiver;
    /**
     * Empty until a courier is picked; an empty value means no courier has been chosen yet.
     */
    public String selectedCourierId = "";
    /**
     * Kept alongside selectedCourierId; the two are expected to change together.
     */
    public String selectedCourierName = "";
    /**
     * Starts false, so code that checks it can tell whether the order details have been loaded at
     * least once.
     */
    private boolean loaded = false;
    /**
     * "-1" is used as a sentinel id that cannot match a real id, rather than null.
     */
    private String defaultId = "-1";
    /**
     * Base address that image paths are expected to be appended to.
     */
    private String imageBaseUrl = "http://img.takeout.example";
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_COURIER = 33;
    private static final int REQUEST_PART_REFUND = 40;
    private TextView upstairsNameText;
    private TextView upstairsPhoneText;
    private TextView refusedRefundText;
    private ImageView upstairsCallIcon;
    private TextView orderNumInfo;
    private TextView refundNoteText;
    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData data;
    private TextView clientName;
    private Button refundButton;
    private TextView orderDateText;
    private LinearLayout phoneLayout;
    private TextView serialNumberText;
    private TextView clientPhone;
    private LinearLayout deliveredTimeLayout;
    private LinearLayout pendingActionLayout;
    private TextView addressLabelText;
    private LinearLayout confirmedActionLayout;
    private LinearLayout deliverymanPhoneLayout;
    private LinearLayout completedLayout;
    private TextView courierNameValue;
    private LinearLayout refundActionLayout;
    private TextView courierPhoneValue;
    private TextView memoText;
    RelativeLayout billingLayout;
    private LinearLayout billingOriginalLayout;
    private LinearLayout billingRevenueLayout;
    private Button assignCourierButton;
    private LinearLayout billingExpendLayout;
    private LinearLayout courierNameRow;
    private Button finishOrderButton;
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
    private TextView shopIncomeText;
    private LinearLayout refundTimeLayout;
    RelativeLayout courierActionLayout;
    private LinearLayout refundReasonLayout;
    private Button partRefundButton;
    private LinearLayout refundStatusLayout;
    private TextView callRobotText;
    private LinearLayout shopPhoneLayout;
    private TextView courierInfoTitle;
    private LinearLayout robotStatusLayout;
    private TextView shopPhone;
    private LinearLayout selfTakeActionLayout;
    private TextView robotStatusText;
    private TextView completeDateText;
    private ImageView upstairsIcon;
    private TextView refundFailedReasonText;
    private LinearLayout courierAvatarLayout;
    private ImageView courierCallButton;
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
    private LoadingDialog agreeRefundDialog;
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
                    // Every later step reads the fields parsed here. orderStatus holds the
                    // account's role code, read in initData.
                    detailResponse = gson.fromJson(jsonObj.toString(), GetTakeOutOrderDetailsResponse.class);
                    orderDetail = data = detailResponse.data;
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
                                String refundStatus = data.refund_status;
                                refundStatusLayout.setVisibility(View.VISIBLE);
                                if (refundStatus.equals("1")) {
                                    refundStatusText.setText("\u987e\u5ba2\u63d0\u4ea4\u7533\u8bf7\u9000\u6b3e");
                                } else if (refundStatus.equals("2")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5df2\u6210\u529f");
                                } else if (refundStatus.equals("3")) {
                                    refundStatusText.setText("\u9910\u5385\u62d2\u7edd\u9000\u6b3e");
                                } else if (refundStatus.equals("4")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5931\u8d25");
                                } else if (refundStatus.equals("5")) {
                                    refundStatusText.setText("\u9000\u6b3e\u4ef2\u88c1\u4e2d\uff0c\u5e73\u53f0\u5ba2\u670d\u5904\u7406");
                                } else if (refundStatus.equals("10")) {
                                    refundStatusText.setText("\u9000\u6b3e\u5904\u7406\u4e2d");
                                } else if (refundStatus.equals("11")) {
                                    refundStatusText.setText("\u9000\u6b3e\u6210\u529f");
                                } else if (refundStatus.equals("12")) {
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
                    showOrderDetail();
                    // 收入明细
                    if ((!"1".equals(orderStatus) && !"9".equals(orderStatus) && !"2".equals(orderStatus)
                            || !"1".equals(data.is_expected_income))
                            && (orderStatus.equals("1") || orderStatus.equals("9") || orderStatus.equals("2"))) {
                        billingInfoLayout.setVisibility(View.GONE);
                    } else {
                        billingInfoLayout.setVisibility(View.VISIBLE);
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
                            // example, 1.2 + 0.3 is formatted as 1.50. priceFormat must be set
                            // before a response arrives.
                            extraServiceFeeText.setText(priceFormat.format(Double.parseDouble(data.platform_fujia_service)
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
                    if (data.qucan == null || TextUtils.isEmpty(data.qucan.qucan_name) && TextUtils.isEmpty(data.qucan.qucan_phone)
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
                    // The screen closes with RESULT_OK after this setting succeeds so the caller
                    // refreshes.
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
                    requestOrderRow();
                    break;
                case 61:
                    UIUtils.showToastSafe("\u53d6\u6d88\u6210\u529f\uff01");
                    requestOrderRow();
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
                        if (cancelRefundDialog != null && cancelRefundDialog.isShowing()) {
                            cancelRefundDialog.dismiss();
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

    private LinearLayout layoutS2;
    private ImageView iconImageR3;
    private TextView plat;
    private TextView itemTextS;
    private Button buttonQ2;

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

    private TextView billingActionPayText;
    private TextView billingAnticipatedText;
    private TextView billingElseFeeText;
    private TextView  deliveryNameView;
    private TextView goodNameView;
    private TextView goodNumView;
    private TextView goodPriceView;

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
                    // The comparison runs on every item's pocket_id; an item with none matches no
                    // header.
                    if ((i + 1 + "").equals(orderDetail.order_item.get(j).pocket_id)) {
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
                        String firstImage = "";
                        if (!TextUtils.isEmpty(orderItem.img)) {
                            if (orderItem.img.contains(";")) {
                                firstImage = orderItem.img.split(";")[0];
                            } else if (orderItem.img.contains(",")) {
                                firstImage = orderItem.img.split(",")[0];
                            } else {
                                firstImage = orderItem.img;
                            }
                        }
                        // The value is copied into a separate effectively-final local so the click
                        // listeners below can capture it.
                        String img = firstImage;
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

                String firstImage = "";
                if (!TextUtils.isEmpty(orderItem.img)) {
                    if (orderItem.img.contains(";")) {
                        firstImage = orderItem.img.split(";")[0];
                    } else if (orderItem.img.contains(",")) {
                        firstImage = orderItem.img.split(",")[0];
                    } else {
                        firstImage = orderItem.img;
                    }
                }
                String img = firstImage;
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

    private LinearLayout orderListAction;
    private LoadingDialog cancelRefundDialog;

    private LoadingDialog loadingDialogB;
    private LinearLayout billingInformation;
    private RelativeLayout orderDetailCancel;
    private LinearLayout billingActionPay;
    private static final int requestCode = 2;
    private LinearLayout orderDetailBody;
    private TextView billingOriginal;
    private TextView billingRevenue;
    private LinearLayout orderDetailInformation;
    private ImageView bilingElseFeeImage;
    private ImageView bilIcon;

    /**
     * Dismisses the permission tip only when it exists and is showing, so it is harmless to call at any time.
     */
    private void dismissDialogA() {
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }
    }

    /*****
     * 关闭所有正在显示的加载对话框
     *****/
    private void dismissAllDialogs() {
        if (detailLoadingDialog != null && detailLoadingDialog.isShowing()) {
            detailLoadingDialog.dismiss();
        }
        if (confirmLoadingDialog != null && confirmLoadingDialog.isShowing()) {
            confirmLoadingDialog.dismiss();
        }
        if (cancelLoadingDialog != null && cancelLoadingDialog.isShowing()) {
            cancelLoadingDialog.dismiss();
        }
        if (acceptLoadingDialog != null && acceptLoadingDialog.isShowing()) {
            acceptLoadingDialog.dismiss();
        }
        if (agreeLoadingDialog != null && agreeLoadingDialog.isShowing()) {
            agreeLoadingDialog.dismiss();
        }
        if (cancelRefundDialog != null && cancelRefundDialog.isShowing()) {
            cancelRefundDialog.dismiss();
        }
        if (loadingDialogB != null && loadingDialogB.isShowing()) {
            loadingDialogB.dismiss();
        }
    }

    /***
     * 获取订单详情
     */
    private void requestOrderRow() {
        // orderId starts as "" rather than null, so this guard only skips the request once
        // something has set it to null.
        if (orderId != null) {
            if (detailLoadingDialog == null) {
                detailLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
            }
            // Showing only when not already visible keeps repeated refreshes from stacking a
            // second show on the same dialog.
            if (!detailLoadingDialog.isShowing()) {
                detailLoadingDialog.show();
            }
            HashMap<String, String> map = NormalIDOrderNoRequest.NormalIDOrderNoRequest(loginKey, password, HttpUrl.getOrderRowUrl, orderId, takeOrderNo);
            // The trailing 1 is the tag the shared callback receives for this response; print uses
            // 5, third-party send 60 and cancel 61, so each tag must stay unique.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getOrderRowUrl, callback, 1, this);
        }
    }

    /***
     * 发送后台打印命令
     */
    private void showPrintConfirmDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // setContentView is called after show() because the window's content is only replaced once
        // the dialog has been shown; calling it earlier is overwritten by the default AlertDialog
        // layout.
        window.setContentView(R.layout.dialog_delete_goods);

        TextView delete_message = (TextView) window.findViewById(R.id.tv_content);
        Button bt_quit = (Button) window.findViewById(R.id.bt_confirm);
        // The button ids are swapped relative to the variable names: bt_confirm sends the print
        // request and bt_cancel only closes.
        Button bt_continue = (Button) window.findViewById(R.id.bt_cancel);
        delete_message.setText("确定要后台打印机也打印吗");
        bt_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or sending the print request is swallowed, and the
                // dialog then stays open because cancel is skipped.
                try {
                    HashMap<String, String> map = NormalIDSRequest.NormalIDSRequest(loginKey, password, HttpUrl.printOrderUrl, orderId);
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.printOrderUrl, callback, 5, OrderDetailActivity.this);
                    // The dialog closes only after the request is queued, so a failure leaves it
                    // on screen.
                    dialog.cancel();
                } catch (Exception e) {
                }
            }
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * 拨打电话弹出
     *
     * @param phoneNumber 电话号码
     */
    private void showCallPhoneDialog(final String phoneNumber) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);

        Button dialog_cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button dialog_confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tv_call_phone = (TextView) window.findViewById(R.id.tv_call_user_phone);

        tv_call_phone.setText(phoneNumber);

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call goes through only when CALL_PHONE is already granted; otherwise the tip
                // is shown, permission is requested with code 9, and the dialog stays open so the
                // user can tap again after granting.
                boolean permission = ContextCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED;
                if (permission) {
                    showPhonePermissionTip();
                    ActivityCompat.requestPermissions(OrderDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 9);
                } else {
                    dialog.cancel();
                    // The number is appended to "tel:" unencoded, so any characters in phoneNumber
                    // reach the dialer as given.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }
            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    //启动音乐服务UI播放接单请求
    private void startMusicAndSendTakeoutSure() {
        // Orders whose status is "0", "3" or "8" never trigger the sound or the takeout-sure
        // broadcast; every other status, including null, does.
        if (!"0".equals(orderStatus) && !"3".equals(orderStatus) && !"8".equals(orderStatus)) {
            // The service is started only when not already running; the broadcast is sent in both
            // branches, so a running service still gets the play request.
            if (!ActivityUtils.isServiceRunning(getApplicationContext(), "com.velnora.lewaimai.shop.service.OrderMusicService")) {
                Intent intent = new Intent(this, OrderMusicService.class);
                intent.setAction("START_SERVICE");
                startService(intent);
                //发送音乐播放广播
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent("com.velnora.lewaimai.shop.action.TAKEOUT_SURE"));
            } else {
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent("com.velnora.lewaimai.shop.action.TAKEOUT_SURE"));
            }
        }
    }


    /***
     * 用BigDecimal精确相乘两个double
     */
    public static double multiplyDoubles(double num1, double num2) {
        // Double.toString gives the shortest decimal that round-trips, so 0.1 becomes "0.1" rather
        // than the long binary expansion new BigDecimal(0.1) would keep; e.g. 0.1 * 3 yields 0.3
        // here instead of 0.30000000000000004.
        BigDecimal bigNum1 = new BigDecimal(Double.toString(num1));
        BigDecimal bigNum2 = new BigDecimal(Double.toString(num2));
        // The exact product is rounded once, back to the nearest double, so the result can still
        // carry binary error for values with no exact double form.
        return bigNum1.multiply(bigNum2).doubleValue();
    }

    /**
     * 第三方发单
     */
    private void sendThirdPartyOrder(String order_id) {
        String loginkey = loginKey;
        String userId = password;
        String apiName = HttpUrl.ThirdFadan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(loginkey, userId, apiName, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, apiName, callback, 60, this);
    }

    private void cancelThirdPartyOrder(String order_id) {
        String loginkey = loginKey;
        String userId = password;
        String apiName = HttpUrl.ThirdCancelFadan;
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(loginkey, userId, apiName, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, apiName, callback, 61, this);
    }

    /**
     * type is passed straight to cancelThirdPartyOrder as the order id of the cancel request.
     */
    private void showCancelDeliveryDialog(final String type) {
        View view = View.inflate(this, R.layout.dialog_normal, null);
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        // The title divider is looked up by its framework name; when the style or platform has
        // none, getIdentifier yields 0, the lookup returns null and the step is skipped.
        int titleDividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = dialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT); // 透明
        }
        TextView tv_tips1 = view.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = view.findViewById(R.id.tv_tips2);
        TextView tv_quit = view.findViewById(R.id.tv_quit);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_tips1.setVisibility(View.GONE);
        tv_tips2.setText("确定要取消配送吗？");
        tv_quit.setText("取消");
        tv_confirm.setText("确定");
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is dismissed before the cancel request is sent, so the request does
                // not depend on the dialog still showing.
                cancelThirdPartyOrder(type);
            }
        });
        dialog.show();
    }

    /**
     * Requires orderDetail and its income_data to be loaded; called before the detail response
     * arrives, the field reads throw.
     */
    private void showExpendDetailDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_bi_title);
        title.setText("商家活动支出详情");
        LinearLayout clientMenu = (LinearLayout) view.findViewById(R.id.ll_dialog_bi_client_menu);
        // An item row is added only for a non-empty value that is not exactly the string "0.00";
        // "0" or "0.0" would still produce a row.
        if (!StringUtils.isEmpty(orderDetail.income_data.firstcut_value) && !"0.00".equals(orderDetail.income_data.firstcut_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("首单减");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.firstcut_value);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.xinke_value) && !"0.00".equals(orderDetail.income_data.xinke_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("新客立减");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.xinke_value);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.promotion_fee) && !"0.00".equals(orderDetail.income_data.promotion_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("满减");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.promotion_fee);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.coupon_value) && !"0.00".equals(orderDetail.income_data.coupon_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("优惠券");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.coupon_value);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.shop_manjian_value) && !"0.00".equals(orderDetail.income_data.shop_manjian_value)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("商家配送费减免");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.shop_manjian_value);
            clientMenu.addView(itemView);
        }
        // When no expense item qualifies, the item list is hidden and only the total remains.
        if (clientMenu.getChildCount() == 0) {
            clientMenu.setVisibility(View.GONE);
        } else {
            clientMenu.setVisibility(View.VISIBLE);
        }
        TextView totalAmount = (TextView) view.findViewById(R.id.tv_dialog_bi_total_amount);
        // The total comes from the server's shop_expend_value and is not summed from the rows
        // above, so it may differ from their sum.
        totalAmount.setText(orderDetail.shop_expend_value);
        Window window = dialog.getWindow();
        if (window != null) {
            // The inflated view replaces the whole window content after show(); with no window the
            // dialog stays empty.
            window.setContentView(view);
        }
    }

    /**
     * 商家收入项明细弹框
     *
     */
    private void showRevenueDetailDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_bi_title);
        title.setText("商家收入项详情");
        LinearLayout clientMenu = (LinearLayout) view.findViewById(R.id.ll_dialog_bi_client_menu);
        if (!StringUtils.isEmpty(orderDetail.income_data.dabao_money) && !"0.00".equals(orderDetail.income_data.dabao_money)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("餐盒费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.dabao_money);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.delivery_fee) && !"0.00".equals(orderDetail.income_data.delivery_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("配送费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.delivery_fee);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.addservice_fee) && !"0.00".equals(orderDetail.income_data.addservice_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("增值服务费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.addservice_fee);
            clientMenu.addView(itemView);
        }
        if (!StringUtils.isEmpty(orderDetail.income_data.order_field_fee) && !"0.00".equals(orderDetail.income_data.order_field_fee)) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView itemName = (TextView) itemView.findViewById(R.id.tv_item_name);
            itemName.setText("预设选项费");
            TextView itemAmount = (TextView) itemView.findViewById(R.id.tv_item_amount);
            itemAmount.setText(orderDetail.income_data.order_field_fee);
            clientMenu.addView(itemView);
        }
        if (clientMenu.getChildCount() == 0) {
            clientMenu.setVisibility(View.GONE);
        } else {
            clientMenu.setVisibility(View.VISIBLE);
        }
        TextView totalAmount = (TextView) view.findViewById(R.id.tv_dialog_bi_total_amount);
        // The total shows shop_revenue_value as sent by the server, not a sum of the listed items.
        totalAmount.setText(orderDetail.shop_revenue_value);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }


    /**
     * 平台服务费明细弹框，status为"0"时只显示商品原价的计算规则
     *
     * @param status
     */
    private void showServiceFeeDialog(String status) {
        // The dialog is kept in a field so the button can dismiss it; opening this twice replaces
        // the reference and leaves the first dialog unreachable from here.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_service_fee, null);
        TextView dialog_bi_fee_predict = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_predict);
        TextView dialog_bi_fee_rules = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_rules);
        TextView dialog_bi_fee_total = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_total);
        String platform_commission_pre = orderDetail.platform_commission_pre;
        String foodprice_pt = orderDetail.foodprice_pt;
        String min_service_fee = orderDetail.min_service_fee;
        dialog_bi_fee_predict.setText("菜品分成（预估）：" + platform_commission_pre + "元");
        String msgText = "";
        // Status "0" shows only the plain rule, original price times foodprice_pt percent, and
        // hides the total line.
        if ("0".equals(status)) {
            msgText = "计算规则：商品原价 * " + foodprice_pt + "%";
            dialog_bi_fee_total.setVisibility(View.GONE);
        } else if ("2".equals(orderDetail.delivery_mode) || "1".equals(orderDetail.is_selftake) || "2".equals(orderDetail.is_selftake)) {
            msgText = "计算规则：（商品原价-商家活动支出）* \n" + foodprice_pt + "%";
            dialog_bi_fee_total.setText("总计：" + orderDetail.platform_commission + "元");
            dialog_bi_fee_total.setVisibility(View.VISIBLE);
        } else {
            msgText = "计算规则：（商品原价-商家活动支出）* \n" + foodprice_pt + "%，最低金额" + min_service_fee + "元";
            dialog_bi_fee_total.setText("总计：" + orderDetail.platform_commission + "元");
            dialog_bi_fee_total.setVisibility(View.VISIBLE);
        }
        dialog_bi_fee_rules.setText(msgText);
        TextView dialog_bi_fee_know = (TextView) view.findViewById(R.id.tv_dialog_bi_fee_know);
        dialog_bi_fee_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Clearing the field after dismiss marks that no service-fee dialog is open.
                alertDialog = null;
            }
        });
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }
    private LinearLayout contentLayout;
    private TextView titleText;
    private TextView tipsText;
    RelativeLayout headerLayout;
    String statusValue;

    /**
     * Error dialog for a delivery cancel that failed on account balance. Both buttons only close
     * it; position is not read.
     */
    private void showCancelFailedDialog(final int position) {
        View failedView = View.inflate(
                OrderDetailActivity.this, R.layout.dialog_normal, null);
        final Dialog failedDialog = new Dialog(OrderDetailActivity.this,
                R.style.CenterDialogTheme2);

        // Looks up the platform title divider by name; when the theme has none this is null and
        // the step is skipped, so only a found divider is made transparent.
        View failedDivider = failedDialog.findViewById(failedDialog.getContext()
                .getResources()
                .getIdentifier("android:id/titleDivider", null, null));

        if (failedDivider != null) {
            failedDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) failedView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE); // 将第1个提示隐藏
        ((TextView) failedView.findViewById(R.id.tv_tips2)).setText("您的发单账户余额不足，\n    配送订单取消失败");
        ((TextView) failedView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) failedView.findViewById(R.id.tv_confirm)).setText("确定");
        failedDialog.setContentView(failedView);
        // Touching outside does not close any of these dialogs; only the two buttons do.
        failedDialog.setCanceledOnTouchOutside(false);
        failedView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss only while still showing, so a second tap on a closing dialog does
                // nothing.
                if (failedDialog.isShowing()) {
                    failedDialog.dismiss();
                }
            }
        });
        failedView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failedDialog.isShowing()) {
                    failedDialog.dismiss();
                }
            }
        });
        failedDialog.show();
    }

    /**
     * Asks to confirm cancelling the third-party delivery for orderId; only the confirm button
     * goes on to cancel it.
     */
    private void showCancelConfirmDialog(final String orderId) {
        View tipsView = View.inflate(
                OrderDetailActivity.this, R.layout.dialog_normal, null);
        final Dialog tipdialog = new Dialog(OrderDetailActivity.this,
                R.style.CenterDialogTheme2);


        View tipsDivider = tipdialog.findViewById(tipdialog.getContext()
                .getResources()
                .getIdentifier("android:id/titleDivider", null, null));

        if (tipsDivider != null) {
            tipsDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipsView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE); // 将第1个提示隐藏
        ((TextView) tipsView.findViewById(R.id.tv_tips2)).setText("确定要取消发单么？");
        ((TextView) tipsView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) tipsView.findViewById(R.id.tv_confirm)).setText("确定");
        tipdialog.setContentView(tipsView);
        tipdialog.setCanceledOnTouchOutside(false);
        tipsView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
            }
        });
        tipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the cancel request starts, so a second tap cannot
                // issue a second request from this dialog.
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
                cancelThirdPartyOrder(orderId);
            }
        });
        tipdialog.show();
    }

    /**
     * Told to the user when the order is already out for delivery: the delivery must be cancelled
     * first. Both buttons only close the dialog.
     */
    private void showCannotCancelDialog() {
        View tipsView = View.inflate(
                OrderDetailActivity.this, R.layout.dialog_normal, null);
        final Dialog tipdialog = new Dialog(OrderDetailActivity.this,
                R.style.CenterDialogTheme2);

        View tipsDivider = tipdialog.findViewById(tipdialog.getContext()
                .getResources()
                .getIdentifier("android:id/titleDivider", null, null));

        if (tipsDivider != null) {
            tipsDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipsView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE); // 将第1个提示隐藏
        ((TextView) tipsView.findViewById(R.id.tv_tips2)).setText("当前订单正在配送中不能取消，如需要\n    继续取消，请先取消配送");
        ((TextView) tipsView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) tipsView.findViewById(R.id.tv_confirm)).setText("确定");
        tipdialog.setContentView(tipsView);
        tipdialog.setCanceledOnTouchOutside(false);
        tipsView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
            }
        });
        tipsView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipdialog.isShowing()) {
                    tipdialog.dismiss();
                }
            }
        });
        tipdialog.show();
    }

    /**
     * Shows the platform extra service fee and the merchant-paid payment fee for orderDetail, with
     * their sum; orderDetail must already be loaded.
     */
    private void showBillingInfoDialog() {
        // The dialog is shown before its content is set because an AlertDialog's window content
        // only takes effect once the dialog has been created by show(); setting the view
        // afterwards replaces the default alert layout.
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        ((TextView) view.findViewById(R.id.tv_dialog_bi_title)).setText("平台附加服务费");
        LinearLayout menuLayout = (LinearLayout) view.findViewById(R.id.ll_dialog_bi_client_menu);
        // The fee row depends on fujia_service_type: "0" is a fixed charge, "1" is charged by
        // distance and also shows the distance in km. Any other value adds no fee row, though the
        // fee still counts in the total below. A null type throws here, so the string literal is
        // not the receiver.
        if (orderDetail.fujia_service_type.equals("0")) {
            View content = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            ((TextView) content.findViewById(R.id.tv_item_name)).setText("固定收取");
            ((TextView) content.findViewById(R.id.tv_item_amount)).setText(orderDetail.platform_fujia_service + "元");
            menuLayout.addView(content);
        } else if (orderDetail.fujia_service_type.equals("1")) {
            View content = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            ((TextView) content.findViewById(R.id.tv_item_name)).setText("按距离收取");
            ((TextView) content.findViewById(R.id.tv_item_amount)).setText(orderDetail.platform_fujia_service + "元（" + orderDetail.distance + "公里）");
            menuLayout.addView(content);
        }

        if (!TextUtils.isEmpty(orderDetail.platform_shouxufei_icome)) {
            View content = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            ((TextView) content.findViewById(R.id.tv_item_name)).setText("商家承担支付手续费");
            ((TextView) content.findViewById(R.id.tv_item_amount)).setText(orderDetail.platform_shouxufei_icome + "元");
            menuLayout.addView(content);
        }
        // With neither a fee row nor a handling-fee row the item list is hidden, leaving only the
        // title and total.
        if (menuLayout.getChildCount() == 0) {
            menuLayout.setVisibility(View.GONE);
        } else {
            menuLayout.setVisibility(View.VISIBLE);
        }
        // Only the service-fee part falls back to zero when empty; the fee string itself is parsed
        // as is, so an empty or non-numeric platform_fujia_service throws NumberFormatException
        // here and the dialog (already shown) stays up without content. Example: "3.5" plus "0.12"
        // gives 3.62, printed through priceFormat.
        double totalAmout = Double.parseDouble(orderDetail.platform_fujia_service) + (TextUtils.isEmpty(orderDetail.platform_shouxufei_icome) ? 0 : Double.parseDouble(orderDetail.platform_shouxufei_icome));
        ((TextView) view.findViewById(R.id.tv_dialog_bi_total_amount)).setText(priceFormat.format(totalAmout) + "元");
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }

    /**
     * Breaks the expected income of orderDetail into its items; every income_data field is shown
     * as sent, without formatting.
     */
    private void showExpectedIncomeDialog() {


        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Same order as the billing dialog: show first, then replace the window content.
        // getWindow() is not null-checked here, unlike in showBillingInfoDialog.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_order_yuji);
        LinearLayout ll_goods_yuanjia = (LinearLayout) window.findViewById(R.id.ll_goods_yuanjia);
        TextView pay_amount = (TextView) window.findViewById(R.id.tv_commodity_price);

        LinearLayout ll_canhefei = (LinearLayout) window.findViewById(R.id.ll_canhefei);
        TextView canhefei = (TextView) window.findViewById(R.id.tv_malesfee);
        LinearLayout ll_discount = (LinearLayout) window.findViewById(R.id.ll_discount);
        TextView discount_price = (TextView) window.findViewById(R.id.tv_discount);
        LinearLayout ll_manjian = (LinearLayout) window.findViewById(R.id.ll_manjian);
        TextView man_jian = (TextView) window.findViewById(R.id.tv_full_reduction);

        LinearLayout ll_coupon = (LinearLayout) window.findViewById(R.id.ll_coupon);
        TextView coupon = (TextView) window.findViewById(R.id.tv_coupon);
        LinearLayout ll_merberdelete = (LinearLayout) window.findViewById(R.id.ll_merberdelete);
        TextView merberdelete = (TextView) window.findViewById(R.id.tv_merber_delete);
        LinearLayout ll_peisong = (LinearLayout) window.findViewById(R.id.ll_peisong);
        TextView peisong = (TextView) window.findViewById(R.id.tv_peisongfee);
        LinearLayout ll_zengzhi = (LinearLayout) window.findViewById(R.id.ll_zengzhi);
        TextView zengzhi = (TextView) window.findViewById(R.id.tv_zengzhifee);
        LinearLayout ll_yushe = (LinearLayout) window.findViewById(R.id.ll_yushe);
        TextView yushe = (TextView) window.findViewById(R.id.tv_yushe);
        LinearLayout ll_firstjian = (LinearLayout) window.findViewById(R.id.ll_firstjian);
        TextView firstjian = (TextView) window.findViewById(R.id.tv_first_jian);

        TextView single_income = (TextView) window.findViewById(R.id.tv_single_income);

        // Each income line is hidden only when its value is exactly the string "0.00"; "0", "0.0",
        // an empty string or null all count as nonzero and show the row. The check puts the
        // literal first so a null field hides nothing but does not throw.
        if ("0.00".equals(orderDetail.income_data.food_price)) {
            ll_goods_yuanjia.setVisibility(View.GONE);
        } else {
            ll_goods_yuanjia.setVisibility(View.VISIBLE);
            pay_amount.setText(orderDetail.income_data.food_price);
        }
        if ("0.00".equals(orderDetail.income_data.dabao_money)) {
            ll_canhefei.setVisibility(View.GONE);
        } else {

            ll_canhefei.setVisibility(View.VISIBLE);
            canhefei.setText(orderDetail.income_data.dabao_money);
        }

        // Discounts, promotions, coupons, member and first-order reductions lower the income, so
        // they are shown with a leading minus; fees added to the income further down are shown
        // unsigned.
        if ("0.00".equals(orderDetail.income_data.discount_price)) {
            ll_discount.setVisibility(View.GONE);
        } else {
            ll_discount.setVisibility(View.VISIBLE);
            discount_price.setText( "-" + orderDetail.income_data.discount_price);

        }

        if ("0.00".equals(orderDetail.income_data.promotion_fee)) {
            ll_manjian.setVisibility(View.GONE);
        } else {
            ll_manjian.setVisibility(View.VISIBLE);
            man_jian.setText("-" + orderDetail.income_data.promotion_fee);
        }

        if ("0.00".equals(orderDetail.income_data.coupon_value)) {
            ll_coupon.setVisibility(View.GONE);
        } else {
            ll_coupon.setVisibility(View.VISIBLE);
            coupon.setText("-" + orderDetail.income_data.coupon_value);
        }
        if ("0.00".equals(orderDetail.income_data.member_delete)) {
            ll_merberdelete.setVisibility(View.GONE);
        } else {
            ll_merberdelete.setVisibility(View.VISIBLE);
            merberdelete.setText("-" + orderDetail.income_data.member_delete);
        }

        if ("0.00".equals(orderDetail.income_data.firstcut_value)) {
            ll_firstjian.setVisibility(View.GONE);
        } else {
            ll_firstjian.setVisibility(View.VISIBLE);
            firstjian.setText("-" + orderDetail.income_data.firstcut_value);
        }
        if ("0.00".equals(orderDetail.income_data.addservice_fee)) {
            ll_zengzhi.setVisibility(View.GONE);
        } else {
            ll_zengzhi.setVisibility(View.VISIBLE);
            zengzhi.setText(orderDetail.income_data.addservice_fee);
        }
        if ("0.00".equals(orderDetail.income_data.order_field_fee)) {
            ll_yushe.setVisibility(View.GONE);
        } else {
            ll_yushe.setVisibility(View.VISIBLE);
            yushe.setText( orderDetail.income_data.order_field_fee );
        }
        if ("0.00".equals(orderDetail.income_data.delivery_fee)) {
            ll_peisong.setVisibility(View.GONE);
        } else {
            ll_peisong.setVisibility(View.VISIBLE);
            peisong.setText( orderDetail.income_data.delivery_fee);
        }
        // An empty expected_income leaves the layout's default text in place rather than blanking
        // it.
        if (!TextUtils.isEmpty(orderDetail.expected_income)) {
            single_income.setText(orderDetail.expected_income);
        }
    }
    private TextView deliveryInfo;
    private Dialog statusDialog;

    // 查看订单状态信息
    private void showStatusDialog() {
        View  view = UIUtils.inflate(R.layout.dialog_order_status1);

        // The list is a field reused by every call, so it is cleared first to keep entries from a
        // previous opening of the dialog out of this one.
        statusInfoList.clear();

        // The first entry always reflects merchant confirmation. Comparing order_status with
        // equals means it must be non-null.
        if (orderDetail.order_status.equals("未处理")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "商家未确认";
            statusInfoBean.time = "";
            statusInfoList.add(statusInfoBean);
        } else {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "商家已接单";
            statusInfoBean.time = orderDetail.confirme_date;
            statusInfoList.add(statusInfoBean);
        }

        // 订单状态信息(取餐员，骑手)
        if (orderDetail.tc_order != null) {

            // When the per-operator list is present and non-empty, each entry's status code picks
            // the label: "3" means accepted, "1" means picked up, and "2" or "4" means handed
            // over. When the list is empty or null, the single set of fields on tc_order is used
            // instead.
            if (orderDetail.qucan_operator != null) {
                if (orderDetail.qucan_operator.size() > 0) {
                    for (int i = 0; i < orderDetail.qucan_operator.size(); i++) {
                        if (orderDetail.qucan_operator.get(i).status.equals("3")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.qucan_operator.get(i).name)) {
                                statusInfoBean.status = "取餐员已接单（" + orderDetail.qucan_operator.get(i).name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已接单";
                            }
                            statusInfoBean.time = orderDetail.qucan_operator.get(i).date;
                            statusInfoList.add(statusInfoBean);
                        }
                        if (orderDetail.qucan_operator.get(i).status.equals("1")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.qucan_operator.get(i).name)) {
                                statusInfoBean.status = "取餐员已取餐（" + orderDetail.qucan_operator.get(i).name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已取餐";
                            }
                            statusInfoBean.time = orderDetail.qucan_operator.get(i).date;
                            statusInfoList.add(statusInfoBean);
                        }
                        if (orderDetail.qucan_operator.get(i).status.equals("2") || orderDetail.qucan_operator.get(i).status.equals("4")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.qucan_operator.get(i).name)) {
                                statusInfoBean.status = "取餐员已交付（" + orderDetail.qucan_operator.get(i).name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已交付";
                            }
                            statusInfoBean.time = orderDetail.qucan_operator.get(i).date;
                            statusInfoList.add(statusInfoBean);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_time)) {
                        StatusInfoBean statusInfoBean = new StatusInfoBean();
                        if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_name)) {
                            statusInfoBean.status = "取餐员已接单（" + orderDetail.tc_order.check_card_name + "）";
                        } else {
                            statusInfoBean.status = "取餐员已接单";
                        }
                        statusInfoBean.time = orderDetail.tc_order.check_card_time;
                        statusInfoList.add(statusInfoBean);
                    }
                    if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_time)) {
                        // A qucan_time is shown as a pickup only when qucan_status is not "3". A
                        // value of "3" is the code the operator loop above treats as only
                        // accepted.
                        if (!orderDetail.tc_order.qucan_status.equals("3")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                                statusInfoBean.status = "取餐员已取餐（" + orderDetail.tc_order.qucan_name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已取餐";
                            }
                            statusInfoBean.time = orderDetail.tc_order.qucan_time;
                            statusInfoList.add(statusInfoBean);
                        }
                    }
                    if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_deliver_time)) {
                        StatusInfoBean statusInfoBean = new StatusInfoBean();
                        if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                            statusInfoBean.status = "取餐员已交付（" + orderDetail.tc_order.qucan_name + "）";
                        } else {
                            statusInfoBean.status = "取餐员已交付";
                        }
                        statusInfoBean.time = orderDetail.tc_order.qucan_deliver_time;
                        statusInfoList.add(statusInfoBean);
                    }
                }
                // 运餐信息
                if (orderDetail.yuncan_operator.size() > 0) {
                    for (int i = 0; i < orderDetail.yuncan_operator.size(); i++) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.yuncan_operator.get(i).account_name)) {
                                statusInfoBean.status = "运餐员已取餐（" + orderDetail.yuncan_operator.get(i).account_name + "）";
                            } else {
                                statusInfoBean.status = "运餐员已取餐";
                            }
                            statusInfoBean.time = orderDetail.yuncan_operator.get(i).yuncan_init_date;
                            statusInfoList.add(statusInfoBean);

                            if(orderDetail.yuncan_operator.get(i).yuncan_status.equals("1")){
                                StatusInfoBean statusInfoBean2 = new StatusInfoBean();
                                if (!TextUtils.isEmpty(orderDetail.yuncan_operator.get(i).account_name)) {
                                    statusInfoBean2.status = "运餐员已交付（" + orderDetail.yuncan_operator.get(i).account_name + "）";
                                } else {
                                    statusInfoBean2.status = "运餐员已交付";
                                }
                                statusInfoBean2.time = orderDetail.yuncan_operator.get(i).yuncan_complete_date;
                                statusInfoList.add(statusInfoBean2);
                            }

                    }
                }


            } else {
                if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_name)) {
                        statusInfoBean.status = "取餐员已接单（" + orderDetail.tc_order.check_card_name + "）";
                    } else {
                        statusInfoBean.status = "取餐员已接单";
                    }
                    statusInfoBean.time = orderDetail.tc_order.check_card_time;
                    statusInfoList.add(statusInfoBean);
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_time)) {
                    if (!orderDetail.tc_order.qucan_status.equals("3")) {
                        StatusInfoBean statusInfoBean = new StatusInfoBean();
                        if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                            statusInfoBean.status = "取餐员已取餐（" + orderDetail.tc_order.qucan_name + "）";
                        } else {
                            statusInfoBean.status = "取餐员已取餐";
                        }
                        statusInfoBean.time = orderDetail.tc_order.qucan_time;
                        statusInfoList.add(statusInfoBean);
                    }
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_deliver_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                        statusInfoBean.status = "取餐员已交付（" + orderDetail.tc_order.qucan_name + "）";
                    } else {
                        statusInfoBean.status = "取餐员已交付";
                    }
                    statusInfoBean.time = orderDetail.tc_order.qucan_deliver_time;
                    statusInfoList.add(statusInfoBean);
                }
            }
            if (!TextUtils.isEmpty(orderDetail.tc_order.courier_time)) {
                StatusInfoBean statusInfoBean = new StatusInfoBean();
                if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                    statusInfoBean.status = "骑手已接单（" + orderDetail.tc_order.courier_name + "）";
                } else {
                    statusInfoBean.status = "骑手已接单";
                }
                statusInfoBean.time = orderDetail.tc_order.courier_time;
                statusInfoList.add(statusInfoBean);
            }
            // An all-zero timestamp counts as not arrived, the same as an empty one.
            if (!TextUtils.isEmpty(orderDetail.tc_order.arrived_time) && !orderDetail.tc_order.arrived_time.equals("0000-00-00 00:00:00")) {
                StatusInfoBean statusInfoBean = new StatusInfoBean();
                if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                    statusInfoBean.status = "骑手已到店（" + orderDetail.tc_order.courier_name + "）";
                } else {
                    statusInfoBean.status = "骑手已到店";
                }
                statusInfoBean.time = orderDetail.tc_order.arrived_time;
                statusInfoList.add(statusInfoBean);
            }
            if (!TextUtils.isEmpty(orderDetail.tc_order.pickup_time)) {
                StatusInfoBean statusInfoBean = new StatusInfoBean();
                if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                    statusInfoBean.status = "骑手已取货（" + orderDetail.tc_order.courier_name + "）";
                } else {
                    statusInfoBean.status = "骑手已取货";
                }
                statusInfoBean.time = orderDetail.tc_order.pickup_time;
                statusInfoList.add(statusInfoBean);
            }
            String isWalkSend = "0";
            // isWalkSend is "0" only when spread_info exists and is_upstairs is "0". A null
            // spread_info lands in the "1" branch, which shows only the rider's final delivery.
            if (orderDetail.spread_info != null && orderDetail.spread_info.is_upstairs.equals("0")) {
                isWalkSend = "0";
            } else {
                isWalkSend = "1";
            }

            if (isWalkSend.equals("0")) {
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_date)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                        statusInfoBean.status = "骑手已交付（" + orderDetail.tc_order.courier_name + "）";
                    } else {
                        statusInfoBean.status = "骑手已交付";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_date;
                    statusInfoList.add(statusInfoBean);
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_qucan_date)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.delivery_upstairs_name)) {
                        statusInfoBean.status = "上楼员已接单（" + orderDetail.tc_order.delivery_upstairs_name + "）";
                    } else {
                        statusInfoBean.status = "上楼员已接单";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_qucan_date;
                    statusInfoList.add(statusInfoBean);
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    // A non-empty delivery_upstairs_id other than "0" means an upstairs runner
                    // finished the delivery, so that runner's name is shown. Otherwise the rider
                    // is credited. Unlike the other labels, neither branch drops the parenthesised
                    // name when it is empty.
                    if (!TextUtils.isEmpty(orderDetail.tc_order.delivery_upstairs_id) && !orderDetail.tc_order.delivery_upstairs_id.equals("0")) {
                        statusInfoBean.status = "上楼员已送达（" + orderDetail.tc_order.delivery_upstairs_name + "）";
                    } else {
                        statusInfoBean.status = "骑手已送达（" + orderDetail.tc_order.courier_name + "）";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_time;
                    statusInfoList.add(statusInfoBean);
                }
            } else {
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                        statusInfoBean.status = "骑手已送达（" + orderDetail.tc_order.courier_name + "）";
                    } else {
                        statusInfoBean.status = "骑手已送达";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_time;
                    statusInfoList.add(statusInfoBean);
                }
            }
        }


        // These closing states are appended last so they end up at the top of the drawn timeline.
        // They match order_status exactly, so any other status adds nothing here.
        if (orderDetail.order_status.equals("退款中")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "订单退款中";
            statusInfoBean.time = "";
            statusInfoList.add(statusInfoBean);
        }
        //如果已完成或者是交易失败就去显示完成时间就可以了
        if (orderDetail.order_status.equals("交易失败")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "订单已取消";
            statusInfoBean.time = orderDetail.complete_date;
            statusInfoList.add(statusInfoBean);
        }
        if (orderDetail.order_status.equals("交易成功")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "订单已完成";
            statusInfoBean.time = orderDetail.complete_date;
            statusInfoList.add(statusInfoBean);
        }


        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.ll_info);
        // The dialog view is inflated fresh on each call, so clearing it here only drops any
        // children the layout itself declares.
        infoLayout.removeAllViews();

        // The list always holds at least the merchant entry, so this branch is taken when no later
        // step was added. Here the start layout is used alone and its down connector is made
        // invisible so no line trails below the only entry.
        if (statusInfoList.size() == 1) {
            View starView = UIUtils.inflate(R.layout.item_order_status_start);
            View downView = starView.findViewById(R.id.down);
            TextView status = (TextView) starView.findViewById(R.id.tv_status);
            TextView time = (TextView) starView.findViewById(R.id.tv_time);
            downView.setVisibility(View.INVISIBLE);
            status.setText(statusInfoList.get(0).status);
            time.setText(statusInfoList.get(0).time);
            infoLayout.addView(starView);
        } else {
            // The list is built oldest-first but drawn newest-first: the last entry gets the start
            // layout at the top, index 0 gets the end layout at the bottom, and everything between
            // gets the middle layout. With three entries, index 2 is drawn as start, 1 as middle
            // and 0 as end.
            for (int i = statusInfoList.size() - 1; i >= 0; i--) {
                if (i == statusInfoList.size() - 1) {//创建开始布局
                    View starView = UIUtils.inflate(R.layout.item_order_status_start);
                    View downView = starView.findViewById(R.id.down);
                    TextView status = (TextView) starView.findViewById(R.id.tv_status);
                    TextView time = (TextView) starView.findViewById(R.id.tv_time);
                    // The start item shows its down connector only when other items follow it
                    // below.
                    downView.setVisibility(View.VISIBLE);
                    status.setText(statusInfoList.get(i).status);
                    time.setText(statusInfoList.get(i).time);
                    infoLayout.addView(starView);
                } else if (i == 0) {//创建结尾布局
                    View endView = UIUtils.inflate(R.layout.item_order_status_end);
                    TextView status = (TextView) endView.findViewById(R.id.tv_status);
                    TextView time = (TextView) endView.findViewById(R.id.tv_time);
                    status.setText(statusInfoList.get(i).status);
                    time.setText(statusInfoList.get(i).time);
                    infoLayout.addView(endView);
                } else {
                    View middleView = UIUtils.inflate(R.layout.item_order_status_mid);
                    TextView status = (TextView) middleView.findViewById(R.id.tv_status);
                    TextView time = (TextView) middleView.findViewById(R.id.tv_time);
                    status.setText(statusInfoList.get(i).status);
                    time.setText(statusInfoList.get(i).time);
                    infoLayout.addView(middleView);
                }
            }
        }

        // The dialog is kept in a field so the cancel listener can dismiss the instance that was
        // just created. Each call replaces the stored dialog.
        statusDialog = DialogUtils.BottomDialog(this, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });
        statusDialog.show();
    }
    private TextView actionView;
    private LinearLayout actionLayout;
    private ImageView billingActualPayImage;
    private LinearLayout billingAnticipatedLayout;
    private View fieldsView;
    private LinearLayout configMemoLayout;
    private TextView infoValueView;
    private LinearLayout containerLayout;
    private String failSetting;
    private String succeededSetting;
    private String password;
    private TextView infoNameView;
    private TextView qucanStatusView;
    private boolean showSmallAd;
    private Dialog permissionTipDialog;
    private String smallAdUrl;
    private String smallImagePosition;
    private String smallImageJumpUrl;
    public String orderId = "";
    public String takeOrderNo = "";
    String roleType;
    private ImageView billingRevenueImage;
    private Dialog bottomDialog;

    private void showOrderStatusDialog() {
        View view = UIUtils.inflate(R.layout.dialog_order_status);

        LinearLayout rlStatus1 = (LinearLayout) view.findViewById(R.id.ll_status_1);
        LinearLayout rlStatus2 = (LinearLayout) view.findViewById(R.id.ll_status_2);
        LinearLayout rlStatus3 = (LinearLayout) view.findViewById(R.id.ll_status_3);
        LinearLayout rlStatus4 = (LinearLayout) view.findViewById(R.id.ll_status_4);
        LinearLayout rlStatus5 = (LinearLayout) view.findViewById(R.id.ll_status_5);
        TextView tvStatus1 = (TextView) view.findViewById(R.id.tv_status_1);
        TextView tvStatus2 = (TextView) view.findViewById(R.id.tv_status_2);
        TextView tvStatus3 = (TextView) view.findViewById(R.id.tv_status_3);
        TextView tvStatus4 = (TextView) view.findViewById(R.id.tv_status_4);
        TextView tvStatus5 = (TextView) view.findViewById(R.id.tv_status_5);
        TextView tvTime1 = (TextView) view.findViewById(R.id.tv_time1);
        TextView tvTime2 = (TextView) view.findViewById(R.id.tv_time2);
        TextView tvTime3 = (TextView) view.findViewById(R.id.tv_time3);
        TextView tvTime4 = (TextView) view.findViewById(R.id.tv_time4);
        TextView tvTime5 = (TextView) view.findViewById(R.id.tv_time5);
        View view1 = view.findViewById(R.id.view_1);
        View view2 = view.findViewById(R.id.view_2);
        View view3 = view.findViewById(R.id.view_3);
        View view4 = view.findViewById(R.id.view_4);

        rlStatus1.setVisibility(View.GONE);
        rlStatus2.setVisibility(View.GONE);
        rlStatus3.setVisibility(View.GONE);
        rlStatus4.setVisibility(View.GONE);
        rlStatus5.setVisibility(View.GONE);

        // Rows 5 down to 1 form the timeline from first step to last, so row 5 is always "merchant
        // accepted". All rows were hidden just above, so only the steps the order has reached
        // become visible.
        if (orderDetail.order_status.equals("已确认")) {

            rlStatus5.setVisibility(View.VISIBLE);
            tvStatus5.setText("商家已接单");
            tvTime5.setText(orderDetail.confirme_date);
            // An empty courier_id or "0" is treated as no courier assigned. That sends the order
            // to the pickup-staff (qucan) branch below instead of the rider steps.
            if (!TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0")) {
                // With a courier present, qucan_status "2" shows the pickup-staff steps in place
                // of the rider's accept and arrival steps. qucan_time is used for both rows
                // because no separate time is read.
                if (orderDetail.qucan != null && orderDetail.qucan.qucan_status.equals("2")) {
                    rlStatus4.setVisibility(View.VISIBLE);
                    tvStatus4.setText("取餐员已抢单");
                    tvTime4.setText(orderDetail.qucan.qucan_time);
                    rlStatus3.setVisibility(View.VISIBLE);
                    tvStatus3.setText("取餐员已取餐");
                    tvTime3.setText(orderDetail.qucan.qucan_time);
                    if (orderDetail.is_pickup.equals("1")) {
                        rlStatus2.setVisibility(View.VISIBLE);
                        tvStatus2.setText("骑手已取货");
                        tvTime2.setText(orderDetail.pickup_time);
                        // The connector under the last visible row is made INVISIBLE so the
                        // timeline line stops there. The pattern is view1 after row 2, view2 after
                        // row 3, view3 after row 4 and view4 after row 5.
                        view1.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rlStatus4.setVisibility(View.VISIBLE);
                    tvStatus4.setText("骑手已接单");
                    tvTime4.setText(orderDetail.courier_time);
                    if (orderDetail.is_arrived.equals("1")) {
                        rlStatus3.setVisibility(View.VISIBLE);
                        tvStatus3.setText("骑手已到店");
                        tvTime3.setText(orderDetail.arrived_time);
                        if (orderDetail.is_pickup.equals("1")) {
                            rlStatus2.setVisibility(View.VISIBLE);
                            tvStatus2.setText("骑手已取货");
                            tvTime2.setText(orderDetail.pickup_time);
                            view1.setVisibility(View.INVISIBLE);
                        } else {
                            view2.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        view3.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // With no courier the timeline ends at row 5 by default. A qucan status of "1" or
                // "2" then turns view4 back on and extends the timeline.
                view4.setVisibility(View.INVISIBLE);
                if (orderDetail.qucan != null) {
                    if (orderDetail.qucan.qucan_status.equals("1")) {
                        qucanStatusView.setText("取餐员已取餐");
                        view4.setVisibility(View.VISIBLE);
                        rlStatus4.setVisibility(View.VISIBLE);
                        tvStatus4.setText("取餐员已抢单");
                        tvTime4.setText(orderDetail.qucan.qucan_time);
                        rlStatus3.setVisibility(View.VISIBLE);
                        tvStatus3.setText("取餐员已取餐");
                        tvTime3.setText(orderDetail.qucan.qucan_time);
                        view2.setVisibility(View.INVISIBLE);
                    } else if (orderDetail.qucan.qucan_status.equals("2")) {
                        qucanStatusView.setText("取餐员取餐完成");
                        view4.setVisibility(View.VISIBLE);
                        rlStatus4.setVisibility(View.VISIBLE);
                        tvStatus4.setText("取餐员已抢单");
                        tvTime4.setText(orderDetail.qucan.qucan_time);
                        rlStatus3.setVisibility(View.VISIBLE);
                        tvStatus3.setText("取餐员已取餐");
                        tvTime3.setText(orderDetail.qucan.qucan_time);
                        view3.setVisibility(View.INVISIBLE);
                    } else if (orderDetail.qucan.qucan_status.equals("3")) {
                        // Statuses "3" and "4" only change qucanStatusView. No timeline rows are
                        // added, so view4 stays hidden after row 5.
                        qucanStatusView.setText("取餐员已刷卡");
                    } else if (orderDetail.qucan.qucan_status.equals("4")) {
                        qucanStatusView.setText("取餐员已交付");
                    }
                }
            }
        } else if (orderDetail.order_status.equals("交易成功")) {

            // 配送订单 订单流程1 商家接单 骑手接单 骑手到店 骑手取货 点击完成订单 -- 订单完成
            rlStatus5.setVisibility(View.VISIBLE);
            tvStatus5.setText("商家已接单");
            tvTime5.setText(orderDetail.confirme_date);

            rlStatus4.setVisibility(View.VISIBLE);
            tvStatus4.setText("骑手已接单");
            tvTime4.setText(orderDetail.courier_time);

            rlStatus3.setVisibility(View.VISIBLE);
            tvStatus3.setText("骑手已到店");
            tvTime3.setText(orderDetail.arrived_time);

            rlStatus2.setVisibility(View.VISIBLE);
            tvStatus2.setText("骑手已取货");
            tvTime2.setText(orderDetail.pickup_time);

            // A successful order always shows all five rider steps. That holds even for orders
            // that went through pickup staff, because qucan is not consulted here.
            rlStatus1.setVisibility(View.VISIBLE);
            tvStatus1.setText("订单已完成");
            tvTime1.setText(orderDetail.complete_date);

        } else if (orderDetail.order_status.equals("交易失败")) {

            // 配送订单 订单流程2 商家接单 --配送中 --订单失败
            rlStatus5.setVisibility(View.VISIBLE);
            tvStatus5.setText("商家已接单");
            tvTime5.setText(orderDetail.confirme_date);

            if (!TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0")) {

                rlStatus4.setVisibility(View.VISIBLE);
                tvStatus4.setText("骑手已接单");
                tvTime4.setText(orderDetail.courier_time);

                if (orderDetail.is_arrived.equals("1")) {
                    rlStatus3.setVisibility(View.VISIBLE);
                    tvStatus3.setText("骑手已到店");
                    tvTime3.setText(orderDetail.arrived_time);

                    // When the rider has picked up, the failure reason goes on row 1, after the
                    // pickup step. rlStatus2 is not made visible in this branch, so the pickup
                    // text is set on a row that stays hidden.
                    if (orderDetail.is_pickup.equals("1")) {
                        tvStatus2.setText("骑手已取货");
                        tvTime2.setText(orderDetail.pickup_time);

                        rlStatus1.setVisibility(View.VISIBLE);
                        tvStatus1.setText(orderDetail.failed_reason);
                        tvTime1.setText(orderDetail.complete_date);
                    } else {
                        // Each failure branch puts failed_reason and complete_date on the row
                        // right after the last step reached. It then hides the connector below
                        // that row.
                        rlStatus2.setVisibility(View.VISIBLE);
                        tvStatus2.setText(orderDetail.failed_reason);
                        tvTime2.setText(orderDetail.complete_date);
                        view1.setVisibility(View.INVISIBLE);
                    }
                } else {
                    rlStatus3.setVisibility(View.VISIBLE);
                    tvStatus3.setText(orderDetail.failed_reason);
                    tvTime3.setText(orderDetail.complete_date);
                    view2.setVisibility(View.INVISIBLE);
                }
            } else {
                // With no courier assigned, the failure is shown directly after the merchant step.
                rlStatus4.setVisibility(View.VISIBLE);
                tvStatus4.setText(orderDetail.failed_reason);
                tvTime4.setText(orderDetail.complete_date);
                view3.setVisibility(View.INVISIBLE);
            }
        }
        // The cancel button dismisses this same dialog instance. bottomDialog is replaced on every
        // call, so only the latest dialog is referenced.
        bottomDialog = DialogUtils.BottomDialog(OrderDetailActivity.this, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    private void showCancelConfirmDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);

        final Dialog dialog = DialogUtils.centerDialog(OrderDetailActivity.this, view);
        TextView tvQuit = view.findViewById(R.id.tv_quit);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvQuit.setText("取消");
        tvConfirm.setText("确定");

        // Outside touches cannot dismiss the dialog, so completing the order needs an explicit
        // choice of one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the request starts so it does not sit over the
                // loading dialog that completeOrder shows.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                completeOrder();
            }
        });

        dialog.show();
    }

    private void showPhonePermissionTip() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        permissionTipDialog = DialogUtils.topDialog(this, view);
        // The tip can be closed neither by back nor by outside touch. The code holding
        // permissionTipDialog must dismiss it.
        permissionTipDialog.setCancelable(false);
        permissionTipDialog.setCanceledOnTouchOutside(false);
        permissionTipDialog.show();
    }

    public void fillOrderFields() {
        // Old rows are removed first so repeated refreshes from the broadcast do not append
        // duplicate fields.
        elseInfoLayout.removeAllViews();
        for (int i = 0; i < orderDetail.order_field.size(); i++) {
            GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.Field field = orderDetail.order_field.get(i);
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
            infoNameView.setText(field.name);
            infoValueView.setText(field.value);
            elseInfoLayout.addView(view);
        }

        // The dispatch time row is added only when courier_time is non-empty, after the
        // server-supplied fields.
        if(!TextUtils.isEmpty(orderDetail.courier_time)){
            View view = View.inflate(this, R.layout.item_else_info, null);
            infoNameView = (TextView) view.findViewById(R.id.tv_info_name);
            infoValueView = (TextView) view.findViewById(R.id.tv_info_value);
            infoNameView.setText("派单时间");
            infoValueView.setText(orderDetail.courier_time);
            elseInfoLayout.addView(view);
        }
        fieldsView.setVisibility(View.VISIBLE);
    }

    public void completeOrder() {
        confirmLoadingDialog = new LoadingDialog(OrderDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        confirmLoadingDialog.show();
        // The shared callback tells responses apart by the trailing code. Here 4 is complete, 12
        // call robot, 2 fail and 3 accept, so each must stay unique.
        HashMap<String, String> confirmMap = NormalIDSRequest.NormalIDSRequest(loginKey, password, HttpUrl.orderSuccessUrl,
                orderDetail.id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, confirmMap, HttpUrl.orderSuccessUrl, callback,
                4, this);
    }

    public void callRobot(String order_id) {
        // The loading dialog is created once and reused. It is shown only if it is not already
        // showing, so repeated taps do not stack dialogs.
        if (detailLoadingDialog == null) {
            detailLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!detailLoadingDialog.isShowing()) {
            detailLoadingDialog.show();
        }
        HashMap<String, String> confirmMap = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, password, HttpUrl.callrobot, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, confirmMap, HttpUrl.callrobot, callback, 12, this);
    }

    /**
     * The merchant memo text is trimmed and sent along with the reason. A blank memo is sent as an
     * empty string.
     */
    public void failOrder(String reason) {
        cancelLoadingDialog = new LoadingDialog(OrderDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        cancelLoadingDialog.show();
        HashMap<String, String> cancelMap = SetOrderFailRequest.SetOrderFailRequest(loginKey, password, HttpUrl.orderFailUrl,
                orderDetail.id, reason, configMemoText.getText().toString().trim());
        OkhttpUtils.getInstance().excuteOnUiThread(10, cancelMap, HttpUrl.orderFailUrl, callback, 2, this);
    }

    public void acceptOrder() {
        acceptLoadingDialog = new LoadingDialog(OrderDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        acceptLoadingDialog.show();
        // Accepting also sends the trimmed memo from configMemoText, the same field used by
        // failOrder.
        HashMap<String, String> confirmMap = OrderConfirmRequest.OrderConfirmRequest(loginKey, password, HttpUrl.orderConfirmUrl,
                orderDetail.id, configMemoText.getText().toString().trim());
        OkhttpUtils.getInstance().excuteOnUiThread(10, confirmMap, HttpUrl.orderConfirmUrl, callback,
                3, this);
    }

    public boolean hasSmallAdFile() {
        File file;
        try {
            // The ad counts as present only when this exact file exists in the app's SD path. Any
            // exception while building the path is treated as no file.
            file = new File(FileUtils.getSDPATH(OrderDetailActivity.this) + "smallad.JPEG");
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        loginKey = prefs.getString("username", "");
        password = prefs.getString("password", "");
        confirmSetting = prefs.getString("is_waimaiorder_confirm", "");
        failSetting = prefs.getString("is_waimaiorder_fail", "");
        succeededSetting = prefs.getString("is_waimaiorder_succeeded", "");
        distributeSetting = prefs.getString("is_waimaiorder_distribute", "");
        // Prices are always shown with two decimals, for example 3.5 becomes "3.50" and 0 becomes
        // "0.00".
        priceFormat = new DecimalFormat("#0.00");
        smallImagePosition = prefs.getString("small_image_position", "");
        smallImageJumpUrl = prefs.getString("small_image_jump_url", "");
        smallAdUrl = prefs.getString("smalladurl", "");
        orderStatus = roleType = prefs.getString("role_type", "");

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, so orderId can be null. The
            // request below is made only for a non-empty id.
            orderId = getIntent().getStringExtra("orderId");
            // takeOrderNo is never left null; a missing or empty extra becomes "".
            if (!TextUtils.isEmpty(getIntent().getStringExtra("take_orderNo"))) {
                takeOrderNo = getIntent().getStringExtra("take_orderNo");
            } else {
                takeOrderNo = "";
            }
        }

        // The small ad is shown here when its position list contains "1"
        if (!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallImagePosition)) {
            // showSmallAd is computed only when both the ad URL and the position list are set;
            // otherwise it keeps its default of false. For example, positions "3,1" match on "1"
            // and show the ad, while "10,2" does not, because whole entries are compared.
            showSmallAd = false;
            String[] span = smallImagePosition.split(",");
            for (int i = 0; i < span.length; i++) {
                if (span[i].equalsIgnoreCase("1")) {
                    showSmallAd = true;
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(orderId)) {
            requestOrderRow();
        }

        // Any "refresh_vertiy" broadcast reloads the order row and hides the bottom layout. A new
        // receiver is registered on each initData call.
        refreshReceiver = new OrderRefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_vertiy");
        registerReceiver(refreshReceiver, filter);
    }
    private static final int REQUEST_CODE = 1;
    private TextView addressTextView;
    private TextView phoneTextView;
    private TextView qcyNameText;
    private TextView qcyPhoneText;
    private LinearLayout sendTimeLayout;
    private TextView countTextView;
    private ImageView callImageView;
    private ImageView qcyImage;
    private TextView payTextView;
    private Button agreeButton2;
    private LinearLayout clientInformationLayout;
    private TextView boxTextView;
    private TextView noteTextView;
    LinearLayout firstItemLayout;
    private TextView hidePhone;
    private LinearLayout validVainLayout;
    private TextView addressDes;
    private TextView feeTextView;
    private View addView;
    private Button showRefundButton;
    private TextView courierNameText2;
    private LinearLayout refundLayout;
    private TextView courierPhoneText2;
    private TextView couponTextView;
    private TextView platNewText;
    private Button vainButton;
    private TextView refundTextView;
    private Button validButton;
    private TextView payStatusTextView;
    private Button locationNewButton;
    private Button defeatedButton;
    private Button succeedButton;
    private LinearLayout locationLayout;
    private Button locationButton;
    private TextView distanceTextView;
    private Button disagreeButton;
    private TextView addressTextView2;
    private TextView pickTime;
    private ImageView billingActionPayImage;
    private TextView timeText;
    private ImageView billingElseFeeImage;
    private TextView billingOriginalText;
    private TextView billingRevenueText;
    private TextView billingServiceFeeText;
    private Button btnPartialRefund;
    private LinearLayout selectInviteLayout;
    private LinearLayout robotLayout;
    private ImageView shopPhoneImage;
    private TextView completeDate;
    private ImageView upstairsUseImage;
    private TextView refundTime;
    private Button cancelDispatchButton;
    private TextView refundReason;
    private ImageView pickupImage;
    private LinearLayout deliveryPlatLayout;
    private ImageView qucanPhoto;
    private ImageView vipImage;
    private ImageView billImage;
    private ImageView qucanPhoneImage;
    private TextView expectedMoney;
    private View backView;
    private LinearLayout qcyInfoLayout;


    @Override
    public void initView() {
        // The layout must be set before any findViewById call. Every lookup below depends on the
        // views from activity_order_detail, and a missing id would leave its field null and make
        // the following cast or setOnClickListener fail.
        setContentView(R.layout.activity_order_detail);
        arrivedLabelText = (TextView) findViewById(R.id.textView4);
        selectDeliverymanView = findViewById(R.id.select_diliveryman);
        iconImageR3 = pickupImage = (ImageView) findViewById(R.id.iv_qu);
        // Many views below route their clicks to this activity as one shared listener. The click
        // handling therefore tells them apart by view id, and each view needs a distinct id.
        pickupImage.setOnClickListener(this);
        beizhuImgLayout = (LinearLayout) findViewById(R.id.ll_beizhu_img);
        contactContainer = (LinearLayout) findViewById(R.id.ll_yuncan);
        upstairsIcon = upstairsUseImage = (ImageView) findViewById(R.id.iv_upstairs_use);
        partRefundButton = btnPartialRefund = (Button) findViewById(R.id.bt_partial_refund);
        btnPartialRefund.setOnClickListener(this);
        deliveredImageLayout = (LinearLayout) findViewById(R.id.ll_songda_img);
        deliveredImage = (ImageView) findViewById(R.id.iv_songda);
        shopPhoneLayout = (LinearLayout) findViewById(R.id.ll_shop_phone);
        shopPhoneImage = (ImageView) findViewById(R.id.iv_shop_phone);
        shopPhone = (TextView) findViewById(R.id.tv_shop_phone);
        shopPhoneImage.setOnClickListener(this);
        shopPhone.setOnClickListener(this);

        courierStatusImage = (ImageView) findViewById(R.id.fl_button);
        courierStatusImage.setOnClickListener(this);
        beiImgLayout = (LinearLayout) findViewById(R.id.ll_bei_img);
        eImgLayout = (LinearLayout) findViewById(R.id.ll_e_img);
        eImage1 = (ImageView) findViewById(R.id.iv_e1);
        eImage2 = (ImageView) findViewById(R.id.iv_e2);
        eImage3 = (ImageView) findViewById(R.id.iv_e3);
        backView = findViewById(R.id.iv_back);
        /*********************送达时间*********************************************/
        deliveredTimeLayout = (LinearLayout) findViewById(R.id.ll_songda);
        deliveredTimeText = (TextView) findViewById(R.id.tv_songda);
        /*********************申请退款*********************************************/
        applyRefundLayout = (LinearLayout) findViewById(R.id.ll_show_refund);
        showRefundButton = (Button) findViewById(R.id.btn_show_refund);
        showRefundButton.setOnClickListener(this);
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        //底部显示广告
        adImage = (ImageView) findViewById(R.id.iv_ad);
        //底部添加留空view
        addView = findViewById(R.id.ll_add_view);
        feeTextView = (TextView) findViewById(R.id.tv_title);
        // feeTextView is the title bar text here and is set to the screen title, despite its field
        // name.
        feeTextView.setText("订单详情");
        menuText = (TextView) findViewById(R.id.tv_menu);
        // The menu item is labelled "print". Its visibility is decided at the end of this method
        // from orderStatus.
        menuText.setText("打印");
        menuText.setOnClickListener(this);
        backView.setOnClickListener(this);

        /*********************异常信息****************************/
        exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);
        exceptionInfo = (TextView) findViewById(R.id.tv_exception_info);
        exceptionAccount = (TextView) findViewById(R.id.tv_exception_account);
        exceptionTime = (TextView) findViewById(R.id.tv_exception_time);
        /*********************订单主体****************************/
        fieldsView = findViewById(R.id.ll_order_body);
        // The order body starts hidden so that no empty fields show before the order data is
        // filled in.
        fieldsView.setVisibility(View.GONE);
        /*********************显示顾客地址****************************/
        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        addressLabelText = addressDes = (TextView) findViewById(R.id.tv_address_des);
        /*********************完成时间****************************/
        completeTimeLayout = (LinearLayout) findViewById(R.id.ll_complete);
        /*********************退款信息****************************/
        refundTimeLayout = (LinearLayout) findViewById(R.id.ll_refund_time);
        refundReasonLayout = (LinearLayout) findViewById(R.id.ll_refund_reason);
        refundStatusLayout = (LinearLayout) findViewById(R.id.ll_refund_status);
        selfTakeActionLayout = selectInviteLayout = (LinearLayout) findViewById(R.id.ll_select_invite);
        //邀请
        bottomLayout = (LinearLayout) findViewById(R.id.ll_invite);
        /*********************失败原因****************************/
        failedReasonLayout = (LinearLayout) findViewById(R.id.ll_order_fail_reason);
        failedReasonText = (TextView) findViewById(R.id.tv_order_fail_reason);
        configMemoText = (TextView) findViewById(R.id.tv_merchant_note);
        configMemoText.setOnClickListener(this);

        //第一栏对应一个线性布局
        courierNameRow = firstItemLayout = (LinearLayout) findViewById(R.id.ll_one);
        billImage = (ImageView) findViewById(R.id.iv_bill);
        billImage.setOnClickListener(this);

        expectedMoney = (TextView) findViewById(R.id.tv_yujimoney);
        completeDateText = completeDate = (TextView) findViewById(R.id.tv_complete_date);
        clientName = (TextView) findViewById(R.id.tv_client_name);
        orderDateText = (TextView) findViewById(R.id.tv_order_time_year);
        // boxTextView holds the hour part of the order time, while orderDateText holds the year
        // part.
        orderTimeText = boxTextView = (TextView) findViewById(R.id.tv_order_time_hour);
        clientPhone = (TextView) findViewById(R.id.tv_client_phone);
        hidePhoneText = hidePhone = (TextView) findViewById(R.id.tv_hide_phone);
        // clientInformationLayout is looked up by the id iv_client_phone but is cast to
        // LinearLayout. The view with that id in the layout must therefore be a LinearLayout, or
        // the cast throws.
        phoneLayout = clientInformationLayout = (LinearLayout) findViewById(R.id.iv_client_phone);
        addressText = (TextView) findViewById(R.id.tv_client_address);

        //第二栏退款的布局
        refundTimeText = refundTime = (TextView) findViewById(R.id.tv_refund_time);
        refundFailedReasonText = refundReason = (TextView) findViewById(R.id.tv_refund_reason);
        // deliveryNameView is bound to the refund status text, not to a delivery name.
        refundStatusText = deliveryNameView = (TextView) findViewById(R.id.tv_refund_status);

        //第三栏菜单列表
        clientMenuLayout = (LinearLayout) findViewById(R.id.ll_client_menu);
        memoText = couponTextView = (TextView) findViewById(R.id.tv_remark);
        // itemsViewGroup is a MyViewGroup found by the id tv_meremark. The layout element with
        // that id must be that type, or the cast fails.
        itemsViewGroup = (MyViewGroup) findViewById(R.id.tv_meremark);
        elseInfoLayout = (LinearLayout) findViewById(R.id.ll_else_info);
        pendingActionLayout = validVainLayout = (LinearLayout) findViewById(R.id.ll_valid_vain);
        refuseButton = vainButton = (Button) findViewById(R.id.bt_vain);
        acceptButton = validButton = (Button) findViewById(R.id.bt_valid);

        confirmedActionLayout = (LinearLayout) findViewById(R.id.ll_succeed_defeated);
        assignCourierButton = defeatedButton = (Button) findViewById(R.id.bt_defeated);
        finishOrderButton = succeedButton = (Button) findViewById(R.id.bt_succeed);

        // refundTextView shows the shop name and payStatusTextView shows the payment mode,
        // following their view ids.
        shopNameText = refundTextView = (TextView) findViewById(R.id.tv_shop_name);
        payTypeText = payStatusTextView = (TextView) findViewById(R.id.tv_payment_mode);
        orderNumInfo = (TextView) findViewById(R.id.tv_order_num_info);

        //最后一栏的布局
        courierInfoText = (TextView) findViewById(R.id.tv_diliveryman_info);
        completedLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info2);

        selectDeliverymanView = findViewById(R.id.select_diliveryman);
        courierInfoLayout = courierLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info);
        courierAvatar = (ImageView) findViewById(R.id.iv_deliveryman_photo);
        courierNameValue = courierNameText = (TextView) findViewById(R.id.tv_dileveryman_name);
        courierCallButton = (ImageView) findViewById(R.id.iv_deliveryman_phone);
        courierPhoneValue = courierPhoneText = (TextView) findViewById(R.id.tv_dileveryman_phone);

        locationButton = (Button) findViewById(R.id.bt_location);

        //上楼信息
        upstairsInfoLayout = (LinearLayout) findViewById(R.id.ll_upstairs_info);
        upstairsNameText = addressTextView = (TextView) findViewById(R.id.tv_upstairs_name);
        upstairsPhoneText = phoneTextView = (TextView) findViewById(R.id.tv_upstairs_phone);
        upstairsCallIcon = callImageView = (ImageView) findViewById(R.id.iv_upstairs);
        qcyInfoLayout = (LinearLayout) findViewById(R.id.ll_qcy_info);
        qcyNameText = (TextView) findViewById(R.id.tv_qcy_name);
        qcyPhoneText = (TextView) findViewById(R.id.tv_qcy_phone);
        qcyImage = (ImageView) findViewById(R.id.iv_qcy);
        //分隔线
        upstairsDivider = findViewById(R.id.line1);
        courierDivider = findViewById(R.id.line2);
        checkCardDivider = findViewById(R.id.line3);
        checkCardInfoLayout = checkCardLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info_new);
        checkCardNameText = courierNameText2 = (TextView) findViewById(R.id.tv_dileveryman_name_new);
        checkCardCallIcon = courierCallIcon = (ImageView) findViewById(R.id.iv_deliveryman_phone_new);

        checkCardPhoneText = courierPhoneText2 = (TextView) findViewById(R.id.tv_dileveryman_phone_new);
        itemTextS = platNewText = (TextView) findViewById(R.id.tv_plat_new);
        locationNewButton = (Button) findViewById(R.id.bt_location_new);

        deliverymanPhoneLayout = (LinearLayout) findViewById(R.id.ll_dileveryman_phone);
        deliverymanNameDes = (TextView) findViewById(R.id.tv_dileveryman_name_des);

        courierAvatarLayout = locationLayout = (LinearLayout) findViewById(R.id.ll_weizhi);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        // The location, new location and cancel buttons get listeners only after all three are
        // found. Moving these calls above their lookups would fail on a null field.
        locationButton.setOnClickListener(this);
        locationNewButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        courierPhoneRow = sendTimeLayout = (LinearLayout) findViewById(R.id.ll_sendtime);
        /*********************餐厅取餐号布局****************************/
        restaurantNumberLayout = (LinearLayout) findViewById(R.id.ll_restaurant_number);
        serialNumberText = noteTextView = (TextView) findViewById(R.id.tv_restaurant_number);
        /********************预计送达时间*****************************/
        deliveryTimeText = (TextView) findViewById(R.id.tv_order_sendtime);
        /********************到店自取*****************************/
        arrivedLayout = (LinearLayout) findViewById(R.id.ll_pick);
        deliveryModeLabel = deliveryModeLabelText = (TextView) findViewById(R.id.tv_send_type_des);
        deliveryModeText = (TextView) findViewById(R.id.tv_send_type);
        fromTypeText = distanceTextView = (TextView) findViewById(R.id.tv_from_type);
        arrivedTimeText = pickTime = (TextView) findViewById(R.id.tv_pick_time);
        timeText = (TextView) findViewById(R.id.tv_time);
        // addressTextView2 shows the pick-up status. Its listener is attached at the very end of
        // initView.
        statusText = addressTextView2 = (TextView) findViewById(R.id.tv_pick_statu);
        orderTypeIcon = deliveryModeIcon = (ImageView) findViewById(R.id.iv_self_img);

        vipIcon = vipImage = (ImageView) findViewById(R.id.img_vip);
        /****************协商退款*********************/
        agreeRefundButton = agreeButton = (Button) findViewById(R.id.bt_agree);
        refuseRefundButton = disagreeButton = (Button) findViewById(R.id.bt_unagree);
        refundActionLayout = refundLayout = (LinearLayout) findViewById(R.id.ll_refund);
        // countTextView and payTextView carry the two refund memo texts, one for each negotiated
        // refund panel.
        refusedRefundText = countTextView = (TextView) findViewById(R.id.tv_refund_memo1);
        extraLayout = (LinearLayout) findViewById(R.id.ll_refund2);
        refundNoteText = payTextView = (TextView) findViewById(R.id.tv_refund_memo2);
        refundButton = agreeButton2 = (Button) findViewById(R.id.bt_agree2);
        // agreeButton2 belongs to the second refund panel, extraLayout, and is separate from
        // agreeButton in refundLayout. Both panels need their own agree handling.
        agreeButton2.setOnClickListener(this);
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        // selectInviteLayout is clickable as a whole, so taps anywhere on the invite row reach the
        // shared handler.
        selectInviteLayout.setOnClickListener(this);
        //广告
        if (cancelled) {
            //1.显示广告 2.显示空白区
            if (hasSmallAdFile()) {
                // The ad path is the SD path from FileUtils with "smallad.JPEG" appended directly,
                // so getSDPATH must return a value that ends in a separator. The name is
                // case-sensitive on most Android storage.
                Picasso.with(this).load(new File(FileUtils.getSDPATH(this) + "smallad.JPEG")).into(adImage);
                adImage.setVisibility(View.VISIBLE);
                // The click listener is attached only after the ad is shown, so a hidden adImage
                // never receives clicks from this block.
                adImage.setOnClickListener(this);
                // The spacer is hidden only here, when the ad takes its place. Both other branches
                // keep the spacer, so the bottom of the content always has either the ad or blank
                // room.
                addView.setVisibility(View.GONE);
            } else {
                addView.setVisibility(View.VISIBLE);
            }
        } else {
            addView.setVisibility(View.VISIBLE);
        }

        /**************************计费信息********************************/

        courierActionLayout = billingLayout = (RelativeLayout) findViewById(R.id.rl_bt_cancel);
        incomeLayout = billingInfoLayout = (LinearLayout) findViewById(R.id.ll_billing_information);
        billingOriginalLayout = (LinearLayout) findViewById(R.id.ll_billing_information_original);
        billingRevenueLayout = actionLayout = (LinearLayout) findViewById(R.id.ll_billing_information_revenue);
        billingExpendLayout = billingActionPayLayout = (LinearLayout) findViewById(R.id.ll_billing_information_action_pay);
        billingCommissionLayout = billingServiceFeeLayout = (LinearLayout) findViewById(R.id.ll_billing_information_service_fee);
        billingExtraFeeLayout = billingElseFeeLayout = (LinearLayout) findViewById(R.id.ll_billing_information_else_fee);
        billingAnticipatedLayout = (LinearLayout) findViewById(R.id.ll_billing_information_anticipated_revenue);

        billingRevenueImage = (ImageView) findViewById(R.id.iv_billing_information_revenue);
        billingActionPayImage = (ImageView) findViewById(R.id.iv_billing_information_action_pay);
        billIcon = (ImageView) findViewById(R.id.iv_billing_information_service_fee);
        billingElseFeeImage = (ImageView) findViewById(R.id.iv_billing_information_else_fee);

        foodPriceText = billingOriginalText = (TextView) findViewById(R.id.tv_billing_information_original);
        shopRevenueText = billingRevenueText = (TextView) findViewById(R.id.tv_billing_information_revenue);
        shopExpendText = billingActionPayText = (TextView) findViewById(R.id.tv_billing_information_action_pay);
        platformCommissionText = billingServiceFeeText = (TextView) findViewById(R.id.tv_billing_information_service_fee);
        extraServiceFeeText = billingElseFeeText = (TextView) findViewById(R.id.tv_billing_information_else_fee);
        shopIncomeText = billingAnticipatedText = (TextView) findViewById(R.id.tv_billing_information_anticipated_revenue);

        // The four billing icons are clickable, while the texts beside them are not. Only the
        // icons lead to the click handler.
        billingRevenueImage.setOnClickListener(this);
        billingActionPayImage.setOnClickListener(this);
        billIcon.setOnClickListener(this);
        billingElseFeeImage.setOnClickListener(this);

        /*************************************机器人配送****************************/
        callRobotText = (TextView) findViewById(R.id.tv_call_robot);
        // The robot call text is the only clickable view in the robot delivery block. The robot
        // status text only displays.
        callRobotText.setOnClickListener(this);
        //配送信息
        courierInfoTitle = deliveryInfo = (TextView) findViewById(R.id.tv_d_info);
        //机器人配送
        robotStatusLayout = robotLayout = (LinearLayout) findViewById(R.id.ll_robot);
        robotStatusText = actionView = (TextView) findViewById(R.id.tv_robot_status);

        //配送信息
        courierRelativeLayout = (RelativeLayout) findViewById(R.id.rl_d_info);
        // cancelDispatchButton is found here but gets no listener in initView.
        buttonQ2 = cancelDispatchButton = (Button) findViewById(R.id.bt_cancel_fadan);
        //配送平台
        plat = (TextView) findViewById(R.id.tv_plat);
        layoutS2 = deliveryPlatLayout = (LinearLayout) findViewById(R.id.ll_peisong_plat);
        qucanInfoLayout = (LinearLayout) findViewById(R.id.ll_qucan_info);
        qucanPhoto = (ImageView) findViewById(R.id.iv_qucan_photo);
        qucanName = (TextView) findViewById(R.id.tv_qucan_name);
        qucanPhone = (TextView) findViewById(R.id.tv_qucan_phone);
        qucanCallIcon = qucanPhoneImage = (ImageView) findViewById(R.id.iv_qucan_phone);

        //不在这几种订单状态时隐藏打印
        if ((!"1".equals(orderStatus)) && (!"9".equals(orderStatus)) && (!"2".equals(orderStatus)) && (!"6".equals(orderStatus))) {
            menuText.setVisibility(View.GONE);
        }
        addressTextView2.setOnClickListener(this);
    }
    private LinearLayout configLayout;
    private TextView merchantIncomeExplanationText;
    private EditText inputEditText;
    /**
     * Defaults to empty so request maps and extras never get null before the id is set; it is
     * saved and restored across recreation.
     */

    public void showRejectReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(OrderDetailActivity.this, view);
        Button confirm_button = (Button) view.findViewById(R.id.bt_confirm);
        Button cancel_button = (Button) view.findViewById(R.id.bt_cancel);
        inputEditText = (EditText) view.findViewById(R.id.et_reason);
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = inputEditText.getText().toString().trim();
                // An empty or whitespace-only reason keeps the dialog open. Nothing is sent.
                if (!TextUtils.isEmpty(reason)) {
                    failOrder(reason);
                    // The dialog closes right after failOrder is called, without waiting for its
                    // response.
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }

            }
        });
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });

        reasonDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Partial refund (40), verification (38) and courier assignment (39) all reload
                // this order and flag both list screens for refresh.
                case 40:
                case 38:
                case 39:
                    requestOrderRow();
                    prefs.edit().putBoolean("waimaiorderHBrefresh", true).apply();
                    prefs.edit().putBoolean("waimaiorderSUrefresh", true).apply();
                    break;
                // The scanned code is sent on to OrderVerityAty under request 38, so a successful
                // check comes back through the refresh branch above.
                case 33:
                    // With RESULT_OK, data is expected to carry a "result" extra. A null intent or
                    // missing extras would throw here.
                    String result = data.getExtras().getString("result");
                    Intent intent = new Intent(OrderDetailActivity.this, OrderVerityAty.class);
                    intent.putExtra("veritycode", result);
                    intent.putExtra("verityshopid", orderDetail.shop_id);
                    startActivityForResult(intent, 38);
                    break;
                case 34:
                    String beizhu = data.getStringExtra("beizhu");
                    configMemoText.setText(beizhu);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One try wraps the whole switch. Any exception in a branch, such as orderDetail being
        // null before the detail loads, ends that click without further feedback.
        try {
            switch (v.getId()) {
                case R.id.tv_call_robot:
                    callRobot(orderId);
                    break;

                case R.id.iv_shop_phone:
                case R.id.tv_shop_phone:
                    showCallPhoneDialog(orderDetail.shop_phone);
                    break;
                case R.id.iv_client_phone:// 顾客电话
                    if (orderDetail.from_type.equals("美团")) {
                        try {
                            long time = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // order_date must match "yyyy-MM-dd HH:mm:ss". A parse failure falls
                            // to the catch below and only shows a toast.
                            long time2 = sdf.parse(orderDetail.order_date).getTime();
                            // 48 * 60 * 60 * 1000 = 172,800,000 ms, which fits in an int. For
                            // orders with from_type "美团", the call dialog opens only when the
                            // order is more than 48 hours old; for a newer order, nothing happens.
                            if (time - time2 > 48 * 60 * 60 * 1000) {
                                // The privacy number is used only when the status is "1" or "9",
                                // is_show_privacy_phone is "1" and privacy_phone is non-empty.
                                // Otherwise the plain phone is dialled.
                                if ((orderStatus.equals("1") || orderStatus.equals("9")) && !TextUtils.isEmpty(orderDetail.is_show_privacy_phone) && orderDetail.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(orderDetail.privacy_phone)) {
                                    showCallPhoneDialog(orderDetail.privacy_phone);
                                } else {
                                    showCallPhoneDialog(orderDetail.phone);
                                }
                            }
                        } catch (Exception e) {
                            UIUtils.showToastSafe("后台返回时间格式有误");
                        }
                    } else {
                        // This is the same privacy-number rule as the 美团 branch, applied with no
                        // age limit.
                        if ((orderStatus.equals("1") || orderStatus.equals("9")) && !TextUtils.isEmpty(orderDetail.is_show_privacy_phone) && orderDetail.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(orderDetail.privacy_phone)) {
                            showCallPhoneDialog(orderDetail.privacy_phone);
                        } else {
                            showCallPhoneDialog(orderDetail.phone);
                        }
                    }
                    break;

                case R.id.iv_back:
                    finish();
                    break;

                case R.id.bt_cancel:
                    // Platform delivery ("1") is locked only while the status is "1" or "9".
                    // Merchant delivery ("2") is locked in every status.
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    if ("2".equals(orderDetail.delivery_mode)) {
                        UIUtils.showToastSafe("商家自配送订单不可操作！");
                        return;
                    }
                    // Assignment needs a shop latitude. Without one, the courier picker is never
                    // opened.
                    if (TextUtils.isEmpty(orderDetail.latitude) && TextUtils.isEmpty(orderDetail.latitude)) {
                        UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                        return;
                    }
                    // isDestribute is false here and true in the distribute branches below. This
                    // lets the picker tell reassignment from first assignment.
                    prefs.edit().putBoolean("isDeliveryGroupClick", false).apply();
                    prefs.edit().putBoolean("isDestribute", false).apply();
                    Intent intentCancel = new Intent(this, AllDeliveryLocationActivity.class);
                    intentCancel.putExtra("shop_id", orderDetail.shop_id);
                    intentCancel.putExtra("orderId", orderId);
                    intentCancel.putExtra("take_orderNo", orderDetail.order_no);
                    intentCancel.putExtra("courier_id", orderDetail.courier_id);
                    intentCancel.putExtra("latitude", orderDetail.latitude);
                    intentCancel.putExtra("longitude", orderDetail.longitude);
                    intentCancel.putExtra("shop_name", orderDetail.shop_name);
                    startActivityForResult(intentCancel, 39);
                    // This screen closes as soon as the picker is launched.
                    finish();
                    break;
                case R.id.bt_defeated:
                    // Failing an order is blocked only for platform delivery in status "1"/"9"
                    // that already has a courier (courier_id non-empty and not "0") and whose
                    // order_status is "已确认".
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus)) && !TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0") && orderDetail.order_status.equals("已确认")) {
                        UIUtils.showToastSafe("配送中的平台专送订单不可操作！");
                        return;
                    }
                    // For merchant delivery, a confirmed order with third_send_status "1" or "2"
                    // and courier_id "1" gets an explanatory dialog instead of the reason dialog.
                    if (orderDetail.delivery_mode.equals("2") && orderDetail.order_status.equals("已确认") &&
                            !TextUtils.isEmpty(orderDetail.third_send_status) &&
                            (orderDetail.third_send_status.equals("1") || orderDetail.third_send_status.equals("2"))
                            && !TextUtils.isEmpty(orderDetail.courier_id) && orderDetail.courier_id.equals("1")) {
                        showCannotCancelDialog();
                        return;
                    }
                    showRejectReasonDialog();
                    break;
                case R.id.bt_succeed:
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    showCancelConfirmDialog();
                    break;
                case R.id.bt_partial_refund:
                    Intent intent = new Intent(this, PartialRefundActivity.class);
                    intent.putExtra("order_item", orderDetail.order_item);
                    intent.putExtra("order_id", orderDetail.id);
                    startActivityForResult(intent, 40);
                    break;
                case R.id.bt_valid:
                    acceptOrder();
                    break;
                case R.id.bt_vain:
                    showRejectReasonDialog();
                    break;
                case R.id.bt_agree://同意退单
                    agreeLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                    agreeLoadingDialog.show();
                    HashMap<String, String> map7 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, password, HttpUrl.agreerefundUrl, orderId);
                    // The last int passed to the shared callback tags the request. 9 means agree
                    // to refund, 10 means refuse, and 11 means refund of a failed order. The
                    // callback tells replies apart by this tag.
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map7, HttpUrl.agreerefundUrl, callback, 9, OrderDetailActivity.this);

                    break;
                case R.id.bt_unagree://不同意退单
                    cancelRefundDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                    cancelRefundDialog.show();
                    HashMap<String, String> map8 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, password, HttpUrl.disagreerefundUrl, orderId);
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map8, HttpUrl.disagreerefundUrl, callback, 10, OrderDetailActivity.this);
                    break;
                case R.id.btn_show_refund://已取消订单查看退款原因
                    Intent reasonIntent = new Intent(OrderDetailActivity.this, RefundActivity.class);
                    reasonIntent.putExtra("orderId", orderDetail.id);
                    startActivity(reasonIntent);
                    break;
                // The action depends on the status text. "交易失败" issues a refund, "退款中" agrees to
                // the pending refund, and any other status does nothing.
                case R.id.bt_agree2:
                    String status = orderDetail.order_status;
                    if (status.equalsIgnoreCase("交易失败")) {
                        agreeLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                        agreeLoadingDialog.show();
                        HashMap<String, String> map6 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, password, HttpUrl.lewaimaiOrderRefund, orderId);
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map6, HttpUrl.lewaimaiOrderRefund, callback, 11, OrderDetailActivity.this);

                    } else if (status.equalsIgnoreCase("退款中")) {
                        agreeLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
                        agreeLoadingDialog.show();
                        HashMap<String, String> map6 = NormalOrderIDRequest.NormalOrderIDRequest(loginKey, password, HttpUrl.agreerefundUrl, orderId);
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map6, HttpUrl.agreerefundUrl, callback, 9, OrderDetailActivity.this);

                    }
                    break;
                case R.id.fl_button:
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    if ("2".equals(orderDetail.delivery_mode)) {
                        UIUtils.showToastSafe("商家自配送订单不可操作！");
                        return;
                    }
                    // If a courier is already assigned (non-empty and not "0"), the view scrolls
                    // to the bottom to show the courier instead of opening the picker.
                    if (!TextUtils.isEmpty(orderDetail.courier_id) && !orderDetail.courier_id.equals("0")) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        return;
                    }
                    if (TextUtils.isEmpty(orderDetail.latitude) && TextUtils.isEmpty(orderDetail.latitude)) {
                        UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                        return;
                    }
                    prefs.edit().putBoolean("isDeliveryGroupClick", false).apply();
                    prefs.edit().putBoolean("isDestribute", true).apply();
                    Intent intent3 = new Intent(this, AllDeliveryLocationActivity.class);
                    intent3.putExtra("shop_id", orderDetail.shop_id);
                    intent3.putExtra("orderId", orderId);
                    intent3.putExtra("take_orderNo", orderDetail.order_no);
                    intent3.putExtra("latitude", orderDetail.latitude);
                    intent3.putExtra("longitude", orderDetail.longitude);
                    intent3.putExtra("shop_name", orderDetail.shop_name);
                    startActivityForResult(intent3, 39);
                    finish();

                    break;
                case R.id.select_diliveryman://分配配送员
                    if ("1".equals(orderDetail.delivery_mode) && ("1".equals(orderStatus) || "9".equals(orderStatus))) {
                        UIUtils.showToastSafe("平台专送的订单不可操作！");
                        return;
                    }
                    if ("2".equals(orderDetail.delivery_mode)) {
                        UIUtils.showToastSafe("商家自配送订单不可操作！");
                        return;
                    }
                    if (TextUtils.isEmpty(orderDetail.latitude) && TextUtils.isEmpty(orderDetail.latitude)) {
                        UIUtils.showToastSafe("请设置该店铺的经纬度，才能分配配送员！");
                        return;
                    }
                    prefs.edit().putBoolean("isDeliveryGroupClick", false).apply();
                    prefs.edit().putBoolean("isDestribute", true).apply();
                    Intent intent2 = new Intent(this, AllDeliveryLocationActivity.class);
                    intent2.putExtra("shop_id", orderDetail.shop_id);
                    intent2.putExtra("orderId", orderId);
                    intent2.putExtra("take_orderNo", orderDetail.order_no);
                    intent2.putExtra("latitude", orderDetail.latitude);
                    intent2.putExtra("longitude", orderDetail.longitude);
                    intent2.putExtra("shop_name", orderDetail.shop_name);
                    startActivityForResult(intent2, 39);
                    finish();
                    break;
                case R.id.ll_select_invite:
                    Intent intent4 = new Intent(this, CaptureActivity2.class);
                    startActivityForResult(intent4, 33);
                    break;
                case R.id.bt_location:
                case R.id.bt_location_new:
                    Intent intentLocation = new Intent(this, CourierLocationActivity.class);
                    intentLocation.putExtra("name", courierNameText.getText().toString().trim());
                    intentLocation.putExtra("id", orderDetail.courier_id);
                    intentLocation.putExtra("orderId", orderId);
                    // isThird is set only for third-party delivery with a numeric courier_id of at
                    // most 1. A non-numeric id throws here, and the location screen is not opened.
                    if (!TextUtils.isEmpty(orderDetail.is_third_delivery) && orderDetail.is_third_delivery.equals("1") && Integer.parseInt(orderDetail.courier_id) <= 1) {
                        intentLocation.putExtra("isThird", true);
                    }
                    startActivity(intentLocation);
                    break;
                case R.id.iv_ad:
                    // The ad screen opens only once an ad id is known.
                    if (!TextUtils.isEmpty(adId)) {
                        Intent intentAd = new Intent(this, AdActivity.class);
                        startActivity(intentAd);
                    }
                    break;
                case R.id.iv_bill:
                    showExpectedIncomeDialog();
                    break;
                case R.id.iv_qu:
                    Intent intentQu = new Intent(this, TNavigateActivity.class);
                    intentQu.putExtra("customer_lat", orderDetail.receiver_lat);
                    intentQu.putExtra("customer_lng", orderDetail.receiver_lng);
                    intentQu.putExtra("mark", "customer");
                    intentQu.putExtra("address", orderDetail.address);
                    startActivity(intentQu);
                    break;

                case R.id.tv_menu:
                    System.out.println("测试来了没");
                    try {
                        // Statuses "1"/"9" send the order to PrinterService before showing the
                        // dialog. Statuses "2"/"6" only show the dialog, and any other status does
                        // nothing.
                        if ("1".equals(orderStatus) || "9".equals(orderStatus)) {
                            if ("1".equals(orderDetail.show_qiangdan_qrcode)) {
                                // When show_qiangdan_qrcode is "1", a 300x300 QR image of order_no
                                // is written as "<order_no>_QR.JPEG" under the app's storage path,
                                // ahead of printing.
                                QRCodeUtil.createQRImage2(orderDetail.order_no, 300, 300, null, FileUtils.getSDPATH(this) + orderDetail.order_no + "_QR.JPEG");
                            }
                            Intent intentPrint = new Intent(this, PrinterService.class);
                            intentPrint.putExtra("orderRowInfo", orderDetail);
                            intentPrint.setAction("action_print_Take_Out_Now");
                            this.startService(intentPrint);
                            showPrintConfirmDialog();
                        } else if ("2".equals(orderStatus) || "6".equals(orderStatus)) {
                            showPrintConfirmDialog();
                        }
                    } catch (Exception e) {
                        System.out.println("测试来了没：" + e.toString());

                    }

                    break;
                case R.id.iv_billing_information_revenue://营业收入
                    showRevenueDetailDialog();
                    break;
                case R.id.iv_billing_information_action_pay:
                    showExpendDetailDialog();
                    break;
                case R.id.iv_billing_information_service_fee://服务费
                    // The dialog content depends on the order's commission_type.
                    showServiceFeeDialog(orderDetail.commission_type);
                    break;
                case R.id.iv_billing_information_else_fee:
                    showBillingInfoDialog();
                    break;
                case R.id.tv_pick_statu:
                    showStatusDialog();
                    break;
                case R.id.tv_merchant_note://备注
                    Intent intentNote = new Intent(this, MerChanNoteAty.class);
                    intentNote.putExtra("orderId", orderId);
                    intentNote.putExtra("configmemo", orderDetail.configmemo);
                    startActivityForResult(intentNote, 34);
                    break;

            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This restores the id written in onSaveInstanceState, so a recreated screen keeps acting
        // on the same order.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException if refreshReceiver was never
        // registered.
        unregisterReceiver(refreshReceiver);
        // Open dialogs are closed so none outlive the activity's window.
        dismissAllDialogs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any pending dialog is dismissed before the permission result is handled, whatever the
        // request code.
        dismissDialogA();
        switch (requestCode) {
            case 9://电话
                // An empty grantResults array means the request was interrupted. It is treated the
                // same as a denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    UIUtils.showToastSafe("请允许使用电话权限");
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is saved under "orderId", the same key onCreate reads it back from.
        outState.putString("orderId", orderId);
    }
}
