/*
 * Shows customer messages for the merchant's shops in a pull-to-refresh list, with a shop popup in
 * the title and a read-all action. initData asks for the shop list (what 7) and the first page of
 * messages (what 2); refresh, load-more, a shop choice and every onResume request messages again
 * through requestMessages. The title's menu text opens a confirm dialog whose confirm button sends
 * the read-all request (what 8); ShopMessageHandler answers that with a toast and a refresh so the
 * read markers update. The static requestType tells the handler whether a page replaces or extends
 * messageList.
 */
package com.velnora.lewaimai.shop.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetShopMessageListRequest;
import com.velnora.lewaimai.shop.http.GetShopMessageListResponse;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.ReadAllRequest;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.more.shop_message.ShopMessageDetailActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.PopupItemClickListener;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class ShopMessageActivity extends BaseStoreActivity implements XListView.IXListViewListener, PopupItemClickListener {
    /**
     * An inner-class instance, so it reaches this activity's lists, adapters and counters
     * directly; the activity argument is not stored.
     */
    private Handler handler = new ShopMessageHandler(ShopMessageActivity.this, this);

    XListView listView;
    ArrayList<GetShopMessageListResponse.ShopMessageListInfo> messageList;
    MessageAdapter messageAdapter;
    /**
     * 3 marks the pending page as a refresh and 4 as a load-more; static, so shared by every
     * instance of this screen.
     */
    static int requestType = 3;
    String shopId;
    /**
     * Pages with rows since the last reset, sent as the index of the next load-more page.
     */
    int pageIndex;

    private TextView menuTextView;
    private LinearLayout backButton;

    ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;//店铺列表
    GetShopNameList.Data.ShopNameInfo selectedShop;//选中的店铺
    private ShopMessageListAdapter shopListAdapter;
    TitlePopupWindow shopPopupWindow;

    /**
     * type becomes the handler's what; every call here passes 2, which onSuccess reads as a page
     * of messages.
     */
    final void requestMessages(String shopId, String pageIndex, int type) {
        GetShopMessageListRequest request = new GetShopMessageListRequest(username, password, pageIndex, shopId);
        SendRequestToServicer.sendRequest(request, HttpUrl.getShopMessageList, handler, type);
    }

    final void showReadAllDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(ShopMessageActivity.this).create();
        // The layout is set after show() because an AlertDialog builds its own content when first
        // shown, which would replace a layout set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_read_all_shop_message);
        Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) window.findViewById(R.id.bt_confirm);
        // Each listener gets the dialog so it can close it; only confirm goes on to send the
        // request.
        bt_confirm.setOnClickListener(new ConfirmReadAllListener(this, alertDialog));
        bt_cancel.setOnClickListener(new CancelReadAllListener(this, alertDialog));
    }

    final void readAllMessages() {
        // Carries the current shopId, which is "0" until a shop is picked in the popup.
        ReadAllRequest request = new ReadAllRequest(username, password, shopId);
        SendRequestToServicer.sendRequest(request, HttpUrl.readAllShopMessage, handler, 8);
    }

    @Override
    protected void initData() {
        super.initData();
        shopList = new ArrayList<>();
        messageList = new ArrayList<>();
        shopListAdapter = new ShopMessageListAdapter(this, shopList);
        // The shop list is requested first; its answer fills the popup whenever it arrives.
        requestShopList();
        if (listView == null)
            initView();
        shopId = "0";
        pageIndex = 0;
        messageAdapter = new MessageAdapter(this, messageList);
        requestMessages(shopId, pageIndex + "", 2);
    }

    @Override
    public void onPopupItemSelected(int position) {
        // pageIndex is left alone here; the handler resets it when it sees requestType 3.
        requestType = 3;
        shopId = shopList.get(position).shop_id;
        requestMessages(shopId, "0", 2);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_message);
        backButton = (LinearLayout) findViewById(R.id.iv_back);
        menuTextView = (TextView) findViewById(R.id.tv_menu);
        // This text serves as the read-all button; its listener is attached at the end of
        // initView.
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
        // Example: once the first page with rows has arrived pageIndex is 1, so this asks for page
        // "1"; an empty reply keeps it at 1.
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
        // Reloads page 0 of the current shop each time the screen returns to the front, e.g. after
        // a message's conversation is closed.
        super.onResume();
        requestType = 3;
        pageIndex = 0;
        requestMessages(shopId, pageIndex + "", 2);
    }

    /**
     * A page of messages (what 2) replaces the list after a refresh (requestType 3) and adds to
     * it after a load-more (4), the page counting on only when rows came; the shops (what 7) fill
     * the popup; reading all (what 8) reloads the list.
     */
    class ShopMessageHandler extends BaseHandler {
        ShopMessageHandler(Context context, ShopMessageActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            Gson gson = new Gson();
            if (what == 2) {
                GetShopMessageListResponse response = gson.fromJson(json.toString(), GetShopMessageListResponse.class);
                if (requestType == 3) {
                    messageList.clear();
                    // Reset here too so that a shop change from the popup, which does not touch
                    // pageIndex, also restarts paging.
                    pageIndex = 0;
                }
                // A null or empty page adds nothing and leaves pageIndex where it was; this
                // handler never toggles load-more.
                if (response.data != null && response.data.size() > 0) {
                    messageList.addAll(response.data);
                    pageIndex++;
                }
                messageAdapter.notifyDataSetChanged();
            } else if (what == 7) {
                // The popup adapter was given shopList itself, so after fill it only needs
                // notifying.
                ShopMessageListAdapter.fill(shopList, gson.fromJson(json.toString(), GetShopNameList.class));
                shopListAdapter.notifyDataSetChanged();
            } else if (what == 8) {
                UIUtils.showToastSafe("设置成功！");
                // onRefresh sets requestType 3 and pageIndex 0 and asks for page 0 again, so the
                // rows are redrawn with the new is_read values.
                onRefresh();
            }
        }

        @Override
        public void onFinish(Message msg) {
            // Both indicators are stopped since the callback does not know which gesture, if any,
            // started the request.
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    /**
     * A message's customer, shop, text and time, marked read or unread (is_read 1 / 2).
     */
    static class MessageAdapter extends MyBaseAdapter {
        private final Context context;
        private final List<GetShopMessageListResponse.ShopMessageListInfo> list;

        MessageAdapter(Context context, List<GetShopMessageListResponse.ShopMessageListInfo> list) {
            super(list);
            this.context = context;
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_shop_message_list, null);
            GetShopMessageListResponse.ShopMessageListInfo item = list.get(position);
            // Recycled rows need this view hidden again whenever they are not at position 0, not
            // only shown at 0.
            view.findViewById(R.id.ll_add_height_test).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // "1" means read; any other value, including "2" or null, shows the unread marker, and
            // calling equals on the literal avoids a null check.
            boolean read = "1".equals(item.is_read);
            view.findViewById(R.id.tv_message_read).setVisibility(read ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_message_not_read).setVisibility(read ? View.GONE : View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_shop_message_username)).setText(item.nickname);
            ((TextView) view.findViewById(R.id.tv_shop_message_shop)).setText("【" + item.shopname + "】");
            ((TextView) view.findViewById(R.id.tv_shop_message_content)).setText(item.message);
            ((TextView) view.findViewById(R.id.tv_shop_message_date)).setText(item.init_time);
            return view;
        }
    }

    class ConfirmReadAllListener implements View.OnClickListener {
        private final AlertDialog dialog;

        ConfirmReadAllListener(ShopMessageActivity activity, AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The dialog is closed before the request goes out; the answer arrives later in
            // ShopMessageHandler as what 8.
            dialog.cancel();
            readAllMessages();
        }
    }

    class CancelReadAllListener implements View.OnClickListener {
        private final AlertDialog dialog;

        CancelReadAllListener(ShopMessageActivity activity, AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.cancel();
        }
    }

    /**
     * A message opens its conversation; row 0 is the list's header.
     */
    class MessageItemClickListener implements AdapterView.OnItemClickListener {
        MessageItemClickListener(ShopMessageActivity activity) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Shifted by one for the header: the first message is position 1 and reads
            // messageList.get(0); positions past the end, such as a footer, are ignored.
            if (position > 0 && position <= messageList.size()) {
                Intent intent = new Intent(ShopMessageActivity.this, ShopMessageDetailActivity.class);
                // Only the message id and its shop name are passed as extras.
                intent.putExtra("id", messageList.get(position - 1).id);
                intent.putExtra("shop_name", messageList.get(position - 1).shopname);
                startActivity(intent);
            }
        }
    }

    class ShopMessageBackClickListener implements View.OnClickListener {
        ShopMessageBackClickListener(ShopMessageActivity activity) {
        }

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class ReadAllMenuClickListener implements View.OnClickListener {
        ReadAllMenuClickListener(ShopMessageActivity activity) {
        }

        @Override
        public void onClick(View v) {
            // Tapping the menu text only asks for confirmation; the read-all request is sent from
            // the dialog's confirm button.
            showReadAllDialog();
        }
    }
}
