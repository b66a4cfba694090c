/*
 * Shows one withdrawal record, chosen by the "log_id" intent extra, as a step-by-step progress
 * display, and lets the user retry a failed withdrawal or enlarge its payment voucher. initData
 * reads the stored login and role_type, then loadWithdrawDetail picks an endpoint by role_type and
 * sends the request tagged DETAIL_REQUEST_MARK. All responses go to the shared callBack, which
 * uses the mark to tell the detail load from a retry. A detail response is parsed into details,
 * and pingtai_status plus status decide every step icon, text and visible row. A successful retry
 * with errcode "0" reloads the detail, so the screen re-renders from fresh server state.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.financial.DataArrayResponse;
import com.velnora.lewaimai.shop.bean.financial.LogIdRequst;
import com.velnora.lewaimai.shop.bean.financial.TiXianDetails;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Views are bound in initView, and the callback writes straight into them, so binding must happen
 * before any detail response arrives.
 */
public class WithdrawalDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_withdrawal_amount)
    TextView mTvWithdrawalAmount;
    @BindView(R.id.tv_serial_number)
    TextView mTvSerialNumber;
    @BindView(R.id.tv_withdrawal_to)
    TextView mTvWithdrawalTo;
    @BindView(R.id.tv_cardholder)
    TextView mTvCardholder;
    @BindView(R.id.tv_init_time)
    TextView mTvInitTime;
    @BindView(R.id.tv_init_time2)
    TextView mTvInitTime2;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_statu)
    TextView mTvStatu;
    @BindView(R.id.tv_pingtai_statu)
    TextView mTvPingtaiStatu;
    @BindView(R.id.tv_endtips)
    TextView mTvEndtips;
    @BindView(R.id.tv_fail_reason)
    TextView mTvFailReason;
    @BindView(R.id.ll_two)
    LinearLayout mLlTwo;
    @BindView(R.id.ll_fail_reason)
    LinearLayout mLlFailReason;
    @BindView(R.id.ll_retry)
    LinearLayout mLlRetry;
    /**
     * Step icons for the later progress steps; each render swaps them among icon_defeate,
     * icon_defeate_red and icon_gou_gray according to the two status fields.
     */
    @BindView(R.id.img_two)
    ImageView mImgTwo;
    @BindView(R.id.img_three)
    ImageView mImgThree;
    @BindView(R.id.img_four)
    ImageView mImgFour;
    @BindView(R.id.ll_line1)
    LinearLayout mLlLine1;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.ll_line3)
    LinearLayout mLlLine3;
    @BindView(R.id.ll_line4)
    LinearLayout mLlLine4;
    /**
     * Views whose background is set to text_color_77 in some states; nothing resets them, so they
     * keep that colour across reloads.
     */
    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;

    @BindView(R.id.tv_withdrawal_card_user)
    TextView tvWithdrawalCardUser;
    @BindView(R.id.tv_chuli_statu)
    TextView tv_chuli_statu;
    @BindView(R.id.tv_chuli_time)
    TextView tv_chuli_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_withdrawal_account)
    TextView tv_withdrawal_account;

    @BindView(R.id.tv_memo)
    TextView tv_memo;

    /**
     * Memo and voucher rows are shown only for a successful withdrawal with dakuan_type "3"; every
     * render hides them first.
     */
    @BindView(R.id.ll_memo)
    LinearLayout ll_memo;
    /**
     * Hidden whenever pingtai_status is not "3"; it is never made visible again here.
     */
    @BindView(R.id.ll_mline3)
    LinearLayout ll_mline3;

    @BindView(R.id.ll_pingzheng)
    LinearLayout ll_pingzheng;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    /**
     * 提现详情请求标记
     */
    private static final int DETAIL_REQUEST_MARK = 0x01;
    /**
     * 再试一次提现请求标记
     */
    private static final int RE_WITHDRAW_REQUEST_MARK = 0x02;
    /**
     * 提现加载dialog
     */
    private LoadingDialog detailLoadingDialog;
    /**
     * Each request gets its own dialog field, so a success callback dismisses only the dialog of
     * the request it answers.
     */
    private LoadingDialog reWithdrawLoadingDialog;
    //后台返回数据
    private TiXianDetails details;
    /**
     * Record id from the launching intent; it is sent as the id by both the detail and the retry
     * requests.
     */
    private String logId;
    private String roleType;
    /**
     * Login read once in initData and sent with every request.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Reassigned on each failure; the OK listener dismisses whatever dialog the field holds when
     * it is clicked.
     */
    private AlertDialog tipsDialog;
    /**
     * One callback serves both requests, and mark tells them apart. The error paths get no usable
     * mark, so they dismiss both loading dialogs.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception exception) {
            if ((detailLoadingDialog != null) && detailLoadingDialog.isShowing()) {
                detailLoadingDialog.dismiss();
            }
            if ((reWithdrawLoadingDialog != null) && reWithdrawLoadingDialog.isShowing()) {
                reWithdrawLoadingDialog.dismiss();
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if ((detailLoadingDialog != null) && detailLoadingDialog.isShowing()) {
                detailLoadingDialog.dismiss();
            }
            if ((reWithdrawLoadingDialog != null) && reWithdrawLoadingDialog.isShowing()) {
                reWithdrawLoadingDialog.dismiss();
            }
            // Account-freeze handling runs on the raw JSON before the error body is parsed and
            // shown.
            ActivityUtils.processingAccountFreeze(WithdrawalDetailsActivity.this, jsonObj);
            // Both branches below show errmsg in a dialog_tixianinfo layout whose OK button closes
            // it; errcode "10004" shows the same dialog as any other code.
            DataArrayResponse resposne = new Gson().fromJson(jsonObj.toString(), DataArrayResponse.class);
            if ("10004".equals(resposne.errcode)) {
                tipsDialog = new AlertDialog.Builder(WithdrawalDetailsActivity.this).create();
                tipsDialog.show();
                // The custom layout is set on the window only after show(), because the dialog
                // builds its own content when first shown and would replace an earlier layout.
                Window window = tipsDialog.getWindow();
                window.setContentView(R.layout.dialog_tixianinfo);
                TextView tvTips = (TextView) window.findViewById(R.id.tv_tips);
                TextView tvOK = (TextView) window.findViewById(R.id.tv_ok);
                tvTips.setText(resposne.errmsg);
                tvOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });
            } else {
                tipsDialog = new AlertDialog.Builder(WithdrawalDetailsActivity.this).create();
                tipsDialog.show();
                Window window = tipsDialog.getWindow();
                window.setContentView(R.layout.dialog_tixianinfo);
                TextView tvTips = (TextView) window.findViewById(R.id.tv_tips);
                TextView tvOK = (TextView) window.findViewById(R.id.tv_ok);
                tvTips.setText(resposne.errmsg);
                tvOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });

            }
        }

        @Override
        public void requestPassWordError(int mark) {
            if ((detailLoadingDialog != null) && detailLoadingDialog.isShowing()) {
                detailLoadingDialog.dismiss();
            }
            if ((reWithdrawLoadingDialog != null) && reWithdrawLoadingDialog.isShowing()) {
                reWithdrawLoadingDialog.dismiss();
            }
            //密码错误处理
            startActivity(new Intent(WithdrawalDetailsActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                //提现详情
                case DETAIL_REQUEST_MARK:
                    if ((detailLoadingDialog != null) && detailLoadingDialog.isShowing()) {
                        detailLoadingDialog.dismiss();
                    }

                    // Parses the whole body and reads data without a null check, so a success
                    // response is expected to carry a data object.
                    details = new Gson().fromJson(jsonObj.toString(), TiXianDetails.class);
                    mTvWithdrawalAmount.setText(details.data.money + "元");
                    mTvSerialNumber.setText(details.data.trade_no);
                    // Description fallback: the server's withdraw_desc if non-empty, otherwise a
                    // label chosen by role_type ("6" gives "分区提现", anything else "商家提现").
                    if (!TextUtils.isEmpty(details.data.withdraw_desc)) {
                        tv_desc.setText(details.data.withdraw_desc);
                    } else if (roleType.equals("6")) {
                        tv_desc.setText("分区提现");
                    } else {
                        tv_desc.setText("商家提现");
                    }

                    // Optional rows are hidden before branching and reopened only in matching
                    // states. After a retry reload, a record that was failed and is now processing
                    // loses its retry and fail-reason rows.
                    ll_memo.setVisibility(View.GONE);
                    ll_pingzheng.setVisibility(View.GONE);
                    // For dakuan_type "1" or "2" the caption of the card-user row becomes "姓名".
                    // The account text is the same in both branches.
                    if (details.data.dakuan_type.equals("1") || details.data.dakuan_type.equals("2")) {
                        tv_withdrawal_account.setText(details.data.withdraw_account);
                        tvWithdrawalCardUser.setText("姓名");
                    } else {
                        tv_withdrawal_account.setText(details.data.withdraw_account);
                    }

                    mTvWithdrawalTo.setText(details.data.withdraw_method);
                    mTvCardholder.setText(details.data.withdraw_name);
                    mTvInitTime.setText(details.data.init_date);
                    mLlFailReason.setVisibility(View.GONE);
                    mLlRetry.setVisibility(View.GONE);
                    // When pingtai_status is "3", the review row mLlTwo is hidden and status alone
                    // picks the steps. Example: status "3" gives "提现失败", a red fourth icon, the
                    // fail reason in red and the retry row.
                    if ("3".equals(details.data.pingtai_status)) {
                        mLlTwo.setVisibility(View.GONE);
                        if ("1".equals(details.data.status)) {
                            mTvStatu.setText("处理中");

                            // The time text is set and then the view is hidden, so in this state
                            // the estimate is never visible.
                            tv_chuli_time.setText("预计需要一个工作日");
                            tv_chuli_time.setVisibility(View.GONE);
                            tv_chuli_statu.setText("等待打款");
                            view_one.setBackground(ContextCompat.getDrawable(WithdrawalDetailsActivity.this, R.color.text_color_77));
                            mImgThree.setImageResource(R.mipmap.icon_defeate);
                            mTvEndtips.setText("提现成功");
                            mImgFour.setImageResource(R.mipmap.icon_gou_gray);
                        } else if ("2".equals(details.data.status)) {
                            mTvStatu.setText("提现成功");
                            tv_chuli_time.setText(details.data.init_date);
                            tv_chuli_statu.setText("等待打款");
                            mImgThree.setImageResource(R.mipmap.icon_defeate);
                            mTvEndtips.setText("提现成功");
                            mTvEndTime.setText(details.data.end_date);
                            mImgFour.setImageResource(R.mipmap.icon_defeate);

                            // Only dakuan_type "3" reveals memo and voucher. Picasso loads only a
                            // non-empty voucher URL, otherwise iv_img keeps its layout image.
                            if (details.data.dakuan_type.equals("3")) {
                                ll_memo.setVisibility(View.VISIBLE);
                                ll_pingzheng.setVisibility(View.VISIBLE);
                                tv_memo.setText(details.data.memo);
                                if (!TextUtils.isEmpty(details.data.voucher)) {
                                    Picasso.with(WithdrawalDetailsActivity.this).load(details.data.voucher).into(iv_img);
                                }

                            }

                        } else if ("3".equals(details.data.status)) {
                            mTvStatu.setText("提现失败");
                            tv_chuli_time.setText(details.data.init_date);
                            tv_chuli_statu.setText("等待打款");
                            mImgThree.setImageResource(R.mipmap.icon_defeate);
                            mTvEndtips.setText("提现失败");
                            mTvEndTime.setText(details.data.end_date);
                            mImgFour.setImageResource(R.mipmap.icon_defeate_red);
                            mLlRetry.setVisibility(View.VISIBLE);
                            mLlFailReason.setVisibility(View.VISIBLE);
                            mTvFailReason.setTextColor(ContextCompat.getColor(WithdrawalDetailsActivity.this, R.color.red));
                            mTvFailReason.setText(details.data.fail_reason);
                        }
                    } else {
                        // Every pingtai_status other than "3" lands here. A first pass on
                        // pingtai_status fills the review row, then a second pass on status can
                        // overwrite mTvStatu.
                        ll_mline3.setVisibility(View.GONE);
                        //根据审核状态判断
                        if ("0".equals(details.data.pingtai_status)) { //审核中
                            mTvStatu.setText("平台审核中");
                            mLlTwo.setVisibility(View.VISIBLE);
                            mTvPingtaiStatu.setText("平台审核中");
                            mImgTwo.setImageResource(R.mipmap.icon_defeate);
                            mTvInitTime2.setText(details.data.init_date);
                        } else if ("1".equals(details.data.pingtai_status)) { //审核通过
                            mTvStatu.setText("处理中");
                            mLlTwo.setVisibility(View.VISIBLE);
                            mTvPingtaiStatu.setText("平台审核成功,等待打款");
                            mImgTwo.setImageResource(R.mipmap.icon_defeate);
                            mTvInitTime2.setText(details.data.init_date);
                        } else if ("2".equals(details.data.pingtai_status)) { //审核失败
                            mLlTwo.setVisibility(View.VISIBLE);
                            mTvPingtaiStatu.setText("平台审核失败");
                            mTvStatu.setText("提现失败");
                            mTvInitTime2.setText(details.data.init_date);
                            mImgTwo.setImageResource(R.mipmap.icon_defeate_red);
                            view_two.setBackground(ContextCompat.getDrawable(WithdrawalDetailsActivity.this, R.color.text_color_77));
                            mLlRetry.setVisibility(View.VISIBLE);
                            mLlFailReason.setVisibility(View.VISIBLE);
                            mTvFailReason.setTextColor(ContextCompat.getColor(WithdrawalDetailsActivity.this, R.color.red));
                            mTvFailReason.setText(details.data.fail_reason);
                        }

                        // 1:处理中   2:提现成功   3:提现失败
                        if ("0".equals(details.data.status)) {
                            // Status "0" rewrites the headline from pingtai_status. Example:
                            // pingtai_status "1" first sets "处理中" above, then this sets
                            // "平台审核成功,等待打款". Any value other than "0" or "1" ends on "提现失败".
                            if ("0".equals(details.data.pingtai_status)) {
                                //平台审核中
                                mTvStatu.setText("平台审核中");
                            } else if ("1".equals(details.data.pingtai_status)) {
                                //平台审核成功
                                mTvStatu.setText("平台审核成功,等待打款");
                            } else {
                                //平台审核失败
                                mTvStatu.setText("提现失败");
                            }


                            // Both later steps stay gray, and both recolourable views get
                            // text_color_77.
                            tv_chuli_time.setText("预计需要一个工作日");
                            tv_chuli_statu.setText("银行处理中");
                            view_two.setBackground(ContextCompat.getDrawable(WithdrawalDetailsActivity.this, R.color.text_color_77));
                            view_one.setBackground(ContextCompat.getDrawable(WithdrawalDetailsActivity.this, R.color.text_color_77));
                            mImgThree.setImageResource(R.mipmap.icon_gou_gray);
                            mTvEndtips.setText("提现成功");
                            mImgFour.setImageResource(R.mipmap.icon_gou_gray);
                        } else if ("1".equals(details.data.status)) {
                            //处理中
                            mTvStatu.setText("处理中");

                            // Processing: step three gets icon_defeate and step four stays gray,
                            // with the one-working-day estimate shown as time.
                            tv_chuli_time.setText("预计需要一个工作日");
                            tv_chuli_statu.setText("银行处理中");
                            mImgThree.setImageResource(R.mipmap.icon_defeate);
                            view_one.setBackground(ContextCompat.getDrawable(WithdrawalDetailsActivity.this, R.color.text_color_77));
                            mTvEndtips.setText("提现成功");

                            mImgFour.setImageResource(R.mipmap.icon_gou_gray);
                        } else if ("2".equals(details.data.status)) {
                            //提现成功
                            mTvStatu.setText("提现成功");

                            // Success: init_date and end_date fill the step times and both later
                            // steps get icon_defeate.
                            tv_chuli_time.setText(details.data.init_date);
                            tv_chuli_statu.setText("银行处理中");
                            mImgThree.setImageResource(R.mipmap.icon_defeate);
                            mTvEndtips.setText("提现成功");
                            mTvEndTime.setText(details.data.end_date);
                            mImgFour.setImageResource(R.mipmap.icon_defeate);

                            if (details.data.dakuan_type.equals("3")) {
                                ll_memo.setVisibility(View.VISIBLE);
                                ll_pingzheng.setVisibility(View.VISIBLE);
                                tv_memo.setText(details.data.memo);
                                if (!TextUtils.isEmpty(details.data.voucher)) {
                                    Picasso.with(WithdrawalDetailsActivity.this).load(details.data.voucher).into(iv_img);
                                }

                            }
                        } else if ("3".equals(details.data.status)) {
                            //提现失败
                            mTvStatu.setText("提现失败");

                            // Failure shows the retry row and red fail reason whatever
                            // pingtai_status was. If status matches no branch, mTvStatu keeps the
                            // text from the first pass.
                            tv_chuli_time.setText(details.data.init_date);
                            tv_chuli_statu.setText("银行处理中");
                            mImgThree.setImageResource(R.mipmap.icon_defeate);
                            mTvEndtips.setText("提现失败");
                            mTvEndTime.setText(details.data.end_date);
                            mImgFour.setImageResource(R.mipmap.icon_defeate_red);

                            mLlRetry.setVisibility(View.VISIBLE);
                            mLlFailReason.setVisibility(View.VISIBLE);
                            mTvFailReason.setTextColor(ContextCompat.getColor(WithdrawalDetailsActivity.this, R.color.red));
                            mTvFailReason.setText(details.data.fail_reason);
                        }
                    }
                    break;
                //再次提现
                case RE_WITHDRAW_REQUEST_MARK:
                    // Retry result: the body is parsed again to read errcode.
                    if ((reWithdrawLoadingDialog != null) && reWithdrawLoadingDialog.isShowing()) {
                        reWithdrawLoadingDialog.dismiss();
                    }
                    DataArrayResponse response = new Gson().fromJson(jsonObj.toString(), DataArrayResponse.class);
                    // Only errcode "0" triggers a reload, and the new render replaces the failed
                    // state with the server's current one.
                    if ("0".equals(response.errcode)) {
                        loadWithdrawDetail();
                    }
                    // The "rewithdraw" flag is set and the toast shown on every success callback,
                    // whatever errcode holds.
                    prefs.edit().putBoolean("rewithdraw", true).apply();
                    UIUtils.showToastSafe("操作成功");
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception exception) {
            if ((detailLoadingDialog != null) && detailLoadingDialog.isShowing()) {
                detailLoadingDialog.dismiss();
            }
            if ((reWithdrawLoadingDialog != null) && reWithdrawLoadingDialog.isShowing()) {
                reWithdrawLoadingDialog.dismiss();
            }
        }
    };

    @Override
    public void initData() {
        // Missing keys default to "". An empty role_type routes to the default endpoints and gives
        // the "商家提现" description.
        prefs =  BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        logId = getIntent().getStringExtra("log_id");
        // The role is cached for the description fallback, while the request methods read
        // role_type from prefs again on each call.
        roleType = prefs.getString("role_type", "");
        loadWithdrawDetail();
    }

    @Override
    public void initView() {
        // Layout and binding come first, because the detail request started in initData renders
        // into these views.
        setContentView(R.layout.activity_tradingdetail);
        ButterKnife.bind(this);
        mToolbar.setTitleText("交易详情");
        // Back closes the screen; the menu callback does nothing.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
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
     * 加载提现详情
     */
    private void loadWithdrawDetail() {
        // A new loading dialog is created on every load and replaces the field, so the callback
        // dismisses the latest one.
        detailLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");
        detailLoadingDialog.show();
        // Endpoint and parameter builder depend on role_type: "15" uses
        // group_account_withdraw_detail with LogIdRequst, "18" uses c_withdraw_detail with
        // NormalIDRequest, and any other value uses withdrawdetail with LogIdRequst. The same mark
        // is used in all three cases.
        if (prefs.getString("role_type", "").equals("15")) {
            HashMap<String, String> normalParams = LogIdRequst.LogIdRequst(username, password, HttpUrl.group_account_withdraw_detail, logId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, normalParams, HttpUrl.group_account_withdraw_detail, callBack, DETAIL_REQUEST_MARK, this);
        } else if (prefs.getString("role_type", "").equals("18")) {
            HashMap<String, String> normalParams = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.c_withdraw_detail, logId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, normalParams, HttpUrl.c_withdraw_detail, callBack, DETAIL_REQUEST_MARK, this);
        } else {
            HashMap<String, String> normalParams = LogIdRequst.LogIdRequst(username, password, HttpUrl.withdrawdetail, logId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, normalParams, HttpUrl.withdrawdetail, callBack, DETAIL_REQUEST_MARK, this);
        }

    }

    /**
     * 再次提现
     */
    private void reWithdraw() {
        // Same routing as the detail load but with the retry endpoints and excuteOnUiThread2. "15"
        // and the default build NormalOrderIDRequest and "18" builds NormalIDRequest, each with
        // logId as the id.
        reWithdrawLoadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");
        reWithdrawLoadingDialog.show();
        if (prefs.getString("role_type", "").equals("15")) {
            HashMap<String, String> normalParams = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.group_account_re_withdraw, logId);
            OkhttpUtils.getInstance().excuteOnUiThread2(10, normalParams, HttpUrl.group_account_re_withdraw, callBack, RE_WITHDRAW_REQUEST_MARK, this);
        } else if (prefs.getString("role_type", "").equals("18")) {

            HashMap<String, String> normalParams = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.c_re_withdraw, logId);
            OkhttpUtils.getInstance().excuteOnUiThread2(10, normalParams, HttpUrl.c_re_withdraw, callBack, RE_WITHDRAW_REQUEST_MARK, this);
        } else {
            HashMap<String, String> normalParams = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.rewithdraw, logId);
            OkhttpUtils.getInstance().excuteOnUiThread2(10, normalParams, HttpUrl.rewithdraw, callBack, RE_WITHDRAW_REQUEST_MARK, this);
        }

    }

    @Override
    @OnClick({R.id.ll_retry, R.id.iv_img})
    public void onClick(View view) {
        // The retry row is visible only in failure states, so retry can only be started from a
        // failed render.
        switch (view.getId()) {
            case R.id.ll_retry:
                reWithdraw();
                break;
            case R.id.iv_img:
                // Taps before the detail has loaded, or on a record with no voucher URL, are
                // ignored.
                if (details != null && !TextUtils.isEmpty(details.data.voucher)) {
                    showVoucherDialog();
                }
                break;
        }
    }

    //查看凭证
    private void showVoucherDialog() {
        // Builds a centred dialog that shows the voucher at full size and closes only through its
        // close icon.
        View view = View.inflate(this, R.layout.dialog_show_imgview, null);
        //初始化Dialog
        final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
        // The title divider is looked up by name and made transparent; the null check covers a
        // missing identifier or view.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        dialog.setContentView(view);
        // Taps outside the dialog do not close it, so the close icon is the only way out apart
        // from system back.
        dialog.setCanceledOnTouchOutside(false);

        ImageView img = (ImageView) view.findViewById(R.id.img);
        ImageView close = (ImageView) view.findViewById(R.id.close);

        // Loads the same voucher URL again into the dialog's own ImageView.
        Picasso.with(this).load(details.data.voucher).into(img);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
