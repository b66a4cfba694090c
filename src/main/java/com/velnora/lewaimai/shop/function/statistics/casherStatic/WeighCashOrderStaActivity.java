/*
 * Collects the filters for weighing-cash-register order statistics (a start and end time, a shop
 * and a cashier account) and opens a result screen with them. initData reads the stored
 * credentials and sends two list requests tagged 1 and 2; the shared handler fills shopList and
 * accountList, each headed by a synthetic "all" entry whose id is "0". Taps on the time rows open
 * wheel pickers, and taps on the shop and account rows open list dialogs. A dialog records a
 * tentative index, and its confirm button promotes that to the confirmed index and shows the name.
 * The statistics button validates every field and the time range, then starts one of two result
 * activities, chosen by the "select_type" extra.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.bean.statistics.GetCashUserIdResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class WeighCashOrderStaActivity extends BaseActivity implements NavigationOptionListener {
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Decides whether the pickers include hour and minute wheels; nothing in this class reassigns
     * it, so the five-argument setTime branch is the one that runs.
     */
    private Boolean showMinutes = true;
    private TextView startTimeView, endTimeView, shopView, accountView;
    private String defaultStartTime;
    private String defaultEndTime;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    /**
     * Rows tapped in the dialogs but not yet confirmed; -1 means nothing has been tapped. The
     * adapters read these to draw the selected icon, so reopening a dialog highlights the last
     * tapped row even if the dialog was dismissed without confirming.
     */
    private int selectedShopIndex = -1;
    private int selectedAccountIndex = -1;
    /**
     * Set only by the confirm buttons, and only together with the visible shop or account text;
     * the statistics button reads the lists at these indexes.
     */
    private int confirmedShopIndex = -1;
    private int confirmedAccountIndex = -1;
    private DateFormat dateFormat;
    private Dialog shopDialog;
    private Dialog accountDialog;
    /**
     * Holds the synthetic "全部店铺" entry that the shop-list response puts at index 0.
     */
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    /**
     * Receives both list responses, telling them apart by the request id passed to HttpRequester
     * (1 for shops, 2 for accounts).
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onMessage(Message msg) {
        }

        @Override
        public void onError(Message msg, Exception e) {
            // Attaches the request url, the message payload and the stored username to a Bugly
            // report of the exception; anything thrown while reporting is swallowed so the error
            // path cannot crash the screen.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(WeighCashOrderStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeighCashOrderStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(WeighCashOrderStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeighCashOrderStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);  // bugly会将这个throwable上报
            } catch (Exception e1) {

            }
        }

        @Override
        public void onFailure(JSONObject jsonObject, int requestId) {
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestId) {
            Gson gson = new Gson();
            // Each branch clears its list before refilling it, so a repeated response replaces the
            // entries rather than appending duplicates. Index 0 then always holds the "all" entry
            // with id "0", followed by the server rows in the order they arrived.
            switch (requestId) {
                case 1:
                    GetShopNameListResponse getshopinfoListResponse = gson.fromJson(jsonObject.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    // ShopNameInfo is an inner class of the response type, so an outer
                    // GetShopNameListResponse instance is created only to construct it.
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(getshopinfoListResponse.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse getCashUserIdResponse = gson.fromJson(jsonObject.toString(), GetCashUserIdResponse.class);
                    accountList.clear();
                    GetCashUserIdResponse.UserId allUserId = new GetCashUserIdResponse().new UserId();
                    allUserId.id = "0";
                    allUserId.true_name = "全部账号";
                    accountList.add(allUserId);
                    accountList.addAll(getCashUserIdResponse.data.rows);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestId) {
            // After the base handling, the login screen is opened; this activity itself is not
            // finished here.
            super.onLoginExpired(jsonObject, requestId);
            startActivity(new Intent(WeighCashOrderStaActivity.this, LoginActivity.class));
        }
    };

    /**
     * Both times in "yyyy-MM-dd HH:mm" format; returns true if endTime is not earlier than startTime.
     */
    private boolean isEndNotBefore(String endTime, String startTime) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(endTime));
            c2.setTime(sdf.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Calendar.compareTo returns 0 for equal instants, so identical start and end times count
        // as valid.
        int result = c1.compareTo(c2);
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    // true if the two times lie less than 31 whole days apart
    private boolean isWithinMonthRange(String endTime, String startTime) {
        Date date1 = null;
        Date date2 = null;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date1 = sdf.parse(endTime);
            date2 = sdf.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Whole days between the two instants, truncated toward zero. For example, a gap of 30
        // days and 23 hours gives 30 and passes, while exactly 31 days gives 31 and fails.
        long justTime = (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);
        // Because the absolute value is taken, the argument order does not matter here; the
        // ordering itself is checked separately by isEndNotBefore.
        if (Math.abs(justTime) < 31) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {
        // Reuses the fast-food statistics layout; only the title differs.
        setContentView(R.layout.activity_fastfood_order_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("称重收银订单统计");
        navigation.setRightVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // Shows defaultStartTime and defaultEndTime, which initData computes, so those fields must
        // be set before this line runs or the rows start out empty.
        startTimeView.setText(defaultStartTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(defaultEndTime);
        shopView = (TextView) findViewById(R.id.tv_shop_info);
        accountView = (TextView) findViewById(R.id.tv_casher_acount);
    }

    @Override
    public void initData() {
        // The stored username and password are sent with every request made by this screen; both
        // fall back to an empty string if they are missing.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<GetShopNameListResponse.ShopNameInfo>();
        accountList = new ArrayList<GetCashUserIdResponse.UserId>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both requests go out before the default times are computed; their results arrive later
        // through the handler and fill the lists in place.
        loadShopList();
        loadAccountList();
        // By default the end time is the current minute and the start time is today at 00:00. Both
        // use the "yyyy-MM-dd HH:mm" form that the pickers and both range checks parse.
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " " + "00:00";
    }

    public void initAdapters() {
    }

    public void releaseResources() {
    }

    public void loadShopList() {
        // Request id 1 must match the shop branch of the handler's onSuccess switch.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, this);
    }

    public void loadAccountList() {
        // Request id 2 must match the account branch of the handler's onSuccess switch.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid), HttpUrl.getcashuserid, handler, 2, this);
    }

    public void showShopDialog() {
        // Builds a fresh dialog and adapter on every opening unless one is already showing, so
        // repeated taps cannot stack dialogs. The adapter wraps shopList itself rather than a copy
        // of the elements.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View shopDialogView = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) shopDialogView.findViewById(R.id.lv_shop);
            TextView exitButton = (TextView) shopDialogView.findViewById(R.id.tv_exit);
            exitButton.setOnClickListener(this);
            TextView confirmButton = (TextView) shopDialogView.findViewById(R.id.tv_confirm);
            confirmButton.setOnClickListener(this);
            ShopAdapter shopAdapter = new ShopAdapter(shopList);
            listView.setAdapter(shopAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Only the tentative index changes here; the shop text and confirmedShopIndex
                    // stay untouched until tv_confirm is pressed.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // Relies on ShopAdapter.getView having stored a ShopViewHolder as the tag
                        // of every row view.
                        ShopViewHolder shopViewHolder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            shopViewHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            shopViewHolder.stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    // Redraws every row through getView, which derives each icon from
                    // selectedShopIndex, so the highlight ends up on the tapped position.
                    shopAdapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(this, shopDialogView);
            shopDialog.show();
        }
    }

    public void showAccountDialog() {
        if (accountDialog == null || !accountDialog.isShowing()) {
            View accountDialogView = View.inflate(this, R.layout.dialog_select_acount, null);
            // The account dialog layout reuses the lv_shop id for its list, and its own exit and
            // confirm ids route clicks to the account cases in onClick.
            final ListView listView = (ListView) accountDialogView.findViewById(R.id.lv_shop);
            TextView exitButton = (TextView) accountDialogView.findViewById(R.id.tv_exit_acount);
            exitButton.setOnClickListener(this);
            TextView confirmButton = (TextView) accountDialogView.findViewById(R.id.tv_confirm_acount);
            confirmButton.setOnClickListener(this);
            AccountAdapter shopAdapter = new AccountAdapter(accountList);
            listView.setAdapter(shopAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    selectedAccountIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // Unlike the shop dialog, this looks the icon up by id on each row instead
                        // of going through the view-holder tag.
                        ImageView selectImageView = (ImageView) listView.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            selectImageView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            selectImageView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    // As in the shop dialog, getView redraws the icons from selectedAccountIndex.
                    shopAdapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(this, accountDialogView);
            accountDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder timeBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker timePicker = new WheelTimePicker(view, showMinutes);
                timePicker.screenHeight = timeBuilder.getHeight();
                // Starts the wheel at the time already shown. If the row is empty it uses the
                // current time; otherwise the text must have the form "yyyy-MM-dd HH:mm", split on
                // the space, then on "-" and ":".
                String gotTime = startTimeView.getText().toString();
                int gotYear = 0;
                int gotMonth = 0;
                int gotDay = 0;
                int gotHour = 0;
                int gotMinute = 0;
                if (TextUtils.isEmpty(gotTime)) {
                    Calendar cal = Calendar.getInstance();
                    gotYear = cal.get(Calendar.YEAR);
                    gotMonth = cal.get(Calendar.MONTH);
                    gotDay = cal.get(Calendar.DAY_OF_MONTH);
                    gotHour = cal.get(Calendar.HOUR_OF_DAY);
                    gotMinute = cal.get(Calendar.MINUTE);
                } else {
                    gotYear = Integer.parseInt(gotTime.split(" ")[0].split("-")[0]);
                    // Subtracts 1 because Calendar months are zero-based: a month field of "03"
                    // becomes 2.
                    gotMonth = Integer.parseInt(gotTime.split(" ")[0].split("-")[1]) - 1;
                    gotDay = Integer.parseInt(gotTime.split(" ")[0].split("-")[2]);
                    gotHour = Integer.parseInt(gotTime.split(" ")[1].split(":")[0]);
                    gotMinute = Integer.parseInt(gotTime.split(" ")[1].split(":")[1]);
                }
                if (showMinutes) {
                    timePicker.setTime(gotYear, gotMonth, gotDay, gotHour, gotMinute);
                } else {
                    timePicker.setTime(gotYear, gotMonth, gotDay);
                }
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                // show() runs before the window content is set, so the dialog's own content is
                // already installed and setContentView then replaces it with the picker layout.
                dialog1.show();
                Window window1 = dialog1.getWindow();
                // 设置窗口的内容页面
                window1.setContentView(view);
                Button btn_cancel = (Button) window1.findViewById(R.id.time_cancel);
                Button btn_ensure = (Button) window1.findViewById(R.id.time_ensure);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });

                btn_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's text goes straight into the row; the parsing above and the
                        // range checks expect it in "yyyy-MM-dd HH:mm" form.
                        startTimeView.setText(timePicker.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                // The end-time picker follows the same steps as the start picker, but it reads
                // from and writes to endTimeView. It reuses the gotTime and date locals declared
                // in the start-time case.
                View endView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder endTimeBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker endTimePicker = new WheelTimePicker(endView, showMinutes);
                endTimePicker.screenHeight = endTimeBuilder.getHeight();
                gotTime = endTimeView.getText().toString();
                gotYear = 0;
                gotMonth = 0;
                gotDay = 0;
                gotHour = 0;
                gotMinute = 0;
                if (TextUtils.isEmpty(gotTime)) {
                    Calendar cal = Calendar.getInstance();
                    gotYear = cal.get(Calendar.YEAR);
                    gotMonth = cal.get(Calendar.MONTH);
                    gotDay = cal.get(Calendar.DAY_OF_MONTH);
                    gotHour = cal.get(Calendar.HOUR_OF_DAY);
                    gotMinute = cal.get(Calendar.MINUTE);
                } else {
                    gotYear = Integer.parseInt(gotTime.split(" ")[0].split("-")[0]);
                    gotMonth = Integer.parseInt(gotTime.split(" ")[0].split("-")[1]) - 1;
                    gotDay = Integer.parseInt(gotTime.split(" ")[0].split("-")[2]);
                    gotHour = Integer.parseInt(gotTime.split(" ")[1].split(":")[0]);
                    gotMinute = Integer.parseInt(gotTime.split(" ")[1].split(":")[1]);
                }
                if (showMinutes) {
                    endTimePicker.setTime(gotYear, gotMonth, gotDay, gotHour, gotMinute);
                } else {
                    endTimePicker.setTime(gotYear, gotMonth, gotDay);
                }
                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.show();
                Window window2 = dialog2.getWindow();
                // 设置窗口的内容页面
                window2.setContentView(endView);
                Button end_cancel = (Button) window2.findViewById(R.id.time_cancel);
                Button end_ensure = (Button) window2.findViewById(R.id.time_ensure);
                end_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.cancel();
                    }
                });
                end_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WeighCashOrderStaActivity.this.endTimeView.setText(endTimePicker.getTime());
                        dialog2.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                // Both lists are created in initData and hold at least the "all" entry once their
                // response has arrived; before that they are empty and the toast is shown instead
                // of a dialog.
                if (shopList != null) {
                    if (shopList.size() > 0) {
                        showShopDialog();
                    } else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }
                break;
            case R.id.ll_select_acount:
                if (accountList != null) {
                    if (accountList.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }
                break;
            case R.id.bt_statistics:
                // The checks run in a fixed order and stop at the first empty field, so only one
                // toast appears. The shop and account texts are set only by the confirm buttons.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(shopView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                } else {
                    // The ordering check comes before the span check, so a reversed range gets the
                    // ordering message even if it is also longer than 31 days.
                    if (isEndNotBefore(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                        if (isWithinMonthRange(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                            Intent intent;
                            // A missing "select_type" extra reads as 0 and opens the cash-order
                            // result; every other value opens the goods-sales result.
                            switch (getIntent().getIntExtra("select_type", 0)) {
                                case 0://收银订单
                                    intent = new Intent(this, WeighCashOrderStaResultActivity.class);
                                    break;
                                default://商品销量账单
                                    intent = new Intent(this, WeighGoodsStaResultActivity.class);
                                    break;
                            }
                            // Appends seconds, so "yyyy-MM-dd HH:mm" is sent as "yyyy-MM-dd
                            // HH:mm:00".
                            intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                            intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                            // The index is only valid because shopView is non-empty solely after a
                            // confirm with confirmedShopIndex != -1. Index 0 is the synthetic "all
                            // shops" entry with shop_id "0".
                            intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                            intent.putExtra("shop_id", shopList.get(confirmedShopIndex).shop_id);
                            // The account index follows the same rule as the shop index:
                            // accountView gets its text only at a confirm, which also sets
                            // confirmedAccountIndex. An id of "0" means the synthetic "all
                            // accounts" entry.
                            intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                            startActivity(intent);
                        } else {
                            ToastUtil.show("统计周期不能超过31天！");
                        }
                    } else {
                        ToastUtil.show("结束时间需要大于开始时间！");
                    }
                }
                break;
            case R.id.tv_exit:
                // These buttons exist only inside their dialogs, so the dialog field is already
                // set whenever this case is reached.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // Confirming without tapping a row since the screen opened leaves the shown shop
                // and the confirmed index unchanged.
                if (selectedShopIndex != -1) {
                    shopView.setText(shopList.get(selectedShopIndex).shop_name);
                    confirmedShopIndex = selectedShopIndex;
                }
                break;
            case R.id.tv_exit_acount:
                accountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                // Same rule as for shops: a tentative index of -1 leaves the account text and
                // confirmedAccountIndex unchanged.
                accountDialog.cancel();
                if (selectedAccountIndex != -1) {
                    accountView.setText(accountList.get(selectedAccountIndex).true_name);
                    confirmedAccountIndex = selectedAccountIndex;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the row widgets so that recycled shop rows skip findViewById. The shop dialog's click
     * listener also reads this holder from the row tags.
     */
    public class ShopViewHolder {
        TextView nameText;
        ImageView stateIcon;
    }

    /**
     * Reads its rows from the same list the handler refills. This adapter relies on
     * BaseListAdapter for the list-based adapter methods other than getView.
     */
    public class ShopAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(
                ArrayList<GetShopNameListResponse.ShopNameInfo> shops) {
            super(shops);
            this.shops = shops;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo shop = shops.get(position);
            ShopViewHolder shopViewHolder;
            // A new row is inflated only when the ListView has none to recycle; a recycled row
            // brings its holder back through the tag.
            if (convertView == null) {
                shopViewHolder = new ShopViewHolder();
                convertView = View.inflate(WeighCashOrderStaActivity.this, R.layout.item_select_shop, null);
                shopViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                shopViewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(shopViewHolder);
            } else {
                shopViewHolder = (ShopViewHolder) convertView.getTag();
            }
            shopViewHolder.nameText.setText(shop.shop_name);
            // The icon is set for every row on every call, so a recycled row never keeps the
            // highlight from its previous position.
            if (position == selectedShopIndex) {
                shopViewHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                shopViewHolder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Same holder pattern as ShopViewHolder, but the account dialog's click listener looks its
     * icon up by id instead of reading this tag.
     */
    public class AccountViewHolder {
        public TextView nameText;
        public ImageView stateIcon;
    }

    /**
     * Mirrors ShopAdapter for cashier accounts: it shows true_name and takes its highlight from
     * selectedAccountIndex.
     */
    public class AccountAdapter extends BaseListAdapter {
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountAdapter(
                ArrayList<GetCashUserIdResponse.UserId> accounts) {
            super(accounts);
            this.accounts = accounts;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            GetCashUserIdResponse.UserId account = accounts.get(position);
            AccountViewHolder accountViewHolder;
            if (convertView == null) {
                accountViewHolder = new AccountViewHolder();
                convertView = View.inflate(WeighCashOrderStaActivity.this, R.layout.item_select_acount, null);
                accountViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_acount);
                accountViewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(accountViewHolder);
            } else {
                accountViewHolder = (AccountViewHolder) convertView.getTag();
            }
            accountViewHolder.nameText.setText(account.true_name);
            // As in the shop adapter, both icon states are always set so that recycled rows render
            // correctly.
            if (position == selectedAccountIndex) {
                accountViewHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                accountViewHolder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }
}
