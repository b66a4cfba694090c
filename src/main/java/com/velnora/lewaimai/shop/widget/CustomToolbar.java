/*
 * Builds a title bar entirely in code and routes clicks on its parts to one listener. The
 * constructor creates the back arrow, the centred title and a right-hand row whose first child
 * holds the menu text and its hidden icon. The clickable views all share this object as their
 * click listener, and onClick picks the listener method by comparing the clicked view with the
 * fields. The listener interfaces chain default methods, so a menu click ends in onMenuClick,
 * onRightClick or onActionClick depending on which interface a screen implements. Subclasses add
 * their own items to rightLayout after the menu.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The screens' title bar: a back arrow on the left, the title in the middle and a menu on the
 * right, shown as text or as an icon. The parts are built in code, so a layout only places the
 * bar itself.
 */
public class CustomToolbar extends RelativeLayout implements View.OnClickListener {

    protected final ImageView backView;
    protected final TextView titleView;
    /** Holds the right-hand items; the menu text and icon come first. */
    protected final LinearLayout rightLayout;
    protected final LinearLayout menuLayout;
    protected final TextView menuTextView;
    protected final ImageView menuIconView;
    /**
     * Null until a screen sets one; while null, onClick drops every click on the bar.
     */
    private CustomToolbarListener listener;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 48dp is also the back button's box and the right row's height, so all three share one
        // vertical centre.
        setMinimumHeight(dp(48));

        backView = new ImageView(context);
        // The arrow is 22dp inside the 48dp button; CENTER scaling shows it at that intrinsic size
        // without stretching it.
        backView.setImageDrawable(backArrow(dp(22)));
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setContentDescription("返回");
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextColor(0xff333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        // Caps the centred title at the screen width minus 160dp, which leaves at least 80dp free
        // on each side; a longer title is cut with an ellipsis at the end.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightLayout, rightParams);

        menuLayout = new LinearLayout(context);
        menuLayout.setGravity(Gravity.CENTER_VERTICAL);
        // MATCH_PARENT makes the menu group, and with it the text's touch area, as tall as the
        // 48dp row.
        rightLayout.addView(menuLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        menuTextView = new TextView(context);
        menuTextView.setTextColor(0xff666666);
        menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        menuTextView.setGravity(Gravity.CENTER);
        menuTextView.setPadding(dp(12), 0, dp(12), 0);
        menuLayout.addView(menuTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        menuIconView = new ImageView(context);
        menuIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Starts hidden so only the text takes space; setImageViewMenuIcon makes it visible.
        menuIconView.setVisibility(GONE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(12);
        menuLayout.addView(menuIconView, iconParams);

        backView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        menuTextView.setOnClickListener(this);
        menuIconView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Disabled views are skipped here, which is how Navigation's setMenuEnabled and
        // setBackEnabled stop their actions.
        if (listener == null || !v.isEnabled()) {
            return;
        }
        if (v == backView) {
            listener.onBackClick();
        } else if (v == menuTextView || v == menuIconView) {
            // For a ToolbarListener the default onMenuClick forwards to onRightClick, and for an
            // OnToolbarClickListener on again to onActionClick. Title clicks reach only an
            // OnToolbarClickListener, since the base interfaces have no title method.
            listener.onMenuClick();
        } else if (v == titleView && listener instanceof OnToolbarClickListener) {
            ((OnToolbarClickListener) listener).onTitleClick();
        }
    }

    public void setCustomToolbarListener(CustomToolbarListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMenuText(String text) {
        menuTextView.setText(text);
    }

    /** The colour itself, such as 0xff4caf50. */
    public void setMenuTextColorN(int color) {
        menuTextView.setTextColor(color);
    }

    /** A colour resource. */
    public void setMenuTextColor(int colorRes) {
        menuTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Shows the icon next to the menu text; a click on it counts as a menu click. */
    public void setImageViewMenuIcon(int drawableRes) {
        menuIconView.setImageResource(drawableRes);
        menuIconView.setVisibility(VISIBLE);
    }

    /** The icon's size in dp. */
    public void setMenuIconSize(int width, int height) {
        // The cast holds because the icon was added to menuLayout with LinearLayout.LayoutParams;
        // setMenuIconSize(30, 30) on a density-2 screen gives 60 by 60 pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) menuIconView.getLayoutParams();
        params.width = dp(width);
        params.height = dp(height);
        menuIconView.setLayoutParams(params);
    }

    /** View.VISIBLE, INVISIBLE or GONE, for the text and the icon together. */
    public void setMenuVisibility(int visibility) {
        // Only the menu group is hidden; other children of rightLayout, such as Navigation's
        // option button, keep their own visibility.
        menuLayout.setVisibility(visibility);
    }

    public void setBackImageViewVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    protected int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 22dp at density 2.625 is
        // 57.75, plus 0.5 is 58.25, giving 58.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A left-pointing chevron, the placeholder art for the back button. */
    private ShapeDrawable backArrow(int size) {
        // The points lie in a 24 by 24 box that PathShape scales to the drawable's bounds, so the
        // chevron keeps its shape at any size.
        Path path = new Path();
        path.moveTo(15, 4);
        path.lineTo(7, 12);
        path.lineTo(15, 20);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        arrow.getPaint().setColor(0xff333333);
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        // The stroke width is in the same 24-unit box, because the shape scales the canvas before
        // drawing, so the line thickens with the arrow.
        arrow.getPaint().setStrokeWidth(2.5f);
        arrow.getPaint().setAntiAlias(true);
        // The intrinsic size is the size at which the ImageView's CENTER scaling draws the arrow.
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size);
        return arrow;
    }

    public interface CustomToolbarListener {
        void onBackClick();

        void onMenuClick();
    }

    /** A listener that names the right-hand menu "right"; a menu click reaches onRightClick. */
    public interface ToolbarListener extends CustomToolbarListener {
        /**
         * A ToolbarListener that overrides onMenuClick itself bypasses onRightClick, and the same
         * holds one level down for onActionClick.
         */
        @Override
        default void onMenuClick() {
            onRightClick();
        }

        default void onRightClick() {
        }
    }

    /** Also hears clicks on the title. */
    public interface OnToolbarClickListener extends ToolbarListener {
        /** Here the right-hand menu is the screen's action. */
        @Override
        default void onRightClick() {
            onActionClick();
        }

        default void onTitleClick() {
        }

        default void onActionClick() {
        }
    }
}
