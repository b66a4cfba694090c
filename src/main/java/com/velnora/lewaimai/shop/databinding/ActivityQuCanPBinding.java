/*
 * Binds the views of layout activity_qu_can_p to typed fields. Both inflate methods build the view
 * tree and pass its root to bind, which looks up sixteen child views by id and hands them, with
 * the root, to the private constructor. A binding exists only once every lookup has succeeded, so
 * all its fields are non-null and final. The first id not found stops the lookups and is reported
 * by resource name in a NullPointerException. The root must be a LinearLayout, and its cast runs
 * before any lookup.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Binding for layout activity_qu_can_p.
 */
public final class ActivityQuCanPBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same object as container, since bind passes the root view
     * for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout's root itself, not a child found by id: bind casts rootView and stores it here as
     * well as in rootView.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Found under id fl_content.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The five icons come from ids iv_card, iv_mine, iv_order, iv_saoma and iv_today, in that
     * field order.
     */
    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final ImageView mineIcon;

    @NonNull
    public final ImageView orderIcon;

    @NonNull
    public final ImageView saomaIcon;

    @NonNull
    public final ImageView todayIcon;

    /**
     * The five tab containers come from the rb_ ids with matching suffixes. Each is cast to
     * LinearLayout, so a view of another class under one of those ids fails with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final LinearLayout cardTab;

    @NonNull
    public final LinearLayout mineTab;

    @NonNull
    public final LinearLayout orderTab;

    @NonNull
    public final LinearLayout saomaTab;

    @NonNull
    public final LinearLayout todayTab;

    /**
     * The five labels come from the tv_ ids with matching suffixes.
     */
    @NonNull
    public final TextView cardText;

    @NonNull
    public final TextView mineText;

    @NonNull
    public final TextView orderText;

    @NonNull
    public final TextView saomaText;

    @NonNull
    public final TextView todayText;

    /**
     * Private, so instances come only from bind, which has checked every argument for null before
     * calling it.
     */
    private ActivityQuCanPBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                  @NonNull FrameLayout contentFrame, @NonNull ImageView cardIcon, @NonNull ImageView mineIcon,
                                  @NonNull ImageView orderIcon, @NonNull ImageView saomaIcon, @NonNull ImageView todayIcon,
                                  @NonNull LinearLayout cardTab, @NonNull LinearLayout mineTab, @NonNull LinearLayout orderTab,
                                  @NonNull LinearLayout saomaTab, @NonNull LinearLayout todayTab, @NonNull TextView cardText,
                                  @NonNull TextView mineText, @NonNull TextView orderText, @NonNull TextView saomaText,
                                  @NonNull TextView todayText) {
        this.rootView = rootView;
        this.container = container;
        this.contentFrame = contentFrame;
        this.cardIcon = cardIcon;
        this.mineIcon = mineIcon;
        this.orderIcon = orderIcon;
        this.saomaIcon = saomaIcon;
        this.todayIcon = todayIcon;
        this.cardTab = cardTab;
        this.mineTab = mineTab;
        this.orderTab = orderTab;
        this.saomaTab = saomaTab;
        this.todayTab = todayTab;
        this.cardText = cardText;
        this.mineText = mineText;
        this.orderText = orderText;
        this.saomaText = saomaText;
        this.todayText = todayText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuCanPBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQuCanPBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while telling inflate not to attach lets the inflater build layout params
        // for that parent; attaching is then done by hand below. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_qu_can_p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQuCanPBinding bind(@NonNull View rootView) {
        // Runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every child is present.
        LinearLayout container = (LinearLayout) rootView;
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labeled block: each missing view breaks out of it with id still set to the failed
        // lookup, which skips the return. Lookups run in a fixed order, so when several ids are
        // missing only the first is reported; with iv_mine and tv_today both absent, the error
        // names iv_mine.
        missingId: {
            // findViewById searches the root and all its descendants, so these ids may sit at any
            // depth under the root.
            id = R.id.fl_content;
            FrameLayout contentFrame = (FrameLayout) rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView cardIcon = (ImageView) rootView.findViewById(id);
            if (cardIcon == null) {
                break missingId;
            }

            id = R.id.iv_mine;
            ImageView mineIcon = (ImageView) rootView.findViewById(id);
            if (mineIcon == null) {
                break missingId;
            }

            id = R.id.iv_order;
            ImageView orderIcon = (ImageView) rootView.findViewById(id);
            if (orderIcon == null) {
                break missingId;
            }

            id = R.id.iv_saoma;
            ImageView saomaIcon = (ImageView) rootView.findViewById(id);
            if (saomaIcon == null) {
                break missingId;
            }

            id = R.id.iv_today;
            ImageView todayIcon = (ImageView) rootView.findViewById(id);
            if (todayIcon == null) {
                break missingId;
            }

            id = R.id.rb_card;
            LinearLayout cardTab = (LinearLayout) rootView.findViewById(id);
            if (cardTab == null) {
                break missingId;
            }

            id = R.id.rb_mine;
            LinearLayout mineTab = (LinearLayout) rootView.findViewById(id);
            if (mineTab == null) {
                break missingId;
            }

            id = R.id.rb_order;
            LinearLayout orderTab = (LinearLayout) rootView.findViewById(id);
            if (orderTab == null) {
                break missingId;
            }

            id = R.id.rb_saoma;
            LinearLayout saomaTab = (LinearLayout) rootView.findViewById(id);
            if (saomaTab == null) {
                break missingId;
            }

            id = R.id.rb_today;
            LinearLayout todayTab = (LinearLayout) rootView.findViewById(id);
            if (todayTab == null) {
                break missingId;
            }

            id = R.id.tv_card;
            TextView cardText = (TextView) rootView.findViewById(id);
            if (cardText == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView mineText = (TextView) rootView.findViewById(id);
            if (mineText == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView orderText = (TextView) rootView.findViewById(id);
            if (orderText == null) {
                break missingId;
            }

            id = R.id.tv_saoma;
            TextView saomaText = (TextView) rootView.findViewById(id);
            if (saomaText == null) {
                break missingId;
            }

            id = R.id.tv_today;
            TextView todayText = (TextView) rootView.findViewById(id);
            if (todayText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null. The root is cast again
            // here, though container already holds it.
            return new ActivityQuCanPBinding((LinearLayout) rootView, container, contentFrame, cardIcon,
                    mineIcon, orderIcon, saomaIcon, todayIcon, cardTab, mineTab, orderTab, saomaTab,
                    todayTab, cardText, mineText, orderText, saomaText, todayText);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message names
        // the id that was missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown rather than returned, so callers get either a complete binding or
        // an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
