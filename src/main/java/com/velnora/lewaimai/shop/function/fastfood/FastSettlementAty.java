/*
 * Settlement screen for a fast-food cart. It lists the cart lines and lets the user set a table
 * number, head count, note and pay type, plus a percent discount, a typed coupon amount, a
 * surcharge, a scanned voucher, member pricing, packing and a rounding mode, then passes the
 * figures on to the payment screen. initData reads the cart and shop extras from the launching
 * intent and registers two broadcast receivers that onDestroy unregisters. Each input stores its
 * value in a field and then calls updatePrice, which recomputes the savings, the total and the
 * amount due from all those fields together. Child screens for discount, member check, code scan
 * and voucher check answer through onActivityResult under request codes 1 to 4, and a scan result
 * is forwarded to the voucher check.
 */
package com.velnora.lewaimai.shop.function.fastfood;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.fastfood.GoodsListBean;
import com.velnora.lewaimai.shop.function.zhengcan.DiscountActivity;
import com.velnora.lewaimai.shop.function.zhengcan.VerifyVipActivity;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.ScrollListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FastSettlementAty extends BaseActivity {
    /**
     * Rows shown in the list, filled from the keys of the cart's goods map. The same list object
     * is handed to SettleCartAdapter, so the list view refreshes by clearing and refilling this
     * list and then calling notifyDataSetChanged.
     */
    private ArrayList<GoodsListBean.GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Rounding adjustment. Inside the switch in updatePrice it briefly holds rounded minus
     * unrounded. After the text read-back it holds the amount removed, positive when the bill goes
     * down: truncating 47.37 to 47 leaves 0.37 here.
     */
    private double wipeZeroMoneyValue = 0;
    LinearLayout dabaoFeeLayout;

    LinearLayout memberDeleteLayout;
    LinearLayout discountLayout;
    LinearLayout couponLayout;
    LinearLayout addMoneyLayout;
    LinearLayout couponValueLayout;
    LinearLayout wipeZeroLayout;
    private ScrollListView goodsListView;//菜品列表
    TextView shouldPayView;
    private TextView tableNoView;//台号
    private TextView personNumView;//人数
    private TextView payTypeView;//支付类型
    private TextView noteView;//备注
    private TextView verifyVipView;//验证会员
    private TextView discountView;//折扣
    private TextView couponView;//优惠券
    private TextView addMoneyView;//加价
    private TextView wipeZeroView;//抹零
    private TextView couponValueView;//抵用券
    TextView youhuiView;
    TextView daizhifuView;
    private TextView discountView2;//折扣
    private TextView couponView2;//优惠券
    private TextView addMoneyView2;//加价
    private TextView wipeZeroView2;//抹零
    private TextView couponValueView2;//抵用券
    TextView yiyouhuiView;
    private TextView goodsTotalView, dabaoFeeView, totalPriceView;//商品总价
    private TextView memberDeleteView;//会员卡活动抵扣
    private Dialog payTypeDialog;

    private String tableNo;//台号
    private String shopId;
    private String shopName;
    private String note;//备注
    private String personNum;//人数
    private SettleCartAdapter settleCartAdapter;
    private ShopCart cart;
    private int payType = 0;//1是支付宝 2是微信 3是会员余额
    private String memberId;
    /**
     * Percent kept as a whole-number string, for example "88" for 88 percent. updatePrice parses
     * it with Integer.parseInt and treats an empty value as 100, which hides the discount row.
     */
    private String discount;
    private String discountMoney;//优惠券
    private String addMoney;//加价
    /**
     * Goods total minus the member deduction, formatted to two decimals by updatePrice. Later
     * steps parse it back, so every discount works on the rounded figure.
     */
    private String totalPrice;
    private String couponValue;//抵用券
    private String couponId;
    /**
     * Cart total, read once in initData from cart.getTotalPrice(). No method here recomputes it,
     * not even after lines are merged or member prices apply.
     */
    private double goodsTotal;
    private double memberDeleteMoney;//会员卡活动抵掉的钱
    private double dabaoFee;//打包费
    private int wipeZeroChoice = 0;
    /**
     * Rounding mode chosen in the wipe-zero dialog: 0 until a choice is made, 1 none, 2 truncate
     * to yuan, 3 truncate to jiao, 4 round to yuan, 5 round to jiao. updatePrice branches on it.
     */
    private int wipeZeroType;
    private Dialog wipeZeroDialog;//抹零dialog
    private String shopDiscount;
    /**
     * Raised to at least 0.01 by updatePrice. Sent to the payment screen as fdaizhifu, formatted
     * to two decimals.
     */
    private double payable;//待支付
    /**
     * Sum of every reduction less the surcharge. Only its sign decides whether the savings labels
     * are shown.
     */
    private double discountAmount;//优惠
    private String totalText;
    private CustomToolbar toolbar;//标题栏
    private AlertDialog vipSuccessDialog, vipFailDialog;
    /**
     * Both receivers are created and registered in initData and unregistered in onDestroy, so
     * their lifetimes match the screen.
     */
    private ChoosePopReceiver popReceiver;
    private FinishReceiver finishReceiver;

    /**
     * Binds the views and click targets. The goods total text and the updatePrice call at the end
     * read goodsTotal and goodsList, so they show the cart only if initData has already filled
     * those fields.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_settlement);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_fast_settlement);
        toolbar.setTitleText("快餐点单");
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onActionClick() {

            }
        });
        couponValueLayout = (LinearLayout) findViewById(R.id.ll_coupon_value2);
        wipeZeroLayout = (LinearLayout) findViewById(R.id.ll_moling2);
        addMoneyLayout = (LinearLayout) findViewById(R.id.ll_addmoney2);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon2);
        discountLayout = (LinearLayout) findViewById(R.id.ll_discount2);
        memberDeleteLayout = (LinearLayout) findViewById(R.id.ll_merberdelete);
        dabaoFeeLayout = (LinearLayout) findViewById(R.id.ll_dabaofee);

        // All these ids go to onClick, which switches on the clicked view's id.
        findViewById(R.id.tv_all_dabao).setOnClickListener(this);
        findViewById(R.id.ll_discount).setOnClickListener(this);
        findViewById(R.id.ll_verifyvip).setOnClickListener(this);
        findViewById(R.id.ll_coupon).setOnClickListener(this);
        findViewById(R.id.ll_moling).setOnClickListener(this);
        findViewById(R.id.ll_paytype).setOnClickListener(this);
        findViewById(R.id.ll_addmoney).setOnClickListener(this);
        findViewById(R.id.ll_coupon_value).setOnClickListener(this);
        findViewById(R.id.tvSubmit).setOnClickListener(this);
        findViewById(R.id.ll_note).setOnClickListener(this);
        findViewById(R.id.ll_person).setOnClickListener(this);
        findViewById(R.id.ll_paihao).setOnClickListener(this);
        goodsListView = (ScrollListView) findViewById(R.id.lv_goods_list);
        tableNoView = (TextView) findViewById(R.id.tv_paihao);
        personNumView = (TextView) findViewById(R.id.tv_person_num);
        payTypeView = (TextView) findViewById(R.id.tv_paytype);
        noteView = (TextView) findViewById(R.id.tv_note);
        shouldPayView = (TextView) findViewById(R.id.tv_shouldpay);
        verifyVipView = (TextView) findViewById(R.id.tv_verify_vip);
        discountView = (TextView) findViewById(R.id.tv_discount);
        couponView = (TextView) findViewById(R.id.tv_coupon);
        addMoneyView = (TextView) findViewById(R.id.tv_addmoney);
        wipeZeroView = (TextView) findViewById(R.id.tv_moling);
        youhuiView = (TextView) findViewById(R.id.tv_youhui);
        yiyouhuiView = (TextView) findViewById(R.id.tv_yiyouhui);
        daizhifuView = (TextView) findViewById(R.id.tv_daizhifu);
        couponValueView = (TextView) findViewById(R.id.tv_coupon_value);
        goodsTotalView = (TextView) findViewById(R.id.tv_goodstotal_price);
        dabaoFeeView = (TextView) findViewById(R.id.tv_dabao_fee);
        memberDeleteView = (TextView) findViewById(R.id.tv_merber_delete);
        discountView2 = (TextView) findViewById(R.id.tv_discount2);
        couponView2 = (TextView) findViewById(R.id.tv_coupon2);
        addMoneyView2 = (TextView) findViewById(R.id.tv_addmoney2);
        wipeZeroView2 = (TextView) findViewById(R.id.tv_moling2);
        couponValueView2 = (TextView) findViewById(R.id.tv_coupon_value2);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);

        // The adapter keeps this exact list, so later changes to goodsList reach the list view
        // without a new adapter.
        settleCartAdapter = new SettleCartAdapter(goodsList);
        goodsListView.setAdapter(settleCartAdapter);
        goodsTotalView.setText(moneyFormat.format(goodsTotal));
        updatePrice();
    }

    /**
     * The pattern "#0.00" always prints two decimals and at least one integer digit: 5.5 becomes
     * "5.50" and 0.3 becomes "0.30". The adapter and every price extra in the intents use it too.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");

    /**
     * Rebuilds every price row from the fields. The goods total minus the member deduction gives
     * the base, which the percent discount scales. The coupon and voucher subtract, the surcharge
     * adds and the rounding mode adjusts. The packing fee is added only to the gross total and the
     * amount due. Callers set a field first and then call this.
     */
    private void updatePrice() {
        // Only a fee of zero hides the packing row. The fee is shown as the raw double, for
        // example "4.5", not through moneyFormat.
        if (TextUtils.isEmpty(String.valueOf(dabaoFee)) || dabaoFee == 0) {
            dabaoFeeLayout.setVisibility(View.GONE);
        } else {
            dabaoFeeLayout.setVisibility(View.VISIBLE);
            dabaoFeeView.setText(String.valueOf(dabaoFee));
        }
        totalPrice = moneyFormat.format(goodsTotal - memberDeleteMoney);

        int zhekou;
        // Example: discount "88" on a base of 50.00 shows "88%" and a cut of 50 − 44 = 6.00 in the
        // second discount view.
        if (!TextUtils.isEmpty(discount)) {
            zhekou = Integer.parseInt(discount);
        } else {
            zhekou = 100;
        }
        if (zhekou == 100) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            discountView.setText(zhekou + "%");
            discountView2.setText(moneyFormat.format(Double.parseDouble(totalPrice) - Double.parseDouble(totalPrice) * zhekou / 100));
        }


        // An empty coupon or exactly "0" counts as none and hides its row. Any other text is
        // parsed with Double.parseDouble, so it must be numeric.
        double discountMoneyDou = 0;
        if (!TextUtils.isEmpty(discountMoney) && !"0".equals(discountMoney)) {
            couponLayout.setVisibility(View.VISIBLE);
            discountMoneyDou = Double.parseDouble(discountMoney);
        } else {
            couponLayout.setVisibility(View.GONE);
        }

        double addMoneyDou = 0;
        if (!TextUtils.isEmpty(addMoney) && !"0".equals(addMoney)) {
            addMoneyLayout.setVisibility(View.VISIBLE);
            addMoneyDou = Double.parseDouble(addMoney);
        } else {
            addMoneyLayout.setVisibility(View.GONE);
        }


        // Unlike the coupon and the surcharge, any non-empty voucher value shows its row,
        // including the "0" that onActivityResult stores when the voucher result is empty.
        double couponValueDou = 0;
        if (!TextUtils.isEmpty(couponValue)) {
            couponValueDou = Double.parseDouble(couponValue);
            couponValueLayout.setVisibility(View.VISIBLE);
        } else {
            couponValueLayout.setVisibility(View.GONE);
        }


        // Every case works on the amount before rounding, B = base × percent / 100 − coupon +
        // surcharge − voucher, with the packing fee left out. The stored value is rounded B minus
        // B, and the view shows its negation, so a positive number shown means money removed. Case
        // 0 (no choice yet) leaves both the value and the text as they were.
        switch (wipeZeroType) {
            case 0:

                break;
            // No rounding. The view shows "0.00", which does not equal "0", so the check below
            // keeps the row visible and shows zero.
            case 1:
                wipeZeroMoneyValue = 0;
                wipeZeroView2.setText(moneyFormat.format(wipeZeroMoneyValue));

                break;
            // The (int) cast truncates toward zero. Example: B = 47.37 gives 47 − 47.37 = −0.37,
            // and the view shows 0.37.
            case 2:
                wipeZeroMoneyValue = (int) (Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou) - (Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou);
                wipeZeroView2.setText(moneyFormat.format(0 - wipeZeroMoneyValue));

                break;
            // The same truncation one decimal place down. Example: B = 47.37 gives (473 − 473.7) /
            // 10 = −0.07, shown as 0.07.
            case 3:

                wipeZeroMoneyValue = ((int) ((Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou) * 10) - (Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou) * 10) / 10.0;
                wipeZeroView2.setText(moneyFormat.format(0 - wipeZeroMoneyValue));

                break;
            // Math.round goes to the nearest yuan, so the shown amount can be negative. Example: B
            // = 47.62 gives 48 − 47.62 = 0.38, shown as −0.38, which raises the amount due by
            // 0.38.
            case 4:
                wipeZeroMoneyValue = Math.round(Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou) - (Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou);

                wipeZeroView2.setText(moneyFormat.format(0 - wipeZeroMoneyValue));
                break;
            // Nearest jiao. Example: B = 47.37 gives (474 − 473.7) / 10 = 0.03, shown as −0.03.
            // From here on the two-decimal shown figure is what counts.
            case 5:
                wipeZeroMoneyValue = (Math.round((Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou) * 10) - (Double.parseDouble(totalPrice) * zhekou / 100 - discountMoneyDou + addMoneyDou - couponValueDou) * 10) / 10.0;

                wipeZeroView2.setText(moneyFormat.format(0 - wipeZeroMoneyValue));
                break;
        }

        // The shown text is parsed back into wipeZeroMoneyValue. This flips it to the
        // amount-removed sign and keeps only the two-decimal figure. When the text is empty or
        // exactly "0", the row hides and the value is left unchanged.
        if (TextUtils.isEmpty(wipeZeroView2.getText().toString().trim()) || "0".equalsIgnoreCase((wipeZeroView2.getText().toString().trim()))) {
            wipeZeroLayout.setVisibility(View.GONE);
        } else {
            wipeZeroLayout.setVisibility(View.VISIBLE);
            wipeZeroMoneyValue = Double.parseDouble(wipeZeroView2.getText().toString().trim());
        }

        // Worked example: goods 52.30, no member deduction, discount 90 and rounding mode 2. The
        // base × 0.9 is 47.07 and rounding removes 0.07, so savings are 52.30 − 47.07 + 0.07 =
        // 5.30.
        discountAmount = Double.parseDouble(totalPrice) - Double.parseDouble(totalPrice) * zhekou / 100 + discountMoneyDou + couponValueDou - addMoneyDou + wipeZeroMoneyValue + memberDeleteMoney;
        // In that example the amount due is 47.07 − 0.07 = 47.00, plus any packing fee. A result
        // of zero or less is replaced by 0.01.
        payable = (zhekou * Double.parseDouble(totalPrice)) / 100 - discountMoneyDou + addMoneyDou - wipeZeroMoneyValue - (couponValueDou) + dabaoFee;
        if (payable <= 0) {
            payable = 0.01;
        }
        // Adding the member deduction back to totalPrice gives the goods total again. The packing
        // fee is then added, so this gross figure ignores every discount.
        totalText = moneyFormat.format((Double.parseDouble(totalPrice) + memberDeleteMoney + dabaoFee));
        // With no savings the savings text is removed, while the already-saved line is only made
        // invisible, so it still takes its space in the layout.
        if (discountAmount > 0) {
            youhuiView.setVisibility(View.VISIBLE);
            yiyouhuiView.setVisibility(View.VISIBLE);
            totalPriceView.setText("总价￥" + totalText);
            youhuiView.setText("  |  优惠 ￥" + moneyFormat.format(discountAmount));
            daizhifuView.setText("  待支付 ￥" + moneyFormat.format(payable));
            yiyouhuiView.setText("已优惠：￥" + moneyFormat.format(discountAmount));
        } else if (discountAmount <= 0) {
            youhuiView.setVisibility(View.GONE);
            yiyouhuiView.setVisibility(View.INVISIBLE);
            totalPriceView.setText("总价￥" + totalText);
            daizhifuView.setText("  待支付 ￥" + moneyFormat.format(payable));
        }
        shouldPayView.setText("待支付：￥" + moneyFormat.format(payable));
    }

    /**
     * Renders one row per cart line from the list passed in, which is the activity's goodsList
     * itself, so its count always follows that list.
     */
    private class SettleCartAdapter extends BaseListAdapter {
        ArrayList<GoodsListBean.GoodsInfo> goods = null;

        public SettleCartAdapter(ArrayList<GoodsListBean.GoodsInfo> goods) {
            super(goods);
            this.goods = goods;
        }

        public int getCount() {
            return goods.size();
        }

        /**
         * Reuses convertView through the ViewHolder stored in its tag when one is given. Selected
         * options are joined with "、", and the last separator is cut off before the text is
         * wrapped in 【】.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            GoodsListBean.GoodsInfo goodsInfo = goods.get(position);
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = ToastUtil.inflateView(R.layout.item_settle_cart);

                holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
                holder.countView = (TextView) convertView.findViewById(R.id.tvCount);
                holder.natureView = (TextView) convertView.findViewById(R.id.tvNature);
                holder.priceView = (TextView) convertView.findViewById(R.id.tvPrice);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.countView.setText("x" + String.valueOf(goodsInfo.count));
            String natures = "";
            // price starts as the base unit price. For non-set items, each selected option's price
            // is added to it. The count is not multiplied in.
            float price = Float.parseFloat(goodsInfo.price);

            // For "taocan" lines the selected package choices are only listed, and the price stays
            // the base price.
            if ("taocan".equals(goodsInfo.type_id)) {
                if (goodsInfo.packageNature.size() > 0) {
                    for (GoodsListBean.PackageNature pn : goodsInfo.packageNature) {
                        for (GoodsListBean.PackageNatureValue pv : pn.value) {
                            natures += pv.is_selected ? (pv.name + "、") : "";
                        }
                    }
                    if (!TextUtils.isEmpty(natures)) {
                        holder.natureView.setVisibility(View.VISIBLE);
                        holder.natureView.setText("【" + natures.substring(0, natures.length() - 1) + "】");
                    }
                } else {
                    holder.natureView.setVisibility(View.GONE);
                }
                // Type "2" is the only value that adds the 【退菜】 prefix. Type "1" and any other
                // type get the same label, with 【打包】 added when open_dabao is set.
                if (goodsInfo.open_dabao) {
                    if ("1".equals(goodsInfo.type)) {
                        holder.nameView.setText("【打包】" + goodsInfo.name);
                    } else if ("2".equals(goodsInfo.type)) {
                        holder.nameView.setText("【退菜】【打包】" + goodsInfo.name);
                    } else {
                        holder.nameView.setText("【打包】" + goodsInfo.name);
                    }
                } else {
                    if ("1".equals(goodsInfo.type)) {
                        holder.nameView.setText(goodsInfo.name);
                    } else if ("2".equals(goodsInfo.type)) {
                        holder.nameView.setText("【退菜】" + goodsInfo.name);
                    } else {
                        holder.nameView.setText(goodsInfo.name);
                    }
                }

            } else {
                if (goodsInfo.nature != null && goodsInfo.nature.size() > 0) {
                    for (GoodsListBean.GoodsNature n : goodsInfo.nature) {
                        for (GoodsListBean.GoodsNatureData nd : n.data) {
                            if (nd.is_selected) {
                                natures += nd.naturevalue + "、";
                                price += Float.parseFloat(nd.price);
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(natures)) {
                        holder.natureView.setVisibility(View.VISIBLE);
                        holder.natureView.setText("【" + natures.substring(0, natures.length() - 1) + "】");
                    }
                } else {
                    holder.natureView.setVisibility(View.GONE);

                }
                if (goodsInfo.open_dabao) {
                    if ("1".equals(goodsInfo.type)) {
                        holder.nameView.setText("【打包】" + goodsInfo.name);
                    } else if ("2".equals(goodsInfo.type)) {
                        holder.nameView.setText("【退菜】【打包】" + goodsInfo.name);
                    } else {
                        holder.nameView.setText("【打包】" + goodsInfo.name);
                    }
                } else {
                    if ("1".equals(goodsInfo.type)) {
                        holder.nameView.setText(goodsInfo.name);
                    } else if ("2".equals(goodsInfo.type)) {
                        holder.nameView.setText("【退菜】" + goodsInfo.name);
                    } else {
                        holder.nameView.setText(goodsInfo.name);
                    }
                }

            }
            holder.priceView.setText("￥" + moneyFormat.format(price));


            return convertView;
        }

        class ViewHolder {
            private TextView nameView;
            private TextView countView;
            private TextView natureView;
            private TextView priceView;
        }
    }


    /**
     * Reads the cart, discount and shop extras from the launching intent and copies the goods-map
     * keys into goodsList. It then takes the cart total and registers the two receivers. The
     * "fshopCart" extra is required, because the loop dereferences the cart directly.
     */
    @Override
    public void initData() {
        cart = (ShopCart) getIntent().getSerializableExtra("fshopCart");
        shopDiscount = getIntent().getStringExtra("shopDiscount");
        discount = getIntent().getStringExtra("fdiscount");
        shopId = getIntent().getStringExtra("fshopid");
        shopName = getIntent().getStringExtra("fshopname");
        goodsList.clear();
        for (GoodsListBean.GoodsInfo goodsInfo : cart.getGoodsMap().keySet()) {
            goodsList.add(goodsInfo);
        }


        goodsTotal = cart.getTotalPrice();
        popReceiver = new ChoosePopReceiver();
        IntentFilter popFilter = new IntentFilter();
        popFilter.addAction("choose_pop");
        registerReceiver(popReceiver, popFilter);
        finishReceiver = new FinishReceiver();
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("finish_fast_settlement");
        registerReceiver(finishReceiver, finishFilter);

    }

    /**
     * On "choose_pop", reloads the rows from the launching intent's cart and recomputes the
     * prices. goodsTotal is reused as initData set it.
     */
    class ChoosePopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("choose_pop")) {
                goodsList.clear();
                // This rebuilds the list from the cart of the launching intent, not from the
                // broadcast. The pack-all action keeps that cart's lines as it merged them.
                cart = (ShopCart) getIntent().getSerializableExtra("fshopCart");
                for (GoodsListBean.GoodsInfo goodsInfo : cart.getGoodsMap().keySet()) {
                    goodsList.add(goodsInfo);
                }
                settleCartAdapter.notifyDataSetChanged();
                goodsTotalView.setText(moneyFormat.format(goodsTotal));
                updatePrice();
            }
        }
    }


    /**
     * Closes the screen on any broadcast it receives. It is registered only for
     * "finish_fast_settlement", so it does not check the action.
     */
    class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * The pack-all click posts message 3 after its loop ends. The list then redraws with merged
     * counts, and the fee text is updated with the raw double value.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                settleCartAdapter.notifyDataSetChanged();
                dabaoFeeView.setText(String.valueOf(dabaoFee));
            }
        }
    };

    /**
     * Acts only on RESULT_OK, so a cancelled child screen leaves every field as it was. Request
     * codes match the startActivityForResult calls: 1 discount, 2 member check, 3 code scan, 4
     * voucher check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The returned value is expected to be a whole-number percent string, because
                    // updatePrice parses it with Integer.parseInt.
                    discount = data.getStringExtra("discountpop");
                    discountView.setText(discount + "%");
                    updatePrice();
                    break;
                case 2:
                    // An empty member id counts as a failed check. Either way a dialog shows for
                    // 1500 ms, and the member deduction below is recomputed.
                    memberId = data.getStringExtra("merber_id");

                    if (!TextUtils.isEmpty(memberId)) {
                        verifyVipView.setText("已验证");
                        vipSuccessDialog = new AlertDialog.Builder(this).create();
                        vipSuccessDialog.show();
                        vipSuccessDialog.getWindow().setContentView(R.layout.dialog_vipsuccess);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vipSuccessDialog.dismiss();
                            }
                        }, 1500);
                    } else {
                        vipFailDialog = new AlertDialog.Builder(this).create();
                        vipFailDialog.show();
                        vipFailDialog.getWindow().setContentView(R.layout.dialog_vipfail);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vipFailDialog.dismiss();
                            }
                        }, 1500);
                    }
                    // Rebuilds the rows from this activity's own cart so the two price loops below
                    // read its lines.
                    goodsList.clear();
                    for (GoodsListBean.GoodsInfo goodsInfo : cart.getGoodsMap().keySet()) {
                        goodsList.add(goodsInfo);
                    }

                    // The member deduction is the list-price total minus the member-price total,
                    // counting only lines with an empty order_tag. Example: 2 × 10.00 with
                    // member_price 8.00 and member_price_used "1" gives 20.00 − 16.00 = 4.00.
                    float displayPrice = 0;

                    for (GoodsListBean.GoodsInfo goodsInfo : goodsList) {
                        if (TextUtils.isEmpty(goodsInfo.order_tag)) {
                            float price = 0;
                            price = Float.parseFloat(goodsInfo.price);
                            displayPrice = goodsInfo.count * price + displayPrice;
                        }
                    }
                    float nowPrice = 0;
                    for (GoodsListBean.GoodsInfo goodsInfo : goodsList) {
                        if (TextUtils.isEmpty(goodsInfo.order_tag)) {
                            if ("1".equals(goodsInfo.member_price_used)) {
                                nowPrice += Float.parseFloat(goodsInfo.member_price) * goodsInfo.count;

                            } else {
                                nowPrice += Float.parseFloat(goodsInfo.price) * goodsInfo.count;

                            }
                        }

                    }


                    memberDeleteMoney = displayPrice - nowPrice;
                    // Only a deduction of exactly zero hides the row.
                    if (TextUtils.isEmpty(String.valueOf(memberDeleteMoney)) || memberDeleteMoney == 0) {
                        memberDeleteLayout.setVisibility(View.GONE);
                    } else {
                        memberDeleteLayout.setVisibility(View.VISIBLE);
                        memberDeleteView.setText(moneyFormat.format(memberDeleteMoney));
                    }

                    // updatePrice then takes this deduction off goodsTotal to form the base for
                    // every discount.
                    updatePrice();
                    break;
                case 3:
                    // 处理二维码扫描结果
                    Bundle bundle = data.getExtras();
                    String resultScan = bundle.getString("result");
                    // The scanned code goes to the voucher check together with the table number,
                    // shop, cart and formatted goods total. Its answer comes back under request
                    // code 4.
                    Intent intent = new Intent(this, FVerifyCouponActivity.class);
                    intent.putExtra("fcouponcode", resultScan);
                    intent.putExtra("fpaihao", tableNo);
                    intent.putExtra("fshopid", shopId);
                    intent.putExtra("fshopCart", cart);
                    intent.putExtra("fgoodsprice", moneyFormat.format(goodsTotal));
                    startActivityForResult(intent, 4);
                    break;
                case 4:
                    // An empty voucher value is stored as "0" and both labels are cleared. The
                    // coupon id is stored as returned in either case.
                    couponValue = data.getExtras().getString("coupon_value");
                    couponId = data.getExtras().getString("coupon_id");
                    if (TextUtils.isEmpty(couponValue)) {
                        couponValue = "0";
                        couponValueView.setText("");
                        couponValueView2.setText("");
                    } else {
                        couponValueView.setText(couponValue + "元优惠券");
                        couponValueView2.setText(couponValue + "元优惠券");
                    }
                    updatePrice();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Marks every unpacked line as packed. A line whose is_dabao is not "0" adds
            // dabao_money × count to the fee, for example "1.5" × 3 = 4.5. Lines already marked
            // are skipped, so they add no fee again.
            case R.id.tv_all_dabao:
                int size = goodsList.size();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (!goodsList.get(i).open_dabao) {

                        if (!goodsList.get(i).is_dabao.equals("0")) {
                            dabaoFee = dabaoFee + Double.parseDouble(goodsList.get(i).dabao_money) * (goodsList.get(i).count);
                        }
                        int packedIndex = -1;
                        // Called after each fee addition, so the call for the last unpacked line
                        // reflects the full fee.
                        updatePrice();
                        // Looks for an already-packed line with the same id and name, ignoring
                        // case, to merge into. When one is found, the current line's count is
                        // moved there and the line is removed, from the cart as well.
                        for (int j = 0; j < size; j++) {
                            if (goodsList.get(i).id.equalsIgnoreCase(goodsList.get(j).id) && goodsList.get(i).name.equalsIgnoreCase(goodsList.get(j).name) && goodsList.get(j).open_dabao == true) {
                                packedIndex = j;
                                break;
                            }
                        }
                        if (packedIndex != -1) {
                            goodsList.get(packedIndex).count += goodsList.get(i).count;
                            cart.getGoodsMap().remove(goodsList.get(i));
                            goodsList.remove(i);
                            // Removing index i shifts the later lines down. The bound shrinks and
                            // i steps back so the line now at i is visited next.
                            size--;
                            i--;
                        } else {
                            goodsList.get(i).open_dabao = true;
                        }

                    }
                }
                // The list refresh and the fee text update are done through handler once all
                // merges are finished.
                Message msg = new Message();
                msg.what = 3;
                handler.sendMessage(msg);
                break;
            case R.id.ll_discount:
                // Passes the current percent to the discount screen. Its answer arrives as request
                // 1.
                Intent discount = new Intent(this, DiscountActivity.class);
                discount.putExtra("zcdiscount", this.discount);
                discount.putExtra("zctablename", tableNo);
                startActivityForResult(discount, 1);
                break;
            case R.id.ll_verifyvip:
                // The member check gets the table number and the cart. Its answer arrives as
                // request 2, which recomputes the member deduction.
                Intent verifyvip = new Intent(this, VerifyVipActivity.class);
                verifyvip.putExtra("zctablename", tableNo);
                verifyvip.putExtra("zcshopCart", cart);
                startActivityForResult(verifyvip, 2);
                break;
            case R.id.ll_coupon:
                showCouponDialog();
                break;
            case R.id.ll_moling:
                showWipeZeroDialog();
                break;
            case R.id.ll_paytype:
                showPayTypeDialog();
                break;
            case R.id.ll_addmoney:
                showAddMoneyDialog();
                break;
            case R.id.ll_coupon_value:
                // Without camera permission only a toast is shown. No permission request is made
                // here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, CaptureActivity2.class);
                    startActivityForResult(intent, 3);
                } else {
                    ToastUtil.showToast("请手动开启拍照权限");
                }
                break;
            case R.id.tvSubmit:
                // Submitting is refused when the stored preference is_saoma_shoukuan equals
                // "false", ignoring case. A missing preference reads as "" and lets the submit go
                // ahead.
                if (BaseApplication.getPreferences().getString("is_saoma_shoukuan", "").equalsIgnoreCase("false")) {
                    ToastUtil.showToast("您没有扫码收款的权限！");
                } else {
                    // A pay type counts as chosen when its label is not empty. The next screen
                    // receives that label text, not the payType number.
                    if (TextUtils.isEmpty(payTypeView.getText().toString().trim())) {
                        ToastUtil.showToast("请选择支付方式");
                    } else {
                        // The extras mix raw fields and formatted text. ftotal_price is the base
                        // after the member deduction, fmoling is the rounding text with its sign
                        // as shown, and fdaizhifu is the amount due to two decimals. fdabaofee and
                        // fmerber_delete are sent as doubles.
                        Intent intent = new Intent(this, FastPaySuccessAty.class);
                        intent.putExtra("fshopCart", cart);
                        intent.putExtra("fshopid", shopId);
                        intent.putExtra("fperson_num", personNum);
                        intent.putExtra("fnote", note);
                        intent.putExtra("fdabaofee", dabaoFee);
                        intent.putExtra("goodstotalprice", moneyFormat.format(goodsTotal));
                        intent.putExtra("ftotal_price", totalPrice);
                        intent.putExtra("fdiscount", this.discount);
                        intent.putExtra("fcoupon", discountMoney);
                        intent.putExtra("fadd_money", addMoney);
                        intent.putExtra("fmoling", wipeZeroView2.getText().toString().trim());
                        intent.putExtra("fpaytype", payTypeView.getText().toString().trim());
                        intent.putExtra("fmember_id", memberId);
                        intent.putExtra("fcoupon_value", couponValue);
                        intent.putExtra("fcoupon_id", couponId);
                        intent.putExtra("fshopname", shopName);
                        intent.putExtra("fpaihao", tableNo);
                        intent.putExtra("fdaizhifu", moneyFormat.format(payable));
                        intent.putExtra("fmerber_delete", memberDeleteMoney);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_note:
                showNoteDialog();
                break;
            case R.id.ll_person:
                showPersonDialog();
                break;
            case R.id.ll_paihao:
                showTableNoDialog();
                break;
        }
    }


    /**
     * Builds the dialog and its listeners once and reuses them, so the tick marks keep the last
     * choice. An existing instance is dismissed before it is shown again. Each option stores
     * payType 1, 2 or 3 and writes the label that submit checks.
     */
    private void showPayTypeDialog() {
        if (null != payTypeDialog) {
            payTypeDialog.dismiss();
        }

        if (payTypeDialog == null) {
            View payTypeContentView = View.inflate(this, R.layout.dialog_paytype_type, null);
            final ImageView selectImg1 = (ImageView) payTypeContentView.findViewById(R.id.img_select_1);
            final ImageView selectImg2 = (ImageView) payTypeContentView.findViewById(R.id.img_select_2);
            final ImageView selectImg3 = (ImageView) payTypeContentView.findViewById(R.id.img_select_3);

            payTypeContentView.findViewById(R.id.ll_select_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = 1;
                    selectImg1.setVisibility(View.VISIBLE);
                    selectImg2.setVisibility(View.INVISIBLE);
                    selectImg3.setVisibility(View.INVISIBLE);
                    payTypeView.setText("支付宝支付");
                    payTypeDialog.dismiss();
                }
            });
            payTypeContentView.findViewById(R.id.ll_select_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = 2;
                    selectImg1.setVisibility(View.INVISIBLE);
                    selectImg2.setVisibility(View.VISIBLE);
                    selectImg3.setVisibility(View.INVISIBLE);
                    payTypeView.setText("微信支付");
                    payTypeDialog.dismiss();
                }
            });
            payTypeContentView.findViewById(R.id.ll_select_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payType = 3;
                    selectImg1.setVisibility(View.INVISIBLE);
                    selectImg2.setVisibility(View.INVISIBLE);
                    selectImg3.setVisibility(View.VISIBLE);
                    payTypeView.setText("会员余额支付");
                    payTypeDialog.dismiss();
                }
            });

            payTypeDialog = DialogUtil.createListDialog(this, payTypeContentView);
        }

        payTypeDialog.show();
    }


    /**
     * Built once and reused, like the pay-type dialog. Each option sets wipeZeroType from 1 to 5,
     * changes the label and calls updatePrice before closing, so the totals already reflect the
     * new mode when the dialog is gone.
     */
    private void showWipeZeroDialog() {
        if (null != wipeZeroDialog) {
            wipeZeroDialog.dismiss();
        }

        if (wipeZeroDialog == null) {
            View wipeZeroContentView = View.inflate(this, R.layout.dialog_moling_type, null);
            final ImageView selectImg1 = (ImageView) wipeZeroContentView.findViewById(R.id.img_select_1);
            final ImageView selectImg2 = (ImageView) wipeZeroContentView.findViewById(R.id.img_select_2);
            final ImageView selectImg3 = (ImageView) wipeZeroContentView.findViewById(R.id.img_select_3);
            final ImageView selectImg4 = (ImageView) wipeZeroContentView.findViewById(R.id.img_select_4);
            final ImageView selectImg5 = (ImageView) wipeZeroContentView.findViewById(R.id.img_select_5);

            wipeZeroContentView.findViewById(R.id.ll_select_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wipeZeroChoice = 1;
                    selectImg1.setVisibility(View.VISIBLE);
                    selectImg2.setVisibility(View.INVISIBLE);
                    selectImg3.setVisibility(View.INVISIBLE);
                    selectImg4.setVisibility(View.INVISIBLE);
                    selectImg5.setVisibility(View.INVISIBLE);

                    wipeZeroView.setText("不抹零");
                    wipeZeroType = 1;
                    updatePrice();
                    wipeZeroDialog.dismiss();
                }
            });
            wipeZeroContentView.findViewById(R.id.ll_select_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wipeZeroChoice = 2;
                    selectImg1.setVisibility(View.INVISIBLE);
                    selectImg2.setVisibility(View.VISIBLE);
                    selectImg3.setVisibility(View.INVISIBLE);
                    selectImg4.setVisibility(View.INVISIBLE);
                    selectImg5.setVisibility(View.INVISIBLE);
                    wipeZeroView.setText("抹零到元");
                    wipeZeroType = 2;

                    updatePrice();
                    wipeZeroDialog.dismiss();
                }
            });
            wipeZeroContentView.findViewById(R.id.ll_select_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wipeZeroChoice = 3;
                    selectImg1.setVisibility(View.INVISIBLE);
                    selectImg2.setVisibility(View.INVISIBLE);
                    selectImg3.setVisibility(View.VISIBLE);
                    selectImg4.setVisibility(View.INVISIBLE);
                    selectImg5.setVisibility(View.INVISIBLE);
                    wipeZeroView.setText("抹零到角");
                    wipeZeroType = 3;
                    updatePrice();
                    wipeZeroDialog.dismiss();
                }
            });
            wipeZeroContentView.findViewById(R.id.ll_select_4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wipeZeroChoice = 4;
                    selectImg1.setVisibility(View.INVISIBLE);
                    selectImg2.setVisibility(View.INVISIBLE);
                    selectImg3.setVisibility(View.INVISIBLE);
                    selectImg4.setVisibility(View.VISIBLE);
                    selectImg5.setVisibility(View.INVISIBLE);
                    wipeZeroView.setText("四舍五入到元");
                    wipeZeroType = 4;

                    updatePrice();
                    wipeZeroDialog.dismiss();
                }
            });
            wipeZeroContentView.findViewById(R.id.ll_select_5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wipeZeroChoice = 5;
                    selectImg1.setVisibility(View.INVISIBLE);
                    selectImg2.setVisibility(View.INVISIBLE);
                    selectImg3.setVisibility(View.INVISIBLE);
                    selectImg4.setVisibility(View.INVISIBLE);
                    selectImg5.setVisibility(View.VISIBLE);
                    wipeZeroView.setText("四舍五入到角");
                    wipeZeroType = 5;
                    updatePrice();
                    wipeZeroDialog.dismiss();
                }
            });

            wipeZeroDialog = DialogUtil.createListDialog(this, wipeZeroContentView);
        }

        wipeZeroDialog.show();
    }


    /**
     * Creates a new dialog on each call. Confirm stores the trimmed entry in discountMoney and
     * recomputes; cancel keeps the previous value.
     */
    private void showCouponDialog() {
        View view = ToastUtil.inflateView(R.layout.dialog_couponmoney);
        final Dialog dialog = DialogUtil.createInputDialog(this, view);

        Button cancelBtn = (Button) view.findViewById(R.id.dialog_cancel);
        Button okBtn = (Button) view.findViewById(R.id.dialog_confirm);
        final EditText editText = (EditText) view.findViewById(R.id.et_input_num);
        final TextView tipsView = (TextView) view.findViewById(R.id.tv_tips);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    tipsView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.GONE);
                }
                //小数点后只保留两位
                String temp = s.toString();
                // With no dot, or with a dot first, text longer than four characters loses its
                // fifth character, so "12345" becomes "1234". With a later dot, a third decimal is
                // dropped, so "12.345" becomes "12.34". Editing s inside afterTextChanged calls
                // this watcher again with the shorter text.
                int posDot = temp.indexOf(".");
                if (posDot <= 0) {
                    if (temp.length() > 4) {
                        s.delete(4, 5);
                        return;
                    }
                } else {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discountMoney = editText.getText().toString().trim();
                // A lone dot would make Double.parseDouble throw in updatePrice, so it is treated
                // as empty.
                if (".".equals(discountMoney)) {
                    discountMoney = "";
                }
                if (!TextUtils.isEmpty(discountMoney)) {
                    couponView.setText("￥" + discountMoney);
                    couponView2.setText(discountMoney);
                    updatePrice();
                } else {
                    // On empty input the label is reset and discountMoney stays empty, which
                    // updatePrice counts as no coupon.
                    couponView.setText(R.string.choose_youhui);
                    couponView2.setText("0");
                    updatePrice();
                }
                dialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }


    /**
     * Uses the same four-character and two-decimal input cap as the coupon dialog. Confirm stores
     * the trimmed entry in addMoney and recomputes.
     */
    private void showAddMoneyDialog() {
        View view = ToastUtil.inflateView(R.layout.dialog_premium);
        final Dialog dialog = DialogUtil.createInputDialog(this, view);
        Button cancelBtn = (Button) view.findViewById(R.id.dialog_cancel);
        Button okBtn = (Button) view.findViewById(R.id.dialog_confirm);
        final EditText editText = (EditText) view.findViewById(R.id.et_input_num);
        final TextView tipsView = (TextView) view.findViewById(R.id.tv_tips);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    tipsView.setVisibility(View.VISIBLE);
                } else {
                    tipsView.setVisibility(View.GONE);
                }
                //小数点后只保留两位
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) {
                    if (temp.length() > 4) {
                        s.delete(4, 5);
                        return;
                    }
                } else {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }

            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoney = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(addMoney)) {
                    addMoneyView.setText("￥" + addMoney);
                    addMoneyView2.setText(addMoney);
                    updatePrice();
                } else {
                    // On empty input addMoney stays empty, which updatePrice counts as no
                    // surcharge and hides that row.
                    addMoneyView.setText(R.string.choose_jiajia);
                    addMoneyView2.setText("0");
                    updatePrice();
                }

                dialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Creates a new dialog on each call. Cancel leaves personNum as it was, which is null until
     * the first confirm.
     */
    private void showPersonDialog() {
        View view = ToastUtil.inflateView(R.layout.dialog_person);
        final Dialog dialog = DialogUtil.createInputDialog(this, view);
        Button cancelBtn = (Button) view.findViewById(R.id.bt_cancel);
        Button okBtn = (Button) view.findViewById(R.id.bt_confirm);
        final EditText peopleCountET = (EditText) view.findViewById(R.id.et_person);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String peopleCount = peopleCountET.getText().toString().trim();
                // An empty entry shows 1 person. Both branches store the shown count in personNum
                // for the submit intent.
                if (TextUtils.isEmpty(peopleCount)) {
                    personNum = "1";
                    personNumView.setText("1");
                } else {
                    personNum = peopleCount;
                    personNumView.setText(peopleCount);
                }
                dialog.cancel();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * The field opens with the current note. Confirm replaces the note with the trimmed text, even
     * when that text is empty.
     */
    private void showNoteDialog() {
        View view = ToastUtil.inflateView(R.layout.dialog_note);
        final Dialog dialog = DialogUtil.createInputDialog(this, view);
        Button cancelBtn = (Button) view.findViewById(R.id.bt_cancel);
        Button okBtn = (Button) view.findViewById(R.id.bt_confirm);
        final EditText noteEt = (EditText) view.findViewById(R.id.et_memo);
        noteEt.setText(note);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                note = noteEt.getText().toString().trim();
                noteView.setText(note);
                dialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Same pattern for the table number, which is also passed to the discount, member, voucher and
     * payment screens.
     */
    private void showTableNoDialog() {
        View view = ToastUtil.inflateView(R.layout.dialog_paihao);
        final Dialog dialog = DialogUtil.createInputDialog(this, view);
        Button cancelBtn = (Button) view.findViewById(R.id.bt_cancel);
        Button okBtn = (Button) view.findViewById(R.id.bt_confirm);
        final EditText tableNoEt = (EditText) view.findViewById(R.id.et_paihao);
        tableNoEt.setText(tableNo);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableNo = tableNoEt.getText().toString().trim();
                tableNoView.setText(tableNo);
                dialog.cancel();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Unregisters the two receivers from initData. Both must have been registered, since
     * unregisterReceiver throws for a receiver that is not registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(popReceiver);
        unregisterReceiver(finishReceiver);
    }
}
