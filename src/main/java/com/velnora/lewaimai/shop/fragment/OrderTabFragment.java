/*
 * Shows an order screen with a header (two tab labels, search, scan and a "more" icon) over two
 * child order lists, OrderFragment and OrderMoreFragment, held in a child fragment container.
 * initFragmentData loads stored preferences and the tab tags. onCreateView then builds and binds
 * the layout once and calls setupListeners, which relies on those values and shows the first child
 * through switchTab. The "more" icon opens one of four popup menus, picked by moreMenuType, and
 * their confirm dialogs send bulk order requests through OkhttpUtils. requestCallback, told apart
 * by the mark constants, closes the shared loading dialog, shows the returned count and refreshes
 * whichever child selectedTab points at.
 */
package com.velnora.lewaimai.shop.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.NormalSDeliveryRequest;
import com.velnora.lewaimai.shop.function.takeout.OrderSearchActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.custom.CustomScanActivity;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderTabFragment extends BaseFragment {

    private static final int DEFAULT_REQUEST_CODE = 99888;
    /**
     * Marks passed to excuteOnUiThread and handed back to requestCallback, so one callback can
     * tell a bulk confirm response from a bulk set-success response.
     */
    private static final int MARK_CONFIRM_ORDER = 1;
    private static final int MARK_SET_SUCCESS = 2;
    /**
     * Holds the ButterKnife binding made in onCreateView for the fields below.
     */
    Unbinder unbinder;

    /**
     * Label for the first child (OrderFragment); its click sets selectedTab to 1.
     */
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    /**
     * Label for the second child (OrderMoreFragment); its click sets selectedTab to 2.
     */
    @BindView(R.id.tv_advance)
    TextView tvAdvance;


    @BindView(R.id.order_more)
    ImageView order_more;
    @BindView(R.id.order_search)
    ImageView order_search;
    @BindView(R.id.order_scan)
    ImageView order_scan;
    /**
     * Cached so the layout and its bindings are built only on the first onCreateView; later calls
     * reuse this view.
     */
    private View rootView;
    private SharedPreferences preferences;
    /**
     * Read once in initFragmentData and only used to hide the search icon; the "more" menu
     * re-reads "is_order" from preferences on every click instead.
     */
    private String orderPermission;
    /**
     * Shared by all three bulk requests; the mark argument picks the branch, and every non-empty
     * branch first closes the loading dialog the confirm button opened.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson;
            switch (mark) {
                case MARK_CONFIRM_ORDER://一键确认订单
                    // loadingDialog was created just before this request was sent, so it is closed
                    // before any result dialog appears.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    gson = new Gson();
                    // The response body is parsed into CountResponse; only errmsg "ok" shows the
                    // count dialog, so any other errmsg closes the loading dialog and shows
                    // nothing.
                    final CountResponse response = gson.fromJson(jsonObj.toString(), CountResponse.class);
                    if (response.errmsg.equals("ok")) {
                        // The dialog is shown before its window content is set, so the custom
                        // layout replaces the content the dialog puts in place when shown.
                        final AlertDialog dialog = new AlertDialog.Builder(hostContext).create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.dialog_set_sussess);
                        TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                        // For example, a count of 5 shows "5单设置成功", that is, "5 orders set
                        // successfully".
                        tv_tips.setText(response.data.count + "单设置成功");
                        // The Handler is bound to the looper of the thread delivering this
                        // callback; after 2000 ms it refreshes the visible child so the bulk
                        // change shows, then closes the dialog.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCurrentTab();
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                    break;
                // Same flow as the confirm branch, for the bulk set-success request.
                case MARK_SET_SUCCESS://一键设置成功订单
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    gson = new Gson();
                    final CountResponse response2 = gson.fromJson(jsonObj.toString(), CountResponse.class);
                    if (response2.errmsg.equals("ok")) {
                        final AlertDialog dialog = new AlertDialog.Builder(hostContext).create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.dialog_set_sussess);
                        TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
                        tv_tips.setText(response2.data.count + "单设置成功");
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshCurrentTab();
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // A transport error only closes the loading dialog; no message is shown.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A failed response is handed, with its body, to ActivityUtils.processingAccountFreeze
            // after the loading dialog is closed.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A rejected stored credential sends the user to LoginActivity.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }
    };
    /**
     * Stored credentials from preferences, sent with every bulk request built below.
     */
    private String username;
    private String password;
    /**
     * Replaced by a new instance on each confirm click; the callbacks close whichever instance is
     * current.
     */
    private LoadingDialog loadingDialog;
    /**
     * Each field keeps the latest popup so its own option listener can dismiss it; tabPopup is
     * shared by showOrderPopup and showOrderPopupWithScan.
     */
    private PopupWindow tabPopup, confirmPopup, preOrderPopup;

    @Override
    public void initFragmentData() {
        // All reads default to "", so a missing key is treated as anything other than "false", and
        // the order module stays allowed.
        preferences = BaseApplication.getSharedPrefs();
        orderPermission = preferences.getString("is_order", "");
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        fragmentManager = getChildFragmentManager();
        // Tag order fixes the index mapping: 0 is OrderFragment and 1 is OrderMoreFragment.
        // switchTab, createTabFragment and refreshCurrentTab all depend on it.
        tabTags = new ArrayList<>(Arrays.asList("OrderFragment", "OrderMoreFragment"));
    }

    @Override
    public View createFragmentView() {
        // Returns null until onCreateView has built rootView.
        return rootView;
    }

    private void setupListeners() {
        // Only the exact value "false" hides search; an empty or missing value keeps it clickable.
        if (orderPermission.equals("false")) {
            order_search.setVisibility(View.GONE);
        } else {
            order_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hostContext.startActivity(new Intent(hostContext, OrderSearchActivity.class));
                }
            });
        }
        // Only role_type "1" shows the scan icon; any other value, including a missing one, hides
        // it.
        if ("1".equals(preferences.getString("role_type", ""))) {

            order_scan.setVisibility(View.VISIBLE);
            order_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(hostContext, CustomScanActivity.class);
                    intent.putExtra("type", 3);
                    Gson gson = new Gson();
                    // shop_ids is stored as a JSON string array; for example ["12","34"] sends
                    // "12". An empty stored string makes Gson return null, so "" is sent as the
                    // shop id.
                    ArrayList<String> shop_ids = gson.fromJson(preferences.getString("shop_ids", ""), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    intent.putExtra("shop_id", shop_ids != null && shop_ids.size() > 0 ? shop_ids.get(0) : "");
                    startActivity(intent);
                }
            });

        } else {
            order_scan.setVisibility(View.GONE);
        }
        tv_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing. Otherwise the chosen
                // label turns green, 18 and bold, the other turns grey, 14 and normal, and then
                // the child is shown and refreshed.
                if (selectedTab != 1) {
                    selectedTab = 1;
                    tv_wait.setTextColor(0xff4caf50);
                    tv_wait.setTextSize(18);
                    tv_wait.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAdvance.setTextColor(0xff333333);
                    tvAdvance.setTextSize(14);
                    tvAdvance.setTypeface(Typeface.DEFAULT);

                    // switchTab runs its transaction at once, so the child can be found by tag
                    // when refreshCurrentTab runs on the next line.
                    switchTab(0);
                    refreshCurrentTab();
                }
            }
        });
        tvAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab != 2) {
                    selectedTab = 2;
                    tvAdvance.setTextColor(0xff4caf50);
                    tvAdvance.setTextSize(18);
                    tvAdvance.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_wait.setTextColor(0xff333333);
                    tv_wait.setTextSize(14);
                    tv_wait.setTypeface(Typeface.DEFAULT);

                    switchTab(1);
                    refreshCurrentTab();
                }
            }
        });
        order_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first tab the menu depends on moreMenuType, and values outside 0–3 open
                // nothing. On the second tab the pre-order popup always opens.
                if (selectedTab == 1) {
                    switch (moreMenuType) {
                        case 0:
                            // Permission is re-read at each click, and "false" shows a toast
                            // saying the user lacks order-module permission instead of a menu.
                            if (!"false".equals(preferences.getString("is_order", ""))) {
                                showConfirmOrderPopup();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                        case 1:
                            if (!"false".equals(preferences.getString("is_order", ""))) {
                                showOrderPopupWithScan();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                        case 2:
                            if (!"false".equals(preferences.getString("is_order", ""))) {
                                showOrderPopup();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                        case 3:
                            if (!"false".equals(preferences.getString("is_order", ""))) {
                                showPreOrderPopup();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                    }
                } else {
                    if (!"false".equals(preferences.getString("is_order", ""))) {
                        showPreOrderPopup();
                    } else {
                        UIUtils.showToastSafe("您没有查看订单模块权限");
                    }
                }
            }
        });
        // Shows OrderFragment at first, which matches selectedTab's starting value of 1.
        switchTab(0);
    }

    /**
     * No range check; the value is only read when the "more" icon is clicked on the first tab.
     */
    public void setMoreMenuType(int num) {
        moreMenuType = num;
    }

    /**
     * Case 1 opens the popup with the scan option and case 2 the one without it. The two use
     * different is_delivery values for the bulk request.
     */
    int moreMenuType = 0;//更多按钮弹框类型：0-确认订单，1、2-设为成功订单，3-预订单

    //显示确认订单弹框
    private void showConfirmOrderPopup() {
        // The popup is inflated fresh on every click. The cast in the listener needs the host to
        // be HomeActivity, or it throws ClassCastException.
        View popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);
        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        final RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        final RadioButton rbSure = (RadioButton) popupView.findViewById(R.id.rb_sure);
        rbMore.setText("预订单");
        rbSure.setText("一键确认订单");
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMore.getId()) {
                    ((HomeActivity) hostContext).selectOrderListTab();
                    confirmPopup.dismiss();

                } else if (checkedId == rbSure.getId()) {
                    showConfirmOrderDialog();
                    confirmPopup.dismiss();
                }
            }
        });
        // The final constructor argument makes the popup focusable; outside touches are not
        // treated as touches outside it.
        confirmPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        confirmPopup.setTouchable(true);
        confirmPopup.setOutsideTouchable(false);
        confirmPopup.setFocusable(true);
        confirmPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        confirmPopup.showAsDropDown(order_more);

    }

    //显示预订单弹框
    private void showPreOrderPopup() {
        // Uses the single-option layout, and only the pre-order option is handled.
        View popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop2, null);
        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        final RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        rbMore.setText("预订单");
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMore.getId()) {
                    //选中预订单
                    ((HomeActivity) hostContext).selectOrderListTab();
                    preOrderPopup.dismiss();
                }
            }
        });
        preOrderPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        preOrderPopup.setTouchable(true);
        preOrderPopup.setOutsideTouchable(false);
        preOrderPopup.setFocusable(true);
        preOrderPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        preOrderPopup.showAsDropDown(order_more);
    }

    //显示预订单+一键设为成功订单弹框
    private void showOrderPopup() {
        // The self option is hidden, and the bulk option leads to the is_delivery "1" confirm
        // dialog.
        View popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);
        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        final RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        RadioButton rb_self = (RadioButton) popupView.findViewById(R.id.rb_self);
        final RadioButton rbSure = (RadioButton) popupView.findViewById(R.id.rb_sure);
        rb_self.setVisibility(View.GONE);
        rbSure.setText("一键设为成功订单");
        rbMore.setText("预订单");
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMore.getId()) {
                    //选中预订单
                    ((HomeActivity) hostContext).selectOrderListTab();
                    tabPopup.dismiss();
                } else if (checkedId == rbSure.getId()) {
                    showSetSuccessDialogSelf();
                    tabPopup.dismiss();
                }
            }
        });
        tabPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        tabPopup.setTouchable(true);
        tabPopup.setOutsideTouchable(false);
        tabPopup.setFocusable(true);
        tabPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        tabPopup.showAsDropDown(order_more);
    }

    //显示预订单+一键设为成功订单+扫码弹框
    private void showOrderPopupWithScan() {
        // The bulk option leads to the is_delivery "0" confirm dialog. The self option, if
        // checked, opens the scanner with type 3 and the first stored shop id, as the header scan
        // icon does.
        View popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);
        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        final RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        final RadioButton rbSelf = (RadioButton) popupView.findViewById(R.id.rb_self);
        final RadioButton rbSure = (RadioButton) popupView.findViewById(R.id.rb_sure);
        rbSure.setText("一键设为成功订单");
        String role = preferences.getString("role_type", "");
        if ("1".equals(role)) {
            rbSelf.setVisibility(View.GONE);
        } else {
            rbSelf.setVisibility(View.GONE);
        }
        rbMore.setText("预订单");
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMore.getId()) {
                    //选中预订单
                    ((HomeActivity) hostContext).selectOrderListTab();
                    tabPopup.dismiss();
                } else if (checkedId == rbSure.getId()) {
                    showSetSuccessDialogDelivery();
                    tabPopup.dismiss();
                } else if (checkedId == rbSelf.getId()) {
                    //拉去扫码设置成功
                    Intent intent = new Intent(hostContext, CustomScanActivity.class);
                    intent.putExtra("type", 3);
                    Gson gson = new Gson();
                    ArrayList<String> shop_ids = gson.fromJson(preferences.getString("shop_ids", ""), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    intent.putExtra("shop_id", shop_ids != null && shop_ids.size() > 0 ? shop_ids.get(0) : "");
                    startActivity(intent);
                    tabPopup.dismiss();
                }
            }
        });
        tabPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        tabPopup.setTouchable(true);
        tabPopup.setOutsideTouchable(false);
        tabPopup.setFocusable(true);
        tabPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        tabPopup.showAsDropDown(order_more);
    }

    //一键设为成功订单确认框（is_delivery为"0"）
    private void showSetSuccessDialogDelivery() {
        // The confirm click opens the loading dialog, sends the set-success request with
        // is_delivery "0" under MARK_SET_SUCCESS, and then closes this dialog; cancel only closes
        // it.
        View view = UIUtils.inflate(R.layout.dialog_confirm_order);
        final Dialog dialog = DialogUtils.centerDialog(hostContext, view);
        Button button_cancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button button_confirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView tv_top_tips = (TextView) view.findViewById(R.id.tv_top_tips);
        tv_top_tips.setText("是否一键设为成功订单？");
        TextView tv_tips_content = (TextView) view.findViewById(R.id.tv_tips_content);
        tv_tips_content.setText("只能设置一个月内的订单，订单设为成功后无法再恢复哦");
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is shown before the request is queued so every
                // requestCallback path has one to close.
                loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
                loadingDialog.show();
                String url = HttpUrl.yijiansuccess;
                HashMap<String, String> map = NormalSDeliveryRequest.is_deliveryRequest(username, password, url, "0");
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_SET_SUCCESS, hostContext);
                dialog.cancel();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    //一键设为成功订单确认框（is_delivery为"1"）
    private void showSetSuccessDialogSelf() {
        // Identical to showSetSuccessDialogDelivery except that is_delivery is "1".
        View view = UIUtils.inflate(R.layout.dialog_confirm_order);
        final Dialog dialog = DialogUtils.centerDialog(hostContext, view);
        Button button_cancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button button_confirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView tv_top_tips = (TextView) view.findViewById(R.id.tv_top_tips);
        tv_top_tips.setText("是否一键设为成功订单？");
        TextView tv_tips_content = (TextView) view.findViewById(R.id.tv_tips_content);
        tv_tips_content.setText("只能设置一个月内的订单，订单设为成功后无法再恢复哦");
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
                loadingDialog.show();
                String url = HttpUrl.yijiansuccess;
                HashMap<String, String> map = NormalSDeliveryRequest.is_deliveryRequest(username, password, url, "1");
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_SET_SUCCESS, hostContext);
                dialog.cancel();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    //一键确认订单
    private void showConfirmOrderDialog() {
        // Sends the bulk confirm request built by NormalRequest, with no is_delivery value, under
        // MARK_CONFIRM_ORDER; the top tip keeps the layout's own text.
        View view = UIUtils.inflate(R.layout.dialog_confirm_order);
        final Dialog dialog = DialogUtils.centerDialog(hostContext, view);
        Button button_cancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button button_confirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView tv_tips_content = (TextView) view.findViewById(R.id.tv_tips_content);
        tv_tips_content.setText("只能设置一个月内的订单，订单确认有效后无法再恢复哦");
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
                loadingDialog.show();
                String url = HttpUrl.yijianqueren;
                HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_CONFIRM_ORDER, hostContext);
                dialog.cancel();
            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 1 means the first child is shown and 2 the second; refreshCurrentTab treats every value
     * other than 1 as the second.
     */
    private int selectedTab = 1;
    /**
     * The child manager of this fragment, so both tab fragments live inside fl_content1 of this
     * view.
     */
    private FragmentManager fragmentManager;
    private ArrayList<String> tabTags;

    /**
     * Finds the child by tag or creates it, hides every added child, then shows it or adds it
     * under its tag so later lookups find it. For example, the first switch to index 1 creates
     * OrderMoreFragment, hides OrderFragment and adds the new one as "OrderMoreFragment".
     */
    private void switchTab(int currIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tabTags.get(currIndex));
        if (null == fragment) {
            fragment = createTabFragment(currIndex);
        }
        // 隐藏所有已添加的Fragment
        for (int i = 0; i < tabTags.size(); i++) {
            Fragment otherFragment = fragmentManager.findFragmentByTag(tabTags.get(i));
            if (otherFragment != null && otherFragment.isAdded()) {
                transaction.hide(otherFragment);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content1, fragment, tabTags.get(currIndex));
        }
        transaction.commit();
        // Runs the commit at once instead of later, so the tag lookup in refreshCurrentTab right
        // after a tab click already sees a newly added child.
        fragmentManager.executePendingTransactions();
    }

    private Fragment createTabFragment(int currIndex) {
        // Index 1 gives OrderMoreFragment; 0 and any other index give OrderFragment.
        switch (currIndex) {
            case 0:
            default:
                return new OrderFragment();
            case 1:
                return new OrderMoreFragment();
        }
    }

    /**
     * Called after a tab click and after a bulk result. It does nothing if tabTags is not yet set
     * or the child has never been added.
     */
    public void refreshCurrentTab() {
        if (selectedTab == 1) {
            if (tabTags != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(tabTags.get(0));
                if (fragment != null) {
                    if (fragment instanceof OrderFragment) {
                        ((OrderFragment) fragment).refreshCurrentTab();
                    }
                }
            }
        } else {
            if (tabTags != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(tabTags.get(1));
                if (fragment != null) {
                    if (fragment instanceof OrderMoreFragment) {
                        ((OrderMoreFragment) fragment).refreshSelectedTab();
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view may still sit in its old container; it is removed there
        // because a view with a parent cannot be added to another one.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.order_tab_fragment, null);
            unbinder = ButterKnife.bind(this, rootView);
            setupListeners();
        } else {
            ViewGroup viewParent = (ViewGroup) rootView.getParent();
            if (null != viewParent) {
                viewParent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; rootView is kept, so the next onCreateView reuses it.
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
