/*
 * Gives typed access to the nine views of the activity_geocode_map layout: a keyword
 * AutoCompleteTextView, a search list and label, point text views, a toolbar, and a com.amap
 * MapView under simple_map. inflate creates the tree from the layout and hands it to bind. bind
 * resolves each id in a fixed order and builds the binding only if every view is present.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGeocodeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final LinearLayout llDispanter;

  @NonNull
  public final ListView lvSearch;

  @NonNull
  public final TextView pointStart;

  @NonNull
  public final TextView search;

  /**
   * This field is typed as the com.amap MapView, so the view at simple_map in this layout must be
   * of that class.
   */
  @NonNull
  public final MapView simpleMap;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvPointEnd;

  @NonNull
  public final TextView tvPointStart;

  /**
   * The constructor is private; bind is the only path that creates instances, and it does so only
   * once all nine views were found.
   */
  private ActivityGeocodeMapBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView keyWord, @NonNull LinearLayout llDispanter,
      @NonNull ListView lvSearch, @NonNull TextView pointStart, @NonNull TextView search,
      @NonNull MapView simpleMap, @NonNull CustomToolbar toolbar, @NonNull TextView tvPointEnd,
      @NonNull TextView tvPointStart) {
    this.rootView = rootView;
    this.keyWord = keyWord;
    this.llDispanter = llDispanter;
    this.lvSearch = lvSearch;
    this.pointStart = pointStart;
    this.search = search;
    this.simpleMap = simpleMap;
    this.toolbar = toolbar;
    this.tvPointEnd = tvPointEnd;
    this.tvPointStart = tvPointStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeocodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeocodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_geocode_map, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeocodeMapBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, id identifies the view whose lookup
    // returned null.
    int id;
    missingId: {
      // Lookups run in declaration order and each sets id first. If keyWord and search are both
      // absent, only keyWord's id is reported.
      id = R.id.keyWord;
      AutoCompleteTextView keyWord = rootView.findViewById(id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.ll_dispanter;
      LinearLayout llDispanter = rootView.findViewById(id);
      if (llDispanter == null) {
        break missingId;
      }

      id = R.id.lv_search;
      ListView lvSearch = rootView.findViewById(id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.point_start;
      TextView pointStart = rootView.findViewById(id);
      if (pointStart == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.simple_map;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class at simple_map throws ClassCastException instead of breaking out.
      MapView simpleMap = rootView.findViewById(id);
      if (simpleMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_point_end;
      TextView tvPointEnd = rootView.findViewById(id);
      if (tvPointEnd == null) {
        break missingId;
      }

      id = R.id.tv_point_start;
      TextView tvPointStart = rootView.findViewById(id);
      if (tvPointStart == null) {
        break missingId;
      }

      // Casting rootView requires the bound tree's top view to be a LinearLayout.
      return new ActivityGeocodeMapBinding((LinearLayout) rootView, keyWord, llDispanter, lvSearch,
          pointStart, search, simpleMap, toolbar, tvPointEnd, tvPointStart);
    }
    // This line runs only after a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
