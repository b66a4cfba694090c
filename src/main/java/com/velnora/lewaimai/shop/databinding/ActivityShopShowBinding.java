/*
 * Binds the activity_shop_show layout, a LinearLayout form with six text inputs, an image view,
 * two row containers and the toolbar. inflate builds the tree from the layout resource. bind then
 * fetches the ten children by ID in a fixed order and stores them in final fields through the
 * private constructor. The fields hold the views themselves, so reading or writing the form goes
 * straight through them; nothing here copies their text. The first ID not found ends binding with
 * a NullPointerException that carries its resource name.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText chooseNoticeEdit;

  @NonNull
  public final EditText shopNoticeEdit;

  @NonNull
  public final EditText orderPrefixEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText qqEdit;

  @NonNull
  public final EditText shopDesEdit;

  @NonNull
  public final ImageView chooseNoticeImage;

  @NonNull
  public final LinearLayout orderPrefixLayout;

  @NonNull
  public final LinearLayout shopDesLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Takes the root first and then the children in the order bind looked them up; bind has already
   * checked every argument for null.
   */
  private ActivityShopShowBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chooseNoticeEdit, @NonNull EditText shopNoticeEdit,
      @NonNull EditText orderPrefixEdit, @NonNull EditText phoneEdit, @NonNull EditText qqEdit,
      @NonNull EditText shopDesEdit, @NonNull ImageView chooseNoticeImage,
      @NonNull LinearLayout orderPrefixLayout, @NonNull LinearLayout shopDesLayout,
      @NonNull CustomToolbar toolbar) {
    this.rootLayout = rootView;
    this.chooseNoticeEdit = chooseNoticeEdit;
    this.shopNoticeEdit = shopNoticeEdit;
    this.orderPrefixEdit = orderPrefixEdit;
    this.phoneEdit = phoneEdit;
    this.qqEdit = qqEdit;
    this.shopDesEdit = shopDesEdit;
    this.chooseNoticeImage = chooseNoticeImage;
    this.orderPrefixLayout = orderPrefixLayout;
    this.shopDesLayout = shopDesLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShopShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the root joins parent only through addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // et_choose_notice is checked first, so a layout missing every child reports this ID.
      id = R.id.et_choose_notice;
      EditText chooseNoticeEdit = rootView.findViewById(id);
      if (chooseNoticeEdit == null) {
        break missingId;
      }

      id = R.id.et_shop_notice;
      EditText shopNoticeEdit = rootView.findViewById(id);
      if (shopNoticeEdit == null) {
        break missingId;
      }

      // The IDs carry an et_shop_show_ prefix that the field names drop; only the IDs have to
      // match the layout file.
      id = R.id.et_shop_show_order_prefix;
      EditText orderPrefixEdit = rootView.findViewById(id);
      if (orderPrefixEdit == null) {
        break missingId;
      }

      id = R.id.et_shop_show_phone;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.et_shop_show_qq;
      EditText qqEdit = rootView.findViewById(id);
      if (qqEdit == null) {
        break missingId;
      }

      id = R.id.et_shop_show_shopdes;
      EditText shopDesEdit = rootView.findViewById(id);
      if (shopDesEdit == null) {
        break missingId;
      }

      id = R.id.iv_choose_notice;
      ImageView chooseNoticeImage = rootView.findViewById(id);
      if (chooseNoticeImage == null) {
        break missingId;
      }

      id = R.id.ll_order_prefix;
      LinearLayout orderPrefixLayout = rootView.findViewById(id);
      if (orderPrefixLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop_show_shopdes;
      LinearLayout shopDesLayout = rootView.findViewById(id);
      if (shopDesLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast here, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new ActivityShopShowBinding((LinearLayout) rootView, chooseNoticeEdit, shopNoticeEdit,
          orderPrefixEdit, phoneEdit, qqEdit, shopDesEdit, chooseNoticeImage, orderPrefixLayout,
          shopDesLayout, toolbar);
    }
    // Resolves the failed ID to a name such as package:id/et_shop_show_qq, so the message shows
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
