/*
 * Keeps the layout, views and tap handling of MoreFragment and only swaps its grid for seven
 * entries, without the shop management, finance centre, points and settings cells.
 */
package com.velnora.lewaimai.shop.fragment;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.comment.ShopCommentActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.market.MarketingActivity;
import com.velnora.lewaimai.shop.function.message.ShopMessageActivity;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.set.PrintSettingActivity2;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiActivity;

/**
 * 首页“更多”页（单店的账号与员工）：商品、营销、评价、留言、消息与设置的入口。
 */
public class MoreFragment2 extends MoreFragment {

    @Override
    protected void addEntries() {
        // On a tap, goods management still goes through the shop-id check of MoreFragment, so an
        // account whose stored shop-id count is not exactly one goes to the shop list first.
        addEntry(R.mipmap.icon_goods_manage, "商品管理", GoodsNewListActivity.class);
        addEntry(R.mipmap.icon_business_ad, "营销活动", MarketingActivity.class);
        addEntry(R.mipmap.icon_chakan, "顾客评价", ShopCommentActivity.class);
        addEntry(R.mipmap.icon_share, "店铺留言", ShopMessageActivity.class);
        addEntry(R.mipmap.icon_gengduo1, "消息中心", MessageCenterActivity.class);
        addEntry(R.mipmap.icon_fadan, "打印设置", PrintSettingActivity2.class);
        addEntry(R.mipmap.icon_high_set, "通知设置", TongZhiActivity.class);
    }
}
