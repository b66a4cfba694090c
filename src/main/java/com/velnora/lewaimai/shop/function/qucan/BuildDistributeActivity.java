/*
 * Lets a shop assign orders grouped by building to a courier. It loads the building orders and the
 * courier list from HttpUrl.buildOrderInfo into a pull-to-refresh list, then posts the chosen
 * order ids with a courier id to HttpUrl.buildOrderDis. initView binds the views, wires the
 * BuildAdapter selection callback and starts the first load. Both requests go through OkhttpUtils
 * and report to the shared callBack, which uses the request mark to tell a load from a
 * distribution. Confirming a courier in the bottom dialog sets courierId and reloads, and that
 * reload clears the order selection and disables the distribute button again. The button is
 * enabled only when a courier is set and at least one building is flagged; a successful
 * distribution closes the activity.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.BuildInfoBean;
import com.velnora.lewaimai.shop.bean.qucan.BuildOrderResponse;
import com.velnora.lewaimai.shop.bean.qucan.CourierInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BuildDistributeActivity extends BaseActivity {
    /**
     * Request marks passed to OkhttpUtils and handed back to callBack, so requestSuccess can tell
     * an order load (1) from a distribution (2).
     */
    private static final int LOAD_ORDERS_MARK = 1;
    private static final int DISTRIBUTE_MARK = 2;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.iv_back)
    RelativeLayout iv_back;//退出
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;
    @BindView(R.id.tv_distribute)
    TextView tv_distribute;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String courierId;//当前快递员的id
    private String courierName;//当前快递员的name
    private BuildAdapter adapter;
    /**
     * BuildAdapter holds this same list object, so loads clear and refill it in place instead of
     * replacing it.
     */
    private ArrayList<BuildInfoBean> buildOrders = new ArrayList<>();
    /**
     * Couriers from the last load that returned data; read by the dialog's name filter and by
     * showPicker.
     */
    private ArrayList<CourierInfo> couriers = new ArrayList<>();
    /**
     * Ids to send on distribution, rebuilt from scratch on every selection change and emptied on
     * every load.
     */
    private ArrayList<String> selectedOrderIds = new ArrayList<>();

    /**
     * Shared by both requests; the failure, JSON-error and network-error hooks are left empty.
     */
    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            // A load first drops the old selection and disables the button, so ids picked in the
            // previous result cannot be sent after a refresh until the user selects again.
            if (mark == LOAD_ORDERS_MARK) {
                buildOrders.clear();
                selectedOrderIds.clear();
                tv_distribute.setBackgroundColor(0xffaaaaaa);
                tv_distribute.setEnabled(false);

                Gson gson = new Gson();
                BuildOrderResponse bean = gson.fromJson(jsonObj.toString(), BuildOrderResponse.class);

                // Couriers are replaced only when data is present; with null data the previous
                // couriers stay and the order list is left empty.
                if (bean.data != null) {
                    buildOrders.addAll(bean.data.building_orders);
                    couriers.clear();
                    couriers.addAll(bean.data.couriers);
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                adapter.notifyDataSetChanged();

            } else if (mark == DISTRIBUTE_MARK) {
                // A successful distribution closes the screen, so the list is not reloaded here.
                UIUtils.showToastSafe("分配成功！");
                finish();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // The stored credentials were rejected; the login screen is opened and this activity
            // is not finished here.
            startActivity(new Intent(BuildDistributeActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // The null check covers a response that arrives after the binding's unbind has set
            // mylistview to null; onRefreshComplete stops the pull-to-refresh indicator.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete();
        }
    };

    /**
     * Reads the stored login only while password is empty, so after one non-empty read the cached
     * values are reused; if no password is stored, both stay null and preferences are read again
     * on the next call.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getSharedPrefs();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void loadBuildOrders() {
        loadCredentials();

        // With no courier chosen the plain request is sent; once one is confirmed, courierId is
        // added to the same request.
        if (TextUtils.isEmpty(courierId)) {
            HashMap<String, String> allInfo = NormalRequest.NormalRequest(username,
                    password, HttpUrl.buildOrderInfo);
            OkhttpUtils.getInstance().excuteOnUiThread(10, allInfo,
                    HttpUrl.buildOrderInfo, callBack, LOAD_ORDERS_MARK, this);
        } else {
            HashMap<String, String> allInfo = NormalRequest.NormalCourierIdRequest(username,
                    password, HttpUrl.buildOrderInfo, courierId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, allInfo,
                    HttpUrl.buildOrderInfo, callBack, LOAD_ORDERS_MARK, this);
        }
    }

    /**
     * 在分配按钮点击时调用
     */
    private void distributeOrders() {
        loadCredentials();

        // selectedOrderIds goes as a Gson JSON array, e.g. ids 12 and 15 become ["12","15"];
        // courierId is the last confirmed courier.
        HashMap<String, String> allInfo = NormalRequest.NormalCourierIdOrderRequest(username,
                password, HttpUrl.buildOrderDis, courierId, new Gson().toJson(selectedOrderIds));
        OkhttpUtils.getInstance().excuteOnUiThread(10, allInfo,
                HttpUrl.buildOrderDis, callBack, DISTRIBUTE_MARK, this);
    }

    @OnClick({R.id.ll_select, R.id.tv_distribute, R.id.iv_back})
    @Override
    public void onClick(View view) {
        // Dispatches the three views the binding routes to this method.
        switch (view.getId()) {
            case R.id.ll_select:
                showCourierDialog();
                break;
            case R.id.tv_distribute:
                distributeOrders();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private ListView courierListView;
    private SelectAdapter selectAdapter;

    private List<Boolean> selectStates;
    private ArrayList<CourierInfo> filteredCouriers = new ArrayList<>();

    private Dialog dialog;

    private int selectedPosition = -1;
    private String selectedCourierId;

    /**
     * Builds a new bottom dialog on every open, listing couriers that can be filtered by name; a
     * call while one is already showing does nothing.
     */
    private void showCourierDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Pre-highlights the courier already in use, but selectedPosition is reset, so
        // confirm still needs a fresh tap in the newly shown list.
        selectedCourierId = courierId;
        selectedPosition = -1;
        View convertView = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
        courierListView = convertView.findViewById(R.id.lv_diliveryman);
        final EditText searchView = convertView.findViewById(R.id.et_search);
        final ImageView clearView = convertView.findViewById(R.id.iv_close);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the text hides the clear icon and restores the full list.
                if(TextUtils.isEmpty(searchView.getText().toString())){
                    clearView.setVisibility(View.GONE);
                    selectedPosition = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(couriers);
                    selectAdapter.notifyDataSetChanged();
                }else {
                    clearView.setVisibility(View.VISIBLE);
                    selectedPosition = -1;
                    filteredCouriers.clear();
                    // Case-sensitive substring match over the full couriers list, e.g. "ab" keeps
                    // "xaby" but not "xAby"; rows shift position, which is why selectedPosition is
                    // reset above.
                    for(int i = 0; i < couriers.size(); i++) {
                        if(couriers.get(i).name.contains(searchView.getText().toString())) {
                            filteredCouriers.add(couriers.get(i));
                        }
                    }
                    selectAdapter.notifyDataSetChanged();
                }
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also triggers afterTextChanged, which already restores the full
                // list; the lines below do the same reset directly.
                searchView.setText("");
                clearView.setVisibility(View.GONE);
                selectedPosition = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(couriers);
                selectAdapter.notifyDataSetChanged();
            }
        });

        ViewGroup.LayoutParams params = courierListView.getLayoutParams();
        // List height is the screen height in pixels minus UIUtils.dip2px(300), e.g. a 2000-pixel
        // screen with dip2px(300) returning 900 gives 1100.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(300);
        courierListView.setLayoutParams(params);
        TextView closeView = convertView.findViewById(R.id.tv_exit);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView confirmView = convertView.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedPosition == -1) {
                    UIUtils.showToastSafe("请选择配送员！");
                    return;
                }
                // After the check, the tapped row becomes the active courier and the orders are
                // reloaded, which also clears any order selection.
                dialog.cancel();
                if (selectedPosition != -1) {
                    // selectedPosition indexes filteredCouriers, not couriers, because taps report
                    // positions in the filtered list.
                    courierName = filteredCouriers.get(selectedPosition).name;
                    courierId = filteredCouriers.get(selectedPosition).id;
                }
                tv_select.setText(courierName);
                loadBuildOrders();
            }
        });
        TextView titleView = convertView.findViewById(R.id.tv_dialog_name);
        titleView.setText("选择配送员");
        // The dialog opens unfiltered; SelectAdapter wraps this same list, so filtering only needs
        // notifyDataSetChanged.
        filteredCouriers.clear();
        filteredCouriers.addAll(couriers);
        selectAdapter = new SelectAdapter(filteredCouriers);
        courierListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // must_and_guard equal to "2" blocks the tap with a toast; an empty or any other
                // value selects the row and highlights it through selectedCourierId.
                if (!TextUtils.isEmpty(filteredCouriers.get(position).must_and_guard)) {
                    if (filteredCouriers.get(position).must_and_guard.equals("2")) {
                        UIUtils.showToastSafe("该骑手未购买保障计划不支持分配！");
                    } else {
                        selectedPosition = position;
                        selectedCourierId = filteredCouriers.get(position).id;
                        selectAdapter.notifyDataSetChanged();
                    }
                } else {
                    selectedPosition = position;
                    selectedCourierId = filteredCouriers.get(position).id;
                    selectAdapter.notifyDataSetChanged();
                }
            }
        });
        courierListView.setAdapter(selectAdapter);
        //显示dialog
        dialog = DialogUtils.BottonDialog(this, convertView);
        dialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, since the binding looks views up in the
        // window decor view.
        setContentView(R.layout.activity_build_distribute);
        ButterKnife.bind(this);
        tv_title.setText("按楼栋给骑手分配订单");
        tv_menu.setVisibility(View.GONE);
        tv_empty_info.setText("暂无可分配订单");

        mylistview.setEmptyView(empty);
        // Only the pull-down refresh is active in this mode; onPullUpToRefresh does nothing.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadBuildOrders();
            }
        });

        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // BuildAdapter reports selection changes here; the ids are rebuilt from the isSelect flags
        // each time, not updated one by one.
        adapter = new BuildAdapter(buildOrders, new BuildAdapter.OnClickListener() {

            @Override
            public void onSelectionChanged() {
                selectedOrderIds.clear();
                // Without a courier the button stays disabled whatever is checked, so a courier
                // must be confirmed before distributing.
                if (TextUtils.isEmpty(courierId)) {
                    tv_distribute.setBackgroundColor(0xffaaaaaa);
                    tv_distribute.setEnabled(false);

                } else {
                    boolean hasSelect = false;
                    // An order id is collected only when its building and the order are both
                    // flagged, e.g. a flagged building with orders 1 and 2 where only 2 is checked
                    // yields [2]; hasSelect depends on the building flag alone.
                    for (int i = 0; i < buildOrders.size(); i++) {
                        if (buildOrders.get(i).isSelect) {
                            hasSelect = true;

                            for (int j = 0; j < buildOrders.get(i).orders.size(); j++) {
                                if (buildOrders.get(i).orders.get(j).isSelect) {
                                    selectedOrderIds.add(buildOrders.get(i).orders.get(j).id);
                                }
                            }
                        }
                    }
                    if (hasSelect) {
                        tv_distribute.setBackgroundColor(0xff4CAF50);
                        tv_distribute.setEnabled(true);
                    } else {
                        tv_distribute.setBackgroundColor(0xffaaaaaa);
                        tv_distribute.setEnabled(false);
                    }
                }
            }
        });
        mylistview.setAdapter(adapter);

        // Starts disabled; only onSelectionChanged with a courier set turns it on.
        tv_distribute.setBackgroundColor(0xffaaaaaa);
        tv_distribute.setEnabled(false);

        loadBuildOrders();
    }

    @Override
    public void initData() {
    }

    OptionsPickerView pickerView;

    /**
     * Courier chooser built with OptionsPickerView on first call and reused afterwards; options1
     * is used as an index into couriers, so the picker's rows must line up with that list.
     */
    public void showPicker() {
        if (pickerView == null) {
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    courierName = couriers.get(options1).name;
                    courierId = couriers.get(options1).id;
                    //返回的分别是三个级别的选中位置
                    tv_select.setText(courierName);

                    loadBuildOrders();
                }
            }).setCancelColor(Color.parseColor("#999999")).setSubmitColor(Color.parseColor("#4CAF50")).setDividerColor(Color.parseColor("#E7E7E7")).setTextColorCenter(Color.parseColor("#333333"))
                    .setContentTextSize(17)
                    .setTitleText("选择配送员")
                    .build();
            pickerView.setPicker(couriers);
        }
        pickerView.show();
    }

    /**
     * Renders the dialog's courier rows; the constructor casts mList to ArrayList, so passing any
     * other collection type throws ClassCastException.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<CourierInfo> couriers;
        private CourierInfo currentCourier;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
            couriers = (ArrayList<CourierInfo>) mList;
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            DiliverymanHolder holder;
            // currentCourier is a field overwritten on every call, holding the row being bound.
            currentCourier = couriers.get(position);
            if (convertView == null) {
                view = View.inflate(BuildDistributeActivity.this, R.layout.item_select_diliveryman, null);
                holder = new DiliverymanHolder();
                holder.nameView = view.findViewById(R.id.tv_diliveryman_name);
                holder.borderView = view.findViewById(R.id.tv_select_border);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DiliverymanHolder) view.getTag();
            }

            holder.nameView.setText(currentCourier.name);
            // A courier with must_and_guard "2" shows the name in dark gray followed by a red
            // suffix; the span split is the name length, e.g. a 4-character name colors characters
            // 0–3 gray and the rest red.
            if (!TextUtils.isEmpty(currentCourier.must_and_guard)) {
                if (currentCourier.must_and_guard.equals("2")) {
                    String tip = currentCourier.name + "（未购买保障计划）";
                    SpannableString spannableString = new SpannableString(tip);
                    ForegroundColorSpan nameTipSpan = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                    ForegroundColorSpan reasonTipSpan = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                    spannableString.setSpan(nameTipSpan, 0, currentCourier.name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(reasonTipSpan, currentCourier.name.length(), tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(spannableString);
                }
            }
            // The unselected image is set first on every bind because recycled row views keep the
            // previous row's background.
            holder.borderView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(selectedCourierId) && currentCourier.id.equals(selectedCourierId)) {
                holder.borderView.setBackgroundResource(R.mipmap.selected);
            }

            holder.position = position;
            return view;
        }


    }

    /**
     * Row view cache stored as the view's tag; position is rewritten on each bind.
     */
    public class DiliverymanHolder {
        TextView nameView;
        ImageView borderView;
        private int position;
    }
}
