package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The statistics tab of the home screen that the login opens: the grid of its eight statistics
 * menus.
 */
public class StatisticsHomeTest extends StatsTestBase {

    @Test
    public void theStatisticsTabShowsItsEightTiles() throws InterruptedException {
        // Started from the intent the login produced, as the app starts it.
        Activity homeScreen = open(screen(HOME), home);
        click(homeScreen.findViewById(R.id.rb_sta));
        // today's figures name the same-city tile after the owner's same-city delivery
        TextView cityFigures = homeScreen.findViewById(R.id.tv_t_des);
        // This text marks today's figures as loaded; it appears only because the owner has
        // same-city delivery.
        waitFor(() -> "同城配送营业额".contentEquals(cityFigures.getText()));
        GridView tiles = homeScreen.findViewById(R.id.gv_fragment_statistics);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            TextView title = tiles.getAdapter().getView(i, null, tiles).findViewById(R.id.tv_shop_grid_view);
            titles.add(title.getText().toString());
        }
        // The tiles in grid order; a tile added, removed or moved fails this.
        assertEquals(Arrays.asList("外卖统计", "跑腿统计", "会员统计", "运营统计", "同城配送统计", "财务对账",
                "到店团购统计", "社群团购统计"), titles);
    }
}
