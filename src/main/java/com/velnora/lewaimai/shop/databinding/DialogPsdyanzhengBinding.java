/*
 * Wraps the dialog_psdyanzheng layout as a LinearLayout root plus three TextViews, tvClose,
 * tvFoget and tvTips, each found by id. Callers either inflate, which builds the view tree and
 * hands it to bind, or call bind on a view they already hold. bind is the only caller of the
 * private constructor, so an instance exists only when all three views were found.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogPsdyanzhengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFoget;

  @NonNull
  public final TextView tvTips;

  private DialogPsdyanzhengBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClose,
      @NonNull TextView tvFoget, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvFoget = tvFoget;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPsdyanzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPsdyanzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_psdyanzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPsdyanzhengBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_foget;
      TextView tvFoget = rootView.findViewById(id);
      if (tvFoget == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DialogPsdyanzhengBinding((LinearLayout) rootView, tvClose, tvFoget, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
