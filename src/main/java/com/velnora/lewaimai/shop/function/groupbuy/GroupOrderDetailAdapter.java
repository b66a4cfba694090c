/*
 * Fills the rows of a group-buy order detail list from GroupOrderDetail items, with the row's
 * texts and sections chosen by a type number given at construction. getView inflates a row once,
 * caches its child views in a MyHolder attached as the view's tag, and on reuse reads the holder
 * back instead of searching again. Each call then writes every text field for the item and sets
 * the four section layouts' visibility from type. This means a recycled row never keeps the
 * previous item's values or sections.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupOrderDetail;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.Collection;

public class GroupOrderDetailAdapter extends MyBaseAdapter {
    /**
     * The same collection passed to the base class, cast to a list. It must be an ArrayList of
     * GroupOrderDetail objects, or the cast here or the item read in getView fails.
     */
    private ArrayList<GroupOrderDetail> list;
    private Context context;
    /**
     * Picks field sources and visible sections. A value of 4 uses the username, food price and
     * checkname fields, and any other value uses the nickname, single price and check_user fields.
     * Values 1 to 4 choose sections in getView's switch.
     */
    private int type = 1;

    public GroupOrderDetailAdapter(Collection<?> mList, Context context, int type) {
        super(mList);
        this.list = (ArrayList<GroupOrderDetail>) mList;
        this.context = context;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder = null;
        GroupOrderDetail detail = list.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_buy_order_detail, null);
            holder = new MyHolder();
            holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_old_price);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.income = (TextView) convertView.findViewById(R.id.tv_income);
            holder.hexiaoNo = (TextView) convertView.findViewById(R.id.tv_hexiao_no);
            holder.hexiaoTime = (TextView) convertView.findViewById(R.id.tv_hexiao_time);
            holder.hexiaoAccount = (TextView) convertView.findViewById(R.id.tv_hexiao_account);
            holder.refundMoney = (TextView) convertView.findViewById(R.id.tv_refund_money);
            holder.refundTime = (TextView) convertView.findViewById(R.id.tv_refund_time);
            holder.refundReason = (TextView) convertView.findViewById(R.id.tv_refund_reason);
            holder.layout1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
            holder.layout2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
            holder.layout3 = (LinearLayout) convertView.findViewById(R.id.ll_3);
            holder.layout4 = (LinearLayout) convertView.findViewById(R.id.ll_4);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }
        // These fields come from the same source for every type; the branch below fills the rest.
        holder.phone.setText(UIUtils.getPhone(detail.phone));
        holder.date.setText(detail.init_date);
        holder.goodsName.setText(detail.food_name);
        holder.hexiaoNo.setText(detail.code);
        holder.hexiaoTime.setText(detail.check_date);
        holder.refundTime.setText(detail.refund_time);
        holder.refundReason.setText(detail.refund_reason);
        // For example, with type 4 and a food_price of 12.5, the price text becomes ￥12.5; with
        // another type, single_price is shown there instead.
        if (type == 4) {
            holder.orderNo.setText(detail.trade_no);
            holder.name.setText(detail.username);
            holder.oldPrice.setText("￥" + detail.food_origin_price);
            holder.price.setText("￥" + detail.food_price);
            holder.income.setText("￥" + detail.shop_pre_income);
            holder.hexiaoAccount.setText(detail.checkname);
            holder.refundMoney.setText("￥" + detail.refund_money);
        } else {
            holder.orderNo.setText(detail.trade_no);
            holder.name.setText(detail.nickname);
            holder.oldPrice.setText("￥" + detail.origin_single_price);
            holder.price.setText("￥" + detail.single_price);
            holder.income.setText("￥" + detail.shop_clear_price);
            // This replaces the refund_time text set above, so outside type 4 the refund time
            // shown is refund_op_time.
            holder.refundTime.setText(detail.refund_op_time);
            // Outside type 4 the refund money text is set from the same refund_money field.
            holder.refundMoney.setText("￥" + detail.refund_money);
            holder.hexiaoAccount.setText(detail.check_user);
        }
        // All four sections start hidden, so a type outside 1 to 4 matches no case below and
        // leaves the row with every section gone.
        holder.layout1.setVisibility(View.GONE);
        holder.layout2.setVisibility(View.GONE);
        holder.layout3.setVisibility(View.GONE);
        holder.layout4.setVisibility(View.GONE);
        // Sections per type: 1 shows only layout1; 2 and 4 show layout1 to layout3; 3 shows
        // layout2 and layout4.
        switch (type) {
            case 1:
                holder.layout1.setVisibility(View.VISIBLE);
                holder.layout2.setVisibility(View.GONE);
                holder.layout3.setVisibility(View.GONE);
                holder.layout4.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                holder.layout1.setVisibility(View.VISIBLE);
                holder.layout2.setVisibility(View.VISIBLE);
                holder.layout3.setVisibility(View.VISIBLE);
                holder.layout4.setVisibility(View.GONE);
                break;
            case 3:
                holder.layout1.setVisibility(View.GONE);
                holder.layout2.setVisibility(View.VISIBLE);
                holder.layout3.setVisibility(View.GONE);
                holder.layout4.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    /**
     * Caches a row's child views so that a reused row skips the findViewById lookups; each holder
     * belongs to one row view through its tag.
     */
    public class MyHolder {
        public TextView orderNo;
        public TextView hexiaoNo;
        public TextView name;
        public TextView phone;
        public TextView goodsName;
        public TextView date;
        public TextView oldPrice;
        public TextView price;
        public TextView income;
        public TextView hexiaoTime;
        public TextView hexiaoAccount;

        public TextView refundMoney;
        public TextView refundTime;
        public TextView refundReason;
        public LinearLayout layout1, layout2, layout3, layout4;
    }
}
