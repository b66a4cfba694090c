/*
 * Gives typed access to the views of the activity_insure_pay_ing layout: an ImageView, two
 * LinearLayouts, a ProgressBar, a CustomToolbar, three TextViews and a WebView. inflate creates
 * the layout and hands the root to bind. bind looks up all nine ids in order and throws at the
 * first missing one. A binding only exists once every field has been filled.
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

public final class ActivityInsurePayIngBinding implements ViewBinding {
  /**
   * Kept apart from llRoot: this is the object bind received, while llRoot is whatever view
   * carries R.id.ll_root, which findViewById may match on the root itself or on a descendant.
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

  private ActivityInsurePayIngBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo,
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
  public static ActivityInsurePayIngBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsurePayIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's root rather than the parent;
    // the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_insure_pay_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsurePayIngBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its id before the lookup, so breaking out leaves id at the first view that
    // is missing and skips the return.
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.paying;
      LinearLayout paying = rootView.findViewById(id);
      if (paying == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last required lookup, so a missing WebView is reported only when all eight earlier views
      // were found.
      id = R.id.web_agreement;
      WebView webAgreement = rootView.findViewById(id);
      if (webAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ActivityInsurePayIngBinding((LinearLayout) rootView, ivInfo, llRoot, paying,
          progressbar, toolbar, tvBack, tvInfo, tvStatus, webAgreement);
    }
    // Example: if progressbar is missing, the checks for iv_info, ll_root and paying pass, the
    // fourth breaks, and R.id.progressbar is resolved to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
