/*
 * Binds the views of the activity_add_man_jian layout to typed final fields, so callers need no
 * repeated findViewById lookups. Callers either call inflate, which builds the layout and passes
 * the new root to bind, or call bind directly on a view tree that already exists. bind looks up
 * all twenty-one child views under the root and constructs the binding only when every one was
 * found, so no field of an instance is null. A missing view ends the lookup with a
 * NullPointerException naming its resource id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAddManJianBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind requires to be a LinearLayout; it is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each EditText field binds the id formed by prefixing et_ to its name in snake case, for
   * example gudingJian from et_guding_jian.
   */
  @NonNull
  public final EditText budget;

  @NonNull
  public final EditText gudingJian;

  /**
   * jian1 through jian5 bind et_jian1 through et_jian5 one to one, and man1 through man5 bind
   * et_man1 through et_man5 the same way.
   */
  @NonNull
  public final EditText jian1;

  @NonNull
  public final EditText jian2;

  @NonNull
  public final EditText jian3;

  @NonNull
  public final EditText jian4;

  @NonNull
  public final EditText jian5;

  @NonNull
  public final EditText man1;

  @NonNull
  public final EditText man2;

  @NonNull
  public final EditText man3;

  @NonNull
  public final EditText man4;

  @NonNull
  public final EditText man5;

  @NonNull
  public final EditText name;

  /**
   * Field names drop the type prefix of their id: selectImage comes from iv_select, and the three
   * layout fields come from ll_guding, ll_manjian and ll_select.
   */
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout gudingLayout;

  @NonNull
  public final LinearLayout manjianLayout;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * The view with id toolbar must be a CustomToolbar or a subclass of it, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private ActivityAddManJianBinding(@NonNull LinearLayout rootView, @NonNull EditText budget,
      @NonNull EditText gudingJian, @NonNull EditText jian1, @NonNull EditText jian2,
      @NonNull EditText jian3, @NonNull EditText jian4, @NonNull EditText jian5,
      @NonNull EditText man1, @NonNull EditText man2, @NonNull EditText man3, @NonNull EditText man4,
      @NonNull EditText man5, @NonNull EditText name, @NonNull ImageView selectImage,
      @NonNull LinearLayout gudingLayout, @NonNull LinearLayout manjianLayout,
      @NonNull LinearLayout selectLayout, @NonNull CustomToolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvStart, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.budget = budget;
    this.gudingJian = gudingJian;
    this.jian1 = jian1;
    this.jian2 = jian2;
    this.jian3 = jian3;
    this.jian4 = jian4;
    this.jian5 = jian5;
    this.man1 = man1;
    this.man2 = man2;
    this.man3 = man3;
    this.man4 = man4;
    this.man5 = man5;
    this.name = name;
    this.selectImage = selectImage;
    this.gudingLayout = gudingLayout;
    this.manjianLayout = manjianLayout;
    this.selectLayout = selectLayout;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  /**
   * Returns the exact view passed to bind, so an activity can hand it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityAddManJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used to add the view.
   */
  @NonNull
  public static ActivityAddManJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // instead of the new root. Any given parent still supplies layout params, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_man_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddManJianBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by resource name.
    int id;
    // The labeled block gives failures one exit: each break skips the return and leaves id holding
    // the lookup that came back null.
    missingId: {
      id = R.id.et_budget;
      EditText budget = (EditText) rootView.findViewById(id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.et_guding_jian;
      EditText gudingJian = (EditText) rootView.findViewById(id);
      if (gudingJian == null) {
        break missingId;
      }

      id = R.id.et_jian1;
      EditText jian1 = (EditText) rootView.findViewById(id);
      if (jian1 == null) {
        break missingId;
      }

      id = R.id.et_jian2;
      EditText jian2 = (EditText) rootView.findViewById(id);
      if (jian2 == null) {
        break missingId;
      }

      id = R.id.et_jian3;
      EditText jian3 = (EditText) rootView.findViewById(id);
      if (jian3 == null) {
        break missingId;
      }

      id = R.id.et_jian4;
      EditText jian4 = (EditText) rootView.findViewById(id);
      if (jian4 == null) {
        break missingId;
      }

      id = R.id.et_jian5;
      EditText jian5 = (EditText) rootView.findViewById(id);
      if (jian5 == null) {
        break missingId;
      }

      id = R.id.et_man1;
      EditText man1 = (EditText) rootView.findViewById(id);
      if (man1 == null) {
        break missingId;
      }

      id = R.id.et_man2;
      EditText man2 = (EditText) rootView.findViewById(id);
      if (man2 == null) {
        break missingId;
      }

      id = R.id.et_man3;
      EditText man3 = (EditText) rootView.findViewById(id);
      if (man3 == null) {
        break missingId;
      }

      id = R.id.et_man4;
      EditText man4 = (EditText) rootView.findViewById(id);
      if (man4 == null) {
        break missingId;
      }

      id = R.id.et_man5;
      EditText man5 = (EditText) rootView.findViewById(id);
      if (man5 == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = (ImageView) rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.ll_guding;
      LinearLayout gudingLayout = (LinearLayout) rootView.findViewById(id);
      if (gudingLayout == null) {
        break missingId;
      }

      id = R.id.ll_manjian;
      LinearLayout manjianLayout = (LinearLayout) rootView.findViewById(id);
      if (manjianLayout == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout selectLayout = (LinearLayout) rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; if the root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new ActivityAddManJianBinding((LinearLayout) rootView, budget, gudingJian, jian1,
          jian2, jian3, jian4, jian5, man1, man2, man3, man4, man5, name, selectImage, gudingLayout,
          manjianLayout, selectLayout, toolbar, tvAdd, tvStart, tvStop);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking only tv_stop yields a
    // message ending in id/tv_stop. The lookups run in alphabetical order of id, so if et_budget
    // and tv_stop are both absent, only et_budget is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
