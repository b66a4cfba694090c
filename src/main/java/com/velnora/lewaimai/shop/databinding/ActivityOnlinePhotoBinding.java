/*
 * Gives typed access to the online photo screen's views: a search box inside a search row, a grid
 * and a custom toolbar, all under a LinearLayout root. inflate builds
 * R.layout.activity_online_photo and passes the result to bind. bind can also wrap a tree inflated
 * elsewhere. bind either returns a binding with every field set or throws a NullPointerException
 * that names the first ID it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityOnlinePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Looked up by R.id.gv, not by an ID matching the field name, so a layout edit must keep that ID
   * for bind to succeed.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityOnlinePhotoBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull GridView gridView, @NonNull LinearLayout llSearch,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.gridView = gridView;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent, which bind needs. Parent
    // only contributes layout parameters until addView attaches the view when that is requested.
    View root = inflater.inflate(R.layout.activity_online_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A non-LinearLayout root would fail this cast with ClassCastException. The search order is
      // et_search, gv, ll_search, toolbar, so the earliest absent one in that order is the ID
      // reported.
      return new ActivityOnlinePhotoBinding((LinearLayout) rootView, etSearch, gridView, llSearch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
