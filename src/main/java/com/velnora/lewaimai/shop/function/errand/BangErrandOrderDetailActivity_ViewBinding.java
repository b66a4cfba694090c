/*
 * Looks up the views of an errand order detail screen by id and writes them into
 * BangErrandOrderDetailActivity's fields. Six of those views, a LinearLayout row and five Buttons,
 * also get debounced listeners that all forward to the activity's one onClick method. The
 * constructor fills the fields in a fixed order, and any missing or wrongly typed view stops it
 * with an exception. unbind reverses the work: it nulls every field and then detaches the six
 * listeners from views kept here. A second unbind throws.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class BangErrandOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between the constructor and unbind. unbind nulls it before anything
   * else, so any later unbind fails at its null check.
   */
  private BangErrandOrderDetailActivity target;

  /**
   * Each of the six View fields keeps a clickable view so that unbind can detach its listener.
   * They are declared in a different order from the one in which they are bound, and nothing
   * depends on that order.
   */
  private View viewDeliveryman;

  private View viewCourierPhone;

  private View viewLocation;

  private View viewRedistribution;

  private View viewNone;

  private View viewRefund;

  @UiThread
  public BangErrandOrderDetailActivity_ViewBinding(BangErrandOrderDetailActivity target) {
    // The decor view covers the whole window, toolbar included, so every id below must exist in
    // the layout already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangErrandOrderDetailActivity_ViewBinding(final BangErrandOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks its class in one call, and it throws if the
    // id is absent or the type does not match. If it throws partway through, the fields assigned
    // before that point stay set on the activity.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // The declared class must match the widget in the layout. For example, a layout that uses a
    // Button for tv_buy_type would fail here with a cast error.
    target.tv_buy_type = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tv_buy_type'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_shou_address = Utils.findRequiredViewAsType(source, R.id.tv_shou_address, "field 'tv_shou_address'", TextView.class);
    target.tv_buy_phone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tv_buy_phone'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_buy_address = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tv_buy_address'", TextView.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tv_pick_type = Utils.findRequiredViewAsType(source, R.id.tv_pick_type, "field 'tv_pick_type'", TextView.class);
    target.tv_goods_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_2, "field 'tv_goods_name_2'", TextView.class);
    target.tv_address_type = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tv_address_type'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", TextView.class);
    target.tv_phone_detail = Utils.findRequiredViewAsType(source, R.id.tv_phone_detail, "field 'tv_phone_detail'", TextView.class);
    target.ll_phone2 = Utils.findRequiredViewAsType(source, R.id.ll_phone2, "field 'll_phone2'", LinearLayout.class);
    target.tv_shou_address_2 = Utils.findRequiredViewAsType(source, R.id.tv_shou_address_2, "field 'tv_shou_address_2'", TextView.class);
    target.tv_shou_phone = Utils.findRequiredViewAsType(source, R.id.tv_shou_phone, "field 'tv_shou_phone'", TextView.class);
    target.ll_phone3 = Utils.findRequiredViewAsType(source, R.id.ll_phone3, "field 'll_phone3'", LinearLayout.class);
    target.tv_serve_time = Utils.findRequiredViewAsType(source, R.id.tv_serve_time, "field 'tv_serve_time'", TextView.class);
    target.tv_memo_2 = Utils.findRequiredViewAsType(source, R.id.tv_memo_2, "field 'tv_memo_2'", TextView.class);
    target.ll_qu = Utils.findRequiredViewAsType(source, R.id.ll_qu, "field 'll_qu'", LinearLayout.class);
    target.tv_queen_type = Utils.findRequiredViewAsType(source, R.id.tv_queen_type, "field 'tv_queen_type'", TextView.class);
    target.ll_serve_container = Utils.findRequiredViewAsType(source, R.id.ll_serve_container, "field 'll_serve_container'", LinearLayout.class);
    target.tv_queen_address = Utils.findRequiredViewAsType(source, R.id.tv_queen_address, "field 'tv_queen_address'", TextView.class);
    target.tv_queen_phone = Utils.findRequiredViewAsType(source, R.id.tv_queen_phone, "field 'tv_queen_phone'", TextView.class);
    target.ll_phone4 = Utils.findRequiredViewAsType(source, R.id.ll_phone4, "field 'll_phone4'", LinearLayout.class);
    target.tv_serve_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_serve_time_2, "field 'tv_serve_time_2'", TextView.class);
    target.tv_serve_duration = Utils.findRequiredViewAsType(source, R.id.tv_serve_duration, "field 'tv_serve_duration'", TextView.class);
    target.tv_memo_3 = Utils.findRequiredViewAsType(source, R.id.tv_memo_3, "field 'tv_memo_3'", TextView.class);
    target.ll_queen = Utils.findRequiredViewAsType(source, R.id.ll_queen, "field 'll_queen'", LinearLayout.class);
    target.tv_other_type = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tv_other_type'", TextView.class);
    target.ll_selection = Utils.findRequiredViewAsType(source, R.id.ll_selection, "field 'll_selection'", LinearLayout.class);
    target.tv_custom_name = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tv_custom_name'", TextView.class);
    target.tv_custom_phone = Utils.findRequiredViewAsType(source, R.id.tv_custom_phone, "field 'tv_custom_phone'", TextView.class);
    target.ll_phone5 = Utils.findRequiredViewAsType(source, R.id.ll_phone5, "field 'll_phone5'", LinearLayout.class);
    target.tv_custom_address = Utils.findRequiredViewAsType(source, R.id.tv_custom_address, "field 'tv_custom_address'", TextView.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.ll_fee_container = Utils.findRequiredViewAsType(source, R.id.ll_fee_container, "field 'll_fee_container'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_init_time = Utils.findRequiredViewAsType(source, R.id.tv_init_time, "field 'tv_init_time'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_serve_status = Utils.findRequiredViewAsType(source, R.id.tv_serve_status, "field 'tv_serve_status'", TextView.class);
    target.tv_dil_name = Utils.findRequiredViewAsType(source, R.id.tv_dil_name, "field 'tv_dil_name'", TextView.class);
    target.tv_dil_phone = Utils.findRequiredViewAsType(source, R.id.tv_dil_phone, "field 'tv_dil_phone'", TextView.class);
    target.rl_pei = Utils.findRequiredViewAsType(source, R.id.rl_pei, "field 'rl_pei'", LinearLayout.class);
    target.iv_deliveryman_photo = Utils.findRequiredViewAsType(source, R.id.iv_deliveryman_photo, "field 'iv_deliveryman_photo'", ImageView.class);
    target.tv_dileveryman_name = Utils.findRequiredViewAsType(source, R.id.tv_dileveryman_name, "field 'tv_dileveryman_name'", TextView.class);
    target.tv_dileveryman_phone = Utils.findRequiredViewAsType(source, R.id.tv_dileveryman_phone, "field 'tv_dileveryman_phone'", TextView.class);
    // Reused for each clickable view, so the untyped lookup result can go both to the typed field
    // and to setOnClickListener.
    View view;
    // The description names both the field and the onClick method, so an exception message shows
    // which binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.ll_courier_phone, "field 'll_courier_phone' and method 'onClick'");
    target.ll_courier_phone = Utils.castView(view, R.id.ll_courier_phone, "field 'll_courier_phone'", LinearLayout.class);
    viewCourierPhone = view;
    // Every clickable view here calls the same target.onClick(v). The activity therefore has to
    // branch on v's id, and a new clickable view must be handled there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a LinearLayout, so the view with this id in the layout must be a LinearLayout or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.bt_location, "field 'bt_location' and method 'onClick'");
    target.bt_location = Utils.castView(view, R.id.bt_location, "field 'bt_location'", LinearLayout.class);
    viewLocation = view;
    // Debounced like the others: a second tap on any debounced view is ignored until the re-enable
    // posted after the first tap has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the next three clickable ones must be Buttons in the layout, and each also
    // gets the shared onClick listener.
    view = Utils.findRequiredView(source, R.id.bt_redistribution, "field 'bt_redistribution' and method 'onClick'");
    target.bt_redistribution = Utils.castView(view, R.id.bt_redistribution, "field 'bt_redistribution'", Button.class);
    viewRedistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_button and rl_peisongzhong have no listener, so they are only assigned here and only
    // nulled in unbind.
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.rl_peisongzhong = Utils.findRequiredViewAsType(source, R.id.rl_peisongzhong, "field 'rl_peisongzhong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_none, "field 'btn_none' and method 'onClick'");
    target.btn_none = Utils.castView(view, R.id.btn_none, "field 'btn_none'", Button.class);
    viewNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delveryman, "field 'btn_delveryman' and method 'onClick'");
    target.btn_delveryman = Utils.castView(view, R.id.btn_delveryman, "field 'btn_delveryman'", Button.class);
    viewDeliveryman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field named button is bound as a TableRow, so the layout view with this id must be a
    // TableRow.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TableRow.class);
    // The last clickable binding. Its view is kept in viewRefund, and the listener is removed last
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btn_refund' and method 'onClick'");
    target.btn_refund = Utils.castView(view, R.id.btn_refund, "field 'btn_refund'", Button.class);
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining lookups are plain typed lookups without listeners. They still run after the
    // clickable ones, so a missing id here is reported only once all six listeners are attached.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_shou_name = Utils.findRequiredViewAsType(source, R.id.tv_shou_name, "field 'tv_shou_name'", TextView.class);
    target.tv_take_name = Utils.findRequiredViewAsType(source, R.id.tv_take_name, "field 'tv_take_name'", TextView.class);
    target.tv_name_type = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tv_name_type'", TextView.class);
    target.tv_name_detail = Utils.findRequiredViewAsType(source, R.id.tv_name_detail, "field 'tv_name_detail'", TextView.class);
    target.tv_queen_name = Utils.findRequiredViewAsType(source, R.id.tv_queen_name, "field 'tv_queen_name'", TextView.class);
    target.ll_phone_lsat = Utils.findRequiredViewAsType(source, R.id.ll_phone_lsat, "field 'll_phone_lsat'", LinearLayout.class);
    target.tv_phone_last = Utils.findRequiredViewAsType(source, R.id.tv_phone_last, "field 'tv_phone_last'", TextView.class);
    target.ll_codes = Utils.findRequiredViewAsType(source, R.id.ll_codes, "field 'll_codes'", LinearLayout.class);
    target.tv_codes = Utils.findRequiredViewAsType(source, R.id.tv_codes, "field 'tv_codes'", TextView.class);
    // Bound as a GridView. How it gets its adapter and items is left to the activity.
    target.beizhu_image = Utils.findRequiredViewAsType(source, R.id.beizhu_image, "field 'beizhu_image'", GridView.class);
    target.ll_songda = Utils.findRequiredViewAsType(source, R.id.ll_songda, "field 'll_songda'", LinearLayout.class);
    target.iv_songda = Utils.findRequiredViewAsType(source, R.id.iv_songda, "field 'iv_songda'", ImageView.class);
    target.ll_receive_code = Utils.findRequiredViewAsType(source, R.id.ll_receive_code, "field 'll_receive_code'", LinearLayout.class);
    target.tv_receive_code = Utils.findRequiredViewAsType(source, R.id.tv_receive_code, "field 'tv_receive_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of unbind works on a stable
    // reference after this.target becomes null.
    BangErrandOrderDetailActivity target = this.target;
    // Guards against a double unbind. Without it, the second call would fail later with a
    // NullPointerException on the first listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be collected even while the activity object is still held
    // elsewhere.
    target.mToolbar = null;
    target.tv_buy_type = null;
    target.tv_goods_name = null;
    target.tv_shou_address = null;
    target.tv_buy_phone = null;
    target.ll_phone = null;
    target.tv_goods_price = null;
    target.tv_buy_time = null;
    target.tv_buy_address = null;
    target.tv_memo = null;
    target.ll_buy = null;
    target.tv_pick_type = null;
    target.tv_goods_name_2 = null;
    target.tv_address_type = null;
    target.tv_address_detail = null;
    target.tv_phone_type = null;
    target.tv_phone_detail = null;
    target.ll_phone2 = null;
    target.tv_shou_address_2 = null;
    target.tv_shou_phone = null;
    target.ll_phone3 = null;
    target.tv_serve_time = null;
    target.tv_memo_2 = null;
    target.ll_qu = null;
    target.tv_queen_type = null;
    target.ll_serve_container = null;
    target.tv_queen_address = null;
    target.tv_queen_phone = null;
    target.ll_phone4 = null;
    target.tv_serve_time_2 = null;
    target.tv_serve_duration = null;
    target.tv_memo_3 = null;
    target.ll_queen = null;
    target.tv_other_type = null;
    target.ll_selection = null;
    target.tv_custom_name = null;
    target.tv_custom_phone = null;
    target.ll_phone5 = null;
    target.tv_custom_address = null;
    target.ll_other = null;
    target.ll_fee_container = null;
    target.tv_total = null;
    target.tv_init_time = null;
    target.tv_order_no = null;
    target.tv_pay_type = null;
    target.tv_serve_status = null;
    target.tv_dil_name = null;
    target.tv_dil_phone = null;
    target.rl_pei = null;
    target.iv_deliveryman_photo = null;
    target.tv_dileveryman_name = null;
    target.tv_dileveryman_phone = null;
    target.ll_courier_phone = null;
    target.bt_location = null;
    target.bt_redistribution = null;
    target.ll_button = null;
    target.rl_peisongzhong = null;
    target.btn_none = null;
    target.btn_delveryman = null;
    target.button = null;
    target.btn_refund = null;
    target.ll_content = null;
    target.tv_shou_name = null;
    target.tv_take_name = null;
    target.tv_name_type = null;
    target.tv_name_detail = null;
    target.tv_queen_name = null;
    target.ll_phone_lsat = null;
    target.tv_phone_last = null;
    target.ll_codes = null;
    target.tv_codes = null;
    target.beizhu_image = null;
    target.ll_songda = null;
    target.iv_songda = null;
    target.ll_receive_code = null;
    target.tv_receive_code = null;

    // The listeners are detached after the fields are cleared. Each removal drops that listener's
    // captured reference to the activity, and each kept view is then nulled here as well.
    viewCourierPhone.setOnClickListener(null);
    viewCourierPhone = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewRedistribution.setOnClickListener(null);
    viewRedistribution = null;
    viewNone.setOnClickListener(null);
    viewNone = null;
    viewDeliveryman.setOnClickListener(null);
    viewDeliveryman = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
  }
}
