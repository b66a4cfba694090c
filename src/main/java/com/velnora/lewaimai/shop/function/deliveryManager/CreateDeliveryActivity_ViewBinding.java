/*
 * Wires CreateDeliveryActivity's form fields, status rows and five clickable rows to views found
 * by id, and undoes it in unbind. For the sex, shop, location, photo and delete rows the
 * constructor also keeps the raw view and attaches a listener that forwards clicks to
 * activity.onClick. unbind assumes construction finished and runs at most once: it nulls the
 * activity fields, detaches the five listeners and drops the kept views.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class CreateDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; null here marks the binding as released,
     * so any later unbind throws.
     */
    private CreateDeliveryActivity activity;
    /**
     * These five hold the clickable rows as plain Views only so unbind can remove their listeners.
     */
    private View selectSexView;
    private View selectShopView;
    private View editLocationView;
    private View photoView;
    private View deleteView;

    @UiThread
    public CreateDeliveryActivity_ViewBinding(CreateDeliveryActivity activity) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CreateDeliveryActivity_ViewBinding(final CreateDeliveryActivity activity, View source) {
        this.activity = activity;
        activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        activity.et_create_delivery_name = Utils.findRequiredViewAsType(source, R.id.et_create_delivery_name, "field 'et_create_delivery_name'", EditText.class);
        activity.et_create_delivery_app_name = Utils.findRequiredViewAsType(source, R.id.et_create_delivery_app_name, "field 'et_create_delivery_app_name'", EditText.class);
        activity.et_create_delivery_app_password = Utils.findRequiredViewAsType(source, R.id.et_create_delivery_app_password, "field 'et_create_delivery_app_password'", EditText.class);
        activity.et_create_delivery_phone = Utils.findRequiredViewAsType(source, R.id.et_create_delivery_phone, "field 'et_create_delivery_phone'", EditText.class);
        activity.et_create_delivery_age = Utils.findRequiredViewAsType(source, R.id.et_create_delivery_age, "field 'et_create_delivery_age'", EditText.class);
        activity.tv_create_delivery_sex = Utils.findRequiredViewAsType(source, R.id.tv_create_delivery_sex, "field 'tv_create_delivery_sex'", TextView.class);
        // Each clickable row is looked up once untyped and then cast, so the field and the
        // listener share the same instance; the message names both field and method, so a failed
        // lookup points at both.
        View view = Utils.findRequiredView(source, R.id.ll_create_delivery_select_sex, "field 'll_create_delivery_select_sex' and method 'onClick'");
        activity.ll_create_delivery_select_sex = Utils.castView(view, R.id.ll_create_delivery_select_sex, "field 'll_create_delivery_select_sex'", LinearLayout.class);
        selectSexView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, then calls doClick; all five rows forward to the same activity.onClick, which
        // must tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.tv_create_delivery_shop = Utils.findRequiredViewAsType(source, R.id.tv_create_delivery_shop, "field 'tv_create_delivery_shop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_create_delivery_select_shop, "field 'll_create_delivery_select_shop' and method 'onClick'");
        activity.ll_create_delivery_select_shop = Utils.castView(view, R.id.ll_create_delivery_select_shop, "field 'll_create_delivery_select_shop'", LinearLayout.class);
        selectShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // The location row gets only its field and a click listener; no text view is bound
        // alongside it.
        view = Utils.findRequiredView(source, R.id.ll_edit_delivery_location, "field 'll_edit_delivery_location' and method 'onClick'");
        activity.ll_edit_delivery_location = Utils.castView(view, R.id.ll_edit_delivery_location, "field 'll_edit_delivery_location'", LinearLayout.class);
        editLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // The total, success and failed text-and-row pairs, and ll_delivery_else, are bound as
        // plain fields with no click handling.
        activity.tv_delivery_total = Utils.findRequiredViewAsType(source, R.id.tv_delivery_total, "field 'tv_delivery_total'", TextView.class);
        activity.ll_delivery_total = Utils.findRequiredViewAsType(source, R.id.ll_delivery_total, "field 'll_delivery_total'", LinearLayout.class);
        activity.tv_delivery_success = Utils.findRequiredViewAsType(source, R.id.tv_delivery_success, "field 'tv_delivery_success'", TextView.class);
        activity.ll_delivery_success = Utils.findRequiredViewAsType(source, R.id.ll_delivery_success, "field 'll_delivery_success'", LinearLayout.class);
        activity.tv_delivery_failed = Utils.findRequiredViewAsType(source, R.id.tv_delivery_failed, "field 'tv_delivery_failed'", TextView.class);
        activity.ll_delivery_failed = Utils.findRequiredViewAsType(source, R.id.ll_delivery_failed, "field 'll_delivery_failed'", LinearLayout.class);
        activity.ll_delivery_else = Utils.findRequiredViewAsType(source, R.id.ll_delivery_else, "field 'll_delivery_else'", LinearLayout.class);
        activity.iv_create_delivery_photo = Utils.findRequiredViewAsType(source, R.id.iv_create_delivery_photo, "field 'iv_create_delivery_photo'", ImageView.class);
        // The listener sits on the photo row, not on the image inside it.
        view = Utils.findRequiredView(source, R.id.ll_create_delivery_photo, "field 'll_create_delivery_photo' and method 'onClick'");
        activity.ll_create_delivery_photo = Utils.castView(view, R.id.ll_create_delivery_photo, "field 'll_create_delivery_photo'", LinearLayout.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.tv_delete_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delete_delivery, "field 'tv_delete_delivery'", TextView.class);
        // Last clickable row; deleteView is the final kept view that unbind detaches.
        view = Utils.findRequiredView(source, R.id.ll_delete_delivery, "field 'll_delete_delivery' and method 'onClick'");
        activity.ll_delete_delivery = Utils.castView(view, R.id.ll_delete_delivery, "field 'll_delete_delivery'", LinearLayout.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.ll_delivery_list = Utils.findRequiredViewAsType(source, R.id.ll_delivery_list, "field 'll_delivery_list'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is nulled, so its view
        // fields can still be cleared.
        CreateDeliveryActivity actiity1 = activity;
        if (actiity1 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before anything else means a second call hits the throw above.
        activity = null;
        actiity1.mToolbar = null;
        actiity1.et_create_delivery_name = null;
        actiity1.et_create_delivery_app_name = null;
        actiity1.et_create_delivery_app_password = null;
        actiity1.et_create_delivery_phone = null;
        actiity1.et_create_delivery_age = null;
        actiity1.tv_create_delivery_sex = null;
        actiity1.ll_create_delivery_select_sex = null;
        actiity1.tv_create_delivery_shop = null;
        actiity1.ll_create_delivery_select_shop = null;
        actiity1.ll_edit_delivery_location = null;
        actiity1.tv_delivery_total = null;
        actiity1.ll_delivery_total = null;
        actiity1.tv_delivery_success = null;
        actiity1.ll_delivery_success = null;
        actiity1.tv_delivery_failed = null;
        actiity1.ll_delivery_failed = null;
        actiity1.ll_delivery_else = null;
        actiity1.iv_create_delivery_photo = null;
        actiity1.ll_create_delivery_photo = null;
        actiity1.tv_delete_delivery = null;
        actiity1.ll_delete_delivery = null;
        actiity1.ll_delivery_list = null;

        // Listeners are removed because each one captures the activity, so the views would
        // otherwise keep it reachable; these calls rely on the constructor having finished, since
        // only then are the kept views non-null.
        selectSexView.setOnClickListener(null);
        selectSexView = null;
        selectShopView.setOnClickListener(null);
        selectShopView = null;
        editLocationView.setOnClickListener(null);
        editLocationView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
