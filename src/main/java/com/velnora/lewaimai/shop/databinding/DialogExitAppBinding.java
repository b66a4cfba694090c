/*
 * Binds the tv_content, tv_no and tv_yes text views of the dialog_exit_app layout under a
 * LinearLayout root so callers can read them as fields.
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

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Runs only from bind, with views already confirmed present.
   */
  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root ends up among parent's children; otherwise it stays
   * detached, and parent, if any, only supplied layout params.
   */
  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a LinearLayout containing all three
   * ids; otherwise it throws.
   */
  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = (TextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root of another ViewGroup type throws
      // ClassCastException at this point.
      return new DialogExitAppBinding((LinearLayout) rootView, tvContent, tvNo, tvYes);
    }
    // The message is "Missing required view with ID: " followed by the full resource name, which
    // ends in id/tv_yes when tv_yes is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
