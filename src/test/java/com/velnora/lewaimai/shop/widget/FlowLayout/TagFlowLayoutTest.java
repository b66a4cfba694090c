package com.velnora.lewaimai.shop.widget.FlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagFlowLayoutTest {
    private TagFlowLayout layout;
    private final List<String> selections = new ArrayList<>();

    @Before
    public void setUp() {
        layout = new TagFlowLayout(RuntimeEnvironment.getApplication(), null);
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("小份", "中份", "大份", "加辣")) {
            @Override
            public View getView(FlowParent parent, int position, String s) {
                TextView tag = new TextView(parent.getContext());
                tag.setText(s);
                return tag;
            }
        });
        layout.setOnSelectListener(new TagFlowLayout.TagSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selections.add(selectPosSet.toString());
            }
        });
        layout.setOnIsCanSelectListener(new TagFlowLayout.TagCanSelectListener() {
            @Override
            public boolean isCanSelect(int position) {
                return position != 3; // sold out
            }
        });
    }

    @Test
    public void singleChoiceMovesWithTapsAndRefusesSoldOutTags() {
        layout.setSelected(0);
        layout.getChildAt(2).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(3).performClick();
        assertEquals("[[0], [2], [2]]", selections.toString());
        assertEquals(2, layout.getSelectedPosition());
        assertTrue(layout.getChildAt(2).isSelected());
    }

    @Test
    public void multipleChoiceTogglesUpToTheLimit() {
        layout.setMaxSelectCount(2);
        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(2).performClick();
        layout.getChildAt(0).performClick();
        layout.getChildAt(2).performClick();
        assertEquals("[[0], [0, 1], [1], [1, 2]]", selections.toString());
    }
}
