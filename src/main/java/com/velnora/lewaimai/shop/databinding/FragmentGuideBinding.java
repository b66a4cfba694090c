/*
 * Binds the fragment_guide layout, a RelativeLayout root with a Button and a background view. Both
 * inflate overloads lead to bind, which requires both children before it builds the holder.
 * getRoot returns the root it was given.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class FragmentGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGuide;

    /**
     * Typed as plain View, so any view class at vv_bg satisfies bind, and callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View vvBg;

    private FragmentGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGuide,
            @NonNull View vvBg) {
        this.rootView = rootView;
        this.btnGuide = btnGuide;
        this.vvBg = vvBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root comes back rather than the parent. A true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // If btn_guide is absent, the break fires before vv_bg is searched, so only btn_guide is
        // named even when both are missing.
        missingId: {
            id = R.id.btn_guide;
            Button btnGuide = rootView.findViewById(id);
            if (btnGuide == null) {
                break missingId;
            }

            id = R.id.vv_bg;
            View vvBg = rootView.findViewById(id);
            if (vvBg == null) {
                break missingId;
            }

            return new FragmentGuideBinding((RelativeLayout) rootView, btnGuide, vvBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
