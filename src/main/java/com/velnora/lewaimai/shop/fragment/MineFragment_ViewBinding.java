/*
 * Ties a MineFragment to the views of its inflated layout and to its click handler. The
 * constructor looks up each view by resource id under the given root, casts it to the type of the
 * matching fragment field and stores it there. For the rows that react to taps, it also installs a
 * debouncing listener that forwards to target.onClick and keeps that view in a field of its own.
 * unbind reverses this by clearing the stored fields and detaching the installed listeners. The
 * constructor must run once against a view tree holding all the ids, and unbind may run only once
 * after it.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

/**
 * Implementing Unbinder lets the fragment keep this object and call unbind when its views go away,
 * without knowing which fields were set.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; unbind sets it to null and later
     * uses that null as the sign that the bindings are gone.
     */
    private MineFragment target;

    /**
     * Each of these keeps a view that received a click listener, so unbind can remove the listener
     * even where the fragment has no field for that view, as with settingView.
     */
    private View changepsdView;
    private View financialView;
    private View schoolView;
    private View operationView;
    private View aboutView;
    private View adView;
    private View orderNumberView;
    private View messageBalanceView;
    private View tongZhiView;
    private View printView;
    private View autoSureView;
    private View businessAdView;
    private View lewaimaiShopView;
    private View yewu1View;
    private View msgView;
    private View shopManagerFeeView;
    private View settingView;

    /**
     * Must run on the main thread, since it reads and changes views; source is the root the
     * fragment's views sit under. Each lookup throws IllegalStateException naming the field or
     * method if an id is missing, and each cast throws if the view has the wrong class, so a
     * layout mismatch fails here at bind time. target is final so the anonymous listeners below
     * can capture it.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The found view is cast to MyircleImageView, so the layout element with this id has to be
        // that class or a subclass of it.
        target.iv_shop_logo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo,
            "field 'iv_shop_logo'", MyircleImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name,
            "field 'tv_shop_name'", TextView.class);
        target.tv_shop_level = Utils.findRequiredViewAsType(source, R.id.tv_shop_level,
            "field 'tv_shop_level'", TextView.class);
        target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date,
            "field 'tv_due_date'", TextView.class);
        // Reused for every view that needs both a field and a listener: found once, cast into the
        // fragment field, then kept in its own field for unbind.
        View view;
        // The description string only feeds the exception message, naming the field and the method
        // that depend on this id.
        view = Utils.findRequiredView(source, R.id.ll_changepsd, "field 'mLlChangepsd' and method 'onClick'");
        target.mLlChangepsd = Utils.castView(view, R.id.ll_changepsd,
            "field 'mLlChangepsd'", LinearLayout.class);
        changepsdView = view;
        // Each listener forwards the clicked view itself, so MineFragment.onClick receives that
        // view and has to branch on it to tell the rows apart. A click arriving before the
        // previous debounced click has been released on the main thread is dropped, which keeps a
        // quick double tap from acting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a listener use findRequiredViewAsType, which does the lookup and the cast
        // in one step and keeps no extra reference here.
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number,
            "field 'tv_order_number'", TextView.class);
        target.tv_message_balance = Utils.findRequiredViewAsType(source, R.id.tv_message_balance,
            "field 'tv_message_balance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_financial, "field 'llFinancial' and method 'onClick'");
        target.llFinancial = Utils.castView(view, R.id.ll_financial,
            "field 'llFinancial'", LinearLayout.class);
        financialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_school, "field 'mLlSchool' and method 'onClick'");
        target.mLlSchool = Utils.castView(view, R.id.ll_school,
            "field 'mLlSchool'", LinearLayout.class);
        schoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_operation, "field 'mLlOperation' and method 'onClick'");
        target.mLlOperation = Utils.castView(view, R.id.ll_operation,
            "field 'mLlOperation'", LinearLayout.class);
        operationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "field 'mLlAbout' and method 'onClick'");
        target.mLlAbout = Utils.castView(view, R.id.ll_about,
            "field 'mLlAbout'", LinearLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
        target.iv_ad = Utils.castView(view, R.id.iv_ad,
            "field 'iv_ad'", ImageView.class);
        adView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_number, "field 'llOrderNumber' and method 'onClick'");
        target.llOrderNumber = Utils.castView(view, R.id.ll_order_number,
            "field 'llOrderNumber'", LinearLayout.class);
        orderNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message_balance, "field 'llMessageBalance' and method 'onClick'");
        target.llMessageBalance = Utils.castView(view, R.id.ll_message_balance,
            "field 'llMessageBalance'", LinearLayout.class);
        messageBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two rows get a field but no listener, so taps on them are not routed to onClick by
        // this binding.
        target.llEmployee = Utils.findRequiredViewAsType(source, R.id.ll_employee,
            "field 'llEmployee'", LinearLayout.class);
        target.llYeWuYuan = Utils.findRequiredViewAsType(source, R.id.ll_ye_wu_yuan,
            "field 'llYeWuYuan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_tong_zhi, "field 'llTongZhi' and method 'onClick'");
        target.llTongZhi = Utils.castView(view, R.id.ll_tong_zhi,
            "field 'llTongZhi'", LinearLayout.class);
        tongZhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onClick'");
        target.llPrint = Utils.castView(view, R.id.ll_print,
            "field 'llPrint'", LinearLayout.class);
        printView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found as a plain View with no cast, so any view class may carry this id.
        target.viewPrint = Utils.findRequiredView(source, R.id.view_print,
            "field 'viewPrint'");
        view = Utils.findRequiredView(source, R.id.ll_auto_sure, "field 'llAutoSure' and method 'onClick'");
        target.llAutoSure = Utils.castView(view, R.id.ll_auto_sure,
            "field 'llAutoSure'", LinearLayout.class);
        autoSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_business_ad, "field 'ivBusinessAd' and method 'onClick'");
        target.ivBusinessAd = Utils.castView(view, R.id.iv_business_ad,
            "field 'ivBusinessAd'", ImageView.class);
        businessAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.red_dot = Utils.findRequiredViewAsType(source, R.id.red_dot,
            "field 'red_dot'", TextView.class);
        target.tvAreaAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_area_account_title,
            "field 'tvAreaAccountTitle'", TextView.class);
        target.tvAreaAccount = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_area_account,
            "field 'tvAreaAccount'", TextView.class);
        target.flAreaAccount = Utils.findRequiredViewAsType(source, R.id.fl_fragment_mine_area_account,
            "field 'flAreaAccount'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_lewaimai_shop, "field 'llLewaimaiShop' and method 'onClick'");
        target.llLewaimaiShop = Utils.castView(view, R.id.ll_lewaimai_shop,
            "field 'llLewaimaiShop'", LinearLayout.class);
        lewaimaiShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_yewu = Utils.findRequiredViewAsType(source, R.id.ll_yewu,
            "field 'll_yewu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_yewu_1, "field 'll_yewu_1' and method 'onClick'");
        target.ll_yewu_1 = Utils.castView(view, R.id.ll_yewu_1,
            "field 'll_yewu_1'", LinearLayout.class);
        yewu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_msg, "field 'll_msg' and method 'onClick'");
        // ll_msg is cast to RelativeLayout, unlike the other rows; changing its element type in
        // the layout means changing the field type too, or this cast throws.
        target.ll_msg = Utils.castView(view, R.id.ll_msg,
            "field 'll_msg'", RelativeLayout.class);
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root,
            "field 'll_root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_shop_manager_fee, "field 'll_shop_manager_fee' and method 'onClick'");
        target.ll_shop_manager_fee = Utils.castView(view, R.id.ll_shop_manager_fee,
            "field 'll_shop_manager_fee'", LinearLayout.class);
        shopManagerFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row gets only a listener: no fragment field is set, so settingView is the only
        // reference that lets unbind detach it.
        view = Utils.findRequiredView(source, R.id.ll_settting, "method 'onClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * CallSuper marks that an override must call this method so the clearing below still runs.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call fails fast with this exception instead of touching views whose references
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the fragment be collected even if this binder object is kept
        // alive somewhere else.
        this.target = null;

        // Setting each view field to null stops the fragment from holding views of a destroyed
        // hierarchy; code reading these fields after unbind sees null. The constructor sets
        // exactly these fields; the setting row has no field.
        target.iv_shop_logo = null;
        target.tv_shop_name = null;
        target.tv_shop_level = null;
        target.tv_due_date = null;
        target.mLlChangepsd = null;
        target.tv_order_number = null;
        target.tv_message_balance = null;
        target.llFinancial = null;
        target.mLlSchool = null;
        target.mLlOperation = null;
        target.mLlAbout = null;
        target.iv_ad = null;
        target.llOrderNumber = null;
        target.llMessageBalance = null;
        target.llEmployee = null;
        target.llYeWuYuan = null;
        target.llTongZhi = null;
        target.llPrint = null;
        target.viewPrint = null;
        target.llAutoSure = null;
        target.ivBusinessAd = null;
        target.red_dot = null;
        target.tvAreaAccountTitle = null;
        target.tvAreaAccount = null;
        target.flAreaAccount = null;
        target.llLewaimaiShop = null;
        target.ll_yewu = null;
        target.ll_yewu_1 = null;
        target.ll_msg = null;
        target.ll_root = null;
        target.ll_shop_manager_fee = null;

        // Removing the listeners matters because each anonymous listener captured target, so a
        // view kept elsewhere would otherwise still reach the fragment and could call onClick
        // after unbind.
        changepsdView.setOnClickListener(null);
        changepsdView = null;
        financialView.setOnClickListener(null);
        financialView = null;
        schoolView.setOnClickListener(null);
        schoolView = null;
        operationView.setOnClickListener(null);
        operationView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        adView.setOnClickListener(null);
        adView = null;
        orderNumberView.setOnClickListener(null);
        orderNumberView = null;
        messageBalanceView.setOnClickListener(null);
        messageBalanceView = null;
        tongZhiView.setOnClickListener(null);
        tongZhiView = null;
        printView.setOnClickListener(null);
        printView = null;
        autoSureView.setOnClickListener(null);
        autoSureView = null;
        businessAdView.setOnClickListener(null);
        businessAdView = null;
        lewaimaiShopView.setOnClickListener(null);
        lewaimaiShopView = null;
        yewu1View.setOnClickListener(null);
        yewu1View = null;
        msgView.setOnClickListener(null);
        msgView = null;
        shopManagerFeeView.setOnClickListener(null);
        shopManagerFeeView = null;
        // The setting row is detached too, though it had no fragment field to clear above.
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
