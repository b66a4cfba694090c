/*
 * Binds the shop list layout, whose LinearLayout root holds one required FrameLayout: inflate
 * expands activity_shop_list, and bind finds the frame under R.id.fl_content, throwing with that
 * ID's name if it is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityShopListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind uses the root itself here rather than an ID lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout contentFrame;

    private ActivityShopListBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout container, @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.container = container;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches separately below so bind always gets the layout root; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopListBinding bind(@NonNull View rootView) {
        // This cast runs before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the frame is searched for.
        LinearLayout container = (LinearLayout) rootView;
        int id = R.id.fl_content;
        FrameLayout contentFrame = rootView.findViewById(id);
        // A single lookup needs no labeled block; the failure path is inline but produces the same
        // message as the other bindings.
        if (contentFrame == null) {
            String missingResourceId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        return new ActivityShopListBinding((LinearLayout) rootView, container, contentFrame);
    }
}
