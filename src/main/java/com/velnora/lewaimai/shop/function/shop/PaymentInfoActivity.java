/*
 * Edits or collects a shop's payout bank account: holder name, card number, head bank, account
 * city and branch. In edit mode it fetches the stored details and posts changes back to the
 * server. In add-shop mode it writes them into an AddShopBean and forwards that to
 * PercentageSetActivity. Every network reply goes to one callback that dispatches on a mark
 * constant. A Handler runs the province/city parse on a worker thread and reloads branches once
 * both a bank and a city are chosen; selection flags and the bank, branch, province and city
 * strings are shared between clicks, the dialog, the picker and the callbacks.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.CheckBean;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.Province;
import com.velnora.lewaimai.shop.bean.shop.AddShopBean;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.BankNameResponse;
import com.velnora.lewaimai.shop.bean.shop.BranchBankResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.PaymentInfoResponse;
import com.velnora.lewaimai.shop.function.adapter.CheckSelectAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.GetJsonFromAssets;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.TextChangeCheckUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * onClick serves the bound rows and the submit button, and also the dialog's confirm and exit
 * buttons, because showSelectDialog registers this activity as their listener.
 */
public class PaymentInfoActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.toolbar)
	CustomToolbar toolbar;
	@BindView(R.id.et_shop_payment_name)
	EditText etShopPaymentName;
	@BindView(R.id.et_shop_payment_card)
	EditText etShopPaymentCard;
	@BindView(R.id.ll_shop_payment_bank_name)
	LinearLayout llShopPaymentBankName;
	@BindView(R.id.tv_shop_payment_bank_name)
	TextView tvShopPaymentBankName;
	@BindView(R.id.ll_shop_payment_bank_address)
	LinearLayout llShopPaymentBankAddress;
	@BindView(R.id.tv_shop_payment_bank_address)
	TextView tvShopPaymentBankAddress;
	@BindView(R.id.ll_shop_payment_bank_branch)
	LinearLayout llShopPaymentBankBranch;
	@BindView(R.id.tv_shop_payment_bank_branch)
	TextView tvShopPaymentBankBranch;
	@BindView(R.id.btn_shop_payment_submit)
	Button btnShopPaymentSubmit;
	/**
	 * Read from shared preferences in initData and sent with every request this screen makes.
	 */
	String username;
	String password;
	String shopId;
	SharedPreferences prefs;
	BankNameResponse bankNameResponse;
	BranchBankResponse branchBankResponse;
	Gson gson;
	//弹出框
	Dialog dialog;
	ListView listView;
	CheckSelectAdapter adapter;
	boolean isBankNameMode; //是否是选择开户银行
	//开户银行信息
	List<CheckBean> bankNameList = new ArrayList<>();
	//开户支行信息
	List<CheckBean> branchBankList = new ArrayList<>();
	/**
	 * Scratch holder reused while building the bank and branch lists; after a load it refers to
	 * the last item added.
	 */
	CheckBean selectedBean;
	/**
	 * Set by item taps in the dialog, but loadBranchBanks and saveBank reread it from the bank
	 * text view, so the confirmed text is what gets sent.
	 */
	String bankName = "";
	String branchBankName = "";
	/**
	 * UnionPay number of the chosen branch, taken from CheckBean.getNum and sent as bankname_no.
	 */
	String branchBankNo = "";
	//开户城市
	OptionsPickerView pickerView;

	/**
	 * Parallel to provinceList: cityList.get(i) holds the cities of provinceList.get(i), and the
	 * picker indexes both with the same options1.
	 */
	ArrayList<Province> provinceList = new ArrayList<>();
	ArrayList<ArrayList<Province.CitiesBean>> cityList = new ArrayList<>();

	//子线程解析省市区数据
	Thread loadThread;
	// 省市显示 是否解析成功
	boolean provinceLoaded = false;
	/**
	 * bankNameSelected and citySelected together gate the branch load in STEP_FOUR and the branch
	 * row click.
	 */
	boolean bankNameSelected = false;
	boolean citySelected = false;
	boolean branchSelected = false;
	boolean addressSelected = false;
	/**
	 * The value "1" puts the screen in read-only mode.
	 */
	String audit;
	/**
	 * province and city are sent with the branch and save requests; they come from the stored shop
	 * info or from the picker.
	 */
	String provinceName = "";
	String province = "";
	String city = "";
	boolean isAddShop;
	AddShopBean addShopBean = new AddShopBean();
	/**
	 * Request marks identify which call a requestCallback reply belongs to; the step codes are
	 * Handler message codes, a separate channel, so equal numbers do not clash.
	 */
	static final int MARK_LOAD_BANK_NAMES = 1;
	static final int MARK_LOAD_BRANCH_BANKS = 2;
	static final int MARK_SAVE_BANK = 3;
	static final int MARK_LOAD_SHOP_INFO = 4;
	static final int MARK_STEP_ONE = 1;
	static final int MARK_STEP_TWO = 2;
	static final int MARK_STEP_THREE = 3;
	static final int MARK_STEP_FOUR = 4;
	/**
	 * Built with the thread that creates the activity, so STEP_TWO sent from the parse thread is
	 * handled on that thread, where provinceLoaded is read.
	 */
	Handler messageHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MARK_STEP_ONE:
					// The null check starts the parse at most once, even if STEP_ONE arrives
					// again.
					if (loadThread == null) {
						loadThread = new Thread(new Runnable() {
							@Override
							public void run() {
								parseProvinceData();
							}
						});
						loadThread.start();
					}
					break;
				case MARK_STEP_TWO:
					System.out.println("省市区数据解析成功！");
					// onClick opens the city picker only after this flag is set.
					provinceLoaded = true;
					break;
				case MARK_STEP_THREE:
					System.out.println("省市区数据解析失败！");
					break;
				case MARK_STEP_FOUR:
					// Both the confirm of a bank and the pick of a city send STEP_FOUR. Branches
					// load only after the second of the two has been chosen, and again after each
					// later change. Each load replaces branchBankList and clears the chosen branch.
					if (bankNameSelected && citySelected) {
						branchBankList.clear();
						tvShopPaymentBankBranch.setText("");
						branchBankName = "";
						branchBankNo = "";
						loadBranchBanks(MARK_LOAD_BRANCH_BANKS);
					}
					break;
			}
			return true;
		}
	});

	/**
	 * initView reads isAddShop and audit, so these extras have to be read before it runs.
	 */
	@Override
	public void initData() {
		prefs = BaseApplication.getSharedPrefs();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		shopId = getIntent().getStringExtra("shopId");
		audit = getIntent().getStringExtra("audit");
		isAddShop = getIntent().getBooleanExtra("isAddShop", false);
		if (isAddShop) {
			// In add mode the bean from the previous step replaces the empty one, so fields set
			// earlier are carried on to the next step.
			addShopBean = getIntent().getExtras().getParcelable("addShopBean");
		}
		gson = new Gson();
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_shop_payment_info);
		ButterKnife.bind(this);
		toolbar.setTitleText("收款信息");
		toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onMenuClick() {

			}
		});

		// Submit starts disabled; in edit mode the text-change listener toggles it from the
		// isHasContent it reports, and in add mode it is enabled right away.
		btnShopPaymentSubmit.setClickable(false);
		if (!isAddShop) {
			TextChangeCheckUtil.TextChangeListener listener = new TextChangeCheckUtil.TextChangeListener(btnShopPaymentSubmit);
			listener.addTextViewAndEditText(etShopPaymentName, etShopPaymentCard, tvShopPaymentBankName, tvShopPaymentBankAddress, tvShopPaymentBankBranch);
			TextChangeCheckUtil.setChangeListener(new TextChangeCheckUtil.ITextChangeListener() {
				@Override
				public void textChange(boolean isHasContent) {
					btnShopPaymentSubmit.setClickable(isHasContent);
					if (isHasContent) {
						btnShopPaymentSubmit.setBackgroundResource(R.drawable.button_succeed_select);
					} else {
						btnShopPaymentSubmit.setBackgroundResource(R.drawable.button_gray);
					}
				}
			});
			// Requested in both audit and edit modes; the reply fills every field.
			loadShopBank(MARK_LOAD_SHOP_INFO);
			// In audit mode nothing can be changed: submit is hidden, fields lose focus, rows stop
			// taking clicks, and hints are cleared so blank fields stay blank.
			if ("1".equals(audit)) {
				//是审核状态，不能再编辑
				btnShopPaymentSubmit.setVisibility(View.GONE);
				etShopPaymentName.setFocusable(false);
				etShopPaymentCard.setFocusable(false);
				llShopPaymentBankName.setClickable(false);
				llShopPaymentBankAddress.setClickable(false);
				llShopPaymentBankBranch.setClickable(false);
				etShopPaymentName.setHint("");
				etShopPaymentCard.setHint("");
				tvShopPaymentBankName.setHint("");
				tvShopPaymentBankAddress.setHint("");
				tvShopPaymentBankBranch.setHint("");
			} else {
				btnShopPaymentSubmit.setText("保存");
				// Editing needs the city data and the bank list so the user can pick new values.
				messageHandler.sendEmptyMessage(MARK_STEP_ONE);
				loadBankNames(MARK_LOAD_BANK_NAMES);
			}
		} else {
			// The new-shop flow, like editing outside audit mode, parses the city data and
			// fetches the bank list.
			messageHandler.sendEmptyMessage(MARK_STEP_ONE);
			// No text watcher is attached in this mode, so submit is enabled without waiting for
			// content.
			btnShopPaymentSubmit.setBackgroundResource(R.drawable.button_succeed_select);
			btnShopPaymentSubmit.setClickable(true);
			loadBankNames(MARK_LOAD_BANK_NAMES);
		}

		etShopPaymentCard.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//			修改删除时. 回调
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Regroups the card number into blocks of four: spaces are stripped, then one is
				// added after every fourth digit unless it is the last, so "123456789" becomes
				// "1234 5678 9" and "12345678" becomes "1234 5678".
				String strNumOld = etShopPaymentCard.getText().toString();
				if (!StringUtils.isEmpty(strNumOld)) {
					String strNumNew = strNumOld.replaceAll(" ", ""); //先去掉所有空格
					StringBuilder stringBuilder = new StringBuilder();
					for (int i = 1; i <= strNumNew.length(); i++) {
						if (i % 4 == 0 && i != strNumNew.length()) {
							stringBuilder.append(strNumNew.charAt(i - 1));
							stringBuilder.append(" ");
						} else {
							stringBuilder.append(strNumNew.charAt(i - 1));
						}
					}
					String spacedNumber = stringBuilder.toString();//每四位加空格后的字符串
					// setText fires this watcher again, but the second pass yields the same
					// string, so this check stops the loop; the cursor is then moved to the end.
					if (!strNumOld.equals(spacedNumber)) {
						etShopPaymentCard.setText(spacedNumber);
						etShopPaymentCard.setSelection(spacedNumber.length());
					}
				}
			}
		});

	}

	@Override
	@OnClick({R.id.btn_shop_payment_submit, R.id.ll_shop_payment_bank_address, R.id.ll_shop_payment_bank_branch, R.id.ll_shop_payment_bank_name})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_shop_payment_submit:
				//点击保存事件
				saveBank(MARK_SAVE_BANK);
				break;
			case R.id.ll_shop_payment_bank_address:
				//开户城市
				if (provinceLoaded) {
					showAddressPicker();
				} else {
					UIUtils.showToastSafe("正在解析省市数据，请稍候！");
				}
				break;
			case R.id.ll_shop_payment_bank_branch:
				//开户支行
				if (branchBankList != null && branchBankList.size() > 0) {
					if (bankNameSelected && citySelected) {
						isBankNameMode = false;
						showSelectDialog();
					} else if (!bankNameSelected) {
						UIUtils.showToastSafe("请先选择开户银行");
					} else {
						UIUtils.showToastSafe("请先选择开户城市");
					}
				} else {
					UIUtils.showToastSafe("获取支行数据失败！");
				}
				break;
			case R.id.ll_shop_payment_bank_name:
				//开户银行
				isBankNameMode = true;
				showSelectDialog();
				break;
			//Dialog popview事件
			case R.id.tv_confirm:
				//确认
				dialog.dismiss();
				// Confirming in bank mode shows the tapped bank and sends STEP_FOUR, which reloads
				// branches if a city is already chosen; in branch mode it only shows the tapped
				// branch.
				if (isBankNameMode) {
					tvShopPaymentBankName.setText(bankName);
					//开户行选择完成
					bankNameSelected = true;
					//进入第四步骤 加载数据
					messageHandler.sendEmptyMessage(MARK_STEP_FOUR);
				} else {
					tvShopPaymentBankBranch.setText(branchBankName);
				}
				break;
			case R.id.tv_exit:
				//退出
				dialog.dismiss();
				// Exit clears only the pending choice; the text views keep their earlier text,
				// which is what saveBank sends.
				if (isBankNameMode) {
					bankName = "";
				} else {
					branchBankName = "";
					branchBankNo = "";
				}
				break;
		}
	}

	/**
	 * 加载开户银行列表
	 *
	 * @param mark
	 */
	private void loadBankNames(int mark) {
		// Fetches the head-bank names; the reply arrives in requestCallback under
		// MARK_LOAD_BANK_NAMES.
		String url = HttpUrl.getBankNameList;
		HashMap<String, String> params = NormalRequest.NormalRequest(username, password, url);
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, mark, this);
	}


	/**
	 * 加载开户支行列表
	 *
	 * @param mark
	 */
	private void loadBranchBanks(int mark) {
		// Read from the text view so the request uses the confirmed bank, including one filled in
		// from stored shop info.
		bankName = tvShopPaymentBankName.getText().toString();
		HashMap<String, String> params = new HashMap<>();
		params.put("username", username);
		params.put("password", password);
		params.put("headname", bankName);
		params.put("province", province);
		params.put("city", city);
		String url = HttpUrl.getBranchBankNameList;
		params.put("url", url);

		HashMap<String, String> map = RequestParamsUtil.GetRequestMap(params);
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, mark, this);
	}

	/**
	 * 获取店铺收款信息
	 *
	 * @param mark
	 */
	private void loadShopBank(int mark) {
		String url = HttpUrl.getshopinfoUrl;
		HashMap<String, String> params = GetShopInfoRequest.GetShopInfoRequest(username, password, HttpUrl.getshopinfoUrl, shopId, "bank");
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, mark, this);
	}

	/**
	 * 修改收款信息
	 *
	 * @param mark
	 */
	private void saveBank(int mark) {
		// Values are read from the views, not from the dialog fields, so only confirmed choices
		// are sent.
		bankName = tvShopPaymentBankName.getText().toString();
		branchBankName = tvShopPaymentBankBranch.getText().toString();

		// Looks up the branch number by the shown name; if several match the last wins, and if
		// none match, such as when the list is empty, branchBankNo keeps its earlier value from
		// shop info or the dialog.
		for (CheckBean checkBean : branchBankList) {
			if (TextUtils.equals(branchBankName, checkBean.getText())) {
				branchBankNo = checkBean.getNum();
			}
		}

		String accountName = etShopPaymentName.getText().toString().trim();
		String accountCardNo = etShopPaymentCard.getText().toString().trim();
		// Removes the spaces the card watcher inserted, so "1234 5678" is sent as "12345678".
		accountCardNo = accountCardNo.replaceAll(" ", "");
		// Edit mode posts to the server and waits for MARK_SAVE_BANK; add mode stores the values
		// in the bean and moves to the next step without finishing this screen.
		if (!isAddShop) {
			HashMap<String, String> params = new HashMap<>();
			params.put("username", username);
			params.put("password", password);
			params.put("come_api", "1");
			params.put("shop_id", shopId);
			params.put("headbankname", bankName);
			params.put("province", province);
			params.put("city", city);
			params.put("bankname", branchBankName);
			params.put("bankname_no", branchBankNo);
			params.put("bankusername", accountName);
			params.put("bankcard_no", accountCardNo);
			String url = HttpUrl.saveShopBank;
			params.put("url", url);

			HashMap<String, String> map = RequestParamsUtil.GetRequestMap(params);
			OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, mark, this);
		} else {
			addShopBean.setHeadbankname(bankName);
			addShopBean.setProvince(province);
			addShopBean.setCity(city);
			addShopBean.setBankname(branchBankName);
			addShopBean.setBankname_no(branchBankNo);
			addShopBean.setBankusername(accountName);
			addShopBean.setBankcard_no(accountCardNo);
			Intent intent = new Intent(this, PercentageSetActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("addShopBean", addShopBean);
			intent.putExtras(bundle);
			intent.putExtra("isAddShop", isAddShop);
			startActivity(intent);
		}
	}

	/**
	 * 自定义选择银行支行Dialog
	 */
	private void showSelectDialog() {
		// A new dialog and adapter are built on each opening, but the adapter wraps the live list,
		// so checked flags carry over between openings.
		View inflate = View.inflate(this, R.layout.dialog_select_diliveryman, null);
		listView = inflate.findViewById(R.id.lv_diliveryman);
		TextView exit = inflate.findViewById(R.id.tv_exit);
		exit.setOnClickListener(this);
		TextView confirm = inflate.findViewById(R.id.tv_confirm);
		confirm.setOnClickListener(this);
		TextView tvName = (TextView) inflate.findViewById(R.id.tv_dialog_name);
		//加载显示的控件
		if (isBankNameMode) {
			tvName.setText("选择开户银行");
			adapter = new CheckSelectAdapter(this, bankNameList);
		} else {
			tvName.setText("选择开户支行");
			adapter = new CheckSelectAdapter(this, branchBankList);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			int lastPosition = -1;//记录上一次选中的位置

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Both branches of each if do the same thing: clear every checked flag, check the
				// tapped item and record its values, so at most one item is ever checked.
				if (isBankNameMode) {
					for (CheckBean bean : bankNameList) {
						bean.setChecked(false);
					}

					if (lastPosition == -1) {
						bankNameList.get(position).setChecked(true);
						bankName = bankNameList.get(position).getText();
						lastPosition = position;
					} else {
						for (CheckBean bean : bankNameList) {
							bean.setChecked(false);
						}
						bankNameList.get(position).setChecked(true);
						bankName = bankNameList.get(position).getText();
						lastPosition = position;
					}
				} else {
					for (CheckBean bean : branchBankList) {
						bean.setChecked(false);
					}

					if (lastPosition == -1) {
						branchBankList.get(position).setChecked(true);
						branchBankName = branchBankList.get(position).getText();
						branchBankNo = branchBankList.get(position).getNum();
						lastPosition = position;
					} else {
						for (CheckBean bean : branchBankList) {
							bean.setChecked(false);
						}
						branchBankList.get(position).setChecked(true);
						branchBankName = branchBankList.get(position).getText();
						branchBankNo = branchBankList.get(position).getNum();
						lastPosition = position;
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		// Kept in a field so the confirm and exit handlers in onClick can dismiss it.
		dialog = DialogUtils.BottonDialog(this, inflate);
		dialog.show();
	}


	/**
	 * Shared by all four requests; replies are split by mark. A failure goes to the account-freeze
	 * handler and a password error opens the login screen, while JSON and network errors are left
	 * with empty handlers.
	 */
	BaseCallBack requestCallback = new BaseCallBack() {


		@Override
		public void requstJsonError(Object object, int mark, Exception e) {

		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			ActivityUtils.processingAccountFreeze(PaymentInfoActivity.this, jsonObj);
		}

		@Override
		public void requestPassWordError(int mark) {
			Intent intent = new Intent(PaymentInfoActivity.this, LoginActivity.class);
			startActivity(intent);
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			switch (mark) {
				case MARK_LOAD_BANK_NAMES:
					// Names are appended without clearing; the shown code loads this list once per
					// screen setup.
					bankNameResponse = gson.fromJson(jsonObj.toString(), BankNameResponse.class);
					for (String bankName : bankNameResponse.getData()) {
						selectedBean = new CheckBean();
						selectedBean.setText(bankName);
						selectedBean.setChecked(false);
						bankNameList.add(selectedBean);
					}
					break;
				case MARK_LOAD_BRANCH_BANKS:
					branchBankResponse = gson.fromJson(jsonObj.toString(), BranchBankResponse.class);
					// Cleared again before filling; a reply with no rows leaves the list empty,
					// and the branch row then shows the failure toast.
					branchBankList.clear();
					if (branchBankResponse.getData().getRows() != null && branchBankResponse.getData().getRows().size() > 0) {
						for (BranchBankResponse.DataBean.RowsBean rowBean : branchBankResponse.getData().getRows()) {
							selectedBean = new CheckBean();
							selectedBean.setText(rowBean.getBranchname());
							selectedBean.setNum(rowBean.getUnionpay_no());
							selectedBean.setChecked(false);
							branchBankList.add(selectedBean);
						}
					}
					break;
				case MARK_SAVE_BANK:
					AddShopResponse addShopResponse = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
					// Success is judged by a non-empty shop_id in the reply, which also overwrites
					// shopId; otherwise the server's errmsg is shown.
					shopId = addShopResponse.data.shop_id;
					if (!TextUtils.isEmpty(shopId)) {
						finish();
						UIUtils.showToastSafe("设置打款信息成功！");
					} else {
						UIUtils.showToastSafe(addShopResponse.errmsg);
					}
					break;
				case MARK_LOAD_SHOP_INFO:
					//获取开户行信息
					PaymentInfoResponse paymentInfoResponse = gson.fromJson(jsonObj.toString(), PaymentInfoResponse.class);
					PaymentInfoResponse.DataBean data = paymentInfoResponse.getData();
					etShopPaymentName.setText(paymentInfoResponse.getData().getBankusername());
					etShopPaymentCard.setText(paymentInfoResponse.getData().getBankcard_no());
					tvShopPaymentBankName.setText(paymentInfoResponse.getData().getHeadbankname());
					// Province and city are joined with no separator, so province P and city C
					// show as "PC".
					String name = String.format("%s%s", paymentInfoResponse.getData().getProvince(), paymentInfoResponse.getData().getCity());
					tvShopPaymentBankAddress.setText(name);
					tvShopPaymentBankBranch.setText(paymentInfoResponse.getData().getBankname());
					province = paymentInfoResponse.getData().getProvince();
					city = paymentInfoResponse.getData().getCity();
					branchBankNo = paymentInfoResponse.getData().getBankname_no();

					// Outside audit the stored bank and city count as chosen, and branches are
					// fetched directly rather than through STEP_FOUR, so the stored branch text
					// and number are not cleared.
					if (!"1".equals(audit)) {
						bankNameSelected = true;
						citySelected = true;
						loadBranchBanks(MARK_LOAD_BRANCH_BANKS);
					}

					// The toast shows only when every stored field is blank.
					if (StringUtils.isEmpty(data.getBankname()) && StringUtils.isEmpty(data.getBankcard_no())
						&& StringUtils.isEmpty(data.getHeadbankname()) && StringUtils.isEmpty(name)
						&& StringUtils.isEmpty(data.getBankname()) && StringUtils.isEmpty(data.getBankname_no())) {
						UIUtils.showToastSafe("该店铺未设置收款信息");
					}
					break;
			}
		}


		@Override
		public void onRequestError(Call call, int mark, Exception e) {

		}
	};

	/**
	 * 子线程解析地址数据,解析完通过messageHandler通知主线程
	 */
	public void parseProvinceData() {
		// Runs on the worker thread started by STEP_ONE; the picker reads the lists it fills only
		// after STEP_TWO sets provinceLoaded.
		provinceList = GetJsonFromAssets.getJson(this, "province_city.txt");

		Province.CitiesBean.CountiesBean countiesBean = new Province.CitiesBean.CountiesBean();
		//添加直辖市
		//添加省份数据
		for (int i = 0; i < provinceList.size(); i++) {
			ArrayList<Province.CitiesBean> cityItem = new ArrayList<>();
			// The four municipalities get one city entry named after themselves instead of the
			// file's entries, so the second column shows a single item; every other province
			// copies its own city list.
			switch (provinceList.get(i).getAreaName()) {
				case "上海市":
					Province.CitiesBean shangHai = new Province.CitiesBean();
					shangHai.setAreaName("上海市");
					cityItem.add(shangHai);
					break;
				case "北京市":
					Province.CitiesBean beijing = new Province.CitiesBean();
					beijing.setAreaName("北京市");
					cityItem.add(beijing);
					break;
				case "天津市":
					Province.CitiesBean tianjin = new Province.CitiesBean();
					tianjin.setAreaName("天津市");
					cityItem.add(tianjin);
					break;
				case "重庆市":
					Province.CitiesBean chongqing = new Province.CitiesBean();
					chongqing.setAreaName("重庆市");
					cityItem.add(chongqing);
					break;
				default:
					for (int j = 0; j < provinceList.get(i).getCities().size(); j++) {
						cityItem.add(provinceList.get(i).getCities().get(j));
					}
			}
			cityList.add(cityItem);
		}

		// Sent only after both lists are filled, so provinceLoaded being true means the picker
		// data is complete.
		messageHandler.sendEmptyMessage(MARK_STEP_TWO);
	}

	/**
	 * The picker is built on first use and reused, with its data set once from the parsed lists.
	 */
	public void showAddressPicker() {
		if (pickerView == null) {
			pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int options2, int options3, View v) {
					// options1 picks the province and options2 the city inside
					// cityList.get(options1); only two lists are given to the picker, so options3
					// is not used.
					province = provinceList.get(options1).getPickerViewText();
					city = cityList.get(options1).get(options2).getPickerViewText();
					tvShopPaymentBankAddress.setText(String.valueOf(province + city));
					citySelected = true;
					// A new city sends STEP_FOUR, which clears the chosen branch and reloads
					// branches if a bank is already chosen.
					messageHandler.sendEmptyMessage(MARK_STEP_FOUR);
				}
			})
				.setCancelColor(Color.parseColor("#999999"))
				.setSubmitColor(Color.parseColor("#4CAF50"))
				.setDividerColor(Color.parseColor("#E7E7E7"))
				.setTextColorCenter(Color.parseColor("#333333"))
				.setContentTextSize(17).build();
			pickerView.setPicker(provinceList, cityList);
		}
		pickerView.show();
	}
}
