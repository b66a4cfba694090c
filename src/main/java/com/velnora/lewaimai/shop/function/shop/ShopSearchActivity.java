/*
 * Lets the user search shops by a typed keyword and pages the results into a pull-to-refresh list;
 * each row opens a shop screen or starts a phone call. Pressing search or Enter, pulling down, or
 * resuming with the refresh flag set all go through onRefresh, which resets the page to 1. Pulling
 * up goes through onLoadMore, which requests the current pageIndex. Both methods set currentMode
 * before the request, and the shared callback reads it to decide whether to clear or append. Calls
 * go through a confirm dialog and a CALL_PHONE check, with a top tips dialog shown while the
 * permission request is pending.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalKeyPageRequst;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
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

/**
 * Function: 搜索店铺
 */
public class ShopSearchActivity extends BaseActivity {
    // 请求码
    private static final int searchRequestMark = 2;
    /**
     * Both mode values only decide what requestSuccess does with the previous rows: a refresh
     * clears them, a load-more keeps them.
     */
    private static final int refreshMode = 3;
    private static final int loadMoreMode = 4;
    /**
     * Static, so every instance of this activity shares one mode. It is set just before each
     * request and read when the response arrives.
     */
    private static int currentMode = refreshMode;
    private String isShopList;
    private SharedPreferences prefs;
    private String userName;
    private String password;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    /**
     * Next page number to request. onRefresh sets it to 1, and requestSuccess raises it by one
     * after each page that returns rows.
     */
    private int pageIndex = 1;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.ll_search_shop)
    LinearLayout mLlSearchShop;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    private ArrayList<ShopListInfoBean.ShopInfo> shopList;
    private ShopListAdapter shopListAdapter;
    private static final int callPermissionRequestCode = 188;
    private Dialog tipsDialog;

    @Override
    public void initData() {
        // The credentials are read once here and sent with every search, so changes to the stored
        // values after this point do not reach later requests.
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isShopList = prefs.getString("is_shop_list", "");
        // The adapter holds this same list object. Clearing or appending to shopList and then
        // calling notifyDataSetChanged is how the rows on screen change.
        shopList = new ArrayList<ShopListInfoBean.ShopInfo>();
        shopListAdapter = new ShopListAdapter(shopList);
    }

    /**
     * Does nothing when the tips dialog was never created or is already hidden, so it can run on
     * every permission result.
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        mXlistView.setAdapter(shopListAdapter);
        // BOTH turns on pull-down (start) and pull-up (end). Below, the (false, true) proxy labels
        // the pull-up footer and the (true, false) proxy labels the pull-down header.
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
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopSearchActivity.this.finish();
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats position 0 as a non-data row, so list data sits at position
                // minus one. For example, position 1 maps to shopList index 0; positions past the
                // list size are ignored.
                if (position > 0 && position <= shopList.size()) {
                    Intent intent = new Intent(ShopSearchActivity.this, ShopManagerActivity2.class);
                    // The chosen ShopInfo is passed whole to the next screen under the "data" key.
                    intent.putExtra("data", (Serializable) shopList.get(position - 1));
                    startActivity(intent);
                }
            }

        });
        //获取焦点
        et_search_content.requestFocus();
        //修改软键盘显示为搜索
        et_search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This matches only ACTION_DOWN of Enter, so one key press starts one search.
                // Returning false lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //点击搜索按钮
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // A keyword of only spaces counts as empty after trim, so no request is sent
                    // and a prompt is shown.
                    if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                        onRefresh();
                    } else {
                        UIUtils.showToastSafe("请输入要搜索的店铺名称");
                    }
                }
                return false;
            }
        });
        // The search button follows the same path as Enter: hide the keyboard, then refresh only
        // when the trimmed keyword is non-empty.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //搜索框中是否为空
                if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                    onRefresh();
                } else {
                    UIUtils.showToastSafe("请输入要搜索的店铺名称");
                }

            }
        });
    }


    /**
     * 根据关键字分页搜索店铺列表
     */
    private void searchShops(String keyWord, String pageindex, String url) {
        // The map carries the stored credentials, the URL, the keyword and the page number as a
        // string.
        HashMap<String, String> map = NormalKeyPageRequst.NormalKeyPageRequst(userName, password, url, keyWord, pageindex);
        // The response comes back to requestCallback tagged with searchRequestMark, which
        // requestSuccess checks before touching the list.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, searchRequestMark, ShopSearchActivity.this);
    }

    /**
     * 回调方法
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Both modes end the pull indicator in the same way. The null check matters because
            // unbind sets mXlistView to null, and a response can arrive after that.
            switch (currentMode) {
                case refreshMode:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                case loadMoreMode:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Responses with any other mark are ignored.
            if (mark == searchRequestMark) {
                // Only a refresh drops the old rows. A load-more appends to them, so pages build
                // up in order.
                if (currentMode == refreshMode) {
                    shopList.clear();
                }
                ShopListInfoBean shopListInfoBean = new Gson().fromJson(jsonObj.toString(), ShopListInfoBean.class);
                // The page advances only when rows came back. Example: a refresh requests page 1;
                // if it returns rows, pageIndex becomes 2 and the next pull-up asks for page 2. An
                // empty page leaves the index unchanged, so the next pull-up asks for that page
                // again.
                if (shopListInfoBean.data.rows.size() > 0) {
                    pageIndex++;
                }
                shopList.addAll(shopListInfoBean.data.rows);
                // The check runs on the accumulated list, so the prompt appears when a refresh
                // returns nothing, not when a later page is empty.
                if (shopList.size() == 0) {
                    UIUtils.showToastSafe("没有您搜索的店铺！");
                }
                shopListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure responses are passed with this activity to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(ShopSearchActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this one, so this activity stays underneath
            // it.
            Intent intent = new Intent(ShopSearchActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    //搜索店铺时的加载处理
    public void onLoadMore() {
        // The keyword is re-read from the box on each pull, so editing the text and pulling up
        // sends the new keyword with the old page number.
        if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
            currentMode = loadMoreMode;
            searchShops(et_search_content.getText().toString().trim(), pageIndex + "", HttpUrl.searchShopUrl);
        } else {
            // With no keyword no request is made, so the indicator is stopped here; otherwise it
            // would keep spinning.
            mXlistView.onRefreshComplete();
        }

    }

    public void onRefresh() {
        if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
            currentMode = refreshMode;
            // Resetting to 1 before the request makes every new keyword start at the first page.
            pageIndex = 1;
            searchShops(et_search_content.getText().toString().trim(), pageIndex + "", HttpUrl.searchShopUrl);
        } else {
            // Stops the pull-down indicator when there is nothing to search.
            mXlistView.onRefreshComplete();
        }

    }


    /**
     * Binds each ShopInfo to an item_shop_list row. It reads from the same list the activity
     * fills.
     */
    public class ShopListAdapter extends MyBaseAdapter {

        public ShopListAdapter(ArrayList<ShopListInfoBean.ShopInfo> data) {
            super(data);
            this.shopInfos = data;
            // Prefix that shop_img is appended to before the image is loaded.
            imageBaseUrl = "http://img.cdn.example/";
        }

        private ArrayList<ShopListInfoBean.ShopInfo> shopInfos;
        private String imageBaseUrl;

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            final ShopListInfoBean.ShopInfo shopInfo = shopInfos.get(i);
            // Views are looked up only when a row is first inflated. Recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_shop_list);
                holder.addHeightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test1);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.phoneNumberView = (TextView) convertView.findViewById(R.id.tv_phone_number);
                holder.shopAddressView = (TextView) convertView.findViewById(R.id.tv_shop_address);
                holder.shopImageView = (ImageView) convertView.findViewById(R.id.iv_shop_image);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_shop_status);
                holder.backgroundLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bg);
                holder.callButton = (ImageView) convertView.findViewById(R.id.call);
                // 设置tag
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The spacer layout shows only on the first row, adding height above the list.
            if (i == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }

            // The shop's own status wins over order status. A shop with both CLOSED shows "已关闭" in
            // gray, not the red "暂停下单". The match ignores case.
            if (shopInfo.shop_status.equalsIgnoreCase("CLOSED")) {
                holder.backgroundLayout.setBackgroundResource(R.drawable.item_shape_gray_bg);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText("已关闭");
                holder.statusView.setTextColor(Color.GRAY);
            } else if (shopInfo.order_status.equalsIgnoreCase("CLOSED")) {
                holder.backgroundLayout.setBackgroundResource(R.drawable.item_shape_gray_bg);
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText("暂停下单");
                holder.statusView.setTextColor(0xFFDD0000);
            } else {
                // Each branch sets both the background and the status label, because a recycled
                // row may still carry another shop's state.
                holder.backgroundLayout.setBackgroundResource(R.drawable.item_shape_white_bg);
                holder.statusView.setVisibility(View.GONE);
            }
            holder.shopNameView.setText(shopInfo.shop_name);
            holder.phoneNumberView.setText(shopInfo.shop_phone);
            holder.shopAddressView.setText("地址：" + shopInfo.shop_address);
            // An empty image path shows the placeholder directly; otherwise Picasso loads the URL
            // and falls back to the same placeholder on error.
            if (!TextUtils.isEmpty(shopInfo.shop_img)) {
                Picasso.with(ShopSearchActivity.this).load(UrlUtils.toBrowserCode(imageBaseUrl + shopInfo.shop_img)).error(R.mipmap.pic_shop_image).into(holder.shopImageView);
            } else {
                holder.shopImageView.setImageResource(R.mipmap.pic_shop_image);
            }
            // The listener is set again on every bind, so a recycled row dials the number of the
            // shop it now shows.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShopSearchActivity.this.showCallPhoneDialog(shopInfo.shop_phone);
                }
            });
            return convertView;
        }


        public class ViewHolder {
            //添加一个布局，目的是为了添加height
            public LinearLayout addHeightLayout;
            //店铺名称
            public TextView shopNameView;
            //店铺电话
            public TextView phoneNumberView;
            //店铺图片
            public ImageView shopImageView;
            //店铺地址
            public TextView shopAddressView;
            //店铺状态
            public TextView statusView;
            /**
             * Switched between the gray and white shapes according to the shop and order status.
             */
            public RelativeLayout backgroundLayout;
            //拨打电话
            public ImageView callButton;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The tips dialog was shown just before the request, so it is hidden whatever the answer.
        dismissTipsDialog();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == callPermissionRequestCode) {
            // On a grant nothing else happens: the call dialog was left open, and the user taps
            // confirm again to place the call.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                UIUtils.showToastSafe("请允许使用电话权限");
            }

        }

    }
    private void showCallPhoneDialog(final String phone) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() runs before the layout is set, so the window content set next replaces the
        // dialog's default layout.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancleBtn = (Button) window.findViewById(R.id.dialog_cancel);
        Button confirmBtn = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tvPhone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        tvPhone.setText(phone);

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int permissionCheck = ContextCompat.checkSelfPermission(ShopSearchActivity.this,
                        Manifest.permission.CALL_PHONE);
                // Without CALL_PHONE, an ACTION_CALL intent cannot place the call. So the
                // explanation is shown, the permission is requested, and the dialog stays open.
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    showPermissionTips();
                    ActivityCompat.requestPermissions(ShopSearchActivity.this, new String[]{Manifest.permission.CALL_PHONE}, callPermissionRequestCode);
                } else {
                    alertDialog.cancel();
                    // The number goes into a tel: URI as given.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });


    }

    private void showPermissionTips() {
        View tipsView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvInfo = (TextView) tipsView.findViewById(R.id.tv_info);
        TextView tvDes = (TextView) tipsView.findViewById(R.id.tv_des);
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        tvDes.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(this, tipsView);
        // It cannot be dismissed by the user. It stays until onRequestPermissionsResult dismisses
        // it.
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so one set flag causes one refresh. With an empty
        // search box the refresh only stops the indicator.
        if (prefs.getBoolean("shouldRefreshShopList", false)) {
            prefs.edit().putBoolean("shouldRefreshShopList", false).apply();
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
