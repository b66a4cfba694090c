/*
 * Shows member statistics as one pie chart that changes as the user swipes a pager. A single
 * request fetches a member total plus age, sex and balance breakdowns. The success callback stores
 * them in fields and fills a six-page pager. onPageSelected then redraws the shared chart, center
 * text, label and dots for the breakdown that page stands for. The pages repeat as balance, age,
 * sex, age, balance, sex, and the pager starts on page 2. Pages 0, 1 and 5 jump without animation
 * to 4, 3 and 2, so swiping seems to loop.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.MemberAnalyzeResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 会员分析
 */

public class MemberAnalyzeStaActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Sent with the request and checked in requestSuccess, so the callback acts only on this
     * response.
     */
    private final static int REQUEST_MEMBER_ANALYZE = 1;
    /**
     * Login values read from shared preferences in initData and sent with the request; empty
     * strings when nothing is stored.
     */
    private String username;
    private String password;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_show_type)
    TextView tv_show_type;
    @BindView(R.id.vp_sales)
    ViewPager vp_sales;
    @BindView(R.id.iv_dot1)
    ImageView iv_dot1;
    @BindView(R.id.iv_dot2)
    ImageView iv_dot2;
    @BindView(R.id.iv_dot3)
    ImageView iv_dot3;

    /**
     * Member count kept as a string from the response. It is shown in the chart center and divides
     * every slice; when it is empty or parses to zero, the charts fall back to equal slices.
     */
    private String total;
    /**
     * Breakdowns from the last successful response; they stay null until requestSuccess stores
     * them.
     */
    private MemberAnalyzeResponse.AgeInfo ageInfo;
    private MemberAnalyzeResponse.SexInfo sexInfo;
    private MemberAnalyzeResponse.BalanceInfo balanceInfo;

    /**
     * Page fragments in display order. ChartPagerAdapter reads this list directly, so it must be
     * filled before the adapter is set.
     */
    private List<BaseFragment> fragments;
    private ChartPagerAdapter pagerAdapter;

    private SharedPreferences prefs;
    private DecimalFormat decimalFormat;//0.00样式转换器

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        decimalFormat = new DecimalFormat("#0.00");

        fragments = new ArrayList<>();
        // Runs last, so the credentials and the fragment list that requestData and the callback
        // use already exist.
        requestData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member_analyze_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("会员分析");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // The activity itself receives page changes, and onPageSelected is the only place the
        // chart gets data.
        vp_sales.addOnPageChangeListener(this);

        // With percent values on, each slice label shows that slice's share of the drawn slices,
        // formatted by the PercentFormatter set in each show method.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);


        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // Radii come from BaseApplication, so this chart matches the app's other pie charts.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDescription("");
        // Shown until a show method calls setData, which happens only after the request succeeds
        // and a page is selected.
        mChart.setNoDataText("加载数据中，请稍等...");

        mChart.getLegend().setEnabled(false);

        // Animates the chart along Y for 1400 ms with ease-in-out.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * The fixed heading is 7 characters plus a newline, covering indexes 0 to 7, so the count
     * starts at index 8. With total "120", indexes 8 to 12 hold "120人" and get the accent color
     * and 2.5x size, while 0 to 8 get 1.3x.
     */
    private SpannableString createCenterText() {
        SpannableString s = new SpannableString("会员总人数总计\n" + total + "人");
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//后半部分字体颜色
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//后半部分字符串的大小
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前半部分字符串的大小
        return s;
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Other marks are ignored. A success copies the total and the three breakdowns into
            // fields, rebuilds the six fragments and sets a fresh adapter so the pager reloads.
            if (mark == REQUEST_MEMBER_ANALYZE) {
                MemberAnalyzeResponse response = new Gson().fromJson(jsonObj.toString(), MemberAnalyzeResponse.class);
                total = response.data.total;
                ageInfo = response.data.age;
                sexInfo = response.data.sex;
                balanceInfo = response.data.balance;
                // Cleared first so a repeated success does not grow the list past six pages.
                fragments.clear();
                // The order must match onPageSelected, which treats positions 0 and 4 as balance,
                // 1 and 3 as age, and 2 and 5 as sex.
                fragments.add(new MemberAnalyzeBalanceInfoFragment());
                fragments.add(new MemberAnalyzeAgeInfoFragment());
                fragments.add(new MemberAnalyzeSexInfoFragment());
                fragments.add(new MemberAnalyzeAgeInfoFragment());
                fragments.add(new MemberAnalyzeBalanceInfoFragment());
                fragments.add(new MemberAnalyzeSexInfoFragment());
                pagerAdapter = new ChartPagerAdapter(getSupportFragmentManager());
                vp_sales.setAdapter(pagerAdapter);
                // Starts on the middle sex page so there is a page on each side to swipe to.
                vp_sales.setCurrentItem(2);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(MemberAnalyzeStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen when the stored password is rejected; this activity is not
            // finished.
            startActivity(new Intent(MemberAnalyzeStaActivity.this, LoginActivity.class));
        }

        // Network and JSON errors are ignored, so the chart keeps its loading text.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    private void requestData() {
        // Builds the request parameters from the stored credentials and the endpoint. The callback
        // gets REQUEST_MEMBER_ANALYZE back as its mark.
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getMemberAnalyzeSta);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getMemberAnalyzeSta, callback, REQUEST_MEMBER_ANALYZE, this);

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * onPageSelected reads the breakdowns through these accessors; each returns null before the
     * response arrives.
     */
    public MemberAnalyzeResponse.AgeInfo getAgeInfo() {
        return ageInfo;
    }

    public MemberAnalyzeResponse.SexInfo getSexInfo() {
        return sexInfo;
    }

    public MemberAnalyzeResponse.BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    /**
     * 设置数据（饼状图）
     */
    private void showAgePieChart(String under15, String between15_6, String between26_35, String between36_45, String between46_55, String over55) {
        // Each share is a count divided by total: under15 "30" with total "120" gives 0.25. A
        // missing or zero total gives all six a fixed 16 instead of dividing by zero, so six equal
        // slices appear. A count that is not numeric, or is null, makes Float.parseFloat throw.
        float dUnder15, dBetween15_6, dBetween26_35, dBetween36_45, dBetween46_55, dOver55;
        float total_temp = 0;
        if (!TextUtils.isEmpty(total)) {
            total_temp = Float.parseFloat(total);
        }
        if (total_temp == 0) {
            dUnder15 = 16f;
            dBetween15_6 = 16f;
            dBetween26_35 = 16f;
            dBetween36_45 = 16f;
            dBetween46_55 = 16f;
            dOver55 = 16f;
        } else {
            dUnder15 = Float.parseFloat(under15) / total_temp;
            dBetween15_6 = Float.parseFloat(between15_6) / total_temp;
            dBetween26_35 = Float.parseFloat(between26_35) / total_temp;
            dBetween36_45 = Float.parseFloat(between36_45) / total_temp;
            dBetween46_55 = Float.parseFloat(between46_55) / total_temp;
            dOver55 = Float.parseFloat(over55) / total_temp;
        }

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Zero shares are skipped so no empty slice or label is drawn.
        if (0f != dUnder15) {
            entries.add(new PieEntry(dUnder15, ""));
        }
        if (0f != dBetween15_6) {
            entries.add(new PieEntry(dBetween15_6, ""));
        }
        if (0f != dBetween26_35) {
            entries.add(new PieEntry(dBetween26_35, ""));
        }
        if (0f != dBetween36_45) {
            entries.add(new PieEntry(dBetween36_45, ""));
        }
        if (0f != dBetween46_55) {
            entries.add(new PieEntry(dBetween46_55, ""));
        }
        if (0f != dOver55) {
            entries.add(new PieEntry(dOver55, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setSliceSpace(0f);
        // A tapped slice shifts out 5 dp converted to pixels; densityDpi 480 gives 480 / 160 * 5 =
        // 15.
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors are added under the same zero checks and in the same order as the entries, so the
        // i-th color paints the i-th slice. Changing the checks in one list but not the other
        // shifts colors onto the wrong ranges.
        if (0f != dUnder15) {
            colors.add(Color.parseColor("#43a639"));
        }
        if (0f != dBetween15_6) {
            colors.add(Color.parseColor("#07A0E4"));
        }
        if (0f != dBetween26_35) {
            colors.add(Color.parseColor("#A04F91"));
        }
        if (0f != dBetween36_45) {
            colors.add(Color.parseColor("#ff6666"));
        }
        if (0f != dBetween46_55) {
            colors.add(Color.parseColor("#ffff99"));
        }
        if (0f != dOver55) {
            colors.add(Color.parseColor("#999999"));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Redraws with the new data and the center text set by the caller just before.
        mChart.invalidate();


    }

    private void showBalancePieChart(String balance1, String balance2, String balance3, String balance4) {

        // Same steps as the age chart, for four counts: balance1 "10" over total "40" gives 0.25,
        // and a zero total gives four slices of 25 each.
        float dBalance1, dBalance2, dBalance3, dBalance4;
        float total_temp = 0;
        if (!TextUtils.isEmpty(total)) {
            total_temp = Float.parseFloat(total);
        }
        if (total_temp == 0) {
            dBalance1 = 25f;
            dBalance2 = 25f;
            dBalance3 = 25f;
            dBalance4 = 25f;
        } else {
            dBalance1 = Float.parseFloat(balance1) / total_temp;
            dBalance2 = Float.parseFloat(balance2) / total_temp;
            dBalance3 = Float.parseFloat(balance3) / total_temp;
            dBalance4 = Float.parseFloat(balance4) / total_temp;
        }

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if (0f != dBalance1) {
            entries.add(new PieEntry(dBalance1, ""));
        }
        if (0f != dBalance2) {
            entries.add(new PieEntry(dBalance2, ""));
        }
        if (0f != dBalance3) {
            entries.add(new PieEntry(dBalance3, ""));
        }
        if (0f != dBalance4) {
            entries.add(new PieEntry(dBalance4, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        ArrayList<Integer> colors = new ArrayList<>();

        // Kept in step with the entry checks above, so each color stays on its own range.
        if (0f != dBalance1) {
            colors.add(Color.parseColor("#43a639"));
        }
        if (0f != dBalance2) {
            colors.add(Color.parseColor("#07A0E4"));
        }
        if (0f != dBalance3) {
            colors.add(Color.parseColor("#A04F91"));
        }
        if (0f != dBalance4) {
            colors.add(Color.parseColor("#ff6666"));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    private void showSexPieChart(String male, String female, String otherMale) {
        // Same steps for three counts: male "50" over total "200" gives 0.25, and a zero total
        // gives three slices of 33 each.
        float dMale, dFemale, dOtherMale;
        float total_temp = 0;
        if (!TextUtils.isEmpty(total)) {
            total_temp = Float.parseFloat(total);
        }
        if (total_temp == 0) {
            dMale = 33f;
            dFemale = 33f;
            dOtherMale = 33f;
        } else {
            dMale = Float.parseFloat(male) / total_temp;
            dFemale = Float.parseFloat(female) / total_temp;
            dOtherMale = Float.parseFloat(otherMale) / total_temp;
        }


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if (0f != dMale) {
            entries.add(new PieEntry(dMale, ""));
        }
        if (0f != dFemale) {
            entries.add(new PieEntry(dFemale, ""));
        }
        if (0f != dOtherMale) {
            entries.add(new PieEntry(dOtherMale, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        ArrayList<Integer> colors = new ArrayList<>();

        // Kept in step with the entry checks above, so each color stays on its own group.
        if (0f != dMale) {
            colors.add(Color.parseColor("#43a639"));
        }
        if (0f != dFemale) {
            colors.add(Color.parseColor("#07A0E4"));
        }
        if (0f != dOtherMale) {
            colors.add(Color.parseColor("#a15093"));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The dots mark the current breakdown: iv_dot1 for sex, iv_dot2 for age, iv_dot3 for
        // balance. Page 0 is the left copy of balance, so the pager jumps to page 4 without
        // animation.
        if (position == 0) {
            vp_sales.setCurrentItem(4, false);
            // Reassigning position also makes the position == 4 block below run, which repeats the
            // balance setup on page 4.
            position = 4;
            tv_show_type.setText("余额分布");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            iv_dot3.setImageResource(R.mipmap.green_dot);

            mChart.setCenterText(createCenterText());
            MemberAnalyzeResponse.BalanceInfo balanceData = getBalanceInfo();
            showBalancePieChart(balanceData.balance1, balanceData.balance2, balanceData.balance3, balanceData.balance4);
        }
        if (position == 1) {
            // Setting position to 3 lets the position == 3 block below move the pager to page 3
            // without animation and draw the age chart.
            position = 3;
            tv_show_type.setText("年龄构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            iv_dot3.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(createCenterText());
            MemberAnalyzeResponse.AgeInfo ageData = getAgeInfo();
            showAgePieChart(ageData.age1, ageData.age2, ageData.age3, ageData.age4, ageData.age5, ageData.age6);
        }
        if (position == 2) {
            tv_show_type.setText("性别构成");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(createCenterText());
            MemberAnalyzeResponse.SexInfo sexData = getSexInfo();
            showSexPieChart(sexData.male, sexData.female, sexData.othermale);
        }
        if (position == 3) {
            // Reached directly by a swipe, or from page 1 through the reassignment above; both
            // paths end on page 3 showing age.
            vp_sales.setCurrentItem(position, false);
            tv_show_type.setText("年龄构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            iv_dot3.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(createCenterText());
            MemberAnalyzeResponse.AgeInfo ageData = getAgeInfo();
            showAgePieChart(ageData.age1, ageData.age2, ageData.age3, ageData.age4, ageData.age5, ageData.age6);
        }
        if (position == 4) {
            vp_sales.setCurrentItem(position, false);
            tv_show_type.setText("余额分布");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            iv_dot3.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(createCenterText());
            MemberAnalyzeResponse.BalanceInfo balanceData = getBalanceInfo();
            showBalancePieChart(balanceData.balance1, balanceData.balance2, balanceData.balance3, balanceData.balance4);
        }
        if (position == 5) {
            // Page 5 is the right copy of sex, so the pager jumps back to page 2 and shows the
            // same chart.
            vp_sales.setCurrentItem(2, false);
            tv_show_type.setText("性别构成");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            iv_dot3.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(createCenterText());
            MemberAnalyzeResponse.SexInfo sexData = getSexInfo();
            showSexPieChart(sexData.male, sexData.female, sexData.othermale);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves fragments straight from the activity's list, and its count follows the list's size.
     * Filling the list before creating the adapter is what gives the pager its six pages.
     */
    class ChartPagerAdapter extends FragmentPagerAdapter {

        public ChartPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
