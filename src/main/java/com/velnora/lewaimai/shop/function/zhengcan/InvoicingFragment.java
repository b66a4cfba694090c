/*
 * Builds the checkout screen for a table order. initData copies order state and the cart from the
 * host FoundingActivity and sums goods and packing fees. createView binds the views and, in edit
 * mode, lists the cart through GoodsListAdapter. refreshTotals derives the fees, discount,
 * rounding amount, savings and payable total from the shared fields. Each dialog, and each result
 * from the discount, member, scan and coupon-verify screens, updates a field and then calls
 * refreshTotals. Submit packs the current values into an intent for PaySuccessActivity.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsSelectList;
import com.velnora.lewaimai.shop.bean.zhengcan.Nature;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Amounts the user edits (coupon, addMoney, couponValue, discountValue, personNum) are kept as
 * strings and parsed on each refreshTotals call, while the double totals are derived values. Any
 * change to an input must be followed by refreshTotals, or the screen and the submit intent will
 * disagree.
 */
public class InvoicingFragment extends BaseFragment implements OnClickListener {
	private SwipeMenuListView listView;
	private GoodsListAdapter adapter;
	/**
	 * Cart lines taken from the host activity. The same reference is given to the adapter and put
	 * into the payment and coupon intents.
	 */
	private ArrayList<GoodsSelectList> goodsList;
	/**
	 * Tags of orders already placed on the table. A line whose order_tag is in this list is drawn
	 * as an order header by the adapter.
	 */
	private ArrayList<String> orderTags;

	/**
	 * Two decimals with a leading zero, so 0.5 becomes "0.50". Fractions are rounded in
	 * DecimalFormat's default half-even mode.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("#0.00");
	/**
	 * Stays 0 until a pay type is picked, and the dialog then sets 1, 2 or 3. Submit checks and
	 * sends the label text, not this number.
	 */
	private int payType = 0;
	private String personNum;
	private String coupon;
	private String addMoney;
	private String note;

	/**
	 * Seat fee times head count. refreshTotals recomputes it only when chaweiFee is a non-zero
	 * number.
	 */
	private double chaweiFeeTotal;
	/**
	 * Packing fees summed by initData from lines that have packing on and is_dabao "1".
	 */
	private double dabaoFeeTotal;
	/**
	 * Total savings shown to the user, derived in refreshTotals. A positive value makes the
	 * savings labels visible.
	 */
	private double youhuiAmount;
	// 要付款 有可能永远是正数（如果是负数 随便填个数）
	private double daizhifuAmount;
	// 抹零对应的-0.09 -0.06
	private double molingFee;
	private String chaweiFee;
	/**
	 * Opening fee string from the host. It is added once per order, not per person.
	 */
	private String kaitaiFee;
	/**
	 * Sum of single_price times num over the counted lines, set by initData. It is the base from
	 * which member savings are taken.
	 */
	private double goodsTotal;
	private String orderMode;
	private String tableId;
	/**
	 * True when the host's flag is "edit_order". In that case only new, untagged lines are priced
	 * and the cart list is shown.
	 */
	private boolean editOrder = false;
    private String merberErrCode;
    private String merberId;
    private String couponId;
    /**
     * Member savings: normal price minus member price over the counted lines. It is set from the
     * member result and subtracted from goodsTotal to form totalPriceStr.
     */
    private double merberDelete;
    private String couponValue;
    /**
     * goodsTotal minus merberDelete, formatted to two places. refreshTotals parses it again for
     * every discount step, and submit sends it as total_price.
     */
    private String totalPriceStr;
    /**
     * Full price before any saving: goods plus the opening, seat and packing fees.
     */
    private String shouldPayStr;
    /**
     * Rounding mode from 1 to 5, as set by the rounding dialog. It is 0 before any pick, which
     * matches no switch case in refreshTotals.
     */
    private int molingType;
    private int molingSelect = 0;
    /**
     * Discount kind passed to DiscountActivity and replaced by the value it returns. Defaults to
     * 1.
     */
    private int discountType2=1;
    private String shopId;
    private String shopName;
    private String shopAddress;
    private String orderPhone;
	private String orderId;
	/**
	 * Percentage of the price to pay, as a whole-number string: "80" means pay 80%. Empty or "100"
	 * means no discount.
	 */
	private String discountValue;
	private String tableName;
	/**
	 * Cached rounding-mode dialog. It is built on first use, so its check marks stay between
	 * openings.
	 */
	private Dialog goodsTypeDialog;
    private Dialog payTypeDialog;
    private AlertDialog vipSuccessDialog;
    private AlertDialog vipFailDialog;
	private View rootView;
	private TextView personNumText;
	private TextView payTypeText;
	private TextView discountText;
	private TextView couponValueText;
	private TextView verifyVipText;
	private TextView noteText;
	private TextView addMoneyText;
	private TextView molingText;
	private TextView goodsTotalPriceText;
	private TextView kaitaiFeeText;
	private TextView chaweiFeeText;
	private TextView dabaoFeeText;
	TextView youhuiText;
	TextView daizhifuText;
	TextView shouldPayText;
	private TextView totalPriceText;
	private TextView yiyouhuiText;
	private TextView couponText;
	private TextView merberDeleteText;
    private TextView discountText2;
    private TextView couponText2;
    private TextView addMoneyText2;
    private TextView molingText2;
	private TextView couponValue2Text;
	LinearLayout goodsPriceLayout;
	LinearLayout menuLayout;
	LinearLayout couponValueLayout;
	LinearLayout molingLayout;
	LinearLayout addMoneyLayout;
	LinearLayout couponLayout;
	LinearLayout discountLayout;
	LinearLayout merberDeleteLayout;
	LinearLayout dabaoFeeLayout;
	LinearLayout chaweiFeeLayout;
	LinearLayout kaitaiFeeLayout;

	@Override
	public View createView() {
		rootView = View.inflate(context, R.layout.fragment_invoicing, null);
		couponValueLayout = (LinearLayout) rootView.findViewById(R.id.ll_coupon_value2);
		molingLayout = (LinearLayout) rootView.findViewById(R.id.ll_moling2);
		addMoneyLayout = (LinearLayout) rootView.findViewById(R.id.ll_addmoney2);
		couponLayout = (LinearLayout) rootView.findViewById(R.id.ll_coupon2);
		discountLayout = (LinearLayout) rootView.findViewById(R.id.ll_discount2);
		merberDeleteLayout = (LinearLayout) rootView.findViewById(R.id.ll_merberdelete);
		dabaoFeeLayout = (LinearLayout) rootView.findViewById(R.id.ll_dabaofee);
		chaweiFeeLayout = (LinearLayout) rootView.findViewById(R.id.ll_chaweifee);
		kaitaiFeeLayout = (LinearLayout) rootView.findViewById(R.id.ll_kaitaifee);
		goodsPriceLayout=(LinearLayout) rootView.findViewById(R.id.ll_goodsprice);
		menuLayout=(LinearLayout) rootView.findViewById(R.id.ll_menu);
		listView = (SwipeMenuListView) rootView.findViewById(R.id.lv_edit_list);
		// Each tappable row sends its click to this fragment's onClick, which switches on the view
		// id.
		rootView.findViewById(R.id.ll_discount).setOnClickListener(this);
		rootView.findViewById(R.id.ll_verifyvip).setOnClickListener(this);
		rootView.findViewById(R.id.ll_coupon).setOnClickListener(this);
		rootView.findViewById(R.id.ll_moling).setOnClickListener(this);
		rootView.findViewById(R.id.ll_paytype).setOnClickListener(this);
		rootView.findViewById(R.id.ll_addmoney).setOnClickListener(this);
		rootView.findViewById(R.id.ll_coupon_value).setOnClickListener(this);
		rootView.findViewById(R.id.tvSubmit).setOnClickListener(this);
		rootView.findViewById(R.id.ll_note).setOnClickListener(this);
		rootView.findViewById(R.id.ll_person).setOnClickListener(this);
		youhuiText = (TextView) rootView.findViewById(R.id.tv_youhui);
		daizhifuText = (TextView) rootView.findViewById(R.id.tv_daizhifu);
		personNumText = (TextView) rootView.findViewById(R.id.tv_person_num);
		payTypeText = (TextView) rootView.findViewById(R.id.tv_paytype);
		noteText = (TextView) rootView.findViewById(R.id.tv_note);
		shouldPayText = (TextView) rootView.findViewById(R.id.tv_shouldpay);
		verifyVipText = (TextView) rootView.findViewById(R.id.tv_verify_vip);
		discountText = (TextView) rootView.findViewById(R.id.tv_discount);
		couponText = (TextView) rootView.findViewById(R.id.tv_coupon);
		addMoneyText = (TextView) rootView.findViewById(R.id.tv_addmoney);
		molingText = (TextView) rootView.findViewById(R.id.tv_moling);
		couponValueText = (TextView) rootView.findViewById(R.id.tv_coupon_value);
		goodsTotalPriceText= (TextView) rootView.findViewById(R.id.tv_goodstotal_price);
		kaitaiFeeText= (TextView) rootView.findViewById(R.id.tv_kaitai_fee);
		chaweiFeeText= (TextView) rootView.findViewById(R.id.tv_chawei_fee);
		dabaoFeeText= (TextView) rootView.findViewById(R.id.tv_dabao_fee);
		merberDeleteText= (TextView) rootView.findViewById(R.id.tv_merber_delete);
		discountText2= (TextView) rootView.findViewById(R.id.tv_discount2);
		couponText2= (TextView) rootView.findViewById(R.id.tv_coupon2);
		addMoneyText2= (TextView) rootView.findViewById(R.id.tv_addmoney2);
		molingText2= (TextView) rootView.findViewById(R.id.tv_moling2);
		couponValue2Text= (TextView) rootView.findViewById(R.id.tv_coupon_value2);
		totalPriceText= (TextView) rootView.findViewById(R.id.tv_total_price);
		yiyouhuiText= (TextView) rootView.findViewById(R.id.tv_yiyouhui);
		// listview adapter
		if (goodsList.size() > 0) {
			menuLayout.setVisibility(View.VISIBLE);
			goodsPriceLayout.setVisibility(View.VISIBLE);
			// The swipe list is filled only in edit mode. A new-order checkout shows the totals
			// without the line list.
			if (editOrder) {
				listView.setVisibility(View.VISIBLE);
				listView.setItemsCanFocus(true);
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				adapter = new GoodsListAdapter(goodsList, orderTags);
				listView.setAdapter(adapter);
			}
			goodsTotalPriceText.setText(priceFormat.format(goodsTotal));
		} else {
			menuLayout.setVisibility(View.GONE);
			goodsPriceLayout.setVisibility(View.GONE);
		}
		// A missing head count defaults to 1. The field is set as well as the label, so submit
		// sends "1".
		if (TextUtils.isEmpty(personNum)) {
			personNum = "1";
			personNumText.setText(personNum);
		} else {
			personNumText.setText(personNum);
		}
		// A null note becomes empty, so the field holds text rather than null from here on.
		if (TextUtils.isEmpty(note)) {
			note = "";
			noteText.setText(note);
		} else {
			noteText.setText(note);
		}
		// Runs last because it writes to most of the views bound above.
		refreshTotals();
		return rootView;
	}

	@Override
	public void initData() {
		// Copies order and shop state from the host. The cast means this fragment only works
		// inside FoundingActivity.
		note = ((FoundingActivity) getActivity()).note;
		shopId = ((FoundingActivity) getActivity()).shopId;
		tableId = ((FoundingActivity) getActivity()).tableId;
		orderId = ((FoundingActivity) getActivity()).orderId;
		tableName = ((FoundingActivity) getActivity()).tableName;
		personNum = ((FoundingActivity) getActivity()).personNum;
		chaweiFee = ((FoundingActivity) getActivity()).chaweiFee;
		shopName = ((FoundingActivity) getActivity()).shopName;
		shopAddress = ((FoundingActivity) getActivity()).shopAddress;
		orderPhone = ((FoundingActivity) getActivity()).orderPhone;
		kaitaiFee = ((FoundingActivity) getActivity()).kaitaiFee;
		discountValue = ((FoundingActivity) getActivity()).discountValue;
		goodsList = ((FoundingActivity) getActivity()).goodsList;
		orderTags = ((FoundingActivity) getActivity()).orderTags;
		orderMode = ((FoundingActivity) getActivity()).flag;
		if ("edit_order".equals(orderMode)) {
			editOrder = true;
		}
		// In edit mode, lines with an order_tag belong to orders already placed and type "2" lines
		// are returned dishes, so both are left out. For example, untagged lines of 12.50 x 2 and
		// 8.00 x 1 give a goodsTotal of 33.00.
		if (editOrder) {
			// 计算金额
			for (GoodsSelectList goods : goodsList) {
				if (TextUtils.isEmpty(goods.order_tag) && !"2".equals(goods.type)) {
					if (goods.getOpen_dabao() && goods.getIs_dabao().equalsIgnoreCase("1")) {
						// The packing fee counts per unit: dabao_money "1.5" with num 2 adds 3.0.
						dabaoFeeTotal += Double.parseDouble(goods.dabao_money) * goods.num;
					}
					// Both totals are added to with += and not reset here, so a second initData
					// call on the same instance would count the cart twice.
					goodsTotal += Double.parseDouble(goods.single_price) * goods.num;
				}
			}
		} else {
			// A new order prices every line, whatever its tag or type.
			for (GoodsSelectList goods : goodsList) {
				if (goods.getOpen_dabao() && goods.getIs_dabao().equalsIgnoreCase("1")) {
					dabaoFeeTotal += Double.parseDouble(goods.dabao_money) * goods.num;
				}
				goodsTotal += Double.parseDouble(goods.single_price) * goods.num;
			}
		}

	}

	// 计算各项费用、优惠和待支付金额并刷新显示
	private void refreshTotals() {
		// The seat row is hidden for empty text or exactly "0". Other text such as "0.00" goes on
		// to the numeric check below.
		if (TextUtils.isEmpty(chaweiFee) || "0".equalsIgnoreCase(chaweiFee)) {
			chaweiFeeLayout.setVisibility(View.GONE);
		} else {
			if (Double.parseDouble(chaweiFee) != 0) {
				chaweiFeeLayout.setVisibility(View.VISIBLE);
				double personNumInt = 1;
				if (!TextUtils.isEmpty(personNumText.getText().toString().trim())) {
					// The seat fee is charged per person, using the count shown on screen rather
					// than the personNum field. A non-integer count, such as a decimal allowed by
					// the person input filter, is parsed as a decimal.
					personNumInt = Double.parseDouble(personNumText.getText().toString().trim());
				}
				// For example, chaweiFee "2" with 3 shown on screen gives 6.00.
				chaweiFeeTotal = personNumInt * Double.parseDouble(chaweiFee);
				chaweiFeeText.setText(priceFormat.format(chaweiFeeTotal) + "");
			}
		}
		// An empty kaitaiFee only hides the row and counts as zero in the payable and full price
		// totals below.
		double kaitaiFeeNum = TextUtils.isEmpty(kaitaiFee) ? 0 : Double.parseDouble(kaitaiFee);
		if (kaitaiFeeNum == 0) {
			kaitaiFeeLayout.setVisibility(View.GONE);
		} else {
			kaitaiFeeLayout.setVisibility(View.VISIBLE);
			// Shown as the raw string, not formatted, so "5" displays as "5".
			kaitaiFeeText.setText(kaitaiFee + "");
		}
		// The packing row is shown only for a non-zero total. It is printed through
		// String.valueOf, so 3.0 displays as "3.0".
		if (TextUtils.isEmpty(String.valueOf(dabaoFeeTotal)) || dabaoFeeTotal == 0) {
			dabaoFeeLayout.setVisibility(View.GONE);
		} else {
			dabaoFeeLayout.setVisibility(View.VISIBLE);
			dabaoFeeText.setText(String.valueOf(dabaoFeeTotal));
		}

		// Member savings come off before the discount, so the discount applies to the member
		// price. For example, 100.00 of goods with 3.00 member savings gives "97.00".
		totalPriceStr = priceFormat.format(goodsTotal - merberDelete);
		int discountNum = 100;
		if (!TextUtils.isEmpty(discountValue)) {
			// Precondition: discountValue must be a whole-number string, because Integer.parseInt
			// throws NumberFormatException on input like "85.5".
			discountNum = Integer.parseInt(discountValue);
		}
		if (discountNum == 100) {
			discountLayout.setVisibility(View.GONE);
		} else {
			discountLayout.setVisibility(View.VISIBLE);
			discountText.setText(discountNum + "%");
			// Shows the amount taken off, not the price: 97.00 at 80 shows 19.40.
			discountText2.setText(priceFormat.format(Double.parseDouble(totalPriceStr) - (Double.parseDouble(totalPriceStr) * discountNum / 100)));
		}
		double couponNum = 0;
		// The coupon and the surcharge count as zero when they are empty or exactly "0".
		if (TextUtils.isEmpty(coupon) || "0".equals(coupon)) {
			couponLayout.setVisibility(View.GONE);
		} else {
			couponLayout.setVisibility(View.VISIBLE);
			couponNum = Double.parseDouble(coupon);
		}
		double addMoneyNum = 0;
		if (TextUtils.isEmpty(addMoney) || "0".equals(addMoney)) {
			addMoneyLayout.setVisibility(View.GONE);
		} else {
			addMoneyLayout.setVisibility(View.VISIBLE);
			addMoneyNum = Double.parseDouble(addMoney);
		}
		double couponValueNum = 0;
		// Only an empty value hides the verified-coupon row. The result handler stores "0" for a
		// coupon with no value, which shows the row with blank labels and adds nothing to the
		// totals.
		if (TextUtils.isEmpty(couponValue)) {
			couponValueLayout.setVisibility(View.GONE);
		} else {
			couponValueNum = Double.parseDouble(couponValue);
			couponValueLayout.setVisibility(View.VISIBLE);
		}
		// The payable expression repeated in cases 2 to 5 must stay in step with the one used for
		// daizhifuAmount below.
		switch (molingType) {
			// 不抹零
			case 1:
				// No rounding: the label shows 0.00 and nothing is taken off.
				molingFee = 0;
                molingText2.setText(priceFormat.format(molingFee) + "");
				break;
			// 抹零到元
			case 2:
				// Rounds down to a whole unit. With a payable P of 37.46, (int) P is 37, so
				// molingFee is -0.46 and the label shows 0.46. The check below reads that label
				// back as a positive 0.46, which is taken off.
				molingFee = (int) (Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal) - (Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal);
				molingText2.setText(priceFormat.format(0 - molingFee) + "");
				break;
			// 抹零到角
			case 3:
				// Rounds down to tenths by scaling by 10. P = 37.46 gives (374 - 374.6) / 10 =
				// -0.06, shown as 0.06, so 37.40 is left to pay.
				molingFee = ((int) ((Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal) * 10) - ((Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal) * 10)) / 10;
				molingText2.setText(priceFormat.format(0 - molingFee) + "");
				break;
			// 四舍五入到元
			case 4:
				// Rounds to the nearest whole unit. P = 37.46 rounds to 37, so 0.46 is taken off.
				// P = 37.56 rounds to 38, so molingFee is 0.44, the label shows -0.44, and the
				// payable grows by 0.44.
				molingFee = Math.round(Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal) - (Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal);
                molingText2.setText(priceFormat.format(0 - molingFee) + "");
				break;
			// 四舍五入到角
			case 5:
				// Rounds to the nearest tenth. P = 37.46 gives (375 - 374.6) / 10 = 0.04, shown as
				// -0.04, so 37.50 is paid.
				molingFee = (Math.round((Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal) * 10) - ((Double.parseDouble(totalPriceStr) * discountNum / 100 - couponNum + addMoneyNum - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal) * 10)) / 10;
                molingText2.setText(priceFormat.format(0 - molingFee) + "");
				break;
		}
		// molingFee is read back from the label, which makes it the negated case value rounded to
		// two places. A positive value is an amount taken off, and a negative value is an amount
		// added.
		if (TextUtils.isEmpty(molingText2.getText().toString().trim()) || "0".equalsIgnoreCase(molingText2.getText().toString().trim())) {
			molingLayout.setVisibility(View.GONE);
		} else {
			molingLayout.setVisibility(View.VISIBLE);
			molingFee = Double.parseDouble(molingText2.getText().toString().trim());
		}
		// Savings add merberDelete back, because totalPriceStr already has it removed. For
		// example, take 100.00 of goods, 3.00 member savings, a discount of 80, coupon 5, coupon
		// value 10, surcharge 2 and rounding 0.46: 19.40 + 5 + 10 - 2 + 0.46 + 3 = 35.86.
		youhuiAmount = Double.parseDouble(totalPriceStr) - (Double.parseDouble(totalPriceStr) * discountNum / 100) + couponNum + couponValueNum - addMoneyNum + molingFee + merberDelete;
		// The payable is the discounted price less coupon, coupon value and rounding, plus
		// surcharge and fees. With the same numbers and no fees: 77.60 - 5 + 2 - 0.46 - 10 =
		// 64.14, which equals 100.00 - 35.86.
		daizhifuAmount = discountNum * Double.parseDouble(totalPriceStr) / 100 - couponNum + addMoneyNum - molingFee - couponValueNum + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal;
		// Results at or below zero are raised to 0.01, so the payable sent on submit is at least
		// one cent.
		if (daizhifuAmount <= 0) {
			daizhifuAmount = 0.01;
		}
		// Adding merberDelete back restores goodsTotal to two places. The shown total is therefore
		// the full price with fees, before any savings.
		shouldPayStr = priceFormat.format(Double.parseDouble(totalPriceStr) + merberDelete + kaitaiFeeNum + chaweiFeeTotal + dabaoFeeTotal);
		// With no positive savings the savings labels are hidden. The total and payable lines are
		// set in both branches.
		if (youhuiAmount > 0) {
			youhuiText.setVisibility(View.VISIBLE);
			yiyouhuiText.setVisibility(View.VISIBLE);
			totalPriceText.setText("总价￥" + shouldPayStr);
			youhuiText.setText("  |  " + "优惠 ￥" + priceFormat.format(youhuiAmount));
			daizhifuText.setText("  待支付 ￥" + priceFormat.format(daizhifuAmount));
			yiyouhuiText.setText("已优惠：￥"+priceFormat.format(youhuiAmount));
		} else if (youhuiAmount <= 0) {
			youhuiText.setVisibility(View.GONE);
			yiyouhuiText.setVisibility(View.INVISIBLE);
			totalPriceText.setText("总价￥" + shouldPayStr);
			daizhifuText.setText("  待支付 ￥" + priceFormat.format(daizhifuAmount));
		}
		shouldPayText.setText("待支付：￥" + priceFormat.format(daizhifuAmount));
	}

	/**
	 * Opens a new input dialog on each call. On confirm the entered amount becomes coupon, and
	 * refreshTotals folds it into the payable.
	 */
	private void showCouponDialog() {
		View couponView = ToastUtil.inflate(R.layout.dialog_couponmoney);
		final Dialog couponDialog = DialogUtil.createInputDialog(context, couponView);
		Button cancelButton = (Button) couponView.findViewById(R.id.dialog_cancel);
		Button confirmButton = (Button) couponView.findViewById(R.id.dialog_confirm);
		final EditText editInput = (EditText) couponView.findViewById(R.id.et_input_num);
		final TextView tvTips = (TextView) couponView.findViewById(R.id.tv_tips);

		editInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
					tvTips.setVisibility(View.VISIBLE);
				} else {
					tvTips.setVisibility(View.GONE);
				}

				// 得到小数点在第几个字符位置
				String gettext = s.toString();
				// posDot is -1 when there is no dot and 0 when the dot is first. Both cases take
				// the whole-number branch.
				int posDot = gettext.indexOf(".");
				// 无小数点的情况
				if (posDot <= 0) {
					//如果大于4位
					if (gettext.length() > 4) {
						// The watcher runs after each edit, and removing the character at index 4
						// keeps at most four digits: "12345" becomes "1234". The deletion fires
						// the watcher again, which repeats until nothing is left to trim.
						s.delete(4, 5);
					}
				} else {
					// 小数点后最多保留两位
					if (gettext.length() - posDot - 1 > 2) {
						int delstart = posDot + 3;
						int delend = posDot + 4;
						// Removes the third decimal place: "12.345" becomes "12.34".
						s.delete(delstart, delend);
					}
				}

			}
		});
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				coupon = editInput.getText().toString().trim();
				// A lone dot would make Double.parseDouble throw inside refreshTotals, so it is
				// treated as empty.
				if (".".equals(coupon)) {
					coupon = "";
				}
				if (!TextUtils.isEmpty(coupon)) {
					couponText.setText("￥" + coupon);
					couponText2.setText(coupon);
					refreshTotals();
				} else {
					// Empty input resets the label and leaves coupon empty, which refreshTotals
					// counts as zero.
					couponText.setText(R.string.choose_youhui);
					couponText2.setText("0");
					refreshTotals();
				}
				couponDialog.cancel();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				couponDialog.cancel();
			}
		});
		couponDialog.show();
	}

	/**
	 * Uses the same input limits as the coupon dialog, four whole digits and two decimals, but
	 * this amount is added to the payable instead of taken off.
	 */
	private void showAddMoneyDialog() {
		View premiumView = ToastUtil.inflate(R.layout.dialog_premium);
		final Dialog premiumDialog = DialogUtil.createInputDialog(context, premiumView);
		Button cancelButton = (Button) premiumView.findViewById(R.id.dialog_cancel);
		Button confirmButton = (Button) premiumView.findViewById(R.id.dialog_confirm);
		final EditText editInput = (EditText) premiumView.findViewById(R.id.et_input_num);
		final TextView tvTips = (TextView) premiumView.findViewById(R.id.tv_tips);

		editInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
					tvTips.setVisibility(View.VISIBLE);
				} else {
					tvTips.setVisibility(View.GONE);
				}

				// 得到小数点在第几个字符位置
				String gettext = s.toString();
				int posDot = gettext.indexOf(".");
				// 无小数点的情况
				if (posDot <= 0) {
					//如果大于4位
					if (gettext.length() > 4) {
						s.delete(4, 5);
					}
				} else {
					// 小数点后最多保留两位
					if (gettext.length() - posDot - 1 > 2) {
						int delstart = posDot + 3;
						int delend = posDot + 4;
						s.delete(delstart, delend);
					}
				}

			}
		});
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				addMoney = editInput.getText().toString().trim();
				if (!TextUtils.isEmpty(addMoney)) {
					addMoneyText.setText("￥" + addMoney);
					addMoneyText2.setText(addMoney);
					refreshTotals();
				} else {
					// An empty confirm clears the surcharge, which refreshTotals then treats as
					// zero.
					addMoneyText.setText(R.string.choose_jiajia);
					addMoneyText2.setText("0");
					refreshTotals();
				}

				premiumDialog.cancel();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				premiumDialog.cancel();
			}
		});
		premiumDialog.show();
	}

    // 点击抹零
	private void showMolingDialog() {
		// Dismisses the dialog if it is showing, then reuses the cached instance. The listeners
		// below are attached only once, when the dialog is built.
		if (goodsTypeDialog != null) {
			goodsTypeDialog.dismiss();
		}
		if (goodsTypeDialog == null) {
			View view = View.inflate(context, R.layout.dialog_moling_type, null);
			final ImageView imgVselect1 = (ImageView) view.findViewById(R.id.img_select_1);
			final ImageView imgVselect2 = (ImageView) view.findViewById(R.id.img_select_2);
			final ImageView imgVselect3 = (ImageView) view.findViewById(R.id.img_select_3);
			final ImageView imgVselect4 = (ImageView) view.findViewById(R.id.img_select_4);
			final ImageView imgVselect5 = (ImageView) view.findViewById(R.id.img_select_5);
			// Each option sets molingType, shows only its own check icon, recomputes the totals
			// and closes the dialog. Option n sets type n.
			view.findViewById(R.id.ll_select_1).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					molingSelect = 1;
					imgVselect1.setVisibility(View.VISIBLE);
					imgVselect2.setVisibility(View.INVISIBLE);
					imgVselect3.setVisibility(View.INVISIBLE);
					imgVselect4.setVisibility(View.INVISIBLE);
					imgVselect5.setVisibility(View.INVISIBLE);
					molingText.setText("不抹零");
					molingType = 1;
					refreshTotals();
					goodsTypeDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_select_2).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					molingSelect = 2;
					imgVselect1.setVisibility(View.INVISIBLE);
					imgVselect2.setVisibility(View.VISIBLE);
					imgVselect3.setVisibility(View.INVISIBLE);
					imgVselect4.setVisibility(View.INVISIBLE);
					imgVselect5.setVisibility(View.INVISIBLE);
					molingText.setText("抹零到元");
					molingType = 2;
					refreshTotals();
					goodsTypeDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_select_3).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					molingSelect = 3;
					imgVselect1.setVisibility(View.INVISIBLE);
					imgVselect2.setVisibility(View.INVISIBLE);
					imgVselect3.setVisibility(View.VISIBLE);
					imgVselect4.setVisibility(View.INVISIBLE);
					imgVselect5.setVisibility(View.INVISIBLE);
					molingText.setText("抹零到角");
					molingType = 3;
					refreshTotals();
					goodsTypeDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_select_4).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					molingSelect = 4;
					imgVselect1.setVisibility(View.INVISIBLE);
					imgVselect2.setVisibility(View.INVISIBLE);
					imgVselect3.setVisibility(View.INVISIBLE);
					imgVselect4.setVisibility(View.VISIBLE);
					imgVselect5.setVisibility(View.INVISIBLE);
					molingText.setText("四舍五入到元");
					molingType = 4;
					refreshTotals();
					goodsTypeDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_select_5).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					molingSelect = 5;
					imgVselect1.setVisibility(View.INVISIBLE);
					imgVselect2.setVisibility(View.INVISIBLE);
					imgVselect3.setVisibility(View.INVISIBLE);
					imgVselect4.setVisibility(View.INVISIBLE);
					imgVselect5.setVisibility(View.VISIBLE);
					molingText.setText("四舍五入到角");
					molingType = 5;
					refreshTotals();
					goodsTypeDialog.dismiss();
				}
			});
			goodsTypeDialog = DialogUtil.createSelectDialog(context, view);
		}
		goodsTypeDialog.show();
	}

	/**
	 * Prefills the input with the current note and hides the hint when there is one. Confirm
	 * stores the trimmed text in note, which submit sends.
	 */
	private void showNoteDialog() {
		View noteView = ToastUtil.inflate(R.layout.dialog_note);
		final Dialog noteDialog = DialogUtil.createInputDialog(context, noteView);
		Button cancelButton = (Button) noteView.findViewById(R.id.bt_cancel);
		Button confirmButton = (Button) noteView.findViewById(R.id.bt_confirm);
		final EditText editText = (EditText) noteView.findViewById(R.id.et_memo);
		final TextView tvTips = (TextView) noteView.findViewById(R.id.tv_tips);
		if (!TextUtils.isEmpty(noteText.getText().toString())) {
			editText.setText(noteText.getText().toString());
			tvTips.setVisibility(View.GONE);
		}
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
					tvTips.setVisibility(View.VISIBLE);
				} else {
					tvTips.setVisibility(View.GONE);
				}

			}
		});
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The note affects no amount, so no refreshTotals call follows.
				note = editText.getText().toString().trim();
				noteText.setText(note);
				noteDialog.cancel();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noteDialog.cancel();
			}
		});
		noteDialog.show();
	}

	/**
	 * Built once and cached, like the rounding dialog. Each option stores payType 1, 2 or 3 and
	 * writes its label, and submit later sends that label as paytype.
	 */
	private void showPayTypeDialog() {
		if (payTypeDialog != null) {
			payTypeDialog.dismiss();
		}
		if (payTypeDialog == null) {
			View view = View.inflate(context, R.layout.dialog_paytype_type, null);
			final ImageView imgVselect1 = (ImageView) view.findViewById(R.id.img_select_1);
			final ImageView imgVselect2 = (ImageView) view.findViewById(R.id.img_select_2);
			final ImageView imgVselect3 = (ImageView) view.findViewById(R.id.img_select_3);
			view.findViewById(R.id.ll_select_1).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 1;
					imgVselect1.setVisibility(View.VISIBLE);
					imgVselect2.setVisibility(View.INVISIBLE);
					imgVselect3.setVisibility(View.INVISIBLE);
					payTypeText.setText("支付宝支付");
					payTypeDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_select_2).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 2;
					imgVselect1.setVisibility(View.INVISIBLE);
					imgVselect2.setVisibility(View.VISIBLE);
					imgVselect3.setVisibility(View.INVISIBLE);
					payTypeText.setText("微信支付");
					payTypeDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_select_3).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					payType = 3;
					imgVselect1.setVisibility(View.INVISIBLE);
					imgVselect2.setVisibility(View.INVISIBLE);
					imgVselect3.setVisibility(View.VISIBLE);
					payTypeText.setText("会员余额支付");
					payTypeDialog.dismiss();
				}
			});
			payTypeDialog = DialogUtil.createSelectDialog(context, view);
		}
		payTypeDialog.show();
	}

	/**
	 * Opens a new dialog on each call. Confirm writes the count to both personNum and the
	 * on-screen label, and refreshTotals reads the label for the seat fee.
	 */
	private void showPersonDialog() {
		View personView = ToastUtil.inflate(R.layout.dialog_person);
		final Dialog personDialog = DialogUtil.createInputDialog(context, personView);
		Button cancelButton = (Button) personView.findViewById(R.id.bt_cancel);
		Button confirmButton = (Button) personView.findViewById(R.id.bt_confirm);
		final EditText editPerson = (EditText) personView.findViewById(R.id.et_person);
		final TextView tvTips = (TextView) personView.findViewById(R.id.tv_tips);
		editPerson.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (TextUtils.isEmpty(editPerson.getText().toString().trim())) {
					tvTips.setVisibility(View.VISIBLE);
				} else {
					tvTips.setVisibility(View.GONE);
				}

				// 得到小数点在第几个字符位置
				String gettext = s.toString();
				// The person count uses the same money-style filter, so a decimal such as "2.5"
				// can get through. refreshTotals parses it as a decimal.
				int posDot = gettext.indexOf(".");
				// 无小数点的情况
				if (posDot <= 0) {
					//如果大于4位
					if (gettext.length() > 4) {
						s.delete(4, 5);
					}
				} else {
					// 小数点后最多保留两位
					if (gettext.length() - posDot - 1 > 2) {
						int delstart = posDot + 3;
						int delend = posDot + 4;
						s.delete(delstart, delend);
					}
				}

			}
		});
		confirmButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty entry shows 1 person. Both branches store the shown count in personNum,
				// the value later sent with the payment.
				String personNumTemp = editPerson.getText().toString().trim();
				if (TextUtils.isEmpty(personNumTemp)) {
					personNum = "1";
					personNumText.setText("1");
					refreshTotals();
				} else {
					personNum = personNumTemp;
					personNumText.setText(personNumTemp);
					refreshTotals();
				}
				personDialog.cancel();
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				personDialog.cancel();
			}
		});
		personDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The discount and member rows start screens for a result with request codes 1 and 2. The
		// coupon-value row starts the scanner with code 3, and that result leads to code 4 in
		// onActivityResult.
		switch (v.getId()) {
			case R.id.ll_discount:
				Intent discountIntent = new Intent(context, DiscountActivity.class);
				// Passes the shop discount from the host along with the current table discount and
				// its kind, so the discount screen can start from them.
				discountIntent.putExtra("shopDiscount", ((FoundingActivity) getActivity()).payDiscountValue);
				discountIntent.putExtra("zcdiscount", discountValue);
				discountIntent.putExtra("zctablename", tableName);
				discountIntent.putExtra("discountType", discountType2);
				startActivityForResult(discountIntent, 1);
				break;
			case R.id.ll_verifyvip:
				Intent vipIntent = new Intent(context, VerifyVipActivity.class);
				vipIntent.putExtra("zctablename", tableName);
				startActivityForResult(vipIntent, 2);
				break;
			case R.id.ll_coupon:
				showCouponDialog();
				break;
			case R.id.ll_addmoney:
				showAddMoneyDialog();
				break;
			case R.id.ll_moling:
				showMolingDialog();
				break;
			case R.id.ll_paytype:
				showPayTypeDialog();
				break;
			case R.id.ll_note:
				showNoteDialog();
				break;
			case R.id.ll_person:
				showPersonDialog();
				break;
			case R.id.tvSubmit:
				// Only the stored text "false", in any letter case, blocks submit. A missing
				// preference reads as empty and passes.
				String switchSaoma = BaseApplication.getPreferences().getString("is_saoma_shoukuan", "");
				// 没有扫码权限
				if (switchSaoma.equalsIgnoreCase("false")) {
					ToastUtil.showToast("您没有扫码收款的权限！");
				} else if(TextUtils.isEmpty(payTypeText.getText().toString().trim()) || goodsList.size()<=0){
                    ToastUtil.showToast("支付方式不能为空且购物车不能为空");
                }else {
					// chaweifee, moling and daizhifu are sent as shown on screen, so they carry
					// the two-place formatting of the last refreshTotals call.
					Intent payIntent = new Intent(context, PaySuccessActivity.class);
					payIntent.putExtra("tableName", tableName);
					payIntent.putExtra("shopName", shopName);
					payIntent.putExtra("orderId", orderId);
					payIntent.putExtra("goods", goodsList);
					payIntent.putExtra("chaweifee", chaweiFeeText.getText().toString().trim());
					payIntent.putExtra("kaitaifee", kaitaiFee);
					payIntent.putExtra("tableId", tableId);
					payIntent.putExtra("coupon", coupon);
					payIntent.putExtra("add_money", addMoney);
					payIntent.putExtra("dabaofee", dabaoFeeTotal);
					payIntent.putExtra("discount", discountValue);
					payIntent.putExtra("paytype", payTypeText.getText().toString().trim());
					payIntent.putExtra("personNum", personNum);
					payIntent.putExtra("note", note);
					payIntent.putExtra("shopId", shopId);
					payIntent.putExtra("orderPhone", orderPhone);
					payIntent.putExtra("shopAddress", shopAddress);
					payIntent.putExtra("initTime", ((FoundingActivity) getActivity()).initTime);
					payIntent.putExtra("moling", molingText2.getText().toString().trim());
					// The payable from refreshTotals, which is at least 0.01.
					payIntent.putExtra("daizhifu", priceFormat.format(daizhifuAmount));
					payIntent.putExtra("coupon_id", couponId);
					payIntent.putExtra("merber_delete", merberDelete);
					payIntent.putExtra("coupon_value", couponValue);
					payIntent.putExtra("goodstotalprice", priceFormat.format(goodsTotal));
					payIntent.putExtra("total_price", totalPriceStr);
					startActivity(payIntent);
				}
				break;
            case R.id.ll_coupon_value:
                // The scanner starts only if camera permission is already granted. No permission
                // request is made here; the user is only told to enable it.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED) {
					Intent scanIntent = new Intent(context, CaptureActivity2.class);
					startActivityForResult(scanIntent, 3);
                } else {
                    ToastUtil.showToast("请手动开启拍照权限");
                }
				break;
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK leave every field as it was.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1:
					// discountpop is the new percentage string, which refreshTotals parses with
					// Integer.parseInt.
					discountType2 =data.getIntExtra("discountType",1);
					discountValue = data.getStringExtra("discountpop");
					discountText.setText(discountValue + "%");
					refreshTotals();
					break;
				case 2:
					merberId = data.getStringExtra("merber_id");
					merberErrCode = data.getStringExtra("merber_errcode");
					// A returned member id means success. The label changes to verified, and a
					// success dialog closes itself after 3000 ms through a Handler on the calling
					// thread.
					if (!TextUtils.isEmpty(merberId)) {
						verifyVipText.setText("已验证");
                        vipSuccessDialog =new AlertDialog.Builder(context).create();
                        vipSuccessDialog.show();
                        vipSuccessDialog.getWindow().setContentView(R.layout.dialog_vipsuccess);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                vipSuccessDialog.dismiss();
                            }
                        },3000);
					} else {
						// Without an id, only error code "10004" shows the failure dialog. Other
						// codes show nothing.
						if (merberErrCode.equalsIgnoreCase("10004")) {
                            vipFailDialog =new AlertDialog.Builder(context).create();
                            vipFailDialog.show();
                            vipFailDialog.getWindow().setContentView(R.layout.dialog_vipfail);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    vipFailDialog.dismiss();
                                }
                            },3000);
                        }
					}

					// Only untagged lines are summed here, and returned lines are excluded, as
					// in initData. Float accumulation can add sub-cent drift to merberDelete.
					float merberGoodsPrice = 0;
					for (GoodsSelectList goods : goodsList) {
						// 点菜或退菜
						if (TextUtils.isEmpty(goods.order_tag) && !"2".equals(goods.type)) {
							double singlePrice = Double.parseDouble(goods.single_price);
							merberGoodsPrice += singlePrice * goods.num;
						}
					}

					float merberDiscountPrice = 0;
					//会员价
					for (GoodsSelectList goods : goodsList) {
						if (TextUtils.isEmpty(goods.order_tag) && !"2".equals(goods.type)) {
							// Lines with member pricing on ("1") use vipPrice. Other lines use
							// single_price, so they add nothing to the savings.
							if ("1".equals(goods.getIsOpenVip())) {
								merberDiscountPrice += Double.parseDouble(goods.vipPrice) * goods.num;
							} else { //非会员价格
								merberDiscountPrice += Double.parseDouble(goods.single_price) * goods.num;
							}
						}
					}
					// For example, one line of 20.00 x 2 with a vipPrice of 18.00 gives 40 - 36 =
					// 4.00 taken off.
					merberDelete = merberGoodsPrice - merberDiscountPrice;
					if (TextUtils.isEmpty(String.valueOf(merberDelete)) || merberDelete == 0) {
						merberDeleteLayout.setVisibility(View.GONE);
					} else {
						merberDeleteLayout.setVisibility(View.VISIBLE);
						merberDeleteText.setText(priceFormat.format(merberDelete));
					}
					refreshTotals();
					break;
				case 3:
					// The scanned code goes to coupon verification along with the table, shop,
					// cart and goods total. Its answer comes back as request code 4.
					Bundle eb = data.getExtras();
					String couponStr = eb.getString("result");
					Intent couponIntent = new Intent(context, VerifyCouponActivity.class);
					couponIntent.putExtra("couponcode", couponStr);
					couponIntent.putExtra("zctablename", tableName);
					couponIntent.putExtra("zcshopId", shopId);
					couponIntent.putExtra("zcgoodslist", goodsList);
					couponIntent.putExtra("zcgoodsprice", priceFormat.format(goodsTotal));
					startActivityForResult(couponIntent, 4);
					break;
				case 4:
					Bundle eb2 = data.getExtras();
					couponValue = eb2.getString("coupon_value");
					couponId = eb2.getString("coupon_id");
					// A verification without a value stores "0" and clears both labels, so
					// refreshTotals adds no coupon value.
					if (TextUtils.isEmpty(couponValue)) {
						couponValue = "0";
						couponValueText.setText("");
						couponValue2Text.setText("");
					} else {
						couponValueText.setText(couponValue + "元优惠券");
						couponValue2Text.setText(couponValue + "元优惠券");
					}
					refreshTotals();
					break;
			}
		}
	}


    /**
     * Lists cart lines for the edit-order screen. Lines tagged with a placed order are drawn as
     * header rows, and untagged lines are drawn as dish rows styled by their type.
     */
    public class GoodsListAdapter extends BaseListAdapter {
        private ArrayList<GoodsSelectList> goods;
        private ArrayList<String> orderTags;

        public GoodsListAdapter(ArrayList<GoodsSelectList> list, ArrayList<String> orderTags) {
            super(list);
            this.goods = list;
            this.orderTags = orderTags;
        }

		@Override
		public boolean isEnabled(int position) {
			// Header rows and any line whose type is not "1" cannot be clicked. Type "1" lines
			// fall back to the base class rule.
			if (!TextUtils.isEmpty(goods.get(position).order_tag) && orderTags.contains(goods.get(position).order_tag))
			{
				return false;
			}
			if (!goods.get(position).type.equalsIgnoreCase("1")) {
				return false;
			}
			return super.isEnabled(position);
		}

		@Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the order_tag rather than the line, so getView can compare tags through it.
            return goods.get(position).order_tag;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Type "1" maps to view type 0, "0" to 1, and any other or empty type to 2, which
            // matches the three types declared below.
            return !TextUtils.isEmpty(goods.get(position).type) ?
                    goods.get(position).type.equalsIgnoreCase("1") ? 0 :
                            goods.get(position).type.equalsIgnoreCase("0") ? 1 : 2 : 2;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        private class ViewHolder {
			private LinearLayout titleLayout;
            private LinearLayout bgLayout;
            private TextView nameText;
            private TextView numText;
            private TextView priceText;
            private TextView natureText;
            private TextView orderTagText;
            private ImageView tagImage;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Positions past the end of the list return the recycled view unchanged.
            if (position < goods.size()) {
                ViewHolder viewHolder;
                final GoodsSelectList list = goods.get(position);
                // Each row view is inflated once, and its child views are cached in a ViewHolder
                // stored on the tag for reuse at later positions.
                if (convertView == null) {
                    viewHolder = new ViewHolder();
                    convertView = View.inflate(InvoicingFragment.this.context, R.layout.item_goods_select_list, null);
					viewHolder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title);
                    viewHolder.bgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                    viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                    viewHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
                    viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
                    viewHolder.natureText = (TextView) convertView.findViewById(R.id.tv_nature);
                    viewHolder.orderTagText = (TextView) convertView.findViewById(R.id.tv_order_tag);
                    viewHolder.tagImage = (ImageView) convertView.findViewById(R.id.iv_tag);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                if (!TextUtils.isEmpty(list.order_tag)) {
                    if (orderTags.contains(list.order_tag)) {
                        // "00" marks the first order and "0" a block of added dishes. Any other
                        // tag is shown as an added order with the tag appended, so tag "2" shows
                        // 加单2.
                        if ("00".equals(list.order_tag)) {
							viewHolder.titleLayout.setVisibility(View.VISIBLE);
							viewHolder.bgLayout.setVisibility(View.GONE);
                            viewHolder.orderTagText.setText("首单");
                            viewHolder.tagImage.setBackgroundResource(R.mipmap.kaitai_shoudan);
                        } else if("0".equals(getItem(position))){
							viewHolder.titleLayout.setVisibility(View.VISIBLE);
							viewHolder.bgLayout.setVisibility(View.GONE);
                            viewHolder.orderTagText.setText("加菜");
                            viewHolder.tagImage.setBackgroundResource(R.mipmap.kaitai_jiadan);
                        } else {
							viewHolder.titleLayout.setVisibility(View.VISIBLE);
							viewHolder.bgLayout.setVisibility(View.GONE);
                            viewHolder.orderTagText.setText("加单"+getItem(position));
                            viewHolder.tagImage.setBackgroundResource(R.mipmap.kaitai_jiadan);
                        }
                    }
                } else {
					viewHolder.titleLayout.setVisibility(View.GONE);
					viewHolder.bgLayout.setVisibility(View.VISIBLE);
                    // Type "1" uses the selectable background and colors, type "2" (returned) a
                    // grey background with its own colors, and type "0" the normal ones.
                    switch (list.type) {
                        case "1":
                            viewHolder.bgLayout.setBackgroundResource(R.drawable.selector_select_list2);
                            viewHolder.nameText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            viewHolder.numText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            viewHolder.priceText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            break;
                        case "2":
                            viewHolder.bgLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
                            viewHolder.nameText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            viewHolder.numText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            viewHolder.priceText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            break;
                        case "0":
                            viewHolder.bgLayout.setBackgroundResource(R.drawable.selector_select_list);
                            viewHolder.nameText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            viewHolder.numText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            viewHolder.priceText.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            break;
                    }
                    if ("taocan".equals(list.getType_id())) {
                        // For set meals the nature field holds JSON, which fastjson parses into a
                        // list of Nature groups. Each selected value is joined with 、.
                        ArrayList<Nature> natureList = JSON.parseObject(list.nature, new TypeReference<ArrayList<Nature>>() {
                        });
                        String name = list.getOld_name();
                        String natureName = "";
                        for (int i = 0; i < natureList.size(); i++) {
                            for (int j = 0; j < natureList.get(i).value.size(); j++) {
                                if (natureList.get(i).value.get(j).is_select) {
                                    natureName = natureName + natureList.get(i).value.get(j).name + "、";
                                }
                            }
                        }
                        viewHolder.natureText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(natureName)) {
                            // Drops the trailing separator, so "A、B、" becomes 【A、B】.
                            viewHolder.natureText.setText("【" + natureName.substring(0, natureName.length() - 1) + "】");
                        } else {
                            viewHolder.natureText.setVisibility(View.GONE);
                        }
                        // Packing lines get a packing prefix and returned lines get a second
                        // prefix, so a type "2" line with packing on reads 【退菜】【打包】name.
                        if (list.getOpen_dabao()) { //开启打包费
                            if (list.type.equals("1")) {
                                viewHolder.nameText.setText("【打包】" + name);
                            } else if (list.type.equals("2")) { //退菜
                                viewHolder.nameText.setText("【退菜】【打包】" + name);
                            } else {
                                viewHolder.nameText.setText("【打包】" + name);
                            }
                        } else {
                            if (list.type.equals("1")) {
                                viewHolder.nameText.setText(name);
                            } else if (list.type.equals("2")) {
                                viewHolder.nameText.setText("【退菜】" + name);
                            } else {
                                viewHolder.nameText.setText(name);
                            }
                        }
                    } else {
                        viewHolder.natureText.setVisibility(View.GONE);
                        if (list.getOpen_dabao()) { //开启打包费
                            if (list.type.equals("1")) {
                                viewHolder.nameText.setText("【打包】" + list.getName());
                            } else if (list.type.equals("2")) { //退菜
                                viewHolder.nameText.setText("【退菜】【打包】" + list.getName());
                            } else {
                                viewHolder.nameText.setText("【打包】" + list.getName());
                            }
                        } else {
                            if (list.type.equals("1")) {
                                viewHolder.nameText.setText(list.getName());
                            } else if (list.type.equals("2")) {
                                viewHolder.nameText.setText("【退菜】" + list.getName());
                            } else {
                                viewHolder.nameText.setText(list.getName());
                            }
                        }
                    }
                    viewHolder.numText.setText("x " + list.getNum());
                    // The row price is getPrice times the quantity: "12.50" with num 2 shows
                    // ￥25.00.
                    float price = Float.parseFloat(list.getPrice());
                    viewHolder.priceText.setText("￥" + priceFormat.format(price * list.getNum()));
                }
            }
            return convertView;
        }

    }
}
