/*
 * Binds the single tv_tips text view of the dialog_setpsd layout, with a LinearLayout root. The
 * inflate overloads funnel into bind, which throws naming tv_tips when that view is absent.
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

public final class DialogSetpsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tips;

  /**
   * Just the root and one text view are kept, each assigned once.
   */
  private DialogSetpsdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.root = rootView;
    this.tips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSetpsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetpsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout root rather than the parent. That root is
    // what bind searches.
    View root = inflater.inflate(R.layout.dialog_setpsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetpsdBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after tv_tips is found, so a wrong root type surfaces
      // as ClassCastException here.
      return new DialogSetpsdBinding((LinearLayout) rootView, tips);
    }
    // Only one id is checked, so this path always reports tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
