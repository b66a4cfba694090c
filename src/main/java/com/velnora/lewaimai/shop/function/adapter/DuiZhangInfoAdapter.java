/*
 * Shows a RecyclerView list of OrderDateMoneyInfo entries, where each row shows the trade_no and
 * the shop_pre_income value and has two clickable views, tv_xiangqing and tv_mingxi.
 * onCreateViewHolder inflates item_duizhang_info into a DuiZhangViewHolder that ButterKnife fills.
 * onBindViewHolder writes the entry's values and attaches both click handlers. A click is reported
 * to the MyItemClickListener set at that moment, if there is one, through a separate callback for
 * each view.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.duizhang.OrderDateMoneyInfo;

import java.util.ArrayList;

public class DuiZhangInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<OrderDateMoneyInfo> items;
    private MyItemClickListener itemClickListener;
    public DuiZhangInfoAdapter(Context context, ArrayList<OrderDateMoneyInfo> items) {
        this.context = context;
        this.items = items;
    }
    public void setOnItemClickListener(MyItemClickListener listener){
        this.itemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        // The list given to the constructor is read with no null check, so it must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        DuiZhangViewHolder itemViewHolder = (DuiZhangViewHolder) holder;
        OrderDateMoneyInfo duiZhangInfo = items.get(position);
        itemViewHolder.tv_order_no.setText(duiZhangInfo.trade_no);
        itemViewHolder.tv_money.setText(duiZhangInfo.shop_pre_income);

        ((DuiZhangViewHolder) holder).tv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the click happens, so it follows the row's current
                    // place in the adapter. It can be RecyclerView.NO_POSITION (-1) if the row is
                    // being removed.
                    itemClickListener.onDetailClick(v, holder.getAdapterPosition());
                }
            }
        });
        ((DuiZhangViewHolder) holder).tv_mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_duizhang_info, parent, false);
        return new DuiZhangViewHolder(view, itemClickListener);
    }

    class DuiZhangViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_xiangqing)
        TextView tv_xiangqing;
        @BindView(R.id.tv_mingxi)
        TextView tv_mingxi;

        public DuiZhangViewHolder(View view, MyItemClickListener listener) {
            super(view);
            // Fills all four @BindView fields from the inflated row, and throws if the
            // item_duizhang_info layout lacks any of their ids.
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Both callbacks receive the clicked view and the row's adapter position, which is an index
     * into the constructor's list.
     */
    public interface MyItemClickListener {
        void onItemClick(View v, int position);
        void onDetailClick(View v, int position);
    }

}
