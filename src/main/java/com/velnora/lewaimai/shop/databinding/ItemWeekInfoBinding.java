/*
 * Binds the item_week_info layout to one LinearLayout and three TextViews, kept in final fields.
 * inflate turns the layout into a view tree and hands its root to bind, which looks up the four
 * children by id in turn. The first lookup that returns null stops the search and becomes a
 * NullPointerException naming that id, so a built instance holds every field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemWeekInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id time_info; the three text views are found under tv_add_time, tv_delete and
   * tv_weeks.
   */
  @NonNull
  public final LinearLayout timeInfo;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView weeksText;

  private ItemWeekInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timeInfo,
      @NonNull TextView addTimeText, @NonNull TextView deleteText, @NonNull TextView weeksText) {
    this.rootView = rootView;
    this.timeInfo = timeInfo;
    this.addTimeText = addTimeText;
    this.deleteText = deleteText;
    this.weeksText = weeksText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_week_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with time_info present and tv_add_time absent, the break
      // leaves id at R.id.tv_add_time, and tv_delete is never searched.
      id = R.id.time_info;
      LinearLayout timeInfo = rootView.findViewById(id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView addTimeText = rootView.findViewById(id);
      if (addTimeText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_weeks;
      TextView weeksText = rootView.findViewById(id);
      if (weeksText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemWeekInfoBinding((LinearLayout) rootView, timeInfo, addTimeText, deleteText,
          weeksText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
