/*
 * Binds the activity_man_zeng layout, rooted in a LinearLayout, to twelve typed views: five
 * EditTexts, the iv_select image, the ll_select row, a CustomToolbar and four text views. inflate
 * feeds bind, which looks up each id in alphabetical order and stops at the first null. Otherwise
 * bind hands all twelve views to the private constructor.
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

public final class ActivityManZengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * manInput, manNameInput, manNumInput and manStockInput map to et_man, et_man_name, et_man_num
   * and et_man_stock, while nameInput maps to et_name, not et_man_name.
   */
  @NonNull
  public final EditText manInput;

  @NonNull
  public final EditText manNameInput;

  @NonNull
  public final EditText manNumInput;

  @NonNull
  public final EditText manStockInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView stopText;

  @NonNull
  public final TextView weekText;

  /**
   * Argument order must match the field list. The four EditText-adjacent text parameters and the
   * four trailing TextViews share types, so swapping two of them would compile yet bind the wrong
   * views.
   */
  private ActivityManZengBinding(@NonNull LinearLayout rootView, @NonNull EditText etMan,
      @NonNull EditText etManName, @NonNull EditText etManNum, @NonNull EditText etManStock,
      @NonNull EditText etName, @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAdd, @NonNull TextView tvStart,
      @NonNull TextView tvStop, @NonNull TextView tvWeek) {
    this.root = rootView;
    this.manInput = etMan;
    this.manNameInput = etManName;
    this.manNumInput = etManNum;
    this.manStockInput = etManStock;
    this.nameInput = etName;
    this.selectImage = ivSelect;
    this.selectLayout = llSelect;
    this.toolbar = toolbar;
    this.addText = tvAdd;
    this.startText = tvStart;
    this.stopText = tvStop;
    this.weekText = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManZengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManZengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater, so the returned
    // view is this layout's root. A true attachToParent then adds it by hand and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_man_zeng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManZengBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The twelve checks follow one pattern: set id, look up the view, break on null. A new view
    // needs its own id assignment before its lookup; otherwise a miss would report the previous
    // id.
    missingId: {
      id = R.id.et_man;
      EditText etMan = (EditText) rootView.findViewById(id);
      if (etMan == null) {
        break missingId;
      }

      id = R.id.et_man_name;
      EditText etManName = (EditText) rootView.findViewById(id);
      if (etManName == null) {
        break missingId;
      }

      id = R.id.et_man_num;
      EditText etManNum = (EditText) rootView.findViewById(id);
      if (etManNum == null) {
        break missingId;
      }

      id = R.id.et_man_stock;
      EditText etManStock = (EditText) rootView.findViewById(id);
      if (etManStock == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = (LinearLayout) rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // ActivityLewaimaiShopBinding also reads the toolbar id as a CustomToolbar, but each binding
      // resolves it only within its own rootView.
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // tv_add is read as a TextView here, while ActivityMarketingBinding reads tv_add as an
      // ImageView; each cast follows the element type in its own layout.
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new ActivityManZengBinding((LinearLayout) rootView, etMan, etManName, etManNum,
          etManStock, etName, ivSelect, llSelect, toolbar, tvAdd, tvStart, tvStop, tvWeek);
    }
    // For example, a missing tv_week yields a message ending in ':id/tv_week'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
