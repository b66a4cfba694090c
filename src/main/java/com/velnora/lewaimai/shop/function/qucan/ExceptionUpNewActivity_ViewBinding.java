/*
 * Wires an ExceptionUpNewActivity's view fields to its layout and routes clicks on ten views to
 * its single onClick: iv_back, bt_exception and the eight rows ll_1 to ll_8. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set before
 * binding. Each row is bound together with its iv_select image. The three groups of fl, delete and
 * img views, and et_exception, are assigned without listeners. unbind nulls every field first and
 * then removes the ten listeners, which it reaches through views saved in this binding. A second
 * unbind call throws because target is already null.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ExceptionUpNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value is what makes a repeated unbind throw.
     */
    private ExceptionUpNewActivity target;

    /**
     * One saved reference for each view given a click listener: ten in all. unbind needs them
     * because the activity's own fields are nulled before the listeners are removed.
     */
    private View ivBackView;
    private View btExceptionView;
    private View ll1View;
    private View ll2View;
    private View ll3View;
    private View ll4View;
    private View ll5View;
    private View ll6View;
    private View ll7View;
    private View ll8View;

    /**
     * Used by ButterKnife.bind(activity). setContentView must have run first, or the first
     * required lookup throws.
     */
    @UiThread
    public ExceptionUpNewActivity_ViewBinding(ExceptionUpNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run on the UI thread. Lookups run in order, and findRequiredView or
     * findRequiredViewAsType throws at the first id missing from source. The string argument only
     * names the field, and the method if any, in that error. Fields assigned before the failure
     * stay set on the activity.
     */
    @UiThread
    public ExceptionUpNewActivity_ViewBinding(final ExceptionUpNewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
        ivBackView = view;
        // All ten listeners call the same target.onClick. The activity has to branch on the id of
        // the view it receives to tell back, submit and each row apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        // The submit button is clickable through this listener whatever its enabled state; any
        // check before submitting is up to the activity's onClick.
        view = Utils.findRequiredView(source, R.id.bt_exception, "field 'bt_exception' and method 'onClick'");
        target.bt_exception = Utils.castView(view, R.id.bt_exception, "field 'bt_exception'", Button.class);
        btExceptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_exception is only assigned here. Any listener for its text would have to be added by
        // the activity.
        target.et_exception = Utils.findRequiredViewAsType(source, R.id.et_exception, "field 'et_exception'", EditText.class);
        // Rows ll_1 to ll_8 follow the same pattern: the row is cast to LinearLayout and gets a
        // listener, and the matching iv_selectN is then bound as a plain ImageView with no
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'onClick'");
        target.ll_1 = Utils.castView(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the row has a listener in this binding; iv_select1 is assigned as a field.
        target.iv_select1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'iv_select1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2' and method 'onClick'");
        target.ll_2 = Utils.castView(view, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'iv_select2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'onClick'");
        target.ll_3 = Utils.castView(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'iv_select3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_4, "field 'll_4' and method 'onClick'");
        target.ll_4 = Utils.castView(view, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select4 = Utils.findRequiredViewAsType(source, R.id.iv_select4, "field 'iv_select4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_5, "field 'll_5' and method 'onClick'");
        target.ll_5 = Utils.castView(view, R.id.ll_5, "field 'll_5'", LinearLayout.class);
        ll5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select5 = Utils.findRequiredViewAsType(source, R.id.iv_select5, "field 'iv_select5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_6, "field 'll_6' and method 'onClick'");
        target.ll_6 = Utils.castView(view, R.id.ll_6, "field 'll_6'", LinearLayout.class);
        ll6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select6 = Utils.findRequiredViewAsType(source, R.id.iv_select6, "field 'iv_select6'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_7, "field 'll_7' and method 'onClick'");
        target.ll_7 = Utils.castView(view, R.id.ll_7, "field 'll_7'", LinearLayout.class);
        ll7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select7 = Utils.findRequiredViewAsType(source, R.id.iv_select7, "field 'iv_select7'", ImageView.class);
        // Last of the eight clickable rows. Adding a ninth row would need a new saved-view field,
        // a listener here and a matching removal in unbind.
        view = Utils.findRequiredView(source, R.id.ll_8, "field 'll_8' and method 'onClick'");
        target.ll_8 = Utils.castView(view, R.id.ll_8, "field 'll_8'", LinearLayout.class);
        ll8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_select8 = Utils.findRequiredViewAsType(source, R.id.iv_select8, "field 'iv_select8'", ImageView.class);
        // Three groups, each made of an fl FrameLayout, a delete ImageView and an img ImageView,
        // are bound here without click listeners.
        target.fl_1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'fl_1'", FrameLayout.class);
        target.delete_1 = Utils.findRequiredViewAsType(source, R.id.delete_1, "field 'delete_1'", ImageView.class);
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.fl_2 = Utils.findRequiredViewAsType(source, R.id.fl_2, "field 'fl_2'", FrameLayout.class);
        target.delete_2 = Utils.findRequiredViewAsType(source, R.id.delete_2, "field 'delete_2'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
        target.fl_3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'fl_3'", FrameLayout.class);
        target.delete_3 = Utils.findRequiredViewAsType(source, R.id.delete_3, "field 'delete_3'", ImageView.class);
        target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    }

    /**
     * Nulls target first, so a second call finds null and throws IllegalStateException instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExceptionUpNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty activity fields bound in the constructor are nulled here. Each new binding
        // must be added to both lists.
        target.iv_back = null;
        target.tv_title = null;
        target.tv_menu = null;
        target.bt_exception = null;
        target.et_exception = null;
        target.ll_1 = null;
        target.iv_select1 = null;
        target.ll_2 = null;
        target.iv_select2 = null;
        target.ll_3 = null;
        target.iv_select3 = null;
        target.ll_4 = null;
        target.iv_select4 = null;
        target.ll_5 = null;
        target.iv_select5 = null;
        target.ll_6 = null;
        target.iv_select6 = null;
        target.ll_7 = null;
        target.iv_select7 = null;
        target.ll_8 = null;
        target.iv_select8 = null;
        target.fl_1 = null;
        target.delete_1 = null;
        target.img_1 = null;
        target.fl_2 = null;
        target.delete_2 = null;
        target.img_2 = null;
        target.fl_3 = null;
        target.delete_3 = null;
        target.img_3 = null;

        // Each of the ten saved views has its listener removed and is then dropped. The order
        // across views does not matter, but every view set up in the constructor must appear here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btExceptionView.setOnClickListener(null);
        btExceptionView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        ll5View.setOnClickListener(null);
        ll5View = null;
        ll6View.setOnClickListener(null);
        ll6View = null;
        ll7View.setOnClickListener(null);
        ll7View = null;
        ll8View.setOnClickListener(null);
        ll8View = null;
    }
}
