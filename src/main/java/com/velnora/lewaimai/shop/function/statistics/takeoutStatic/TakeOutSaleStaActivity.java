/*
 * Lets the user choose a start and end time and a shop, checks the range, then opens
 * TakeOutSaleStaResultActivity with the chosen times and shop. initData loads the role and the
 * default times that initView then shows, so initData must run first. Shop choice normally comes
 * back from SelectGroupshopActivity through onActivityResult. A second path fills shopNameList
 * from a mark-1 network response and picks from it in a bottom dialog, where a pending index is
 * committed only on confirm. When roleType is "1", the shop row is hidden and the statistics
 * button skips the empty-shop check.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖营业额统计
 */

public class TakeOutSaleStaActivity extends BaseActivity {

  private String username;
  private String password;
  private Dialog shopDialog;
  /**
   * Index into shopNameList that was last committed. It stays -1 until the shop-list response sets
   * it to 0, and after that only tv_confirm changes it.
   */
  private int selectedShopIndex = -1;

  /**
   * Shop whose id and name go to the result screen. initView starts it as id "0" with the
   * all-shops name, and onActivityResult replaces it.
   */
  private ShopNameIDBean selectedShop;
  private SharedPreferences prefs;
  /**
   * Backs the selection dialog's adapter. For users whose role is not "1", entry 0 is the
   * all-shops item that the callback builds itself.
   */
  private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNameList;
  private static final int REQUEST_CODE_SELECT_SHOP=1;
  private GetShopNameListResponse.ShopNameInfo allShopInfo;
  private DateFormat dateFormat;
  /**
   * When true, both time pickers show date, hour and minute wheels; when false, they show only the
   * date.
   */
  private Boolean showTimeSeconds = true;
  String roleType;
  /**
   * Selection inside the open dialog. It is reset to selectedShopIndex each time the dialog opens,
   * so cancelling leaves the committed choice unchanged.
   */
  private int pendingShopIndex = -1;
  /**
   * Both defaults use the "yyyy-MM-dd HH:mm" shape that the range checks parse.
   */
  private String defaultEndTime;
  private String defaultStartTime;
  @BindView(R.id.toolbar)
  CustomToolbar mToolbar;
  @BindView(R.id.tv_order_start_time)
  TextView tv_order_start_time;
  @BindView(R.id.ll_order_start_time)
  LinearLayout mLlOrderStartTime;
  @BindView(R.id.tv_order_end_time)
  TextView tv_order_end_time;
  @BindView(R.id.ll_order_end_time)
  LinearLayout mLlOrderEndTime;
  @BindView(R.id.tv_shop_info)
  TextView tv_shop_info;
  @BindView(R.id.ll_select_shop)
  LinearLayout mLlSelectShop;
  @BindView(R.id.bt_statistics)
  Button mBtStatistics;

  @Override
  public void initData() {
    prefs = BaseApplication.getSharedPrefs();
    username = prefs.getString("username", "");
    password = prefs.getString("password", "");
    roleType = prefs.getString("role_type","");
    shopNameList = new ArrayList<>();
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // If the current time is 14:35, the end label shows today's date with 14:35 and the start
    // label shows the same date with 00:00.
    defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
    defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
  }

  @Override
  public void initView() {
    setContentView(R.layout.activity_takeout_sale_sta);
    ButterKnife.bind(this);
    mToolbar.setTitleText("外卖营业额统计");
    mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
      @Override
      public void onMenuClick() {

      }

      @Override
      public void onBackClick() {
        TakeOutSaleStaActivity.this.finish();//返回键执行
      }
    });

    tv_order_start_time.setText(defaultStartTime);
    tv_order_end_time.setText(defaultEndTime);

    // Default selection is id "0", the same id the callback gives its all-shops entry.
    selectedShop = new ShopNameIDBean();
    selectedShop.id = "0";
    selectedShop.name = "全部店铺";
    tv_shop_info.setText("全部店铺");

    // Role "1" cannot pick a shop, so the row is hidden and the result screen gets the default
    // shop.
    if("1".equals(roleType)){
      mLlSelectShop.setVisibility(View.GONE);
    }

  }

  /**
   * Handles network results. Only mark 1, the shop-name list, changes the screen.
   */
  private BaseCallBack callback = new BaseCallBack() {
    @Override
    public void requestSuccess(JSONObject jsonObj, int mark) {
      if (mark==1){
        GetShopNameListResponse response = new Gson().fromJson(jsonObj.toString(), GetShopNameListResponse.class);
        // For other roles the list is rebuilt with the all-shops entry first. Role "1" receives
        // only the returned rows.
        if(!"1".equals(roleType)){
          shopNameList.clear();
          allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
          allShopInfo.shop_id = "0";
          allShopInfo.shop_name = "全部店铺";
          shopNameList.add(allShopInfo);
        }
        shopNameList.addAll(response.data.rows);
        // Resetting to 0 makes the label show the first entry, which is all-shops for roles other
        // than "1".
        selectedShopIndex = 0;
        // Guards an empty list, which can happen for role "1" when no rows are returned.
        if(shopNameList.size()>0){
          tv_shop_info.setText(shopNameList.get(selectedShopIndex).shop_name);
        }

      }
    }

    @Override
    public void requstJsonError(Object string, int mark, Exception e) {

    }

    @Override
    public void onRequestError(Call call, int mark, Exception e) {

    }

    @Override
    public void requestFailed(JSONObject jsonObj, int mark) {
      // Server-reported failures are passed to the account-freeze handling with the raw JSON.
      ActivityUtils.processingAccountFreeze(TakeOutSaleStaActivity.this, jsonObj);
    }

    @Override
    public void requestPassWordError(int mark) {
      // A password error sends the user to the login screen.
      startActivity(new Intent(TakeOutSaleStaActivity.this, LoginActivity.class));
    }
  };

  /**
   * Returns true when the first time is not earlier than the second.
   */
  private boolean isEndAfterStart(String endTime, String startTime) {
    // Parses both times to the minute and compares them with compareTo >= 0, so equal times pass.
    // For example, 10:00 against 10:00 returns true.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Calendar c1 = Calendar.getInstance();
    Calendar c2 = Calendar.getInstance();
    try {
      c1.setTime(df.parse(endTime));
      c2.setTime(df.parse(startTime));
    } catch (ParseException e) {
      System.err.println("格式不正确");
    }
    return c1.compareTo(c2) >= 0;
  }

  /**
   * Returns true when the two times are less than 31 days apart.
   */
  private boolean isWithinMonthRange(String endTime, String startTime) {
    // Takes the millisecond difference and integer-divides it by 86,400,000, which truncates
    // toward zero. A span of 30 days 23 hours counts as 30 and passes; exactly 31 days fails. The
    // absolute value makes the order of the two times irrelevant.
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    Date d1 = null;
    Date d2 = null;
    try {
      d1 = df.parse(endTime);
      d2 = df.parse(startTime);
    } catch (ParseException e) {
      System.err.println("格式不正确");
    }
    long diff = d1.getTime() - d2.getTime();
    long days = diff / (1000 * 60 * 60 * 24);
    return Math.abs(days) < 31;
  }

  public void showShopDialog() {
    // Returning while a dialog is showing stops a second dialog from stacking on the first.
    if (shopDialog != null && shopDialog.isShowing()) {
      return;
    }
    pendingShopIndex = selectedShopIndex;
    View view = View.inflate(this, R.layout.dialog_select_shop, null);
    final ListView shopListView = view.findViewById(R.id.lv_shop);
    TextView exit = view.findViewById(R.id.tv_exit);
    TextView confirm = view.findViewById(R.id.tv_confirm);

    // Both buttons route to this activity's onClick, handled by the tv_exit and tv_confirm cases.
    exit.setOnClickListener(this);
    confirm.setOnClickListener(this);
    final SelectAdapter adapter = new SelectAdapter(shopNameList);
    shopListView.setAdapter(adapter);

    shopListView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            pendingShopIndex = position;
            // Repaints the visible rows' icons at once. notifyDataSetChanged then makes getView
            // redraw every row from pendingShopIndex.
            for (int i = 0; i < shopListView.getChildCount(); i++) {
              ShopListHolder holder = (ShopListHolder) shopListView.getChildAt(i).getTag();
              if (i == pendingShopIndex){
                holder.selectStateView.setBackgroundResource(R.mipmap.selected);
              }else{
                holder.selectStateView.setBackgroundResource(R.mipmap.select);
              }
            }
            adapter.notifyDataSetChanged();
          }
        });
    shopDialog = DialogUtils.BottonDialog(this, view);
    shopDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK reply to the shop request is used. The reply carries a serializable
    // ShopNameIDBean under "info".
    if (requestCode == REQUEST_CODE_SELECT_SHOP && resultCode == RESULT_OK){
      this.selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
      tv_shop_info.setText(selectedShop.name);
    }
  }

  /**
   * The view binding wires these four ids to this method. tv_exit and tv_confirm arrive through
   * the listeners set in showShopDialog.
   */
  @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_shop, R.id.bt_statistics})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_statistics:
        // Checks run in this order: start set, end set, shop set for roles other than "1", end not
        // before start, span under 31 days. The first failure shows a toast and stops.
        if(TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())){
          UIUtils.showToastSafe("请选择开始时间");
          return;
        }
        if(TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())){
          UIUtils.showToastSafe("请选择结束时间");
          return;
        }
        if(!"1".equals(roleType)){
          if(TextUtils.isEmpty(tv_shop_info.getText().toString().trim())){
            UIUtils.showToastSafe("请选择店铺");
            return;
          }
        }

        if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
          UIUtils.showToastSafe("结束时间需要大于开始时间！");
          return;
        }
        if (!isWithinMonthRange(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
          UIUtils.showToastSafe("统计周期不能超过31天！");
          return;
        }

        Intent intent = new Intent(TakeOutSaleStaActivity.this, TakeOutSaleStaResultActivity.class);
        // Seconds are added so the end minute is included: a 23:59 end becomes 23:59:59 and a
        // 00:00 start becomes 00:00:00.
        intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
        intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");
        intent.putExtra("shopId", selectedShop.id);
        intent.putExtra("shopName", selectedShop.name);
        startActivity(intent);
        break;
      case R.id.ll_order_end_time:
        LayoutInflater inflater = LayoutInflater.from(TakeOutSaleStaActivity.this);
        // 引入窗口配置文件
        final View view = inflater.inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(TakeOutSaleStaActivity.this);
        WheelMain wheelMain = new WheelMain(view, showTimeSeconds);
        wheelMain.screenheight = screenInfo.getHeight();
        int year, month, day, hour, min;
        // Seeds the wheels from the label's "yyyy-MM-dd HH:mm" text, or from the current time if
        // the label is empty. For example, month part 03 becomes 2 because Calendar months start
        // at 0, and 08:05 gives hour 8 and minute 5.
        String time = tv_order_end_time.getText().toString();
        if (TextUtils.isEmpty(time)) {
          Calendar calendar = Calendar.getInstance();
          year = calendar.get(Calendar.YEAR);
          month = calendar.get(Calendar.MONTH);
          day = calendar.get(Calendar.DAY_OF_MONTH);
          hour = calendar.get(Calendar.HOUR_OF_DAY);
          min = calendar.get(Calendar.MINUTE);
        } else {
          String[] start = time.split(" ");
          year = Integer.parseInt(start[0].split("-")[0]);
          month = Integer.parseInt(start[0].split("-")[1]) - 1;// 0-11
          day = Integer.parseInt(start[0].split("-")[2]);// 1-31
          hour = Integer.parseInt(start[1].split(":")[0]);
          min = Integer.parseInt(start[1].split(":")[1]);
        }
        if (showTimeSeconds) {
          wheelMain.initDateTimePicker(year, month, day, hour, min);
        } else {
          wheelMain.initDatePicker(year, month, day);
        }
        final AlertDialog dialog = new AlertDialog.Builder(TakeOutSaleStaActivity.this).create();
        // The dialog is shown first and its window content then replaced with the picker view, so
        // the buttons are looked up in that window.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        Button cancel = (Button) window.findViewById(R.id.time_cancel);
        Button ensure = (Button) window.findViewById(R.id.time_ensure);
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.cancel();
          }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The range checks later parse this label with the pattern "yyyy-MM-dd HH:mm".
            tv_order_end_time.setText(wheelMain.getTime());
            dialog.cancel();
          }
        });
        break;
      // Same flow as the end-time case, but it reads and writes the start label.
      case R.id.ll_order_start_time:
        LayoutInflater inflater1 = LayoutInflater.from(TakeOutSaleStaActivity.this);
        // 引入窗口配置文件
        final View view1 = inflater1.inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo1 = new ScreenInfo(TakeOutSaleStaActivity.this);
        WheelMain wheelMain1 = new WheelMain(view1, showTimeSeconds);
        wheelMain1.screenheight = screenInfo1.getHeight();
        int year1, month1, day1, hour1, min1;
        String time1 = tv_order_start_time.getText().toString();
        if (TextUtils.isEmpty(time1)) {
          Calendar calendar = Calendar.getInstance();
          year1 = calendar.get(Calendar.YEAR);
          month1 = calendar.get(Calendar.MONTH);
          day1 = calendar.get(Calendar.DAY_OF_MONTH);
          hour1 = calendar.get(Calendar.HOUR_OF_DAY);
          min1 = calendar.get(Calendar.MINUTE);
        } else {
          String[] start = time1.split(" ");
          year1 = Integer.parseInt(start[0].split("-")[0]);
          month1 = Integer.parseInt(start[0].split("-")[1]) - 1;// 0-11
          day1 = Integer.parseInt(start[0].split("-")[2]);// 1-31
          hour1 = Integer.parseInt(start[1].split(":")[0]);
          min1 = Integer.parseInt(start[1].split(":")[1]);
        }
        if (showTimeSeconds) {
          wheelMain1.initDateTimePicker(year1, month1, day1, hour1, min1);
        } else {
          wheelMain1.initDatePicker(year1, month1, day1);
        }
        final AlertDialog dialog1 = new AlertDialog.Builder(TakeOutSaleStaActivity.this).create();
        dialog1.show();
        Window window1 = dialog1.getWindow();
        window1.setContentView(view1);
        Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
        Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
        cancel1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog1.cancel();
          }
        });
        ensure1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            tv_order_start_time.setText(wheelMain1.getTime());
            dialog1.cancel();
          }
        });
        break;
      case R.id.ll_select_shop:
        Intent intent1 = new Intent(TakeOutSaleStaActivity.this, SelectGroupshopActivity.class);
        intent1.putExtra("type",2);
        // The chosen shop comes back in onActivityResult under REQUEST_CODE_SELECT_SHOP.
        startActivityForResult(intent1, REQUEST_CODE_SELECT_SHOP);
        break;
      case R.id.tv_exit:
        shopDialog.cancel();
        break;
      case R.id.tv_confirm:
        shopDialog.cancel();
        // pendingShopIndex is -1 only if the dialog opened before the list set selectedShopIndex
        // and no row was tapped. In that case the label keeps its text.
        if (pendingShopIndex != -1){
          selectedShopIndex = pendingShopIndex;
          tv_shop_info.setText(shopNameList.get(selectedShopIndex).shop_name);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Lists the same shopNameList instance the callback fills and marks the row whose position
   * equals pendingShopIndex.
   */
  public class SelectAdapter extends MyBaseAdapter {

    private ArrayList<GetShopNameListResponse.ShopNameInfo> mDatas;

    public SelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
      super(list);
      mDatas = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // 复用convertView
      ShopListHolder holder = null;
      GetShopNameListResponse.ShopNameInfo shopInfo = mDatas.get(position);
      // A new row gets its holder stored as the view tag. A recycled row reads its holder back
      // from the tag, which the item click loop also relies on.
      if (convertView == null) {
        holder = new ShopListHolder();
        convertView = View.inflate(TakeOutSaleStaActivity.this, R.layout.item_select_shop, null);
        holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
        holder.selectStateView = convertView.findViewById(R.id.iv_select_state);
        convertView.setTag(holder);
      } else {
        holder = (ShopListHolder) convertView.getTag();
      }
      holder.shopNameView.setText(shopInfo.shop_name);
      if(position == pendingShopIndex){
        holder.selectStateView.setBackgroundResource(R.mipmap.selected);
      }else{
        holder.selectStateView.setBackgroundResource(R.mipmap.select);
      }
      return convertView;
    }
  }

  /**
   * Holds a row's name text and selection icon so they are not looked up again.
   */
  public class ShopListHolder {
    TextView shopNameView;
    ImageView selectStateView;
  }
}
