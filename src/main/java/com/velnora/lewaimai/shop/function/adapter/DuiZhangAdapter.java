/*
 * Shows a RecyclerView list of AccountDateInfo entries, where each row shows the entry's date, its
 * shop_pre_income value and a tv_xiangqing view whose clicks go to an optional
 * MyItemClickListener. onCreateViewHolder inflates item_duizhang into a DuiZhangViewHolder whose
 * fields ButterKnife fills. onBindViewHolder then copies the entry's values into the row and
 * attaches the click handler. The listener may be set before or after binding, since the handler
 * reads the field only when a click happens.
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
import com.velnora.lewaimai.shop.bean.duizhang.AccountDateInfo;

import java.util.ArrayList;

public class DuiZhangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<AccountDateInfo> items;
    private MyItemClickListener itemClickListener;
    public DuiZhangAdapter(Context context, ArrayList<AccountDateInfo> items) {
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
        AccountDateInfo duiZhangInfo = items.get(position);
        itemViewHolder.tv_date.setText(duiZhangInfo.date);
        itemViewHolder.tv_money.setText(duiZhangInfo.shop_pre_income);
        ((DuiZhangViewHolder) holder).tv_xiangqing.setOnClickListener(new View.OnClickListener() {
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
        view = LayoutInflater.from(context).inflate(R.layout.item_duizhang, parent, false);
        return new DuiZhangViewHolder(view, itemClickListener);
    }

    class DuiZhangViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_xiangqing)
        TextView tv_xiangqing;

        public DuiZhangViewHolder(View view, MyItemClickListener listener) {
            super(view);
            // Fills the three @BindView fields from this row view through the matching
            // _ViewBinding class, which throws if a required id is missing.
            ButterKnife.bind(this,view);
        }
    }

    public interface MyItemClickListener {
        /**
         * position is the adapter position of the clicked row, which is an index into the list
         * given to the constructor.
         */
        void onItemClick(View v, int position);
    }

}
