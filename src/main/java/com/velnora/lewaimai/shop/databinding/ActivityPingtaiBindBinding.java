/*
 * Wraps the platform-binding screen layout so callers get typed, non-null references to its views
 * instead of looking each one up by hand. Both inflate methods inflate the layout and end in bind,
 * and bind can also be given an existing root view. bind checks fourteen child views by id in a
 * fixed order. It either builds the holder or throws on the first view that is absent, so every
 * public field of a returned instance is set.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityPingtaiBindBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout elemeLayout;

  @NonNull
  public final LinearLayout elemeBindInfoLayout;

  @NonNull
  public final LinearLayout meituanLayout;

  @NonNull
  public final LinearLayout meituanBindInfoLayout;

  /**
   * Found by the ll_root id, and findViewById also tests the view it is called on, so this is the
   * same object as rootView if the root itself carries that id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView bindMeituanTypeText;

  @NonNull
  public final TextView elemeBindText;

  @NonNull
  public final TextView elemeInfoText;

  @NonNull
  public final TextView importText;

  @NonNull
  public final TextView meituanBindText;

  @NonNull
  public final TextView meituanInfoText;

  @NonNull
  public final TextView shopText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores the views.
   */
  private ActivityPingtaiBindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEleme, @NonNull LinearLayout llElemeBindInfo,
      @NonNull LinearLayout llMeituan, @NonNull LinearLayout llMeituanBindInfo,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShop, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvBindMeituanType, @NonNull TextView tvElemeBind,
      @NonNull TextView tvElemeInfo, @NonNull TextView tvImport, @NonNull TextView tvMeituanBind,
      @NonNull TextView tvMeituanInfo, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.elemeLayout = llEleme;
    this.elemeBindInfoLayout = llElemeBindInfo;
    this.meituanLayout = llMeituan;
    this.meituanBindInfoLayout = llMeituanBindInfo;
    this.rootLayout = llRoot;
    this.shopLayout = llShop;
    this.toolbar = toolbar;
    this.bindMeituanTypeText = tvBindMeituanType;
    this.elemeBindText = tvElemeBind;
    this.elemeInfoText = tvElemeInfo;
    this.importText = tvImport;
    this.meituanBindText = tvMeituanBind;
    this.meituanInfoText = tvMeituanInfo;
    this.shopText = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingtaiBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingtaiBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because a true value would make inflate return the parent, and
    // bind needs the layout's own root; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pingtai_bind, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingtaiBindBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. Checks run in field order, so if both ll_meituan and tv_shop are
    // absent, id still holds ll_meituan at the break and only that view is reported.
    missingId: {
      id = R.id.ll_eleme;
      LinearLayout llEleme = rootView.findViewById(R.id.ll_eleme);
      if (llEleme == null) {
        break missingId;
      }

      id = R.id.ll_eleme_bind_info;
      LinearLayout llElemeBindInfo = rootView.findViewById(R.id.ll_eleme_bind_info);
      if (llElemeBindInfo == null) {
        break missingId;
      }

      id = R.id.ll_meituan;
      LinearLayout llMeituan = rootView.findViewById(R.id.ll_meituan);
      if (llMeituan == null) {
        break missingId;
      }

      id = R.id.ll_meituan_bind_info;
      LinearLayout llMeituanBindInfo = rootView.findViewById(R.id.ll_meituan_bind_info);
      if (llMeituanBindInfo == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_meituan_type;
      TextView tvBindMeituanType = rootView.findViewById(R.id.tv_bind_meituan_type);
      if (tvBindMeituanType == null) {
        break missingId;
      }

      id = R.id.tv_eleme_bind;
      TextView tvElemeBind = rootView.findViewById(R.id.tv_eleme_bind);
      if (tvElemeBind == null) {
        break missingId;
      }

      id = R.id.tv_eleme_info;
      TextView tvElemeInfo = rootView.findViewById(R.id.tv_eleme_info);
      if (tvElemeInfo == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(R.id.tv_import);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_meituan_bind;
      TextView tvMeituanBind = rootView.findViewById(R.id.tv_meituan_bind);
      if (tvMeituanBind == null) {
        break missingId;
      }

      id = R.id.tv_meituan_info;
      TextView tvMeituanInfo = rootView.findViewById(R.id.tv_meituan_info);
      if (tvMeituanInfo == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPingtaiBindBinding((LinearLayout) rootView, llEleme, llElemeBindInfo,
          llMeituan, llMeituanBindInfo, llRoot, llShop, toolbar, tvBindMeituanType, tvElemeBind,
          tvElemeInfo, tvImport, tvMeituanBind, tvMeituanInfo, tvShop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists yet when this runs, so a failed bind leaves no partly filled binding
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
