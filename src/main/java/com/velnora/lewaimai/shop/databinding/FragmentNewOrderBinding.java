/*
 * Wraps the fragment_new_order layout, exposing a grid, an image and a panel view found by ID
 * under a LinearLayout root. inflate builds the tree and delegates to bind. bind checks each child
 * in turn and throws a NullPointerException naming the first ID it cannot find; otherwise it
 * returns a holder whose fields never change.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentNewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView moreGrid;

  @NonNull
  public final ImageView adImage;

  /**
   * Typed only as View, so the layout may use any widget for ll_add_view without breaking this
   * binding.
   */
  @NonNull
  public final View addPanel;

  private FragmentNewOrderBinding(@NonNull LinearLayout rootView, @NonNull GridView gvMoreFragment,
      @NonNull ImageView ivAd, @NonNull View llAddView) {
    this.rootView = rootView;
    this.moreGrid = gvMoreFragment;
    this.adImage = ivAd;
    this.addPanel = llAddView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_more_fragment;
      GridView moreGrid = (GridView) rootView.findViewById(id);
      if (moreGrid == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView adImage = (ImageView) rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      // There is no cast here, unlike the grid and image lookups, which throw ClassCastException
      // if the layout changes their widget types.
      View addPanel = rootView.findViewById(id);
      if (addPanel == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a root of another type
      // fails here with ClassCastException.
      return new FragmentNewOrderBinding((LinearLayout) rootView, moreGrid, adImage, addPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
