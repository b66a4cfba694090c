package com.velnora.lewaimai.shop.shop.classify;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.ShopClassifyResponse;
import com.velnora.lewaimai.shop.javabean.DeleteShopClassifyRequest;
import com.velnora.lewaimai.shop.javabean.ShopClassifyRequest;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

public class ShopClassifActivity extends BaseStoreActivity {
    private View rootView;
    XListView listView;
    ShopClassifyAdapter classifyAdapter;
    private Dialog bottomDialog;
    ArrayList<ShopClassifyResponse.ShopClassifyInfo> classifyList;

    /**
     * Results for loading (index 0) and deleting (index 1) a category come back through this one
     * handler, keyed by the index.
     */
    private Handler classifyHandler = new ShopClassifyHandler(this, this);


    private void loadClassifyList(int index) {
        SendRequestToServicer.sendRequest(new ShopClassifyRequest(username, password), HttpUrl.getShopClassify, classifyHandler, index);
    }

    private void deleteClassify(ShopClassifyResponse.ShopClassifyInfo shopClassifyInfo) {
        SendRequestToServicer.sendRequest(new DeleteShopClassifyRequest(username, password, shopClassifyInfo.id), HttpUrl.deleteShopClassify, classifyHandler, 1);
    }


    @Override
    protected void loadData() {
        super.loadData();
        // The list is created before the request and handed to the adapter, so the handler can
        // fill this same list instance and refresh the adapter once the data arrives.
        classifyList = new ArrayList<ShopClassifyResponse.ShopClassifyInfo>();
        loadClassifyList(0);
        // The adapter is built in loadData and attached in initView, so loadData must run first or
        // the list view gets a null adapter.
        classifyAdapter = new ShopClassifyAdapter(this, classifyList);
    }

    @Override
    protected void initView() {
        rootView = View.inflate(this, R.layout.activity_shop_classify, null);
        setContentView(rootView);
        Navigation navigation = (Navigation) rootView.findViewById(R.id.navigation_shop_classify);
        navigation.setTitle("店铺分类");
        navigation.setBackVisible(true);
        navigation.setMenuContent("新增");
        navigation.setNavigationOptionListener(this);
        navigation.setMenuVisible(true);

        listView = (XListView) rootView.findViewById(R.id.xlv_shop_classify_content);
        // Pull-to-refresh and load-more are off; reloads happen only through loadClassifyList.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(classifyAdapter);
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMenuClick() {
        //新增类别
        EditShopClassifyActivity.mode = 0;
        startActivity(new Intent(ShopClassifActivity.this, EditShopClassifyActivity.class));
    }

    private void showClassifyMenu(ShopClassifyResponse.ShopClassifyInfo shopClassifyInfo, OnClickListener onClickListener) {
        View classifyMenuView = View.inflate(this, R.layout.shop_classify_menu, null);
        View deleteClassify = classifyMenuView.findViewById(R.id.ll_shop_classify_remove);
        // The menu rows carry the category and the cancel button carries the dialog as tags, so
        // the shared listener can tell which item and which dialog it is acting on.
        deleteClassify.setTag(shopClassifyInfo);
        View editClassify = classifyMenuView.findViewById(R.id.ll_shop_classify_edit);
        editClassify.setTag(shopClassifyInfo);
        View cancelButton = classifyMenuView.findViewById(R.id.shop_cancel);
        // Replaces any earlier reference, so dismissClassifyMenu only closes the most recently
        // opened menu.
        bottomDialog = DialogUtils.BottonDialog(this, classifyMenuView);
        cancelButton.setTag(bottomDialog);
        editClassify.setOnClickListener(onClickListener);
        deleteClassify.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
        bottomDialog.show();

    }

    final void dismissClassifyMenu() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Another screen sets this flag after a change; it is cleared right after reloading so the
        // list is fetched once per change rather than on every start.
        if (prefs.getBoolean("shopclassifyrefresh", false)) {
            loadClassifyList(0);
            prefs.edit().putBoolean("shopclassifyrefresh", false).commit();
        }
    }
}
