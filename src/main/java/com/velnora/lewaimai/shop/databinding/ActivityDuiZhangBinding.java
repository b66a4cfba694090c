/*
 * Binds the activity_dui_zhang layout and exposes a RecyclerView, a toolbar and three TextViews
 * with price, start and stop ids. Both inflate overloads create the tree and delegate to bind,
 * which resolves the five children in order. It constructs the holder only when every child is
 * present and otherwise throws, naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityDuiZhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  private ActivityDuiZhangBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvPrice, @NonNull TextView tvStart,
      @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuiZhangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuiZhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from the parent so inflate returns this layout's root; the optional
    // addView then attaches it.
    View root = inflater.inflate(R.layout.activity_dui_zhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuiZhangBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the error path with id still holding that view's resource; for
    // example, if tv_start is missing, list, toolbar and tv_price are found first and tv_stop is
    // never looked up.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActivityDuiZhangBinding((LinearLayout) rootView, list, toolbar, tvPrice, tvStart,
          tvStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
