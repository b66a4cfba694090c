/*
 * Shows a grid of shop setting entries and opens the matching screen when one is tapped, passing
 * the shop id along. initData reads the shop id and audit status from the launching Intent and the
 * role type from shared preferences. initView uses roleType and audit to decide whether the grid
 * keeps all three entries or only the first, pads the list to an even length, and wires taps to
 * openItem. openItem dispatches on the tapped entry's title text, so titleList drives both what is
 * shown and where a tap leads.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.adapter.ShopGridViewAdapter;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Arrays;

//基本设置页面
public class BaseSetActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.gv_base_set)
    GridView gvBaseSet;

    ShopGridViewAdapter adapter;


    /**
     * iconRes and titles are parallel arrays, so icon i belongs to title i; iconList and titleList
     * are mutable copies that initView may trim and pad.
     */
    Integer[] iconRes = new Integer[]{R.mipmap.icon_base_info, R.mipmap.icon_zizhi_info, R.mipmap.icon_shoukuan};
    String[] titles = new String[]{"基本信息", "资质信息", "收款信息"};
    ArrayList<Integer> iconList = new ArrayList<Integer>(Arrays.asList(iconRes));
    ArrayList<String> titleList = new ArrayList<String>(Arrays.asList(titles));
    SharedPreferences prefs;
    String shopId;

    String roleType;
    String audit;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        shopId = getIntent().getStringExtra("shopId");
        // A missing role_type yields the empty string, which matches none of the listed roles and
        // so later reduces the grid to the basic-info entry.
        roleType = prefs.getString("role_type", "");
        // audit is only compared with "2" in initView and forwarded to the payment screen; a
        // missing extra leaves it null, and the equals checks handle null without failing.
        audit = getIntent().getStringExtra("audit");
    }

    @Override
    public void initView() {
        setContentView(View.inflate(this, R.layout.activity_base_set, null));
        ButterKnife.bind(this);
        mToolbar.setTitleText("基本设置");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Example: roleType "6" with audit "1" fails the inner test, so both lists are cut to
        // their first element; roleType "8" with audit "2" hits the empty branch and keeps all
        // three entries.
        if (!"0".equals(roleType) && !"3".equals(roleType)) {//除角色0、3以及审核状态为2的角色2、6、8外，只显示基本信息
            if (
                    ("2".equals(roleType) || "6".equals(roleType) || "8".equals(roleType)) && "2".equals(audit)
                    ) {

            } else {
                titleList.clear();
                titleList.add(titles[0]);
                iconList.clear();
                iconList.add(iconRes[0]);
            }

        }
        // An odd count gets one blank title, so 1 entry becomes 2 and 3 become 4. Only titleList
        // is padded, which leaves iconList one element shorter than titleList whenever padding
        // happens.
        if (titleList.size() % 2 != 0) {
            titleList.add("");
        }
        // The adapter gets the trimmed and padded lists, so its positions line up with titleList
        // indexes used by openItem.
        adapter = new ShopGridViewAdapter(this, iconList, titleList);
        gvBaseSet.setAdapter(adapter);
        gvBaseSet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem(position);
            }
        });
        System.out.println("role_type== " + roleType);
    }

    private void openItem(int position) {
        // Chooses the target screen by the title at the tapped position; the blank padding title
        // matches no case, so tapping it does nothing.
        switch (titleList.get(position)) {
            case "基本信息":
                Intent mIntent = new Intent(this, AddShopActivity.class);
                mIntent.putExtra("isAddShop", false);
                mIntent.putExtra("shopId", shopId);
                startActivity(mIntent);
                break;
            case "资质信息":
                Intent mZizhiIntent = new Intent(this, ZizhiSeeActivity.class);
                mZizhiIntent.putExtra("isAddShop", false);
                mZizhiIntent.putExtra("shopId", shopId);
                startActivity(mZizhiIntent);
                break;
            case "收款信息":
                Intent mPaymentInfoIntent = new Intent(this, PaymentInfoActivity.class);
                mPaymentInfoIntent.putExtra("isAddShop", false);
                mPaymentInfoIntent.putExtra("shopId", shopId);
                // Of the three screens reachable from the grid, only the payment screen also
                // receives the audit value.
                mPaymentInfoIntent.putExtra("audit", audit);
                startActivity(mPaymentInfoIntent);
                break;
            case "设置提成":
                Intent mPercentageSetIntent = new Intent(this, PercentageSetActivity.class);
                mPercentageSetIntent.putExtra("isAddShop", false);
                mPercentageSetIntent.putExtra("shopId", shopId);
                startActivity(mPercentageSetIntent);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
