/*
 * Binds the item_up_floor_detial layout: a root LinearLayout and six children, namely an iv_go
 * ImageView, three LinearLayouts (ll_dowm, ll_info, ll_root) and two TextViews for name and
 * number. inflate builds the tree and delegates to bind. bind looks up all six ids in field order
 * before constructing the binding. If any is missing it throws with the first absent id, so the
 * public fields are never null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemUpFloorDetialBinding implements ViewBinding {
    /**
     * Layout root exposed by getRoot. It is separate from the llRoot field, which is resolved by
     * id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGo;

    @NonNull
    public final LinearLayout llDowm;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * Found by id under the root. Since findViewById matches the view itself first, this equals
     * the root only if the root carries ll_root.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    private ItemUpFloorDetialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
            @NonNull LinearLayout llDowm, @NonNull LinearLayout llInfo,
            @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivGo = ivGo;
        this.llDowm = llDowm;
        this.llInfo = llInfo;
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUpFloorDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so no container LayoutParams are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUpFloorDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root. The parent only drives
        // LayoutParams creation.
        View root = inflater.inflate(R.layout.item_up_floor_detial, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUpFloorDetialBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The ImageView is resolved first, so a missing iv_go is reported even when later ids
            // are also absent.
            id = R.id.iv_go;
            ImageView ivGo = rootView.findViewById(id);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.ll_dowm;
            LinearLayout llDowm = rootView.findViewById(id);
            if (llDowm == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = rootView.findViewById(id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            // Every one of the six lookups succeeded. The cast fails if the root is not a
            // LinearLayout.
            return new ItemUpFloorDetialBinding((LinearLayout) rootView, ivGo, llDowm, llInfo, llRoot, tvName,
                    tvNum);
        }
        // Turns the failed id into a name such as package:id/ll_info for the exception text. An id
        // unknown to these resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
