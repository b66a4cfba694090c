/*
 * Connects the history-bill screen layout to typed fields. inflate builds
 * R.layout.activity_history_bill and delegates to bind, which finds a FrameLayout content area,
 * four RadioButtons, their RadioGroup and a CustomToolbar by id. The result is a final holder
 * whose getRoot() returns the LinearLayout root. Any view absent from the tree aborts binding with
 * a NullPointerException naming the first missing id in lookup order.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityHistoryBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioButton rbCustom;

  /**
   * Fields are declared in alphabetical order of their ids, so rbNearly15 and rbNearly30 come
   * before rbNearly7. The digits come straight from rb_nearly_15, rb_nearly_30 and rb_nearly_7.
   */
  @NonNull
  public final RadioButton rbNearly15;

  @NonNull
  public final RadioButton rbNearly30;

  @NonNull
  public final RadioButton rbNearly7;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityHistoryBillBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbNearly15, @NonNull RadioButton rbNearly30,
      @NonNull RadioButton rbNearly7, @NonNull RadioGroup rgNavigation,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rbCustom = rbCustom;
    this.rbNearly15 = rbNearly15;
    this.rbNearly30 = rbNearly30;
    this.rbNearly7 = rbNearly7;
    this.rgNavigation = rgNavigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the returned root carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBillBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      // For example, if both fl_content and toolbar are missing, the break happens here with id
      // still R.id.fl_content, and toolbar is never looked up.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RadioButton rbCustom = rootView.findViewById(id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_nearly_15;
      RadioButton rbNearly15 = rootView.findViewById(id);
      if (rbNearly15 == null) {
        break missingId;
      }

      id = R.id.rb_nearly_30;
      RadioButton rbNearly30 = rootView.findViewById(id);
      if (rbNearly30 == null) {
        break missingId;
      }

      id = R.id.rb_nearly_7;
      RadioButton rbNearly7 = rootView.findViewById(id);
      if (rbNearly7 == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The group and its buttons are found independently by id. bind does not check that the
      // buttons are children of rgNavigation, only that each id exists somewhere under rootView.
      return new ActivityHistoryBillBinding((LinearLayout) rootView, flContent, rbCustom, rbNearly15,
          rbNearly30, rbNearly7, rgNavigation, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
