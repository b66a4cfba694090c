package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.CasherStaActivity;

import org.junit.Test;

/**
 * The statistics tab of the home screen that the login opens: its tiles lead to the statistics
 * menus, the cash registers' among them (a tile opens its menu unless its permission flag is
 * "false").
 */
public class StatisticsHomeTest extends StatsTestBase {

    @Test
    public void theStatisticsTabsTileOpensItsMenu() throws InterruptedException {
        Activity homeScreen = open(screen(HOME), home);
        click(homeScreen.findViewById(R.id.rb_sta));
        GridView tiles = homeScreen.findViewById(R.id.gv_fragment_statistics);
        waitFor(() -> tiles.isShown() && tiles.getAdapter().getCount() > 0);
        int registers = -1;
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            TextView title = tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.tv_shop_grid_view);
            if ("收银机统计".equals(title.getText().toString())) {
                registers = i;
            }
        }
        tiles.performItemClick(null, registers, registers);
        assertEquals(CasherStaActivity.class.getName(), nextStarted(homeScreen).getComponent().getClassName());
    }
}
