/*
 * Collects a time range, a shop and a cashier account, checks them, and opens
 * NormalCashSaleStaResultActivity with them as intent extras. initData sets the default range
 * (today at 00:00 until now) and sends two requests; the handler, told apart by codes 1 and 2,
 * fills shopList and accountList, each led by a synthetic "all" entry whose id is "0". The two
 * selection dialogs share the selected and confirmed index fields with the adapters and with
 * onClick. A tap changes only the selected index, confirm copies it to the confirmed index, and
 * the statistics button reads only the confirmed indexes. initView displays defaultStartTime and
 * currentTime, so initData must have set them before initView runs, or both fields show empty.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.app.AlertDialog;
import java.util.HashMap;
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

/**
 * Also acts as the click listener for the form rows, the statistics button and the confirm and
 * exit buttons inside both dialogs, all sent to onClick by view id.
 */
public class NormalCashSaleStaActivity extends BaseActivity implements NavigationOptionListener {

    private String username;
    private String password;
    /**
     * Credentials are read from these preferences once in initData and reused by both list
     * requests.
     */
    private SharedPreferences prefs;
    /**
     * When true, both time pickers are seeded with hour and minute as well as the date; it is
     * never changed in the shown code.
     */
    private Boolean showTime = true;
    private TextView startTimeView;

    private TextView endTimeView;
    private Dialog shopDialog;
    private Dialog accountDialog;
    /**
     * Filled only by the handler's case 1, so an empty list means that reply has not been handled
     * yet.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    private GetShopNameListResponse.ShopNameInfo allShopOption;//查询全部选项
    /**
     * Text form "yyyy-MM-dd" plus " 00:00", in the same pattern that the statistics button parses.
     */
    private String defaultStartTime;
    private String currentTime;
    private DateFormat dateFormat;
    /**
     * Row tapped in the open shop dialog, or -1 before any tap; the shop adapter reads it to draw
     * the selected icon.
     */
    private int selectedShopIndex = -1;
    private int selectedAccountIndex = -1;
    /**
     * Set only when the shop dialog is confirmed after a tap; the statistics request reads this,
     * not selectedShopIndex.
     */
    private int confirmedShopIndex = -1;
    private int confirmedAccountIndex = -1;
    private TextView shopNameView;
    private TextView accountNameView;

    /**
     * The first argument is the end time and the second the start
     * time, as passed from the statistics button.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        // Minute precision only, matching the text that the pickers write into the time views.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            // If either string fails to parse, the error is printed and that calendar keeps the
            // current time, so the comparison still returns a value.
            c1.setTime(sdf.parse(endTime));
            c2.setTime(sdf.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        // Equal times give 0 and count as valid, so a range whose start and end are the same
        // minute passes this check.
        if (result >= 0)
            return true;
        else
            return false;
    }
    /**
     * Counts whole days between the two times, truncated toward zero, and rejects 31 or more. For
     * example, 30 days and 23 hours gives 30 and passes, while exactly 31 days gives 31 and fails.
     * Argument order is the same as in isEndAfterStart.
     */
    private boolean isWithinMonthRange(String endTime, String startTime) {
        long diff = 0, days = 0;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date startDate = null;

            try {
                endDate = sdf.parse(endTime);
                startDate = sdf.parse(startTime);
            } catch (ParseException e) {
                System.err.println("格式不正确");
            }
            diff = endDate.getTime() - startDate.getTime();//这样得到的差值是毫秒级别
            // 1000 * 60 * 60 * 24 is 86,400,000 ms per day, and integer division drops any partial
            // day.
            days = diff / (1000 * 60 * 60 * 24);
            days = Math.abs(days);//取绝对值
            //统计周期不能超过31天
        if (days >= 31) {
            return false;
        }
        return true;
    }
    @Override
    public void initView() {
        // The layout id is shared with a fast-food screen, but the view ids looked up below must
        // all exist in it.
        setContentView(R.layout.activity_fastfood_sale_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("收银营业额统计");
        // Hides the navigation bar's option button; onBackClick is the only navigation callback
        // with a body.
        navigation.setOptionVisible(false);
        // Each row and button registered here is dispatched by id in onClick.
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        //统计
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // Relies on initData having set defaultStartTime; otherwise the start field starts empty
        // and the statistics button asks for a start time.
        startTimeView.setText(defaultStartTime);

        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(currentTime);
        // The shop and account views start empty and are filled only on dialog confirm, which is
        // what the statistics button checks.
        shopNameView = (TextView) findViewById(R.id.tv_shop_info);

        accountNameView = (TextView) findViewById(R.id.tv_casher_acount);

    }

    @Override
    public void initData() {

        prefs = BaseApplication.getAppPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<GetShopNameListResponse.ShopNameInfo>();
        accountList = new ArrayList<GetCashUserIdResponse.UserId>();
        //日期格式
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //加载网络数据
        loadShopNames();
        loadAccounts();
        //结束时间默认为当前时间
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        //开始时间默认为当天零点
        defaultStartTime = (df.format(new Date(System.currentTimeMillis()))) + " 00:00";
    }

    public void onResumeData() {
    }

    public void onPauseData() {
    }

    public void loadShopNames() {
        // The URL is passed both to build the signed parameter map and as the request target;
        // reply code 1 sends the result to the shop branch of the handler.
        HashMap<String, String> bean = NormalRequest.NormalRequest(username, password,HttpUrl.getshopnamelistUrl);
        HttpRequester.request(bean, HttpUrl.getshopnamelistUrl, handler, 1, NormalCashSaleStaActivity.this);

    }
    public void loadAccounts() {
        HashMap<String, String> bean = NormalRequest.NormalRequest(username, password,HttpUrl.getcashuserid);
        // Reply code 2 sends the result to the account branch of the handler.
        HttpRequester.request(bean, HttpUrl.getcashuserid, handler, 2, this);
    }

    /**
     * Receives the replies to loadShopNames and loadAccounts, parsed with Gson into the response
     * beans.
     */
    private Handler handler = new BaseHandler(NormalCashSaleStaActivity.this) {
        @Override
        public void onSuccess(JSONObject jsonObject, int i) {
            Gson gson = new Gson();
            switch (i) {
                case 1:
                    GetShopNameListResponse bean = gson.fromJson(jsonObject.toString(), GetShopNameListResponse.class);
                    // Clearing first means a repeated reply replaces the list instead of adding a
                    // second "all" entry and duplicate rows.
                    shopList .clear();
                    // ShopNameInfo is an inner class of the response bean, so it needs an outer
                    // instance to be created.
                    allShopOption = new GetShopNameListResponse().new ShopNameInfo();
                    // Id "0" stands for all shops and is sent as shop_id when this first row is
                    // chosen.
                    allShopOption.shop_id = "0";
                    allShopOption.shop_name = "全部店铺";
                    shopList .add(allShopOption);
                    // The real shops follow the "all" entry, so shop rows start at index 1, e.g.
                    // the first real shop is index 1.
                    shopList .addAll(bean.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse response = gson.fromJson(jsonObject.toString(), GetCashUserIdResponse.class);
                    accountList.clear();
                    // Same layout as the shop list: id "0" at index 0 stands for all cashier
                    // accounts.
                    GetCashUserIdResponse.UserId allAccount = new GetCashUserIdResponse().new UserId();
                    allAccount.id = "0";
                    allAccount.true_name = "全部账号";
                    accountList.add(allAccount);
                    accountList.addAll(response.data.rows);
                    break;

            }

        }


        @Override
        public void onFailure(JSONObject jsonObject, int i) {
        }

        @Override
        public void onLoginInvalid(JSONObject jsonObject, int i) {
            // The base handling runs first, then the login screen is opened; this activity is not
            // finished here.
            super.onLoginInvalid(jsonObject, i);

            startActivity(new Intent(NormalCashSaleStaActivity.this, LoginActivity.class));
        }

        @Override
        public void onOtherMessage(Message message) {

        }

        @Override
        public void onHandleError(Message message, Exception e) {
            // Attaches the request URL, raw message content and user name as keys on the crash
            // report before uploading the exception.
            try {
                Bundle data = message.getData();
                CrashReport.putUserData(NormalCashSaleStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(NormalCashSaleStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(NormalCashSaleStaActivity.this, "content", message.obj + "");
                CrashReport.putUserData(NormalCashSaleStaActivity.this, "username", BaseApplication.getAppPreferences().getString("username", ""));

                // Any exception while reporting is caught and dropped, so a failure in the
                // reporting library cannot crash this handler.
                CrashReport.postCatchedException(e); // bugly会将这个throwable上报
            } catch (Exception eee) {

            }
        }
    };



    /**
     * Builds a new dialog each time unless one is already showing, so a double tap does not stack
     * two dialogs.
     */
    public void showShopDialog() {
        if (shopDialog == null || !shopDialog.isShowing()) {
            View dialogContentView = View.inflate(NormalCashSaleStaActivity.this, R.layout.dialog_select_shop, null);
            final ListView lv_shop = (ListView) dialogContentView.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) dialogContentView.findViewById(R.id.tv_exit);
            // Exit and confirm go to the activity's onClick through their ids tv_exit and
            // tv_confirm, which cancel or commit the selection.
            tv_exit.setOnClickListener(this);
            TextView tv_confirm = (TextView) dialogContentView.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(this);

            // The adapter holds the same list object as shopList, so its rows are whatever the
            // handler has put there.
            final BaseListAdapter adapter = new ShopAdapter(shopList );
            lv_shop.setAdapter(adapter);
            lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is stored immediately but only shown in the text view on
                    // confirm. Cancelling keeps the index, but the statistics request uses the
                    // index saved on confirm.
                    selectedShopIndex = position;
                    // Swaps icons on the visible rows at once; child index i counts visible rows,
                    // not adapter positions.
                    for (int i = 0; i < lv_shop.getChildCount(); i++) {
                        ShopHolder holder = (ShopHolder) lv_shop.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            holder.stateView.setBackgroundResource(R.mipmap.selected);

                        } else {
                            holder.stateView.setBackgroundResource(R.mipmap.select);

                        }
                    }
                    // Rebinding makes getView redraw every visible row's icon from
                    // selectedShopIndex by adapter position.
                    adapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(NormalCashSaleStaActivity.this, dialogContentView);
            shopDialog.show();

        }
    }

    //选择账号
    public void showAccountDialog() {
        // Same guard as the shop dialog, to avoid stacking two account dialogs.
        if (accountDialog == null || !accountDialog.isShowing()) {
            View dialogContentView = View.inflate(NormalCashSaleStaActivity.this, R.layout.dialog_select_acount, null);
            final ListView lv_shop = (ListView) dialogContentView.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) dialogContentView.findViewById(R.id.tv_exit_acount);
            // Uses the account-specific ids tv_exit_acount and tv_confirm_acount, so onClick can
            // tell these buttons from the shop dialog's.
            tv_exit.setOnClickListener(this);
            TextView tv_confirm = (TextView) dialogContentView.findViewById(R.id.tv_confirm_acount);
            tv_confirm.setOnClickListener(this);

            final BaseListAdapter adapter = new AccountAdapter(accountList);
            lv_shop.setAdapter(adapter);
            lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the pending selection changes; confirmedAccountIndex and the displayed
                    // name are updated in onClick on confirm.
                    selectedAccountIndex = position;
                    for (int i = 0; i < lv_shop.getChildCount(); i++) {
                        // Finds the icon by id on each visible row rather than through the
                        // AccountHolder tag; the result is the same view.
                        ImageView iv_select_state = (ImageView) lv_shop.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            iv_select_state.setBackgroundResource(R.mipmap.selected);

                        } else {
                            iv_select_state.setBackgroundResource(R.mipmap.select);

                        }
                    }
                    // getView then recomputes the icons from selectedAccountIndex.
                    adapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(NormalCashSaleStaActivity.this, dialogContentView);
            accountDialog.show();

        }
    }

    @Override
    public void onBackClick() {
        // Closes the screen; any selection made is not kept anywhere outside this activity.
        finish();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_order_start_time:

                // A new picker and dialog are built on every tap, seeded from the current text of
                // the start field.
                View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder mTimePickerBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker timePickerView = new WheelTimePicker(timepickerview, showTime);
                timePickerView.config = mTimePickerBuilder.build();

                int year, monthOfYear, dayOfMonth, currentHour, currentMinute;
                // The field text is in "yyyy-MM-dd HH:mm" form, from initData or an earlier picker
                // confirm.
                String defaultDate = startTimeView.getText().toString();
                //如果没有选时间，就用当前时间
                if (TextUtils.isEmpty(defaultDate)) {

                    //获取日历类对象
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    monthOfYear = calendar.get(Calendar.MONTH);
                    dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH); //得到几号
                    currentHour = calendar.get(Calendar.HOUR_OF_DAY);// 获取24时制
                    currentMinute = calendar.get(Calendar.MINUTE);
                } else {
                    //如果有选时间，就用选的时间
                    year = Integer.parseInt(defaultDate.split(" ")[0].split("-")[0]);
                    // Calendar months count from zero, so text month "07" becomes 6.
                    monthOfYear = Integer.parseInt(defaultDate.split(" ")[0].split("-")[1]) - 1;
                    dayOfMonth = Integer.parseInt(defaultDate.split(" ")[0].split("-")[2]);
                    // The part after the space is split on ':', e.g. "08:30" gives hour 8 and
                    // minute 30.
                    currentHour = Integer.parseInt(defaultDate.split(" ")[1].split(":")[0]);
                    currentMinute = Integer.parseInt(defaultDate.split(" ")[1].split(":")[1]);
                }

                if (showTime) {

                    // showTime is true here, so hour and minute are seeded as well as the date.
                    timePickerView.setDateTime(year, monthOfYear, dayOfMonth, currentHour, currentMinute);
                } else {

                    timePickerView.setDate(year, monthOfYear, dayOfMonth);
                }
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                // The dialog must be shown before its window content is replaced, and the buttons
                // are then looked up in that window.
                window.setContentView(timepickerview);

                Button btnCancel = (Button) window.findViewById(R.id.time_cancel);
                Button btnEnsure = (Button) window.findViewById(R.id.time_ensure);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.cancel();
                    }
                });

                btnEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //点确认按钮时能够根据传入的格式返回相应的时间
                        startTimeView.setText(timePickerView.getTimeText());
                        dialog.cancel();

                    }
                });
                break;
            case R.id.ll_order_end_time:
                // Same steps as the start-time case, but reading from and writing to endTimeView.
                View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder mTimePickerBuilder1 = new WheelTimeBuilder(this);
                final WheelTimePicker timePickerView1 = new WheelTimePicker(timepickerview1, showTime);
                timePickerView1.config = mTimePickerBuilder1.build();

                int year1, monthOfYear1, dayOfMonth1, currentHour1, currentMinute1;
                String defaultDate1 = endTimeView.getText().toString();
                //如果没有选时间，就用当前时间
                if (TextUtils.isEmpty(defaultDate1)) {

                    //获取日历类对象
                    Calendar calendar1 = Calendar.getInstance();
                    year1 = calendar1.get(Calendar.YEAR);
                    monthOfYear1 = calendar1.get(Calendar.MONTH);
                    dayOfMonth1 = calendar1.get(Calendar.DAY_OF_MONTH); //得到几号
                    currentHour1 = calendar1.get(Calendar.HOUR_OF_DAY);// 获取24时制
                    currentMinute1 = calendar1.get(Calendar.MINUTE);
                } else {

                    //如果有选时间，就用选的时间
                    year1 = Integer.parseInt(defaultDate1.split(" ")[0].split("-")[0]);
                    // Converts the one-based text month to Calendar's zero-based month, as for the
                    // start time.
                    monthOfYear1 = Integer.parseInt(defaultDate1.split(" ")[0].split("-")[1]) - 1;
                    dayOfMonth1 = Integer.parseInt(defaultDate1.split(" ")[0].split("-")[2]);
                    currentHour1 = Integer.parseInt(defaultDate1.split(" ")[1].split(":")[0]);
                    currentMinute1 = Integer.parseInt(defaultDate1.split(" ")[1].split(":")[1]);
                }

                if (showTime) {

                    timePickerView1.setDateTime(year1, monthOfYear1, dayOfMonth1, currentHour1, currentMinute1);
                } else {

                    timePickerView1.setDate(year1, monthOfYear1, dayOfMonth1);
                }
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(timepickerview1);

                Button btnCancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button btnEnsure1 = (Button) window1.findViewById(R.id.time_ensure);

                btnCancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog1.cancel();
                    }
                });

                btnEnsure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //点确认按钮时能够根据传入的格式返回相应的时间
                        endTimeView.setText(timePickerView1.getTimeText());
                        dialog1.cancel();
                    }
                });


                break;
            case R.id.ll_select_shop:
                // After the shop reply the list always holds at least the "all" entry, so size 0
                // means that reply has not been handled.
                if(shopList!=null){
                    if(shopList.size()>0){
                        showShopDialog();
                    }else {
                        //没有店铺信息
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }
                break;
            case R.id.ll_select_acount:
                // Same rule for accounts: size 0 means the case 2 reply has not been handled.
                if(accountList!=null){
                    if(accountList.size()>0){
                        showAccountDialog();
                    }else {
                        //没有收银机账号
                        ToastUtil.show("您还没有收银机账号");
                    }
                }
                break;

            case R.id.bt_statistics:

                // Checks run in a fixed order: times present, shop and account present, end not
                // before start, span under 31 days; the first failure shows a message and stops.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }

                if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }

                // Only the displayed names are checked. They are set only on confirm with a
                // selected index, which keeps the get(confirmedIndex) calls below from using -1.
                if (TextUtils.isEmpty(shopNameView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                    return;
                }
                if (TextUtils.isEmpty(accountNameView.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                    return;
                }

                String endTime = endTimeView.getText().toString().trim();
                String startTime = startTimeView.getText().toString().trim();
                // End first, start second, matching the argument order of both helpers.
                if (!isEndAfterStart(endTime, startTime)) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                    return;
                }
                // Runs after the order check, so the absolute value it takes only matters if the
                // order check passes for another reason.
                if(!isWithinMonthRange(endTime,startTime)){
                    ToastUtil.show("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(NormalCashSaleStaActivity.this, NormalCashSaleStaResultActivity.class);
                // Adds seconds so the extras are "yyyy-MM-dd HH:mm:ss", e.g. "… 00:00" becomes "…
                // 00:00:00".
                intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                // The index comes from the confirmed dialog selection. An id of "0" means the
                // synthetic "all" entry.
                intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                intent.putExtra("shop_id",shopList.get(confirmedShopIndex).shop_id);
                // Sends the account id, which is "0" for the synthetic all-accounts entry.
                intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                startActivity(intent);

                break;


            case R.id.tv_exit:
                // Cancels without touching the confirmed index, so the previously confirmed shop
                // stays in use.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // A confirm with no tap since the screen opened leaves both the confirmed index
                // and the displayed name unchanged.
                if (selectedShopIndex != -1) {
                    confirmedShopIndex = selectedShopIndex;
                    // Writing the name here is what lets the statistics button's shop check pass.
                    shopNameView.setText(shopList .get(selectedShopIndex).shop_name);
                }

                break;
            case R.id.tv_exit_acount:
                // Closes the account dialog and keeps the earlier confirmed account.
                accountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                accountDialog.cancel();
                // Same commit rule as the shop dialog: only a tapped row is copied to the
                // confirmed index and shown.
                if (selectedAccountIndex != -1) {
                    confirmedAccountIndex = selectedAccountIndex;
                    accountNameView.setText(accountList.get(selectedAccountIndex).true_name);
                }

                break;
        }

    }

    /**
     * Stored as each shop row's view tag so that a recycled row does not repeat its view lookups;
     * the shop item click handler also reads it.
     */
    public class ShopHolder {
        TextView nameView;
        ImageView stateView;
    }
    public class AccountHolder {
        public TextView nameView;
        public ImageView stateView;
    }
    /**
     * Binds the shop list to item_select_shop rows and draws each row's icon from
     * selectedShopIndex.
     */
    public class ShopAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> data) {
            super(data);
            shops = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetShopNameListResponse.ShopNameInfo user = shops.get(position);
            ShopHolder holder = null;
            // Inflates and tags a row only when no recycled view is given; a recycled view already
            // carries its ShopHolder.
            if (convertView == null) {
                holder = new ShopHolder();
                convertView = View.inflate(NormalCashSaleStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopHolder) convertView.getTag();
            }
            holder.nameView.setText(user.shop_name);
            // Every bind sets the icon both ways, so a recycled row never keeps a stale selected
            // icon.
            if (position == selectedShopIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);

            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);

            }
            return convertView;
        }
    }
    /**
     * Binds accountList to item_select_acount rows, showing true_name and the icon from
     * selectedAccountIndex.
     */
    public class AccountAdapter extends BaseListAdapter {
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountAdapter(ArrayList<GetCashUserIdResponse.UserId> data) {
            super(data);
            accounts = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetCashUserIdResponse.UserId user = accounts.get(position);
            //item_select_acount.xml
            AccountHolder holder = null;
            // Same recycling pattern as ShopAdapter, using AccountHolder as the tag.
            if (convertView == null) {
                holder = new AccountHolder();
                convertView = View.inflate(NormalCashSaleStaActivity.this, R.layout.item_select_acount, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_acount);
                holder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (AccountHolder) convertView.getTag();
            }
            holder.nameView.setText(user.true_name);
            // As with shops, both icon states are set on each bind so recycled rows stay correct.
            if (position == selectedAccountIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);

            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);

            }
            return convertView;
        }
    }
}
