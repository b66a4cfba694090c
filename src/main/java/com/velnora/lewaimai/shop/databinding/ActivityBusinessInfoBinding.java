/*
 * Binds the activity_business_info layout: four EditTexts, seven ImageViews, eight LinearLayouts,
 * a CustomToolbar, six TextViews and one plain View beneath a LinearLayout root. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up all 27 child views by ID in a
 * fixed order, then hands them to the private constructor as positional arguments. Every field is
 * final and non-null once construction succeeds. A single missing ID aborts the whole binding with
 * an exception naming that ID.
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

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads end by
 * calling bind.
 */
public final class ActivityBusinessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextOrderLimit;

  @NonNull
  public final EditText editTextServiceDistance;

  @NonNull
  public final EditText editTextShopCloseHint;

  @NonNull
  public final EditText editTextWechatHint;

  @NonNull
  public final ImageView imageViewMerchantDeliver;

  @NonNull
  public final ImageView imageViewNoteCheck;

  @NonNull
  public final ImageView imageViewOneselfFetch;

  @NonNull
  public final ImageView imageViewOrderLimit;

  @NonNull
  public final ImageView imageViewShopState;

  @NonNull
  public final ImageView imageViewWechatOrder;

  @NonNull
  public final ImageView ivWhetherCancelOrder;

  @NonNull
  public final LinearLayout llBusinessSet;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llShopLine;

  @NonNull
  public final LinearLayout llWeekInfo;

  /**
   * The names rl1 to rl3 do not match their IDs. bind finds them under rl_business_date1,
   * rl_business_date2 and rl_business_date3 and declares them as LinearLayouts.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final LinearLayout rl3;

  @NonNull
  public final LinearLayout rlBusinessWeek;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvActivityBusinessInfoDeliveryModeDoc;

  @NonNull
  public final TextView tvAddWeek;

  @NonNull
  public final TextView tvBusinessDate1;

  @NonNull
  public final TextView tvBusinessDate2;

  @NonNull
  public final TextView tvBusinessDate3;

  @NonNull
  public final TextView tvBusinessWeek;

  @NonNull
  public final View viewActivityBusinessInfoGray;

  /**
   * There are 28 parameters, and many share a type: eight LinearLayouts besides the root, seven
   * ImageViews, six TextViews and four EditTexts. The argument order in bind must match this list
   * exactly. Swapping two of one type would compile yet leave fields pointing at the wrong views.
   */
  private ActivityBusinessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextOrderLimit,
      @NonNull EditText editTextServiceDistance, @NonNull EditText editTextShopCloseHint,
      @NonNull EditText editTextWechatHint, @NonNull ImageView imageViewMerchantDeliver,
      @NonNull ImageView imageViewNoteCheck, @NonNull ImageView imageViewOneselfFetch,
      @NonNull ImageView imageViewOrderLimit, @NonNull ImageView imageViewShopState,
      @NonNull ImageView imageViewWechatOrder, @NonNull ImageView ivWhetherCancelOrder,
      @NonNull LinearLayout llBusinessSet, @NonNull LinearLayout llLimit,
      @NonNull LinearLayout llShopLine, @NonNull LinearLayout llWeekInfo,
      @NonNull LinearLayout rl1, @NonNull LinearLayout rl2, @NonNull LinearLayout rl3,
      @NonNull LinearLayout rlBusinessWeek, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvActivityBusinessInfoDeliveryModeDoc,
      @NonNull TextView tvAddWeek, @NonNull TextView tvBusinessDate1,
      @NonNull TextView tvBusinessDate2, @NonNull TextView tvBusinessDate3,
      @NonNull TextView tvBusinessWeek, @NonNull View viewActivityBusinessInfoGray) {
    this.rootView = rootView;
    this.editTextOrderLimit = editTextOrderLimit;
    this.editTextServiceDistance = editTextServiceDistance;
    this.editTextShopCloseHint = editTextShopCloseHint;
    this.editTextWechatHint = editTextWechatHint;
    this.imageViewMerchantDeliver = imageViewMerchantDeliver;
    this.imageViewNoteCheck = imageViewNoteCheck;
    this.imageViewOneselfFetch = imageViewOneselfFetch;
    this.imageViewOrderLimit = imageViewOrderLimit;
    this.imageViewShopState = imageViewShopState;
    this.imageViewWechatOrder = imageViewWechatOrder;
    this.ivWhetherCancelOrder = ivWhetherCancelOrder;
    this.llBusinessSet = llBusinessSet;
    this.llLimit = llLimit;
    this.llShopLine = llShopLine;
    this.llWeekInfo = llWeekInfo;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlBusinessWeek = rlBusinessWeek;
    this.toolbar = toolbar;
    this.tvActivityBusinessInfoDeliveryModeDoc = tvActivityBusinessInfoDeliveryModeDoc;
    this.tvAddWeek = tvAddWeek;
    this.tvBusinessDate1 = tvBusinessDate1;
    this.tvBusinessDate2 = tvBusinessDate2;
    this.tvBusinessDate3 = tvBusinessDate3;
    this.tvBusinessWeek = tvBusinessWeek;
    this.viewActivityBusinessInfoGray = viewActivityBusinessInfoGray;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's top view, which bind needs for
    // its lookups and its cast. The addView below does the attaching instead. It needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // The labeled block gives every failed lookup a single exit. Each break skips the return and
    // lands on the error code after the block, while id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.et_order_limit;
      // findViewById takes its return type from this variable. A view with this ID of another type
      // therefore throws ClassCastException here rather than yielding null. The same holds for
      // each typed lookup below.
      EditText editTextOrderLimit = rootView.findViewById(id);
      if (editTextOrderLimit == null) {
        break missingId;
      }

      id = R.id.et_service_distance;
      EditText editTextServiceDistance = rootView.findViewById(id);
      if (editTextServiceDistance == null) {
        break missingId;
      }

      id = R.id.et_shop_close_hint;
      EditText editTextShopCloseHint = rootView.findViewById(id);
      if (editTextShopCloseHint == null) {
        break missingId;
      }

      id = R.id.et_wechat_hint;
      EditText editTextWechatHint = rootView.findViewById(id);
      if (editTextWechatHint == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of ID name, which decides which ID the error reports
      // when several are absent. If both iv_merchant_deliver and ll_limit are missing, only
      // iv_merchant_deliver is named.
      id = R.id.iv_merchant_deliver;
      ImageView imageViewMerchantDeliver = rootView.findViewById(id);
      if (imageViewMerchantDeliver == null) {
        break missingId;
      }

      id = R.id.iv_note_check;
      ImageView imageViewNoteCheck = rootView.findViewById(id);
      if (imageViewNoteCheck == null) {
        break missingId;
      }

      id = R.id.iv_oneself_fetch;
      ImageView imageViewOneselfFetch = rootView.findViewById(id);
      if (imageViewOneselfFetch == null) {
        break missingId;
      }

      id = R.id.iv_order_limit;
      ImageView imageViewOrderLimit = rootView.findViewById(id);
      if (imageViewOrderLimit == null) {
        break missingId;
      }

      id = R.id.iv_shop_state;
      ImageView imageViewShopState = rootView.findViewById(id);
      if (imageViewShopState == null) {
        break missingId;
      }

      id = R.id.iv_wechat_order;
      ImageView imageViewWechatOrder = rootView.findViewById(id);
      if (imageViewWechatOrder == null) {
        break missingId;
      }

      id = R.id.iv_whether_cancel_order;
      ImageView ivWhetherCancelOrder = rootView.findViewById(id);
      if (ivWhetherCancelOrder == null) {
        break missingId;
      }

      id = R.id.ll_business_set;
      LinearLayout llBusinessSet = rootView.findViewById(id);
      if (llBusinessSet == null) {
        break missingId;
      }

      id = R.id.ll_limit;
      LinearLayout llLimit = rootView.findViewById(id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.ll_shop_line;
      LinearLayout llShopLine = rootView.findViewById(id);
      if (llShopLine == null) {
        break missingId;
      }

      id = R.id.ll_week_info;
      LinearLayout llWeekInfo = rootView.findViewById(id);
      if (llWeekInfo == null) {
        break missingId;
      }

      id = R.id.rl_business_date1;
      LinearLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_business_date2;
      LinearLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_business_date3;
      LinearLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_business_week;
      LinearLayout rlBusinessWeek = rootView.findViewById(id);
      if (rlBusinessWeek == null) {
        break missingId;
      }

      // The view with ID toolbar must be a CustomToolbar or a subclass of it for this assignment
      // to succeed.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_business_info_delivery_mode_doc;
      TextView tvActivityBusinessInfoDeliveryModeDoc = rootView.findViewById(id);
      if (tvActivityBusinessInfoDeliveryModeDoc == null) {
        break missingId;
      }

      id = R.id.tv_add_week;
      TextView tvAddWeek = rootView.findViewById(id);
      if (tvAddWeek == null) {
        break missingId;
      }

      id = R.id.tv_business_date1;
      TextView tvBusinessDate1 = rootView.findViewById(id);
      if (tvBusinessDate1 == null) {
        break missingId;
      }

      id = R.id.tv_business_date2;
      TextView tvBusinessDate2 = rootView.findViewById(id);
      if (tvBusinessDate2 == null) {
        break missingId;
      }

      id = R.id.tv_business_date3;
      TextView tvBusinessDate3 = rootView.findViewById(id);
      if (tvBusinessDate3 == null) {
        break missingId;
      }

      id = R.id.tv_business_week;
      TextView tvBusinessWeek = rootView.findViewById(id);
      if (tvBusinessWeek == null) {
        break missingId;
      }

      id = R.id.view_activity_business_info_gray;
      // Only a null result is rejected here. Any View subclass is accepted, because the variable
      // and the field are declared as View, so callers must cast to use anything beyond View
      // methods.
      View viewActivityBusinessInfoGray = rootView.findViewById(id);
      if (viewActivityBusinessInfoGray == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      // The arguments follow the constructor's parameter order, which mirrors the lookup order
      // above.
      return new ActivityBusinessInfoBinding((LinearLayout) rootView, editTextOrderLimit,
          editTextServiceDistance, editTextShopCloseHint, editTextWechatHint,
          imageViewMerchantDeliver, imageViewNoteCheck, imageViewOneselfFetch, imageViewOrderLimit,
          imageViewShopState, imageViewWechatOrder, ivWhetherCancelOrder, llBusinessSet, llLimit,
          llShopLine, llWeekInfo, rl1, rl2, rl3, rlBusinessWeek, toolbar,
          tvActivityBusinessInfoDeliveryModeDoc, tvAddWeek, tvBusinessDate1, tvBusinessDate2,
          tvBusinessDate3, tvBusinessWeek, viewActivityBusinessInfoGray);
    }
    // Runs only after a break, because every successful path returns inside the block.
    // getResourceName gives the package:id/name form, so a missing tv_add_week yields a message
    // ending in id/tv_add_week.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it propagates out of bind and out of whichever
    // inflate overload called it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
