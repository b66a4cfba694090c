/*
 * Builds typed references to the views of the activity_recommend_goods layout so callers can use
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind finds each required view by id in a fixed order and then either builds the binding
 * from all of them or throws, naming the first id it could not find. The view under id dialog is
 * wrapped in its own DialogRecommendBinding. Every field is final and set once in the private
 * constructor, so an instance stays tied to the tree it was bound from.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding produced by DialogRecommendBinding.bind from the view found under id dialog,
   * not the raw view itself.
   */
  @NonNull
  public final DialogRecommendBinding dialog;

  @NonNull
  public final ImageView allImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout chooseLayout;

  @NonNull
  public final ListView classifyList;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView chooseNumText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView saveText;

  /**
   * Pull-to-refresh list from the pulltorefresh library, found under id xlv_content.
   */
  @NonNull
  public final PullToRefreshListView contentList;

  private ActivityRecommendGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull DialogRecommendBinding dialog, @NonNull ImageView allImage,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout allLayout,
      @NonNull LinearLayout chooseLayout, @NonNull ListView classifyList,
      @NonNull TextView allText, @NonNull TextView chooseNumText, @NonNull TextView commitText,
      @NonNull TextView saveText, @NonNull PullToRefreshListView contentList) {
    this.root = rootView;
    this.dialog = dialog;
    this.allImage = allImage;
    this.backLayout = backLayout;
    this.allLayout = allLayout;
    this.chooseLayout = chooseLayout;
    this.classifyList = classifyList;
    this.allText = allText;
    this.chooseNumText = chooseNumText;
    this.commitText = commitText;
    this.saveText = saveText;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the inflated root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the parent still
    // supplies layout parameters while the returned View stays the layout's own root rather than
    // the parent; the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_recommend_goods, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested, so the caller must then supply a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks to the throw below while id still holds
    // the failing id. For example, if lv_classify is absent, the message names that entry and none
    // of the later ids are tried.
    missingId: {
      id = R.id.dialog;
      View dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if this call throws, the later ids are never
      // checked.
      DialogRecommendBinding binding_dialog = DialogRecommendBinding.bind(dialog);

      id = R.id.iv_all;
      ImageView allImage = rootView.findViewById(id);
      if (allImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The view under iv_back is taken as a LinearLayout. Because findViewById's generic result
      // is cast on assignment, a view of any other class here raises ClassCastException.
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout chooseLayout = rootView.findViewById(id);
      if (chooseLayout == null) {
        break missingId;
      }

      id = R.id.lv_classify;
      ListView classifyList = rootView.findViewById(id);
      if (classifyList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_choose_num;
      TextView chooseNumText = rootView.findViewById(id);
      if (chooseNumText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView commitText = rootView.findViewById(id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a missing child is
      // reported before a root of the wrong type could raise ClassCastException.
      return new ActivityRecommendGoodsBinding((LinearLayout) rootView, binding_dialog, allImage,
          backLayout, allLayout, chooseLayout, classifyList, allText, chooseNumText, commitText,
          saveText, contentList);
    }
    // getResourceName gives the full package:type/entry name of the failing id. Throwing
    // NullPointerException instead of returning null keeps bind's result non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
