/*
 * Holds references to the five views of the activity_reset_psd layout: one EditText, a
 * CustomToolbar and three TextViews. inflate builds the tree and delegates to bind, which looks up
 * each id in order and throws, naming the first one that is absent, rather than returning a
 * binding with missing views.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityResetPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Input field under et_code, paired in the layout with the codeText view from tv_code.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView gosetText;

  /**
   * TextView under tv_phone. Like every other field, it is set once in the constructor.
   */
  @NonNull
  public final TextView phoneText;

  private ActivityResetPsdBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdit,
      @NonNull CustomToolbar toolbar, @NonNull TextView codeText, @NonNull TextView gosetText,
      @NonNull TextView phoneText) {
    this.root = rootView;
    this.codeEdit = codeEdit;
    this.toolbar = toolbar;
    this.codeText = codeText;
    this.gosetText = gosetText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root; when attaching is
    // requested, the add below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPsdBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id holding the failed id. If tv_code is missing, et_code and
    // toolbar have already been found, and tv_goset and tv_phone are never looked up.
    missingId: {
      id = R.id.et_code;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_goset;
      TextView gosetText = rootView.findViewById(id);
      if (gosetText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ActivityResetPsdBinding((LinearLayout) rootView, codeEdit, toolbar, codeText,
          gosetText, phoneText);
    }
    // Builds the exception message from the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
