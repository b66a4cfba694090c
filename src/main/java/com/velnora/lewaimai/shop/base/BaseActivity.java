package com.velnora.lewaimai.shop.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * The base of the app's screens: onCreate reads the screen's data (initData), builds its views
 * (initView), sets its listeners (initListener, initEvent) and does the rest (initOther); it
 * answers clicks (onClick) and keeps track of the activity in front for toasts and dialogs.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Held weakly so that the static field does not keep a finished screen in memory.
     */
    private static WeakReference<Activity> currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the init steps, so code in them already sees this activity as the current
        // one.
        currentActivity = new WeakReference<Activity>(this);
        initData();
        initView();
        initListener();
        initEvent();
        initOther();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen coming back to the front becomes the current one again.
        currentActivity = new WeakReference<Activity>(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so a newer screen's reference is left alone.
        if (getCurrentActivity() == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    /**
     * The activity last created or resumed that is not destroyed yet, or null.
     */
    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * Reads what the screen starts with (preferences, the intent); runs first.
     */
    protected void initData() {
    }

    /**
     * Sets the layout and finds the views; runs after initData().
     */
    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initEvent() {
    }

    protected void initOther() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Closes every screen of the app and ends its process (a declined forced update).
     */
    public void exitApp() {
        finishAffinity();
        // finishAffinity closes the task's screens, and then the process itself ends with all its
        // static state.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Opens another screen, and closes this one when finish is true.
     */
    public void entryActivity(Class<?> cls, boolean finish) {
        startActivity(new Intent(this, cls));
        if (finish) {
            finish();
        }
    }
}
