/*
 * Shows one customer review of a shop and lets the shop answer it. Shop name, date, nickname, star
 * grade and text come from the launching intent. initData then asks the server for the reply state
 * with request code 0. The handler stores that state in hasReply and replyContent before calling
 * fillViews, which needs both set. Replying runs from the reply button to a confirm dialog to
 * sendReply with code 1, and a successful reply triggers loadDetail again so the screen switches
 * to showing the reply and hides the input box.
 */
package com.velnora.lewaimai.shop.more.shop_comment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.CommentReplyRequest;
import com.velnora.lewaimai.shop.http.GetCommentReplyDetailRequest;
import com.velnora.lewaimai.shop.http.GetCommentReplyDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 评论详情
 * 
 */
public class ShopCommentDetailActivity extends BaseStoreActivity{

	Navigation navigation;
	private LinearLayout contentLayout;
	private TextView shopNameView, initDateView, usernameView, contentView;
	private RatingBar ratingBar;
	TextView replyView;
	private EditText replyEdit;
	LinearLayout replyLayout;
	Button replyButton;
	
	String commentId;
	private String shopName, initTime, nickname, grade, content;
	/**
	 * Boxed and unset until the first detail response arrives; fillViews unboxes it, so it must be
	 * assigned before fillViews runs.
	 */
	Boolean hasReply;
	String replyContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Created at construction, so it exists before initData sends the first request; each answer
	 * comes back tagged with the request code given to sendRequest.
	 */
	private Handler handler = new ShopCommentDetailHandler(this, this);
	
	/**
	 * 初始化评论详情
	 * @param commentId
	 */
	void loadDetail(String commentId) {
		GetCommentReplyDetailRequest detailRequest = new GetCommentReplyDetailRequest(username, password, commentId);
		// Request code 0 selects the detail branch of the handler.
		SendRequestToServicer.sendRequest(detailRequest, HttpUrl.getCommentDetail, handler, 0);
	}

	@Override
	protected void initData() {
		super.initData();
		// Only the id extra is sent to the server; the other extras are shown as they arrive and
		// are not refreshed by the detail response.
		commentId = getIntent().getStringExtra("id");
		shopName = getIntent().getStringExtra("shop_name");
		nickname = getIntent().getStringExtra("nickname");
		grade = getIntent().getStringExtra("grade");
		content = getIntent().getStringExtra("content");
		initTime = getIntent().getStringExtra("init_time");
		loadDetail(commentId);
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_shop_comment_detail);
		navigation = (Navigation) findViewById(R.id.ll_shop_comment_detail_title);
		navigation.setOptionVisible(false);
		navigation.setTitle("评论详情");
		navigation.setNavigationOptionListener(this);
		
		contentLayout = (LinearLayout) findViewById(R.id.is_view);
		shopNameView = (TextView) findViewById(R.id.tv_comment_detail_shop_name);
		initDateView = (TextView) findViewById(R.id.tv_comment_detail_init_date);
		usernameView = (TextView) findViewById(R.id.tv_comment_detail_username);
		ratingBar = (RatingBar) findViewById(R.id.rb_comment_detail_star);
		contentView = (TextView) findViewById(R.id.tv_comment_detail_content);
		replyView = (TextView) findViewById(R.id.tv_comment_detail_reply);
		
		replyLayout = (LinearLayout) findViewById(R.id.ll_comment_reply);
		replyEdit = (EditText) findViewById(R.id.et_comment_reply);
		replyButton = (Button) findViewById(R.id.bt_reply_comment);
	}
	
	/**
	 * 填充UI控件
	 */
	public void fillViews(){
		shopNameView.setText("【" + shopName + "】");
		initDateView.setText(initTime);
		usernameView.setText(nickname);
		// grade must be a numeric string, e.g. "4" gives four stars; a non-numeric value makes
		// parseFloat throw.
		ratingBar.setRating(Float.parseFloat(grade));
		contentView.setText(content);
		// With no reply, the reply view keeps whatever text it already had.
		if (hasReply) {
			replyView.setText("商家回复：" + replyContent);
		}
		// The content block is made visible only here, so it appears once detail data has arrived.
		contentLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 打开回复评论弹窗
	 */
	void showReplyDialog(){
		final AlertDialog builder = new AlertDialog.Builder(this).create();
		// show() comes before setting the window's content because the dialog builds its default
		// content when first shown, and setting the layout afterwards replaces it.
		builder.show();
		Window window = builder.getWindow();
		window.setContentView(R.layout.dialog_commeent_reply);
		Button cancelButton = (Button) window.findViewById(R.id.bt_cancel);
		Button confirmButton = (Button) window.findViewById(R.id.bt_confirm);
		confirmButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog only confirms; sendReply reads the reply text from replyEdit in the
				// activity layout, not from the dialog.
				builder.dismiss();
				sendReply();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				builder.dismiss();
			}
		});
	}
	
	/**
	 * 回复评论
	 */
	void sendReply(){
		// This local hides the replyContent field; the text is trimmed, and nothing here refuses
		// an empty result.
		String replyContent = replyEdit.getText().toString().trim();
		CommentReplyRequest commentReplyRequest = new CommentReplyRequest(username, password, commentId, replyContent);
		// Request code 1 routes the server's answer to the toast-and-reload branch.
		SendRequestToServicer.sendRequest(commentReplyRequest, HttpUrl.replyComment, handler, 1);
	}

	/**
	 * The reply state (what 0) fills the screen: the shop's reply when there is one (reply_status
	 * 1), else the reply box and its button; a sent reply (what 1) loads it again.
	 */
	class ShopCommentDetailHandler extends BaseHandler {
		/**
		 * The activity argument is not stored; as an inner class the handler reaches the
		 * activity's fields directly.
		 */
		ShopCommentDetailHandler(Context context, ShopCommentDetailActivity activity) {
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what) {
			if (what == 0) {
				GetCommentReplyDetailResponse.ReplyDetailIfo detail = new Gson().fromJson(json.toString(), GetCommentReplyDetailResponse.class).data;
				// Only the exact string "1" counts as replied; any other value, including null,
				// leaves the reply box shown.
				hasReply = "1".equals(detail.reply_status);
				replyContent = detail.reply_content;
				fillViews();
				// Hides the input once a reply exists, so after a successful reply and reload the
				// shop cannot reply again from this screen.
				replyLayout.setVisibility(hasReply ? View.GONE : View.VISIBLE);
				// Set on every detail response; each call replaces the previous listener, so
				// clicks never stack up.
				replyButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						showReplyDialog();
					}
				});
			} else if (what == 1) {
				UIUtils.showToastSafe("回复成功");
				loadDetail(commentId);
			}
		}
	}
}
