/*
 * Shows the shop's top-level goods categories with the days each one is displayed, and routes each
 * row to its sub-categories, to editing or to deletion. initData reads the shop id and loads the
 * list. onStart reloads it when the classrefresh preference is set, so changes saved on the edit
 * screen appear when the user returns. A row's menu icon opens a bottom sheet whose entries carry
 * the category as their view tag and report back to the adapter's onClick. Before opening
 * EditClassifyActivity, the static editMode is set to 0 for add or 1 for edit, since that screen
 * reads it while building its views.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store.classify;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.DeleteLvClassifyRequest;
import com.velnora.lewaimai.shop.javabean.GetGoodsClassifyRequest;
import com.velnora.lewaimai.shop.javabean.GoodsClassifyList;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.util.UIUtils;
import org.json.JSONObject;

public class GoodsClassifyActivity extends BaseStoreActivity {
    private Navigation navigation;
    private View rootView;
    XListView listView;
    /**
     * Shared by reference with the adapter; the handler clears and refills it.
     */
    List<GoodsClassifyList.GoodsClassify> classifyList;
    GoodsClassifyAdapter adapter;
    private Dialog menuDialog;
    String shopId;
    /**
     * Indexed by day - 1 for day numbers 1 (Monday) to 7.
     */
    String[] weekNames = new String[]{"周一", "周二", "周三", "周四",
            "周五", "周六", "周日"};

    private Handler handler = new GoodsClassifyHandler(this, this);

    /**
     * State 1 makes the handler show a toast and reload the list.
     */
    final void deleteClassify(GoodsClassifyList.GoodsClassify classify) {
        SendRequestToServicer.sendRequest(
                new DeleteLvClassifyRequest(userName, password, shopId, classify.type_id),
                HttpUrl.deleteGoodsClassifylv1, handler, 1);
    }

    /**
     * Builds a new sheet on each call and keeps the latest one in menuDialog for
     * dismissMenuDialog. The entries carry the category as their tag. Cancel carries the dialog,
     * but onClick returns on cancel before reading it.
     */
    private void showMenuDialog(GoodsClassifyList.GoodsClassify classify, View.OnClickListener menuClickListener) {
        View menuView = View.inflate(this, R.layout.classifity_mune_dialog, null);
        View remove = menuView.findViewById(R.id.ll_remove);
        remove.setTag(classify);
        View edit = menuView.findViewById(R.id.ll_edit);
        edit.setTag(classify);
        View subClassify = menuView.findViewById(R.id.ll_sub_classify);
        subClassify.setTag(classify);
        View cancel = menuView.findViewById(R.id.cancel);
        menuDialog = DialogUtils.BottonDialog(this, menuView);
        cancel.setTag(menuDialog);
        subClassify.setOnClickListener(menuClickListener);
        edit.setOnClickListener(menuClickListener);
        remove.setOnClickListener(menuClickListener);
        cancel.setOnClickListener(menuClickListener);
        menuDialog.show();
    }

    /**
     * requestState 0 makes the handler parse the reply as the list.
     */
    private void loadClassifies(String shopId, int requestState) {
        SendRequestToServicer.sendRequest(new GetGoodsClassifyRequest(userName, password, shopId),
                HttpUrl.getGoodsClassifyList, handler, requestState);
    }

    final void dismissMenuDialog() {
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        classifyList = new ArrayList<GoodsClassifyList.GoodsClassify>();
        shopId = getIntent().getStringExtra("shopid");
        // Without a shop id no load is sent, and the list stays empty.
        if (!TextUtils.isEmpty(shopId)) {
            loadClassifies(shopId, 0);
        }
        adapter = new GoodsClassifyAdapter(this, classifyList);
    }

    @Override
    protected void initView() {
        rootView = View.inflate(this, R.layout.activity_goods_classify, null);
        setContentView(rootView);
        navigation = (Navigation) rootView.findViewById(R.id.navigation);
        navigation.setTitle("商品分类");
        navigation.setBackVisible(true);
        navigation.setMenuContent("新增");
        navigation.setNavigationOptionListener(this);
        navigation.setMenuVisible(true);
        listView = (XListView) rootView.findViewById(R.id.xlv_content);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);

    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMenuClick() {
        // Must be set before the start, since EditClassifyActivity reads this static in initView.
        EditClassifyActivity.editMode = 0;
        Intent intent = new Intent(GoodsClassifyActivity.this,
                EditClassifyActivity.class);
        intent.putExtra("shopid", shopId);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the first, but loads only while the flag is set. The flag
        // is cleared after the request is sent, so one saved change gives one reload.
        if (preferences.getBoolean("classrefresh", false)) {
            loadClassifies(shopId, 0);
            preferences.edit().putBoolean("classrefresh", false).commit();
        }
    }

    /**
     * Load (0) fills the list; delete (1) says so and loads it again.
     */
    private class GoodsClassifyHandler extends BaseHandler {
        GoodsClassifyHandler(Context context, GoodsClassifyActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // Only state 1 is a delete; every other state is parsed as a list reply.
            if (what == 1) {
                UIUtils.showToastSafe("删除成功");
                loadClassifies(shopId, 0);
                return;
            }
            // A missing data or goods_types field leaves the list empty.
            GoodsClassifyList list = new Gson().fromJson(json.toString(), GoodsClassifyList.class);
            classifyList.clear();
            if (list.data != null && list.data.goods_types != null) {
                classifyList.addAll(list.data.goods_types);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The categories with the days they show; each row's menu opens the sub-category / edit /
     * delete sheet, whose entries come back here.
     */
    private class GoodsClassifyAdapter extends MyBaseAdapter implements View.OnClickListener {
        GoodsClassifyAdapter(Context context, List<GoodsClassifyList.GoodsClassify> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The menu listener is set once per inflated row; rows are recycled, so the tag set
            // below is refreshed on each bind.
            if (convertView == null) {
                convertView = View.inflate(GoodsClassifyActivity.this, R.layout.item_goods_classify, null);
                convertView.findViewById(R.id.classify_menu).setOnClickListener(this);
            }
            GoodsClassifyList.GoodsClassify classify = classifyList.get(position);
            StringBuilder days = new StringBuilder("显示：");
            // Skips null entries and day numbers outside 1 to 7. For example, week [1, 3, 9] shows
            // "显示：周一周三", and a null week shows just "显示：".
            if (classify.week != null) {
                for (Integer day : classify.week) {
                    if (day != null && day >= 1 && day <= 7) {
                        days.append(weekNames[day - 1]);
                    }
                }
            }
            ((TextView) convertView.findViewById(R.id.tv_classify_name)).setText(classify.name);
            ((TextView) convertView.findViewById(R.id.tv_classify_time)).setText(days);
            // Both icons are hidden on every row.
            convertView.findViewById(R.id.iv_tuodong).setVisibility(View.GONE);
            convertView.findViewById(R.id.iv_zhiding).setVisibility(View.GONE);
            convertView.findViewById(R.id.classify_menu).setTag(classify);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Runs on every click, including the row menu icon, so an open sheet is closed before
            // another opens; for cancel, this dismissal is the whole action.
            dismissMenuDialog();
            if (v.getId() == R.id.cancel) {
                return;
            }
            GoodsClassifyList.GoodsClassify classify = (GoodsClassifyList.GoodsClassify) v.getTag();
            switch (v.getId()) {
                case R.id.classify_menu:
                    showMenuDialog(classify, this);
                    break;
                case R.id.ll_sub_classify:
                    Intent sub = new Intent(GoodsClassifyActivity.this, GoodSubClassifyActivity.class);
                    // Passes the category's type_id as the parent id pid.
                    sub.putExtra("pid", classify.type_id);
                    sub.putExtra("shopid", shopId);
                    startActivity(sub);
                    break;
                case R.id.ll_edit:
                    // Set to 1 before starting, so the edit screen reads classInfo and sends the
                    // update request.
                    EditClassifyActivity.editMode = 1;
                    Intent edit = new Intent(GoodsClassifyActivity.this, EditClassifyActivity.class);
                    edit.putExtra("classInfo", classify);
                    edit.putExtra("shopid", shopId);
                    startActivity(edit);
                    break;
                case R.id.ll_remove:
                    deleteClassify(classify);
                    break;
                default:
                    break;
            }
        }
    }
}
