/*
 * Binds the activity_upstairs layout: a LinearLayout root holding a FrameLayout plus three
 * LinearLayout, ImageView and TextView groups under bind, mine and order IDs. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up every required view by ID
 * and returns a holder of final references, or throws naming the first ID it could not find. The
 * root is exposed twice, through getRoot() and through the public container field.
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

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or inflate and always point at the same views.
 */
public final class ActivityUpstairsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView bindIcon;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final LinearLayout bindTab;

  @NonNull
  public final LinearLayout mineTab;

  @NonNull
  public final LinearLayout orderTab;

  @NonNull
  public final TextView bindLabel;

  @NonNull
  public final TextView mineLabel;

  @NonNull
  public final TextView orderLabel;

  private ActivityUpstairsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout contentFrame, @NonNull ImageView bindIcon, @NonNull ImageView mineIcon,
      @NonNull ImageView orderIcon, @NonNull LinearLayout bindTab, @NonNull LinearLayout mineTab,
      @NonNull LinearLayout orderTab, @NonNull TextView bindLabel, @NonNull TextView mineLabel,
      @NonNull TextView orderLabel) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
    this.bindIcon = bindIcon;
    this.mineIcon = mineIcon;
    this.orderIcon = orderIcon;
    this.bindTab = bindTab;
    this.mineTab = mineTab;
    this.orderTab = orderTab;
    this.bindLabel = bindLabel;
    this.mineLabel = mineLabel;
    this.orderLabel = orderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpstairsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-view error; the same object later fills both
    // rootView and container.
    LinearLayout container = (LinearLayout) rootView;
    // viewId is updated before each lookup, so when a check breaks out it still holds the first ID
    // that was not found.
    int viewId = R.id.fl_content;
    // Any null result jumps past the return to the throw below; the binding is built only when all
    // ten lookups succeed.
    missingId: {
      FrameLayout contentFrame = rootView.findViewById(R.id.fl_content);
      if (contentFrame == null) {
        break missingId;
      }

      viewId = R.id.iv_bind;
      ImageView bindIcon = rootView.findViewById(R.id.iv_bind);
      if (bindIcon == null) {
        break missingId;
      }

      viewId = R.id.iv_mine;
      ImageView mineIcon = rootView.findViewById(R.id.iv_mine);
      if (mineIcon == null) {
        break missingId;
      }

      viewId = R.id.iv_order;
      ImageView orderIcon = rootView.findViewById(R.id.iv_order);
      if (orderIcon == null) {
        break missingId;
      }

      viewId = R.id.rb_bind;
      LinearLayout bindTab = rootView.findViewById(R.id.rb_bind);
      if (bindTab == null) {
        break missingId;
      }

      viewId = R.id.rb_mine;
      LinearLayout mineTab = rootView.findViewById(R.id.rb_mine);
      if (mineTab == null) {
        break missingId;
      }

      viewId = R.id.rb_order;
      LinearLayout orderTab = rootView.findViewById(R.id.rb_order);
      if (orderTab == null) {
        break missingId;
      }

      viewId = R.id.tv_bind;
      TextView bindLabel = rootView.findViewById(R.id.tv_bind);
      if (bindLabel == null) {
        break missingId;
      }

      viewId = R.id.tv_mine;
      TextView mineLabel = rootView.findViewById(R.id.tv_mine);
      if (mineLabel == null) {
        break missingId;
      }

      viewId = R.id.tv_order;
      TextView orderLabel = rootView.findViewById(R.id.tv_order);
      if (orderLabel == null) {
        break missingId;
      }

      return new ActivityUpstairsBinding((LinearLayout) rootView, container, contentFrame, bindIcon,
          mineIcon, orderIcon, bindTab, mineTab, orderTab, bindLabel, mineLabel, orderLabel);
    }
    // If iv_mine is absent, viewId is R.id.iv_mine here, and the message ends with its resource
    // name in the form <package>:id/iv_mine.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityUpstairsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpstairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching stays false so inflate returns the new
    // root rather than the parent, and the root is added below only when asked.
    View root = inflater.inflate(R.layout.activity_upstairs, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
