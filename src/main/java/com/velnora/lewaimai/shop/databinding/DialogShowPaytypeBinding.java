/*
 * Binds the dialog_show_paytype layout, whose LinearLayout root holds two payment images, four
 * LinearLayout sections and one pay text. bind looks up all seven children by ID one after
 * another, each lookup nested inside the success of the previous one. Only when every child is
 * present does it construct the instance; otherwise it throws, naming the first that was absent.
 * inflate produces the root for bind, and getRoot returns it.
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

public final class DialogShowPaytypeBinding implements ViewBinding {
    @NonNull
    public final ImageView alipayImage;
    @NonNull
    public final LinearLayout alipayLayout;
    @NonNull
    public final LinearLayout areaLayout;
    @NonNull
    public final LinearLayout myLayout;
    @NonNull
    public final TextView payText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView weixinImage;
    @NonNull
    public final LinearLayout weixinLayout;

    /**
     * Parameter order differs from the field declaration order, and four parameters are
     * LinearLayouts, so bind must pass them by position exactly as listed. Swapping two of them
     * would compile and quietly bind the wrong section to a field.
     */
    private DialogShowPaytypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView alipayImage, @NonNull ImageView weixinImage, @NonNull LinearLayout alipayLayout, @NonNull LinearLayout areaLayout, @NonNull LinearLayout myLayout, @NonNull LinearLayout weixinLayout, @NonNull TextView payText) {
        this.rootView = rootView;
        this.alipayImage = alipayImage;
        this.weixinImage = weixinImage;
        this.alipayLayout = alipayLayout;
        this.areaLayout = areaLayout;
        this.myLayout = myLayout;
        this.weixinLayout = weixinLayout;
        this.payText = payText;
    }

    @NonNull
    public static DialogShowPaytypeBinding bind(@NonNull View view) {
        // The lookup order is iv_alipay, iv_weixin, ll_alipay, ll_area, ll_my, ll_weixin, tv_pay.
        // If ll_area and tv_pay are both absent, the search stops at ll_area, which becomes the
        // reported ID, and tv_pay is never checked.
        int i;
        ImageView alipayImage = (ImageView) view.findViewById(R.id.iv_alipay);
        if (alipayImage != null) {
            ImageView weixinImage = (ImageView) view.findViewById(R.id.iv_weixin);
            if (weixinImage != null) {
                LinearLayout alipayLayout = (LinearLayout) view.findViewById(R.id.ll_alipay);
                if (alipayLayout != null) {
                    LinearLayout areaLayout = (LinearLayout) view.findViewById(R.id.ll_area);
                    if (areaLayout != null) {
                        LinearLayout myLayout = (LinearLayout) view.findViewById(R.id.ll_my);
                        if (myLayout != null) {
                            LinearLayout weixinLayout = (LinearLayout) view.findViewById(R.id.ll_weixin);
                            if (weixinLayout != null) {
                                TextView payText = (TextView) view.findViewById(R.id.tv_pay);
                                if (payText != null) {
                                    // The root cast happens only here, after every child was
                                    // found. A layout whose root is not a LinearLayout therefore
                                    // fails with ClassCastException rather than with the
                                    // required-view message.
                                    return new DialogShowPaytypeBinding((LinearLayout) view, alipayImage, weixinImage, alipayLayout, areaLayout, myLayout, weixinLayout, payText);
                                }
                                i = R.id.tv_pay;
                            } else {
                                i = R.id.ll_weixin;
                            }
                        } else {
                            i = R.id.ll_my;
                        }
                    } else {
                        i = R.id.ll_area;
                    }
                } else {
                    i = R.id.ll_alipay;
                }
            } else {
                i = R.id.iv_weixin;
            }
        } else {
            i = R.id.iv_alipay;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogShowPaytypeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogShowPaytypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent, but without attaching, gives the root LayoutParams suited
        // to that parent. addView then attaches only on request, and a true flag with a null
        // viewGroup throws.
        View root = layoutInflater.inflate(R.layout.dialog_show_paytype, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }


    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
