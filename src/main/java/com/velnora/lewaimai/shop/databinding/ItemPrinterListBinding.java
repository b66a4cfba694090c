/*
 * Wraps the item_printer_list layout. inflate builds the view tree and hands it to bind, which
 * looks up the two text views under a LinearLayout root and stores them with that root in a new
 * instance. Callers reach the views through the public final fields, which are set once in the
 * private constructor, so bind is the only way an instance gets made.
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

public final class ItemPrinterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIsBond;

  @NonNull
  public final TextView tvPrinterName;

  private ItemPrinterListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIsBond,
      @NonNull TextView tvPrinterName) {
    this.rootView = rootView;
    this.tvIsBond = tvIsBond;
    this.tvPrinterName = tvPrinterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrinterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params, and attaching is always left
    // to the check below, so a caller asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_printer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrinterListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_is_bond;
      TextView tvIsBond = (TextView) rootView.findViewById(id);
      if (tvIsBond == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = (TextView) rootView.findViewById(id);
      if (tvPrinterName == null) {
        break missingId;
      }

      return new ItemPrinterListBinding((LinearLayout) rootView, tvIsBond, tvPrinterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
