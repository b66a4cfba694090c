/*
 * Lets the user pick from a list of group-buy codes passed in as JSON in the "data" intent extra,
 * optionally pick a branch shop, and submit the picked codes in one request to
 * HttpUrl.group_order_hexiao. initData parses the extra into scanInfo and fills scanInfos (one
 * unselected entry per code) and shopNames (one per branch); initView reads both lists, so
 * initData has to have run first. Each code row's checkbox image carries a tag that mirrors its
 * ScanInfo.isSelect flag, and updateSelectAll keeps the header check image in step with the rows.
 * On confirm the picked codes are comma-joined and sent with or without a branch id; on success a
 * toast is shown and the activity finishes.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupScanResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupSubShop;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.ScanInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.spinerwidget.AbstractSpinerAdapter;
import com.velnora.lewaimai.shop.util.spinerwidget.NewSpinerPopWindow;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupScanActivity extends BaseActivity {
    /**
     * Request mark passed to OkhttpUtils and checked in hexiaoCallBack, so the success branch only
     * reacts to this activity's submit request.
     */
    private static final int HEXIAO_MARK = 1;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    /**
     * Row that opens the shop dropdown; initView hides it when role_type is "14".
     */
    @BindView(R.id.ll_choose_shop)
    LinearLayout ll_choose_shop;
    @BindView(R.id.tv_shop)
    TextView tv_shop;

    /**
     * Header "select all" row; a click toggles every code at once in onClick.
     */
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    /**
     * Header check image for select-all, distinct from the per-row images of the same id inside
     * ll_info.
     */
    @BindView(R.id.iv_select)
    ImageView iv_select;
    /**
     * Container for the code rows; child i is built from scanInfos entry i, and select-all relies
     * on that index match.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Shown or hidden together with ll_choose_shop depending on role_type.
     */
    @BindView(R.id.tv_1)
    TextView tv_1;

    private ArrayList<GroupSubShop> subShops = new ArrayList<>();

    private NewSpinerPopWindow shopPopWindow;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Branch names in the same order as scanInfo.branchs, so a dropdown position indexes
     * scanInfo.branchs directly on confirm.
     */
    private ArrayList<String> shopNames = new ArrayList<>();
    /**
     * Parsed from the "data" extra; its codes fill scanInfos and its branchs supply names here and
     * the branch id on confirm.
     */
    private GetGroupScanResponse.GroupScanInfo scanInfo;
    private String roleType;
    /**
     * One entry per scanned code, in the order of scanInfo.codes, holding the code text in num and
     * the checked state in isSelect.
     */
    private ArrayList<ScanInfo> scanInfos = new ArrayList<>();
    /**
     * -1 means no shop picked yet; for roles other than "14" confirm refuses to submit while it
     * stays -1.
     */
    private int selectedShopIndex = -1;
    /**
     * Header select-all state, recomputed by updateSelectAll after each row click and flipped by
     * the ll_select click.
     */
    private boolean allSelected = false;

    /**
     * Shared by both submit variants; only a success carrying HEXIAO_MARK is acted on, by toasting
     * and closing the screen.
     */
    private BaseCallBack hexiaoCallBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            //条形码核销
            if (mark == HEXIAO_MARK) {
                UIUtils.showToastSafe("核销成功！");
                finish();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }


        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }
    };
    /**
     * Comma-joined codes built on confirm, e.g. codes "A" and "B" picked gives "A,B".
     */
    private String selectedCodes = "";
    /**
     * Id of the picked branch; while empty the request is sent without a branch.
     */
    private String branchId = "";


    /**
     * Sets allSelected only when every entry is selected and swaps the header image to match; with
     * no entries the loop never runs, so the result is true.
     */
    private void updateSelectAll() {
        allSelected = true;
        for (int i = 0; i < scanInfos.size(); i++) {
            if (!scanInfos.get(i).isSelect) {
                allSelected = false;
                break;
            }
        }
        if (allSelected) {
            iv_select.setImageResource(R.mipmap.green_select);
        } else {
            iv_select.setImageResource(R.mipmap.icon_gray_not);
        }
    }


    /**
     * Request carrying only the credentials and the joined codes, with no branch.
     */
    private void hexiaoByCode(String code) {
        String url = HttpUrl.group_order_hexiao;
        HashMap<String, String> map = NormalDateRequest.NormalCodeRequest(username, password, url, code);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, hexiaoCallBack, HEXIAO_MARK, this);
    }

    /**
     * Same URL as hexiaoByCode, but the request map also carries the branch id.
     */
    private void hexiaoByCodeAndBranch(String code, String bid) {
        String url = HttpUrl.group_order_hexiao;
        HashMap<String, String> map = NormalDateRequest.NormalCodeBIDRequest(username, password, url, code, bid);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, hexiaoCallBack, HEXIAO_MARK, this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Expected to be JSON for GetGroupScanResponse.GroupScanInfo; its codes and branchs lists
        // are iterated right after parsing.
        String data = getIntent().getStringExtra("data");
        roleType = prefs.getString("role_type", "");
        Gson gson = new Gson();
        scanInfo = gson.fromJson(data, GetGroupScanResponse.GroupScanInfo.class);
        // Each code starts unselected, so the rows and the header begin unchecked.
        for (int i = 0; i < scanInfo.codes.size(); i++) {
            ScanInfo info = new ScanInfo();
            info.isSelect = false;
            info.num = scanInfo.codes.get(i);
            scanInfos.add(info);
        }
        for (int i = 0; i < scanInfo.branchs.size(); i++) {
            shopNames.add(scanInfo.branchs.get(i).name);
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_scan);
        ButterKnife.bind(this);
        toolbar.setTitleText("扫码核销");
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }

        });
        shopPopWindow = new NewSpinerPopWindow(this);
        // Fills the dropdown with the branch names gathered in initData.
        shopPopWindow.refreshData(shopNames, 0);
        shopPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // Stores the position so confirm can look up scanInfo.branchs at the same index
                // for its id.
                selectedShopIndex = pos;
                tv_shop.setText(shopNames.get(pos));
            }
        });
        // Cleared first so ll_info holds exactly one child per scanInfos entry.
        ll_info.removeAllViews();
        for (int i = 0; i < scanInfos.size(); i++) {
            final ScanInfo e = scanInfos.get(i);
            View view = UIUtils.inflate(R.layout.item_group_code);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            // This row's own check image, distinct from the header field of the same name; its tag
            // stores the current drawable id so the click handler can read the state back.
            final ImageView iv_select = (ImageView) view.findViewById(R.id.iv_select);
            tv_num.setText(e.num);
            if (e.isSelect) {
                iv_select.setImageResource(R.mipmap.green_select);
                iv_select.setTag(R.mipmap.green_select);
            } else {
                iv_select.setImageResource(R.mipmap.icon_gray_not);
                iv_select.setTag(R.mipmap.icon_gray_not);
            }
            iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the tag rather than the image to decide the direction, flips the
                    // image, tag and isSelect together, then lets updateSelectAll sync the header.
                    if ((int) iv_select.getTag() == R.mipmap.green_select) {
                        iv_select.setImageResource(R.mipmap.icon_gray_not);
                        iv_select.setTag(R.mipmap.icon_gray_not);
                        e.isSelect = false;
                    } else {
                        iv_select.setImageResource(R.mipmap.green_select);
                        iv_select.setTag(R.mipmap.green_select);
                        e.isSelect = true;
                    }
                    updateSelectAll();
                }
            });
            ll_info.addView(view);
        }

        // Role "14" hides the shop picker; confirm likewise skips the shop requirement for that
        // role.
        if (roleType.equals("14")) {
            tv_1.setVisibility(View.GONE);
            ll_choose_shop.setVisibility(View.GONE);
        } else {
            tv_1.setVisibility(View.VISIBLE);
            ll_choose_shop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.ll_select, R.id.ll_choose_shop, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_shop:
                // Matches the popup width to the picker row before showing it below the row.
                shopPopWindow.setWidth(ll_choose_shop.getWidth());
                shopPopWindow.showAsDropDown(ll_choose_shop);
                break;
            case R.id.ll_select:
                // Flips the header state and pushes it to every entry and to the ll_info child at
                // the same index, keeping image, tag and flag in step.
                allSelected = !allSelected;
                if (allSelected) {
                    iv_select.setImageResource(R.mipmap.green_select);
                    for (int i = 0; i < scanInfos.size(); i++) {
                        scanInfos.get(i).isSelect = true;
                        ((ImageView) ll_info.getChildAt(i).findViewById(R.id.iv_select)).setImageResource(R.mipmap.green_select);
                        ((ImageView) ll_info.getChildAt(i).findViewById(R.id.iv_select)).setTag(R.mipmap.green_select);
                    }
                } else {
                    iv_select.setImageResource(R.mipmap.icon_gray_not);
                    for (int i = 0; i < scanInfos.size(); i++) {
                        scanInfos.get(i).isSelect = false;
                        ((ImageView) ll_info.getChildAt(i).findViewById(R.id.iv_select)).setImageResource(R.mipmap.icon_gray_not);
                        ((ImageView) ll_info.getChildAt(i).findViewById(R.id.iv_select)).setTag(R.mipmap.icon_gray_not);
                    }
                }
                break;
            case R.id.tv_sure:
                // Reset on each press so codes from an earlier attempt are not kept.
                selectedCodes = "";
                boolean isSelectOne = false;
                // Appends each selected code with a trailing comma, e.g. "A" and "B" selected
                // gives "A,B,".
                for (int i = 0; i < scanInfos.size(); i++) {
                    if (scanInfos.get(i).isSelect) {
                        selectedCodes += scanInfos.get(i).num + ",";
                        isSelectOne = true;
                    }
                }
                // With nothing selected, no request is sent.
                if (!isSelectOne) {
                    UIUtils.showToastSafe("请选择核销编码！");
                    return;
                }
                // Roles other than "14" must pick a shop; its id comes from scanInfo.branchs at
                // the picked position.
                if (!roleType.equals("14")) {
                    if (selectedShopIndex == -1) {
                        UIUtils.showToastSafe("请选择核销店铺！");
                        return;
                    }
                    branchId = scanInfo.branchs.get(selectedShopIndex).id;
                }

                if (selectedCodes.contains(",")) {
                    // Drops the trailing comma, turning "A,B," into "A,B".
                    selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
                }
                // For role "14" branchId is not assigned on this path, so the code-only request is
                // used.
                if (TextUtils.isEmpty(branchId)) {
                    hexiaoByCode(selectedCodes);
                } else {
                    hexiaoByCodeAndBranch(selectedCodes, branchId);
                }
                break;
        }

    }
}
