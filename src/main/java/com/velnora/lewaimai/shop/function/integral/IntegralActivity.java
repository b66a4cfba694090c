/*
 * Hosts IntegraFragment in its content frame and finishes itself when the user presses back while
 * that fragment is shown.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;

public class IntegralActivity extends BaseActivity {
    private FragmentManager fragmentManager;

    /**
     * Lets the fragment's back icon end the activity.
     */
    public void closeActivity() {
        finish();
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_eat_in_manager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, new IntegraFragment());
        // Puts the transaction on the back stack; onKeyDown finishes the activity before a back
        // press could pop it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Matches the fragment by simple class name, ignoring case.
        if (fragment.getClass().getSimpleName().equalsIgnoreCase("IntegraFragment")) {
            // Only the first back event finishes; repeats and other keys go to the default
            // handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
