/*
 * Binds the dialog_order_status layout under a LinearLayout root: five numbered LinearLayouts,
 * five status texts, five time texts, a cancel text and four plain Views, twenty children in all.
 * inflate creates the tree and hands it to bind, which fetches every child by id in a fixed order
 * before calling the private constructor. Callers reach the views through public final fields that
 * do not change after construction, and reach the root through getRoot.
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

public final class DialogOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The number in each field name matches the suffix of its id: statusLayout1 to ll_status_1,
   * statusText1 to tv_status_1, timeText1 to tv_time1 and separator1 to view_1, and likewise up to
   * five, or up to four for the separators.
   */
  @NonNull
  public final LinearLayout statusLayout1;

  @NonNull
  public final LinearLayout statusLayout2;

  @NonNull
  public final LinearLayout statusLayout3;

  @NonNull
  public final LinearLayout statusLayout4;

  @NonNull
  public final LinearLayout statusLayout5;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView statusText1;

  @NonNull
  public final TextView statusText2;

  @NonNull
  public final TextView statusText3;

  @NonNull
  public final TextView statusText4;

  @NonNull
  public final TextView statusText5;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final TextView timeText4;

  @NonNull
  public final TextView timeText5;

  /**
   * The separators are typed as plain View, so any view class under view_1 to view_4 satisfies
   * bind. The LinearLayout and TextView fields throw ClassCastException at assignment if their ids
   * name another class.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  /**
   * Takes the root and the twenty children in the same order as the fields. Being private, it is
   * reached only through bind after every lookup returned a view, so no field holds null.
   */
  private DialogOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusLayout1, @NonNull LinearLayout statusLayout2,
      @NonNull LinearLayout statusLayout3, @NonNull LinearLayout statusLayout4,
      @NonNull LinearLayout statusLayout5, @NonNull TextView cancelText,
      @NonNull TextView statusText1, @NonNull TextView statusText2, @NonNull TextView statusText3,
      @NonNull TextView statusText4, @NonNull TextView statusText5, @NonNull TextView timeText1,
      @NonNull TextView timeText2, @NonNull TextView timeText3, @NonNull TextView timeText4,
      @NonNull TextView timeText5, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3, @NonNull View separator4) {
    this.rootView = rootView;
    this.statusLayout1 = statusLayout1;
    this.statusLayout2 = statusLayout2;
    this.statusLayout3 = statusLayout3;
    this.statusLayout4 = statusLayout4;
    this.statusLayout5 = statusLayout5;
    this.cancelText = cancelText;
    this.statusText1 = statusText1;
    this.statusText2 = statusText2;
    this.statusText3 = statusText3;
    this.statusText4 = statusText4;
    this.statusText5 = statusText5;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.timeText4 = timeText4;
    this.timeText5 = timeText5;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than the
    // parent, which keeps bind working on the right view. When attachToParent is set, the view is
    // added afterwards.
    View root = inflater.inflate(R.layout.dialog_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatusBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // With twenty lookups, an absent id stops at the first break. For example, if only tv_time3 is
    // absent, the thirteen lookups before it succeed, id is left at R.id.tv_time3 and the lookups
    // after it never run.
    missingId: {
      id = R.id.ll_status_1;
      LinearLayout statusLayout1 = rootView.findViewById(id);
      if (statusLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_status_2;
      LinearLayout statusLayout2 = rootView.findViewById(id);
      if (statusLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_status_3;
      LinearLayout statusLayout3 = rootView.findViewById(id);
      if (statusLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_status_4;
      LinearLayout statusLayout4 = rootView.findViewById(id);
      if (statusLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_status_5;
      LinearLayout statusLayout5 = rootView.findViewById(id);
      if (statusLayout5 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_status_1;
      TextView statusText1 = rootView.findViewById(id);
      if (statusText1 == null) {
        break missingId;
      }

      id = R.id.tv_status_2;
      TextView statusText2 = rootView.findViewById(id);
      if (statusText2 == null) {
        break missingId;
      }

      id = R.id.tv_status_3;
      TextView statusText3 = rootView.findViewById(id);
      if (statusText3 == null) {
        break missingId;
      }

      id = R.id.tv_status_4;
      TextView statusText4 = rootView.findViewById(id);
      if (statusText4 == null) {
        break missingId;
      }

      id = R.id.tv_status_5;
      TextView statusText5 = rootView.findViewById(id);
      if (statusText5 == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView timeText1 = rootView.findViewById(id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView timeText2 = rootView.findViewById(id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView timeText3 = rootView.findViewById(id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.tv_time4;
      TextView timeText4 = rootView.findViewById(id);
      if (timeText4 == null) {
        break missingId;
      }

      id = R.id.tv_time5;
      TextView timeText5 = rootView.findViewById(id);
      if (timeText5 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View separator3 = rootView.findViewById(id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View separator4 = rootView.findViewById(id);
      if (separator4 == null) {
        break missingId;
      }

      return new DialogOrderStatusBinding((LinearLayout) rootView, statusLayout1, statusLayout2,
          statusLayout3, statusLayout4, statusLayout5, cancelText, statusText1, statusText2,
          statusText3, statusText4, statusText5, timeText1, timeText2, timeText3, timeText4,
          timeText5, separator1, separator2, separator3, separator4);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception message ends
    // with the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
