/*
 * Connects the views of a ReceiptSetActivity2 layout to that activity's fields and sends clicks on
 * six of them to the activity's single onClick(View) method. The constructor looks up each view by
 * id under a root view, which is the window's decor view by default. It casts each view to its
 * field's type. For each clickable view it also keeps the raw view in a private field and attaches
 * a debounced click listener. unbind reverses all of this. It may run only once after binding,
 * because it clears target first and throws if target is already null.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ReceiptSetActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. unbind nulls this first, so a second unbind call can
     * detect that the bindings are gone.
     */
    private ReceiptSetActivity2 target;

    /**
     * Raw references to the clickable views, kept apart from the activity's typed fields so unbind
     * can still detach their listeners after those fields are nulled.
     */
    private View llNumView;
    private View llUsbBluTypeView;
    private View cbQrView;
    private View llQrUrlView;
    private View llQrTitleView;
    private View cbYudingdanView;

    @UiThread
    public ReceiptSetActivity2_ViewBinding(ReceiptSetActivity2 target) {
        // The lookup root is the window's decor view, so the activity's content view must already
        // be set. Otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiptSetActivity2_ViewBinding(final ReceiptSetActivity2 target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup, its cast and the
        // attaching of its listener.
        View view;
        // Butter Knife's findRequiredViewAsType throws with a message built from the quoted
        // description if the id is missing under source or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_set_num, "field 'tvNum'", TextView.class);
        // Clickable views are fetched untyped first and then cast, so one instance ends up in both
        // the activity field and the private listener field.
        view = Utils.findRequiredView(source, R.id.ll_activity_receipt_set_num, "field 'llNum' and method 'onClick'");
        target.llNum = Utils.castView(view, R.id.ll_activity_receipt_set_num, "field 'llNum'", LinearLayout.class);
        llNumView = view;
        // The debounced listener drops rapid repeat clicks and forwards the rest to the activity's
        // shared onClick, which has to tell sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_set_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_activity_receipt_set_usb_blu_type, "field 'llUsbBluType' and method 'onClick'");
        target.llUsbBluType = Utils.castView(view, R.id.ll_activity_receipt_set_usb_blu_type, "field 'llUsbBluType'", LinearLayout.class);
        llUsbBluTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // For this CheckBox the checked state has already toggled by the time the listener runs,
        // so onClick sees the new state.
        view = Utils.findRequiredView(source, R.id.cb_activity_receipt_set_qr, "field 'cbQr' and method 'onClick'");
        target.cbQr = Utils.castView(view, R.id.cb_activity_receipt_set_qr, "field 'cbQr'", CheckBox.class);
        cbQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_receipt_set_qr_url, "field 'llQrUrl' and method 'onClick'");
        target.llQrUrl = Utils.castView(view, R.id.ll_activity_receipt_set_qr_url, "field 'llQrUrl'", LinearLayout.class);
        llQrUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activity_receipt_set_qr_title, "field 'llQrTitle' and method 'onClick'");
        target.llQrTitle = Utils.castView(view, R.id.ll_activity_receipt_set_qr_title, "field 'llQrTitle'", LinearLayout.class);
        llQrTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUsbIp = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_set_usb_ip, "field 'tvUsbIp'", TextView.class);
        target.tvBlu = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_set_blu, "field 'tvBlu'", TextView.class);
        // llQr is bound as a plain field with no listener. Among the QR views, only cbQr, llQrUrl
        // and llQrTitle forward clicks.
        target.llQr = Utils.findRequiredViewAsType(source, R.id.ll_activity_receipt_set_qr, "field 'llQr'", LinearLayout.class);
        target.tvQrUrl = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_set_qr_url, "field 'tvQrUrl'", TextView.class);
        target.tvQrTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_receipt_set_qr_title, "field 'tvQrTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_yudingdan, "field 'cb_yudingdan' and method 'onClick'");
        target.cb_yudingdan = Utils.castView(view, R.id.cb_yudingdan, "field 'cb_yudingdan'", CheckBox.class);
        cbYudingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the activity's fields can
        // still be nulled through it.
        ReceiptSetActivity2 target = this.target;
        // Guards against a second unbind, since target was set to null by the first one.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.toolbar = null;
            target.tvNum = null;
            target.llNum = null;
            target.tvType = null;
            target.llUsbBluType = null;
            target.cbQr = null;
            target.llQrUrl = null;
            target.llQrTitle = null;
            target.tvUsbIp = null;
            target.tvBlu = null;
            target.llQr = null;
            target.tvQrUrl = null;
            target.tvQrTitle = null;
            target.cb_yudingdan = null;
            // Listeners are removed through the private raw references, because the activity's
            // fields were nulled just above.
            this.llNumView.setOnClickListener(null);
            this.llNumView = null;
            this.llUsbBluTypeView.setOnClickListener(null);
            this.llUsbBluTypeView = null;
            this.cbQrView.setOnClickListener(null);
            this.cbQrView = null;
            this.llQrUrlView.setOnClickListener(null);
            this.llQrUrlView = null;
            this.llQrTitleView.setOnClickListener(null);
            this.llQrTitleView = null;
            this.cbYudingdanView.setOnClickListener(null);
            this.cbYudingdanView = null;
        }
    }
}
