/*
 * Hosts two child order lists as tabs inside fl_content1, switches between them, and offers search
 * and scan shortcuts in the header. initData prepares the child FragmentManager and the tag list,
 * and both must exist before onCreateView calls showDefaultTab. A tab click restyles the two
 * labels, shows the chosen child through showTab and asks that child to refresh. tabIndex (1 or 2)
 * tracks which label is active, while showTab takes a 0-based position into fragmentTags. The root
 * view is inflated and bound once and reused on later view creations.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.util.custom.CustomScanActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class COrderTabFragment extends BaseFragment implements View.OnClickListener{
    private View rootView;
    private Unbinder unbinder;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private FragmentManager fragmentManager;
    /**
     * Order matters: position 0 holds the tag for COrderFragment and position 1 the tag for
     * COrderMoreFragment, matching createFragment and refreshData.
     */
    private ArrayList<String> fragmentTags;

    @BindView(R.id.order_search)
    ImageView order_search;
    @BindView(R.id.order_scan)
    ImageView order_scan;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_com)
    TextView tv_com;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // 获取fragment管理者
        fragmentManager = getChildFragmentManager();
        // 初始化tag集合
        String[] fragmentTagArray = {"COrderFragment", "COrderMoreFragment"};
        fragmentTags = new ArrayList<>(Arrays.asList(fragmentTagArray));
    }

    private void showDefaultTab() {
        showTab(0);
    }

    /**
     * Hides every added child, then shows the chosen one or adds it under its tag the first time.
     * For example, the first showTab(1) adds COrderMoreFragment with tag "COrderMoreFragment" and
     * hides COrderFragment. Pending transactions are executed at the end so the fragment can be
     * found by tag right away, which refreshData relies on when it is called straight after
     * showTab.
     */
    private void showTab(int currIndex) {
        // 获取事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(currIndex));
        // 如果要显示fragment还没有创建, 创建
        if (fragment == null) {
            fragment = createFragment(currIndex);
        }
        // 隐藏所有的fragment
        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            // 判断集合里面的fragment是否已经添加, 添加过执行隐藏
            if (f != null && f.isAdded()) {
                transaction.hide(f);
            }
        }
        // 显示fragment, 已经添加过显示, 没有添加过, 添加并显示
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content1, fragment, fragmentTags.get(currIndex));
        }

        // 提交事务
        transaction.commit();
        // 执行挂起的事务
        fragmentManager.executePendingTransactions();
    }


    @Override
    public View getContentView() {
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only on the first call; the single Unbinder is released
        // in onDestroy.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_c_order_tab, null);
            unbinder = ButterKnife.bind(this, rootView);
            showDefaultTab();
        } else {
            // A reused root view may still be attached to its previous container, and Android
            // allows a view only one parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }
    /**
     * Starts at 1 because showDefaultTab displays position 0 on the first view creation.
     */
    private int tabIndex=1;
    @Override
    @OnClick({R.id.order_search,R.id.order_scan,R.id.tv_wait,R.id.tv_com})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_search:
                startActivity(new Intent(hostContext, COrderSearchActivity.class));
                break;
            case R.id.order_scan:
                // The scanner is opened with type 3.
                Intent intent = new Intent(hostContext, CustomScanActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.tv_wait:
                // Tapping the label that is already active does nothing. Otherwise the active
                // label becomes 18 and bold and the other 14 and regular, both in the same color,
                // and then the child is shown and refreshed.
                if(tabIndex!=1)
                {
                    tabIndex=1;
                    tv_wait.setTextColor(0xFF333333);
                    tv_wait.setTextSize(18);
                    tv_wait.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_com.setTextColor(0xFF333333);
                    tv_com.setTextSize(14);
                    tv_com.setTypeface(Typeface.DEFAULT);
                    showTab(0);
                    refreshData();
                }
                break;
            case R.id.tv_com:
                if(tabIndex!=2)
                {
                    tabIndex=2;
                    tv_com.setTextColor(0xFF333333);
                    tv_com.setTextSize(18);
                    tv_com.setTypeface(Typeface.DEFAULT_BOLD);
                    tv_wait.setTextColor(0xFF333333);
                    tv_wait.setTextSize(14);
                    tv_wait.setTypeface(Typeface.DEFAULT);
                    showTab(1);
                    refreshData();
                }

                break;

        }
    }

    // 创建对应的fragment
    private Fragment createFragment(int currIndex) {
        // Index 1 yields COrderMoreFragment; any other index, including 0, yields COrderFragment.
        switch (currIndex) {
            case 1:
                return new COrderMoreFragment();
            default:
                return new COrderFragment();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData()
    {
        // tabIndex 1 refreshes the child at tag position 0 and any other value refreshes the one
        // at position 1. A child that has not been created yet, or is of another type, is skipped.
        if(tabIndex==1) {

            if (fragmentTags != null) {
                Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(0));
                if (f != null && f instanceof COrderFragment) {
                    ((COrderFragment) f).refreshCurrentTab();
                }
            }
        }else
        {
            if (fragmentTags != null) {
                Fragment f = fragmentManager.findFragmentByTag(fragmentTags.get(1));
                if (f != null && f instanceof COrderMoreFragment) {
                    ((COrderMoreFragment) f).refreshCurrentPage();
                }
            }
        }
    }
}
