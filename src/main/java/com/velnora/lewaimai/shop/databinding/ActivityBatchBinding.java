/*
 * Binds the nine views of the activity_batch layout to public final fields; unlike most of its
 * neighbours, this layout has no CustomToolbar. inflate builds the tree and passes its root to
 * bind. bind finds each view by id in alphabetical order of id name and throws a
 * NullPointerException naming the first one absent. The private constructor is reached only from
 * bind, so a returned binding has every field filled.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class ActivityBatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAll;

    /**
     * Its type is LinearLayout despite the iv prefix. bind looks it up as a LinearLayout under
     * iv_back, so code that treats it as an ImageView will not compile.
     */
    @NonNull
    public final LinearLayout ivBack;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llShangjia;

    @NonNull
    public final LinearLayout llXiajia;

    @NonNull
    public final ListView lvClassify;

    @NonNull
    public final TextView tvAll;

    /**
     * A PullToRefreshListView from the handmark pull-to-refresh library, held here only as a
     * reference.
     */
    @NonNull
    public final PullToRefreshListView xlvContent;

    /**
     * Arguments are matched by position, so the call at the end of bind must keep this parameter
     * order.
     */
    private ActivityBatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAll,
            @NonNull LinearLayout ivBack, @NonNull LinearLayout llAll, @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llShangjia, @NonNull LinearLayout llXiajia,
            @NonNull ListView lvClassify, @NonNull TextView tvAll,
            @NonNull PullToRefreshListView xlvContent) {
        this.rootView = rootView;
        this.ivAll = ivAll;
        this.ivBack = ivBack;
        this.llAll = llAll;
        this.llDelete = llDelete;
        this.llShangjia = llShangjia;
        this.llXiajia = llXiajia;
        this.lvClassify = lvClassify;
        this.tvAll = tvAll;
        this.xlvContent = xlvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it without
     * a check.
     */
    @NonNull
    public static ActivityBatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the lines that follow.
        View root = inflater.inflate(R.layout.activity_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids iv_all through xlv_content in name order. If both iv_back and tv_all are
     * absent, the message names iv_back.
     */
    @NonNull
    public static ActivityBatchBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_all;
            ImageView ivAll = rootView.findViewById(id);
            if (ivAll == null) {
                break missingId;
            }

            id = R.id.iv_back;
            LinearLayout ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = rootView.findViewById(id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_shangjia;
            LinearLayout llShangjia = rootView.findViewById(id);
            if (llShangjia == null) {
                break missingId;
            }

            id = R.id.ll_xiajia;
            LinearLayout llXiajia = rootView.findViewById(id);
            if (llXiajia == null) {
                break missingId;
            }

            id = R.id.lv_classify;
            ListView lvClassify = rootView.findViewById(id);
            if (lvClassify == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = rootView.findViewById(id);
            if (tvAll == null) {
                break missingId;
            }

            // Checked last, so its absence is reported only when all eight earlier views were
            // found.
            id = R.id.xlv_content;
            PullToRefreshListView xlvContent = rootView.findViewById(id);
            if (xlvContent == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException when the root has another type,
            // after all lookups have passed.
            return new ActivityBatchBinding((LinearLayout) rootView, ivAll, ivBack, llAll, llDelete,
                    llShangjia, llXiajia, lvClassify, tvAll, xlvContent);
        }
        // Reached only by a break; the resource name of the missing id becomes part of the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
