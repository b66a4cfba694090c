/*
 * Lets the shop choose some goods of a takeout order and a reason, asks the server what that
 * partial refund comes to, and submits it. initData builds the goods list from the order items
 * passed in the intent, and initView lays out one row per good. Every change of choice, count or
 * reason goes through refreshRefund, which rebuilds refundItems, enables or disables the commit
 * button, and asks for a new quote. The quote fills refundMoney and the price label. Commit sends
 * refundItems, refundMoney and a reason text, and a success answer closes the activity with
 * RESULT_OK; both requests share one callback and are told apart by their mark.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.refund.RefundGoods;
import com.velnora.lewaimai.shop.bean.takeout.GetRefundMoneyResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.IdNameInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class PartialRefundActivity extends BaseActivity {
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    /**
     * 0 means no reason has been chosen yet and keeps commit disabled; 1 to 3 match the rows ll_1
     * to ll_3.
     */
    private int selectedReason = 0;
    /**
     * One entry per order item, in intent order. The row listeners change the choose flag and
     * chooseNum on each entry in place.
     */
    private ArrayList<RefundGoods> goodsList = new ArrayList<>();
    /**
     * Holds the amount the server quoted for the goods chosen now and is sent as-is on submit; it
     * is empty while that quote is still to come or has failed.
     */
    private String refundMoney = "";
    /**
     * Requests sent and not answered yet. A quote is taken only when it is the last of them to be
     * answered, so a late answer for goods chosen earlier is dropped.
     */
    private int requestsOut = 0;

    /**
     * Rebuilds the request from scratch on each call, so refundItems mirrors the current choose
     * flags. It clears refundMoney so commit refuses until the new quote arrives. Example: good A
     * (num 3, chooseNum 2) and good B (not chosen) give one entry with A's id and num "2".
     */
    private void refreshRefund() {
        refundItems.clear();
        refundMoney = "";
        boolean isSelect = false;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).choose) {
                IdNameInfo info = new IdNameInfo();
                info.id = goodsList.get(i).id;
                info.num = goodsList.get(i).chooseNum + "";
                refundItems.add(info);
                isSelect = true;
            }
        }

        // Commit needs both a reason and at least one chosen good; the grey and green colours mark
        // disabled and enabled.
        if (selectedReason == 0 || (!isSelect)) {
            tv_commit.setEnabled(false);
            tv_commit.setBackgroundColor(0xffdddddd);
        } else {
            tv_commit.setEnabled(true);
            tv_commit.setBackgroundColor(0xff4CAF50);
        }
        // With nothing chosen no request is sent and the price is reset locally; refundMoney stays
        // empty.
        if (refundItems.size() > 0) {
            requestRefundMoney(orderId, new Gson().toJson(refundItems));
        } else {
            tv_price.setText("￥0.00");
        }
    }

    /**
     * Resets all three reason icons and marks only the chosen one; a value outside 1 to 3 leaves
     * all of them unmarked. It refreshes afterwards because the reason also decides whether commit
     * is enabled.
     */
    private void updateReasonSelection() {
        iv_1.setImageResource(R.mipmap.charge_not_select);
        iv_2.setImageResource(R.mipmap.charge_not_select);
        iv_3.setImageResource(R.mipmap.charge_not_select);
        switch (selectedReason) {
            case 1:
                iv_1.setImageResource(R.mipmap.recharge_icon_select);
                break;
            case 2:
                iv_2.setImageResource(R.mipmap.recharge_icon_select);
                break;
            case 3:
                iv_3.setImageResource(R.mipmap.recharge_icon_select);
                break;
        }
        refreshRefund();
    }

    /**
     * Adds the stored username and password to a quote request for the given items and sends it.
     * The answer comes back on the UI thread through callback with MARK_REFUND_MONEY.
     */
    private void requestRefundMoney(String order_id, String refund_items) {
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.getRefundMoney;
        HashMap<String, String> params = NormalPageIsNewRequest.RefundMoney(username, password, url, order_id, refund_items);
        // Counted before sending, so an answer to an earlier quote that arrives later still sees
        // this one open.
        requestsOut++;
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, MARK_REFUND_MONEY, this);
    }

    /**
     * Rebuilds ll_goods from goodsList. Each row's listeners capture that row's own item and
     * views, so a row only changes its own good.
     */
    private void populateGoods() {
        // Clearing first keeps rows from doubling if this runs again.
        ll_goods.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            RefundGoods item = goodsList.get(i);
            View view = UIUtils.inflate(R.layout.item_refund_goods_info);
            LinearLayout ll_info = view.findViewById(R.id.ll_info);
            ImageView iv_select = view.findViewById(R.id.iv_select);
            ImageView iv_goods = view.findViewById(R.id.iv_goods);
            TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
            TextView tv_goods_nature = view.findViewById(R.id.tv_goods_nature);
            tv_goods_nature.setText(item.nature);
            TextView tv_num = view.findViewById(R.id.tv_num);
            ImageView iv_min = view.findViewById(R.id.iv_min);
            TextView tv_refund_num = view.findViewById(R.id.tv_refund_num);
            ImageView iv_add = view.findViewById(R.id.iv_add);
            ll_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row toggles the whole good: unchoosing drops the count to 0 and
                    // choosing sets it to 1. The count controls are touched only when more than
                    // one unit was ordered, because they stay hidden otherwise.
                    if (item.choose) {
                        item.choose = false;
                        item.chooseNum = 0;
                        if (Integer.parseInt(item.num) > 1) {
                            iv_min.setVisibility(View.GONE);
                            tv_refund_num.setVisibility(View.GONE);
                        }
                        ImageView iv = v.findViewById(R.id.iv_select);
                        iv.setImageResource(R.mipmap.charge_not_select);
                    } else {
                        item.choose = true;
                        item.chooseNum = 1;
                        if (Integer.parseInt(item.num) > 1) {
                            iv_min.setVisibility(View.VISIBLE);
                            tv_refund_num.setVisibility(View.VISIBLE);
                            tv_refund_num.setText(item.chooseNum + "");
                        }
                        ImageView iv = v.findViewById(R.id.iv_select);
                        iv.setImageResource(R.mipmap.recharge_icon_select);
                    }
                    refreshRefund();
                }
            });

            tv_goods_name.setText(item.name);
            tv_num.setText(item.num);
            // With no image the row shows the placeholder. A value without "http" is treated as a
            // path and given a base address in front. The placeholder also shows when loading
            // fails.
            if (TextUtils.isEmpty(item.img)) {
                iv_goods.setImageResource(R.mipmap.pic_goods_image);
            } else {
                if (item.img.contains("http")) {
                    Picasso.with(this).load(item.img).error(R.mipmap.pic_goods_image).into(iv_goods);
                } else {
                    Picasso.with(this).load("http://img.example" + item.img).error(R.mipmap.pic_goods_image).into(iv_goods);
                }
            }

            // Each row starts looking unchosen; the minus button and count appear only once a unit
            // is chosen.
            iv_min.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
            tv_refund_num.setVisibility(View.GONE);
            //数量大于1件时可加选退款数量
            if (Integer.parseInt(item.num) > 1) {
                iv_add.setVisibility(View.VISIBLE);
            }

            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus chooses the good on its first tap, then raises the count up to
                    // item.num. Example with num "3": taps give 1, 2, 3, and further taps leave 3
                    // but still refresh the quote.
                    if (item.chooseNum == 0) {
                        item.chooseNum = 1;
                        item.choose = true;
                        iv_select.setImageResource(R.mipmap.recharge_icon_select);
                        iv_min.setVisibility(View.VISIBLE);
                        tv_refund_num.setVisibility(View.VISIBLE);
                        tv_refund_num.setText(item.chooseNum + "");
                    } else if (item.chooseNum < Integer.parseInt(item.num)) {
                        item.chooseNum++;
                        tv_refund_num.setText(item.chooseNum + "");
                    }
                    refreshRefund();
                }
            });
            iv_min.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus at 1 unchooses the good and hides its count controls; above 1 it only
                    // lowers the count. Minus is visible only while chooseNum is at least 1, so
                    // the count does not go below 0.
                    if (item.chooseNum == 1) {
                        item.chooseNum = 0;
                        item.choose = false;
                        iv_select.setImageResource(R.mipmap.charge_not_select);
                        iv_min.setVisibility(View.GONE);
                        tv_refund_num.setVisibility(View.GONE);
                    } else {
                        item.chooseNum--;
                        tv_refund_num.setText(item.chooseNum + "");
                    }
                    refreshRefund();
                }
            });
            ll_goods.addView(view);
        }
    }

    /**
     * Items sent with both the quote and the submit; only refreshRefund rebuilds them.
     */
    private ArrayList<IdNameInfo> refundItems = new ArrayList<>();
    private String orderId;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Shared by the quote and submit requests. Error and failure handlers do nothing, so a failed
     * quote leaves refundMoney empty and commit shows its not-updated toast.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Counts down each answered request, whatever its mark, to match the increments in
            // requestRefundMoney and submitPartialRefund.
            requestsOut--;
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_REFUND_MONEY: {
                    // A non-zero count at this point means another request is still open, so this
                    // quote is skipped and refundMoney stays empty until that request answers.
                    if (requestsOut > 0) {
                        break;
                    }
                    GetRefundMoneyResponse response = new Gson().fromJson(jsonObj.toString(), GetRefundMoneyResponse.class);
                    // response.data must be present. The amount is shown with a yuan sign, so
                    // "12.50" becomes "￥12.50".
                    refundMoney = response.data.refund_money;
                    tv_price.setText("￥" + response.data.refund_money);

                    break;
                }
                case MARK_PARTIAL_REFUND: {
                    // The toast says the refund was submitted; the caller learns of success
                    // through RESULT_OK.
                    UIUtils.showToastSafe("已提交退款！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                }
            }

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }
    };

    /**
     * Request marks that route answers in requestSuccess.
     */
    private static final int MARK_REFUND_MONEY = 1;
    private static final int MARK_PARTIAL_REFUND = 2;

    /**
     * Sends the refund with the items, the quoted amount and the reason text. Its answer arrives
     * on the same callback with MARK_PARTIAL_REFUND.
     */
    private void submitPartialRefund(String order_id, String refund_items, String refund_money, String refund_reason) {
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.partialRefund;
        HashMap<String, String> params = NormalPageIsNewRequest.RefundMoney(username, password, url, order_id, refund_items, refund_money, refund_reason);
        requestsOut++;
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, MARK_PARTIAL_REFUND, this);
    }

    @Override
    public void initData() {
        // Credentials are read from shared preferences and go into every request; a missing key
        // gives an empty string.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderId = getIntent().getStringExtra("order_id");
        // The order_item extra must be present, because a null list would throw at size().
        ArrayList<GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem> order_items = (ArrayList<GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData.OrderItem>) getIntent().getSerializableExtra("order_item");
        for (int i = 0; i < order_items.size(); i++) {
            RefundGoods refundGoods = new RefundGoods();
            refundGoods.id = order_items.get(i).id;
            refundGoods.name = order_items.get(i).food_name;
            // quantity is kept as text and later parsed with Integer.parseInt, so it must hold a
            // whole number.
            refundGoods.num = order_items.get(i).quantity;
            refundGoods.nature = "";
            // An image field may list several images, and only the first is kept, splitting on ';'
            // before ','. Example: "a.jpg;b.jpg" gives "a.jpg". Without an image, img is not
            // assigned and the row shows the placeholder.
            if(!TextUtils.isEmpty(order_items.get(i).img)){
                if(order_items.get(i).img.contains(";")){
                    refundGoods.img = order_items.get(i).img.split(";")[0];
                }else if(order_items.get(i).img.contains(",")){
                    refundGoods.img = order_items.get(i).img.split(",")[0];
                }else{
                    refundGoods.img = order_items.get(i).img;
                }
            }
            goodsList.add(refundGoods);
        }
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_partial_refund);
        ButterKnife.bind(this);

        mToolbar.setTitleText("部分退款");

        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // Rows come from goodsList, so goods appear only if initData has filled it before this
        // runs.
        populateGoods();
    }

    @Override
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.tv_commit})
    public void onClick(View v) {
        // Reason rows store their number and refresh; commit maps that number to the text sent to
        // the server.
        switch (v.getId()) {
            case R.id.ll_1:
                selectedReason = 1;
                updateReasonSelection();
                break;

            case R.id.ll_2:
                selectedReason = 2;
                updateReasonSelection();
                break;
            case R.id.ll_3:
                selectedReason = 3;
                updateReasonSelection();
                break;
            case R.id.tv_commit:
                // Reasons 1 and 2 have fixed texts; 3, and any other value, sends the default
                // text.
                String refundReason = "其他";
                switch (selectedReason) {
                    case 1:
                        refundReason = "店铺太忙了！客官我怕您等的太久";
                        break;
                    case 2:
                        refundReason = "商品已售完！客官下次早点来哦";
                        break;
                }
                // The items come from the last refreshRefund and the amount from its quote, so
                // nothing is sent until that quote is in.
                if (TextUtils.isEmpty(refundMoney)) {
                    UIUtils.showToastSafe("退款金额尚未更新！");
                    break;
                }
                submitPartialRefund(orderId, new Gson().toJson(refundItems), refundMoney, refundReason);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
