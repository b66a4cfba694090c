/*
 * Shows the same errand order on the older layout by overriding the parent's two hooks. layout()
 * picks the older layout, and showDetail fills its own fields. Loading, the callback, statusLabel
 * and showCourierAndActions stay the parent's. The clicks it knows (customer call, courier call
 * and route) are handled here, and all others fall to the parent's onClick, so assigning, failing
 * and refunding work the same.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDetailResponse;

/**
 * 跑腿订单详情 of the older order lists (extra errand_order_id): the same order, actions and
 * courier as BangErrandOrderDetailActivity on the older layout, with the customer's phone and
 * the route to the customer.
 */
public class ErrandDetailActivity extends BangErrandOrderDetailActivity {
    /**
     * These fields are bound in addition to the parent's. The parent's ButterKnife.bind fills both
     * sets from the older layout, so that layout must hold the ids of both.
     */
    @BindView(R.id.ll_price_change) LinearLayout ll_price_change;
    @BindView(R.id.tv_free) TextView tv_free;
    @BindView(R.id.ll_free) LinearLayout ll_free;
    @BindView(R.id.id_shipment_money) TextView id_shipment_money;
    @BindView(R.id.tb_fuwu) LinearLayout tb_fuwu;
    @BindView(R.id.ll_add_price_change) LinearLayout ll_add_price_change;
    @BindView(R.id.tv_totalprice) TextView tv_totalprice;
    @BindView(R.id.tr_total) TableRow tr_total;
    @BindView(R.id.e_customer_name) TextView e_customer_name;
    @BindView(R.id.e_customer_phone) TextView e_customer_phone;
    @BindView(R.id.call_phone) ImageView call_phone;
    @BindView(R.id.e_customer_address) TextView e_customer_address;
    @BindView(R.id.order_route) ImageView order_route;
    @BindView(R.id.tv_order_num) TextView tv_order_num;
    @BindView(R.id.tv_order_time) TextView tv_order_time;
    @BindView(R.id.tv_charge) TextView tv_charge;
    @BindView(R.id.tv_errand_type) TextView tv_errand_type;
    @BindView(R.id.e_shipment_status) TextView e_shipment_status;
    @BindView(R.id.bt_location) Button bt_location;
    @BindView(R.id.iv_deliveryman_phone) ImageView iv_deliveryman_phone;

    @Override
    int layout() {
        return R.layout.activity_order_detail_errand;
    }

    @Override
    void showDetail() {
        // The free and price-change rows are always hidden here. The delivery fee has its own
        // field, and the fee list holds only the added services followed by the personal services,
        // each with 元. Tip, coupon, goods price and special notes are not listed.
        ErrandOrderDetailResponse.getErrandOrderDetailsData d = detail;
        ll_content.setVisibility(View.VISIBLE);
        ll_free.setVisibility(View.GONE);
        ll_price_change.setVisibility(View.GONE);
        ll_add_price_change.setVisibility(View.GONE);
        id_shipment_money.setText(text(d.delivery_fee) + "元");
        // Cleared before refilling so that a fetch after an action does not repeat rows.
        tb_fuwu.removeAllViews();
        if (d.addservice != null) {
            for (ErrandOrderDetailResponse.AddService item : d.addservice) {
                addRow(tb_fuwu, R.layout.item_special_service, R.id.tv_service_name, R.id.tv_service_fee, item.title, item.value + "元");
            }
        }
        if (d.gexing_service != null) {
            for (ErrandOrderDetailResponse.GeXingService item : d.gexing_service) {
                addRow(tb_fuwu, R.layout.item_special_service, R.id.tv_service_name, R.id.tv_service_fee, item.title, item.value + "元");
            }
        }
        tv_totalprice.setText("¥" + text(d.totalprice));
        e_customer_name.setText(d.customer_name);
        e_customer_phone.setText(d.customer_phone);
        e_customer_address.setText(d.address);
        tv_order_num.setText(d.trade_no);
        tv_order_time.setText(d.init_time);
        tv_charge.setText(d.charge_type);
        tv_errand_type.setText(d.category_name);
        // Status and buttons come from the parent methods, so both screens offer the same actions
        // for each state.
        e_shipment_status.setText(statusLabel());
        showCourierAndActions();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.customer_phone)));
                break;
            case R.id.iv_deliveryman_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.courier_phone)));
                break;
            case R.id.order_route:
                // The route screen gets the customer's coordinates and address, with mark set to
                // customer.
                Intent route = new Intent(this, TNavigateActivity.class);
                route.putExtra("customer_lat", detail.customer_lat);
                route.putExtra("customer_lng", detail.customer_lng);
                route.putExtra("mark", "customer");
                route.putExtra("address", detail.address);
                startActivity(route);
                break;
            default:
                // Anything else, such as assign, fail, location or refund, goes to the parent's
                // handling.
                super.onClick(v);
                break;
        }
    }
}
