/*
 * Shows the shop's courier groups in a list and opens the group editor for a new group or a tapped
 * one. The list is fetched from the collection endpoint each time the screen resumes. initData
 * reads credentials and permission flags from shared preferences and creates the backing list, and
 * initView binds the toolbar and list. onResume calls loadData, whose callback replaces the list
 * contents and refreshes the adapter. The groups list is shared by the callback, the item click
 * handler and the adapter, and a preference flag written before each launch tells the editor
 * whether it is creating or editing.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velnora.lewaimai.shop.bean.couriercollection.GetCollectionResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DeliveryGroupListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.xlv_content)
    PullToRefreshListView myXlistView;
    /**
     * Created and shown on the first load only; later reloads run without it, so each callback
     * checks both null and isShowing before dismissing.
     */
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    private String userName;
    private String password;
    /**
     * A single list created in initData and refilled in place by the success callback; the adapter
     * and the click handler read this same object.
     */
    private ArrayList<GetCollectionResponse.Collectio> groups;
    private DeliveryGroupListAdapter adapter;
    private String listPermission;
    private String createPermission;
    /**
     * Request tag sent with the fetch and checked in requestSuccess, so only replies carrying this
     * mark rebuild the list.
     */
    private final int defaultMark = 0;
    /**
     * Cleared by the first loadData so the blocking dialog appears once, not on every return to
     * the screen.
     */
    private boolean firstLoad = true;

    /**
     * Posts the stored credentials to the collection URL; the reply comes back through callBack
     * tagged with defaultMark.
     */
    private void loadData() {
        if (firstLoad) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等……");
            loadingDialog.show();
            firstLoad = false;
        }
        HashMap<String, String> map = NormalRequest.NormalRequest(userName, password, HttpUrl.getcollectionUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcollectionUrl, callBack, defaultMark, this);
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A rejected password opens the login screen; this activity is not finished, so it
            // stays underneath.
            Intent intent = new Intent(DeliveryGroupListActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(DeliveryGroupListActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == defaultMark) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Parses the whole reply with Gson and takes the rows under data as the new group
                // list.
                GetCollectionResponse response = new Gson().fromJson(jsonObj.toString(), GetCollectionResponse.class);
                // Clearing and refilling, instead of assigning a new list, keeps the object that
                // was handed to the adapter's super constructor, so notifyDataSetChanged redraws
                // the fresh rows.
                groups.clear();
                groups.addAll(response.data.rows);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void initData() {
        // Absent keys give empty strings; an empty create permission still shows the New menu,
        // because only the text false hides it.
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        listPermission = prefs.getString("is_couriercollection_list", "");
        createPermission = prefs.getString("is_couriercollection_create", "");
        groups = new ArrayList<>();

        // initView reads createPermission and prefs, so it runs here only after they are loaded,
        // and only when the views are not bound yet.
        if (myXlistView == null) {
            initView();
        }
        adapter = new DeliveryGroupListAdapter(groups);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dlivery_group_list);
        ButterKnife.bind(this);

        mToolbar.setTitleText("群组列表");

        // Case-insensitive, so both false and FALSE hide the menu, while any other value,
        // including the empty default, shows it.
        if (!createPermission.equalsIgnoreCase("false")) {
            mToolbar.setMenuText("新建");
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                Intent intent = new Intent(DeliveryGroupListActivity.this, CreateDeliveryGroupActivity.class);
                // Puts the editor in create mode; apply() changes the in-memory value at once, so
                // the flag is already set when the editor starts.
                prefs.edit().putBoolean("isCreateDeliveryGroup", true).apply();
                startActivity(intent);
            }
        });

        // Pull-to-refresh is turned off; the list refreshes only through onResume.
        myXlistView.setMode(PullToRefreshBase.Mode.DISABLED);
        myXlistView.setAdapter(adapter);
        myXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list's header row
                if (position > 0 && position <= groups.size()) {
                    // The data index is the position minus one: a tap at position 3 opens
                    // groups.get(2), and the check above ignores positions past the last group.
                    Intent intent = new Intent(DeliveryGroupListActivity.this, CreateDeliveryGroupActivity.class);
                    intent.putExtra("id", groups.get(position - 1).id);
                    intent.putExtra("name", groups.get(position - 1).name);
                    intent.putExtra("shop_name", groups.get(position - 1).shop_name);
                    intent.putExtra("courier_name", groups.get(position - 1).courier_name);
                    intent.putExtra("courier_ids", groups.get(position - 1).courier_ids);
                    intent.putExtra("shop_ids", groups.get(position - 1).shop_ids);
                    // Edit mode: the flag is set false, the counterpart of the New menu path, and
                    // the tapped group's fields travel as extras.
                    prefs.edit().putBoolean("isCreateDeliveryGroup", false).apply();
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the editor refetches and shows any created or
        // changed group.
        loadData();
    }

    /**
     * Reads rows from the activity's groups field rather than its own items field; both refer to
     * the same list when the adapter is built in initData.
     */
    public class DeliveryGroupListAdapter extends MyBaseAdapter{
        private ArrayList<GetCollectionResponse.Collectio> items;

        public DeliveryGroupListAdapter(ArrayList<GetCollectionResponse.Collectio> items) {
            super(groups);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // This position is the adapter index, 0 for the first group, unlike the header-shifted
            // position in the click handler.
            GetCollectionResponse.Collectio information = groups.get(position);
            ViewHolder viewHolder;
            // Child views are looked up once per inflated row and cached in its tag, and recycled
            // rows reuse that holder.
            if(convertView == null){
                convertView = View.inflate(DeliveryGroupListActivity.this, R.layout.item_group_list, null);
                viewHolder = new ViewHolder();
                viewHolder.heightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_delivery_group_list_name);
                viewHolder.courierCountView = (TextView) convertView.findViewById(R.id.tv_delivery_group_list_delivery_number);
                viewHolder.shopCountView = (TextView) convertView.findViewById(R.id.tv_delivery_group_list_shop_number);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The spacer shows only above the first row; the else branch matters because a
            // recycled view may still carry VISIBLE from position 0.
            if (position == 0) {
                viewHolder.heightLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.heightLayout.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(information.name);
            viewHolder.courierCountView.setText("配送员数量：" + information.courier_number);
            viewHolder.shopCountView.setText("店铺数量：" + information.shop_number);
            return convertView;
        }

        public class ViewHolder{
            private LinearLayout heightLayout;
            private TextView nameView;
            private TextView courierCountView;
            private TextView shopCountView;
        }
    }
}
