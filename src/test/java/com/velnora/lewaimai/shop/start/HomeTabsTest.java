package com.velnora.lewaimai.shop.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.ShopTestBase;

import org.junit.Test;

/** The home screen's bottom tabs: each shows its page; a tab the account may not see stays shut. */
public class HomeTabsTest extends ShopTestBase {

    @Test
    public void switchesBetweenTheTabs() {
        Activity home = start(screen(HOME), loginAsOwner());
        // This lets the home screen's startup work run before the tabs are read.
        settle(300);
        // the owner's shop is managed under more; its shop tab is hidden
        assertEquals(View.GONE, home.findViewById(R.id.rb_shop).getVisibility());
        click(home, R.id.rb_sta);
        assertEquals("StatisticsFragment", shown(home));
        click(home, R.id.rb_mine);
        assertEquals("MineFragment", shown(home));
        click(home, R.id.rb_more);
        assertEquals("MoreFragment3", shown(home));
        click(home, R.id.rb_order);
        assertEquals("NewOrderFragment", shown(home));

        // The permission is taken away after the screen is up, so it is checked on the tap: the
        // tab refuses with a toast and orders stay shown.
        prefs().edit().putString("is_statistics", "false").commit();
        click(home, R.id.rb_sta);
        waitForToast("您没有查看统计的权限");
        assertEquals("NewOrderFragment", shown(home));
    }

    /** The page shown in the home screen's content frame. */
    private static String shown(Activity home) {
        // This lets the fragment change from the last click finish before the frame is read.
        settle(100);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                return f.getClass().getSimpleName();
            }
        }
        // The result is empty when no visible page sits in the frame, which fails any comparison
        // with a page name.
        return "";
    }
}
