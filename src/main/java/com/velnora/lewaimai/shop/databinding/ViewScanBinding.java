/*
 * Binds the view_scan layout's controls to fields: a FinderView, a RayView, a tip TextView and the
 * gallery and torch ImageViews. Unlike the other bindings here, inflate puts the layout's content
 * straight into the caller's parent, so the binding's root is that parent and not a separate
 * inflated view. bind must therefore be given the container that holds these children.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.custom.widget.FinderView;
import com.velnora.lewaimai.shop.util.custom.widget.RayView;

import java.util.Objects;

public final class ViewScanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final RayView rayView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ImageView torch;

  private ViewScanBinding(@NonNull View rootView, @NonNull FinderView finderView,
      @NonNull ImageView gallery, @NonNull RayView rayView, @NonNull TextView tipTv,
      @NonNull ImageView torch) {
    this.rootView = rootView;
    this.finderView = finderView;
    this.gallery = gallery;
    this.rayView = rayView;
    this.tipTv = tipTv;
    this.torch = torch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", since this class offers no
    // inflate that works without a container.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, the two-argument inflate attaches the content to it, so no
    // separate addView is needed and the returned view is ignored.
    inflater.inflate(R.layout.view_scan, parent);
    // Binding to parent rather than to the inflated view means the child lookups search the whole
    // container, and getRoot later returns that container.
    return bind(parent);
  }

  @NonNull
  public static ViewScanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.finder_view;
      FinderView finderView = rootView.findViewById(id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = rootView.findViewById(id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.torch;
      ImageView torch = rootView.findViewById(id);
      if (torch == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so bind accepts any container type here.
      return new ViewScanBinding(rootView, finderView, gallery, rayView, tipTv, torch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
