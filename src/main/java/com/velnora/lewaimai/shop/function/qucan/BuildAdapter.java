/*
 * Shows buildings as rows with a select icon, name, order count and an expandable panel listing
 * their orders. Taps change flags on the shared BuildInfoBean objects. The building icon sets all
 * of its orders, an order line toggles that order and recomputes the building flag, and the header
 * toggles expansion. Each change notifies the listener and redraws the list, so getView must
 * rebuild every row from those flags alone.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.qucan.BuildInfoBean;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.List;

/**
 * 楼栋及其订单列表
 */

public class BuildAdapter extends MyBaseAdapter {
    /**
     * The same list object given to the superclass; rows read and change its beans directly.
     */
    private List<BuildInfoBean> builds;
    /**
     * May be null; every call site checks it before notifying.
     */
    private OnClickListener listener;

    public BuildAdapter(List<BuildInfoBean> mList, OnClickListener listener) {
        super(mList);
        this.builds = mList;
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MoneyRecordViewHolder holder;
        // A recycled row already carries its holder as a tag, so the view lookups happen only once
        // per inflated row.
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.adapter_build_info);
            holder = new MoneyRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoneyRecordViewHolder) convertView.getTag();
        }

        final BuildInfoBean buildInfo = builds.get(position);
        if (buildInfo.isSelect) {
            holder.iv_select.setImageResource(R.mipmap.icon_green_sure);
        } else {
            holder.iv_select.setImageResource(R.mipmap.icon_gray_not);
        }
        holder.tv_name.setText(buildInfo.building_name);
        holder.tv_num.setText(buildInfo.order_num);

        // The separator is hidden on the final row only; with 3 buildings, only position 2 has
        // none.
        if (position == builds.size() - 1) {
            holder.view_jiange.setVisibility(View.GONE);
        } else {
            holder.view_jiange.setVisibility(View.VISIBLE);
        }

        // Order lines are rebuilt from scratch each time because a recycled row may still hold the
        // lines of another building.
        holder.ll_info.removeAllViews();
        holder.ll_info.setVisibility(View.VISIBLE);
        for (int i = 0; i < buildInfo.orders.size(); i++) {
            View contentView = UIUtils.inflate(R.layout.item_build_info);
            ImageView iv_select = (ImageView) contentView.findViewById(R.id.iv_select);
            TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
            if (buildInfo.orders.get(i).isSelect) {
                iv_select.setImageResource(R.mipmap.icon_green_sure);
            } else {
                iv_select.setImageResource(R.mipmap.icon_gray_not);
            }
            tv_name.setText("订单编号：" + buildInfo.orders.get(i).order_no);
            // Copied to a final local so each click handler captures its own order's index.
            final int orderIndex = i;
            // View.OnClickListener is written out because the nested interface below shares the
            // name OnClickListener.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With orders [on, off], tapping the first gives [off, off], and the scan
                    // below leaves the building unselected.
                    buildInfo.orders.get(orderIndex).isSelect = !buildInfo.orders.get(orderIndex).isSelect;

                    // the building counts as selected while any of its orders is
                    buildInfo.isSelect = false;
                    for (int j = 0; j < buildInfo.orders.size(); j++) {
                        if (buildInfo.orders.get(j).isSelect) {
                            buildInfo.isSelect = true;
                            break;
                        }
                    }

                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    notifyDataSetChanged();
                }
            });
            holder.ll_info.addView(contentView);
        }

        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only toggles expansion and leaves selection unchanged, yet the listener is still
                // notified.
                buildInfo.isShow = !buildInfo.isShow;

                if (listener != null) {
                    listener.onSelectionChanged();
                }
                notifyDataSetChanged();
            }
        });
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the building selects all its orders, and clearing it clears them all.
                // A building with no orders only flips its own flag.
                buildInfo.isSelect = !buildInfo.isSelect;
                for (int j = 0; j < buildInfo.orders.size(); j++) {
                    buildInfo.orders.get(j).isSelect = buildInfo.isSelect;
                }
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                notifyDataSetChanged();
            }
        });

        if (buildInfo.isShow) {
            holder.ll_info.setVisibility(View.VISIBLE);
            holder.iv_down.setImageResource(R.mipmap.icon_new_up);
        } else {
            holder.ll_info.setVisibility(View.GONE);
            holder.iv_down.setImageResource(R.mipmap.icon_new_down);
        }
        return convertView;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class.
     */
    public class MoneyRecordViewHolder {
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.view_jiange)
        View view_jiange;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;
        @BindView(R.id.ll_select)
        LinearLayout ll_select;
        @BindView(R.id.iv_down)
        ImageView iv_down;

        MoneyRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选择变化
     */
    public interface OnClickListener {
        /**
         * Called after any tap that changes a building's selection or expansion, just before the
         * list redraws.
         */
        void onSelectionChanged();
    }
}
