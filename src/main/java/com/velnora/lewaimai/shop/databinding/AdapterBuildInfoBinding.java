/*
 * Binds the adapter_build_info layout. inflate creates the tree and hands it to bind, which finds
 * two ImageViews, two LinearLayouts, two TextViews and a plain View, then wraps them together with
 * the LinearLayout root. Any absent id aborts binding with an exception naming that id, so an
 * instance always holds seven non-null children.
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

public final class AdapterBuildInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as a plain View, so a widget of any class with id view_jiange satisfies the lookup.
   */
  @NonNull
  public final View viewJiange;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private AdapterBuildInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llInfo, @NonNull LinearLayout llSelect,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull View viewJiange) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivSelect = ivSelect;
    this.llInfo = llInfo;
    this.llSelect = llSelect;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.viewJiange = viewJiange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. The addView call below does the
    // attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_build_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBuildInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      // iv_select is also used by the adapter_online_img binding. This lookup stays inside this
      // rootView's subtree, so the two layouts do not interfere.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Last lookup. Checks run in field order and stop at the first gap, so a tree missing both
      // tv_num and view_jiange reports tv_num.
      id = R.id.view_jiange;
      View viewJiange = rootView.findViewById(id);
      if (viewJiange == null) {
        break missingId;
      }

      return new AdapterBuildInfoBinding((LinearLayout) rootView, ivDown, ivSelect, llInfo, llSelect,
          tvName, tvNum, viewJiange);
    }
    // id still holds the id tried when the block was left. For example, it is R.id.ll_info if only
    // that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
