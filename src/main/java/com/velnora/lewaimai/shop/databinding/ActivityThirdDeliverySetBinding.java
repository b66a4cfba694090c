/*
 * Keeps typed references to the views of the activity_third_delivery_set layout so callers use
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up seven
 * required ids under the root and either builds the binding or throws, naming the first id it
 * could not find. bind casts the root, so the layout's root must be a LinearLayout. The only
 * constructor is private and every field is final, so a binding exists only once all of its views
 * were found.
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

public final class ActivityThirdDeliverySetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the same view that was handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMinute;

  @NonNull
  public final LinearLayout llPlat;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvNotice;

  private ActivityThirdDeliverySetBinding(@NonNull LinearLayout rootView, @NonNull EditText etMinute,
      @NonNull LinearLayout llPlat, @NonNull LinearLayout llRoot, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvAuto, @NonNull TextView tvHand, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.etMinute = etMinute;
    this.llPlat = llPlat;
    this.llRoot = llRoot;
    this.toolbar = toolbar;
    this.tvAuto = tvAuto;
    this.tvHand = tvHand;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdDeliverySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdDeliverySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from the parent without attaching it. Attaching happens below, and only on request. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_third_delivery_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdDeliverySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id on the view that was
      // missing. For example, if et_minute is found but ll_plat is not, the message names
      // ll_plat's resource.
      id = R.id.et_minute;
      EditText etMinute = rootView.findViewById(id);
      if (etMinute == null) {
        break missingId;
      }

      id = R.id.ll_plat;
      LinearLayout llPlat = rootView.findViewById(id);
      if (llPlat == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      TextView tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than returning a binding.
      return new ActivityThirdDeliverySetBinding((LinearLayout) rootView, etMinute, llPlat, llRoot,
          toolbar, tvAuto, tvHand, tvNotice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
