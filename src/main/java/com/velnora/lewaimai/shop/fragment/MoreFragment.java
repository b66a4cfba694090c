/*
 * Builds a grid of feature entries from three parallel lists of icons, titles and screens, and
 * opens the screen stored at the tapped position. Subclasses change the page by overriding
 * layoutId, addEntries and bindViews. createFragmentView calls them in that order and fills the
 * lists only once per fragment instance. It also shows the shop name and an optional banner read
 * from the preferences. A tap on the goods entry is rerouted by the number of stored shop ids.
 */
package com.velnora.lewaimai.shop.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.function.adapter.MoreFragmentGridViewAdapter;
import com.velnora.lewaimai.shop.function.comment.ShopCommentActivity;
import com.velnora.lewaimai.shop.function.financial.FinancialCenterActivity2;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.integral.IntegralActivity;
import com.velnora.lewaimai.shop.function.market.MarketingActivity;
import com.velnora.lewaimai.shop.function.message.ShopMessageActivity;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.set.PrintSettingActivity2;
import com.velnora.lewaimai.shop.function.set.SettingActivity;
import com.velnora.lewaimai.shop.function.shop.ShopListActivity;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiActivity;
import com.velnora.lewaimai.shop.util.StringUtils;

import java.util.ArrayList;

/**
 * 首页“更多/管理”页：功能入口的宫格，点一格打开对应的页面。MoreFragment2、MoreFragment3 和
 * NewOrderFragment 换用各自的入口。
 */
public class MoreFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    View ll_add_view;
    GridView gvMoreFragment;

    /**
     * addEntry keeps images, titles and screens in step, so grid position i opens screens.get(i).
     */
    protected final ArrayList<Integer> images = new ArrayList<>();
    protected final ArrayList<String> titles = new ArrayList<>();
    protected final ArrayList<Class<?>> screens = new ArrayList<>();
    protected MoreFragmentGridViewAdapter adapter;

    /** The layout of the page; it holds gv_more_fragment, iv_ad and ll_add_view. */
    protected int layoutId() {
        return R.layout.fragment_more;
    }

    /** The entries of the grid, in order. */
    protected void addEntries() {
        addEntry(R.mipmap.icon_base_info, "店铺管理", ShopListActivity.class);
        addEntry(R.mipmap.icon_goods_manage, "商品管理", GoodsNewListActivity.class);
        addEntry(R.mipmap.icon_business_ad, "营销活动", MarketingActivity.class);
        addEntry(R.mipmap.icon_duizhang, "财务中心", FinancialCenterActivity2.class);
        addEntry(R.mipmap.icon_membertj, "积分兑换", IntegralActivity.class);
        addEntry(R.mipmap.icon_chakan, "顾客评价", ShopCommentActivity.class);
        addEntry(R.mipmap.icon_share, "店铺留言", ShopMessageActivity.class);
        addEntry(R.mipmap.icon_gengduo1, "消息中心", MessageCenterActivity.class);
        addEntry(R.mipmap.icon_fadan, "打印设置", PrintSettingActivity2.class);
        addEntry(R.mipmap.icon_high_set, "通知设置", TongZhiActivity.class);
        addEntry(R.mipmap.icon_base_set, "设置", SettingActivity.class);
    }

    /**
     * Being final, it cannot be overridden, so each call appends exactly one cell to all three
     * lists, after those already added.
     */
    protected final void addEntry(int icon, String title, Class<?> screen) {
        images.add(icon);
        titles.add(title);
        screens.add(screen);
    }

    /** Finds the views of the page. */
    protected void bindViews(View view) {
        gvMoreFragment = view.findViewById(R.id.gv_more_fragment);
        ll_add_view = view.findViewById(R.id.ll_add_view);
    }

    @Override
    public View createFragmentView() {
        // Inflated with no parent, so the root size attributes of the layout have no container to
        // resolve against.
        View view = LayoutInflater.from(hostContext).inflate(layoutId(), null);
        bindViews(view);
        TextView tvName = view.findViewById(R.id.tv_name);
        // Not every layout has tv_name, so the shop name is set only where that view exists; iv_ad
        // below has no such check and must be in every layout.
        if (tvName != null) {
            tvName.setText(BaseApplication.getSharedPrefs().getString("shop_name", ""));
        }
        ImageView ivAd = view.findViewById(R.id.iv_ad);
        String adUrl = BaseApplication.getSharedPrefs().getString("smalladurl", "");
        // An empty or missing smalladurl hides the banner instead of loading nothing into it.
        if (StringUtils.isEmpty(adUrl)) {
            ivAd.setVisibility(View.GONE);
        } else {
            Picasso.with(hostContext).load(adUrl).into(ivAd);
        }
        // The lists are fields that outlive the view, so without this guard a recreated view would
        // append every entry again; for example, 11 cells would become 22.
        if (titles.isEmpty()) {
            addEntries();
        }
        adapter = new MoreFragmentGridViewAdapter(hostContext, images, titles);
        gvMoreFragment.setAdapter(adapter);
        gvMoreFragment.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(hostContext, screens.get(position));
        if (screens.get(position) == GoodsNewListActivity.class) {
            // 一个店铺的账号直接进它的商品，多个店铺的先选店铺（店铺管理里进商品）
            ArrayList<String> shopIds = new Gson().fromJson(BaseApplication.getSharedPrefs().getString("shop_ids", ""),
                    new TypeToken<ArrayList<String>>() {
                    }.getType());
            // Exactly one stored shop id opens its goods directly, so ["12"] gives extra shopid
            // "12"; a null list or any other count opens ShopListActivity on the same intent.
            if (shopIds != null && shopIds.size() == 1) {
                intent.putExtra("shopid", shopIds.get(0));
            } else {
                intent.setClass(hostContext, ShopListActivity.class);
            }
        }
        startActivity(intent);
    }

    /** The tab was chosen again: the grid is drawn anew. */
    public void onTabSelected() {
        // adapter stays null until createFragmentView has run, so a selection made before the view
        // exists does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
