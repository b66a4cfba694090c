/*
 * Binds the activity_capture2 layout: a finder view from the zxing support library, a SurfaceView,
 * a decode preview image, a back button inside its own layout, and a title. inflate builds the
 * tree and calls bind, which resolves six required ids and either returns a complete holder or
 * throws naming the first missing id. The fields are final and set only by the private
 * constructor.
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

public final class ActivityCapture2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from capture_viewfinder_view; the view there must be a FinderViewStyle2 or a subclass.
   */
  @NonNull
  public final FinderViewStyle2 viewfinderView;

  @NonNull
  public final ImageView decodePreview;

  /**
   * backButton comes from iv_back and backLayout from rl_back; the image button and its container
   * are separate views, so each must exist under its own id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Bound from the id sufaceview, spelled that way in the layout; renaming this field does not
   * change the id.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView titleText;

  private ActivityCapture2Binding(@NonNull RelativeLayout rootView,
      @NonNull FinderViewStyle2 captureViewfinderView, @NonNull ImageView decodePreview,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack, @NonNull SurfaceView sufaceview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.viewfinderView = captureViewfinderView;
    this.decodePreview = decodePreview;
    this.backButton = ivBack;
    this.backLayout = rlBack;
    this.surfaceView = sufaceview;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; the root joins it through addView below, which needs
   * parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapture2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id set to that view. If
    // both tv_title and sufaceview are absent, only sufaceview is reported.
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

      // The cast requires the layout root to be a RelativeLayout, matching the type that getRoot
      // returns.
      return new ActivityCapture2Binding((RelativeLayout) rootView, captureViewfinderView,
          decodePreview, ivBack, rlBack, sufaceview, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception; this step runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
