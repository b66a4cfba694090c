/*
 * Shows five order-status pages in a ViewPager and keeps them in step with a RadioGroup of five
 * buttons. initData reads the saved role and the "type" extra and builds the page list. initView
 * then uses those fields, so it must run after initData: it inflates and binds the layout, titles
 * the screen by orderType, and wires the listeners. Checking a button moves the pager to that
 * index, and selecting a page checks the group child at the pager's index, so the button order
 * must match the fragment order.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class TongchengActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {


    private List<BaseFragment> fragments;
    @BindView(R.id.rg_navigation)
    RadioGroup rg_navigation;
    @BindView(R.id.rb_wait)
    RadioButton rb_wait;
    @BindView(R.id.rb_delivery)
    RadioButton rb_delivery;
    @BindView(R.id.rb_songda)
    RadioButton rb_songda;
    @BindView(R.id.rb_complete)
    RadioButton rb_complete;
    @BindView(R.id.rb_cancel)
    RadioButton rb_cancel;
    @BindView(R.id.vp_order)
    ViewPager vp_order;
    @BindView(R.id.order_search)
    ImageView order_search;
    @BindView(R.id.order_set)
    ImageView order_set;


    private FragmentTabAdapter pagerAdapter;
    /**
     * Read in initData from the "type" extra and passed on to the search screen.
     */
    private int orderType = 1;          //1表示同城配送，其他表示订单调度
    private String roleType;            //角色类型
    private SharedPreferences preferences;
    private String username;
    private String password;
    private int selectedTab = 0;

    /**
     * Returns the mode read from the launching intent, which is 1 when the "type" extra is absent.
     */
    public int getOrderType() {
        return orderType;
    }


    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Missing keys give empty strings, so the role checks in initView compare against ""
        // instead of failing on null.
        roleType = preferences.getString("role_type", "");

        orderType = getIntent().getIntExtra("type", 1);

        // The list is created fresh just above, so the size check always passes and the five pages
        // are added on each call.
        fragments = new ArrayList<BaseFragment>();
        if (fragments.size() == 0) {
            fragments.add(new WaitFragment());
            fragments.add(new DeliveryFragment());
            fragments.add(new SongdaFragment());
            fragments.add(new CompleteFragment());
            fragments.add(new CancelFragment());
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_tongcheng);
        ButterKnife.bind(this);
        LinearLayout iv_back = (LinearLayout) findViewById(R.id.iv_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // Any type other than 1 gets the second title.
        if (orderType == 1) {
            tv_title.setText("同城配送");
        } else {
            tv_title.setText("订单调度");
        }
        TextView tv_menu = (TextView) findViewById(R.id.tv_menu);
        tv_menu.setVisibility(View.GONE);
        // The menu view is hidden but still registered, and onClick ignores its id.
        tv_menu.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        rg_navigation.setOnCheckedChangeListener(this);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Keeps one page on each side of the current one alive while swiping.
        vp_order.setOffscreenPageLimit(1);
        vp_order.setAdapter(pagerAdapter);
        vp_order.addOnPageChangeListener(this);
        // Runs after the adapter is set, so the resulting onCheckedChanged can move the pager to
        // page 0.
        rb_wait.setChecked(true);


        order_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TongchengActivity.this, TongchengSearchActivity.class);
                // Forwards the current mode so the search screen works on the same order type.
                intent.putExtra("type", orderType);
                startActivity(intent);
            }
        });
        // The settings entry is shown only for role types 2, 3 and 6
        if (roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
            order_set.setVisibility(View.VISIBLE);
        } else {
            order_set.setVisibility(View.GONE);
        }

        order_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TongchengActivity.this, TongchengSetActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Ids are compared one by one because the view ids are read at runtime; an unmatched id
        // leaves selectedTab at its last value.
        if (checkId == rb_wait.getId()) {
            selectedTab = 0;
        } else if (checkId == rb_delivery.getId()) {
            selectedTab = 1;
        } else if (checkId == rb_songda.getId()) {
            selectedTab = 2;
        } else if (checkId == rb_complete.getId()) {
            selectedTab = 3;
        } else if (checkId == rb_cancel.getId()) {
            selectedTab = 4;
        }
        System.out.println("测试页面3：" + selectedTab);
        vp_order.setCurrentItem(selectedTab);
    }

    @Override
    public void onClick(View v) {
        // Only the back view finishes the screen; any other registered view falls through to
        // default.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        System.out.println("测试页面2：" + arg0);
    }

    @Override
    public void onPageSelected(int arg0) {
        System.out.println("测试页面：" + arg0);
        ((RadioButton) rg_navigation.getChildAt(vp_order.getCurrentItem())).setChecked(true);
    }

    /**
     * Hands out the activity's own fragment instances by index, so the page count is the list
     * size, five after initData.
     */
    class FragmentTabAdapter extends FragmentPagerAdapter {

        private FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
