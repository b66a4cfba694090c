/*
 * Binds the activity_call_reminder_setting layout: three row containers, a toolbar and three
 * divider views, all required. inflate creates the tree with the parent's layout params and
 * delegates to bind. bind checks each id in a fixed order and builds the holder only when all
 * seven are found, so a caller never gets a partly filled binding. The fields are final and are
 * set once in the private constructor.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCallReminderSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from ll_activity_calls_silent_notice; the power and voice fields below come from the
   * matching _power and _voice ids, and each must be a LinearLayout in the layout.
   */
  @NonNull
  public final LinearLayout silentNoticeLayout;

  @NonNull
  public final LinearLayout silentPowerLayout;

  @NonNull
  public final LinearLayout silentVoiceLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Declared as plain View, so the layout may use any view type under v_one; the same holds for
   * the other two dividers.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View secondDivider;

  /**
   * The divider parameters arrive as vOne, vThree, vTwo, which follows the lookup order in bind
   * rather than numeric order. firstDivider is v_one, secondDivider is v_two and thirdDivider is
   * v_three, so reordering these parameters without changing the call in bind would swap the
   * dividers.
   */
  private ActivityCallReminderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityCallsSilentNotice,
      @NonNull LinearLayout llActivityCallsSilentPower,
      @NonNull LinearLayout llActivityCallsSilentVoice, @NonNull CustomToolbar toolbar,
      @NonNull View vOne, @NonNull View vThree, @NonNull View vTwo) {
    this.rootView = rootView;
    this.silentNoticeLayout = llActivityCallsSilentNotice;
    this.silentPowerLayout = llActivityCallsSilentPower;
    this.silentVoiceLayout = llActivityCallsSilentVoice;
    this.toolbar = toolbar;
    this.firstDivider = vOne;
    this.thirdDivider = vThree;
    this.secondDivider = vTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container, so any layout_ attributes on
    // its root element get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; the manual addView below is the only attach path,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallReminderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If several ids are missing, only the first in this order is reported. For example, if both
    // v_one and v_two are absent, the exception names v_one.
    missingId: {
      id = R.id.ll_activity_calls_silent_notice;
      LinearLayout llActivityCallsSilentNotice = rootView.findViewById(id);
      if (llActivityCallsSilentNotice == null) {
        break missingId;
      }

      id = R.id.ll_activity_calls_silent_power;
      LinearLayout llActivityCallsSilentPower = rootView.findViewById(id);
      if (llActivityCallsSilentPower == null) {
        break missingId;
      }

      id = R.id.ll_activity_calls_silent_voice;
      LinearLayout llActivityCallsSilentVoice = rootView.findViewById(id);
      if (llActivityCallsSilentVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_one;
      View vOne = rootView.findViewById(id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_three;
      View vThree = rootView.findViewById(id);
      if (vThree == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = rootView.findViewById(id);
      if (vTwo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, which also matches the return type of
      // getRoot.
      return new ActivityCallReminderSettingBinding((LinearLayout) rootView,
          llActivityCallsSilentNotice, llActivityCallsSilentPower, llActivityCallsSilentVoice,
          toolbar, vOne, vThree, vTwo);
    }
    // getResourceName resolves the id through the root's own Resources, so the id has to belong to
    // this app's resources for the lookup to give a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
