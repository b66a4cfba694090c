package com.velnora.lewaimai.shop.more;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.GetShopMessageListRequest;
import com.velnora.lewaimai.shop.http.GetShopMessageListResponse;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.ReadAllRequest;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.PopupItemClickListener;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import java.util.ArrayList;

/**
 * 消息中心
 */
public class ShopMessageActivity extends BaseStoreActivity implements XListView.IXListViewListener, PopupItemClickListener {
    private Handler handler = new ShopMessageHandler(ShopMessageActivity.this, this);

    XListView listView;
    ArrayList<GetShopMessageListResponse.ShopMessageListInfo> messageList;
    MessageAdapter messageAdapter;
    /**
     * Static and shared across instances; 3 means replace the list and 4 means append, and all
     * requests here set it first.
     */
    static int requestType = 3;
    String shopId;
    int pageIndex;

    private TextView menuTextView;
    private LinearLayout backButton;

    ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;//店铺列表
    GetShopNameList.Data.ShopNameInfo selectedShop;//选中的店铺
    private ShopMessageListAdapter shopListAdapter;
    TitlePopupWindow shopPopupWindow;

    final void requestMessages(String shopId, String pageIndex, int type) {
        GetShopMessageListRequest request = new GetShopMessageListRequest(username, password, pageIndex, shopId);
        SendRequestToServicer.sendRequest(request, HttpUrl.getShopMessageList, handler, type);
    }

    /**
     * The content view is set only after show(), because the dialog's window is not ready to take
     * a layout before then.
     */
    final void showReadAllDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(ShopMessageActivity.this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_read_all_shop_message);
        Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) window.findViewById(R.id.bt_confirm);
        // Both listeners get the dialog, so they can close it themselves.
        bt_confirm.setOnClickListener(new ConfirmReadAllListener(this, alertDialog));
        bt_cancel.setOnClickListener(new CancelReadAllListener(this, alertDialog));
    }

    /**
     * Marks every message of the selected shop as read; shopId "0" is sent as-is when no shop has
     * been picked. Code 8 keeps this reply apart from the list replies (2) and the shop list (7).
     */
    final void readAllMessages() {
        ReadAllRequest request = new ReadAllRequest(username, password, shopId);
        SendRequestToServicer.sendRequest(request, HttpUrl.readAllShopMessage, handler, 8);
    }

    @Override
    protected void initData() {
        super.initData();
        shopList = new ArrayList<>();
        messageList = new ArrayList<>();
        shopListAdapter = new ShopMessageListAdapter(this, shopList);
        requestShopList();
        // initView is called here only if the views are not built yet; messageAdapter is still
        // null at that point, so the list's adapter would be null in that path.
        if (listView == null)
            initView();
        shopId = "0";
        pageIndex = 0;
        messageAdapter = new MessageAdapter(this, messageList);
        requestMessages(shopId, pageIndex + "", 2);
    }

    @Override
    public void onPopupItemSelected(int position) {
        requestType = 3;
        shopId = shopList.get(position).shop_id;
        // A new shop always starts at page "0"; pageIndex is left unchanged.
        requestMessages(shopId, "0", 2);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_message);
        backButton = (LinearLayout) findViewById(R.id.iv_back);
        menuTextView = (TextView) findViewById(R.id.tv_menu);
        menuTextView.setText("全部已读");

        shopPopupWindow = (TitlePopupWindow) findViewById(R.id.shop_list_popup);
        shopPopupWindow.setTitleText("全部店铺");
        shopPopupWindow.setPopupAdapter(shopListAdapter, getWindowManager().getDefaultDisplay().getHeight(), getWindowManager().getDefaultDisplay().getWidth());
        shopPopupWindow.setPopupOffset(-130, 30);
        shopPopupWindow.setOnPopupItemListener(this);
        listView = (XListView) findViewById(R.id.xlv_content);
        listView.setPullRefreshEnable(true);//设置XListView是否支持下拉刷新视图
        listView.setXListViewListener(this);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        backButton.setOnClickListener(new ShopMessageBackClickListener(this));
        // The "全部已读" menu text opens a confirmation dialog rather than sending the request
        // straight away.
        menuTextView.setOnClickListener(new ReadAllMenuClickListener(this));
    }

    public void requestShopList() {
        NormalRequest request = new NormalRequest(username, password);
        SendRequestToServicer.sendRequest(request, HttpUrl.getShopNameList, handler, 7);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onLoadMore() {
        requestType = 4;
        // pageIndex is not incremented here; the handler must advance it after a page arrives.
        requestMessages(shopId, pageIndex + "", 2);
    }

    @Override
    public void onRefresh() {
        requestType = 3;
        pageIndex = 0;
        requestMessages(shopId, pageIndex + "", 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestType = 3;
        pageIndex = 0;
        // Reloading on resume also means read-state changes made on another screen show up here;
        // on first start this duplicates the load made in initData.
        requestMessages(shopId, pageIndex + "", 2);
    }
}
