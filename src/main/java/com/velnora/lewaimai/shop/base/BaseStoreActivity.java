package com.velnora.lewaimai.shop.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.velnora.lewaimai.shop.listener.NavigationOptionListener;

/**
 * The base of the shop-management screens: reads the account from the preferences before the
 * screen is built, and closes on the title bar's back button. The screens read the preferences
 * as sharedPreferences, preferences or prefs, the account name as username, userName, loginName
 * or storeId, and its password hash (the signing key) as password, loginPassword or userId.
 * The screens name their two steps initView or initViews, and initData, loadData or
 * loadInitialData; each name passes on to the next unless the screen overrides it.
 */
public class BaseStoreActivity extends BaseActivity implements NavigationOptionListener {
    protected SharedPreferences sharedPreferences;
    protected SharedPreferences preferences;
    protected SharedPreferences prefs;
    protected String username;
    protected String userName;
    protected String loginName;
    protected String storeId;
    protected String password;
    protected String loginPassword;
    protected String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything is read before super.onCreate, so the fields are set before the screen is
        // built. A missing entry reads as an empty string, never null.
        sharedPreferences = BaseApplication.getPreferences();
        preferences = sharedPreferences;
        prefs = sharedPreferences;
        username = sharedPreferences.getString("username", "");
        // Each alias holds its own copy of the reference, so assigning one after onCreate leaves
        // the others unchanged.
        userName = username;
        loginName = username;
        storeId = username;
        password = sharedPreferences.getString("password", "");
        loginPassword = password;
        userId = password;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Each step forwards to the next name, so a screen that overrides one of them cuts off the
        // rest of the chain.
        initViews();
    }

    protected void initViews() {
    }

    @Override
    protected void initData() {
        loadData();
    }

    protected void loadData() {
        loadInitialData();
    }

    protected void loadInitialData() {
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
