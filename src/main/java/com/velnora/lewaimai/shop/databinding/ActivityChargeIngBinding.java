/*
 * Gives typed access to the activity_charge_ing layout, whose LinearLayout root holds an image, a
 * progress bar, a toolbar, three TextViews, two inner LinearLayouts and a WebView. inflate builds
 * the layout and calls bind. bind looks up the nine children in a fixed order and, only when all
 * are present, passes them with the root to the private constructor. A missing id makes bind
 * throw, so no instance exists with a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityChargeIngBinding implements ViewBinding {
  /**
   * The view given to bind; llRoot is a separate lookup, and since findViewById also checks the
   * view it is called on, both fields hold the same object if the root itself has id ll_root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout paying;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final WebView webAgreement;

  private ActivityChargeIngBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout paying, @NonNull ProgressBar progressbar,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvBack, @NonNull TextView tvInfo,
      @NonNull TextView tvStatus, @NonNull WebView webAgreement) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.llRoot = llRoot;
    this.paying = paying;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
    this.webAgreement = webAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeIngBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_charge_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeIngBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The first null ends the block with id still set to the failing id: if iv_info, ll_root and
    // paying are found but progressbar is not, id is R.id.progressbar and the later five lookups,
    // the WebView among them, are skipped.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.paying;
      LinearLayout paying = (LinearLayout) rootView.findViewById(id);
      if (paying == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.web_agreement;
      WebView webAgreement = (WebView) rootView.findViewById(id);
      if (webAgreement == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityChargeIngBinding((LinearLayout) rootView, ivInfo, llRoot, paying,
          progressbar, toolbar, tvBack, tvInfo, tvStatus, webAgreement);
    }
    // Resolves the failing id to its resource name so the message points at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
