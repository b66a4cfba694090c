/*
 * Wraps the activity_tong_zhi_select layout in an object whose final fields point straight at
 * thirteen of its views plus the root LinearLayout. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or hand an already inflated view to bind.
 * bind resolves every required ID before the private constructor runs, so an instance exists only
 * when all thirteen views were found, and its fields are never reassigned afterwards.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTongZhiSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the very view it was given to LinearLayout, so this is the
   * layout's top view itself, not one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView, LinearLayout and TextView fields come in four sets named close, loop, one and
   * three, and bind fills each field from the ID that carries the same suffix.
   */
  @NonNull
  public final ImageView ivTongZhiSelectClose;

  @NonNull
  public final ImageView ivTongZhiSelectLoop;

  @NonNull
  public final ImageView ivTongZhiSelectOne;

  @NonNull
  public final ImageView ivTongZhiSelectThree;

  @NonNull
  public final LinearLayout llTongZhiSelectClose;

  @NonNull
  public final LinearLayout llTongZhiSelectLoop;

  @NonNull
  public final LinearLayout llTongZhiSelectOne;

  @NonNull
  public final LinearLayout llTongZhiSelectThree;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvTongZhiSelectClose;

  @NonNull
  public final TextView tvTongZhiSelectLoop;

  @NonNull
  public final TextView tvTongZhiSelectOne;

  @NonNull
  public final TextView tvTongZhiSelectThree;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches it only after every
   * lookup returned a non-null view.
   */
  private ActivityTongZhiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTongZhiSelectClose, @NonNull ImageView ivTongZhiSelectLoop,
      @NonNull ImageView ivTongZhiSelectOne, @NonNull ImageView ivTongZhiSelectThree,
      @NonNull LinearLayout llTongZhiSelectClose, @NonNull LinearLayout llTongZhiSelectLoop,
      @NonNull LinearLayout llTongZhiSelectOne, @NonNull LinearLayout llTongZhiSelectThree,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvTongZhiSelectClose,
      @NonNull TextView tvTongZhiSelectLoop, @NonNull TextView tvTongZhiSelectOne,
      @NonNull TextView tvTongZhiSelectThree) {
    this.rootView = rootView;
    this.ivTongZhiSelectClose = ivTongZhiSelectClose;
    this.ivTongZhiSelectLoop = ivTongZhiSelectLoop;
    this.ivTongZhiSelectOne = ivTongZhiSelectOne;
    this.ivTongZhiSelectThree = ivTongZhiSelectThree;
    this.llTongZhiSelectClose = llTongZhiSelectClose;
    this.llTongZhiSelectLoop = llTongZhiSelectLoop;
    this.llTongZhiSelectOne = llTongZhiSelectOne;
    this.llTongZhiSelectThree = llTongZhiSelectThree;
    this.toolbar = toolbar;
    this.tvTongZhiSelectClose = tvTongZhiSelectClose;
    this.tvTongZhiSelectLoop = tvTongZhiSelectLoop;
    this.tvTongZhiSelectOne = tvTongZhiSelectOne;
    this.tvTongZhiSelectThree = tvTongZhiSelectThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongZhiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent until the caller adds
    // it, for instance by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongZhiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when a parent is given; the parent is still
    // passed so the root's layout params are built from it, and attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_tong_zhi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root itself, so they see only this layout's views whether or not
    // it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTongZhiSelectBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed, which is the one the error message names.
    int id;
    // Lookups run in field order and the first null breaks out, so later IDs are not tried.
    // Example: if iv_tong_zhi_select_close is found but iv_tong_zhi_select_loop is not, id is left
    // at R.id.iv_tong_zhi_select_loop and the exception names that entry.
    missingId: {
      id = R.id.iv_tong_zhi_select_close;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this ID exists but is not an ImageView.
      ImageView ivTongZhiSelectClose = (ImageView) rootView.findViewById(id);
      if (ivTongZhiSelectClose == null) {
        break missingId;
      }

      id = R.id.iv_tong_zhi_select_loop;
      ImageView ivTongZhiSelectLoop = (ImageView) rootView.findViewById(id);
      if (ivTongZhiSelectLoop == null) {
        break missingId;
      }

      id = R.id.iv_tong_zhi_select_one;
      ImageView ivTongZhiSelectOne = (ImageView) rootView.findViewById(id);
      if (ivTongZhiSelectOne == null) {
        break missingId;
      }

      id = R.id.iv_tong_zhi_select_three;
      ImageView ivTongZhiSelectThree = (ImageView) rootView.findViewById(id);
      if (ivTongZhiSelectThree == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_select_close;
      LinearLayout llTongZhiSelectClose = (LinearLayout) rootView.findViewById(id);
      if (llTongZhiSelectClose == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_select_loop;
      LinearLayout llTongZhiSelectLoop = (LinearLayout) rootView.findViewById(id);
      if (llTongZhiSelectLoop == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_select_one;
      LinearLayout llTongZhiSelectOne = (LinearLayout) rootView.findViewById(id);
      if (llTongZhiSelectOne == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_select_three;
      LinearLayout llTongZhiSelectThree = (LinearLayout) rootView.findViewById(id);
      if (llTongZhiSelectThree == null) {
        break missingId;
      }

      // Looked up as the app's CustomToolbar, so the layout must declare that class, or a
      // subclass, under this ID.
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_select_close;
      TextView tvTongZhiSelectClose = (TextView) rootView.findViewById(id);
      if (tvTongZhiSelectClose == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_select_loop;
      TextView tvTongZhiSelectLoop = (TextView) rootView.findViewById(id);
      if (tvTongZhiSelectLoop == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_select_one;
      TextView tvTongZhiSelectOne = (TextView) rootView.findViewById(id);
      if (tvTongZhiSelectOne == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_select_three;
      TextView tvTongZhiSelectThree = (TextView) rootView.findViewById(id);
      if (tvTongZhiSelectThree == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast needs the layout's top
      // view to be a LinearLayout.
      return new ActivityTongZhiSelectBinding((LinearLayout) rootView, ivTongZhiSelectClose,
          ivTongZhiSelectLoop, ivTongZhiSelectOne, ivTongZhiSelectThree, llTongZhiSelectClose,
          llTongZhiSelectLoop, llTongZhiSelectOne, llTongZhiSelectThree, toolbar,
          tvTongZhiSelectClose, tvTongZhiSelectLoop, tvTongZhiSelectOne, tvTongZhiSelectThree);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view ends here; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
