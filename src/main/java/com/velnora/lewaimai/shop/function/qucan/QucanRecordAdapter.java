/*
 * Renders a list of record beans as rows whose text depends on a record type fixed at
 * construction. Each row reuses a holder stored as the view's tag. The adapter fills the money,
 * count and date views according to that type and hides the separator under the last row.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.qucan.QucanRecordBean;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.List;

public class QucanRecordAdapter extends MyBaseAdapter {

    private List<QucanRecordBean> records;
    private int recordType = 1; // 1抢单 2取餐 3交付 4运餐

    public QucanRecordAdapter(List<QucanRecordBean> mList,int type) {
        super(mList);
        this.records = mList;
        this.recordType = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyRecordViewHolder holder;
        // A new row inflates the layout and binds a holder once; recycled rows get the holder back
        // from the tag.
        if (convertView == null) {
            convertView = UIUtils.inflate(R.layout.item_qucan_record);
            holder = new MoneyRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoneyRecordViewHolder) convertView.getTag();
        }
        QucanRecordBean info = records.get(position);
        // Type 1 shows the income line in grey; types 2 to 4 hide it. Types 3 and 4 take the date
        // from day instead of date, and type 3 counts order_num rather than num. Any other type
        // leaves the recycled row's text as it was.
        if (recordType ==1) {
            holder.tv_money.setText("商家实际应得收入："+info.income);
            holder.tv_money.setTextColor(0xff999999);
            holder.tv_num.setText("抢单数量："+info.num);
            holder.tv_date.setText(info.date);
        } else if (recordType == 2) {
            holder.tv_money.setVisibility(View.GONE);
            holder.tv_num.setText("取餐数量："+info.num);
            holder.tv_date.setText(info.date);
        } else if (recordType ==3) {
            holder.tv_money.setVisibility(View.GONE);
            holder.tv_date.setText(info.day);
            holder.tv_num.setText("交付数量："+info.order_num);
        } else if (recordType ==4) {
            holder.tv_money.setVisibility(View.GONE);
            holder.tv_num.setText("运餐数量："+info.num);
            holder.tv_date.setText(info.day);
        }
        // With 5 records, position 4 hides the separator and positions 0 to 3 show it.
        if (position == records.size() - 1) {
            holder.jiange.setVisibility(View.GONE);
        } else {
            holder.jiange.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class MoneyRecordViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.jiange)
        View jiange;

        MoneyRecordViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
