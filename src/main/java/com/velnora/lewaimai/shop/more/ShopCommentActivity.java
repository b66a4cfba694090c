/*
 * Shows reviews for the merchant's shops in a pull-to-refresh list, with a title popup to pick one
 * shop. initData asks for the shop list (what 7) and the first page of reviews (what 2); refresh,
 * load-more, picking a shop and every onResume send review requests again through requestComments.
 * ShopCommentHandler reads the static requestType, set just before each request, to decide whether
 * a page replaces or extends commentList, and keeps pageIndex in step. Tapping a row opens the
 * review detail screen with the row's fields as extras.
 */
package com.velnora.lewaimai.shop.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetCommentListRequest;
import com.velnora.lewaimai.shop.http.GetCommentListResponse;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.more.shop_comment.ShopCommentDetailActivity;
import com.velnora.lewaimai.shop.util.RatingBar;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.PopupItemClickListener;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家评论
 */
public class ShopCommentActivity extends BaseStoreActivity implements XListView.IXListViewListener, PopupItemClickListener {
    /**
     * An inner-class instance, so its callbacks use this activity's lists and adapters directly;
     * the activity argument is not kept.
     */
    private Handler handler = new ShopCommentHandler(ShopCommentActivity.this, this);

    XListView listView;
    ArrayList<GetCommentListResponse.CommentListInfo> commentList;
    CommentAdapter commentAdapter;
    /**
     * 3 marks the pending page as a refresh and 4 as a load-more; it is static, so every instance
     * of this screen shares it.
     */
    static int requestType = 3;
    String shopId;
    /**
     * Pages with rows received since the last reset, sent as the page index of the next load-more.
     */
    int pageIndex;

    private LinearLayout backButton;

    ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;//店铺列表
    GetShopNameList.Data.ShopNameInfo selectedShop;//选中的店铺
    private ShopCommentListAdapter shopListAdapter;
    TitlePopupWindow shopPopupWindow;

    /**
     * type becomes the handler's what; each caller passes 2, the value onSuccess treats as a page
     * of reviews.
     */
    final void requestComments(String shopId, String pageIndex, int type) {
        GetCommentListRequest request = new GetCommentListRequest(username, password, pageIndex, shopId);
        SendRequestToServicer.sendRequest(request, HttpUrl.getCommentList, handler, type);
    }

    @Override
    protected void initData() {
        super.initData();
        shopList = new ArrayList<>();
        commentList = new ArrayList<>();
        shopListAdapter = new ShopCommentListAdapter(this, shopList);
        // The shop list is requested first; its answer (what 7) fills the popup whenever it
        // arrives.
        requestShopList();
        if (listView == null)
            initView();
        shopId = "0";
        pageIndex = 0;
        commentAdapter = new CommentAdapter(this, commentList);
        requestComments(shopId, pageIndex + "", 2);
    }

    @Override
    public void onPopupItemSelected(int position) {
        // Only requestType is reset here, not pageIndex; the handler sets pageIndex back to 0 when
        // it sees requestType 3, so paging for the new shop starts over.
        requestType = 3;
        shopId = shopList.get(position).shop_id;
        requestComments(shopId, "0", 2);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_shop_comment);
        backButton = (LinearLayout) findViewById(R.id.iv_back);

        shopPopupWindow = (TitlePopupWindow) findViewById(R.id.shop_list_popup);
        shopPopupWindow.setTitleText("全部店铺");
        shopPopupWindow.setPopupAdapter(shopListAdapter, getWindowManager().getDefaultDisplay().getHeight(), getWindowManager().getDefaultDisplay().getWidth());
        shopPopupWindow.setPopupOffset(-130, 30);
        shopPopupWindow.setOnPopupItemListener(this);
        listView = (XListView) findViewById(R.id.xlv_content);
        listView.setPullRefreshEnable(true);//设置XListView是否支持下拉刷新视图
        listView.setXListViewListener(this);
        listView.setAdapter(commentAdapter);
        listView.setOnItemClickListener(new ShopCommentItemClickListener(this));
        backButton.setOnClickListener(new ShopCommentBackClickListener(this));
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
        // Example: after the first page with rows pageIndex is 1, so this asks for page "1"; an
        // empty answer leaves it at 1 and the same page is asked for next time.
        requestComments(shopId, pageIndex + "", 2);
    }

    @Override
    public void onRefresh() {
        requestType = 3;
        pageIndex = 0;
        requestComments(shopId, pageIndex + "", 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestType = 3;
        pageIndex = 0;
        requestComments(shopId, pageIndex + "", 2);
    }

    /**
     * A page of reviews (what 2) replaces the list after a refresh (requestType 3) and adds to it
     * after a load-more (4), the page counting on only when rows came; the shops (what 7) fill
     * the popup.
     */
    class ShopCommentHandler extends BaseHandler {
        ShopCommentHandler(Context context, ShopCommentActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            Gson gson = new Gson();
            if (what == 2) {
                GetCommentListResponse response = gson.fromJson(json.toString(), GetCommentListResponse.class);
                if (requestType == 3) {
                    commentList.clear();
                    // Reset here as well as in onRefresh so that a shop change from the popup,
                    // which leaves pageIndex alone, also restarts paging.
                    pageIndex = 0;
                }
                // A null or empty page adds nothing and does not move pageIndex; this handler
                // never toggles load-more.
                if (response.data != null && response.data.size() > 0) {
                    commentList.addAll(response.data);
                    pageIndex++;
                }
                commentAdapter.notifyDataSetChanged();
            } else if (what == 7) {
                // The popup's adapter was given shopList itself, so after fill it only needs to be
                // told the data changed.
                ShopMessageListAdapter.fill(shopList, gson.fromJson(json.toString(), GetShopNameList.class));
                shopListAdapter.notifyDataSetChanged();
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
     * A review's customer, shop, stars, text and time.
     */
    static class CommentAdapter extends MyBaseAdapter {
        private final Context context;
        private final List<GetCommentListResponse.CommentListInfo> list;

        CommentAdapter(Context context, List<GetCommentListResponse.CommentListInfo> list) {
            super(list);
            this.context = context;
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_shop_comment_list, null);
            // grade is parsed with Float.parseFloat further down, so it must be a numeric string
            // such as "4.5"; anything else throws.
            GetCommentListResponse.CommentListInfo item = list.get(position);
            // Rows are recycled, so this view is hidden again on every row but the first rather
            // than only shown on row 0.
            view.findViewById(R.id.ll_add_height_test).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(R.id.tv_comment_name)).setText(item.nickname);
            ((TextView) view.findViewById(R.id.tv_comment_shop)).setText("【" + item.shopname + "】");
            ((TextView) view.findViewById(R.id.tv_comment_content)).setText(item.content);
            ((TextView) view.findViewById(R.id.tv_comment_date)).setText(item.init_time);
            ((RatingBar) view.findViewById(R.id.rb_comment_star)).setStar(Float.parseFloat(item.grade));
            return view;
        }
    }

    /**
     * Adds nothing to ShopMessageListAdapter; it only gives this screen its own name for the shop
     * popup's adapter.
     */
    static class ShopCommentListAdapter extends ShopMessageListAdapter {
        ShopCommentListAdapter(Context context, List<GetShopNameList.Data.ShopNameInfo> shops) {
            super(context, shops);
        }
    }

    /**
     * A review opens its detail with what the list holds of it; row 0 is the list's header.
     */
    class ShopCommentItemClickListener implements AdapterView.OnItemClickListener {
        ShopCommentItemClickListener(ShopCommentActivity activity) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are shifted by one for the header: tapping the first review gives position
            // 1 and reads commentList.get(0); positions past the last review, such as a footer,
            // are ignored.
            if (position > 0 && position <= commentList.size()) {
                GetCommentListResponse.CommentListInfo item = commentList.get(position - 1);
                Intent intent = new Intent(ShopCommentActivity.this, ShopCommentDetailActivity.class);
                // The id and every field the row shows are passed as extras.
                intent.putExtra("id", item.id);
                intent.putExtra("shop_name", item.shopname);
                intent.putExtra("nickname", item.nickname);
                intent.putExtra("grade", item.grade);
                intent.putExtra("content", item.content);
                intent.putExtra("init_time", item.init_time);
                startActivity(intent);
            }
        }
    }

    class ShopCommentBackClickListener implements View.OnClickListener {
        ShopCommentBackClickListener(ShopCommentActivity activity) {
        }

        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
