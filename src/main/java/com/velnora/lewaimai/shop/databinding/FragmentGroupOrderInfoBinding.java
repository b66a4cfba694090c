/*
 * Binds the fragment_group_order_info layout, a LinearLayout root holding a PullToRefreshListView
 * and an included empty view. bind checks that the include's root exists, hands it to
 * EmptyNoGroupBinding.bind, then looks up the list. The holder therefore exposes the nested
 * binding rather than a raw view.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class FragmentGroupOrderInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyNoGroupBinding empty;

    @NonNull
    public final PullToRefreshListView listView;

    private FragmentGroupOrderInfoBinding(@NonNull LinearLayout rootView,
            @NonNull EmptyNoGroupBinding empty, @NonNull PullToRefreshListView listView) {
        this.rootView = rootView;
        this.empty = empty;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupOrderInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.empty;
            // Looked up as a plain View because only its presence is checked here; its children
            // are bound by the nested binding.
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates as is, without the message built
            // below.
            EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

            // The field is listView but the id is myxlistview. id is overwritten here, so a
            // missing list reports myxlistview, not empty.
            id = R.id.myxlistview;
            PullToRefreshListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            return new FragmentGroupOrderInfoBinding((LinearLayout) rootView, binding_empty,
                    listView);
        }
        // Only the last id set before the break is reported, so at most one missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
