/*
 * Shows the category list beside the products, with a count badge per category and one highlighted
 * entry. The selected index is shared by the binds, the click handler and setSelectedPosition.
 * Each selection change redraws every row so the old highlight clears, then tells each registered
 * TypeSelectListener the new position and its category.
 */
package com.velnora.lewaimai.shop.function.zhengcan.utils;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * -1 means no category is highlighted yet.
     */
    private int selected = -1;
    private ArrayList<GoodsListBean.Type> types;
    /**
     * Several observers can follow the selection; addListener accepts duplicates, so a listener
     * added twice is called twice.
     */
    private List<TypeSelectListener> listeners;


    public TypeAdapter(Context context, ArrayList<GoodsListBean.Type> types) {
        this.context = context;
        this.types = types;
        this.selected = -1;
        listeners = new ArrayList<>();

    }

    public interface TypeSelectListener {
        void onTypeSelected(int position, GoodsListBean.Type type);
    }

    /**
     * Listeners are called in the order they were added.
     */
    private void notifySelected(int position) {
        if (listeners != null && !listeners.isEmpty()) {
            for (TypeSelectListener listener : listeners) {
                listener.onTypeSelected(position, types.get(position));
            }
        }

    }

    public void setSelectedPosition(int position) {
        // Out-of-range positions, including any on an empty list, are ignored silently.
        if (position >= getItemCount() || position < 0) {
            return;
        }
        // Reselecting the current position neither redraws nor notifies.
        if (position != selected) {
            selected = position;
            notifyDataSetChanged();
            notifySelected(position);
        }
    }

    public void addListener(TypeSelectListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(TypeSelectListener listener) {
        if (listeners != null && !listeners.isEmpty()) {
            listeners.remove(listener);
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GoodsListBean.Type type = types.get(position);
        TypeHolder mHolder = (TypeHolder) holder;
        mHolder.nameView.setText(type.name);
        // The count badge is hidden for a zero or negative count.
        if (type.count > 0) {
            mHolder.countView.setVisibility(View.VISIBLE);
            mHolder.countView.setText("" + type.count);
        } else {
            mHolder.countView.setVisibility(View.GONE);
        }

        if (selected == position) {
            mHolder.rootLayout.setSelected(true);
        } else {
            mHolder.rootLayout.setSelected(false);
        }
        mHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike setSelectedPosition, tapping the row that is already selected still
                // redraws and notifies the listeners again.
                selected = position;
                notifyDataSetChanged();
                notifySelected(position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zc_choose_type, parent, false);
        return new TypeHolder(v);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        TextView countView;
        TextView nameView;
        RelativeLayout rootLayout;

        public TypeHolder(View itemView) {
            super(itemView);
            countView = (TextView) itemView.findViewById(R.id.tvCount);
            nameView = (TextView) itemView.findViewById(R.id.type);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }


    }
}
