/*
 * Binds the order record list layout. inflate expands activity_shop_list_order_record, and bind
 * pulls four required children out of its LinearLayout root: a back LinearLayout, a
 * PullToRefreshListView and two TextViews. bind throws with the first missing ID if any lookup
 * fails.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityShopListOrderRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.iv_back but typed LinearLayout: findViewById's result is cast to the
     * variable's type, so the view under that ID must be a LinearLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout backLayout;

    /**
     * List view from the pull-to-refresh library, found under R.id.myxlistview.
     */
    @NonNull
    public final PullToRefreshListView listView;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView titleText;

    private ActivityShopListOrderRecordBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout backLayout, @NonNull PullToRefreshListView listView,
                                               @NonNull TextView menuText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.listView = listView;
        this.menuText = menuText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopListOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopListOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches below, so bind gets the layout root, not parent; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_list_order_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopListOrderRecordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this fixed order and stop at the first failure, so when several views are
        // absent only the earliest is reported. For example, if both tv_menu and tv_title are
        // gone, the message names tv_menu.
        missingId: {
            id = R.id.iv_back;
            LinearLayout backLayout = rootView.findViewById(id);
            if (backLayout == null) break missingId;

            id = R.id.myxlistview;
            PullToRefreshListView listView = rootView.findViewById(id);
            if (listView == null) break missingId;

            id = R.id.tv_menu;
            TextView menuText = rootView.findViewById(id);
            if (menuText == null) break missingId;

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missingId;

            // The root cast comes after all four lookups, so a root of another type throws
            // ClassCastException only once every child was found.
            return new ActivityShopListOrderRecordBinding((LinearLayout) rootView, backLayout, listView,
                    menuText, titleText);
        }
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
