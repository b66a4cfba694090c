/*
 * Binds the fragment_his layout, whose LinearLayout root holds a single PullToRefreshListView.
 * inflate creates the root, and bind finds the list by id and throws if it is absent.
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

public final class FragmentHisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id myxlistview; the field name and the id differ.
     */
    @NonNull
    public final PullToRefreshListView listView;

    private FragmentHisBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only, and the new root is returned rather
        // than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_his, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHisBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.myxlistview;
            PullToRefreshListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown instead of a binding.
            return new FragmentHisBinding((LinearLayout) rootView, listView);
        }
        // With a single lookup, a break can only mean myxlistview is missing, so that is always
        // the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
