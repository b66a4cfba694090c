/*
 * Lets the user edit up to five shop pictures. It loads the current list from the server and shows
 * each picture in a slot. The user can fill a slot from the camera or gallery, or clear it with
 * its delete button. shopImages holds what each slot now contains: either a server path from
 * originalImages or the base name of a locally saved bitmap. deletedImages collects the server
 * paths the user replaced or removed. Saving walks the slots through uploadNextImage and
 * UploadHandler one at a time, then submitImageList sends the final names and deletions, and
 * RequestHandler handles the server answers under request codes 0, 3 and 7.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.manager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.AddShopImageRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.imageuploadutils.UploadTask;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.javabean.ShopImageInfoResponse;
import com.velnora.lewaimai.shop.javabean.UpyunInfo;
import org.json.JSONObject;

public class EditShopImageActivity extends BaseStoreActivity implements View.OnClickListener,View.OnLongClickListener{


	private static String logTag = "EditShopImageActivity";
	
	private View rootView;
	private Navigation navigation;
	
	/**
	 * Static fields outlive the activity instance, so onCreate resets both cachedText and
	 * deletedImages.
	 */
	private static String cachedText = "";
	private static String deletedImages = "";
	
	/**
	 * 店铺图片
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	/**
	 * Delete buttons, matched to imageViews by index; a long press on image i shows button i.
	 */
	private List<ImageView> deleteButtons = new ArrayList<ImageView>();
	/**
	 * Slot that the next picture or delete applies to. onClick and onLongClick set it before the
	 * chooser opens, and onActivityResult reads it later.
	 */
	private int selectedIndex = 0;
	private String imageBaseUrl = "http://img.storefront.example";
	/**
	 * Current content of each slot. A slot holds a server path copied from originalImages, the
	 * base name of a bitmap saved through FileUtils, or null or empty when unused.
	 */
	String[] shopImages = new String[5];
	/**
	 * Scratch flag: set when the slot's current name is found in originalImages, and cleared right
	 * after that name is appended to deletedImages.
	 */
	private Boolean imagesChanged = false;
	/**
	 * Work buffer that refreshImageViews uses to pack the non-empty slots to the front.
	 */
	private String[] tempImages = new String[5];
	
	private Dialog photoDialog;
	private View photoDialogView;
	private View photographView;
	private View mapDepotView;
	private View cancelView;
	
	private String newImageName;
	/**
	 * Timestamp name of the upload in flight; UploadHandler reads it to build the slot's server
	 * path.
	 */
	private String uploadFileName;
	
	com.google.gson.Gson asyncHttp;
	private String shopId;
	private File photoFile;
	
	/**
	 * Picture paths from the answer to request 0, separated by ';'; empty when the shop has none.
	 */
	String imagesString;
	/**
	 * The server list split on ';'. A one-element array holding "null" marks an empty list, and
	 * every caller checks entry 0 for that marker.
	 */
	private String[] originalImages;
	/**
	 * Upload settings filled by the answer to request 3 and passed to each UploadTask.
	 */
	String uploadBucket ;
	/**
	 * Server folder for this user's uploads, ending in '/' so a file name can be appended
	 * directly.
	 */
	private String imageDir;
	String uploadOperator ;
	/**
	 * Next slot that uploadNextImage will examine. It only moves forward, after a slot is skipped
	 * or uploaded.
	 */
	int uploadIndex ;
	ProgressDialog loadingDialog;

	
	@Override
	protected void loadInitialData() {
		super.loadInitialData();
		asyncHttp = new com.google.gson.Gson();
		// Both requests are sent without waiting for each other, and their answers come back on
		// requestHandler under codes 3 and 0.
		requestUpYunConfig();

		// The shop settings screen names the shop in the intent; the older screens leave it in the preferences.
		shopId = getIntent().hasExtra("shopid") ? getIntent().getStringExtra("shopid") : preferences.getString("shopid", "");
		// For example, user id 42 gives "/uploads/admin_42/shop/".
		imageDir = "/uploads/admin_" + preferences.getString("user_id", null) + "/shop/";
		requestShopInfo(0);
	}
	


	/**
	 * Fills the first slots from the server list and makes the following slot visible as the add
	 * button. For example, "a.jpg;b.jpg" loads slots 0 and 1 and reveals slot 2. An empty list
	 * stores the "null" marker and shows only slot 0.
	 */
	@SuppressWarnings("deprecation")
	protected void displayExistingImages() {
		if (TextUtils.isEmpty(imagesString)) {
			originalImages = new String[1];
			originalImages[0] = "null";
			imageViews.get(0).setVisibility(View.VISIBLE);
		} else {
			originalImages = imagesString.split(";");
			for(int i=0;i<originalImages.length;i++){
				imageViews.get(i).setVisibility(View.VISIBLE);
				Picasso.with(EditShopImageActivity.this).load(imageBaseUrl+originalImages[i]).error(R.mipmap.pic_goods_image).into(imageViews.get(i));
				shopImages[i] = originalImages[i];
				MyLogUtils.printf(MyLogUtils.DEBUG,logTag,shopImages[i]);
			}
			// With five pictures every slot is taken, so no add slot is shown.
			if(originalImages.length<5){
				imageViews.get(originalImages.length).setVisibility(View.VISIBLE);
			}
		}
	}
	
	// 拍照，照片以当前时间命名保存到 MyPicture 目录
	public void takePhoto() {
		Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		StringBuffer sb = new StringBuffer();
		if (isSdCardMounted()) {
			sb.append(Environment.getExternalStorageDirectory() + "/MyPicture/");
		} else {
			sb.append(Environment.getRootDirectory().getPath() + "/MyPicture/");
		}

		File file = new File(sb.toString());
		if (!file.exists())// 目录不存在
		{
			file.mkdirs();
		}
		// The path is kept in photoPath because the camera writes the picture to EXTRA_OUTPUT, and
		// onActivityResult reads it back from there.
		photoFile = new File(file, String.valueOf(System.currentTimeMillis()) + ".jpg");
		photoPath = photoFile.getPath();
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
		// Request code 80 sends the result to the camera case of onActivityResult.
		startActivityForResult(intent, 80);
	}
	private String photoPath = "";
	private Handler uploadHandler = new UploadHandler(EditShopImageActivity.this);
	private Handler requestHandler = new RequestHandler(EditShopImageActivity.this,EditShopImageActivity.this);
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 80:// 相机 
				try {
					// Loads a scaled bitmap from the camera file and saves it again through
					// FileUtils under the file's base name. For example, ".../MyPicture/123.jpg"
					// yields the name "123", and later steps look for "123.JPEG" under
					// FileUtils.SDPATH.
					Bitmap newBitmap = Bimp.revitionImageSize(photoPath);
					String mename = photoPath.substring(photoPath.lastIndexOf("/") + 1,photoPath.lastIndexOf("."));
					newImageName = mename;
					FileUtils.saveBitmap(newBitmap,""+newImageName);
					// If the slot still held a server picture, that path is queued in
					// deletedImages before the slot is overwritten. A slot beyond the original
					// list, or one holding a local picture, adds nothing.
					if(selectedIndex<=originalImages.length-1){
						if(!TextUtils.isEmpty(originalImages[selectedIndex])){
							if (!TextUtils.equals(originalImages[0], "null")) {
								for(int i =0;i<originalImages.length;i++){
									if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
										imagesChanged = true;
									}
								}
								if(imagesChanged){
									deletedImages = deletedImages +shopImages[selectedIndex]+";";
									imagesChanged = false;
								}
							}
						}
					}
					shopImages[selectedIndex] = newImageName;
					imageViews.get(selectedIndex).setImageBitmap(newBitmap);
					// Reveals the following slot as the next add button, except after the last
					// slot (index 4).
					if(selectedIndex<(imageViews.size()-1)){
						imageViews.get(selectedIndex+1).setVisibility(View.VISIBLE);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			// Gallery pick, sent with code 1 by pickImageFromGallery. It runs the same steps as
			// the camera case, on the file path resolved from the returned content URI.
			case 1:// 图片
				if (intent != null) {
					String realPathFromURI = ImageUtil.getRealPathFromURI(this,intent.getData());
					try {
						
						Bitmap newBitmap = Bimp.revitionImageSize(realPathFromURI);
						String mename = realPathFromURI.substring(realPathFromURI.lastIndexOf("/") + 1,realPathFromURI.lastIndexOf("."));
						newImageName = mename;
						FileUtils.saveBitmap(newBitmap,""+newImageName);
						if(selectedIndex<=originalImages.length-1){
							if(!TextUtils.isEmpty(originalImages[selectedIndex])){
								if (!TextUtils.equals(originalImages[0], "null")) {
									for(int i =0;i<originalImages.length;i++){
										if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
											imagesChanged = true;
										}
									}
									if(imagesChanged){
										deletedImages = deletedImages +shopImages[selectedIndex]+";";
										imagesChanged = false;
									}
								}
							}
						}
						shopImages[selectedIndex] = newImageName;
						imageViews.get(selectedIndex).setImageBitmap(newBitmap);
						if(selectedIndex<(imageViews.size()-1)){
							imageViews.get(selectedIndex+1).setVisibility(View.VISIBLE);
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	}

	
	private void dismissDialog(Dialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Deletes every file under filePath depth-first, then the directory itself. A plain file or a
	 * missing path is left untouched.
	 */
	public static void deleteFolder(String filePath) { 
	        File file = new File(filePath); 
	        if (file != null) { 
	            if (file.exists()) { 
	                if(file.isDirectory()){ 
	                    File[] files = file.listFiles();  
	                    for (File file2 : files) { 
	                        if(file2.isFile()) 
	                        { 
	                            file2.delete(); 
	                        } 
	                        else if(file2.isDirectory()) 
	                        { 
	                            deleteFolder(file2.getPath()); 
	                        } 
	                    } 
	                    file.delete(); 
	                } 
	            } 
	        } 
	 }
	
	@Override
	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The save chain starts from slot 0.
		uploadIndex=0;
		cachedText = "";
		deletedImages = "";
	}
	
	

	/**
	 * Redraws the slots after a delete. It hides all slots and delete buttons, then packs the
	 * non-empty names forward, so [a, "", c, null, null] becomes [a, c, "", "", ""]. Each name
	 * loads from the server when it is in originalImages, and from the local file otherwise.
	 */
	private void refreshImageViews() {
		for (int i = 0; i < 5; i++) {
			imageViews.get(i).setVisibility(View.GONE);
			deleteButtons.get(i).setVisibility(View.GONE);
			tempImages[i] = "";
		}
		int j=0;
		for (int k=0; k<shopImages.length; k++) {
			if(!TextUtils.isEmpty(shopImages[k])){
				tempImages[j] = shopImages[k];
				j++;
			}
		}
		// This flag is shared across slots, so it is reset after each server match.
		Boolean iSOldFile = false;
		int count = 0;
		for (int i = 0; i < tempImages.length; i++) {
			shopImages[i] = tempImages[i];
			if(!TextUtils.isEmpty(shopImages[i])){
				if (!originalImages[0].equalsIgnoreCase("null")) {
					for(int m =0;m<originalImages.length;m++){
						if(shopImages[i].equalsIgnoreCase(originalImages[m])){
							iSOldFile = true;
						}
					}
				}
				if(iSOldFile){
					imageViews.get(i).setVisibility(View.VISIBLE);
					Picasso.with(EditShopImageActivity.this).load(imageBaseUrl+shopImages[i]).error(R.mipmap.pic_goods_image).into(imageViews.get(i));
					iSOldFile = false;
				}else{
					imageViews.get(i).setVisibility(View.VISIBLE);
					// A local picture is read from the bitmap that onActivityResult saved under
					// SDPATH with a ".JPEG" extension.
					String url = "file://"+FileUtils.SDPATH+shopImages[i]+".JPEG";
					Picasso.with(EditShopImageActivity.this).load(url).error(R.mipmap.pic_goods_image).into(imageViews.get(i));
				}
				count++;	
			}
		}
		if(count<5){//在最后一张图片之后显示添加图片的按钮
			imageViews.get(count).setVisibility(View.VISIBLE);
			imageViews.get(count).setImageResource(R.mipmap.icon_addpic_unfocused);
		}
	}

	/**
	 * Starts the save chain at the current uploadIndex.
	 */
	private void saveShopImages() {
		uploadNextImage();
	}
	
	
	private void showLoadingDialog() {
		if (loadingDialog==null) {
			loadingDialog = DialogUtils.loadDialog(this, "请稍后", "");
		}
		loadingDialog.show();
	}

	 /**
	  * One step of the save chain. Empty slots and server pictures are skipped by advancing
	  * uploadIndex and calling this again. A local picture starts an UploadTask, and the chain
	  * resumes in UploadHandler. Once uploadIndex passes slot 4, the list is submitted.
	  */
	 final void uploadNextImage() {
		 showLoadingDialog();
		 Boolean iSOldFile = false;
		if (uploadIndex >= shopImages.length) {
			//所有图片已经上传
			submitImageList();
		}else{
				if(!TextUtils.isEmpty(shopImages[uploadIndex])){
					if (!originalImages[0].equalsIgnoreCase("null")) {
						for(int j =0;j<originalImages.length;j++){
							if(shopImages[uploadIndex].equalsIgnoreCase(originalImages[j])){
								iSOldFile = true;
							}
						}
					}
					if(!iSOldFile){
						// A fresh timestamp name per upload keeps each uploaded file name unique
						// on the server.
						uploadFileName = System.currentTimeMillis()+"";
						new UploadTask(uploadHandler,new File(FileUtils.SDPATH+shopImages[uploadIndex]+".JPEG"), imageDir, uploadFileName + ".jpg", 4, uploadBucket, uploadOperator) .execute();
					}else{
						uploadIndex++;
						uploadNextImage();
						iSOldFile = false;
					}
				}else{
					uploadIndex++;
					uploadNextImage();
				}
		}
	}

	/**
	 * Sends the slot names joined by ';' with no trailing separator, e.g. "a;b". The deletion list
	 * is trimmed the same way, into a copy, so calling this again sends the same list.
	 */
	private void submitImageList() {
		String imageNames="";
		for (int i=0; i<shopImages.length; i++) {
			if (!TextUtils.isEmpty(shopImages[i])) {
				imageNames =imageNames+shopImages[i]+";";
			}
		}
		if (!TextUtils.isEmpty(imageNames)) {
			imageNames = imageNames.substring(0,(imageNames.length()-1));
		}
		String deleted = deletedImages;
		if(!TextUtils.isEmpty(deleted)){
			deleted = deleted.substring(0,(deleted.length()-1));
		}
		
		// The answer to request code 7 closes the activity on success.
		SendRequestToServicer.sendRequest(new AddShopImageRequest(username,password,imageNames,deleted,shopId), HttpUrl.setShopImage, requestHandler, 7);
	}
	
	private void requestShopInfo(int i) {
		// Asks only for the "picture" field. The answer is handled under code i, which
		// loadInitialData passes as 0.
		SendRequestToServicer.sendRequest(new GetBusinessInfo(username,password,shopId,"picture"), HttpUrl.getshopinfo, requestHandler, i);
	}
	
	private void requestUpYunConfig() {
		SendRequestToServicer.sendRequest(new NormalRequest(username,password), HttpUrl.getUpYun, requestHandler, 3);
	}


	/**
	 * 判断sd卡是否被挂载
	 */
	public static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	
	
	/******************************** initialize views ********************************/ 
	@Override
	protected void initViews() {
		super.initViews();
		rootView = UIUtils.inflate(R.layout.activity_update_shop_iamge);
		setContentView(rootView);
		
		// The chooser view is built here so its three options send their clicks to onClick.
		photoDialogView = createPhotoDialogView();
		
		navigation = (Navigation)rootView.findViewById(R.id.updata_shop_image_navigation);
		navigation.setNavigationOptionListener(this);
		navigation.setMenuContent("保存修改");
		navigation.setTitle("商品详情");
		
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_shop_image1));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_shop_image2));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_shop_image3));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_shop_image4));
		imageViews.add((ImageView) rootView.findViewById(R.id.iv_shop_image5));
		
		deleteButtons.add((ImageView) rootView.findViewById(R.id.btn_shopimage1));
		deleteButtons.add((ImageView) rootView.findViewById(R.id.btn_shopimage2));
		deleteButtons.add((ImageView) rootView.findViewById(R.id.btn_shopimage3));
		deleteButtons.add((ImageView) rootView.findViewById(R.id.btn_shopimage4));
		deleteButtons.add((ImageView) rootView.findViewById(R.id.btn_shopimage5));
		
		// Every slot starts hidden; displayExistingImages reveals them once the picture list
		// arrives.
		for (int i = 0; i < imageViews.size(); i++) {
			imageViews.get(i).setOnClickListener(this);
			imageViews.get(i).setOnLongClickListener(this);
			imageViews.get(i).setVisibility(View.GONE);
		}
		
		for (int i = 0; i < deleteButtons.size(); i++) {
			deleteButtons.get(i).setVisibility(View.GONE);
			deleteButtons.get(i).setOnClickListener(this);
		}
	
	}
	

	/**
	 * 长按图片，弹出删除键
	 **/
	@Override
	public boolean onLongClick(View v) {
		// Only reveals the slot's delete button; the delete itself runs in onClick when that
		// button is tapped. Returning true consumes the press, so the slot's click does not also
		// fire.
		switch (v.getId()) {
		case R.id.iv_shop_image1:
			selectedIndex = 0;
			deleteButtons.get(selectedIndex).setVisibility(View.VISIBLE);
			
			return true;
		case R.id.iv_shop_image2:
			selectedIndex = 1;
			deleteButtons.get(selectedIndex).setVisibility(View.VISIBLE);
			return true;
		case R.id.iv_shop_image3:
			selectedIndex = 2;
			deleteButtons.get(selectedIndex).setVisibility(View.VISIBLE);
			return true;
		case R.id.iv_shop_image4:
			selectedIndex = 3;
			deleteButtons.get(selectedIndex).setVisibility(View.VISIBLE);
			return true;
		case R.id.iv_shop_image5:
			selectedIndex = 4;
			deleteButtons.get(selectedIndex).setVisibility(View.VISIBLE);
			return true;
		default:
			break;
		}
		return true;
	}

	/**
	 * 点击图片，弹出图片选择框
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_shop_image1:
			selectedIndex = 0;
			showPhotoDialog();
			break;
		
		// Delete for slot 0. If the slot still holds one of the server paths, it is queued in
		// deletedImages. The slot is then emptied, and refreshImageViews moves the later pictures
		// forward.
		case R.id.btn_shopimage1:
			selectedIndex = 0;
			if(selectedIndex<=originalImages.length-1){
				if(!TextUtils.isEmpty(originalImages[selectedIndex])){
					if (!TextUtils.equals(originalImages[0], "null")) {
						for(int i =0;i<originalImages.length;i++){
							if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
								imagesChanged = true;
							}
						}
						if(imagesChanged){
							deletedImages = deletedImages +shopImages[0]+";";
							imagesChanged = false;
						}
					}
				}
			}
			shopImages[selectedIndex] = "";
			refreshImageViews();
			break;
		case R.id.iv_shop_image2:
			selectedIndex = 1;
			showPhotoDialog();
			break;
		// The delete buttons for slots 1 to 4 follow the same steps.
		case R.id.btn_shopimage2:
			selectedIndex = 1;
			if(selectedIndex<=originalImages.length-1){
				if(!TextUtils.isEmpty(originalImages[selectedIndex])){
					for(int i =0;i<originalImages.length;i++){
						if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
							imagesChanged = true;
						}
					}
					if(imagesChanged){
						deletedImages = deletedImages +shopImages[1]+";";
						imagesChanged = false;
					}
				}
			}
			shopImages[selectedIndex] = "";
			refreshImageViews();
			break;
		case R.id.iv_shop_image3:
			selectedIndex = 2;
			showPhotoDialog();
			break;
		case R.id.btn_shopimage3:
			selectedIndex = 2;
			if(selectedIndex<=originalImages.length-1){
				if(!TextUtils.isEmpty(originalImages[selectedIndex])){
					for(int i =0;i<originalImages.length;i++){
						if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
							imagesChanged = true;
						}
					}
					if(imagesChanged){
						deletedImages = deletedImages +shopImages[2]+";";
						imagesChanged = false;
					}
				}
			}
			shopImages[selectedIndex] = "";
			refreshImageViews();
			break;
		case R.id.iv_shop_image4:
			selectedIndex = 3;
			showPhotoDialog();
			break;
		case R.id.btn_shopimage4:
			selectedIndex = 3;
			if(selectedIndex<=originalImages.length-1){
				if(!TextUtils.isEmpty(originalImages[selectedIndex])){
					for(int i =0;i<originalImages.length;i++){
						if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
							imagesChanged = true;
						}
					}
					if(imagesChanged){
						deletedImages = deletedImages +shopImages[3]+";";
						imagesChanged = false;
					}
				}
			}
			shopImages[selectedIndex] = "";
			refreshImageViews();
			break;
		case R.id.iv_shop_image5:
			selectedIndex = 4;
			showPhotoDialog();
			break;
		case R.id.btn_shopimage5:
			selectedIndex = 4;
			if(selectedIndex<=originalImages.length-1){
				if(!TextUtils.isEmpty(originalImages[selectedIndex])){
					for(int i =0;i<originalImages.length;i++){
						if(TextUtils.equals(shopImages[selectedIndex], originalImages[i])){
							imagesChanged = true;
						}
					}
					if(imagesChanged){
		
						deletedImages = deletedImages +shopImages[4]+";";
						imagesChanged = false;
					}
				}
			}
			shopImages[selectedIndex] = "";
			refreshImageViews();
			break;
		case R.id.tv_photograph:   //照相按钮点击事件
			// The picture comes back to onActivityResult under code 80 (camera) or 1 (gallery),
			// for the slot in selectedIndex.
			takePhoto();
			
			photoDialog.dismiss();
			break;
		case R.id.tv_map_depot:
			pickImageFromGallery(1);
			photoDialog.dismiss();
			break;
		case R.id.tv_cancel:
			photoDialog.dismiss();
			break;
		default:
			break;
		}
	}
	
	public void pickImageFromGallery(int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		 startActivityForResult(intent, requestCode);
	  }
	
	private View createPhotoDialogView() {
		View view = UIUtils.inflate(R.layout.dialog_photograph);
		photographView = view.findViewById(R.id.tv_photograph);
		mapDepotView = view.findViewById(R.id.tv_map_depot);
		cancelView = view.findViewById(R.id.tv_cancel);

		photographView.setOnClickListener(this);
		mapDepotView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		
		return view;
	}
	
	/**
	 * Builds the bottom dialog once and reuses it for every slot; the caller's selectedIndex
	 * decides which slot the picture fills.
	 */
	private void showPhotoDialog() {
		if (photoDialog == null) {
			if (photoDialogView==null) {
				photoDialogView= createPhotoDialogView();
			}
			photoDialog = DialogUtils.BottonDialog(this, photoDialogView);
		}
		
		photoDialog.show();
		
	}


	@Override
	public void onMenuClick() {
		saveShopImages();
	}


	@Override
	public void onBackClick() {
		// Leaving without saving deletes the locally saved bitmaps and the MyPicture camera
		// folder, then finishes.
		FileUtils.deleteDir();
		SmallFileUtils.deleteDir();
		if (EditShopImageActivity.isSdCardMounted()) {
			EditShopImageActivity.deleteFolder(Environment.getExternalStorageDirectory()+ "/MyPicture/");
		} else {
			EditShopImageActivity.deleteFolder(Environment.getRootDirectory().getPath()+ "/MyPicture/");
		}
		finish();
	}
	
	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) 
	  {
	    // Only the first back press (repeat count 0) cleans up, the same way onBackClick does; the
	    // event is still passed to super.
	    if (keyCode == KeyEvent.KEYCODE_BACK
	        && event.getRepeatCount() == 0) {
	    	FileUtils.deleteDir();
			SmallFileUtils.deleteDir();
			if (EditShopImageActivity.isSdCardMounted()) {
				EditShopImageActivity.deleteFolder(Environment.getExternalStorageDirectory()+ "/MyPicture/");
			} else {
				EditShopImageActivity.deleteFolder(Environment.getRootDirectory().getPath()+ "/MyPicture/");
			}
	      finish();
	    }
	    return super.onKeyDown(keyCode, event);
	  }

	/**
	 * An UploadTask's answer (what 4 when stored): the slot takes the uploaded file's server name
	 * and the next slot is uploaded; a failed upload stops the save.
	 */
	private class UploadHandler extends Handler {
		UploadHandler(Context context) {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 4) {
				// For example, imageDir "/uploads/admin_42/shop/" and name "123" make the slot
				// "/uploads/admin_42/shop/123.jpg", which submitImageList then sends.
				shopImages[uploadIndex] = imageDir + uploadFileName + ".jpg";
				uploadIndex++;
				uploadNextImage();
			} else {
				// uploadIndex stays on the failed slot, so the next save restarts from that slot.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				UIUtils.showToastSafe("图片上传失败：" + msg.obj);
			}
		}
	}

	/**
	 * The shop's pictures (0), the upload settings (3) and the saved list (7).
	 */
	private class RequestHandler extends BaseHandler {
		RequestHandler(Context context, EditShopImageActivity activity) {
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what) {
			switch (what) {
			case 0:
				ShopImageInfoResponse info = asyncHttp.fromJson(json.toString(), ShopImageInfoResponse.class);
				// A null data field is treated as an empty picture list.
				imagesString = info.data == null ? "" : info.data.shopimage;
				displayExistingImages();
				break;
			case 3:
				UpyunInfo upyun = asyncHttp.fromJson(json.toString(), UpyunInfo.class);
				// Without data, the bucket and key keep their previous values.
				if (upyun.data != null) {
					uploadBucket = upyun.data.bucket_name;
					uploadOperator = upyun.data.form_api_key;
				}
				break;
			case 7:
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				// The queued deletions are cleared once the server has accepted the list.
				deletedImages = "";
				UIUtils.showToastSafe("保存成功");
				FileUtils.deleteDir();
				finish();
				break;
			default:
				break;
			}
		}

		@Override
		public void onFinish(Message msg) {
			// Closes the loading dialog after request 7 ends, unless the activity is already
			// finishing.
			if (msg.arg1 == 7 && loadingDialog != null && !isFinishing()) {
				loadingDialog.dismiss();
			}
		}
	}
}
