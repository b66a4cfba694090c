/*
 * Hosts two child fragments in the fl_rout container and switches between them from two tab
 * labels. initFragmentData builds the list with WeiJiaoFuYunFragment at index 0 and
 * YunListRecordFragment at index 1, then shows the first. onClick restyles the tabs and swaps the
 * child, and refreshChildren reloads both children once the view has been created. The casts in
 * refreshChildren depend on that index order.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.graphics.Color;
import android.view.View;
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

public class YiYunFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in createFragmentView; refreshChildren does nothing before then.
     */
    private boolean viewCreated = false;

    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_qu_list)
    TextView tv_qu_list;

    @Override
    public void initFragmentData() {
        fragments.clear();
        fragments.add(new WeiJiaoFuYunFragment());
        fragments.add(new YunListRecordFragment());
        switchFragment(fragments.get(0));
    }

    @Override
    public View createFragmentView() {
        View view = View.inflate(hostContext, R.layout.fragment_yi_yun, null);
        ButterKnife.bind(this, view);
        viewCreated = true;
        return view;
    }

    public void refreshChildren() {
        if (viewCreated) {
            ((WeiJiaoFuYunFragment) fragments.get(0)).reloadFirstPage();
            ((YunListRecordFragment) fragments.get(1)).refreshList();
        }
    }

    public void switchFragment(BaseFragment baseFragment) {
        // replace swaps out whatever child is in fl_rout; commitAllowingStateLoss lets the commit
        // go through even after the state is saved, at the cost of possibly losing that change on
        // restore.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_rout, baseFragment);
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_shop, R.id.tv_qu_list})
    @Override
    public void onClick(View view) {
        // The selected tab gets the shape background and white text, and the other tab gets a
        // transparent background and dark gray 0xff333333 text.
        switch (view.getId()) {
            case R.id.tv_shop:
                tv_shop.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setTextColor(Color.WHITE);
                tv_qu_list.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(0xff333333);
                switchFragment(fragments.get(0));
                break;
            case R.id.tv_qu_list:
                tv_qu_list.setBackgroundResource(R.drawable.shape_wai_guide_select);
                tv_shop.setBackgroundColor(Color.TRANSPARENT);
                tv_qu_list.setTextColor(Color.WHITE);
                tv_shop.setTextColor(0xff333333);
                switchFragment(fragments.get(1));
                break;
        }
    }
}
