/*
 * Shows one message thread between a shop and a customer and lets the shop post replies. initData
 * reads the saved credentials and intent extras, then asks for page 1 through loadMessages. Every
 * response comes back to requestCallback, which merges list pages into cachedMessages, the list
 * the adapter draws. Each pull-down fetches the next page and puts it in front of what is already
 * shown, and pageIndex advances only when that page had rows. A reply goes out through
 * replyMessage with the shopId and customerId from the last list response; when it succeeds,
 * paging is reset and the thread is loaded again from page 1.
 */
package com.velnora.lewaimai.shop.function.message;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.GetShopMessageDetailResponse;
import com.velnora.lewaimai.shop.bean.NormalIDPageRequest;
import com.velnora.lewaimai.shop.bean.ReplyMsgRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.mMessageXlistView.mMessageXListView;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopMessageDetailActivity extends BaseActivity implements mMessageXListView.ImmessgeXListViewListener {

    /**
     * Task ids handed to OkhttpUtils and returned as whichTask in requestSuccess, where they tell
     * a page of the thread apart from a posted reply.
     */
    private static final int REQUEST_LIST = 2;
    /**
     * The two load modes: loadMode records which one started the current request, so
     * onRequestComplete stops the matching list indicator and requestSuccess knows whether to
     * clear messageList first.
     */
    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * Set only by onRefresh and onLoadMore; initData and a reply do not reset it, so those
     * requests run under whichever mode was set last.
     */
    private static int loadMode = MODE_REFRESH;
    private static final int REQUEST_REPLY = 5;


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.xlv_content)
    mMessageXListView myXlistView;
    @BindView(R.id.et_message_reply)
    EditText et_message_reply;
    @BindView(R.id.bt_succeed)
    TextView bt_succeed;
    @BindView(R.id.message_can_reply)
    LinearLayout mMessageCanReply;

    private String messageId;
    private String shopName;
    /**
     * Filled from each list response and needed by replyMessage; both stay null until the first
     * page has arrived.
     */
    private String shopId;
    private String customerId;
    /**
     * Number of the next page to request; it starts at 1 and grows only after a page with at least
     * one row, so an empty page is requested again on the next pull.
     */
    private int pageIndex;
    /**
     * Scratch list used to build the merged order in requestSuccess; the adapter never reads it.
     */
    private ArrayList<GetShopMessageDetailResponse.ShopMessageInfo> messageList;
    private ShopMessageDetailActivity.ShopMessageDetailAdapter messageAdapter;
    /**
     * The adapter's backing list: messageAdapter is built over this same instance, so it is
     * changed in place and never replaced, and each later page is put in front of what it already
     * holds.
     */
    private ArrayList<GetShopMessageDetailResponse.ShopMessageInfo> cachedMessages;
    private SharedPreferences prefs;
    /**
     * Read in initData and sent with every request.
     */
    private String username;
    private String password;

    private BaseCallBack requestCallback = new BaseCallBack() {
        private Date lastRefreshTime;
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Stops only the indicator of the mode that started the request; the null checks guard
            // a list view that is not bound.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (myXlistView != null) {
                        myXlistView.stopRefresh();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (myXlistView != null)
                        myXlistView.stopLoadMore();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int requsetWhat) {
            ActivityUtils.processingAccountFreeze(ShopMessageDetailActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object result, int requsetWhat, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int requestWhat, Exception e) {

        }

        // A password error opens LoginActivity without finishing this screen.
        @Override
        public void requestPassWordError(int rquestType) {
            startActivity(new Intent(ShopMessageDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int whichTask) {
            switch (whichTask) {
                case REQUEST_LIST:
                    if (loadMode == MODE_LOAD_MORE) {
                        messageList.clear();
                    }
                    GetShopMessageDetailResponse response = gson.fromJson(jsonObj.toString(), GetShopMessageDetailResponse.class);
                    // Kept for replyMessage, which sends these two ids with the reply text.
                    ShopMessageDetailActivity.this.shopId = response.data.shop_id;
                    ShopMessageDetailActivity.this.customerId = response.data.customer_id;
                    // An empty page tells the list view there is no more data, and pageIndex stays
                    // where it is below.
                    if (response.data.rows.size() == 0) {
                        myXlistView.noMoreData();
                    }
                    Date refreshTime = lastRefreshTime = new Date(System.currentTimeMillis());
                    myXlistView.setRefreshTime(refreshTime);
                    // Page 1 is appended to cachedMessages as it is. For example, a page 1 of 20
                    // rows leaves 20 rows in cachedMessages, scrolls to the last row and sets
                    // pageIndex to 2.
                    if (pageIndex == 1) {
                        messageList.addAll(response.data.rows);
                        cachedMessages.addAll(messageList);
                        messageList.clear();
                    } else if (pageIndex > 1) {
                        messageList.clear();
                        //顺序进行调整
                        messageList.addAll(response.data.rows);
                        messageList.addAll(cachedMessages);
                        cachedMessages.clear();
                        cachedMessages.addAll(messageList);
                    }
                    // Redraws only after cachedMessages holds the merged rows.
                    messageAdapter.notifyDataSetChanged();
                    // After a later page of 20 or more rows, the selection moves to rows+1 (21 for
                    // a page of 20), near where the earlier rows now start; page 1 instead scrolls
                    // to the last row.
                    if (pageIndex > 1) {
                        //当数据>=20时，需要改变显示的位置
                        if (response.data.rows.size() >= 20)
                            myXlistView.setSelection(response.data.rows.size() + 1);
                    } else if (pageIndex == 1) {
                        myXlistView.setSelection(messageAdapter.getCount());
                    }
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    break;
                case REQUEST_REPLY:
                    // A posted reply resets paging and empties both lists, then requests page 1 so
                    // the whole thread is drawn again from the start.
                    pageIndex = 1;
                    messageList.clear();
                    cachedMessages.clear();
                    loadMessages(messageId, pageIndex + "", REQUEST_LIST);
                    break;
            }
        }
    };
    /**
     * Sends a page request for the thread with the saved credentials; the result comes back to
     * requestCallback tagged with whichTask.
     */
    private void loadMessages(String message_id,String page_id,int whichTask) {
        HashMap<String, String> requestParams = NormalIDPageRequest.NormalIDPageRequest(username,password,HttpUrl.getpersonmessageUrl,message_id,page_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestParams, HttpUrl.getpersonmessageUrl, requestCallback, whichTask, this);
    }

    /**
     * Posts content as a reply using the shopId and customerId from the last list response; on
     * success requestCallback reloads the thread.
     */
    private void replyMessage(String content) {
        HashMap<String, String> requestParams = ReplyMsgRequest.ReplyMsgRequest(username,password,HttpUrl.replymessageUrl,shopId,customerId,content);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestParams, HttpUrl.replymessageUrl, requestCallback, REQUEST_REPLY, this);
    }
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username","");
        password = prefs.getString("password","");
        // Without an intent nothing is set up and no page is loaded.
        if(getIntent()!=null){
            messageId = getIntent().getStringExtra("id");
            shopName = getIntent().getStringExtra("shop_name");
            pageIndex = 1;
            cachedMessages = new ArrayList<>();
            messageList = new ArrayList<>();
            // Binds the views here if that has not happened yet, before the adapter is created.
            if (myXlistView == null) {
                initView();
            }
            // The adapter shares cachedMessages, so changes made in requestSuccess show after
            // notifyDataSetChanged.
            messageAdapter = new ShopMessageDetailAdapter(cachedMessages);
            loadMessages(messageId,pageIndex + "",REQUEST_LIST);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_message_detail);
        ButterKnife.bind(this);
        // Names longer than six characters are cut to their first five plus an ellipsis: a
        // seven-character name becomes five characters and "...", while a six-character name is
        // kept whole.
        if(!TextUtils.isEmpty(shopName)&& shopName.length()>6) {
            shopName = shopName.substring(0,5) + "...";
        }
        mToolbar.setTitleText("店铺："+shopName);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Older pages are fetched by pulling down, since onRefresh asks for pageIndex; pulling up
        // to load is turned off.
        myXlistView.setPullRefreshEnable(true);
        myXlistView.setPullLoadEnable(false);
        myXlistView.setImmessgeXListViewListener(this);
        myXlistView.setAdapter(messageAdapter);
        bt_succeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be non-empty and at most 100 characters; the field is
                // cleared as soon as the reply is sent, before any response arrives.
                String reply = et_message_reply.getText().toString().trim();
                if (!TextUtils.isEmpty(reply)) {
                    if (reply.length() > 100) {
                        UIUtils.showToastSafe("留言不能超过100个字符");
                    } else {
                        replyMessage(reply);
                        et_message_reply.setText("");
                    }
                } else {
                    UIUtils.showToastSafe("留言不能为空哦！");
                }
            }
        });
        UIUtils.setInputLimit(et_message_reply);
    }

    @Override
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadMessages(messageId,pageIndex+"",REQUEST_LIST);
    }

    @Override
    public void onRefresh() {
        // After page 1, pageIndex names the next page, whose rows go in front of the shown
        // messages.
        loadMode = MODE_REFRESH;
        loadMessages(messageId,pageIndex+"",REQUEST_LIST);
    }


    /**
     * Reads the list it is given live, here cachedMessages, so that list must not be swapped for
     * another instance.
     */
    public class ShopMessageDetailAdapter extends MyBaseAdapter {

        private ArrayList<GetShopMessageDetailResponse.ShopMessageInfo> messages;

        public ShopMessageDetailAdapter(ArrayList<GetShopMessageDetailResponse.ShopMessageInfo> mMessages) {
            super(mMessages);
            this.messages = mMessages;
        }

        /**
         * Reuses convertView through its ViewHolder tag, so the three TextViews are looked up once
         * per inflated row. A settype of "1" shows the message in the reply view with a fixed
         * prefix, and "0" shows it in the content view after the sender's nickname; each branch
         * hides the other view because a recycled row may still show it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final GetShopMessageDetailResponse.ShopMessageInfo info = messages.get(position);
            if (convertView == null) {
                convertView = View.inflate(ShopMessageDetailActivity.this, R.layout.item_shop_message_detail, null);
                holder = new ViewHolder();
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_message_date);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_message_content);
                holder.replyView = (TextView) convertView.findViewById(R.id.tv_message_reply);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (info.settype.equalsIgnoreCase("1")) {
                holder.contentView.setVisibility(View.GONE);
                holder.replyView.setVisibility(View.VISIBLE);
                holder.replyView.setText("店掌柜：" + info.message);
            } else if (info.settype.equalsIgnoreCase("0")) {
                holder.replyView.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(info.nickname + "：" + info.message);
            }
            holder.dateView.setText(info.init_time);
            return convertView;
        }

        /**
         * Holds one row's views and is stored as that row's tag.
         */
        public class ViewHolder {
            TextView dateView;
            TextView contentView;
            TextView replyView;
        }
    }
}
