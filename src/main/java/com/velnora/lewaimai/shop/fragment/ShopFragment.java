/*
 * Shows a paged, pull-to-refresh list of the account's shops, with entries to add, classify and
 * search shops and a per-row dialog to phone a shop. initData reads credentials and flags from
 * shared preferences and creates the list and its adapter. onCreateView then inflates and binds
 * the layout once, and initView wires the controls and fires the first refresh. refreshShops and
 * loadMoreShops set requestMode and pageNo and call requestShopList, whose response reaches
 * requestCallBack, which replaces or appends rows and ends the pull indicator. Dialing needs
 * CALL_PHONE, which is requested on demand while a tips dialog is shown until the result arrives.
 */
package com.velnora.lewaimai.shop.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.function.shop.AddShopActivity;
import com.velnora.lewaimai.shop.shop.classify.ShopClassifActivity;
import com.velnora.lewaimai.shop.function.shop.ShopListActivity;
import com.velnora.lewaimai.shop.function.shop.ShopManagerActivity2;
import com.velnora.lewaimai.shop.function.shop.ShopSearchActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopFragment extends BaseFragment {

    /**
     * Mark sent with each shop-list request and matched in requestSuccess to route its response.
     */
    private static final int REQUEST_SHOP_LIST = 2;

    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * The callback reads whatever mode was set last. A load-more is not sent while a refresh is
     * pending, so the mode cannot change under a refresh that is still in flight.
     */
    private int requestMode = MODE_REFRESH;
    /**
     * Set by refreshShops and cleared in onRequestComplete. While it is true, loadMoreShops does
     * nothing.
     */
    private boolean refreshPending = false;
    /**
     * Request code for the CALL_PHONE prompt, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PERMISSION = 188;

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
    private SharedPreferences prefs;
    private String username;
    private String password;

    private Dialog callPhoneDialog;
    private ArrayList<ShopListInfoBean.ShopInfo> shopList;
    private ShopListAdapter shopListAdapter;
    /**
     * Next page to request, counted from 1. refreshShops resets it, and each response that has
     * rows advances it.
     */
    private int pageNo = 1;
    private String isShop;
    private String shopListPermission;

    /**
     * Shared by every shop-list request. It reads requestMode and pageNo as they stand when the
     * response arrives, not as they were when the request was sent.
     */
    private BaseCallBack requestCallBack = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            // request end
            refreshPending = false;
            switch (requestMode) {
                case MODE_REFRESH:
                    // Both modes end the same pull indicator. The null check covers a response
                    // that arrives after onDestroyView has unbound mXlistView.
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_SHOP_LIST:
                    // On refresh the old rows are dropped before the new page is appended, so page
                    // 1 replaces the list; on load-more, rows accumulate.
                    if (requestMode == MODE_REFRESH) {
                        shopList.clear();
                    }
                    ShopListInfoBean shopListInfoBean = new Gson().fromJson(jsonObj.toString(), ShopListInfoBean.class);
                    // Example: a refresh requests page 1 and ten rows come back, so pageNo becomes
                    // 2 and the next pull-up asks for page 2. An empty page leaves pageNo
                    // unchanged, so the next pull-up asks for the same page again.
                    if (shopListInfoBean.data.rows.size() > 0) {
                        pageNo++;
                    }
                    shopList.addAll(shopListInfoBean.data.rows);
                    shopListAdapter.notifyDataSetChanged();

                    // Checked after merging, so the toast shows only when the whole list is empty,
                    // not when a later page comes back empty.
                    if (shopList.size() == 0) {
                        UIUtils.showToastSafe("该账号暂无可管理店铺");
                    }

                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Hands the failed response, with the host context, to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            //密码不正确
            Intent intent = new Intent(hostContext, LoginActivity.class);
            hostContext.startActivity(intent);
        }
    };
    /**
     * True once initView has run. onHiddenChanged and onResume refresh only then, when the views
     * and adapter are in place.
     */
    private boolean hasLoaded = false;
    Unbinder unbinder;

    /**
     * Asks the user to confirm a call. The number is shown in the dialog and dialed with
     * ACTION_CALL on confirm.
     */
    private void showCallDialog(final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(hostContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        // The content is set after show(), so the custom layout replaces the content the
        // AlertDialog installs when it is shown.
        window.setContentView(R.layout.dialog_call_phone);
        Button cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tvUserPhone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        tvUserPhone.setText(phone);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE, the call dialog stays open, the tips dialog covers it and
                // the system prompt opens. Once permission is granted, the user must tap confirm
                // again to dial.
                if (ContextCompat.checkSelfPermission(hostContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTips();
                    ShopFragment.this.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
                } else {
                    dialog.cancel();
                    // ACTION_CALL dials at once without a dialer step, which is why the permission
                    // check must pass first.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Explains why the phone permission is asked. Back and outside taps cannot close it, so it
     * stays until onRequestPermissionsResult dismisses it through dismissCallDialog.
     */
    private void showCallPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView tvDes = (TextView) view.findViewById(R.id.tv_des);
        tvDes.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        callPhoneDialog = DialogUtils.topDialog(hostContext, view);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        callPhoneDialog.show();
    }

    /**
     * callPhoneDialog holds the tips dialog, not the confirm dialog from showCallDialog. The
     * checks make this a no-op when no tips dialog was shown or it is already closed.
     */
    private void dismissCallDialog() {
        if (callPhoneDialog != null && callPhoneDialog.isShowing()) {
            callPhoneDialog.dismiss();
        }
    }

    /**
     * Runs once per inflated root, after binding. It needs prefs, isShop and shopListAdapter from
     * initData.
     */
    private void initView() {
        // Inside HomeActivity the back entry is hidden. In any other host the back entry shows,
        // the classify entry moves right by 50dp, and back finishes the host, which must then be a
        // ShopListActivity for the cast to succeed.
        if (hostContext instanceof HomeActivity) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_shop_classify.getLayoutParams();
            layoutParams.leftMargin = UIUtils.dip2px(50);
            ll_shop_classify.setLayoutParams(layoutParams);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ShopListActivity) hostContext).finish();
                }
            });
        }

        // A stored "false" hides the add entry; any other stored value shows it.
        if (isShop.equals("false")) {
            ll_add_shop.setVisibility(View.GONE);
        } else {
            ll_add_shop.setVisibility(View.VISIBLE);
        }
        ll_add_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostContext, AddShopActivity.class);
                intent.putExtra("isAddShop", true);
                startActivity(intent);
            }
        });
        ll_shop_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostContext, ShopClassifActivity.class);
                startActivity(intent);
            }
        });

        // roles 1 and 9 get no shop management entries, role 8 no shop classification
        roleType = prefs.getString("role_type", "");
        // These checks run after the is_shop check, so roles 1 and 9 hide the add entry whatever
        // is_shop holds.
        if ("1".equals(roleType) || "9".equals(roleType)) {
            ll_add_shop.setVisibility(View.GONE);
            ll_shop_classify.setVisibility(View.GONE);
            ll_search_shop.setVisibility(View.GONE);
        } else if ("8".equals(roleType)) {
            ll_shop_classify.setVisibility(View.GONE);
        }

        mXlistView.setAdapter(shopListAdapter);
        // BOTH enables pull-down and pull-up. getLoadingLayoutProxy(false, true) addresses the
        // bottom layout (load more) and (true, false) the top one (refresh).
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
                loadMoreShops();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshShops();
            }
        });

        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of shopList: position 1 is index 0. Position 0 and
                // positions past the last shop are ignored.
                if (position > 0 && position <= shopList.size()) {
                    Intent intent = new Intent(hostContext, ShopManagerActivity2.class);
                    // The cast requires ShopInfo to be Serializable for it to travel as the "data"
                    // extra.
                    intent.putExtra("data", (Serializable) shopList.get(position - 1));
                    startActivity(intent);
                }
            }
        });

        ll_search_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(hostContext, ShopSearchActivity.class);
                hostContext.startActivity(intent);
            }
        });

        // Set before the first refresh so later visibility changes may also refresh. The initial
        // load starts here.
        hasLoaded = true;
        refreshShops();
    }

    private void requestShopList(String page, String url) {


        // A stored "false" in is_shop blocks the request and shows a toast. Otherwise
        // NormalPageRequest builds the parameters from the credentials, url and page, and the
        // request carries REQUEST_SHOP_LIST so the callback can route it.
        if (shopListPermission.equals("false")) {
            UIUtils.showToastSafe("您没有查看店铺列表的权限");
        } else {
            HashMap<String, String> param = NormalPageRequest.NormalPageRequest(username, password, url, page);

            OkhttpUtils.getInstance().excuteOnUiThread(10, param, url, requestCallBack,
                    REQUEST_SHOP_LIST, hostContext);
        }

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Both fields read the same "is_shop" key: shopListPermission gates requests in
        // requestShopList, and isShop sets the add entry's visibility in initView.
        shopListPermission = prefs.getString("is_shop", "");
        isShop = prefs.getString("is_shop", "");

        // The adapter keeps this same list, so the callback's clear and addAll show up after
        // notifyDataSetChanged without handing the adapter a new list.
        shopList = new ArrayList<>();
        shopListAdapter = new ShopListAdapter(shopList);
    }

    @Override
    public View getContentView() {
        // Null before the first onCreateView and after onDestroyView.
        return rootView;
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the root, binds it and runs initView. Later calls reuse the
        // cached root, detaching it from its old parent first because a view that has a parent
        // cannot be added to another.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_store_list, null);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root is dropped together with its bindings, so the next onCreateView
        // inflates and binds a fresh view.
        unbinder.unbind();
        rootView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refreshes each time the fragment is shown again, but never before initView has run.
        if (!hidden && hasLoaded) {
            refreshShops();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tips dialog closes for every request code before the result is checked.
        dismissCallDialog();
        // An empty grantResults means the request was interrupted; it is treated like a denial and
        // gets the same toast.
        if (requestCode == REQUEST_CALL_PERMISSION && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            UIUtils.showToastSafe("请允许使用电话权限");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A one-shot flag in shared preferences. It is cleared before the check below, so each
        // time it is set it yields at most one refresh, and none if the fragment is not visible at
        // that moment.
        boolean shouldRefreshShopList = prefs.getBoolean("shouldRefreshShopList", false);
        if (shouldRefreshShopList) {
            prefs.edit().putBoolean("shouldRefreshShopList", false).apply();
            if (hasLoaded && isVisible()) {
                refreshShops();
            }
        }
    }


    /**
     * Adapter over the fragment's shopList. Rows reuse their views through ViewHolder tags and
     * show status, name, phone, address, image and a call button.
     */
    public class ShopListAdapter extends MyBaseAdapter {
        private ArrayList<ShopListInfoBean.ShopInfo> shops;
        private String imageBaseUrl;

        public ShopListAdapter(ArrayList<ShopListInfoBean.ShopInfo> list) {
            super(list);
            this.shops = list;
            // Prefix for shop_img values that do not start with "http".
            imageBaseUrl = "http://img.example";
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            ViewHolder viewHolder = null;
            // Read before the row view is created or reused, so the listeners below capture this
            // row's shop.
            final ShopListInfoBean.ShopInfo shopInfo = shops.get(i);

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_shop_list);
                viewHolder.layoutExtra = (LinearLayout) convertView
                        .findViewById(R.id.ll_add_height_test1);
                viewHolder.tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.tvPhoneNumber = (TextView) convertView.findViewById(R.id.tv_phone_number);
                viewHolder.tvShopAddress = (TextView) convertView.findViewById(R.id.tv_shop_address);
                viewHolder.ivShopImage = (ImageView) convertView.findViewById(R.id.iv_shop_image);
                viewHolder.tvShopStatus = (TextView) convertView.findViewById(R.id.tv_shop_status);
                viewHolder.rlBg = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                viewHolder.ivCall = (ImageView) convertView.findViewById(R.id.call);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Hidden on every bind, including on reused rows.
            viewHolder.layoutExtra.setVisibility(View.GONE);

            // A closed shop wins over paused ordering: a closed shop_status shows gray "已关闭" even
            // when order_status is also closed, and only an open shop with order_status CLOSED
            // shows red "暂停下单". Both tests ignore case, and each branch sets both background and
            // status visibility, so reused rows keep no stale state.
            if (shopInfo.shop_status.equalsIgnoreCase("CLOSED")) {
                viewHolder.rlBg.setBackgroundResource(R.drawable.item_shape_gray_bg);
                viewHolder.tvShopStatus.setVisibility(View.VISIBLE);
                viewHolder.tvShopStatus.setText("已关闭");
                viewHolder.tvShopStatus.setTextColor(Color.GRAY);
            } else if (shopInfo.order_status.equalsIgnoreCase("CLOSED")) {
                viewHolder.rlBg.setBackgroundResource(R.drawable.item_shape_gray_bg);
                viewHolder.tvShopStatus.setVisibility(View.VISIBLE);
                viewHolder.tvShopStatus.setText("暂停下单");
                viewHolder.tvShopStatus.setTextColor(0xffdd0000);
            } else {
                viewHolder.rlBg.setBackgroundResource(R.drawable.item_shape_white_bg);
                viewHolder.tvShopStatus.setVisibility(View.GONE);
            }

            viewHolder.tvShopName.setText(shopInfo.shop_name);
            viewHolder.tvPhoneNumber.setText(shopInfo.shop_phone);
            viewHolder.tvShopAddress.setText("地址：" + shopInfo.shop_address);
            if (!TextUtils.isEmpty(shopInfo.shop_img)) {
                String shop_img = shopInfo.shop_img;
                // A value starting with "http" or "https" is used as it is; any other value gets
                // imageBaseUrl in front.
                if (!shop_img.startsWith("http")) {
                    shop_img = imageBaseUrl + shop_img;
                }
                // Picasso shows pic_shop_image if the load fails. A null or empty shop_img sets
                // that image directly instead.
                Picasso.with(hostContext).load(UrlUtils.toBrowserCode(shop_img)).error(R.mipmap.pic_shop_image).into(viewHolder.ivShopImage);
            } else {
                viewHolder.ivShopImage.setImageResource(R.mipmap.pic_shop_image);
            }

            // The listener is replaced on every bind, so a reused row dials the shop it now shows.
            viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCallDialog(shopInfo.shop_phone);
                }
            });

            return convertView;
        }

        /**
         * Holds a row's views and is stored as the row's tag, so reused rows skip the findViewById
         * lookups.
         */
        public class ViewHolder {
            public LinearLayout layoutExtra;
            public TextView tvShopName;
            public TextView tvPhoneNumber;
            public TextView tvShopAddress;
            public ImageView ivShopImage;
            public TextView tvShopStatus;
            public RelativeLayout rlBg;
            public ImageView ivCall;
        }
    }

    /**
     * Read from "role_type" in initView and used only there.
     */
    String roleType;

    /**
     * Requests the page at pageNo without resetting it. It is skipped while a refresh is pending,
     * so a pull-up during a refresh leaves pageNo and the list untouched.
     */
    public void loadMoreShops() {
        if (refreshPending) {
            return;
        }
        requestMode = MODE_LOAD_MORE;
        requestShopList(pageNo + "", HttpUrl.getshoplistUrl);
    }

    /**
     * Starts over at page 1 and marks the refresh pending so load-more waits until
     * onRequestComplete. The callback then clears the list before adding the new page.
     */
    public void refreshShops() {
        requestMode = MODE_REFRESH;
        refreshPending = true;
        pageNo = 1;
        requestShopList(pageNo + "", HttpUrl.getshoplistUrl);
    }
}
