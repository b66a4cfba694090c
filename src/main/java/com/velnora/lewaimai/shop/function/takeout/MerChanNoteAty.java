/*
 * Edits the merchant's note on one order and saves it to the server. initData reads stored
 * credentials, the current note and the order id, and initView must run after it because it
 * pre-fills the note field from configMemo. A text watcher switches the save button's listener on
 * or off depending on whether the field is empty. Saving shows a loading dialog and sends the
 * trimmed text; on success the field text goes back to the caller with RESULT_OK and the screen
 * closes, while each failure path dismisses the dialog and leaves the screen open.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.OrderConfirmRequest2;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class MerChanNoteAty extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.edt_word)
    EditText edtWord;
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.btn_write)
    Button btnWrite;
    /**
     * Mark passed with the save request and checked in requestSuccess so only that request closes
     * the screen.
     */
    private static final int REQUEST_MARK = 1;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String orderId;
    private LoadingDialog loadingDialog;
    private String  configMemo;
    /**
     * Every branch closes the loading dialog first so a finished request never leaves it spinning.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            if (mark == REQUEST_MARK) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
               // The caller receives the field text as typed, under the "beizhu" extra, while the
               // request sent the trimmed value.
               String word=edtWord.getText().toString();
                Intent intent=new Intent();
                intent.putExtra("beizhu",word);
               setResult(RESULT_OK,intent);
                finish();
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(MerChanNoteAty.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(MerChanNoteAty.this, jsonObj);
        }

    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        configMemo=getIntent().getStringExtra("configmemo");
        orderId=getIntent().getStringExtra("orderId");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_merchant_note);
        ButterKnife.bind(this);
        toolbar.setTitleText("商家备注");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

          // Set before the watcher is attached, so pre-filling does not touch the button; until
          // the first edit the click listener installed by the ButterKnife binding stays active.
          edtWord.setText(configMemo);

        edtWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Empty text removes the click listener so the button does nothing; non-empty text
                // installs this activity as the listener, replacing the binding's debounced one,
                // and updates the counter, for example 12 characters show "12/200".
                if(StringUtils.isEmpty(charSequence.toString())){
                    btnWrite.setOnClickListener(null);
                }else {
                    btnWrite.setOnClickListener(MerChanNoteAty.this);
                    tv_word.setText(charSequence.length()+"/200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    @OnClick({R.id.btn_write})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_write:
                // A new dialog is created on each click, and loadingDialog always holds the latest
                // one for the callbacks to dismiss.
                loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载…");
                loadingDialog.show();
                // Sends the order id and the trimmed note; the answer reaches callback with
                // REQUEST_MARK.
                HashMap<String, String> map = OrderConfirmRequest2.OrderConfirmRequest2(username, password, HttpUrl.editadminmemo, orderId, edtWord.getText().toString().trim());
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.editadminmemo, callback, REQUEST_MARK, this);
                break;
        }
    }

}
