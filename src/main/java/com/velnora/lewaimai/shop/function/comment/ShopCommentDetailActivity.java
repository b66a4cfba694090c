/*
 * Shows one shop comment that arrives through Intent extras and lets the merchant reply to it.
 * initData reads stored credentials and the extras, then loadReply asks the server for the reply
 * status. The shared callBack tells responses apart by their mark: a status response decides
 * whether the existing reply text or the reply input is shown, and only then does showDetail fill
 * the comment views and reveal the page. The dialog's confirm button calls sendReply, and a
 * successful submit triggers loadReply again so the page switches to the new reply.
 */
package com.velnora.lewaimai.shop.function.comment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GetCommentReplyResponse;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.ReplyCommentRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.RatingBar;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopCommentDetailActivity extends BaseActivity {

    /**
     * Each request carries one of these marks, and callBack gets it back with the response to
     * choose its branch.
     */
    private static final int GET_REPLY_MARK = 0;
    private static final int SUBMIT_REPLY_MARK = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_comment_detail_shop_name)
    TextView tv_comment_detail_shop_name;
    @BindView(R.id.rb_comment_detail_star)
    RatingBar rb_comment_detail_star;
    @BindView(R.id.tv_comment_detail_content)
    TextView tv_comment_detail_content;
    @BindView(R.id.tv_comment_detail_username)
    TextView tv_comment_detail_username;
    @BindView(R.id.tv_comment_detail_init_date)
    TextView tv_comment_detail_init_date;
    @BindView(R.id.tv_comment_detail_reply)
    TextView tv_comment_detail_reply;
    @BindView(R.id.et_comment_reply)
    EditText et_comment_reply;
    @BindView(R.id.bt_reply_comment)
    Button bt_reply_comment;
    @BindView(R.id.ll_comment_reply)
    LinearLayout ll_comment_reply;
    @BindView(R.id.is_view)
    LinearLayout is_view;
    private String username;
    private String password;
    private SharedPreferences sharedPreferences;
    private String commentId;
    private String nickname;
    private String content;
    private String grade;
    private String initTime;
    /**
     * A Boolean object, not a primitive: it stays null until a status response with reply_status
     * "1" or "0" sets it, and showDetail unboxes it.
     */
    private Boolean isReplied;
    private String replyContent;
    private String shopName;

    /**
     * One callback instance serves both requests, so every branch must check the mark before
     * reading the response.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed requests only reach ActivityUtils.processingAccountFreeze with the error
            // body; this screen shows nothing else for them.
            ActivityUtils.processingAccountFreeze(ShopCommentDetailActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this activity, so it stays
            // on the back stack.
            startActivity(new Intent(ShopCommentDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case GET_REPLY_MARK:
                    GetCommentReplyResponse response = gson.fromJson(jsonObj.toString(), GetCommentReplyResponse.class);
                    // Status "1" (case-insensitive) means a reply exists: the reply text view is
                    // shown, the input area is hidden, and reply_content is kept for showDetail.
                    if (response.data.reply_status.equalsIgnoreCase("1")) {
                        isReplied = true;
                        tv_comment_detail_reply.setVisibility(View.VISIBLE);
                        ll_comment_reply.setVisibility(View.GONE);
                        replyContent = response.data.reply_content;
                    } else if (response.data.reply_status.equalsIgnoreCase("0")) {
                        isReplied = false;
                        mToolbar.setTitleText("回复");
                        tv_comment_detail_reply.setVisibility(View.GONE);
                        ll_comment_reply.setVisibility(View.VISIBLE);
                        bt_reply_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showReplyDialog();
                            }
                        });
                    }
                    // Comment fields are filled only after the reply status is handled, so the
                    // page becomes visible with the reply state already decided.
                    showDetail();
                    break;
                case SUBMIT_REPLY_MARK:
                    UIUtils.showToastSafe("评论回复成功！");
                    // Fetching the status again sends the flow back through the "1" branch, which
                    // swaps the input area for the new reply text.
                    loadReply(commentId);
                    break;
            }

        }


        // Transport errors are ignored here: no toast, no retry, and the page stays as it was.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object jsonString, int mark, Exception e) {
            UIUtils.showToastSafe("数据异常，请稍后重试");
        }
    };

    /**
     * The text is trimmed before sending; this method does no empty check of its own.
     */
    private void sendReply() {
        String replyContent = et_comment_reply.getText().toString().trim();
        HashMap<String, String> map = ReplyCommentRequest.ReplyCommentRequest(username, password, HttpUrl.replycommentUrl, commentId, replyContent);
        // SUBMIT_REPLY_MARK routes the server's answer to the submit branch of callBack.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.replycommentUrl, callBack, SUBMIT_REPLY_MARK, ShopCommentDetailActivity.this);
    }

    /**
     * Sends the stored credentials and the comment id; the answer arrives in the GET_REPLY_MARK
     * branch.
     */
    private void loadReply(String id) {
        HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.getcommentreplyUrl, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcommentreplyUrl, callBack, GET_REPLY_MARK, this);
    }

    private void showReplyDialog(){
        // The dialog is shown before setContentView because AlertDialog builds its own layout on
        // show, which would replace content set earlier; the buttons are then found in the live
        // window.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.transparentDialog2).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_commeent_reply);

        Button bt_cancel = (Button)window.findViewById(R.id.bt_cancel);

        Button bt_confirm = (Button)window.findViewById(R.id.bt_confirm);


        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply is sent before the dialog closes; the request goes on after the dialog
                // is gone.
                sendReply();
                dialog.cancel();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

    }

    @Override
    public void initData() {
        // Missing credentials fall back to empty strings, and they are sent with both requests.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        // Any extra may be null if the caller left it out; commentId is used in every request, and
        // grade is later parsed as a number.
        if(getIntent() !=null){
            commentId = getIntent().getStringExtra("id");
            shopName = getIntent().getStringExtra("shop_name");
            nickname = getIntent().getStringExtra("nickname");
            grade = getIntent().getStringExtra("grade");
            content = getIntent().getStringExtra("content");
            initTime = getIntent().getStringExtra("init_time");

            // Only the reply status is requested here; the comment fields wait for its response
            // before they are shown.
            loadReply(commentId);
        }
    }

    @Override
    public void initView() {
        // Views are bound here, and callBack writes to them, so binding must finish before any
        // response is handled.
        setContentView(R.layout.activity_shop_comment_detail);
        ButterKnife.bind(this);

        mToolbar.setTitleText("评论详情");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        UIUtils.setInputLimit(et_comment_reply);
    }


    public void showDetail() {
        // For example, a shop name of Noodle House appears as 【Noodle House】.
        tv_comment_detail_shop_name.setText("【" + shopName + "】");
        tv_comment_detail_init_date.setText(initTime);
        tv_comment_detail_username.setText(nickname);
        rb_comment_detail_star.halfStar(false);
        // Float.parseFloat throws on a null or non-numeric grade; "4" becomes 4.0f.
        rb_comment_detail_star.setStar(Float.parseFloat(grade));
        tv_comment_detail_content.setText(content);
        // Reply text is set only when a reply exists; otherwise the view stays hidden, as the
        // status branch left it.
        if (isReplied) {
            tv_comment_detail_reply.setText("商家回复：" + replyContent);
        }
        is_view.setVisibility(View.VISIBLE);//主页面显示
    }

    @Override
    public void onClick(View v) {

    }


}
