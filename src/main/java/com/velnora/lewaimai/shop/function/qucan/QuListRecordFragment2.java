/*
 * Shows one date's pickup-order records in a pull-to-refresh list, fetched page by page from
 * HttpUrl.qucanStaDetail with stored credentials and the date held by the host
 * QucanRecordActivity2. Pulling down or resuming calls reloadFirstPage, and pulling up calls
 * loadMore. Both go through requestOrders, and the shared callBack merges each page into orders,
 * adjusts page and the list's pull mode, then notifies OrderRecordAdapter, which builds every row
 * from orders. createFragmentView must run before reloadFirstPage does anything, since it sets
 * initialized. Tapping an order opens its detail screen, and callRobot sends one order id and
 * reloads on success.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QucanStaResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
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

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Serves as both the fragment and the list's item-click listener; rows are drawn by the inner
 * OrderRecordAdapter over the same orders list that the callback fills.
 */
public class QuListRecordFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Login name and password read from shared preferences in initFragmentData and sent with every
     * request; requestOrders re-reads the password before each list request, while callRobot uses
     * the cached value.
     */
    private String username;
    private String password;
    private SharedPreferences preferences;
    private View rootView;

    private PullToRefreshListView listView;
    private OrderRecordAdapter adapter;

    /**
     * Backing list for the adapter; the same instance is handed to OrderRecordAdapter, so the
     * callback only has to clear, append and call notifyDataSetChanged for the rows to update.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();

    /**
     * Request marks passed to OkhttpUtils and handed back to callBack, where requestSuccess
     * switches on them to tell a list page from a call-robot reply.
     */
    private static final int REQUEST_LIST = 3;

    private boolean firstLoad = true;
    private LoadingDialog loadingDialog;

    /**
     * Next page number to request, starting at 1; requestSuccess increments it after any non-empty
     * page and puts it back to 1 when a short or empty page first marks the end.
     */
    private int page = 1;

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so the mode is shared by every instance of this fragment; loadMore and
     * reloadFirstPage set it just before requesting, and requestSuccess reads it to decide whether
     * to clear orders first.
     */
    private static int loadMode;

    /**
     * Set to true only at the end of createFragmentView; until then reloadFirstPage does nothing,
     * so an early onResume cannot reach a listView or adapter that does not exist yet.
     */
    private boolean initialized = false;
    private String isOrder;

    /**
     * True when the last page held at least 20 rows, meaning another page may follow.
     */
    private boolean hasMore = false;

    /**
     * Becomes true the first time a page comes back with fewer than 20 rows, including none;
     * reloadFirstPage clears it. While it is true, a full page no longer switches the list back to
     * both pull directions.
     */
    private boolean reachedEnd = false;

    //是否已经加载了所有历史记录
    private boolean loadedAll;

    private final static int REQUEST_CALL_ROBOT = 4;

    /**
     * Single callback shared by the list and call-robot requests, with each reply routed by its
     * mark. onRequestComplete ends the dialog and the pull animation for both kinds, and the hooks
     * for a failed call or bad JSON do nothing.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        // One Gson instance reused to parse every list reply.
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // The loading dialog is only created by callRobot, so it may still be null here after
            // a list request.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Both modes end the pull-to-refresh animation the same way; the null check covers a
            // reply that arrives before createFragmentView has set listView.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        // Server-reported failures are handed, with their JSON, to
        // ActivityUtils.processingAccountFreeze; nothing else in this fragment reacts to them.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // A successful call reloads page 1 so the list reflects the order's new state.
                case REQUEST_CALL_ROBOT:
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadFirstPage();
                    break;
                case REQUEST_LIST:
                    // Only a refresh discards the old rows; load-more appends to them.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    // Parses the whole reply into QucanStaResponse; data.rows holds order objects
                    // of the same type as orders.
                    QucanStaResponse response = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);

                    // Worked example: a refresh returns 20 rows, so page goes from 1 to 2, both
                    // pull modes stay on and hasMore is true. Pulling up then returns 7 rows: page
                    // goes from 2 to 3, the short page switches to pull-down only, and because
                    // reachedEnd was false it becomes true and page is reset to 1.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }
                    if (response.data.rows.size() == 0) {
                        // An empty page that first reaches the end resets page and records
                        // emptyVisibility as visible; an empty page after the end was already
                        // reached records it as gone.
                        if (!reachedEnd) {
                            //翻页之后没有数据的情况
                            reachedEnd = true;
                            page = 1;
                            emptyVisibility = View.VISIBLE;

                        } else {
                            //其他情况
                            emptyVisibility = View.GONE;
                        }
                    }
                    // Appending an empty rows list leaves orders unchanged, so this step needs no
                    // guard for an empty page.
                    orders.addAll(response.data.rows);
                    // A page of 20 or more rows is treated as possibly followed by another, so
                    // pull-up stays on unless the end has already been reached.
                    if (response.data.rows.size() >= 20) {
                        //如果返回了20条有可能是还有，继续翻页
                        if (!reachedEnd) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        // A short page turns off pull-up loading. Example: a refresh that returns
                        // 0 rows has just set reachedEnd in the empty check above, so this branch
                        // finds it true and sets loadedAll.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!reachedEnd) {
                            page = 1;
                            reachedEnd = true;
                            emptyVisibility = View.VISIBLE;
                        } else {
                            //已经翻到最后一页了
                            loadedAll = true;
                        }
                    }

                    // Redraws the rows from orders after the list was changed above.
                    adapter.notifyDataSetChanged();
                    break;
            }


        }

        // On a password error the login screen is opened; any exception thrown while starting it
        // is swallowed.
        @Override
        public void requestPassWordError(int mark) {
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }
    };
    /**
     * Prefix joined to every relative image path from remarks_images and unusual_info.imgs to form
     * the URL that is loaded and sent to the viewer.
     */
    private String imageBaseUrl = "http://img.takeout.example";
    private View emptyView;
    /**
     * Written by requestSuccess: visible after the first empty or short page, gone after an empty
     * page once the end was already reached.
     */
    private int emptyVisibility = View.GONE;

    /**
     * Builds the page request from username, the freshly read password, the url, the date field of
     * the host activity and the field this.page. The host context must be a QucanRecordActivity2,
     * or the cast throws.
     */
    private void requestOrders(String page, String is_new, String url) {
        if (firstLoad) {

            firstLoad = false;
        }
        // Re-read on each call so a password saved since initFragmentData is the one sent.
        password = preferences.getString("password", "");
        // The date is read from the host activity at request time, so a change there takes effect
        // on the next refresh or load-more.
        HashMap<String, String> map = NormalRequest.NormalDatePageRequest(username, password, url, ((QucanRecordActivity2) hostContext).date, this.page + "");
        // Mark REQUEST_LIST routes the reply to the list branch of callBack.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, REQUEST_LIST, hostContext);
    }

    /**
     * Formats the current clock time with the pattern yyyy-MM-dd HH:mm:ss in the device's default
     * time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Set before the request so requestSuccess appends instead of clearing.
        loadMode = MODE_LOAD_MORE;
        // The page sent is whatever requestSuccess left in page, for example 2 after a full first
        // page.
        requestOrders(page + "", loadedAll ? "0" : "1", HttpUrl.qucanStaDetail);

    }


    /**
     * 刷新
     */
    public void reloadFirstPage() {
        // Any exception during the reload is caught and only printed to standard output.
        try {
            // Skips the reload when onResume or the call-robot callback arrives before
            // createFragmentView has run.
            if (initialized) {
                System.out.println("测试11111111");
                // Resets paging state so the next reply is handled as a fresh first page: page 1,
                // refresh mode, and both end flags cleared.
                page = 1;
                loadMode = MODE_REFRESH;
                reachedEnd = false;
                loadedAll = false;
                requestOrders("1", "1", HttpUrl.qucanStaDetail);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }

    }


    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; getView creates
     * one per inflated row and stores it in the row's tag.
     */
    public class MyHolder {
        public TextView shopName;
        public TextView orderMemo, pickupTime, exception, card;
        public TextView orderNo;
        public TextView yingde;
        public TextView restaurantNumber;
        public LinearLayout yingdeLayout;
        public TextView qu, price;
        public ImageView fromTypeIcon;
        public LinearLayout opLayout;
        public TextView createType;
        public View bottomView;
        public LinearLayout goodsLayout;
        public View backgroundView;
        public LinearLayout addHeightLayout;

        public LinearLayout remarkImgLayout;
        public LinearLayout remarkImagesLayout;

        public TextView exceptionInfo;
        public LinearLayout exceptionLayout;
        public LinearLayout exceptionImgLayout;
        public ImageView exceptionImg1, exceptionImg2, exceptionImg3;


        public ImageView yuyueIcon;
    }

    /**
     * Sends one order id to HttpUrl.callrobot behind a loading dialog; on success callBack shows a
     * toast and reloads page 1, and onRequestComplete dismisses the dialog.
     */
    public void callRobot(String order_id) {
        // The dialog is created once and reused; the isShowing check avoids showing it again when
        // callRobot runs a second time before the reply.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        HashMap<String, String> requestMap = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
        // Mark REQUEST_CALL_ROBOT routes the reply to the toast-and-reload branch; this call
        // passes the fragment itself where requestOrders passes hostContext.
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.callrobot, callBack, REQUEST_CALL_ROBOT, this);
    }


    /**
     * Draws one order per row, reading orders directly by position; it is built over that same
     * list in createFragmentView.
     */
    private class OrderRecordAdapter extends MyBaseAdapter {
        public OrderRecordAdapter(Collection<?> mList) {
            super(mList);
        }

        /**
         * Because rows are recycled, each view in the holder is set or reset on every call; a view
         * left untouched would keep the previous order's content.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            MyHolder holder = null;
            // A new row is inflated and its views looked up once; later calls with a recycled row
            // take the holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.addHeightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.qu = (TextView) convertView.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) convertView.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.pickupTime = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout) convertView.findViewById(R.id.ll_yingde);
                holder.yingde = (TextView) convertView.findViewById(R.id.tv_yingde);
                holder.orderMemo = (TextView) convertView.findViewById(R.id.tv_order_memo);
                holder.exception = (TextView) convertView.findViewById(R.id.tv_exception);
                holder.card = (TextView) convertView.findViewById(R.id.tv_card);
                holder.price = (TextView) convertView.findViewById(R.id.tv_price);
                holder.opLayout = (LinearLayout) convertView.findViewById(R.id.ll_op);
                holder.createType = (TextView) convertView.findViewById(R.id.tv_create_type);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_goods);
                holder.backgroundView = convertView.findViewById(R.id.view_bg);
                holder.remarkImgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bei_img);
                holder.remarkImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_beizhu_img);
                holder.exceptionInfo = (TextView) convertView.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) convertView.findViewById(R.id.ll_exception);
                holder.exceptionImgLayout = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                holder.exceptionImg1 = (ImageView) convertView.findViewById(R.id.iv_e1);
                holder.exceptionImg2 = (ImageView) convertView.findViewById(R.id.iv_e2);
                holder.exceptionImg3 = (ImageView) convertView.findViewById(R.id.iv_e3);
                holder.yuyueIcon = (ImageView) convertView.findViewById(R.id.iv_yuyue);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // Reset to hidden first because a recycled row may still show it; only is_book equal
            // to 1 shows it.
            holder.yuyueIcon.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {//0非预约单，1预约单
                holder.yuyueIcon.setVisibility(View.VISIBLE);
            }

            // Only the first row shows the extra-height layout.
            if (position == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }
            // from_type codes pick the source logo: 1 and 2 each have their own, 0, 3 and 4 share
            // one, 8 has its own, and any other value gets the generic logo.
            if (order.from_type.equals("1")) {
                //美团外卖
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }
            holder.orderNo.setText("订单编号：" + order.order_num);

            // The number tag is hidden when restaurant_number is empty or 0; otherwise it is shown
            // with a leading #, so 12 becomes #12.
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }
            holder.qu.setVisibility(View.GONE);
            holder.pickupTime.setText("取餐时间：" + order.qucan_time);
            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(order.shop_name);

            // The memo line appears only when memo is non-empty.
            if (!TextUtils.isEmpty(order.memo)) {
                holder.orderMemo.setText("订单备注：" + order.memo);
                holder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.orderMemo.setVisibility(View.GONE);
            }

            // Thumbnails from a recycled row are removed before new ones are added, otherwise they
            // would pile up across reuses.
            holder.remarkImgLayout.setVisibility(View.GONE);
            holder.remarkImagesLayout.removeAllViews();
            // remarks_images holds one or more relative paths. With neither separator it is one
            // path; if it has a semicolon it is split on semicolons even when commas also appear,
            // so a;b,c gives a and b,c; otherwise it is split on commas.
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.remarkImgLayout.setVisibility(View.VISIBLE);
                final String[] imagePaths;
                //先判断是否包含;和，，
                if (!order.remarks_images.contains(";") && !order.remarks_images.contains(",")) {
                    imagePaths = new String[1];
                    imagePaths[0] = order.remarks_images;
                } else {
                    //如果包含了再判断是包含;还是，
                    if (order.remarks_images.contains(";")) {
                        imagePaths = order.remarks_images.split(";");
                    } else {
                        imagePaths = order.remarks_images.split(",");
                    }
                }
                // Full URLs in display order; every thumbnail's click handler sends this whole
                // list to the viewer.
                final List<String> remarkImageList = new ArrayList<>();

                remarkImageList.clear();
                List<ImageView> imageViews = new ArrayList<>();
                // Remark images are laid out four to a row: each pass inflates one row and adds up
                // to four thumbnails, so 6 paths give two rows of 4 and 2. imageViews and
                // remarkImageList are filled in the same order as imagePaths, so index i in both refers to
                // the same path.
                for (int i = 0; i < imagePaths.length; i = i + 4) {
                    // Each row layout gets its first thumbnail without a check, since i is below
                    // the length inside the loop.
                    View item_beizhu_line = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout ll_beizhu = (LinearLayout) item_beizhu_line.findViewById(R.id.ll_beizhu);
                    View item_beizhu_img = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView iv_img = (ImageView) item_beizhu_img.findViewById(R.id.iv_img);
                    ll_beizhu.addView(item_beizhu_img);
                    imageViews.add(iv_img);
                    remarkImageList.add(imageBaseUrl + imagePaths[i]);
                    if (i + 1 < imagePaths.length) {
                        item_beizhu_img = UIUtils.inflate(R.layout.item_beizhu_img);
                        iv_img = (ImageView) item_beizhu_img.findViewById(R.id.iv_img);
                        ll_beizhu.addView(item_beizhu_img);
                        imageViews.add(iv_img);
                        remarkImageList.add(imageBaseUrl + imagePaths[i + 1]);
                    }
                    if (i + 2 < imagePaths.length) {
                        item_beizhu_img = UIUtils.inflate(R.layout.item_beizhu_img);
                        iv_img = (ImageView) item_beizhu_img.findViewById(R.id.iv_img);
                        ll_beizhu.addView(item_beizhu_img);
                        imageViews.add(iv_img);
                        remarkImageList.add(imageBaseUrl + imagePaths[i + 2]);
                    }

                    if (i + 3 < imagePaths.length) {
                        item_beizhu_img = UIUtils.inflate(R.layout.item_beizhu_img);
                        iv_img = (ImageView) item_beizhu_img.findViewById(R.id.iv_img);
                        ll_beizhu.addView(item_beizhu_img);
                        imageViews.add(iv_img);
                        remarkImageList.add(imageBaseUrl + imagePaths[i + 3]);
                    }
                    holder.remarkImagesLayout.addView(item_beizhu_line);
                }

                // This loop relies on imageViews holding exactly one view per entry of imagePaths, in
                // order, as built by the row loop above.
                for (int i = 0; i < imagePaths.length; i++) {
                    // Each thumbnail loads its own URL and keeps its index as a tag.
                    Picasso.with(hostContext).load(imageBaseUrl + imagePaths[i]).into(imageViews.get(i));
                    // The tag carries the index into the click handler, which reads it back to
                    // choose the starting image.
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            Gson gson = new Gson();
                            // The viewer receives every remark URL as a JSON array under imgs and
                            // the tapped index under ID, so tapping the third thumbnail sends ID
                            // 2.
                            intent.putExtra("imgs", gson.toJson(remarkImageList));
                            intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                            startActivity(intent);
                        }
                    });
                }

            }

            // The price text is always set, but its visibility is decided below from
            // is_open_shopincome.
            holder.price.setText("商家应得金额：" + order.shop_pre_income + "元");

            // create_type maps to a source label; an empty value hides the line, and an unlisted
            // code falls back to the same label as 1.
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createType.setVisibility(View.GONE);
            } else {
                holder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createType.setText("订单来源：速达专送订单");
                        break;
                    case "2":
                        holder.createType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createType.setText("订单来源：速达专送订单");
                        break;
                }

            }
            // Sets the row's optional parts to a fixed baseline; in this adapter the card, the
            // yingde layout, qu and the operations layout are only ever hidden.
            holder.yingdeLayout.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
            holder.pickupTime.setVisibility(View.VISIBLE);
            holder.card.setVisibility(View.GONE);
            holder.qu.setVisibility(View.GONE);
            holder.opLayout.setVisibility(View.GONE);

            // Price stays visible unless is_open_shopincome is 0.
            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                holder.price.setVisibility(View.GONE);
            }


            // Only the last row shows the bottom spacer view.
            if (position == orders.size() - 1) {
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }

            // Goods views from a recycled row are cleared and the background hidden before the
            // goods and packing fee are drawn again.
            holder.goodsLayout.removeAllViews();
            holder.backgroundView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.order_item)) {
                Gson gson = new Gson();
                // order_item is a JSON array of GoodsData, whose elements supply name, price, num,
                // unit and pocket_id.
                ArrayList<GoodsData> orderItems = gson.fromJson(order.order_item,
                        new TypeToken<ArrayList<GoodsData>>() {
                        }.getType());
                // Collects distinct non-empty pocket_id values in first-seen order; items with
                // pocket_id 1, 2, 1 and one empty give 1 and 2.
                ArrayList<String> goodsIds = new ArrayList<>();
                for (int i = 0; i < orderItems.size(); i++) {
                    if (TextUtils.isEmpty(orderItems.get(i).pocket_id)) {
                        continue;
                    } else {
                        if (!goodsIds.contains(orderItems.get(i).pocket_id)) {
                            goodsIds.add(orderItems.get(i).pocket_id);
                        }
                    }
                }
                // With no pocket ids at all, one placeholder makes the count 1, so the goods are
                // listed flat without headers.
                if (goodsIds.size() == 0) {
                    goodsIds.add("1");
                }
                // With two or more pockets, headers are numbered 1 to n, and header k lists the
                // items whose pocket_id equals the text k; ids 1 and 2 give two headers, each
                // followed by its own items.
                if (goodsIds.size() > 1) {
                    for (int i = 0; i < goodsIds.size(); i++) {
                        View item_caidan = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tv_pocket_name = (TextView) item_caidan.findViewById(R.id.tv_pocket_name);
                        tv_pocket_name.setText("口袋" + (i + 1));
                        holder.goodsLayout.addView(item_caidan);
                        for (int j = 0; j < orderItems.size(); j++) {
                            if (((i + 1) + "").equals(orderItems.get(j).pocket_id)) {
                                GoodsData goodsData = orderItems.get(j);
                                View view_foot = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                ((TextView) view_foot.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                                TextView tv_pirce = (TextView) view_foot.findViewById(R.id.tv_unit);
                                TextView tv_number = (TextView) view_foot.findViewById(R.id.tv_number);
                                // An empty price puts x, num and unit in the price slot and hides
                                // the count, as in x2份; otherwise the slot shows price per unit,
                                // such as 12元/份, or price alone when unit is empty, and the count
                                // shows x2.
                                if (TextUtils.isEmpty(goodsData.price)) {
                                    tv_pirce.setVisibility(View.VISIBLE);
                                    tv_pirce.setText("x" + goodsData.num + goodsData.unit);
                                    tv_number.setVisibility(View.GONE);
                                } else {
                                    if (!TextUtils.isEmpty(goodsData.unit)) {
                                        tv_pirce.setText(goodsData.price
                                                + "元/" + goodsData.unit
                                        );
                                    } else {
                                        tv_pirce.setText(goodsData.price
                                                + "元"
                                        );
                                    }

                                    tv_number.setText("x" + goodsData.num);
                                }
                                holder.goodsLayout.addView(view_foot);
                            }
                        }

                    }
                } else {
                    // A single pocket, or none, lists every item in order with the same price
                    // formatting as above.
                    for (int j = 0; j < orderItems.size(); j++) {
                        GoodsData goodsData = orderItems.get(j);
                        View view_foot = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        ((TextView) view_foot.findViewById(R.id.tv_food_name)).setText(goodsData.name);
                        TextView tv_pirce = (TextView) view_foot.findViewById(R.id.tv_unit);
                        TextView tv_number = (TextView) view_foot.findViewById(R.id.tv_number);
                        if (TextUtils.isEmpty(goodsData.price)) {
                            tv_pirce.setVisibility(View.VISIBLE);
                            tv_pirce.setText("x" + goodsData.num + goodsData.unit);
                            tv_number.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(goodsData.unit)) {
                                tv_pirce.setText(goodsData.price
                                        + "元/" + goodsData.unit
                                );
                            } else {
                                tv_pirce.setText(goodsData.price
                                        + "元"
                                );
                            }

                            tv_number.setText("x" + goodsData.num);
                        }
                        holder.goodsLayout.addView(view_foot);
                    }
                }
                // The goods background is shown here only when no packing fee follows; otherwise
                // the fee block below shows it.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.backgroundView.setVisibility(View.VISIBLE);
                }
            }

            // A non-empty shop_dabao_money adds one extra goods line, drawn even when order_item
            // is empty. Its price is the fee and its unit and count are fixed, so it always takes
            // the priced branch and shows the fee per unit with x1.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                //打包费也算进来
                GoodsData dabao = new GoodsData();
                dabao.name = "商家应得打包费";
                dabao.num = "1";
                dabao.price = order.shop_dabao_money;
                dabao.unit = "份";
                View view_foot = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                ((TextView) view_foot.findViewById(R.id.tv_food_name)).setText(dabao.name);
                TextView tv_pirce = (TextView) view_foot.findViewById(R.id.tv_unit);
                TextView tv_number = (TextView) view_foot.findViewById(R.id.tv_number);
                if (TextUtils.isEmpty(dabao.price)) {
                    tv_pirce.setVisibility(View.VISIBLE);
                    tv_pirce.setText("x" + dabao.num + dabao.unit);
                    tv_number.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(dabao.unit)) {
                        tv_pirce.setText(dabao.price + "元/" + dabao.unit
                        );
                    } else {
                        tv_pirce.setText(dabao.price + "元"
                        );
                    }
                    tv_number.setText("x" + dabao.num);
                }
                holder.goodsLayout.addView(view_foot);
                holder.backgroundView.setVisibility(View.VISIBLE);
            }
            // With no unusual_info, both the text section and the image row are hidden.
            if (order.unusual_info != null) {
                // The text section appears only when qucan_unusual_info is non-empty; the image
                // row is decided separately from imgs.
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.exceptionLayout.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.exceptionImgLayout.setVisibility(View.GONE);
                } else {
                    // All three slots are hidden first, so on a recycled row only the ones filled
                    // below become visible.
                    holder.exceptionImgLayout.setVisibility(View.VISIBLE);
                    final String[] imagePaths;
                    holder.exceptionImg1.setVisibility(View.GONE);
                    holder.exceptionImg2.setVisibility(View.GONE);
                    holder.exceptionImg3.setVisibility(View.GONE);
                    // imgs follows the same separator rules as remarks_images. A single path fills
                    // the first slot only, and its viewer list holds just that one URL.
                    if (!order.unusual_info.imgs.contains(";") && !order.unusual_info.imgs.contains(",")) {
                        holder.exceptionImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.exceptionImg1);

                        holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> singleList = new ArrayList<>();
                                singleList.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                Gson gson = new Gson();
                                intent.putExtra("imgs", gson.toJson(singleList));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });

                    } else {
                        // Exactly two paths fill two slots, three or more fill all three with the
                        // first three paths, and other lengths leave every slot hidden.
                        if (order.unusual_info.imgs.contains(";")) {
                            imagePaths = order.unusual_info.imgs.split(";");
                        } else {
                            imagePaths = order.unusual_info.imgs.split(",");
                        }
                        // imgList is shared by the slot handlers, so each opens the viewer on the
                        // same list at its own index 0, 1 or 2.
                        final List<String> imgList = new ArrayList<>();
                        imgList.clear();
                        if (imagePaths.length == 2) {
                            holder.exceptionImg1.setVisibility(View.VISIBLE);
                            holder.exceptionImg2.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[0]).into(holder.exceptionImg1);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[1]).into(holder.exceptionImg2);
                            imgList.add(imageBaseUrl + imagePaths[0]);
                            imgList.add(imageBaseUrl + imagePaths[1]);

                            holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imgList));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);

                                }
                            });
                            holder.exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imgList));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);

                                }
                            });

                        }
                        // Paths past the third are neither shown nor passed to the viewer.
                        if (imagePaths.length >= 3) {
                            holder.exceptionImg1.setVisibility(View.VISIBLE);
                            holder.exceptionImg2.setVisibility(View.VISIBLE);
                            holder.exceptionImg3.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[0]).into(holder.exceptionImg1);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[1]).into(holder.exceptionImg2);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[2]).into(holder.exceptionImg3);
                            imgList.add(imageBaseUrl + imagePaths[0]);
                            imgList.add(imageBaseUrl + imagePaths[1]);
                            imgList.add(imageBaseUrl + imagePaths[2]);

                            holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imgList));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);

                                }
                            });
                            holder.exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imgList));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);

                                }
                            });

                            holder.exceptionImg3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    Gson gson = new Gson();
                                    intent.putExtra("imgs", gson.toJson(imgList));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);

                                }
                            });
                        }
                    }

                }
            } else {
                holder.exceptionLayout.setVisibility(View.GONE);
                holder.exceptionImgLayout.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Loads the credentials and the is_order value from the app's shared preferences; preferences
     * must be set here before requestOrders runs, since it reads the password from it.
     */
    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
    }

    @Override
    public View createFragmentView() {
        // Builds the list screen: an empty view with its own message, the adapter over orders, two
        // pull directions with their own labels, and the refresh listener. initialized is set
        // last, which lets reloadFirstPage run.
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);

        emptyView = rootView.findViewById(R.id.empty);
        TextView tv_empty_info = (TextView) emptyView.findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("暂无订单数据");

        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new OrderRecordAdapter(orders);
        listView.setAdapter(adapter);
        // The list shows emptyView whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
        // A translucent selector keeps tapped rows from showing a visible highlight.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        listView.getRefreshableView().setSelector(drawable);
        listView.setOnItemClickListener(this);
        // Starts with both pulls enabled; requestSuccess narrows this to pull-down only after a
        // short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) targets the pull-up loading layout and (true, false)
        // the pull-down one, so each direction gets its own text.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Pull-up loads the next page and pull-down reloads page 1; both replies end in callBack,
        // whose onRequestComplete stops the animation.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载更多
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新
                reloadFirstPage();
            }
        });
        initialized = true;
        return rootView;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a non-order row, and position p maps to orders[p - 1], so
        // position 3 opens orders.get(2). Positions outside 1 to orders.size() are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
            // Only the order's id is passed to OrderDetailActivity2, under the orderId key.
            intent.putExtra("orderId", orders.get(position - 1).id);
            hostContext.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试：" + isHidden());
        // Reloads page 1 each time the fragment resumes while visible, so coming back from another
        // screen shows fresh data; the request still waits for initialized.
        if (!isHidden()) {

            reloadFirstPage();
        }
    }
}
