/*
 * Binds R.layout.activity_edit, exposing its root LinearLayout, an EditText and a CustomToolbar
 * found by id. inflate builds the tree and forwards to bind, which checks et_content before
 * toolbar and throws naming the first one absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent and no attach, so the caller places the returned root,
    // for example via setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // rather than the missing-view exception below.
      return new ActivityEditBinding((LinearLayout) rootView, etContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With et_content present but toolbar absent, id still holds R.id.toolbar here, so the message
    // names toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
