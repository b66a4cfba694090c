/*
 * Hosts two order fragments in one container and switches between them by hiding every added
 * fragment, then showing or adding the chosen one. initData reads the stored login and role from
 * shared preferences and saves a flag. initView builds the fragment list, picks a default fragment
 * by role and shows it. selectOrderTab and selectAdvanceTab go through showTab, which refuses
 * either tab with a toast when the is_order preference is the string "false".
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.fragment.OrderAdvanceFragment;
import com.velnora.lewaimai.shop.fragment.OrderTabFragment2;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖
 */
public class TakeOutActivity extends BaseActivity {

    private SharedPreferences prefs;
    private String userName;
    private String passWord;
    /**
     * The order is fixed: index 0 is OrderTabFragment2 and index 1 is OrderAdvanceFragment.
     * showTab and chooseDefaultFragment depend on these positions.
     */
    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Last fragment passed to switchFragment; chooseDefaultFragment sets it before the first
     * switch.
     */
    private BaseFragment currentFragment;
    private static final int TAB_ADVANCE_ID = 1006;
    private static final int TAB_ORDER_ID = 1007;
    String roleType;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        // Writes true under this key every time data is initialised; apply saves it in the
        // background.
        prefs.edit().putBoolean("isShouldRebindAliYun", true).apply();
        userName = prefs.getString("username", "");
        passWord = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_take_out);
        ButterKnife.bind(this);

        fragments = new ArrayList<>();
        fragments.add(new OrderTabFragment2());
        fragments.add(new OrderAdvanceFragment());
        chooseDefaultFragment();
        // Shows the fragment that chooseDefaultFragment picked.
        switchFragment(currentFragment);
    }

    private void showTab(int checked) {
        BaseFragment fragment = null;
        switch (checked) {
            case TAB_ORDER_ID:
                // A missing is_order key defaults to "true", so only an explicit "false" blocks
                // the tab, and the fragment already on screen stays shown.
                if ("false".equals(prefs.getString("is_order", "true"))) {
                    UIUtils.showToastSafe("您没有查看订单的权限");
                    return;
                }
                fragment = fragments.get(0);
                break;
            case TAB_ADVANCE_ID:

                if ("false".equals(prefs.getString("is_order", "true"))) {
                    UIUtils.showToastSafe("您没有查看订单的权限");
                    return;
                }
                fragment = fragments.get(1);
                break;
        }
        switchFragment(fragment);
    }

    public void selectOrderTab(boolean isorder) {
        showTab(TAB_ORDER_ID);
    }

    public void selectAdvanceTab() {
        showTab(TAB_ADVANCE_ID);
    }


    /**
     * Every added fragment is hidden, then the target is added to fl_content on first use or shown
     * on later calls, so each fragment is added once and keeps its state while hidden.
     */
    public void switchFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
         /*
         原理:
            检查所有已经添加过的fragment, 拿出来隐藏
            如果要显示的fragment没有添加过,先添加
            如果要显示的fragment已经添加过,直接显示
         */
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragme = fragments.get(i);
            if (fragme != null && fragme.isAdded()) {
                transaction.hide(fragme);
            }
        }
        if (!fragment.isAdded()) {// 判断当前的fragment有没有被(add)
            transaction.add(R.id.fl_content, fragment).commit();
        } else {
            transaction.show(fragment).commit();
        }
        // Runs the commit at once so that isAdded already returns true on the next switch; without
        // this, a quick second call could add the same fragment twice.
        fm.executePendingTransactions();
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void chooseDefaultFragment() {
        // Role type "8" starts on the advance fragment; any other value, including the empty
        // default, starts on the order fragment.
        if (!"8".equals(roleType)) {
            currentFragment = fragments.get(0);
        } else {
            currentFragment = fragments.get(1);
        }
    }

}
