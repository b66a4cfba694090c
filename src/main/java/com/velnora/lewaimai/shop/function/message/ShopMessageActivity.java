/*
 * Shows a paged, pull-to-refresh list of shop messages, lets the user filter it by shop through a
 * title popup, and offers a "mark all read" action. Every network call goes through OkhttpUtils
 * with one shared callback. The integer mark passed with each call picks the branch in
 * requestSuccess that parses the JSON into the response beans with Gson. Refresh and load-more
 * both go through loadMessages, and the static requestMode records which of them is running, so a
 * list response knows whether to replace or append rows. Credentials, role type and the message
 * permission flag are read from shared preferences in initData before any request is sent.
 */
package com.velnora.lewaimai.shop.function.message;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.GetMsgListResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.NormalShopIdPageRequst;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements the popup item listener so that a shop picked in the title popup arrives in
 * onItemSelected and reloads the list for that shop.
 */
public class ShopMessageActivity extends BaseActivity implements TitlePopupWindow.PopupItemListener{


    private LinearLayout backView; // 返回键
    private PullToRefreshListView listView; // 列表
    private TextView menuText; // 菜单
    private LoadingDialog loadingDialog; // 加载提示框



    private SharedPreferences preferences;
    private String username;
    private String password;


    private TitlePopupWindow shopPopup;  // 点击查看店铺列表
    private popupAdapter popupListAdapter;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNames;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;


    /**
     * Kept as the string the server returns and changed only by a successful count response; the
     * confirm button of the read-all dialog compares it with "0".
     */
    private String unreadCount = "0";
    private ArrayList<GetMsgListResponse.MsgList> messages;
    private ShopMessageListAdapter messageAdapter;


    /**
     * The value "false" hides the read-all menu and stops message, count and read-all requests;
     * the shop list request is sent regardless.
     */
    private String messageListPermission;
    private String roleType;
    /**
     * "0" is the id given to the synthetic "all shops" entry, and it is the value set when the
     * screen first loads.
     */
    private String selectedShopId; // 当前选中的店铺ID
    /**
     * Makes the loading dialog appear only for the first message request of this activity; later
     * refreshes rely on the pull animation.
     */
    private boolean firstLoad = true;



    /**
     * Each request passes one of these marks, which comes back as the mark argument of
     * requestSuccess; the values must stay distinct for the switch there to route correctly.
     */
    private static final int countMark = 1;
    private static final int messageListMark = 2;
    private static final int refreshMark = 3;
    private static final int loadMoreMark = 4;
    private static final int shopListMark = 7;
    private static final int readAllMark = 8;
    /**
     * Static, so the mode belongs to the class rather than one screen; it is set before each
     * message request and read when responses arrive.
     */
    private static int requestMode = refreshMark;

    /**
     * Next page number to request; it starts at 1 and is advanced only by a list response that
     * carries rows.
     */
    private int pageIndex = 1;



    private Date date;

    /**
     * One callback serves every request type; the Gson instance is created once with it and reused
     * for every response.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();
        @Override
        public void onRequestComplete() {
            // Branches on requestMode rather than on the request's own mark, so any request that
            // finishes while the mode is refresh or load-more stops the pull animation.
            switch (requestMode){
                case countMark:
                    break;
                case messageListMark:
                    break;
                case refreshMark:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case loadMoreMark:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case shopListMark:
                    break;
                case readAllMark:
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int flag,  Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Hands the failed response JSON to the shared account-freeze handling.
            ActivityUtils.processingAccountFreeze(ShopMessageActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A credential error sends the user to the login screen; this activity is not finished
            // here.
            Intent intent = new Intent(ShopMessageActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case countMark:// 获取未读留言条数
                    CountResponse countResponse = gson.fromJson(jsonObj.toString(),CountResponse.class);
                    unreadCount = countResponse.data.count;
                    break;
                case messageListMark:// 获取留言列表
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Old rows are dropped only when the response arrives, so the list keeps
                    // showing the previous data while a refresh is pending; a load-more appends
                    // instead.
                    if (requestMode == refreshMark) {
                        messages.clear();
                    }
                    GetMsgListResponse msgListResponse = gson.fromJson(jsonObj.toString(), GetMsgListResponse.class);
                    // Example: a refresh fetches page 1 with 10 rows and pageIndex becomes 2; if
                    // page 2 then comes back empty, pageIndex stays 2 and the next pull asks for
                    // page 2 again.
                    if (msgListResponse.data.rows.size() > 0 ) {
                        pageIndex ++;
                    }
                    messages.addAll(msgListResponse.data.rows);
                    messageAdapter.notifyDataSetChanged();
                    break;
                case shopListMark:// 获取商铺列表
                    GetShopNameListResponse shopNameListResponse = gson.fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                    // For any role other than "1", the list is rebuilt with an "all shops" entry,
                    // id "0", placed before the shops from the server, so popup position 0 always
                    // means all shops.
                    if (!"1".equals(roleType)) { // 列表首项为“全部店铺”
                        shopNames.clear();
                        allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                        allShopInfo.shop_id = "0";
                        allShopInfo.shop_name = "全部店铺";
                        shopNames.add(allShopInfo);
                        shopNames.addAll(shopNameListResponse.data.rows);
                    }else {// 默认选中第一家店铺
                        // Role "1" gets no popup list; the first returned shop becomes the filter,
                        // and an empty result leaves the current id unchanged.
                        if (shopNameListResponse.data.rows.size()>0){
                            selectedShopId = shopNameListResponse.data.rows.get(0).shop_id;
                        }
                    }

                    break;
                case readAllMark:// 一键已读
                    UIUtils.showToastSafe("设置成功！");
                    // After a successful read-all, the list is reloaded from page 1 so the read
                    // markers update.
                    onRefresh();
                    break;
            }
        }

        @Override
        public void requstJsonError(Object result, int flag, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }


    };



    @Override
    public void initData() {
        // Username and password are stored and sent with every request; they default to empty
        // strings when absent.
        preferences = BaseApplication.getSharedPrefs();

        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        messageListPermission = preferences.getString("is_message_list","");
        roleType = preferences.getString("role_type", "");


        shopNames = new ArrayList<>();
        messages = new ArrayList<>();
        // The popup adapter is built on the same shopNames list that the shop-list response later
        // clears and refills.
        popupListAdapter = new popupAdapter(shopNames);

        loadShopNames(); // 加载店铺列表

        if (listView == null) {
            initView();
        }
        // Set after the shop request has been started, so the first message load asks for all
        // shops ("0").
        selectedShopId = "0";
        messageAdapter = new ShopMessageListAdapter(messages);
        onRefresh();
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_comment);
        backView = (LinearLayout) findViewById(R.id.iv_back);
        menuText = (TextView) findViewById(R.id.tv_menu);

        // The comparison here ignores case, while the request methods use an exact "false" check.
        if (messageListPermission.equalsIgnoreCase("false")){
            menuText.setVisibility(View.GONE);
        }else{
            menuText.setVisibility(View.VISIBLE);
            menuText.setText("全部已读");
        }


        shopPopup = (TitlePopupWindow) findViewById(R.id.shop_list_popup);
        shopPopup.initPopupWindow(popupListAdapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Role "1" gets a fixed title with no click, no arrow image and no item listener; other
        // roles can pick a shop from the popup.
        if (!"1".equals(roleType)) {
            shopPopup.initTitle("全部店铺");
            shopPopup.setOnPopupItemListener(this);
        }else {
            shopPopup.initTitle("店铺留言");
            shopPopup.setClickable(false);
            shopPopup.setImgVisibility();
        }


        listView = (PullToRefreshListView) findViewById(R.id.xlv_content);
        // BOTH enables pulling down to refresh and pulling up to load more; the two label proxies
        // set the texts for the bottom (load) and top (refresh) indicators.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
        listView.setAdapter(messageAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions arrive shifted by one against the data list, so position 1 maps to
                // messages index 0; anything outside 1..size is ignored.
                if (position>0 && position <= messages.size()) {
                    Intent intent = new Intent(ShopMessageActivity.this, ShopMessageDetailActivity.class);
                    intent.putExtra("id", messages.get(position - 1).id);
                    intent.putExtra("shop_name", messages.get(position - 1).shopname);
                    startActivity(intent);
                }
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh count is requested as the dialog opens, but the confirm button checks
                // whatever count has already arrived.
                loadUnreadCount();
                showReadAllDialog();
            }
        });

    }
    @Override
    public void onClick(View view) {

    }





    // 加载更多
    public void onLoadMore() {
        // Requests the page currently held in pageIndex; the page number advances only when that
        // response carries rows.
        requestMode = loadMoreMark;
        loadMessages(pageIndex + "", HttpUrl.GetmessagelistUrl);
    }
    // 刷新
    public void onRefresh() {
        requestMode = refreshMark;
        // Resetting to 1 together with the refresh mode makes the success branch clear the old
        // rows before adding page 1.
        pageIndex = 1;
        loadMessages(pageIndex+"", HttpUrl.GetmessagelistUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the unread count every time the screen returns to the foreground, for example
        // after viewing a message's detail.
        loadUnreadCount();
    }


    // 加载留言信息
    private void loadMessages(String page,String url) {
        if (!messageListPermission.equals("false")) {
            // The dialog is created once and then only dismissed by the callback branches; later
            // requests never show it again.
            if (firstLoad) {
                loadingDialog = new LoadingDialog(ShopMessageActivity.this,
                        R.style.transparentDialog2,
                        "正在加载数据，请稍等……");
                loadingDialog.show();
                firstLoad = false;
            }
            // The body carries the credentials, the URL, the selected shop id and the page number
            // as a string.
            HashMap<String, String>map = NormalShopIdPageRequst.NormalShopIdPageRequst(username,
                    password,
                    url,
                    selectedShopId,
                    page);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, messageListMark, this);
        } else {
            UIUtils.showToastSafe("您没有查看留言的权限");
            // Without permission no request is sent, so the pull animation is stopped here because
            // no callback will stop it.
            listView.onRefreshComplete();
        }
    }
    // 一键已读
    private void readAllMessages() {
        // Sent for the selected shop id, so with "0" the request covers all shops.
        if (!messageListPermission.equals("false")) {
            HashMap<String, String>map = NormalShopIDRequest.NormalShopIDRequest(username,
                    password,
                    HttpUrl.readallmessageUrl,
                    selectedShopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.readallmessageUrl, callBack, readAllMark, this);
        }
    }
    // 显示一键已读弹窗
    private void showReadAllDialog() {
        // The dialog is shown first, then its window content is replaced with the custom layout,
        // and the buttons are looked up in that window.
        final AlertDialog dialog = new AlertDialog.Builder(ShopMessageActivity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_read_all_shop_message);

        Button cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button confirm = (Button) window.findViewById(R.id.bt_confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any count response arrives, unreadCount is still "0", so confirm shows
                // the "no unread" toast and sends nothing.
                if (unreadCount.equalsIgnoreCase("0")){
                    UIUtils.showToastSafe("当前没有未读信息");
                    dialog.cancel();
                }else{
                    readAllMessages();
                    dialog.cancel();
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


    // 读取未读留言条数
    private void loadUnreadCount() {
        // The count request carries only the credentials, with no shop id, and its result is
        // stored in unreadCount.
        if (!messageListPermission.equals("false")) {
            HashMap<String, String>map = NormalRequest.NormalRequest(username,
                    password,
                    HttpUrl.getnotreadnumberUrl);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getnotreadnumberUrl, callBack, countMark, this);
        }
    }


    /**
     * Rows show each shop name in gray and hide the check image; the row whose position equals the
     * popup's current selection state is shown in green with the image.
     */
    public class popupAdapter extends MyBaseAdapter {
        public popupAdapter(Collection<GetShopNameListResponse.ShopNameInfo>mList){
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView==null) {
                convertView = View.inflate(ShopMessageActivity.this,R.layout.item_popup_list,null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_order_state);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_order_state);
            textView.setText(shopNames.get(position).shop_name);
            textView.setTextColor(ContextCompat.getColor(ShopMessageActivity.this, R.color.text_gray));
            imageView.setVisibility(View.GONE);

            if (position==shopPopup.getOptState()) {
                textView.setTextColor(ContextCompat.getColor(ShopMessageActivity.this, R.color.text_green2));
                imageView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Reads rows through the activity's messages field, which is the same list passed to this
     * constructor, so refreshes and appends show up after notifyDataSetChanged.
     */
    private class ShopMessageListAdapter extends MyBaseAdapter {

        private ArrayList<GetMsgListResponse.MsgList> messageList;
        public ShopMessageListAdapter(ArrayList<GetMsgListResponse.MsgList> list) {
            super(list);
            messageList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled through the ViewHolder stored as the view tag, so every field
            // below is set again on each bind.
            GetMsgListResponse.MsgList item = messages.get(position);
            if (convertView == null) {
                convertView = View.inflate(ShopMessageActivity.this, R.layout.item_shop_message_list,null);
                viewHolder = new ViewHolder();
                viewHolder.layoutTestContainer = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                viewHolder.readView = (TextView) convertView.findViewById(R.id.tv_message_read);
                viewHolder.notReadView = (TextView) convertView.findViewById(R.id.tv_message_not_read);
                viewHolder.usernameView = (TextView) convertView.findViewById(R.id.tv_shop_message_username);
                viewHolder.shopView = (TextView) convertView.findViewById(R.id.tv_shop_message_shop);
                viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_shop_message_content);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_shop_message_date);

                convertView.setTag(viewHolder);
            } else {//优化ListView
                viewHolder = (ViewHolder) convertView.getTag();// 重新获取ViewHolder
            }
            // The extra layout is visible only for the first row; it is hidden again when the view
            // is recycled for another position.
            if (position==0){
                viewHolder.layoutTestContainer.setVisibility(View.VISIBLE);
            }else{
                viewHolder.layoutTestContainer.setVisibility(View.GONE);
            }

            // "1" shows the read marker and "0" shows the unread one; any other value leaves both
            // views as the recycled row last set them.
            if (item.is_read.equalsIgnoreCase("1")){
                viewHolder.notReadView.setVisibility(View.GONE);
                viewHolder.readView.setVisibility(View.VISIBLE);
            }else if (item.is_read.equalsIgnoreCase("0")){
                viewHolder.readView.setVisibility(View.GONE);
                viewHolder.notReadView.setVisibility(View.VISIBLE);
            }

            viewHolder.usernameView.setText(item.nickname);
            // The shop name is wrapped in Chinese corner brackets.
            viewHolder.shopView.setText("【" + item.shopname +"】");
            viewHolder.contentView.setText(item.message);
            viewHolder.dateView.setText(item.init_time);

            return convertView;
        }
        /**
         * Holds the row's child views so that findViewById runs only when a row is first inflated.
         */
        public class ViewHolder{
            LinearLayout layoutTestContainer;
            TextView readView; // 已读
            TextView notReadView; // 未读
            TextView usernameView;
            TextView shopView;
            TextView contentView;
            TextView dateView;

        }
    }

    @Override
    public void onItemSelected(int position) {
        requestMode = refreshMark;
        // Position indexes shopNames directly, so position 0 selects the "all shops" entry with id
        // "0"; onRefresh then reloads from page 1 for the new shop.
        selectedShopId = shopNames.get(position).shop_id;
        onRefresh();
    }

    // 获取店铺列表
    public void loadShopNames() {
        // Uses the shared callback with shopListMark; the response either fills the popup list or
        // picks the first shop, depending on the role.
        HashMap<String, String> map = NormalRequest
                .NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map,
                HttpUrl.getshopnamelistUrl, callBack, shopListMark, this);
    }
}
