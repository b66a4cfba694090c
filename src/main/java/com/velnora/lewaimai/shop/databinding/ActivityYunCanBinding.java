/*
 * Holds typed references to the views of the activity_yun_can layout, so callers do not repeat
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID, stops at the first missing one, and otherwise hands all of them to the
 * private constructor. The root LinearLayout is stored twice: privately for getRoot, and publicly
 * as container. A missing ID makes bind throw, so no instance ever holds a null view.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityYunCanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is the same object as root, because bind casts the one root view for this field and again
   * for the constructor's first argument.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final ImageView ivWait;

  @NonNull
  public final LinearLayout rbMine;

  @NonNull
  public final LinearLayout rbToday;

  @NonNull
  public final LinearLayout rbWait;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWait;

  private ActivityYunCanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout flContent, @NonNull ImageView ivMine, @NonNull ImageView ivToday,
      @NonNull ImageView ivWait, @NonNull LinearLayout rbMine, @NonNull LinearLayout rbToday,
      @NonNull LinearLayout rbWait, @NonNull TextView tvMine, @NonNull TextView tvToday,
      @NonNull TextView tvWait) {
    this.root = rootView;
    this.container = container;
    this.flContent = flContent;
    this.ivMine = ivMine;
    this.ivToday = ivToday;
    this.ivWait = ivWait;
    this.rbMine = rbMine;
    this.rbToday = rbToday;
    this.rbWait = rbWait;
    this.tvMine = tvMine;
    this.tvToday = tvToday;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityYunCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so layout params come from the
    // parent but the view is not added yet. The view is added separately just below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_yun_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunCanBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-ID message.
    LinearLayout container = (LinearLayout) rootView;

    // Each step assigns the ID before it searches. After a break, this variable names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      // findViewById checks the root and all of its descendants. If a view has this ID but a
      // different type, the cast throws ClassCastException rather than breaking out of the block.
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = (ImageView) rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_today;
      ImageView ivToday = (ImageView) rootView.findViewById(id);
      if (ivToday == null) {
        break missingId;
      }

      id = R.id.iv_wait;
      ImageView ivWait = (ImageView) rootView.findViewById(id);
      if (ivWait == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      LinearLayout rbMine = (LinearLayout) rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_today;
      LinearLayout rbToday = (LinearLayout) rootView.findViewById(id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_wait;
      LinearLayout rbWait = (LinearLayout) rootView.findViewById(id);
      if (rbWait == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = (TextView) rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = (TextView) rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      return new ActivityYunCanBinding((LinearLayout) rootView, container, flContent, ivMine,
          ivToday, ivWait, rbMine, rbToday, rbWait, tvMine, tvToday, tvWait);
    }
    // Only a break reaches this line. The name comes back in package:type/entry form, ending in
    // id/fl_content when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
