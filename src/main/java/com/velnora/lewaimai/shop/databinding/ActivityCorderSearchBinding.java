/*
 * Holds direct references to the views of the activity_corder_search layout, so callers do not
 * need to look each one up again. A caller either calls inflate, which creates the tree and passes
 * its root to bind, or calls bind on a root that is already inflated. bind finds all eleven
 * required child views by id and only then calls the private constructor, so a finished instance
 * never holds a null field. getRoot returns the LinearLayout that the whole tree hangs from.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCorderSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etSearchCustomId;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final EditText etSearchOrderNo;

  @NonNull
  public final EditText etSearchPhoneNum;

  @NonNull
  public final LinearLayout selectOrderStartTime;

  @NonNull
  public final LinearLayout selectOrderStopTime;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderStopTime;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument.
   */
  private ActivityCorderSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull EditText etSearchCustomId,
      @NonNull EditText etSearchName, @NonNull EditText etSearchOrderNo,
      @NonNull EditText etSearchPhoneNum, @NonNull LinearLayout selectOrderStartTime,
      @NonNull LinearLayout selectOrderStopTime, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvOrderStartTime, @NonNull TextView tvOrderStopTime) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etSearchCustomId = etSearchCustomId;
    this.etSearchName = etSearchName;
    this.etSearchOrderNo = etSearchOrderNo;
    this.etSearchPhoneNum = etSearchPhoneNum;
    this.selectOrderStartTime = selectOrderStartTime;
    this.selectOrderStopTime = selectOrderStopTime;
    this.toolbar = toolbar;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStopTime = tvOrderStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere. Root layout attributes that
   * need a parent's LayoutParams are not applied.
   */
  @NonNull
  public static ActivityCorderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when the caller asked to attach. Passing parent still lets the
    // inflater build LayoutParams for the root. Attaching by hand on the next line keeps root
    // pointing at the layout's own root rather than at parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_corder_search, parent, false);
    // parent is @Nullable, but if attachToParent is true and parent is null, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorderSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block has one exit for failures. Reaching the return means every lookup
    // succeeded, and any break lands after the block with id still set to the failed lookup. For
    // example, if btn_reset and btn_search are found but et_search_custom_id is not, id equals
    // R.id.et_search_custom_id and the remaining eight views are never searched.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search_custom_id;
      EditText etSearchCustomId = rootView.findViewById(id);
      if (etSearchCustomId == null) {
        break missingId;
      }

      id = R.id.et_search_name;
      EditText etSearchName = rootView.findViewById(id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.et_search_order_no;
      EditText etSearchOrderNo = rootView.findViewById(id);
      if (etSearchOrderNo == null) {
        break missingId;
      }

      id = R.id.et_search_phone_num;
      EditText etSearchPhoneNum = rootView.findViewById(id);
      if (etSearchPhoneNum == null) {
        break missingId;
      }

      id = R.id.select_order_start_time;
      LinearLayout selectOrderStartTime = rootView.findViewById(id);
      if (selectOrderStartTime == null) {
        break missingId;
      }

      id = R.id.select_order_stop_time;
      LinearLayout selectOrderStopTime = rootView.findViewById(id);
      if (selectOrderStopTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView tvOrderStopTime = rootView.findViewById(id);
      if (tvOrderStopTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error below.
      return new ActivityCorderSearchBinding((LinearLayout) rootView, btnReset, btnSearch,
          etSearchCustomId, etSearchName, etSearchOrderNo, etSearchPhoneNum, selectOrderStartTime,
          selectOrderStopTime, toolbar, tvOrderStartTime, tvOrderStopTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view. This String is a local variable, separate from the block label of the same
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
