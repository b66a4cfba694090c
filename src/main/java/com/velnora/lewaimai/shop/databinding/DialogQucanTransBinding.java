/*
 * Wraps the dialog_qucan_trans layout as a LinearLayout root holding an EditText etSearch, an
 * ImageView ivClose, a ListView lvDiliveryman and two TextViews, tvConfirm and tvDialogName.
 * inflate builds the tree from the layout and passes it to bind, which looks up each view by id
 * and is the only route to the private constructor. If the layout lacks any of the five ids, bind
 * throws a NullPointerException naming the missing one instead of returning a binding with a null
 * field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogQucanTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvDiliveryman;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogName;

  private DialogQucanTransBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ListView lvDiliveryman, @NonNull TextView tvConfirm,
      @NonNull TextView tvDialogName) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.lvDiliveryman = lvDiliveryman;
    this.tvConfirm = tvConfirm;
    this.tvDialogName = tvDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQucanTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQucanTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root get layout params sized for that parent
    // without being added twice; the manual addView then attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_qucan_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQucanTransBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Ids are checked in the order et_search, iv_close, lv_diliveryman, tv_confirm,
    // tv_dialog_name, so if both iv_close and tv_confirm are absent the error names iv_close, the
    // first one reached.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_diliveryman;
      ListView lvDiliveryman = rootView.findViewById(id);
      if (lvDiliveryman == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_name;
      TextView tvDialogName = rootView.findViewById(id);
      if (tvDialogName == null) {
        break missingId;
      }

      return new DialogQucanTransBinding((LinearLayout) rootView, etSearch, ivClose, lvDiliveryman,
          tvConfirm, tvDialogName);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/tv_confirm, which can be matched directly against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
