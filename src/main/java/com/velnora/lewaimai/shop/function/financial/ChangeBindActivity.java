/*
 * Lets a signed-in shop user change the bound bank account: pick a bank from a server list, a
 * province and city from a picker filled from a bundled assets file, then a branch fetched for
 * that bank and place, and submit with holder name, card number and an SMS code. Every request
 * goes through OkhttpUtils with the shared requestCallback, which tells the replies apart by the
 * mark constants. One Handler carries both the hand-off from the province parsing worker thread
 * and the one-second code countdown. A branch can only be fetched once a bank and address are
 * chosen, and choosing a new bank or address clears the shown branch.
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

public class ChangeBindActivity extends BaseActivity {
    // 请求标识
    private static final int BANK_LIST_MARK = 454;
    private static final int BRANCH_LIST_MARK = 455;
    private static final int BIND_MARK = 456;
    private static final int SEND_CODE_MARK = 457;
    // Handler消息常量
    static final int MSG_START_PARSE = 1;
    /**
     * The countdown uses message code 0, which stays distinct from these three parse codes.
     */
    static final int MSG_PARSE_DONE = 2;
    static final int MSG_PARSE_FAILED = 3;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_branch_bank)
    TextView tvBranchBank;
    @BindView(R.id.ll_bank_branch)
    LinearLayout llBankBranch;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * selectedProvince and selectedCity are set only by the address picker and are sent with the
     * branch lookup and the bind request; an empty province is what the submit check treats as no
     * address chosen.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private int countdownSeconds = 0;// 倒计时数据
    /**
     * item is scratch space, reused for each entry built while turning a reply into list rows.
     */
    CheckBean item;
    /**
     * bankList is appended to on each bank list reply and never cleared here; branchList is
     * replaced on each branch reply and is also searched on submit to find the unionpay number.
     */
    List<CheckBean> bankList = new ArrayList<>();
    List<CheckBean> branchList = new ArrayList<>();
    /**
     * These hold the pick made in the open dialog until confirm copies it into the text views;
     * selectedBranchName receives the entry's number, not its text.
     */
    String selectedBank = "";
    String selectedBranch = "";
    String selectedBranchName = "";
    // 提交时按支行名称查到的联行号
    String bindUnionpayNo;
    /**
     * selectingBank decides which list showSelectDialog shows and whether confirm and cancel act
     * on the bank or on the branch.
     */
    boolean selectingBank;
    Dialog selectDialog;
    CheckSelectAdapter adapter;
    ListView listView;
    /**
     * provinces and cities are parallel lists: cities.get(i) is the second picker column for
     * provinces.get(i).
     */
    ArrayList<Province> provinces = new ArrayList<>();
    ArrayList<ArrayList<Province.CitiesBean>> cities = new ArrayList<>();
    OptionsPickerView addressPicker;
    // 省市区数据是否解析完成
    boolean provincesParsed = false;
    /**
     * Started by the first MSG_START_PARSE; the null check keeps a repeated message from starting
     * a second parse.
     */
    Thread parseThread;

    /**
     * Built on the main thread without an explicit Looper, so every message, including
     * MSG_PARSE_DONE posted from the worker thread, is handled on the UI thread, where views may
     * be touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_PARSE:
                    if (parseThread == null) {
                        parseThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadProvinceCities();
                            }
                        });
                        parseThread.start();
                    }
                    break;
                case MSG_PARSE_DONE:
                    // 解析成功
                    System.out.println("省市区数据解析成功！");
                    // showAddressPicker reads provincesParsed, so the picker is only built once
                    // cities is filled.
                    provincesParsed = true;
                    break;
                case MSG_PARSE_FAILED:
                    // 解析失败
                    System.out.println("省市区数据解析失败！");
                    break;
                // Each message lowers the count by one and reposts itself a second later. From 60
                // the first message shows "59s"; the message that takes 1 to 0 shows "0s", and the
                // next one finds 0 and restores the retry text, ending the chain.
                case 0:// 倒计时逻辑
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                        tvCode.setText(countdownSeconds + "s");
                        handler.sendEmptyMessageDelayed(0, 1 * 1000);
                    } else {
                        tvCode.setText("重新获取");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Shared by all four requests; the mark passed with each request picks the branch in
     * requestSuccess.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject object, int mark) {
            // Failed replies are handed to ActivityUtils.processingAccountFreeze with the reply
            // body.
            ActivityUtils.processingAccountFreeze(ChangeBindActivity.this, object);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen.
            startActivity(new Intent(ChangeBindActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject object, int mark) {
            switch (mark) {
                case BANK_LIST_MARK:
                    // Each bank name becomes an unchecked CheckBean appended to bankList; a null
                    // data list adds nothing.
                    BankListBean bankListBean = new Gson().fromJson(object.toString(), BankListBean.class);
                    ArrayList<String> bankListData = bankListBean.data;
                    if(bankListData!=null){
                        for (String s : bankListData) {
                            item = new CheckBean();
                            item.setText(s);
                            item.setChecked(false);
                            bankList.add(item);
                        }
                    }
                    break;
                case BRANCH_LIST_MARK:
                    BankBranchBean bankBranchList = new Gson().fromJson(object.toString(), BankBranchBean.class);
                    ArrayList<BankBranchBean.BankBranch> bankBranchListData = bankBranchList.data;
                    // 只显示本次查询到的支行
                    branchList.clear();
                    if(bankBranchListData!=null){
                        for (BankBranchBean.BankBranch s : bankBranchListData) {
                            item = new CheckBean();
                            item.setText(s.branchname);
                            item.setNum(s.unionpay_no);
                            item.setChecked(false);
                            branchList.add(item);
                        }
                    }
                    // Switches to branch mode before opening the dialog, so it lists branchList
                    // and confirm writes to tvBranchBank.
                    selectingBank = false;
                    showSelectDialog();
                    break;
                case SEND_CODE_MARK:
                    // 发送验证码成功,开始倒计时
                    countdownSeconds = 60;
                    // Starts the countdown chain in the handler; while the count is above zero,
                    // taps on tvCode send no new request.
                    handler.sendEmptyMessage(0);
                    break;
                case BIND_MARK:
                    // Only reached after the server accepts the bind; the activity then closes.
                    UIUtils.showToastSafe("变更银行账户成功！");
                    finish();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object object, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        // The stored username and password are sent with every request this screen makes.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // 只请求银行列表,省市区数据不在这里请求
        requestBankList();
    }

    @Override
    public void initView() {

    }

    // View click events
    @Override
    @OnClick({R.id.btn_ok, R.id.tv_code, R.id.tv_address, R.id.tv_branch_bank, R.id.tv_bank})
    public void onClick(View view) {
        // Serves both the views bound by ButterKnife and the dialog's tv_confirm and tv_exit,
        // which showSelectDialog wires to this same method.
        switch (view.getId()) {
            case R.id.tv_bank:
                selectingBank = true;
                showSelectDialog();
                break;
            case R.id.tv_address:
                showAddressPicker();
                break;
            case R.id.tv_branch_bank:
                String bank = tvBank.getText().toString();
                String address = tvAddress.getText().toString();

                // Both checks read the shown text, so a bank and an address must be chosen before
                // any branch lookup is sent.
                if (StringUtils.isEmpty(bank)) {
                    UIUtils.showToastSafe("请选择银行");
                    break;
                }

                if (StringUtils.isEmpty(address)) {
                    UIUtils.showToastSafe("请选择开户地址");
                    break;
                }
                // The reply is handled under BRANCH_LIST_MARK, which fills branchList and opens
                // the branch dialog.
                requestBankBranch(selectedProvince, selectedCity, tvBank.getText().toString());
                break;
            case R.id.tv_confirm:
                // Confirm copies the pending pick into the matching text view.
                selectDialog.dismiss();
                if (selectingBank) {
                    tvBank.setText(selectedBank);
                    // A new bank makes the shown branch stale, so it is cleared.
                    tvBranchBank.setText("");
                } else {
                    tvBranchBank.setText(selectedBranch);
                }
                break;
            case R.id.tv_exit:
                selectDialog.dismiss();
                // Cancel drops only the pending pick; the text views keep their earlier values.
                if (selectingBank) {
                    selectedBank = "";
                } else {
                    selectedBranch = "";
                    selectedBranchName = "";
                }
                break;
            case R.id.tv_code:
                if (countdownSeconds <= 0) {
                    requestVerifyCode();
                }
                break;
            case R.id.btn_ok:
                String bankType = tvBank.getText().toString();
                String bankname = tvBranchBank.getText().toString();
                // Finds the unionpay number for the shown branch name; with no match,
                // bindUnionpayNo stays null.
                bindUnionpayNo = null;
                // Matches the shown branch name against the last branch reply; if several entries
                // share the name, the last one wins, and an empty branchList leaves the number
                // null.
                for (CheckBean bean : branchList) {
                    if (TextUtils.equals(bankname, bean.getText())) {
                        bindUnionpayNo = bean.getNum();
                    }
                }
                String name = edtName.getText().toString();
                String account = etAccount.getText().toString();
                // Removes the spaces the account watcher inserts, so "1234 5678" is sent as
                // "12345678".
                account = account.trim().replaceAll(" ", "");
                // The tag holds the raw number set in onCreate; the text view shows the formatted
                // form.
                String phone = (String) tvPhone.getTag();
                String code = edtCode.getText().toString();

                // Validate inputs in order.
                if (StringUtils.isEmpty(name)) {
                    UIUtils.showToastSafe("请输入开户名");
                    break;
                }
                if (StringUtils.isEmpty(account)) {
                    UIUtils.showToastSafe("请输入银行卡号");
                    break;
                }
                if (StringUtils.isEmpty(bankType)) {
                    UIUtils.showToastSafe("请选择银行");
                    break;
                }
                // The address check tests selectedProvince rather than the shown text.
                if (StringUtils.isEmpty(selectedProvince)) {
                    UIUtils.showToastSafe("请选择开户地址");
                    break;
                }
                if (StringUtils.isEmpty(bankname)) {
                    UIUtils.showToastSafe("请选择开户支行");
                    break;
                }
                if (StringUtils.isEmpty(code)) {
                    UIUtils.showToastSafe("请输入验证码");
                    break;
                }
                // Sends bank, province, city, branch name, unionpay number, holder name, account,
                // phone and code; success shows a toast and closes the screen.
                HashMap<String, String> bindBank = BindBankRequest.bindBank(username, password, HttpUrl.BIND_BANKS_, "2", bankType, selectedProvince, selectedCity, bankname, bindUnionpayNo, name, account, phone, code, "");
                OkhttpUtils.getInstance().excuteOnUiThread(10, bindBank, HttpUrl.BIND_BANKS_, requestCallback, BIND_MARK, this);
                break;

        }
    }

    // Get the detailed branch information.
    private void requestBankBranch(String province, String city, String bankname) {
        // Looks up branches of the named bank in the given province and city.
        HashMap<String, String> bankBranch = BindBankRequest.getBankBranch(username, password, HttpUrl.GET_BANKS_BRANCH, bankname, province, city);
        OkhttpUtils.getInstance().excuteOnUiThread(10, bankBranch, HttpUrl.GET_BANKS_BRANCH, requestCallback, BRANCH_LIST_MARK, this);
    }

    // Get the complete bank list.
    private void requestBankList() {
        // The reply fills bankList, which the bank dialog reads when tvBank is tapped.
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.GET_BANKS_INFO);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.GET_BANKS_INFO, requestCallback, BANK_LIST_MARK, this);
    }

    // Request an SMS verification code.
    private void requestVerifyCode() {
        // Sends the raw phone stored in the tag, not the formatted text.
        String phone = tvPhone.getTag().toString();
        HashMap<String, String> map = CodeRequst.CodeRequst(username, password, HttpUrl.sendcode, phone, "21");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.sendcode, requestCallback, SEND_CODE_MARK, this);
    }

    // Show the selection dialog
    private void showSelectDialog() {
        // A new dialog and adapter are built on each call over the live list, so check marks set
        // in an earlier session remain on the CheckBean items.
        View dialogView = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        listView = dialogView.findViewById(R.id.lv_diliveryman);
        TextView exit = dialogView.findViewById(R.id.tv_exit);
        exit.setOnClickListener(this);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);
        TextView tvDialogName = dialogView.findViewById(R.id.tv_dialog_name);
        if (selectingBank) {
            tvDialogName.setText("选择开户银行");
            adapter = new CheckSelectAdapter(this, bankList);
        } else {
            tvDialogName.setText("选择开户支行");
            adapter = new CheckSelectAdapter(this, branchList);
        }

        listView.setAdapter(adapter);

        // selectedPosition lives in this listener, so it starts at -1 for each dialog.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectingBank) {
                    for (CheckBean item : bankList) {
                        item.setChecked(false);
                    }
                    // Both branches end alike: every item unchecked, the tapped item checked, and
                    // its text recorded as the pending bank.
                    if (selectedPosition == -1) {
                        bankList.get(position).setChecked(true);
                        selectedBank = bankList.get(position).getText();
                        selectedPosition = position;
                    } else {
                        for (CheckBean item : bankList) {
                            item.setChecked(false);
                        }
                        bankList.get(position).setChecked(true);
                        selectedBank = bankList.get(position).getText();
                        selectedPosition = position;
                    }
                } else {
                    for (CheckBean item : branchList) {
                        item.setChecked(false);
                    }
                    if (selectedPosition == -1) {
                        branchList.get(position).setChecked(true);
                        selectedBranch = branchList.get(position).getText();
                        // The branch's number is recorded alongside its name.
                        selectedBranchName = branchList.get(position).getNum();
                        selectedPosition = position;
                    } else {
                        for (CheckBean item : branchList) {
                            item.setChecked(false);
                        }
                        branchList.get(position).setChecked(true);
                        selectedBranch = branchList.get(position).getText();
                        selectedBranchName = branchList.get(position).getNum();
                        selectedPosition = position;
                    }
                }
                // Redraws the rows so only the tapped item shows as checked.
                adapter.notifyDataSetChanged();
            }
        });

        // The dialog is kept in selectDialog so confirm and cancel in onClick can dismiss it.
        selectDialog = DialogUtils.BottonDialog(this, dialogView);
        selectDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind);
        // Fills the @BindView fields, so it must run before the toolbar and other views are used
        // below.
        ButterKnife.bind(this);

        toolbar.setTitleText("更改绑定");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        String phone = BaseApplication.getSharedPrefs().getString("phone", "");
        // Keeps the raw number as the tag for requests while showing the form returned by
        // UIUtils.getPhone.
        tvPhone.setTag(phone);
        tvPhone.setText(UIUtils.getPhone(phone));

        // 银行账号输入:每4位自动添加空格
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 输入前不处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入中不处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入后格式化:每4位添加空格
                String account = etAccount.getText().toString();
                if (!StringUtils.isEmpty(account)) {
                    // 移除所有空格
                    account = account.replaceAll(" ", "");
                    StringBuilder builder = new StringBuilder();
                    // Puts a space after every fourth digit except the last one, e.g. "12345678"
                    // gives "1234 5678" and "123456789" gives "1234 5678 9".
                    for (int i = 1; i <= account.length(); i++) {
                        if (i % 4 == 0 && i != account.length()) {
                            builder.append(account.charAt(i - 1)).append(" ");
                        } else {
                            builder.append(account.charAt(i - 1));
                        }
                    }

                    // 仅在内容变化时重新设置
                    String formatted = builder.toString();
                    // setText fires this watcher again; the equality check ends that second pass,
                    // since the text is already formatted.
                    if (!etAccount.getText().toString().equals(formatted)) {
                        etAccount.setText(formatted);
                        // Moves the cursor to the end, as setText would otherwise reset its
                        // position.
                        etAccount.setSelection(formatted.length());
                    }
                }
            }
        });

        // 开始解析省市区数据
        handler.sendEmptyMessage(MSG_START_PARSE);
    }

    //  获取assets json数据后解析
    public void loadProvinceCities() {
        // Runs on parseThread and fills provinces and cities from the assets file.
        ArrayList json = GetJsonFromAssets.getJson(this, "province_city.txt");
        provinces = json;
        Province.CitiesBean.CountiesBean counties = new Province.CitiesBean.CountiesBean();
        // Adds one city list per province, keeping cities aligned with provinces by index.
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<Province.CitiesBean> provinceCityList = new ArrayList<>();
            // For these four names the second column holds a single entry with the same name as
            // the province; every other province gets its own city list.
            switch (provinces.get(i).getAreaName()){

                case "北京市":
                    Province.CitiesBean cityBean = new Province.CitiesBean();
                    cityBean.setAreaName("北京市");
                    provinceCityList.add(cityBean);
                    break;
                case "天津市":
                    Province.CitiesBean cityBean1 = new Province.CitiesBean();
                    cityBean1.setAreaName("天津市");
                    provinceCityList.add(cityBean1);
                    break;
                case "上海市":
                    Province.CitiesBean cityBean2 = new Province.CitiesBean();
                    cityBean2.setAreaName("上海市");
                    provinceCityList.add(cityBean2);
                    break;
                case "重庆市":
                    Province.CitiesBean cityBean3 = new Province.CitiesBean();
                    cityBean3.setAreaName("重庆市");
                    provinceCityList.add(cityBean3);
                    break;
                default:
                    for (int j = 0; j < provinces.get(i).getCities().size(); j++) {

                        provinceCityList.add(provinces.get(i).getCities().get(j));
                    }
            }
            cities.add(provinceCityList);
        }
        // Tells the UI thread that parsing is done, which is what enables the address picker.
        handler.sendEmptyMessage(MSG_PARSE_DONE);
    }

    /**
     * 显示省市选择器,首次调用时创建
     */
    public void showAddressPicker() {
        // Built once, after parsing has finished, and bound to the parsed provinces and cities.
        if (!provincesParsed) {
            // Until MSG_PARSE_DONE arrives, a tap only shows a loading message.
            UIUtils.showToastSafe("地址数据加载中,请稍后");
            return;
        }
        // Built once, after parsing, and reused on later taps.
        if (addressPicker == null) {
            addressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes provinces and option2 indexes that province's city list, so
                    // picking index 2 then 0 reads cities.get(2).get(0).
                    selectedProvince = provinces.get(options1).getPickerViewText();
                    selectedCity = cities.get(options1).get(option2).getPickerViewText();
                    tvAddress.setText(selectedProvince + selectedCity);
                    // A new address makes the shown branch stale, so it is cleared.
                    tvBranchBank.setText("");
                }
            }).setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#4CAF50"))
                .setDividerColor(Color.parseColor("#E7E7E7"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(17)
                .build();
            // Two columns: provinces, then the cities of the chosen province.
            addressPicker.setPicker(provinces, cities);
        }
        addressPicker.show();
    }

    @Override
    public void onBackPressed() {
        // Zeroing the count and removing pending code 0 messages stops the countdown from touching
        // views after leaving.
        countdownSeconds = 0;// Clear the countdown data.
        handler.removeMessages(0);
        super.onBackPressed();
    }
}
