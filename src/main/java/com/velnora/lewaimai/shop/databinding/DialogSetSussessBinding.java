/*
 * Binds the single tv_tips text view of the dialog_set_sussess layout. The root must be a
 * LinearLayout. Any inflate call ends in bind, which throws naming tv_tips if that view is absent.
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

public final class DialogSetSussessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tips;

  /**
   * Only the root and one text view are stored, each set once here.
   */
  private DialogSetSussessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.root = rootView;
    this.tips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSetSussessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSussessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root that bind needs. The parent, if
    // given, only supplies layout params until addView.
    View root = inflater.inflate(R.layout.dialog_set_sussess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSussessBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The cast runs only after tv_tips is found. A non-LinearLayout root therefore fails with
      // ClassCastException here.
      return new DialogSetSussessBinding((LinearLayout) rootView, tips);
    }
    // With a single lookup, reaching this line always means tv_tips was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
