/*
 * Binds the layout_alidateview layout: six WheelView controls found under the ids year, month,
 * day, hour, min and second, plus the text, layout and divider views around them. inflate builds
 * the tree and hands the root to bind. bind looks up all nineteen children by id in a fixed order
 * and stops at the first absent one with a NullPointerException naming that id. The private
 * constructor runs only when every lookup succeeds, so each public field of an instance is
 * non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.velnora.lewaimai.shop.R;

public final class LayoutAlidateviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Found under the id min.
   */
  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  /**
   * Found under rl_cancel; sureLayout below is found under rl_sure.
   */
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout sureLayout;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final TextView day1Text;

  @NonNull
  public final TextView day2Text;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView zhiText;

  /**
   * Typed as plain View, so whatever widget class carries view1 in the layout is accepted.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final WheelView yearWheel;

  /**
   * Parameters come in the same order as the lookups in bind, which is the alphabetical order of
   * their ids; that is why yearWheel comes last.
   */
  private LayoutAlidateviewBinding(@NonNull LinearLayout rootView, @NonNull WheelView dayWheel,
      @NonNull WheelView hourWheel, @NonNull ImageView deleteImage,
      @NonNull LinearLayout dayLayout, @NonNull LinearLayout monthLayout,
      @NonNull LinearLayout switchLayout, @NonNull WheelView minuteWheel,
      @NonNull WheelView monthWheel, @NonNull RelativeLayout cancelLayout,
      @NonNull RelativeLayout sureLayout, @NonNull WheelView secondWheel,
      @NonNull LinearLayout timePickerLayout, @NonNull TextView day1Text,
      @NonNull TextView day2Text, @NonNull TextView switchText, @NonNull TextView zhiText,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.deleteImage = deleteImage;
    this.dayLayout = dayLayout;
    this.monthLayout = monthLayout;
    this.switchLayout = switchLayout;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.cancelLayout = cancelLayout;
    this.sureLayout = sureLayout;
    this.secondWheel = secondWheel;
    this.timePickerLayout = timePickerLayout;
    this.day1Text = day1Text;
    this.day2Text = day2Text;
    this.switchText = switchText;
    this.zhiText = zhiText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; all nineteen bound views sit in its tree.
    return rootView;
  }

  @NonNull
  public static LayoutAlidateviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlidateviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView
    // below and not by the inflater.
    View root = inflater.inflate(R.layout.layout_alidateview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlidateviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so a missing year wheel is reported only after
      // the other eighteen views were found.
      id = R.id.day;
      WheelView dayWheel = rootView.findViewById(id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout dayLayout = rootView.findViewById(id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout switchLayout = rootView.findViewById(id);
      if (switchLayout == null) {
        break missingId;
      }

      // A WheelView is required here; if the view under min has another class, the assignment
      // throws ClassCastException instead of the missing-id error.
      id = R.id.min;
      WheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = rootView.findViewById(id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rl_sure;
      RelativeLayout sureLayout = rootView.findViewById(id);
      if (sureLayout == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView secondWheel = rootView.findViewById(id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timePickerLayout = rootView.findViewById(id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView day1Text = rootView.findViewById(id);
      if (day1Text == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView day2Text = rootView.findViewById(id);
      if (day2Text == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tv_zhi;
      TextView zhiText = rootView.findViewById(id);
      if (zhiText == null) {
        break missingId;
      }

      // Any View subclass passes this check, so only the absence of view1 or view2 can fail these
      // two steps.
      id = R.id.view1;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView yearWheel = rootView.findViewById(id);
      if (yearWheel == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new LayoutAlidateviewBinding((LinearLayout) rootView, dayWheel, hourWheel,
          deleteImage, dayLayout, monthLayout, switchLayout, minuteWheel, monthWheel, cancelLayout,
          sureLayout, secondWheel, timePickerLayout, day1Text, day2Text, switchText, zhiText,
          firstDivider, secondDivider, yearWheel);
    }
    // Example: with every view present except tv_switch, id still holds R.id.tv_switch at the
    // break, tv_zhi and the later ids are never searched, and the message names tv_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
