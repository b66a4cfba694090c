/*
 * Hosts the eat-in order list as a fragment in fl_content and closes the whole screen when back is
 * pressed while that fragment is shown. initData must run before initView, since initView uses the
 * fragment manager that initData fetches.
 */
package com.velnora.lewaimai.shop.more;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.fragment.eat_in_order.EatInOrderFragment;

public class EatInManagerActivity extends BaseStoreActivity {
    private FragmentManager fragmentManager;

    @Override
    protected void initData() {
        super.initData();
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_eat_in_manager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content,new EatInOrderFragment());
        // Because the transaction is on the back stack, default back handling would pop it and
        // leave the container empty; onKeyDown finishes the activity instead while this fragment
        // is shown.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealt = false;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment is matched by its simple class name, ignoring case.
        if (fragment.getClass().getSimpleName().equalsIgnoreCase("EatInOrderFragment")) {//eatin订单页
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first press is handled; auto-repeated back events from a held key
                    // fall through to super.
                    if (event.getRepeatCount() == 0) {
                        finish();
                        dealt = true;
                    }
                    break;
            }
        }
        if (!dealt) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 退出eatin管理界面
     */
    public void finishManager() {
        finish();
    }
}
