/*
 * A settings screen for receipt printing. It covers paper width (58mm or 80mm), number of copies
 * (1 to 4), an is_code flag, a URL and free text, and stores each in SharedPreferences. initData
 * loads the stored values and fills the two option lists. initView depends on those fields, so it
 * must run after initData: it sets the layout, binds the views and seeds two drop-down popups
 * whose selections are saved at once. onClick opens a popup, toggles the flag or opens an edit
 * dialog. Confirming a URL also renders a QR image on a background thread. Pressing back returns
 * the shown width, the copy count and the flag to the caller.
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.shop.util.spinerwidget.SpinerPopWindow;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReceiptsetActivity extends BaseActivity {
    /**
     * Width labels. Index 0 is "58mm" and index 1 is "80mm", which matches the preselect index
     * that initView passes to refreshData.
     */
    private List<String> typeOptions = new ArrayList<>();
    /**
     * Copy labels "1" to "4". A count's list index is the count minus 1, so a stored count of 3
     * preselects index 2.
     */
    private List<String> numOptions = new ArrayList<>();
    /**
     * True selects 58mm. It defaults to true when is_58_mm_print has never been stored.
     */
    private boolean is58mm;
    private String urlLink;
    private String printContent;
    /**
     * Copy count loaded from ble_print_num with default 1, and updated when a value is picked from
     * the copies popup.
     */
    private int printNum;
    /**
     * Mirrors cb_code and the is_code preference (default true). It is also handed back to the
     * caller on back.
     */
    private boolean codeEnabled;
    private SpinerPopWindow typePopWindow;
    private SpinerPopWindow numPopWindow;
    protected SharedPreferences prefs;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_print_num)
    TextView tv_print_num;
    @BindView(R.id.ll_print_num)
    LinearLayout ll_print_num;
    @BindView(R.id.tv_print_type)
    TextView tv_print_type;
    @BindView(R.id.iv_print_num)
    ImageView iv_print_num;
    @BindView(R.id.ll_print_type)
    LinearLayout ll_print_type;
    @BindView(R.id.cb_code)
    CheckBox cb_code;
    @BindView(R.id.tv_urllink)
    TextView tv_urllink;
    @BindView(R.id.ll_url)
    LinearLayout ll_url;
    @BindView(R.id.rl_url)
    LinearLayout rl_url;
    /**
     * The tip labels are not bound by Butter Knife. They are taken from whichever dialog was
     * opened most recently and are reassigned each time a dialog opens.
     */
    TextView urlTipsView;
    TextView contentTipsView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_content)
    LinearLayout rl_content;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    /**
     * Last saved URL and content texts. They are loaded in initData and reloaded from preferences
     * whenever the matching dialog opens.
     */
    private String urlLinkText;
    private String printContentText;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        printNum = prefs.getInt("ble_print_num", 1);
        is58mm = prefs.getBoolean("is_58_mm_print", true);
        printContentText = prefs.getString("print_content", "");
        urlLinkText = prefs.getString("print_urllink", "");
        System.out.println("---print_content-----" + printContentText);
        System.out.println("----print_urllink----" + urlLinkText);
        codeEnabled = prefs.getBoolean("is_code", true);
        // Both lists are cleared before filling, so calling initData again does not duplicate the
        // entries.
        typeOptions.clear();
        typeOptions.add("58mm");
        typeOptions.add("80mm");
        numOptions.clear();
        numOptions.add("1");
        numOptions.add("2");
        numOptions.add("3");
        numOptions.add("4");
    }

    @Override
    public void initView() {
        // The layout must be inflated before ButterKnife.bind, which looks up every bound view in
        // it.
        setContentView(R.layout.activity_receiptset);
        ButterKnife.bind(this);
        toolbar.setTitleText("小票设置");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Back returns RESULT_OK with the trimmed texts shown on screen, for example
                // "80mm" and "2", plus the is_code flag, and then closes the screen.
                Intent intent = new Intent();
                intent.putExtra("print_type", tv_print_type.getText().toString().trim());
                intent.putExtra("print_num", tv_print_num.getText().toString().trim());
                intent.putExtra("print_code", codeEnabled);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        if (is58mm) {
            tv_print_type.setText("58mm");
        } else {
            tv_print_type.setText("80mm");
        }
        typePopWindow = new SpinerPopWindow(this);
        // Preselects the popup row that matches the stored width: 0 for 58mm, 1 for 80mm.
        if (is58mm) {
            typePopWindow.refreshData(typeOptions, 0);
        } else {
            typePopWindow.refreshData(typeOptions, 1);
        }

        typePopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Shows the picked label, then derives is58mm from it. For example, picking "80mm"
                // sets false and saves it to is_58_mm_print. Empty text resets is58mm to true
                // without saving.
                if (pos >= 0 && pos <= typeOptions.size()) {
                    String value = typeOptions.get(pos);
                    tv_print_type.setText(value);
                }
                if (TextUtils.isEmpty(tv_print_type.getText().toString().trim())) {
                    is58mm = true;
                } else {
                    is58mm = tv_print_type.getText().toString().trim().equalsIgnoreCase("58mm");
                    prefs.edit().putBoolean("is_58_mm_print", is58mm).apply();
                }

            }
        });


        numPopWindow = new SpinerPopWindow(this);
        // The count is read again from preferences. It is shown as text and preselected at index
        // count minus 1, so a stored 2 selects row 1.
        tv_print_num.setText(prefs.getInt("ble_print_num", 1) + "");
        numPopWindow.refreshData(numOptions, prefs.getInt("ble_print_num", 1) - 1);
        numPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos >= 0 && pos <= numOptions.size()) {
                    String value = numOptions.get(pos);
                    tv_print_num.setText(value);
                }
                // Parses the picked label. For example, picking "3" saves 3 to ble_print_num. A
                // value above 4 shows a toast and is not saved. Empty text sets printNum to 1
                // without saving.
                if (TextUtils.isEmpty(tv_print_num.getText().toString().trim())) {
                    printNum = 1;
                } else {
                    printNum = Integer.parseInt(tv_print_num.getText().toString().trim());
                    if (printNum > 4) {
                        UIUtils.showToastSafe("输入有误，最多只能设置打印4联");
                        return;
                    }
                    prefs.edit().putInt("ble_print_num", printNum).apply();
                }

            }
        });
        // The checkbox state and the visibility of ll_edit both follow the stored flag.
        if (codeEnabled) {
            cb_code.setChecked(true);
            ll_edit.setVisibility(View.VISIBLE);
        } else {
            cb_code.setChecked(false);
            ll_edit.setVisibility(View.GONE);
        }
        // Each saved-text row stays hidden until a non-empty value has been stored, and otherwise
        // shows that value.
        if (!TextUtils.isEmpty(urlLinkText)) {
            ll_url.setVisibility(View.VISIBLE);
            tv_urllink.setText(urlLinkText);
        } else {
            ll_url.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(printContentText)) {
            ll_content.setVisibility(View.VISIBLE);
            tv_content.setText(printContentText);
        } else {
            ll_content.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_print_num, R.id.ll_print_type, R.id.cb_code, R.id.rl_url, R.id.rl_content})
    public void onClick(View v) {
        // Popups are sized to the width of the row they drop from, measured at click time, and
        // anchored below that row.
        switch (v.getId()) {
            case R.id.ll_print_num:
                numPopWindow.setWidth(ll_print_num.getWidth());
                numPopWindow.showAsDropDown(ll_print_num);
                break;
            case R.id.ll_print_type:
                typePopWindow.setWidth(ll_print_type.getWidth());
                typePopWindow.showAsDropDown(ll_print_type);
                break;
            case R.id.cb_code:
                // The checkbox has already toggled when the click arrives. Both branches store the
                // new state to is_code, and they differ only in whether ll_edit is shown or
                // hidden.
                if (cb_code.isChecked()) {
                    codeEnabled = cb_code.isChecked();
                    prefs.edit().putBoolean("is_code", codeEnabled).apply();
                    ll_edit.setVisibility(View.VISIBLE);
                } else {
                    codeEnabled = cb_code.isChecked();
                    prefs.edit().putBoolean("is_code", codeEnabled).apply();
                    ll_edit.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_url:
                showUrlDialog();
                break;
            case R.id.rl_content:
                showContentDialog();
                break;
            default:
                break;
        }
    }

    //把二维码图片缓存到本地
    private void cacheQrImage() {
        // Works only when a non-empty URL is stored. It reads print_urllink itself, so the URL
        // must be saved before this is called.
        if (!TextUtils.isEmpty(prefs.getString("print_urllink", ""))) {
            File file = new File(FileUtils.getSDPATH(this) + "QR.JPEG");
            // deleteDir runs before the existence check. If the file still exists after that call,
            // no new image is rendered.
            FileUtils.deleteDir(this);
            if (!file.exists()) {
                // The 250x250 image is rendered off the UI thread. The URL is read again inside
                // the thread, so it uses whatever value is stored at that moment.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (QRCodeUtil.createQRImage2(prefs.getString("print_urllink", ""), 250, 250, null, FileUtils.getSDPATH(ReceiptsetActivity.this) + "QR.JPEG")) {
                            // Records which URL the file was rendered from. It is written only
                            // when createQRImage2 reports success.
                            prefs.edit().putString("print_urllink_local", prefs.getString("print_urllink", "")).apply();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Opens a centered dialog for editing the content text, prefilled with the stored value.
     * Confirm saves the text and cancel discards the edits.
     */
    private void showContentDialog() {
        View contentView = UIUtils.inflate(R.layout.dialog_printcontent);
        final Dialog dialog = DialogUtils.centerDialog(this, contentView);
        Button cancel = (Button) contentView.findViewById(R.id.bt_cancel);
        Button confirm = (Button) contentView.findViewById(R.id.bt_confirm);
        final EditText memoEdit = (EditText) contentView.findViewById(R.id.et_memo);
        contentTipsView = (TextView) contentView.findViewById(R.id.tv_tips);
        // Reloaded from preferences, so the dialog always starts from the last confirmed value
        // rather than from unsaved text.
        printContentText = prefs.getString("print_content", "");

        if (TextUtils.isEmpty(printContentText)) {
            contentTipsView.setVisibility(View.VISIBLE);
        } else {
            contentTipsView.setVisibility(View.GONE);
            memoEdit.setText(printContentText);
        }
        memoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty and keeps the tip visible.
                if (TextUtils.isEmpty(memoEdit.getText().toString().trim())) {
                    contentTipsView.setVisibility(View.VISIBLE);
                } else {
                    contentTipsView.setVisibility(View.GONE);
                }
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is saved even when empty. In that case the content row becomes
                // visible with no text in it.
                printContent = memoEdit.getText().toString().trim();
                ll_content.setVisibility(View.VISIBLE);
                prefs.edit().putString("print_content", printContent).apply();
                tv_content.setText(printContent);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showContentDialog, but for the URL stored under print_urllink.
     */
    private void showUrlDialog() {
        View contentView = UIUtils.inflate(R.layout.dialog_printurl);
        final Dialog dialog = DialogUtils.centerDialog(this, contentView);
        Button cancel = (Button) contentView.findViewById(R.id.bt_cancel);
        Button confirm = (Button) contentView.findViewById(R.id.bt_confirm);
        final EditText memoEdit = (EditText) contentView.findViewById(R.id.et_memo);
        urlTipsView = (TextView) contentView.findViewById(R.id.tv_tips);
        urlLinkText = prefs.getString("print_urllink", "");

        if (TextUtils.isEmpty(urlLinkText)) {
            urlTipsView.setVisibility(View.VISIBLE);
        } else {
            urlTipsView.setVisibility(View.GONE);
            memoEdit.setText(urlLinkText);
        }
        memoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(memoEdit.getText().toString().trim())) {
                    urlTipsView.setVisibility(View.VISIBLE);
                } else {
                    urlTipsView.setVisibility(View.GONE);
                }
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlLink = memoEdit.getText().toString().trim();
                ll_url.setVisibility(View.VISIBLE);
                prefs.edit().putString("print_urllink", urlLink).apply();
                tv_urllink.setText(urlLink);
                // Called after the preference write, because cacheQrImage reads the URL from
                // preferences rather than from urlLink.
                cacheQrImage();
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
