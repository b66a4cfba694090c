/*
 * Binds the empty-state layout, whose LinearLayout root also serves as the emptyLayout field,
 * together with a button and a text view. Both inflate overloads finish in bind, which finds the
 * two children by id and throws if either is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class LayoutWaimaiEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadmore;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvEmpty;

  private LayoutWaimaiEmptyviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoadmore, @NonNull LinearLayout emptyLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnLoadmore = btnLoadmore;
    this.emptyLayout = emptyLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaimaiEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaimaiEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and addView
    // runs only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_waimai_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaimaiEmptyviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so that a missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_loadmore;
      Button btnLoadmore = rootView.findViewById(id);
      if (btnLoadmore == null) {
        break missingId;
      }

      // The root is reused here rather than looked up, so emptyLayout and getRoot() return the
      // same object; because this cast runs before tv_empty is checked, a root that is not a
      // LinearLayout fails with ClassCastException even when tv_empty is also missing.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutWaimaiEmptyviewBinding((LinearLayout) rootView, btnLoadmore, emptyLayout,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
