/*
 * Binds the views of the fragment_nearlycustom layout to typed fields so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which finds a list view and three text views by ID
 * under a LinearLayout root. It either returns a fully populated instance or throws a
 * NullPointerException naming the first missing ID. Instances never change after construction, and
 * the fields hold the same view objects that sit inside the root.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentNearlycustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout IDs: recordList comes from lv_records, endTime from
   * tv_endtime, startTime from tv_starttime and tip from tv_tip.
   */
  @NonNull
  public final ListView recordList;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tip;

  private FragmentNearlycustomBinding(@NonNull LinearLayout rootView, @NonNull ListView lvRecords,
      @NonNull TextView tvEndtime, @NonNull TextView tvStarttime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recordList = lvRecords;
    this.endTime = tvEndtime;
    this.startTime = tvStarttime;
    this.tip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearlycustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearlycustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false, so inflate
    // returns the layout root rather than the parent; the addView below does the attaching, and a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_nearlycustom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearlycustomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so when any lookup returns null the break
    // leaves the block with that ID still set for the message; lookups run list, end time, start
    // time, tip.
    missingId: {
      id = R.id.lv_records;
      ListView recordList = (ListView) rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentNearlycustomBinding((LinearLayout) rootView, recordList, endTime,
          startTime, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
