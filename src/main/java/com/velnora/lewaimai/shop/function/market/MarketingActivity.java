/*
 * Shows a marketing-activity screen with three swipeable pages (in progress, not yet begun and
 * history), kept in step with a three-button radio bar, plus a bottom dialog for creating new
 * activities. initData fills the shared fragment list, and the inner pager adapter serves that
 * list by index. initView binds the views, wires the radio bar to the pager and wires the pager
 * back to the radio bar. Checking a button moves the pager, restyles the labels and shows that
 * tab's indicator layout; swiping checks the matching button. Index 0, 1 and 2 must therefore mean
 * the same page in the fragment list, in the radio group's children and in the listener's
 * branches.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.function.shop.ShopRankActivity;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销活动
 */
public class MarketingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_add)
    ImageView tv_add;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.rb_not_begin)
    RadioButton rb_not_begin;
    @BindView(R.id.rb_progress)
    RadioButton rb_progress;
    @BindView(R.id.rb_his)
    RadioButton rb_his;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.ll_his)
    LinearLayout ll_his;
    @BindView(R.id.ll_not_begin)
    LinearLayout ll_not_begin;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    private MarketingPagerAdapter pagerAdapter;
    /**
     * Holds the most recently built add dialog; every option's listener dismisses whatever this
     * field references at click time.
     */
    private Dialog dialog;

    /**
     * Builds a new bottom dialog from dialog_add_activity on each call. Each option starts its
     * creation screen and then dismisses the dialog; cancel only dismisses.
     */
    private void showAddDialog() {
        View view = UIUtils.inflate(R.layout.dialog_add_activity);
        dialog = DialogUtils.BottonDialog(MarketingActivity.this, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this,AddNewJianActivity.class));
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.ll_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this, AddManJianActivity.class));
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this, AddShopBackActivity.class));
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this, AddOrderBackActivity.class));
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_zeng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this, ManZengActivity.class));
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this, AddDeliveryJianActivity.class));
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_rank).setVisibility(View.GONE);//店铺排行榜入口
        view.findViewById(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MarketingActivity.this, ShopRankActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Page order comes from initData: 0 is in progress, 1 is not begun, 2 is history. The adapter
     * returns these same instances, and its count is this list's size.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public void initData() {
        // Insertion order defines pager positions and must match the radio buttons' child order,
        // because onPageSelected indexes the group by page.
        ProgressFragment progressFragment = new ProgressFragment();
        fragments.add(progressFragment);
        NotBeginFragment notBeginFragment = new NotBeginFragment();
        fragments.add(notBeginFragment);
        HisFragment hisFragment = new HisFragment();
        fragments.add(hisFragment);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_marketing);
        ButterKnife.bind(this);
        rg_navigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Falls back to page 0 when checkedId matches none of the three buttons, e.g. -1
                // from a cleared group.
                int position = 0;
                if (checkedId == R.id.rb_progress) {
                    position = 0;
                    // Only the checked tab's indicator is VISIBLE; the others use INVISIBLE, which
                    // keeps their layout space so the bar does not shift. The checked label
                    // becomes 16sp and the rest 14sp.
                    ll_progress.setVisibility(View.VISIBLE);
                    ll_not_begin.setVisibility(View.INVISIBLE);
                    ll_his.setVisibility(View.INVISIBLE);
                    rb_progress.setTextSize(16);
                    rb_not_begin.setTextSize(14);
                    rb_his.setTextSize(14);

                } else if (checkedId == R.id.rb_not_begin) {
                    position = 1;
                    ll_progress.setVisibility(View.INVISIBLE);
                    ll_not_begin.setVisibility(View.VISIBLE);
                    ll_his.setVisibility(View.INVISIBLE);
                    rb_not_begin.setTextSize(16);
                    rb_progress.setTextSize(14);
                    rb_his.setTextSize(14);

                } else if (checkedId == R.id.rb_his) {
                    position = 2;
                    ll_progress.setVisibility(View.INVISIBLE);
                    ll_not_begin.setVisibility(View.INVISIBLE);
                    ll_his.setVisibility(View.VISIBLE);
                    rb_his.setTextSize(16);
                    rb_progress.setTextSize(14);
                    rb_not_begin.setTextSize(14);

                }
                // The pager fires onPageSelected only when the page actually changes. That
                // callback re-checks the already-checked button, which fires no further change, so
                // the two listeners do not loop.
                vp_order.setCurrentItem(position);
            }
        });
        // The adapter is set before the initial check below, because that check immediately runs
        // the listener, which calls setCurrentItem on the pager.
        pagerAdapter = new MarketingPagerAdapter(getSupportFragmentManager());
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);

        // Selects the first tab on start. This triggers the listener, so page 0, its indicator and
        // the 16sp label are set up.
        rb_progress.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Bound by the generated binding to the add and back views: back closes the screen and add
     * opens the creation dialog.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                showAddDialog();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Reads the pager's current item, which matches position after a swipe. It casts the group's
     * child at that index to RadioButton, so the group's first three children must be the buttons
     * in page order.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the activity's fragments list by position. FragmentPagerAdapter keeps each created
     * page in the fragment manager, so getItem is only called for a position whose fragment does
     * not already exist there.
     */
    class MarketingPagerAdapter extends FragmentPagerAdapter {

        public MarketingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list would throw; the pager only requests positions below
            // getCount.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
