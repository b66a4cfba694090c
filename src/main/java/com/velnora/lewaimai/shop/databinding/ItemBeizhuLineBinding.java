/*
 * Wraps the item_beizhu_line layout and exposes one inner LinearLayout alongside the LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which requires ll_beizhu and
 * fails with the ID's resource name when it is absent.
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

public final class ItemBeizhuLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout beizhuLayout;

  private ItemBeizhuLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBeizhu) {
    this.root = rootView;
    this.beizhuLayout = llBeizhu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBeizhuLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeizhuLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root; addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_beizhu_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeizhuLineBinding bind(@NonNull View rootView) {
    // findViewById also tests rootView itself, so this succeeds if the root carries ll_beizhu, and
    // then both fields refer to the same view.
    LinearLayout llBeizhu = rootView.findViewById(R.id.ll_beizhu);
    if (llBeizhu == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.ll_beizhu);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new ItemBeizhuLineBinding((LinearLayout) rootView, llBeizhu);
  }
}
