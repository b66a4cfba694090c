/*
 * Binds the activity_add_shop layout: the inflate methods, or a caller holding an existing root,
 * go through bind, which looks up twenty-six child views by id. bind fails on the first one that
 * is absent and otherwise stores each view in a public final field through the private
 * constructor. Field names are shortened from the ids; for example, submitButton comes from
 * btn_add_shop_submit. The root must be a LinearLayout, and the view at ll_add_shop_address must
 * be the app's ChildClickableLinearLayout rather than a plain LinearLayout. The binding only
 * stores views and sets no property on any of them.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.ChildClickableLinearLayout;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Has no public constructor; every instance comes from bind, so holding one means all twenty-six
 * child views were found with the expected types.
 */
public final class ActivityAddShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Mapped from btn_add_shop_submit; it is the only Button bound here.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final EditText legalPersonInput;

    /**
     * merchantAccountInput and merchantPwdInput come from et_add_shop_merchant_account and
     * et_add_shop_merchant_pwd, next to the separate merchantAccountIcon image.
     */
    @NonNull
    public final EditText merchantAccountInput;

    @NonNull
    public final EditText merchantPwdInput;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText tagInput;

    @NonNull
    public final ImageView merchantAccountIcon;

    @NonNull
    public final ImageView shopClassifyIcon;

    /**
     * Declared as ChildClickableLinearLayout rather than LinearLayout, so bind casts the found
     * view to that class, and a plain LinearLayout at this id fails the cast.
     */
    @NonNull
    public final ChildClickableLinearLayout addressLayout;

    @NonNull
    public final LinearLayout areaSelectLayout;

    @NonNull
    public final LinearLayout legalPersonLayout;

    /**
     * legalPersonLayout and legalPersonDecLayout, like phoneLayout and phoneDecLayout, are
     * distinct views whose ids differ only by the _dec suffix; swapping them compiles but binds
     * the wrong layout.
     */
    @NonNull
    public final LinearLayout legalPersonDecLayout;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final LinearLayout phoneDecLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout merchantLayout;

    /**
     * Both list layouts drop the select_ prefix from their field names: shopClassifyListLayout
     * reads select_shop_classify_list_info, and tradeListLayout reads select_trade_list_info.
     */
    @NonNull
    public final LinearLayout shopClassifyListLayout;

    @NonNull
    public final LinearLayout tradeListLayout;

    @NonNull
    public final CustomToolbar toolbar;

    @NonNull
    public final TextView addressPickerText;

    /**
     * latitudeText and longitudeText are TextViews, not inputs, bound from tv_add_shop_latitude
     * and tv_add_shop_longitude.
     */
    @NonNull
    public final TextView latitudeText;

    @NonNull
    public final TextView longitudeText;

    @NonNull
    public final TextView shopClassifyText;

    @NonNull
    public final TextView shopTradeText;

    /**
     * Private and called only from bind after all lookups succeed. Neighbouring parameters share
     * types (seven EditTexts, nine LinearLayouts, five TextViews), so the argument order in bind
     * and the assignment order here must stay in step; a mismatch compiles but wires fields to the
     * wrong views.
     */
    private ActivityAddShopBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddShopSubmit,
            @NonNull EditText etAddShopAddress, @NonNull EditText etAddShopLegalPerson,
            @NonNull EditText etAddShopMerchantAccount, @NonNull EditText etAddShopMerchantPwd,
            @NonNull EditText etAddShopName, @NonNull EditText etAddShopPhone,
            @NonNull EditText etAddShopTag, @NonNull ImageView ivAddShopMerchantAccount,
            @NonNull ImageView ivShopClassify, @NonNull ChildClickableLinearLayout llAddShopAddress,
            @NonNull LinearLayout llAddShopAreaSelect, @NonNull LinearLayout llAddShopLegalPerson,
            @NonNull LinearLayout llAddShopLegalPersonDec, @NonNull LinearLayout llAddShopPhone,
            @NonNull LinearLayout llAddShopPhoneDec, @NonNull LinearLayout llGetLocation,
            @NonNull LinearLayout llMerchant, @NonNull LinearLayout selectShopClassifyListInfo,
            @NonNull LinearLayout selectTradeListInfo, @NonNull CustomToolbar toolbar,
            @NonNull TextView tvAddShopAddressPicker, @NonNull TextView tvAddShopLatitude,
            @NonNull TextView tvAddShopLongitude, @NonNull TextView tvShopClassifyInfo,
            @NonNull TextView tvShopTradeInfo) {
        this.rootView = rootView;
        this.submitButton = btnAddShopSubmit;
        this.addressInput = etAddShopAddress;
        this.legalPersonInput = etAddShopLegalPerson;
        this.merchantAccountInput = etAddShopMerchantAccount;
        this.merchantPwdInput = etAddShopMerchantPwd;
        this.nameInput = etAddShopName;
        this.phoneInput = etAddShopPhone;
        this.tagInput = etAddShopTag;
        this.merchantAccountIcon = ivAddShopMerchantAccount;
        this.shopClassifyIcon = ivShopClassify;
        this.addressLayout = llAddShopAddress;
        this.areaSelectLayout = llAddShopAreaSelect;
        this.legalPersonLayout = llAddShopLegalPerson;
        this.legalPersonDecLayout = llAddShopLegalPersonDec;
        this.phoneLayout = llAddShopPhone;
        this.phoneDecLayout = llAddShopPhoneDec;
        this.locationLayout = llGetLocation;
        this.merchantLayout = llMerchant;
        this.shopClassifyListLayout = selectShopClassifyListInfo;
        this.tradeListLayout = selectTradeListInfo;
        this.toolbar = toolbar;
        this.addressPickerText = tvAddShopAddressPicker;
        this.latitudeText = tvAddShopLatitude;
        this.longitudeText = tvAddShopLongitude;
        this.shopClassifyText = tvShopClassifyInfo;
        this.shopTradeText = tvShopTradeInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout given to bind; no lookup is repeated.
        return rootView;
    }

    @NonNull
    public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is the layout's own top view; the parent, if any,
        // only shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_add_shop, parent, false);
        // With attachToParent true and parent null, addView throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if an id is missing, the root stays added to parent when
        // the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityAddShopBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, and a null result breaks to the error
        // lines with that id. Only the first missing view in this order is reported;
        // btn_add_shop_submit is named before tv_shop_trade_info if both are absent.
        missingId: {
            id = R.id.btn_add_shop_submit;
            Button btnAddShopSubmit = (Button) rootView.findViewById(id);
            if (btnAddShopSubmit == null) {
                break missingId;
            }

            id = R.id.et_add_shop_address;
            EditText etAddShopAddress = (EditText) rootView.findViewById(id);
            if (etAddShopAddress == null) {
                break missingId;
            }

            id = R.id.et_add_shop_legal_person;
            EditText etAddShopLegalPerson = (EditText) rootView.findViewById(id);
            if (etAddShopLegalPerson == null) {
                break missingId;
            }

            id = R.id.et_add_shop_merchant_account;
            EditText etAddShopMerchantAccount = (EditText) rootView.findViewById(id);
            if (etAddShopMerchantAccount == null) {
                break missingId;
            }

            id = R.id.et_add_shop_merchant_pwd;
            EditText etAddShopMerchantPwd = (EditText) rootView.findViewById(id);
            if (etAddShopMerchantPwd == null) {
                break missingId;
            }

            id = R.id.et_add_shop_name;
            EditText etAddShopName = (EditText) rootView.findViewById(id);
            if (etAddShopName == null) {
                break missingId;
            }

            id = R.id.et_add_shop_phone;
            EditText etAddShopPhone = (EditText) rootView.findViewById(id);
            if (etAddShopPhone == null) {
                break missingId;
            }

            id = R.id.et_add_shop_tag;
            EditText etAddShopTag = (EditText) rootView.findViewById(id);
            if (etAddShopTag == null) {
                break missingId;
            }

            id = R.id.iv_add_shop_merchant_account;
            ImageView ivAddShopMerchantAccount = (ImageView) rootView.findViewById(id);
            if (ivAddShopMerchantAccount == null) {
                break missingId;
            }

            id = R.id.iv_shop_classify;
            ImageView ivShopClassify = (ImageView) rootView.findViewById(id);
            if (ivShopClassify == null) {
                break missingId;
            }

            id = R.id.ll_add_shop_address;
            // findViewById returns a plain View, and a view of any class other than
            // ChildClickableLinearLayout at this id makes this cast throw ClassCastException,
            // which bind does not catch.
            ChildClickableLinearLayout llAddShopAddress = (ChildClickableLinearLayout) rootView.findViewById(id);
            if (llAddShopAddress == null) {
                break missingId;
            }

            id = R.id.ll_add_shop_area_select;
            LinearLayout llAddShopAreaSelect = (LinearLayout) rootView.findViewById(id);
            if (llAddShopAreaSelect == null) {
                break missingId;
            }

            id = R.id.ll_add_shop_legal_person;
            LinearLayout llAddShopLegalPerson = (LinearLayout) rootView.findViewById(id);
            if (llAddShopLegalPerson == null) {
                break missingId;
            }

            id = R.id.ll_add_shop_legal_person_dec;
            LinearLayout llAddShopLegalPersonDec = (LinearLayout) rootView.findViewById(id);
            if (llAddShopLegalPersonDec == null) {
                break missingId;
            }

            id = R.id.ll_add_shop_phone;
            LinearLayout llAddShopPhone = (LinearLayout) rootView.findViewById(id);
            if (llAddShopPhone == null) {
                break missingId;
            }

            id = R.id.ll_add_shop_phone_dec;
            LinearLayout llAddShopPhoneDec = (LinearLayout) rootView.findViewById(id);
            if (llAddShopPhoneDec == null) {
                break missingId;
            }

            id = R.id.ll_get_location;
            LinearLayout llGetLocation = (LinearLayout) rootView.findViewById(id);
            if (llGetLocation == null) {
                break missingId;
            }

            id = R.id.ll_merchant;
            LinearLayout llMerchant = (LinearLayout) rootView.findViewById(id);
            if (llMerchant == null) {
                break missingId;
            }

            id = R.id.select_shop_classify_list_info;
            LinearLayout selectShopClassifyListInfo = (LinearLayout) rootView.findViewById(id);
            if (selectShopClassifyListInfo == null) {
                break missingId;
            }

            id = R.id.select_trade_list_info;
            LinearLayout selectTradeListInfo = (LinearLayout) rootView.findViewById(id);
            if (selectTradeListInfo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_shop_address_picker;
            TextView tvAddShopAddressPicker = (TextView) rootView.findViewById(id);
            if (tvAddShopAddressPicker == null) {
                break missingId;
            }

            id = R.id.tv_add_shop_latitude;
            TextView tvAddShopLatitude = (TextView) rootView.findViewById(id);
            if (tvAddShopLatitude == null) {
                break missingId;
            }

            id = R.id.tv_add_shop_longitude;
            TextView tvAddShopLongitude = (TextView) rootView.findViewById(id);
            if (tvAddShopLongitude == null) {
                break missingId;
            }

            id = R.id.tv_shop_classify_info;
            TextView tvShopClassifyInfo = (TextView) rootView.findViewById(id);
            if (tvShopClassifyInfo == null) {
                break missingId;
            }

            id = R.id.tv_shop_trade_info;
            TextView tvShopTradeInfo = (TextView) rootView.findViewById(id);
            if (tvShopTradeInfo == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups were non-null; the root is cast to
            // LinearLayout only now, so a root of another type fails after the child views were
            // found.
            return new ActivityAddShopBinding((LinearLayout) rootView, btnAddShopSubmit,
                    etAddShopAddress, etAddShopLegalPerson, etAddShopMerchantAccount,
                    etAddShopMerchantPwd, etAddShopName, etAddShopPhone, etAddShopTag,
                    ivAddShopMerchantAccount, ivShopClassify, llAddShopAddress,
                    llAddShopAreaSelect, llAddShopLegalPerson, llAddShopLegalPersonDec,
                    llAddShopPhone, llAddShopPhoneDec, llGetLocation, llMerchant,
                    selectShopClassifyListInfo, selectTradeListInfo, toolbar,
                    tvAddShopAddressPicker, tvAddShopLatitude, tvAddShopLongitude,
                    tvShopClassifyInfo, tvShopTradeInfo);
        }
        // Maps the failing id to its resource name for the message. The unchecked
        // NullPointerException then reaches the caller of bind or inflate unless it is caught.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
