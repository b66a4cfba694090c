/*
 * Binds the views of the custom scan layout, whose root is a FrameLayout, to typed fields,
 * including the ScanView and APTextureView widgets. inflate builds the tree and passes its root to
 * bind, which resolves each child by id. bind constructs the binding only when every view is
 * found; otherwise it throws, naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.custom.widget.APTextureView;
import com.velnora.lewaimai.shop.util.custom.widget.ScanView;

public final class ActivityCustomScanBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which getRoot returns; bind casts the given root to this type, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final LinearLayout rlStatus;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final APTextureView surfaceView;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvTitle;

  private ActivityCustomScanBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back,
      @NonNull LinearLayout rlStatus, @NonNull ScanView scanView,
      @NonNull APTextureView surfaceView, @NonNull TextView tvBind, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.back = back;
    this.rlStatus = rlStatus;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
    this.tvBind = tvBind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root. When
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_custom_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so if back and tv_title were both missing, only back, being
    // checked first, would be reported.
    missingId: {
      id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_status;
      LinearLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      APTextureView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six views were found; the FrameLayout cast throws
      // ClassCastException for any other root type.
      return new ActivityCustomScanBinding((FrameLayout) rootView, back, rlStatus, scanView,
          surfaceView, tvBind, tvTitle);
    }
    // Turns the failing id into its resource name for the message; the exception keeps bind from
    // returning an object with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
