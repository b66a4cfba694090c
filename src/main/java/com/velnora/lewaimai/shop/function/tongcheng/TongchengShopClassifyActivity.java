/*
 * Shows the list of same-city shop categories, loads it from the server, and offers add, edit and
 * delete for each entry. initData reads the stored credentials and delete permission, creates the
 * shared list and starts the first load. The adapter and the response callback both work on that
 * one list, so a load clears and refills it in place and then notifies the adapter. Each row's
 * menu button opens a bottom dialog whose buttons route back through the adapter's single click
 * listener, and a successful delete triggers a fresh load. A shared-preferences flag checked in
 * onStart lets another screen ask for a reload.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopClassifyResponse;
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

/**
 * 同城圈分类
 */
public class TongchengShopClassifyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.xlv_shop_classify_content)
    PullToRefreshListView mxlistView;


    private View rootView;
    private ShopClassifyAdapter adapter;
    private ArrayList<ShopClassifyResponse.ShopClassify> classifyList;
    /**
     * Request marks tell the shared callback which request answered: MARK_LOAD replaces the list,
     * and MARK_OPERATE reports that a change succeeded and then reloads.
     */
    private static final int MARK_LOAD = 0;
    private static final int MARK_OPERATE = 1;
    private String username;
    private String password;
    private Dialog dialog;
    private String deletePermission;
    private SharedPreferences preferences;
    /**
     * One callback serves both the load and the delete request; the mark passed with each request
     * selects the branch in requestSuccess.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(TongchengShopClassifyActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int MARK, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this one, so it stays on
            // the back stack.
            Intent intent = new Intent(TongchengShopClassifyActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LOAD:
                    ShopClassifyResponse response = new Gson().fromJson(jsonObj.toString(), ShopClassifyResponse.class);
                    // Clearing and refilling the existing list, rather than assigning a new one,
                    // keeps the adapter in step, since it holds this same list object.
                    classifyList.clear();
                    classifyList.addAll(response.data.datas);
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_OPERATE:
                    UIUtils.showToastSafe("操作成功");
                    // After a change succeeds, the whole list is fetched again instead of being
                    // patched locally.
                    requestClassifies(MARK_LOAD);
                    break;
            }
        }

        @Override
        public void requstJsonError(Object object, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Read as a string: later only the exact value "false" blocks deletion, so a missing key
        // with its empty default allows it.
        deletePermission = preferences.getString("is_shoptype_delete", "");
        classifyList = new ArrayList<ShopClassifyResponse.ShopClassify>();
        requestClassifies(MARK_LOAD);
        // The adapter is given the same list object that the callback clears and refills, so data
        // loaded later appears after notifyDataSetChanged.
        adapter = new ShopClassifyAdapter(classifyList);
    }

    @Override
    public void initView() {
        rootView = View.inflate(TongchengShopClassifyActivity.this, R.layout.activity_tongcheng_shop_classify, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺分类");
        mToolbar.setMenuText("新增");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {
                // editMode is a static field set before the edit screen starts: 0 on this add path
                // and 1 on the row edit path, and no category is passed here.
                EditTongchengShopClassifyActivity.editMode = 0;
                Intent intent = new Intent(TongchengShopClassifyActivity.this, EditTongchengShopClassifyActivity.class);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Pull-to-refresh is turned off, so reloads come only from the onStart flag or a
        // successful change.
        mxlistView.setMode(PullToRefreshBase.Mode.DISABLED);
        mxlistView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
        //刷新数据
        if (preferences.getBoolean("shopclassifyrefresh", false)) {
            requestClassifies(MARK_LOAD);
            preferences.edit().putBoolean("shopclassifyrefresh", false).apply();
        }
    }

    /**
     * Binds each category row and handles clicks from both the row menu buttons and the buttons of
     * the menu dialog.
     */
    public class ShopClassifyAdapter extends MyBaseAdapter implements View.OnClickListener {
        private List<ShopClassifyResponse.ShopClassify> classifies;

        public ShopClassifyAdapter(List<ShopClassifyResponse.ShopClassify> classifies) {
            // The base class gets the activity's list while getView reads the constructor
            // argument; because initData passes classifyList, both refer to the same list.
            super(classifyList);
            this.classifies = classifies;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            ShopClassifyResponse.ShopClassify classify = classifies.get(position);
            if (convertView == null) {
                convertView = View.inflate(TongchengShopClassifyActivity.this, R.layout.item_shop_classify, null);
                holder = new ViewHolder();
                holder.addHeightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test6);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_shop_classify_name);
                holder.numText = (TextView) convertView.findViewById(R.id.tv_shop_classify_num);
                holder.areaText = (TextView) convertView.findViewById(R.id.tv_shop_classify_area);
                holder.menuView = convertView.findViewById(R.id.shop_classify_menu);
                holder.menuView.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the first row shows addHeightLayout; recycled views are set back to GONE at
            // every other position.
            if (position == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }
            // The tag is set on every bind, not only at inflation, because recycled views move
            // between rows; onClick reads it to find the tapped category.
            holder.menuView.setTag(classify);
            holder.nameText.setText(classify.name);
            holder.numText.setVisibility(View.GONE);
            holder.areaText.setText("所属分区：" + classify.area_name);
            return convertView;
        }


        @Override
        public void onClick(View v) {
            // Any open menu dialog is closed first, so choosing edit, delete or cancel also
            // dismisses the menu.
            dismissDialog();
            // Cancel is handled before the cast below because its tag holds the Dialog, not a
            // category, and casting that would throw ClassCastException.
            if (v.getId() == R.id.shop_cancel) {
                return;
            }
            ShopClassifyResponse.ShopClassify info = (ShopClassifyResponse.ShopClassify) v.getTag();
            if (info == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.shop_classify_menu:
                    showMenuDialog(info, this);
                    break;
                case R.id.ll_shop_classify_edit:
                    // Edit mode 1, with the tapped category passed as an extra; putExtra with an
                    // object requires ShopClassify to be Serializable or Parcelable.
                    EditTongchengShopClassifyActivity.editMode = 1;
                    Intent intent = new Intent(TongchengShopClassifyActivity.this, EditTongchengShopClassifyActivity.class);
                    intent.putExtra("shopClassifyInfo", info);
                    startActivity(intent);
                    break;
                case R.id.ll_shop_classify_remove:
                    // There is no confirmation step, so a permitted remove tap sends the delete
                    // request at once.
                    if (deletePermission.equals("false")) {
                        UIUtils.showToastSafe("没有删除店铺的权限");
                        break;
                    }
                    deleteClassify(info);
                    break;
                default:
                    break;
            }
        }

        public class ViewHolder {
            public LinearLayout addHeightLayout;
            public TextView nameText;
            public TextView numText;
            public TextView areaText;
            public View menuView;
        }
    }

    private void requestClassifies(int mark) {
        String username = this.username;
        String password = this.password;
        String entname = HttpUrl.get_tc_shop_type;
        // Only one page is requested, with "1" and "1000" passed as the paging arguments.
        HashMap<String, String> param = NormalRequest.NormalPageRequest(username, password, entname, "1", "1000");
        // The result comes back through the shared callback tagged with mark, so this method
        // serves both the first load and every reload.
        OkhttpUtils.getInstance().excuteOnUiThread(10, param, entname, callback, mark, TongchengShopClassifyActivity.this);
    }

    private void deleteClassify(ShopClassifyResponse.ShopClassify info) {
        String username = this.username;
        String password = this.password;
        String entname = HttpUrl.delete_tc_shop_type;
        // The category is identified to the server by both its id and its area_id.
        HashMap<String, String> param = NormalIDRequest.NormalIDRequest(username, password, entname, info.id, info.area_id);
        // This is always tagged MARK_OPERATE, so success shows a toast and then reloads the list.
        OkhttpUtils.getInstance().excuteOnUiThread(10, param, entname, callback, MARK_OPERATE, TongchengShopClassifyActivity.this);
    }

    /**
     * Builds the bottom menu for one category. Edit and remove carry the category as their tag,
     * cancel carries the dialog, and all three use the given listener, which is the adapter.
     */
    private void showMenuDialog(ShopClassifyResponse.ShopClassify info, View.OnClickListener listener) {
        View view = View.inflate(this, R.layout.shop_classify_menu, null);
        View removeBtn = view.findViewById(R.id.ll_shop_classify_remove);
        removeBtn.setTag(info);
        View editBtn = view.findViewById(R.id.ll_shop_classify_edit);
        editBtn.setTag(info);
        View cancelBtn = view.findViewById(R.id.shop_cancel);
        // Kept in a field so that dismissDialog can close it from the click handler; opening
        // another menu replaces the reference.
        dialog = DialogUtils.BottonDialog(this, view);
        cancelBtn.setTag(dialog);

        editBtn.setOnClickListener(listener);
        removeBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);

        dialog.show();
    }

    private void dismissDialog() {
        // The field is null until a menu has been opened.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
