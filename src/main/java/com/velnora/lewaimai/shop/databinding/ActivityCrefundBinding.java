/*
 * Binds the views of the activity_crefund layout to typed fields. inflate creates the tree and
 * hands its root to bind, which finds each child by id. bind constructs the binding only when no
 * view is missing; otherwise it throws, naming the first absent id. The root has to be a
 * LinearLayout, as bind casts it.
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

public final class ActivityCrefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; instances come only from bind, so every field is known to be non-null.
   */
  private ActivityCrefundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llOp, @NonNull LinearLayout llTime,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAgree, @NonNull TextView tvRefuse,
      @NonNull TextView tvTime) {
    this.root = rootView;
    this.llContent = llContent;
    this.llInfo = llInfo;
    this.llOp = llOp;
    this.llTime = llTime;
    this.toolbar = toolbar;
    this.tvAgree = tvAgree;
    this.tvRefuse = tvRefuse;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCrefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent. Attaching
    // then happens by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crefund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrefundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in a fixed order, so if ll_content and tv_time were both missing, the
    // error would name ll_content, the first one looked up.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_op;
      LinearLayout llOp = rootView.findViewById(id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached once all lookups have produced a view; the cast throws ClassCastException
      // when the root is another type.
      return new ActivityCrefundBinding((LinearLayout) rootView, llContent, llInfo, llOp, llTime,
          toolbar, tvAgree, tvRefuse, tvTime);
    }
    // The id from the failed lookup is turned into its resource name so the exception message is
    // readable, and throwing prevents a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
