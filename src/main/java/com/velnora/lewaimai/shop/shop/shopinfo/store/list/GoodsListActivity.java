/*
 * Shows a shop's goods in a pull-to-refresh list, filtered by a category picked from the title
 * popup, and opens the add or edit screens. Every load, whether a refresh, a new category or a
 * further page, goes through requestGoodsList with reply code 2. GoodsListHandler then merges each
 * reply into goodsList and classifyList, which the two adapters read directly. The static loadMode
 * is set just before each request and tells the handler whether to replace the rows or append to
 * them. pageOffset counts the rows held so far and serves as the next page's offset.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetGoodsListRequest;
import com.velnora.lewaimai.shop.javabean.GoodsList;
import com.velnora.lewaimai.shop.utils.Sign;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.PopupItemClickListener;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AdapterView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.util.UIUtils;
import org.json.JSONObject;

public class GoodsListActivity extends BaseStoreActivity implements View.OnClickListener, XListView.IXListViewListener, PopupItemClickListener {

    private View rootView;
    private LinearLayout backLayout;
    private TextView menuText;

    XListView listView;
    private Handler handler;
    GoodsListAdapter goodsAdapter;
    List<GoodsList.Classfity> classifyList;
    List<GoodsList.GoodsInfo> goodsList;
    GoodsList.Classfity allClassify;
    TitlePopupWindow popupWindow;

    String shopId;

    // 3 when refreshing, 4 when loading more
    static int loadMode = 3;
    /**
     * Rows held so far, sent as the offset of the next page; the handler zeroes it on a refresh
     * and adds each page's row count.
     */
    int pageOffset = 0;

    /**
     * Category of the current list; "0" is the type_id of the "全部商品" entry, so the first load
     * shows all goods and the popup ticks that entry.
     */
    private String typeId = "0";

    public GoodsListActivity() {
        super();
        // The handler is made at construction, before initData runs, so the first request already
        // has a target for its reply.
        handler = new GoodsListHandler(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // classifyList must exist before initView, whose popup adapter is built on this list.
        classifyList = new ArrayList<>();
        // A local "全部商品" entry with type_id "0"; each refresh puts it back at the head of
        // classifyList, ahead of the server's categories.
        allClassify = new GoodsList.Classfity();
        allClassify.name = "全部商品";
        allClassify.type_id = "0";

        if (listView == null) {
            initView();
        }
        goodsList = new ArrayList<>();
        shopId = getIntent().getStringExtra("shopid");
        goodsAdapter = new GoodsListAdapter(this, goodsList);



        // The first page of every category loads as a refresh, since loadMode starts at 3.
        requestGoodsList(shopId, typeId, "0", 2);
    }

    @Override
    protected void initView() {
        rootView = View.inflate(this, R.layout.activity_goods_list, null);
        setContentView(rootView);

        backLayout = (LinearLayout) rootView.findViewById(R.id.iv_back);
        backLayout.setOnClickListener(this);
        menuText = (TextView) rootView.findViewById(R.id.tv_menu);
        menuText.setText("新增");
        menuText.setOnClickListener(this);
        popupWindow = (TitlePopupWindow) rootView.findViewById(R.id.goods_list_popup);
        popupWindow.setTitle("商品清单");
        ClassifyPopupAdapter classifyAdapter = new ClassifyPopupAdapter(this,classifyList);
        popupWindow.setAdapter(classifyAdapter, getWindowManager().getDefaultDisplay().getHeight(), getWindowManager()
                .getDefaultDisplay().getWidth());
        popupWindow.setPopupOffset(-130, 30);
        popupWindow.setOnPopupItemListener(this);
        listView = (XListView) rootView.findViewById(R.id.xlv_content);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(goodsAdapter);
        listView.setOnItemClickListener(new GoodsItemClickListener(this));

    }

    private void requestGoodsList(String shopId, String typeId, String offset, int what) {
        // Signs with the username and password inherited from the base class; the reply reaches
        // handler tagged with what, which every caller here sets to 2.
        SendRequestToServicer.sendRequest(new GetGoodsListRequest(Sign.getSign(username, password),shopId,typeId,offset),
                HttpUrl.getGoodsList, handler, what);
    }

    @Override
    public void onPopupItemClick(int position) {
        // Switching category is a refresh: the handler clears the rows and zeroes pageOffset when
        // the reply comes, so pageOffset needs no reset here.
        loadMode = 3;
        typeId = classifyList.get(position).type_id;
        requestGoodsList(shopId, typeId, "0", 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // AddGoodsActivity reads the shop from this static field rather than from the
                // intent, so it is set before the start; this screen then closes.
                AddGoodsActivity.shopId = shopId;
                startActivity(new Intent(GoodsListActivity.this, AddGoodsActivity.class));
                finish();
                break;
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        loadMode = 3;
        pageOffset = 0;
        requestGoodsList(shopId, typeId, "0", 2);
    }

    @Override
    public void onLoadMore() {
        loadMode = 4;
        // Asks from where the last page ended: if a refresh brought 20 rows and one more page
        // brought 15, pageOffset is 35 and the offset sent is "35".
        requestGoodsList(shopId, typeId, "" + pageOffset, 2);

    }

    /**
     * A page of goods (2): a refresh (loadMode 3) replaces the list and the categories, loading
     * more (4) adds the page; the next offset moves past what came.
     */
    private class GoodsListHandler extends BaseHandler {
        GoodsListHandler(Context context, GoodsListActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            GoodsList list = new Gson().fromJson(json.toString(), GoodsList.class);
            // A reply with no data leaves both lists and the offset as they were.
            if (list.data == null) {
                return;
            }
            if (loadMode == 3) {
                goodsList.clear();
                classifyList.clear();
                // On a refresh the categories are rebuilt from scratch with "全部商品" first, so
                // repeated refreshes do not duplicate them.
                classifyList.add(allClassify);
                if (list.data.goods_types != null) {
                    classifyList.addAll(list.data.goods_types);
                }
                pageOffset = 0;
            }
            if (list.data.goods_rows != null) {
                goodsList.addAll(list.data.goods_rows);
                // An empty or missing page leaves the offset unchanged, so the next load asks for
                // the same offset again.
                pageOffset += list.data.goods_rows.size();
            }
            goodsAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish(Message msg) {
            // Both indicators are stopped whichever kind of load this was.
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    /**
     * The goods: name, price, stock and whether they are on sale.
     */
    private class GoodsListAdapter extends MyBaseAdapter {
        GoodsListAdapter(Context context, List<GoodsList.GoodsInfo> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.item_goods_list);
                // Only freshly inflated rows need these controls hidden; a recycled row already
                // has them hidden.
                convertView.findViewById(R.id.ll_cb).setVisibility(View.GONE);
                convertView.findViewById(R.id.btn_click).setVisibility(View.GONE);
                convertView.findViewById(R.id.btn_edit).setVisibility(View.GONE);
            }
            // Reads the activity's goodsList directly, the same list the handler fills.
            GoodsList.GoodsInfo goods = goodsList.get(position);
            // Any status other than "CLOSED", including null, shows as "正常"; an empty or null
            // stock is shown as 0.
            boolean closed = "CLOSED".equals(goods.goods_status);
            ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.goods_name);
            ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + goods.goods_price);
            ((TextView) convertView.findViewById(R.id.tv_statue)).setText(closed ? "下架" : "正常");
            ((TextView) convertView.findViewById(R.id.tv_stock)).setText("库存  " + (TextUtils.isEmpty(goods.stock) ? "0" : goods.stock));
            return convertView;
        }
    }

    /**
     * The categories in the title's popup, "全部商品" first.
     */
    private class ClassifyPopupAdapter extends MyBaseAdapter {
        ClassifyPopupAdapter(Context context, List<GoodsList.Classfity> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(GoodsListActivity.this, R.layout.item_popup_list, null);
            }
            ((TextView) convertView.findViewById(R.id.tv_order_state)).setText(classifyList.get(position).name);
            // Ticks the entry whose type_id equals the current typeId; INVISIBLE rather than GONE
            // keeps the icon's space in every row.
            convertView.findViewById(R.id.iv_order_state).setVisibility(TextUtils.equals(typeId, classifyList.get(position).type_id) ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }

    /**
     * A goods row opens its edit screen (the list's header row comes first).
     */
    private class GoodsItemClickListener implements AdapterView.OnItemClickListener {
        GoodsItemClickListener(GoodsListActivity activity) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the header row, so position p maps to goodsList[p - 1]: a click on
            // position 3 opens the third goods. Positions past the last goods, such as a footer,
            // are ignored.
            if (position > 0 && position <= goodsList.size()) {
                Intent intent = new Intent(GoodsListActivity.this, EditGoodsActivity.class);
                intent.putExtra("shopid", shopId);
                intent.putExtra("goodsid", goodsList.get(position - 1).goods_id);
                startActivity(intent);
            }
        }
    }
}
