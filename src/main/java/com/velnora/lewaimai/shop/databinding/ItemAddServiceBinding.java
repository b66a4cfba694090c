/*
 * Wraps the item_add_service layout and exposes 22 of its views as final fields, under names that
 * differ from their layout IDs. inflate creates the tree and hands it to bind. bind checks every
 * required ID in a fixed order, then either builds the binding through the private constructor or
 * throws for the first ID it does not find. The root must be a LinearLayout because bind casts it.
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

public final class ItemAddServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText biliInput;

  @NonNull
  public final EditText gudingInput;

  @NonNull
  public final EditText lowInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final LinearLayout biliLayout;

  @NonNull
  public final ImageView biliIcon;

  @NonNull
  public final LinearLayout biliInfoLayout;

  @NonNull
  public final TextView baifenText;

  @NonNull
  public final TextView biliText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final LinearLayout gudingLayout;

  @NonNull
  public final ImageView gudingIcon;

  @NonNull
  public final TextView gudingText;

  @NonNull
  public final LinearLayout gudingInfoLayout;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as a plain View, so any view type carrying iv_jiange satisfies bind, while the other
   * fields need their exact widget type.
   */
  @NonNull
  public final View jiangeView;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView yuanText;

  @NonNull
  public final TextView yuan2Text;

  /**
   * Parameters follow the order in which bind looks the IDs up, not the field order; many share a
   * type, so a mismatched call still compiles and silently swaps views.
   */
  private ItemAddServiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etBili,
      @NonNull EditText etGuding, @NonNull EditText etLow, @NonNull EditText etName,
      @NonNull ImageView ivBili, @NonNull ImageView ivDelete, @NonNull ImageView ivGuding,
      @NonNull View ivJiange, @NonNull LinearLayout llBili, @NonNull LinearLayout llBiliInfo,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llGuding,
      @NonNull LinearLayout llGudingInfo, @NonNull TextView tvBaifen, @NonNull TextView tvBili,
      @NonNull TextView tvEndtime, @NonNull TextView tvGuding, @NonNull TextView tvLow,
      @NonNull TextView tvName, @NonNull TextView tvStarttime, @NonNull TextView tvYuan,
      @NonNull TextView tvYuan2) {
    this.root = rootView;
    this.biliInput = etBili;
    this.gudingInput = etGuding;
    this.lowInput = etLow;
    this.nameInput = etName;
    this.biliIcon = ivBili;
    this.deleteIcon = ivDelete;
    this.gudingIcon = ivGuding;
    this.jiangeView = ivJiange;
    this.biliLayout = llBili;
    this.biliInfoLayout = llBiliInfo;
    this.deleteLayout = llDelete;
    this.gudingLayout = llGuding;
    this.gudingInfoLayout = llGudingInfo;
    this.baifenText = tvBaifen;
    this.biliText = tvBili;
    this.endTimeText = tvEndtime;
    this.gudingText = tvGuding;
    this.lowText = tvLow;
    this.nameText = tvName;
    this.startTimeText = tvStarttime;
    this.yuanText = tvYuan;
    this.yuan2Text = tvYuan2;
  }

  /**
   * Returns the view bind received, which for inflate is the newly inflated layout, never parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs, and
    // parent is used only for layout params; addView attaches it when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first missing
    // view and every later ID goes unchecked; e.g. if et_low is absent, the exception names et_low
    // even when tv_yuan2 is also absent.
    missingId: {
      id = R.id.et_bili;
      // findViewById casts its result to the declared type, so a view with this ID but a different
      // widget type throws ClassCastException here instead of reaching the missing-view error.
      EditText etBili = rootView.findViewById(id);
      if (etBili == null) {
        break missingId;
      }

      id = R.id.et_guding;
      EditText etGuding = rootView.findViewById(id);
      if (etGuding == null) {
        break missingId;
      }

      id = R.id.et_low;
      EditText etLow = rootView.findViewById(id);
      if (etLow == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_bili;
      ImageView ivBili = rootView.findViewById(id);
      if (ivBili == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_guding;
      ImageView ivGuding = rootView.findViewById(id);
      if (ivGuding == null) {
        break missingId;
      }

      id = R.id.iv_jiange;
      View ivJiange = rootView.findViewById(id);
      if (ivJiange == null) {
        break missingId;
      }

      id = R.id.ll_bili;
      LinearLayout llBili = rootView.findViewById(id);
      if (llBili == null) {
        break missingId;
      }

      id = R.id.ll_bili_info;
      LinearLayout llBiliInfo = rootView.findViewById(id);
      if (llBiliInfo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_guding;
      LinearLayout llGuding = rootView.findViewById(id);
      if (llGuding == null) {
        break missingId;
      }

      id = R.id.ll_guding_info;
      LinearLayout llGudingInfo = rootView.findViewById(id);
      if (llGudingInfo == null) {
        break missingId;
      }

      id = R.id.tv_baifen;
      TextView tvBaifen = rootView.findViewById(id);
      if (tvBaifen == null) {
        break missingId;
      }

      id = R.id.tv_bili;
      TextView tvBili = rootView.findViewById(id);
      if (tvBili == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_guding;
      TextView tvGuding = rootView.findViewById(id);
      if (tvGuding == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = rootView.findViewById(id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.tv_yuan2;
      TextView tvYuan2 = rootView.findViewById(id);
      if (tvYuan2 == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ItemAddServiceBinding((LinearLayout) rootView, etBili, etGuding, etLow, etName,
          ivBili, ivDelete, ivGuding, ivJiange, llBili, llBiliInfo, llDelete, llGuding,
          llGudingInfo, tvBaifen, tvBili, tvEndtime, tvGuding, tvLow, tvName, tvStarttime, tvYuan,
          tvYuan2);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
