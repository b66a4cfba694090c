/*
 * Shows the message thread between one customer and a shop page by page, and lets the shop post a
 * reply. initData reads the message id and shop name and requests page 1. Every page request uses
 * code 2, and the handler puts each returned page above what displayList already holds, which the
 * adapter renders in place. A pull-down refresh asks for the page at pageNumber, which has already
 * advanced past the newest page, so it fetches older messages. The reply button sends the text
 * with the shop and customer ids from the last page response, and a sent reply clears the list and
 * reloads from page 1.
 */
package com.velnora.lewaimai.shop.more.shop_message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetShopMessageDetailRequest;
import com.velnora.lewaimai.shop.http.GetShopMessageDetailResponse;
import com.velnora.lewaimai.shop.http.GetShopMessageDetailResponse.ShopMessageDetailInfo.ShopMessageInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.ReplyShopMessageRequest;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.mMessageXlistView.mMessageXListView;
import com.velnora.lewaimai.shop.util.mMessageXlistView.mMessageXListView.ImmessgeXListViewListener;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ShopMessageDetailActivity extends BaseStoreActivity implements ImmessgeXListViewListener {

	mMessageXListView listView;
	String targetId;
	String messageId;
	/**
	 * Scratch list the handler uses to build the new order; it never backs the adapter.
	 */
	ArrayList<ShopMessageInfo> messageList;
	/**
	 * The list the adapter shows, kept as the same instance so changes made in place appear after
	 * notifyDataSetChanged.
	 */
	ArrayList<ShopMessageInfo> displayList;
	ShopMessageDetailAdapter adapter;
	private String shopName;
	/**
	 * Next page to request; starts at 1 and advances only after a non-empty page.
	 */
	int pageNumber;
	
	EditText replyEdit;
	/**
	 * Customer id from the latest page response; like targetId it stays null until the first page
	 * arrives.
	 */
	String replyTo;
	private TextView sendButton;
	
	static int loadMode = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private Handler handler = new ShopMessageDetailHandler(this, this);
	
	/**
	 * 初始化留言列表
	 * @param messageId
	 * @param pageNumber
	 */
	void loadMessages(String messageId, String pageNumber, int loadMode) {
		GetShopMessageDetailRequest messageDetailRequest = new GetShopMessageDetailRequest(username, password, messageId, pageNumber);
		// The loadMode argument is passed as the request code; every call in this class passes 2,
		// which the handler treats as a page.
		SendRequestToServicer.sendRequest(messageDetailRequest, HttpUrl.getShopMessageDetail, handler, loadMode);
	}
	
	/**
	 * 回复留言
	 * @param replyContent
	 */
	void sendReply(String replyContent) {
		ReplyShopMessageRequest replyRequest = new ReplyShopMessageRequest(username, password, targetId, replyContent, replyTo);
		// Code 5 routes the answer to the branch that clears the input and reloads page 1.
		SendRequestToServicer.sendRequest(replyRequest, HttpUrl.replyMessage, handler, 5);
	}

	@Override
	protected void initData() {
		super.initData();
		messageId = getIntent().getStringExtra("id");
		shopName = getIntent().getStringExtra("shop_name");
		// The lists are created here and reused for the activity's life; the handler and adapter
		// keep these same instances.
		pageNumber = 1;
		displayList = new ArrayList<ShopMessageInfo>();
		messageList = new ArrayList<ShopMessageInfo>();
		// When the views are not built yet they are built here, after shopName is read, so the
		// title can include it.
		if (listView == null) {
			initViews();
		}
		adapter = new ShopMessageDetailAdapter(this, displayList);
		loadMessages(messageId, pageNumber + "", 2);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_shop_message_detail);
		Navigation navigation = (Navigation) findViewById(R.id.shop_message_detail_list_title);
		navigation.setOptionVisible(false);
		// Names longer than six characters are cut to five plus "...", so an eight-character name
		// shows its first five; a name of exactly six stays whole. A null name skips the cut and
		// is concatenated as the text null.
		if (!TextUtils.isEmpty(shopName) && shopName.length() > 6) {
			shopName = shopName.substring(0, 5) + "...";
		}
		navigation.setTitle("店铺："+ shopName);
		navigation.setNavigationOptionListener(this);
		
		listView = (mMessageXListView) findViewById(R.id.xlv_content);
		listView.setPullRefreshEnable(true);
		// Only pull-down refresh is offered, and that gesture is what loads older pages.
		listView.setPullLoadEnable(false);
		listView.setImmessgeXListViewListener(this);
		listView.setAdapter(adapter);
		
		replyEdit = (EditText) findViewById(R.id.et_message_reply);
		sendButton = (TextView) findViewById(R.id.bt_succeed);
		sendButton.setOnClickListener(new ReplyClickListener(this));
	}
	
	@Override
	public void onLoadMore() {
		loadMode = 4;
		loadMessages(messageId, pageNumber + "", 2);
	}

	@Override
	public void onRefresh() {
		loadMode = 3;
		// Sends the current pageNumber, which after the first non-empty page points at the next
		// older page.
		loadMessages(messageId, pageNumber + "", 2);
	}

	/**
	 * A page of the conversation (what 2): page 1 is the newest, each further page older and put
	 * above what is shown; it names the shop and the customer a reply goes to. A sent reply (what
	 * 5) loads page 1 again.
	 */
	class ShopMessageDetailHandler extends BaseHandler {
		ShopMessageDetailHandler(Context context, ShopMessageDetailActivity activity) {
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what) {
			if (what == 2) {
				GetShopMessageDetailResponse.ShopMessageDetailInfo data = new Gson().fromJson(json.toString(), GetShopMessageDetailResponse.class).data;
				targetId = data.shop_id;
				replyTo = data.customer_id;
				// Example: displayList holds [c, d] and the page returns [a, b]; messageList
				// becomes [a, b], then [a, b, c, d], which replaces displayList. An empty or null
				// page leaves the display unchanged and pageNumber where it was, so the next
				// refresh asks for the same page.
				messageList.clear();
				if (data.content != null && data.content.size() > 0) {
					messageList.addAll(data.content);
					pageNumber++;
				}
				messageList.addAll(displayList);
				displayList.clear();
				displayList.addAll(messageList);
				adapter.notifyDataSetChanged();
			} else if (what == 5) {
				replyEdit.setText("");
				pageNumber = 1;
				// Cleared before the reload so page 1 is not put above the old thread and shown
				// twice; the adapter is not notified until the reload answers.
				displayList.clear();
				loadMessages(messageId, pageNumber + "", 2);
			}
		}

		@Override
		public void onFinish(Message msg) {
			// Stops both indicators once a request finishes, whichever gesture started it.
			listView.stopRefresh();
			listView.stopLoadMore();
		}
	}

	/**
	 * A message of the conversation: the customer's (settype 1) with their name, the shop's (2)
	 * and the platform's (3) as replies.
	 */
	static class ShopMessageDetailAdapter extends MyBaseAdapter {
		private final Context context;
		private final List<ShopMessageInfo> list;

		ShopMessageDetailAdapter(Context context, List<ShopMessageInfo> list) {
			super(list);
			this.context = context;
			this.list = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused as they are, which is why both views and their visibility
			// are set on every call.
			View view = convertView != null ? convertView : View.inflate(context, R.layout.item_shop_message_detail, null);
			ShopMessageInfo info = list.get(position);
			TextView contentView = (TextView) view.findViewById(R.id.tv_message_content);
			TextView replyView = (TextView) view.findViewById(R.id.tv_message_reply);
			boolean customer = "1".equals(info.settype);
			contentView.setVisibility(customer ? View.VISIBLE : View.GONE);
			replyView.setVisibility(customer ? View.GONE : View.VISIBLE);
			contentView.setText(info.nickname + "：" + info.message);
			// Any settype other than "3", including "2", null or unknown values, gets the shop
			// label; for customer rows this text is set but hidden.
			replyView.setText(("3".equals(info.settype) ? "平台客服：" : "店掌柜：") + info.message);
			((TextView) view.findViewById(R.id.tv_message_date)).setText(info.init_time);
			return view;
		}
	}

	/**
	 * Sends the typed reply; an empty one is refused.
	 */
	class ReplyClickListener implements View.OnClickListener {
		/**
		 * The activity argument is unused; the listener reads replyEdit and calls sendReply
		 * through the enclosing instance.
		 */
		ReplyClickListener(ShopMessageDetailActivity activity) {
		}

		@Override
		public void onClick(View v) {
			String reply = replyEdit.getText().toString().trim();
			// The text is trimmed first, so a reply of only spaces is refused with a toast and no
			// request is sent.
			if (TextUtils.isEmpty(reply)) {
				UIUtils.showToastSafe("留言不能为空哦！");
			} else {
				sendReply(reply);
			}
		}
	}
}
