/*
 * Shows a paged, pull-to-refresh list of shops fetched from the server, and lets the user open,
 * add, search or classify shops and phone a shop's order number. initData reads the account fields
 * from shared preferences and builds the list and its adapter. initView then wires the views and
 * starts the first refresh. onRefresh and onLoadMore set loadMode and the page, requestShopList
 * sends the request, and callBack merges the returned rows and stops the pull indicator. Placing a
 * call needs the CALL_PHONE permission; the call dialog requests it and shows a tips banner, which
 * onRequestPermissionsResult dismisses.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupShopNameResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TongchengShopActivity extends BaseActivity {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the CALL_PHONE request.
     */
    private static final int REQUEST_CALL_PERMISSION = 188;
    /**
     * 解绑ButterKnife
     */
    Unbinder unbinder;

    @BindView(R.id.ll_shop_classify)
    LinearLayout ll_shop_classify;
    @BindView(R.id.ll_add_shop)
    LinearLayout ll_add_shop;
    @BindView(R.id.ll_search_shop)
    LinearLayout ll_search_shop;
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    /**
     * The adapter holds this same list, and callBack changes it in place, so new rows appear after
     * notifyDataSetChanged.
     */
    private ArrayList<ShopNameIDBean> shopList;
    private ShopListAdapter adapter;

    /**
     * Read once in initData. username and password go into every list request, and isShop equal to
     * "false" blocks the request.
     */
    private String username, password, isShopBackup, isShop;
    private SharedPreferences preferences;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when a page returns
     * rows.
     */
    private int pageIndex = 1;
    /**
     * Static, so all instances of this activity share it. It is set before each request, and
     * callBack reads it to decide whether to clear the list.
     */
    private static int loadMode = 3;   //下拉.上拉模式
    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * Tag passed with the list request; requestSuccess checks it before parsing.
     */
    private static final int MARK_SHOP_LIST = 2;
    String roleType;
    /**
     * Kept so that dismissTipsDialog can close the permission banner once the system answers.
     */
    private Dialog tipsDialog;
    /**
     * Shop type sent with list requests and passed to search: "2" or "0". initView picks it by
     * role, and the two tabs switch it.
     */
    private String shopType = "0";


    /**
     * Closes the permission banner only if one was created and is still showing; before the first
     * permission request it does nothing.
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            // Both modes just stop the list's pull indicator. The null check covers the bound view
            // field being cleared.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }

                    break;
                default:
                    break;
            }
        }


        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }


        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // 请求失败
            ActivityUtils.processingAccountFreeze(TongchengShopActivity.this, jsonObj);
        }


        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen.
            Intent intent = new Intent(TongchengShopActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // 请求成功
            if (mark == MARK_SHOP_LIST) {
                // A refresh replaces the list, while load more appends to it.
                if (loadMode == MODE_REFRESH) {
                    shopList.clear();
                }

                GroupShopNameResponse response = new Gson().fromJson(jsonObj.toString(), GroupShopNameResponse.class);
                // Example: a refresh asks for page 1; if 20 rows come back, pageIndex becomes 2
                // and the next pull-up asks for page 2. If that returns 0 rows, pageIndex stays 2,
                // so another pull-up asks for page 2 again.
                if (response.data.rows.size() > 0) {
                    pageIndex++;
                }
                shopList.addAll(response.data.rows);
                adapter.notifyDataSetChanged();

                // Checked after merging, so the toast shows only when the whole list is empty,
                // such as a refresh that returned no rows.
                if (shopList.size() == 0) {
                    UIUtils.showToastSafe("该账号暂无可管理店铺");
                }

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

    };


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // The empty-string defaults keep roleType and isShop non-null, so the later equals calls
        // on them cannot hit a missing key as null.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");
        isShop = preferences.getString("is_shop", "");
        isShopBackup = preferences.getString("is_shop", "");
        // initView uses the adapter and roleType, so this method must run before it.
        shopList = new ArrayList<ShopNameIDBean>();
        adapter = new ShopListAdapter(shopList);
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_tongcheng_shop);
        // Binding must follow setContentView so that the annotated ids are found in this layout.
        ButterKnife.bind(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //同城添加店铺
        ll_add_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TongchengShopActivity.this, AddTongchengShopActivity.class);
                // The same screen handles adding and editing. true means add, and no shop id is
                // sent.
                intent.putExtra("isAddShop", true);
                startActivity(intent);
            }
        });

        // Roles "0", "3" and "4" get the type tabs and start on type "2". Any other role hides the
        // tabs and uses type "0".
        if (roleType.equals("0") || roleType.equals("3") || roleType.equals("4")) {
            ll_type.setVisibility(View.VISIBLE);
            shopType = "2";
        } else {
            ll_type.setVisibility(View.GONE);
            shopType = "0";
        }

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the chosen tab, resets the other one, and reloads from page 1 with
                // the new type.
                tv_1.setTextColor(0xff4caf50);
                tv_2.setTextColor(0xff333333);
                shopType = "2";
                onRefresh();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_2.setTextColor(0xff4caf50);
                tv_1.setTextColor(0xff333333);
                shopType = "0";
                onRefresh();
            }
        });



        // 店铺分类
        ll_shop_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TongchengShopActivity.this, TongchengShopClassifyActivity.class);
                startActivity(intent);
            }
        });

        // Mode BOTH enables both directions. The proxy call with (false, true) sets the pull-up
        // footer labels, and the one with (true, false) sets the pull-down header labels.
        mXlistView.setAdapter(adapter);
        // 设置下拉刷新、上拉加载更多可用
        mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        mXlistView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        mXlistView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        mXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                onRefresh();
            }
        });

        // 按条目点击
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted by one: position 1 maps to shopList index 0. Position 0
                // and positions past the end of the list are ignored.
                if (position > 0 && position <= shopList.size()) {
                    Intent intent = new Intent(TongchengShopActivity.this, AddTongchengShopActivity.class);
                    intent.putExtra("isAddShop", false);
                    intent.putExtra("shopId", shopList.get(position - 1).id);
                    startActivity(intent);
                }
            }
        });


        ll_search_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TongchengShopActivity.this, TongchengShopSearchActivity.class);
                // Passes the current type, so search covers the same kind of shop as the list.
                intent.putExtra("type", shopType);
                startActivity(intent);
            }
        });

        // First load of page 1 when the screen opens.
        onRefresh();
    }

    /**
     * 上拉加载更多
     */
    public void onLoadMore() {

        // Asks for the page after the last non-empty one without clearing the list.
        loadMode = MODE_LOAD_MORE;
        requestShopList(pageIndex + "", HttpUrl.get_tc_shop_list);
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        loadMode = MODE_REFRESH;
        // Only the page resets here; the list is cleared later, when the response arrives.
        pageIndex = 1;
        requestShopList(pageIndex + "", HttpUrl.get_tc_shop_list);
    }

    private void requestShopList(String page, String url) {
        // Only the literal "false" blocks the request; an empty or missing value still sends it.
        if (isShop.equals("false")) {
            UIUtils.showToastSafe("您没有查看店铺列表的权限");
        } else {
            HashMap<String, String> map = NormalPageRequest.NormalPageRequest(username, password, url, page, shopType);
            // The result comes back through callBack tagged MARK_SHOP_LIST.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_SHOP_LIST, this);
        }
    }

    /**
     * Builds one row per shop from the same list the activity fills.
     */
    public class ShopListAdapter extends MyBaseAdapter {
        private ArrayList<ShopNameIDBean> items;
        private String imageBaseUrl;

        public ShopListAdapter(ArrayList<ShopNameIDBean> shopList) {
            // Keeps its own reference to the activity's list, so rows that callBack adds show up
            // after notifyDataSetChanged.
            super(shopList);
            this.items = shopList;
            imageBaseUrl = "http://img.takeout.example";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final ShopNameIDBean shopBean = items.get(position);

            // Child views are looked up once per inflated row and cached in a ViewHolder in the
            // tag; recycled views reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_shop_list);
                holder.addHeightLayout = convertView.findViewById(R.id.ll_add_height_test1);
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.phoneView = convertView.findViewById(R.id.tv_phone_number);
                holder.addressView = convertView.findViewById(R.id.tv_shop_address);
                holder.shopImageView = convertView.findViewById(R.id.iv_shop_image);
                holder.statusView = convertView.findViewById(R.id.tv_shop_status);
                holder.backgroundLayout = convertView.findViewById(R.id.rl_bg);
                holder.callView = convertView.findViewById(R.id.call);
                holder.shopImageLayout = convertView.findViewById(R.id.fl_shop_image);

                holder.bottomLayout = convertView.findViewById(R.id.ll_3);
                holder.balanceView = convertView.findViewById(R.id.tv_balance);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Visibility and background are reset on every bind, because a recycled view may carry
            // state from an earlier row.
            holder.addHeightLayout.setVisibility(View.GONE);
            holder.shopImageLayout.setVisibility(View.VISIBLE);
            holder.backgroundLayout.setBackgroundResource(R.drawable.item_shape_white_bg);
            holder.statusView.setVisibility(View.GONE);

            holder.shopNameView.setText(shopBean.shopname);
            holder.phoneView.setText(shopBean.orderphone);

            holder.addressView.setText("地址：" + shopBean.shopaddress);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.balanceView.setText(shopBean.balance);
            // The listener is rebound on each bind, so a recycled row dials the shop it now shows,
            // not the one it showed before.
            holder.callView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallDialog(shopBean.orderphone);
                }
            });


            return convertView;
        }

        public class ViewHolder {
            public LinearLayout addHeightLayout;
            public LinearLayout bottomLayout;
            public FrameLayout shopImageLayout;
            public TextView shopNameView;
            public TextView phoneView;
            public ImageView shopImageView;
            public TextView addressView;
            public RelativeLayout backgroundLayout;
            public TextView statusView;
            public TextView balanceView;
            public ImageView callView;
        }
    }

    private void showCallDialog(final String phone) {
        // The dialog is shown before its window gets the custom layout, and the lookups below
        // depend on that layout being set.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancelBtn = (Button) window.findViewById(R.id.dialog_cancel);
        Button callBtn = (Button) window.findViewById(R.id.dialog_confirm);
        TextView call_user_phone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        call_user_phone.setText(phone);
        callBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //判断是否授权成功
                if (ContextCompat.checkSelfPermission(TongchengShopActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without permission, this shows the explanation banner and asks the system.
                    // The call dialog stays open so the user can tap call again after granting.
                    showCallPermissionTips();
                    ActivityCompat.requestPermissions(TongchengShopActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
                } else {
                    // With permission granted, the dialog closes and the number is called directly
                    // with ACTION_CALL.
                    dialog.cancel();
                    //授权成功后跳转拨打电话界面
                    Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(dialIntent);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    private void showCallPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView titleView = view.findViewById(R.id.tv_info);
        titleView.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView desView = view.findViewById(R.id.tv_des);
        desView.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(this, view);
        // The user cannot dismiss the banner; only dismissTipsDialog closes it.
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The banner closes for any request code, before the result is checked.
        dismissTipsDialog();

        if (requestCode == REQUEST_CALL_PERMISSION) {
            // An empty result array, as in an interrupted request, counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }
}
