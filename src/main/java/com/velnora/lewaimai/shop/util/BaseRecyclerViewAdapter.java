package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items (mDatas) with an optional item click listener
 * that subclasses call when a row is tapped.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * Never null: setDataSource always puts a list here.
     */
    protected List<T> mDatas = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
    }

    /**
     * Shows a copy of the given list from now on: the screens reorder mDatas and then copy it back
     * into their own list (clear, then addAll), which must not be the same list.
     */
    public void setDataSource(List<T> datas) {
        // null shows an empty list; later changes to the caller's list don't show until
        // setDataSource is called again.
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<T>(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
