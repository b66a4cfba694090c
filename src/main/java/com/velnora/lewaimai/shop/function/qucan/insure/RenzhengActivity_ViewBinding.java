/*
 * Connects the layout of a RenzhengActivity to its view fields and click handling: the constructor
 * looks up each view by id, casts it and stores it on the activity, and unbind later clears those
 * fields. Nine of the views also get a debouncing click listener that forwards to the activity's
 * single onClick(View), and each of those views is kept in a field here so unbind can detach its
 * listener. The constructor must run after the activity's content view is set, and unbind may be
 * called only once per instance.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class RenzhengActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RenzhengActivity target;

  /**
   * Each of these View fields holds a view that was given a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View flCardFrontClick;

  private View ivCloseFrontClick;

  private View flCardBackClick;

  private View ivCloseBackClick;

  private View flHandClick;

  private View ivCloseHandClick;

  private View tvGosetClick;

  private View tvGetCodeClick;

  private View ivBackClick;

  @UiThread
  public RenzhengActivity_ViewBinding(RenzhengActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengActivity_ViewBinding(final RenzhengActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each of those ids is looked
    // up once.
    View view;
    target.ll_failed_reason = Utils.findRequiredViewAsType(source, R.id.ll_failed_reason, "field 'll_failed_reason'", LinearLayout.class);
    target.failed_reason = Utils.findRequiredViewAsType(source, R.id.failed_reason, "field 'failed_reason'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    // findRequiredView followed by castView lets one lookup serve both the field assignment and
    // the listener registration below.
    view = Utils.findRequiredView(source, R.id.fl_card_front, "field 'fl_card_front' and method 'onClick'");
    target.fl_card_front = Utils.castView(view, R.id.fl_card_front, "field 'fl_card_front'", FrameLayout.class);
    flCardFrontClick = view;
    // Every listener routes to the same target.onClick, so the activity tells the clicked views
    // apart by the View argument; the debouncing base class drops a click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_card_front gets no listener; in this group only fl_card_front and iv_close_front respond
    // to taps through this binding.
    target.iv_card_front = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'iv_card_front'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_front, "field 'iv_close_front' and method 'onClick'");
    target.iv_close_front = Utils.castView(view, R.id.iv_close_front, "field 'iv_close_front'", ImageView.class);
    ivCloseFrontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_card_back, "field 'fl_card_back' and method 'onClick'");
    target.fl_card_back = Utils.castView(view, R.id.fl_card_back, "field 'fl_card_back'", FrameLayout.class);
    flCardBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card_back = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'iv_card_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_back, "field 'iv_close_back' and method 'onClick'");
    target.iv_close_back = Utils.castView(view, R.id.iv_close_back, "field 'iv_close_back'", ImageView.class);
    ivCloseBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hand, "field 'fl_hand' and method 'onClick'");
    target.fl_hand = Utils.castView(view, R.id.fl_hand, "field 'fl_hand'", FrameLayout.class);
    flHandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_hand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'iv_hand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_hand, "field 'iv_close_hand' and method 'onClick'");
    target.iv_close_hand = Utils.castView(view, R.id.iv_close_hand, "field 'iv_close_hand'", ImageView.class);
    ivCloseHandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goset, "field 'tv_goset' and method 'onClick'");
    target.tv_goset = Utils.castView(view, R.id.tv_goset, "field 'tv_goset'", TextView.class);
    tvGosetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are bound as fields only, with no listener from this class.
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // The back button only gets a listener; the activity has no field for it, so its view is held
    // solely in ivBackClick for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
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
    // Reads the target into a local before clearing the field, so the instance is marked unbound
    // before any view is released.
    RenzhengActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the activity's view fields drops its references to the views even if the activity
    // object itself stays reachable.
    target.ll_failed_reason = null;
    target.failed_reason = null;
    target.et_name = null;
    target.et_no = null;
    target.fl_card_front = null;
    target.iv_card_front = null;
    target.iv_close_front = null;
    target.fl_card_back = null;
    target.iv_card_back = null;
    target.iv_close_back = null;
    target.fl_hand = null;
    target.iv_hand = null;
    target.iv_close_hand = null;
    target.tv_goset = null;
    target.tv_birthday = null;
    target.iv_male = null;
    target.iv_female = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.ll_code = null;

    // Removing each listener breaks the link from the view, through the anonymous listener, back
    // to the captured target activity; the stored view is then dropped as well.
    flCardFrontClick.setOnClickListener(null);
    flCardFrontClick = null;
    ivCloseFrontClick.setOnClickListener(null);
    ivCloseFrontClick = null;
    flCardBackClick.setOnClickListener(null);
    flCardBackClick = null;
    ivCloseBackClick.setOnClickListener(null);
    ivCloseBackClick = null;
    flHandClick.setOnClickListener(null);
    flHandClick = null;
    ivCloseHandClick.setOnClickListener(null);
    ivCloseHandClick = null;
    tvGosetClick.setOnClickListener(null);
    tvGosetClick = null;
    tvGetCodeClick.setOnClickListener(null);
    tvGetCodeClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
