/*
 * Binds the views of the activity_edit_goods layout to typed final fields, so callers can reach
 * each widget without doing their own lookups. Control runs from either inflate overload, which
 * turns the layout resource into a view tree, into bind, which looks up every required child by id
 * and hands them all to the private constructor. bind can also be called directly on a tree that
 * was inflated elsewhere. An instance holds only references into one view tree, and those
 * references never change after construction. If any required id is absent, no instance is created
 * and bind throws instead.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Implements ViewBinding so that getRoot exposes the top view. The constructor is private, so an
 * instance can only be obtained through bind. That means every instance refers to a tree in which
 * each listed view was actually found.
 */
public final class ActivityEditGoodsBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, after the cast to LinearLayout. It is private and reached
     * through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field follows the layout id with underscores turned into camel case. For
     * example, btn_image1 becomes btnImage1 and et_goods_price becomes etGoodsPrice. Renaming an
     * id in the layout therefore means renaming the matching field, constructor parameter and
     * lookup here.
     */
    @NonNull
    public final ImageView btnImage1;

    @NonNull
    public final ImageView btnImage2;

    @NonNull
    public final ImageView btnImage3;

    @NonNull
    public final ImageView btnImage4;

    @NonNull
    public final ImageView btnImage5;

    /**
     * These fields are typed EditText, so callers can read and write their text without casting.
     * If the layout declares one of these ids on a view of another class, bind fails with a
     * ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final EditText etFirstClassfity;

    @NonNull
    public final EditText etGoodsDabaomoney;

    @NonNull
    public final EditText etGoodsLable;

    @NonNull
    public final EditText etGoodsName;

    @NonNull
    public final EditText etGoodsPrice;

    @NonNull
    public final EditText etGoodsStatue;

    @NonNull
    public final EditText etGoodsStock;

    @NonNull
    public final EditText etGoodsTag;

    @NonNull
    public final EditText etGoodsUnit;

    @NonNull
    public final EditText etOriginalPriceAmount;

    @NonNull
    public final EditText etOriginalPriceNum;

    @NonNull
    public final EditText etSecendClassfity;

    @NonNull
    public final EditText etVipPrice;

    /**
     * These ImageView fields come from the iv_ ids in the layout. Like every field here, each is
     * set once in the constructor and is never null afterwards.
     */
    @NonNull
    public final ImageView ivDabaomoney;

    @NonNull
    public final ImageView ivGoodsImage1;

    @NonNull
    public final ImageView ivGoodsImage2;

    @NonNull
    public final ImageView ivGoodsImage3;

    @NonNull
    public final ImageView ivGoodsImage4;

    @NonNull
    public final ImageView ivGoodsImage5;

    @NonNull
    public final ImageView ivOriginalPrice;

    @NonNull
    public final ImageView ivOriginalPriceIcon;

    @NonNull
    public final ImageView ivOriginalPriceQuota;

    @NonNull
    public final ImageView ivStockStatue;

    @NonNull
    public final ImageView ivVipPrice;

    @NonNull
    public final ImageView ivVipPriceDec;

    @NonNull
    public final ImageView ivVipRight;

    /**
     * These LinearLayout fields point at container rows inside the root. Callers can change their
     * visibility or children, but the binding itself only holds the reference.
     */
    @NonNull
    public final LinearLayout llAttribute;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llGoodsDabaomoney;

    @NonNull
    public final LinearLayout llGoodsMinAdd;

    @NonNull
    public final LinearLayout llGoodsStock;

    @NonNull
    public final LinearLayout llImage1;

    @NonNull
    public final LinearLayout llOriginalPrice;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final LinearLayout llVipPrice;

    /**
     * Typed as CustomToolbar, so the view with id toolbar must be that class or a subclass of it,
     * otherwise the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CustomToolbar toolbar;

    /**
     * Typed EditText despite its tv prefix, because bind assigns the tv_goods_desc_edit lookup to
     * an EditText. The layout must therefore declare that id on an EditText or a subclass of it.
     */
    @NonNull
    public final EditText tvGoodsDescEdit;

    /**
     * These plain TextView fields come from the remaining tv_ ids, apart from tv_goods_desc_edit,
     * which is bound as an EditText above.
     */
    @NonNull
    public final TextView tvGoodsMinAdd;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvOriginalPriceShow;

    @NonNull
    public final TextView tvShopImage;

    @NonNull
    public final TextView tvVipPrice;

    private ActivityEditGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnImage1,
                                     @NonNull ImageView btnImage2, @NonNull ImageView btnImage3,
                                     @NonNull ImageView btnImage4, @NonNull ImageView btnImage5,
                                     @NonNull EditText etFirstClassfity, @NonNull EditText etGoodsDabaomoney,
                                     @NonNull EditText etGoodsLable, @NonNull EditText etGoodsName,
                                     @NonNull EditText etGoodsPrice, @NonNull EditText etGoodsStatue,
                                     @NonNull EditText etGoodsStock, @NonNull EditText etGoodsTag,
                                     @NonNull EditText etGoodsUnit, @NonNull EditText etOriginalPriceAmount,
                                     @NonNull EditText etOriginalPriceNum, @NonNull EditText etSecendClassfity,
                                     @NonNull EditText etVipPrice, @NonNull ImageView ivDabaomoney,
                                     @NonNull ImageView ivGoodsImage1, @NonNull ImageView ivGoodsImage2,
                                     @NonNull ImageView ivGoodsImage3, @NonNull ImageView ivGoodsImage4,
                                     @NonNull ImageView ivGoodsImage5, @NonNull ImageView ivOriginalPrice,
                                     @NonNull ImageView ivOriginalPriceIcon,
                                     @NonNull ImageView ivOriginalPriceQuota,
                                     @NonNull ImageView ivStockStatue, @NonNull ImageView ivVipPrice,
                                     @NonNull ImageView ivVipPriceDec, @NonNull ImageView ivVipRight,
                                     @NonNull LinearLayout llAttribute, @NonNull LinearLayout llBody,
                                     @NonNull LinearLayout llDelete,
                                     @NonNull LinearLayout llGoodsDabaomoney,
                                     @NonNull LinearLayout llGoodsMinAdd,
                                     @NonNull LinearLayout llGoodsStock,
                                     @NonNull LinearLayout llImage1,
                                     @NonNull LinearLayout llOriginalPrice,
                                     @NonNull LinearLayout llShare,
                                     @NonNull LinearLayout llVip,
                                     @NonNull LinearLayout llVipPrice,
                                     @NonNull CustomToolbar toolbar,
                                     @NonNull EditText tvGoodsDescEdit,
                                     @NonNull TextView tvGoodsMinAdd,
                                     @NonNull TextView tvOriginalPrice,
                                     @NonNull TextView tvOriginalPriceShow,
                                     @NonNull TextView tvShopImage,
                                     @NonNull TextView tvVipPrice) {
        // These are plain reference stores. No view is read or changed here, so construction has
        // no side effects on the tree.
        this.rootView = rootView;
        this.btnImage1 = btnImage1;
        this.btnImage2 = btnImage2;
        this.btnImage3 = btnImage3;
        this.btnImage4 = btnImage4;
        this.btnImage5 = btnImage5;
        this.etFirstClassfity = etFirstClassfity;
        this.etGoodsDabaomoney = etGoodsDabaomoney;
        this.etGoodsLable = etGoodsLable;
        this.etGoodsName = etGoodsName;
        this.etGoodsPrice = etGoodsPrice;
        this.etGoodsStatue = etGoodsStatue;
        this.etGoodsStock = etGoodsStock;
        this.etGoodsTag = etGoodsTag;
        this.etGoodsUnit = etGoodsUnit;
        this.etOriginalPriceAmount = etOriginalPriceAmount;
        this.etOriginalPriceNum = etOriginalPriceNum;
        this.etSecendClassfity = etSecendClassfity;
        this.etVipPrice = etVipPrice;

        this.ivDabaomoney = ivDabaomoney;
        this.ivGoodsImage1 = ivGoodsImage1;
        this.ivGoodsImage2 = ivGoodsImage2;
        this.ivGoodsImage3 = ivGoodsImage3;
        this.ivGoodsImage4 = ivGoodsImage4;
        this.ivGoodsImage5 = ivGoodsImage5;
        this.ivOriginalPrice = ivOriginalPrice;
        this.ivOriginalPriceIcon = ivOriginalPriceIcon;
        this.ivOriginalPriceQuota = ivOriginalPriceQuota;
        this.ivStockStatue = ivStockStatue;
        this.ivVipPrice = ivVipPrice;
        this.ivVipPriceDec = ivVipPriceDec;
        this.ivVipRight = ivVipRight;

        this.llAttribute = llAttribute;
        this.llBody = llBody;
        this.llDelete = llDelete;
        this.llGoodsDabaomoney = llGoodsDabaomoney;
        this.llGoodsMinAdd = llGoodsMinAdd;
        this.llGoodsStock = llGoodsStock;
        this.llImage1 = llImage1;
        this.llOriginalPrice = llOriginalPrice;
        this.llShare = llShare;
        this.llVip = llVip;
        this.llVipPrice = llVipPrice;

        this.toolbar = toolbar;
        this.tvGoodsDescEdit = tvGoodsDescEdit;
        this.tvGoodsMinAdd = tvGoodsMinAdd;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvOriginalPriceShow = tvOriginalPriceShow;
        this.tvShopImage = tvShopImage;
        this.tvVipPrice = tvVipPrice;
    }

    /**
     * Returns the same LinearLayout object on every call. It is the top of the tree that all the
     * public fields point into.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
     * cannot build layout params for the root, so the root's layout_ attributes take effect only
     * once the view is added to a container.
     */
    @NonNull
    public static ActivityEditGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always passes false here, so that inflate returns the inflated root rather than the
        // parent, and that root is what reaches bind. Passing a non-null parent still lets the
        // inflater build layout params that match that parent.
        View root = inflater.inflate(R.layout.activity_edit_goods, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws a NullPointerException. The view is added before bind runs, so if bind
        // then throws for a missing id, the tree stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup and validation of the children happen in bind, so both inflate overloads share
        // the same missing-view error.
        return bind(root);
    }

    /**
     * Accepts any View, but the final cast requires rootView to be a LinearLayout. That cast
     * happens only after every child lookup has succeeded. findViewById searches rootView and all
     * of its descendants.
     */
    @NonNull
    public static ActivityEditGoodsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Every failed check breaks out of this labeled block. The block itself ends in a return,
        // so the code after it runs only when some required view is missing.
        missingId:
        {
            // Each step sets id before its lookup, so that on break, id names the view that was
            // not found. The lookup order decides which missing view gets reported. If both
            // btn_image2 and tv_vip_price were absent, the message would name btn_image2, because
            // it is checked first and the search stops there.
            id = R.id.btn_image1;
            ImageView btnImage1 = rootView.findViewById(id);
            if (btnImage1 == null) {
                break missingId;
            }
            id = R.id.btn_image2;
            ImageView btnImage2 = rootView.findViewById(id);
            if (btnImage2 == null) {
                break missingId;
            }
            id = R.id.btn_image3;
            ImageView btnImage3 = rootView.findViewById(id);
            if (btnImage3 == null) {
                break missingId;
            }
            id = R.id.btn_image4;
            ImageView btnImage4 = rootView.findViewById(id);
            if (btnImage4 == null) {
                break missingId;
            }
            id = R.id.btn_image5;
            ImageView btnImage5 = rootView.findViewById(id);
            if (btnImage5 == null) {
                break missingId;
            }
            // The EditText lookups start here. Each result is assigned to an EditText variable, so
            // a view of a different class with the same id throws a ClassCastException rather than
            // breaking to the error path.
            id = R.id.et_first_classfity;
            EditText etFirstClassfity = rootView.findViewById(id);
            if (etFirstClassfity == null) {
                break missingId;
            }
            id = R.id.et_goods_dabaomoney;
            EditText etGoodsDabaomoney = rootView.findViewById(id);
            if (etGoodsDabaomoney == null) {
                break missingId;
            }
            id = R.id.et_goods_lable;
            EditText etGoodsLable = rootView.findViewById(id);
            if (etGoodsLable == null) {
                break missingId;
            }
            id = R.id.et_goods_name;
            EditText etGoodsName = rootView.findViewById(id);
            if (etGoodsName == null) {
                break missingId;
            }
            id = R.id.et_goods_price;
            EditText etGoodsPrice = rootView.findViewById(id);
            if (etGoodsPrice == null) {
                break missingId;
            }
            id = R.id.et_goods_statue;
            EditText etGoodsStatue = rootView.findViewById(id);
            if (etGoodsStatue == null) {
                break missingId;
            }
            id = R.id.et_goods_stock;
            EditText etGoodsStock = rootView.findViewById(id);
            if (etGoodsStock == null) {
                break missingId;
            }
            id = R.id.et_goods_tag;
            EditText etGoodsTag = rootView.findViewById(id);
            if (etGoodsTag == null) {
                break missingId;
            }
            id = R.id.et_goods_unit;
            EditText etGoodsUnit = rootView.findViewById(id);
            if (etGoodsUnit == null) {
                break missingId;
            }
            id = R.id.et_original_price_amount;
            EditText etOriginalPriceAmount = rootView.findViewById(id);
            if (etOriginalPriceAmount == null) {
                break missingId;
            }
            id = R.id.et_original_price_num;
            EditText etOriginalPriceNum = rootView.findViewById(id);
            if (etOriginalPriceNum == null) {
                break missingId;
            }
            id = R.id.et_secend_classfity;
            EditText etSecendClassfity = rootView.findViewById(id);
            if (etSecendClassfity == null) {
                break missingId;
            }
            id = R.id.et_vip_price;
            EditText etVipPrice = rootView.findViewById(id);
            if (etVipPrice == null) {
                break missingId;
            }
            // The ImageView lookups start here, in the same order as the constructor's ImageView
            // parameters.
            id = R.id.iv_dabaomoney;
            ImageView ivDabaomoney = rootView.findViewById(id);
            if (ivDabaomoney == null) {
                break missingId;
            }
            id = R.id.iv_goods_image1;
            ImageView ivGoodsImage1 = rootView.findViewById(id);
            if (ivGoodsImage1 == null) {
                break missingId;
            }
            id = R.id.iv_goods_image2;
            ImageView ivGoodsImage2 = rootView.findViewById(id);
            if (ivGoodsImage2 == null) {
                break missingId;
            }
            id = R.id.iv_goods_image3;
            ImageView ivGoodsImage3 = rootView.findViewById(id);
            if (ivGoodsImage3 == null) {
                break missingId;
            }
            id = R.id.iv_goods_image4;
            ImageView ivGoodsImage4 = rootView.findViewById(id);
            if (ivGoodsImage4 == null) {
                break missingId;
            }
            id = R.id.iv_goods_image5;
            ImageView ivGoodsImage5 = rootView.findViewById(id);
            if (ivGoodsImage5 == null) {
                break missingId;
            }
            id = R.id.iv_original_price;
            ImageView ivOriginalPrice = rootView.findViewById(id);
            if (ivOriginalPrice == null) {
                break missingId;
            }
            id = R.id.iv_original_price_icon;
            ImageView ivOriginalPriceIcon = rootView.findViewById(id);
            if (ivOriginalPriceIcon == null) {
                break missingId;
            }
            id = R.id.iv_original_price_quota;
            ImageView ivOriginalPriceQuota = rootView.findViewById(id);
            if (ivOriginalPriceQuota == null) {
                break missingId;
            }
            id = R.id.iv_stock_statue;
            ImageView ivStockStatue = rootView.findViewById(id);
            if (ivStockStatue == null) {
                break missingId;
            }
            id = R.id.iv_vip_price;
            ImageView ivVipPrice = rootView.findViewById(id);
            if (ivVipPrice == null) {
                break missingId;
            }
            id = R.id.iv_vip_price_dec;
            ImageView ivVipPriceDec = rootView.findViewById(id);
            if (ivVipPriceDec == null) {
                break missingId;
            }
            id = R.id.iv_vip_right;
            ImageView ivVipRight = rootView.findViewById(id);
            if (ivVipRight == null) {
                break missingId;
            }
            // The LinearLayout containers are looked up here. A row that exists in the layout but
            // lacks its id still leads to the missing-view error.
            id = R.id.ll_attribute;
            LinearLayout llAttribute = rootView.findViewById(id);
            if (llAttribute == null) {
                break missingId;
            }
            id = R.id.ll_body;
            LinearLayout llBody = rootView.findViewById(id);
            if (llBody == null) {
                break missingId;
            }
            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }
            id = R.id.ll_goods_dabaomoney;
            LinearLayout llGoodsDabaomoney = rootView.findViewById(id);
            if (llGoodsDabaomoney == null) {
                break missingId;
            }
            id = R.id.ll_goods_min_add;
            LinearLayout llGoodsMinAdd = rootView.findViewById(id);
            if (llGoodsMinAdd == null) {
                break missingId;
            }
            id = R.id.ll_goods_stock;
            LinearLayout llGoodsStock = rootView.findViewById(id);
            if (llGoodsStock == null) {
                break missingId;
            }
            id = R.id.ll_image1;
            LinearLayout llImage1 = rootView.findViewById(id);
            if (llImage1 == null) {
                break missingId;
            }
            id = R.id.ll_original_price;
            LinearLayout llOriginalPrice = rootView.findViewById(id);
            if (llOriginalPrice == null) {
                break missingId;
            }
            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }
            id = R.id.ll_vip;
            LinearLayout llVip = rootView.findViewById(id);
            if (llVip == null) {
                break missingId;
            }
            id = R.id.ll_vip_price;
            LinearLayout llVipPrice = rootView.findViewById(id);
            if (llVipPrice == null) {
                break missingId;
            }
            // The toolbar is found by its id and assigned as a CustomToolbar. Any other class with
            // that id fails on assignment.
            id = R.id.toolbar;
            CustomToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Assigned to an EditText even though the id carries a tv prefix, which matches the
            // field's declared type.
            id = R.id.tv_goods_desc_edit;
            EditText tvGoodsDescEdit = rootView.findViewById(id);
            if (tvGoodsDescEdit == null) {
                break missingId;
            }
            // These are the last lookups. If this sequence is reached without a break, every
            // earlier view was found.
            id = R.id.tv_goods_min_add;
            TextView tvGoodsMinAdd = rootView.findViewById(id);
            if (tvGoodsMinAdd == null) {
                break missingId;
            }
            id = R.id.tv_original_price;
            TextView tvOriginalPrice = rootView.findViewById(id);
            if (tvOriginalPrice == null) {
                break missingId;
            }
            id = R.id.tv_original_price_show;
            TextView tvOriginalPriceShow = rootView.findViewById(id);
            if (tvOriginalPriceShow == null) {
                break missingId;
            }
            id = R.id.tv_shop_image;
            TextView tvShopImage = rootView.findViewById(id);
            if (tvShopImage == null) {
                break missingId;
            }
            id = R.id.tv_vip_price;
            TextView tvVipPrice = rootView.findViewById(id);
            if (tvVipPrice == null) {
                break missingId;
            }
            // Reached only when all lookups returned non-null. The views found are passed in
            // constructor order, and rootView is cast here, which throws a ClassCastException if
            // it is not a LinearLayout.
            return new ActivityEditGoodsBinding((LinearLayout) rootView, btnImage1, btnImage2, btnImage3, btnImage4, btnImage5,
                    etFirstClassfity, etGoodsDabaomoney, etGoodsLable, etGoodsName, etGoodsPrice, etGoodsStatue, etGoodsStock,
                    etGoodsTag, etGoodsUnit, etOriginalPriceAmount, etOriginalPriceNum, etSecendClassfity, etVipPrice,
                    ivDabaomoney, ivGoodsImage1, ivGoodsImage2, ivGoodsImage3, ivGoodsImage4, ivGoodsImage5, ivOriginalPrice,
                    ivOriginalPriceIcon, ivOriginalPriceQuota, ivStockStatue, ivVipPrice, ivVipPriceDec, ivVipRight,
                    llAttribute, llBody, llDelete, llGoodsDabaomoney, llGoodsMinAdd, llGoodsStock, llImage1, llOriginalPrice,
                    llShare, llVip, llVipPrice, toolbar, tvGoodsDescEdit, tvGoodsMinAdd, tvOriginalPrice, tvOriginalPriceShow,
                    tvShopImage, tvVipPrice);
        }
        // getResourceName returns the full name in package:type/entry form. For example, a missing
        // tv_shop_image yields a name ending in :id/tv_shop_image, which goes into the message
        // below.
        String resourceName = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete binding or throws this
        // NullPointerException naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
