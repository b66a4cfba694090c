/*
 * Binds the fragment_errand_order layout: a LinearLayout root holding a CustomToolbar, a
 * RadioGroup, four RadioButtons and a ViewPager. inflate creates the tree and forwards it to bind.
 * bind looks up all seven children by id in a fixed order and either builds the holder or throws,
 * naming the first one that is absent. Callers then read the public final fields.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class FragmentErrandOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the bound view to LinearLayout, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbAffirm;

    @NonNull
    public final RadioButton rbDefeated;

    @NonNull
    public final RadioButton rbSucceed;

    @NonNull
    public final RadioButton rbWait;

    @NonNull
    public final RadioGroup rgNavigation;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final ViewPager vpOrder;

    private FragmentErrandOrderBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbAffirm, @NonNull RadioButton rbDefeated,
            @NonNull RadioButton rbSucceed, @NonNull RadioButton rbWait,
            @NonNull RadioGroup rgNavigation, @NonNull CustomToolbar toolbar,
            @NonNull ViewPager vpOrder) {
        this.rootView = rootView;
        this.rbAffirm = rbAffirm;
        this.rbDefeated = rbDefeated;
        this.rbSucceed = rbSucceed;
        this.rbWait = rbWait;
        this.rgNavigation = rgNavigation;
        this.toolbar = toolbar;
        this.vpOrder = vpOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentErrandOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentErrandOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view itself, so bind receives the
        // layout root. The parent only supplies layout params here. Adding the root to it by hand
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_errand_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentErrandOrderBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // Lookup order decides what gets reported: if both toolbar and vp_order are missing, the
        // break happens at toolbar and only its name reaches the message.
        missingId: {
            id = R.id.rb_affirm;
            // findViewById searches the root and its descendants, and its result is cast to the
            // variable's type on assignment. A view of the wrong class under this id therefore
            // throws ClassCastException instead of taking the missing-view path.
            RadioButton rbAffirm = rootView.findViewById(id);
            if (rbAffirm == null) {
                break missingId;
            }

            id = R.id.rb_defeated;
            RadioButton rbDefeated = rootView.findViewById(id);
            if (rbDefeated == null) {
                break missingId;
            }

            id = R.id.rb_succeed;
            RadioButton rbSucceed = rootView.findViewById(id);
            if (rbSucceed == null) {
                break missingId;
            }

            id = R.id.rb_wait;
            RadioButton rbWait = rootView.findViewById(id);
            if (rbWait == null) {
                break missingId;
            }

            id = R.id.rg_navigation;
            RadioGroup rgNavigation = rootView.findViewById(id);
            if (rgNavigation == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vp_order;
            ViewPager vpOrder = rootView.findViewById(id);
            if (vpOrder == null) {
                break missingId;
            }

            return new FragmentErrandOrderBinding((LinearLayout) rootView, rbAffirm, rbDefeated,
                    rbSucceed, rbWait, rgNavigation, toolbar, vpOrder);
        }
        // getResourceName turns the saved id into its full resource name, so the message shows a
        // readable name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
