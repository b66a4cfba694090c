/*
 * Binds the dialog_songda layout: a LinearLayout root with five text views, tv_confirm, tv_quit
 * and three tip views, exposed as final fields. bind is the single place where children are found
 * and validated. Both inflate overloads end in it, and the private constructor is called only
 * after every lookup succeeds.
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

public final class DialogSongdaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  private DialogSongdaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvQuit, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvTips3) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvQuit = tvQuit;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here because attachToRoot is false; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_songda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongdaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups are checked one at a time in field order; a missing view exits the block early
    // and skips the constructor call.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      // tv_tips3 is checked last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.tv_tips3;
      TextView tvTips3 = rootView.findViewById(id);
      if (tvTips3 == null) {
        break missingId;
      }

      return new DialogSongdaBinding((LinearLayout) rootView, tvConfirm, tvQuit, tvTips1, tvTips2,
          tvTips3);
    }
    // Example: if only tv_tips3 is missing, four lookups succeed and id ends as R.id.tv_tips3. The
    // thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
