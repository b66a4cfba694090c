/*
 * Provides a search form for eat-in orders: text fields, a start/end time pair chosen with wheel
 * time pickers, and a shop chosen from a dialog list. On creation the stored username and password
 * are read and a shop-name request is sent; requestHandler fills shopNames with an "all shops"
 * entry (id "0") followed by the server's rows. The shop dialog, its adapter and onItemClick share
 * shopNames and selectedShopName, and confirming copies the pick into shopInfoText. submitSearch
 * checks the time order, converts the shop name back to an id, stores every criterion in static
 * fields of EatInSearchResultActivity and then opens that screen.
 */
package com.velnora.lewaimai.shop.function.tangshi;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.TimeFormatUtil;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import org.json.JSONObject;

public class EatInOrderSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,NavigationOptionListener {
    private LinearLayout shopInfoLayout;
    private TextView shopInfoText;
    /**
     * Name of the row last tapped in the shop dialog; it is only copied to shopInfoText when the
     * dialog's confirm button is pressed, and it keeps its value across dialog openings.
     */
    private String selectedShopName;
    private String username;
    private String password;
    private LinearLayout startTimeLayout;
    private LinearLayout stopTimeLayout;
    private TextView startTimeText;
    private TextView stopTimeText;
    /**
     * Shared by both time dialogs: each opening replaces it, and the confirm button of the open
     * dialog reads its time back.
     */
    private WheelTimePicker timePicker;
    /**
     * Scratch values taken from the calendar just before the picker is initialised; they are not
     * read anywhere else.
     */
    private int year, month, day, hour, minute;
    /**
     * Set to true in onCreate, so the pickers always open in date-and-time mode.
     */
    private Boolean showTime;
    private String pickedTime;
    /**
     * Holds only a date pattern, used when reopening a picker on a previously chosen value.
     */
    private DateFormat dateFormat;
    private Button resetButton;
    private Button searchButton;
    private EditText orderNoEdit;
    private EditText customIdEdit;
    private EditText tableNameEdit;
    private EditText tableValueEdit;
    private GetShopNameListResponse shopNameResponse;
    /**
     * Synthetic first entry with shop_id "0"; submitSearch resolves its name back to that id.
     */
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    /**
     * Created in initNavigation before the request is sent, so the handler can clear and refill
     * it; it stays empty until the shop list arrives.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNames;
    private Dialog shopDialog;
    private ListView shopListView;
    private ShopNameAdapter shopAdapter;
    private SharedPreferences preferences;

    /**
     * The navigation bar's right, menu, title and option callbacks have no effect here; only the
     * back action is handled.
     */
    @Override
    public void onRightClick() {

    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onOptionClick() {

    }

    /**
     * Returns true when the start is equal to or later than the end, e.g. 10:00 against 09:30 on
     * the same day gives compareTo 1, and 10:00 against 10:00 gives 0; both count as an invalid
     * range.
     */
    private boolean isStartNotBeforeEnd(String stime, String etime)
    {
        boolean notBefore=false;

        // Both strings must match this pattern; a parse failure only logs, leaving that calendar
        // at the time it was created.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar s_calendar = Calendar.getInstance();
        Calendar e_calendar = Calendar.getInstance();
        try
        {
            s_calendar.setTime(sdf.parse(stime));
            e_calendar.setTime(sdf.parse(etime));
        }
        catch(ParseException e)
        {
            System.err.println("格式不正确");
        }
        int result=s_calendar.compareTo(e_calendar);

        if(result>=0)
            notBefore=true;

        return notBefore;
    }

    /**
     * Hides the option button and starts the shop-name request; the back action is wired through
     * this listener to finish().
     */
    public void initNavigation()
    {
        Navigation navigation = (Navigation) findViewById(R.id.navigation_eat_in_search);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("订单搜索");
        navigation.setOptionVisible(false);
        // The list must exist before loadShopNames, because the response handler clears and fills
        // this same instance.
        shopNames = new ArrayList<>();
        loadShopNames();
    }

    /**
     * Relies on username and password already read from preferences in onCreate; flag 1 is what
     * routes the response to the shop-list branch in requestHandler.
     */
    public void loadShopNames() {
        String url = HttpUrl.getshopnamelistUrl;
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, url);
        HttpRequester.sendRequest(request, url, requestHandler, 1,this);
    }

    /**
     * Binds shopNames rows into the dialog list, reusing row views through ShopNameViewHolder.
     */
    public class ShopNameAdapter extends BaseListAdapter {
        private GetShopNameListResponse.ShopNameInfo currentShop;

        public ShopNameAdapter(Collection<?> mCollection) {
            super(mCollection);
        }
        @Override
        @SuppressLint("NewApi")
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reads from the activity's shopNames directly, so the list passed to the constructor
            // must be that same list for positions to line up.
            currentShop = shopNames.get(position);
            ShopNameViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ShopNameViewHolder();
                convertView = View.inflate(EatInOrderSearchActivity.this, R.layout.item_select_diliveryman, null);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_diliveryman_name);
                viewHolder.borderImage = (ImageView) convertView.findViewById(R.id.tv_select_border);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ShopNameViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(currentShop.shop_name);
            // Every bind resets the marker to the unselected image, so a recycled row never keeps
            // an earlier highlight.
            viewHolder.borderImage.setBackgroundResource(R.mipmap.select);
            // Stored so onItemClick can map a visible child view back to its adapter position.
            viewHolder.position = position;
            return convertView;
        }
    }

    /**
     * Holds a row's views and the adapter position it currently shows; stored as the row's tag.
     */
    public class ShopNameViewHolder {
        TextView nameText;
        ImageView borderImage;
        private int position;
    }

    /**
     * Walks only the rows currently on screen, marking the clicked one and clearing the others,
     * and records the clicked row's displayed name as the pending shop choice.
     */
    @Override
    @SuppressLint("NewApi")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopNameViewHolder viewHolder;
        for (int i = 0; i < shopListView.getChildCount(); i++) {
            View v = shopListView.getChildAt(i);
            viewHolder = (ShopNameViewHolder) v.getTag();
            if (viewHolder.position == position) {
                ImageView imageView = (ImageView) v.findViewById(R.id.tv_select_border);
                imageView.setBackgroundResource(R.mipmap.selected);
                TextView name = (TextView) v.findViewById(R.id.tv_diliveryman_name);
                selectedShopName = name.getText().toString().trim();
            } else {
                ImageView imageView = (ImageView) v.findViewById(R.id.tv_select_border);
                imageView.setBackgroundResource(R.mipmap.select);
            }
        }
    }

    /**
     * Builds a fresh view, adapter and dialog on each call unless one is already showing, so the
     * highlight from an earlier opening is not restored.
     */
    public void showShopDialog()
    {
        if (shopDialog == null || !shopDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
            shopListView = (ListView) view.findViewById(R.id.lv_diliveryman);
            TextView cancel = (TextView) view.findViewById(R.id.tv_exit);
            // The dialog's cancel and confirm views route to this activity's onClick through
            // tv_exit and tv_confirm.
            cancel.setOnClickListener(this);
            TextView sure = (TextView) view.findViewById(R.id.tv_confirm);
            sure.setOnClickListener(this);
            TextView shopInfo = (TextView)view.findViewById(R.id.tv_dialog_name);
            shopInfo.setText("选择店铺");
            shopAdapter = new ShopNameAdapter(shopNames);
            shopListView.setOnItemClickListener(this);
            shopListView.setAdapter(shopAdapter);
            shopDialog = DialogUtil.createDialog(this, view);
            shopDialog.show();
        }
    }

    /**
     * Hands the criteria to the result screen through static fields rather than Intent extras; the
     * text-field values are written even when the time check then rejects the search.
     */
    public void submitSearch()
    {
        EatInSearchResultActivity.searchTableNumber = orderNoEdit.getText().toString().trim();
        EatInSearchResultActivity.searchTableName = customIdEdit.getText().toString().trim();
        EatInSearchResultActivity.searchPayType = tableNameEdit.getText().toString().trim();
        EatInSearchResultActivity.searchStartDate = tableValueEdit.getText().toString().trim();
        // Runs only when both times are filled; an empty start or end skips the order check
        // entirely.
        if (!TextUtils.isEmpty(stopTimeText.getText().toString().trim()) && !TextUtils.isEmpty(startTimeText.getText().toString().trim()) && isStartNotBeforeEnd(startTimeText.getText().toString().trim(), stopTimeText.getText().toString().trim())) {
            ToastUtil.show("下单截止时间不能小于下单开始时间！");
            return;
        }
        if (!TextUtils.isEmpty(stopTimeText.getText().toString().trim())) {
            // Pickers give minute precision, so ":00" is appended to supply seconds, e.g.
            // "2020-05-01 18:30" becomes "2020-05-01 18:30:00"; an empty field becomes "".
            EatInSearchResultActivity.searchPhone = stopTimeText.getText().toString().trim()+":00";
        } else {
            EatInSearchResultActivity.searchPhone = "";
        }
        if (!TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
            EatInSearchResultActivity.searchOrderNumber = startTimeText.getText().toString().trim()+":00";
        } else {
            EatInSearchResultActivity.searchOrderNumber = "";
        }
        // Maps the displayed shop name back to its id. The loop does not stop at a match, so with
        // duplicate names the last one wins, and a name with no match leaves the previous static
        // value untouched.
        if (!TextUtils.isEmpty(shopInfoText.getText().toString().trim())) {
            for (int i = 0; i < shopNames.size(); i++) {
                if (TextUtils.equals(shopInfoText.getText().toString().trim(), shopNames.get(i).shop_name.toString().trim())) {
                    EatInSearchResultActivity.searchEndDate = shopNames.get(i).shop_id.toString().trim();
                }
            }
        } else {
            // An empty shop field is sent as "0", the same id given to the all-shops entry.
            EatInSearchResultActivity.searchEndDate = "0";
        }
        startActivity(new Intent(this,EatInSearchResultActivity.class));
    }

    @Override
    public void onBackClick()
    {
        finish();
    }

    /**
     * Handles the form's tap targets and the shop dialog's two buttons, all registered with this
     * activity as listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_eat_in_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timePickerView = inflater.inflate(R.layout.timepicker, null);
                final WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(this);
                timePicker = new WheelTimePicker(timePickerView, showTime);
                timePicker.screenHeight = wheelTimeBuilder.getHeight();
                // The current text seeds the picker; if it is empty or fails the format check or
                // parse, the picker opens at the current time.
                pickedTime = startTimeText.getText().toString();
                Calendar calendar = Calendar.getInstance();
                if (TimeFormatUtil.isDate(pickedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar.setTime(dateFormat.parse(pickedTime));
                    } catch (ParseException e) {
                    }
                }
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                if (showTime) {
                    timePicker.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    timePicker.initDatePicker(year, month, day);
                }
                final AlertDialog timeDialog = new AlertDialog.Builder(this).create();
                // show() must run before setContentView on the window, otherwise the dialog would
                // replace the custom layout with its default one.
                timeDialog.show();
                Window window = timeDialog.getWindow();
                window.setContentView(timePickerView);
                Button cancel = (Button) window.findViewById(R.id.time_cancel);
                Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        timeDialog.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Writes the picked value only on confirm; cancelling leaves the field
                        // unchanged.
                        startTimeText.setText(timePicker.getTime());
                        timeDialog.cancel();
                    }
                });
                break;
            // Mirrors the start-time case, but reads and writes stopTimeText.
            case R.id.select_eat_in_order_stop_time:
                inflater = LayoutInflater.from(this);
                final View timepickerView0 = View.inflate(this, R.layout.timepicker, null);
                final WheelTimeBuilder wheelTimeBuilder0 = new WheelTimeBuilder(this);
                timePicker = new WheelTimePicker(timepickerView0, showTime);
                timePicker.screenHeight = wheelTimeBuilder0.getHeight();
                pickedTime = stopTimeText.getText().toString();
                Calendar calendar0 = Calendar.getInstance();
                if (TimeFormatUtil.isDate(pickedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar0.setTime(dateFormat.parse(pickedTime));
                    } catch (ParseException e) {
                    }
                }
                year = calendar0.get(Calendar.YEAR);
                month = calendar0.get(Calendar.MONTH);
                day = calendar0.get(Calendar.DAY_OF_MONTH);
                hour = calendar0.get(Calendar.HOUR_OF_DAY);
                minute = calendar0.get(Calendar.MINUTE);
                if (showTime) {
                    timePicker.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    timePicker.initDatePicker(year, month, day);
                }
                final AlertDialog timeDialog0 = new AlertDialog.Builder(this).create();
                timeDialog0.show();
                Window window0 = timeDialog0.getWindow();
                window0.setContentView(timepickerView0);
                Button cancel0 = (Button) window0.findViewById(R.id.time_cancel);
                Button ensure0 = (Button) window0.findViewById(R.id.time_ensure);
                cancel0.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        timeDialog0.cancel();
                    }
                });
                ensure0.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        stopTimeText.setText(timePicker.getTime());
                        timeDialog0.cancel();
                    }
                });
                break;
            case R.id.select_shop_info:
                // The dialog is only offered after the shop list has loaded; before that shopNames
                // is empty and the tap is ignored.
                if (shopNames != null && shopNames.size() > 0) {
                    showShopDialog();
                }
                break;
            // Clears text fields and times but keeps the chosen shop.
            case R.id.btn_reset:
                customIdEdit.setText("");
                tableValueEdit.setText("");
                orderNoEdit.setText("");
                tableNameEdit.setText("");
                startTimeText.setText("");
                stopTimeText.setText("");
                break;
            case R.id.btn_search:
                submitSearch();
                break;
            case R.id.tv_confirm:
                // Copies the pending pick into the form; if no row was tapped, whatever
                // selectedShopName already holds is shown.
                shopDialog.cancel();
                shopInfoText.setText(selectedShopName);
                break;
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
        }
    }

    /**
     * Receives the results of HttpRequester calls made with this handler; the flag argument
     * identifies which request answered.
     */
    private Handler requestHandler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onNetworkError(Message msg) {
        }

        @Override
        public void onException(Message msg, Exception exception) {
            // Reports the failing request's url, body and user to Bugly; the surrounding catch
            // keeps a reporting failure from crashing the screen.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(EatInOrderSearchActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(EatInOrderSearchActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(EatInOrderSearchActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(EatInOrderSearchActivity.this, "username",
                        BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(exception);
            } catch (Exception e) {
            }
        }

        @Override
        public void onSuccess(JSONObject object, int flag) {
            switch (flag) {
                case 1:// 获取店铺
                    shopNameResponse = gson.fromJson(object.toString(), GetShopNameListResponse.class);
                    // Clearing first means a repeated response replaces the list instead of
                    // appending duplicates.
                    shopNames.clear();
                    // The all-shops entry is always placed at position 0, ahead of the server
                    // rows.
                    allShopInfo = (new GetShopNameListResponse()).new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopNames.add(allShopInfo);
                    shopNames.addAll(shopNameResponse.data.rows);
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject object, int flag) {
        }

        @Override
        public void onLoginInvalid(JSONObject object, int flag) {
            // After the base handling, the login screen is opened so the user can sign in again.
            super.onLoginInvalid(object, flag);
            startActivity(new Intent(EatInOrderSearchActivity.this, LoginActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eat_in_order_search);
        // Credentials must be read before initNavigation, because the shop-name request built
        // there is signed with them.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        showTime = true;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        orderNoEdit = (EditText)findViewById(R.id.et_eat_in_search_order_no);
        customIdEdit = (EditText)findViewById(R.id.et_eat_in_search_custom_id);
        tableNameEdit = (EditText)findViewById(R.id.et_eat_in_search_table_name);
        tableValueEdit = (EditText)findViewById(R.id.et_eat_in_search_table_value);
        startTimeLayout = (LinearLayout) findViewById(R.id.select_eat_in_order_start_time);
        startTimeText = (TextView) findViewById(R.id.tv_eat_in_order_start_time);
        stopTimeLayout = (LinearLayout) findViewById(R.id.select_eat_in_order_stop_time);
        stopTimeText = (TextView) findViewById(R.id.tv_eat_in_order_stop_time);
        shopInfoLayout = (LinearLayout) findViewById(R.id.select_shop_info);
        shopInfoText = (TextView) findViewById(R.id.tv_shop_info);
        resetButton = (Button) findViewById(R.id.btn_reset);
        searchButton = (Button) findViewById(R.id.btn_search);
        startTimeLayout.setOnClickListener(this);
        stopTimeLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        shopInfoLayout.setOnClickListener(this);
        // Called last, after all views and listeners are set, since it starts the network request
        // whose result the dialog depends on.
        initNavigation();
    }
}
