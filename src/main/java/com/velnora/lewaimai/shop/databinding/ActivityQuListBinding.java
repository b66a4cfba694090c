/*
 * Binds the views of layout activity_qu_list to typed fields. The inflate methods build the tree
 * and call bind, which finds six views by id, wraps the included empty view in its own
 * EmptyNoViewBinding, and passes them to the private constructor. Any missing id ends the lookups
 * and is reported by name in a NullPointerException, so a returned binding always has every field
 * set. The root is cast to LinearLayout only after all lookups succeed.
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
 * Binding for layout activity_qu_list.
 */
public final class ActivityQuListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the view found under id empty rather than holding it directly; its own fields are
     * filled by EmptyNoViewBinding.bind.
     */
    @NonNull
    public final EmptyNoViewBinding emptyBinding;

    /**
     * Found under id iv_back and cast to LinearLayout, so that id must name a LinearLayout in this
     * layout.
     */
    @NonNull
    public final LinearLayout backButton;

    /**
     * Found under id myxlistview.
     */
    @NonNull
    public final PullToRefreshListView listView;

    @NonNull
    public final TextView allText;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView titleText;

    private ActivityQuListBinding(@NonNull LinearLayout rootView, @NonNull EmptyNoViewBinding emptyBinding,
                                  @NonNull LinearLayout backButton, @NonNull PullToRefreshListView listView,
                                  @NonNull TextView allText, @NonNull TextView menuText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.backButton = backButton;
        this.listView = listView;
        this.allText = allText;
        this.menuText = menuText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated against parent without attaching, so parent's layout params apply. Calling with
        // attachToParent true and a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_qu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: a missing view breaks out with id holding the failed lookup. Lookups run
        // in the order below, so only the first missing id is reported.
        missingId: {
            id = R.id.empty;
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            // Bound as soon as empty is found, before the remaining lookups. If a later id is
            // missing, this nested binding is discarded along with the exception.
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

            id = R.id.tv_all;
            TextView allText = (TextView) rootView.findViewById(id);
            if (allText == null) {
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

            // The root is cast only here, after all six lookups, so a root that is not a
            // LinearLayout surfaces as ClassCastException only when every child exists.
            return new ActivityQuListBinding((LinearLayout) rootView, emptyBinding, backButton, listView,
                    allText, menuText, titleText);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
