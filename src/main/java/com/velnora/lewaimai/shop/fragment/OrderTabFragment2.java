/*
 * Hosts the takeout order screen: a header with back, search, scan and "more" buttons over two
 * child fragment groups, the current orders (OrderFragment) and pre-orders (OrderMoreFragment),
 * which are swapped in the fl_content1 container. initFragmentData loads the permission flag,
 * credentials and fragment tags, and onCreateView then wires the header through setupViews, so
 * that order is needed. Tapping a tab title updates currentTab, restyles both titles, shows the
 * matching child and refreshes it. The "more" button opens one of several popup menus chosen by
 * currentTab and moreTab. Those menus can open confirm dialogs that post bulk order updates;
 * results come back through requestCallback, which shows the updated count and then refreshes the
 * visible child.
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
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.NormalSDeliveryRequest;
import com.velnora.lewaimai.shop.function.takeout.OrderSearchActivity;
import com.velnora.lewaimai.shop.function.takeout.TakeOutActivity;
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

/**
 * Keeps rootView after the first inflate, so the header bindings and the child fragments survive
 * the view being detached and attached again.
 */
public class OrderTabFragment2 extends BaseFragment {

    /**
     * Header views bound by ButterKnife in onCreateView; none of them can be used before that bind
     * call.
     */
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.order_scan)
    ImageView order_scan;
    @BindView(R.id.order_search)
    ImageView order_search;
    @BindView(R.id.order_more)
    ImageView order_more;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_advance)
    TextView tvAdvance;

    private View rootView;
    private ArrayList<String> fragmentTags;
    private FragmentManager fragmentManager;
    /**
     * 1 means the OrderFragment group is showing and 2 means the OrderMoreFragment group.
     * refreshCurrentFragment treats any value other than 1 as group 2.
     */
    private int currentTab = 1; // 当前选中的顶部分组

    /**
     * Each popup is kept in a field so its own selection listener can dismiss it. successPopup is
     * reassigned by two methods, so it always refers to whichever of those popups was built last.
     */
    private PopupWindow successPopup;
    private PopupWindow confirmPopup;
    private PopupWindow presalePopup;

    /**
     * Built again on every confirm click. Each callback path dismisses whichever instance is
     * current, after checking that it is not null and is still showing.
     */
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    /**
     * A value of "false" denies access to the order module. Any other value, including the empty
     * default, allows it.
     */
    private String isOrderEnabled;
    private String username;
    private String password;

    /**
     * Request marks passed to OkhttpUtils and returned to requestCallback, which uses them to tell
     * the bulk-confirm response apart from the bulk-success response.
     */
    private static final int MARK_NORMAL_REQUEST = 1;
    private static final int MARK_DELIVERY_REQUEST = 2;
    private static final int PAGE_SIZE_UNUSED = 99888;

    // 请求回调
    private BaseCallBack requestCallback = new BaseCallBack() {
        // Both cases take the same steps: close the loader, parse the JSON into CountResponse, and
        // only when errmsg is "ok" show the success dialog and refresh. Any other errmsg only
        // closes the loader, with no message to the user.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_NORMAL_REQUEST: // 一键确认
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    CountResponse response = new Gson().fromJson(jsonObj.toString(), CountResponse.class);
                    // The dialog's content view is set after show() because the window's content
                    // only takes effect once the dialog has been created by showing it.
                    if (response.errmsg.equals("ok")) {
                        AlertDialog dialog = new AlertDialog.Builder(hostContext).create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.dialog_set_sussess);
                        TextView tip = (TextView) window.findViewById(R.id.tv_tips);
                        // For example, a data.count of 5 gives "5单设置成功".
                        tip.setText(response.data.count + "单设置成功");
                        // The dialog stays up for 2000 ms. After that the visible child list
                        // reloads, so the orders that were just changed drop out, and then the
                        // dialog closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 刷新当前页面
                                refreshCurrentFragment();
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                    break;
                // Used by both success-order dialogs. The type "0" and type "1" requests both land
                // here, so the response does not say which type was sent.
                case MARK_DELIVERY_REQUEST: // 一键设为成功订单
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    CountResponse responseDelivery = new Gson().fromJson(jsonObj.toString(), CountResponse.class);
                    if (responseDelivery.errmsg.equals("ok")) {
                        AlertDialog dialog = new AlertDialog.Builder(hostContext).create();
                        dialog.show();
                        Window window = dialog.getWindow();
                        window.setContentView(R.layout.dialog_set_sussess);
                        TextView tip = (TextView) window.findViewById(R.id.tv_tips);
                        tip.setText(responseDelivery.data.count + "单设置成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 刷新当前页面
                                refreshCurrentFragment();
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object content, int mark, Exception e) {

        }

        // On a password error the loader is closed and the login screen is opened. This fragment
        // is not finished.
        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    Unbinder unbinder;

    /**
     * Chooses which popup the "more" button opens while currentTab is 1. Values 0 to 3 map to the
     * four menus, and any other value makes the tap do nothing.
     */
    int moreTab = 0;

    /**
     * The new value is read at the next tap of the "more" button. Popups that are already open
     * keep their old layout.
     */
    public void setMoreTab(int num) {
        moreTab = num;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and binds the view. Later calls reuse the cached view but first
        // remove it from its old parent, because adding a view that still has a parent throws
        // IllegalStateException.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.order_tab_fragment, null);
            unbinder = ButterKnife.bind(this, rootView);
            setupViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        isOrderEnabled = prefs.getString("is_order", "");
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Uses the child fragment manager so the two order groups live inside this fragment's own
        // container and are restored with it.
        fragmentManager = getChildFragmentManager();
        // 两个子Fragment的标签：0-OrderFragment、1-OrderMoreFragment
        fragmentTags = new ArrayList<>(Arrays.asList(
                "OrderFragment", "OrderMoreFragment"
        ));
    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    /**
     * Sets up every header control and finally shows the OrderFragment group. The back button
     * casts the host to TakeOutActivity, so this fragment only works inside that activity.
     */
    private void setupViews() {
        iv_back.setVisibility(View.VISIBLE);
        // Shifts the first tab title 50 dp to the right to make room for the back button that is
        // made visible just above.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tv_wait.getLayoutParams();
        params.leftMargin = UIUtils.dip2px(50);
        tv_wait.setLayoutParams(params);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TakeOutActivity) hostContext).finish();
            }
        });
        // The search button is hidden only when the flag is exactly "false". An empty or missing
        // value keeps it visible and clickable.
        if (isOrderEnabled.equals("false")) {
            order_search.setVisibility(View.GONE);
        } else {
            order_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hostContext.startActivity(new Intent(hostContext, OrderSearchActivity.class));
                }
            });
        }
        // 角色类型为1时显示扫一扫按钮
        String roleType = prefs.getString("role_type", "");
        if ("1".equals(roleType)) {
            order_scan.setVisibility(View.VISIBLE);
            order_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(hostContext, CustomScanActivity.class);
                    intent.putExtra("type", 3);
                    // The scan screen gets type 3 and the first id from the stored shop_ids JSON
                    // list. A null or empty list gives an empty shop id instead of throwing.
                    String shopIdsJson = prefs.getString("shop_ids", "");
                    ArrayList<String> sublist = new Gson().fromJson(shopIdsJson, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    String firstShopId = sublist != null && sublist.size() > 0 ? sublist.get(0) : "";
                    intent.putExtra("shop_id", firstShopId);
                    startActivity(intent);
                }
            });
        } else {
            order_scan.setVisibility(View.GONE);
        }

        tv_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing, so there is no extra
                // fragment transaction or reload. Going from 1 to 1 is a no-op, while going from 2
                // to 1 restyles the titles, shows index 0 and refreshes it.
                if (currentTab != 1) {
                    currentTab = 1;
                    tv_wait.setTextColor(0xFF4CAF50);
                    tv_wait.setTextSize(18);
                    tv_wait.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAdvance.setTextColor(0xFF333333);
                    tvAdvance.setTextSize(14);
                    tvAdvance.setTypeface(Typeface.DEFAULT);
                    // showFragment finishes its transaction at once, so refreshCurrentFragment can
                    // already find the newly added child by its tag.
                    showFragment(0); // 显示OrderFragment
                    refreshCurrentFragment();
                }
            }
        });

        tvAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != 2) {
                    currentTab = 2;
                    tvAdvance.setTextColor(0xFF4CAF50);
                    tvAdvance.setTextSize(18);
                    tvAdvance.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_wait.setTextColor(0xFF333333);
                    tv_wait.setTextSize(14);
                    tv_wait.setTypeface(Typeface.DEFAULT);
                    showFragment(1); // 显示OrderMoreFragment
                    refreshCurrentFragment();
                }
            }
        });

        // Re-reads is_order from prefs on every tap instead of using isOrderEnabled, so a
        // permission change made after setup is applied here.
        order_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab == 1) {
                    // For example, with currentTab 1, a moreTab of 0 opens the bulk-confirm menu,
                    // 1 the menu built by showOrderPopupWithScan, 2 the success-order menu and 3
                    // the pre-order-only menu.
                    switch (moreTab) {
                        case 0: // 一键确认
                            if (!"false".equals(prefs.getString("is_order", ""))) {
                                showConfirmMenu();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                        case 1: // 一键成功
                            if (!"false".equals(prefs.getString("is_order", ""))) {
                                showOrderPopupWithScan();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                        case 2: // 一键成功订单
                            if (!"false".equals(prefs.getString("is_order", ""))) {
                                showSuccessOrderPopup();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                        case 3:
                            if (!"false".equals(prefs.getString("is_order", ""))) {
                                showPresaleMenu();
                            } else {
                                UIUtils.showToastSafe("您没有查看订单模块权限");
                            }
                            break;
                    }
                } else {
                    // While the pre-order group is showing, moreTab is ignored and only the
                    // pre-order menu is offered.
                    if (!"false".equals(prefs.getString("is_order", ""))) {
                        showPresaleMenu();
                    } else {
                        UIUtils.showToastSafe("您没有查看订单模块权限");
                    }
                }
            }
        });

        // 默认显示第一个分组
        showFragment(0);
    }

    /**
     * Maps the indices of fragmentTags to new fragments. Any index other than 1 produces an
     * OrderFragment.
     */
    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new OrderFragment();
            case 1:
                return new OrderMoreFragment();
            default:
                return new OrderFragment();
        }
    }

    /**
     * 显示"一键设为成功订单"弹窗（含预订单/扫一扫/确认设为成功）
     */
    private void showOrderPopupWithScan() {
        // Builds the popup with the pre-order, scan and bulk-success options. The rb_self option
        // is hidden in both role branches, so its scan branch in the listener cannot be reached
        // from this popup. The bulk-success option sends type "0".
        View
                popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);

        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        RadioButton rbSelf = (RadioButton) popupView.findViewById(R.id.rb_self);
        RadioButton rbSure = (RadioButton) popupView.findViewById(R.id.rb_sure);

        rbSure.setText("一键设为成功订单");
        // rb_self在两种角色下都隐藏
        String roleType = prefs.getString("role_type", "");
        if ("1".equals(roleType)) {
            rbSelf.setVisibility(View.GONE);
        } else {
            rbSelf.setVisibility(View.GONE);
        }
        rbMore.setText("预订单");

        // 选项点击事件
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch finishes its action and then dismisses the popup through the
                // successPopup field, which has been assigned by the time any option can be
                // checked.
                if (checkedId == rbMore.getId()) {
                    // 切换到预订单组
                    ((TakeOutActivity) hostContext).selectAdvanceTab();
                    successPopup.dismiss();
                } else if (checkedId == rbSure.getId()) {
                    // 一键设为成功订单
                    showSetSuccessDialog();
                    successPopup.dismiss();
                } else if (checkedId == rbSelf.getId()) {
                    // 跳转到扫码页面
                    Intent intent = new Intent(hostContext, CustomScanActivity.class);
                    // Uses the same scan intent as the header scan button: type 3 and the first
                    // stored shop id, or an empty id.
                    intent.putExtra("type", 3);
                    String shopIdsJson = prefs.getString("shop_ids", "");
                    ArrayList<String> sublist = new Gson().fromJson(shopIdsJson, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    String firstShopId = sublist != null && sublist.size() > 0 ? sublist.get(0) : "";
                    intent.putExtra("shop_id", firstShopId);
                    startActivity(intent);
                    successPopup.dismiss();
                }
            }
        });

        // 创建PopupWindow，显示在布局下方
        successPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // The popup is focusable but ignores outside touches. A background drawable is set so the
        // window draws its rounded panel and handles dismiss correctly.
        successPopup.setTouchable(true);
        successPopup.setOutsideTouchable(false);
        successPopup.setFocusable(true);
        successPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        // Anchored under the "more" button so that it drops down from the header.
        successPopup.showAsDropDown(order_more); // 显示在更多按钮下方
    }

    /**
     * 显示"一键成功订单"弹窗（含一键设为成功订单）
     */
    private void showSuccessOrderPopup() {
        // Same layout and pre-order handling as showOrderPopupWithScan, without the scan option.
        // Its bulk-success option opens the dialog that sends type "1".
        View
                popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);

        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        RadioButton rbSelf = (RadioButton) popupView.findViewById(R.id.rb_self);
        RadioButton rbSure = (RadioButton) popupView.findViewById(R.id.rb_sure);

        rbSelf.setVisibility(View.GONE);
        rbSure.setText("一键设为成功订单");
        rbMore.setText("预订单");

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMore.getId()) {
                    // 切换到预订单组
                    ((TakeOutActivity) hostContext).selectAdvanceTab();
                    successPopup.dismiss();
                } else if (checkedId == rbSure.getId()) {
                    // 一键设为成功订单（type=1）
                    showSetSuccessDialogWithDelivery();
                    successPopup.dismiss();
                }
            }
        });

        // This assignment replaces the popup reference held by successPopup, which is shared with
        // showOrderPopupWithScan.
        successPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        successPopup.setTouchable(true);
        successPopup.setOutsideTouchable(false);
        successPopup.setFocusable(true);
        successPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        successPopup.showAsDropDown(order_more);
    }

    /**
     * 显示"确认设为成功订单"弹窗
     */
    private void showSetSuccessDialog() {
        // Shows the confirm dialog for bulk success with type "0". Cancel only closes the dialog,
        // and confirm starts the request.
        View
                view = UIUtils.inflate(R.layout.dialog_confirm_order);
        Dialog
                dialog = DialogUtils.centerDialog(hostContext, view);
        Button btnCancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_top_tips);
        tvRight.setText("是否一键设为成功订单？");
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips_content);
        tvTips.setText("只能设置一个月内的订单，订单设为成功后无法再恢复哦");

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示加载层
                loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
                // The loader is shown before the request goes out and is closed by whichever
                // requestCallback path runs.
                loadingDialog.show();

                String username = OrderTabFragment2.this.username;
                String password = OrderTabFragment2.this.password;
                String url = HttpUrl.yijiansuccess;
                // type=0
                HashMap<String, String> map = NormalSDeliveryRequest.is_deliveryRequest(username, password, url, "0");
                // Sent with MARK_DELIVERY_REQUEST, so the response is handled by the bulk-success
                // case of requestCallback.
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_DELIVERY_REQUEST, hostContext);
                // The confirm dialog closes right away, and the loader is the only feedback shown
                // until the response arrives.
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 显示"确认设为成功订单"弹窗（type=1）
     */
    private void showSetSuccessDialogWithDelivery() {
        // Same as showSetSuccessDialog except that the request carries type "1". It goes to the
        // same yijiansuccess endpoint with the same mark.
        View
                view = UIUtils.inflate(R.layout.dialog_confirm_order);
        Dialog
                dialog = DialogUtils.centerDialog(hostContext, view);
        Button btnCancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_top_tips);
        tvRight.setText("是否一键设为成功订单？");
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips_content);
        tvTips.setText("只能设置一个月内的订单，订单设为成功后无法再恢复哦");

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
                loadingDialog.show();

                String username = OrderTabFragment2.this.username;
                String password = OrderTabFragment2.this.password;
                String url = HttpUrl.yijiansuccess;
                // type=1
                HashMap<String, String> map = NormalSDeliveryRequest.is_deliveryRequest(username, password, url, "1");
                // The same mark as the type "0" request, so both responses show the same count
                // dialog and the same refresh.
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_DELIVERY_REQUEST, hostContext);
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Hides every added child, then shows the target, adding it under its tag the first time. For
     * example, showFragment(1) before the pre-order group exists hides OrderFragment and adds a
     * new OrderMoreFragment under the tag "OrderMoreFragment".
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentTags.get(position));
        if (targetFragment == null) {
            targetFragment = createFragment(position);
        }

        // 隐藏其他Fragment
        for (int i = 0; i < fragmentTags.size(); i++) {
            // The target may be hidden in this loop too. That is harmless, because the show or add
            // below is recorded later in the same transaction and wins.
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }

        // Looking the child up by its tag first means an existing instance is reused rather than
        // duplicated, including after the child manager restores it.
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.fl_content1, targetFragment, fragmentTags.get(position));
        }

        transaction.commit();
        // Running the transaction at once lets the following refreshCurrentFragment call find the
        // child by its tag in the same click.
        fragmentManager.executePendingTransactions();
    }

    /**
     * 显示只含预订单选项的弹窗
     */
    private void showPresaleMenu() {
        // Uses the smaller item_order_pop2 layout, which has only the pre-order option. Choosing
        // it switches the host activity to its pre-order tab.
        View
                popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop2, null);
        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);

        rbMore.setText("预订单");

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the popup open.
                if (checkedId == rbMore.getId()) {
                    // 切换到预订单组
                    ((TakeOutActivity) hostContext).selectAdvanceTab();
                    presalePopup.dismiss();
                }
            }
        });

        // Stored in presalePopup before the listener can run, so the dismiss call inside it has a
        // popup to close.
        presalePopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        presalePopup.setTouchable(true);
        presalePopup.setOutsideTouchable(false);
        presalePopup.setFocusable(true);
        presalePopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        presalePopup.showAsDropDown(order_more);
    }

    /**
     * 显示"一键确认"弹窗
     */
    private void showConfirmMenu() {
        // Opens the popup with the pre-order option and the bulk-confirm option. The rb_self view
        // in this layout is left as the layout defines it.
        View
                popupView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);
        RadioGroup rgTab = (RadioGroup) popupView.findViewById(R.id.rg_tab);
        RadioButton rbMore = (RadioButton) popupView.findViewById(R.id.rb_more);
        RadioButton rbSure = (RadioButton) popupView.findViewById(R.id.rb_sure);

        rbMore.setText("预订单");
        rbSure.setText("一键确认订单");

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Confirming closes this popup after the dialog is opened, and the dialog then
                // owns the request.
                if (checkedId == rbMore.getId()) {
                    // 切换到预订单组
                    ((TakeOutActivity) hostContext).selectAdvanceTab();
                    confirmPopup.dismiss();
                } else if (checkedId == rbSure.getId()) {
                    // 显示一键确认订单对话框
                    showConfirmOrderDialog();
                    confirmPopup.dismiss();
                }
            }
        });

        confirmPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        confirmPopup.setTouchable(true);
        confirmPopup.setOutsideTouchable(false);
        confirmPopup.setFocusable(true);
        confirmPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        confirmPopup.showAsDropDown(order_more);
    }

    /**
     * 显示"确认一键确认订单"对话框
     */
    private void showConfirmOrderDialog() {
        // Only the tip text is changed here; the title keeps the layout's default text. Confirm
        // posts to yijianqueren with the plain credential map under MARK_NORMAL_REQUEST.
        View
                view = UIUtils.inflate(R.layout.dialog_confirm_order);
        Dialog
                dialog = DialogUtils.centerDialog(hostContext, view);
        Button btnCancel = (Button) view.findViewById(R.id.dialog_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.dialog_confirm);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips_content);
        tvTips.setText("只能设置一个月内的订单，订单确认有效后无法再恢复哦");

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示加载层
                loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
                loadingDialog.show();

                String username = OrderTabFragment2.this.username;
                String password = OrderTabFragment2.this.password;
                String url = HttpUrl.yijianqueren;
                HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
                // The response comes back through requestCallback's MARK_NORMAL_REQUEST case,
                // which shows the confirmed count and then refreshes the visible child.
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_NORMAL_REQUEST, hostContext);
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 刷新当前显示的Fragment
     */
    public void refreshCurrentFragment() {
        // Asks the child for the current group to reload. It does nothing before initFragmentData
        // has set up the tags, or when the child has not been added yet.
        if (currentTab == 1) {
            // 刷新OrderFragment
            if (fragmentTags != null) {
                // The instanceof check also protects the cast if a fragment of another type is
                // found under this tag.
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(0));
                if (fragment != null && fragment instanceof OrderFragment) {
                    ((OrderFragment) fragment).refreshCurrentTab();
                }
            }
        } else {
            // 刷新OrderMoreFragment
            if (fragmentTags != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(1));
                if (fragment != null && fragment instanceof OrderMoreFragment) {
                    ((OrderMoreFragment) fragment).refreshSelectedTab();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
