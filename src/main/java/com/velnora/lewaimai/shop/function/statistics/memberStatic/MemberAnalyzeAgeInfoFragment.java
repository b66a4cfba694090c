/*
 * Shows a member age breakdown in six text views, taking its data once from the hosting
 * MemberAnalyzeStaActivity when the view is built. initFragmentData does nothing.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberAnalyzeResponse;

public class MemberAnalyzeAgeInfoFragment extends BaseFragment {
    private MemberAnalyzeResponse.AgeInfo ageInfo;
    private View rootView;

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_member_analyze_age_info, null);
        TextView tvAge1 = (TextView) rootView.findViewById(R.id.tv_age1);
        TextView tvAge2 = (TextView) rootView.findViewById(R.id.tv_age2);
        TextView tvAge3 = (TextView) rootView.findViewById(R.id.tv_age3);
        TextView tvAge4 = (TextView) rootView.findViewById(R.id.tv_age4);
        TextView tvAge5 = (TextView) rootView.findViewById(R.id.tv_age5);
        TextView tvAge6 = (TextView) rootView.findViewById(R.id.tv_age6);
        // The cast expects this fragment to be hosted by MemberAnalyzeStaActivity; any other host
        // throws a ClassCastException here.
        MemberAnalyzeStaActivity staActivity = (MemberAnalyzeStaActivity) getActivity();
        ageInfo = staActivity.getAgeInfo();
        // With no age data, the six views keep whatever text the layout gives them. Later changes
        // to the activity's data do not show until the view is created again.
        if (ageInfo != null) {
            tvAge1.setText(ageInfo.age1);
            tvAge2.setText(ageInfo.age2);
            tvAge3.setText(ageInfo.age3);
            tvAge4.setText(ageInfo.age4);
            tvAge5.setText(ageInfo.age5);
            tvAge6.setText(ageInfo.age6);
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }
}
