package com.velnora.lewaimai.shop.mine.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetMessageCentreResponse;
import com.velnora.lewaimai.shop.http.GetMessageCentreResponse.MessageInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetMessageListRequest;
import com.velnora.lewaimai.shop.javabean.MessageDeleteRequest;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.utils.XListView.XListView.IXListViewListener;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Paged notice list with pull-to-refresh, load-more and clear-all.
 */
public class MessageCenterActivity extends BaseActivity implements OnClickListener,
        OnItemClickListener, NavigationOptionListener, IXListViewListener {
    XListView listView;
    List<MessageInfo> messages;
    MessageCenterAdapter adapter;
    private String userName;
    private String password;
    private SharedPreferences preferences;
    Dialog dialog;
    Gson loader;
    Date date;
    /**
     * This is the page the next load-more asks for. A refresh resets it to 1, and a page with rows
     * raises it by one.
     */
    int pageNumber = 1;
    /**
     * Decides whether the next list answer replaces the rows (true) or adds to them (false).
     */
    boolean isRefreshing = true;

    private Handler handler = new MessageCenterHandler(this, this);

    final void requestMessages(String number) {
        GetMessageListRequest messageListRequest = new GetMessageListRequest(userName, password, number);
        SendRequestToServicer.sendRequest(messageListRequest, HttpUrl.getnotifylist, handler, 1);
    }

    @Override
    protected void initView() {
        loader = new Gson();
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");

        setContentView(R.layout.activity_message_center);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("消息中心");
        navigation.setMenuVisible(true);
        navigation.setMenuContent("全部清除");
        listView = (XListView) findViewById(R.id.xlv_message_list);
        setupListView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setupListView(){
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
    }

    /**
     * 全部清除消息
     */
    public void showClearDialog() {
        // The dialog is built once and reused; later calls only show it again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
            // The dialog is shown before its window content is set, as in SettingActivity's logout
            // dialog.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_import_text);
            window.findViewById(R.id.iv_img).setVisibility(View.GONE);
            TextView text = (TextView) window
                    .findViewById(R.id.tv_input_name);
            text.setText("确定要清空所有消息吗？");
            // Both buttons go to onClick, which tells them apart by view id: dialog_cancel closes
            // the dialog and dialog_confirm sends the clear request.
            Button confirmButton = (Button) window
                    .findViewById(R.id.dialog_cancel);
            Button cancleButton=(Button)window.findViewById(R.id.dialog_confirm);
            confirmButton.setOnClickListener(this);
            cancleButton.setOnClickListener(this);
        } else {
            dialog.show();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        if (listView == null) {
            initView();
        }
        messages = new ArrayList<MessageInfo>();
        adapter = new MessageCenterAdapter(this, messages);
        requestMessages("1");
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {
        showClearDialog();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                break;
            case R.id.dialog_confirm:
                // This is the same delete request a single notice uses, with id "0", sent under
                // tag 2.
                MessageDeleteRequest messageDeleteRequest = new MessageDeleteRequest(userName, password, "0");
                SendRequestToServicer.sendRequest(messageDeleteRequest, HttpUrl.addnotifyDelete, handler, 2);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // Positions are one ahead of messages: position 1 is the first notice.
        intent.putExtra("titel", messages.get(position-1).title);
        // Only the part of init_time before the first space is passed on; for example, "D T"
        // becomes "D".
        intent.putExtra("date", messages.get(position-1).init_time.split(" ")[0]);
        intent.putExtra("content", messages.get(position-1).content);
        intent.putExtra("messageid", messages.get(position-1).id);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isRefreshing = true;
        // isRefreshing is set so this answer replaces the rows. Coming back from the detail screen
        // therefore reloads page 1.
        requestMessages("1");
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        requestMessages("1");
    }

    @Override
    public void onLoadMore() {
        isRefreshing = false;
        // This sends the current page count. An empty page leaves the count unchanged, so the same
        // page is asked for again.
        requestMessages("" + pageNumber);
    }

    /**
     * The list's answer (what 1) replaces the rows after a refresh and adds them after a
     * load-more, the next page counting on only when rows came; clearing all (what 2) empties it.
     */
    class MessageCenterHandler extends BaseHandler {
        MessageCenterHandler(Context context, MessageCenterActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 1) {
                GetMessageCentreResponse response = loader.fromJson(json.toString(), GetMessageCentreResponse.class);
                if (isRefreshing) {
                    messages.clear();
                    pageNumber = 1;
                }
                // Example: a refresh that returns rows sets pageNumber to 2; load-more then asks
                // for "2", and rows there raise it to 3.
                if (response.data != null && response.data.size() > 0) {
                    messages.addAll(response.data);
                    pageNumber++;
                }
                adapter.notifyDataSetChanged();
                // The refresh time shown is when the answer arrived.
                date = new Date();
                listView.setRefreshTime(date);
            } else if (what == 2) {
                messages.clear();
                adapter.notifyDataSetChanged();
                dialog.cancel();
                UIUtils.showToastSafe("清除成功");
            }
        }

        @Override
        public void onFinish(Message msg) {
            // Both indicators are stopped whichever request finished.
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    /**
     * A notice's title and day; the dot marks it unread (flag 2).
     */
    static class MessageCenterAdapter extends MyBaseAdapter {
        private final Context context;
        private final List<MessageInfo> list;

        MessageCenterAdapter(Context context, List<MessageInfo> list) {
            super(list);
            this.context = context;
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused. Every row sets all three child views, so a recycled row never
            // keeps old content.
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_message_center, null);
            MessageInfo info = list.get(position);
            ((TextView) view.findViewById(R.id.tv_title)).setText(info.title);
            ((TextView) view.findViewById(R.id.tv_date)).setText(info.init_time);
            ((ImageView) view.findViewById(R.id.point)).setVisibility("2".equals(info.flag) ? View.VISIBLE : View.INVISIBLE);
            return view;
        }
    }
}
