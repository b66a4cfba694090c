/*
 * Android screen that edits receipt printing settings for one printer connection: number of
 * copies, paper width, an optional QR code URL with a caption, and a quick_printing flag stored on
 * the server. The connection kind comes from the "source" intent extra and is appended to every
 * SharedPreferences key, so usb, ble and ip each keep their own values. initData builds the option
 * lists and reads the credentials and shop id. initView sets visibility for the connection kind,
 * copies the stored values into the labels and fetches the quick_printing flag. The labels then
 * hold the working state: dialogs write into them, and saveAndFinish copies them back to
 * preferences when the user leaves, returning the copy count as the activity result.
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.CheckBean;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.YudingInfoResponse;
import com.velnora.lewaimai.shop.function.adapter.CheckSelectAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ReceiptSetActivity2 extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_activity_receipt_set_usb_blu_type)
    LinearLayout llUsbBluType;
    @BindView(R.id.tv_activity_receipt_set_usb_ip)
    TextView tvUsbIp;
    @BindView(R.id.tv_activity_receipt_set_blu)
    TextView tvBlu;
    @BindView(R.id.tv_activity_receipt_set_type)
    TextView tvType;
    @BindView(R.id.ll_activity_receipt_set_num)
    LinearLayout llNum;
    @BindView(R.id.tv_activity_receipt_set_num)
    TextView tvNum;
    @BindView(R.id.cb_activity_receipt_set_qr)
    CheckBox cbQr;
    @BindView(R.id.ll_activity_receipt_set_qr)
    LinearLayout llQr;
    @BindView(R.id.ll_activity_receipt_set_qr_url)
    LinearLayout llQrUrl;
    @BindView(R.id.tv_activity_receipt_set_qr_url)
    TextView tvQrUrl;
    @BindView(R.id.ll_activity_receipt_set_qr_title)
    LinearLayout llQrTitle;
    @BindView(R.id.tv_activity_receipt_set_qr_title)
    TextView tvQrTitle;
    @BindView(R.id.cb_yudingdan)
    CheckBox cb_yudingdan;

    /**
     * Read from preferences in initData and sent with both shop requests.
     */
    private String username, password;

    /**
     * Also decides which option list and label the dialog's exit and confirm buttons act on.
     */
    private boolean numSelectMode;//true 时选择打印份数，false 时选择打印机规格
    CheckSelectAdapter selectAdapter;
    ListView selectListView;
    Dialog selectDialog;
    /**
     * The checked flag of each CheckBean marks the current choice; CheckSelectAdapter draws these
     * same lists, so the flags carry over between dialog openings.
     */
    List<CheckBean> typeOptions = new ArrayList<>();
    List<CheckBean> numOptions = new ArrayList<>();
    /**
     * Pending choice made in the select dialog; it reaches tvType or tvNum only when tv_confirm is
     * pressed.
     */
    String selectedType;
    String selectedNum;
    /**
     * Expected to be "usb", "ble" or "ip"; suffixes every preference key, e.g. "print_num_ble".
     */
    String connectType;
    /**
     * Last caption confirmed in the dialog during this screen's life; it pre-fills the next
     * opening. It starts null, so the first opening shows the empty-input tip.
     */
    String qrTitleText;
    TextView urlTips;
    /**
     * Last URL confirmed in the URL dialog; it starts null in the same way as qrTitleText.
     */
    String qrUrlText;
    private String shopId;
    SharedPreferences prefs;
    /**
     * Local mirror of the server's quick_printing value; cb_yudingdan is always set from it, never
     * left to toggle by itself.
     */
    private boolean quickPrinting = false;

    @Override
    public void initData() {
        connectType = getIntent().getStringExtra("source");
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Clearing first keeps the lists from gaining duplicate entries if initData runs again.
        typeOptions.clear();
        typeOptions.add(createCheckBean("58mm"));
        typeOptions.add(createCheckBean("80mm"));

        numOptions.clear();
        numOptions.add(createCheckBean("1"));
        numOptions.add(createCheckBean("2"));
        numOptions.add(createCheckBean("3"));
        numOptions.add(createCheckBean("4"));

        Gson gson = new Gson();
        // shop_ids is stored as a JSON array of strings and only its first entry is used; with an
        // empty array shopId stays null.
        String responString = prefs.getString("shop_ids", "");
        ArrayList<String> datas = gson.fromJson(responString, new TypeToken<ArrayList<String>>() {
        }.getType());
        if (datas.size() > 0) {
            shopId = datas.get(0);
        }
    }

    private CheckBean createCheckBean(String string) {
        CheckBean checkBean = new CheckBean();
        checkBean.setText(string);
        checkBean.setChecked(false);
        return checkBean;
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_receipt_set);
        ButterKnife.bind(this);
        toolbar.setTitleText("小票设置");
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                saveAndFinish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // For usb and ble the width row is shown, with the matching connection label. For ip the
        // width row is hidden, in line with the ip skip in loadPrintSettings and
        // savePrintSettings. Any other value leaves the layout defaults.
        switch (connectType) {
            case "usb":
                llUsbBluType.setVisibility(View.VISIBLE);
                tvUsbIp.setVisibility(View.VISIBLE);
                tvBlu.setVisibility(View.GONE);
                break;
            case "ble":
                llUsbBluType.setVisibility(View.VISIBLE);
                tvUsbIp.setVisibility(View.GONE);
                tvBlu.setVisibility(View.VISIBLE);
                break;
            case "ip":
                llUsbBluType.setVisibility(View.GONE);
                tvUsbIp.setVisibility(View.VISIBLE);
                tvBlu.setVisibility(View.GONE);
                break;
        }
        // Must run before the two loops, because the loops match options against the label text it
        // sets. Example: a stored copy count of 2 sets tvNum to "2", so the "2" option is checked
        // and selectedNum becomes "2".
        loadPrintSettings();
        for (CheckBean typeOption : typeOptions) {
            if (typeOption.getText().equals(tvType.getText().toString().trim())) {
                typeOption.setChecked(true);
                selectedType = typeOption.getText();
            }
        }
        for (CheckBean numOption : numOptions) {
            if (numOption.getText().equals(tvNum.getText().toString().trim())) {
                numOption.setChecked(true);
                selectedNum = numOption.getText();
            }
        }

        // Starts the request for the quick_printing flag; the result arrives in callback under
        // MARK_GET_INFO.
        loadYudingInfo();
    }

    private void loadPrintSettings() {
        // 加载打印份数
        int printNum = prefs.getInt("print_num_" + connectType, 1);
        // With nothing stored the default is 1 copy.
        tvNum.setText(String.valueOf(printNum));

        // 加载打印格式（58mm/80mm）- 仅在非IP连接时
        if (!"ip".equals(connectType)) {
            // Defaults to true, so a connection with no saved width shows "58mm". For ip, tvType
            // keeps its layout text.
            boolean is58mmPrint = prefs.getBoolean("is_58_mm_print_" + connectType, true);
            String printType = is58mmPrint ? "58mm" : "80mm";
            tvType.setText(printType);
        }

        // 加载二维码设置
        cbQr.setChecked(prefs.getBoolean("is_code_" + connectType, false));

        // 加载二维码URL
        String qrUrl = prefs.getString("print_urllink_" + connectType, "");
        if (!StringUtils.isEmpty(qrUrl)) {
            tvQrUrl.setText(qrUrl);
            tvQrUrl.setVisibility(View.VISIBLE);
        } else {
            tvQrUrl.setVisibility(View.GONE);
        }

        // 加载二维码标题
        String qrTitle = prefs.getString("print_content_" + connectType, "");
        if (!StringUtils.isEmpty(qrTitle)) {
            tvQrTitle.setText(qrTitle);
            tvQrTitle.setVisibility(View.VISIBLE);
        } else {
            tvQrTitle.setVisibility(View.GONE);
        }

        // 根据二维码开关状态显示/隐藏二维码相关布局
        llQr.setVisibility(cbQr.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Tip view of the caption dialog; shown while the input is blank.
     */
    TextView contentTips;

    /**
     * Dialog for the QR caption. Confirming only updates tvQrTitle and qrTitleText; the caption
     * reaches preferences later through savePrintSettings.
     */
    private void showQrTitleDialog() {
        View view = UIUtils.inflate(R.layout.dialog_printcontent);
        final Dialog dialog = DialogUtils.centerDialog(ReceiptSetActivity2.this, view);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        final EditText memoEdit = (EditText) view.findViewById(R.id.et_memo);
        contentTips = (TextView) view.findViewById(R.id.tv_tips);
        // With no earlier caption the field starts empty and the tip shows; otherwise the field is
        // pre-filled and the tip is hidden.
        if (TextUtils.isEmpty(qrTitleText)) {
            contentTips.setVisibility(View.VISIBLE);
        } else {
            contentTips.setVisibility(View.GONE);
            memoEdit.setText(qrTitleText);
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
                // Checks the trimmed text, so input made only of spaces still counts as empty and
                // keeps the tip visible.
                if (TextUtils.isEmpty(memoEdit.getText().toString().trim())) {
                    contentTips.setVisibility(View.VISIBLE);
                } else {
                    contentTips.setVisibility(View.GONE);
                }
            }
        });


        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored trimmed. A blank caption hides tvQrTitle instead of setting its text.
                qrTitleText = memoEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(qrTitleText)) {
                    tvQrTitle.setText(qrTitleText);
                    tvQrTitle.setVisibility(View.VISIBLE);
                } else {
                    tvQrTitle.setVisibility(View.GONE);
                }
                dialog.cancel();
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Saving runs before finish so that all labels are still readable. The copy count goes back to
     * the caller as a string under "print_num".
     */
    private void saveAndFinish() {
        savePrintSettings();

        // 返回结果
        Intent intent = new Intent();
        intent.putExtra("print_num", tvNum.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every value is read from the on-screen labels and checkbox, not from the pending selection
     * fields, so an unconfirmed dialog choice is never saved.
     */
    private void savePrintSettings() {
        // 保存打印份数
        prefs.edit().putInt("print_num_" + connectType, Integer.parseInt(tvNum.getText().toString().trim())).apply();

        // 保存打印格式（58mm/80mm）- 仅在非IP连接时
        if (!"ip".equals(connectType)) {
            // Saves true only when the label reads exactly "58mm"; "80mm" saves false.
            prefs.edit().putBoolean("is_58_mm_print_" + connectType, "58mm".equals(tvType.getText().toString().trim())).apply();
        }

        // 保存二维码开关状态
        prefs.edit().putBoolean("is_code_" + connectType, cbQr.isChecked()).apply();

        // 保存二维码URL
        prefs.edit().putString("print_urllink_" + connectType, tvQrUrl.getText().toString().trim()).apply();

        // 保存二维码标题
        prefs.edit().putString("print_content_" + connectType, tvQrTitle.getText().toString().trim()).apply();
    }

    /**
     * Handles the ButterKnife-bound views and also tv_exit and tv_confirm, which showSelectDialog
     * wires to this same method.
     */
    @OnClick({R.id.ll_activity_receipt_set_num, R.id.ll_activity_receipt_set_usb_blu_type, R.id.cb_activity_receipt_set_qr
            , R.id.ll_activity_receipt_set_qr_url, R.id.ll_activity_receipt_set_qr_title, R.id.cb_yudingdan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_receipt_set_num:
                numSelectMode = true;
                showSelectDialog();
                break;
            case R.id.ll_activity_receipt_set_usb_blu_type:
                numSelectMode = false;
                showSelectDialog();
                break;
            case R.id.cb_activity_receipt_set_qr:
                // A CheckBox has already toggled when its click listener runs, so the section
                // follows the new state.
                llQr.setVisibility(cbQr.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_activity_receipt_set_qr_url:
                showQrUrlDialog();
                break;
            case R.id.ll_activity_receipt_set_qr_title:
                showQrTitleDialog();
                break;
            case R.id.cb_yudingdan:
                // Flips quickPrinting and sets the box from it, then sends the new value to the
                // server.
                if (quickPrinting) {
                    quickPrinting = false;
                    cb_yudingdan.setChecked(false);
                } else {
                    quickPrinting = true;
                    cb_yudingdan.setChecked(true);
                }
                setYudingInfo();
                break;
            // Cancel clears the pending choice and leaves the label unchanged.
            case R.id.tv_exit:
                selectDialog.dismiss();
                if (numSelectMode) {
                    selectedNum = "";
                } else {
                    selectedType = "";
                }
                break;
            // An empty pending choice leaves the label as it was; otherwise the picked text is
            // applied.
            case R.id.tv_confirm:
                selectDialog.dismiss();
                if (numSelectMode) {
                    if (!TextUtils.isEmpty(selectedNum)) {
                        tvNum.setText(selectedNum);
                    }
                } else {
                    if (!TextUtils.isEmpty(selectedType)) {
                        tvType.setText(selectedType);
                    }
                }
                break;

        }
    }

    /**
     * Builds a QR image file for the URL stored for this connection. It does nothing when no URL
     * is stored.
     */
    private void generateQrImage() {

        String qrContent = prefs.getString("print_urllink_" + connectType, "");
        if (TextUtils.isEmpty(qrContent)) {
            return;
        }

        // The path is the folder from QRFileUtils.getSDPATH plus the connection kind, e.g.
        // "usb_QR.JPEG".
        File file = new File(QRFileUtils.getSDPATH(this) + connectType + "_QR.JPEG");
        // deleteDir runs before the existence check. If the target file still exists after it, no
        // new image is made.
        QRFileUtils.deleteDir();
        if (file.exists()) {
            return;
        }
        // Runs off the UI thread. It renders a 300 by 300 image and, only when createQRImage2
        // returns true, records under print_urllink_local_ the URL the image was built from.
        new Thread() {
            @Override
            public void run() {
                super.run();

                if (QRCodeUtil.createQRImage2(prefs.getString("print_urllink_" + connectType, ""), 300, 300, null,
                        QRFileUtils.getSDPATH(ReceiptSetActivity2.this) + connectType + "_QR.JPEG")) {
                    prefs.edit().putString("print_urllink_local_" + connectType, prefs.getString("print_urllink_" + connectType, "")).apply();
                }
            }
        }.start();

    }

    /**
     * Dialog for the QR URL. Unlike the caption dialog, a non-blank confirm saves the URL to
     * preferences at once and starts image generation.
     */
    private void showQrUrlDialog() {
        View view = UIUtils.inflate(R.layout.dialog_printurl);
        final Dialog dialog = DialogUtils.centerDialog(ReceiptSetActivity2.this, view);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        final EditText memoEdit = (EditText) view.findViewById(R.id.et_memo);
        urlTips = (TextView) view.findViewById(R.id.tv_tips);
        if (TextUtils.isEmpty(qrUrlText)) {
            urlTips.setVisibility(View.VISIBLE);
        } else {
            urlTips.setVisibility(View.GONE);
            memoEdit.setText(qrUrlText);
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
                    urlTips.setVisibility(View.VISIBLE);
                } else {
                    urlTips.setVisibility(View.GONE);
                }
            }
        });


        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrUrlText = memoEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(qrUrlText)) {
                    tvQrUrl.setText(qrUrlText);
                    tvQrUrl.setVisibility(View.VISIBLE);
                    // 保存二维码URL到配置
                    prefs.edit().putString("print_urllink_" + connectType, qrUrlText).apply();
                    generateQrImage();
                } else {
                    tvQrUrl.setVisibility(View.GONE);
                }
                dialog.cancel();

            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void showSelectDialog() {
        // Keeps a second tap from stacking another dialog while one is open.
        if (selectDialog != null && selectDialog.isShowing()) {
            return;
        }
        // A new view and adapter are built on each opening, but over the shared option lists, so
        // the checked state from earlier choices is still shown.
        View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        selectListView = (ListView) view.findViewById(R.id.lv_diliveryman);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        TextView tvDialogName = (TextView) view.findViewById(R.id.tv_dialog_name);

        if (numSelectMode) {
            tvDialogName.setText("选择打印联数");
            selectAdapter = new CheckSelectAdapter(this, numOptions);
            ViewGroup.LayoutParams params = selectListView.getLayoutParams();
            // 240dp fits the four copy options; the width list below gets 120dp for its two
            // options.
            params.height = UIUtils.dip2px(240);
            selectListView.setLayoutParams(params);

        } else {
            tvDialogName.setText("选择打印机规格");
            selectAdapter = new CheckSelectAdapter(this, typeOptions);
            ViewGroup.LayoutParams params = selectListView.getLayoutParams();
            params.height = UIUtils.dip2px(120);
            selectListView.setLayoutParams(params);
        }
        selectListView.setAdapter(selectAdapter);
        selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Belongs to this listener instance, so it restarts at -1 on each opening of the
            // dialog.
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Both branches leave only the tapped option checked and record its text as
                // pending. Example: tapping "3" unchecks every option, checks "3" and sets
                // selectedNum to "3".
                if (numSelectMode) {
                    for (CheckBean numOption : numOptions) {
                        numOption.setChecked(false);
                    }
                    if (selectedPosition == -1) {
                        numOptions.get(position).setChecked(true);
                        selectedNum = numOptions.get(position).getText();
                        selectedPosition = position;
                    } else {
                        for (CheckBean numOption : numOptions) {
                            numOption.setChecked(false);
                        }
                        selectedPosition = position;
                        numOptions.get(position).setChecked(true);
                        selectedNum = numOptions.get(position).getText();
                    }
                } else {
                    for (CheckBean typeOption : typeOptions) {
                        typeOption.setChecked(false);
                    }
                    if (selectedPosition == -1) {
                        typeOptions.get(position).setChecked(true);
                        selectedType = typeOptions.get(position).getText();
                        selectedPosition = position;
                    } else {
                        for (CheckBean typeOption : typeOptions) {
                            typeOption.setChecked(false);
                        }
                        selectedPosition = position;
                        typeOptions.get(position).setChecked(true);
                        selectedType = typeOptions.get(position).getText();
                    }
                }
                // Redraws the list so the new check marks show.
                selectAdapter.notifyDataSetChanged();
            }
        });
        selectDialog = DialogUtils.BottonDialog(this, view);
        selectDialog.show();
    }

    /**
     * Back key and toolbar back both go through saveAndFinish, so settings are saved whichever way
     * the user leaves.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            saveAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void loadYudingInfo() {
        // Each request replaces loadingDialog; onRequestComplete dismisses whichever one is
        // current.
        loadingDialog = new LoadingDialog(ReceiptSetActivity2.this, R.style.transparentDialog2, "正在加载，请稍等…");
        loadingDialog.show();
        String url = HttpUrl.get_yuding_info;
        // Request parameters are built from the stored credentials, the endpoint and the first
        // shop id.
        HashMap<String, String> map = NormalShopIDRequest.NormalShopIDRequest(username, password, url, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_GET_INFO, ReceiptSetActivity2.this);
    }

    private void setYudingInfo() {
        loadingDialog = new LoadingDialog(ReceiptSetActivity2.this, R.style.transparentDialog2, "正在加载，请稍等…");
        loadingDialog.show();
        String url = HttpUrl.set_yuding_info;
        // The flag is sent as "1" when on and "0" when off.
        HashMap<String, String> map = NormalShopIDRequest.NormalShopIDPrintRequest(username, password, url, shopId, quickPrinting ? "1" : "0");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_SET_INFO, ReceiptSetActivity2.this);
    }

    /**
     * Passed with each request and returned as id, so callback can tell which request answered.
     */
    private final static int MARK_GET_INFO = 1;
    private final static int MARK_SET_INFO = 2;


    private LoadingDialog loadingDialog;

    /**
     * One callback serves both the fetch and the update; requestSuccess switches on the mark.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int id) {
            switch (id) {
                case MARK_GET_INFO:
                    Gson gson = new Gson();
                    YudingInfoResponse response = gson.fromJson(jsonObj.toString(), YudingInfoResponse.class);
                    // Only the string "0" means off; any other value, e.g. "1", checks the box and
                    // sets quickPrinting.
                    if (response.data.quick_printing.equals("0")) {
                        quickPrinting = false;
                        cb_yudingdan.setChecked(false);
                    } else {
                        quickPrinting = true;
                        cb_yudingdan.setChecked(true);
                    }
                    break;
                case MARK_SET_INFO:
                    // The update gives only a toast; the local flag and box were already changed
                    // before the request.
                    UIUtils.showToastSafe("设置成功！");
                    break;
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int id) {
        }

        @Override
        public void requestPassWordError(int id) {

        }

        @Override
        public void onRequestError(Call call, int id, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int id, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            // Guards against a dialog that was never created or is already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onRequestComplete();
        }

    };
}
