/*
 * Wraps the item_attribute layout and exposes seven of its views, an EditText, three LinearLayouts
 * and three TextViews, as final fields. The inflate overloads create the tree and delegate to
 * bind. bind resolves each ID in turn, builds the binding only when all are found, and throws for
 * the first one that is not.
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

public final class ItemAttributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText attrNameInput;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final TextView delAttrText;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout valuesLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in bind's lookup order, which differs from the field declaration order; the
   * three LinearLayouts and the three TextViews share types, so swapping two in a call would still
   * compile.
   */
  private ItemAttributeBinding(@NonNull LinearLayout rootView, @NonNull EditText etAttrname,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llNumber, @NonNull LinearLayout llValues,
      @NonNull TextView tvDelAttr, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.attrNameInput = etAttrname;
    this.addLayout = llAdd;
    this.numberLayout = llNumber;
    this.valuesLayout = llValues;
    this.delAttrText = tvDelAttr;
    this.numberText = tvNumber;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params are applied and the returned root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root; attaching is done
    // afterwards by addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed; for instance, a layout lacking ll_values stops there, and
    // tv_del_attr, tv_number and tv_title are not searched.
    missingId: {
      id = R.id.et_attrname;
      EditText etAttrname = rootView.findViewById(id);
      if (etAttrname == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = rootView.findViewById(id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.tv_del_attr;
      TextView tvDelAttr = rootView.findViewById(id);
      if (tvDelAttr == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAttributeBinding((LinearLayout) rootView, etAttrname, llAdd, llNumber,
          llValues, tvDelAttr, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
