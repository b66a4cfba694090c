/*
 * Pages the eat-in orders of the shop through three child fragments in a ViewPager, with a
 * RadioGroup as the tab bar. initFragmentData builds the pages, and createFragmentView wires the
 * pager, the tabs and the back and search buttons. A swipe checks the matching radio button and a
 * checked button moves the pager, so the two stay in step. The index order is fixed: 0 is to
 * handle, 1 is succeeded and 2 is failed.
 */
package com.velnora.lewaimai.shop.fragment.eat_in_order;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.function.tangshi.EatInFailFragment;
import com.velnora.lewaimai.shop.function.tangshi.EatInOrderSearchActivity;
import com.velnora.lewaimai.shop.function.tangshi.EatInSuccessFragment;
import com.velnora.lewaimai.shop.function.tangshi.EatInToRobbedFragment;
import com.velnora.lewaimai.shop.more.EatInManagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The eat-in orders of the shop by state (to handle, succeeded, failed), one tab a state, and the
 * way to their search.
 */
public class EatInOrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * The index order here must match both the child order of the radio buttons and the ids mapped
     * in onCheckedChanged.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private RadioGroup tabGroup;
    private ViewPager pager;

    @Override
    public void initFragmentData() {
        // Cleared first so that calling this again replaces the three pages instead of adding
        // three more.
        fragments.clear();
        fragments.add(new EatInToRobbedFragment());
        fragments.add(new EatInSuccessFragment());
        fragments.add(new EatInFailFragment());
    }

    @Override
    public View createFragmentView() {
        View rootView = View.inflate(hostContext, R.layout.fragment_eat_in_order, null);
        // The back button casts hostContext, so the host must be an EatInManagerActivity or the
        // tap throws ClassCastException.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EatInManagerActivity) hostContext).finishManager();
            }
        });
        rootView.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, EatInOrderSearchActivity.class));
            }
        });
        tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_eat_in);
        pager = (ViewPager) rootView.findViewById(R.id.vp_eat_in);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the radio group holding exactly one button per page, in page order.
                tabGroup.check(tabGroup.getChildAt(position).getId());
            }
        });
        tabGroup.setOnCheckedChangeListener(this);
        // Set after the listener is attached, so checking the first button also moves the pager to
        // page 0.
        tabGroup.check(R.id.rb_eat_in_open);
        return rootView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids fall back to page 0; for example, rb_eat_in_failed gives page 2.
        pager.setCurrentItem(checkedId == R.id.rb_eat_in_succeed ? 1 : checkedId == R.id.rb_eat_in_failed ? 2 : 0);
    }
}
