/*
 * Binds the views of the delivery-creation screen's layout to typed fields, so calling code can
 * use them without doing its own lookups. Either inflate overload builds the layout tree and hands
 * its root to bind. bind resolves each child by id and calls the private constructor only when
 * every lookup succeeds, and it can also be applied to a tree inflated elsewhere. The root must be
 * a LinearLayout, since bind casts it before construction. Every field is final and set once in
 * the constructor, so a binding always refers to the one tree it was built from.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCreateDeliveryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a LinearLayout instead of the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etCreateDeliveryAge;

  @NonNull
  public final EditText etCreateDeliveryAppName;

  @NonNull
  public final EditText etCreateDeliveryAppPassword;

  @NonNull
  public final EditText etCreateDeliveryName;

  @NonNull
  public final EditText etCreateDeliveryPhone;

  @NonNull
  public final ImageView ivCreateDeliveryPhoto;

  @NonNull
  public final LinearLayout llCreateDeliveryPhoto;

  @NonNull
  public final LinearLayout llCreateDeliverySelectSex;

  @NonNull
  public final LinearLayout llCreateDeliverySelectShop;

  @NonNull
  public final LinearLayout llDeleteDelivery;

  @NonNull
  public final LinearLayout llDeliveryElse;

  @NonNull
  public final LinearLayout llDeliveryFailed;

  @NonNull
  public final LinearLayout llDeliveryList;

  @NonNull
  public final LinearLayout llDeliverySuccess;

  @NonNull
  public final LinearLayout llDeliveryTotal;

  @NonNull
  public final LinearLayout llEditDeliveryLocation;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCreateDeliverySex;

  @NonNull
  public final TextView tvCreateDeliveryShop;

  @NonNull
  public final TextView tvDeleteDelivery;

  @NonNull
  public final TextView tvDeliveryFailed;

  @NonNull
  public final TextView tvDeliverySuccess;

  @NonNull
  public final TextView tvDeliveryTotal;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the tree; the constructor stores the references without checking them again.
   */
  private ActivityCreateDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateDeliveryAge, @NonNull EditText etCreateDeliveryAppName,
      @NonNull EditText etCreateDeliveryAppPassword, @NonNull EditText etCreateDeliveryName,
      @NonNull EditText etCreateDeliveryPhone, @NonNull ImageView ivCreateDeliveryPhoto,
      @NonNull LinearLayout llCreateDeliveryPhoto,
      @NonNull LinearLayout llCreateDeliverySelectSex,
      @NonNull LinearLayout llCreateDeliverySelectShop, @NonNull LinearLayout llDeleteDelivery,
      @NonNull LinearLayout llDeliveryElse, @NonNull LinearLayout llDeliveryFailed,
      @NonNull LinearLayout llDeliveryList, @NonNull LinearLayout llDeliverySuccess,
      @NonNull LinearLayout llDeliveryTotal, @NonNull LinearLayout llEditDeliveryLocation,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvCreateDeliverySex,
      @NonNull TextView tvCreateDeliveryShop, @NonNull TextView tvDeleteDelivery,
      @NonNull TextView tvDeliveryFailed, @NonNull TextView tvDeliverySuccess,
      @NonNull TextView tvDeliveryTotal) {
    // Each argument is stored unchanged, so the public fields are the very view objects in the
    // tree, and changes made through them show on screen at once.
    this.root = rootView;
    this.etCreateDeliveryAge = etCreateDeliveryAge;
    this.etCreateDeliveryAppName = etCreateDeliveryAppName;
    this.etCreateDeliveryAppPassword = etCreateDeliveryAppPassword;
    this.etCreateDeliveryName = etCreateDeliveryName;
    this.etCreateDeliveryPhone = etCreateDeliveryPhone;
    this.ivCreateDeliveryPhoto = ivCreateDeliveryPhoto;
    this.llCreateDeliveryPhoto = llCreateDeliveryPhoto;
    this.llCreateDeliverySelectSex = llCreateDeliverySelectSex;
    this.llCreateDeliverySelectShop = llCreateDeliverySelectShop;
    this.llDeleteDelivery = llDeleteDelivery;
    this.llDeliveryElse = llDeliveryElse;
    this.llDeliveryFailed = llDeliveryFailed;
    this.llDeliveryList = llDeliveryList;
    this.llDeliverySuccess = llDeliverySuccess;
    this.llDeliveryTotal = llDeliveryTotal;
    this.llEditDeliveryLocation = llEditDeliveryLocation;
    this.toolbar = toolbar;
    this.tvCreateDeliverySex = tvCreateDeliverySex;
    this.tvCreateDeliveryShop = tvCreateDeliveryShop;
    this.tvDeleteDelivery = tvDeleteDelivery;
    this.tvDeliveryFailed = tvDeliveryFailed;
    this.tvDeliverySuccess = tvDeliverySuccess;
    this.tvDeliveryTotal = tvDeliveryTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the new root is attached nowhere and gets no layout params from a
   * container; the caller decides where it goes.
   */
  @NonNull
  public static ActivityCreateDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout's own root, which bind needs. A non-null parent
    // still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.activity_create_delivery, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, not only one inflated by this class; findViewById searches the root and all
   * its descendants, so each id only has to exist somewhere in that tree.
   */
  @NonNull
  public static ActivityCreateDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
    // reported. If both toolbar and tv_delivery_total were absent, the message would name toolbar
    // because it is looked up first.
    missingId: {
      id = R.id.et_create_delivery_age;
      EditText etCreateDeliveryAge = rootView.findViewById(id);
      if (etCreateDeliveryAge == null) {
        break missingId;
      }

      id = R.id.et_create_delivery_app_name;
      EditText etCreateDeliveryAppName = rootView.findViewById(id);
      if (etCreateDeliveryAppName == null) {
        break missingId;
      }

      id = R.id.et_create_delivery_app_password;
      EditText etCreateDeliveryAppPassword = rootView.findViewById(id);
      if (etCreateDeliveryAppPassword == null) {
        break missingId;
      }

      id = R.id.et_create_delivery_name;
      EditText etCreateDeliveryName = rootView.findViewById(id);
      if (etCreateDeliveryName == null) {
        break missingId;
      }

      id = R.id.et_create_delivery_phone;
      EditText etCreateDeliveryPhone = rootView.findViewById(id);
      if (etCreateDeliveryPhone == null) {
        break missingId;
      }

      id = R.id.iv_create_delivery_photo;
      ImageView ivCreateDeliveryPhoto = rootView.findViewById(id);
      if (ivCreateDeliveryPhoto == null) {
        break missingId;
      }

      id = R.id.ll_create_delivery_photo;
      LinearLayout llCreateDeliveryPhoto = rootView.findViewById(id);
      if (llCreateDeliveryPhoto == null) {
        break missingId;
      }

      id = R.id.ll_create_delivery_select_sex;
      LinearLayout llCreateDeliverySelectSex = rootView.findViewById(id);
      if (llCreateDeliverySelectSex == null) {
        break missingId;
      }

      id = R.id.ll_create_delivery_select_shop;
      LinearLayout llCreateDeliverySelectShop = rootView.findViewById(id);
      if (llCreateDeliverySelectShop == null) {
        break missingId;
      }

      id = R.id.ll_delete_delivery;
      LinearLayout llDeleteDelivery = rootView.findViewById(id);
      if (llDeleteDelivery == null) {
        break missingId;
      }

      id = R.id.ll_delivery_else;
      LinearLayout llDeliveryElse = rootView.findViewById(id);
      if (llDeliveryElse == null) {
        break missingId;
      }

      id = R.id.ll_delivery_failed;
      LinearLayout llDeliveryFailed = rootView.findViewById(id);
      if (llDeliveryFailed == null) {
        break missingId;
      }

      id = R.id.ll_delivery_list;
      LinearLayout llDeliveryList = rootView.findViewById(id);
      if (llDeliveryList == null) {
        break missingId;
      }

      id = R.id.ll_delivery_success;
      LinearLayout llDeliverySuccess = rootView.findViewById(id);
      if (llDeliverySuccess == null) {
        break missingId;
      }

      id = R.id.ll_delivery_total;
      LinearLayout llDeliveryTotal = rootView.findViewById(id);
      if (llDeliveryTotal == null) {
        break missingId;
      }

      id = R.id.ll_edit_delivery_location;
      LinearLayout llEditDeliveryLocation = rootView.findViewById(id);
      if (llEditDeliveryLocation == null) {
        break missingId;
      }

      // The found view is cast to CustomToolbar on assignment, so a view of another type under
      // this id raises ClassCastException rather than the missing-view error.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_delivery_sex;
      TextView tvCreateDeliverySex = rootView.findViewById(id);
      if (tvCreateDeliverySex == null) {
        break missingId;
      }

      id = R.id.tv_create_delivery_shop;
      TextView tvCreateDeliveryShop = rootView.findViewById(id);
      if (tvCreateDeliveryShop == null) {
        break missingId;
      }

      id = R.id.tv_delete_delivery;
      TextView tvDeleteDelivery = rootView.findViewById(id);
      if (tvDeleteDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_failed;
      TextView tvDeliveryFailed = rootView.findViewById(id);
      if (tvDeliveryFailed == null) {
        break missingId;
      }

      id = R.id.tv_delivery_success;
      TextView tvDeliverySuccess = rootView.findViewById(id);
      if (tvDeliverySuccess == null) {
        break missingId;
      }

      id = R.id.tv_delivery_total;
      TextView tvDeliveryTotal = rootView.findViewById(id);
      if (tvDeliveryTotal == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCreateDeliveryBinding((LinearLayout) rootView, etCreateDeliveryAge,
          etCreateDeliveryAppName, etCreateDeliveryAppPassword, etCreateDeliveryName,
          etCreateDeliveryPhone, ivCreateDeliveryPhoto, llCreateDeliveryPhoto,
          llCreateDeliverySelectSex, llCreateDeliverySelectShop, llDeleteDelivery, llDeliveryElse,
          llDeliveryFailed, llDeliveryList, llDeliverySuccess, llDeliveryTotal,
          llEditDeliveryLocation, toolbar, tvCreateDeliverySex, tvCreateDeliveryShop,
          tvDeleteDelivery, tvDeliveryFailed, tvDeliverySuccess, tvDeliveryTotal);
    }
    // Converts the id left over from the break into its full resource name, in package:type/entry
    // form, so the message names the view readably instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never hand back a partly filled binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
