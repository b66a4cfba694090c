package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.fragment.StatisticsFragment;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.CasherStaActivity;

import org.junit.Test;

/**
 * The statistics tab of the home: its tiles lead to the statistics menus, the cash registers'
 * among them (a tile opens its menu unless its permission flag is "false").
 */
public class StatisticsHomeTest extends StatsTestBase {

    @Test
    public void aTileOpensItsStatisticsMenu() {
        FragmentActivity home = open(FragmentActivity.class);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StatisticsFragment()).commitNow();
        idle();
        GridView tiles = home.findViewById(R.id.gv_fragment_statistics);
        int registers = -1;
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            TextView title = tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.tv_shop_grid_view);
            if ("收银机统计".equals(title.getText().toString())) {
                registers = i;
            }
        }
        tiles.performItemClick(null, registers, registers);
        assertEquals(CasherStaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
