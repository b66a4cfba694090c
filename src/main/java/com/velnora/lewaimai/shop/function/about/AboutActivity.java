package com.velnora.lewaimai.shop.function.about;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.SchoolActivity;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_version_info)
    TextView tv_version_info;
    @BindView(R.id.tv_pnone_number)
    TextView tv_pnone_number;
    @BindView(R.id.ll_call)
    LinearLayout mLlCall;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_beian)
    LinearLayout ll_beian;
    @BindView(R.id.tv_beian)
    TextView tv_beian;
    private Dialog permissionDialog;
    /**
     * Matched in onRequestPermissionsResult to recognise the phone permission request.
     */
    private static final int CALL_PERMISSION_REQUEST_CODE = 9;

    @Override
    public void initView() {
        // The layout must be set before binding so the annotated ids can be found.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        mToolbar.setTitleText(getString(R.string.about));
        // 设置监听
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        //版本号
        tv_version_info.setText(getVersionInfo());

        // The phone number comes only from the layout text. The row is shown only when that text
        // is not empty.
        if(TextUtils.isEmpty(tv_pnone_number.getText().toString())){
            mLlCall.setVisibility(View.GONE);
        }else{
            mLlCall.setVisibility(View.VISIBLE);
        }

        // Hidden by default and shown only when the beian string resource has text. Tapping it
        // opens SchoolActivity with a url and a title extra.
        ll_beian.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(getResources().getString(R.string.beian))){
            ll_beian.setVisibility(View.VISIBLE);
            ll_beian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AboutActivity.this, SchoolActivity.class);
                    intent.putExtra("url", "https://beian.miit.gov.cn");
                    intent.putExtra("title", "备案信息");
                    startActivity(intent);
                }
            });

        }
        //日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String date = "Copyright " + sdf.format(new Date()) + " " + getString(R.string.lwm) + ". All Rights Reserved.";
        tv_date.setText(date);
    }

    @Override
    public void initData() {
    }

    @Override
    @OnClick({R.id.ll_call})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_call:
                // Trims the ends and removes every hyphen, so "12-34-56" is dialled as "123456".
                String phone_number = tv_pnone_number.getText().toString().trim().replace("-","");
                callPhone(phone_number);
                break;
        }
    }
    /**
     * 获取当前版本的版本号
     *
     * @param ctx
     * @return
     */
    private String getVersionName(Context ctx) {
        // Falls back to "" on any failure, because exceptions are swallowed below.
        String versionName = "";
        try {
            PackageManager pm = ctx.getPackageManager();
            // Looks up the package named by the lwm_channel_id resource. If no such package is
            // installed, the lookup throws, the exception is caught, and the version stays "".
            PackageInfo pi = pm.getPackageInfo(getString(R.string.lwm_channel_id), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }
    /**
     * 设置SetTextView上的版本号显示
     *
     */
    private String getVersionInfo() {
        // For example, versionName "3.2" gives "当前版本V3.2", and an empty version gives just
        // "当前版本V".
        return "当前版本V" + getVersionName(this);
    }
    private void callPhone(String phoneNum) {
        // Without permission, the explanation dialog is shown first and the system request follows
        // right after.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showCallPermissionDialog();
            //申请拨打电话权限
            ActivityCompat.requestPermissions(AboutActivity.this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        } else {
            //拨打电话
            Uri uri = Uri.parse("tel:" + phoneNum);
            // ACTION_CALL dials immediately instead of opening the dialer, which is why CALL_PHONE
            // is needed.
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            startActivity(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation dialog is closed whatever the request code is.
        dismissPermissionDialog();
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            //拨打电话权限获取
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * 电话权限弹框
     */
    private void showCallPermissionDialog() {
        View contentView = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) contentView.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        ((TextView) contentView.findViewById(R.id.tv_des)).setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        permissionDialog = DialogUtils.topDialog(this, contentView);
        // The dialog cannot be dismissed by the user. It stays open until
        // onRequestPermissionsResult closes it.
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }
}
