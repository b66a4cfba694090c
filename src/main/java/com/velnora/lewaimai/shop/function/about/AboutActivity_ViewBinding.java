/*
 * Fills AboutActivity's seven annotated view fields by id and sends clicks on the phone row to the
 * activity's onClick. unbind reverses both steps: it clears the fields and removes the click
 * listener that the constructor attached.
 */
package com.velnora.lewaimai.shop.function.about;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View clickView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_version_info = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tv_version_info'", TextView.class);
    target.tv_pnone_number = Utils.findRequiredViewAsType(source, R.id.tv_pnone_number, "field 'tv_pnone_number'", TextView.class);
    // Looked up with findRequiredView and not as a typed field, because the same view also
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_call, "field 'mLlCall' and method 'onClick'");
    target.mLlCall = Utils.castView(view, R.id.ll_call, "field 'mLlCall'", LinearLayout.class);
    // Kept so that unbind can remove the listener it attaches here.
    clickView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one is handled, so
    // a rapid double tap starts only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_beian = Utils.findRequiredViewAsType(source, R.id.ll_beian, "field 'll_beian'", LinearLayout.class);
    target.tv_beian = Utils.findRequiredViewAsType(source, R.id.tv_beian, "field 'tv_beian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Throws on a second unbind, the same way every ButterKnife binding does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_version_info = null;
    target.tv_pnone_number = null;
    target.mLlCall = null;
    target.tv_date = null;
    target.ll_beian = null;
    target.tv_beian = null;

    // Removing the listener releases its reference back to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
