/*
 * Looks up the views of PercentageSetActivity's layout and stores them in the activity's fields:
 * edit texts, text views, two spinners, a check box, a linear layout and a submit button. The
 * submit button is the only view that gets a click listener, and it forwards to the activity's
 * onClick. The constructor binds everything in one pass, and unbind clears the activity fields and
 * detaches that one listener. The spinners, the check box and the edit texts receive no listeners
 * or adapters from this class.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class PercentageSetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value means the bindings are
     * already cleared.
     */
    private PercentageSetActivity target;
    /**
     * Held only so unbind can detach the listener after target.btnShopPercentageSetSubmit has been
     * nulled.
     */
    private View submitView;

    @UiThread
    public PercentageSetActivity_ViewBinding(PercentageSetActivity target) {
        // Uses the window decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PercentageSetActivity_ViewBinding(final PercentageSetActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of the wrong class, raises an IllegalStateException that names
        // the quoted field, and the constructor stops there, so no later field is set.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.etShopPercentageSetPt = Utils.findRequiredViewAsType(source, R.id.et_shop_percentage_set_pt, "field 'etShopPercentageSetPt'", EditText.class);
        target.etShopPercentageSetZq = Utils.findRequiredViewAsType(source, R.id.et_shop_percentage_set_zq, "field 'etShopPercentageSetZq'", EditText.class);
        target.etShopPercentageSetPsSj = Utils.findRequiredViewAsType(source, R.id.et_shop_percentage_set_ps_sj, "field 'etShopPercentageSetPsSj'", EditText.class);
        target.tvShopPercentageSetPsPt = Utils.findRequiredViewAsType(source, R.id.tv_shop_percentage_set_ps_pt, "field 'tvShopPercentageSetPsPt'", TextView.class);
        target.etShopPercentageSetDbSj = Utils.findRequiredViewAsType(source, R.id.et_shop_percentage_set_db_sj, "field 'etShopPercentageSetDbSj'", EditText.class);
        target.tvShopPercentageSetDbPt = Utils.findRequiredViewAsType(source, R.id.tv_shop_percentage_set_db_pt, "field 'tvShopPercentageSetDbPt'", TextView.class);
        target.etShopPercentageSetFwSj = Utils.findRequiredViewAsType(source, R.id.et_shop_percentage_set_fw_sj, "field 'etShopPercentageSetFwSj'", EditText.class);
        target.tvShopPercentageSetFwPt = Utils.findRequiredViewAsType(source, R.id.tv_shop_percentage_set_fw_pt, "field 'tvShopPercentageSetFwPt'", TextView.class);
        target.etShopPercentageSetYxSj = Utils.findRequiredViewAsType(source, R.id.et_shop_percentage_set_yx_sj, "field 'etShopPercentageSetYxSj'", EditText.class);
        target.tvShopPercentageSetYxPt = Utils.findRequiredViewAsType(source, R.id.tv_shop_percentage_set_yx_pt, "field 'tvShopPercentageSetYxPt'", TextView.class);
        // Only the widgets themselves are bound here; their adapters and selection handling are
        // not set in this class.
        target.spinnerShopPercentageSet1 = Utils.findRequiredViewAsType(source, R.id.spinner_shop_percentage_set_1, "field 'spinnerShopPercentageSet1'", Spinner.class);
        target.spinnerShopPercentageSet2 = Utils.findRequiredViewAsType(source, R.id.spinner_shop_percentage_set_2, "field 'spinnerShopPercentageSet2'", Spinner.class);
        target.cbShopPercentageSet = Utils.findRequiredViewAsType(source, R.id.cb_shop_percentage_set, "field 'cbShopPercentageSet'", CheckBox.class);
        // The plain View is fetched before the cast because it is needed both for the field and
        // for setOnClickListener.
        view = Utils.findRequiredView(source, R.id.btn_shop_percentage_set_submit, "field 'btnShopPercentageSetSubmit' and method 'onClick'");
        target.btnShopPercentageSetSubmit = Utils.castView(view, R.id.btn_shop_percentage_set_submit, "field 'btnShopPercentageSetSubmit'", Button.class);
        submitView = view;
        // Debouncing drops a second tap that arrives before the first click has been handled, so
        // one quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These plain lookups come after the listener setup; the order among lookups does not
        // change the result when every id exists in source.
        target.tvPercentPt = Utils.findRequiredViewAsType(source, R.id.tv_percent_pt, "field 'tvPercentPt'", TextView.class);
        target.tvPercentZq = Utils.findRequiredViewAsType(source, R.id.tv_percent_zq, "field 'tvPercentZq'", TextView.class);
        target.tvPercentPs = Utils.findRequiredViewAsType(source, R.id.tv_percent_ps, "field 'tvPercentPs'", TextView.class);
        target.tvPercentDb = Utils.findRequiredViewAsType(source, R.id.tv_percent_db, "field 'tvPercentDb'", TextView.class);
        target.tvPercentFw = Utils.findRequiredViewAsType(source, R.id.tv_percent_fw, "field 'tvPercentFw'", TextView.class);
        target.tvPercentYx = Utils.findRequiredViewAsType(source, R.id.tv_percent_yx, "field 'tvPercentYx'", TextView.class);
        target.llPercentageSet1 = Utils.findRequiredViewAsType(source, R.id.ll_percentage_set_1, "field 'llPercentageSet1'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PercentageSetActivity target = this.target;
        // Calling unbind twice throws here, because the first call nulled the target before
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not use these fields, since each one is set back to
        // null.
        target.toolbar = null;
        target.etShopPercentageSetPt = null;
        target.etShopPercentageSetZq = null;
        target.etShopPercentageSetPsSj = null;
        target.tvShopPercentageSetPsPt = null;
        target.etShopPercentageSetDbSj = null;
        target.tvShopPercentageSetDbPt = null;
        target.etShopPercentageSetFwSj = null;
        target.tvShopPercentageSetFwPt = null;
        target.etShopPercentageSetYxSj = null;
        target.tvShopPercentageSetYxPt = null;
        target.spinnerShopPercentageSet1 = null;
        target.spinnerShopPercentageSet2 = null;
        target.cbShopPercentageSet = null;
        target.btnShopPercentageSetSubmit = null;
        target.tvPercentPt = null;
        target.tvPercentZq = null;
        target.tvPercentPs = null;
        target.tvPercentDb = null;
        target.tvPercentFw = null;
        target.tvPercentYx = null;
        target.llPercentageSet1 = null;

        // Detaching the listener drops the anonymous listener's hold on the activity, so the
        // button cannot keep the activity reachable after unbind.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
