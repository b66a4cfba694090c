/*
 * Binds the views of the fragment_more layout to typed, final fields. inflate creates the view
 * tree and passes it to bind; bind looks up each child by id and throws with the resource name of
 * the first one absent, otherwise it builds the binding through the private constructor. The root
 * must be a LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvMoreFragment;

  @NonNull
  public final ImageView ivAd;

  /**
   * A plain View, so bind does no cast and any view class may carry the ll_add_view id.
   */
  @NonNull
  public final View llAddView;

  @NonNull
  public final TextView tvName;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull GridView gvMoreFragment,
      @NonNull ImageView ivAd, @NonNull View llAddView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gvMoreFragment = gvMoreFragment;
    this.ivAd = ivAd;
    this.llAddView = llAddView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation; bind then runs on the
   * same root either way.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error below, and id still holds the lookup that failed,
    // e.g. gv_more_fragment if the GridView is absent.
    missingId: {
      id = R.id.gv_more_fragment;
      GridView gvMoreFragment = (GridView) rootView.findViewById(id);
      if (gvMoreFragment == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_add_view;
      View llAddView = rootView.findViewById(id);
      if (llAddView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentMoreBinding((LinearLayout) rootView, gvMoreFragment, ivAd, llAddView,
          tvName);
    }
    // Turns the failing id into its package:type/entry name for the message, such as one ending in
    // ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
