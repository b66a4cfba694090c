/*
 * Lets the merchant set, change or reset a withdrawal password on a PayPsdInputView, and sends the
 * entered digits to a server endpoint chosen by the stored role_type. The static mode, chosen
 * before launch, decides the title, the tip and what each input callback does. In set and reset
 * mode the password is entered twice and submitted when the confirm button is tapped; in change
 * mode the entered password is verified with the server at once. Requests go through OkhttpUtils
 * with a mark of 3, 4 or 5. The shared BaseCallBack routes responses by that mark, closes the
 * matching loading dialog, then shows a result dialog, opens SetPsdActivity2 or finishes.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.DataArrayResponse;
import com.velnora.lewaimai.shop.bean.financial.PasswordRequst;
import com.velnora.lewaimai.shop.bean.financial.PasswordRequst2;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.PayPsdInputView;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class SetPsdActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.password)
    PayPsdInputView passwordInputView;

    @BindView(R.id.ll_not)
    LinearLayout ll_not;

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.tv_sure)
    TextView mTvSure;

    //设置
    public static final int MODE_SET = 0;
    //修改
    public static final int MODE_CHANGE = 1;
    //重置
    public static final int MODE_RESET = 2;
    /**
     * Static, so every instance shares it and it keeps its value after this screen closes. A
     * caller must assign it before starting the activity: initView reads it once for the title,
     * and the input callbacks read it again on every entry. It defaults to MODE_SET.
     */
    public static int mode = MODE_SET;

    /**
     * Login credentials read from preferences in initData and sent with every request; missing
     * keys become empty strings rather than null.
     */
    private String userName, userPassword;
    /**
     * Passed on unchanged to ReSetPsdActivity from the forgot-password dialog; it is null when the
     * launching intent has no reset_phone extra.
     */
    private String resetPhone;
    private SharedPreferences preferences;

    /**
     * Request marks passed to OkhttpUtils and handed back to callBack, where requestSuccess
     * switches on them to pick which loading dialog to close and what to do next.
     */
    private static final int MARK_SET_PASSWORD = 3;
    private static final int MARK_VERIFY_PASSWORD = 4;
    private static final int MARK_RESET_PASSWORD = 5;

    AlertDialog backDialog;
    /**
     * One loading dialog per request kind. Each stays null until its first request, which is why
     * every dismissal in callBack checks for null before isShowing.
     */
    private LoadingDialog setLoading;
    private LoadingDialog checkLoading;
    private LoadingDialog resetLoading;
    private AlertDialog resultDialog;
    private PopupWindow popupWindow;

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        userPassword = preferences.getString("password", "");
        resetPhone = getIntent().getStringExtra("reset_phone");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);

        // Only the three known modes set a title and tip; any other value leaves both untouched.
        if (mode == MODE_SET) {
            mToolbar.setTitleText("设置密码");
            mTvTips.setText("首次设置提现密码");
        } else if (mode == MODE_CHANGE) {
            mToolbar.setTitleText("修改密码");
            mTvTips.setText("验证身份，请输入提现密码");
        } else if (mode == MODE_RESET) {
            mToolbar.setTitleText("重置提现密码");
            mTvTips.setText("请设置提现密码，用于资金管理");
        }
        // The back button never closes the screen directly. It opens a confirm dialog whose first
        // choice only dismisses it, while the second also finishes the activity. The prompt text
        // is the same in all three modes.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                // The custom layout is set after show() because AlertDialog installs its own
                // content when first shown, which would otherwise replace it. The findViewById
                // calls then search the replaced content.
                backDialog = new AlertDialog.Builder(SetPsdActivity.this).create();
                backDialog.setCanceledOnTouchOutside(false);
                backDialog.show();
                Window window = backDialog.getWindow();
                window.setContentView(R.layout.dialog_set_tradingpsd);
                TextView mTextView1 = window.findViewById(R.id.tv_one);
                TextView mTextView2 = window.findViewById(R.id.tv_two);
                TextView mTextViewSure = window.findViewById(R.id.tv_tips);
                mTextViewSure.setText("是否放弃设置提现密码");
                mTextView1.setText("否");
                mTextView2.setText("是");
                mTextView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        backDialog.dismiss();
                    }
                });
                mTextView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        backDialog.dismiss();
                        finish();
                    }
                });
            }
        });

        // Focus and the keyboard are requested here so digit entry can start without a tap. The
        // window flag also asks for the keyboard whenever this window gains focus, on top of the
        // direct showSoftInput call.
        passwordInputView.setFocusable(true);
        passwordInputView.setFocusableInTouchMode(true);
        passwordInputView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(passwordInputView, 0);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // In change mode all three callbacks send the same verify request, so verification goes
        // out whichever of them the input view calls. In set and reset mode they drive the
        // enter-then-confirm sequence.
        passwordInputView.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onPasswordComplete(String inputPsd) {
                // The complete entry is handed back to the view as the comparison value before
                // anything else, so a following entry has a value to be checked against.
                passwordInputView.setComparePassword(inputPsd);
                // Endpoint choice for verification: with role_type missing, getString returns ""
                // and the default editphone endpoint is used; "18" goes to c_ver_pass and "15" to
                // group_account_check_pass, each built with its own PasswordRequst2 variant. Every
                // branch uses MARK_VERIFY_PASSWORD, so requestSuccess treats all three alike.
                if (mode == MODE_CHANGE) {
                    checkLoading = new LoadingDialog(SetPsdActivity.this, R.style.transparentDialog2, "正在加载中…");
                    checkLoading.show();

                    // role types 15 and 18 use their own password endpoints
                    if (!preferences.getString("role_type", "").equals("15")) {
                        if (!preferences.getString("role_type", "").equals("18")) {

                            HashMap<String, String> para = PasswordRequst2.PasswordRequst2(userName, userPassword, HttpUrl.editphone, inputPsd);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.editphone, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                        } else {
                            HashMap<String, String> para = PasswordRequst2.PasswordRequst3(userName, userPassword, HttpUrl.c_ver_pass, inputPsd);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.c_ver_pass, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                        }

                    } else {
                        HashMap<String, String> para = PasswordRequst2.PasswordRequst3(userName, userPassword, HttpUrl.group_account_check_pass, inputPsd);
                        OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.group_account_check_pass, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                    }

                } else {
                    // In set and reset mode, message 1 arrives 500 ms later. It switches the tip
                    // to the confirm prompt, shows a grey confirm button and clears the digits for
                    // the second entry.
                    handler.sendEmptyMessageDelayed(1, 500);
                }
            }

            // Receives both entries, but only newPsd is used and only in change mode, where it is
            // verified the same way as a first entry.
            @Override
            public void onPasswordMismatch(String oldPsd, String newPsd) {
                if (mode == MODE_CHANGE) {
                    checkLoading = new LoadingDialog(SetPsdActivity.this, R.style.transparentDialog2, "正在加载中…");
                    checkLoading.show();
                    if (!preferences.getString("role_type", "").equals("15")) {
                        if (!preferences.getString("role_type", "").equals("18")) {
                            HashMap<String, String> para = PasswordRequst2.PasswordRequst2(userName, userPassword, HttpUrl.editphone, newPsd);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.editphone, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                        } else {
                            HashMap<String, String> para = PasswordRequst2.PasswordRequst3(userName, userPassword, HttpUrl.c_ver_pass, newPsd);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.c_ver_pass, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                        }
                    } else {
                        HashMap<String, String> para = PasswordRequst2.PasswordRequst3(userName, userPassword, HttpUrl.group_account_check_pass, newPsd);
                        OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.group_account_check_pass, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                    }

                } else {
                    // Hides the confirm button and shows the ll_not row. Message 0 then clears the
                    // digits after 500 ms; because handleMessage skips the tip change for any
                    // message other than 1, the confirm prompt stays in place.
                    mTvSure.setVisibility(View.GONE);
                    ll_not.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(0, 500);
                }
            }

            // password is final because the click listeners created below capture it and send it
            // later, when the confirm button is tapped.
            @Override
            public void onPasswordMatch(final String password) {
                // Clears the comparison value, switches the confirm button from the grey shape_ddd
                // to shape_blue, and hides the ll_not row.
                passwordInputView.setComparePassword("");
                mTvSure.setVisibility(View.VISIBLE);
                ll_not.setVisibility(View.GONE);
                mTvSure.setBackgroundResource(R.drawable.shape_blue);
                // In set mode nothing is sent yet; the request waits for a tap on the confirm
                // button, and this listener replaces any earlier one. The password is sent twice,
                // as both new value and confirmation, under MARK_SET_PASSWORD. It goes to
                // bindphone by default, to c_reset_pass for role 18, or to group_account_set_pass
                // for role 15.
                if (mode == MODE_SET) {

                    mTvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new LoadingDialog is created on every tap and the field is pointed
                            // at it; callBack dismisses whichever dialog setLoading refers to when
                            // the response arrives.
                            setLoading = new LoadingDialog(SetPsdActivity.this, R.style.transparentDialog2, "正在加载中…");
                            setLoading.show();
                            if (!preferences.getString("role_type", "").equals("15")) {
                                if (!preferences.getString("role_type", "").equals("18")) {
                                    HashMap<String, String> para = PasswordRequst.PasswordRequst(userName, userPassword, HttpUrl.bindphone, password, password);
                                    OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.bindphone, callBack, MARK_SET_PASSWORD, SetPsdActivity.this);
                                } else {
                                    HashMap<String, String> para = PasswordRequst.PasswordRequst3(userName, userPassword, HttpUrl.c_reset_pass, password, password);
                                    OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.c_reset_pass, callBack, MARK_SET_PASSWORD, SetPsdActivity.this);
                                }
                            } else {
                                HashMap<String, String> para = PasswordRequst.PasswordRequst2(userName, userPassword, HttpUrl.group_account_set_pass, password, password);
                                OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.group_account_set_pass, callBack, MARK_SET_PASSWORD, SetPsdActivity.this);
                            }

                        }
                    });
                } else if (mode == MODE_RESET) {
                    // Reset mode posts to the same endpoints with the same parameters as set mode.
                    // Only MARK_RESET_PASSWORD differs, which makes requestSuccess use
                    // resetLoading and show the reset success text.
                    mTvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            resetLoading = new LoadingDialog(SetPsdActivity.this, R.style.transparentDialog2, "正在加载中…");
                            resetLoading.show();
                            if (!preferences.getString("role_type", "").equals("15")) {
                                if (!preferences.getString("role_type", "").equals("18")) {
                                    HashMap<String, String> para = PasswordRequst.PasswordRequst(userName, userPassword, HttpUrl.bindphone, password, password);
                                    OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.bindphone, callBack, MARK_RESET_PASSWORD, SetPsdActivity.this);
                                } else {
                                    HashMap<String, String> para = PasswordRequst.PasswordRequst3(userName, userPassword, HttpUrl.c_reset_pass, password, password);
                                    OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.c_reset_pass, callBack, MARK_RESET_PASSWORD, SetPsdActivity.this);
                                }
                            } else {
                                HashMap<String, String> para = PasswordRequst.PasswordRequst2(userName, userPassword, HttpUrl.group_account_set_pass, password, password);
                                OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.group_account_set_pass, callBack, MARK_RESET_PASSWORD, SetPsdActivity.this);
                            }

                        }
                    });
                } else if (mode == MODE_CHANGE) {
                    // Change mode verifies at once, with no confirm tap, and afterwards hides the
                    // confirm button that was made visible above.
                    checkLoading = new LoadingDialog(SetPsdActivity.this, R.style.transparentDialog2, "正在加载中…");
                    checkLoading.show();
                    if (!preferences.getString("role_type", "").equals("15")) {
                        if (!preferences.getString("role_type", "").equals("18")) {
                            HashMap<String, String> para = PasswordRequst2.PasswordRequst2(userName, userPassword, HttpUrl.editphone, password);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.editphone, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                        } else {
                            HashMap<String, String> para = PasswordRequst2.PasswordRequst3(userName, userPassword, HttpUrl.c_ver_pass, password);
                            OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.c_ver_pass, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                        }
                    } else {
                        HashMap<String, String> para = PasswordRequst2.PasswordRequst3(userName, userPassword, HttpUrl.group_account_check_pass, password);
                        OkhttpUtils.getInstance().excuteOnUiThread2(10, para, HttpUrl.group_account_check_pass, callBack, MARK_VERIFY_PASSWORD, SetPsdActivity.this);
                    }
                    mTvSure.setVisibility(View.GONE);
                }

            }

        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there and may touch
     * views. Message 1 prepares the confirm entry. Clearing the digits runs for every message, so
     * both the confirm step and a mismatch restart with an empty box.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mTvTips.setText("请再次填写确认");
                mTvSure.setVisibility(View.VISIBLE);
                mTvSure.setBackgroundResource(R.drawable.shape_ddd);
            }
            passwordInputView.cleanPsd();
            return true;
        }
    });

    /**
     * Shared by every request from this screen. The three failure callbacks do not look at mark,
     * so each of them closes all loading dialogs that are showing; only requestSuccess switches on
     * the mark.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (setLoading != null) {
                if (setLoading.isShowing())
                    setLoading.dismiss();
            }
            if (checkLoading != null) {
                if (checkLoading.isShowing())
                    checkLoading.dismiss();
            }
            if (resetLoading != null) {
                if (resetLoading.isShowing())
                    resetLoading.dismiss();
            }

            // The failure body is parsed into DataArrayResponse only to read errcode and errmsg.
            // Errcode "99999" shows a dialog with the server's message and offers forgot-password
            // or cancel; any other failure code just closes the loading dialogs and shows nothing.
            ActivityUtils.processingAccountFreeze(SetPsdActivity.this, jsonObj);
            DataArrayResponse mResponse;
            Gson mGson = new Gson();
            mResponse = mGson.fromJson(jsonObj.toString(), DataArrayResponse.class);
            if ("99999".equals(mResponse.errcode)) {
                AlertDialog dialog = new AlertDialog.Builder(SetPsdActivity.this).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_set_tradingpsd);
                TextView mTextViewSure = window.findViewById(R.id.tv_tips);
                mTextViewSure.setText(mResponse.errmsg);
                TextView mTextView1 = window.findViewById(R.id.tv_one);
                TextView mTextView2 = window.findViewById(R.id.tv_two);
                mTextView1.setText("忘记密码");
                mTextView2.setText("取消");
                // Cancel clears the entered digits so the user can try again on the same screen.
                mTextView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        passwordInputView.cleanPsd();
                        dialog.dismiss();
                    }
                });
                // Forgot-password opens ReSetPsdActivity with the stored reset_phone and closes
                // this screen.
                mTextView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SetPsdActivity.this, ReSetPsdActivity.class);
                        intent.putExtra("reset_phone", resetPhone);
                        startActivity(intent);
                        finish();
                        finish();
                    }
                });
            }
        }

        // A response that could not be parsed only closes the loading dialogs; the entered digits
        // stay in place and no message is shown.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (setLoading != null) {
                if (setLoading.isShowing())
                    setLoading.dismiss();
            }
            if (checkLoading != null) {
                if (checkLoading.isShowing())
                    checkLoading.dismiss();
            }
            if (resetLoading != null) {
                if (resetLoading.isShowing())
                    resetLoading.dismiss();
            }
        }

        // Network failure is handled the same way as a parse error: the loading dialogs close and
        // nothing is shown to the user.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (setLoading != null) {
                if (setLoading.isShowing())
                    setLoading.dismiss();
            }
            if (checkLoading != null) {
                if (checkLoading.isShowing())
                    checkLoading.dismiss();
            }
            if (resetLoading != null) {
                if (resetLoading.isShowing())
                    resetLoading.dismiss();
            }
        }

        // Closes the loading dialogs and opens LoginActivity. This screen is not finished, so it
        // stays beneath the login screen.
        @Override
        public void requestPassWordError(int mark) {
            if (setLoading != null) {
                if (setLoading.isShowing())
                    setLoading.dismiss();
            }
            if (checkLoading != null) {
                if (checkLoading.isShowing())
                    checkLoading.dismiss();
            }
            if (resetLoading != null) {
                if (resetLoading.isShowing())
                    resetLoading.dismiss();
            }
            startActivity(new Intent(SetPsdActivity.this, LoginActivity.class));
        }

        // Under any mark, a non-"0" errcode only closes the matching loading dialog and otherwise
        // leaves the screen as it is.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            DataArrayResponse mResponse;
            Gson mGson = new Gson();
            switch (mark) {
                case MARK_SET_PASSWORD:
                    if (setLoading != null) {
                        if (setLoading.isShowing())
                            setLoading.dismiss();
                    }
                    mResponse = mGson.fromJson(jsonObj.toString(), DataArrayResponse.class);
                    // On success, dialog_setpsd shows a confirmation text. 800 ms later the
                    // activity finishes and the dialog is dismissed; the new Handler is created on
                    // the main thread, so the Runnable runs there.
                    if ("0".equals(mResponse.errcode)) {
                        resultDialog = new AlertDialog.Builder(SetPsdActivity.this).create();
                        resultDialog.show();
                        Window window = resultDialog.getWindow();
                        window.setContentView(R.layout.dialog_setpsd);
                        TextView mTextViewSure = window.findViewById(R.id.tv_tips);
                        mTextViewSure.setText("密码设置成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                resultDialog.dismiss();
                            }
                        }, 800);
                    }
                    break;
                case MARK_VERIFY_PASSWORD:
                    if (checkLoading != null) {
                        if (checkLoading.isShowing())
                            checkLoading.dismiss();
                    }
                    mResponse = mGson.fromJson(jsonObj.toString(), DataArrayResponse.class);
                    // A verified password opens SetPsdActivity2 and finishes this screen, so going
                    // back from the next step does not return here.
                    if ("0".equals(mResponse.errcode)) {
                        startActivity(new Intent(SetPsdActivity.this, SetPsdActivity2.class));
                        finish();
                    }
                    break;
                // Same flow as MARK_SET_PASSWORD, but it uses resetLoading and the reset wording.
                case MARK_RESET_PASSWORD:
                    if (resetLoading != null) {
                        if (resetLoading.isShowing())
                            resetLoading.dismiss();
                    }
                    mResponse = mGson.fromJson(jsonObj.toString(), DataArrayResponse.class);
                    if ("0".equals(mResponse.errcode)) {
                        resultDialog = new AlertDialog.Builder(SetPsdActivity.this).create();
                        resultDialog.show();
                        Window window = resultDialog.getWindow();
                        window.setContentView(R.layout.dialog_setpsd);
                        TextView mTextViewSure = window.findViewById(R.id.tv_tips);
                        mTextViewSure.setText("重置密码成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                resultDialog.dismiss();
                            }
                        }, 800);
                    }
                    break;
            }

        }
    };

}
