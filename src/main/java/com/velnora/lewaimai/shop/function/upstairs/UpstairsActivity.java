/*
 * Hosts the three tab fragments of the upstairs account in one container and switches among them
 * from a bottom bar. The fragments are built once in initData and kept in tab order. A tab tap
 * recolors all three icons and labels, hides the fragment on show and shows the chosen one, adding
 * it the first time. It then asks the now-visible fragment to reload its data.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.databinding.ActivityUpstairsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Home of an upstairs-delivery account (role_type 13): tabs for binding orders to a floor or a
 * phone, the orders waiting to be sent up, and the profile.
 */
public class UpstairsActivity extends BaseActivity {
    private ActivityUpstairsBinding binding;
    /** bind, order, mine */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment now visible, or null before the first switch; switchFragment is the only place
     * that sets it.
     */
    private Fragment currentFragment;

    @Override
    protected void initData() {
        fragments.add(new WaitBindFragment());
        fragments.add(new WaitSendFragment());
        fragments.add(new Mine3Fragment());
    }

    @Override
    protected void initView() {
        binding = ActivityUpstairsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bindTab.setOnClickListener(this);
        binding.orderTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
        switchTab(R.id.rb_bind);
    }

    @Override
    public void onClick(View v) {
        switchTab(v.getId());
    }

    private void switchTab(int id) {
        // rb_bind gives 0 and rb_order gives 1; any other id gives 2, so every other view routed
        // here selects the mine tab.
        int index = id == R.id.rb_bind ? 0 : id == R.id.rb_order ? 1 : 2;
        binding.bindIcon.setImageResource(index == 0 ? R.mipmap.now_qu_select : R.mipmap.now_qu_not_select);
        binding.orderIcon.setImageResource(index == 1 ? R.mipmap.card_qu_select : R.mipmap.card_qu_not_select);
        binding.mineIcon.setImageResource(index == 2 ? R.mipmap.checked_my : R.mipmap.normal_my);
        binding.bindLabel.setTextColor(index == 0 ? 0xff4caf50 : 0xff999999);
        binding.orderLabel.setTextColor(index == 1 ? 0xff4caf50 : 0xff999999);
        binding.mineLabel.setTextColor(index == 2 ? 0xff4caf50 : 0xff999999);
        switchFragment(fragments.get(index));
        // Runs even when the tab is already shown, since switchFragment then returns early, so
        // tapping the current tab reloads it.
        refreshCurrent();
    }

    /** Shows the fragment, adding it the first time and hiding the one shown before. */
    private void switchFragment(Fragment to) {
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
        // commitNow applies the change before returning, so the fragment is already added by the
        // time refreshCurrent calls into it.
        transaction.commitNow();
        currentFragment = to;
    }

    private void refreshCurrent() {
        if (currentFragment instanceof WaitBindFragment) {
            ((WaitBindFragment) currentFragment).refreshFloorList();
        } else if (currentFragment instanceof WaitSendFragment) {
            ((WaitSendFragment) currentFragment).refreshCurrent();
        } else if (currentFragment instanceof Mine3Fragment) {
            ((Mine3Fragment) currentFragment).refreshIfReady();
        }
    }
}
