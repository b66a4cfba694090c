/*
 * Binds the views of layout activity_qucan_area_list to typed fields. The inflate methods build
 * the tree and call bind, which finds seven views by id, wraps the included empty view in an
 * EmptyNoViewBinding, and passes them to the private constructor. The first id not found stops the
 * lookups and is reported by resource name in a NullPointerException, so a returned binding has
 * every field set. The root is cast to LinearLayout only after every lookup succeeds.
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

/**
 * Binding for layout activity_qucan_area_list.
 */
public final class ActivityQucanAreaListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the view found under id empty; its own fields are filled by EmptyNoViewBinding.bind.
     */
    @NonNull
    public final EmptyNoViewBinding emptyBinding;

    @NonNull
    public final LinearLayout backButton;

    @NonNull
    public final PullToRefreshListView listView;

    /**
     * Found under id tv_all_submit.
     */
    @NonNull
    public final TextView allSubmitText;

    /**
     * Found under id tv_all_trans.
     */
    @NonNull
    public final TextView allTransText;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView titleText;

    private ActivityQucanAreaListBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding emptyBinding,
                                         @NonNull LinearLayout backButton, @NonNull PullToRefreshListView listView,
                                         @NonNull TextView allSubmitText, @NonNull TextView allTransText,
                                         @NonNull TextView menuText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.backButton = backButton;
        this.listView = listView;
        this.allSubmitText = allSubmitText;
        this.allTransText = allTransText;
        this.menuText = menuText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQucanAreaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQucanAreaListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply; attaching is
        // done by hand below. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_qucan_area_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQucanAreaListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: each missing view breaks out with id still holding the failed lookup.
        // Only the first missing id in the order below is reported; with tv_all_trans and tv_title
        // both absent, the error names tv_all_trans.
        missingId: {
            id = R.id.empty;
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            // Bound right after empty is found, before the other lookups. If a later id is
            // missing, this nested binding is discarded with the exception.
            EmptyNoViewBinding emptyBinding = EmptyNoViewBinding.bind(empty);

            id = R.id.iv_back;
            LinearLayout backButton = (LinearLayout) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.myxlistview;
            PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tv_all_submit;
            TextView allSubmitText = (TextView) rootView.findViewById(id);
            if (allSubmitText == null) {
                break missingId;
            }

            id = R.id.tv_all_trans;
            TextView allTransText = (TextView) rootView.findViewById(id);
            if (allTransText == null) {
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

            // Reached only when all seven lookups returned non-null; the root cast happens here,
            // so a root of another class throws ClassCastException only now.
            return new ActivityQucanAreaListBinding((LinearLayout) rootView, emptyBinding, backButton,
                    listView, allSubmitText, allTransText, menuText, titleText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
