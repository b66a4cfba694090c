package com.velnora.lewaimai.shop.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The order in which a screen is built (its views use what initData read), opening the next
 * screen, and the activity in front that toasts use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    public static class StepsActivity extends BaseActivity {
        final List<String> steps = new ArrayList<>();

        @Override
        public void initData() {
            steps.add("initData");
        }

        @Override
        public void initView() {
            steps.add("initView");
        }

        @Override
        public void initListener() {
            steps.add("initListener");
        }

        @Override
        public void initEvent() {
            steps.add("initEvent");
        }

        @Override
        public void initOther() {
            steps.add("initOther");
        }
    }

    @Test
    public void screenIsBuiltInOrderAndOpensTheNext() {
        ActivityController<StepsActivity> controller = Robolectric.buildActivity(StepsActivity.class).setup();
        StepsActivity activity = controller.get();
        assertEquals(List.of("initData", "initView", "initListener", "initEvent", "initOther"), activity.steps);
        assertSame(activity, BaseActivity.getCurrentActivity());

        activity.entryActivity(StepsActivity.class, true);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StepsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertNull(BaseActivity.getCurrentActivity());
    }
}
