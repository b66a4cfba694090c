/*
 * Gives typed access to five views inside R.layout.activity_edit_attributes, under a root
 * LinearLayout returned by getRoot. Inflating and binding share one path: inflate builds the tree
 * and optionally adds it to a parent. bind then looks up the ids in a fixed order and builds the
 * binding only when every one is found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityEditAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttribute;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAddAttribute;

  private ActivityEditAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttribute, @NonNull LinearLayout llDefault, @NonNull ScrollView scroll,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAddAttribute) {
    this.rootView = rootView;
    this.ivAttribute = ivAttribute;
    this.llDefault = llDefault;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvAddAttribute = tvAddAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while
    // attachToRoot false keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_edit_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAttributesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_attribute, ll_default, scroll, toolbar, tv_add_attribute. If both scroll and
    // toolbar are absent, the block is left at scroll and the exception names only scroll.
    missingId: {
      id = R.id.iv_attribute;
      ImageView ivAttribute = (ImageView) rootView.findViewById(id);
      if (ivAttribute == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = (LinearLayout) rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_attribute;
      TextView tvAddAttribute = (TextView) rootView.findViewById(id);
      if (tvAddAttribute == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, so every @NonNull field
      // really holds a view. The root cast still fails if the layout root is not a LinearLayout.
      return new ActivityEditAttributesBinding((LinearLayout) rootView, ivAttribute, llDefault,
          scroll, toolbar, tvAddAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, not as a
    // null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
