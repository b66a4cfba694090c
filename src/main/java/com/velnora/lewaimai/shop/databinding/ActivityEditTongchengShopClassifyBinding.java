/*
 * Binds the activity_edit_tongcheng_shop_classify layout to the same six typed child views as
 * ActivityEditShopClassifyBinding, under a LinearLayout root. Callers either inflate a fresh tree
 * or hand an existing one to bind, and both routes end in bind's id lookups. A successful bind
 * yields final, non-null references that never change. Any absent view aborts with an exception
 * naming its id.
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

public final class ActivityEditTongchengShopClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id et_shop_classify_name; like every public field here it is set
   * once in the constructor and never reassigned.
   */
  @NonNull
  public final EditText etShopClassifyName;

  @NonNull
  public final EditText etShopTag;

  @NonNull
  public final ImageView ivShopClassifyArea;

  @NonNull
  public final LinearLayout llShopClassifyArea;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopClassifyArea;

  private ActivityEditTongchengShopClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etShopClassifyName, @NonNull EditText etShopTag,
      @NonNull ImageView ivShopClassifyArea, @NonNull LinearLayout llShopClassifyArea,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShopClassifyArea) {
    this.rootView = rootView;
    this.etShopClassifyName = etShopClassifyName;
    this.etShopTag = etShopTag;
    this.ivShopClassifyArea = ivShopClassifyArea;
    this.llShopClassifyArea = llShopClassifyArea;
    this.toolbar = toolbar;
    this.tvShopClassifyArea = tvShopClassifyArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTongchengShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTongchengShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain shop classify binding; the ids looked up
    // below are the same, so this layout must also define all six of them.
    View root = inflater.inflate(R.layout.activity_edit_tongcheng_shop_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTongchengShopClassifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // findViewById checks the root and its descendants; lookups run in alphabetical order of id
    // name, so when several views are absent the alphabetically first is the one reported.
    missingId: {
      id = R.id.et_shop_classify_name;
      EditText etShopClassifyName = rootView.findViewById(id);
      if (etShopClassifyName == null) {
        break missingId;
      }

      id = R.id.et_shop_tag;
      EditText etShopTag = rootView.findViewById(id);
      if (etShopTag == null) {
        break missingId;
      }

      id = R.id.iv_shop_classify_area;
      ImageView ivShopClassifyArea = rootView.findViewById(id);
      if (ivShopClassifyArea == null) {
        break missingId;
      }

      id = R.id.ll_shop_classify_area;
      LinearLayout llShopClassifyArea = rootView.findViewById(id);
      if (llShopClassifyArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_classify_area;
      TextView tvShopClassifyArea = rootView.findViewById(id);
      if (tvShopClassifyArea == null) {
        break missingId;
      }

      return new ActivityEditTongchengShopClassifyBinding((LinearLayout) rootView,
          etShopClassifyName, etShopTag, ivShopClassifyArea, llShopClassifyArea, toolbar,
          tvShopClassifyArea);
    }
    // Only reached through a break; id names the view that was null, turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
