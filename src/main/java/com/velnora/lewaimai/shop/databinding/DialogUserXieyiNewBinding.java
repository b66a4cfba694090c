/*
 * Binds the dialog_user_xieyi_new layout: a LinearLayout root with one TextView for content and
 * two Buttons held in tvNo and tvYes. The inflate overloads inflate the layout unattached,
 * optionally attach it to parent, then delegate to bind. bind resolves the three children by id in
 * order and throws an exception naming the first one it cannot find.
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

public final class DialogUserXieyiNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvNo;

  @NonNull
  public final Button tvYes;

  /**
   * DialogUserXieyiBinding uses the same tv_no and tv_yes ids, but here the two fields are typed
   * Button. The views at those ids in this layout must therefore be Buttons, or the casts in bind
   * fail.
   */
  private DialogUserXieyiNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull Button tvNo, @NonNull Button tvYes) {
    this.root = rootView;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUserXieyiNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserXieyiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_xieyi_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserXieyiNewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw below, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no;
      Button tvNo = (Button) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      Button tvYes = (Button) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      return new DialogUserXieyiNewBinding((LinearLayout) rootView, tvContent, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
