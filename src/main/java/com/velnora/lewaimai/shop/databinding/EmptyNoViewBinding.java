/*
 * Binds the empty_no_view layout, a LinearLayout root with a single TextView, tvEmptyInfo. It
 * works the same way as EmptyNoGroupBinding but over a different layout resource. inflate
 * delegates to bind after optionally attaching the root to parent, and bind resolves tv_empty_info
 * or throws naming it.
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

public final class EmptyNoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvEmptyInfo;

  private EmptyNoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyInfo) {
    this.root = rootView;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyNoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, which is what bind needs. The
    // manual attach below dereferences parent.
    View root = inflater.inflate(R.layout.empty_no_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoViewBinding bind(@NonNull View rootView) {
    int id;
    // With one child there is one exit from this block. If tv_empty_info is absent, id still holds
    // it, and the exception message names that resource.
    missingId: {
      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = (TextView) rootView.findViewById(id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      return new EmptyNoViewBinding((LinearLayout) rootView, tvEmptyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
