/*
 * Feeds a grid in which each cell shows the image resource and the title found at the same index
 * of two parallel lists. Two particular titles can also show a badge. setTags and setTagsMsg only
 * store the badge texts, and getView reads them when a cell is next drawn, so a new value appears
 * only after the grid redraws its cells.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.StringUtils;

import java.util.ArrayList;

public class MoreFragmentGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Indexed in step with titles, so it needs at least as many entries as titles, since getCount
     * counts only titles.
     */
    private ArrayList<Integer> images;
    private ArrayList<String> titles;

    public MoreFragmentGridViewAdapter(Context context, ArrayList<Integer> images, ArrayList<String> titles) {
        this.context = context;
        this.images = images;
        this.titles=titles;
    }
    private String tagsMsg;
    private String tags;
    public void setTags(String tags){
        this.tags=tags;
    }
    public void setTagsMsg(String tagsMsg) {
        this.tagsMsg = tagsMsg;
    }
    @Override
    public int getCount() {
        return titles!= null ? titles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the image or the title at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        GridHolder holder = null;
        if (view == null) {
            holder = new GridHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_more_fragment, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_item_more_fragment);
            holder.tagView = (TextView) view.findViewById(R.id.tv_item_more_fragment_tag);
            holder.titleView = (TextView) view.findViewById(R.id.tv_item_more_fragment_title);
            view.setTag(holder);
        } else {
            holder = (GridHolder) view.getTag();
        }
        // Every cell hides its badge first, so a recycled cell that showed a badge does not keep
        // it when reused for a different title.
        holder.tagView.setVisibility(View.GONE);
        holder.imageView.setBackgroundResource(images.get(position));
        holder.titleView.setText(titles.get(position));
        // Example: with tags "5", the cell titled "积分兑换" shows badge "5". With tags "0" the badge
        // stays hidden. With null or empty tags this block is skipped and the badge stays hidden
        // from the reset above.
        if (!StringUtils.isEmpty(tags)&&"积分兑换".equals(titles.get(position))) {
            holder.tagView.setText(tags);
            if (!"0".equals(tags)) {
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        }
        // Works the same way as the block above, but for tagsMsg and the cell titled "店铺留言". The
        // two titles differ, so at most one of the two blocks applies to any cell.
        if (!StringUtils.isEmpty(tagsMsg)&&"店铺留言".equals(titles.get(position))) {
            holder.tagView.setText(tagsMsg);
            if (!"0".equals(tagsMsg)) {
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    class GridHolder {
        ImageView imageView;
        TextView titleView;
        TextView tagView;
    }

}
