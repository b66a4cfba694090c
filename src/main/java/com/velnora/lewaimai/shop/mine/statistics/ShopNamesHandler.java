package com.velnora.lewaimai.shop.mine.statistics;

import android.content.Context;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.http.GetShopNameList;

import org.json.JSONObject;

import java.util.List;

/**
 * The shop list's answer (what 7) on the statistics forms: it fills the form's shop list, which
 * its shop dialog shows.
 */
abstract class ShopNamesHandler extends BaseHandler {
    /**
     * The form supplies its list through shops().
     */
    ShopNamesHandler(Context context) {
        super(context);
    }

    /** The form's list to fill. */
    abstract List<GetShopNameList.Data.ShopNameInfo> shops();

    /**
     * Only answer 7 is handled here; any other what is ignored.
     */
    @Override
    public void onSuccess(JSONObject json, int what) {
        if (what == 7) {
            // shops() is called twice, so it must return the same list both times; otherwise the
            // cleared list is not the one filled.
            shops().clear();
            shops().addAll(new Gson().fromJson(json.toString(), GetShopNameList.class).data.rows);
        }
    }
}
