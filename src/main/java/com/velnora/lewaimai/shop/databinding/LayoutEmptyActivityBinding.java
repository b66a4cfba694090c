/*
 * Inflates the layout_empty_activity resource, or takes a view already inflated from it, and
 * exposes its single TextView tvGoAdd beside the LinearLayout root. inflate hands the new view to
 * bind, which looks tvGoAdd up once and builds the instance through the private constructor, so
 * the field is never null.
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

public final class LayoutEmptyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoAdd;

  private LayoutEmptyActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoAdd) {
    this.rootView = rootView;
    this.tvGoAdd = tvGoAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns the root itself for bind; it is added
    // to parent afterwards only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_empty_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyActivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.tv_go_add;
      TextView tvGoAdd = rootView.findViewById(id);
      if (tvGoAdd == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutEmptyActivityBinding((LinearLayout) rootView, tvGoAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
