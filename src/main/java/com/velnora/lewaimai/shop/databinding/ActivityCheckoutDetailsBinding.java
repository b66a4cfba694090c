/*
 * Gives typed access to the activity_checkout_details layout: a toolbar and five TextViews under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind finds each child
 * by id, starting with the toolbar, and passes them all to the private constructor, or throws with
 * the name of the first id it does not find.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCheckoutDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCheckoutDetailsAccount;

  @NonNull
  public final TextView tvCheckoutDetailsAvailableAmount;

  @NonNull
  public final TextView tvCheckoutDetailsFeeAmount;

  @NonNull
  public final TextView tvCheckoutDetailsState;

  @NonNull
  public final TextView tvCheckoutDetailsTotalAmount;

  /**
   * Five of the arguments are TextViews, so only their order keeps, for instance, the fee and
   * total amount views from trading places; bind passes them in the same order they are declared
   * here.
   */
  private ActivityCheckoutDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvCheckoutDetailsAccount,
      @NonNull TextView tvCheckoutDetailsAvailableAmount,
      @NonNull TextView tvCheckoutDetailsFeeAmount, @NonNull TextView tvCheckoutDetailsState,
      @NonNull TextView tvCheckoutDetailsTotalAmount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCheckoutDetailsAccount = tvCheckoutDetailsAccount;
    this.tvCheckoutDetailsAvailableAmount = tvCheckoutDetailsAvailableAmount;
    this.tvCheckoutDetailsFeeAmount = tvCheckoutDetailsFeeAmount;
    this.tvCheckoutDetailsState = tvCheckoutDetailsState;
    this.tvCheckoutDetailsTotalAmount = tvCheckoutDetailsTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root; the optional parent
    // still sets its layout params, and the block below attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The toolbar is checked first, so a layout lacking it reports R.id.toolbar even if text views
    // are missing too. A layout with the toolbar but no tv_checkout_details_fee_amount leaves id
    // at that entry, and the state and total lookups never run.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_checkout_details_account;
      TextView tvCheckoutDetailsAccount = (TextView) rootView.findViewById(id);
      if (tvCheckoutDetailsAccount == null) {
        break missingId;
      }

      id = R.id.tv_checkout_details_available_amount;
      TextView tvCheckoutDetailsAvailableAmount = (TextView) rootView.findViewById(id);
      if (tvCheckoutDetailsAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tv_checkout_details_fee_amount;
      TextView tvCheckoutDetailsFeeAmount = (TextView) rootView.findViewById(id);
      if (tvCheckoutDetailsFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_checkout_details_state;
      TextView tvCheckoutDetailsState = (TextView) rootView.findViewById(id);
      if (tvCheckoutDetailsState == null) {
        break missingId;
      }

      id = R.id.tv_checkout_details_total_amount;
      TextView tvCheckoutDetailsTotalAmount = (TextView) rootView.findViewById(id);
      if (tvCheckoutDetailsTotalAmount == null) {
        break missingId;
      }

      // Reached only with all six children found; casting the root to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityCheckoutDetailsBinding((LinearLayout) rootView, toolbar,
          tvCheckoutDetailsAccount, tvCheckoutDetailsAvailableAmount, tvCheckoutDetailsFeeAmount,
          tvCheckoutDetailsState, tvCheckoutDetailsTotalAmount);
    }
    // Names the failing id in the message, using getResourceName on the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
