/*
 * Binds the fragment_qu_list layout under its LinearLayout root: two nested empty-state bindings,
 * three linear layouts, a pull-to-refresh list and grid, and eight text views. Both inflate
 * overloads end in bind, which resolves the views in a fixed order. Each empty-state view is
 * wrapped in an EmptyNoViewBinding as soon as it is found. The holder is built only when every
 * view is present; otherwise the first missing id is reported by name in a NullPointerException.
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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class FragmentQuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from the layout ids: emptyView wraps R.id.empty, and emptyView2 wraps
   * R.id.empty2.
   */
  @NonNull
  public final EmptyNoViewBinding emptyView;

  @NonNull
  public final EmptyNoViewBinding emptyView2;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout jiaofuLayout;

  @NonNull
  public final LinearLayout showQiangLayout;

  /**
   * listView comes from R.id.myxlistview and gridView from R.id.myxlistview2, so the two
   * pull-to-refresh widgets are told apart only by that suffix.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final PullToRefreshGridView gridView;

  @NonNull
  public final TextView allSubmitText;

  @NonNull
  public final TextView allTransText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView buildText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView classifyText;

  @NonNull
  public final TextView listText;

  @NonNull
  public final TextView sureText;

  private FragmentQuListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding emptyView, @NonNull EmptyNoViewBinding emptyView2,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout jiaofuLayout,
      @NonNull LinearLayout showQiangLayout, @NonNull PullToRefreshListView listView,
      @NonNull PullToRefreshGridView gridView, @NonNull TextView allSubmitText,
      @NonNull TextView allTransText, @NonNull TextView areaText, @NonNull TextView buildText,
      @NonNull TextView cancelText, @NonNull TextView classifyText, @NonNull TextView listText,
      @NonNull TextView sureText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyView2 = emptyView2;
    this.infoLayout = infoLayout;
    this.jiaofuLayout = jiaofuLayout;
    this.showQiangLayout = showQiangLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.allSubmitText = allSubmitText;
    this.allTransText = allTransText;
    this.areaText = areaText;
    this.buildText = buildText;
    this.cancelText = cancelText;
    this.classifyText = classifyText;
    this.listText = listText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_qu_list, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the id of the first view
    // that was not found. For example, if both empty views and ll_info resolve but ll_jiaofu does
    // not, id ends as R.id.ll_jiaofu.
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found and before the next lookup.
      // Whatever EmptyNoViewBinding.bind requires inside that view is checked at this point.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      id = R.id.empty2;
      View empty2 = rootView.findViewById(R.id.empty2);
      if (empty2 == null) {
        break missingId;
      }
      EmptyNoViewBinding binding_empty2 = EmptyNoViewBinding.bind(empty2);

      id = R.id.ll_info;
      LinearLayout infoLayout = rootView.findViewById(R.id.ll_info);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ll_jiaofu;
      LinearLayout jiaofuLayout = rootView.findViewById(R.id.ll_jiaofu);
      if (jiaofuLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_qiang;
      LinearLayout showQiangLayout = rootView.findViewById(R.id.ll_show_qiang);
      if (showQiangLayout == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView listView = rootView.findViewById(R.id.myxlistview);
      if (listView == null) {
        break missingId;
      }

      id = R.id.myxlistview2;
      // The found view must be a PullToRefreshGridView; the list and the grid use separate ids, so
      // neither lookup can return the other widget.
      PullToRefreshGridView gridView = rootView.findViewById(R.id.myxlistview2);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tv_all_submit;
      TextView allSubmitText = rootView.findViewById(R.id.tv_all_submit);
      if (allSubmitText == null) {
        break missingId;
      }

      id = R.id.tv_all_trans;
      TextView allTransText = rootView.findViewById(R.id.tv_all_trans);
      if (allTransText == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = rootView.findViewById(R.id.tv_area);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_build;
      TextView buildText = rootView.findViewById(R.id.tv_build);
      if (buildText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView classifyText = rootView.findViewById(R.id.tv_classify);
      if (classifyText == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView listText = rootView.findViewById(R.id.tv_list);
      if (listText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(R.id.tv_sure);
      if (sureText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, because eight of them are
      // TextViews and a swap would compile silently. The root is cast to LinearLayout and throws
      // ClassCastException for any other root type.
      return new FragmentQuListBinding((LinearLayout) rootView, binding_empty, binding_empty2,
          infoLayout, jiaofuLayout, showQiangLayout, listView, gridView, allSubmitText,
          allTransText, areaText, buildText, cancelText, classifyText, listText, sureText);
    }
    // The id left by the break is turned into its resource name, so the message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
