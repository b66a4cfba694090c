/*
 * Hosts two record fragments in the fl_rout container and lets the user flip between them with two
 * tab views, plus a back control that closes the screen. initData builds the fragment list and
 * shows the first one. onClick is wired through the generated ButterKnife binding; it restyles the
 * tabs and calls switchFragment. switchFragment hides the current fragment and then adds or shows
 * the target. Fragments are hidden rather than replaced, so each keeps its state while off screen.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SubmmitHisListActivity extends BaseActivity {
    /**
     * Holds the "date" intent extra read in initData; it is null when the intent carries none.
     */
    public String date;
    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    /**
     * Index 0 holds ShopListRecordFragment3 and index 1 holds QuListRecordFragment3. onClick
     * indexes into this list, so initData must have filled it before any tab is tapped.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * The fragment currently shown in fl_rout; it stays null until the first switchFragment call.
     */
    private BaseFragment currentFragment;

    /**
     * The first call only adds the target. Later calls hide the current fragment and then either
     * add the target, the first time it appears, or show it again, so no fragment is destroyed.
     * Passing the current fragment does nothing. commit() applies each change asynchronously.
     */
    public void switchFragment(BaseFragment to) {
        if (currentFragment != null) {
            if (currentFragment != to) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {
                    transaction.hide(currentFragment).add(R.id.fl_rout, to).commit();
                } else {
                    transaction.hide(currentFragment).show(to).commit();
                }
                currentFragment = to;
            }
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_rout, to).commit();
            currentFragment = to;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submmit_his_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Cleared first so that indexes 0 and 1, used by onClick, always refer to these two
        // fragments.
        fragments.clear();
        fragments.add(new ShopListRecordFragment3());
        fragments.add(new QuListRecordFragment3());
        // Shows fragments.get(0) on entry, the same fragment the tv_shop tab selects.
        switchFragment(fragments.get(0));
        date = getIntent().getStringExtra("date");
    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_qu_list, R.id.tv_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qu_list:
                // The tapped tab gets the selected shape and white text, the other tab reverts to
                // a transparent background and the fixed inactive text colour, and then the
                // matching fragment is shown.
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(0xff333333);
                switchFragment(fragments.get(1));
                break;
            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(0xff333333);
                switchFragment(fragments.get(0));
                break;
            default:
                break;
        }
    }
}
