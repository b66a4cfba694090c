/*
 * Binds the item_message_center_new layout, whose root is a ConstraintLayout, to four TextViews
 * and one plain View, each found by id. The inflate overloads inflate the layout, optionally add
 * it to a parent and hand the root to bind. bind checks the children one at a time and returns a
 * fully filled binding. If any child is absent, it throws instead, so a returned binding never
 * holds a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemMessageCenterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View extraView;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view.
   */
  private ItemMessageCenterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessageCenterContent, @NonNull TextView tvMessageCenterDot,
      @NonNull TextView tvMessageCenterTime, @NonNull TextView tvMessageCenterTitle,
      @NonNull View view2) {
    this.rootView = rootView;
    this.contentText = tvMessageCenterContent;
    this.dotText = tvMessageCenterDot;
    this.timeText = tvMessageCenterTime;
    this.titleText = tvMessageCenterTitle;
    this.extraView = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, so the root's own layout attributes are not applied
    // until the caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.item_message_center_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: content, dot, time, title, then view2. The first null breaks
    // out of the block with id still set to that lookup.
    missingId: {
      id = R.id.tv_message_center_content;
      TextView tvMessageCenterContent = rootView.findViewById(id);
      if (tvMessageCenterContent == null) {
        break missingId;
      }

      id = R.id.tv_message_center_dot;
      TextView tvMessageCenterDot = rootView.findViewById(id);
      if (tvMessageCenterDot == null) {
        break missingId;
      }

      id = R.id.tv_message_center_time;
      TextView tvMessageCenterTime = rootView.findViewById(id);
      if (tvMessageCenterTime == null) {
        break missingId;
      }

      id = R.id.tv_message_center_title;
      TextView tvMessageCenterTitle = rootView.findViewById(id);
      if (tvMessageCenterTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is taken as a plain View, so a view of any type with this id passes. The TextView
      // lookups above cast at assignment and throw ClassCastException on a view of another type.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMessageCenterNewBinding((ConstraintLayout) rootView, tvMessageCenterContent,
          tvMessageCenterDot, tvMessageCenterTime, tvMessageCenterTitle, view2);
    }
    // getResourceName turns the int id into its full resource name, such as "package:id/view2",
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
