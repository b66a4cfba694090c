/*
 * Binds the activity_main layout: the LinearLayout root, an ImageView at iv_start, a Button at
 * sp_jump_btn and a ViewPager at vp_welcome. bind checks the three child ids in that order and
 * throws a NullPointerException naming the first missing one. Otherwise the private constructor
 * stores the three views together with the root.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This refers to the same LinearLayout that getRoot() returns, since bind passes rootView for
   * both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ViewPager welcomePager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivStart, @NonNull Button spJumpBtn, @NonNull ViewPager vpWelcome) {
    this.root = rootView;
    this.container = container;
    this.startImage = ivStart;
    this.skipButton = spJumpBtn;
    this.welcomePager = vpWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // The container is the root view itself, so no id is looked up and it can never trigger the
      // missing-view exception. The cast runs before id is first assigned, which is fine because
      // no break can happen until a lookup has set id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_start;
      ImageView ivStart = (ImageView) rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.sp_jump_btn;
      Button spJumpBtn = (Button) rootView.findViewById(id);
      if (spJumpBtn == null) {
        break missingId;
      }

      id = R.id.vp_welcome;
      ViewPager vpWelcome = (ViewPager) rootView.findViewById(id);
      if (vpWelcome == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, container, ivStart, spJumpBtn,
          vpWelcome);
    }
    // For a missing vp_welcome, the message ends in ':id/vp_welcome'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
