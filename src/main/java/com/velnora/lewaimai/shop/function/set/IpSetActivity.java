/*
 * Lets the user create, edit or delete one network printer entry (name, four-part IPv4 address,
 * paper width) in a list stored as JSON in shared preferences under "ip_list_" plus the intent's
 * source extra. initData reads the mode, the edited entry and the stored list from the intent and
 * preferences. initView fills the form in edit mode and attaches a TextWatcher to each address
 * field that moves focus between the fields and clamps parts above 255. Clicks arrive through
 * onClick: the type row opens a bottom dialog over the shared typeList, while save and the toolbar
 * delete action rewrite the whole list, set RESULT_OK and finish.
 */
package com.velnora.lewaimai.shop.function.set;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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
import com.velnora.lewaimai.shop.bean.CheckBean;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.function.adapter.CheckSelectAdapter;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class IpSetActivity extends BaseActivity {

    /**
     * Values of the intent's "type" extra; mode starts as TYPE_ADD and changes in initData only
     * when the extra differs.
     */
    static final int TYPE_ADD = 0;
    static final int TYPE_EDIT = 1;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.et_create_edit_ip_name)
    EditText etIpName;
    int mode = TYPE_ADD;
    @BindView(R.id.et_create_edit_ip_one)
    EditText etIpOne;
    @BindView(R.id.et_create_edit_ip_two)
    EditText etIpTwo;
    @BindView(R.id.et_create_edit_ip_three)
    EditText etIpThree;
    @BindView(R.id.et_create_edit_ip_four)
    EditText etIpFour;
    @BindView(R.id.ll_create_edit_ip_input)
    LinearLayout llIpInput;
    @BindView(R.id.tv_create_edit_ip_type)
    TextView tvIpType;
    @BindView(R.id.ll_create_edit_ip_type)
    LinearLayout llIpType;
    @BindView(R.id.tv_create_edit_ip_save_btn)
    TextView tvIpSaveBtn;
    /**
     * Every entry stored for the current source; saveIp and the delete dialog change it and then
     * write all of it back.
     */
    ArrayList<IPListInfo> ipList;
    String source;
    SharedPreferences preferences;
    /**
     * Entry being edited, taken from the intent in edit mode; in add mode it stays null until
     * saveIp builds the new entry.
     */
    IPListInfo currentIp;
    Gson gson;
    CheckSelectAdapter typeAdapter;
    /**
     * The two paper widths offered by the type dialog; their checked flags carry over between
     * openings of the dialog because each adapter is built over this same list.
     */
    List<CheckBean> typeList = new ArrayList<>();

    Dialog dialog;
    ListView typeListView;
    /**
     * Width picked in the dialog but not yet shown; the dialog's confirm button copies it into
     * tvIpType.
     */
    String selectedType;

    /**
     * The four address fields in order, each paired with its own watcher; both arrays are filled
     * in initView.
     */
    EditText[] ipEdits = new EditText[4];
    TextChangeListen[] ipWatchers = new TextChangeListen[4];

    private CheckBean createCheckBean(String text) {
        CheckBean bean = new CheckBean();
        bean.setText(text);
        bean.setChecked(false);
        return bean;
    }

    private void saveIp() {
        String ipName = etIpName.getText().toString().trim();
        String ipOne = etIpOne.getText().toString().trim();
        String ipTwo = etIpTwo.getText().toString().trim();
        String ipThree = etIpThree.getText().toString().trim();
        String ipFour = etIpFour.getText().toString().trim();
        String ipType = tvIpType.getText().toString().trim();
        String ipAddress = ipOne + "." + ipTwo + "." + ipThree + "." + ipFour;
        if (StringUtils.isEmpty(ipName)) {
            UIUtils.showToastSafe("请输入网口打印名称");
        } else if (StringUtils.isEmpty(ipOne) || StringUtils.isEmpty(ipTwo) || StringUtils.isEmpty(ipThree) || StringUtils.isEmpty(ipFour)) {
            UIUtils.showToastSafe("请输入正确的IP地址");
        } else {
            if (mode == TYPE_ADD) {
                // Adding is refused when any stored entry of this source already has the same
                // address.
                for (IPListInfo ipInfo : ipList) {
                    if (ipAddress.equals(ipInfo.getAddress())) {
                        UIUtils.showToastSafe("当前打印机已存在");
                        return;
                    }
                }
                currentIp = new IPListInfo();
                currentIp.setName(ipName);
                currentIp.setAddress(ipAddress);
                currentIp.setPrintType(ipType);
                // Ids come from one counter key shared by all sources: with the counter at 3 the
                // new entry gets id 4 and 4 is written back, so ids keep growing after deletions.
                currentIp.setId(preferences.getInt("ip_printer_num", 0) + 1);
                currentIp.setSource(source);
                ipList.add(currentIp);
                preferences.edit().putInt("ip_printer_num", currentIp.getId()).apply();
            } else {
                // Entries are scanned in list order up to the one with the edited id; an earlier
                // entry with another id and the same address aborts the save, otherwise the
                // matching entry is updated in place and the scan stops.
                for (int i = 0; i < ipList.size(); i++) {
                    if (ipList.get(i).getId() != currentIp.getId() && ipAddress.equals(ipList.get(i).getAddress())) {
                        UIUtils.showToastSafe("当前打印机已存在");
                        return;
                    } else if (ipList.get(i).getId() == currentIp.getId()) {
                        ipList.get(i).setName(ipName);
                        ipList.get(i).setAddress(ipAddress);
                        ipList.get(i).setPrintType(ipType);
                        break;
                    }
                }
            }
            // The whole list is serialized and replaces the stored JSON for this source; the
            // calling screen then receives RESULT_OK.
            String jsonArray = gson.toJson(ipList);
            preferences.edit().putString("ip_list_" + source, jsonArray).apply();
            setResult(RESULT_OK);
            finish();
        }

    }

    /**
     * Asks for confirmation in a dialog whose window gets a custom layout after show(); confirming
     * removes the edited entry and persists the list the same way saveIp does.
     */
    private void showDeleteDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(IpSetActivity.this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_shop);
        TextView content = (TextView) window.findViewById(R.id.tv_content);
        content.setText("确定删除该打印机吗？");
        window.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        window.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Removes every entry with the edited id; i-- makes the next pass examine the
                // element that shifted into the removed slot.
                for (int i = 0; i < ipList.size(); i++) {
                    if (ipList.get(i).getId() == currentIp.getId()) {
                        ipList.remove(i);
                        i--;
                    }
                }
                String jsonArray = gson.toJson(ipList);
                preferences.edit().putString("ip_list_" + source, jsonArray).apply();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Builds and shows the bottom dialog for choosing paper width; a tap while it is already
     * showing is ignored.
     */
    private void showTypeDialog() {
        if (dialog != null && dialog.isShowing())
            return;
        View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        typeListView = (ListView) view.findViewById(R.id.lv_diliveryman);
        TextView tvExit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvDialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
        // The activity itself handles the dialog's cancel and confirm buttons, through the tv_exit
        // and tv_confirm cases of onClick.
        tvExit.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvDialogName.setText("选择打印机规格");
        typeAdapter = new CheckSelectAdapter(this, typeList);
        ViewGroup.LayoutParams layoutParams = typeListView.getLayoutParams();
        layoutParams.height = UIUtils.dip2px(120);
        typeListView.setLayoutParams(layoutParams);
        typeListView.setAdapter(typeAdapter);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (CheckBean diliverymanBean : typeList) {
                    diliverymanBean.setChecked(false);
                }
                if (selectedPosition == -1) {
                    typeList.get(position).setChecked(true);
                    selectedType = typeList.get(position).getText();
                    selectedPosition = position;
                } else {
                    for (CheckBean diliverymanBean : typeList) {
                        diliverymanBean.setChecked(false);
                    }
                    typeList.get(position).setChecked(true);
                    selectedType = typeList.get(position).getText();
                    selectedPosition = position;
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        dialog = DialogUtils.BottonDialog(this, view);
        dialog.show();
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        gson = new Gson();
        if (mode != getIntent().getIntExtra("type", TYPE_ADD)) {
            mode = getIntent().getIntExtra("type", TYPE_ADD);
            currentIp = (IPListInfo) getIntent().getSerializableExtra("IpListInfo");
        }
        source = getIntent().getStringExtra("source");
        ipList = gson.fromJson(preferences.getString("ip_list_" + source, ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        if (ipList == null)
            ipList = new ArrayList<IPListInfo>();

        typeList.clear();
        typeList.add(createCheckBean("58mm"));
        typeList.add(createCheckBean("80mm"));
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_print_setting_create_edit_ip);
        ButterKnife.bind(this);

        toolbar.setTitleText(mode == TYPE_EDIT ? "编辑网口打印" : "新建网口打印");
        toolbar.setMenuText(mode == TYPE_EDIT ? "删除" : "");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showDeleteDialog();
            }
        });

        if (mode == TYPE_EDIT) {
            etIpName.setText(currentIp.getName());
            String[] ipAddress = currentIp.getAddress().split("\\.");
            etIpOne.setText(ipAddress[0]);
            etIpTwo.setText(ipAddress[1]);
            etIpThree.setText(ipAddress[2]);
            etIpFour.setText(ipAddress[3]);
            tvIpType.setText(currentIp.getPrintType());
        }

        // Watchers are attached after the edit-mode prefill, so filling the fields does not
        // trigger their focus jumps.
        ipEdits[0] = etIpOne;
        ipEdits[1] = etIpTwo;
        ipEdits[2] = etIpThree;
        ipEdits[3] = etIpFour;
        for (int i = 0; i < 4; i++) {
            ipWatchers[i] = new TextChangeListen(ipEdits[i]);
            ipEdits[i].addTextChangedListener(ipWatchers[i]);
        }

        // Checks the option matching the shown width and preselects it, so confirming the dialog
        // without a tap keeps the current width.
        for (CheckBean checkBean : typeList) {
            if (checkBean.getText().equals(tvIpType.getText().toString().trim())) {
                checkBean.setChecked(true);
                selectedType = checkBean.getText();
            }
        }
    }

    @Override
    @OnClick({R.id.tv_create_edit_ip_save_btn, R.id.ll_create_edit_ip_type, R.id.ll_create_edit_ip_input})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_create_edit_ip_type:// 选择打印机规格
                showTypeDialog();
                break;
            case R.id.tv_confirm://保存打印机规格
                dialog.dismiss();
                tvIpType.setText(selectedType);
                break;
            case R.id.tv_exit://关闭dialog
                dialog.dismiss();
                selectedType = "";
                break;
            case R.id.tv_create_edit_ip_save_btn://保存打印机设置
                saveIp();
                break;
        }
    }

    /**
     * Watches one address field and steers typing across the four fields. setText inside
     * afterTextChanged runs the watcher again on the new text, and the branches depend on that
     * nested call.
     */
    public class TextChangeListen implements TextWatcher {
        private EditText ipEdit;

        private TextChangeListen(EditText IP_Edit) {
            this.ipEdit = IP_Edit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A leading dot means the part was left blank: it becomes "0" and focus moves on, or
            // on the last field the cursor goes after the 0. The nested call sees "0", which
            // matches no branch.
            if (s.toString().startsWith(".")) {
                ipEdit.setText("0");
                if (ipEdit == etIpOne)
                    etIpTwo.requestFocus();
                if (ipEdit == etIpTwo)
                    etIpThree.requestFocus();
                if (ipEdit == etIpThree)
                    etIpFour.requestFocus();
                if (ipEdit == etIpFour) {
                    etIpFour.setSelection(1);
                }
            } else if (s.toString().contains(".")) {
                // A dot after digits ends the part: dots are stripped, e.g. "19." becomes "19",
                // and focus moves to the next field.
                ipEdit.setText(s.toString().replace(".", ""));
                if (ipEdit == etIpOne)
                    etIpTwo.requestFocus();
                if (ipEdit == etIpTwo)
                    etIpThree.requestFocus();
                if (ipEdit == etIpThree)
                    etIpFour.requestFocus();
            } else if (s.length() == 3) {
                // Three digits complete a part. A value above 255 is clamped: "300" becomes "255",
                // and the nested call, seeing 255, moves focus on from the first three fields; on
                // the last field the cursor is put at the end.
                if (Integer.parseInt(s.toString()) > 255) {
                    ipEdit.setText("255");
                    if (ipEdit == etIpFour)
                        etIpFour.setSelection(3);
                } else {
                    if (ipEdit == etIpOne)
                        etIpTwo.requestFocus();
                    if (ipEdit == etIpTwo)
                        etIpThree.requestFocus();
                    if (ipEdit == etIpThree)
                        etIpFour.requestFocus();
                }
            } else if (s.length() == 0) {
                // Clearing a field moves focus back to the previous one with the cursor at its
                // end, so deleting can continue across fields.
                if (ipEdit == etIpTwo) {
                    etIpOne.requestFocus();
                    etIpOne.setSelection(etIpOne.getText().length());
                }
                if (ipEdit == etIpThree) {
                    etIpTwo.requestFocus();
                    etIpTwo.setSelection(etIpTwo.getText().length());
                }
                if (ipEdit == etIpFour) {
                    etIpThree.requestFocus();
                    etIpThree.setSelection(etIpThree.getText().length());
                }

            }
        }
    }
}
