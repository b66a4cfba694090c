/*
 * Shows a paged list of server messages with pull-to-refresh, load-more, tap-to-open details and a
 * menu action that clears them all. Each request is sent with the shared handler, and
 * MessageCentreHandler parses the reply into the messages list. The isRefreshing flag is set
 * before each list request and tells the handler whether to replace the list or append to it.
 * pageNumber tracks the next page to ask for, and the adapter is created on the first successful
 * reply.
 */
package com.velnora.lewaimai.shop.mine.message;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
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

public class MessageCentreActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, NavigationOptionListener, IXListViewListener {
	/**
	 * Stored credentials are read in initView, defaulting to an empty string, and sent with every
	 * list and delete request.
	 */
	private String userName;
	private String password;
	private SharedPreferences preferences;

	XListView listView;
	List<MessageInfo> messages;
	MessageCentreAdapter adapter;
	Dialog dialog;
	Gson loader;
    Date date;
    /**
     * The next page to load. A refresh resets it to 1 and each non-empty page raises it by one, so
     * after a refresh that returns data it is 2 and onLoadMore asks for page "2".
     */
    int pageNumber = 1;
    /**
     * Set true before a page-1 request and false before load-more; the handler reads it when the
     * list reply arrives.
     */
    boolean isRefreshing = true;

	/**
	 * List replies arrive with what code 1 and the clear-all reply with code 2.
	 */
	private Handler handler = new MessageCentreHandler(this, this);

	/**
	 * number is the page as a string, and the reply reaches the handler with what 1.
	 */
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
		messages = new ArrayList<MessageInfo>();
		setContentView(R.layout.activity_edit_goods);
		Navigation navigation = (Navigation) findViewById(R.id.et_add_shop_describe);
		navigation.setNavigationOptionListener(this);
		navigation.setTitle("消息中心");
		navigation.setMenuVisible(true);
		navigation.setMenuContent("全部清除");
		listView = (XListView) findViewById(R.id.tv_remark);
		listView.setOnItemClickListener(this);
        requestMessages("1");
        setupListView();
	}

    public void setupListView(){
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
    }

	public void showClearDialog() {
		// The dialog is built once and reused; later calls only show it again.
		if (dialog == null) {
			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);
			Window window = dialog.getWindow();
			window.setContentView(R.layout.activity_smsconsumdetail);
			// Hides the layout's et_comment_reply view, leaving just the question and two buttons.
			window.findViewById(R.id.et_comment_reply).setVisibility(View.GONE);
			TextView confirmation = (TextView) window
					.findViewById(R.id.bt_reply_comment);
			confirmation.setText("确定要清空所有消息吗？");
			Button confirmButton = (Button) window
					.findViewById(R.id.is_view);
			Button cancleButton=(Button)window.findViewById(R.id.tv_comment_detail_shop_name);
			confirmButton.setOnClickListener(this);
			cancleButton.setOnClickListener(this);
		} else {
			dialog.show();
		}
	}

	@Override
	public void onBackClick() {
		this.finish();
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

			// The button with id is_view only closes the dialog.
			case R.id.is_view:
				if (dialog.isShowing()) {
					dialog.cancel();
				}
				break;
			// The button with id tv_comment_detail_shop_name sends the clear-all request with "0".
			// On success the handler empties the list and closes the dialog.
			case R.id.tv_comment_detail_shop_name:
				MessageDeleteRequest messageDeleteRequest = new MessageDeleteRequest(userName, password, "0");
				SendRequestToServicer.sendRequest(messageDeleteRequest, HttpUrl.addnotifyDelete, handler, 2);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        // List positions are one higher than indices in messages, so position 1 opens
        // messages.get(0).
        intent.putExtra("titel", messages.get(position-1).title);
        // Keeps only the part of init_time before the first space, so a value like "day time"
        // passes "day".
        intent.putExtra("date", messages.get(position-1).init_time.split(" ")[0]);
        intent.putExtra("content", messages.get(position-1).content);
        intent.putExtra("messageid", messages.get(position-1).id);
        startActivity(intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloads page 1 each time the activity becomes visible, such as on return from the detail
		// screen.
		isRefreshing = true;
        requestMessages("1");
	}

    @Override
    public void onRefresh() {
        isRefreshing = true;
        requestMessages("1");
    }

    @Override
    public void onLoadMore() {
        // The reply is appended rather than replacing the list.
        isRefreshing = false;
        requestMessages("" + pageNumber);
    }

	/**
	 * As MessageCenterActivity's: the list's answer (what 1) fills the list, which gets its
	 * adapter with the first answer; clearing all (what 2) empties it.
	 */
	class MessageCentreHandler extends BaseHandler {
		MessageCentreHandler(Context context, MessageCentreActivity activity) {
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what) {
			// Wraps the same messages list, so later changes show after notifyDataSetChanged.
			if (adapter == null) {
				adapter = new MessageCentreAdapter(MessageCentreActivity.this, messages);
				listView.setAdapter(adapter);
			}
			if (what == 1) {
				GetMessageCentreResponse response = loader.fromJson(json.toString(), GetMessageCentreResponse.class);
				// A refresh drops loaded pages before adding page 1's items.
				if (isRefreshing) {
					messages.clear();
					pageNumber = 1;
				}
				// Missing or empty data leaves pageNumber unchanged, so the next load-more asks
				// for the same page again.
				if (response.data != null && response.data.size() > 0) {
					messages.addAll(response.data);
					pageNumber++;
				}
			} else if (what == 2) {
				messages.clear();
				dialog.cancel();
				UIUtils.showToastSafe("清除成功");
			}
			// Runs for both codes, so the list redraws after replacing, appending or clearing.
			adapter.notifyDataSetChanged();
		}

		@Override
		public void onFinish(Message msg) {
			// Stops both indicators, whichever request finished.
			listView.stopRefresh();
			listView.stopLoadMore();
		}
	}

	/**
	 * Reuses MessageCenterActivity's adapter unchanged, bound to this activity's context and list.
	 */
	static class MessageCentreAdapter extends MessageCenterActivity.MessageCenterAdapter {
		MessageCentreAdapter(Context context, List<MessageInfo> list) {
			super(context, list);
		}
	}
}
