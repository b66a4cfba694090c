/*
 * Edits one existing goods item. loadGoodsDetail fetches it, callback parses the reply into
 * goodsInfo and the category lists, and showGoodsInfo fills the form and the five image slots.
 * Edits land in goodsData, either at once from toggles, dialogs and the category handler, or in
 * bulk when validateAndSubmit or handleExit read the text fields. Pictures go from camera or
 * gallery through a system crop screen and onActivityResult into imageUrls, while replaced or
 * removed server paths collect in deletedImageUrls. Saving validates the form, uploads new
 * pictures one at a time in uploadNextImage, then submitGoodsUpdate posts the goods JSON; every
 * network reply returns through the single callback and is told apart by its mark constant.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.goodstype.DeleteGoodsRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GetGoodsDetailRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv2ListRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv2ListResponse;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsData;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsDetailInfo;
import com.velnora.lewaimai.shop.bean.goodstype.UpGoodsRequest;
import com.velnora.lewaimai.shop.bean.shop.UpdateGoods;
import com.velnora.lewaimai.shop.bean.user.UpyunInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MoneyTextWatcher;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PictureHelper;
import com.velnora.lewaimai.shop.util.ShareUtils;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * setOnClickListener(this) compiles without this class declaring View.OnClickListener, so that
 * role comes through BaseActivity and lands in onClick. The long-click role declared here only
 * reveals the remove button of an image slot.
 */
public class EditGoodsActivity extends BaseActivity implements View.OnLongClickListener {

	/**
	 * Request marks handed to OkhttpUtils with each call and passed back to callback, which
	 * switches on them to tell replies apart. FIRST_TYPE_SELECT_MARK, SECOND_TYPE_SELECT_MARK and
	 * LV2_LIST_MARK also serve as Message.arg1 values in handler, so all of these values must stay
	 * distinct.
	 */
	private static final int GET_DETAIL_MARK = 1;
	private static final int UPDATE_GOODS_MARK = 2;
	private static final int UPYUN_INFO_MARK = 3;
	private static final int FIRST_TYPE_SELECT_MARK = 4;
	private static final int SECOND_TYPE_SELECT_MARK = 5;
	private static final int LV2_LIST_MARK = 6;


	/**
	 * DELETE_GOODS_MARK routes the delete reply. STORAGE_PERMISSION_REQUEST is the permission code
	 * used by the photo dialog rows; onRequestPermissionsResult only dismisses the tip for it and
	 * shows the denied dialog for CAMERA_PERMISSION_REQUEST alone.
	 */
	private static final int DELETE_GOODS_MARK = 7;
	private static final int STORAGE_PERMISSION_REQUEST = 8;
	/**
	 * Result code for EditAttributesActivity; its reply overwrites goodsData.nature and
	 * goodsData.is_nature in onActivityResult.
	 */
	private static final  int ATTRIBUTE_REQUEST=33;
    /**
     * Holds original image paths the user removed or replaced, each followed by ";". Being static,
     * the value belongs to the class rather than to one screen instance, so initData resets it.
     * submitGoodsUpdate cuts the trailing ";" before sending.
     */
    private static String deletedImageUrls = "";

	/**
	 * Activity request codes switched on in onActivityResult, so they must differ from each other
	 * and from ATTRIBUTE_REQUEST. The camera path is TAKE_PHOTO_REQUEST then CROP_IMAGE_REQUEST;
	 * the gallery path is PICK_IMAGE_REQUEST or PICK_IMAGE_OLD_REQUEST, then CROP_PHOTO_REQUEST.
	 */
	private static final int PICK_IMAGE_OLD_REQUEST = 10;
	private static final int PICK_IMAGE_REQUEST = 14;
	private static final int CROP_IMAGE_REQUEST = 11;
	private static final int TAKE_PHOTO_REQUEST = 12;
	private static final int CROP_PHOTO_REQUEST = 13;

	/**
	 * Posts the stored credentials to getupyunUrl; the UPYUN_INFO_MARK reply fills upyunBucket and
	 * upyunFormApiKey.
	 */
	private void requestUpyunInfo() {

		HashMap<String, String> params = NormalRequest.NormalRequest(username,
				password,  HttpUrl.getupyunUrl);
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getupyunUrl,
				callback, UPYUN_INFO_MARK, EditGoodsActivity.this);
	}


	/***************************** 拍照添加图片 **************************************/

	// 获取sdcard状态
	public static boolean isSdCardMounted() {
		// takePhoto and deletePictureCache both use this test to choose between the external and
		// the internal files dir for MyPicture, so the folder they write to and the one they clear
		// stay the same.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Rows of the photo dialog, kept as fields and routed through onClick by their ids.
	 */
	private View photographView;
	private View pickFromAlbumView;
	private View cancelView;
	/**
	 * Output address of the camera shot. startCropFromUri uses it as both the crop input and the
	 * crop output, so the cropped picture overwrites the file at photoPath that CROP_IMAGE_REQUEST
	 * reads back.
	 */
	private Uri photoUri;

	/**
	 * Code used by requestNeededPermissions; it is the only code for which
	 * onRequestPermissionsResult shows the denied dialog.
	 */
	private static final int CAMERA_PERMISSION_REQUEST = 20;
	
	/**
	 * Builds the bottom-sheet content once. It shows the online row and points every row at
	 * onClick, where the ids choose between camera, gallery and cancel.
	 */
	private View createPhotoDialogView() {
		View photoView = UIUtils.inflate(R.layout.dialog_photograph);
		photographView = photoView.findViewById(R.id.tv_photograph);
		pickFromAlbumView = photoView.findViewById(R.id.tv_map_depot);
		cancelView = photoView.findViewById(R.id.tv_cancel);
		View tvOnlineView = photoView.findViewById(R.id.tv_online_photo);
		photoView.findViewById(R.id.ll_online).setVisibility(View.VISIBLE);
		photographView.setOnClickListener(this);
		pickFromAlbumView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		tvOnlineView.setOnClickListener(this);
		return photoView;
	}

	/**
	 * 判断Uri是否是Google照片使用
	 * @param uri
	 * @return
	 */
	private static boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}
	/**
	 * 判断是否是Download目录下的文件
	 * @param uri
	 * @return
	 */
	private static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	/**
	 * 判断是否是外部存储中的文档
	 * @param uri
	 * @return
	 */
	private static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
	/**
	 * Like the three checks above, this compares only the authority string; a uri with no
	 * authority gives null, which equals() treats as no match.
	 */
	private static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
	/**
	 * Queries only the _data column of uri with the given selection and returns the first row's
	 * value. It returns null when the cursor is null or empty. getColumnIndexOrThrow throws if the
	 * provider lacks the column, and that exception leaves the method after the finally block has
	 * closed the cursor.
	 */
	private static String getDataColumn(Context context, Uri uri, String selection,
									   String[] selectionArgs) {

		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = {column};

		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
					null);
			if (cursor != null && cursor.moveToFirst()) {
				final int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			try {
				if (cursor != null)
					cursor.close();
			} catch (Exception e){
				Log.e("PhotoPath",e.getMessage());
			}
		}
		return null;
	}

	private View rootView;
	/**
	 * Five image slots in layout order; the list index is the imageIndex value used by clicks,
	 * crops and removals.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Remove buttons parallel to imageViews; a long click shows one, and refreshImageViews hides
	 * all of them again.
	 */
	private List<ImageView> imageCheckViews = new ArrayList<ImageView>();
	private EditText discountPriceEdit;
	private EditText packingFeeEdit;
	private EditText descEdit;
	private EditText secondClassEdit;
	private EditText firstClassEdit;
	private EditText stockEdit;
	private EditText priceEdit;
	private EditText tagEdit;
	private EditText etUnit;
	private EditText etGoodsLabel;
	private EditText statusEdit;
	private EditText goodsNameEdit;
	private EditText originalPriceLimitEdit;
	private EditText vipPriceEdit;
	private CustomToolbar toolbar;
	private LinearLayout packingFeeLayout; // 餐盒费布局
	private LinearLayout stockLayout; // 库存布局
	private LinearLayout vipPriceLayout; // 会员价布局
	private LinearLayout originalPriceLayout;
	private LinearLayout vipLayout; // 会员
	private LinearLayout attributeLayout; // 属性
	private LinearLayout deleteLayout;
	private LinearLayout shareLayout;
	private LinearLayout bodyLayout;
	private View packingFeeSwitch;
	private View stockSwitch;
	private View vipPriceSwitch;
	private View discountSwitch;
	private View vipLimitSwitch;
	/**
	 * The slot the next pick, crop or removal targets. Clicks and long clicks set it before the
	 * photo dialog opens, and onActivityResult reads it when the crop returns.
	 */
	private int imageIndex = 0;
	private Dialog photoDialog;
	private Dialog statusDialog;
	private Dialog firstLevelTypeDialog;
	private Dialog secondLevelTypeDialog;
	private View photoDialogView;
	private View statusDialogView;

    private Dialog shareDialog;
	private String goodsName;
	private String firstImageUrl;
	private String webpageUrl;
	private String goodsDesc;

	private TextView minAddText;
	private TextView originalPriceText;

	/**
	 * The array position is the discount_show_style code. showGoodsInfo turns the server's code
	 * into a label, and handleExit and validateAndSubmit turn the label back into a code by exact
	 * string match; "只显示在普通分类", for example, becomes "2". Order and text must therefore stay as
	 * they are.
	 */
	private String[] discountStyles = { "同时显示", "只显示在折扣分类", "只显示在普通分类" };
	/**
	 * Wheel choices "1" to "50", filled by initData; discountStyleOptions copies discountStyles
	 * for the discount-mode wheel.
	 */
	private ArrayList<String> minAddOptions = new ArrayList<String>();
	private ArrayList<String> discountStyleOptions = new ArrayList<String>();
	/**
	 * Kept at "1" when the server sends no min_buy_count; copied into goodsData only at save or
	 * exit.
	 */
	private String minBuyCount = "1";
	private Dialog minBuyDialog;
	private Dialog discountModeDialog;
	private Dialog originalPriceDialog;
	private Dialog originalPriceQuotaDialog;

	/**
	 * firstLevelTypes is the server's first-level list; lv2Response holds the last second-level
	 * reply parsed by handler.
	 */
	private List<GoodsDetailInfo.ClasstityFirst> firstLevelTypes;
	private GetLv2ListResponse lv2Response;
	private Dialog permissionTipDialog;
	
	
	/** 建议添加权限 **/
	protected String[] cameraPermissions = {
		Manifest.permission.CAMERA,
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
		Manifest.permission.READ_EXTERNAL_STORAGE
	};

	private boolean permissionGranted = true;

	private File photoFile;
	private String photoPath = "";
	private String username;
	private String password;
	private String shopId;
	private String goodsId;
	private String roleType;
	private SharedPreferences prefs;
	/**
	 * Server image paths as loaded, capped at five, or a one-element array holding the marker
	 * "null" when the goods had none. Image code tests originalImageUrls[0] against "null" to mean
	 * no originals, and it expects showGoodsInfo to have set this array first.
	 */
	private String[] originalImageUrls;// 含有修改之前的图片
	/**
	 * Every path from the server string before the cap of five is applied.
	 */
	private String[] imageUrlParts;
	/**
	 * Five slots. A slot holds an original server path, the cache name (without extension) of a
	 * newly cropped picture, or empty or null when free. After a successful upload, a new
	 * picture's slot becomes uploadPathPrefix + key + ".jpg".
	 */
	private String[] imageUrls = new String[5];
	/**
	 * Scratch buffer that refreshImageViews uses to pack the non-empty slots to the front.
	 */
	private String[] compactedImageUrls = new String[5]; // 删除空数组元素后的
	private String imageFileName;
	/**
	 * Position of the upload walk in uploadNextImage; it only moves forward.
	 */
	private int uploadIndex = 0;

	private IWXAPI wxApi;
	/**
	 * Gson JSON of goodsInfo, taken in the detail reply before showGoodsInfo rewrites goods_img;
	 * handleExit compares it with the Gson JSON of goodsData.
	 */
	private String oldGoodsJson;
	/**
	 * Prepended to relative image paths when Glide loads kept pictures.
	 */
	private String imageHost = "http://img.storefront.example";

	private String upyunBucket;
	private String upyunFormApiKey;

	/**
	 * Permission strings read from preferences. initView calls equalsIgnoreCase on
	 * updatePermission, so initData must run before initView; any value other than "false" shows
	 * the save menu text.
	 */
	private String deletePermission;
	private String updatePermission;

	private LoadingDialog loadingDialog;
	/**
	 * Working copy of the edited goods. Toggles, dialogs and the category handler write to it at
	 * once, validateAndSubmit and handleExit copy the text fields in, and submitGoodsUpdate copies
	 * it into UpdateGoods.
	 */
	private GoodsData goodsData =new GoodsData();
	private GoodsDetailInfo.GoodsInfo goodsInfo;

	/**
	 * -1 means nothing chosen. GoodsTypeAdapter uses these to highlight the chosen row, and the
	 * second-level click refuses to open while firstLevelIndex is -1.
	 */
	private int firstLevelIndex = -1;
	private int secondLevelIndex = -1;

	/**
	 * Each entry is {type_id, name, level}, with level "1" or "2"; GoodsTypeAdapter reads the
	 * level to pick which index decides the highlight.
	 */
	private List<String[]> firstLevelItems = new ArrayList<>();
	private List<String[]> secondLevelItems = new ArrayList<>();

	/**
	 * Scratch flag for the "was this an original picture" checks; each check resets it to false
	 * after use.
	 */
	private Boolean imageDeleted =false;

	/**
	 * Mirror the on/off images of the switches. showGoodsInfo sets them from the server, and the
	 * toggle methods flip them.
	 */
	private boolean stockOpen = true;
	private boolean packingFeeOn = true;
	private boolean discountOn = false;
	private boolean vipPriceOn = true;
	private boolean vipLimitOn = true;

	/**
	 * Single listener for every request in this screen. All failure paths close loadingDialog,
	 * used by the detail load, and progressDialog, used by save and delete, since it is not known
	 * which one is up. A failed request also goes to ActivityUtils.processingAccountFreeze, and a
	 * password error opens LoginActivity without finishing this screen.
	 */
	private BaseCallBack callback = new BaseCallBack() {
		@Override
		public void onRequestError(Call call, int mark, Exception e) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			dismissDialog(progressDialog);
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			dismissDialog(progressDialog);
			ActivityUtils.processingAccountFreeze(EditGoodsActivity.this, jsonObj);
		}

		@Override
		public void requestPassWordError(int mark) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			dismissDialog(progressDialog);
			startActivity(new Intent(EditGoodsActivity.this, LoginActivity.class));
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			// Fills the category lists from the detail reply. A row whose type_id equals the
			// goods' current id sets the matching index and label. Entries are appended to the
			// existing lists without clearing them.
			if (mark == GET_DETAIL_MARK) {
				GoodsDetailInfo info = new Gson().fromJson(jsonObj.toString(), GoodsDetailInfo.class);
				goodsInfo = info.data.goods_row;
				goodsName = info.data.goods_row.goods_name;
				webpageUrl = info.data.webpageUrl;
				goodsDesc = info.data.goods_row.goods_desc;
				firstImageUrl = info.data.goods_row.goods_img;
				goodsData.nature = goodsInfo.nature;
				goodsData.is_nature = goodsInfo.is_nature;
				goodsData.type_lv1_id = info.data.goods_row.type_lv1_id;
				goodsData.type_lv2_id = info.data.goods_row.type_lv2_id;
				firstLevelTypes = info.data.types_lv1_ids;
				for (int i = 0; i < firstLevelTypes.size(); i++) {
					String[] item = {firstLevelTypes.get(i).type_id, firstLevelTypes.get(i).name, "1"};
					if (goodsInfo.type_lv1_id.equals(firstLevelTypes.get(i).type_id)) {
						firstLevelIndex = i;
						firstClassEdit.setText(firstLevelTypes.get(i).name);
					}
					firstLevelItems.add(item);
				}
				for (int i = 0; i < info.data.types_lv2_ids.size(); i++) {
					String[] item = {info.data.types_lv2_ids.get(i).type_id, info.data.types_lv2_ids.get(i).name, "2"};
					if (goodsInfo.type_lv2_id.equals(info.data.types_lv2_ids.get(i).type_id)) {
						secondLevelIndex = i;
						secondClassEdit.setText(info.data.types_lv2_ids.get(i).name);
					}
					secondLevelItems.add(item);
				}
				// The snapshot is taken before showGoodsInfo can replace commas in goods_img, so
				// it keeps the server's original string.
				oldGoodsJson = new Gson().toJson(goodsInfo);
				System.out.println("EditGoodsActivity oldGoodsInfo== " + oldGoodsJson);
				showGoodsInfo(goodsInfo);
			} else if (mark == UPDATE_GOODS_MARK) {
				UIUtils.showToastSafe("商品信息已更新");
				prefs.edit().putBoolean("goodsrefresh", true).apply();
				deletePictureCache();
				prefs.edit().putBoolean("isShouldRefreshGoodsList", true).apply();
				finish();
			} else if (mark == UPYUN_INFO_MARK) {
				UpyunInfoResponse response = new Gson().fromJson(jsonObj.toString(), UpyunInfoResponse.class);
				upyunBucket = response.data.bucket_name;
				upyunFormApiKey = response.data.form_api_key;
			} else if (mark == DELETE_GOODS_MARK) {
				UIUtils.showToastSafe("商品删除成功");
				prefs.edit().putBoolean("goodsrefresh", true).apply();
				deletePictureCache();
				prefs.edit().putBoolean("isShouldRefreshGoodsList", true).apply();
				finish();
			} else if (mark == LV2_LIST_MARK) {
				// The second-level list of the newly picked first level is filled by the handler.
				Message message = new Message();
				message.arg1 = LV2_LIST_MARK;
				message.obj = jsonObj;
				handler.sendMessage(message);
			}
		}

		@Override
		public void requstJsonError(Object string, int mark, Exception e) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			dismissDialog(progressDialog);
		}
	};

	/**
	 * A Handler created without a looper binds to the thread that creates the activity, so
	 * selections and second-level replies are applied on that thread. msg.what 404 only shows a
	 * network toast; everything else is routed by arg1.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 404) {
				Toast.makeText(EditGoodsActivity.this, "请求失败，请检查您的网络", Toast.LENGTH_SHORT).show();
				return;
			}
			switch (msg.arg1) {
			case FIRST_TYPE_SELECT_MARK: {
				firstLevelTypeDialog.dismiss();
				// msg.obj is the boxed list position sent by createTypeSelectDialog; the cast and
				// parseInt below yield the same number.
				firstLevelIndex = (Integer) msg.obj;
				// Changing the first level invalidates the second-level choice, so its index, id and
				// label are reset and the second-level list is requested for the new parent.
				secondLevelIndex = -1;
				goodsData.type_lv2_id = "";
				int position = Integer.parseInt(msg.obj.toString());
				firstClassEdit.setText(firstLevelItems.get(position)[1]);
				goodsData.type_lv1_id = firstLevelItems.get(position)[0];
				secondClassEdit.setText("点击选择商品二级分类");
				requestLv2List(firstLevelItems.get(position)[0]);
			}
				break;
			// Picking a second level only stores its id and label; nothing is requested.
			case SECOND_TYPE_SELECT_MARK: {
				secondLevelTypeDialog.dismiss();
				secondLevelIndex = (Integer) msg.obj;
				int position = Integer.parseInt(msg.obj.toString());
				secondClassEdit.setText(secondLevelItems.get(position)[1]);
				goodsData.type_lv2_id = secondLevelItems.get(position)[0];
			}
				break;
			// The second-level list is cleared and refilled in place because the cached
			// second-level dialog's GoodsTypeAdapter holds this same list object; assigning a new
			// list would leave that dialog showing the old entries.
			case LV2_LIST_MARK:
				lv2Response = new Gson().fromJson(msg.obj.toString(), GetLv2ListResponse.class);
				secondLevelItems.clear();
				for (int i = 0; i < lv2Response.data.goods_types.size(); i++) {
					new Bundle();
					String[] item = {lv2Response.data.goods_types.get(i).type_id,
							lv2Response.data.goods_types.get(i).name, "2"};
					secondLevelItems.add(item);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Asks for the second-level types under the first-level id pid; the reply comes back as
	 * LV2_LIST_MARK and is applied by handler.
	 */
	private void requestLv2List(String pid) {
		HashMap<String, String> params = GetLv2ListRequest.GetLv2ListRequest(username, password, HttpUrl.getlv2listUrl, shopId, pid);
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getlv2listUrl, callback, LV2_LIST_MARK, this);
	}

	/**
	 * Each toggle flips its flag, writes the matching server value into goodsData ("0"/"1" here),
	 * swaps the switch image and shows or hides the related input row.
	 */
	private void togglePackingFee() {
		if (packingFeeOn) {
			packingFeeOn = false;
			goodsData.is_dabao = "0";
			packingFeeSwitch.setBackgroundResource(R.mipmap.btn_off);
			packingFeeLayout.setVisibility(View.GONE);
		} else {
			packingFeeOn = true;
			goodsData.is_dabao = "1";
			packingFeeSwitch.setBackgroundResource(R.mipmap.btn_on);
			packingFeeLayout.setVisibility(View.VISIBLE);
		}
	}

	private void toggleDiscount() {
		if (discountOn) {
			discountOn = false;
			goodsData.discount_switch = "0";
			discountSwitch.setBackgroundResource(R.mipmap.btn_off);
			originalPriceLayout.setVisibility(View.GONE);
		} else {
			discountOn = true;
			goodsData.discount_switch = "1";
			discountSwitch.setBackgroundResource(R.mipmap.btn_on);
			originalPriceLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same pattern as the toggles above, but the server value is "OPEN" or "CLOSED" instead of "1"
	 * or "0".
	 */
	private void toggleStockStatus() {
		if (stockOpen) {
			stockOpen = false;
			goodsData.stock_status = "CLOSED";
			stockSwitch.setBackgroundResource(R.mipmap.btn_off);
			stockLayout.setVisibility(View.GONE);
		} else {
			stockOpen = true;
			goodsData.stock_status = "OPEN";
			stockSwitch.setBackgroundResource(R.mipmap.btn_on);
			stockLayout.setVisibility(View.VISIBLE);
		}
	}

	private void toggleVipPrice() {
		if (vipPriceOn) {
			vipPriceOn = false;
			goodsData.member_price_used = "0";
			vipPriceSwitch.setBackgroundResource(R.mipmap.btn_off);
			vipPriceLayout.setVisibility(View.GONE);
		} else {
			vipPriceOn = true;
			goodsData.member_price_used = "1";
			vipPriceSwitch.setBackgroundResource(R.mipmap.btn_on);
			vipPriceLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The member limit switch has no input row, so only the value and the switch image change.
	 */
	private void toggleVipLimit() {
		if (vipLimitOn) {
			vipLimitOn = false;
			goodsData.memberlimit = "0";
			vipLimitSwitch.setBackgroundResource(R.mipmap.btn_off);
		} else {
			vipLimitOn = true;
			goodsData.memberlimit = "1";
			vipLimitSwitch.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	/**
	 * Created on first use and reused afterwards; the two choices are handled in onClick as
	 * tv_statue_normal and tv_statue_close.
	 */
	private void showStatusDialog() {
		if (statusDialog == null) {

			if (statusDialogView == null) {
				statusDialogView = UIUtils.inflate(R.layout.dialog_goods_statue);
				statusDialogView.findViewById(R.id.tv_statue_normal).setOnClickListener(this);
				statusDialogView.findViewById(R.id.tv_statue_close).setOnClickListener(this);
			}
			
			
			statusDialog = DialogUtils.BottonDialog(this, statusDialogView);
		}
		statusDialog.show();
	}



	/**
	 * Built once. The wheel starts at "1" on first open and keeps its last position after that.
	 * Confirm updates minBuyCount and the label; goodsData receives the value only at save or
	 * exit.
	 */
	private void showMinBuyDialog() {
		if (minBuyDialog == null) {
			View view = LayoutInflater.from(EditGoodsActivity.this).inflate(R.layout.item_goods_min_pop, null);
			TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
			TextView close = (TextView) view.findViewById(R.id.tv_close);
			final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_time);
			wheelView.setAdapter(new ArrayWheelAdapter<>(minAddOptions));
			wheelView.setCyclic(false);
			wheelView.setCurrentItem(0);
			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					minBuyDialog.dismiss();
				}
				
			});
			
			confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					minBuyCount = minAddOptions.get(wheelView.getCurrentItem());
					String content = "每次加购添加 " + minBuyCount + " 份商品到购物车";
					minAddText.setText(content);
					minBuyDialog.dismiss();
				}
				
			});

			minBuyDialog = DialogUtils.BottonDialog(EditGoodsActivity.this, view);
		}
		minBuyDialog.show();
	}
	
	
	/**
	 * Built once. Both share rows send the same page address, first image, name and description
	 * taken from the detail reply, so before that reply arrives these values are null.
	 */
	private void showShareDialog() {
		if (shareDialog == null) {
			View view = LayoutInflater.from(EditGoodsActivity.this).inflate(R.layout.dialog_share, null);
			TextView textView = (TextView) view.findViewById(R.id.tv_tips);
			textView.setText("分享给好友");
			view.findViewById(R.id.ll_share_friend).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new ShareUtils().WXShareUrl(wxApi, webpageUrl, firstImageUrl, goodsName, goodsDesc, 0);
					shareDialog.dismiss();
				}
			});
			view.findViewById(R.id.ll_share_online).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					new ShareUtils().WXShareUrl(wxApi, webpageUrl, firstImageUrl, goodsName, goodsDesc, 0);
					shareDialog.dismiss();
				}
			});
			view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					shareDialog.dismiss();
					
				}
			});
			
			shareDialog = DialogUtils.BottonDialog(EditGoodsActivity.this, view);
		}
		shareDialog.show();
	}
	/**
	 * Reuses the min-buy wheel layout with its extra row hidden. Confirm changes only the label;
	 * the label becomes a discount_show_style code later, in validateAndSubmit or handleExit.
	 */
	private void showDiscountModeDialog() {
		if (discountModeDialog == null) {
			View view = LayoutInflater.from(EditGoodsActivity.this).inflate(R.layout.item_goods_min_pop, null);
			TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
			TextView close = (TextView) view.findViewById(R.id.tv_close);
			TextView title = (TextView) view.findViewById(R.id.tv_title);
			title.setText("折扣商品显示方式");
			LinearLayout llPackingFee = (LinearLayout) view.findViewById(R.id.ll_item_goods_min_pop_decorate);
			llPackingFee.setVisibility(View.GONE);
			final WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_time);
			wheelView.setAdapter(new ArrayWheelAdapter<>(discountStyleOptions));
			wheelView.setCyclic(false);
			wheelView.setCurrentItem(0);
			close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					discountModeDialog.dismiss();
				}
				
			});
			
			confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					originalPriceText.setText(discountStyleOptions.get(wheelView.getCurrentItem()));
				    discountModeDialog.dismiss();
				}
				
			});

			discountModeDialog = DialogUtils.BottonDialog(EditGoodsActivity.this, view);
		}
		discountModeDialog.show();
	}
	
	/**
	 * A new dialog is made on every tap and dropped on confirm. Its content goes into the window
	 * after show(), because an AlertDialog installs its own layout when first shown and would
	 * replace a view set earlier.
	 */
	private void showOriginalPriceDialog() {
		View view = UIUtils.inflate(R.layout.dialog_original_price);
		AlertDialog.Builder builder = new AlertDialog.Builder(EditGoodsActivity.this);
		originalPriceDialog = builder.create();
		originalPriceDialog.show();

		view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				originalPriceDialog.dismiss();
				originalPriceDialog=null;
			}
			
		});
        Window window = originalPriceDialog.getWindow();
        if (window != null) {
        	window.setContentView(view);
        }
	}
	
	/**
	 * Same construction as showOriginalPriceDialog, with the quota explanation layout.
	 */
	private void showOriginalPriceQuotaDialog() {
		View view = UIUtils.inflate(R.layout.dialog_original_price_quota);
		AlertDialog.Builder builder = new AlertDialog.Builder(EditGoodsActivity.this);
		originalPriceQuotaDialog = builder.create();
		originalPriceQuotaDialog.show();

		view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				originalPriceQuotaDialog.dismiss();
				originalPriceQuotaDialog = null;
			}
			
		});
        Window window = originalPriceQuotaDialog.getWindow();
        if (window != null) {
        	window.setContentView(view);
        }
	}

	
	/**
	 * Shared by the upload chain, submit and delete; it is created once and shown again on each
	 * call.
	 */
	private Dialog progressDialog;
	private void showLoadingDialog() {
		if (progressDialog == null) {
			progressDialog = DialogUtils.loadDialog(this, "请稍后");
		}
		
		progressDialog.show();
	}

	/**
	 * The view is normally already built by initView, so only the dialog wrapper is created here
	 * on the first tap.
	 */
	private void showPhotoDialog() {
		if (photoDialog == null) {
			if (photoDialogView == null) {
				photoDialogView = createPhotoDialogView();
			}
			
			photoDialog = DialogUtils.BottonDialog(EditGoodsActivity.this, photoDialogView);
		}
		photoDialog.show();
	}



	// Uploads the new (locally cropped) images one by one, then submits the goods data
	private void uploadNextImage() {
		// Each recursive step calls this again; the single progressDialog instance is simply
		// re-shown.
		showLoadingDialog();
		// Walks the five slots by recursion rather than a loop, because a new picture must finish
		// uploading before the next slot is handled. Example: slots {"p/a.jpg", "1_temp_crop", "",
		// null, null} with originals {"p/a.jpg"}: slot 0 is an original and is skipped, slot 1
		// uploads and continues from its callback, slots 2 to 4 are empty, and then the goods are
		// submitted.
		if (uploadIndex < imageUrls.length) {
			if (!TextUtils.isEmpty(imageUrls[uploadIndex])) {
				boolean isOld = false;
				// The "null" marker means the goods had no original pictures, so every non-empty
				// slot counts as new.
				if (!originalImageUrls[0].equalsIgnoreCase("null")) {
					for (int i = 0; i < originalImageUrls.length; i++) {
						if (imageUrls[uploadIndex].equalsIgnoreCase(originalImageUrls[i])) {
							isOld = true;
						}
					}
				}

				
				if (!isOld) {
					// Remote key: an eight-digit date folder, then the current millis, then 19
					// random characters. uploadKey is a field because the completion callback
					// rebuilds the same path from it.
					String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
					String randomCharAndNum = StringRandom.getRandomCharAndNum(19);
					uploadKey =  date + "/" + System.currentTimeMillis() + randomCharAndNum;

					UpProgressListener progressListener = new UpProgressListener() {

						@Override
						public void onRequestProgress(final long bytesWrite, final long contentLength) {
							long percent = bytesWrite * 100 / contentLength;
							Log.e("EditGoodsActivity", percent + "%");
						}
					};
					
					UpCompleteListener upCompleteListener = new UpCompleteListener() {
						
						@Override
						public void onComplete(boolean isSuccess, String respInfo) {
							// On success, the slot's local name is swapped for the remote path
							// that submitGoodsUpdate will send, and the walk resumes from inside
							// the callback. On failure the walk stops without submitting; slots
							// uploaded earlier keep their remote paths.
							if (isSuccess) {
								try {
									imageUrls[uploadIndex] = uploadPathPrefix +  uploadKey + ".jpg";
									if (uploadIndex < imageUrls.length) {
										uploadIndex++;
										uploadNextImage();
									}
								} catch (Exception e) {
								}
							} else {
								dismissDialog(progressDialog);
								UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
							}
							Log.e("EditGoodsActivity", isSuccess + ":" + respInfo);
						}
					};
					// Uploads the cache file getSDPATH + name + ".JPEG", the same path
					// refreshImageViews previews, to the remote path built from uploadPathPrefix
					// and uploadKey.
					UploadManager.getInstance().upload(uploadPathPrefix +  uploadKey + ".jpg",
							FileUtils.getSDPATH(EditGoodsActivity.this) + imageUrls[uploadIndex] + ".JPEG",
							upCompleteListener, progressListener);

				} else {
					// Kept original pictures are already on the server and are passed over.
					uploadIndex++;
					uploadNextImage();
				}

			} else {
				uploadIndex++;
				uploadNextImage();
			}
		} else {
			dismissDialog(progressDialog);
			// 全部上传完毕
            submitGoodsUpdate();
		}
	}

	private String uploadPathPrefix;
	private String uploadKey;
	/**
	 * Joins the non-empty slots with ";" and drops the last separator. Slots {"p/a.jpg",
	 * "p/b.jpg", "", null, null} give "p/a.jpg;p/b.jpg", and no pictures give "". The description
	 * is read from its field again here, so text typed during the upload is included.
	 */
	private void submitGoodsUpdate() {
		String images = "";
		for (int i = 0; i < imageUrls.length; i++) {
			if (!TextUtils.isEmpty(imageUrls[i])) {
				images = images + imageUrls[i] + ";";
			}
		}
		if (!TextUtils.isEmpty(images)) {
			images = images.substring(0, images.length() - 1);
		}

		String deletedUrls = deletedImageUrls;
		if (!TextUtils.isEmpty(deletedUrls)) {
			deletedUrls = deletedUrls.substring(0, deletedUrls.length() - 1);
		}
		goodsData.goods_desc = descEdit.getText().toString().trim();

        // Copies goodsData field by field into UpdateGoods, which fastjson turns into the goods
        // string; removed pictures travel as a separate request parameter.
        UpdateGoods updateGoods = new UpdateGoods();
        updateGoods.is_dabao = goodsData.is_dabao;
        updateGoods.stock_status = goodsData.stock_status;
        updateGoods.type_lv2_id = goodsData.type_lv2_id;
        updateGoods.type_lv1_id = goodsData.type_lv1_id;
        updateGoods.goods_status = goodsData.goods_status; //商品状态，正常/关闭 NORMAL 或 CLOSED
        updateGoods.dabao_money = goodsData.dabao_money;
        updateGoods.goods_desc = goodsData.goods_desc;
        updateGoods.goods_img = images;
        updateGoods.goods_price = goodsData.goods_price;
        updateGoods.goods_name = goodsData.goods_name;
        updateGoods.goods_tag = goodsData.goods_tag;
        updateGoods.stock = goodsData.stock;
        updateGoods.stock_status = goodsData.stock_status;
        updateGoods.unit = goodsData.unit;
        updateGoods.goods_label=goodsData.goods_label;
        updateGoods.member_price = goodsData.member_price;
        updateGoods.memberlimit = goodsData.memberlimit;
        updateGoods.member_price_used = goodsData.member_price_used;
        updateGoods.discount_switch = goodsData.discount_switch;
        updateGoods.discount_price = goodsData.discount_price;
        updateGoods.discount_num = goodsData.discount_num;
        updateGoods.discount_show_style = goodsData.discount_show_style;
        updateGoods.min_buy_count = goodsData.min_buy_count;
        updateGoods.is_nature=goodsData.is_nature;
        updateGoods.nature=goodsData.nature;
        String goodsStr= JSON.toJSONString(updateGoods);
		HashMap<String, String> params = UpGoodsRequest.UpGoodsRequest(username, password,
				HttpUrl.updategoodsUrl, goodsId, shopId, deletedUrls, goodsStr);
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.updategoodsUrl,
                callback, UPDATE_GOODS_MARK, this);
	}
	
	/**
	 * Opens this app's system details page for granting permissions; devices without that screen
	 * throw, and the user gets a toast asking to grant them by hand.
	 */
	private void openAppSettings() {
		try {
			Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			i.setData(Uri.parse("package:" + getPackageName()));
			startActivity(i);
		} catch (Exception e) {
			UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
		}

	}

	/**
	 * True when no entry is denied, which includes an empty array; a permission dialog that gets
	 * interrupted reports an empty result.
	 */
	private boolean allGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * Rebuilds goodsData from the form exactly as a save would, then compares its Gson JSON with
	 * the loaded snapshot: a match finishes at once, a difference asks for confirmation. Before
	 * the detail has loaded (goodsInfo null), or on any exception, the screen simply finishes, so
	 * leaving is never blocked.
	 */
	private void handleExit() {
		try {
			if (goodsInfo != null) {
				// Slots are appended to whatever goodsData.goods_img already holds, then the last
				// ";" is dropped.
				String images = goodsData.goods_img;
				for (int i = 0; i < imageUrls.length; i++) {
					if (!TextUtils.isEmpty(imageUrls[i])) {
						images = images + imageUrls[i] + ";";
					}
				}
				if (!TextUtils.isEmpty(images)) {
					images = images.substring(0, images.length() - 1);
				}
				String name = goodsNameEdit.getText().toString().trim();
				String price = priceEdit.getText().toString().trim();
				String tag = tagEdit.getText().toString().trim();
				String unit=etUnit.getText().toString().trim();
				String goods_label=etGoodsLabel.getText().toString().trim();
				String packingFee = packingFeeEdit.getText().toString().trim();
				String stock = stockEdit.getText().toString().trim();
				String desc = descEdit.getText().toString();
				String nextMode = originalPriceText.getText().toString();
				goodsData.goods_img = images;
				goodsData.goods_name = name;
				goodsData.goods_price = price;
				goodsData.stock = stock;
				goodsData.goods_tag=tag;
				goodsData.goods_label=goods_label;
				goodsData.unit=unit;
				goodsData.dabao_money = packingFee;
				
				if (discountOn) {
					goodsData.discount_switch = "1";
				} else {
					goodsData.discount_switch = "0";
				}
				// Empty fields get the same defaults as validateAndSubmit ("0.00", "0", "0.0"), so
				// an untouched form serializes the same way a save would.
				goodsData.discount_price = !TextUtils.isEmpty(discountPriceEdit.getText().toString().trim()) ? discountPriceEdit.getText().toString().trim() : "0.00";
				goodsData.discount_num = !TextUtils.isEmpty(originalPriceLimitEdit.getText().toString().trim()) ? originalPriceLimitEdit.getText().toString().trim() : "0";

				for (int i = 0; i < discountStyles.length; i++) {
					if (nextMode.equals(discountStyles[i])) {
						goodsData.discount_show_style = String.valueOf(i);
					}
				}
				
				if (TextUtils.isEmpty(vipPriceEdit.getText().toString().trim())) {
					goodsData.member_price = "0.0";
				} else {
					goodsData.member_price = vipPriceEdit.getText().toString().trim();
				}
				goodsData.min_buy_count = minBuyCount;
				
				// Fields the form cannot edit are copied from goodsInfo so they match the
				// snapshot.
				goodsData.formerprice = goodsInfo.formerprice;
				goodsData.goods_desc = desc;
				goodsData.goods_id = goodsInfo.goods_id;
				goodsData.has_formerprice = goodsInfo.has_formerprice;
				goodsData.point = goodsInfo.point;
				goodsData.shop_id = goodsInfo.shop_id;
				
		        Gson gson = new Gson();
		        String goodsStr = gson.toJson(goodsData);
				System.out.println("EditGoodsActivity goodsStr== " + goodsStr);
				if (oldGoodsJson.equals(goodsStr)) {
					finish();
				} else {
					showExitConfirm();
				}
			} else {
				finish();
			}
		} catch (Exception e) {
			finish();
		}
	}

	/**
	 * The permission tip is dismissed for any request code; only a CAMERA_PERMISSION_REQUEST
	 * result with a refusal shows the dialog that offers settings or leaving the screen.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		dismissPermissionDialog();
		if (requestCode == CAMERA_PERMISSION_REQUEST) {
			if (!allGranted(grantResults)) {
				showPermissionDeniedDialog();
				permissionGranted = false;
			}
		}
	}

	/**
	 * Requests only the permissions that getDeniedPermissions still reports, under
	 * CAMERA_PERMISSION_REQUEST; nothing is requested when none remain.
	 */
	private void requestNeededPermissions(String... allPermissions) {
		List<String> neededPermissions = getDeniedPermissions(allPermissions);
		if (neededPermissions != null && neededPermissions.size() > 0 && neededPermissions.size() <= allPermissions.length) {
			ActivityCompat.requestPermissions(EditGoodsActivity.this, neededPermissions.toArray(new String[neededPermissions.size()]), CAMERA_PERMISSION_REQUEST);
		}
	}

	/**
	 * A permission is listed when it is not granted or when the system would show a rationale,
	 * which it does only after an earlier refusal.
	 */
	private List<String> getDeniedPermissions(String[] permissions) {
		List<String> neededPermissions = new ArrayList<>();
		for (String permission : permissions) {
			// 检查是否有被拒绝
			if (ContextCompat.checkSelfPermission(EditGoodsActivity.this, permission) != PackageManager.PERMISSION_GRANTED
				|| ActivityCompat.shouldShowRequestPermissionRationale(EditGoodsActivity.this, permission)) {
				neededPermissions.add(permission);
			}
		}
		return neededPermissions;
	}
	
	/**
	 * Validates in a fixed order and stops at the first problem with a toast. Name and price are
	 * always required, stock only while stock tracking is on, the packing fee only while it is on,
	 * and the discount price and limit only while the discount is on. An empty tag becomes "0".
	 */
	private void validateAndSubmit() {
		String name = goodsNameEdit.getText().toString().trim();
		String price = priceEdit.getText().toString().trim();
		String tag = tagEdit.getText().toString().trim();
		String unit=etUnit.getText().toString().trim();
		String goods_label=etGoodsLabel.getText().toString().trim();
		String packingFee = packingFeeEdit.getText().toString().trim();
		String stock = stockEdit.getText().toString().trim();
		String nextMode = originalPriceText.getText().toString().trim();
		
		if (TextUtils.isEmpty(name)) {
			UIUtils.showToastSafe("商品名称不能为空");
			return;
		} 
		
		if (TextUtils.isEmpty(price)) {
			UIUtils.showToastSafe("商品价格不能为空");
			return;
		}
		
		// The stock, packing-fee and discount checks and the tag default each run on every save.
		if (TextUtils.isEmpty(stock)) {
			if (stockOpen) {
				UIUtils.showToastSafe("请填写商品库存量");
				return;
			}
		}
		if (TextUtils.isEmpty(packingFee)) {
			if (packingFeeOn) {
				UIUtils.showToastSafe("请填写餐盒费");
				return;
			}
		}
		if (TextUtils.isEmpty(tag)) {
			tag="0";
		}
		if (discountOn) {
			if (TextUtils.isEmpty(discountPriceEdit.getText().toString())) {
				UIUtils.showToastSafe("请填写折扣活动价");
				return;
			}

			if (TextUtils.isEmpty(originalPriceLimitEdit.getText().toString())) {
				UIUtils.showToastSafe("请填写每单限购");
				return;
			}
		}
		// Only after every check passes are the values written to goodsData and the upload walk
		// started; the request itself is sent at the end of uploadNextImage.
		goodsData.goods_name=name;
		goodsData.goods_price=price;
		goodsData.stock=stock;
		goodsData.goods_tag=tag;
		goodsData.goods_label=goods_label;
		goodsData.unit=unit;
		goodsData.dabao_money=packingFee;
		if (discountOn) {
			goodsData.discount_switch = "1";
		} else {
			goodsData.discount_switch = "0";
		}
		goodsData.discount_price = !TextUtils.isEmpty(discountPriceEdit.getText().toString().trim()) ? discountPriceEdit.getText().toString().trim() : "0.00";
		goodsData.discount_num = !TextUtils.isEmpty(originalPriceLimitEdit.getText().toString().trim()) ? originalPriceLimitEdit.getText().toString().trim() : "0";
		for (int i = 0; i < discountStyles.length; i++) {
			if (nextMode.equals(discountStyles[i])) {
				goodsData.discount_show_style = String.valueOf(i);
			}
		}
		if (TextUtils.isEmpty(vipPriceEdit.getText().toString().trim())) {
			goodsData.member_price = "0.0";
		} else {
			goodsData.member_price = vipPriceEdit.getText().toString().trim();
		}
		goodsData.min_buy_count = minBuyCount;
		uploadNextImage();
	}

	/**
	 * Launches the system crop on the camera shot with photoUri as both input and output. With
	 * return-data false, the cropped image goes to the output address instead of the result
	 * Intent; the output is a 400x400 JPEG.
	 */
	private void startCropFromUri(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		if (android.os.Build.MANUFACTURER.equals("HUAWEI")) {
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", 400);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, CROP_IMAGE_REQUEST);
	}

	/**
	 * Crops a gallery picture into the fixed temp_crop.jpg file, which CROP_PHOTO_REQUEST reads
	 * back. The read grant lets the crop screen open a content address.
	 */
	private void startCropFromFile(Uri uri) {
		File temp=createTempCropFile();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		if (android.os.Build.MANUFACTURER.equals("HUAWEI")) {
			intent.putExtra("aspectX", 9998);
			intent.putExtra("aspectY", 9999);
		} else {
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
		}
		intent.putExtra("outputX", 400);
		intent.putExtra("outputY", 400);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(temp));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, CROP_PHOTO_REQUEST);
	}

	/** Deletes the cropped and compressed pictures that this screen cached. */
	private void deletePictureCache() {
		// Clears the FileUtils and SmallFileUtils caches, then the MyPicture folder chosen by the
		// same mount test takePhoto used.
		FileUtils.deleteDir(EditGoodsActivity.this);
		SmallFileUtils.deleteDir(EditGoodsActivity.this);
		if (isSdCardMounted()) {
			deleteFilesInDir(getExternalFilesDir("").getPath() + "/MyPicture/");
		} else {
			deleteFilesInDir(getFilesDir().getPath() + "/MyPicture/");
		}
	}

	/**
	 * Deletes depth first: files go first, subfolders recurse, and the folder itself is removed
	 * last. A missing path or a plain file returns without doing anything.
	 */
	public static void deleteFilesInDir(String path) {
	    File file = new File(path);
	    if (!file.exists()) {
	        return;
	    }
	    if (!file.isDirectory()) {
	        return;
	    }
	    File[] tempList = file.listFiles();
	    for (int i = 0; i < tempList.length; i++) {
	        File temp = tempList[i];
	        if (temp.isFile()) {
	            temp.delete();
	        } else if (temp.isDirectory()) {
	        	deleteFilesInDir(temp.getPath());
	        }
	    }
	    file.delete();
	}

	/**
	 * Shows the progress dialog and sends the delete; the DELETE_GOODS_MARK reply finishes the
	 * screen, and errors only close the dialog.
	 */
	private void deleteGoods() {
		final HashMap<String, String> params = DeleteGoodsRequest.DeleteGoodsRequest(username, password, HttpUrl.deletegoodsUrl, goodsId, shopId);
        showLoadingDialog();
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.deletegoodsUrl, callback, DELETE_GOODS_MARK, this);
	}

	/**
	 * Accepts null or hidden dialogs, so callers need no checks of their own.
	 */
	private void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Only reachable once goodsInfo is loaded, since onClick checks it. The layout goes into the
	 * window after show(), and confirming starts deleteGoods before closing the prompt.
	 */
	private void showDeleteConfirm() {
		final AlertDialog dialog = new AlertDialog.Builder(EditGoodsActivity.this).create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_delete_goods);
		TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
		Button positiveButton = (Button) window.findViewById(R.id.bt_confirm);
		Button cancleButton = (Button) window.findViewById(R.id.bt_cancel);

		// A null or empty name leaves only the question text.
		if (TextUtils.isEmpty(goodsInfo.goods_name) || goodsInfo.goods_name == null) {
			tv_content.setText("确定删除  ");
		} else {
			tv_content.setText("确定删除  " + goodsInfo.goods_name);
		}
		positiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                deleteGoods();
				dialog.cancel();

			}
		});

		cancleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/***************************** 从图库添加图片 **************************************/
	public Uri convertToMediaUri(Intent data) {
		Uri fileUri = data.getData();

		if (fileUri.getScheme().equals("file")) {
			// Get absolute file path
			String encodedPath = fileUri.getEncodedPath();
			if (encodedPath != null) {
				String decodedPath = Uri.decode(encodedPath);
				// 得到 contentUri 样式比如:content://media/external/images/media/62308
				ContentResolver cr = getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("'" + decodedPath + "'").append(")");
				Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), null, null);
				int index = 0;
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
					index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
				}
				// 获取uri
				if (index != 0) {
					Uri uri = Uri.parse("content://media/external/images/media/" + index);
					if (uri != null) {
						fileUri = uri;
					}
				}
			}
		}

		return fileUri;
	}
	
	/***************************** 从图库添加图片 **************************************/

	public Dialog createTypeSelectDialog(Dialog dialog, View view, String title, List<String[]> items, final int mark) {
		((TextView) view.findViewById(R.id.tv_titel)).setText(title);
		final ListView listView = (ListView) view.findViewById(R.id.lv_goods_type);
		GoodsTypeAdapter adapter = new GoodsTypeAdapter(items);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				for (int i = 0; i < listView.getChildCount(); i++) {
					View childAt = listView.getChildAt(i);
					((TextView) childAt.findViewById(R.id.tv_order_state))
							.setTextColor(ContextCompat.getColor(EditGoodsActivity.this, R.color.text_gray));
					((ImageView) childAt.findViewById(R.id.iv_order_state)).setVisibility(View.GONE);
				}
				((TextView) view.findViewById(R.id.tv_order_state))
						.setTextColor(ContextCompat.getColor(EditGoodsActivity.this, R.color.text_green));
				((ImageView) view.findViewById(R.id.iv_order_state)).setVisibility(View.VISIBLE);
				Message message = new Message();
				message.obj = position;
				message.arg1 = mark;
				handler.sendMessage(message);
			}
		});
		listView.setAdapter(adapter);
		return DialogUtils.BottonDialog(this, view);
	}

	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		StringBuffer buffer = new StringBuffer();
		if (isSdCardMounted()) {
			buffer.append(getExternalFilesDir("").getPath() + "/MyPicture/");
		} else {
			buffer.append(getFilesDir().getPath() + "/MyPicture/");
		}
		File dir = new File(buffer.toString());
		if (!dir.exists()) {
			dir.mkdirs();
		}
		photoFile = new File(dir, String.valueOf(System.currentTimeMillis()) + ".jpg");
		photoPath = photoFile.getPath();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			photoUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			photoUri = Uri.fromFile(photoFile);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, TAKE_PHOTO_REQUEST);
	}

	protected void showGoodsInfo(GoodsDetailInfo.GoodsInfo info) {
		// Fills every field, switch and image slot from the loaded goods, closes the loading
		// dialog and reveals the form body.
		goodsNameEdit.setText(info.goods_name);
		tagEdit.setText(info.goods_tag);
		priceEdit.setText(info.goods_price);
		etGoodsLabel.setText(info.goods_label);
		// Anything other than "NORMAL" is shown as taken off sale.
		if ("NORMAL".equals(info.goods_status)) {
			statusEdit.setText("正常");
		} else {
			statusEdit.setText("下架");
		}
		etUnit.setText(info.unit);
		goodsData.goods_status = info.goods_status;
		if (!TextUtils.isEmpty(info.goods_img)) {
			// 图片地址可能以逗号分隔，统一成分号
			if (info.goods_img.split(",").length > info.goods_img.split(";").length) {
				info.goods_img = info.goods_img.replaceAll(",", ";");
			}
			imageUrlParts = info.goods_img.split(";");
			// firstImageUrl is used for sharing, so a relative path is made absolute.
			if (imageUrlParts[0].startsWith("http")) {
				firstImageUrl = imageUrlParts[0];
			} else {
				firstImageUrl = "http://img.storefront.example" + imageUrlParts[0];
			}
			// At most five paths are kept; any beyond the fifth are dropped from the slots.
			if (imageUrlParts.length <= 5) {
				originalImageUrls = new String[imageUrlParts.length];
				for (int i = 0; i < imageUrlParts.length; i++) {
					originalImageUrls[i] = imageUrlParts[i];
				}
			} else {
				originalImageUrls = new String[5];
				for (int i = 0; i < 5; i++) {
					originalImageUrls[i] = imageUrlParts[i];
				}
			}
			// Each original fills its slot and is loaded from imageHost. With fewer than five
			// originals, the next slot is shown as the add button.
			for (int i = 0; i < originalImageUrls.length; i++) {
				imageViews.get(i).setVisibility(View.VISIBLE);
				Glide.with(this).load(UrlUtils.toBrowserCode(imageHost + originalImageUrls[i]))
						.error(R.mipmap.pic_goods_image).into(imageViews.get(i));
				imageUrls[i] = originalImageUrls[i];
			}
			if (originalImageUrls.length < 5) {
				imageViews.get(originalImageUrls.length).setVisibility(View.VISIBLE);
			}
		} else {
			// The "null" marker stands for no original pictures, and only the first slot is shown.
			originalImageUrls = new String[1];
			originalImageUrls[0] = "null";
			imageViews.get(0).setVisibility(View.VISIBLE);
		}
		stockEdit.setText(info.stock);
		packingFeeEdit.setText(info.dabao_money);
		if (!TextUtils.isEmpty(info.goods_desc)) {
			descEdit.setText(info.goods_desc);
		}
		goodsData.stock_status = info.stock_status;
		goodsData.is_dabao = info.is_dabao;
		// Each switch is on only for its exact server value ("1", or "OPEN" for stock); any other
		// value, null included, turns it off.
		if ("1".equals(goodsData.is_dabao)) {
			packingFeeSwitch.setBackgroundResource(R.mipmap.btn_on);
			packingFeeLayout.setVisibility(View.VISIBLE);
			packingFeeOn = true;
		} else {
			packingFeeSwitch.setBackgroundResource(R.mipmap.btn_off);
			packingFeeLayout.setVisibility(View.GONE);
			packingFeeOn = false;
		}
		if ("OPEN".equals(goodsData.stock_status)) {
			stockSwitch.setBackgroundResource(R.mipmap.btn_on);
			stockLayout.setVisibility(View.VISIBLE);
			stockOpen = true;
		} else {
			stockSwitch.setBackgroundResource(R.mipmap.btn_off);
			stockLayout.setVisibility(View.GONE);
			stockOpen = false;
		}
		goodsData.discount_switch = info.discount_switch;
		originalPriceLimitEdit.setText(info.discount_num);
		discountPriceEdit.setText(info.discount_price);
		if ("1".equals(info.discount_switch)) {
			discountSwitch.setBackgroundResource(R.mipmap.btn_on);
			originalPriceLayout.setVisibility(View.VISIBLE);
			discountOn = true;
		} else {
			discountSwitch.setBackgroundResource(R.mipmap.btn_off);
			originalPriceLayout.setVisibility(View.GONE);
			discountOn = false;
		}
		vipPriceEdit.setText(info.member_price);
		goodsData.member_price_used = info.member_price_used;
		goodsData.memberlimit = info.memberlimit;
		if ("1".equals(info.member_price_used)) {
			vipPriceSwitch.setBackgroundResource(R.mipmap.btn_on);
			vipPriceLayout.setVisibility(View.VISIBLE);
			vipPriceOn = true;
		} else {
			vipPriceSwitch.setBackgroundResource(R.mipmap.btn_off);
			vipPriceLayout.setVisibility(View.GONE);
			vipPriceOn = false;
		}
		if ("1".equals(info.memberlimit)) {
			vipLimitSwitch.setBackgroundResource(R.mipmap.btn_on);
			vipLimitOn = true;
		} else {
			vipLimitSwitch.setBackgroundResource(R.mipmap.btn_off);
			vipLimitOn = false;
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		bodyLayout.setVisibility(View.VISIBLE);
		if (!StringUtils.isEmpty(info.min_buy_count)) {
			minBuyCount = info.min_buy_count;
		}
		String content = "每次加购添加 " + minBuyCount + " 份商品到购物车";
		minAddText.setText(content);
		// A missing style picks the first label; a non-number or an index outside 0 to 2 throws
		// and also falls back to the first label.
		try {
			originalPriceText.setText(discountStyles[StringUtils.isEmpty(info.discount_show_style) ? 0 : Integer.parseInt(info.discount_show_style)]);
		} catch (Exception e) {
			originalPriceText.setText(discountStyles[0]);
		}
	}

	@Override
	public void initData() {
		prefs = BaseApplication.getSharedPrefs();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		roleType = prefs.getString("role_type", "");
		wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
		deletePermission = prefs.getString("is_goods_delete", "");
		updatePermission = prefs.getString("is_goods_update", "");
		deletedImageUrls = "";
		if (getIntent() != null) {
			shopId = getIntent().getStringExtra("shopid");
			goodsId = getIntent().getStringExtra("goodsid");
			// uploadNextImage builds every remote path from this prefix.
			uploadPathPrefix = "/upload_files/image/";
			loadGoodsDetail(goodsId);
		}
		
		
		
		for (int i = 1; i <= 50; i++) {
			minAddOptions.add(String.valueOf(i));
		}
		discountStyleOptions.addAll(Arrays.asList(discountStyles));
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initView() {
		rootView = UIUtils.inflate(R.layout.activity_edit_goods);
		setContentView(rootView);
		photoDialogView = createPhotoDialogView();
		toolbar = (CustomToolbar) rootView.findViewById(R.id.toolbar);
		toolbar.setTitleText("商品详情");
		if (!updatePermission.equalsIgnoreCase("false")) {
			toolbar.setMenuText("保存修改");
		}
		
		toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

			@Override
			public void onBackClick() {
				// The same cache cleanup as the hardware back key, run only when the exit check finished
				// the screen.
				handleExit();
				if (isFinishing()) {
					deletePictureCache();
				}
			}

			@Override
			public void onMenuClick() {
				validateAndSubmit();
			}
		});
		
		bodyLayout = (LinearLayout) findViewById(R.id.ll_body);
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image1));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image2));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image3));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image4));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image5));
		imageCheckViews.add((ImageView) rootView.findViewById(R.id.btn_image1));
		imageCheckViews.add((ImageView) rootView.findViewById(R.id.btn_image2));
		imageCheckViews.add((ImageView) rootView.findViewById(R.id.btn_image3));
		imageCheckViews.add((ImageView) rootView.findViewById(R.id.btn_image4));
		imageCheckViews.add((ImageView) rootView.findViewById(R.id.btn_image5));
		minAddText = (TextView) rootView.findViewById(R.id.tv_goods_min_add);
		originalPriceText = (TextView) rootView.findViewById(R.id.tv_original_price_show);
		goodsNameEdit = (EditText) rootView.findViewById(R.id.et_goods_name);
		tagEdit = (EditText) rootView.findViewById(R.id.et_goods_tag);
		priceEdit = (EditText) rootView.findViewById(R.id.et_goods_price);
		etUnit=(EditText) rootView.findViewById(R.id.et_goods_unit);
		etGoodsLabel = (EditText) rootView.findViewById(R.id.et_goods_lable);
		stockEdit = (EditText) rootView.findViewById(R.id.et_goods_stock);
		originalPriceLimitEdit = (EditText) rootView.findViewById(R.id.et_original_price_num);
		vipPriceEdit = (EditText) rootView.findViewById(R.id.et_vip_price);
		statusEdit = (EditText) rootView.findViewById(R.id.et_goods_statue);
		packingFeeEdit = (EditText) rootView.findViewById(R.id.et_goods_dabaomoney);
		secondClassEdit = (EditText) rootView.findViewById(R.id.et_secend_classfity);
		firstClassEdit = (EditText) rootView.findViewById(R.id.et_first_classfity);
		descEdit = (EditText) rootView.findViewById(R.id.tv_goods_desc_edit);
		packingFeeLayout = (LinearLayout) rootView.findViewById(R.id.ll_goods_dabaomoney);
		originalPriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_original_price);
		stockLayout = (LinearLayout) rootView.findViewById(R.id.ll_goods_stock);
		vipPriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_vip_price);
		vipLayout = (LinearLayout) rootView.findViewById(R.id.ll_vip);
		attributeLayout = (LinearLayout) rootView.findViewById(R.id.ll_attribute);
		deleteLayout=(LinearLayout) rootView.findViewById(R.id.ll_delete);
		shareLayout=(LinearLayout) rootView.findViewById(R.id.ll_share);
		packingFeeSwitch = rootView.findViewById(R.id.iv_dabaomoney);
		stockSwitch = rootView.findViewById(R.id.iv_stock_statue);
		discountSwitch = rootView.findViewById(R.id.iv_original_price);
		vipPriceSwitch = rootView.findViewById(R.id.iv_vip_price);
		vipLimitSwitch = rootView.findViewById(R.id.iv_vip_right);
		attributeLayout.setOnClickListener(this);
		stockSwitch.setOnClickListener(this);
		packingFeeSwitch.setOnClickListener(this);
		discountSwitch.setOnClickListener(this);
		vipPriceSwitch.setOnClickListener(this);
		vipLimitSwitch.setOnClickListener(this);
		secondClassEdit.setOnClickListener(this);
		firstClassEdit.setOnClickListener(this);
		statusEdit.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		minAddText.setOnClickListener(this);
		originalPriceText.setOnClickListener(this);
		findViewById(R.id.iv_original_price_icon).setOnClickListener(this);
		findViewById(R.id.iv_original_price_quota).setOnClickListener(this);
		discountPriceEdit = (EditText) findViewById(R.id.et_original_price_amount);
		discountPriceEdit.addTextChangedListener(new MoneyTextWatcher(discountPriceEdit));
		packingFeeEdit.addTextChangedListener(new MoneyTextWatcher(packingFeeEdit));
		priceEdit.addTextChangedListener(new MoneyTextWatcher(priceEdit));
		vipPriceEdit.addTextChangedListener(new MoneyTextWatcher(vipPriceEdit));


		// A click on a slot opens the photo dialog for that slot, and a long click reveals its
		// remove button.
		for (int i = 0; i < imageViews.size(); i++) {
			imageViews.get(i).setOnClickListener(this);
			imageViews.get(i).setOnLongClickListener(this);
			imageViews.get(i).setVisibility(View.GONE);
		}
		for (int i = 0; i < imageCheckViews.size(); i++) {
			imageCheckViews.get(i).setVisibility(View.GONE);
			imageCheckViews.get(i).setOnClickListener(this);
		}
		vipLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.iv_vip_price_dec).setOnClickListener(this);
	}

	private void loadGoodsDetail(final String goodsid) {
		// This dialog stays up until showGoodsInfo runs or a failure path in callback closes it.
		loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
		loadingDialog.show();
		HashMap<String, String> params = GetGoodsDetailRequest.GetGoodsDetailRequest(username, password, HttpUrl.getgoodsUrl, goodsid);
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getgoodsUrl, callback, GET_DETAIL_MARK, EditGoodsActivity.this);
	}

	/**
	 * One fixed file name, so every gallery crop overwrites the last one; CROP_PHOTO_REQUEST gives
	 * each slot a distinct cache name instead.
	 */
	private File createTempCropFile() {
		try {
			return new File(getSdCardPath() + "/temp_crop.jpg");
		} catch (Exception e) {
			Log.d("PhotoPath", e.getMessage());
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so backing out of the camera or the crop leaves
		// the slot as it was.
		if (resultCode != Activity.RESULT_OK) {
			return;
		} else {
			switch (requestCode) {

			// Before KitKat the picked address is turned into a file path through its _data column
			// and cropped from that file.
			case PICK_IMAGE_OLD_REQUEST:
				try {
					Uri resultUri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(resultUri, filePathColumn, null, null, null);
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					File file = new File(picturePath);
					startCropFromFile(Uri.fromFile(file));
					cursor.close();
				} catch (Exception e) {
				}
				break;

			// Reads the camera shot that the crop overwrote; the cache name is its file name
			// without extension, so ".../MyPicture/123.jpg" becomes "123". If the slot held an
			// original server path, that path is added to deletedImageUrls before being replaced.
			// The next slot is then revealed as the add button.
			case CROP_IMAGE_REQUEST:
				try {
					Bitmap photo = Bimp.revitionImageSize(photoPath);
					imageFileName = photoPath.substring(photoPath.lastIndexOf("/") + 1, photoPath.lastIndexOf("."));
					FileUtils.saveBitmap(photo, "" + imageFileName, EditGoodsActivity.this);

					// Only slots that held an original when the goods had any can hold a server
					// path that needs recording.
					if (imageIndex <= originalImageUrls.length - 1) {
						if (!TextUtils.isEmpty(originalImageUrls[imageIndex]) && !TextUtils.equals(originalImageUrls[0], "null")) {
							for (int i = 0; i < originalImageUrls.length; i++) {
								if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
									imageDeleted = true;
								}
							}
							if (imageDeleted) {
								deletedImageUrls += imageUrls[imageIndex] + ";";
								imageDeleted = false;
							}
						}
					}

					imageUrls[imageIndex] = imageFileName;
					imageViews.get(imageIndex).setImageBitmap(photo);
					if (imageIndex < 4) {
						imageViews.get(imageIndex + 1).setVisibility(View.VISIBLE);
					}

				} catch (IOException e) {
				}
				break;

			// The cache name is the slot index plus the crop file's name, so a crop for slot 2
			// becomes "2_temp_crop". This keeps slots apart even though every gallery crop shares
			// one file.
			case CROP_PHOTO_REQUEST: {
				String path = createTempCropFile().getAbsolutePath();
				try {
					Bitmap photo = Bimp.revitionImageSize(path);
					imageFileName = imageIndex + "_" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
					FileUtils.saveBitmap(photo, "" + imageFileName, EditGoodsActivity.this);

					if (imageIndex <= originalImageUrls.length - 1) {
						if (!TextUtils.isEmpty(originalImageUrls[imageIndex]) && !TextUtils.equals(originalImageUrls[0], "null")) {
							for (int i = 0; i < originalImageUrls.length; i++) {
								if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
									imageDeleted = true;
								}
							}
							if (imageDeleted) {
								deletedImageUrls += imageUrls[imageIndex] + ";";
								imageDeleted = false;
							}
						}
					}

					imageUrls[imageIndex] = imageFileName;
					imageViews.get(imageIndex).setImageBitmap(photo);
					if (imageIndex < 4) {
						imageViews.get(imageIndex + 1).setVisibility(View.VISIBLE);
					}

				} catch (Exception e) {
				}
			}
				break;
				
			// The camera only captures the picture; cropping it triggers CROP_IMAGE_REQUEST.
			case TAKE_PHOTO_REQUEST:
				try {
					startCropFromUri(photoUri);
				} catch (Exception e) {
				}
				break;

			case PICK_IMAGE_REQUEST:
				try {
					// From Android 7 a file:// address may not leave the app, so the crop screen is
					// handed the picked content address itself, with read access passed on.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						startCropFromFile(data.getData());
					} else {
						String path = PictureHelper.getPath(this, data.getData());
						startCropFromFile(Uri.fromFile(new File(path)));
					}
				} catch (Exception e) {
				}
				break;
            case ATTRIBUTE_REQUEST:
                try {
                    // With no data the attribute values stay as they were.
                    if(data==null){
                        return;
                    }
                    goodsData.is_nature=data.getStringExtra("is_nature");
					goodsData.nature= (ArrayList) data.getSerializableExtra("nature");
                    MyLogUtils.printf(MyLogUtils.DEBUG, "Goods", "---get--is_nature---" + data.getStringExtra("is_nature"));
                    MyLogUtils.printf(MyLogUtils.DEBUG, "Goods", "---get--nature---" + new Gson().toJson((ArrayList) data.getSerializableExtra("nature")));

                } catch (Exception e) {
                }
                break;

			default:
				break;
			}
		}
	}

	/**
	 * View holder kept in each row's tag, so recycled rows skip findViewById.
	 */
	public class Holder {
		public TextView stateText;
		public ImageView stateIcon;
	}

	/**
	 * One adapter class serves both levels. Every bind resets the colour because rows are
	 * recycled; then the level flag in [2] decides whether firstLevelIndex or secondLevelIndex
	 * marks the row as chosen.
	 */
	private class GoodsTypeAdapter extends MyBaseAdapter {
		public List<String[]> items;

		public GoodsTypeAdapter(Collection<?> list) {
			super(list);
			items = (List) list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			View view;
			if (convertView == null) {
				holder = new Holder();
				view = View.inflate(EditGoodsActivity.this, R.layout.item_popup_list, null);
				holder.stateText = (TextView) view.findViewById(R.id.tv_order_state);
				holder.stateIcon = (ImageView) view.findViewById(R.id.iv_order_state);
				view.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
				view = convertView;
			}
			holder.stateText.setTextColor(ContextCompat.getColor(EditGoodsActivity.this, R.color.text_gray));
			holder.stateIcon.setVisibility(View.GONE);
			if (items.get(position)[2].equals("1")) {
				if (position == firstLevelIndex) {
					holder.stateText.setTextColor(ContextCompat.getColor(EditGoodsActivity.this, R.color.text_green));
					holder.stateIcon.setVisibility(View.VISIBLE);
				}
			} else if (items.get(position)[2].equals("2") && position == secondLevelIndex) {
				holder.stateText.setTextColor(ContextCompat.getColor(EditGoodsActivity.this, R.color.text_green));
				holder.stateIcon.setVisibility(View.VISIBLE);
			}
			holder.stateText.setText(items.get(position)[1]);
			return view;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_attribute:
		{
            // Sends the current attributes along so the editor starts from them; its result
            // arrives as ATTRIBUTE_REQUEST.
            Intent intent = new Intent(BaseActivity.getCurrentActivity(), EditAttributesActivity.class);
            intent.putExtra("nature", goodsData.nature);
            intent.putExtra("is_nature", goodsData.is_nature);
            startActivityForResult(intent, ATTRIBUTE_REQUEST);
		}
			break;

		case R.id.ll_share:
			showShareDialog();
			break;

		case R.id.ll_delete:
			if (goodsInfo != null) {
				showDeleteConfirm();
			}
			break;

		case R.id.tv_original_price_show:
			showDiscountModeDialog();
			break;
			
		case R.id.tv_goods_min_add:
			showMinBuyDialog();
			break;
			
		case R.id.iv_original_price_quota:
			showOriginalPriceQuotaDialog();
			break;
			
		case R.id.iv_original_price_icon:
			showOriginalPriceDialog();
			break;
			
		case R.id.iv_original_price:
			toggleDiscount();
			break;
			
		case R.id.iv_dabaomoney:
			togglePackingFee();
			break;
			
		case R.id.iv_stock_statue:
			toggleStockStatus();
			break;
			
		case R.id.iv_vip_price:
			toggleVipPrice();
			break;
			
		case R.id.iv_vip_right:
			toggleVipLimit();
			break;
		
		case R.id.iv_vip_price_dec:
			UIUtils.showToastSafe("商品会员价优惠的金额由商家承担", Toast.LENGTH_LONG);
			break;
			
		case R.id.et_first_classfity: {
			// A view is inflated on every tap, but only the first one is used, since the dialog is
			// built once over firstLevelItems.
			View view = View.inflate(this, R.layout.dialog_goods_type, null);
			if (firstLevelTypeDialog == null) {
				firstLevelTypeDialog = new Dialog(EditGoodsActivity.this);
				firstLevelTypeDialog = createTypeSelectDialog(firstLevelTypeDialog, view, "商品类型", firstLevelItems, FIRST_TYPE_SELECT_MARK);
			}
			
		
			firstLevelTypeDialog.show();
		}
			break;

		case R.id.et_secend_classfity: {
			// A second level can be chosen only after a first level is set and the second-level
			// list has entries.
			if (firstLevelIndex != -1) {
				if (secondLevelItems.size() > 0) {
					View view = View.inflate(this, R.layout.dialog_goods_type, null);
					if (secondLevelTypeDialog == null) {
						secondLevelTypeDialog = new Dialog(EditGoodsActivity.this);
						secondLevelTypeDialog = createTypeSelectDialog(secondLevelTypeDialog, view, "商品二级类型", secondLevelItems, SECOND_TYPE_SELECT_MARK);
					}
					secondLevelTypeDialog.show();
				} else {
					Toast.makeText(this, "该商品类型下没有二级类型", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(this, "请先选择商品一级类型", Toast.LENGTH_SHORT).show();
			}
		}
			break;

		// Removing a slot that holds an original path adds that path to deletedImageUrls, clears
		// the slot and lets refreshImageViews pack the rest forward. Slot 0 also checks the "null"
		// marker; for slots 1 to 4 the length check already excludes the one-element marker array.
		case R.id.btn_image1: {
			imageIndex = 0;
			if (originalImageUrls.length - 1 >= 0 && !TextUtils.isEmpty(originalImageUrls[0]) && !TextUtils.equals(originalImageUrls[0], "null")) {
				for (int i = 0; i < originalImageUrls.length; i++) {
					if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
						imageDeleted = true;
					}
				}
				if (imageDeleted) {
					deletedImageUrls = deletedImageUrls + imageUrls[0] + ";";
					imageDeleted = false;
				}
			}
			imageUrls[imageIndex] = "";
			refreshImageViews();
		}
			break;
		case R.id.btn_image2: {
			imageIndex = 1;
			if (1 <= originalImageUrls.length - 1 && !TextUtils.isEmpty(originalImageUrls[1])) {
				for (int i = 0; i < originalImageUrls.length; i++) {
					if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
						imageDeleted = true;
					}
				}
				if (imageDeleted) {
					deletedImageUrls = deletedImageUrls + imageUrls[1] + ";";
					imageDeleted = false;
				}
			}
			imageUrls[imageIndex] = "";
			refreshImageViews();
		}
			break;
		case R.id.btn_image3: {
			imageIndex = 2;
			if (2 <= originalImageUrls.length - 1 && !TextUtils.isEmpty(originalImageUrls[2])) {
				for (int i = 0; i < originalImageUrls.length; i++) {
					if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
						imageDeleted = true;
					}
				}
				if (imageDeleted) {
					deletedImageUrls = deletedImageUrls + imageUrls[2] + ";";
					imageDeleted = false;
				}
			}
			imageUrls[imageIndex] = "";
			refreshImageViews();
		}
			break;
		case R.id.btn_image4: {
			imageIndex = 3;
			if (3 <= originalImageUrls.length - 1 && !TextUtils.isEmpty(originalImageUrls[3])) {
				for (int i = 0; i < originalImageUrls.length; i++) {
					if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
						imageDeleted = true;
					}
				}
				if (imageDeleted) {
					deletedImageUrls = deletedImageUrls + imageUrls[3] + ";";
					imageDeleted = false;
				}
			}
			imageUrls[imageIndex] = "";
			refreshImageViews();
		}
			break;
		case R.id.btn_image5: {
			imageIndex = 4;
			if (4 <= originalImageUrls.length - 1 && !TextUtils.isEmpty(originalImageUrls[4])) {
				for (int i = 0; i < originalImageUrls.length; i++) {
					if (TextUtils.equals(imageUrls[imageIndex], originalImageUrls[i])) {
						imageDeleted = true;
					}
				}
				if (imageDeleted) {
					deletedImageUrls = deletedImageUrls + imageUrls[4] + ";";
					imageDeleted = false;
				}
			}
			imageUrls[imageIndex] = "";
			refreshImageViews();
		}
			break;

		// Each slot sets imageIndex before the shared photo dialog opens, so the result lands in
		// that slot.
		case R.id.iv_goods_image1:
			imageIndex = 0;
			showPhotoDialog();
			break;

		case R.id.iv_goods_image2:
			imageIndex = 1;
			showPhotoDialog();
			break;
		case R.id.iv_goods_image3:
			imageIndex = 2;
			showPhotoDialog();
			break;
		case R.id.iv_goods_image4:
			imageIndex = 3;
			showPhotoDialog();
			break;
		case R.id.iv_goods_image5:
			imageIndex = 4;
			showPhotoDialog();
			break;
		case R.id.tv_photograph:
			// 拍照上传
			if (ContextCompat.checkSelfPermission(EditGoodsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(EditGoodsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(EditGoodsActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				takePhoto();
			} else {
				showPermissionTip();
				ActivityCompat.requestPermissions(EditGoodsActivity.this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA }, STORAGE_PERMISSION_REQUEST);
			}
			photoDialog.dismiss();
			break;
		case R.id.tv_map_depot:
			// 从图库中获取
			if (ContextCompat.checkSelfPermission(EditGoodsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(EditGoodsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				final Intent i = new Intent(Intent.ACTION_GET_CONTENT, null);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				// KitKat to Android 6 resolve the picked document through PictureHelper, Android 7
				// and newer crop it by its content address; older versions query the _data column.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
					startActivityForResult(i, PICK_IMAGE_REQUEST);
				}else{
					startActivityForResult(i, PICK_IMAGE_OLD_REQUEST);
				}
			} else {
				showPermissionTip();
				ActivityCompat.requestPermissions(EditGoodsActivity.this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, STORAGE_PERMISSION_REQUEST);
			}
			photoDialog.dismiss();
			break;

		case R.id.tv_cancel:
			photoDialog.dismiss();
			break;
		// Only goodsData and the label change; the status is sent at the next save.
		case R.id.tv_statue_normal:
			dismissDialog(statusDialog);
			goodsData.goods_status = "NORMAL";
			statusEdit.setText("正常");
			break;

		case R.id.tv_statue_close:
			dismissDialog(statusDialog);
			goodsData.goods_status = "CLOSED";
			statusEdit.setText("下架");
			break;

		case R.id.et_goods_statue:
			showStatusDialog();
			break;

		default:
			break;
		}
	}

	/**
	 * Hides everything, packs the non-empty slots to the front, then redraws them: originals load
	 * from imageHost and new pictures from their local cache file. Example: {"a", "", "c", "", ""}
	 * becomes {"a", "c", "", "", ""}, and slot 2 then shows the add icon.
	 */
	private void refreshImageViews() {
		for (int i = 0; i < 5; i++) {
			imageViews.get(i).setVisibility(View.GONE);
			imageCheckViews.get(i).setVisibility(View.GONE);
			compactedImageUrls[i] = "";
		}
		int n = 0;
		for (int i = 0; i < imageUrls.length; i++) {
			if (!TextUtils.isEmpty(imageUrls[i])) {
				compactedImageUrls[n] = imageUrls[i];
				n++;
			}
		}
		Boolean oldPic;
		oldPic = false;
		int j = 0;
		for (int i = 0; i < compactedImageUrls.length; i++) {
			imageUrls[i] = compactedImageUrls[i];
			if (!TextUtils.isEmpty(imageUrls[i])) {
				if (!originalImageUrls[0].equalsIgnoreCase("null")) {
					//判断是否是原来已存在的图片，
					//原来已存在的图片则显示网络图片，
					//新的图片则显示本地图片（裁剪后的）
					for (int k = 0; k < originalImageUrls.length; k++) {
						String img = imageUrls[i];
						if (img.equalsIgnoreCase(originalImageUrls[k])) {
							oldPic = true;
						}
					}
				}
				if (oldPic) {
					imageViews.get(i).setVisibility(View.VISIBLE);
					Glide.with(EditGoodsActivity.this)
							.load(UrlUtils.toBrowserCode(imageHost + imageUrls[i])).error(R.mipmap.pic_goods_image).into(imageViews.get(i));
					// oldPic is reset after each use so that the next slot starts from false.
					oldPic = false;
				} else {
					imageViews.get(i).setVisibility(View.VISIBLE);
					Glide.with(EditGoodsActivity.this)
							.load(UrlUtils.toBrowserCode("file://" + FileUtils.getSDPATH(EditGoodsActivity.this) + imageUrls[i] + ".JPEG")).error(R.mipmap.pic_goods_image).into(imageViews.get(i));
				}
				j++;
			}
		}
		// j counts the filled slots, so the slot right after them becomes the add button unless
		// all five are used.
		if (j < 5) {
			imageViews.get(j).setVisibility(View.VISIBLE);
			imageViews.get(j).setImageResource(R.mipmap.icon_addpic_unfocused);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 handles only the first back event, so holding the key does not run
		// the exit check again. The key is consumed, so only handleExit decides whether to finish,
		// and the cached images are deleted only when it did.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			handleExit();
			if (isFinishing()) {
				deletePictureCache();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Runs "cat /proc/mounts" and looks for a line containing both "sdcard" and ".android_secure";
	 * the second field without that suffix is returned. For "x /mnt/sdcard/.android_secure vfat rw
	 * 0 0" the result is "/mnt/sdcard". With no such line, or on any exception, the app's external
	 * files dir is used.
	 */
	public String getSdCardPath() {
		Runtime runtime = Runtime.getRuntime();
		try {
			Process mount = runtime.exec("cat /proc/mounts");
			BufferedInputStream bis = new BufferedInputStream(mount.getInputStream());
			BufferedReader br = new BufferedReader(new InputStreamReader(bis));

			String line;
			while ((line = br.readLine()) != null) {
				if (line.contains("sdcard") && line.contains(".android_secure")) {
					String[] parts = line.split(" ");
					if (parts != null && parts.length >= 5) {
						return parts[1].replace("/.android_secure", "");
					}
				}
				if (mount.waitFor() != 0) {
					mount.exitValue();
				}
			}
			br.close();
			bis.close();
		} catch (Exception e) {
			return getExternalFilesDir("").getPath();
		}

		return getExternalFilesDir("").getPath();
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goods_image1:
			imageIndex = 0;
			imageCheckViews.get(0).setVisibility(View.VISIBLE);
			break;
		case R.id.iv_goods_image2:
			imageIndex = 1;
			imageCheckViews.get(1).setVisibility(View.VISIBLE);
			break;
		case R.id.iv_goods_image3:
			imageIndex = 2;
			imageCheckViews.get(2).setVisibility(View.VISIBLE);
			break;
		case R.id.iv_goods_image4:
			imageIndex = 3;
			imageCheckViews.get(3).setVisibility(View.VISIBLE);
			break;
		case R.id.iv_goods_image5:
			imageIndex = 4;
			imageCheckViews.get(4).setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		return true;
	}


	/**
	 * 显示请求权限时的提示信息
	 */
	private void showPermissionTip() {
		View tipView = UIUtils.inflate(R.layout.layout_show_tips);
		((TextView) tipView.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
		((TextView) tipView.findViewById(R.id.tv_des)).setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
		permissionTipDialog = DialogUtils.topDialog(this, tipView);
		permissionTipDialog.setCancelable(false);
		permissionTipDialog.setCanceledOnTouchOutside(false);
		permissionTipDialog.show();
	}
	
	private void dismissPermissionDialog() {
		if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
			permissionTipDialog.dismiss();
		}
	}

	/**
	 * 显示请求权限被拒绝的提示信息
	 */
	private void showPermissionDeniedDialog() {
		// The dialog cannot be cancelled, so the user must pick a button: cancelling closes the
		// screen, and settings opens this app's details page.
		AlertDialog.Builder builder = new AlertDialog.Builder(EditGoodsActivity.this);
		builder.setTitle("提示");
		builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

		// 拒绝, 退出页面
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				finish();
			}
		});
		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				openAppSettings();
			}
		});
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Asks before discarding changes. The left button only closes the prompt, and the right one
	 * clears the picture cache and finishes the screen. The layout goes into the window after
	 * show().
	 */
	private void showExitConfirm() {
		View dialogView = UIUtils.inflate(R.layout.dialog_template);
		final AlertDialog alertDialog = new AlertDialog.Builder(EditGoodsActivity.this).create();
		TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);

		dialogView.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		dialogView.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				deletePictureCache();
				finish();
				alertDialog.dismiss();
			}
		});
		tv_msg.setText("确认退出？");
		tv_content.setText("退出后修改的内容不会保存，\n是否退出？");
		alertDialog.show();
		Window window = alertDialog.getWindow();
		if (window != null) {
			window.setContentView(dialogView);
		}
	}

}
