/*
 * Shows one notice passed in by the starting intent, marks it read on the server when the screen
 * opens, and deletes it from the menu entry. initView reads the credentials and the intent extras,
 * fills the views, then sends the read request (what 2). onMenuClick sends the delete request
 * (what 1). When the delete succeeds, MessageDetailHandler shows a toast and closes the screen.
 */
package com.velnora.lewaimai.shop.mine.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.MessageDeleteRequest;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class MessageDetailActivity extends BaseActivity implements NavigationOptionListener{

    private String userName;
    private String password;
    private String messageId;
    private SharedPreferences preferences;
    private TextView titleView;
    private TextView dateView;
    private TextView contentView;

    /**
     * One handler serves both requests; their what codes tell the answers apart.
     */
    private Handler handler = new MessageDetailHandler(this, this);

    @Override
    protected void initView() {
        // Read before the layout is set because markAsRead, at the end of initView, sends them; an
        // absent key gives an empty string.
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        setContentView(R.layout.activity_message_detail);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("消息详情");
        navigation.setMenuVisible(true);
        navigation.setMenuContent("删除");
        titleView = (TextView) findViewById(R.id.tv_titel);
        dateView = (TextView) findViewById(R.id.tv_date);
        contentView = (TextView) findViewById(R.id.tv_content);
        // The keys must match those the starting screen sets, including the spelling "titel". An
        // absent extra gives null, and the view then shows empty text.
        String title = getIntent().getStringExtra("titel");
        String date = getIntent().getStringExtra("date");
        String content = getIntent().getStringExtra("content");
        messageId = getIntent().getStringExtra("messageid");
        titleView.setText(title);
        dateView.setText(date);
        contentView.setText(content);
        // Sent each time the screen is built, so opening a notice marks it read.
        markAsRead();
    }

    public void markAsRead() {
        // The same request class as the delete carries user, password and message id; only the URL
        // and the what code differ.
        MessageDeleteRequest messageDeleteRequest = new MessageDeleteRequest(userName, password, messageId);
        SendRequestToServicer.sendRequest(messageDeleteRequest, HttpUrl.AddnotifyRead, handler, 2);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {
        MessageDeleteRequest messageDeleteRequest = new MessageDeleteRequest(userName, password, messageId);
        // messageId comes from the intent, so it is null in the request if the extra was absent.
        SendRequestToServicer.sendRequest(messageDeleteRequest, HttpUrl.addnotifyDelete, handler, 1);
    }

    @Override
    public void onTitleClick() {

    }

    /**
     * Deleting the notice (what 1) closes the screen; marking it read (what 2) shows nothing.
     */
    class MessageDetailHandler extends BaseHandler {
        MessageDetailHandler(Context context, MessageDetailActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 1) {
                UIUtils.showToastSafe("删除成功");
                // The screen closes only after the server confirms the delete.
                finish();
            }
        }
    }
}
