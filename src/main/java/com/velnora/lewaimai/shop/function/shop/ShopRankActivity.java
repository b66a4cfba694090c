/*
 * Shows a shop's ranking status and lets the merchant pick a ranking package, a day-and-price
 * option and a payment method, then submits a ranking charge. Each onResume sends a rank-info
 * request. The shared callback parses the reply, rebuilds the package lists with a "请选择"
 * placeholder at index 0, and hands off to showRankStatus. That method sets the views for the
 * first rank record's status, picks a default payment method and wires the package spinner. Taps
 * on the WeChat and Alipay rows change payType and payChannel, and the pay button sends these with
 * the chosen package id and price. A successful charge reply fills static fields on
 * ChargeIngActivity and then starts it.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GetShopRankInfoResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountChargeRequest;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountChargeResponse;
import com.velnora.lewaimai.shop.function.financial.ChargeIngActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopRankActivity extends BaseActivity {
    /**
     * The views below are filled by ButterKnife.bind in initView, so none of them can be used
     * before that call has run.
     */
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_init_time)
    TextView tv_init_time;
    @BindView(R.id.tv_due_time)
    TextView tv_due_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_info_status)
    TextView tv_info_status;
    @BindView(R.id.tv_status_detail)
    TextView tv_status_detail;
    @BindView(R.id.ll_rank_detail)
    LinearLayout ll_rank_detail;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    /**
     * This is the package spinner, not a text view. Its selected position indexes setList
     * directly.
     */
    @BindView(R.id.tv_type)
    Spinner tv_type;
    @BindView(R.id.ll_day_price)
    LinearLayout ll_day_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.iv_weixin_pay)
    ImageView iv_weixin_pay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    /**
     * Credentials are read once in initData and passed into both requests this screen sends.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * These marks are passed with each request and handed back to the shared callback, which uses
     * them to tell the rank-info reply from the charge reply.
     */
    private static final int MARK_RANK_INFO = 1;
    private static final int MARK_CHARGE = 2;
    /**
     * Holds the last parsed rank-info reply. It is replaced on every load and read by
     * showRankStatus, the spinner listener and the payment row taps.
     */
    private GetShopRankInfoResponse rankInfo;
    /**
     * setNames feeds the spinner and setList holds the matching package at the same index, with
     * the placeholder at 0. The two must stay the same length and order, because a spinner
     * position is used as a setList index.
     */
    private ArrayList<GetShopRankInfoResponse.Sets> setList = new ArrayList<>();
    private ArrayList<String> setNames = new ArrayList<>();
    private String selectedSetName = "";
    /**
     * "0" means no package is chosen. The placeholder carries the same id, and the pay button does
     * nothing while this value is set.
     */
    private String selectedSetId = "0";
    /**
     * This is the price sent with the charge. It is set from the chosen package, then replaced by
     * the price of any day-price option that is tapped.
     */
    private String selectedPrice = "0";
    /**
     * "1" is WeChat and "0" is Alipay. It stays "" until a default or a tap sets it, and an empty
     * value blocks submission.
     */
    private String payType = "";
    /**
     * Holds the channel type copied from pay_set for the chosen method. It is sent as
     * online_pay_type.
     */
    private String payChannel = "";
    /**
     * One callback serves both requests, and the mark argument says which one answered.
     */
    private BaseCallBack callback = new BaseCallBack() {


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_RANK_INFO) {
                rankInfo = new Gson().fromJson(jsonObj.toString(), GetShopRankInfoResponse.class);
                // Both lists are cleared and rebuilt on each load, so repeated onResume calls
                // don't pile up duplicate packages.
                setNames.clear();
                setList.clear();
                setNames.add("请选择");
                // The placeholder is added to setList as well as setNames so that the indexes of
                // the two lists stay aligned.
                GetShopRankInfoResponse.Sets placeholder = new GetShopRankInfoResponse.Sets();
                placeholder.name = "请选择";
                placeholder.id = "0";
                setList.add(placeholder);
                // A null sets list leaves only the placeholder, so the spinner then offers nothing
                // real to pick.
                if (rankInfo.data.sets != null) {
                    for (int i = 0; i < rankInfo.data.sets.size(); i++) {
                        setNames.add(rankInfo.data.sets.get(i).name);
                        setList.add(rankInfo.data.sets.get(i));
                    }
                }
                // Runs only after both lists are rebuilt, because showRankStatus hands setNames to
                // the spinner adapter.
                showRankStatus();
            } else if (mark == MARK_CHARGE) {
                ThirdAccountChargeResponse response = new Gson().fromJson(jsonObj.toString(), ThirdAccountChargeResponse.class);
                ThirdAccountChargeResponse.ThirdAccountCharge data = response.data;
                // ChargeIngActivity reads its inputs from these static fields, so every one must
                // be set before the start call below. chargeType is 4, the same value that
                // submitRankCharge passes to RankRequest.
                ChargeIngActivity.orderNo = data.order_no;
                ChargeIngActivity.pageUrl = data.url;
                ChargeIngActivity.chargeType = 4;
                ChargeIngActivity.payType = data.paytype;
                ChargeIngActivity.orderPayId = data.order_id;
                ChargeIngActivity.payMoney = data.pay_money;
                ChargeIngActivity.userName = data.wxapp_id;
                // Started with request code 0. When the user comes back, onResume reloads the rank
                // info, so the screen picks up the new state.
                startActivityForResult(new Intent(ShopRankActivity.this, ChargeIngActivity.class), 0);

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }
    };

    /**
     * Builds the charge parameters from the stored credentials plus the price, channel, payment
     * type, the fixed value "4" and the package id. It posts them tagged MARK_CHARGE so the reply
     * reaches the charge branch of the callback. It is called from the pay button only after that
     * button's checks pass.
     */
    private void submitRankCharge(String price, String online_pay_type, String pay_type, String set_id) {
        String url = HttpUrl.charge_shop_fee;
        HashMap<String, String> rankRequest = ThirdAccountChargeRequest.RankRequest(username, password, url, price, online_pay_type, pay_type, "4", set_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, rankRequest, url, callback, MARK_CHARGE, this);

    }

    /**
     * Posts the stored credentials tagged MARK_RANK_INFO. The reply rebuilds the package lists and
     * redraws the whole screen.
     */
    private void loadRankInfo() {
        String url = HttpUrl.shop_rank_info;
        HashMap<String, String> normalRequest = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, normalRequest, url, callback, MARK_RANK_INFO, this);
    }

    /**
     * Holds the clickable cells for the current package's day-price options, in day_price order. A
     * cell's position in this list, also stored as its tag, is therefore its day_price index. The
     * list is cleared and refilled each time a real package is picked.
     */
    private ArrayList<LinearLayout> dayPriceViews = new ArrayList<>();

    /**
     * Sets the screen from the first rank record only. Statuses "1" to "6" each choose a layout.
     * Any other status leaves the status views as they were, but the payment and spinner set-up
     * below still run. An empty rank list is shown as not opened, with a submit button and the
     * package picker.
     */
    private void showRankStatus() {
        if (rankInfo.data.rank.size() > 0) {
            // Status "1", under review: shows the current valid ranking if there is one, plus the
            // requested package's level, days and fee. It hides the package picker and turns the
            // button into a grey label.
            if (rankInfo.data.rank.get(0).status.equals("1")) {
                if (rankInfo.data.rank.get(0).valid_rank.size() > 0) {
                    tv_status.setText(rankInfo.data.rank.get(0).valid_rank.get(0).rank_name);
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText("排名生效时间：" + rankInfo.data.rank.get(0).valid_rank.get(0).start_date + "至" + rankInfo.data.rank.get(0).valid_rank.get(0).end_date);
                } else {
                    tv_status.setText("未开通");
                    tv_date.setVisibility(View.GONE);
                }
                tv_info_status.setText("（审核中）");
                tv_info_status.setVisibility(View.VISIBLE);
                ll_rank_detail.setVisibility(View.VISIBLE);
                tv_status_detail.setVisibility(View.GONE);
                tv_level.setVisibility(View.VISIBLE);
                tv_level.setText("排名等级：" + rankInfo.data.rank.get(0).set.name);
                tv_time.setVisibility(View.VISIBLE);
                tv_fee.setVisibility(View.VISIBLE);
                tv_init_time.setVisibility(View.GONE);
                tv_due_time.setVisibility(View.GONE);
                tv_time.setText("排名时长：" + rankInfo.data.rank.get(0).use_day + "天");
                tv_fee.setText("排名费用：" + rankInfo.data.rank.get(0).price + "元");
                ll_pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("平台审核中");
                // Grey marks the button as not ready. It turns green only when the spinner
                // listener has a real package chosen. Submission itself is gated by selectedSetId
                // and payType in onClick, not by this colour.
                tv_pay.setBackgroundColor(0xffaaaaaa);
                ll_type.setVisibility(View.GONE);
            } else if (rankInfo.data.rank.get(0).status.equals("2")) {
                if (rankInfo.data.rank.get(0).valid_rank.size() > 0) {
                    tv_status.setText(rankInfo.data.rank.get(0).valid_rank.get(0).rank_name);
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText("排名生效时间：" + rankInfo.data.rank.get(0).valid_rank.get(0).start_date + "至" + rankInfo.data.rank.get(0).valid_rank.get(0).end_date);
                } else {
                    tv_status.setText("等待排名");
                    tv_date.setVisibility(View.GONE);
                }
                tv_info_status.setText("（审核通过等待排名）");
                tv_info_status.setVisibility(View.VISIBLE);
                tv_status_detail.setVisibility(View.GONE);
                ll_rank_detail.setVisibility(View.VISIBLE);
                tv_level.setVisibility(View.VISIBLE);
                tv_level.setText("排名等级：" + rankInfo.data.rank.get(0).set.name);
                tv_time.setVisibility(View.VISIBLE);
                tv_fee.setVisibility(View.VISIBLE);
                tv_init_time.setVisibility(View.VISIBLE);
                tv_due_time.setVisibility(View.VISIBLE);
                tv_time.setText("排名时长：" + rankInfo.data.rank.get(0).use_day + "天");
                tv_fee.setText("排名费用：" + rankInfo.data.rank.get(0).price + "元");
                tv_init_time.setText("生效时间：" + rankInfo.data.rank.get(0).start_date);
                tv_due_time.setText("到期时间：" + rankInfo.data.rank.get(0).end_date);
                ll_pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            } else if (rankInfo.data.rank.get(0).status.equals("3")) {
                tv_status.setText(rankInfo.data.rank.get(0).set.name);
                tv_date.setVisibility(View.VISIBLE);
                tv_date.setText("排名生效时间：" + rankInfo.data.rank.get(0).start_date + "至" + rankInfo.data.rank.get(0).end_date);
                tv_info_status.setVisibility(View.GONE);
                tv_status_detail.setVisibility(View.GONE);
                ll_rank_detail.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("提交续费申请");
                tv_pay.setBackgroundColor(0xffaaaaaa);
                ll_type.setVisibility(View.VISIBLE);
            } else if (rankInfo.data.rank.get(0).status.equals("4")) {
                tv_status.setText("已到期");
                tv_date.setVisibility(View.GONE);
                tv_info_status.setVisibility(View.GONE);
                tv_status_detail.setVisibility(View.GONE);
                ll_rank_detail.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("提交申请");
                tv_pay.setBackgroundColor(0xffaaaaaa);
                ll_type.setVisibility(View.VISIBLE);
            } else if (rankInfo.data.rank.get(0).status.equals("5")) {
                if (rankInfo.data.rank.get(0).valid_rank.size() > 0) {
                    tv_status.setText(rankInfo.data.rank.get(0).valid_rank.get(0).rank_name);
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText("排名生效时间：" + rankInfo.data.rank.get(0).valid_rank.get(0).start_date + "至" + rankInfo.data.rank.get(0).valid_rank.get(0).end_date);
                } else {
                    tv_status.setText("未开通");
                    tv_date.setVisibility(View.GONE);
                }
                tv_info_status.setVisibility(View.VISIBLE);
                tv_info_status.setText("审核失败");
                tv_status_detail.setVisibility(View.VISIBLE);
                tv_status_detail.setText(rankInfo.data.rank.get(0).fail_reason);
                ll_rank_detail.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("提交申请");
                tv_pay.setBackgroundColor(0xffaaaaaa);
                ll_type.setVisibility(View.VISIBLE);
            } else if (rankInfo.data.rank.get(0).status.equals("6")) {
                if (rankInfo.data.rank.get(0).valid_rank.size() > 0) {
                    tv_status.setText(rankInfo.data.rank.get(0).valid_rank.get(0).rank_name);
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText("排名生效时间：" + rankInfo.data.rank.get(0).valid_rank.get(0).start_date + "至" + rankInfo.data.rank.get(0).valid_rank.get(0).end_date);
                } else {
                    tv_status.setText("未开通");
                    tv_date.setVisibility(View.GONE);
                }
                tv_info_status.setVisibility(View.VISIBLE);
                tv_info_status.setText("（已取消）");
                tv_status_detail.setVisibility(View.VISIBLE);
                tv_status_detail.setText(rankInfo.data.rank.get(0).cancel_reason);
                ll_rank_detail.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setText("提交申请");
                tv_pay.setBackgroundColor(0xffaaaaaa);
                ll_type.setVisibility(View.VISIBLE);
            }
        } else {
            tv_status.setText("未开通");
            tv_date.setVisibility(View.GONE);
            tv_info_status.setVisibility(View.GONE);
            tv_status_detail.setVisibility(View.GONE);
            ll_rank_detail.setVisibility(View.GONE);
            ll_pay.setVisibility(View.GONE);
            tv_pay.setVisibility(View.VISIBLE);
            tv_pay.setText("提交申请");
            tv_pay.setBackgroundColor(0xffaaaaaa);
            ll_type.setVisibility(View.VISIBLE);
        }

        // Chooses the default payment method. WeChat (payType "1") wins when it is open, unless
        // Alipay was already chosen and is still open. Alipay (payType "0") becomes the default
        // only when WeChat is closed. When both are closed,
        // payType stays as it was, and on the first load it stays "", which blocks submission.
        if (rankInfo.data.pay_set.is_open_weixin.equals("1")) {
            ll_weixin.setVisibility(View.VISIBLE);
            // Example: on the first load with both methods open, payType is "", so WeChat is
            // chosen. After the user picks Alipay and the screen reloads, payType is "0" and
            // Alipay is still open, so the else branch keeps Alipay.
            if (!payType.equals("0") || rankInfo.data.pay_set.is_open_zhifubao.equals("0")) {
                payType = "1";
                payChannel = rankInfo.data.pay_set.weixinzhifu_type;
                iv_weixin_pay.setImageResource(R.mipmap.recharge_icon_select);
                iv_alipay.setImageResource(R.mipmap.charge_not_select);
            } else {
                // Alipay stays selected from the earlier choice, and its channel is re-read from
                // the newly loaded pay_set.
                payChannel = rankInfo.data.pay_set.zhifubaozhifu_type;
            }
            // The Alipay row's visibility follows only its own open flag, whichever method ended
            // up selected.
            if (rankInfo.data.pay_set.is_open_zhifubao.equals("0")) {
                ll_alipay.setVisibility(View.GONE);
            } else {
                ll_alipay.setVisibility(View.VISIBLE);
            }
        } else {
            ll_weixin.setVisibility(View.GONE);
            if (rankInfo.data.pay_set.is_open_zhifubao.equals("0")) {
                ll_alipay.setVisibility(View.GONE);
            } else {
                ll_alipay.setVisibility(View.VISIBLE);
                payType = "0";
                // Only the Alipay icon is switched to selected here. With WeChat as the default,
                // the icons are set in the branch above.
                iv_alipay.setImageResource(R.mipmap.recharge_icon_select);
                payChannel = rankInfo.data.pay_set.zhifubaozhifu_type;
            }
        }

        // A new adapter is set on every load, so the spinner always shows the freshly rebuilt
        // setNames.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.item_spinner_text, setNames);
        tv_type.setAdapter(adapter);
        // This is always true after requestSuccess, because the placeholder is added first, so the
        // chosen name starts as "请选择".
        if (setNames.size()>0) {
            selectedSetName = setList.get(0).name;
        }
        // Reset so that a package chosen before a reload can't be submitted until it is picked
        // again.
        selectedSetId = "0";
        // Removes day-price cells left over from a package chosen before this load.
        ll_day_price.removeAllViews();
        tv_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSetName = setList.get(position).name;
                selectedSetId = setList.get(position).id;
                // Reads as (records exist and the status is neither "1" nor "2") or (there are no
                // records). In statuses "1" and "2" a pick changes nothing on screen, but
                // selectedSetId and selectedSetName above are still updated.
                if (rankInfo.data.rank.size() > 0 && !rankInfo.data.rank.get(0).status.equals("1") && !rankInfo.data.rank.get(0).status.equals("2") || rankInfo.data.rank.size() == 0) {
                    // The placeholder was picked: the detail and pay areas are hidden and the
                    // button goes grey again.
                    if (selectedSetId.equals("0")) {
                        ll_rank_detail.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                        tv_pay.setBackgroundColor(0xffaaaaaa);
                    } else {
                        ll_rank_detail.setVisibility(View.VISIBLE);
                        tv_level.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);
                        tv_fee.setVisibility(View.VISIBLE);
                        tv_init_time.setVisibility(View.GONE);
                        tv_due_time.setVisibility(View.GONE);
                        tv_time.setText("排名时长：" + setList.get(position).use_day + "天");
                        tv_fee.setText("排名费用：" + setList.get(position).price + "元");
                        // The package's own price is used until a day-price cell is tapped.
                        selectedPrice = setList.get(position).price;
                        ll_pay.setVisibility(View.VISIBLE);
                        tv_pay.setBackgroundColor(0xff4CAF50);
                        // The cell list is rebuilt from scratch for the newly picked package, so
                        // tags and indexes start again at 0.
                        dayPriceViews.clear();

                        ll_day_price.removeAllViews();
                        // Day-price options are laid out three per row
                        for (int i = 0; i < setList.get(position).day_price.size(); i += 3) {
                            View item = UIUtils.inflate(R.layout.item_day_price);
                            LinearLayout ll_day = item.findViewById(R.id.ll_day);
                            View info1 = UIUtils.inflate(R.layout.item_day_price_info);
                            View info2 = UIUtils.inflate(R.layout.item_day_price_info);
                            View info3 = UIUtils.inflate(R.layout.item_day_price_info);

                            ll_day.addView(info1);
                            ll_day.addView(info2);
                            ll_day.addView(info3);

                            // Cells two and three start invisible and are shown only if an option
                            // exists for them. INVISIBLE rather than GONE keeps the empty slots
                            // taking up width in the row.
                            info2.setVisibility(View.INVISIBLE);
                            info3.setVisibility(View.INVISIBLE);

                            LinearLayout ll_info1 = info1.findViewById(R.id.ll_info);
                            // Cells are appended in day_price order, which keeps each cell's list
                            // index equal to its option index.
                            dayPriceViews.add(ll_info1);
                            if (i + 1 < setList.get(position).day_price.size()) {
                                info2.setVisibility(View.VISIBLE);
                                LinearLayout ll_info2 = info2.findViewById(R.id.ll_info);
                                dayPriceViews.add(ll_info2);
                            }

                            if (i + 2 < setList.get(position).day_price.size()) {
                                info3.setVisibility(View.VISIBLE);
                                LinearLayout ll_info3 = info3.findViewById(R.id.ll_info);
                                dayPriceViews.add(ll_info3);
                            }

                            ll_day_price.addView(item);

                            // Zero width with weight 1 splits each row into three equal columns.
                            // These params replace the ones the cells got from addView.
                            info1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                            info2.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                            info3.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

                        }
                        // Tags each cell with its index and paints the first one green as the
                        // default look. selectedPrice is not changed here, so it keeps the package
                        // price until a cell is tapped.
                        for (int i = 0; i < dayPriceViews.size(); i++) {
                            dayPriceViews.get(i).setTag(i);
                            if (i == 0) {
                                dayPriceViews.get(i).setBackgroundResource(R.drawable.shape_green_c3);
                                ((TextView) dayPriceViews.get(i).findViewById(R.id.tv_fee)).setTextColor(0xffffffff);
                                ((TextView) dayPriceViews.get(i).findViewById(R.id.tv_time)).setTextColor(0xffffffff);
                            } else {
                                dayPriceViews.get(i).setBackgroundResource(R.drawable.shape_gray_c3);
                                ((TextView) dayPriceViews.get(i).findViewById(R.id.tv_fee)).setTextColor(0xff666666);
                                ((TextView) dayPriceViews.get(i).findViewById(R.id.tv_time)).setTextColor(0xff666666);
                            }
                            ((TextView) dayPriceViews.get(i).findViewById(R.id.tv_fee)).setText("费用：" + setList.get(position).day_price.get(i).price + "元");
                            ((TextView) dayPriceViews.get(i).findViewById(R.id.tv_time)).setText("天数：" + setList.get(position).day_price.get(i).use_day + "天");
                            // On a tap, the tapped cell is highlighted and its days and fee are
                            // shown. selectedPrice is set from day_price at the tagged index, and
                            // every other cell is turned grey.
                            dayPriceViews.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LinearLayout ll_day1 = (LinearLayout) v;
                                    ll_day1.setBackgroundResource(R.drawable.shape_green_c3);
                                    ((TextView) ll_day1.findViewById(R.id.tv_fee)).setTextColor(0xffffffff);
                                    ((TextView) ll_day1.findViewById(R.id.tv_time)).setTextColor(0xffffffff);
                                    // This tag is the index set in the loop above. It is used
                                    // against the day_price list of the package at this spinner
                                    // position.
                                    int index = (int) v.getTag();
                                    tv_time.setText("排名时长：" + setList.get(position).day_price.get(index).use_day + "天");
                                    tv_fee.setText("排名费用：" + setList.get(position).day_price.get(index).price + "元");
                                    selectedPrice = setList.get(position).day_price.get(index).price;

                                    for (int i = 0; i < dayPriceViews.size(); i++) {
                                        if (i != index) {
                                            LinearLayout ll_day2 = dayPriceViews.get(i);
                                            ll_day2.setBackgroundResource(R.drawable.shape_gray_c3);
                                            ((TextView) ll_day2.findViewById(R.id.tv_fee)).setTextColor(0xff666666);
                                            ((TextView) ll_day2.findViewById(R.id.tv_time)).setTextColor(0xff666666);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The root is made visible here, once a load has filled in the screen.
        ll_root.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // Missing credentials default to "", and that empty value is then sent with both requests.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_rank);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺排名管理");
        // The menu text opens the ranking record screen through onMenuClick below.
        mToolbar.setMenuText("排名记录");
        mToolbar.setMenuTextColorN(0xff4CAF50);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                startActivity(new Intent(ShopRankActivity.this, ShopRankRecordActivity.class));
            }
        });
    }

    @Override
    @OnClick({R.id.ll_weixin, R.id.ll_alipay, R.id.tv_pay})
    public void onClick(View v) {
        // The WeChat and Alipay rows swap the two selection icons and set payType and payChannel.
        // These are the same values the default logic in showRankStatus chooses.
        switch (v.getId()) {
            case R.id.ll_weixin:
                iv_weixin_pay.setImageResource(R.mipmap.recharge_icon_select);
                iv_alipay.setImageResource(R.mipmap.charge_not_select);
                payType = "1";
                payChannel = rankInfo.data.pay_set.weixinzhifu_type;
                break;
            case R.id.ll_alipay:
                iv_alipay.setImageResource(R.mipmap.recharge_icon_select);
                iv_weixin_pay.setImageResource(R.mipmap.charge_not_select);
                payType = "0";
                payChannel = rankInfo.data.pay_set.zhifubaozhifu_type;
                break;
            case R.id.tv_pay:
                // Both checks must pass: a real package (id not "0") and a payment method. For
                // example, if both methods are closed on the first load, payType stays "" and a
                // tap does nothing.
                if (selectedSetId.equals("0") || TextUtils.isEmpty(payType)) {
                    return;
                }
                // payChannel is passed as online_pay_type and payType as pay_type, matching the
                // parameter order of submitRankCharge.
                submitRankCharge(selectedPrice, payChannel, payType, selectedSetId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, including on return from
        // ChargeIngActivity or the record screen, so the status shown reflects any new charge.
        loadRankInfo();
    }
}
