/*
 * Binds the activity_shop_code layout and exposes two image views, a linear layout, a toolbar and
 * three text views as typed fields. inflate creates the views from the layout and passes the root
 * to bind. bind looks up seven ids under the root in a fixed order and builds the instance only
 * once every one is found, so a missing view surfaces as an exception rather than a null field.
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

public final class ActivityShopCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ImageView weiCodeImage;

  @NonNull
  public final LinearLayout weiCodeLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView saveWeiText;

  @NonNull
  public final TextView shopNameText;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ActivityShopCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivWeiCode, @NonNull LinearLayout llWeiCode,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvSave, @NonNull TextView tvSaveWei,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.codeImage = ivCode;
    this.weiCodeImage = ivWeiCode;
    this.weiCodeLayout = llWeiCode;
    this.toolbar = toolbar;
    this.saveText = tvSave;
    this.saveWeiText = tvSaveWei;
    this.shopNameText = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the result is detached and the root's layout_
   * attributes have no container to resolve against.
   */
  @NonNull
  public static ActivityShopCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; it is dereferenced to add the root.
   */
  @NonNull
  public static ActivityShopCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_shop_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming it.
    int id;
    // The order of the checks decides which id the error names. For example, with both iv_code and
    // tv_save absent, control leaves at iv_code and tv_save is never searched.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = (ImageView) rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_wei_code;
      ImageView ivWeiCode = (ImageView) rootView.findViewById(id);
      if (ivWeiCode == null) {
        break missingId;
      }

      id = R.id.ll_wei_code;
      LinearLayout llWeiCode = (LinearLayout) rootView.findViewById(id);
      if (llWeiCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_wei;
      TextView tvSaveWei = (TextView) rootView.findViewById(id);
      if (tvSaveWei == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast fails with ClassCastException
      // unless the root is a LinearLayout.
      return new ActivityShopCodeBinding((LinearLayout) rootView, ivCode, ivWeiCode, llWeiCode,
          toolbar, tvSave, tvSaveWei, tvShopName);
    }
    // getResourceName converts the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
