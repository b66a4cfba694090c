/*
 * Binds the views of layout activity_qucan_record to typed fields. The inflate methods build the
 * tree and call bind, which finds seven views by id, wraps the included empty view in an
 * EmptyNoViewBinding, and passes them to the private constructor. The first id not found ends the
 * lookups and is reported by name in a NullPointerException, so every field of a returned binding
 * is non-null. The root is cast to LinearLayout only after all lookups succeed.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

/**
 * Binding for layout activity_qucan_record.
 */
public final class ActivityQucanRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the view found under id empty; its own fields are filled by EmptyNoViewBinding.bind.
     */
    @NonNull
    public final EmptyNoViewBinding emptyBinding;

    /**
     * Found under id iv_back but cast to RelativeLayout, unlike the LinearLayout the other
     * bindings here use for that id. The type follows this layout's own view, and a mismatch would
     * throw ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout backLayout;

    /**
     * Found under id ll_date.
     */
    @NonNull
    public final LinearLayout dateLayout;

    /**
     * Found under id mylistview, not myxlistview as in the list layouts.
     */
    @NonNull
    public final PullToRefreshListView listView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView titleText;

    private ActivityQucanRecordBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding emptyBinding,
                                       @NonNull RelativeLayout backLayout, @NonNull LinearLayout dateLayout,
                                       @NonNull PullToRefreshListView listView, @NonNull TextView dateText,
                                       @NonNull TextView menuText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.backLayout = backLayout;
        this.dateLayout = dateLayout;
        this.listView = listView;
        this.dateText = dateText;
        this.menuText = menuText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQucanRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQucanRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply. A true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_qucan_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQucanRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a missing view breaks out with id set to the failed lookup. Lookups run
        // in the order below, so when ll_date and tv_date are both absent the message names
        // ll_date.
        missingId: {
            id = R.id.empty;
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            // Bound as soon as empty is found, before the remaining lookups; a later missing id
            // discards it along with the exception.
            EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

            id = R.id.iv_back;
            RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout dateLayout = (LinearLayout) rootView.findViewById(id);
            if (dateLayout == null) {
                break missingId;
            }

            id = R.id.mylistview;
            PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = (TextView) rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            TextView menuText = (TextView) rootView.findViewById(id);
            if (menuText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root is cast to LinearLayout here.
            return new ActivityQucanRecordBinding((LinearLayout) rootView, emptyBinding, backLayout,
                    dateLayout, listView, dateText, menuText, titleText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
