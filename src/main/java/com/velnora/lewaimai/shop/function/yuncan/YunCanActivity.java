/*
 * Hosts the three tab fragments of the cloud-kitchen account and fetches the account's user info
 * once, when the view is built. ButterKnife binds the tab views, and @OnClick routes their clicks
 * to onClick. A tap recolors the bar, swaps the fragment by hide and show, and asks the visible
 * fragment to reload. The user info reply is stored in userInfo and then posted as a UserInfoEvent
 * on the default EventBus, so fragments can read getUserInfo later or react to the event when it
 * arrives.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.UserInfoEvent;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Home of a cloud-kitchen account (role_type 16): tabs for the orders waiting for delivery, the
 * delivered ones and the profile. Holds the user info that its fragments read.
 */
public class YunCanActivity extends BaseActivity {
    /**
     * Mark of the user info request; requestSuccess acts only on this mark.
     */
    private static final int REQUEST_USER_INFO = 1;

    /**
     * These views are filled by ButterKnife.bind in initView and are null before it.
     */
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.rb_wait)
    LinearLayout rb_wait;
    @BindView(R.id.iv_wait)
    ImageView iv_wait;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.rb_today)
    LinearLayout rb_today;
    @BindView(R.id.iv_today)
    ImageView iv_today;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.rb_mine)
    LinearLayout rb_mine;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.container)
    LinearLayout container;

    /** wait, today (delivered), mine */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    private SharedPreferences prefs;
    private String username, password;
    /**
     * Null until the user info reply arrives, so a fragment calling getUserInfo earlier gets null.
     */
    private UserInfoResponse userInfo;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_USER_INFO) {
                // The field is set before the event is posted, so a subscriber that calls
                // getUserInfo sees the new value.
                setUserInfo(new Gson().fromJson(jsonObj.toString(), UserInfoResponse.class));
                EventBus.getDefault().post(new UserInfoEvent(userInfo));
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(YunCanActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(YunCanActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initData() {
        // The login is read once here, and requestUserInfo sends these values.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        fragments.add(new WaitYunFragment());
        fragments.add(new YiYunFragment());
        fragments.add(new Mine5Fragment());
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_yun_can);
        // Must follow setContentView, since the views are looked up in the layout just set;
        // switchTab right after uses them.
        ButterKnife.bind(this);
        switchTab(R.id.rb_wait);
        // Sent after the first tab is shown, so the first fragment is already added when the
        // reply's event is posted.
        requestUserInfo();
    }

    /**
     * ButterKnife routes clicks on the three tab views here, so no listener is set by hand.
     */
    @OnClick({R.id.rb_wait, R.id.rb_today, R.id.rb_mine})
    @Override
    public void onClick(View v) {
        switchTab(v.getId());
    }

    private void switchTab(int id) {
        // rb_wait gives 0 and rb_today gives 1; any other id gives 2, the mine tab.
        int index = id == R.id.rb_wait ? 0 : id == R.id.rb_today ? 1 : 2;
        iv_wait.setImageResource(index == 0 ? R.mipmap.now_qu_select : R.mipmap.now_qu_not_select);
        iv_today.setImageResource(index == 1 ? R.mipmap.card_qu_select : R.mipmap.card_qu_not_select);
        iv_mine.setImageResource(index == 2 ? R.mipmap.checked_my : R.mipmap.normal_my);
        tv_wait.setTextColor(index == 0 ? 0xff4caf50 : 0xff999999);
        tv_today.setTextColor(index == 1 ? 0xff4caf50 : 0xff999999);
        tv_mine.setTextColor(index == 2 ? 0xff4caf50 : 0xff999999);
        switchFragment(fragments.get(index));
        // Runs even for the tab already shown, so tapping it again reloads it.
        refreshCurrent();
    }

    /** Shows the fragment, adding it the first time and hiding the one shown before. */
    private void switchFragment(BaseFragment to) {
        if (currentFragment == to) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!to.isAdded()) {
            transaction.add(R.id.fl_content, to);
        } else {
            transaction.show(to);
        }
        // commitNow applies the change at once, so refreshCurrent finds the fragment already
        // added.
        transaction.commitNow();
        currentFragment = to;
    }

    private void refreshCurrent() {
        if (currentFragment instanceof WaitYunFragment) {
            ((WaitYunFragment) currentFragment).refreshFragments();
        } else if (currentFragment instanceof YiYunFragment) {
            ((YiYunFragment) currentFragment).refreshChildren();
        } else if (currentFragment instanceof Mine5Fragment) {
            ((Mine5Fragment) currentFragment).refreshData();
        }
    }

    private void requestUserInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getuserinfoUrl, callBack, REQUEST_USER_INFO, this);
    }

    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }
}
