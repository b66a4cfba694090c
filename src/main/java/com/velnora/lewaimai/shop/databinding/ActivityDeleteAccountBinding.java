/*
 * Gives typed access to the views of the activity_delete_account layout: a shop logo image, a
 * delete button, an info row, a toolbar and a name label. Both inflate overloads build the view
 * tree and then call bind. bind finds each child under the root and passes them to the private
 * constructor, and the object then only holds those references.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyircleImageView ivShopLogo;

  @NonNull
  public final Button llDelete;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind after all five children were found.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MyircleImageView ivShopLogo, @NonNull Button llDelete,
      @NonNull LinearLayout llInfo, @NonNull CustomToolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivShopLogo = ivShopLogo;
    this.llDelete = llDelete;
    this.llInfo = llInfo;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the missing resource.
    // Lookups run top to bottom, so if both ll_delete and tv_name are absent the error names
    // ll_delete.
    missingId: {
      id = R.id.iv_shop_logo;
      MyircleImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      Button llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, ivShopLogo, llDelete,
          llInfo, toolbar, tvName);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
