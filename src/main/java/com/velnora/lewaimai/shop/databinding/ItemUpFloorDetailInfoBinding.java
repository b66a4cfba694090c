/*
 * Binds the item_up_floor_detail_info layout: a root LinearLayout, an inner ll_root_info
 * LinearLayout and two TextViews for name and number. inflate builds the views and passes the root
 * to bind. bind resolves the three ids in order and calls the private constructor only once all
 * exist. A missing view throws an exception naming its id, so a returned binding always has every
 * field set.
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

import com.velnora.lewaimai.shop.R;

public final class ItemUpFloorDetailInfoBinding implements ViewBinding {
    /**
     * Returned from getRoot; distinct from llRootInfo unless the root itself carries the
     * ll_root_info id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRootInfo;

    @NonNull
    public final TextView tvNameInfo;

    @NonNull
    public final TextView tvNumInfo;

    private ItemUpFloorDetailInfoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRootInfo, @NonNull TextView tvNameInfo,
            @NonNull TextView tvNumInfo) {
        this.rootView = rootView;
        this.llRootInfo = llRootInfo;
        this.tvNameInfo = tvNameInfo;
        this.tvNumInfo = tvNumInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpFloorDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpFloorDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the root gets matching LayoutParams. attachToRoot false ensures
        // inflate returns this layout's root and not the parent.
        View root = inflater.inflate(R.layout.item_up_floor_detail_info, parent, false);
        // Adds the root by hand; attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpFloorDetailInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // findViewById checks the view itself before its descendants, so a root with id
            // ll_root_info would be returned here as well.
            id = R.id.ll_root_info;
            LinearLayout llRootInfo = rootView.findViewById(id);
            if (llRootInfo == null) {
                break missingId;
            }

            id = R.id.tv_name_info;
            TextView tvNameInfo = rootView.findViewById(id);
            if (tvNameInfo == null) {
                break missingId;
            }

            id = R.id.tv_num_info;
            TextView tvNumInfo = rootView.findViewById(id);
            if (tvNumInfo == null) {
                break missingId;
            }

            // All three views resolved. The cast requires the root to be a LinearLayout.
            return new ItemUpFloorDetailInfoBinding((LinearLayout) rootView, llRootInfo, tvNameInfo,
                    tvNumInfo);
        }
        // Names the first id whose lookup returned null. If tv_name_info and tv_num_info are both
        // missing, tv_name_info is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
