/*
 * Turns each record into one list row. A new row is inflated only when there is no recycled view,
 * and the holder kept in the view's tag is reused otherwise. Each row shows the start and end
 * dates plus a status label whose text and color depend on is_valid. The adapter reads the same
 * list the activity fills, so rows follow that list after notifyDataSetChanged.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.qucan.InsureRecordBean;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.List;

public class InsureRecordAdapter extends MyBaseAdapter {
    private List<InsureRecordBean> records;

    public InsureRecordAdapter(List<InsureRecordBean> mList) {
        super(mList);
        this.records = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsureRecordViewHolder holder = null;
        // Holder setup runs only for freshly inflated rows. Recycled rows carry their holder in
        // the tag.
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_insure_record);
            holder = new InsureRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InsureRecordViewHolder) convertView.getTag();
        }

        InsureRecordBean bean = records.get(position);
        // String concatenation turns a null field into the text "null" instead of throwing.
        holder.tv_start.setText("" + bean.guard_start_date);
        holder.tv_end.setText("" + bean.guard_end_date);
        // Visibility is reset on every call because a recycled row may still have tv_end hidden by
        // an earlier "2" record.
        holder.tv_end.setVisibility(View.VISIBLE);
        // "1" and "2" each get their own label and color. Any other value, for example "0", gets
        // the third label.
        if (bean.is_valid.equals("1")) {
            holder.tv_status.setText("保障中");
            holder.tv_status.setTextColor(0xFF58BE6B);
        } else if (bean.is_valid.equals("2")) {
            holder.tv_status.setText("购买失败");
            holder.tv_status.setTextColor(0xFFFF4B4B);
            holder.tv_end.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_status.setText("已失效");
            holder.tv_status.setTextColor(0xFF999999);
        }

        // With 5 records only position 4 hides jiange. Both branches set visibility because rows
        // are recycled.
        if (position == records.size() - 1) {
            holder.jiange.setVisibility(View.GONE);
        } else {
            holder.jiange.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class InsureRecordViewHolder {
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.jiange)
        View jiange;

        InsureRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
