/*
 * Shows the goods categories with a count badge and one highlighted row, and tells each registered
 * TypeSelectListener when a category is chosen. A selection comes either from a tap on a row or
 * from setSelectedPosition; both store the new index, redraw the whole list so the previous
 * highlight clears, and then notify every listener with the index and its Type.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GoodsListBean.Type> types;
    private Context context;

    /**
     * Created in the constructor, so the null checks below never find it null.
     */
    private List<TypeSelectListener> selectListeners;

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public TypeAdapter(Context context, ArrayList<GoodsListBean.Type> list) {
        this.context = context;
        this.types = list;
        selectedPosition = -1;
        selectListeners = new ArrayList<>();
    }


    private void notifySelectListeners(int selectPosition) {
        if (selectListeners == null || selectListeners.isEmpty()) return;
        for (TypeSelectListener selectListener : selectListeners) {
            selectListener.onTypeSelected(selectPosition, types.get(selectPosition));
        }
    }


    public void setSelectedPosition(int position) {
        // Out-of-range or unchanged positions are ignored, so callers can call this freely without
        // repeated notifications; a tap on the current row, by contrast, notifies again.
        if (position >= getItemCount() || position < 0 || position == selectedPosition) return;
        selectedPosition = position;
        notifyDataSetChanged();
        notifySelectListeners(position);
    }

    public void addSelectListener(TypeSelectListener selectListener) {
        if (selectListeners != null) {
            selectListeners.add(selectListener);
        }
    }


    public void removeSelectListener(TypeSelectListener selectListener) {
        if (selectListeners != null) {
            if (selectListeners.isEmpty()) return;
            selectListeners.remove(selectListener);
        }
    }


    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GoodsListBean.Type type = types.get(position);
        TypeHolder typeHolder = (TypeHolder) holder;
        typeHolder.nameText.setText(type.name);
        // The badge appears only for a count above 0.
        if (type.count > 0) {
            typeHolder.countText.setVisibility(View.VISIBLE);
            typeHolder.countText.setText(type.count + "");
        } else {
            typeHolder.countText.setVisibility(View.GONE);
        }
        if (selectedPosition == position) {
            typeHolder.rootLayout.setSelected(true);
        } else {
            typeHolder.rootLayout.setSelected(false);
        }

        // position is captured at bind time; notifyDataSetChanged rebinds every row, so the
        // highlight moves and the listeners see the new index.
        typeHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                TypeAdapter.this.notifyDataSetChanged();
                notifySelectListeners(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zc_choose_type, parent, false);
        return new TypeHolder(view);
    }


    /**
     * Told the chosen index and its Type after the list has been redrawn.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int selectPosition, GoodsListBean.Type type);
    }

    public class TypeHolder extends RecyclerView.ViewHolder {
        TextView countText;
        TextView nameText;
        RelativeLayout rootLayout;

        public TypeHolder(View itemView) {
            super(itemView);
            countText = (TextView) itemView.findViewById(R.id.tvCount);
            nameText = (TextView) itemView.findViewById(R.id.type);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_root);
        }
    }

}
