/*
 * Fills four balance text views from the hosting MemberAnalyzeStaActivity's balance data, which is
 * read once when the fragment builds its view. initFragmentData does nothing.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberAnalyzeResponse;

public class MemberAnalyzeBalanceInfoFragment extends BaseFragment {
    private MemberAnalyzeResponse.BalanceInfo balanceInfo;
    private View rootView;

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_member_analyze_balance_info, null);
        TextView tvBalance1 = (TextView) rootView.findViewById(R.id.tv_balance1);
        TextView tvBalance2 = (TextView) rootView.findViewById(R.id.tv_balance2);
        TextView tvBalance3 = (TextView) rootView.findViewById(R.id.tv_balance3);
        TextView tvBalance4 = (TextView) rootView.findViewById(R.id.tv_balance4);
        // The host must be a MemberAnalyzeStaActivity, otherwise this cast throws.
        MemberAnalyzeStaActivity staActivity = (MemberAnalyzeStaActivity) getActivity();
        balanceInfo = staActivity.getBalanceInfo();
        // A null balanceInfo leaves the layout's default text in place. The stored field holds the
        // snapshot taken here, not later updates from the activity.
        if (balanceInfo != null) {
            tvBalance1.setText(balanceInfo.balance1);
            tvBalance2.setText(balanceInfo.balance2);
            tvBalance3.setText(balanceInfo.balance3);
            tvBalance4.setText(balanceInfo.balance4);
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }

}
