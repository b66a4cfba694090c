/*
 * Binds the fragment_nearlypublic layout, a LinearLayout root holding a list view and a tip text
 * view. The inflate overloads create the view tree and hand its root to bind, which resolves both
 * children by ID. It either returns a holder whose fields never change or throws a
 * NullPointerException naming the missing ID.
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

public final class FragmentNearlypublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView recordList;

  @NonNull
  public final TextView tip;

  private FragmentNearlypublicBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvRecords, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.recordList = lvRecords;
    this.tip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearlypublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearlypublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView,
    // so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nearlypublic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearlypublicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If lv_records is absent, the break fires with id still holding that value, so the
      // exception names lv_records before tv_tip is ever checked.
      id = R.id.lv_records;
      ListView recordList = (ListView) rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentNearlypublicBinding((LinearLayout) rootView, recordList, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
