/*
 * Binds the high-settings screen layout (R.layout.activity_high_set) to typed fields. inflate
 * creates the view tree and passes it to bind, which resolves nine LinearLayout sections and a
 * CustomToolbar by id and stores them beside the root in a final holder. Callers read the fields
 * instead of repeating findViewById, and getRoot() gives the view the tree was bound from. Lookups
 * run in a fixed order and stop at the first absent view, so the exception names only that one id
 * even when several are missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityHighSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.ll_addService, the only id here in camel case. The next field uses
   * ll_add_service_root, so the two are easy to confuse when editing the layout.
   */
  @NonNull
  public final LinearLayout addService;

  @NonNull
  public final LinearLayout addServiceRoot;

  @NonNull
  public final LinearLayout elseLayout;

  @NonNull
  public final LinearLayout fadanLayout;

  @NonNull
  public final LinearLayout presetLayout;

  @NonNull
  public final LinearLayout saleLayout;

  @NonNull
  public final LinearLayout shopPicLayout;

  @NonNull
  public final LinearLayout shopShowLayout;

  @NonNull
  public final LinearLayout waisongfeiLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has checked each argument for null and taken
   * all of them from the same root.
   */
  private ActivityHighSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addService,
      @NonNull LinearLayout addServiceRoot, @NonNull LinearLayout elseLayout,
      @NonNull LinearLayout fadanLayout, @NonNull LinearLayout presetLayout,
      @NonNull LinearLayout saleLayout, @NonNull LinearLayout shopPicLayout,
      @NonNull LinearLayout shopShowLayout, @NonNull LinearLayout waisongfeiLayout,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.addService = addService;
    this.addServiceRoot = addServiceRoot;
    this.elseLayout = elseLayout;
    this.fadanLayout = fadanLayout;
    this.presetLayout = presetLayout;
    this.saleLayout = saleLayout;
    this.shopPicLayout = shopPicLayout;
    this.shopShowLayout = shopShowLayout;
    this.waisongfeiLayout = waisongfeiLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent, LayoutInflater drops the layout params declared on the XML root. Passing
   * the parent keeps them, even though this call never attaches the view directly.
   */
  @NonNull
  public static ActivityHighSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_high_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighSetBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.ll_addService;
      LinearLayout addService = rootView.findViewById(id);
      if (addService == null) {
        break missingId;
      }

      id = R.id.ll_add_service_root;
      LinearLayout addServiceRoot = rootView.findViewById(id);
      if (addServiceRoot == null) {
        break missingId;
      }

      id = R.id.ll_else;
      LinearLayout elseLayout = rootView.findViewById(id);
      if (elseLayout == null) {
        break missingId;
      }

      id = R.id.ll_fadan;
      LinearLayout fadanLayout = rootView.findViewById(id);
      if (fadanLayout == null) {
        break missingId;
      }

      id = R.id.ll_preset;
      LinearLayout presetLayout = rootView.findViewById(id);
      if (presetLayout == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout saleLayout = rootView.findViewById(id);
      if (saleLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop_pic;
      LinearLayout shopPicLayout = rootView.findViewById(id);
      if (shopPicLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop_show;
      LinearLayout shopShowLayout = rootView.findViewById(id);
      if (shopShowLayout == null) {
        break missingId;
      }

      id = R.id.ll_waisongfei;
      LinearLayout waisongfeiLayout = rootView.findViewById(id);
      if (waisongfeiLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new ActivityHighSetBinding((LinearLayout) rootView, addService, addServiceRoot,
          elseLayout, fadanLayout, presetLayout, saleLayout, shopPicLayout, shopShowLayout,
          waisongfeiLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
