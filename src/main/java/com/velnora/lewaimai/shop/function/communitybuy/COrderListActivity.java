/*
 * Hosts two order lists in one container and switches between them with two header tabs, drawing
 * the chosen tab bold at size 18 and the other plain at size 14. initData sets the fragment
 * manager and the tag list that switchFragment needs, and onCreate then shows the first list. Each
 * tab click swaps fragments through switchFragment and then asks the shown fragment to reload
 * through refreshCurrentFragment. The header also opens a scan screen and a search screen.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.custom.CustomScanActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class COrderListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    RelativeLayout iv_back;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.tv_com)
    TextView tv_com;
    @BindView(R.id.order_scan)
    ImageView order_scan;
    @BindView(R.id.order_search)
    ImageView order_search;
    private FragmentManager fragmentManager;
    private ArrayList<String> fragmentTags;

    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * 1 means the first tab (tag index 0, the order fragment) and 2 means the second; it starts at
     * 1 to match the fragment onCreate shows.
     */
    private int currentTab=1;

    @Override
    public void initView() {

    }

    /**
     * Position 1 gives the more-orders fragment and any other position gives the order fragment,
     * matching the tag order in fragmentTags.
     */
    private Fragment createFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 1:
                fragment = new COrderMoreFragment();
                break;
            default:
                fragment = new COrderFragment();
                break;
        }
        return fragment;
    }



    @OnClick({R.id.iv_back,R.id.order_scan,R.id.order_search,R.id.tv_wait,R.id.tv_com})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
               finish();
                break;
            case R.id.tv_wait:
                // Clicking the tab that is already shown does nothing, so no transaction and no
                // reload run.
                if(currentTab!=1) {
                    currentTab=1;
                    tv_wait.setTextColor(Color.parseColor("#333333"));
                    tv_wait.setTextSize(18);
                    tv_wait.setTypeface(Typeface.DEFAULT_BOLD);

                    tv_com.setTextColor(Color.parseColor("#333333"));
                    tv_com.setTextSize(14);
                    tv_com.setTypeface(Typeface.DEFAULT);
                    switchFragment(0);
                    refreshCurrentFragment();
                }
                break;
            case R.id.tv_com:
                if(currentTab!=2) {
                    currentTab=2;
                    tv_com.setTextColor(Color.parseColor("#333333"));
                    tv_com.setTextSize(18);
                    tv_com.setTypeface(Typeface.DEFAULT_BOLD);

                    tv_wait.setTextColor(Color.parseColor("#333333"));
                    tv_wait.setTextSize(14);
                    tv_wait.setTypeface(Typeface.DEFAULT);
                    switchFragment(1);
                    refreshCurrentFragment();
                }
                break;
            case R.id.order_scan:
                Intent intent = new Intent(this, CustomScanActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.order_search:
                startActivity(new Intent(COrderListActivity.this,COrderSearchActivity.class));
                break;
        }
    }

    /**
     * Hides every tagged fragment that is added, then shows the chosen one or adds it under its
     * tag, so only the chosen list is visible and each list is built once and then reused.
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment already known to the manager, including one restored after the activity is
        // recreated, is reused; a new one is built only when no fragment has that tag.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(position));
        if (fragment == null) {
            fragment = createFragment(position);
        }
        for (int i = 0; i < fragmentTags.size(); i++) {
            Fragment fm = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (fm != null && fm.isAdded()) {
                transaction.hide(fm);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content1, fragment, fragmentTags.get(position));
        }

        transaction.commit();

        // Runs the commit at once, so the fragment is added and can be found by tag when
        // refreshCurrentFragment looks it up right after.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Finds the fragment of the current tab by tag and asks it to reload only if it exists and has
     * the expected type; before initData has set the tags it does nothing.
     */
    public void refreshCurrentFragment(){
        if(currentTab==1){
            // 刷新第一个界面
            if(fragmentTags!=null){
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(0));
                if(fragment!=null && fragment instanceof COrderFragment){
                    ((COrderFragment)fragment).refreshCurrentTab();
                }
            }
        }else{
            // 刷新第二个界面
            if(fragmentTags!=null){
                Fragment fragment = fragmentManager.findFragmentByTag(fragmentTags.get(1));
                if(fragment!=null && fragment instanceof COrderMoreFragment){
                    ((COrderMoreFragment)fragment).refreshCurrentPage();
                }
            }
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corder_list);
        ButterKnife.bind(this);
        // Shows the first list. This needs fragmentManager and fragmentTags, so initData must
        // already have run by this point.
        switchFragment(0);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        fragmentManager = getSupportFragmentManager();
        // The tag order fixes the positions: index 0 is the order fragment and index 1 is the
        // more-orders fragment.
        fragmentTags = new ArrayList<>(Arrays.asList("COrderFragment", "COrderMoreFragment"));
    }
}
