/*
 * Binds the activity_other_login layout, whose root is a RelativeLayout, to typed references for
 * its twelve required children: edit texts, a button, image views, a linear layout and text views.
 * Both inflate methods end in bind, which looks each ID up under the root in a fixed order. It
 * then either builds an instance holding all twelve or throws naming the first ID it could not
 * find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * Use this class to access {@code activity_other_login.xml} via
 * {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)}.
 */
public final class ActivityOtherLoginBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, matching the narrowed return type of getRoot and the cast in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bottom;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivXieyi;

    @NonNull
    public final LinearLayout llXieyi;

    @NonNull
    public final TextView textview;

    @NonNull
    public final ImageView toolbarImgBack;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvXieyi;

    @NonNull
    public final TextView tvZhengce;

    /**
     * Private and called only from bind once every lookup has succeeded. The parameters are
     * positional and several share a type, such as the five TextViews and three ImageViews, so
     * their order must match the field assignments.
     */
    private ActivityOtherLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottom,
            @NonNull Button btnLogin, @NonNull EditText etPassword, @NonNull EditText etUsername,
            @NonNull ImageView ivLogo, @NonNull ImageView ivXieyi, @NonNull LinearLayout llXieyi,
            @NonNull TextView textview, @NonNull ImageView toolbarImgBack,
            @NonNull TextView tvForget, @NonNull TextView tvXieyi, @NonNull TextView tvZhengce) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.ivLogo = ivLogo;
        this.ivXieyi = ivXieyi;
        this.llXieyi = llXieyi;
        this.textview = textview;
        this.toolbarImgBack = toolbarImgBack;
        this.tvForget = tvForget;
        this.tvXieyi = tvXieyi;
        this.tvZhengce = tvZhengce;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because it would then return the parent rather
        // than the layout's top view. Here the parent only supplies layout parameters, and
        // attachment follows below.
        View root = inflater.inflate(R.layout.activity_other_login, parent, false);
        // attachToParent must be false whenever parent is null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherLoginBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step stores the ID before searching, so a break leaves id pointing at the missing
        // child. For instance, if iv_logo is absent, the first four checks pass, the fifth breaks
        // with id equal to R.id.iv_logo, and iv_xieyi onward are never searched.
        missingId: {
            id = R.id.bottom;
            TextView bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            // iv_xieyi, ll_xieyi and tv_xieyi are three distinct IDs with three distinct types,
            // and each is required.
            id = R.id.iv_xieyi;
            ImageView ivXieyi = rootView.findViewById(id);
            if (ivXieyi == null) {
                break missingId;
            }

            id = R.id.ll_xieyi;
            LinearLayout llXieyi = rootView.findViewById(id);
            if (llXieyi == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = rootView.findViewById(id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.toolbar_img_back;
            ImageView toolbarImgBack = rootView.findViewById(id);
            if (toolbarImgBack == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            TextView tvForget = rootView.findViewById(id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_xieyi;
            TextView tvXieyi = rootView.findViewById(id);
            if (tvXieyi == null) {
                break missingId;
            }

            id = R.id.tv_zhengce;
            TextView tvZhengce = rootView.findViewById(id);
            if (tvZhengce == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the bound root is a RelativeLayout, so
            // this binding cannot be applied to a layout whose root is another container type.
            return new ActivityOtherLoginBinding((RelativeLayout) rootView, bottom, btnLogin,
                    etPassword, etUsername, ivLogo, ivXieyi, llXieyi, textview, toolbarImgBack,
                    tvForget, tvXieyi, tvZhengce);
        }
        // Maps the ID to its package:type/entry resource name so the message identifies which
        // child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
