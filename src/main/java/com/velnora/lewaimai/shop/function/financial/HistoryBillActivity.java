/*
 * Shows one of four bill-history pages under a toolbar, chosen by a radio group. initData builds
 * the four page fragments once. initView binds the layout, makes the back button finish the
 * activity, and maps each checked button to a list index through selectFragmentById.
 * switchFragment hides the current page and then adds or shows the chosen one, so each page is
 * added once and after that only toggled.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

public class HistoryBillActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.rb_nearly_7)
    RadioButton rbNearly7;
    @BindView(R.id.rb_nearly_15)
    RadioButton rbNearly15;
    @BindView(R.id.rb_nearly_30)
    RadioButton rbNearly30;
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    /**
     * Constant copies of the button ids, used as case labels in selectFragmentById.
     */
    private static final int rbNearly7Id = R.id.rb_nearly_7;
    private static final int rbNearly15Id = R.id.rb_nearly_15;
    private static final int rbNearly30Id = R.id.rb_nearly_30;

    private static final int rbCustomId = R.id.rb_custom;

    @BindView(R.id.rg_navigation)
    RadioGroup rgNavigation;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private BaseFragment currentFragment;
    /**
     * Index 0 pairs with rb_nearly_7, 1 with rb_nearly_15, 2 with rb_nearly_30 and 3 with
     * rb_custom, as selectFragmentById expects.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new Nearly7Fragment());
        fragments.add(new Nearly15Fragment());
        fragments.add(new Nearly30Fragment());
        fragments.add(new NearlyCustomFragment());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_history_bill);
        ButterKnife.bind(this);
        mToolbar.setTitleText("历史账单");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });


        // Attached before the check call below, so that call fires it and shows the first page.
        rgNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectFragmentById(checkedId);
            }
        });
        // currentFragment must be non-null before the first switch, because switchFragment hides
        // it in the same transaction.
        createDefaultFragment();
        // Trace: check fires onCheckedChanged with rb_nearly_7, and selectFragmentById picks
        // fragments.get(0). That fragment differs from currentFragment and is not yet added, so it
        // is added into fl_content. This needs the list from initData to exist already.
        rgNavigation.check(rbNearly7Id);

    }

    /**
     * 选择默认的第一个fragment
     */
    private void createDefaultFragment() {
        currentFragment = new Nearly7Fragment();
    }

    /**
     * Any id other than the four, such as -1 when the group is cleared, reaches switchFragment as
     * null.
     */
    private void selectFragmentById(int checkedId) {
        BaseFragment fragment = null;
        switch (checkedId) {
            case rbNearly7Id:
                fragment = fragments.get(0);
                break;
            case rbNearly15Id:
                fragment = fragments.get(1);
                break;
            case rbNearly30Id:
                fragment = fragments.get(2);
                break;

            case rbCustomId:
                fragment = fragments.get(3);
                break;

        }
        switchFragment(fragment);
    }

    public void switchFragment(BaseFragment to) {
        // Re-selecting the page already shown does nothing, so no transaction is committed.
        if (currentFragment != to) {
            FragmentManager fm = getSupportFragmentManager();
            //开启事务
            FragmentTransaction ft = fm.beginTransaction();
            //判断to是否被add过
            if (!to.isAdded()) {
                //to没有被添加过，则隐藏当前fragment，添加to
                ft.hide(currentFragment).add(R.id.fl_content, to).commit();
            } else {
                //to已添加过，则隐藏当前fragment，显示to
                ft.hide(currentFragment).show(to).commit();
            }
            currentFragment = to;
        }
    }

}
