/*
 * Shows one branch shop's details for review and lets some account roles approve or reject it.
 * initData reads the stored username, password and role, takes the shop id and title from the
 * launching intent, and sends a load request. The shared callback tells replies apart by their
 * mark: the load reply is parsed into the response field, and populateShopInfo fills the views,
 * sets the has* flags and fills qualityImages. onClick reads those flags to open image previews.
 * The approve and reject dialogs both end in submitAuditStatus, and its reply closes the screen
 * when it carries a shop id.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.ChaKanResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 查看分店信息
 */
public class ChaKanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_shopname)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_bang_phone)
    TextView tvBangPhone;
    @BindView(R.id.tv_license)
    TextView tvLicense; // 营业执照
    @BindView(R.id.tv_safe_license)
    TextView tvSafeLicense; // 食品安全许可证
    @BindView(R.id.tv_zizhi_one)
    TextView tvZizhiOne; // 资质1
    @BindView(R.id.tv_zizhi_two)
    TextView tvZizhiTwo; // 资质2
    @BindView(R.id.tv_zizhi_three)
    TextView tvZizhiThree; // 资质3
    @BindView(R.id.tv_zizhi_four)
    TextView tvZizhiFour; // 资质4
    @BindView(R.id.tv_zizhi_five)
    TextView tvZizhiFive; // 资质5
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_account_address)
    TextView tvAccountAddress;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_choucheng)
    TextView tvChoucheng;
    @BindView(R.id.tv_delivery_shop)
    TextView tvDeliveryShop;
    @BindView(R.id.tv_delivery_platform)
    TextView tvDeliveryPlatform;
    @BindView(R.id.tv_dabao_shop)
    TextView tvDabaoShop;
    @BindView(R.id.tv_dabao_platform)
    TextView tvDabaoPlatform;
    @BindView(R.id.tv_addService_shop)
    TextView tvAddServiceShop;
    @BindView(R.id.tv_addService_platform)
    TextView tvAddServicePlatform;
    @BindView(R.id.tv_yushe_shop)
    TextView tvYusheShop;
    @BindView(R.id.tv_yushe_platform)
    TextView tvYushePlatform;
    @BindView(R.id.ll_submit) // 提交
            LinearLayout llSubmit;
    @BindView(R.id.tv_audit_cancle_btn)
    TextView tvAuditCancleBtn; // 取消
    @BindView(R.id.tv_audit_sure_btn)
    TextView tvAuditSureBtn; // 审核通过
    @BindView(R.id.ll_examine_region)
    LinearLayout llExamineRegion; // 审核区域
    @BindView(R.id.ll_chakan_zizhi_four)
    LinearLayout llChakanZizhiFour;
    @BindView(R.id.ll_chakan_zizhi_five)
    LinearLayout llChakanZizhiFive;
    /**
     * Made visible only for roles "2", "6" and "8", and only when the loaded audit status is 0.
     */
    @BindView(R.id.tv_audit_status)
    TextView tvAuditStatus; // 待审核
    /**
     * Filled with the rejection reason after a fixed prefix whenever the loaded audit status is 2
     * and the role is "0", "3", "2", "6" or "8".
     */
    @BindView(R.id.tv_tips)
    TextView tvTips; // 审核提示信息：被拒绝
    /**
     * Hidden at the end of populateShopInfo for role "1", together with ll_service.
     */
    @BindView(R.id.ll_ticheng)
    LinearLayout ll_ticheng;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.ll_service_fee)
    LinearLayout ll_service_fee;

    /**
     * Shared preferences from BaseApplication, read once in initData for the login values and the
     * role.
     */
    SharedPreferences prefs;
    /**
     * The stored username and the password below are sent as plain map entries with both the load
     * request and the audit submit request.
     */
    String userName;
    String password;
    /**
     * Read from the intent extra "shopId" and sent as shop_id, but a submit reply overwrites it
     * with the shop_id it returns.
     */
    String shopId;
    /**
     * Read from the intent extra "title" in initData and handed to the toolbar in initView.
     */
    String title;
    Gson gson;
    /**
     * Set only by the load reply; populateShopInfo and the two license preview cases read it, so
     * it must be set before they run.
     */
    ChaKanResponse response;
    // 请求标示
    static final int REQUEST_LOAD_INFO = 1;
    /**
     * Passed as the mark of each request and given back to the callback, which switches on it to
     * tell a load reply from a submit reply.
     */
    static final int REQUEST_SUBMIT_AUDIT = 2;
    final String markLoadText = "1";
    final String markSubmitText = "2";
    // 当资质图片有值时 色值显示为绿色
    boolean hasBusinessLicense = false; // 营业执照
    /**
     * Like the flag above it, this stays false until populateShopInfo finds a non-empty path, and
     * onClick opens no preview while it is false.
     */
    boolean hasFoodLicense = false; // 食品安全许可证
    boolean hasQualityImg1 = false;
    boolean hasQualityImg2 = false;
    boolean hasQualityImg3 = false;
    boolean hasQualityImg4 = false;
    boolean hasQualityImg5 = false;
    /**
     * Paths split from the quality image string; indexes 0 to 4 match the five quality rows and
     * are read only behind the matching hasQualityImg flag.
     */
    String[] qualityImages;
    // dialog
    Dialog previewDialog;
    /**
     * A new dialog is built and stored here on each tap of the approve button, so this field holds
     * the most recent one, which its buttons dismiss.
     */
    Dialog checkDialog;
    Dialog cancelDialog;

    /**
     * Read from preferences with "" as the default, so it is never null; "0" and "3" may approve
     * or reject, and other values change which sections are shown.
     */
    String roleType;//登陆用户的账户类型

    /**
     * Inflates the layout, binds the views, sets the toolbar title from the title field and closes
     * the screen on back; the menu click does nothing.
     */
    @Override
    public void initView() {
        setContentView(View.inflate(this, R.layout.activity_chakan, null));
        ButterKnife.bind(this);
        toolbar.setTitleText(title);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
    }

    /**
     * Gathers the login values, role, shop id and title, then asks for the shop details; the reply
     * is handled under REQUEST_LOAD_INFO in the callback.
     */
    @Override
    public void initData() {
        // 获取传感过来的参数
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        shopId = getIntent().getStringExtra("shopId");
        title= getIntent().getStringExtra("title");
        gson = new Gson();
        // The raw map carries the credentials, the shop id and the endpoint as "url";
        // RequestParamsUtil.GetRequestMap turns it into the map that is actually sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        map.put("shop_id", shopId);
        map.put("url", HttpUrl.chaKanAndAudit);
        HashMap<String, String> requestMap = RequestParamsUtil.GetRequestMap(map);
        // 执行请求
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.chaKanAndAudit, callback, REQUEST_LOAD_INFO,
                this);
    }

    /**
     * Handles the bound views: the seven image rows open a preview only once a loaded path exists,
     * and the two audit buttons open a dialog only for roles "0" and "3".
     */
    @OnClick({R.id.tv_audit_cancle_btn, R.id.tv_audit_sure_btn, R.id.tv_zizhi_one, R.id.tv_zizhi_two,
            R.id.tv_zizhi_three, R.id.tv_zizhi_four, R.id.tv_zizhi_five, R.id.tv_license, R.id.tv_safe_license})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_license: // 营业执照
                // The flag is set only by populateShopInfo, so before the load reply arrives the
                // tap does nothing and the null response is never read.
                if (hasBusinessLicense) {
                    String title = "营业执照";
                    // The stored value is a path, so the fixed image host is put in front of it to
                    // make the full address for Glide.
                    String imgUrl = "http://img.shop-service.example" + response.getData().getLicense().getBusiness_license();
                    showPreviewDialog(title, imgUrl);
                }
                break;
            case R.id.tv_safe_license: // 食品安全许可证
                if (hasFoodLicense) {
                    String title = "食品安全许可证";
                    String imgUrl = "http://img.shop-service.example" + response.getData().getLicense().getFood_license();
                    showPreviewDialog(title, imgUrl);
                }
                break;

            case R.id.tv_zizhi_one:
                if (hasQualityImg1) {
                    String title = "更多资质照片1";
                    // Index 0 is safe here because hasQualityImg1 is set only after qualityImages
                    // was split and its first entry was checked; the next four cases use indexes 1
                    // to 4 the same way.
                    String imgUrl = "http://img.shop-service.example" + qualityImages[0];
                    showPreviewDialog(title, imgUrl);
                }
                break;
            case R.id.tv_zizhi_two:
                if (hasQualityImg2) {
                    String title = "更多资质照片2";
                    String imgUrl = "http://img.shop-service.example" + qualityImages[1];
                    showPreviewDialog(title, imgUrl);
                }
                break;
            case R.id.tv_zizhi_three:
                if (hasQualityImg3) {
                    String title = "更多资质照片3";
                    String imgUrl = "http://img.shop-service.example" + qualityImages[2];
                    showPreviewDialog(title, imgUrl);
                }
                break;
            case R.id.tv_zizhi_four:
                if (hasQualityImg4) {
                    String title = "更多资质照片4";
                    String imgUrl = "http://img.shop-service.example" + qualityImages[3];
                    showPreviewDialog(title, imgUrl);
                }
                break;
            case R.id.tv_zizhi_five:
                if (hasQualityImg5) {
                    String title = "更多资质照片5";
                    String imgUrl = "http://img.shop-service.example" + qualityImages[4];
                    showPreviewDialog(title, imgUrl);
                }
                break;
            case R.id.tv_audit_sure_btn: // 审核通过
                // Any other role gets the no-permission toast, and the same check guards the
                // reject button below.
                if("0".equals(roleType) || "3".equals(roleType)) {
                    showCheckDialog();
                }else{
                    UIUtils.showToastSafe("无修改权限");
                }
                break;
            case R.id.tv_audit_cancle_btn: // 审核拒绝
                if("0".equals(roleType) || "3".equals(roleType)) {
                    showAuditCancelDialog();
                }else{
                    UIUtils.showToastSafe("无修改权限");
                }
                break;
        }
    }

    /**
     * Builds the reject dialog with a reason box; confirming sends audit status "2" with the
     * trimmed reason, and cancelling sends nothing.
     */
    private void showAuditCancelDialog() {
        // 审核拒绝 dialog
        View view = UIUtils.inflate(R.layout.dialog_show_audit_cancle);
        cancelDialog = DialogUtils.centerDialog(this, view);
        Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_show_audit_cancel_cancel);
        Button btnCertain = (Button) view.findViewById(R.id.btn_dialog_show_audit_cancel_sure);
        // Declared final so that the confirm listener below can read its text when it is clicked.
        final EditText reasonEdit = (EditText) view.findViewById(R.id.et_dialog_show_audit_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
                String resonText = reasonEdit.getText().toString().trim();
                // A blank reason is passed on as an empty string, and submitAuditStatus then
                // leaves out the audit_reason key.
                submitAuditStatus("2", resonText);
            }
        });
        // With outside taps disabled, only the two buttons can close the dialog, so the user
        // always picks one of them.
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
    }

    /**
     * Builds the approve dialog; confirming sends audit status "1" with a null reason, so no
     * audit_reason entry is sent.
     */
    private void showCheckDialog() {
        // 审核通过 dialog
        View view = UIUtils.inflate(R.layout.dialog_show_check);
        checkDialog = DialogUtils.centerDialog(this, view);
        Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_show_check_cancel);
        Button btnCertain = (Button) view.findViewById(R.id.btn_dialog_show_check_sure);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
            }
        });
        btnCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
                submitAuditStatus("1", null);
            }
        });
        checkDialog.setCanceledOnTouchOutside(false);
        checkDialog.show();
    }

    /**
     * Shows one image in a centered dialog with the given title and a close button; a new dialog
     * replaces previewDialog on each call.
     */
    private void showPreviewDialog(String title, String imgUrl) {
        // 营业执照 食品安全许可证 预览dialog
        View view = UIUtils.inflate(R.layout.dialog_show_preview);
        previewDialog = DialogUtils.centerDialog(this, view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_show_preview_title);
        ImageView ivImg = (ImageView) view.findViewById(R.id.iv_dialog_show_preview_img);
        // 关闭
        Button btnClose = (Button) view.findViewById(R.id.btn_dialog_show_preview_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });
        tvTitle.setText(title);
        // The address first goes through UrlUtils.toBrowserCode, and fitCenter scales the picture
        // to fit inside the ImageView while keeping its aspect ratio.
        Glide.with(this).load(UrlUtils.toBrowserCode(imgUrl)).fitCenter().into(ivImg);
        previewDialog.show();
    }

    /**
     * Sends the audit decision for shopId with the stored credentials; status "1" is sent by the
     * approve dialog and "2" by the reject dialog, and the reply comes back under
     * REQUEST_SUBMIT_AUDIT.
     */
    private void submitAuditStatus(String status, String reason) {
        // 提交审核请求
        HashMap<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        map.put("url", HttpUrl.submitAudit);

        // The reason is added only when StringUtils.isEmpty reports it non-empty, so approval and
        // a blank rejection both go without it.
        if (!StringUtils.isEmpty(reason))
            map.put("audit_reason", reason);
        map.put("audit_status", status);
        map.put("shop_id", shopId);

        HashMap<String, String> requestMap = RequestParamsUtil.GetRequestMap(map);
        // 执行请求
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.submitAudit, callback, REQUEST_SUBMIT_AUDIT,
                this);
    }

    /**
     * One callback serves both requests, and the mark passed with each request decides which
     * branch handles a reply.
     */
    BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception ex) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_LOAD_INFO:
                    System.out.println("获取查看审核信息： " + jsonObj.toString());
                    // The JSON is parsed with Gson into the response field, and populateShopInfo
                    // runs only when parsing gives an object.
                    response = gson.fromJson(jsonObj.toString(), ChaKanResponse.class);
                    if (response != null) {
                        populateShopInfo();
                    }
                    break;
                case REQUEST_SUBMIT_AUDIT:
                    System.out.println("提交查看审核信息： " + jsonObj.toString());
                    // This local AddShopResponse shadows the field of the same name, so the loaded
                    // shop details in the field stay untouched.
                    AddShopResponse response = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    // A non-empty shop_id in the reply counts as success: the screen finishes and
                    // a success toast is shown; otherwise the reply's errmsg is shown.
                    shopId = response.data.shop_id;
                    if (!TextUtils.isEmpty(shopId)) {
                        ChaKanActivity.this.finish();
                        UIUtils.showToastSafe("审核信息提交成功！");
                    } else {
                        UIUtils.showToastSafe(response.errmsg);
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Object datas, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed reply's JSON is handed to ActivityUtils.processingAccountFreeze together
            // with this activity.
            ActivityUtils.processingAccountFreeze(ChaKanActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error the login screen is started on top; this activity itself is not
            // finished here.
            Intent intent = new Intent(ChaKanActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Copies the parsed reply into every section: basic info, license and quality image rows, bank
     * account, percentage splits, service fees and the audit area for the current role.
     */
    private void populateShopInfo() {
        tvShopName.setText(response.getData().getBasic().getShopname());
        tvShopType.setText(response.getData().getBasic().getShop_type());
        tvIndustryType.setText(response.getData().getBasic().getCategory_type());
        tvShopAddress.setText(response.getData().getBasic().getShopaddress());
        tvBangPhone.setText(response.getData().getBasic().getOrderphone());
        // 赋初值
        // 营业执照
        tvLicense.setText("暂无");
        // Each image row first gets the placeholder text in grey, and only rows whose path is
        // non-empty are switched below to the preview text in green.
        tvLicense.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        // 食品安全许可证
        tvSafeLicense.setText("暂无");
        tvSafeLicense.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        // 更多资质照
        tvZizhiOne.setText("暂无");
        tvZizhiOne.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        tvZizhiTwo.setText("暂无");
        tvZizhiTwo.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        tvZizhiThree.setText("暂无");
        tvZizhiThree.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        tvZizhiFour.setText("暂无");
        tvZizhiFour.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        tvZizhiFive.setText("暂无");
        tvZizhiFive.setTextColor(ContextCompat.getColor(this, R.color.text_color_99));
        // 判断哪些有值 营业执照
        if (!StringUtils.isEmpty(response.getData().getLicense().getBusiness_license())) {
            // Turning this flag on is what lets onClick open the business license preview.
            hasBusinessLicense = true;
            tvLicense.setText("预览");
            tvLicense.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        // 食品安全许可证
        if (!StringUtils.isEmpty(response.getData().getLicense().getFood_license())) {
            hasFoodLicense = true;
            tvSafeLicense.setText("预览");
            tvSafeLicense.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        // 资质图片 初始化 提交 qualityImages 作为缓存
        response.getData().getLicense().setQuality_img(response.getData().getLicense().getQuality_img()
                .replaceAll(",", ";"));
        // Commas were changed to semicolons and written back into response, so either separator
        // splits the same way; the string ";;" counts as having no images. For example,
        // "a.jpg;;c.jpg" splits into three entries, so rows 1 and 3 turn green and row 2 keeps its
        // placeholder.
        if (!StringUtils.isEmpty(response.getData().getLicense().getQuality_img())
                && !";;".equals(response.getData().getLicense().getQuality_img())) { // 这些才是有值
            qualityImages = response.getData().getLicense().getQuality_img().split(";");
            // String.split drops empty entries at the end, so "a.jpg;;" gives one entry, and a
            // length above 5 matches no case, so no quality row turns green then.
            int size = qualityImages.length;
            // Each case checks the entries from index 0 up to its length minus one, so an empty
            // entry in the middle leaves its row as a placeholder.
            switch (size) {
                case 1:
                    if (!StringUtils.isEmpty(qualityImages[0])) {
                        hasQualityImg1 = true;
                        tvZizhiOne.setText("预览");
                        tvZizhiOne.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmpty(qualityImages[0])) {
                        hasQualityImg1 = true;
                        tvZizhiOne.setText("预览");
                        tvZizhiOne.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[1])) {
                        hasQualityImg2 = true;
                        tvZizhiTwo.setText("预览");
                        tvZizhiTwo.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    break;
                case 3:
                    if (!StringUtils.isEmpty(qualityImages[0])) {
                        hasQualityImg1 = true;
                        tvZizhiOne.setText("预览");
                        tvZizhiOne.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[1])) {
                        hasQualityImg2 = true;
                        tvZizhiTwo.setText("预览");
                        tvZizhiTwo.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[2])) {
                        hasQualityImg3 = true;
                        tvZizhiThree.setText("预览");
                        tvZizhiThree.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    break;
                case 4:
                    if (!StringUtils.isEmpty(qualityImages[0])) {
                        hasQualityImg1 = true;
                        tvZizhiOne.setText("预览");
                        tvZizhiOne.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[1])) {
                        hasQualityImg2 = true;
                        tvZizhiTwo.setText("预览");
                        tvZizhiTwo.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[2])) {
                        hasQualityImg3 = true;
                        tvZizhiThree.setText("预览");
                        tvZizhiThree.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[3])) {
                        hasQualityImg4 = true;
                        tvZizhiFour.setText("预览");
                        tvZizhiFour.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    break;
                case 5:
                    if (!StringUtils.isEmpty(qualityImages[0])) {
                        hasQualityImg1 = true;
                        tvZizhiOne.setText("预览");
                        tvZizhiOne.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[1])) {
                        hasQualityImg2 = true;
                        tvZizhiTwo.setText("预览");
                        tvZizhiTwo.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[2])) {
                        hasQualityImg3 = true;
                        tvZizhiThree.setText("预览");
                        tvZizhiThree.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[3])) {
                        hasQualityImg4 = true;
                        tvZizhiFour.setText("预览");
                        tvZizhiFour.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    if (!StringUtils.isEmpty(qualityImages[4])) {
                        hasQualityImg5 = true;
                        tvZizhiFive.setText("预览");
                        tvZizhiFive.setTextColor(ContextCompat.getColor(this, R.color.green));
                    }
                    break;
            }
        }
        tvBankType.setText(response.getData().getBank().getHeadbankname());
        // Province and city are joined with no separator between them.
        String msg = response.getData().getBank().getProvince() + response.getData().getBank().getCity();
        tvAccountAddress.setText(msg);
        tvBankBranch.setText(response.getData().getBank().getBankname());
        tvAccountName.setText(response.getData().getBank().getBankusername());
        tvCardNo.setText(response.getData().getBank().getBankcard_no());

        // The pattern "%s %%" writes the value, a space and a percent sign, so a value of 5 is
        // shown as "5 %"; the eight lines after it use the same format.
        tvChoucheng.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getFoodprice_pt())));
        tvDeliveryShop.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getDelivery_sj())));
        tvDeliveryPlatform.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getDelivery_pt())));
        tvDabaoShop.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getDabao_sj())));
        tvDabaoPlatform.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getDabao_pt())));
        tvAddServiceShop.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getAddservice_sj())));
        tvAddServicePlatform.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getAddservice_pt())));
        tvYusheShop.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getOrder_field_fee_sj())));
        tvYushePlatform.setText(String.format("%s %%", String.valueOf(response.getData().getFencheng().getOrder_field_fee_pt())));

        // An empty fujia_service_type hides the service section; "0" adds one fixed-fee row, and
        // any other value adds one row per distance band.
        if (TextUtils.isEmpty(response.getData().getFencheng().fujia_service_type)) {
            ll_service.setVisibility(View.GONE);
        } else {
            ll_service.setVisibility(View.VISIBLE);
            // Old rows are removed first, so filling the section again does not add the same rows
            // twice.
            ll_service_fee.removeAllViews();
            if (response.getData().getFencheng().fujia_service_type.equals("0")) {
                View view = UIUtils.inflate(R.layout.item_service_fee);
                TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
                TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                tv_info.setText("固定服务费：");
                // A guding_service of 3 is shown as "3元".
                tv_value.setText(response.getData().getFencheng().guding_service + "元");
                ll_service_fee.addView(view);
            } else {
                // A null juli_service list adds no rows, but the section stays visible.
                if (response.getData().getFencheng().juli_service != null) {
                    for (int i = 0; i < response.getData().getFencheng().juli_service.size(); i++) {
                        ChaKanResponse.JuliBean bean = response.getData().getFencheng().juli_service.get(i);
                        View view = UIUtils.inflate(R.layout.item_service_fee);

                        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
                        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
                        // Each band becomes one row; a band with start 0, stop 3 and value 2 reads
                        // "0-3公里服务费：" with "2元".
                        tv_info.setText(bean.start + "-" + bean.stop + "公里服务费：");
                        tv_value.setText(bean.value + "元");
                        ll_service_fee.addView(view);
                    }
                }
            }
        }
        // 账户类型为 0 或 3 时可提交审核
        if ("0".equals(roleType) || "3".equals(roleType)) {
            // Status 1 hides the submit area, status 2 shows the rejection reason and hides it,
            // and any other status, 0 included, shows it.
            if (1 == response.getData().getBasic().getAudit_status()) { // 审核成功 不显示 提交审核信息
                llSubmit.setVisibility(View.GONE);
            } else if (2 == response.getData().getBasic().getAudit_status()) { // 审核拒绝 显示原因，隐藏提交按钮
                String tips = "审核拒绝：" + response.getData().getBasic().getReason();
                tvTips.setText(tips);
                tvTips.setVisibility(View.VISIBLE);
                llSubmit.setVisibility(View.GONE);
            } else { // 审核没通过 待审核（0） 显示 提交审核信息
                llSubmit.setVisibility(View.VISIBLE);
            }
        } else {
            // Other roles never see the submit area; roles "2", "6" and "8" also see the pending
            // label at status 0 or the reason at status 2.
            llSubmit.setVisibility(View.GONE);
            if("2".equals(roleType) || "6".equals(roleType) || "8".equals(roleType)){
                if(response.getData().getBasic().getAudit_status() == 0){
                    tvAuditStatus.setVisibility(View.VISIBLE);
                }else if(2 == response.getData().getBasic().getAudit_status()) { // 审核拒绝 显示原因
                    String tips = "审核拒绝：" + response.getData().getBasic().getReason();
                    tvTips.setText(tips);
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        }
        // 该账户类型不显示服务费和提成区域
        if(roleType.equals("1")){
            // Runs last, so for role "1" it hides the service section even if the fee step above
            // has just made it visible.
            this.ll_service.setVisibility(View.GONE);
            this.ll_ticheng.setVisibility(View.GONE);
        }


    }
}
