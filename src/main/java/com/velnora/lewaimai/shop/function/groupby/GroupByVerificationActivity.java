/*
 * Lets a user choose which group-buying shop to verify against, then verify a voucher code by
 * scanning it or typing it, and hands the code to VerificationResultActivity. initData reads the
 * stored credentials and the last shop id from shared preferences, then requests the shop list.
 * The callback refills shopList, shows the first shop and stores its id under "select_shop_id".
 * The bottom-sheet selector shares shopList, selectedPosition and selectedShopName between
 * onItemClick, the adapter and the confirm button. Both verify paths need a non-empty shop label,
 * and scanning also needs camera and storage permissions; without them it shows a rationale dialog
 * and asks for them.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupby.GroupByListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements OnItemClickListener so the ListView inside the shop dialog reports row taps back to
 * this activity.
 */
public class GroupByVerificationActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    /**
     * Used by requestMissingPermissions, and the only code for which onRequestPermissionsResult
     * shows the denied-permissions dialog.
     */
    private static final int REQUEST_PERMISSION_CODE = 20;
    /**
     * Code for the request made from the scan button. onRequestPermissionsResult does not match
     * it, so a result for it only dismisses the rationale dialog.
     */
    private static final int REQUEST_SCAN_PERMISSION_CODE = 21;
    /**
     * Request code for CaptureActivity2. onActivityResult reads the "result" extra only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_SCAN_CODE = 1;

    /**
     * ButterKnife assigns these fields through the generated binding class, so they must not be
     * private.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;


    /**
     * Its text also serves as the "shop chosen" flag, because both verify buttons refuse to act
     * while it is empty.
     */
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;


    @BindView(R.id.select_shop_info)
    LinearLayout mSelectShopInfo;
    @BindView(R.id.btn_scan_captcha)
    Button mBtnScanCaptcha;
    @BindView(R.id.et_group_captcha)
    EditText et_group_captcha;
    @BindView(R.id.btn_manual_captcha)
    Button mBtnManualCaptcha;
    /**
     * Set by onItemClick from the tapped row's text and copied into the shop label when confirm is
     * pressed.
     */
    private String selectedShopName;
    private String selectedShopId = "";
    private SharedPreferences preferences;
    private String tuangouVerify;
    private String username;
    private String password;
    /**
     * Created once in initData and then refilled in place by the callback, so an adapter built on
     * it sees the current rows.
     */
    private ArrayList<GroupByListResponse.GroupByList> shopList;

    //权限说明Dialog
    private Dialog permissionDialog;
    private Dialog shopDialog;
    private ListView shopListView;
    private SelectAdapter shopAdapter;
    //查询门店
    private BaseCallBack shopListCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int what, Exception e) {
        }

        @Override
        public void requstJsonError(Object responseString, int what, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int what) {
            if (what == 1) {
                GroupByListResponse groupByListResponse = gson.fromJson(jsonObj.toString(), GroupByListResponse.class);
                // With zero rows the user gets a toast and the list is still cleared, but the
                // label and the stored id keep their old values.
                if (groupByListResponse.data.rows.size() == 0) {
                    UIUtils.showToastSafe("该账号暂无可管理店铺，请切换或在后台设置");
                }
                shopList.clear();
                shopList.addAll(groupByListResponse.data.rows);
                // The first shop is auto-selected on every load, replacing the id restored in
                // initData. For example, a stored id X with rows [A, B] ends with label A and A's
                // id saved.
                if (groupByListResponse.data.rows.size() > 0) {
                    tv_shop_info.setText(shopList.get(0).tuangou_shop_name);
                    selectedShopId = shopList.get(0).tuangou_shop_id;
                    preferences.edit().putString("select_shop_id", selectedShopId).apply();
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int what) {
            ActivityUtils.processingAccountFreeze(GroupByVerificationActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int what) {
            startActivity(new Intent(GroupByVerificationActivity.this, LoginActivity.class));
        }
    };
    /**
     * -1 means no row has been tapped yet. onItemClick sets it, getView uses it to draw the check
     * mark, and confirm saves an id only when it is 0 or more.
     */
    private int selectedPosition = -1;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        tuangouVerify = preferences.getString("is_tuangou_verify", "");
        username = preferences.getString("username", ""); //用户名
        password = preferences.getString("password", ""); //密码
        selectedShopId = preferences.getString("select_shop_id", "");
        // Must exist before loadShopList runs, because the callback clears it and adds to it.
        shopList = new ArrayList<GroupByListResponse.GroupByList>();


        loadShopList();
    }

    private void loadShopList() {
        // The request parameters are built from the stored username and password plus the
        // endpoint, and the same URL is passed again as the target.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getgroupbuyingshoplistUrl);
        // The argument 1 comes back as "what" in shopListCallback.requestSuccess.
        OkhttpUtils.getInstance().excuteOnUiThread(10,
                params, HttpUrl.getgroupbuyingshoplistUrl, shopListCallback, 1, GroupByVerificationActivity.this);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view.
        setContentView(R.layout.activity_groupby_verification);
        ButterKnife.bind(this);
        mToolbar.setTitleText("团购核销");
        mToolbar.setMenuText("订单");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // The toolbar menu ("订单") opens GroupByActivity.
                startActivity(new Intent(GroupByVerificationActivity.this, GroupByActivity.class));

            }
        });
    }

    public void showShopSelectDialog() {
        // Guards against stacking a second dialog. Each opening builds a new adapter over the
        // shared shopList, so the previous selectedPosition is still drawn as checked.
        if (!(shopDialog != null && shopDialog.isShowing())) {
            View view = View.inflate(GroupByVerificationActivity.this, R.layout.dialog_select_diliveryman, null);
            shopListView = (ListView) view.findViewById(R.id.lv_diliveryman);
            //取消和确定按钮监听
            TextView tvExit = (TextView) view.findViewById(R.id.tv_exit);
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            // The cancel and confirm views send their clicks to this activity's onClick, which
            // handles them in the tv_exit and tv_confirm cases.
            tvExit.setOnClickListener(GroupByVerificationActivity.this);
            tvConfirm.setOnClickListener(GroupByVerificationActivity.this);
            TextView tvDialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
            tvDialogName.setText("选择店铺");
            shopAdapter = new SelectAdapter(shopList);
            shopListView.setOnItemClickListener(this);
            shopListView.setAdapter(shopAdapter);
            //显示自定义对话框
            shopDialog = DialogUtils.BottonDialog(this, view);
            shopDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scanned code is forwarded with type 1, while manual entry uses type 2, so
        // VerificationResultActivity can tell the two sources apart.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            Intent intent = new Intent(this, VerificationResultActivity.class);
            intent.putExtra("type",1);
            intent.putExtra("result", result);
            startActivity(intent);
        }
    }

    @Override
    @OnClick({R.id.select_shop_info,R.id.btn_scan_captcha, R.id.btn_manual_captcha})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_shop_info:
                // The selector opens only when the list holds at least one shop.
                if (shopList != null && shopList.size() > 0) {
                    showShopSelectDialog();
                }
                break;
            case R.id.btn_scan_captcha:
                // All three permissions must be granted before scanning. If any one is missing,
                // the user sees the rationale and the system prompt for all three.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Scanning also requires a shop, which is judged by the label text.
                    if (!TextUtils.isEmpty(tv_shop_info.getText().toString())) {
                        startActivityForResult(new Intent(this, CaptureActivity2.class), REQUEST_SCAN_CODE);
                    } else {
                        UIUtils.showToastSafe("请先选择核销店铺");
                    }

                } else {
                    // The rationale dialog sits beside the system prompt and is closed in
                    // onRequestPermissionsResult.
                    showPermissionRationale();
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, REQUEST_SCAN_PERMISSION_CODE);
                }
                break;
            case R.id.btn_manual_captcha:
                if (!TextUtils.isEmpty(tv_shop_info.getText().toString())) {
                    // The code is trimmed first, so input made only of whitespace counts as empty
                    // and shows the prompt toast.
                    if (!TextUtils.isEmpty(et_group_captcha.getText().toString().trim())) {
                        Intent intent = new Intent(this, VerificationResultActivity.class);
                        String result = et_group_captcha.getText().toString().trim();
                        intent.putExtra("type",2);
                        intent.putExtra("result", result);
                        startActivity(intent);
                    } else {
                        UIUtils.showToastSafe("请输入团购核销码");
                    }
                } else {
                    UIUtils.showToastSafe("请先选择核销店铺");
                }
                break;
            case R.id.tv_exit:
                // Cancel only closes the dialog, so a row tapped before cancelling still leaves
                // selectedPosition set.
                shopDialog.cancel();

                break;
            // Confirm updates the label and saves the id of the tapped row; exit keeps both as they
            // were.
            case R.id.tv_confirm:
                shopDialog.cancel();
                tv_shop_info.setText(selectedShopName);
                // The id comes from the tapped position, not from the name, so two shops with the
                // same name are still told apart.
                if (selectedPosition >= 0) {
                    selectedShopId = shopList.get(selectedPosition).tuangou_shop_id;
                    preferences.edit().putString("select_shop_id", selectedShopId).apply();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the visible rows are walked, because the ListView recycles them. Each row is
        // matched by the position stored in its holder, not by its child index. For example, if
        // the list is scrolled so item 3 is child 0, tapping item 4 matches child 1.
        for (int i = 0; i < shopListView.getChildCount(); i++) {
            View childAt = shopListView.getChildAt(i);
            DiliverymanHolder tag = (DiliverymanHolder) childAt.getTag();
            if (tag.position == position) {
                selectedPosition = position;
                ImageView border = (ImageView) childAt.findViewById(R.id.tv_select_border);
                border.setBackgroundResource(R.mipmap.selected);
                TextView tv_Name = (TextView)childAt.findViewById(R.id.tv_diliveryman_name);
                // The name is trimmed row text. It is applied to the label only when confirm is
                // pressed.
                selectedShopName = tv_Name.getText().toString().trim();
            } else {
                ImageView border = (ImageView) childAt.findViewById(R.id.tv_select_border);
                border.setBackgroundResource(R.mipmap.select);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity at once and consumes the key; other keys go to the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示权限说明对话框
     */
    private void showPermissionRationale() {
        // The dialog cannot be cancelled by the user, so it closes only through
        // dismissPermissionDialog.
        View show_tips = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = show_tips.findViewById(R.id.tv_info);
        TextView tv_des = show_tips.findViewById(R.id.tv_des);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        tv_des.setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        permissionDialog = DialogUtils.topDialog(this, show_tips);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }


    /**
     * Set to false when a REQUEST_PERMISSION_CODE result is not fully granted.
     */
    private boolean permissionsGranted = true;

    /**
     * 系统授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The rationale dialog is dismissed for every request code before the code is checked.
        dismissPermissionDialog();
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (!isAllGranted(grantResults)) {
                showPermissionDeniedDialog();
                permissionsGranted = false;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * An empty results array counts as all granted, since the loop never runs.
     */
    private boolean isAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     *
     * @param permissions
     */
    private void requestMissingPermissions(String... permissions) {
        // Only permissions that getPermissionsToRequest keeps are requested, and no prompt appears
        // when none are left.
        List<String> permissionsToRequest = getPermissionsToRequest(permissions);
        if (permissionsToRequest != null && permissionsToRequest.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * 隐藏权限说明对话框
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    protected String[] requiredPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private List<String> getPermissionsToRequest(String[] permissions) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is kept if it is not granted, or if the system says a rationale should
            // be shown.
            if (!(ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }

    private void showPermissionDeniedDialog() {
        // The dialog cannot be cancelled, so the user must choose "取消", which closes the page, or
        // "设置", which opens app settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        // 拒绝, 关闭当前页面
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        openAppSettings();
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 系统权限管理页面
     */
    private void openAppSettings() {
        try {
            // Opens this package's details page in system settings. If starting it throws, for
            // example when no activity handles the intent, a toast asks the user to grant
            // permissions by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }

    }

    /**
     * The position lets onItemClick map a visible child row back to its item in shopList.
     */
    public class DiliverymanHolder {
        private int position;
        TextView nameView;
        ImageView borderView;
    }


    /**
     * getView reads the activity's shopList directly. The same list is passed to the base adapter,
     * so counts and rows agree.
     */
    public class SelectAdapter extends MyBaseAdapter {

        private GroupByListResponse.GroupByList currentShop;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // This field is reassigned for every row and is only used within the current getView
            // call.
            currentShop = shopList.get(position);
            DiliverymanHolder holder;
            View view = null;
            if (convertView == null) {
                holder = new DiliverymanHolder();

                view = View.inflate(GroupByVerificationActivity.this, R.layout.item_select_diliveryman, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_diliveryman_name);
                holder.borderView = (ImageView) view.findViewById(R.id.tv_select_border);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DiliverymanHolder) convertView.getTag();
            }
            holder.nameView.setText(currentShop.tuangou_shop_name);

            // The mark is reset to unselected first, because a recycled view still shows the
            // previous row's state.
            holder.borderView.setBackgroundResource(R.mipmap.select);

            if (position == selectedPosition) {
                holder.borderView.setBackgroundResource(R.mipmap.selected);
            }

            // The position is written on every bind, so a recycled row points to the item it now
            // shows.
            holder.position = position;
            return view;
        }

    }

}
