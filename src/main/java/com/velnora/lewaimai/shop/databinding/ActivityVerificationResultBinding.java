/*
 * Binds the activity_verification_result layout: a LinearLayout root containing another
 * LinearLayout, a CustomToolbar and five TextViews under tv_msg1 to tv_msg5. The inflate overloads
 * create the view tree, and bind resolves each child by ID into final fields. Lookups run in a
 * fixed order and stop at the first one that returns null. That ID is then reported in a
 * NullPointerException, so a partial binding is never returned.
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

/**
 * A binding holds views only; it keeps no state beyond the references fixed at construction.
 */
public final class ActivityVerificationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final TextView message4;

  @NonNull
  public final TextView message5;

  private ActivityVerificationResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resultContainer, @NonNull CustomToolbar toolbar,
      @NonNull TextView message1, @NonNull TextView message2, @NonNull TextView message3,
      @NonNull TextView message4, @NonNull TextView message5) {
    this.rootView = rootView;
    this.resultContainer = resultContainer;
    this.toolbar = toolbar;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.message4 = message4;
    this.message5 = message5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationResultBinding bind(@NonNull View rootView) {
    // The container under rl_result is looked up first, so if both it and the toolbar are absent,
    // the error names rl_result.
    int viewId = R.id.rl_result;
    // Each null check breaks from here to the shared throw, which keeps a single error path for
    // all seven lookups.
    missingId: {
      LinearLayout resultContainer = rootView.findViewById(R.id.rl_result);
      if (resultContainer == null) {
        break missingId;
      }

      viewId = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      viewId = R.id.tv_msg1;
      TextView message1 = rootView.findViewById(R.id.tv_msg1);
      if (message1 == null) {
        break missingId;
      }

      viewId = R.id.tv_msg2;
      TextView message2 = rootView.findViewById(R.id.tv_msg2);
      if (message2 == null) {
        break missingId;
      }

      viewId = R.id.tv_msg3;
      TextView message3 = rootView.findViewById(R.id.tv_msg3);
      if (message3 == null) {
        break missingId;
      }

      viewId = R.id.tv_msg4;
      TextView message4 = rootView.findViewById(R.id.tv_msg4);
      if (message4 == null) {
        break missingId;
      }

      viewId = R.id.tv_msg5;
      TextView message5 = rootView.findViewById(R.id.tv_msg5);
      if (message5 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point; a root of another type fails with
      // ClassCastException after every lookup has succeeded.
      return new ActivityVerificationResultBinding((LinearLayout) rootView, resultContainer, toolbar,
          message1, message2, message3, message4, message5);
    }
    // viewId holds the last ID assigned before the break; for example, a missing tv_msg4 yields a
    // message ending in id/tv_msg4.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityVerificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the inflater always returns the inflated
    // root, whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_verification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
