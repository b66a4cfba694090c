/*
 * Binds the views of the activity_exception_up_new layout to typed fields so callers can reach
 * them without their own lookups. Either inflate overload creates the view tree from the layout
 * and hands its root to bind. A caller that already has a root view may call bind directly. bind
 * finds each of the 31 required child views by id and passes them, with the root, to the private
 * constructor. If any child is absent, bind throws a NullPointerException naming that id, so every
 * field of a returned instance is non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityExceptionUpNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout before storing it
   * here, so that view must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are set once in the constructor to the views bind found under the
   * matching ids, such as bt_exception for btException and iv_select1 for ivSelect1, and being
   * final they are never reassigned.
   */
  @NonNull
  public final Button btException;

  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final EditText etException;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final ImageView ivSelect6;

  @NonNull
  public final ImageView ivSelect7;

  @NonNull
  public final ImageView ivSelect8;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout llEx;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can create an instance, which is what guarantees that none of these
   * arguments is null. Many arguments share a type, so a change of order here or in bind's call
   * would still compile but wire views to the wrong fields.
   */
  private ActivityExceptionUpNewBinding(@NonNull LinearLayout rootView, @NonNull Button btException,
      @NonNull ImageView delete1, @NonNull ImageView delete2, @NonNull ImageView delete3,
      @NonNull EditText etException, @NonNull FrameLayout fl1, @NonNull FrameLayout fl2,
      @NonNull FrameLayout fl3, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull RelativeLayout ivBack, @NonNull ImageView ivSelect1,
      @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3, @NonNull ImageView ivSelect4,
      @NonNull ImageView ivSelect5, @NonNull ImageView ivSelect6, @NonNull ImageView ivSelect7,
      @NonNull ImageView ivSelect8, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull LinearLayout ll8,
      @NonNull LinearLayout llEx, @NonNull TextView tvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btException = btException;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.etException = etException;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.ivBack = ivBack;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.ivSelect6 = ivSelect6;
    this.ivSelect7 = ivSelect7;
    this.ivSelect8 = ivSelect8;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.llEx = llEx;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view bind received, the whole tree that every field belongs to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityExceptionUpNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityExceptionUpNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent. It still returns the layout's own root rather than the parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_exception_up_new, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, adds the root with those layout params; without this step
      // a true flag would leave the view detached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order and stops at the first one missing, so only that
   * one is reported even if several are absent.
   */
  @NonNull
  public static ActivityExceptionUpNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.bt_exception;
      Button btException = rootView.findViewById(id);
      if (btException == null) {
        break missingId;
      }

      id = R.id.delete_1;
      ImageView delete1 = rootView.findViewById(id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete_2;
      ImageView delete2 = rootView.findViewById(id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete_3;
      ImageView delete3 = rootView.findViewById(id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.et_exception;
      EditText etException = rootView.findViewById(id);
      if (etException == null) {
        break missingId;
      }

      id = R.id.fl_1;
      FrameLayout fl1 = rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl_2;
      FrameLayout fl2 = rootView.findViewById(id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl_3;
      FrameLayout fl3 = rootView.findViewById(id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      // ivBack is looked up as a RelativeLayout, so the view under iv_back must be one or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.iv_back;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The eight iv_select lookups come before the eight ll lookups, each series in numeric
      // order, so a layout missing both iv_select3 and ll_2 reports iv_select3.
      id = R.id.iv_select1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select4;
      ImageView ivSelect4 = rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_select5;
      ImageView ivSelect5 = rootView.findViewById(id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.iv_select6;
      ImageView ivSelect6 = rootView.findViewById(id);
      if (ivSelect6 == null) {
        break missingId;
      }

      id = R.id.iv_select7;
      ImageView ivSelect7 = rootView.findViewById(id);
      if (ivSelect7 == null) {
        break missingId;
      }

      id = R.id.iv_select8;
      ImageView ivSelect8 = rootView.findViewById(id);
      if (ivSelect8 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = rootView.findViewById(id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = rootView.findViewById(id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_8;
      LinearLayout ll8 = rootView.findViewById(id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll_ex;
      LinearLayout llEx = rootView.findViewById(id);
      if (llEx == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout; by
      // this point every child has been found non-null.
      return new ActivityExceptionUpNewBinding((LinearLayout) rootView, btException, delete1,
          delete2, delete3, etException, fl1, fl2, fl3, img1, img2, img3, ivBack, ivSelect1,
          ivSelect2, ivSelect3, ivSelect4, ivSelect5, ivSelect6, ivSelect7, ivSelect8, ll1, ll2,
          ll3, ll4, ll5, ll6, ll7, ll8, llEx, tvMenu, tvTitle);
    }
    // For example, if delete_2 is missing, id is R.id.delete_2, and getResourceName returns a full
    // resource name ending in id/delete_2, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
