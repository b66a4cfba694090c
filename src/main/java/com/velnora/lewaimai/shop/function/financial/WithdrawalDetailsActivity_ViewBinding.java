/*
 * Connects WithdrawalDetailsActivity's fields to the views in its layout and routes two of them to
 * its click handler. The constructor looks up each view by id and assigns it to the activity,
 * throwing at once if an id is absent or the view has the wrong class. It also keeps the retry row
 * and the image so it can attach debounced listeners to them that call target.onClick. unbind
 * clears every assigned field and both listeners, and may run only once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * The Unbinder interface lets the activity release these bindings through a single unbind() call.
 */
public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private WithdrawalDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener attached below; the same goes for viewIvImg.
   */
  private View viewLlRetry;

  private View viewIvImg;

  @UiThread
  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
    // Searching from the window's decor view lets every view in the activity's content be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalDetailsActivity_ViewBinding(final WithdrawalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.toolbar is missing or is not a CustomToolbar. The
    // quoted field name only appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mTvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'mTvWithdrawalAmount'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mTvWithdrawalTo = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to, "field 'mTvWithdrawalTo'", TextView.class);
    target.mTvCardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'mTvCardholder'", TextView.class);
    target.mTvInitTime = Utils.findRequiredViewAsType(source, R.id.tv_init_time, "field 'mTvInitTime'", TextView.class);
    target.mTvInitTime2 = Utils.findRequiredViewAsType(source, R.id.tv_init_time2, "field 'mTvInitTime2'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'mTvStatu'", TextView.class);
    target.mTvPingtaiStatu = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_statu, "field 'mTvPingtaiStatu'", TextView.class);
    target.mTvEndtips = Utils.findRequiredViewAsType(source, R.id.tv_endtips, "field 'mTvEndtips'", TextView.class);
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mLlFailReason = Utils.findRequiredViewAsType(source, R.id.ll_fail_reason, "field 'mLlFailReason'", LinearLayout.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // stored for the listener.
    view = Utils.findRequiredView(source, R.id.ll_retry, "field 'mLlRetry' and method 'onClick'");
    target.mLlRetry = Utils.castView(view, R.id.ll_retry, "field 'mLlRetry'", LinearLayout.class);
    viewLlRetry = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The retry row and the image both call the same onClick, which must tell them apart by
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mImgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'mImgFour'", ImageView.class);
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.mLlLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'mLlLine3'", LinearLayout.class);
    target.mLlLine4 = Utils.findRequiredViewAsType(source, R.id.ll_line4, "field 'mLlLine4'", LinearLayout.class);
    // Bound as a plain View, so any view class at that id satisfies the type check.
    target.view_one = Utils.findRequiredViewAsType(source, R.id.view_one, "field 'view_one'", View.class);
    target.view_two = Utils.findRequiredViewAsType(source, R.id.view_two, "field 'view_two'", View.class);
    target.tvWithdrawalCardUser = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_card_user, "field 'tvWithdrawalCardUser'", TextView.class);
    target.tv_chuli_statu = Utils.findRequiredViewAsType(source, R.id.tv_chuli_statu, "field 'tv_chuli_statu'", TextView.class);
    target.tv_chuli_time = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tv_chuli_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_withdrawal_account = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_account, "field 'tv_withdrawal_account'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.ll_memo = Utils.findRequiredViewAsType(source, R.id.ll_memo, "field 'll_memo'", LinearLayout.class);
    target.ll_mline3 = Utils.findRequiredViewAsType(source, R.id.ll_mline3, "field 'll_mline3'", LinearLayout.class);
    target.ll_pingzheng = Utils.findRequiredViewAsType(source, R.id.ll_pingzheng, "field 'll_pingzheng'", LinearLayout.class);
    // Same pattern as the retry row: field, kept reference and click listener all use one view.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    viewIvImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor; a field added there needs a matching line
    // here.
    target.mToolbar = null;
    target.mTvWithdrawalAmount = null;
    target.mTvSerialNumber = null;
    target.mTvWithdrawalTo = null;
    target.mTvCardholder = null;
    target.mTvInitTime = null;
    target.mTvInitTime2 = null;
    target.mTvEndTime = null;
    target.mTvStatu = null;
    target.mTvPingtaiStatu = null;
    target.mTvEndtips = null;
    target.mTvFailReason = null;
    target.mLlTwo = null;
    target.mLlFailReason = null;
    target.mLlRetry = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mImgFour = null;
    target.mLlLine1 = null;
    target.mLlLine2 = null;
    target.mLlLine3 = null;
    target.mLlLine4 = null;
    target.view_one = null;
    target.view_two = null;
    target.tvWithdrawalCardUser = null;
    target.tv_chuli_statu = null;
    target.tv_chuli_time = null;
    target.tv_desc = null;
    target.tv_withdrawal_account = null;
    target.tv_memo = null;
    target.ll_memo = null;
    target.ll_mline3 = null;
    target.ll_pingzheng = null;
    target.iv_img = null;

    // The listeners are removed so the views stop calling into the activity after unbind.
    viewLlRetry.setOnClickListener(null);
    viewLlRetry = null;
    viewIvImg.setOnClickListener(null);
    viewIvImg = null;
  }
}
