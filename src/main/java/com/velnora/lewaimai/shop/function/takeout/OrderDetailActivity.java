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

//订单详情界面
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
    private Dialog confirmDialog;
    private SharedPreferences prefs;
    private MyViewGroup itemsViewGroup;
    private LoadingDialog cancelLoadingDialog;
    private TextView refundTimeText;
    private String orderId;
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
    private LinearLayout exceptionLayout;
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
    RelativeLayout billingLayout;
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
    private Button courierCallButton;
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
}
