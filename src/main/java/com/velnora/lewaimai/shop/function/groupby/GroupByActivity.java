/*
 * Hosts GroupByFragment in the fl_content container and closes the whole screen on back while that
 * fragment is showing; fragmentManager is set in initData and used in initView, so initData has to
 * run first.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;

public class GroupByActivity extends BaseActivity {

    private FragmentManager fragmentManager;

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_eat_in_manager);

        // The transaction goes on the back stack, so default back handling would pop the fragment
        // and leave the container empty; onKeyDown finishes the activity instead.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fl_content, new GroupByFragment());
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onClick(View v) {

    }

    public void closeActivity() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String fragmentName = getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass().getSimpleName(); // 获取当前Fragment的Name
        if (fragmentName.equalsIgnoreCase("GroupByFragment") && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
