/*
 * Gives typed access to the statistics-result screen: a tip container, a toolbar, three title text
 * views, a total text view and a pull-to-refresh list. Inflating always goes through bind. Bind
 * checks seven ids one after another and throws a NullPointerException naming the first missing
 * one; otherwise it returns an object whose fields never change. A caller fills the titles and
 * total and attaches data to the list through these fields.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Implements ViewBinding, so generic code can obtain the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityStatisticsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTotal;

  /**
   * The list widget comes from the pulltorefresh library. The lookup returns it already typed, so
   * a view of another class at this id would fail with a ClassCastException during bind rather
   * than later.
   */
  @NonNull
  public final PullToRefreshListView xlvStatisticsResult;

  /**
   * Its parameter names differ in spelling from the fields, but the values map by position: the
   * first title parameter fills tvTitle1, and so on.
   */
  private ActivityStatisticsResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull CustomToolbar toolbar, @NonNull TextView tvTitel1,
      @NonNull TextView tvTitel2, @NonNull TextView tvTitel3, @NonNull TextView tvTotal,
      @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
    this.tvTitle1 = tvTitel1;
    this.tvTitle2 = tvTitel2;
    this.tvTitle3 = tvTitel3;
    this.tvTotal = tvTotal;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.activity_statistics_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsResultBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps to the end of this block, skipping construction.
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource ids are spelled tv_titel1 to tv_titel3 while the fields read tvTitle1 to
      // tvTitle3. Renaming either side alone breaks the match between the layout and this lookup.
      id = R.id.tv_titel1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_titel2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_titel3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means all seven children exist in the tree.
      id = R.id.xlv_statistics_result;
      PullToRefreshListView xlvStatisticsResult = rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type fails here with a ClassCastException
      // rather than the NullPointerException used for missing ids.
      return new ActivityStatisticsResultBinding((LinearLayout) rootView, llTip, toolbar, tvTitle1,
          tvTitle2, tvTitle3, tvTotal, xlvStatisticsResult);
    }
    // id still holds the failed lookup. For example, if tv_total is absent, the message ends with
    // the full resource name of tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
