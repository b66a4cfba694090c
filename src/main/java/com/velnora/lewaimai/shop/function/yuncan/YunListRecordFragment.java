/*
 * Shows a paged list of orders fetched from HttpUrl.yuncan_list, with pull-to-refresh at both
 * ends, and draws each order as a card with its goods, pockets, packing fee and remark images.
 * Pulling down or resuming the fragment calls refreshList, which resets paging and calls loadPage.
 * Pulling up calls loadNextPage with the current pageNo. List, submit and call-robot requests all
 * report to one shared callback, which tells the responses apart by their mark and, for list
 * pages, updates orderList, pageNo and the pull mode. createFragmentView must run before
 * refreshList does anything, because it sets isReady and builds the list view that the callback
 * touches.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Fragment that lists orders and opens YuncanDetailActivity with the tapped order's id.
 */
public class YunListRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View rootView;
    private PullToRefreshListView listView;
    private LoadingDialog loadingDialog;
    private OrderListAdapter adapter;
    /**
     * Set when a list response with fewer than 20 rows arrives while isPageExhausted is already
     * set; refreshList clears it.
     */
    private boolean hasReachedEnd;
    /**
     * Backing list for the adapter, which wraps this same instance, so it is only cleared or
     * appended to and never reassigned.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orderList = new ArrayList<>();
    private boolean isFirstLoad = true;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Tells the pending list request apart as refresh or load-more for the callback; static, so
     * one value is shared by every instance of this fragment class.
     */
    private static int loadMode;
    private String username;
    private String password;
    private SharedPreferences preferences;
    /**
     * Page number sent by loadNextPage; starts at 1, goes up by one for each non-empty page, and
     * goes back to 1 when a short page arrives.
     */
    private int pageNo = 1;
    private boolean isReady = false;
    /**
     * True when the last list page had at least 20 rows.
     */
    private boolean hasMore = false;
    /**
     * Set on the first short page after a refresh, when pull-up is switched off; refreshList
     * clears it.
     */
    private boolean isPageExhausted = false;
    /**
     * Footer visibility recorded by the callback: VISIBLE on the first short page after a refresh,
     * GONE on an empty page after that.
     */
    private int footerVisibility = View.GONE;

    private View emptyView;
    /**
     * Marks sent with each request and passed back to the callback, so one handler can tell list,
     * call-robot and submit responses apart.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL_ROBOT = 4;
    private static final int MARK_SUBMIT = 5;
    private String isOrder;

    @Override
    public void initFragmentData() {
        // Stored values default to empty strings; username is read only here, while password is
        // read again before each list request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The adapter holds orderList itself, so changes the callback makes to that list appear
        // after notifyDataSetChanged.
        adapter = new OrderListAdapter(orderList);
        listView.setAdapter(adapter);
        // The empty view replaces the list while orderList is empty, which includes the time
        // before the first response arrives.
        listView.setEmptyView(emptyView);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(drawable);
        listView.setOnItemClickListener(this);
        // BOTH allows pull-down refresh and pull-up paging; the callback narrows this to
        // PULL_FROM_START once a short page arrives.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy labels the bottom load-more indicator; the (true, false) proxy
        // further down labels the top refresh indicator.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }
        });
        // Set only after the list and its listeners exist, so a list response handled by the
        // callback always finds listView set.
        isReady = true;

        // The bulk-submit button is hidden, and its click handler does nothing.
        rootView.findViewById(R.id.tv_all_submit).setVisibility(View.GONE);

        rootView.findViewById(R.id.tv_all_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return rootView;
    }


    //    拉取历史订单数据
    private void loadPage(String page, String url) {
        // Every list request passes through here: the form is built from the credentials, the
        // page, a fixed "1" and today's date, then posted with MARK_LIST so the shared callback
        // treats the reply as a list page.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // Reading the password again picks up a value saved after initFragmentData; username is
        // not read again.
        password = preferences.getString("password", "");
        HashMap<String, String> map = NormalPageIsNewRequest.NormalStatusDatePageRequest(username, password, url, page, "1", getCurrentDate());
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);
    }

    /**
     * Shows a loading dialog, created on first use and reused afterwards, then posts the order id
     * to HttpUrl.submit_order with MARK_SUBMIT; on success the callback dismisses the dialog,
     * shows a toast and reloads the list.
     */
    private void submitOrder(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String userName = username;
        String passWord = password;
        String url = HttpUrl.submit_order;

        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDSRequest(userName, passWord, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_SUBMIT, this);

    }

    /**
     * Builds a centred dialog from dialog_songda that a touch outside does not close; both of its
     * buttons only dismiss it.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(getContext(), view);
        TextView tvQuit = view.findViewById(R.id.tv_quit);
        tvQuit.setText("取消");
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * One callback serves list, submit and call-robot requests; each method either switches on the
     * mark or acts the same for all three.
     */
    private BaseCallBack callback = new BaseCallBack() {
        // One Gson instance, reused to parse every list response.
        Gson gson = new Gson();

        // Dismisses the loading dialog if it is showing and ends the pull indicator; loadMode only
        // ever holds MODE_REFRESH or MODE_LOAD_MORE, so both branches end the same way.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception error) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // A refresh replaces the list, so old rows are dropped before the new page is
                    // added; a load-more only appends.
                    if (loadMode == MODE_REFRESH) {
                        orderList.clear();
                    }
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // A non-empty page moves pageNo forward, so the next pull-up asks for the
                    // following page.
                    if (response.data.rows.size() > 0) {
                        pageNo++;
                    }
                    // An empty page while paging is not yet exhausted sets the flag and resets
                    // pageNo to 1; the size check below then sees a short page with the flag set
                    // and also sets hasReachedEnd in the same response.
                    if (response.data.rows.size() == 0) {
                        if (!isPageExhausted) {
                            isPageExhausted = true;
                            pageNo = 1;
                            footerVisibility = View.VISIBLE;

                        } else {
                            footerVisibility = View.GONE;
                        }
                    }
                    orderList.addAll(response.data.rows);
                    // 20 rows counts as a full page. Trace: a refresh returns 20 rows, so pageNo
                    // goes to 2, BOTH stays and hasMore is true. A pull-up then returns 7 rows, so
                    // pageNo goes to 3, and the short-page branch switches to PULL_FROM_START,
                    // resets pageNo to 1 and sets isPageExhausted.
                    if (response.data.rows.size() >= 20) {
                        if (!isPageExhausted) {
                            // Pull-up is restored only while paging is not exhausted, and only
                            // refreshList clears that flag.
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        // PULL_FROM_START removes pull-up, so loadNextPage cannot run again until
                        // a refresh brings back a full page and BOTH.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!isPageExhausted) {
                            pageNo = 1;
                            isPageExhausted = true;
                            footerVisibility = View.VISIBLE;

                        } else {
                            hasReachedEnd = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Call-robot and submit replies close the dialog, show a toast and reload from
                // page 1; the reload does nothing if the fragment is not visible.
                case MARK_CALL_ROBOT:
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshList();
                    break;
                case MARK_SUBMIT:
                    if (loadingDialog != null) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                    UIUtils.showToastSafe("交付成功！");
                    refreshList();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed response is passed with the host context to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception error) {
        }

        // A password error opens LoginActivity; any exception thrown while starting it is caught
        // and ignored.
        @Override
        public void requestPassWordError(int mark) {
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Requests the page held in pageNo as a load-more, so the callback appends the rows instead of
     * clearing the list first.
     */
    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        loadPage("" + pageNo, HttpUrl.yuncan_list);
    }


    /**
     * List positions are one ahead of orderList: position 0 is ignored and position n opens
     * orderList[n-1]. For example, tapping position 3 opens the third order and passes its id as
     * the orderId extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到订单详情
        if (position > 0 && position <= orderList.size()) {
            Intent detailIntent = new Intent(hostContext, YuncanDetailActivity.class);
            detailIntent.putExtra("orderId", orderList.get(position-1).id);
            hostContext.startActivity(detailIntent);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Adapter over orderList; getView reads orders from the field, which is the same list given to
     * the super constructor.
     */
    private class OrderListAdapter extends MyBaseAdapter {
        public OrderListAdapter(Collection<?> mList) {
            super(mList);
        }

        /**
         * Every part of the card is set on both branches or emptied before views are added,
         * because convertView is recycled; otherwise a reused row would keep another order's
         * badge, images, goods or labels.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final GetTakeOutOrderResponse.TakeOutOrder order = orderList.get(position);
            MyHolder holder;
            // A row is inflated only when there is none to reuse; its child views are looked up
            // once and stored in a MyHolder tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.llAddHeightTest = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.tvQu = (TextView) convertView.findViewById(R.id.tv_qu);
                holder.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.ivFromType = (ImageView) convertView.findViewById(R.id.iv_from_type);
                holder.tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.tvRestaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.tvPickupTime = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                holder.llYingde = (LinearLayout) convertView.findViewById(R.id.ll_yingde);
                holder.tvYingde = (TextView) convertView.findViewById(R.id.tv_yingde);
                holder.tvOrderMemo = (TextView) convertView.findViewById(R.id.tv_order_memo);
                holder.tvException = (TextView) convertView.findViewById(R.id.tv_exception);
                holder.tvCard = (TextView) convertView.findViewById(R.id.tv_card);
                holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                holder.llOp = (LinearLayout) convertView.findViewById(R.id.ll_op);
                holder.tvCreateType = (TextView) convertView.findViewById(R.id.tv_create_type);
                holder.viewBottom = convertView.findViewById(R.id.view_bottom);
                holder.llGoods = convertView.findViewById(R.id.ll_goods);
                holder.viewBg = convertView.findViewById(R.id.view_bg);
                holder.llSubmit = convertView.findViewById(R.id.tv_submit);
                holder.tvGrabAccountName = convertView.findViewById(R.id.tv_qiang_name);
                holder.tvExceptionInfo = convertView.findViewById(R.id.tv_exception_info);
                holder.llException = convertView.findViewById(R.id.ll_exception);
                holder.llRemarkImg = convertView.findViewById(R.id.ll_bei_img);
                holder.llRemarkImages = convertView.findViewById(R.id.ll_beizhu_img);
                holder.llEImages = convertView.findViewById(R.id.ll_e_img);
                holder.ivE1 = convertView.findViewById(R.id.iv_e1);
                holder.ivE2 = convertView.findViewById(R.id.iv_e2);
                holder.ivE3 = convertView.findViewById(R.id.iv_e3);
                holder.ivReserved = convertView.findViewById(R.id.iv_yuyue);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // The reserved badge is hidden first and shown only when is_reserved is "1".
            holder.ivReserved.setVisibility(View.GONE);

            if (order.is_reserved.equals("1")) {
                holder.ivReserved.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.tvGrabAccountName.setText("抢单账号：" + order.check_card_name);
                holder.tvGrabAccountName.setVisibility(View.VISIBLE);
            } else {
                holder.tvGrabAccountName.setVisibility(View.GONE);
            }

            // The extra-height block appears only above the first row.
            if (position == 0) {
                holder.llAddHeightTest.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeightTest.setVisibility(View.GONE);
            }

            // from_type chooses the source icon; "0", "3" and "4" share one icon, and any value
            // not listed gets logo_others.
            if (order.from_type.equals("1")) {
                holder.ivFromType.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.ivFromType.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.ivFromType.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.ivFromType.setImageResource(R.mipmap.dy);
            } else {
                holder.ivFromType.setImageResource(R.mipmap.logo_others);
            }

            holder.tvOrderNo.setText("订单编号：" + order.order_num);

            // The restaurant number is shown as "#" plus the value, e.g. "#12", and is hidden when
            // empty or "0".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.tvRestaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.tvRestaurantNumber.setVisibility(View.VISIBLE);
                    holder.tvRestaurantNumber.setText("#" + order.restaurant_number);
                }

            } else {
                holder.tvRestaurantNumber.setVisibility(View.GONE);
            }
            holder.tvQu.setVisibility(View.GONE);

            // The delivery time line appears only when yuncan_complete_date is non-empty.
            if (!TextUtils.isEmpty(order.yuncan_complete_date)) {
                holder.tvPickupTime.setText("交付时间：" + order.yuncan_complete_date);
                holder.tvPickupTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvPickupTime.setVisibility(View.GONE);
            }
            holder.tvShopName.setVisibility(View.VISIBLE);
            holder.tvShopName.setText(order.shop_name);

            if (!TextUtils.isEmpty(order.memo)) {
                holder.tvOrderMemo.setText("订单备注：" + order.memo);
                holder.tvOrderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.tvOrderMemo.setVisibility(View.GONE);
            }
            holder.llException.setVisibility(View.GONE);

            holder.llRemarkImg.setVisibility(View.GONE);

            // Remark images are rebuilt on every bind, so the container is emptied first.
            holder.llRemarkImages.removeAllViews();

            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.llRemarkImg.setVisibility(View.VISIBLE);
                String[] img;

                // ";" takes priority over ",": "a.jpg;b.jpg,c.jpg" splits into two names, the
                // second being "b.jpg,c.jpg". A string with neither separator is treated as one
                // image name.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {

                    if (order.remarks_images.contains(";")) {

                        img = order.remarks_images.split(";");

                    } else {
                        img = order.remarks_images.split(",");
                    }
                } else {
                    img = new String[1];
                    img[0] = order.remarks_images;
                }
                // urls and the ImageView list are filled in the same order as img, so index i in
                // each refers to the same image.
                final List<String> urls = new ArrayList<>();
                urls.clear();

                List<ImageView> list = new ArrayList<>();
                // Images are laid out four per line: each step of i adds one line with up to four
                // slots, so 6 names give one line with images 0 to 3 and one with images 4 and 5.
                for (int i = 0; i < img.length; i += 4) {
                    View view = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout llBei = view.findViewById(R.id.ll_beizhu);
                    View view1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv = view1.findViewById(R.id.iv_img);
                    llBei.addView(view1);
                    list.add(iv);
                    // Each name is joined directly to imageBaseUrl, with no separator added.
                    urls.add(imageBaseUrl + img[i]);
                    if (i + 1 < img.length) {
                        View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv2 = view2.findViewById(R.id.iv_img);
                        llBei.addView(view2);
                        list.add(iv2);
                        urls.add(imageBaseUrl + img[i + 1]);
                    }
                    if (i + 2 < img.length) {
                        View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv2 = view2.findViewById(R.id.iv_img);
                        llBei.addView(view2);
                        list.add(iv2);
                        urls.add(imageBaseUrl + img[i + 2]);
                    }
                    if (i + 3 < img.length) {
                        View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView iv2 = view2.findViewById(R.id.iv_img);
                        llBei.addView(view2);
                        list.add(iv2);
                        urls.add(imageBaseUrl + img[i + 3]);
                    }
                    holder.llRemarkImages.addView(view);
                }

                // Each slot is loaded with Picasso; a click opens PhotoActivity3 with the whole
                // url list as JSON and the tapped index as ID.
                for (int i = 0; i < img.length; i++) {
                    Picasso.with(hostContext)
                            .load(imageBaseUrl + img[i])
                            .into(list.get(i));
                    // the tag holds the image index that the viewer opens first
                    list.get(i).setTag(i);
                    list.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到查看大图的界面
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            Gson gson = new Gson();
                            String result = gson.toJson(urls);
                            intent.putExtra("imgs", result);
                            intent.putExtra("ID", (int) v.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }
            // The income line shows shop_pre_income followed by the yuan sign.
            holder.tvPrice.setText("商家应得金额：" + order.shop_pre_income + "元");
            // An empty create_type hides the source label; unknown values fall back to the same
            // text as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.tvCreateType.setVisibility(View.GONE);
            } else {
                holder.tvCreateType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.tvCreateType.setText("订单来源：示例平台专送订单");
                        break;
                    case "2":
                        holder.tvCreateType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.tvCreateType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.tvCreateType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.tvCreateType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.tvCreateType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.tvCreateType.setText("订单来源：示例平台专送订单");
                        break;

                }
            }
            // These sections are hidden on every bind in this list.
            holder.llYingde.setVisibility(View.GONE);

            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvCard.setVisibility(View.GONE);
            holder.tvQu.setVisibility(View.GONE);
            holder.llOp.setVisibility(View.GONE);

            // The income line stays visible only when is_open_shopincome is present and not "0";
            // an empty value or "0" hides it.
            if (!TextUtils.isEmpty(order.is_open_shopincome)) {
                if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                    holder.tvPrice.setVisibility(View.GONE);
                }
            } else {
                holder.tvPrice.setVisibility(View.GONE);
            }

            // The bottom spacer appears only under the last row.
            if (position == orderList.size() - 1) {
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }
            // The goods area and its background strip are reset before this order's goods are
            // drawn again.
            holder.llGoods.removeAllViews();
            holder.viewBg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                Gson gson = new Gson();
                // order_item holds a JSON array that is parsed into GoodsData objects.
                List<GoodsData> list = gson.fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());
                // Distinct non-empty pocket_id values are collected in the order first seen; only
                // their count is used below.
                List<String> pockets = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).pocket_id)) {
                        if (!pockets.contains(list.get(i).pocket_id)) {
                            pockets.add(list.get(i).pocket_id);
                        }
                    }
                }
                // With no pocket ids at all, a placeholder keeps the count at 1, so the goods are
                // drawn as one flat list.
                if (pockets.size() == 0) {
                    pockets.add("1");
                }

                // With more than one pocket, the headings are numbered 1 to n and a goods line
                // matches pocket_id "i+1". Ids that are not 1..n therefore show no goods, nor does a
                // goods line with a null pocket_id.
                if (pockets.size() > 1) {
                    for (int i = 0; i < pockets.size(); i++) {
                        View viewPocket = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tvPocketName = viewPocket.findViewById(R.id.tv_pocket_name);
                        tvPocketName.setText("口袋" + (i + 1));
                        holder.llGoods.addView(viewPocket);
                        for (int j = 0; j < list.size(); j++) {
                            if (("" + (i + 1)).equals(list.get(j).pocket_id)) {
                                GoodsData goods = list.get(j);
                                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                TextView tvfoodName = (TextView) view.findViewById(R.id.tv_food_name);
                                tvfoodName.setText(goods.name);
                                TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
                                TextView tvNum = (TextView) view.findViewById(R.id.tv_number);
                                // With a price, the unit view shows price per unit and the count
                                // is separate: price "12", unit "份", num "2" gives "12元/份" and
                                // "x2". Without a price, count and unit merge into the unit view
                                // as "x2份" and the count view is hidden.
                                if (!TextUtils.isEmpty(goods.price)) {
                                    if (!TextUtils.isEmpty(goods.unit)) {
                                        tvUnit.setText(goods.price + "元/" + goods.unit);
                                    } else {
                                        tvUnit.setText(goods.price + "元");
                                    }
                                    tvNum.setText("x" + goods.num);
                                } else {
                                    tvUnit.setVisibility(View.VISIBLE);
                                    tvUnit.setText("x" + goods.num + goods.unit);
                                    tvNum.setVisibility(View.GONE);
                                }

                                holder.llGoods.addView(view);
                            }
                        }

                    }
                } else {
                    // One pocket, or none, draws every goods line in order with no pocket heading.
                    for (int i = 0; i < list.size(); i++) {
                        GoodsData goods = list.get(i);
                        View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        TextView tvfoodName = (TextView) view.findViewById(R.id.tv_food_name);
                        tvfoodName.setText(goods.name);
                        TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
                        TextView tvNum = (TextView) view.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(goods.price)) {
                            if (!TextUtils.isEmpty(goods.unit)) {
                                tvUnit.setText(goods.price + "元/" + goods.unit);
                            } else {
                                tvUnit.setText(goods.price + "元");
                            }
                            tvNum.setText("x" + goods.num);
                        } else {
                            tvUnit.setVisibility(View.VISIBLE);
                            tvUnit.setText("x" + goods.num + goods.unit);
                            tvNum.setVisibility(View.GONE);
                        }

                        holder.llGoods.addView(view);
                    }
                }
                // The background strip is shown here only when there is no packing fee, because
                // the fee block below shows it itself.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.viewBg.setVisibility(View.VISIBLE);
                }
            }
            // A packing fee is drawn as one more goods line with num "1" and unit "份", so a fee of
            // "2" reads "2元/份" and "x1"; its price is non-empty, so the priced format is always
            // the one used.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goods = new GoodsData();
                goods.name = "商家应得打包费";
                goods.num = "1";
                goods.price = order.shop_dabao_money;
                goods.unit = "份";
                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                TextView tvfoodName = (TextView) view.findViewById(R.id.tv_food_name);
                tvfoodName.setText(goods.name);
                TextView tvUnit = (TextView) view.findViewById(R.id.tv_unit);
                TextView tvNum = (TextView) view.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(goods.price)) {
                    if (!TextUtils.isEmpty(goods.unit)) {
                        tvUnit.setText(goods.price + "元/" + goods.unit);
                    } else {
                        tvUnit.setText(goods.price + "元");
                    }
                    tvNum.setText("x" + goods.num);
                } else {
                    tvUnit.setVisibility(View.VISIBLE);
                    tvUnit.setText("x" + goods.num + goods.unit);
                    tvNum.setVisibility(View.GONE);
                }

                holder.llGoods.addView(view);
                holder.viewBg.setVisibility(View.VISIBLE);
            }

            // The submit button is hidden on every bind, and its listener is bound again to this
            // row's order, so a click would submit order.id.
            holder.llSubmit.setVisibility(View.GONE);


            holder.llSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitOrder(order.id);
                }
            });
            return convertView;
        }
    }

    /**
     * Child views of one row, kept as the row's tag so findViewById runs only when the row is
     * first inflated.
     */
    public class MyHolder {
        public LinearLayout llException;
        public ImageView ivE3;
        public View viewBottom;
        public TextView tvOrderMemo;
        public ImageView ivE1;
        public View viewBg;
        public TextView tvCard;
        public TextView tvException;
        public TextView tvOrderNo;
        public TextView tvExceptionInfo;

        public LinearLayout llAddHeightTest;
        public LinearLayout llEImages;
        public LinearLayout llRemarkImages;
        public LinearLayout llSubmit;
        public TextView tvPickupTime;
        public ImageView ivReserved;
        public TextView tvShopName;
        public LinearLayout llYingde;
        public LinearLayout llOp;
        public TextView tvYingde;
        public ImageView ivE2;
        public TextView tvGrabAccountName;
        public TextView tvRestaurantNumber;
        public LinearLayout llGoods;
        public TextView tvQu;
        public TextView tvCreateType;
        public LinearLayout llRemarkImg;
        public ImageView ivFromType;
        public TextView tvPrice;
    }


    /**
     * Today's date as yyyy-MM-dd with the China locale, sent with each list request; a new
     * formatter is made on each call.
     */
    private String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String date = sdf.format(d);
        return date;
    }

    /**
     * Resets all paging state and requests page 1 as a refresh, but only once the view is built
     * and the fragment is visible. Any exception is caught and printed, so callers never receive
     * it.
     */
    public void refreshList() {
        try {
            if (isReady && isVisible()) {
                System.out.println("测试11111111");
                pageNo = 1;
                loadMode = MODE_REFRESH;
                isPageExhausted = false;
                hasReachedEnd = false;
                loadPage("1", HttpUrl.yuncan_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333"+e.toString());
        }
    }

    /**
     * Only calls the superclass, so showing a hidden fragment does not reload the list here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Current time formatted as yyyy-MM-dd HH:mm:ss in the default locale.
     */
    public String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }


    /**
     * Same flow as submitOrder, but it posts to HttpUrl.callrobot with MARK_CALL_ROBOT and builds
     * the form with NormalOrderIDRequest.NormalOrderIDRequest; on success the callback shows a
     * toast and refreshes.
     */
    public void callRobot(String order_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String userName = username;
        String passWord = password;
        String url = HttpUrl.callrobot;

        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(userName, passWord, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_CALL_ROBOT, this);

    }

    /**
     * Each resume reloads from page 1 unless the fragment is hidden; refreshList also checks
     * isReady and isVisible.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试："+isHidden());
        if (!isHidden()) {
           refreshList();
        }
    }

    /**
     * Prefix joined directly to each remark image name; as an instance field it is set at
     * construction, before getView can run.
     */
    private String imageBaseUrl = "http://img.orders.example";
}
