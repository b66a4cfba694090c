/*
 * Shows male, female and other member values from the hosting MemberAnalyzeStaActivity, read once
 * as the view is inflated. initFragmentData does nothing.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberAnalyzeResponse;

public class MemberAnalyzeSexInfoFragment extends BaseFragment {
    private MemberAnalyzeResponse.SexInfo sexInfo;
    private View rootView;

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_member_analyze_sex_info, null);
        TextView tvMen = (TextView) rootView.findViewById(R.id.tv_men_mun);
        TextView tvWomen = (TextView) rootView.findViewById(R.id.tv_women_num);
        TextView tvOther = (TextView) rootView.findViewById(R.id.tv_other_num);
        // Requires a MemberAnalyzeStaActivity host; the cast throws under any other activity.
        MemberAnalyzeStaActivity staActivity = (MemberAnalyzeStaActivity) getActivity();
        sexInfo = staActivity.getSexInfo();
        // When the activity has no sex data, the three views keep the layout's default text.
        if (sexInfo != null) {
            tvMen.setText(sexInfo.male);
            tvWomen.setText(sexInfo.female);
            tvOther.setText(sexInfo.othermale);
        }
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }
}
