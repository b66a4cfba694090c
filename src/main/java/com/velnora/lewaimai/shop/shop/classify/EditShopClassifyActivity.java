/*
 * Form for adding or editing one shop category with a name and a tag. The static mode, set by the
 * launcher before starting it, decides whether initView prefills from the "shopClassifyInfo" extra
 * and whether onMenuClick sends an edit (index 1) or add (index 0) request. On success the handler
 * sets a preference flag that the category list checks to reload, then closes.
 */
package com.velnora.lewaimai.shop.shop.classify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.ShopClassifyResponse;
import com.velnora.lewaimai.shop.javabean.AddShopClassifyRequest;
import com.velnora.lewaimai.shop.javabean.EditShopClassifyRequest;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import android.content.Context;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;

public class EditShopClassifyActivity extends BaseStoreActivity {
    /**
     * Static, so it outlives one screen and is shared by all instances; every launch must set it
     * first or the last value is reused.
     */
    public static int mode = 0; // 0-新增，1-编辑
    private View rootView;
    private Navigation navigation;
    private ShopClassifyResponse.ShopClassifyInfo shopClassifyInfo;
    private EditText nameEdit;
    private EditText tagEdit;

    private Handler saveHandler = new EditShopClassifyHandler(EditShopClassifyActivity.this, this);

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initView() {
        rootView = View.inflate(this, R.layout.activity_edit_shop_classify, null);
        setContentView(rootView);
        navigation = (Navigation) rootView.findViewById(R.id.edit_shop_classify_navigation);
        if (mode == 0) {
            navigation.setTitle("新增类别");
        } else {
            // Only read in edit mode; if the extra is missing the info stays null, the fields stay
            // empty and saving falls back to an add request.
            shopClassifyInfo = (ShopClassifyResponse.ShopClassifyInfo) getIntent().getSerializableExtra("shopClassifyInfo");
            navigation.setTitle("编辑类别");
        }
        navigation.setBackVisible(true);
        navigation.setMenuVisible(true);
        navigation.setNavigationOptionListener(this);
        navigation.setMenuContent("确认");


        nameEdit = (EditText) rootView.findViewById(R.id.et_shop_classify_name);
        tagEdit = (EditText) rootView.findViewById(R.id.et_shop_tag);

        if (mode == 1 && shopClassifyInfo != null) {
            nameEdit.setText(shopClassifyInfo.name);
            tagEdit.setText(shopClassifyInfo.tag);
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMenuClick() {
        // Both values are trimmed, so input of only spaces is rejected by the empty checks; the
        // name is checked before the tag.
        String classifyName = nameEdit.getText().toString().trim();
        String tag = tagEdit.getText().toString().trim();
        if (TextUtils.isEmpty(classifyName)) {
            UIUtils.showToastSafe("分类名不能为空");
        } else if (TextUtils.isEmpty(tag)) {
            UIUtils.showToastSafe("分类编号不能为空");
        } else {
            // Mode 1 without category info sends an add request, not an edit.
            if (mode == 1 && shopClassifyInfo != null) {

                SendRequestToServicer.sendRequest(new EditShopClassifyRequest(username, password, shopClassifyInfo.id, tag, classifyName), HttpUrl.editShopClassify, saveHandler, 1);
            } else {
                SendRequestToServicer.sendRequest(new AddShopClassifyRequest(username, password, tag, classifyName), HttpUrl.addShopClassify, saveHandler, 0);
            }

        }
    }

    /**
     * A saved category (add 0, edit 1): the list screen reloads when it comes back, and this one
     * closes.
     */
    private class EditShopClassifyHandler extends BaseHandler {
        EditShopClassifyHandler(Context context, EditShopClassifyActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            UIUtils.showToastSafe(what == 1 ? "修改成功" : "添加成功");
            // Written with commit() before finish() so the flag is already stored when the list
            // screen's onStart reads it and reloads.
            prefs.edit().putBoolean("shopclassifyrefresh", true).commit();
            finish();
        }
    }
}
