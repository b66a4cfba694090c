/*
 * Lets the user manage the kitchen printer list and two kitchen print switches, all kept in shared
 * preferences. The list is stored as JSON under "ip_list_kitchen" and parsed with Gson into
 * ipList, which the adapter renders directly. Adding or editing opens IpSetActivity for a result;
 * on RESULT_OK a message to the handler re-reads the stored JSON and refreshes the rows, and this
 * activity itself only reads that key. Each row's test button stores the row address in currentIp
 * and sends a test print action to PrinterService. On each resume it starts KitchenService if it
 * is not running and broadcasts the current list as JSON.
 */
package com.velnora.lewaimai.shop.function.set;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.service.KitchenService;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MyListView;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

public class KitchenPrintSettingActivity extends BaseActivity {
    /**
     * These values serve both as the "type" extra and as request codes, so onActivityResult
     * accepts results from either an add or an edit, and both lead to the same reload.
     */
    static final int TYPE_ADD = 0;
    static final int TYPE_EDIT = 1;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.cb_print_setting_kitchen_auto)
    CheckBox cbAuto;
    @BindView(R.id.cb_print_setting_kitchen_split)
    CheckBox cbSplit;
    @BindView(R.id.lv_print_setting_kitchen_list)
    MyListView lvList;
    IpListAdapter adapter;
    /**
     * This one list instance is handed to the adapter; reloads clear and refill it in place
     * instead of replacing it, so the adapter always sees current data.
     */
    ArrayList<IPListInfo> ipList;
    /**
     * Last parsed copy of the stored JSON; it can be null when nothing is stored, which every use
     * checks before copying.
     */
    ArrayList<IPListInfo> savedIpList;
    SharedPreferences preferences;
    Gson gson;
    /**
     * Address of the row whose test button was tapped last; testPrinter reads it.
     */
    String currentIp;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        gson = new Gson();
        MyLogUtils.printf(MyLogUtils.VERBOSE,"printSet","initData ip_list_kitchen= "+preferences.getString("ip_list_kitchen", ""));
        // The anonymous TypeToken subclass keeps the generic ArrayList<IPListInfo> type, so Gson
        // builds IPListInfo elements rather than plain maps.
        savedIpList = gson.fromJson(preferences.getString("ip_list_kitchen", ""), new TypeToken<ArrayList<IPListInfo>>() {
        }.getType());
        ipList = new ArrayList<>();
        // Copying into a fresh list keeps ipList non-null, so an empty or missing preference just
        // gives an empty list.
        if (savedIpList != null && savedIpList.size() > 0) {
            ipList.addAll(savedIpList);
        }
        // The adapter holds the same ipList reference, so later in-place changes followed by
        // notifyDataSetChanged update the rows.
        adapter = new IpListAdapter(ipList);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_print_setting_kitchen);
        // Binding must come after setContentView so the toolbar, checkboxes and list exist; it
        // also routes both checkbox clicks to onClick.
        ButterKnife.bind(this);
        toolbar.setTitleText("厨房打印设置");
        toolbar.setMenuText("添加");
        toolbar.setMenuTextColor(R.color.green);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                openAddIp();
            }
        });
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(KitchenPrintSettingActivity.this, IpSetActivity.class);
                // The tapped entry goes to IpSetActivity with TYPE_EDIT as both the type extra and
                // the request code, and "source" marks it as kitchen.
                intent.putExtra("IpListInfo", ipList.get(position));
                intent.putExtra("type", TYPE_EDIT);
                intent.putExtra("source","kitchen");
                startActivityForResult(intent, TYPE_EDIT);
            }
        });
        // Both switches show off when no value has been saved yet.
        cbAuto.setChecked(preferences.getBoolean("is_auto_print_kitchen", false));
        cbSplit.setChecked(preferences.getBoolean("is_split_print_kitchen", false));
    }

    private void openAddIp() {
        Intent intent = new Intent(this, IpSetActivity.class);
        intent.putExtra("type", TYPE_ADD);
        intent.putExtra("source","kitchen");
        startActivityForResult(intent, TYPE_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TYPE_ADD || requestCode == TYPE_EDIT) {
            if (resultCode == RESULT_OK) {
                // The reload is posted to the handler rather than done inline; any other result
                // code, such as a cancel, leaves the list unchanged.
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    @OnClick({R.id.cb_print_setting_kitchen_auto, R.id.cb_print_setting_kitchen_split})
    public void onClick(View v) {
        // A CheckBox toggles before its click listener runs, so isChecked already holds the new
        // state that gets saved.
        switch (v.getId()) {
            case R.id.cb_print_setting_kitchen_auto:
                preferences.edit().putBoolean("is_auto_print_kitchen", cbAuto.isChecked()).apply();
                break;
            case R.id.cb_print_setting_kitchen_split:
                preferences.edit().putBoolean("is_split_print_kitchen", cbSplit.isChecked()).apply();
                break;

        }
    }

    /**
     * 测试打印
     */
    private void testPrinter() {
        // Called only from a row's test button, which sets currentIp just before.
        Intent intent = new Intent(KitchenPrintSettingActivity.this, PrinterService.class);
        intent.setAction("action_print_ip_test");
        intent.putExtra("printIp", currentIp);
        intent.putExtra("source","kitchen");
        startService(intent);
    }

    /**
     * Shows each printer's name and a test button; items is the activity's ipList.
     */
    public class IpListAdapter extends MyBaseAdapter {


        private List<IPListInfo> items;

        private IpListAdapter(List<IPListInfo> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final IPListInfo info = items.get(position);
            // Rows are inflated once and their views cached in a ViewHolder tag, which recycled
            // rows reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_ip_print_list);
                holder.testButton = (TextView) convertView.findViewById(R.id.tv_item_ip_print_list_test_btn);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_ip_print_list_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(info.name);
            // The listener is set on every bind, so a recycled row tests the address of the item
            // it shows now, not the one it was built for.
            holder.testButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentIp = info.address;
                    testPrinter();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            private TextView nameView;
            private TextView testButton;
        }
    }

    /**
     * Message 0 re-reads the kitchen list from preferences and refreshes the rows; returning true
     * for every message marks it handled, so nothing falls through to the Handler's own
     * handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0) {
                MyLogUtils.printf(MyLogUtils.VERBOSE,"printSet","onActivityResult ip_list_kitchen= "+preferences.getString("ip_list_kitchen", ""));
                savedIpList = gson.fromJson(preferences.getString("ip_list_kitchen", ""), new TypeToken<ArrayList<IPListInfo>>() {
                }.getType());
                // Clear, then refill, keeping the adapter's list instance; if the stored value is
                // empty or absent the list ends up empty.
                ipList.clear();
                if (savedIpList != null && savedIpList.size() > 0) {
                    ipList.addAll(savedIpList);
                }
                adapter.notifyDataSetChanged();
            }
            return true;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On Android 8.0 (API 26) and later, background service starts are restricted, so the
            // service is started as a foreground service there.
            if (!ActivityUtils.isServiceRunning(getApplicationContext(),
                    "com.velnora.lewaimai.shop.service.KitchenService")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this,
                            KitchenService.class));
                } else {
                    startService(new Intent(this, KitchenService.class));
                }
            }
            // ipList is serialized with fastjson under "printer_list" and broadcast on each
            // resume, so receivers get the kitchen printers as they stand at that moment.
            Intent intent = new Intent();
            intent.setAction("com.android.example.lwm.kitchen_print_change");
            intent.putExtra("printer_list", JSON.toJSONString(ipList));
            sendBroadcast(intent);
        }catch (Exception e){

        }
    }
}
