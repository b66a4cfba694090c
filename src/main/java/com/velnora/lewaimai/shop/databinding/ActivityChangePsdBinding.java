/*
 * Gives typed access to the activity_change_psd layout: three EditText fields, a TextView and the
 * toolbar under a LinearLayout root. inflate builds the layout and calls bind, which finds each
 * view by id and passes all five to the private constructor, or throws naming the first id it
 * cannot find.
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

public final class ActivityChangePsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewpsd;

  @NonNull
  public final EditText etTwopsd;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvGoset;

  /**
   * Arguments are stored in the order bind passes them; three share the EditText type, so their
   * order is the only thing keeping etNewpsd, etTwopsd and etUsername apart.
   */
  private ActivityChangePsdBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewpsd,
      @NonNull EditText etTwopsd, @NonNull EditText etUsername, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvGoset) {
    this.rootView = rootView;
    this.etNewpsd = etNewpsd;
    this.etTwopsd = etTwopsd;
    this.etUsername = etUsername;
    this.toolbar = toolbar;
    this.tvGoset = tvGoset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned and handed to
    // bind.
    View root = inflater.inflate(R.layout.activity_change_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePsdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // If et_newpsd and et_twopsd are found but et_username is not, the block is left with id equal
    // to R.id.et_username and the toolbar and tv_goset lookups do not run.
    missingId: {
      id = R.id.et_newpsd;
      EditText etNewpsd = (EditText) rootView.findViewById(id);
      if (etNewpsd == null) {
        break missingId;
      }

      id = R.id.et_twopsd;
      EditText etTwopsd = (EditText) rootView.findViewById(id);
      if (etTwopsd == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = (EditText) rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_goset;
      TextView tvGoset = (TextView) rootView.findViewById(id);
      if (tvGoset == null) {
        break missingId;
      }

      return new ActivityChangePsdBinding((LinearLayout) rootView, etNewpsd, etTwopsd, etUsername,
          toolbar, tvGoset);
    }
    // The resource name of that last id builds the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
