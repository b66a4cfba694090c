package com.velnora.lewaimai.shop.function.takeout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.MyViewGroup;

import java.io.File;

/**
 * 外卖订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;
    private TextView addressTextView;
    private MyViewGroup itemsViewGroup;
    private TextView phoneTextView;
    private TextView qcyNameText;
    private LinearLayout sendTimeLayout;
    private TextView countTextView;
    private ImageView callImageView;
    private LinearLayout extraLayout;
    private ImageView qcyImage;
    private TextView orderNumInfo;
    private TextView payTextView;
    private TextView clientName;
    private Button agreeButton2;
    private TextView orderDateText;
    private LinearLayout restaurantNumberLayout;
    LinearLayout addressLayout;
    private LinearLayout clientInformationLayout;
    private TextView boxTextView;
    private TextView noteTextView;
    LinearLayout firstItemLayout;
    private LinearLayout clientMenuLayout;
    private TextView clientPhone;
    private ImageView adImage;
    private LinearLayout deliveredTimeLayout;
    private LinearLayout elseInfoLayout;
    private TextView hidePhone;
    private TextView deliveredTimeText;
    private LinearLayout validVainLayout;
    private TextView addressText;
    private TextView addressDes;
    private LinearLayout confirmedActionLayout;
    private TextView feeTextView;
    private boolean cancelled;
    private LinearLayout applyRefundLayout;
    private TextView menuText;
    private View addView;
    private Button showRefundButton;
    private LinearLayout courierLayout;
    private TextView courierPhoneText;
    private LinearLayout checkCardLayout;
    private LinearLayout completedLayout;
    private TextView courierInfoText;
    private ScrollView scrollView;
    private TextView courierNameText2;
    private LinearLayout refundLayout;
    private TextView courierNameText;
    private ImageView courierStatusImage;
    private TextView courierPhoneText2;
    private LinearLayout arrivedLayout;
    private TextView couponTextView;
    private LinearLayout billingInfoLayout;
    private TextView platNewText;
    private Button vainButton;
    private TextView refundTextView;
    private LinearLayout billingOriginalLayout;
    private ImageView courierCallIcon;
    private Button validButton;
    private TextView payStatusTextView;
    private LinearLayout actionLayout;
    private Button locationNewButton;
    private Button defeatedButton;
    private TextView deliveryTimeText;
    private LinearLayout billingActionPayLayout;
    private LinearLayout deliverymanPhoneLayout;
    private Button succeedButton;
    private TextView deliveryModeText;
    private LinearLayout billingServiceFeeLayout;
    private LinearLayout locationLayout;
    private Button locationButton;
    private TextView deliveryModeLabelText;
    private LinearLayout billingElseFeeLayout;
    private TextView deliverymanNameDes;
    private Button cancelButton;
    private TextView distanceTextView;
    private LinearLayout billingAnticipatedLayout;
    private LinearLayout exceptionLayout;
    private Button disagreeButton;
    private TextView addressTextView2;
    private ImageView billingRevenueImage;
    private TextView exceptionInfo;
    private TextView pickTime;
    private ImageView billingActionPayImage;
    private TextView exceptionAccount;
    private TextView timeText;
    private ImageView billIcon;
    private TextView exceptionTime;
    private ImageView billingElseFeeImage;
    private LinearLayout beiImgLayout;
    private TextView billingOriginalText;
    private LinearLayout eImgLayout;
    private TextView billingRevenueText;
    private ImageView eImage1;
    private TextView billingActionPayText;
    private ImageView eImage2;
    private TextView billingServiceFeeText;
    private ImageView eImage3;
    private TextView billingElseFeeText;
    private View upstairsDivider;
    private LinearLayout completeTimeLayout;
    private TextView billingAnticipatedText;
    private View courierDivider;
    private LinearLayout refundTimeLayout;
    RelativeLayout billingLayout;
    private View checkCardDivider;
    private LinearLayout refundReasonLayout;
    String orderStatus;
    private Button btnPartialRefund;
    private LinearLayout refundStatusLayout;
    private TextView callRobotText;
    private LinearLayout shopPhoneLayout;
    private LinearLayout failedReasonLayout;
    private TextView deliveryInfo;
    private LinearLayout contactContainer;
    private Button agreeButton;
    private LinearLayout selectInviteLayout;
    private LinearLayout robotLayout;
    private TextView shopPhone;
    private LinearLayout bottomLayout;
    private TextView actionView;
    private ImageView shopPhoneImage;
    private TextView completeDate;
    private RelativeLayout courierRelativeLayout;
    private ImageView upstairsUseImage;
    private TextView refundTime;
    private Button cancelDispatchButton;
    private ImageView deliveredImage;
    private TextView refundReason;
    private TextView plat;
    private ImageView pickupImage;
    private ImageView courierAvatar;
    private TextView deliveryNameView;
    private LinearLayout deliveryPlatLayout;
    private LinearLayout deliveredImageLayout;
    private ImageView courierCallButton;
    private TextView failedReasonText;
    private LinearLayout qucanInfoLayout;
    private LinearLayout beizhuImgLayout;
    private ImageView deliveryModeIcon;
    private ImageView qucanPhoto;
    private ImageView vipImage;
    private TextView qucanName;
    private View selectDeliverymanView;
    private TextView qucanPhone;
    private ImageView billImage;
    private View fieldsView;
    private ImageView qucanPhoneImage;
    private TextView expectedMoney;
    private View backView;
    private LinearLayout upstairsInfoLayout;
    private TextView configMemoText;
    private LinearLayout qcyInfoLayout;


    @Override
    public void initView() {
        // The layout must be set before any findViewById call. Every lookup below depends on the
        // views from activity_order_detail, and a missing id would leave its field null and make
        // the following cast or setOnClickListener fail.
        setContentView(R.layout.activity_order_detail);
        pickupImage = (ImageView) findViewById(R.id.iv_qu);
        // Many views below route their clicks to this activity as one shared listener. The click
        // handling therefore tells them apart by view id, and each view needs a distinct id.
        pickupImage.setOnClickListener(this);
        beizhuImgLayout = (LinearLayout) findViewById(R.id.ll_beizhu_img);
        contactContainer = (LinearLayout) findViewById(R.id.ll_yuncan);
        upstairsUseImage = (ImageView) findViewById(R.id.iv_upstairs_use);
        btnPartialRefund = (Button) findViewById(R.id.bt_partial_refund);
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
        addressDes = (TextView) findViewById(R.id.tv_address_des);
        /*********************完成时间****************************/
        completeTimeLayout = (LinearLayout) findViewById(R.id.ll_complete);
        /*********************退款信息****************************/
        refundTimeLayout = (LinearLayout) findViewById(R.id.ll_refund_time);
        refundReasonLayout = (LinearLayout) findViewById(R.id.ll_refund_reason);
        refundStatusLayout = (LinearLayout) findViewById(R.id.ll_refund_status);
        selectInviteLayout = (LinearLayout) findViewById(R.id.ll_select_invite);
        //邀请
        bottomLayout = (LinearLayout) findViewById(R.id.ll_invite);
        /*********************失败原因****************************/
        failedReasonLayout = (LinearLayout) findViewById(R.id.ll_order_fail_reason);
        failedReasonText = (TextView) findViewById(R.id.tv_order_fail_reason);
        configMemoText = (TextView) findViewById(R.id.tv_merchant_note);
        configMemoText.setOnClickListener(this);

        //第一栏对应一个线性布局
        firstItemLayout = (LinearLayout) findViewById(R.id.ll_one);
        billImage = (ImageView) findViewById(R.id.iv_bill);
        billImage.setOnClickListener(this);

        expectedMoney = (TextView) findViewById(R.id.tv_yujimoney);
        completeDate = (TextView) findViewById(R.id.tv_complete_date);
        clientName = (TextView) findViewById(R.id.tv_client_name);
        orderDateText = (TextView) findViewById(R.id.tv_order_time_year);
        // boxTextView holds the hour part of the order time, while orderDateText holds the year
        // part.
        boxTextView = (TextView) findViewById(R.id.tv_order_time_hour);
        clientPhone = (TextView) findViewById(R.id.tv_client_phone);
        hidePhone = (TextView) findViewById(R.id.tv_hide_phone);
        // clientInformationLayout is looked up by the id iv_client_phone but is cast to
        // LinearLayout. The view with that id in the layout must therefore be a LinearLayout, or
        // the cast throws.
        clientInformationLayout = (LinearLayout) findViewById(R.id.iv_client_phone);
        addressText = (TextView) findViewById(R.id.tv_client_address);

        //第二栏退款的布局
        refundTime = (TextView) findViewById(R.id.tv_refund_time);
        refundReason = (TextView) findViewById(R.id.tv_refund_reason);
        // deliveryNameView is bound to the refund status text, not to a delivery name.
        deliveryNameView = (TextView) findViewById(R.id.tv_refund_status);

        //第三栏菜单列表
        clientMenuLayout = (LinearLayout) findViewById(R.id.ll_client_menu);
        couponTextView = (TextView) findViewById(R.id.tv_remark);
        // itemsViewGroup is a MyViewGroup found by the id tv_meremark. The layout element with
        // that id must be that type, or the cast fails.
        itemsViewGroup = (MyViewGroup) findViewById(R.id.tv_meremark);
        elseInfoLayout = (LinearLayout) findViewById(R.id.ll_else_info);
        validVainLayout = (LinearLayout) findViewById(R.id.ll_valid_vain);
        vainButton = (Button) findViewById(R.id.bt_vain);
        validButton = (Button) findViewById(R.id.bt_valid);

        confirmedActionLayout = (LinearLayout) findViewById(R.id.ll_succeed_defeated);
        defeatedButton = (Button) findViewById(R.id.bt_defeated);
        succeedButton = (Button) findViewById(R.id.bt_succeed);

        // refundTextView shows the shop name and payStatusTextView shows the payment mode,
        // following their view ids.
        refundTextView = (TextView) findViewById(R.id.tv_shop_name);
        payStatusTextView = (TextView) findViewById(R.id.tv_payment_mode);
        orderNumInfo = (TextView) findViewById(R.id.tv_order_num_info);

        //最后一栏的布局
        courierInfoText = (TextView) findViewById(R.id.tv_diliveryman_info);
        completedLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info2);

        selectDeliverymanView = findViewById(R.id.select_diliveryman);
        courierLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info);
        courierAvatar = (ImageView) findViewById(R.id.iv_deliveryman_photo);
        courierNameText = (TextView) findViewById(R.id.tv_dileveryman_name);
        courierCallButton = (ImageView) findViewById(R.id.iv_deliveryman_phone);
        courierPhoneText = (TextView) findViewById(R.id.tv_dileveryman_phone);

        locationButton = (Button) findViewById(R.id.bt_location);

        //上楼信息
        upstairsInfoLayout = (LinearLayout) findViewById(R.id.ll_upstairs_info);
        addressTextView = (TextView) findViewById(R.id.tv_upstairs_name);
        phoneTextView = (TextView) findViewById(R.id.tv_upstairs_phone);
        callImageView = (ImageView) findViewById(R.id.iv_upstairs);
        qcyInfoLayout = (LinearLayout) findViewById(R.id.ll_qcy_info);
        qcyNameText = (TextView) findViewById(R.id.tv_qcy_name);
        qcyPhoneText = (TextView) findViewById(R.id.tv_qcy_phone);
        qcyImage = (ImageView) findViewById(R.id.iv_qcy);
        //分隔线
        upstairsDivider = findViewById(R.id.line1);
        courierDivider = findViewById(R.id.line2);
        checkCardDivider = findViewById(R.id.line3);
        checkCardLayout = (LinearLayout) findViewById(R.id.ll_diliveryman_info_new);
        courierNameText2 = (TextView) findViewById(R.id.tv_dileveryman_name_new);
        courierCallIcon = (ImageView) findViewById(R.id.iv_deliveryman_phone_new);

        courierPhoneText2 = (TextView) findViewById(R.id.tv_dileveryman_phone_new);
        platNewText = (TextView) findViewById(R.id.tv_plat_new);
        locationNewButton = (Button) findViewById(R.id.bt_location_new);

        deliverymanPhoneLayout = (LinearLayout) findViewById(R.id.ll_dileveryman_phone);
        deliverymanNameDes = (TextView) findViewById(R.id.tv_dileveryman_name_des);

        locationLayout = (LinearLayout) findViewById(R.id.ll_weizhi);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        // The location, new location and cancel buttons get listeners only after all three are
        // found. Moving these calls above their lookups would fail on a null field.
        locationButton.setOnClickListener(this);
        locationNewButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        sendTimeLayout = (LinearLayout) findViewById(R.id.ll_sendtime);
        /*********************餐厅取餐号布局****************************/
        restaurantNumberLayout = (LinearLayout) findViewById(R.id.ll_restaurant_number);
        noteTextView = (TextView) findViewById(R.id.tv_restaurant_number);
        /********************预计送达时间*****************************/
        deliveryTimeText = (TextView) findViewById(R.id.tv_order_sendtime);
        /********************到店自取*****************************/
        arrivedLayout = (LinearLayout) findViewById(R.id.ll_pick);
        deliveryModeLabelText = (TextView) findViewById(R.id.tv_send_type_des);
        deliveryModeText = (TextView) findViewById(R.id.tv_send_type);
        distanceTextView = (TextView) findViewById(R.id.tv_from_type);
        pickTime = (TextView) findViewById(R.id.tv_pick_time);
        timeText = (TextView) findViewById(R.id.tv_time);
        // addressTextView2 shows the pick-up status. Its listener is attached at the very end of
        // initView.
        addressTextView2 = (TextView) findViewById(R.id.tv_pick_statu);
        deliveryModeIcon = (ImageView) findViewById(R.id.iv_self_img);

        vipImage = (ImageView) findViewById(R.id.img_vip);
        /****************协商退款*********************/
        agreeButton = (Button) findViewById(R.id.bt_agree);
        disagreeButton = (Button) findViewById(R.id.bt_unagree);
        refundLayout = (LinearLayout) findViewById(R.id.ll_refund);
        // countTextView and payTextView carry the two refund memo texts, one for each negotiated
        // refund panel.
        countTextView = (TextView) findViewById(R.id.tv_refund_memo1);
        extraLayout = (LinearLayout) findViewById(R.id.ll_refund2);
        payTextView = (TextView) findViewById(R.id.tv_refund_memo2);
        agreeButton2 = (Button) findViewById(R.id.bt_agree2);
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

        billingLayout = (RelativeLayout) findViewById(R.id.rl_bt_cancel);
        billingInfoLayout = (LinearLayout) findViewById(R.id.ll_billing_information);
        billingOriginalLayout = (LinearLayout) findViewById(R.id.ll_billing_information_original);
        actionLayout = (LinearLayout) findViewById(R.id.ll_billing_information_revenue);
        billingActionPayLayout = (LinearLayout) findViewById(R.id.ll_billing_information_action_pay);
        billingServiceFeeLayout = (LinearLayout) findViewById(R.id.ll_billing_information_service_fee);
        billingElseFeeLayout = (LinearLayout) findViewById(R.id.ll_billing_information_else_fee);
        billingAnticipatedLayout = (LinearLayout) findViewById(R.id.ll_billing_information_anticipated_revenue);

        billingRevenueImage = (ImageView) findViewById(R.id.iv_billing_information_revenue);
        billingActionPayImage = (ImageView) findViewById(R.id.iv_billing_information_action_pay);
        billIcon = (ImageView) findViewById(R.id.iv_billing_information_service_fee);
        billingElseFeeImage = (ImageView) findViewById(R.id.iv_billing_information_else_fee);

        billingOriginalText = (TextView) findViewById(R.id.tv_billing_information_original);
        billingRevenueText = (TextView) findViewById(R.id.tv_billing_information_revenue);
        billingActionPayText = (TextView) findViewById(R.id.tv_billing_information_action_pay);
        billingServiceFeeText = (TextView) findViewById(R.id.tv_billing_information_service_fee);
        billingElseFeeText = (TextView) findViewById(R.id.tv_billing_information_else_fee);
        billingAnticipatedText = (TextView) findViewById(R.id.tv_billing_information_anticipated_revenue);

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
        deliveryInfo = (TextView) findViewById(R.id.tv_d_info);
        //机器人配送
        robotLayout = (LinearLayout) findViewById(R.id.ll_robot);
        actionView = (TextView) findViewById(R.id.tv_robot_status);

        //配送信息
        courierRelativeLayout = (RelativeLayout) findViewById(R.id.rl_d_info);
        // cancelDispatchButton is found here but gets no listener in initView.
        cancelDispatchButton = (Button) findViewById(R.id.bt_cancel_fadan);
        //配送平台
        plat = (TextView) findViewById(R.id.tv_plat);
        deliveryPlatLayout = (LinearLayout) findViewById(R.id.ll_peisong_plat);
        qucanInfoLayout = (LinearLayout) findViewById(R.id.ll_qucan_info);
        qucanPhoto = (ImageView) findViewById(R.id.iv_qucan_photo);
        qucanName = (TextView) findViewById(R.id.tv_qucan_name);
        qucanPhone = (TextView) findViewById(R.id.tv_qucan_phone);
        qucanPhoneImage = (ImageView) findViewById(R.id.iv_qucan_phone);

        //不在这几种订单状态时隐藏打印
        if ((!"1".equals(orderStatus)) && (!"9".equals(orderStatus)) && (!"2".equals(orderStatus)) && (!"6".equals(orderStatus))) {
            menuText.setVisibility(View.GONE);
        }
        addressTextView2.setOnClickListener(this);
    }
}
