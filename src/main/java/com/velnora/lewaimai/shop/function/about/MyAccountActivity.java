/*
 * Shows the signed-in merchant's account screen with the stored username, a row that opens
 * password change, an optional account-deletion row and a phone row. initData reads the username
 * and role type from the shared preferences. initView inflates the layout, binds the views and
 * decides which rows appear. onClick sends the phone and delete rows to other screens. onRestart
 * reloads the shown phone number from preferences whenever the user comes back, so a number bound
 * on a later screen shows up here.
 */
package com.velnora.lewaimai.shop.function.about;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.set.DeleteAccountActivity;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    /**
     * Read once in initData. It defaults to an empty string, so it is never null when initView
     * compares it.
     */
    private String username;
    @BindView(R.id.tv_login_username)
    TextView tv_login_username;
    @BindView(R.id.ll_click)
    LinearLayout ll_click;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.iv_mycount_phone)
    ImageView ivMycountPhone;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * Kept as a field so the click listener can read is_account when the row is tapped, not only
     * at start-up.
     */
    SharedPreferences prefs;
    /**
     * Empty when the key is absent, and an empty value leaves the delete row hidden.
     */
    String roleType;

    @Override
    public void initData() {
        username = BaseApplication.getSharedPrefs().getString("username", "");

        prefs = BaseApplication.getSharedPrefs();
        roleType = prefs.getString("role_type","");

    }

    @Override
    public void initView() {
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout. initView also relies on initData having run first, since
        // roleType.equals would throw on a null field.
        setContentView(R.layout.activity_mycount);
        ButterKnife.bind(this);
        ll_phone.setOnClickListener(this);
        mToolbar.setTitleText("我的账户");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_login_username.setText(username);
        ll_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than the literal "false" allows the password change, including a
                // missing key, which reads as "".
                if (!"false".equals(prefs.getString("is_account",""))){
                    startActivity(new Intent(MyAccountActivity.this,ChangePsdActivity.class));
                }else{
                    UIUtils.showToastSafe("您没有修改密码的权限");
                }

            }
        });
        // Account deletion is offered to role type 1 and to the internal test account
        ll_delete.setVisibility(View.GONE);
        if(roleType.equals("1")){
            ll_delete.setVisibility(View.VISIBLE);
        }else if(roleType.equals("0") && username.equals("演示商户内部测试")){
            ll_delete.setVisibility(View.VISIBLE);
        }
        ll_delete.setOnClickListener(this);
        getIntent().getStringExtra("is_show_phone");
        ll_phone.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_phone:
                // The type extra comes from the launching intent. "1" and "2" go straight to
                // BindPhoneActivity with the same type, "3" goes first through
                // ValidatePhoneActivity, and null or any other value does nothing.
                String type = getIntent().getStringExtra("type");
                if("1".equals(type)){
                    Intent intent = new Intent(MyAccountActivity.this,BindPhoneActivity.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                }else if("2".equals(type)){
                    Intent intent = new Intent(MyAccountActivity.this,BindPhoneActivity.class);
                    intent.putExtra("type","2");
                    startActivity(intent);
                }else if("3".equals(type)){
                    startActivity(new Intent(MyAccountActivity.this,ValidatePhoneActivity.class));
                }
                break;
            case R.id.ll_delete:
                startActivity(new Intent(this,DeleteAccountActivity.class));
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a non-empty stored phone replaces the label. An empty one leaves the earlier text
        // as it was.
        String phone = BaseApplication.getSharedPrefs().getString("phone", "");
        if(!StringUtils.isEmpty(phone)){
            tvPhone.setText(UIUtils.getPhone(phone));
        }
    }
}
