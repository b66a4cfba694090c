/*
 * Holds direct references to the views of the activity_refund layout: four LinearLayout sections,
 * a CustomToolbar and three TextViews. The inflate overloads build the tree and pass it to bind,
 * which looks up all eight ids in order. bind returns a binding only when every one of them is
 * found; otherwise it throws, naming the first absent id, so callers never get a partly filled
 * binding.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * The app's own toolbar class, found under id toolbar. A view of a different class there fails
   * the cast on assignment in bind.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final TextView timeText;

  private ActivityRefundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout opLayout, @NonNull LinearLayout timeLayout,
      @NonNull CustomToolbar toolbar, @NonNull TextView agreeText, @NonNull TextView refuseText,
      @NonNull TextView timeText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.opLayout = opLayout;
    this.timeLayout = timeLayout;
    this.toolbar = toolbar;
    this.agreeText = agreeText;
    this.refuseText = refuseText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is measured without parent layout parameters until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given;
    // attaching, if requested, happens in the next step with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to the id that failed. If, say, ll_op is missing,
    // ll_content and ll_info have already been found, and the exception names ll_op without
    // checking ll_time onward.
    missingId: {
      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout opLayout = rootView.findViewById(id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView refuseText = rootView.findViewById(id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so the layout's root must be a LinearLayout for
      // bind to succeed.
      return new ActivityRefundBinding((LinearLayout) rootView, contentLayout, infoLayout, opLayout,
          timeLayout, toolbar, agreeText, refuseText, timeText);
    }
    // Converts the numeric id into its package:type/entry resource name so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
