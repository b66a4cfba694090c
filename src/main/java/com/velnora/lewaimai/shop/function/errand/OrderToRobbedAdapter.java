/*
 * List adapter that draws errand orders in three row layouts, picked by each order's category_type
 * string. getItemViewType maps each category code to one of three type constants, and
 * getViewTypeCount reports three. The list therefore recycles a row view only into a row of the
 * same type, and getView can cast the recycled view's tag to that type's holder class. On each
 * call getView inflates the layout if there is no view to reuse and caches the child views in a
 * holder set as the view's tag. It then copies the order's fields into those children.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderInfoResponse;
import com.velnora.lewaimai.shop.widget.DashView;

import java.util.ArrayList;

public class OrderToRobbedAdapter extends MyBaseAdapter {

    /**
     * Built from the constructor's context. It inflates each row layout and, for other-service
     * rows, each child row added to the two container layouts.
     */
    private LayoutInflater inflater;
    /**
     * The same list object handed to the superclass constructor. getItemViewType and getView index
     * into it by position.
     */
    private ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> orders;
    /**
     * The list uses view types as indices into its recycle bins. This count must stay equal to the
     * number of distinct values getItemViewType returns, and each of those values must lie in
     * 0..TYPE_COUNT-1.
     */
    private final int TYPE_COUNT = 3;
    private final int TYPE_OTHER = 0;
    private final int TYPE_BUY = 1;
    private final int TYPE_QUEEN = 2;

    public OrderToRobbedAdapter(ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> mList, Context context) {
        super(mList);
        orders = mList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        ErrandOrderInfoResponse.ErrandOrderInfo o = orders.get(position);

        // Example: category_type "5" returns 0 (TYPE_OTHER), while "7" reaches the default and
        // returns 1 (TYPE_BUY).
        switch (o.category_type) {
            case "1":
            case "2":
            case "3":
            case "6":
                return TYPE_BUY;
            case "4":
                return TYPE_QUEEN;
            case "5":
                return TYPE_OTHER;
            default:
                return TYPE_BUY;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ErrandOrderInfoResponse.ErrandOrderInfo info = orders.get(position);
        // The type is computed again here so the branch below matches the type the list used when
        // it handed over convertView. That match is what lets the tag be cast to this branch's
        // holder class.
        int type = getItemViewType(position);

        if (TYPE_BUY == type) {
            BuyViewHolder holder = null;

            if (convertView == null) {
                holder = new BuyViewHolder();
                // Inflating with a null root means the layout_* attributes on the item layout's
                // root element are not applied as layout params.
                convertView = inflater.inflate(R.layout.item_errand_buy, null);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_total_price);
                holder.initTimeText = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.typeImage = (ImageView) convertView.findViewById(R.id.iv_type);
                holder.receiveImage = (ImageView) convertView.findViewById(R.id.iv_shou);
                holder.buyAddressText = (TextView) convertView.findViewById(R.id.tv_buy_address);
                holder.distanceText = (TextView) convertView.findViewById(R.id.tv_distance);
                holder.receiveAddressText = (TextView) convertView.findViewById(R.id.tv_shou_address);
                holder.orderNoText = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.completeTimeText = (TextView) convertView.findViewById(R.id.tv_complete_time);
                holder.completeTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);
                // Storing the holder as the tag lets later calls with this recycled view skip
                // every findViewById lookup.
                convertView.setTag(holder);
            } else {
                holder = (BuyViewHolder) convertView.getTag();
            }

            // Texts are set on every call, not only on inflation, because a recycled view still
            // shows the previous order's values.
            holder.typeText.setText(info.category_name);
            holder.totalPriceText.setText(info.totalprice);
            holder.initTimeText.setText(info.init_time);
            // Code "1" puts from_address on the buy line and address on the receive line with the
            // bang/shou icons. Code "2" swaps the two addresses and uses the qu/song icons. Codes
            // "3" and "6" use the qu/song icons with the same address order as "1". An unknown
            // code drawn as a buy row hits the default, so its icons and both address lines keep
            // whatever a recycled view last showed.
            switch (info.category_type) {
                case "1":
                    holder.typeImage.setImageResource(R.mipmap.icon_bang);
                    holder.receiveImage.setImageResource(R.mipmap.icon_shou);
                    holder.buyAddressText.setText(info.from_address);
                    holder.receiveAddressText.setText(info.address);
                    break;
                case "2":
                    holder.typeImage.setImageResource(R.mipmap.icon_qu);
                    holder.receiveImage.setImageResource(R.mipmap.icon_song);
                    holder.buyAddressText.setText(info.address);
                    holder.receiveAddressText.setText(info.from_address);
                    break;
                case "3":
                case "6":
                    holder.typeImage.setImageResource(R.mipmap.icon_qu);
                    holder.receiveImage.setImageResource(R.mipmap.icon_song);
                    holder.buyAddressText.setText(info.from_address);
                    holder.receiveAddressText.setText(info.address);
                    break;
                default:
                    break;
            }

            holder.distanceText.setText(info.distance);
            holder.orderNoText.setText(info.trade_no);
            holder.initTimeText.setText(info.init_time);

        } else if (TYPE_QUEEN == type) {
            // Queen rows show address on the queue-address line, delivery_request as the serve
            // time and service_duration as the total time. No category switch is needed because
            // only code "4" reaches this branch.
            QueenViewHolder holder = null;
            if (convertView == null) {
                holder = new QueenViewHolder();
                convertView = inflater.inflate(R.layout.item_errand_queen, null);
                holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_total_price);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                holder.queenAddressText = (TextView) convertView.findViewById(R.id.tv_queen_address);
                holder.serveTimeText = (TextView) convertView.findViewById(R.id.tv_serve_time);
                holder.totalTimeText = (TextView) convertView.findViewById(R.id.tv_total_time);
                holder.orderNoText = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.initTimeText = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.completeTimeText = (TextView) convertView.findViewById(R.id.tv_complete_time);
                holder.completeTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);
                convertView.setTag(holder);
            } else {
                holder = (QueenViewHolder) convertView.getTag();
            }
            holder.typeText.setText(info.category_name);
            holder.totalPriceText.setText(info.totalprice);
            holder.queenAddressText.setText(info.address);
            holder.serveTimeText.setText(info.delivery_request);
            holder.totalTimeText.setText(info.service_duration);
            holder.orderNoText.setText(info.trade_no);
            holder.initTimeText.setText(info.init_time);
        } else if (type == TYPE_OTHER) {
            //其他服务
            OtherViewHolder holder = null;
            // Other-service rows show customer_name and address and build two lists of child rows
            // from the order's gexing_service and service_content.
            if (convertView == null) {
                holder = new OtherViewHolder();
                convertView = inflater.inflate(R.layout.item_errand_other, null);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                holder.totalPriceText = (TextView) convertView.findViewById(R.id.tv_total_price);
                holder.initTimeText = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.selectionLayout = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                holder.specialLayout = (LinearLayout) convertView.findViewById(R.id.ll_special);
                holder.buyAddressText = (TextView) convertView.findViewById(R.id.tv_buy_address);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.dashView = (DashView) convertView.findViewById(R.id.dashline);
                holder.orderNoText = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.completeTimeText = (TextView) convertView.findViewById(R.id.tv_complete_time);
                holder.completeTimeLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);
                convertView.setTag(holder);
            } else {
                holder = (OtherViewHolder) convertView.getTag();
            }
            holder.typeText.setText(info.category_name);
            holder.initTimeText.setText(info.init_time);
            holder.buyAddressText.setText(info.address);
            holder.totalPriceText.setText(info.totalprice);
            holder.nameText.setText(info.customer_name);
            holder.orderNoText.setText(info.trade_no);
            // Both lists must be non-null; a null list throws. When both are empty the old child
            // rows are removed and the dash line is hidden.
            if (info.gexing_service.size() > 0 || info.service_content.size() > 0) {
                // Clearing the container before adding stops a recycled row from piling up child
                // rows from earlier orders.
                holder.specialLayout.removeAllViews();
                // Each gexing_service entry becomes one inflated child row. Its title gets a
                // full-width colon and its value gets the 元 suffix, so title "X" with value "5"
                // shows as "X：" and "5元".
                for (ErrandOrderInfoResponse.ErrandOrderInfo.SpecialService temp : info.gexing_service) {
                    View layout = inflater.inflate(R.layout.item_special_service, null);
                    TextView serviceName = (TextView) layout.findViewById(R.id.tv_service_name);
                    TextView serviceFee = (TextView) layout.findViewById(R.id.tv_service_fee);
                    serviceName.setText(temp.title + "：");
                    serviceFee.setText(temp.value + "元");
                    holder.specialLayout.addView(layout);
                }
                holder.selectionLayout.removeAllViews();
                // Each service_content entry becomes one child row showing its title with a colon
                // and its value as given, with no suffix.
                for (ErrandOrderInfoResponse.ErrandOrderInfo.ServiceSelection temp : info.service_content) {
                    View layout = inflater.inflate(R.layout.item_service_selction, null);
                    TextView serviceName = (TextView) layout.findViewById(R.id.tv_name);
                    TextView serviceContent = (TextView) layout.findViewById(R.id.tv_selection);
                    serviceName.setText(temp.title + "：");
                    serviceContent.setText(temp.value);
                    holder.selectionLayout.addView(layout);
                }
                // The dash line shows whenever either list has entries, even if the other list is
                // empty.
                holder.dashView.setVisibility(View.VISIBLE);
            } else {
                holder.specialLayout.removeAllViews();
                holder.selectionLayout.removeAllViews();
                holder.dashView.setVisibility(View.GONE);
            }
        }
        // Every value getItemViewType returns matches one of the three branches, so by this point
        // a row view has always been inflated or reused.
        return convertView;
    }

    /**
     * Caches the children of item_errand_buy. completeTimeLayout and completeTimeText are looked
     * up when the row is inflated but getView never sets them.
     */
    class BuyViewHolder {
        public LinearLayout completeTimeLayout;
        public TextView typeText;//类型
        public TextView totalPriceText;
        public TextView initTimeText;
        public ImageView typeImage;
        public ImageView receiveImage;
        public TextView buyAddressText;//买东西地址
        public TextView distanceText;
        public TextView receiveAddressText;
        public TextView orderNoText;
        public TextView completeTimeText;
    }

    /**
     * Caches the children of item_errand_queen for the queue-type rows chosen by category code
     * "4".
     */
    class QueenViewHolder {
        public LinearLayout completeTimeLayout;
        public TextView typeText;
        public TextView totalPriceText;
        public TextView queenAddressText;
        public TextView serveTimeText;
        public TextView totalTimeText;
        public TextView orderNoText;
        public TextView initTimeText;
        public TextView completeTimeText;
    }

    /**
     * Caches the children of item_errand_other. selectionLayout and specialLayout are containers
     * that getView empties and refills on every bind.
     */
    class OtherViewHolder {
        public LinearLayout completeTimeLayout;
        public LinearLayout selectionLayout;
        public LinearLayout specialLayout;
        public TextView initTimeText;
        public TextView typeText;
        public TextView totalPriceText;
        public TextView buyAddressText;
        public TextView nameText;
        public DashView dashView;
        public TextView orderNoText;
        public TextView completeTimeText;

    }
}
