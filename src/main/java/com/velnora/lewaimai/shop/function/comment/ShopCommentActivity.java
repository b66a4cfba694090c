/*
 * Lists the shop's reviews in a pull-to-refresh list that loads pages from the comment-list
 * endpoint and appends them to one list shared with its adapter. Every request goes through
 * OkhttpUtils with the single callBack, and the request mark tells the callback which call
 * answered: a read-all acknowledgement or a list page whose number is packed into the mark. Page 1
 * is reloaded on every resume and after the read-all request succeeds. page holds the last page
 * that returned rows, so a pull-up asks for the one after it.
 */
package com.velnora.lewaimai.shop.function.comment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.GetCommentListResponse;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.NormalShopIdPageRequst;
import com.velnora.lewaimai.shop.databinding.DialogReadAllShopCommentBinding;
import com.velnora.lewaimai.shop.databinding.ItemShopCommentListBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The shop's customer reviews, page by page (pull down: first page, pull up: next page); a review
 * opens ShopCommentDetailActivity to read and reply; the menu marks all reviews read.
 */
public class ShopCommentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.shop_list_popup)
    TitlePopupWindow shop_list_popup;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.xlv_content)
    PullToRefreshListView myXlistView;

    /**
     * Request marks. A list request's mark is LIST_MARK + page * 10, so it is always a multiple of
     * 10 and never equals READ_ALL_MARK.
     */
    private static final int LIST_MARK = 0;
    private static final int READ_ALL_MARK = 1;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shopId;
    /**
     * Last page that came back with rows; onPullUpToRefresh asks for page + 1, and only
     * requestSuccess moves it.
     */
    private int page = 1;
    /**
     * The same list object is handed to the adapter, so requestSuccess edits it in place and then
     * only has to call notifyDataSetChanged.
     */
    private final ArrayList<GetCommentListResponse.Comment> comments = new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // all the account's shops
        shopId = "";
        adapter = new CommentAdapter(comments);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_comment);
        ButterKnife.bind(this);
        shop_list_popup.setTitleText("顾客评价");
        tv_menu.setText("全部已读");
        tv_menu.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // BOTH enables pull-down (reload page 1) and pull-up (next page) on the same list.
        myXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        myXlistView.setAdapter(adapter);
        myXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<android.widget.ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                loadComments(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                // Example: with page at 2 this requests page 3; page itself is only updated when
                // the answer arrives.
                loadComments(page + 1);
            }
        });
        myXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list's header row comes first
                if (position > 0 && position <= comments.size()) {
                    // Shifting by one turns the list position into an index into comments; the
                    // bounds check above drops taps on positions beyond the data.
                    GetCommentListResponse.Comment info = comments.get(position - 1);
                    Intent intent = new Intent(ShopCommentActivity.this, ShopCommentDetailActivity.class);
                    intent.putExtra("id", info.id);
                    intent.putExtra("shop_name", info.shopname);
                    intent.putExtra("nickname", info.nickname);
                    intent.putExtra("grade", info.grade);
                    intent.putExtra("content", info.content);
                    intent.putExtra("init_time", info.init_time);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display too, and after returning from the detail screen the list is
        // fetched again from page 1.
        loadComments(1);
    }

    private void loadComments(int toPage) {
        HashMap<String, String> map = NormalShopIdPageRequst.NormalShopIdPageRequst(username, password,
                HttpUrl.getcommentlistUrl, shopId, String.valueOf(toPage));
        // Example: page 3 gives mark 0 + 3 * 10 = 30, which requestSuccess divides back to 3.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcommentlistUrl, callBack, LIST_MARK + toPage * 10, this);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == tv_menu) {
            final Dialog dialog = new Dialog(this, R.style.transparentDialog2);
            DialogReadAllShopCommentBinding binding = DialogReadAllShopCommentBinding.inflate(getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            binding.btCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            binding.btConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Confirming sends the read-all request for the same shopId; when it succeeds
                    // the callback fetches page 1 again.
                    HashMap<String, String> map = NormalShopIDRequest.NormalShopIDRequest(username, password, HttpUrl.readallcommentUrl, shopId);
                    OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.readallcommentUrl, callBack, READ_ALL_MARK, ShopCommentActivity.this);
                }
            });
            dialog.show();
        }
    }

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // Stops the pull spinner whichever request failed, so the list can be pulled again.
            myXlistView.onRefreshComplete();
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ShopCommentActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            myXlistView.onRefreshComplete();
            ActivityUtils.processingAccountFreeze(ShopCommentActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // The read-all answer carries no rows; it only triggers a reload of page 1, whose own
            // answer later ends the refresh.
            if (mark == READ_ALL_MARK) {
                loadComments(1);
                return;
            }
            myXlistView.onRefreshComplete();
            GetCommentListResponse response = new Gson().fromJson(jsonObj.toString(), GetCommentListResponse.class);
            // Recovers the page from the mark, e.g. 20 / 10 = 2; the remainder is LIST_MARK, which
            // is 0.
            int loaded = mark / 10;
            // A first-page answer replaces the list instead of appending to it.
            if (loaded == 1) {
                comments.clear();
            }
            // page advances only when rows came back: with page at 3 and an empty page 4, the next
            // pull-up asks for page 4 again.
            if (response.data != null && response.data.rows != null && !response.data.rows.isEmpty()) {
                page = loaded;
                comments.addAll(response.data.rows);
            }
            adapter.notifyDataSetChanged();
        }
    };

    class CommentAdapter extends MyBaseAdapter {
        private final ArrayList<GetCommentListResponse.Comment> items;

        CommentAdapter(ArrayList<GetCommentListResponse.Comment> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is rebound instead of inflated again.
            ItemShopCommentListBinding binding = convertView == null
                    ? ItemShopCommentListBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemShopCommentListBinding.bind(convertView);
            GetCommentListResponse.Comment info = items.get(position);
            // This spacer is shown only above the first row.
            binding.llAddHeightTest.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.tvCommentName.setText(info.nickname);
            binding.tvCommentShop.setText(info.shopname);
            binding.tvCommentContent.setText(info.content);
            binding.tvCommentDate.setText(info.init_time);
            // A grade that is null or not a number shows as zero stars instead of failing the row.
            try {
                binding.rbCommentStar.setStar(Float.parseFloat(info.grade));
            } catch (NumberFormatException | NullPointerException e) {
                binding.rbCommentStar.setStar(0);
            }
            return binding.getRoot();
        }
    }
}
