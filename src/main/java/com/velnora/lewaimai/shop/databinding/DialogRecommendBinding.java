/*
 * Wraps the dialog_recommend layout as a LinearLayout root holding a LinearLayout llOutside and a
 * RecyclerView rv, both found by id. inflate loads the layout and calls bind, the only caller of
 * the private constructor, which throws a NullPointerException naming the first of ll_outside or
 * rv that the layout lacks.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOutside;

  @NonNull
  public final RecyclerView rv;

  private DialogRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOutside, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llOutside = llOutside;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_outside;
      // findViewById also matches the view it is called on, so if the root itself carried
      // ll_outside this field would be the same object as rootView.
      LinearLayout llOutside = rootView.findViewById(id);
      if (llOutside == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogRecommendBinding((LinearLayout) rootView, llOutside, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
