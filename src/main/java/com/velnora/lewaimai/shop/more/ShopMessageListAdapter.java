/*
 * Shows shops by name in a popup list and builds that list from the shop-name answer. fill empties
 * the given list, puts a made-up entry first, then appends the answer's rows, so row 0 is the
 * all-shops entry and row i+1 is the answer's row i.
 */
package com.velnora.lewaimai.shop.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetShopNameList;

import java.util.List;

/**
 * The shops of the title's popup (ShopMessageActivity, ShopCommentActivity), by name.
 */
class ShopMessageListAdapter extends MyBaseAdapter {
    private final Context context;
    private final List<GetShopNameList.Data.ShopNameInfo> shops;

    ShopMessageListAdapter(Context context, List<GetShopNameList.Data.ShopNameInfo> shops) {
        super(shops);
        this.context = context;
        this.shops = shops;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(context, R.layout.item_popup_list, null);
        ((TextView) view.findViewById(R.id.tv_order_state)).setText(shops.get(position).shop_name);
        // The shared row layout's icon is hidden, so only the name shows.
        view.findViewById(R.id.iv_order_state).setVisibility(View.GONE);
        return view;
    }

    /**
     * The shop list's answer, with "全部店铺" (shop id 0) first.
     */
    static void fill(List<GetShopNameList.Data.ShopNameInfo> shops, GetShopNameList answer) {
        shops.clear();
        // ShopNameInfo and Data are inner, non-static classes, so the first entry needs outer
        // GetShopNameList and Data instances to be created.
        GetShopNameList.Data.ShopNameInfo all = new GetShopNameList().new Data().new ShopNameInfo();
        all.shop_id = "0";
        all.shop_name = "全部店铺";
        shops.add(all);
        // A null data or rows throws here, after the list has already been cleared and given the
        // first entry.
        shops.addAll(answer.data.rows);
    }
}
