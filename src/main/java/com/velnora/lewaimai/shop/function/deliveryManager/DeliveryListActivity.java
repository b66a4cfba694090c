/*
 * Lists the shop's couriers with name, shop, phone and photo, and opens the courier editor to
 * create one or edit a tapped one. The list is fetched from the courier endpoint every time the
 * screen resumes. initData loads credentials and permission flags from shared preferences and
 * creates the backing list, and initView binds the toolbar and list. onResume calls loadData,
 * whose callback replaces the list contents in place and refreshes the adapter. The deliveries
 * list is shared by the callback, the click handler and the adapter, and before each launch a
 * preference flag records whether the editor runs in create or edit mode.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.GetDeliveryListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DeliveryListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.xlv_content)
    PullToRefreshListView myXlistView;
    /**
     * Shown only on the first load; every callback checks null and isShowing because reloads run
     * without it.
     */
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    private String userName;
    private String password;
    /**
     * Created once in initData and refilled in place; the adapter and the click handler read this
     * same object.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> deliveries;
    private DeliveryListAdapter adapter;
    private String listPermission;
    private String createPermission;
    /**
     * Tag for the courier fetch; requestSuccess ignores replies carrying any other mark.
     */
    private final int defaultMark = 0;

    /**
     * Posts the stored credentials to the courier list URL; the reply comes back through callBack
     * tagged with defaultMark.
     */
    private void loadData() {
        if (firstLoad) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等……");
            loadingDialog.show();
            firstLoad = false;
        }
        HashMap<String, String> map = NormalRequest.NormalRequest(userName, password, HttpUrl.getcourierUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcourierUrl, callBack, defaultMark, this);
    }

    /**
     * Although declared after loadData, it is a field set to true at construction, so the first
     * loadData shows the dialog and then clears the flag.
     */
    private boolean firstLoad = true;

    private BaseCallBack callBack = new BaseCallBack() {
        // One Gson instance held by the callback and reused for every successful reply.
        Gson gson = new Gson();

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
            // A password rejection opens the login screen without finishing this one.
            startActivity(new Intent(DeliveryListActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(DeliveryListActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == defaultMark) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The rows under data become the new list contents.
                GetDeliveryListResponse response = gson.fromJson(jsonObj.toString(), GetDeliveryListResponse.class);
                // Clear then addAll keeps the object that was passed to the adapter's super
                // constructor, and notifyDataSetChanged then redraws it.
                deliveries.clear();
                deliveries.addAll(response.data.rows);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Absent keys give empty strings; only the text false, in any case, hides the New menu, so
        // an empty create permission still shows it.
        listPermission = prefs.getString("is_couriermanage_list", "");
        createPermission = prefs.getString("is_couriermanage_create", "");
        deliveries = new ArrayList<>();
        // initView reads createPermission and prefs, so it is called here after they are loaded,
        // and only if the views are not bound yet.
        if (myXlistView == null) {
            initView();
        }
        adapter = new DeliveryListAdapter(deliveries);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_delivery_list);
        ButterKnife.bind(this);

        mToolbar.setTitleText("配送员列表");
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
                Intent intent = new Intent(DeliveryListActivity.this, CreateDeliveryActivity.class);
                // Puts the editor in create mode; apply() sets the in-memory value immediately,
                // before the editor starts.
                prefs.edit().putBoolean("isCreateDelivery", true).apply();
                startActivity(intent);
            }
        });
        // Pulling is disabled, so onResume is the only refresh path.
        myXlistView.setMode(PullToRefreshBase.Mode.DISABLED);
        myXlistView.setAdapter(adapter);
        myXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list's header row
                if (position > 0 && position <= deliveries.size()) {
                    // List position 1 maps to deliveries.get(0) because the header takes position
                    // 0; the check above ignores positions past the last courier.
                    Intent intent = new Intent(DeliveryListActivity.this, CreateDeliveryActivity.class);
                    intent.putExtra("id", deliveries.get(position - 1).id);
                    // Edit mode: the flag is false, and the editor receives only the courier's id.
                    prefs.edit().putBoolean("isCreateDelivery", false).apply();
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
        // Every resume refetches, so couriers added or edited in the editor show on return.
        loadData();
    }

    /**
     * Binds each courier row from the activity's deliveries field; its items field refers to the
     * same list when the adapter is built in initData.
     */
    public class DeliveryListAdapter extends MyBaseAdapter {
        private ArrayList<GetDeliveryListResponse.DeliveryList> items;
        private BitmapUtils imageLoader;
        private String imageBaseUrl;

        public DeliveryListAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> items) {
            super(deliveries);
            this.items = items;
            // One image loader per adapter, built with the activity as its context.
            imageLoader = new BitmapUtils(DeliveryListActivity.this);
            imageBaseUrl = "http://img.example";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Adapter index, 0 for the first courier, unlike the header-shifted position in the
            // click handler.
            GetDeliveryListResponse.DeliveryList information = deliveries.get(position);
            ViewHolder viewHolder;
            // Child views are looked up once per inflated row and cached in its tag for reuse.
            if(convertView == null){
                convertView = View.inflate(DeliveryListActivity.this, R.layout.item_delivery_list, null);
                viewHolder = new ViewHolder();
                viewHolder.heightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                viewHolder.photoView = (ImageView) convertView.findViewById(R.id.iv_delivery_list_img);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_delivery_list_name);
                viewHolder.shopNameView = (TextView) convertView.findViewById(R.id.tv_delivery_list_shop_name);
                viewHolder.phoneView = (TextView) convertView.findViewById(R.id.tv_delivery_list_phone);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The spacer shows only above the first row; GONE is set explicitly because a recycled
            // view may still show it.
            if (position == 0) {
                viewHolder.heightLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.heightLayout.setVisibility(View.GONE);
            }
            viewHolder.nameView.setText(information.name);
            viewHolder.shopNameView.setText(information.shop_name);
            viewHolder.phoneView.setText(information.phone);
            // A non-empty picture path is appended to imageBaseUrl and loaded; otherwise the
            // default photo is set, which also replaces a photo left over from a recycled row.
            if (!TextUtils.isEmpty(information.head_picture)) {
                imageLoader.display(viewHolder.photoView, imageBaseUrl + information.head_picture);
            } else {
                viewHolder.photoView.setImageResource(R.mipmap.delivery_list_photo);
            }
            return convertView;
        }

        public class ViewHolder{
            private LinearLayout heightLayout;
            private ImageView photoView;
            private TextView nameView;
            private TextView shopNameView;
            private TextView phoneView;
        }
    }
}
