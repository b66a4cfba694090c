/*
 * Lists the shop's categories and lets the user add, edit or delete them. loadData sends the list
 * request (index 0) and wraps the shared classifyList in an adapter; ShopClassifyHandler refills
 * that list from the reply, and a delete (index 1) triggers a fresh load. Each row's menu button
 * opens a bottom sheet whose edit and delete buttons, like the row button, are handled by the
 * adapter's onClick. Add and edit go to EditShopClassifyActivity after setting its static mode,
 * and a "shopclassifyrefresh" preference set by that screen makes onStart reload the list.
 */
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
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.util.UIUtils;
import org.json.JSONObject;

public class ShopClassifActivity extends BaseStoreActivity {
    private View rootView;
    XListView listView;
    ShopClassifyAdapter classifyAdapter;
    private Dialog bottomDialog;
    /**
     * The same list instance is given to the adapter and later cleared and refilled in place by
     * the handler, so the adapter keeps seeing the current data.
     */
    ArrayList<ShopClassifyResponse.ShopClassifyInfo> classifyList;

    private Handler classifyHandler = new ShopClassifyHandler(this, this);


    private void loadClassifyList(int index) {
        SendRequestToServicer.sendRequest(new ShopClassifyRequest(username, password), HttpUrl.getShopClassify, classifyHandler, index);
    }

    private void deleteClassify(ShopClassifyResponse.ShopClassifyInfo shopClassifyInfo) {
        // Index 1 makes the handler show a toast and reload the whole list instead of removing the
        // row locally.
        SendRequestToServicer.sendRequest(new DeleteShopClassifyRequest(username, password, shopClassifyInfo.id), HttpUrl.deleteShopClassify, classifyHandler, 1);
    }


    @Override
    protected void loadData() {
        super.loadData();
        classifyList = new ArrayList<ShopClassifyResponse.ShopClassifyInfo>();
        loadClassifyList(0);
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
        // Pull refresh and load-more are off; the list reloads only after a delete or when onStart
        // finds the refresh flag.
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
        // Edit and delete carry the category as their tag so the shared listener knows which one
        // to act on; the cancel button carries the dialog instead.
        deleteClassify.setTag(shopClassifyInfo);
        View editClassify = classifyMenuView.findViewById(R.id.ll_shop_classify_edit);
        editClassify.setTag(shopClassifyInfo);
        View cancelButton = classifyMenuView.findViewById(R.id.shop_cancel);
        // The newest sheet is kept in bottomDialog so dismissClassifyMenu can close it from the
        // listener.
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
        // The flag is set by EditShopClassifyActivity after a save; it is cleared after reloading
        // so later returns to this screen do not reload again.
        if (prefs.getBoolean("shopclassifyrefresh", false)) {
            loadClassifyList(0);
            prefs.edit().putBoolean("shopclassifyrefresh", false).commit();
        }
    }

    /**
     * Load (0) fills the list from the answer; delete (1) says so and loads the list again.
     */
    private class ShopClassifyHandler extends BaseHandler {
        ShopClassifyHandler(Context context, ShopClassifActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 0) {
                // The whole reply is parsed with Gson; a reply with no data leaves the list empty
                // rather than keeping the old rows.
                ShopClassifyResponse response = new Gson().fromJson(json.toString(), ShopClassifyResponse.class);
                classifyList.clear();
                if (response.data != null) {
                    classifyList.addAll(response.data);
                }
                classifyAdapter.notifyDataSetChanged();
            } else if (what == 1) {
                UIUtils.showToastSafe("删除成功");
                loadClassifyList(0);
            }
        }
    }

    /**
     * The categories; each row's menu opens the edit/delete sheet, whose buttons come back here.
     */
    private class ShopClassifyAdapter extends MyBaseAdapter implements OnClickListener {
        ShopClassifyAdapter(Context context, ArrayList<ShopClassifyResponse.ShopClassifyInfo> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ShopClassifActivity.this, R.layout.item_shop_classify, null);
                // The listener is attached only when a row view is first inflated, since recycled
                // views keep it; the tag is reset on every bind so it always names the row's
                // current category.
                convertView.findViewById(R.id.shop_classify_menu).setOnClickListener(this);
            }
            ShopClassifyResponse.ShopClassifyInfo info = classifyList.get(position);
            // This spacer is shown only on the first row.
            convertView.findViewById(R.id.ll_add_height_test6).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_shop_classify_name)).setText(info.name);
            ((TextView) convertView.findViewById(R.id.tv_shop_classify_num)).setText("编号：" + info.tag);
            convertView.findViewById(R.id.tv_shop_classify_area).setVisibility(View.GONE);
            convertView.findViewById(R.id.shop_classify_menu).setTag(info);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Any open sheet is closed first, so each sheet button, including cancel, dismisses
            // it; cancel then stops, as its tag is a dialog, not a category.
            dismissClassifyMenu();
            if (v.getId() == R.id.shop_cancel) {
                return;
            }
            ShopClassifyResponse.ShopClassifyInfo info = (ShopClassifyResponse.ShopClassifyInfo) v.getTag();
            switch (v.getId()) {
                case R.id.shop_classify_menu:
                    // The row button's tag is that row's category from getView, so the sheet opens
                    // for that category.
                    showClassifyMenu(info, this);
                    break;
                case R.id.ll_shop_classify_edit:
                    // Mode must be set before starting the edit screen, which reads it in initView
                    // to choose the title and whether to load the extra.
                    EditShopClassifyActivity.mode = 1;
                    Intent intent = new Intent(ShopClassifActivity.this, EditShopClassifyActivity.class);
                    intent.putExtra("shopClassifyInfo", info);
                    startActivity(intent);
                    break;
                case R.id.ll_shop_classify_remove:
                    deleteClassify(info);
                    break;
                default:
                    break;
            }
        }
    }
}
