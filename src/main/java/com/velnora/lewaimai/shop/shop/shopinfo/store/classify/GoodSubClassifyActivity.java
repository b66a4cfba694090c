/*
 * Lists the sub-categories under one parent category and lets the user add, edit or delete them.
 * initData reads the parent id (pid) and the shop id and requests the list; the handler fills
 * subClassifyList, which the adapter shows. One dialog serves both add and edit: addMode picks the
 * path on commit, and in edit mode the commit button's tag carries the sub-category id. Every
 * request goes through SendRequestToServicer with a state number the handler uses to tell a load
 * from an add, delete or update, and each successful change triggers a fresh load.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store.classify;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.AddSubClassfityRequest;
import com.velnora.lewaimai.shop.javabean.DeleteSubClassifyRequest;
import com.velnora.lewaimai.shop.javabean.GetSubGoodsClassfityRequest;
import com.velnora.lewaimai.shop.javabean.SubClassfityList;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.utils.Sign;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import org.json.JSONObject;

public class GoodSubClassifyActivity extends BaseStoreActivity implements View.OnClickListener {
    private Navigation navigation;
    private View rootView;
    XListView listView;
    /**
     * One list instance is shared with the adapter; the handler clears and refills it in place, so
     * notifyDataSetChanged shows the new rows.
     */
    List<SubClassfityList.SubClassfityInfo> subClassifyList;
    SubClassifyAdapter adapter;
    Dialog dialog;
    View dialogView;
    EditText nameEdit;
    EditText tagEdit;
    View commitButton;
    /**
     * True for the add path and set by onMenuClick; the row edit button sets it false before
     * opening the dialog.
     */
    boolean addMode = true;
    private String shopId;
    TextView dialogTitle;
    String parentId;
    private Handler handler = new SubClassifyHandler(this, this);

    /**
     * Sends the dialog's name and tag with the parent and shop ids, plus type_id to choose which
     * row to change. State 3 makes the handler show a toast, close the dialog and reload.
     */
    private void updateSubClassify(String subClassifyId) {
        String name = nameEdit.getText().toString().trim();
        String tag = tagEdit.getText().toString().trim();
        AddSubClassfityRequest request = new AddSubClassfityRequest(Sign.getSign(userName, password), parentId, shopId,
                name, tag);
        request.type_id = subClassifyId;
        SendRequestToServicer.sendRequest(request, HttpUrl.upDataLv2, handler, 3);
    }

    /**
     * requestState is passed on to the handler; every caller here uses 2, the state the handler
     * treats as a list result.
     */
    private void loadSubClassifies(String parentId, int requestState) {
        SendRequestToServicer.sendRequest(new GetSubGoodsClassfityRequest(userName, password, parentId),
                HttpUrl.getSubGoodsClassfity, handler, requestState);

    }

    /**
     * Sent as soon as the row's delete button is tapped, with state 1.
     */
    final void deleteSubClassify(String subClassifyId) {
        SendRequestToServicer.sendRequest(new DeleteSubClassifyRequest(userName, password, subClassifyId, shopId),
                HttpUrl.deleteSubClassify, handler, 1);
    }

    /**
     * The dialog is reused after edits, so the title and both fields are reset each time to start
     * blank.
     */
    private void showAddDialog() {// 添加对话框
        if (dialog == null) {
            if (dialogView == null) {
                initDialogView();
            }
            dialog = DialogUtils.centerDialog(this, dialogView);
        }
        dialogTitle.setText("新建子类");
        nameEdit.setText("");
        tagEdit.setText("");
        dialog.show();
    }

    final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The null check lets both showAddDialog and the row edit button call this without inflating
     * the view twice or binding the fields again.
     */
    final void initDialogView() {
        if (dialogView == null) {
            dialogView = UIUtils.inflate(R.layout.subclassfity_dialog);
            nameEdit = (EditText) dialogView.findViewById(R.id.et_classfity_name);
            tagEdit = (EditText) dialogView.findViewById(R.id.et_classfity_tag);
            dialogTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
            commitButton = dialogView.findViewById(R.id.btn_commit);
            commitButton.setOnClickListener(this);
        }
    }

    /**
     * Unlike updateSubClassify, this sets no type_id and uses state 0.
     */
    private void addSubClassify() {
        String name = nameEdit.getText().toString().trim();
        String tag = tagEdit.getText().toString().trim();
        SendRequestToServicer.sendRequest(
                new AddSubClassfityRequest(Sign.getSign(userName, password), parentId, shopId, name, tag),
                HttpUrl.addSubGoodsClassfity, handler, 0);


    }

    @Override
    protected void initData() {
        super.initData();
        subClassifyList = new ArrayList<SubClassfityList.SubClassfityInfo>();
        parentId = getIntent().getStringExtra("pid");
        shopId = getIntent().getStringExtra("shopid");
        // Without a parent id no request is sent, and the list stays empty.
        if (!TextUtils.isEmpty(parentId)) {
            loadSubClassifies(parentId, 2);
        }
        // Created after the request is sent, but it wraps the same list object the handler fills.
        adapter = new SubClassifyAdapter(this, subClassifyList);
    }

    @Override
    protected void initView() {
        rootView = View.inflate(this, R.layout.activity_goods_subclassify, null);
        setContentView(rootView);
        navigation = (Navigation) rootView.findViewById(R.id.navigation);
        navigation.setTitle("子类");
        navigation.setBackVisible(true);
        navigation.setMenuContent("新增");
        navigation.setNavigationOptionListener(this);
        navigation.setMenuVisible(true);
        listView = (XListView) rootView.findViewById(R.id.xlv_content);
        // Pull-to-refresh and load-more are both off; the list changes only through the handler's
        // reloads.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                if (addMode) {
                    addSubClassify();
                } else {
                    // Set by the adapter's edit button from the tapped row's type_id.
                    String subClassifyId = (String) v.getTag();
                    updateSubClassify(subClassifyId);
                }
                break;
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMenuClick() {
        // Reset to true here because a previous edit left it false.
        addMode = true;
        showAddDialog();
    }

    /**
     * Load (2) fills the list; add (0), delete (1) and update (3) say so, close the dialog and load
     * the list again.
     */
    private class SubClassifyHandler extends BaseHandler {
        SubClassifyHandler(Context context, GoodSubClassifyActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 2) {
                // Parsed with Gson into SubClassfityList; a missing data or types_lv2_ids field
                // leaves the list empty instead of failing.
                SubClassfityList list = new Gson().fromJson(json.toString(), SubClassfityList.class);
                subClassifyList.clear();
                if (list.data != null && list.data.types_lv2_ids != null) {
                    subClassifyList.addAll(list.data.types_lv2_ids);
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Every state other than 2 reaches here: 0 and 1 pick their own toasts, and any other
            // value, such as 3, shows the update message.
            UIUtils.showToastSafe(what == 0 ? "添加成功" : what == 1 ? "删除成功" : "修改成功");
            dismissDialog();
            loadSubClassifies(parentId, 2);
        }
    }

    /**
     * The sub-categories with their tags; each row can be edited (in the dialog) or deleted.
     */
    private class SubClassifyAdapter extends MyBaseAdapter implements View.OnClickListener {
        SubClassifyAdapter(Context context, List<SubClassfityList.SubClassfityInfo> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Listeners are attached once per inflated row. Rows are recycled, so the tags below
            // are reset on every bind and a tap acts on the row's current item.
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.item_subclassfity);
                convertView.findViewById(R.id.tv_sub_classify_edit).setOnClickListener(this);
                convertView.findViewById(R.id.tv_sub_classify_delete).setOnClickListener(this);
            }
            SubClassfityList.SubClassfityInfo info = subClassifyList.get(position);
            // ll_add_height_test4 is shown only on the first row (position 0).
            convertView.findViewById(R.id.ll_add_height_test4).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_classfity_name)).setText(info.name);
            ((TextView) convertView.findViewById(R.id.tv_number)).setText(info.tag);
            convertView.findViewById(R.id.tv_sub_classify_edit).setTag(info);
            convertView.findViewById(R.id.tv_sub_classify_delete).setTag(info);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            SubClassfityList.SubClassfityInfo info = (SubClassfityList.SubClassfityInfo) v.getTag();
            if (v.getId() == R.id.tv_sub_classify_delete) {
                deleteSubClassify(info.type_id);
            } else if (v.getId() == R.id.tv_sub_classify_edit) {
                // Edit can be the first dialog opened, so the view is built here if showAddDialog
                // has not built it yet.
                initDialogView();
                addMode = false;
                // Carries the id to onClick, which reads it back when addMode is false.
                commitButton.setTag(info.type_id);
                dialogTitle.setText("编辑子类");
                nameEdit.setText(info.name);
                tagEdit.setText(info.tag);
                if (dialog == null) {
                    dialog = DialogUtils.centerDialog(GoodSubClassifyActivity.this, dialogView);
                }
                dialog.show();
            }
        }
    }
}
