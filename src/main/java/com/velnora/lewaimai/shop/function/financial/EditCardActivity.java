/*
 * Lets the user bind a new bank card or change the one on file, with an SMS verification code. It
 * loads the bank names, the branches of a chosen bank in a chosen province and city, and a
 * province/city table read from assets. It then submits the card details to an endpoint picked by
 * the stored role_type. Every network reply arrives in one shared callback, and the request code
 * passed with each call tells the replies apart. A main-thread Handler runs the resend countdown,
 * and on message 1, sent from initView, it starts a one-time background parse of the area data;
 * the picker opens only once that parse has finished. Pickers and dialogs write their choices into
 * the text views, and submit reads the form back from those views plus the province and city
 * fields.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.BankBranchBean;
import com.velnora.lewaimai.shop.bean.BankListBean;
import com.velnora.lewaimai.shop.bean.BindBankRequest;
import com.velnora.lewaimai.shop.bean.CheckBean;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.Province;
import com.velnora.lewaimai.shop.bean.financial.CodeRequst;
import com.velnora.lewaimai.shop.bean.financial.GetAccountInfo;
import com.velnora.lewaimai.shop.function.adapter.CheckSelectAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.GetJsonFromAssets;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 银行卡编辑页面
 */
public class EditCardActivity extends BaseActivity {

    /**
     * Request codes passed as the mark of each OkhttpUtils call and switched on in
     * requestCallback.requestSuccess to route each reply to its handler.
     */
    private static final int REQUEST_BANK_LIST = 454;
    private static final int REQUEST_BANK_BRANCH = 455;
    private static final int REQUEST_BIND_BANK = 456;
    private static final int REQUEST_SEND_CODE = 457;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_branch_bank)
    TextView tvBranchBank;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_bank_type)
    LinearLayout ll_bank_type;
    @BindView(R.id.tv_bank_type)
    TextView tv_bank_type;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank_branch)
    LinearLayout llBankBranch;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.et_account)
    EditText etAccount;
    /**
     * Stored credentials read in initData and sent with every request built here, since each
     * request map is built from username and password.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private GetAccountInfo accountInfo;

    /**
     * Province and city that are actually submitted and used for branch lookup; tvAddress only
     * shows their concatenation. They are filled from the existing card in initView or from the
     * address picker.
     */
    private String province = "";
    private String city = "";
    /**
     * Seconds left before another code may be requested; any value above zero blocks the tv_code
     * click and keeps the countdown ticking.
     */
    private int countdownSeconds = 0;
    /**
     * 开户行列表
     */
    List<CheckBean> bankList = new ArrayList<>();
    /**
     * 账户类型列表
     */
    List<CheckBean> accountTypeList = new ArrayList<>();

    /**
     * 开户支行列表
     */
    List<CheckBean> branchList = new ArrayList<>();

    /**
     * Scratch selections from the bottom list dialog; they reach the screen only when tv_confirm
     * is pressed, and tv_exit clears them.
     */
    String selectedBank = "";
    String selectedBranch = "";
    String selectedUnionPayNo = "";

    /**
     * Union-pay number recomputed by submit from branchList on every submit; it stays null when
     * the shown branch name matches no loaded branch.
     */
    String unionPayNo;
    private String selectedAccountType = "";


    /**
     * Parallel tables for the address picker: cities.get(n) holds the cities of provinces.get(n).
     * Both are filled by loadAreaData on a background thread, and areaDataLoaded turns true only
     * after that.
     */
    ArrayList<Province> provinces = new ArrayList<>();
    ArrayList<ArrayList<Province.CitiesBean>> cities = new ArrayList<>();
    boolean areaDataLoaded = false;


    private OptionsPickerView bankPicker;
    private OptionsPickerView accountTypePicker;
    private OptionsPickerView addressPicker;

    CheckSelectAdapter checkAdapter;
    Dialog bottomDialog;
    ListView bankListView;
    /**
     * Tells the shared dialog and its confirm and exit buttons whether they act on the bank list
     * or the branch list; a branch reply sets it to false before opening the dialog.
     */
    boolean selectingBank;
    CheckBean currentCheckBean;
    /**
     * Kept so that a repeated MSG_LOAD_AREA message does not start a second parse, which would
     * append duplicate rows to cities.
     */
    Thread areaThread;

    @Override
    public void initData() {
        // The account-type entries are added in this order so that index 0 is the private account
        // and index 1 the corporate one, which showAccountTypePicker relies on when it preselects
        // a row.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        accountInfo = (GetAccountInfo) getIntent().getSerializableExtra("data");
        CheckBean checkBean1 = new CheckBean();
        checkBean1.setText("私人账户");
        CheckBean checkBean2 = new CheckBean();
        checkBean2.setText("对公账户");
        accountTypeList.add(checkBean1);
        accountTypeList.add(checkBean2);

        // Starts the bank-name request; its reply fills bankList asynchronously, so the bank
        // picker may be empty if opened before it arrives.
        loadBankList();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_card);
        ButterKnife.bind(this);
        // An empty card number means no card is bound yet, so the screen opens blank in bind mode;
        // otherwise every field is prefilled from the existing bank info.
        if (TextUtils.isEmpty(accountInfo.data.bankinfo.bankcard_no)) {
            toolbar.setTitleText("绑定银行卡");
        } else {
            toolbar.setTitleText("修改银行卡");
            tvBank.setText(accountInfo.data.bankinfo.headbankname);
            etAccount.setText(accountInfo.data.bankinfo.bankcard_no);
            province = accountInfo.data.bankinfo.province;
            city = accountInfo.data.bankinfo.city;
            tvAddress.setText(accountInfo.data.bankinfo.province + accountInfo.data.bankinfo.city);
            edtName.setText(accountInfo.data.bankinfo.bankusername);
            // bank_type "0" shows as a private account and any other value as corporate, the same
            // mapping submit uses in reverse.
            if (accountInfo.data.bankinfo.bank_type.equals("0")) {
                tv_bank_type.setText("私人账户");
            } else {
                tv_bank_type.setText("对公账户");
            }
        }
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        String phone = BaseApplication.getPreferences().getString("phone", "");
        String phone1 = getIntent().getStringExtra("phone");
        // The raw phone number from the intent is kept in the tag for submit and sendVerifyCode,
        // while the text shows the version formatted by UIUtils.getPhone.
        tvPhone.setTag(phone1);
        tvPhone.setText(UIUtils.getPhone(phone1));
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Regroups the card number into blocks of four: "6222020200112233" has its spaces
                // removed, then a space is added after positions 4, 8 and 12 but not after 16,
                // because that is the last character, giving "6222 0202 0011 2233".
                String input = etAccount.getText().toString();
                if (!StringUtils.isEmpty(input)) {
                    String trim = input.replaceAll(" ", "");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 1; i <= trim.length(); i++) {
                        if (i % 4 == 0 && i != trim.length()) {
                            stringBuilder.append(trim.charAt(i - 1)).append(" ");
                        } else {
                            stringBuilder.append(trim.charAt(i - 1));
                        }
                    }
                    String result = stringBuilder.toString();
                    // setText fires this watcher again, so the text is rewritten only when it
                    // differs; on the second pass input equals result and the recursion stops. The
                    // cursor is then moved to the end.
                    if (!input.equals(result)) {
                        etAccount.setText(result);
                        etAccount.setSelection(result.length());
                    }

                }
            }
        });
        // Message 1 is MSG_LOAD_AREA, which makes the handler start the background parse of the
        // area data.
        timerHandler.sendEmptyMessage(1);
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown by removing any pending tick and zeroing the counter, so no tick
        // runs after leaving the screen.
        countdownSeconds = 0;
        timerHandler.removeMessages(0);
        super.onBackPressed();
    }

    @OnClick({R.id.btn_ok, R.id.tv_address, R.id.tv_code, R.id.tv_branch_bank, R.id.tv_bank_type, R.id.tv_bank})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                submit();
                break;


            case R.id.tv_address:
                showAddressPicker();
                break;
            case R.id.tv_code:
                // Ignored while a countdown is running, so a code cannot be requested again within
                // 60 seconds of a successful send.
                if (countdownSeconds <= 0) {
                    sendVerifyCode();
                }

                break;
            case R.id.tv_bank:
                selectingBank = true;
                showBankPicker();
                break;
            case R.id.tv_branch_bank:
                //加载银行支行
                String bank = tvBank.getText().toString();
                // This local only checks that an address was chosen; the lookup below uses the
                // province and city fields, since the local hides the field of the same name.
                String city = tvAddress.getText().toString();
                if (StringUtils.isEmpty(bank)) {
                    UIUtils.showToastSafe("请选择银行");
                    return;
                }
                if (StringUtils.isEmpty(city)) {
                    UIUtils.showToastSafe("请选择开户地址");
                    return;
                }
                loadBankBranches(province, this.city, tvBank.getText().toString());
                break;
            case R.id.tv_bank_type:
                showAccountTypePicker();
                break;
            // Sent by the bottom dialog's buttons, which showBranchDialog wires to this listener;
            // confirm copies the scratch selection into the bank or branch view, depending on
            // selectingBank.
            case R.id.tv_confirm:
                bottomDialog.dismiss();
                if (selectingBank) {
                    tvBank.setText(selectedBank);
                } else {
                    tvBranchBank.setText(selectedBranch);
                }
                break;
            case R.id.tv_exit:
                bottomDialog.dismiss();
                if (selectingBank) {
                    selectedBank = "";
                } else {
                    selectedBranch = "";
                    selectedUnionPayNo = "";
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 提交数据
     */
    private void submit() {
        String bank = tvBank.getText().toString();
        String bankBranch = tvBranchBank.getText().toString();
        // The union-pay number is found by matching the branch name shown on screen against the
        // last branch list loaded. If nothing matches, unionPayNo stays null.
        unionPayNo = null;
        for (CheckBean checkBean : branchList) {
            if (TextUtils.equals(bankBranch, checkBean.getText())) {
                // The loop does not break, so if several loaded branches share the shown name, the
                // union-pay number of the last one is kept.
                unionPayNo = checkBean.getNum();
            }
        }
        String _name = edtName.getText().toString();
        // Spaces inserted by the card-number watcher are removed before sending, so "6222 0202" is
        // submitted as "62220202".
        String _account = etAccount.getText().toString().trim().replaceAll(" ", "");
        String _phone = (String) tvPhone.getTag();
        String smsCode = edtCode.getText().toString();
        String accountType = tv_bank_type.getText().toString();
        // The checks run in this order, and the first empty field shows its toast and ends submit.
        // The branch is not checked, so a submit may carry an empty branch and a null union-pay
        // number.
        if (StringUtils.isEmpty(accountType)) {
            UIUtils.showToastSafe("请选择账户类型");
            return;
        }
        if (StringUtils.isEmpty(_name)) {
            UIUtils.showToastSafe("请输入开户名");
            return;
        }
        if (StringUtils.isEmpty(_account)) {
            UIUtils.showToastSafe("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(bank)) {
            UIUtils.showToastSafe("请选择银行");
            return;
        }
        if (StringUtils.isEmpty(province)) {
            UIUtils.showToastSafe("请选择开户地址");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            UIUtils.showToastSafe("请输入验证码");
            return;
        }
        HashMap<String, String> bankMap = null;
        // The value 456 equals REQUEST_BIND_BANK, so the reply is handled by the case that shows
        // the success toast and closes the screen.
        int edit_bank = 456;
        // role_type "18" sends the same parameters to the c_edit_bank endpoint, and every other
        // role uses BIND_BANKS_. The account type label is sent as "0" for a private account and
        // "1" otherwise.
        if (!prefs.getString("role_type", "").equals("18")) {
            bankMap = BindBankRequest.bindBank(username, password, HttpUrl.BIND_BANKS_, "2", bank, province, city, bankBranch, unionPayNo, _name, _account, _phone, smsCode, accountType.equals("私人账户") ? "0" : "1");
            OkhttpUtils.getInstance().excuteOnUiThread(10, bankMap, HttpUrl.BIND_BANKS_, requestCallback, edit_bank, this);
        } else {
            bankMap = BindBankRequest.bindBank(username, password, HttpUrl.c_edit_bank, "2", bank, province, city, bankBranch, unionPayNo, _name, _account, _phone, smsCode, accountType.equals("私人账户") ? "0" : "1");
            OkhttpUtils.getInstance().excuteOnUiThread(10, bankMap, HttpUrl.c_edit_bank, requestCallback, edit_bank, this);
        }
    }


    /**
     * 加载银行支行
     */
    private void loadBankBranches(String province, String city, String bankName) {
        HashMap<String, String> bankmap = BindBankRequest.getBankBranch(username, password, HttpUrl.GET_BANKS_BRANCH, bankName, province, city);
        OkhttpUtils.getInstance().excuteOnUiThread(10, bankmap, HttpUrl.GET_BANKS_BRANCH, requestCallback, REQUEST_BANK_BRANCH, this);
    }

    /**
     * 加载开户银行列表
     */
    private void loadBankList() {
        HashMap<String, String> bankmap = NormalRequest.NormalRequest(username, password, HttpUrl.GET_BANKS_INFO);
        OkhttpUtils.getInstance().excuteOnUiThread(10, bankmap, HttpUrl.GET_BANKS_INFO, requestCallback, REQUEST_BANK_LIST, this);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        Object phone = tvPhone.getTag();
        HashMap<String, String> codemap = null;
        int sms_code_send = REQUEST_SEND_CODE;
        // The role picks the code endpoint and its type argument: "15" uses
        // group_account_send_code with "2", "18" uses getIdentifyCode with "48", and every other
        // role uses sendcode with "21". All three replies share REQUEST_SEND_CODE.
        if (!prefs.getString("role_type", "").equals("15")) {
            if (!prefs.getString("role_type", "").equals("18")) {
                codemap = CodeRequst.CodeRequst(username, password, HttpUrl.sendcode, phone.toString(), "21");
                OkhttpUtils.getInstance().excuteOnUiThread(10, codemap, HttpUrl.sendcode, requestCallback, sms_code_send, this);
            } else {
                codemap = CodeRequst.CodeRequst(username, password, HttpUrl.getIdentifyCode, phone.toString(), "48");
                OkhttpUtils.getInstance().excuteOnUiThread(10, codemap, HttpUrl.getIdentifyCode, requestCallback, sms_code_send, this);
            }
        } else {
            codemap = CodeRequst.CodeRequst(username, password, HttpUrl.group_account_send_code, phone.toString(), "2");
            OkhttpUtils.getInstance().excuteOnUiThread(10, codemap, HttpUrl.group_account_send_code, requestCallback, sms_code_send, this);
        }
    }

    private void showBankPicker() {
        // The picker is rebuilt on every open so that it shows bank names that arrived after an
        // earlier open.
        bankPicker = new OptionsPickerBuilder(EditCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedBank = bankList.get(options1).getPickerViewText();
                tvBank.setText(selectedBank);
                // Branches belong to a specific bank, so a new bank choice clears the branch
                // shown.
                tvBranchBank.setText("");
            }
        })
                .setCancelColor(Color.parseColor("#999999")) //取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#4CAF50"))//确定按钮文字颜色
                .setDividerColor(Color.parseColor("#E7E7E7"))//标题背景颜色
                .setTextColorCenter(Color.parseColor("#333333"))//滚轮文字颜色
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.5f)
                .setTitleText("请选择开户行")//标题文字
                .build();

        bankPicker.setPicker(bankList);
        bankPicker.show();
    }


    private void showAccountTypePicker() {
        accountTypePicker = new OptionsPickerBuilder(EditCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedAccountType = accountTypeList.get(options1).getPickerViewText();
                tv_bank_type.setText(selectedAccountType);
            }
        })
                .setCancelColor(Color.parseColor("#999999")) //取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#4CAF50"))//确定按钮文字颜色
                .setDividerColor(Color.parseColor("#E7E7E7"))//标题背景颜色
                .setTextColorCenter(Color.parseColor("#333333"))//滚轮文字颜色
                .setContentTextSize(17)
                .setTitleText("请选择账户类型")//标题文字
                .setLineSpacingMultiplier(2.5f)
                .build();

        accountTypePicker.setPicker(accountTypeList);
        // Preselects the current choice; any label other than the private-account one maps to
        // index 1, in line with the order set in initData.
        if (!TextUtils.isEmpty(tv_bank_type.getText().toString())) {
            if (tv_bank_type.getText().toString().equals("私人账户")) {
                accountTypePicker.setSelectOptions(0);
            } else {
                accountTypePicker.setSelectOptions(1);
            }
        }
        accountTypePicker.show();
    }


    private void showBranchDialog() {
        // One dialog layout serves both lists; selectingBank picks the title and whether bankList
        // or branchList backs the adapter.
        View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        bankListView = (ListView) view.findViewById(R.id.lv_diliveryman);
        ((TextView) view.findViewById(R.id.tv_exit)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(this);

        TextView tvDialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
        if (selectingBank) {
            tvDialogName.setText("选择开户银行");
            checkAdapter = new CheckSelectAdapter(EditCardActivity.this, bankList);
        } else {
            tvDialogName.setText("选择开户支行");
            checkAdapter = new CheckSelectAdapter(EditCardActivity.this, branchList);
        }
        bankListView.setAdapter(checkAdapter);
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position of the last tap in this dialog instance, or -1 before the first tap. Each
            // tap unchecks every item and checks only the tapped one, so at most one item stays
            // checked.
            int i = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectingBank) {
                    for (int j = 0; j < bankList.size(); j++) {
                        bankList.get(j).setChecked(false);
                    }
                    if (i == -1) {
                        bankList.get(position).setChecked(true);
                        selectedBank = bankList.get(position).getText();
                        i = position;
                    } else {
                        for (int j = 0; j < bankList.size(); j++) {
                            bankList.get(j).setChecked(false);
                        }
                        bankList.get(position).setChecked(true);
                        selectedBank = bankList.get(position).getText();
                        i = position;
                    }
                } else {
                    for (int j = 0; j < branchList.size(); j++) {
                        branchList.get(j).setChecked(false);
                    }
                    if (i == -1) {
                        branchList.get(position).setChecked(true);
                        selectedBranch = branchList.get(position).getText();
                        // Along with the branch name, its union-pay number is kept, copied from
                        // the num that the branch reply stored in each CheckBean.
                        selectedUnionPayNo = branchList.get(position).getNum();
                        i = position;
                    } else {
                        for (int j = 0; j < branchList.size(); j++) {
                            branchList.get(j).setChecked(false);
                        }
                        branchList.get(position).setChecked(true);
                        selectedBranch = branchList.get(position).getText();
                        selectedUnionPayNo = branchList.get(position).getNum();
                        i = position;
                    }
                }
                // Redraws the rows so that the checkmarks reflect the single checked item.
                checkAdapter.notifyDataSetChanged();
            }
        });

        bottomDialog = DialogUtils.BottonDialog(EditCardActivity.this, view);
        bottomDialog.show();
    }

    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Every failed reply, whatever its mark, goes to ActivityUtils.processingAccountFreeze
            // with the server JSON.
            ActivityUtils.processingAccountFreeze(EditCardActivity.this,jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                //开户行列表
                case REQUEST_BANK_LIST:
                    // Each bank name becomes an unchecked CheckBean. The list is appended to and
                    // never cleared, so a second reply would add duplicates.
                    BankListBean bankListBean = new Gson().fromJson(jsonObj.toString(), BankListBean.class);
                    ArrayList<String> data = bankListBean.data;
                    if (data != null) {
                        for (String bankTitle : data) {
                            currentCheckBean = new CheckBean();
                            currentCheckBean.setText(bankTitle);
                            currentCheckBean.setChecked(false);
                            bankList.add(currentCheckBean);
                        }
                    }
                    break;
                //开户支行列表
                case REQUEST_BANK_BRANCH:
                    BankBranchBean bankBranchBean = new Gson().fromJson(jsonObj.toString(), BankBranchBean.class);
                    ArrayList<BankBranchBean.BankBranch> branches = bankBranchBean.data;
                    // 每次只显示本次查询到的支行
                    branchList.clear();
                    if (branches != null) {
                        for (BankBranchBean.BankBranch branch : branches) {
                            currentCheckBean = new CheckBean();
                            currentCheckBean.setText(branch.branchname);
                            currentCheckBean.setNum(branch.unionpay_no);
                            currentCheckBean.setChecked(false);
                            branchList.add(currentCheckBean);
                        }
                    }
                    // The branch dialog opens only after a branch reply arrives, and in branch
                    // mode, so confirm and exit act on the branch selection.
                    selectingBank = false;
                    showBranchDialog();
                    break;
                //绑定银行账户
                case REQUEST_BIND_BANK:
                    UIUtils.showToastSafe("变更银行账户成功！");
                    finish();
                    break;
                //发送验证码
                case REQUEST_SEND_CODE:
                    // Starts the 60-second countdown. The first tick runs at once and shows "59s",
                    // because the handler decrements before it displays.
                    countdownSeconds = 60;
                    timerHandler.sendEmptyMessage(0);
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(EditCardActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object object, int mark, Exception e) {

        }
    };

    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Each tick lowers the counter, shows the seconds left on the gray background
                    // and schedules the next tick one second later. At zero it shows the retry
                    // text on the green background and schedules nothing, which ends the loop.
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                        tvCode.setText(countdownSeconds + "s");
                        tvCode.setBackgroundResource(R.drawable.shape_gray_c5);
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        tvCode.setText("重新获取");
                        tvCode.setBackgroundResource(R.drawable.shape_green_5);
                    }
                    break;
                case MSG_LOAD_AREA:
                    // The parse runs off the main thread; when it finishes it posts
                    // MSG_AREA_LOADED back through this handler, so areaDataLoaded is set on the
                    // main thread.
                    if (areaThread == null) {
                        areaThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //解析省市区
                                loadAreaData();
                            }
                        });
                        areaThread.start();
                    }
                    break;
                case MSG_AREA_LOADED:
                    System.out.println("省市区数据解析成功！");
                    areaDataLoaded = true;
                    break;
                case MSG_AREA_FAILED:
                    System.out.println("省市区数据解析失败！");
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback,
            // though nothing here depends on that.
            return false;
        }
    });
    static final int MSG_LOAD_AREA = 1;
    static final int MSG_AREA_LOADED = 2;
    static final int MSG_AREA_FAILED = 3;

    /**
     * 加载省市区数据
     */
    public void loadAreaData() {
        //数据在assets目录下的province_city.txt
        ArrayList<Province> provinceData = GetJsonFromAssets.getJson(EditCardActivity.this, "province_city.txt");
        // The picker reads provinces directly, so the province order in the asset file sets the
        // first-column order.
        provinces = provinceData;
        Province.CitiesBean.CountiesBean countyName = new Province.CitiesBean.CountiesBean();
        for (int j = 0; j < provinceData.size(); j++) {
            ArrayList<Province.CitiesBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            // Each of the four listed cities gets a single second-level entry carrying its own
            // name instead of its nested city list, so picking it yields that name twice, for
            // example "北京市北京市". Every other province copies its cities as they are.
            switch(provinceData.get(j).getAreaName()) {
                case "北京市":
                    Province.CitiesBean cityName = new Province.CitiesBean();
                    cityName.setAreaName("北京市");
                    cityList.add(cityName);
                    break;
                case "天津市":
                    Province.CitiesBean cityName1 = new Province.CitiesBean();
                    cityName1.setAreaName("天津市");
                    cityList.add(cityName1);
                    break;
                case "上海市":
                    Province.CitiesBean cityName2 = new Province.CitiesBean();
                    cityName2.setAreaName("上海市");
                    cityList.add(cityName2);
                    break;
                case "重庆市":
                    Province.CitiesBean cityName3 = new Province.CitiesBean();
                    cityName3.setAreaName("重庆市");
                    cityList.add(cityName3);
                    break;
                default:
                    for (int c = 0; c < provinceData.get(j).getCities().size(); c++) {
                        cityList.add(provinceData.get(j).getCities().get(c));
                    }
                    break;
            }
            // One row is appended per province, in province order, which keeps cities.get(n)
            // aligned with provinces.get(n) for the picker's two columns.
            cities.add(cityList);
        }

        // Signals the main thread that both tables are complete. No failure message is posted from
        // here, so areaDataLoaded stays false only if this method ends abnormally.
        timerHandler.sendEmptyMessage(MSG_AREA_LOADED);
    }

    //地区选择器
    public void showAddressPicker() {
        // Taps before the background parse finishes do nothing, so the picker never sees
        // half-filled tables.
        if (!areaDataLoaded) {
            return;
        }
        //条件选择器
        if (addressPicker == null) {
            // Built once and reused, because the area tables do not change after loading, unlike
            // bankList.
            addressPicker = new OptionsPickerBuilder(EditCardActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String areaText = provinces.get(options1).getPickerViewText()
                            + cities.get(options1).get(options2).getPickerViewText();
                    // The province and city are stored separately for submit and branch lookup,
                    // while the view shows them joined. Both indices select from the same aligned
                    // row, so options2 is a city of the province at options1.
                    province = provinces.get(options1).getPickerViewText();
                    city = cities.get(options1).get(options2).getPickerViewText();
                    tvAddress.setText(String.valueOf(areaText));
                    // Branches depend on the address, so a new address clears any branch that was
                    // chosen earlier.
                    tvBranchBank.setText("");
                }
            })
                    .setCancelColor(Color.parseColor("#999999")) //取消按钮文字颜色
                    .setSubmitColor(Color.parseColor("#4CAF50"))//确定按钮文字颜色
                    .setDividerColor(Color.parseColor("#E7E7E7"))//标题背景颜色
                    .setTextColorCenter(Color.parseColor("#333333"))//滚轮文字颜色
                    .setContentTextSize(17)
                    .setLineSpacingMultiplier(2.5f)
                    .setTitleText("请选择开户所在地")//标题文字
                    .build();

            // The two-level picker takes the province list and the aligned per-province city
            // lists; no third level is passed.
            addressPicker.setPicker(provinces, cities);
        }
        addressPicker.show();
    }


}
