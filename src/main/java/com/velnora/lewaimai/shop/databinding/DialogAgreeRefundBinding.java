/*
 * Binds the dialog_agree_refund layout, a LinearLayout root with confirm and quit texts and two
 * tip texts. inflate creates the tree without attaching it, optionally adds it to a parent, then
 * calls bind. bind resolves the four texts by id in order and either returns them together with
 * the root or throws, naming the first id missing.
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

public final class DialogAgreeRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView tips1Text;

  @NonNull
  public final TextView tips2Text;

  private DialogAgreeRefundBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvQuit, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.confirmText = tvConfirm;
    this.quitText = tvQuit;
    this.tips1Text = tvTips1;
    this.tips2Text = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned View the layout root itself. Attaching afterwards
    // keeps bind working on that root instead of on the parent.
    View root = inflater.inflate(R.layout.dialog_agree_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      // tv_tips1 and tv_tips2 are separate ids, and both must exist for a binding to be built.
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

      return new DialogAgreeRefundBinding((LinearLayout) rootView, tvConfirm, tvQuit, tvTips1,
          tvTips2);
    }
    // The exception is a NullPointerException carrying the resource name, for example a message
    // ending in tv_quit when that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
