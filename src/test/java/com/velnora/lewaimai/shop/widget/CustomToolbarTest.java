package com.velnora.lewaimai.shop.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velnora.lewaimai.shop.listener.NavigationOptionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomToolbarTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void eachListenerFormHearsTheMenuUnderItsOwnName() {
        CustomToolbar toolbar = new CustomToolbar(RuntimeEnvironment.getApplication());
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onBackClick() {
                calls.add("back");
            }

            @Override
            public void onRightClick() {
                calls.add("right");
            }
        });
        toolbar.menuTextView.performClick();
        toolbar.backView.performClick();
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onActionClick() {
                calls.add("action");
            }

            @Override
            public void onTitleClick() {
                calls.add("title");
            }
        });
        toolbar.menuIconView.performClick();
        toolbar.titleView.performClick();
        assertEquals("[right, back, action, title]", calls.toString());
    }

    @Test
    public void navigationRoutesItsOptionAndIgnoresADisabledMenu() {
        Navigation navigation = new Navigation(RuntimeEnvironment.getApplication());
        navigation.setNavigationOptionListener(new NavigationOptionListener() {
            @Override
            public void onBackClick() {
            }

            @Override
            public void onMenuClick() {
                calls.add("menu");
            }

            @Override
            public void onOptionClick() {
                calls.add("option");
            }
        });
        navigation.setMenuContent("保存");
        navigation.menuTextView.performClick();
        navigation.setMenuEnabled(false);
        navigation.menuTextView.performClick();
        navigation.rightLayout.getChildAt(1).performClick();
        assertEquals("[menu, option]", calls.toString());
    }
}
