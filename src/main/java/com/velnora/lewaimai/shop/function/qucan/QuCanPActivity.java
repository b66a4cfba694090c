/*
 * Hosts the pickup station's bottom tabs. initData creates the four tab fragments in a fixed
 * order, and switchTab maps a tab id to that index, recolors the tabs, shows the fragment and
 * posts a reload of it. The scan tab does not switch: it opens CaptureActivity2, and the scanned
 * code is sent as a pick-up request whose success reloads the current tab. The user info is
 * requested once at start, kept here and broadcast over EventBus. The order filters live here so
 * that QuFragment can set and read them.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.UserInfoEvent;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.databinding.ActivityQuCanPBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Home of a pickup-station account (role_type 12): tabs for today's undelivered orders, the
 * pickup orders, scan to pick up, the wait-card lists and the profile. Holds the user info and the
 * order filters that its fragments read.
 */
public class QuCanPActivity extends BaseActivity {
    /**
     * REQUEST_USER_INFO and MARK_QUCAN are callBack marks, while REQUEST_SCAN is the request code
     * for startActivityForResult; they are compared in separate places.
     */
    private static final int REQUEST_USER_INFO = 1;
    private static final int MARK_QUCAN = 2;
    private static final int REQUEST_SCAN = 0;

    private ActivityQuCanPBinding binding;
    /** today, order, card, mine */
    private final List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Null until the first switchTab, and it always matches the fragment committed last.
     */
    private BaseFragment currentFragment;
    private SharedPreferences prefs;
    private String username, password;
    /**
     * Null until the user info response arrives; callers of getUserInfo must handle null before
     * then.
     */
    private UserInfoResponse userInfo;
    /** The status filter of the order tab (1..6) and whether only my own orders show ("1"). */
    private int pageType = 1;
    /**
     * "0" shows all orders and "1" only the user's own; QuFragment toggles it.
     */
    private String isMine = "0";

    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Marks other than these two are ignored.
            switch (mark) {
                case REQUEST_USER_INFO:
                    updateUserInfo(gson.fromJson(jsonObj.toString(), UserInfoResponse.class));
                    break;
                case MARK_QUCAN:
                    UIUtils.showToastSafe("取餐成功");
                    // Reloads whatever tab is showing after the scan, which need not be the order
                    // tab.
                    refreshCurrent();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(QuCanPActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(QuCanPActivity.this, LoginActivity.class));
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
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The order is relied on: switchTab maps tabs to these indexes (0 today, 1 order, 2 card,
        // 3 mine), and updateCounts casts index 1 to QuFragment.
        fragments.add(new WeiJiaoFuFragment());
        fragments.add(new QuFragment());
        fragments.add(new ChooseWaitCardFragment());
        fragments.add(new Mine2Fragment());
    }

    @Override
    protected void initView() {
        binding = ActivityQuCanPBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.todayTab.setOnClickListener(this);
        binding.orderTab.setOnClickListener(this);
        // The scan tab is wired like the others but handled apart in onClick.
        binding.saomaTab.setOnClickListener(this);
        binding.cardTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
        // The home opens on the order tab, index 1.
        switchTab(R.id.rb_order);
        // Sent after the first tab is shown, so that tab's fragment first sees a null user info;
        // the later UserInfoEvent updates it.
        requestUserInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_saoma) {
            // Scanning leaves the current tab and its colors as they are.
            startActivityForResult(new Intent(this, CaptureActivity2.class), REQUEST_SCAN);
        } else {
            switchTab(v.getId());
        }
    }

    private void switchTab(int id) {
        // Any id other than the three named maps to 3, the mine tab; for example rb_card gives 2.
        int index = id == R.id.rb_today ? 0 : id == R.id.rb_order ? 1 : id == R.id.rb_card ? 2 : 3;
        // The order tab has no icon swap here; only its text color changes.
        binding.todayIcon.setImageResource(index == 0 ? R.mipmap.now_qu_select : R.mipmap.now_qu_not_select);
        binding.cardIcon.setImageResource(index == 2 ? R.mipmap.card_qu_select : R.mipmap.card_qu_not_select);
        binding.mineIcon.setImageResource(index == 3 ? R.mipmap.checked_my : R.mipmap.normal_my);
        // Selected text is green and the rest grey.
        binding.todayText.setTextColor(index == 0 ? 0xff4caf50 : 0xff999999);
        binding.orderText.setTextColor(index == 1 ? 0xff4caf50 : 0xff999999);
        binding.cardText.setTextColor(index == 2 ? 0xff4caf50 : 0xff999999);
        binding.mineText.setTextColor(index == 3 ? 0xff4caf50 : 0xff999999);
        switchFragment(fragments.get(index));
        // Posted: the tab's lists load only once they are on the screen (attached to the window).
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                refreshCurrent();
            }
        });
    }

    /** Shows the fragment, adding it the first time and hiding the one shown before. */
    private void switchFragment(BaseFragment to) {
        // Reselecting the shown tab skips the transaction, but switchTab still posts the reload.
        if (currentFragment == to) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Each fragment is added once and afterwards only hidden or shown, so its view and state
        // are kept between tabs.
        if (!to.isAdded()) {
            transaction.add(R.id.fl_content, to);
        } else {
            transaction.show(to);
        }
        // commitNow applies the change before returning, so currentFragment and the screen agree
        // when refreshCurrent runs.
        transaction.commitNow();
        currentFragment = to;
    }

    private void refreshCurrent() {
        // Each tab type has its own reload entry point, chosen by its runtime type.
        if (currentFragment instanceof WeiJiaoFuFragment) {
            ((WeiJiaoFuFragment) currentFragment).reloadFirstPage();
        } else if (currentFragment instanceof QuFragment) {
            ((QuFragment) currentFragment).refreshChildFragments();
        } else if (currentFragment instanceof ChooseWaitCardFragment) {
            ((ChooseWaitCardFragment) currentFragment).refreshChildFragments();
        } else if (currentFragment instanceof Mine2Fragment) {
            ((Mine2Fragment) currentFragment).loadDataIfReady();
        }
    }

    /** Back from a shop's wait list: shows the wait-card tab. */
    public void showCardFragment() {
        // Public so that the wait-list screens can send the user back to the card tab.
        switchTab(R.id.rb_card);
    }

    private void requestUserInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getuserinfoUrl, callBack, REQUEST_USER_INFO, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed scan with data is sent; a cancel does nothing.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("result");
            // The scanned text goes in as the order id of a pick-up request, with the extra "1"
            // argument of the NormalIDSWaiMaiRequest builder.
            HashMap<String, String> map = NormalIDSRequest.NormalIDSWaiMaiRequest(username, password, HttpUrl.Qucan, code, "1");
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.Qucan, callBack, MARK_QUCAN, this);
        }
    }

    public UserInfoResponse getUserInfo() {
        return userInfo;
    }

    /** Keeps the user info and tells the fragments that show the insurance state. */
    public void updateUserInfo(UserInfoResponse userInfo) {
        // The field is stored before posting, so a subscriber calling getUserInfo already gets the
        // new value.
        this.userInfo = userInfo;
        EventBus.getDefault().post(new UserInfoEvent(userInfo));
    }

    /** The order counts per status, shown under the order tab's filters. */
    public void updateCounts(ArrayList<Integer> counts) {
        ((QuFragment) fragments.get(1)).setBottomCounts(counts);
    }

    /**
     * QuFragment writes the filters through these accessors when a filter or the mine toggle
     * changes, and reads them back when it builds its view.
     */
    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getIsMine() {
        return isMine;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }
}
