/*
 * Shows and stores the cashier printer settings in the app's shared preferences. Each checkbox
 * writes its flag as soon as it is clicked, and the USB, Bluetooth and IP detail sections appear
 * only while their printer type is switched on. initData builds the two adapters over the
 * activity's own lists, and initView binds the views and fills the Bluetooth list from the paired
 * devices. onResume reloads the copy counts and the IP printer list each time the screen comes
 * back. Test prints go to PrinterService as intents tagged "cashiering", and IpSetActivity adds or
 * edits an IP printer.
 */
package com.velnora.lewaimai.shop.function.set;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.BleListInfo;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.databinding.ItemPrintSettingIpListBinding;
import com.velnora.lewaimai.shop.databinding.ItemPrinterListBinding;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.MyListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Cashier receipt printers: auto print, and the USB, Bluetooth and network (IP) printers each
 * switched on or off, with their copies (ReceiptSetActivity2), a test page, the paired Bluetooth
 * printers to pick the default one from ("sureBle"), and the IP printers ("ip_list_cashiering",
 * added and edited in IpSetActivity).
 */
public class CashieringPrintSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.cb_print_setting_cashiering_auto_print)
    CheckBox cbAutoPrint;
    @BindView(R.id.cb_print_setting_cashiering_usb)
    CheckBox cbUsb;
    @BindView(R.id.ll_print_setting_cashiering_usb)
    LinearLayout llUsb;
    @BindView(R.id.tv_print_setting_cashiering_usb_receipt_num)
    TextView tvUsbReceiptNum;
    @BindView(R.id.ll_print_setting_cashiering_usb_receipt_set)
    LinearLayout llUsbReceiptSet;
    @BindView(R.id.tv_print_setting_cashiering_usb_test)
    TextView tvUsbTest;
    @BindView(R.id.ll_print_setting_cashiering_usb_more)
    LinearLayout llUsbMore;
    @BindView(R.id.cb_print_setting_cashiering_ble)
    CheckBox cbBle;
    @BindView(R.id.tv_print_setting_cashiering_ble_receipt_num)
    TextView tvBleReceiptNum;
    @BindView(R.id.ll_print_setting_cashiering_ble_receipt_set)
    LinearLayout llBleReceiptSet;
    @BindView(R.id.tv_print_setting_cashiering_ble_test)
    TextView tvBleTest;
    @BindView(R.id.ll_print_setting_cashiering_ble_refresh)
    LinearLayout llBleRefresh;
    @BindView(R.id.lv_print_setting_cashiering_ble_list)
    MyListView lvBleList;
    @BindView(R.id.ll_print_setting_cashiering_ble_more)
    LinearLayout llBleMore;
    @BindView(R.id.cb_print_setting_cashiering_ip)
    CheckBox cbIp;
    @BindView(R.id.tv_print_setting_cashiering_ip_receipt_num)
    TextView tvIpReceiptNum;
    @BindView(R.id.ll_print_setting_cashiering_ip_receipt_set)
    LinearLayout llIpReceiptSet;
    @BindView(R.id.tv_print_setting_cashiering_ip_create)
    TextView tvIpCreate;
    @BindView(R.id.lv_print_setting_cashiering_ip_list)
    MyListView lvIpList;
    @BindView(R.id.ll_print_setting_cashiering_ip_more)
    LinearLayout llIpMore;
    @BindView(R.id.ll_auto)
    LinearLayout ll_auto;

    /**
     * The app-wide preferences from BaseApplication; every setting here is read from and written
     * to it, so initView and the click handlers rely on initData having assigned it first.
     */
    SharedPreferences preferences;
    /**
     * Filled in place by BleListAdapter.loadBonded; the adapter holds this same list, so a refresh
     * only needs to refill it and call notifyDataSetChanged.
     */
    ArrayList<BleListInfo> bleList = new ArrayList<>();
    /**
     * Replaced in onResume from the JSON under "ip_list_cashiering"; shared with ipAdapter and
     * read by position when an IP row is tapped.
     */
    ArrayList<IPListInfo> ipList = new ArrayList<>();
    BleListAdapter bleAdapter;
    IpListAdapter ipAdapter;

    @Override
    public void initData() {
        // Both adapters are created here, before initView attaches them, and each is given the
        // list field itself.
        preferences = BaseApplication.getSharedPrefs();
        bleAdapter = new BleListAdapter(bleList, preferences);
        ipAdapter = new IpListAdapter(ipList);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_print_setting_cashiering);
        ButterKnife.bind(this);
        toolbar.setTitleText("收银打印设置");
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Unset keys read as false, so on a first run every switch is off and showSections hides
        // all three detail sections.
        cbAutoPrint.setChecked(preferences.getBoolean("is_auto_print", false));
        cbUsb.setChecked(preferences.getBoolean("is_use_usb_print", false));
        cbBle.setChecked(preferences.getBoolean("is_use_ble_print", false));
        cbIp.setChecked(preferences.getBoolean("is_use_ip_print", false));
        lvBleList.setAdapter(bleAdapter);
        // Tapping a paired printer stores its Bluetooth address under "sureBle"; the redraw then
        // relabels the rows, since getView compares each address with that stored value.
        lvBleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                preferences.edit().putString("sureBle", bleList.get(position).address).apply();
                bleAdapter.notifyDataSetChanged();
            }
        });
        lvIpList.setAdapter(ipAdapter);
        lvIpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Editing opens IpSetActivity with the tapped entry, TYPE_EDIT and source
                // "cashiering"; onResume rereads "ip_list_cashiering" when this screen returns, so
                // a change stored there shows without extra code.
                Intent intent = new Intent(CashieringPrintSettingActivity.this, IpSetActivity.class);
                intent.putExtra("IpListInfo", ipList.get(position));
                intent.putExtra("type", KitchenPrintSettingActivity.TYPE_EDIT);
                intent.putExtra("source", "cashiering");
                startActivity(intent);
            }
        });
        // If Bluetooth is absent or switched off, the list stays empty here.
        BleListAdapter.loadBonded(bleList);
        // Must follow the setChecked calls above, because visibility is taken from the checkboxes
        // just restored.
        showSections();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // copies and IP printers may have changed in ReceiptSetActivity2 / IpSetActivity
        tvUsbReceiptNum.setText(preferences.getInt("print_num_usb", 1) + "联");
        // A count ReceiptSetActivity2 never stored defaults to 1; a stored 3 shows as "3联".
        tvBleReceiptNum.setText(preferences.getInt("print_num_ble", 1) + "联");
        tvIpReceiptNum.setText(preferences.getInt("print_num_ip", 1) + "联");
        // Gson returns null for the empty default string, so with no saved IP printers saved is
        // null and the list ends up empty.
        List<IPListInfo> saved = new Gson().fromJson(preferences.getString("ip_list_cashiering", ""),
                new TypeToken<ArrayList<IPListInfo>>() {
                }.getType());
        // Cleared before adding, so repeated resumes replace the entries instead of appending
        // duplicates.
        ipList.clear();
        if (saved != null) {
            ipList.addAll(saved);
        }
        ipAdapter.notifyDataSetChanged();
    }

    /**
     * Each detail section is VISIBLE only while its checkbox is checked and GONE otherwise, so
     * hidden ones take no space; for example, USB on and the other two off leaves only llUsbMore
     * shown.
     */
    private void showSections() {
        llUsbMore.setVisibility(cbUsb.isChecked() ? View.VISIBLE : View.GONE);
        llBleMore.setVisibility(cbBle.isChecked() ? View.VISIBLE : View.GONE);
        llIpMore.setVisibility(cbIp.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * ReceiptSetActivity2 gets only the printer type, "usb", "ble" or "ip", as "source".
     */
    private void openReceiptSet(String source) {
        Intent intent = new Intent(this, ReceiptSetActivity2.class);
        intent.putExtra("source", source);
        startActivity(intent);
    }

    /**
     * printIp is null for the USB and Bluetooth tests and the printer's address for an IP test;
     * source is always "cashiering".
     */
    private void printTest(String action, String printIp) {
        Intent intent = new Intent(this, PrinterService.class);
        intent.setAction(action);
        intent.putExtra("printIp", printIp);
        intent.putExtra("source", "cashiering");
        startService(intent);
    }

    /**
     * A CheckBox toggles before its click is delivered, so isChecked() already gives the new state
     * that gets stored.
     */
    @Override
    @OnClick({R.id.cb_print_setting_cashiering_auto_print, R.id.cb_print_setting_cashiering_usb,
            R.id.ll_print_setting_cashiering_usb_receipt_set, R.id.tv_print_setting_cashiering_usb_test,
            R.id.cb_print_setting_cashiering_ble, R.id.ll_print_setting_cashiering_ble_receipt_set,
            R.id.tv_print_setting_cashiering_ble_test, R.id.ll_print_setting_cashiering_ble_refresh,
            R.id.cb_print_setting_cashiering_ip, R.id.ll_print_setting_cashiering_ip_receipt_set,
            R.id.tv_print_setting_cashiering_ip_create})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_print_setting_cashiering_auto_print:
                preferences.edit().putBoolean("is_auto_print", cbAutoPrint.isChecked()).apply();
                break;
            case R.id.cb_print_setting_cashiering_usb:
                // Each printer-type switch writes its flag, then reruns showSections so its
                // section appears or disappears at once.
                preferences.edit().putBoolean("is_use_usb_print", cbUsb.isChecked()).apply();
                showSections();
                break;
            case R.id.cb_print_setting_cashiering_ble:
                preferences.edit().putBoolean("is_use_ble_print", cbBle.isChecked()).apply();
                showSections();
                break;
            case R.id.cb_print_setting_cashiering_ip:
                preferences.edit().putBoolean("is_use_ip_print", cbIp.isChecked()).apply();
                showSections();
                break;
            case R.id.ll_print_setting_cashiering_usb_receipt_set:
                openReceiptSet("usb");
                break;
            case R.id.ll_print_setting_cashiering_ble_receipt_set:
                openReceiptSet("ble");
                break;
            case R.id.ll_print_setting_cashiering_ip_receipt_set:
                openReceiptSet("ip");
                break;
            // USB has its own test action, while Bluetooth uses "action_print_test"; IP printers
            // are tested per row from IpListAdapter.
            case R.id.tv_print_setting_cashiering_usb_test:
                printTest("action_print_usb_test", null);
                break;
            case R.id.tv_print_setting_cashiering_ble_test:
                printTest("action_print_test", null);
                break;
            // Refresh rereads the paired devices into bleList, then redraws so new or removed
            // pairings show.
            case R.id.ll_print_setting_cashiering_ble_refresh:
                BleListAdapter.loadBonded(bleList);
                bleAdapter.notifyDataSetChanged();
                break;
            // Adding passes TYPE_ADD and no IpListInfo; a printer stored by IpSetActivity shows
            // here only once onResume rereads the list.
            case R.id.tv_print_setting_cashiering_ip_create:
                Intent intent = new Intent(this, IpSetActivity.class);
                intent.putExtra("type", KitchenPrintSettingActivity.TYPE_ADD);
                intent.putExtra("source", "cashiering");
                startActivity(intent);
                break;
        }
    }

    /**
     * The paired Bluetooth printers; the one stored as "sureBle" is marked as the default.
     */
    static class BleListAdapter extends MyBaseAdapter {
        /**
         * The same list object the owning screen fills, so its contents change under the adapter
         * and the caller must call notifyDataSetChanged afterwards.
         */
        private final List<BleListInfo> items;
        private final SharedPreferences preferences;

        /**
         * Static and package-visible, so PrintSettingActivity in the same package builds one over
         * its own list and preferences.
         */
        BleListAdapter(List<BleListInfo> items, SharedPreferences preferences) {
            super(items);
            this.items = items;
            this.preferences = preferences;
        }

        /**
         * Clears first, so an absent or disabled adapter leaves an empty list rather than stale
         * devices; otherwise each bonded device becomes one entry flagged as bonded.
         */
        static void loadBonded(List<BleListInfo> list) {
            list.clear();
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                return;
            }
            try {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    BleListInfo info = new BleListInfo();
                    info.setName(device.getName());
                    info.setAddress(device.getAddress());
                    info.setIs_bond(true);
                    list.add(info);
                }
            } catch (SecurityException e) {
                // no Bluetooth permission: the list stays empty
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemPrinterListBinding binding = convertView == null
                    ? ItemPrinterListBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemPrinterListBinding.bind(convertView);
            BleListInfo info = items.get(position);
            // A device without a readable name falls back to its address, so no row is left blank.
            binding.tvPrinterName.setText(info.name == null ? info.address : info.name);
            binding.tvIsBond.setText(info.address.equals(preferences.getString("sureBle", "")) ? "默认打印机" : "已配对");
            return binding.getRoot();
        }
    }

    /**
     * An inner class, not static, because its rows use the activity's getLayoutInflater and
     * printTest.
     */
    class IpListAdapter extends MyBaseAdapter {
        private final List<IPListInfo> items;

        IpListAdapter(List<IPListInfo> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemPrintSettingIpListBinding binding = convertView == null
                    ? ItemPrintSettingIpListBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemPrintSettingIpListBinding.bind(convertView);
            final IPListInfo info = items.get(position);
            binding.tvPrintName.setText(info.name);
            // The listener is set again on every getView, so a recycled row tests the printer now
            // at its position, not the one it showed before.
            binding.tvPrintTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    printTest("action_print_ip_test", info.address);
                }
            });
            return binding.getRoot();
        }
    }
}
