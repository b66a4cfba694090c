/*
 * Lets a user search shops by name and browse the results, page by page from the server, in a
 * pull-to-refresh list. A pull-down, the Enter key, the search button or a preference flag on
 * resume starts a refresh, which resets the page to 1; a pull-up asks for the next page. Both
 * paths go through requestShopList, which tags each request with a mark chosen from the static
 * requestMode. The shared callback uses that mark to replace or append to shopList, which
 * ShopListAdapter renders. Tapping a row opens the shop's management screen, and a row's call
 * button opens a confirm dialog that asks for phone permission before dialing.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.velnora.lewaimai.shop.bean.groupbuy.GroupShopNameResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.function.shop.ShopManagerActivity2;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TongchengShopSearchActivity extends BaseActivity {
    /**
     * Request marks for the callback: REQUEST_SHOP_SEARCH for page 1 of a new search,
     * REQUEST_SHOP_SEARCH_MORE for any later page.
     */
    private static final int REQUEST_SHOP_SEARCH = 2;
    private static final int REQUEST_SHOP_SEARCH_MORE = 5;
    /**
     * Values for requestMode. onRefresh and onLoadMore set it just before sending, so it always
     * names the most recently started request.
     */
    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * Static, so the value belongs to the class rather than to one activity instance, and it keeps
     * its value after the activity is gone.
     */
    private static int requestMode = MODE_REFRESH;
    /**
     * Request code that links requestPermissions in the call dialog to onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 188;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    private ShopListAdapter adapter;
    @BindView(R.id.ll_search_shop)
    LinearLayout mLlSearchShop;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Backing list for ShopListAdapter, changed only by the callback. A list-view item click at
     * position p maps to index p - 1 here.
     */
    private ArrayList<ShopNameIDBean> shopList;
    private String isShopListFlag;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Permission explanation shown while the phone permission prompt is up; it is kept so
     * onRequestPermissionsResult can close it.
     */
    private Dialog permissionDialog;
    /**
     * Next page to request. It starts at 1, onRefresh resets it to 1, and it grows by one after
     * each response that has rows.
     */
    private int pageIndex=1;
    // 请求服务器的回调函数
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requstJsonError(Object jsonobj, int mark, Exception error) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception error) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only the shop search marks are handled. Other marks are ignored.
            switch (mark) {
                case REQUEST_SHOP_SEARCH_MORE:
                    // A load-more response that arrives after a newer refresh started is dropped.
                    if (requestMode == MODE_REFRESH) {
                        break;
                    }
                // When requestMode is MODE_LOAD_MORE, the load-more case falls through to here.
                case REQUEST_SHOP_SEARCH:
                    // A refresh replaces the list, while load-more appends to it. The mark of the
                    // request that produced the response decides which of the two happens.
                    if (mark == REQUEST_SHOP_SEARCH) {
                        shopList.clear();
                    }

                    // Gson maps the whole response body, and data.rows holds this page's shops.
                    GroupShopNameResponse response2 = new Gson().fromJson(jsonObj.toString(), GroupShopNameResponse.class);
                    // An empty page leaves pageIndex unchanged, so the next pull-up asks for the
                    // same page again. For example, a refresh sends page 1 and gets 10 rows, so
                    // pageIndex becomes 2 and a pull-up sends page 2; if that returns no rows,
                    // pageIndex stays 2.
                    if (response2.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    shopList.addAll(response2.data.rows);

                    // This is checked after the merge, so the toast shows only when nothing at all
                    // is listed, not when a later page is merely empty.
                    if (shopList.size() == 0) {
                        UIUtils.showToastSafe("没有您搜索的店铺！");
                    }
                    // The adapter holds this same list instance, so notifying it is enough to
                    // redraw the rows.
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure body goes to ActivityUtils.processingAccountFreeze, and no other failure
            // handling happens here.
            ActivityUtils.processingAccountFreeze(TongchengShopSearchActivity.this, jsonObj);
        }

        @Override
        public void onRequestComplete() {
            switch (requestMode) {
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
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; this screen itself is not finished.
            Intent intent = new Intent(TongchengShopSearchActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Search type sent with each request. initData replaces the "0" default with the intent's
     * "type" extra, which is null when the extra is absent.
     */
    private String type="0";
    /**
     * Does nothing when the tips dialog was never created or is already closed.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog!=null&&permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
    }

    @Override
    public void initData() {
        // The stored username and password are sent with every search request.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isShopListFlag = prefs.getString("is_shop_list", "");
        type=getIntent().getStringExtra("type");
        // The adapter is built on this very list, so the callback's clear and addAll show up after
        // notifyDataSetChanged.
        shopList=new ArrayList<>();
        adapter=new ShopListAdapter(shopList);
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        mXlistView.setAdapter(adapter);
        // BOTH turns on pull-down (refresh) and pull-up (load more). The proxies below label the
        // end with (false, true) and the start with (true, false).
        mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        mXlistView.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");

        mXlistView.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");

        mXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

        });
        //取消
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a shop row, so position p shows shopList.get(p - 1). The
                // bounds check drops taps outside 1..size, for example position 0, or every tap
                // when the list is empty.
                if (position > 0 && position <= shopList.size()) {
                    Intent intent = new Intent(TongchengShopSearchActivity.this, ShopManagerActivity2.class);
                    // ShopNameIDBean travels as the "data" extra, so the putExtra overload
                    // requires it to be Serializable or Parcelable.
                    intent.putExtra("data", shopList.get(position - 1));
                    startActivity(intent);
                }
            }
        });

        et_search_content.requestFocus();
        // The keyboard shows a search action, and the key listener below reacts to Enter.
        et_search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Fires for both key down and key up; only key down starts the refresh.
                // Returning false lets the EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //执行搜索
                    if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                        onRefresh();
                    } else {
                        UIUtils.showToastSafe("请输入要搜索的店铺名称");
                    }
                }
                return false;
            }
        });
        // Follows the same path as the Enter key: hide the keyboard, then refresh only when the
        // text is not blank.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //执行搜索
                if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                    onRefresh();
                } else {
                    UIUtils.showToastSafe("请输入要搜索的店铺名称");
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

    }
    /**
     * Requests pageIndex, which is at least 2 after a refresh that returned rows. Blank search
     * text sends nothing and only ends the pull animation, which would otherwise keep running.
     */
    public void onLoadMore() {
        if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
            requestMode = MODE_LOAD_MORE;
            requestShopList(et_search_content.getText().toString().trim(), pageIndex + "", HttpUrl.get_tc_shop_list);
        } else {
            mXlistView.onRefreshComplete();
        }
    }
    /**
     * 刷新
     */
    public void onRefresh() {
        if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
            requestMode = MODE_REFRESH;
            // The page is reset before sending, and the REQUEST_SHOP_SEARCH mark that MODE_REFRESH
            // yields makes the callback clear the list.
            pageIndex=1;
            requestShopList(et_search_content.getText().toString().trim(), pageIndex + "", HttpUrl.get_tc_shop_list);
        } else {
            mXlistView.onRefreshComplete();
        }
    }

    /**
     * The page is sent as a string. The 10 is passed straight to OkhttpUtils, and results come
     * back on the UI thread through callback under the REQUEST_SHOP_SEARCH mark for a refresh and
     * the REQUEST_SHOP_SEARCH_MORE mark for a load-more.
     */
    private void requestShopList(String key_word, String page, String url) {
        // NormalRequest builds the request parameters from the stored credentials, url, page,
        // keyword and type.
        HashMap<String, String> map = NormalRequest.NormalShopNamePageRequest(username, password, url, page, key_word,type);
        // Read at send time: MODE_REFRESH gives mark 2 and MODE_LOAD_MORE gives mark 5.
        int mark = requestMode == MODE_REFRESH ? REQUEST_SHOP_SEARCH : REQUEST_SHOP_SEARCH_MORE;
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, mark, TongchengShopSearchActivity.this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The tips dialog is closed whatever the result.
        dismissPermissionDialog();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            //电话权限
            case REQUEST_CALL_PHONE_PERMISSION:
                // Granting does nothing more; the user taps confirm in the call dialog again to
                // dial. An empty result array, as when the prompt is interrupted, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    UIUtils.showToastSafe("请允许使用电话权限");
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before refreshing, so one true value causes only one refresh.
        boolean shouldRefresh=prefs.getBoolean("shouldRefreshShopList",false);
        if (shouldRefresh){
            prefs.edit().putBoolean("shouldRefreshShopList",false).apply();
            onRefresh();
        }
    }
    /**
     * Call dialog for one phone number. Confirm dials only once CALL_PHONE is granted.
     */
    private void showCallPhoneDialog(final String phone){
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        Window window = dialog.getWindow();
        // The dialog's window now holds dialog_call_phone, so its buttons and text are looked up
        // through window.findViewById.
        window.setContentView(R.layout.dialog_call_phone);

        Button dialog_cancel = (Button) window.findViewById(R.id.dialog_cancel);
        Button dialog_confirm = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tv_call_user_phone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        tv_call_user_phone.setText(phone);

        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission, the dialog stays open while the tips dialog and the
                // system prompt appear, and the user confirms again after granting.
                if (ContextCompat.checkSelfPermission(TongchengShopSearchActivity.this,
                        android.Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTips();
                    ActivityCompat.requestPermissions(TongchengShopSearchActivity.this,
                            new String[]{android.Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE_PERMISSION);
                } else {
                    dialog.cancel();
                    // ACTION_CALL dials straight away, which is why CALL_PHONE is checked first.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }

            }
        });

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 拨打电话的权限说明弹框
     */
    private void showCallPermissionTips() {
        View tipsView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_tips_info = (TextView) tipsView.findViewById(R.id.tv_info);
        TextView tv_des = (TextView) tipsView.findViewById(R.id.tv_des);
        tv_tips_info.setText("请允许"+getString(R.string.app_name)+"使用“电话”权限");
        tv_des.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        // Stored in permissionDialog so onRequestPermissionsResult can close it. Back and outside
        // touches cannot close it.
        permissionDialog = DialogUtils.topDialog(TongchengShopSearchActivity.this, tipsView);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }
    /**
     * Receives the activity's shopList and also passes it to MyBaseAdapter; getView reads rows
     * through its own reference to that list.
     */
    public class ShopListAdapter extends MyBaseAdapter {
        private ArrayList<ShopNameIDBean> shopList;
        private String imageBaseUrl;

        public ShopListAdapter(ArrayList<ShopNameIDBean> list) {
            super(list);
            shopList = list;
            imageBaseUrl = "http://img.example/";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final ShopNameIDBean shop = shopList.get(position);
            // Each row is inflated once, and its child views are cached in a ViewHolder stored as
            // the tag. Recycled rows reuse that holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_shop_list);

                holder.layoutAddHeightTest = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test1);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.phoneNumber = (TextView) convertView.findViewById(R.id.tv_phone_number);
                holder.shopAddress = (TextView) convertView.findViewById(R.id.tv_shop_address);
                holder.shopImage = (ImageView) convertView.findViewById(R.id.iv_shop_image);
                holder.shopStatus = (TextView) convertView.findViewById(R.id.tv_shop_status);
                holder.backgroundLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                holder.callButton = (ImageView) convertView.findViewById(R.id.call);
                holder.shopImageFrame = (FrameLayout) convertView.findViewById(R.id.fl_shop_image);
                holder.llThree =(LinearLayout) convertView.findViewById(R.id.ll_3);
                holder.balance = (TextView) convertView.findViewById(R.id.tv_balance);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

                // These are set on every bind, not only on inflate, so a recycled row always
                // returns to the same look.
                holder.layoutAddHeightTest.setVisibility(View.GONE);
                holder.shopImageFrame.setVisibility(View.VISIBLE);
                holder.backgroundLayout.setBackgroundResource(R.drawable.item_shape_white_bg);
                holder.shopStatus.setVisibility(View.GONE);


            holder.shopName.setText(shop.shopname);
            holder.phoneNumber.setText(shop.orderphone);
            holder.shopAddress.setText("地址："+shop.shopaddress);

                    // The balance block is always shown and is filled from shop.balance.
                    holder.llThree.setVisibility(View.VISIBLE);
                    holder.balance.setText(shop.balance);

            // The listener is replaced on each bind, so a recycled row's button uses the final
            // shop captured for the row now shown.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCallPhoneDialog(shop.orderphone);
                }
            });




            return convertView;
        }

        /**
         * Per-row cache of child views, filled once for each inflated row.
         */
        public class ViewHolder {

            public TextView phoneNumber;
            public TextView shopAddress;
            public ImageView shopImage;
            public TextView shopName;
            public TextView shopStatus;
            public RelativeLayout backgroundLayout;
            public ImageView callButton;
            public FrameLayout shopImageFrame;
            public LinearLayout layoutAddHeightTest;
            public TextView balance;

            public LinearLayout llThree;

        }
    }
}
