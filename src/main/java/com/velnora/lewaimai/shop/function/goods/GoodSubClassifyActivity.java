/*
 * Shows the second-level goods categories under the parent id passed in the launching intent, and
 * lets the user add, edit or delete them through one shared dialog. Each server call goes through
 * OkhttpUtils with one of the MARK_ constants. The single requestCallback switches on that mark
 * when the reply arrives. A successful add, delete or update triggers a fresh load, and a load
 * replaces the contents of the list the adapter holds, then refreshes the view. Permission strings
 * read from shared preferences gate each action, and a stored value of "false" blocks it with a
 * toast.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.goodstype.AddSubClassfityRequest;
import com.velnora.lewaimai.shop.bean.goodstype.DeleteSubClassiftyRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GetSubGoodsClassfityRequest;
import com.velnora.lewaimai.shop.bean.goodstype.SubClassfityList;
import com.velnora.lewaimai.shop.bean.goodstype.UpdateSubClassfityRequest;
import com.velnora.lewaimai.shop.bean.shop.SubClassfity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GoodSubClassifyActivity extends BaseActivity {

    /**
     * Request tags passed with every call and handed back to requestCallback, so one callback can
     * tell a load reply from an add, delete or update reply.
     */
    private static final int MARK_ADD = 0;
    private static final int MARK_DELETE = 1;
    private static final int MARK_LOAD = 2;
    private static final int MARK_UPDATE = 3;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;

    private String username;
    private String password;
    private String shopId;
    /**
     * Parent category id from the intent extra "pid"; every reload after a change is issued
     * against it.
     */
    private String parentId;
    /**
     * Created lazily on first use and then reused for both the add and the edit flow, so its input
     * fields keep whatever the last flow set until overwritten.
     */
    private Dialog classifyDialog;
    private View dialogView;

    EditText classifyNameInput;
    EditText classifyTagInput;
    Button commitButton;
    TextView dialogTitle;

    private GoodsClassifyAdapter classifyAdapter;
    /**
     * The same list instance is handed to the adapter, which is why load replies mutate it in
     * place rather than replacing it.
     */
    private List<SubClassfityList.SubClassfityInfo> subClassifies;

    private SharedPreferences prefs;
    /**
     * Chooses which request the commit button sends. The toolbar menu sets it to true; the row
     * edit button sets it to false.
     */
    private boolean isAddMode = true;
    /**
     * Permission flags from shared preferences. They default to "" when absent, which does not
     * match "false", so a missing entry allows the action.
     */
    private String lv2ListPermission;
    private String deletePermission;
    private String updatePermission;
    private String insertPermission;

    private View rootView;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        lv2ListPermission = prefs.getString("is_goodstype_lv2list", "");
        deletePermission = prefs.getString("is_goodstype_deletelv2", "");
        updatePermission = prefs.getString("is_goodstype_updatelv2", "");
        insertPermission = prefs.getString("is_goodstype_insertlv2", "");
        subClassifies = new ArrayList<>();
        // Both extras are read before the first load because the request builders need them.
        parentId = getIntent().getStringExtra("pid");
        shopId = getIntent().getStringExtra("shopid");
        // With no parent id there is nothing to query, so the list stays empty.
        if (!TextUtils.isEmpty(parentId)) {
            loadSubClassifies(parentId, MARK_LOAD);
        }

        classifyAdapter = new GoodsClassifyAdapter(subClassifies);
    }

    @Override
    public void initView() {
        // This relies on initData having already set insertPermission and classifyAdapter;
        // otherwise the permission check and setAdapter would see null.
        rootView = View.inflate(this, R.layout.activity_goods_subclassify, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        mToolbar.setTitleText("子类");
        // The "新增" (add) menu entry is shown unless insert permission is "false" in any letter
        // case.
        if (!insertPermission.equalsIgnoreCase("false")) {
            mToolbar.setMenuText("新增");
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {
                isAddMode = true;
                showAddDialog();
            }

            @Override
            public void onBackClick() {
                GoodSubClassifyActivity.this.finish();
            }
        });
        // Pull-to-refresh is turned off, so the list only reloads after an add, delete or update
        // succeeds.
        mXlistView.setMode(PullToRefreshBase.Mode.DISABLED);

        mXlistView.setAdapter(classifyAdapter);
    }

    /**
     * Renders one row per sub-category and handles the row's delete and edit buttons. It reads
     * from the activity's shared list.
     */
    public class GoodsClassifyAdapter extends MyBaseAdapter implements View.OnClickListener {

        private List<SubClassfityList.SubClassfityInfo> items;

        public GoodsClassifyAdapter(List<SubClassfityList.SubClassfityInfo> list) {
            super(list);
            items = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View view;
            ViewHolder holder;
            // The item is looked up before the recycle check so that a reused row is rebound to
            // the current position's data.
            SubClassfityList.SubClassfityInfo info = items.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                view = UIUtils.inflate(R.layout.item_subclassfity);
                holder.nameText = (TextView) view.findViewById(R.id.tv_classfity_name);
                holder.spacerLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test4);
                holder.numberText = (TextView) view.findViewById(R.id.tv_number);
                holder.deleteButton = view.findViewById(R.id.tv_sub_classify_delete);
                holder.editButton = view.findViewById(R.id.tv_sub_classify_edit);
                // Listeners are attached only when the row is first inflated. Recycled rows keep
                // them, and only the tags below change per position.
                holder.deleteButton.setOnClickListener(this);
                holder.editButton.setOnClickListener(this);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Only the first row shows the spacer. Visibility is set explicitly on both branches
            // because a recycled row may carry the other state.
            if (position == 0) {
                holder.spacerLayout.setVisibility(View.VISIBLE);
            } else {
                holder.spacerLayout.setVisibility(View.GONE);
            }

            // Both buttons carry the row's item so onClick can recover which category was tapped.
            holder.deleteButton.setTag(info);
            holder.editButton.setTag(info);
            holder.nameText.setText(info.name);
            holder.numberText.setText(info.tag);
            return view;
        }

        @Override
        public void onClick(View v) {
            // Any open dialog is closed first, so a delete tap never leaves a stale edit dialog on
            // screen.
            dismissDialog();
            final SubClassfityList.SubClassfityInfo info = (SubClassfityList.SubClassfityInfo)v.getTag();
            // A button with no item tag is ignored.
            if (info == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.tv_sub_classify_delete:
                    if (deletePermission.equals("false")) {
                        UIUtils.showToastSafe("您没有删除二级分类的权限");
                    } else {
                        deleteSubClassify(info.type_id);
                    }
                    break;
                case R.id.tv_sub_classify_edit:
                    if (updatePermission.equalsIgnoreCase("false")) {
                        UIUtils.showToastSafe("您没有修改商品二级分类的权限");
                    } else {
                        isAddMode = false;

                        // Builds the shared dialog on first use, the same way showAddDialog does,
                        // so whichever flow runs first creates it.
                        if (classifyDialog == null) {
                            if (dialogView == null) {
                                initDialogView();
                            }
                            classifyDialog = DialogUtils.centerDialog(GoodSubClassifyActivity.this, dialogView);
                        }
                        dialogTitle.setText("编辑子类");
                        classifyNameInput.setText(info.name);
                        classifyTagInput.setText(info.tag);
                        // The category id rides on the commit button's tag. The activity's onClick
                        // casts it back to String for updateSubClassify.
                        commitButton.setTag(info.type_id);
                        classifyDialog.show();
                    }
                    break;
            }
        }

        public class ViewHolder {
            public TextView nameText;
            public LinearLayout spacerLayout;
            public TextView numberText;
            public View deleteButton;
            public View editButton;
        }
    }

    /**
     * Inflates the dialog layout once and caches its inputs, title and commit button in fields
     * that both flows use.
     */
    private void initDialogView() {
        if (dialogView == null) {
            dialogView = UIUtils.inflate(R.layout.subclassfity_dialog);
            classifyNameInput = (EditText) dialogView.findViewById(R.id.et_classfity_name);
            classifyTagInput = (EditText) dialogView.findViewById(R.id.et_classfity_tag);
            dialogTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
            commitButton = (Button) dialogView.findViewById(R.id.btn_commit);
            // Commit clicks go to the activity's onClick, not to the adapter.
            commitButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The same button serves both flows. isAddMode picks whether an insert or an update is
        // sent, and each path checks its own permission.
        if (v.getId() == R.id.btn_commit) {
            if (isAddMode) {
                if (insertPermission.equals("false")) {
                    UIUtils.showToastSafe("没有添加二级分类的权限");
                } else {
                    addSubClassify();
                }
            } else {
                if (updatePermission.equals("false")) {
                    UIUtils.showToastSafe("没有修改二级分类的权限");
                } else {
                    updateSubClassify((String)v.getTag());
                }
            }
        }
    }

    /**
     * Sends the list request for the given parent. When list permission is "false" it only shows a
     * toast and leaves the current list unchanged.
     */
    private void loadSubClassifies(String pid, int mark) {
        if (lv2ListPermission.equals("false")) {
            UIUtils.showToastSafe("您没有查看商品二级列表的权限");
        } else {
            HashMap<String, String> params =
                    GetSubGoodsClassfityRequest.GetSubGoodsClassfityRequest(this.username, this.password, HttpUrl.getgoodstypesUrl, pid);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getgoodstypesUrl, requestCallback, mark, this);
        }
    }

    private void addSubClassify() {
        SubClassfity subClassfity = new SubClassfity();
        // Name and tag are trimmed. They are then serialized with fastjson into a single JSON
        // string parameter that sits alongside shop and parent ids.
        subClassfity.name = classifyNameInput.getText().toString().trim();
        subClassfity.tag = classifyTagInput.getText().toString().trim();
        String param = JSON.toJSONString(subClassfity);
        HashMap<String, String> params = AddSubClassfityRequest.AddSubClassfityRequest(username, password, HttpUrl.insertlv2Url, shopId, parentId, param);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.insertlv2Url, requestCallback, MARK_ADD, this);
    }

    private void deleteSubClassify(String subId) {
        // Delete sends only the shop id and the sub-category id.
        HashMap<String, String> params = DeleteSubClassiftyRequest.DeleteSubClassiftyRequest(username, password, HttpUrl.deletelv2Url, shopId, subId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.deletelv2Url, requestCallback, MARK_DELETE, this);
    }

    /**
     * The update request mirrors addSubClassify but identifies the target by subId instead of
     * parentId.
     */
    private void updateSubClassify(String subId) {
        SubClassfity subClassfity = new SubClassfity();
        subClassfity.name = classifyNameInput.getText().toString().trim();
        subClassfity.tag = classifyTagInput.getText().toString().trim();
        String param = JSON.toJSONString(subClassfity);
        HashMap<String, String> params = UpdateSubClassfityRequest.UpdateSubClassfityRequest(username, password, HttpUrl.updategoodslv2Url, shopId, subId, param);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.updategoodslv2Url, requestCallback, MARK_UPDATE, this);
    }

    /**
     * Resets the shared dialog for a new entry by clearing any text left over from a previous
     * edit.
     */
    private void showAddDialog() {
        if (classifyDialog == null) {
            if (dialogView == null) {
                initDialogView();
            }
            classifyDialog = DialogUtils.centerDialog(GoodSubClassifyActivity.this, dialogView);
        }
        dialogTitle.setText("新建子类");
        classifyNameInput.setText("");
        classifyTagInput.setText("");
        classifyDialog.show();
    }

    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // On a failed reply, the response JSON is handed to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(GoodSubClassifyActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error, the login screen is opened over this activity.
            Intent intent = new Intent(GoodSubClassifyActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // every mark other than delete, load and update is treated as a completed add
                default:
                    dismissDialog();
                    UIUtils.showToastSafe("添加成功");
                    // Every mutating success refreshes the list from the server rather than
                    // editing it locally.
                    loadSubClassifies(parentId, MARK_LOAD);
                    break;
                case MARK_DELETE:
                    UIUtils.showToastSafe("操作成功");
                    loadSubClassifies(parentId, MARK_LOAD);
                    break;
                case MARK_UPDATE:
                    UIUtils.showToastSafe("子类已更新");
                    loadSubClassifies(parentId, MARK_LOAD);
                    break;
                case MARK_LOAD:
                    // A load reply also closes the dialog if it is still showing, covering edit
                    // and update flows that do not dismiss it themselves.
                    if (classifyDialog != null && classifyDialog.isShowing()) {
                        classifyDialog.cancel();
                    }
                    // Gson maps the whole reply into SubClassfityList, and the rows are taken from
                    // data.types_lv2_ids.
                    SubClassfityList subClassfityList = new Gson().fromJson(jsonObj.toString(), SubClassfityList.class);
                    // Clearing and refilling the shared list keeps the adapter's reference valid,
                    // so notifyDataSetChanged shows the new rows.
                    subClassifies.clear();
                    subClassifies.addAll(subClassfityList.data.types_lv2_ids);
                    classifyAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {

        }
    };

    /**
     * Safe to call before the dialog exists; it does nothing then.
     */
    private void dismissDialog() {
        if (classifyDialog != null) {
            classifyDialog.dismiss();
        }
    }
}
