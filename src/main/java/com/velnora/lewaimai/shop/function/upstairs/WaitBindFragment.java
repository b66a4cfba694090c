/*
 * Hosts two child lists of orders waiting to be bound, a floor view and a phone view, and switches
 * between them with a pair of tab labels, while a scan button opens UpStairsScanActivity.
 * createFragmentView inflates and binds the layout, initFragmentData builds both children and
 * shows the first, and each tab click restyles the tabs and replaces the child in fl_rout.
 * isFloorMode records which child is showing, and refreshFloorList uses it to pass a refresh only
 * to the floor child.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class WaitBindFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * Index 0 is the floor child and index 1 the phone child; switchTab and refreshFloorList rely
     * on this order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Set once the layout is inflated, so refreshFloorList can tell whether the fragment is ready.
     */
    private boolean viewCreated = false;
    @BindView(R.id.tv_floor_type)
    TextView tv_floor_type;
    @BindView(R.id.tv_list_type)
    TextView tv_list_type;
    @BindView(R.id.ll_saoma)
    LinearLayout ll_saoma;

    private boolean isFloorMode = true;

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_wait_bind, null);
        ButterKnife.bind(this, rootView);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void initFragmentData() {
        // Cleared first so that a repeated call does not add a second pair of children.
        fragments.clear();
        fragments.add(new WaitFloorBindFragment());
        fragments.add(new WaitPhoneBindFragment());
        showChildFragment(fragments.get(0));
    }

    public void refreshFloorList() {
        try {
            // Does nothing until the view exists and both children are created, or while the phone
            // tab is showing.
            if (!viewCreated || fragments.size() <= 1) {
                return;
            }
            if (isFloorMode) {
                ((WaitFloorBindFragment) fragments.get(0)).refreshOrders();
            }
        } catch (Exception e) {
        }
    }

    @Override
    @OnClick({R.id.tv_floor_type, R.id.tv_list_type, R.id.ll_saoma})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_saoma:
                startActivity(new Intent(hostContext, UpStairsScanActivity.class));
                break;
            // Clicking a tab calls switchTab even if that tab is already selected, which restyles
            // the tabs and replaces the child again.
            case R.id.tv_floor_type:
                if (!isFloorMode) {
                    isFloorMode = true;
                }
                switchTab();
                break;
            case R.id.tv_list_type:
                if (isFloorMode) {
                    isFloorMode = false;
                }
                switchTab();
                break;
        }
    }

    /**
     * The selected tab gets the "yes" background and white text, the other the "no" background and
     * grey text, so the two labels always show opposite states.
     */
    private void switchTab() {
        if (isFloorMode) {
            tv_floor_type.setBackgroundResource(R.drawable.shape_left_yes_c20);
            tv_list_type.setBackgroundResource(R.drawable.shape_right_no_c20);
            tv_floor_type.setTextColor(0xffffffff);
            tv_list_type.setTextColor(0xff666666);
            showChildFragment(fragments.get(0));
        } else {
            tv_floor_type.setBackgroundResource(R.drawable.shape_left_no_c20);
            tv_list_type.setBackgroundResource(R.drawable.shape_right_yes_c20);
            tv_floor_type.setTextColor(0xff666666);
            tv_list_type.setTextColor(0xffffffff);
            showChildFragment(fragments.get(1));
        }
    }

    public void showChildFragment(BaseFragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitAllowingStateLoss lets the swap go through even after the fragment's state has
        // been saved, at the cost of the change not being kept if that state is restored.
        transaction.replace(R.id.fl_rout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
