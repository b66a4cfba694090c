/*
 * Runs a keyword search over one shop's goods in a pull-to-refresh list. Pulling down or
 * submitting the search box reloads page 1, and pulling up appends the next page. Requests go
 * through OkhttpUtils with mRequestCallback, and the integer passed as `where` selects how each
 * reply is handled: search results fill mGoodsList, which the adapter shows directly, while
 * on-shelf and off-shelf replies start a fresh search. The static sLoadMode, set just before each
 * search request, tells the callback whether to replace or append, and it is shared by every
 * instance of the activity. Credentials and the goods-list permission come from shared preferences
 * in initData.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalKeyShopIdPageRequst;
import com.velnora.lewaimai.shop.bean.ShangXiaJiaRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GoodsSearchActivity  extends BaseActivity{
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.ll_search_shop)
    LinearLayout mLlSearchShop;
    @BindView(R.id.tv_search)
    TextView tv_search;
    private String mUsername;
    private String mPassword;
    /**
     * The adapter holds this same list object, so it is cleared and appended in place and
     * notifyDataSetChanged then shows the new contents.
     */
    private List<GoodsList.GoodsInfo> mGoodsList;
    private GoodsListAdapter mAdapter;
    private SharedPreferences mPrefs;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a page returns at
     * least one row.
     */
    private int mPageNo = 1;
    private static final int REQUEST_SEARCH_GOODS = 2;             //查询商品
    private static final int MODE_REFRESH = 3;                      //刷新模式
    private static final int MODE_LOAD_MORE = 4;                   //加载更多模式
    /**
     * Static, so it outlives the activity and is shared between instances; the callback reads it
     * when a search reply arrives.
     */
    private static int sLoadMode = MODE_REFRESH;
    private static final int REQUEST_GOODS_ON_SHELF = 5;            //上架商品
    private static final int REQUEST_GOODS_OFF_SHELF = 6;           //下架商品
    /**
     * Permission flag from shared preferences. Only the exact string "false" blocks searching; an
     * absent key reads as the empty string, which allows it.
     */
    private String mGoodsListEnabled;
    private String mShopId;
    private String mSearchKeyword;
    /**
     * Handles every request this screen sends; the `where` code says which request a reply belongs
     * to.
     */
    private BaseCallBack mRequestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int where) {
            switch (where) {
                case REQUEST_SEARCH_GOODS:
                    // A refresh replaces the list, while load-more keeps the existing rows and
                    // appends.
                    if (sLoadMode == MODE_REFRESH) {
                        mGoodsList.clear();
                    }
                    Gson gson = new Gson();
                    GoodsList goodsList = gson.fromJson(
                            jsonObj.toString(), GoodsList.class);
                    // An empty page leaves mPageNo unchanged, so the next pull-up asks for the
                    // same page again. Example: a refresh sends page 1, ten rows come back,
                    // mPageNo becomes 2, and the next pull-up requests page 2.
                    if (goodsList.data.goods_rows.size() > 0) {
                        mPageNo++;
                    }
                    mGoodsList.addAll(goodsList.data.goods_rows);
                    // This is checked after appending, so the toast appears only when the whole
                    // result is empty, not just this page.
                    if (mGoodsList.size() == 0) {
                        UIUtils.showToastSafe("没有您搜索的商品！");
                    }
                    mAdapter.notifyDataSetChanged();

                    break;
                case REQUEST_GOODS_ON_SHELF:
                    UIUtils.showToastSafe("商品已上架");
                    // Reloads from page 1 so the row shows its new status; rows loaded by earlier
                    // pull-ups are dropped.
                    onRefresh();
                    break;
                case REQUEST_GOODS_OFF_SHELF:
                    UIUtils.showToastSafe("商品已下架");
                    onRefresh();
                    break;

                default:
                    break;
            }

        }

        @Override
        public void requestPassWordError(int where) {
            // Opens the login screen without finishing this activity, so it stays in the back
            // stack.
            Intent intent = new Intent(GoodsSearchActivity.this,LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int where) {
            ActivityUtils.processingAccountFreeze(GoodsSearchActivity.this,jsonObj);
        }

        @Override
        public void onRequestError(final Call call, int where, Exception exception) {

        }

        @Override
        public void requstJsonError(final Object string, final int where, Exception exception) {
        }

        @Override
        public void onRequestComplete() {
            // Both modes end the same way, by stopping the pull-to-refresh spinner. The null check
            // covers a reply that arrives after the bound views were cleared.
            switch (sLoadMode) {
                case MODE_REFRESH:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Renders the rows of the list it is given. It keeps a reference to that list rather than a
     * copy, so the activity's changes show up on the next notify.
     */
    public class GoodsListAdapter extends MyBaseAdapter {
        private List<GoodsList.GoodsInfo> mGoods;

        public GoodsListAdapter(List<GoodsList.GoodsInfo> list) {
            super(list);
            mGoods = list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            // The listeners below capture this item. They are reattached on every call, so a
            // recycled row acts on the goods it currently shows.
            final GoodsList.GoodsInfo goods = mGoods.get(position);
            View view;
            // Only a fresh row inflates the layout and looks up its children; a recycled row
            // reuses the holder stored in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = UIUtils.inflate(R.layout.item_goods_new);
                viewHolder.imgGoods = (ImageView) view.findViewById(R.id.iv_img);
                viewHolder.tvName = (TextView) view.findViewById(R.id.name);
                viewHolder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
                viewHolder.tvOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
                viewHolder.tvSales = (TextView) view.findViewById(R.id.tv_sale);
                viewHolder.tvStock = (TextView) view.findViewById(R.id.tv_stock);
                viewHolder.tvEdit = (TextView) view.findViewById(R.id.tv_edit);
                viewHolder.tvShelfToggle = (TextView) view.findViewById(R.id.tv_shangjia);
                viewHolder.llDivider = (LinearLayout) view.findViewById(R.id.ll_jiange);
                viewHolder.imgOffShelf = (ImageView) view.findViewById(R.id.iv_xiajia);
                viewHolder.llOperations = (LinearLayout) view.findViewById(R.id.ll_op);
                view.setTag(viewHolder);

            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            String img = goods.small_img;
            if (!TextUtils.isEmpty(img)) {
                // Several images are separated by semicolons and only the first is shown; for
                // example, "a.jpg;b.jpg" loads a.jpg. A path without "http" gets the fixed image
                // host in front, and a failed load falls back to the placeholder.
                if (img.contains(";")) {
                    String[] s = img.split(";");
                    if (s.length > 0) {
                        if (s[0].contains("http")) {
                            Picasso.with(GoodsSearchActivity.this)
                                    .load(s[0])
                                    .error(R.mipmap.pic_shop_image)
                                    .into(viewHolder.imgGoods);
                        } else {
                            Picasso.with(GoodsSearchActivity.this)
                                    .load("http://img.example" + s[0])
                                    .error(R.mipmap.pic_shop_image)
                                    .into(viewHolder.imgGoods);

                        }
                    }
                } else {
                    if (img.contains("http")) {
                        Picasso.with(GoodsSearchActivity.this)
                                .load(goods.small_img)
                                .error(R.mipmap.pic_shop_image)
                                .into(viewHolder.imgGoods);
                    } else {
                        Picasso.with(GoodsSearchActivity.this)
                                .load("http://img.example" + goods.small_img)
                                .error(R.mipmap.pic_shop_image)
                                .into(viewHolder.imgGoods);
                    }
                }
            } else {
                // An empty image path shows the placeholder directly, which also replaces an image
                // left over from a recycled row.
                viewHolder.imgGoods.setImageResource(R.mipmap.pic_shop_image);
            }
            viewHolder.tvSales.setText(goods.month_sales);
            viewHolder.tvName.setText(goods.goods_name);
            viewHolder.tvPrice.setText("￥" + goods.goods_price);
            // The discount applies only when switch_discount is exactly "1". In that case the
            // regular price moves to the struck-through old-price field and the main price shows
            // discount_price. Any other value, including empty, hides the old price.
            if (!TextUtils.isEmpty(goods.switch_discount)) {
                if ("1".equals(goods.switch_discount)) {
                    viewHolder.tvOldPrice.setVisibility(View.VISIBLE);
                    viewHolder.tvOldPrice.setText("￥" + goods.goods_price);
                    viewHolder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    viewHolder.tvPrice.setText("￥" + goods.discount_price);
                } else {
                    viewHolder.tvOldPrice.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvOldPrice.setVisibility(View.GONE);
            }

            // CLOSED means the goods are off the shelf, so the button offers putting them back and
            // the off-shelf badge is shown. Every other status is drawn as on the shelf.
            if (goods.goods_status.equals("CLOSED")) {
                viewHolder.tvShelfToggle.setText("上架");
                viewHolder.tvShelfToggle.setTextColor(Color.WHITE);
                viewHolder.tvShelfToggle.setBackgroundResource(R.drawable.shape_blue_c11);
                viewHolder.imgOffShelf.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvShelfToggle.setText("下架");
                viewHolder.tvShelfToggle.setTextColor(0xff666666);
                viewHolder.tvShelfToggle.setBackgroundResource(R.drawable.shape_gray_c11);
                viewHolder.imgOffShelf.setVisibility(View.GONE);
            }
            // A missing stock value is shown as 0.
            if (TextUtils.isEmpty(goods.stock)) {
                viewHolder.tvStock.setText("0");
            } else {
                viewHolder.tvStock.setText(goods.stock);
            }

            viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent_edit = new Intent(
                            GoodsSearchActivity.this, EditGoodsActivity.class);
                    intent_edit.putExtra("shopid", mShopId);
                    intent_edit.putExtra("goodsid", goods.goods_id);
                    startActivity(intent_edit);
                }
            });
            viewHolder.tvShelfToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles by current status. CLOSED sends NORMAL with the on-shelf code,
                    // NORMAL sends CLOSED with the off-shelf code, and any other status sends
                    // nothing. On success the callback reloads the search.
                    if (goods.goods_status.equals("CLOSED")) {
                        HashMap<String, String> params = ShangXiaJiaRequest
                                .ShangXiaJiaRequest(mUsername, mPassword,
                                        HttpUrl.changestatusUrl, goods.goods_id,
                                        "NORMAL", "0");
                        OkhttpUtils.getInstance().excuteOnUiThread( 10,params, HttpUrl.changestatusUrl, mRequestCallback, REQUEST_GOODS_ON_SHELF,
                                GoodsSearchActivity.this);
                    } else if (goods.goods_status.equals("NORMAL")) {
                        HashMap<String, String> params = ShangXiaJiaRequest
                                .ShangXiaJiaRequest(mUsername, mPassword,
                                        HttpUrl.changestatusUrl, goods.goods_id,
                                        "CLOSED", "0");
                        OkhttpUtils.getInstance().excuteOnUiThread( 10,params, HttpUrl.changestatusUrl, mRequestCallback, REQUEST_GOODS_OFF_SHELF,
                                GoodsSearchActivity.this);
                    }

                }
            });

            // The last row hides its divider but keeps the space, since INVISIBLE still takes room
            // in the layout.
            if (position == mGoods.size() - 1) {
                viewHolder.llDivider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.llDivider.setVisibility(View.VISIBLE);
            }
            viewHolder.llOperations.setVisibility(View.VISIBLE);

            return view;
        }


        /**
         * Caches each row's child views so findViewById runs only once per inflated row.
         */
        public class ViewHolder {
            public ImageView imgGoods;                  //商品图片
            public TextView tvName;                      //商品名称
            public TextView tvPrice;                     //商品价格
            public TextView tvOldPrice;                   //商品原价
            public TextView tvSales;                      //商品销量
            public TextView tvStock;                        //商品库存
            public TextView tvEdit;                         //编辑商品
            public TextView tvShelfToggle;                    //商品上下架
            public LinearLayout llDivider;
            public ImageView imgOffShelf;                     //商品已下架图标
            public LinearLayout llOperations;
        }

    }

    /**
     * Sends one search page unless the permission flag is "false". In that case it only shows a
     * toast and stops the spinner, so the pull gesture does not hang.
     */
    private void requestGoods(String key_word, String shopid, String page,
                              String url) {

        if (mGoodsListEnabled.equals("false")) {
            UIUtils.showToastSafe("没有查看查看商品的权限");
            switch (sLoadMode) {
                case MODE_REFRESH:
                    mXlistView.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    mXlistView.onRefreshComplete();
                    break;
                default:
                    break;
            }
        } else {
            HashMap<String, String> params = NormalKeyShopIdPageRequst
                    .NormalKeyShopIdPageRequst(mUsername, mPassword, url,
                            key_word, shopid, page);
            OkhttpUtils.getInstance().excuteOnUiThread( 10,params, url, mRequestCallback, REQUEST_SEARCH_GOODS,
                    this);
        }


    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Credentials default to empty strings when absent and are sent with every request.
        mPrefs = BaseApplication.getSharedPrefs();
        mUsername = mPrefs.getString("username", "");
        mPassword = mPrefs.getString("password", "");
        mGoodsListEnabled = mPrefs.getString("is_goods_list", "");
        // The list and adapter must exist before initView, which attaches mAdapter to the list
        // view.
        mGoodsList = new ArrayList<GoodsList.GoodsInfo>();
        mAdapter = new GoodsListAdapter(mGoodsList);
        // Builds the views here only if they are not bound yet.
        if (mXlistView == null) {
            initView();
        }
        mShopId = getIntent().getStringExtra("shopid");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods_search);
        ButterKnife.bind(this);
        mXlistView.setAdapter(mAdapter);
        // BOTH enables pull-down refresh at the top and pull-up load-more at the bottom. The
        // proxies below label the bottom end (false, true) and the top end (true, false)
        // separately.
        mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        mXlistView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mXlistView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                onRefresh();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves the flag set in shared preferences as the activity finishes, so any
                // screen that checks it on resume, as onResume here does, reloads its goods.
                mPrefs.edit().putBoolean("isShouldRefreshGoodsList", true).apply();
                finish();
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position n maps to mGoodsList index n-1. Position 0 and anything past the end of
                // the list are ignored.
                if (position > 0 && position <= mGoodsList.size()) {
                    Intent i = new Intent(GoodsSearchActivity.this, EditGoodsActivity.class);
                    i.putExtra("shopid", mShopId);
                    i.putExtra("goodsid", mGoodsList.get(position - 1).goods_id);
                    startActivity(i);
                }
            }
        });
        // Puts focus in the search box and turns the keyboard's action key into a search key.
        et_search_content.requestFocus();
        //设置搜索键
        et_search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press sends one
                // request. An empty or blank box shows a prompt instead.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(TextUtils.isEmpty(et_search_content.getText().toString().trim())){
                        UIUtils.showToastSafe("请输入要搜索的商品名称");
                    }else {
                        //开始搜索
                        onRefresh();
                    }

                }
                // Returning false leaves the key event to its default handling.
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if(TextUtils.isEmpty(et_search_content.getText().toString().trim())){
                    UIUtils.showToastSafe("请输入要搜索的商品名称");
                }else {
                    onRefresh();
                }
            }
        });
    }

    /**
     * Appends the page in mPageNo for the trimmed keyword. With a blank box it only stops the
     * spinner and leaves the list unchanged.
     */
    public void onLoadMore() {
        if(!TextUtils.isEmpty(et_search_content.getText().toString().trim())){
            sLoadMode = MODE_LOAD_MORE;
            requestGoods(et_search_content.getText()
                            .toString().trim(), mShopId, mPageNo + "",
                    HttpUrl.searchGoodsUrl);
        }else {
            mXlistView.onRefreshComplete();
        }

    }

    /**
     * Restarts the search at page 1. sLoadMode and mPageNo are set before the request so that the
     * reply clears the list. A blank box only stops the spinner.
     */
    public void onRefresh() {
        if(!TextUtils.isEmpty(et_search_content.getText().toString().trim())){
            sLoadMode = MODE_REFRESH;
            mPageNo = 1;
            requestGoods(et_search_content.getText()
                            .toString().trim(), mShopId, mPageNo + "",
                    HttpUrl.searchGoodsUrl);
        }else {
            mXlistView.onRefreshComplete();
        }

    }
    @Override
    protected void onResume(){
        super.onResume();
        // The flag is cleared before refreshing, so each time it is set it causes one reload.
        if(mPrefs.getBoolean("isShouldRefreshGoodsList",false)){
            mPrefs.edit().putBoolean("isShouldRefreshGoodsList",false).apply();
            onRefresh();
        }
    }
}
