/*
 * Binds the activity_exception_up layout, which holds a button, an EditText, a RelativeLayout, two
 * LinearLayouts and five text views, to typed fields. Callers obtain an instance by inflating
 * through one of the inflate methods or by passing an existing root to bind. bind resolves all ten
 * IDs before constructing the object, so each public field is non-null. A missing ID ends the call
 * with a NullPointerException naming that resource.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityExceptionUpBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts to LinearLayout, so the layout must begin with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btException;

  @NonNull
  public final EditText etException;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout llEx;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  /**
   * Used only by bind after all ten lookups have passed.
   */
  private ActivityExceptionUpBinding(@NonNull LinearLayout rootView, @NonNull Button btException,
      @NonNull EditText etException, @NonNull RelativeLayout ivBack, @NonNull LinearLayout llEx,
      @NonNull LinearLayout llInfo, @NonNull TextView tvContent, @NonNull TextView tvMenu,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btException = btException;
    this.etException = etException;
    this.ivBack = ivBack;
    this.llEx = llEx;
    this.llInfo = llInfo;
    this.tvContent = tvContent;
    this.tvMenu = tvMenu;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExceptionUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceptionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; it is added to parent below only on request, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exception_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExceptionUpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.bt_exception;
      Button btException = (Button) rootView.findViewById(id);
      if (btException == null) {
        break missingId;
      }

      id = R.id.et_exception;
      EditText etException = (EditText) rootView.findViewById(id);
      if (etException == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The view under iv_back must be a RelativeLayout; a view of another class there throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout ivBack = (RelativeLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_ex;
      LinearLayout llEx = (LinearLayout) rootView.findViewById(id);
      if (llEx == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached once every view is present; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityExceptionUpBinding((LinearLayout) rootView, btException, etException,
          ivBack, llEx, llInfo, tvContent, tvMenu, tvTime, tvTitle, tvUser);
    }
    // id holds the ID of the lookup that failed, so with tv_title and tv_user both absent the
    // message names tv_title, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
