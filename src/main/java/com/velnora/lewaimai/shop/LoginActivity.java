/*
 * Runs the merchant login screen: it fills the fields from stored credentials, lets the user log
 * in only after ticking the agreement box, and posts the login request. The shared callback
 * dispatches on a mark, either loginMark or grayUpgradeMark. A login success copies the response
 * fields into SharedPreferences. The first success in an activity instance then asks for the gray
 * upgrade flag, and only after that request ends, in any outcome, routes to an activity chosen by
 * role_type. A login failure with errcode "10030" can download an APK from the errmsg URL and
 * start its install. initView reads the fields that initData sets, so initData has to run first.
 */
package com.velnora.lewaimai.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GrayBean;
import com.velnora.lewaimai.shop.bean.LoginRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.user.AccountPassBean;
import com.velnora.lewaimai.shop.bean.user.LoginResponse;
import com.velnora.lewaimai.shop.function.about.AgreementActivity;
import com.velnora.lewaimai.shop.function.communitybuy.CommunityBuyActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupBuyActivity;
import com.velnora.lewaimai.shop.function.qucan.QuCanPActivity;
import com.velnora.lewaimai.shop.function.upstairs.UpstairsActivity;
import com.velnora.lewaimai.shop.function.yuncan.YunCanActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyClickSpan;
import com.velnora.lewaimai.shop.util.OnSingleClickListener;
import com.velnora.lewaimai.shop.util.PowerManager;
import com.velnora.lewaimai.shop.util.RomUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Besides the login screen, this activity is the View.OnClickListener for the agreement image, the
 * agreement, policy and forgot-password labels, and the yes and no buttons of the agreement
 * dialog.
 */
public class LoginActivity extends BaseActivity {

	/** The push client ids, handed over by the Getui and Xiaomi push receivers. */
	public static String clientId;
	public static boolean hasClientId = false;
	public static String miPushRegId;
	public static boolean miPushRegistered = false;
	/**
	 * Set from BaseApplication.getPreferences() in initData. Every callback branch writes to it,
	 * so it must be assigned before any request goes out.
	 */
	private SharedPreferences prefs;
	/**
	 * Starts as the stored "username" and is replaced in attemptLogin by the trimmed input after
	 * colon normalisation. It is sent with the gray request, and it is the fallback stored name
	 * when the response has an empty username.
	 */
	private String username;
	/**
	 * The MD5.BIGMD5 result of visiblePassword. It is sent in the login request and stored under
	 * "password" on success.
	 */
	private String passwordMd5;
	/**
	 * Trimmed plain-text password. It is stored under "visiblepass" and used to refill et_password
	 * on the next launch.
	 */
	private String visiblePassword;
	@BindView(R.id.btn_login)
	Button mBtnLogin;
	@BindView(R.id.et_username)
	EditText et_username;
	@BindView(R.id.et_password)
	EditText et_password;
	/**
	 * Assigned by the success and failure handlers. The grayUpgradeMark branch reads role_type
	 * from it, so it depends on a login success having come first.
	 */
	private LoginResponse loginResponse;
	private LoadingDialog loadingDialog;
	@BindView(R.id.tv_forget)
	TextView tv_forget;
	@BindView(R.id.tv_xieyi)
	TextView tv_xieyi;
	@BindView(R.id.tv_zhengce)
	TextView tv_zhengce;
	private Dialog exitDialog;

	/**
	 * The marks travel with each request and come back to callback, where they select the handling
	 * branch.
	 */
	private static final int loginMark = 1;
	private static final int grayUpgradeMark = 22;
	/**
	 * Stays false until the gray request succeeds. Once it is true, later logins in the same
	 * activity instance skip both the loading dialog and the gray request and route straight from
	 * the login success branch.
	 */
	private boolean grayChecked = false;

	//0 其他渠道 1小米
	private String loginChannel = "0";
	/**
	 * A single handler serves both requests, and each method checks mark to tell the gray request
	 * from the login.
	 */
	private BaseCallBack callback= new BaseCallBack() {

		// Reused for parsing login responses, while the other parse steps build a new Gson each
		// time.
		Gson gson = new Gson();

		@Override
		public void requestSuccess(JSONObject response, int mark) {

			switch (mark) {
				case loginMark:
					try{
						// Any exception while dismissing is swallowed, so the response is still
						// parsed and stored.
						if (loadingDialog != null&&loadingDialog.isShowing()){
							loadingDialog.dismiss();
						}
					}catch (Exception e){}
					loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
					prefs.edit().putString("employee_id", loginResponse.data.employee_id).apply();
					prefs.edit().putString("has_delivery_area", loginResponse.data.has_delivery_area).apply();
					//设置电话点餐权限
					prefs.edit().putString("is_phone_order", "1").apply();
					// is_phone_order is first set to "1". It is replaced only when
					// transferStationInfo exists and carries a non-empty is_phone_order, and any
					// failure in that conversion puts "1" back. The toJson/fromJson round trip
					// turns the loosely typed field into a StationInfo.
					if (loginResponse.data.transferStationInfo!=null){
						try {
							LoginResponse.StationInfo stationInfo = new Gson().fromJson(new Gson().toJson(loginResponse.data.transferStationInfo), LoginResponse.StationInfo.class);
							if (!TextUtils.isEmpty(stationInfo.is_phone_order)){
								prefs.edit().putString("is_phone_order", stationInfo.is_phone_order).apply();
							}
						}catch (Exception e){
							prefs.edit().putString("is_phone_order", "1").apply();
						}
					}
					//设置是否开启提现
					prefs.edit().putInt("is_open_withdraw", loginResponse.data.is_open_withdraw).apply();

					prefs.edit().putString("role_type", loginResponse.data.role_type).apply();
					// The server's username wins over the typed one when it is non-empty. These
					// three keys use commit, which writes synchronously, and saveAccountList later
					// reads them back from prefs.
					prefs.edit().putString("username", !TextUtils.isEmpty(loginResponse.data.username)?loginResponse.data.username:username).commit();
					prefs.edit().putString("password", passwordMd5).commit();
					prefs.edit().putString("visiblepass", visiblePassword).commit();
					prefs.edit().putString("user_id", loginResponse.data.user_id).apply();
					prefs.edit().putString("user_type", loginResponse.data.user_type).apply();
					prefs.edit().putString("shop_stauts", loginResponse.data.shop_stauts).apply();
					//设置 卫士 全局开关
					prefs.edit().putString("open_guard_window",loginResponse.data.open_guard_window).apply();
					//设置 卫士 安心栏
					prefs.edit().putString("guard_safe_content",loginResponse.data.guard_safe_content).apply();
					// Runs after role_type and the keys above are stored, and before the authority
					// flags below are written.
					PowerManager.initPower(prefs);
					// role_type "17" forces is_order and is_statistics to "1" whatever the
					// authority block says. Every other role copies both from authority.
					if(loginResponse.data.role_type.equals("17")){
						prefs.edit().putString("is_order", "1").apply();
					}else{
						prefs.edit().putString("is_order", loginResponse.data.authority.is_order).apply();
					}
					prefs.edit().putString("is_shop", loginResponse.data.authority.is_shop).apply();
					if(loginResponse.data.role_type.equals("17")){
						prefs.edit().putString("is_statistics", "1").apply();
					}else{
						prefs.edit().putString("is_statistics", loginResponse.data.authority.is_statistics).apply();
					}
					prefs.edit().putString("is_errand", loginResponse.data.authority.is_errand).apply();
					prefs.edit().putString("is_customer", loginResponse.data.authority.is_customer).apply();
					prefs.edit().putString("is_point", loginResponse.data.authority.is_point).apply();
					prefs.edit().putString("is_finance", loginResponse.data.authority.is_finance).apply();
					prefs.edit().putString("is_account", loginResponse.data.authority.is_account).apply();
					prefs.edit().putString("is_tangshiorder_list", loginResponse.data.authority.is_tangshiorder_list).apply();
					prefs.edit().putString("is_shouyintai_list", loginResponse.data.authority.is_shouyintai_list).apply();

					prefs.edit().putString("delivery_mode", loginResponse.data.delivery_mode).apply();
					prefs.edit().putString("service_phone", loginResponse.data.service_phone).apply();
					prefs.edit().putString("link_phone", loginResponse.data.link_phone).apply();
					prefs.edit().putString("shop_name", loginResponse.data.shop_name).apply();
					// Stored as a JSON string because SharedPreferences cannot hold the list
					// directly.
					prefs.edit().putString("shop_ids",new Gson().toJson(loginResponse.data.shop_ids)).apply();

					MainActivity.loggedIn = true;

					// When the token is empty, this code leaves any previously saved token
					// untouched.
					if (!TextUtils.isEmpty(loginResponse.data.lwm_sess_token)){
						//保存  authorization
						SharedPreferencesUtil.saveToken(loginResponse.data.lwm_sess_token);
					}
					SharedPreferencesUtil.saveUserId(loginResponse.data.user_id);

					// On the first success, routing is deferred to the gray request's handlers,
					// each of which routes on its own. When grayChecked is already true, routing
					// happens here.
					if (!grayChecked){
						//请求是否支持灰度升级的接口
						requestGrayUpgrade();
					}else{
						saveAccountList();
						BaseApplication.isLoggedOut = false;

						// Routing by role: "18" goes to CommunityBuy, "16" to YunCan, "12" to
						// QuCanP, "13" to Upstairs, "14" or "15" to GroupBuy, and anything else to
						// Home. Each branch sets isFirstShowXieyi, so initView no longer pops up
						// the agreement dialog.
						if(loginResponse.data.role_type.equals("18")){
							prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
							entryActivity(CommunityBuyActivity.class,true);
						}else if(loginResponse.data.role_type.equals("16")){
							prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
							entryActivity(YunCanActivity.class,true);
						}else if(loginResponse.data.role_type.equals("12")){
							prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
							entryActivity(QuCanPActivity.class,true);
						}else if(loginResponse.data.role_type.equals("13")){
							prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
							entryActivity(UpstairsActivity.class,true);
						}else if(loginResponse.data.role_type.equals("14") || loginResponse.data.role_type.equals("15")){
							prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
							entryActivity(GroupBuyActivity.class,true);
						}else{
							prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
							entryActivity(HomeActivity.class,true);
						}
					}

					// Runs on every login success, including when routing was deferred, and keeps
					// the same millisecond tag in prefs and in the application.
					String loginTag = String.valueOf(System.currentTimeMillis());
					prefs.edit().putString("loginTag", loginTag).apply();
					BaseApplication.getInstance().setLoginTag(loginTag);

					break;
				case grayUpgradeMark://请求是否支持灰度升级
					// The gray flag is committed under is_gray_upgrade, which initData clears to
					// "" at each launch.
					GrayBean grayBean = new Gson().fromJson(response.toString(), GrayBean.class);
					prefs.edit().putString("is_gray_upgrade", grayBean.data.gray_upgrade).commit();
					// Setting this before routing means any later login in this instance bypasses
					// the gray request.
					grayChecked = true;
					saveAccountList();
					BaseApplication.isLoggedOut = false;
					// Uses the role_type from the login response parsed earlier, which should hold
					// the same value as the stored "role_type" key.
					if(loginResponse.data.role_type.equals("18")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(CommunityBuyActivity.class,true);
					}else if(loginResponse.data.role_type.equals("16")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(YunCanActivity.class,true);
					}else if(loginResponse.data.role_type.equals("12")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(QuCanPActivity.class,true);
					}else if(loginResponse.data.role_type.equals("13")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(UpstairsActivity.class,true);
					}else if(loginResponse.data.role_type.equals("14") || loginResponse.data.role_type.equals("15")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(GroupBuyActivity.class,true);
					}else{
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(HomeActivity.class,true);
					}
					break;

			}

		}

		@Override
		public void requestFailed(JSONObject response, int mark) {
			// A gray request that fails still completes the login. entryByRoleType routes from the
			// stored role_type, and the login error parsing below is skipped.
			if (mark == grayUpgradeMark){
				entryByRoleType();
				return;
			}
			try{
				if (loadingDialog != null&&loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				// The failure body is parsed into the same LoginResponse shape, and only errcode
				// and errmsg are read from it.
				loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
				if(loginResponse.errcode.equals("10029")){
					showLoginNoticeDialog();
				}else if(loginResponse.errcode.equals("10030")){
					final  View contentView = UIUtils.inflate(R.layout.dialog_login_two);
					final Dialog	dialog = DialogUtils.centerDialog(LoginActivity.this, contentView);
					Button bt_cancel = (Button) contentView.findViewById(R.id.bt_cancel);
					Button bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
					bt_confirm.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(!TextUtils.isEmpty(loginResponse.errmsg)){
								// When write permission is missing, this tap only asks for it. The
								// download starts on a later tap once permission is held.
								if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
									BaseApplication.isRequestingPermission = true;
									ActivityCompat.requestPermissions(LoginActivity.this,
											new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
											permissionRequestCode);
								} else {
									downloadApk(loginResponse.errmsg);
								}
							}
							// The dialog closes on confirm whether or not a download started.
							dialog.cancel();
						}
					});
					bt_cancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.cancel();
						}
					});
					dialog.show();
				}

			}catch (Exception e){
				if (mark == grayUpgradeMark){
					if(prefs.getString("role_type","0").equals("18")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(CommunityBuyActivity.class,true);
					}else if(prefs.getString("role_type","0").equals("16")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(YunCanActivity.class,true);
					}else if(prefs.getString("role_type","0").equals("12")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(QuCanPActivity.class,true);
					}else if(prefs.getString("role_type","0").equals("13")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(UpstairsActivity.class,true);
					}else if(prefs.getString("role_type","0").equals("14") || prefs.getString("role_type","0").equals("15")){
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(GroupBuyActivity.class,true);
					}else{
						prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
						entryActivity(HomeActivity.class,true);
					}
				}
			}


		}

		@Override
		public void requstJsonError(Object response, int mark, Exception e) {
			// A gray response that cannot be parsed also routes the user in. For either request,
			// the loading dialog is dismissed if it is still showing.
			if (mark == grayUpgradeMark){
				entryByRoleType();
			}
			if (loadingDialog != null&&loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}

		@Override
		public void onRequestError(okhttp3.Call call,int mark, Exception e) {
			// A network error on the gray request likewise routes from the stored role_type.
			if (mark == grayUpgradeMark){
				entryByRoleType();
			}
			if (loadingDialog != null&&loadingDialog.isShowing()){
				loadingDialog.dismiss();
			}
		}

		@Override
		public void requestPassWordError(int mark) {
			// Clears the stored passwords and sets isLogin to false, so the rejected password is
			// not pre-filled next time. The username is kept.
			try{
				if (loadingDialog != null&&loadingDialog.isShowing()){
					loadingDialog.dismiss();
				}
				prefs.edit().putString("password", null).apply();
				prefs.edit().putString("visiblepass", null).apply();
				prefs.edit().putBoolean("isLogin", false).apply();
			}catch (Exception e){

			}

		}
	};
	/**
	 * Read from the "type" extra, defaulting to 1. Only the value 2 lets initView fall back to the
	 * first saved account.
	 */
	private int entryType = 1;
	/**
	 * Loaded from the "userlist" JSON. saveAccountList puts new accounts at index 0, so get(0) is
	 * the most recently added one.
	 */
	private ArrayList<AccountPassBean> savedAccounts = new ArrayList<>();
	@BindView(R.id.iv_xieyi)
	ImageView iv_xieyi;
	@BindView(R.id.ll_xieyi)
	LinearLayout ll_xieyi;
	/**
	 * 请求是否支持灰度升级
	 */
	private void requestGrayUpgrade(){

		// Uses the username normalised in attemptLogin. The answer comes back to callback under
		// grayUpgradeMark.
		HashMap<String, String> map = NormalRequest.grayRequest(username,"2");
		OkhttpUtils.getInstance().excuteOnUiThread3(10, map, HttpUrl.GRAY_UPGRADE, callback,grayUpgradeMark, this);

	}

	/**
	 * 登录成功后按角色进入对应页面
	 */
	private void entryByRoleType(){
		// Reads role_type from prefs instead of loginResponse, which lets failure paths call it.
		// The login success branch stored role_type before the gray request was sent.
		saveAccountList();
		BaseApplication.isLoggedOut = false;
		String roleType = prefs.getString("role_type","0");
		prefs.edit().putBoolean("isFirstShowXieyi", true).apply();
		if(roleType.equals("18")){
			entryActivity(CommunityBuyActivity.class,true);
		}else if(roleType.equals("16")){
			entryActivity(YunCanActivity.class,true);
		}else if(roleType.equals("12")){
			entryActivity(QuCanPActivity.class,true);
		}else if(roleType.equals("13")){
			entryActivity(UpstairsActivity.class,true);
		}else if(roleType.equals("14") || roleType.equals("15")){
			entryActivity(GroupBuyActivity.class,true);
		}else{
			entryActivity(HomeActivity.class,true);
		}
	}

	/**
	 * The same request code serves both permission requests. onRequestPermissionsResult only shows
	 * a toast on denial.
	 */
	private static final int permissionRequestCode = 9;

	/**
	 * Each login attempt that passes the empty check starts a new thread for lazyInit, so repeated
	 * attempts start repeated threads.
	 */
	private void initAppInBackground(){
		new Thread() {
			public void run() {
				((BaseApplication)getApplication()).lazyInit();
			}
		}.start();

	}

	private AlertDialog downloadDialog;

	/**
	 * From Android N on, the file is shared through a FileProvider content URI under the authority
	 * in less_provider_file_authorities, with a read grant. Older versions pass a file URI. A null
	 * file shows an error toast.
	 */
	private void installApk(File apk) {
		if (apk!=null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri = null;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), apk);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} else {
				uri = Uri.fromFile(apk);
			}
			if (uri != null) {
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
				startActivity(intent);
			} else {
				UIUtils.showToastSafe("出错了");
			}
		}else{
			UIUtils.showToastSafe("出错了");
		}
	}

	/**
	 * 下载apk
	 */
	private void downloadApk(String strUrl) {
		// Builds a progress dialog, downloads the URL into the update path on an OkHttp worker
		// thread, and then installs the file if write permission is held. Otherwise it asks for
		// that permission.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_apk, null);
		TextView tv_percent = (TextView) view.findViewById(R.id.tv_percent);
		TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		builder.setView(view);
		downloadDialog = builder.create();
		// The file name comes from the URL. Any existing file at that path is deleted before the
		// download starts.
		String path = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(strUrl));
		System.out.println("测试下载地址：" + path);
		File file = new File(path);
		if (file.exists() && file.isFile()) {
			file.delete();
		}
		// A separate client with a 600-second read timeout gives large downloads room to finish.
		OkHttpClient mOkHttpClient = new OkHttpClient.Builder().readTimeout(600, TimeUnit.SECONDS).build();

		// Below Lollipop the scheme is switched from https to http.
		if (Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
			strUrl = strUrl.replace("https:","http:");
		}

		// The default User-Agent is replaced with OkhttpUtils.getUserAgent().
		Request request = new Request.Builder()
				.removeHeader("User-Agent")
				.addHeader("User-Agent", OkhttpUtils.getUserAgent())
					.url(strUrl)
					.build();
		downloadDialog.show();
		NumberFormat numberFormat = NumberFormat.getInstance();
		// 设置精确到小数点后2位
		numberFormat.setMaximumFractionDigits(2);

		Call call = mOkHttpClient.newCall(request);
		// Callbacks run on an OkHttp thread, so the text and progress updates below are posted to
		// the main looper.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				//提示下载失败，建议重新下载
				downloadDialog.dismiss();
				UIUtils.showToastSafe("下载失败！请重试");
			}

			private File savedFile;

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				InputStream is = null;
				byte[] buf = new byte[2048];
				int len = 0;
				FileOutputStream fos = null;
				try {
					is = response.body().byteStream();
					long total = response.body().contentLength();
					// Bytes become megabytes through a float divide, so 5,242,880 bytes gives 5.0.
					float totalMb = total / (1024 * 1024f);
					progressBar.setMax(100);
					String totalMbText = numberFormat.format(totalMb);
					savedFile = new File(path);

					fos = new FileOutputStream(savedFile);
					long sum = 0;
					while ((len = is.read(buf)) != -1) {
						sum += len;
						fos.write(buf, 0, len);
						final long finalSum = sum;
						Handler mainHandler = new Handler(Looper.getMainLooper());
						// The divisor is an int, so doneMb holds whole megabytes. 3,500,000 bytes
						// gives 3, and with a totalMb of 5 the percent comes out as 60.
						float doneMb = finalSum / (1024 * 1024);
						int percent = (int) (doneMb / totalMb * 100);
						final String doneMbText = numberFormat.format(doneMb);
						// A new Handler and Runnable are posted for every 2048-byte chunk that is
						// read.
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								tv_all.setText(doneMbText + "M /" + totalMbText + "M");
								tv_percent.setText(percent + "%");
								progressBar.setProgress(percent);
							}
						});
					}
					fos.flush();
				} catch (IOException e) {
					downloadDialog.dismiss();
					UIUtils.showToastSafe("下载失败！请重试");
					return;
				} finally {
					try {
						response.body().close();
						if (is != null)
							is.close();
					} catch (IOException e) {
					}
					try {
						if (fos != null)
							fos.close();
					} catch (IOException e) {
					}
				}
				// Installing waits for write permission. Without it, the permission is requested
				// and the downloaded file stays on disk.
				if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(LoginActivity.this,
							new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
							permissionRequestCode);
				} else {
					installApk(savedFile);
				}
				downloadDialog.dismiss();
			}
		});

	}

	@Override
	public void initData() {
		// Loads the saved credentials and the account list before initView uses them.
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		passwordMd5 = prefs.getString("password", "");
		visiblePassword = prefs.getString("visiblepass", "");
		entryType = getIntent().getIntExtra("type",1);
		//默认false
		prefs.edit().putBoolean("isShouldRebindAliYun", false).apply();
		//请求是否支持灰度升级  清除在此值
		prefs.edit().putString("is_gray_upgrade", "").apply();
		// When "userlist" is empty, savedAccounts keeps its empty default.
		String userlist = prefs.getString("userlist", "");
		if (!TextUtils.isEmpty(userlist)){
			savedAccounts = new Gson().fromJson(userlist, new TypeToken<ArrayList<AccountPassBean>>() {}.getType());
		}

	}



	@Override
	public void initView() {
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		// A stored username takes priority. With none stored, entryType 2 and a non-empty list
		// fill in the first saved account. The password field below follows the same rule.
		if(!TextUtils.isEmpty(username)){
			et_username.setText(username);
		}else{
			et_username.setText(null);
			if (entryType == 2&&savedAccounts.size()>0){
				et_username.setText(savedAccounts.get(0).username);
			}
		}
		if(!TextUtils.isEmpty(visiblePassword)){
			et_password.setText(visiblePassword);
		}else {
			et_password.setText(null);
			if (entryType == 2&&savedAccounts.size()>0){
				et_password.setText(savedAccounts.get(0).visiblepass);
			}
		}
		// Login runs only while agreementChecked is true, and exceptions from attemptLogin are
		// swallowed here.
		mBtnLogin.setOnClickListener(new OnSingleClickListener() {
			@Override
			protected void onSingleClick(View v) {
				try{
					if (agreementChecked){
						attemptLogin();
					}else{
						UIUtils.showToastSafe("请阅读并同意隐私政策和用户协议");
					}
				}catch (Exception e){

				}

			}
		});
		// 协议和政策文字加下划线
		tv_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_zhengce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		iv_xieyi.setOnClickListener(this);
		tv_xieyi.setOnClickListener(this);
		tv_zhengce.setOnClickListener(this);
		tv_forget.setOnClickListener(this);
		// The agreement dialog keeps appearing at startup until a successful login sets
		// isFirstShowXieyi.
		if (!prefs.getBoolean("isFirstShowXieyi",false)){
			showAgreementDialog();
		}
		tv_forget.setVisibility(View.VISIBLE);
		// 发送一个广播,关闭Home页面
		sendBroadcast(new Intent(getPackageName() + "/finishHome"));
	}

	@Override
	public void onClick(View v) {
		// iv_xieyi toggles agreementChecked and its icon. tv_no ends the process and tv_yes only
		// dismisses the dialog, leaving the box unticked.
		switch (v.getId()) {
			case R.id.iv_xieyi:
				if(agreementChecked){
					agreementChecked = false;
					iv_xieyi.setImageResource(R.mipmap.xieyi_not_select);
				}else{
					agreementChecked = true;
					iv_xieyi.setImageResource(R.mipmap.xieyi_select);
				}
				break;
			case R.id.tv_forget:
				Intent intent_forget = new Intent(this, ForgetPassActivity.class);
				startActivity(intent_forget);
				break;
			case R.id.tv_no:
				agreementDialog.dismiss();
				System.exit(0);
				break;
			case R.id.tv_xieyi:

				Intent intent1 = new Intent(this, AgreementActivity.class);
				// tv_xieyi opens AgreementActivity with type "0" and tv_zhengce with "1", matching
				// the two links in the agreement dialog.
				intent1.putExtra("type","0");
				startActivity(intent1);
				break;
			case R.id.tv_yes:
				agreementDialog.dismiss();
				break;
			case R.id.tv_zhengce:
				Intent intent2 = new Intent(this, AgreementActivity.class);
				intent2.putExtra("type","1");
				startActivity(intent2);
				break;
			default:
				break;
		}
	}

	/**
	 * Built once on first use and reused. Because it is not cancelable, only tv_yes or tv_no
	 * closes it.
	 */
	Dialog agreementDialog;
	private void showAgreementDialog() {
		if (agreementDialog == null){
			View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_user_xieyi_new, null);
			view.findViewById(R.id.tv_no).setOnClickListener(this);
			view.findViewById(R.id.tv_yes).setOnClickListener(this);
			TextView  tv_content = (TextView)view.findViewById(R.id.tv_content);
			// Turns the two bracketed titles inside the dialog's existing text into links that
			// open AgreementActivity with type "0" or "1".
			setAgreementLinks(tv_content, tv_content.getText().toString(), "《用户服务协议》", "《隐私政策》",
					new View.OnClickListener() {

						@Override
						public void onClick(View widget) {
							Intent intent1 = new Intent(LoginActivity.this, AgreementActivity.class);
							intent1.putExtra("type","0");
							startActivity(intent1);
						}
					}, new View.OnClickListener() {

						@Override
						public void onClick(View widget) {
							Intent intent2 = new Intent(LoginActivity.this, AgreementActivity.class);
							intent2.putExtra("type","1");
							startActivity(intent2);
						}
					});
			agreementDialog = DialogUtils.centerDialog(LoginActivity.this, view);
			agreementDialog.setCancelable(false);

		}
		agreementDialog.show();
	}

	/**
	 * Shown for errcode "10029"; its single button only closes it.
	 */
	private void showLoginNoticeDialog(){

		final  View contentView = UIUtils.inflate(R.layout.dialog_login_one);
		final Dialog	dialog = DialogUtils.centerDialog(LoginActivity.this, contentView);
		Button bt_confirm = (Button) contentView.findViewById(R.id.bt_confirm);
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		dialog.show();

	}

	/**
	 * 显示退出应用提示对话框
	 */
	private void showExitDialog() {
		// tv_no ends the process and tv_yes reopens the agreement dialog. The dialog cannot be
		// dismissed any other way.
		View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.dialog_exit_app, null);
		view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				System.exit(0);
			}
		});
		view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
				showAgreementDialog();
			}
		});
		TextView  tv_content = (TextView)view.findViewById(R.id.tv_content);
		String sss =tv_content.getText().toString();
		exitDialog = DialogUtils.centerDialog(LoginActivity.this, view);
		exitDialog.setCancelable(false);
		exitDialog.show();

	}

	/**@param tv
	 * @param source
	 *            需要显示的文本
	 * @param span1
	 *            需要点击的文本1
	 * @param span2
	 *            需要点击的文本2
	 * @param click1
	 *            点击文本1的监听器
	 * @param click2
	 *            点击文本2的监听器
	 */
	public void setAgreementLinks(TextView tv, String source,
								  String span1, String span2, View.OnClickListener click1, View.OnClickListener click2) {
		// The transparent highlight and LinkMovementMethod make the spans respond to taps without
		// a lasting highlight.
		tv.setClickable(true);
		tv.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableString spStr = new SpannableString(source);
		// 设置可点击文字
		Matcher m = Pattern.compile(span1).matcher(spStr);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			spStr.setSpan(
					new MyClickSpan(ContextCompat.getColor(this, R.color.green), click1),
					start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		Matcher m2 = Pattern.compile(span2).matcher(spStr);
		while (m2.find()) {
			int start = m2.start();
			int end = m2.end();
			spStr.setSpan(
					new MyClickSpan(ContextCompat.getColor(this, R.color.green), click2),
					start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv.setText(spStr);
	}

	/**
	 * Reads the just-stored username and passwords from prefs, so it must run after the login
	 * success branch writes them. A matching username has its passwords updated in place. A new
	 * one is inserted at index 0, and an empty list gets a single entry.
	 */
	private void saveAccountList(){
		ArrayList<AccountPassBean> arrayList = new ArrayList<>();
		if (!TextUtils.isEmpty(prefs.getString("userlist", ""))){
			arrayList = new Gson().fromJson(prefs.getString("userlist", ""), new TypeToken<ArrayList<AccountPassBean>>() {}.getType());
			boolean isSame = false;
			for (int i = 0; i < arrayList.size(); i++) {
				if (arrayList.get(i).username.equals(prefs.getString("username", "")))  {
					isSame = true;
					arrayList.get(i).password = prefs.getString("password", "");
					arrayList.get(i).visiblepass = prefs.getString("visiblepass", "");
					break;
				}
			}
			if (!isSame){
				AccountPassBean bean = new AccountPassBean();
				bean.username = prefs.getString("username", "");
				bean.password = prefs.getString("password", "");
				bean.visiblepass = prefs.getString("visiblepass", "");
				arrayList.add(0,bean);
			}
		}else{
			AccountPassBean bean = new AccountPassBean();
			bean.username = prefs.getString("username", "");
			bean.password = prefs.getString("password", "");
			bean.visiblepass = prefs.getString("visiblepass", "");
			arrayList.add(bean);
		}
		prefs.edit().putString("userlist",new Gson().toJson(arrayList)).commit();

	}

	/**
	 * Requires both fields to be non-empty after trimming. Otherwise it only shows a toast.
	 */
	private void attemptLogin() {
		if (!TextUtils.isEmpty(et_username.getText().toString().trim()) && !TextUtils.isEmpty(et_password.getText().toString().trim())) {

			//后台线程初始化
			initAppInBackground();
			if (!grayChecked){
				loadingDialog = new LoadingDialog(LoginActivity.this,R.style.transparentDialog2,"正在登录，请稍等…" );
				loadingDialog.show();
			}
			String loginname = et_username.getText().toString().trim();
			// The full-width colon index goes in fuhao01 and the ASCII colon index in fuhao02.
			// "a：b" takes the third branch and becomes "a:b". "a:b：c" has 1 < 3, so it is kept.
			// "：ab" has fuhao01 0 and fuhao02 -1, so it falls through to the fourth branch
			// unchanged. IsMain is true only when neither colon appears.
			int fuhao01 = loginname.indexOf("：");
			int fuhao02 = loginname.indexOf(":");
			//账号不含冒号时 IsMain 为 true，否则按需把全角冒号替换为半角冒号
			if (fuhao01 == -1&&fuhao02 == -1) {
				username = et_username.getText().toString().trim();
				prefs.edit().putBoolean("IsMain", true).apply();
			}else if(fuhao01 == -1&&fuhao02!=0){
				username = et_username.getText().toString().trim();
			}else if(fuhao01 != 0&&fuhao02 == -1){
				username = loginname.replaceFirst("\\：", ":");
			}else if (fuhao02<fuhao01){
				username = et_username.getText().toString().trim();
			} else {
				username = loginname.replaceFirst("\\：", ":");
			}
			if (fuhao01 != -1||fuhao02 != -1) {
				prefs.edit().putBoolean("IsMain", false).apply();
			}
			visiblePassword = et_password.getText().toString().trim();
			// Only the hash is sent, while the plain text stays in visiblePassword for storage.
			passwordMd5 = MD5.BIGMD5(visiblePassword);

			//检查是否是小米渠道
			if (RomUtil.isXiaoMi()){
				loginChannel = "1";
			}

			HashMap<String, String> map = LoginRequest.newLoginRequest(username, passwordMd5, HttpUrl.loginUrl,loginChannel);
			// The reply comes back to callback under loginMark.
			OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.loginUrl, callback, loginMark, this);
		} else {
			UIUtils.showToastSafe("用户名或密码不能为空");
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the task to the background instead of finishing the login screen.
		if(KeyEvent.KEYCODE_BACK == keyCode){
			moveTaskToBack(true);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Starts false each time the activity is created and is flipped only by iv_xieyi.
	 */
	private boolean agreementChecked = false;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case permissionRequestCode: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				} else {
					UIUtils.showToastSafe("请允许使用写的权限");
				}
				return;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
