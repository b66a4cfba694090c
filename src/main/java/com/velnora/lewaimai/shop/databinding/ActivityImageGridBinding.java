/*
 * Binds R.layout.activity_image_grid to typed fields. inflate creates the view tree and passes it
 * to bind, which resolves a Button, a GridView and a CustomToolbar by id and stores them with the
 * LinearLayout root in a final holder. Lookups run in field order and stop at the first missing
 * view, whose resource name goes into the thrown NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ActivityImageGridBinding(@NonNull LinearLayout rootView, @NonNull Button bt,
      @NonNull GridView gridview, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.bt = bt;
    this.gridview = gridview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout params declared on the XML root are not
   * applied.
   */
  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGridBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.bt;
      Button bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageGridBinding((LinearLayout) rootView, bt, gridview, toolbar);
    }
    // Reached only after a break, with id holding the failed lookup. For example, it is
    // R.id.toolbar if bt and gridview were found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
