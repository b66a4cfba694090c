/*
 * Binds the activity_goe_code_map2 layout to the same nine field names as the geocode map binding.
 * Here simple_map is a Tencent TextureMapView instead of a com.amap MapView. inflate creates the
 * tree and passes it to bind. bind checks every id in order, constructs the binding only when all
 * views are found, and otherwise throws NullPointerException with the first missing id's resource
 * name.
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

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGoeCodeMap2Binding implements ViewBinding {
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
   * This field is typed as TextureMapView, so the view under simple_map in this layout must be
   * that class. A view of the other map library's type would not fit here.
   */
  @NonNull
  public final TextureMapView simpleMap;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvPointEnd;

  @NonNull
  public final TextView tvPointStart;

  /**
   * The constructor is private, so all instances come from bind, which calls it only after every
   * lookup succeeded.
   */
  private ActivityGoeCodeMap2Binding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView keyWord, @NonNull LinearLayout llDispanter,
      @NonNull ListView lvSearch, @NonNull TextView pointStart, @NonNull TextView search,
      @NonNull TextureMapView simpleMap, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvPointEnd, @NonNull TextView tvPointStart) {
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
  public static ActivityGoeCodeMap2Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoeCodeMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. Attaching is done manually below, so the value
    // returned from inflate is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_goe_code_map2, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass both
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoeCodeMap2Binding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that the throw below can report whichever lookup
    // failed.
    int id;
    missingId: {
      // Each lookup records its id before searching, so on a break id names the first missing view
      // in this order. For example, a layout lacking only tv_point_end reports that id.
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
      // The assignment casts findViewById's result, so a simple_map view that is not a
      // TextureMapView throws ClassCastException here instead of breaking out.
      TextureMapView simpleMap = rootView.findViewById(id);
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

      // rootView must itself be a LinearLayout, or this cast throws.
      return new ActivityGoeCodeMap2Binding((LinearLayout) rootView, keyWord, llDispanter, lvSearch,
          pointStart, search, simpleMap, toolbar, tvPointEnd, tvPointStart);
    }
    // This line is reached only through a break. The id is resolved to its full resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
