/*
 * Shows integral orders on two pages, the not-confirmed and confirmed fragments, with a radio
 * group as tabs. Tab checks move the ViewPager, and page changes check the matching tab. The back
 * icon closes the host IntegralActivity. The menu icon opens a popup whose options start the
 * scanner or the search screen for a result. A non-empty scanned string then opens
 * IntegralHexiaoResultActivity with that value as "order_id". The root view is inflated once and
 * bound again on each onCreateView.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;

import java.util.ArrayList;
import java.util.List;

public class IntegraFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.rb_notuse)
    RadioButton rb_notuse;
    @BindView(R.id.rb_hasbean)
    RadioButton rb_hasbean;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.vp_integral)
    ViewPager vp_integral;

    @BindView(R.id.toolbar_img_back)
    ImageView toolbar_img_back;
    @BindView(R.id.order_more)
    ImageView order_more;

    private View rootView;
    private IntegraPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private SharedPreferences prefs;

    Unbinder unbinder;

    /**
     * Runs only on the first inflation, so listeners and the adapter are set up once for the
     * reused root view.
     */
    private void setListeners() {
        toolbar_img_back.setOnClickListener(new View.OnClickListener() {
            // The cast requires the host to be IntegralActivity; any other host throws
            // ClassCastException on click.
            @Override
            public void onClick(View v) {
                ((IntegralActivity) getActivity()).closeActivity();
            }
        });

        order_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderPopup();
            }
        });
        // The first tab is checked before the change listener is attached, so this does not move
        // the pager.
        rb_notuse.setChecked(true);
        rg_navigation.setOnCheckedChangeListener(this);
        // Child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new IntegraPagerAdapter(getChildFragmentManager());
        vp_integral.setAdapter(pagerAdapter);
        vp_integral.addOnPageChangeListener(this);
        rb_notuse.setChecked(true);
    }

    private PopupWindow popupWindow;

    /**
     * A new popup is built on each tap and stored in popupWindow, so the option handlers dismiss
     * the one just shown.
     */
    private void showOrderPopup() {
        View contentView = LayoutInflater.from(hostContext).inflate(R.layout.item_order_pop, null);
        RadioGroup rg_tab = contentView.findViewById(R.id.rg_tab);
        RadioButton rb_more = contentView.findViewById(R.id.rb_more);
        RadioButton rb_sure = contentView.findViewById(R.id.rb_sure);
        //更换下文字
        rb_more.setText("扫码核销");
        rb_sure.setText("订单搜索");
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_more.getId()) {
                    // The scanner and search options share request code 1, so onActivityResult
                    // treats a result from either one as a scanned value.
                    startActivityForResult(new Intent(hostContext, CaptureActivity2.class), 1);
                    popupWindow.dismiss();
                } else if (checkedId == rb_sure.getId()) {
                    Intent intent = new Intent(hostContext, IntegralSearchActivity.class);
                    startActivityForResult(intent, 1);
                    popupWindow.dismiss();
                }
            }
        });
        // The popup is focusable, and outside touches are not passed on, so it stays until an
        // option is picked or it loses focus.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        popupWindow.showAsDropDown(order_more);
    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        // The adapter reads this list, so it must be filled before the pager asks for its pages.
        fragments = new ArrayList<Fragment>();
        if (fragments.size() == 0) {
            fragments.add(new IntegralNotSureFragment());
            fragments.add(new IntegralConfirmFragment());
        }
    }

    @Override
    public View createFragmentView() {
        // Returns null until onCreateView has inflated the root view.
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            // TextUtils.isEmpty covers both null and "", so an empty result opens nothing.
            if (!TextUtils.isEmpty(scanResult)) {
                Intent intent = new Intent(hostContext, IntegralHexiaoResultActivity.class);
                intent.putExtra("order_id", scanResult);
                hostContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any unknown id falls back to page 0.
        int index = 0;
        if (checkedId == rb_notuse.getId()) {
            index = 0;
        } else if (checkedId == rb_hasbean.getId()) {
            index = 1;
        }
        // Moving the pager triggers onPageSelected, which re-checks the same button; RadioGroup
        // does not fire again for an unchanged check, so the two listeners do not loop.
        vp_integral.setCurrentItem(index);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Uses the page index as the child index in rg_navigation, so its children must be the radio
     * buttons alone, in page order; with the two pages, for example, page 1 checks child 1,
     * rb_hasbean.
     */
    @Override
    public void onPageSelected(int arg0) {
        ((RadioButton) rg_navigation.getChildAt(vp_integral.getCurrentItem())).setChecked(true);
    }

    /**
     * Positions map straight onto the fragments list, so getCount and getItem stay in step with
     * it.
     */
    class IntegraPagerAdapter extends FragmentPagerAdapter {

        public IntegraPagerAdapter(FragmentManager fm) {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused; later calls detach it from its previous
        // parent so it can be attached again, and bind it again.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_integra, null);
            unbinder = ButterKnife.bind(this, rootView);
            setListeners();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views but rootView is kept, and the next onCreateView reuses it
        // and binds it again.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
