/*
 * Binds R.layout.activity_edit_classify, giving typed fields for two EditTexts, three ImageViews,
 * a CustomToolbar and two TextViews under a root LinearLayout. inflate creates the tree, and bind
 * resolves the eight ids in declaration order. bind builds the binding only when all are found,
 * and otherwise throws with the first missing name. The binding holds references only: it sets no
 * text, listeners or state on the views.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityEditClassifyBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same instance passed to bind, so the binding adds no
   * wrapper view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClassName;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ImageView ivMust;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivWeek;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvMust;

  @NonNull
  public final TextView tvShowTime;

  private ActivityEditClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etClassName, @NonNull EditText etTag, @NonNull ImageView ivMust,
      @NonNull ImageView ivNo, @NonNull ImageView ivWeek, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvMust, @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.etClassName = etClassName;
    this.etTag = etTag;
    this.ivMust = ivMust;
    this.ivNo = ivNo;
    this.ivWeek = ivWeek;
    this.toolbar = toolbar;
    this.tvMust = tvMust;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is not attached, which keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_edit_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error. With iv_no and tv_must both absent, the block is left at
    // iv_no, so tv_must is never looked up or reported.
    missingId: {
      id = R.id.et_class_name;
      EditText etClassName = (EditText) rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.et_tag;
      EditText etTag = (EditText) rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.iv_must;
      ImageView ivMust = (ImageView) rootView.findViewById(id);
      if (ivMust == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = (ImageView) rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.iv_week;
      ImageView ivWeek = (ImageView) rootView.findViewById(id);
      if (ivWeek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_must;
      TextView tvMust = (TextView) rootView.findViewById(id);
      if (tvMust == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = (TextView) rootView.findViewById(id);
      if (tvShowTime == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEditClassifyBinding((LinearLayout) rootView, etClassName, etTag, ivMust,
          ivNo, ivWeek, toolbar, tvMust, tvShowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means a layout lacking any of the
    // eight ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
