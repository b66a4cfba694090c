/*
 * Shows a pull-to-refresh list of pickup-order records, fetched page by page from
 * HttpUrl.Qucan_confirm, and opens an order-detail screen when a row is tapped. createFragmentView
 * builds the list and wires pull-down to refresh() and pull-up to loadMore(). Both call
 * loadOrders, and their responses, along with those of deliverOrder and callRobot, arrive in one
 * shared BaseCallBack that tells them apart by mark. The callback, the adapter and the paging
 * fields share the orders list and the pageIndex, hasEmptyPage and isNewOnly state, which together
 * drive a two-pass paging scheme. loadOrders depends on the prefs and credentials that
 * initFragmentData loads.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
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

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 取餐单记录列表
 */
public class QuListRecordFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private View rootView;
    private View emptyView;
    /**
     * Read again on every loadOrders call to fetch the password, so it has to be set by
     * initFragmentData before the first list request.
     */
    private SharedPreferences prefs;
    /**
     * The username is read once in initFragmentData, while password is re-read from prefs in each
     * loadOrders call; deliverOrder and callRobot send whatever password the field holds at that
     * moment.
     */
    private String username;
    private String password;
    private String isOrder;
    private PullToRefreshListView listView;
    private OrderAdapter adapter;

    /**
     * Backing list for both the adapter and the callback: a refresh response clears it, every list
     * response appends to it, and getView and onItemClick index into it directly.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private LoadingDialog loadingDialog;

    private boolean isFirstLoad = true;
    /**
     * Next page number to request. It starts at 1, advances by one after each non-empty page, and
     * goes back to 1 on refresh() and when the first short or empty page arrives, so the second
     * pass also begins at page 1.
     */
    private int pageIndex = 1;
    /**
     * Stays false until createFragmentView has built the list, so any refresh() call before then
     * sends nothing.
     */
    private boolean canRefresh = false;

    private boolean hasMore = false;//默认认为没有更多
    /**
     * Once set, the next short page turns isNewOnly on instead of restarting at page 1; refresh()
     * clears it again.
     */
    private boolean hasEmptyPage = false;//默认认为不需要空翻页
    private int footerVisibility = View.GONE;

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so one value is shared by every instance of this class. refresh() and loadMore() set
     * it just before sending, and the callback reads it when a response arrives, so it reflects
     * the most recently sent list request.
     */
    private static int loadMode;

    /**
     * Each request carries one of these marks, and the shared callback switches on it to tell
     * list, callRobot and delivery responses apart.
     */
    private static final int MARK_LIST= 3;

    private static final int MARK_CALL_ROBOT= 4;
    private static final int MARK_DELIVER= 5;
    /**
     * Decides the isNew argument that loadMore passes: false sends "1" and true sends "0", which
     * loadOrders turns into isOnlyNew "0" and "1". The callback sets it when a short page arrives
     * after hasEmptyPage is already set, and refresh() clears it.
     */
    private boolean isNewOnly;//是混合翻页了

    /**
     * A single callback object serves every request from this fragment, and its one Gson instance
     * parses every list response.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Runs for every request whatever its outcome, so the loading dialog shown by
            // deliverOrder or callRobot is closed here. Both load modes then end the
            // pull-to-refresh indicator in the same way.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {//刷新完毕后的处理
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
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed response's JSON goes to ActivityUtils.processingAccountFreeze; no other
            // feedback for a failed list load happens here.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object content, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error the login screen is opened, and any exception thrown while
            // starting it, such as from a detached fragment, is swallowed.
            try {
                Intent mIntent = new Intent(hostContext, LoginActivity.class);
                startActivity(mIntent);
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    if (loadMode == MODE_REFRESH) {
                        // Because only a refresh clears the list, a load-more response is appended
                        // after the rows already shown. The old rows stay visible while the
                        // request runs, since clearing waits for the response.
                        orders.clear();
                    }
                    // data and data.rows are dereferenced without checks, so every list response
                    // must contain them.
                    GetTakeOutOrderResponse status2 = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // pageIndex advances only when rows arrived, so an empty page leaves it where
                    // it was before the reset below.
                    if (status2.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    // The first empty page ends the first pass and restarts at page 1.
                    // hasEmptyPage is then already true, so the short-page branch below also sets
                    // isNewOnly. Example: a refresh that returns 0 rows leaves pageIndex 1,
                    // hasEmptyPage true and isNewOnly true, so the next loadMore asks for page 1
                    // with isNew "0".
                    if (status2.data.rows.size() == 0) {
                        if (!hasEmptyPage) {
                            hasEmptyPage = true;
                            pageIndex = 1;
                            footerVisibility = View.VISIBLE;
                        } else {
                            footerVisibility = View.GONE;
                        }
                    }


                    orders.addAll(status2.data.rows);
                    // Exactly 20 rows count as a full page: pageIndex has already advanced and
                    // pull-up stays enabled, even if the following page turns out to be empty.
                    if (status2.data.rows.size() >= 20) {//满一页则可能还有更多
                        // A full page in either pass sets hasMore and enables load-more again,
                        // even though the mode was set to PULL_FROM_START when the first pass
                        // ended.
                        listView.setMode(Mode.BOTH);//可以点击列表底部
                        hasMore = true;
                    } else {
                        listView.setMode(Mode.PULL_FROM_START);//不可点击列表底部
                        hasMore = false;
                        // A short page that is not empty ends the first pass. Example: a refresh
                        // returns 15 rows, pageIndex goes from 1 to 2 above and back to 1 here,
                        // hasEmptyPage becomes true and isNewOnly stays false, so a later loadMore
                        // asks for page 1 again with isNew "1". A short page that arrives once
                        // hasEmptyPage is set turns isNewOnly on.
                        if (!hasEmptyPage) {//第一次空翻页
                            pageIndex = 1;
                            hasEmptyPage = true;
                            footerVisibility = View.VISIBLE;
                        } else {
                            isNewOnly=true;//混合分页
                        }
                    }

                    // Whichever branch ran, the adapter redraws from the updated orders list.
                    adapter.notifyDataSetChanged();


                    break;
                case MARK_CALL_ROBOT:
                    // Both action results end the same way: the dialog is closed, a toast is
                    // shown, and refresh() reloads page 1, which only sends if the fragment is
                    // visible.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("呼叫成功！");
                    refresh();

                    break;
                case MARK_DELIVER:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("交付成功！");
                    refresh();

                    break;
            }
        }
    };
    /**
     * Adapter over orders. The parent class is given the same list, but getView reads orders
     * directly. Rows reuse a cached MyHolder, so each bind below resets every view's visibility
     * and content instead of relying on a freshly inflated layout.
     */
    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final MyHolder holder;
            // Captured as final so the click listeners set below act on the order bound to this
            // row during this bind.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            // The first use of a row view inflates the layout and caches its child views in a
            // MyHolder stored as the view's tag; recycled views fetch the holder back from the
            // tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();
                holder.topLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);

                holder.pickupButton = (TextView) convertView.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);//订单编号

                holder.sourceIcon = (ImageView) convertView.findViewById(R.id.iv_from_type);//来源
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);//呼叫码或者门牌号

                holder.deliveryTime = (TextView) convertView.findViewById(R.id.tv_quhuo_time);
                holder.incomeLayout = (LinearLayout) convertView.findViewById(R.id.ll_yingde);
                holder.incomeText = (TextView) convertView.findViewById(R.id.tv_yingde);
                holder.memoText = (TextView) convertView.findViewById(R.id.tv_order_memo);
                holder.exceptionButton = (TextView) convertView.findViewById(R.id.tv_exception);
                holder.cardText = (TextView) convertView.findViewById(R.id.tv_card);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);

                holder.opLayout = (LinearLayout) convertView.findViewById(R.id.ll_op);
                holder.createTypeText = (TextView) convertView.findViewById(R.id.tv_create_type);

                holder.bottomDivider = convertView.findViewById(R.id.view_bottom);//底边view
                holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_goods);//商品列表
                holder.background = convertView.findViewById(R.id.view_bg);

                holder.submitButton = (LinearLayout) convertView.findViewById(R.id.tv_submit);//交付
                holder.grabAccountText = (TextView) convertView.findViewById(R.id.tv_qiang_name);//抢单账号
                holder.exceptionInfoText = (TextView) convertView.findViewById(R.id.tv_exception_info);//异常描述
                holder.exceptionLayout = (LinearLayout) convertView.findViewById(R.id.ll_exception);//异常布局
                holder.remarkImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_bei_img);//备注图片大布局
                holder.remarkImagesContainer = (LinearLayout) convertView.findViewById(R.id.ll_beizhu_img);

                holder.exceptionImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                holder.exceptionImage1 = (ImageView) convertView.findViewById(R.id.iv_e1);
                holder.exceptionImage2 = (ImageView) convertView.findViewById(R.id.iv_e2);
                holder.exceptionImage3 = (ImageView) convertView.findViewById(R.id.iv_e3);
                holder.bookingIcon = (ImageView) convertView.findViewById(R.id.iv_yuyue);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // is_book, from_type and is_open_shopincome are compared by calling equals on the
            // field, so the server must send them non-null. The booking icon shows only for "1".
            holder.bookingIcon.setVisibility(View.GONE);
            if(order.is_book.equals("1")){
                holder.bookingIcon.setVisibility(View.VISIBLE);
            }

            //抢单账号
            if (!TextUtils.isEmpty(order.check_card_name)) {
                holder.grabAccountText.setText("抢单账号：" + order.check_card_name);
                holder.grabAccountText.setVisibility(View.VISIBLE);
            } else {
                holder.grabAccountText.setVisibility(View.GONE);
            }

            // The top layout appears only on the first row.
            if (position == 0) {
                holder.topLayout.setVisibility(View.VISIBLE);
            } else {
                holder.topLayout.setVisibility(View.GONE);
            }

            // Source icon by from_type: "1" and "2" each have their own logo, "0", "3" and "4"
            // share one icon, "8" has another, and any other value, including an empty one, falls
            // back to the generic logo.
            if (order.from_type.equals("1")) {
                holder.sourceIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.sourceIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.sourceIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.sourceIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.sourceIcon.setImageResource(R.mipmap.logo_others);
            }

            //order_num 订单编号
            holder.orderNo.setText("订单编号：" + order.order_num);
            //呼叫码或者门牌号
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                // Hidden when the value is empty or "0"; otherwise it is shown with a leading "#",
                // so "12" displays as "#12".
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }


            // The pickup button is hidden here and again further down; the delivery time shows
            // only when the server supplies it.
            holder.pickupButton.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.qucan_deliver_time)) {
                holder.deliveryTime.setText("交付时间：" + order.qucan_deliver_time);
                holder.deliveryTime.setVisibility(View.VISIBLE);
            } else {
                holder.deliveryTime.setVisibility(View.GONE);
            }

            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(order.shop_name);

            //订单备注
            if (!TextUtils.isEmpty(order.memo)) {
                holder.memoText.setText("订单备注：" + order.memo);
                holder.memoText.setVisibility(View.VISIBLE);
            } else {
                holder.memoText.setVisibility(View.GONE);
            }

            //用户取餐异常描述信息
            if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                // unusual_info itself is dereferenced without a check, so it must be present; the
                // exception block shows only when its text is non-empty.
                holder.exceptionInfoText.setText(order.unusual_info.qucan_unusual_info);
                holder.exceptionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exceptionLayout.setVisibility(View.GONE);
            }

            //用户取餐异常图片
            if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                // Exception images: all three views are hidden first and then shown according to
                // the image count. A ";" takes precedence over "," as the separator, and a string
                // with neither is treated as one image.
                holder.exceptionImagesLayout.setVisibility(View.GONE);
            } else {
                holder.exceptionImagesLayout.setVisibility(View.VISIBLE);
                holder.exceptionImage1.setVisibility(View.GONE);
                holder.exceptionImage2.setVisibility(View.GONE);
                holder.exceptionImage3.setVisibility(View.GONE);
                String[] images;
                // Example: "a.jpg;b.jpg" splits into two parts and shows two views, while
                // "a;b;c;d" shows only the first three images.
                if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                    if (order.unusual_info.imgs.contains(";")) {
                        images = order.unusual_info.imgs.split(";");
                    } else {
                        images = order.unusual_info.imgs.split(",");
                    }
                    // Holds the full addresses in display order, so the ID extra sent on a click
                    // is the tapped image's index in it; PhotoActivity3 receives the whole list as
                    // a JSON string under "imgs".
                    final ArrayList<String> urls = new ArrayList<>();
                    urls.clear();
                    if (images.length == 2) {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        holder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + images[0]).into(holder.exceptionImage1);
                        Picasso.with(hostContext).load(imageBaseUrl + images[1]).into(holder.exceptionImage2);
                        urls.add(imageBaseUrl + images[0]);
                        urls.add(imageBaseUrl + images[1]);
                        // Each click opens the viewer at its own index. Setting the listener on
                        // every bind replaces any listener left by the order previously shown in
                        // this recycled row.
                        holder.exceptionImage1.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(urls));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        holder.exceptionImage2.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(urls));
                                intent.putExtra("ID", 1);

                                startActivity(intent);
                            }
                        });


                    }
                    if (images.length >= 3) {
                        holder.exceptionImage1.setVisibility(View.VISIBLE);
                        holder.exceptionImage2.setVisibility(View.VISIBLE);
                        holder.exceptionImage3.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + images[0]).into(holder.exceptionImage1);
                        Picasso.with(hostContext).load(imageBaseUrl + images[1]).into(holder.exceptionImage2);
                        Picasso.with(hostContext).load(imageBaseUrl + images[2]).into(holder.exceptionImage3);
                        urls.add(imageBaseUrl + images[0]);
                        urls.add(imageBaseUrl + images[1]);
                        urls.add(imageBaseUrl + images[2]);
                        holder.exceptionImage1.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(urls));
                                intent.putExtra("ID", 0);
                                startActivity(intent);

                            }
                        });
                        holder.exceptionImage2.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(urls));
                                intent.putExtra("ID", 1);

                                startActivity(intent);
                            }
                        });
                        holder.exceptionImage3.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(urls));
                                intent.putExtra("ID", 2);

                                startActivity(intent);
                            }
                        });


                    }


                } else {
                    //只有一张图片
                    holder.exceptionImage1.setVisibility(View.VISIBLE);
                    // For a single image, the click handler rebuilds the URL into a one-element
                    // list and opens it at index 0.
                    Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.exceptionImage1);
                    holder.exceptionImage1.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ArrayList<String> singleUrl = new ArrayList<>();
                            singleUrl.add(imageBaseUrl + order.unusual_info.imgs);
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(singleUrl));
                            intent.putExtra("ID", 0);
                            startActivity(intent);
                        }
                    });
                }


            }
            // The container is emptied first because a recycled row would otherwise keep the image
            // rows of an earlier order.
            holder.remarkImagesLayout.setVisibility(View.GONE);
            holder.remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.remarkImagesLayout.setVisibility(View.VISIBLE);
                String[] images;
                // Same separator rule as for the exception images: ";" wins over ",", and with
                // neither the whole string is one image.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {
                        images = order.remarks_images.split(";");
                    } else {
                        images = order.remarks_images.split(",");
                    }
                } else {
                    images = new String[1];
                    images[0] = order.remarks_images;
                }
                // urls and imgList are filled in the same order as images, so index i in each
                // refers to the same picture; the tag set below carries that index to the click
                // handler.
                final ArrayList<String> urls = new ArrayList<>();
                urls.clear();
                ArrayList<ImageView> imgList = new ArrayList<>();
                // Images are laid out four to a row: each pass inflates one row and adds up to
                // four image views. Example: 6 images give one row with indices 0 to 3 and a
                // second row with 4 and 5.
                for (int i = 0; i < images.length; i = i + 4) {

                    View view = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout imgLine = (LinearLayout) view.findViewById(R.id.ll_beizhu);
                    View viewImg_one = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imv = (ImageView) viewImg_one.findViewById(R.id.iv_img);
                    imgLine.addView(viewImg_one);
                    imgList.add(imv);
                    urls.add(imageBaseUrl + images[i]);
                    if (i + 1 < images.length) {
                        View viewImg_two = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imv2 = (ImageView) viewImg_two.findViewById(R.id.iv_img);
                        imgLine.addView(viewImg_two);
                        imgList.add(imv2);
                        urls.add(imageBaseUrl + images[i + 1]);

                    }
                    if (i + 2 < images.length) {

                        View viewImg_three = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imv3 = (ImageView) viewImg_three.findViewById(R.id.iv_img);
                        imgLine.addView(viewImg_three);
                        imgList.add(imv3);
                        urls.add(imageBaseUrl + images[i + 2]);
                    }
                    if (i + 3 < images.length) {

                        View viewImg_four = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imv4 = (ImageView) viewImg_four.findViewById(R.id.iv_img);
                        imgLine.addView(viewImg_four);
                        imgList.add(imv4);
                        urls.add(imageBaseUrl + images[i + 3]);
                    }
                    holder.remarkImagesContainer.addView(view);
                }

                // The second pass loads each picture into its view. imgList holds exactly
                // images.length entries, so get(i) always stays in range.
                for (int i = 0; i < images.length; i++) {
                    Picasso.with(hostContext).load(imageBaseUrl + images[i]).into(imgList.get(i));
                    imgList.get(i).setTag(i);
                    imgList.get(i).setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(urls));
                            // The index read back from the tag becomes the viewer's start
                            // position.
                            int position = (int) v.getTag();
                            intent.putExtra("ID", position);
                            startActivity(intent);
                        }
                    });
                }


            }


            //商家应得金额
            holder.priceText.setText("商家应得金额：" + order.shop_pre_income + "元");


            // create_type selects a source label: an empty value hides the label, and unknown
            // values get the same text as "1".
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createTypeText.setVisibility(View.GONE);
            } else {
                holder.createTypeText.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createTypeText.setText("订单来源：星达专送订单");
                        break;
                    case "2":
                        holder.createTypeText.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createTypeText.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createTypeText.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createTypeText.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createTypeText.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createTypeText.setText("订单来源：星达专送订单");
                        break;
                }

            }

            // These views are reset on every bind. The income, card, pickup and operation views
            // are always hidden in this list, and the price line shows unless is_open_shopincome
            // is "0".
            holder.incomeLayout.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.cardText.setVisibility(View.GONE);
            holder.pickupButton.setVisibility(View.GONE);

            holder.opLayout.setVisibility(View.GONE);
            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                holder.priceText.setVisibility(View.GONE);
            }


            // Only the last row shows the bottom divider.
            if (position == orders.size() - 1) {//如果是列表最后一条
                holder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.bottomDivider.setVisibility(View.GONE);
            }

            // The goods section is rebuilt from scratch on each bind. The background is hidden
            // here and shown again only when the last line of the goods section is added.
            holder.goodsLayout.removeAllViews();
            holder.background.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(order.order_item)) {
                Gson gson = new Gson();
                // order_item holds a JSON array of GoodsData; a malformed string makes Gson throw
                // here.
                List<GoodsData> mList = gson.fromJson(order.order_item,
                        new TypeToken<ArrayList<GoodsData>>() {
                        }.getType());
                // Collects the distinct non-empty pocket_id values in first-seen order; only their
                // count is used below.
                ArrayList<String> pocketGrounps = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (!TextUtils.isEmpty(mList.get(i).pocket_id)) {
                        if (!pocketGrounps.contains(mList.get(i).pocket_id)) {
                            pocketGrounps.add(mList.get(i).pocket_id);
                        }
                    }
                }

                // With no pocket ids the goods count as a single pocket, so every item is listed
                // without headers.
                if (pocketGrounps.size() == 0) {//没有pocket_id时默认为一个口袋
                    pocketGrounps.add("1");
                }
                // With several pockets, the headers are numbered from 1, and each lists the items
                // whose pocket_id equals that number as text. Example: ids "1" and "2" give header
                // 口袋1 with the items marked "1" and 口袋2 with those marked "2". Items with an empty
                // pocket_id fall under no header.
                if (pocketGrounps.size() > 1) {//多个口袋
                    for (int i = 0; i < pocketGrounps.size(); i++) {

                        View view1 = UIUtils.inflate(R.layout.item_pocket2);
                        TextView tv = (TextView) view1.findViewById(R.id.tv_pocket_name);
                        tv.setText("口袋" + (i + 1));
                        holder.goodsLayout.addView(view1);
                        for (int k = 0; k < mList.size(); k++) {
                            if (((i + 1) + "").equals(mList.get(k).pocket_id)) {//如果是一个口袋的菜 添加
                                GoodsData data = mList.get(k);
                                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                TextView foodname = (TextView) view.findViewById(R.id.tv_food_name);
                                foodname.setText(data.name);
                                TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                                TextView number = (TextView) view.findViewById(R.id.tv_number);
                                // Line format: with price "12", unit "份" and num "2" the row shows
                                // "12元/份" and "x2", and without a unit just "12元". Without a
                                // price, quantity and unit go into the unit view as "x2份" and the
                                // number view is hidden.
                                if (!TextUtils.isEmpty(data.price)) {
                                    if (!TextUtils.isEmpty(data.unit)) {
                                        unit.setText(data.price + "元/" + data.unit);
                                    } else {
                                        unit.setText(data.price + "元");
                                    }
                                    number.setText("x" + data.num);


                                } else {
                                    unit.setVisibility(View.VISIBLE);
                                    unit.setText("x" + data.num + data.unit);
                                    number.setVisibility(View.GONE);
                                }
                                holder.goodsLayout.addView(view);

                            }

                        }
                    }
                } else {
                    // With a single pocket, every item is listed in order using the same line
                    // format.
                    for (int j = 0; j < mList.size(); j++) {
                        GoodsData data = mList.get(j);
                        View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        TextView foodname = (TextView) view.findViewById(R.id.tv_food_name);
                        foodname.setText(data.name);
                        TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                        TextView number = (TextView) view.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(data.price)) {
                            if (!TextUtils.isEmpty(data.unit)) {
                                unit.setText(data.price + "元/" + data.unit);
                            } else {
                                unit.setText(data.price + "元");
                            }
                            number.setText("x" + data.num);
                        } else {
                            unit.setVisibility(View.VISIBLE);
                            unit.setText("x" + data.num + data.unit);
                            number.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(view);

                    }
                }
                // The background marks the last goods line; when a packaging-fee line follows,
                // that line sets it instead.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {//该行是最后一行
                    holder.background.setVisibility(View.VISIBLE);
                }
            }

            // The packaging fee is shown as one more goods line built from a synthetic GoodsData,
            // so it uses the same format: a fee of "3" shows "3元/份" and "x1". It appears even when
            // order_item is empty.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData data = new GoodsData();
                data.name = "商家应得打包费";
                data.num = "1";
                data.price = order.shop_dabao_money;
                data.unit = "份";
                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                TextView foodname = (TextView) view.findViewById(R.id.tv_food_name);
                foodname.setText(data.name);
                TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                TextView number = (TextView) view.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(data.price)) {
                    if (!TextUtils.isEmpty(data.unit)) {
                        unit.setText(data.price + "元/" + data.unit);
                    } else {
                        unit.setText(data.price + "元");
                    }
                    number.setText("x" + data.num);
                } else {
                    unit.setVisibility(View.VISIBLE);
                    unit.setText("x" + data.num + data.unit);
                    number.setVisibility(View.GONE);
                }
                holder.goodsLayout.addView(view);

                holder.background.setVisibility(View.VISIBLE);


            }



        //交付
        holder.submitButton.setVisibility(View.GONE);
        // The submit button stays hidden, but its listener is still rebound to this row's order
        // and would call deliverOrder with order.id.
        holder.submitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                deliverOrder(order.id);
            }
        });



            return convertView;
        }
    }

    /**
     * Caches the child views of one row layout so getView can skip the findViewById calls on
     * recycled rows; its fields are filled once, when the row is inflated.
     */
    public class MyHolder {

        public LinearLayout topLayout;
        public TextView shopName;
        public TextView orderNo;
        public TextView deliveryTime;
        public TextView pickupButton;
        public ImageView sourceIcon;
        public TextView restaurantNumber;
        public LinearLayout incomeLayout;
        public TextView incomeText;
        public TextView memoText;
        public TextView exceptionButton;
        public TextView cardText;
        public TextView priceText;

        public LinearLayout opLayout;
        public TextView createTypeText;
        public TextView grabAccountText;
        public View bottomDivider;
        public LinearLayout goodsLayout;
        public View background;
        public LinearLayout submitButton;

        public LinearLayout remarkImagesLayout;
        public LinearLayout remarkImagesContainer;
        public LinearLayout exceptionImagesLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;
        public ImageView bookingIcon;
        public LinearLayout exceptionLayout;
        public TextView exceptionInfoText;

    }

    /**
     * Image paths from the server are appended directly to this base with no separator added, so
     * any separator has to come from the path itself.
     */
    private String imageBaseUrl = "http://img.takeout-shop.example";

    /**
     * Shows the loading dialog, which is created once and reused, then posts the order id to
     * HttpUrl.submit_order. The dialog is closed in onRequestComplete, and on success the
     * MARK_DELIVER branch shows a toast and refreshes the list.
     */
    private void deliverOrder(String orderId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.submit_order;
        // Builds its parameters with NormalOrderIDSRequest, whereas callRobot uses
        // NormalOrderIDRequest.
        HashMap<String, String> paramsMap = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, paramsMap, url, callback, MARK_DELIVER, this);


    }

    /**
     * isNew is inverted into isOnlyNew: "0" sends "1", and any other value sends "0". refresh()
     * always passes "1", so the first pass asks with isOnlyNew "0", and loadMore passes "0" once
     * isNewOnly is set. The last request argument is fixed at "2".
     */
    private void loadOrders(String pageIndex, String isNew, String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        // The password is re-read on each request, so a changed stored password is used without
        // recreating the fragment; the username is not re-read.
        password = prefs.getString("password", "");
        String isOnlyNew = "0";
        if (isNew.equals("0")) {
            isOnlyNew = "1";
        } else {
            isOnlyNew = "0";
        }
        HashMap<String, String> paramsMap = NormalPageIsNewRequest.NormalIsHistoryRequest(username, password,
                url, pageIndex, isOnlyNew, "2");
        OkhttpUtils.getInstance().excuteOnUiThread(10, paramsMap, url, callback, MARK_LIST, hostContext);
    }

    /**
     * Builds a centred dialog from the dialog_songda layout with cancel and confirm labels.
     * Touching outside does not close it, and both buttons only dismiss it.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_songda, null);
        final Dialog dialog = DialogUtils.centerDialog(getContext(), view);
        TextView tvQuit = (TextView) view.findViewById(R.id.tv_quit);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvQuit.setText("取消");
        tvConfirm.setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_quit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void initFragmentData() {
        // Loads the stored credentials and the is_order flag; loadOrders relies on the prefs field
        // set here.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");

    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty_info);
        tvEmpty.setText("暂无订单数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The adapter is bound to the same orders list the callback changes, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);

        // The empty view with the no-orders text is shown whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
        // Replaces the row selector with the translucence colour so that tapping a row shows no
        // highlight.
        Drawable drawable = getResources().getDrawable(R.color.translucence);//透明色
        ListView s = listView.getRefreshableView();
        s.setSelector(drawable);
        listView.setOnItemClickListener(this);
        // Both pull directions start enabled. The callback narrows this to pull-down only after a
        // short page and widens it again after a full page.
        listView.setMode(Mode.BOTH);

        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new OnRefreshListener2<ListView>() { //上拉加载下拉刷新

            // onPullUpToRefresh is the pull-up load-more and onPullDownToRefresh the pull-down refresh, which
            // matches the labels set above.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
        // Set only once the list exists; refresh() checks it together with isVisible().
        canRefresh = true;//可以加载数据了...
        // The all-submit button is hidden and given an empty click listener.
        rootView.findViewById(R.id.tv_all_submit).setVisibility(View.GONE);//隐藏全部交付按钮
        rootView.findViewById(R.id.tv_all_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }

    /**
     * Requests the current pageIndex within the current pass without resetting any paging state;
     * the callback appends the rows and then advances or resets pageIndex.
     */
    public void loadMore() {
        loadMode = MODE_LOAD_MORE;
        String pageIndex_ = pageIndex + "";
        loadOrders(pageIndex_, isNewOnly?"0":"1",  HttpUrl.Qucan_confirm);
    }
    /**
     * Restarts paging by resetting the page, load mode, hasEmptyPage and isNewOnly, then requests
     * page 1 of the first pass. It does nothing when the list is not built or the fragment is not
     * visible, and any exception is caught and only printed.
     */
    public void refresh() {
        try {
            if (canRefresh && isVisible()) {
                System.out.println("测试11111111");
                pageIndex = 1;
                loadMode = MODE_REFRESH;
                hasEmptyPage = false;
                isNewOnly=false;
                loadOrders("1", "1", HttpUrl.Qucan_confirm);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss, using a new SimpleDateFormat on each call
     * and the device's default time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check and the minus one treat position 0 as a header row, so position 1 opens
        // orders[0]; positions outside 1 to orders.size() are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
            intent.putExtra("orderId",orders.get(position - 1).id);
            hostContext.startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 呼叫骑手
     */
    public void callRobot(String orderId) {
        // Uses the same loading-dialog handling as deliverOrder. The order id goes to
        // HttpUrl.callrobot, and on success the MARK_CALL_ROBOT branch shows a toast and
        // refreshes.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String url = HttpUrl.callrobot;
        HashMap<String, String> paramsMap = NormalOrderIDRequest.NormalOrderIDRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, paramsMap, url, callback, MARK_CALL_ROBOT, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试：" + isHidden());
        // Every resume reloads page 1 when the fragment is not hidden; refresh() additionally
        // requires the fragment to be visible and the list to be built.
        if (!isHidden()) {
            refresh();
        }

    }

    /**
     * Only forwards to super, so showing the fragment again by unhiding it does not reload the
     * list here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }
}
