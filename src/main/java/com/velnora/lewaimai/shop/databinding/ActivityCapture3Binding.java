/*
 * Binds the activity_capture3 layout to typed fields. Both inflate overloads build the view tree
 * and hand its root to bind. bind finds each required child by ID in a fixed order and passes them
 * to the private constructor. After either path, callers reach the views through the final fields
 * and put getRoot() on screen.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.zxing.support.library.view.FinderViewStyle2;

public final class ActivityCapture3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FinderViewStyle2 captureViewfinder;

  @NonNull
  public final ImageView decodePreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final SurfaceView sufaceview;

  @NonNull
  public final TextView tvTitle;

  private ActivityCapture3Binding(@NonNull RelativeLayout rootView,
      @NonNull FinderViewStyle2 captureViewfinderView, @NonNull ImageView decodePreview,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack, @NonNull SurfaceView sufaceview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.captureViewfinder = captureViewfinderView;
    this.decodePreview = decodePreview;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.sufaceview = sufaceview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapture3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapture3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params for the root.
    // Attaching, when asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_capture3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapture3Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the throw below.
    missingId: {
      id = R.id.capture_viewfinder_view;
      FinderViewStyle2 captureViewfinderView = rootView.findViewById(id);
      if (captureViewfinderView == null) {
        break missingId;
      }

      id = R.id.decode_preview;
      ImageView decodePreview = rootView.findViewById(id);
      if (decodePreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.sufaceview;
      SurfaceView sufaceview = rootView.findViewById(id);
      if (sufaceview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityCapture3Binding((RelativeLayout) rootView, captureViewfinderView,
          decodePreview, ivBack, rlBack, sufaceview, tvTitle);
    }
    // getResourceName turns the int ID into its full name. For example, if capture_viewfinder_view
    // is present but decode_preview is absent, id holds R.id.decode_preview and the message ends
    // in "<package>:id/decode_preview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
