/*
 * Shows three menu rows that each start a different activity from the host context. onCreateView
 * inflates the layout and binds the rows, keeping the Unbinder that onDestroyView later calls;
 * createFragmentView hands back the same root view.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;

/**
 * 团购-店铺
 */
public class GroupShopFragment extends BaseFragment implements View.OnClickListener {
    private Unbinder unbinder;
    private View rootView;

    @BindView(R.id.ll_basic)
    LinearLayout ll_basic;
    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;


    @Override
    public View createFragmentView() {
        // Returns the view built in onCreateView; it is null if asked before onCreateView has run.
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; binding right after assigns the three rows and their click
        // routing.
        rootView = View.inflate(hostContext, R.layout.fragment_group_shop, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound rows and their listeners; a second unbind would throw, so this must
        // pair with exactly one bind.
        unbinder.unbind();
    }


    @Override
    @OnClick({R.id.ll_basic, R.id.ll_income, R.id.ll_shop})
    public void onClick(View v) {
        // ll_basic opens the basic-info screen, ll_income the collect-info screen, and ll_shop the
        // sub-shop screen.
        switch (v.getId()) {
            case R.id.ll_basic:
                hostContext.startActivity(new Intent(hostContext, GroupShopBasciActivity.class));
                break;
            case R.id.ll_income:
                hostContext.startActivity(new Intent(hostContext, GroupCollectInfoActivity.class));
                break;
            case R.id.ll_shop:
                hostContext.startActivity(new Intent(hostContext, GroupSubShopActivity.class));
                break;

        }
    }
}
