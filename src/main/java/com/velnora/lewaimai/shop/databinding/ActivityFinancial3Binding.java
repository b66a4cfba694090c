/*
 * Wraps the activity_financial3 layout and exposes its six named child views as typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * id and only then calls the private constructor, so a returned instance never holds a null view.
 * The first id that cannot be found is reported in a thrown NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityFinancial3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llJiesuan;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvActivityFinancialTitle;

  @NonNull
  public final TextView tvAvailableBalance;

  private ActivityFinancial3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llJiesuan,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tvActivityFinancialTitle,
      @NonNull TextView tvAvailableBalance) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.llJiesuan = llJiesuan;
    this.rlBanner = rlBanner;
    this.tvActivityFinancialTitle = tvActivityFinancialTitle;
    this.tvAvailableBalance = tvAvailableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFinancial3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. Attaching is decided by the flag
    // below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_financial3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancial3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each id must appear somewhere
      // in the tree. If a view has the right id but a class that does not match the local
      // variable's type, that assignment fails with a ClassCastException.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      // Example: if iv_back and iv_calendar are found but ll_jiesuan is not, id still holds
      // R.id.ll_jiesuan when the break runs, so that is the name put in the message.
      id = R.id.ll_jiesuan;
      LinearLayout llJiesuan = rootView.findViewById(id);
      if (llJiesuan == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_activity_financial_title;
      TextView tvActivityFinancialTitle = rootView.findViewById(id);
      if (tvActivityFinancialTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      return new ActivityFinancial3Binding((LinearLayout) rootView, ivBack, ivCalendar, llJiesuan,
          rlBanner, tvActivityFinancialTitle, tvAvailableBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
