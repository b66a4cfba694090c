/*
 * Lets a shop owner pick, crop, preview and upload up to seven license images, then hand the
 * result on. Each tap on a slot sets selectedIndex and opens a bottom dialog offering the camera
 * or the gallery. The chosen picture goes through the Crop library, is saved by FileUtils, and is
 * recorded in uploadedImages by showSelectedImage. In edit mode the slots are first filled from a
 * shop-info request into serverImages. On submit, uploadNextImage walks the seven slots one at a
 * time, replacing each local file name with its remote path. submitLicenses then either forwards
 * an AddShopBean to PaymentInfoActivity or posts the save request. selectedIndex, uploadIndex and
 * the two slot arrays are shared by all these steps, so the pick-then-submit order matters.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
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
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.AddShopBean;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.ZiZhiResponse;
import com.velnora.lewaimai.shop.bean.user.UpyunInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.CircleTransform;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.DirUtil;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ZizhiSeeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.btn_zi_zhi_submit)
    Button btnZiZhiSubmit;
    /**
     * Each slot has a preview ImageView, a clickable LinearLayout and a matching "_y" ImageView;
     * showSelectedImage and showServerImages make the "_y" view visible once that slot holds an
     * image.
     */
    @BindView(R.id.iv_zi_zhi_business_license)
    ImageView ivZiZhiBusinessLicense;
    @BindView(R.id.ll_zi_zhi_business_license)
    LinearLayout llZiZhiBusinessLicense;
    @BindView(R.id.iv_zi_zhi_food_license)
    ImageView ivZiZhiFoodLicense;
    @BindView(R.id.ll_zi_zhi_food_license)
    LinearLayout llZiZhiFoodLicense;
    @BindView(R.id.iv_zi_zhi_one_license)
    ImageView ivZiZhiOneLicense;
    @BindView(R.id.ll_zi_zhi_one_license)
    LinearLayout llZiZhiOneLicense;
    @BindView(R.id.iv_zi_zhi_two_license)
    ImageView ivZiZhiTwoLicense;
    @BindView(R.id.ll_zi_zhi_two_license)
    LinearLayout llZiZhiTwoLicense;
    @BindView(R.id.iv_zi_zhi_three_license)
    ImageView ivZiZhiThreeLicense;
    @BindView(R.id.ll_zi_zhi_three_license)
    LinearLayout llZiZhiThreeLicense;
    @BindView(R.id.iv_zi_zhi_four_license)
    ImageView ivZiZhiFourLicense;
    @BindView(R.id.ll_zi_zhi_four_license)
    LinearLayout llZiZhiFourLicense;
    @BindView(R.id.iv_zi_zhi_five_license_y)
    ImageView ivZiZhiFiveLicenseY;
    @BindView(R.id.iv_zi_zhi_five_license)
    ImageView ivZiZhiFiveLicense;
    @BindView(R.id.ll_zi_zhi_five_license)
    LinearLayout llZiZhiFiveLicense;
    @BindView(R.id.iv_zi_zhi_four_license_y)
    ImageView ivZiZhiFourLicenseY;
    @BindView(R.id.iv_zi_zhi_three_license_y)
    ImageView ivZiZhiThreeLicenseY;
    @BindView(R.id.iv_zi_zhi_two_license_y)
    ImageView ivZiZhiTwoLicenseY;
    @BindView(R.id.iv_zi_zhi_one_license_y)
    ImageView ivZiZhiOneLicenseY;
    @BindView(R.id.iv_zi_zhi_food_license_y)
    ImageView ivZiZhiFoodLicenseY;
    @BindView(R.id.iv_zi_zhi_business_license_y)
    ImageView ivZiZhiBusinessLicenseY;

    SharedPreferences sharedPreferences;
    /**
     * Read from shared preferences in initData and sent with every request this screen makes,
     * including the final save.
     */
    String username; // 用户名称
    String password; // 密码
    String shopId;
    /**
     * Comes from the intent extra, defaulting to false; it decides the button text, whether
     * existing images are loaded, and where submitLicenses sends the result.
     */
    Boolean isAddShop;
    /**
     * Set by takePhoto before the camera starts; the REQUEST_PHOTOGRAPH branch of onActivityResult
     * reads it back to find the captured file.
     */
    String photoPath = ""; //相机取相片路径
    /**
     * onRequestPermissionsResult reacts only to this code, which requestPermissions uses; the
     * camera and gallery clicks request with the storage code, so a denial there only dismisses
     * the tips dialog.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 20;
    private static final int REQUEST_PERMISSION_STORAGE = 21;
    private Dialog tipsDialog;
    /**
     * Filled from the MARK_UPYUN_INFO response, along with bucketName.
     */
    String formApiKey;
    String bucketName;
    String uploadDir;
    /**
     * Rebuilt for each upload; the completion listener reads this shared field, which still holds
     * the right value because uploads run one after another.
     */
    String remoteName;
    /**
     * Base name, without extension, of the bitmap most recently saved by onActivityResult;
     * showSelectedImage stores it in the current slot.
     */
    String imageName;
    File photoFile;
    Uri photoUri;
    private Uri sourceUri;
    private Uri cropOutputUri;
    Gson gson;
    View photographView;
    View galleryView;
    TextView cancelView;
    View dialogView;
    Dialog bottomDialog;
    Dialog loadingDialog;
    /**
     * Cursor over the seven slots during the upload chain; uploadNextImage advances it until it
     * reaches uploadedImages.length and submission starts.
     */
    int uploadIndex = 0;
    final static int REQUEST_PHOTOGRAPH = 12;
    final static int REQUEST_GALLERY_KITKAT = 13;
    final static int REQUEST_GALLERY = 14;
    final static int REQUEST_CROP = 15;
    final static int REQUEST_CROP_PHOTO = 16;
    /**
     * Marks travel with each request so requestCallback can tell which response it received.
     */
    final static int MARK_UPYUN_INFO = 1;
    final static int MARK_ADD_SHOP = 2;
    final static int MARK_SHOP_INFO = 3;
    /**
     * Slot being edited: 0 business license, 1 food license, 2 to 6 the five extra quality images;
     * showSelectedImage uses it to choose the preview view.
     */
    int selectedIndex = 0;
    /**
     * Per slot, first the local base name of a picked image, then, after a successful upload, the
     * remote path that is sent to the server.
     */
    String[] uploadedImages = new String[7];
    /**
     * Per slot remote paths loaded from the server; in add mode slot 0 holds the literal "null",
     * which uploadNextImage checks to skip the server comparison.
     */
    String[] serverImages = new String[7];
    /**
     * Gains an entry for every image shown, local or remote; the submit button only checks that it
     * is non-empty.
     */
    List<String> imageList=new ArrayList<>();
    /**
     * Semicolon-terminated list of server paths whose slots were replaced locally; submitLicenses
     * trims the final semicolon and sends it as deleteimage.
     */
    String deleteImages="";
    AddShopBean addShopBean=new AddShopBean();
    protected String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Cleared when a camera-code permission request comes back with any denial.
     */
    private boolean permissionGranted = true;


    /**
     * initView reads isAddShop, so this has to have run first or the boxed Boolean is still null.
     */
    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        shopId = getIntent().getStringExtra("shopId");
        isAddShop = getIntent().getBooleanExtra("isAddShop",false);
        if(isAddShop){
            // In add mode the partly filled bean from the previous step arrives in the extras;
            // this assumes the extras bundle is present.
            addShopBean=getIntent().getExtras().getParcelable("addShopBean");
           // The "null" string marks that no server images exist; uploadNextImage compares slot 0
           // with it case-insensitively.
           serverImages[0]="null";
        }
        gson = new Gson();
        // Remote path prefix; each upload target is uploadDir + remoteName + ".jpg".
        uploadDir = "/upload_files/image/";
    }

    @Override
    public void initView() {
        View view = View.inflate(this, R.layout.activity_zizhi_see, null);
        setContentView(view);
        ButterKnife.bind(this);
        toolbar.setTitleText("资质信息");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Edit mode fetches the existing license images, and the response is handled in the
        // MARK_SHOP_INFO branch of requestCallback.
        if(!isAddShop){
            loadShopInfo(MARK_SHOP_INFO);
            btnZiZhiSubmit.setText("保存");
        }
        // Submit stays inert until showSelectedImage or showServerImages makes it clickable.
        btnZiZhiSubmit.setClickable(false);

    }

    /**
     * Scans the output of "cat /proc/mounts" for a line containing both "sdcard" and
     * ".android_secure", then takes the second space-separated field, the mount point, and strips
     * "/.android_secure". For example "/dev/x /mnt/sdcard/.android_secure tmpfs ro 0 0" yields
     * "/mnt/sdcard". When no line matches, or anything throws, it returns the app's external files
     * directory instead.
     */
    public String getSdCardPath() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process process = runtime.exec("cat /proc/mounts");
            BufferedInputStream is = new BufferedInputStream(process.getInputStream());
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    String[] arr = line.split(" ");
                    if (arr != null && arr.length >= 5) {
                        String result = arr[1].replace("/.android_secure", "");
                        return result;
                    }
                }
                if (process.waitFor() != 0) {
                    process.exitValue();
                }
            }
            br.close();
            is.close();
        } catch (Exception e) {
            return getExternalFilesDir("").getPath();
        }
        return getExternalFilesDir("").getPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick, capture or crop returns here and leaves the slot and its
        // preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // The camera wrote to photoPath; the file is cropped to a square into a fresh output
            // Uri, and the Crop library returns under Crop.REQUEST_CROP.
            case REQUEST_PHOTOGRAPH:
                sourceUri = Uri.fromFile(new File(photoPath));
                cropOutputUri = createOutputUri();
                if (sourceUri != null) {
                    Crop.of(sourceUri, cropOutputUri).asSquare().start(this);
                }
                break;
            // Both gallery request codes come from the same ACTION_GET_CONTENT intent and are
            // handled identically; a null result intent aborts.
            case REQUEST_GALLERY_KITKAT:
            case REQUEST_GALLERY:
                if(data==null){
                    return;
                }
                // A file-scheme image Uri is turned into a MediaStore content Uri when possible;
                // any other Uri is passed to the cropper unchanged.
                sourceUri = resolveImageUri(data);
                cropOutputUri = createOutputUri();
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(sourceUri, cropOutputUri).asSquare().start(this);
                break;

            // Result code used by cropImage, which writes the crop over its input, so the bitmap
            // is read back from photoPath itself.
            case REQUEST_CROP:
                try {
                    Bitmap bitmap = Bimp.revitionImageSize(photoPath);
                    // The base name is the text between the last slash and the last dot, so
                    // ".../MyPicture/12345.jpg" gives "12345".
                    imageName = photoPath.substring(photoPath.lastIndexOf("/") + 1, photoPath.lastIndexOf("."));
                    FileUtils.saveBitmap(bitmap, imageName + "", this);
                    showSelectedImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CROP_PHOTO:
                // Result code used by cropImageToTempFile; the output is the shared temp crop
                // file.
                String cropPhotoPath = createTempCropFile().getAbsolutePath();

                try {
                    Bitmap bitmap = Bimp.revitionImageSize(cropPhotoPath);
                    // The slot index is prefixed because the temp file name never changes, so slot
                    // 3 gives "3_temp_crop" and slot 4 gives "4_temp_crop", keeping the saved
                    // files apart.
                    imageName = selectedIndex + "_" + cropPhotoPath.substring(cropPhotoPath.lastIndexOf("/") + 1, cropPhotoPath.lastIndexOf("."));
                    FileUtils.saveBitmap(bitmap, imageName + "", this);
                    showSelectedImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case Crop.REQUEST_CROP:
                // 裁剪库返回的结果，裁剪后的图片保存在 cropOutputUri
                try {
                    // cropOutputUri was created by createOutputUri before the crop started, so
                    // ".../12345.JPEG" gives imageName "12345". Any exception is swallowed before
                    // showSelectedImage runs, which leaves the slot unchanged.
                    String path = cropOutputUri.getPath();
                    Bitmap bitmap = Bimp.revitionImageSize(path);
                    imageName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                    FileUtils.saveBitmap(bitmap, imageName + "", this);
                    showSelectedImage();
                } catch (Exception e) {
                }
                break;
        }

    }

    //我们会在网络请求获取信息之后进行回调成功失败的方法
    BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_UPYUN_INFO) {

                // Upload settings are stored only when the response carries a data object;
                // otherwise both fields keep their previous values.
                UpyunInfoResponse.getupyunData data = gson.fromJson(jsonObj.toString(), UpyunInfoResponse.class).data;
                if (data != null) {
                    bucketName = data.bucket_name;
                    formApiKey = data.form_api_key;
                }

            } else if (mark == MARK_ADD_SHOP) {
                // This branch also handles the edit-mode save from submitLicenses: a non-empty
                // shop_id counts as success, which closes the screen; otherwise the server's
                // errmsg is shown.
                AddShopResponse addShopResponse=gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                shopId = addShopResponse.data.shop_id;
                if (!TextUtils.isEmpty(shopId)) {
                    ZizhiSeeActivity.this.finish();

                    UIUtils.showToastSafe("资质信息上传成功！");
                } else {
                    UIUtils.showToastSafe(addShopResponse.errmsg);
                }
            }else if(mark == MARK_SHOP_INFO){
                ZiZhiResponse ziZhiResponse=gson.fromJson(jsonObj.toString(), ZiZhiResponse.class);
                // Slot 0 takes the business license as given, while a food license consisting of a
                // single space is treated as absent.
                serverImages[0]=ziZhiResponse.getData().getBusiness_license();
                if(!" ".equals(ziZhiResponse.getData().getFood_license())) {
                    serverImages[1] = ziZhiResponse.getData().getFood_license();
                }

                if (!StringUtils.isEmpty(ziZhiResponse.getData().getQuality_img())) {
                    // Commas are turned into semicolons so both separators split the same way. For
                    // example "a.jpg,b.jpg" becomes "a.jpg;b.jpg" and fills serverImages[2] and
                    // [3] in order.
                    ziZhiResponse.getData().setQuality_img(ziZhiResponse.getData().getQuality_img().replaceAll(",", ";"));
                    if (ziZhiResponse.getData().getQuality_img().contains(";")) {
                        String[] strings = ziZhiResponse.getData().getQuality_img().split(";");
                        System.arraycopy(strings, 0, serverImages, 2, strings.length);
                    } else {
                        serverImages[2] = ziZhiResponse.getData().getQuality_img();
                    }
                }
                // Runs after every slot is filled, so the submit button is enabled at most once
                // here and all previews load together.
                showServerImages();
                System.out.println("ziZhiResponse  bigImages[] == "+String.valueOf(Arrays.asList(serverImages)));
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential failure opens the login screen on top of this one.
            Intent intent = new Intent(ZizhiSeeActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        //当我们与服务器完成请求程序失败的时候调用

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure responses are handed to ActivityUtils.processingAccountFreeze with the raw
            // JSON; nothing else on this screen changes.
            ActivityUtils.processingAccountFreeze(ZizhiSeeActivity.this, jsonObj);

        }
        //当我们终端与服务器失败的时候要执行的方法
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
        //当客服端返回的数据不是json的格式为错误回调通知

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }


    };

    @Override
    @OnClick({R.id.ll_zi_zhi_business_license, R.id.ll_zi_zhi_food_license, R.id.ll_zi_zhi_one_license, R.id.ll_zi_zhi_two_license,
            R.id.ll_zi_zhi_five_license, R.id.ll_zi_zhi_four_license, R.id.ll_zi_zhi_three_license,
            R.id.btn_zi_zhi_submit})
    public void onClick(View v) {
        // Slot layouts map to selectedIndex 0 to 6 before the picker opens. The dialog rows
        // tv_cancel, tv_photograph and tv_map_depot also arrive here, because
        // createPhotoDialogView registers this activity as their click listener.
        switch (v.getId()) {
            case R.id.ll_zi_zhi_business_license:
                selectedIndex = 0;
                showPhotoDialog();
                break;
            case R.id.ll_zi_zhi_food_license:
                selectedIndex = 1;
                showPhotoDialog();
                break;
            case R.id.ll_zi_zhi_one_license:
                selectedIndex = 2;
                showPhotoDialog();
                break;
            case R.id.ll_zi_zhi_two_license:
                selectedIndex = 3;
                showPhotoDialog();
                break;
            case R.id.ll_zi_zhi_three_license:
                selectedIndex = 4;
                showPhotoDialog();
                break;
            case R.id.ll_zi_zhi_four_license:
                selectedIndex = 5;
                showPhotoDialog();
                break;
            case R.id.ll_zi_zhi_five_license:
                selectedIndex = 6;
                showPhotoDialog();
                break;
            case R.id.tv_cancel:
                if (bottomDialog.isShowing()) {
                    bottomDialog.cancel();
                }
                break;
            case R.id.btn_zi_zhi_submit:
                // Submission needs at least one shown image and a business license in slot 0,
                // either newly picked or already on the server.
                if (imageList.size()>0) {
                    if (StringUtils.isEmpty(uploadedImages[0])&&StringUtils.isEmpty(serverImages[0])) {
                        UIUtils.showToastSafe("请上传营业执照");
                    } else {
                        uploadNextImage();
                    }

                } else {
                    UIUtils.showToastSafe("以上信息必须上传一张资质图片");
                }

                break;
            case R.id.tv_photograph:
                // The camera path needs all three permissions; if any is missing the tips dialog
                // is shown while the system prompt asks, and the user must tap again after
                // granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                }else{
                    showPermissionTipsDialog();

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                            REQUEST_PERMISSION_STORAGE);
                    bottomDialog.dismiss();
                }
                bottomDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                // The gallery path needs only one of the two storage permissions, unlike the
                // camera path.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(
                            Intent.ACTION_GET_CONTENT, null);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    // Only the request code differs between the branches, and onActivityResult
                    // treats both alike.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        startActivityForResult(intent, REQUEST_GALLERY_KITKAT);
                    } else {
                        startActivityForResult(intent, REQUEST_GALLERY);
                    }
                }else{
                    showPermissionTipsDialog();

                    ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_STORAGE);

                }
                bottomDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bitmaps saved through FileUtils, the MyPicture folder takePhoto creates, and
        // the shared temp crop file, choosing external or internal storage by the same test
        // takePhoto uses.
        FileUtils.deleteDir(this);
        if (isExternalStorageMounted()) {
            DirUtil.deleteDir(getExternalFilesDir("").getPath() + "/MyPicture/");
            File file = createTempCropFile();
            file.delete();
        } else {
            DirUtil.deleteDir(getFilesDir().getPath() + "/MyPicture/");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press event finishes the screen; held-key repeats fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The top tips dialog is dismissed for every request code, since each permission request
        // shows it first.
        dismissTipsDialog();
        if (requestCode == REQUEST_PERMISSION_CAMERA && !allPermissionsGranted(grantResults)) {
            showPermissionDeniedDialog();
            permissionGranted = false;
        }
    }

    /**
     * Creates a uniquely named file, current milliseconds plus ".jpg", in a MyPicture folder under
     * external storage when mounted, else internal storage. photoPath has to be set before the
     * camera starts because the REQUEST_PHOTOGRAPH branch reads it back.
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        StringBuffer sb = new StringBuffer();
        if (isExternalStorageMounted()) {
            sb.append(getExternalFilesDir("").getPath() + "/MyPicture/");
        } else {
            sb.append(getFilesDir().getPath() + "/MyPicture/");

        }

        File file = new File(sb.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        photoFile = new File(file, System.currentTimeMillis() + ".jpg");
        photoPath = photoFile.getPath();
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) { //如果在Android7.0以上,使用FileProvider获取Uri
            // On Android N and above a FileProvider content Uri is used, with the authority taken
            // from a string resource, and read permission is granted to the receiving camera app.
            photoUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //7.0以上要加上这句
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_PHOTOGRAPH);
    }
    private void openAppSettings() {
        // When no activity can open the app settings page, a toast asks the user to grant
        // permissions by hand.
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + getPackageName())); //直接跳转到本应用的设置界面
            startActivity(intent);
        }catch (Exception e){
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }

    }
    private void showPermissionDeniedDialog() {
        // Cannot be dismissed by back or outside taps, so the user must either open the settings
        // page or leave the screen.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ZizhiSeeActivity.this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("当前应用缺少必要权限。"  + "\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        alertDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
    private void showPermissionTipsDialog() {
        // Built fresh on every call; the field keeps only the latest instance, which
        // dismissTipsDialog closes.
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) view.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        ((TextView) view.findViewById(R.id.tv_des)).setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(ZizhiSeeActivity.this, view);
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    private void dismissTipsDialog() {
        if(tipsDialog!=null&&tipsDialog.isShowing()){
            tipsDialog.dismiss();
        }
    }

    private void dismissDialog(Dialog dialog) {
        // Accepts null and a dialog that is not showing, so callers on the upload failure and
        // completion paths need no checks.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showLoadingDialog() {
        // Created once and reused for every step of the upload chain.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.loadDialog(this, "请稍后");
        }
        loadingDialog.show();
    }

    // 拍照/相册选择对话框的内容
    private View createPhotoDialogView() {
        // The cancel, camera and gallery rows all route to onClick, which tells them apart by view
        // id.
        View view = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = view.findViewById(R.id.tv_photograph);
        galleryView = view.findViewById(R.id.tv_map_depot);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        photographView.setOnClickListener(this);
        galleryView.setOnClickListener(this);
        return view;
    }

    private void showPhotoDialog() {
        // The dialog and its content view are built once and reused; selectedIndex is already set
        // before it is shown.
        if (bottomDialog == null) {
            if (dialogView == null) {
                dialogView = createPhotoDialogView();
            }
            bottomDialog = DialogUtils.BottonDialog(this, dialogView);
        }
        bottomDialog.show();
    }

    /**
     * 判断所有权限是否已经授予
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        // An empty result array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
    //返回未授权的权限
    private List<String> getDeniedPermissions(String[] requestPervission) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : requestPervission){
            // A permission is also listed when the system says a rationale should be shown, even
            // if it is currently granted.
            if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this,permission)){
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;

    }


    /**
     * Asks only for the permissions still listed as denied, using the camera request code, so a
     * denial leads to the settings dialog and clears permissionGranted.
     */
    private void requestPermissions(String... permission) {
        List<String> deniedPermissions;
        deniedPermissions = getDeniedPermissions(permission);
        if(deniedPermissions != null && deniedPermissions.size() > 0){
            ActivityCompat.requestPermissions(this,deniedPermissions.toArray(new String[deniedPermissions.size()]), REQUEST_PERMISSION_CAMERA);
        }

    }

    // 调用系统裁剪，结果写回原图
    private void cropImage(Uri uri) {
        // Sends the system crop intent a 400 by 400 output that overwrites the input Uri; devices
        // whose manufacturer is "HUAWEI" get different aspect extras from all other devices.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra("output", uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    // 调用系统裁剪，结果写入临时文件
    private void cropImageToTempFile(Uri uri) {
        // Same crop request as cropImage, but the output goes to the shared temp crop file and
        // returns under REQUEST_CROP_PHOTO.
        File file = createTempCropFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 400);
        intent.putExtra("return-data", false);
        intent.putExtra("output", Uri.fromFile(file));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    private File createTempCropFile() {
        try {
            // The file lives at the directory returned by getSdCardPath plus "/temp_crop.jpg"; the
            // REQUEST_CROP_PHOTO branch reads it and onDestroy deletes it.
            return new File(getSdCardPath() + "/temp_crop.jpg");
        } catch (Exception e) {
            Log.d("TempCrop", e.getMessage());
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private Uri createOutputUri() {
        // The ".JPEG" extension matters downstream: the Crop.REQUEST_CROP branch cuts the base
        // name at the last dot, and showSelectedImage adds ".JPEG" back when it loads the preview.
        final String filename = System.currentTimeMillis() + ".JPEG";
        return Uri.fromFile(new File(FileUtils.getSDPATH(this), filename));
    }

    public static boolean isExternalStorageMounted(){
       // Static, and used by takePhoto and onDestroy to choose the same folder.
       return  Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private Uri resolveImageUri(Intent data) {
        Uri sourceUri = data.getData();
        String type = data.getType();
        if ((sourceUri.getScheme().equals(ContentResolver.SCHEME_FILE)) && type.contains("image/")) {
            String filePath = sourceUri.getEncodedPath();
            if (filePath != null) {
                filePath = Uri.decode(filePath);
                ContentResolver cr = this.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{filePath}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                cur.close();
                // With no matching row the index stays 0 and the original file Uri is returned.
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/"
                            + index);
                    if (uri_temp != null) {
                        sourceUri = uri_temp;
                    }
                }
            }
        }
        return sourceUri;
    }

    private void loadUpyunInfo() {
        // The response lands in the MARK_UPYUN_INFO branch, which stores the bucket name and form
        // API key.
        HashMap<String, String> parmas = NormalRequest.NormalRequest(username, password, HttpUrl.getupyunUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, parmas, HttpUrl.getupyunUrl, requestCallback, MARK_UPYUN_INFO, this);
    }
    private void loadShopInfo(int mark) {
        // Requests this shop's "license" information; the mark chosen by the caller decides which
        // branch of requestCallback parses it.
        HashMap<String, String> parmas = GetShopInfoRequest.GetShopInfoRequest(username, password, HttpUrl.getshopinfoUrl, shopId,"license");
        OkhttpUtils.getInstance().excuteOnUiThread(10, parmas, HttpUrl.getshopinfoUrl, requestCallback, mark, this);
    }
    private void showSelectedImage() {
        // A server image being replaced is queued for deletion once. For example, with
        // deleteImages "" and server path "/a.jpg" it becomes "/a.jpg;", and replacing "/b.jpg"
        // later gives "/a.jpg;/b.jpg;". Repicking the same slot does not add "/a.jpg" again.
        if (!TextUtils.isEmpty(serverImages[selectedIndex])) {
            if (!TextUtils.isEmpty(deleteImages)) {
                if (!deleteImages.contains(serverImages[selectedIndex]))
                    deleteImages = deleteImages + serverImages[selectedIndex] + ";";
            } else {
                deleteImages = serverImages[selectedIndex]+ ";";
            }
        }
        uploadedImages[selectedIndex] = imageName;
        System.out.println("测试index："+selectedIndex+":"+imageName);
        // Points at the file FileUtils.saveBitmap wrote, which is FileUtils.getSDPATH + imageName
        // + ".JPEG".
        String uri = "file://" + FileUtils.getSDPATH(this) + imageName + ".JPEG";
        ImageView imageView;
        switch (selectedIndex) {
            case 0:
                imageView = ivZiZhiBusinessLicense;
                ivZiZhiBusinessLicenseY.setVisibility(View.VISIBLE);
                break;
            case 1:
                imageView = ivZiZhiFoodLicense;
                ivZiZhiFoodLicenseY.setVisibility(View.VISIBLE);
                break;
            case 2:
                imageView = ivZiZhiOneLicense;
                ivZiZhiOneLicenseY.setVisibility(View.VISIBLE);
                break;
            case 3:
                imageView = ivZiZhiTwoLicense;
                ivZiZhiTwoLicenseY.setVisibility(View.VISIBLE);
                break;
            case 4:
                imageView = ivZiZhiThreeLicense;
                ivZiZhiThreeLicenseY.setVisibility(View.VISIBLE);
                break;
            case 5:
                imageView = ivZiZhiFourLicense;
                ivZiZhiFourLicenseY.setVisibility(View.VISIBLE);
                break;
            // Index 6, the fifth extra image, falls through to the default case.
            default:
                imageView = ivZiZhiFiveLicense;
                ivZiZhiFiveLicenseY.setVisibility(View.VISIBLE);
                break;
        }
        Picasso.with(this).load(uri)
                .transform(new CircleTransform())
                .into(imageView);
        // Entries are added on every pick, even for the same slot; only the list's size is
        // checked, on submit.
        imageList.add(imageName);
        btnZiZhiSubmit.setClickable(true);
        btnZiZhiSubmit.setBackgroundResource(R.drawable.button_succeed_select);
    }
    private void showServerImages() {

        // The loop stops at the first non-empty slot, so it enables submit once and adds a single
        // entry to imageList, however many slots are filled.
        for (int i = 0;i<serverImages.length;i++) {
            if (!StringUtils.isEmpty(serverImages[i])) {
                btnZiZhiSubmit.setClickable(true);
                btnZiZhiSubmit.setBackgroundResource(R.drawable.button_succeed_select);
                imageList.add(serverImages[i]);
                break;
            }
        }
        if (!StringUtils.isEmpty(serverImages[0])) {
            // Each remote path is appended to a fixed image host prefix, passed through
            // UrlUtils.toBrowserCode, and shown with the same circular transform used for local
            // previews.
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[0])).transform(new CircleTransform()).into(ivZiZhiBusinessLicense);
            ivZiZhiBusinessLicenseY.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(serverImages[1])) {
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[1])).transform(new CircleTransform()).into(ivZiZhiFoodLicense);
            ivZiZhiFoodLicenseY.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(serverImages[2])) {
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[2])).transform(new CircleTransform()).into(ivZiZhiOneLicense);
            ivZiZhiOneLicenseY.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(serverImages[3])) {
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[3])).transform(new CircleTransform()).into(ivZiZhiTwoLicense);
            ivZiZhiTwoLicenseY.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(serverImages[4])) {
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[4])).transform(new CircleTransform()).into(ivZiZhiThreeLicense);
            ivZiZhiThreeLicenseY.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(serverImages[5])) {
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[5])).transform(new CircleTransform()).into(ivZiZhiFourLicense);
            ivZiZhiFourLicenseY.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(serverImages[6])) {
            Picasso.with(this).load(UrlUtils.toBrowserCode("http://img.storefront.example"+serverImages[6])).transform(new CircleTransform()).into(ivZiZhiFiveLicense);
            ivZiZhiFiveLicenseY.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Recursively walks the slots from uploadIndex. Empty slots, and slots whose value equals some
     * server path, are skipped. Other slots upload their local file, and the chain moves on only
     * after the completion callback succeeds. Once the index passes the last slot, the loading
     * dialog closes and submitLicenses runs.
     */
    public void uploadNextImage() {
        showLoadingDialog();
        Boolean isOnServer=false;
        if (uploadIndex < uploadedImages.length) {
            if (!TextUtils.isEmpty(uploadedImages[uploadIndex])) {
                // In add mode slot 0 holds "null", so no comparison is made and every picked image
                // is uploaded.
                if(!serverImages[0].equalsIgnoreCase("null")){
                    for(int i = 0;i<serverImages.length;i++){
                        if(uploadedImages[uploadIndex].equalsIgnoreCase(serverImages[i])){
                            isOnServer=true;
                        }
                    }
                }
                if(!isOnServer){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    String nowDate = simpleDateFormat.format(new Date());
                    String randomCharAndNum = StringRandom.getRandomCharAndNum(19);
                    // Remote names are the current date as yyyyMMdd, a slash, the current
                    // milliseconds and 19 random characters, so two uploads in one session get
                    // different names.
                    remoteName = nowDate + "/" + System.currentTimeMillis() + randomCharAndNum;
                    UpProgressListener upProgressListener = new UpProgressListener() {
                        @Override
                        public void onRequestProgress(final long bytesWrite, final long contentLength) {
                            // Integer percentage of bytes sent, for example 512 of 2048 gives 25;
                            // it is only logged.
                            long progress = (100 * bytesWrite) / contentLength;
                            Log.e("EditShopImageActivity",progress+"%");
                        }
                    };
                    UpCompleteListener upCompleteListener = new UpCompleteListener() {
                        @Override
                        public void onComplete(boolean isSuccess, String result) {
                            if (isSuccess) {
                                if (uploadIndex < 7) {
                                    // The slot's local name is overwritten with the remote path,
                                    // and that path is what the server or the bean later receives.
                                    uploadedImages[uploadIndex] = uploadDir + remoteName + ".jpg";
                                    if (uploadIndex < uploadedImages.length) {
                                        uploadIndex++;
                                        uploadNextImage();
                                    }
                                } else {
                                    // On failure the chain stops with a toast, and uploadIndex
                                    // stays at the slot that failed.
                                    dismissDialog(loadingDialog);
                                    UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                                }
                            } else {
                                dismissDialog(loadingDialog);
                                UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                            }

                            Log.e("ZizhiSeeActivity", isSuccess + ":" + result);
                        }
                    };
                    // Uploads the local file getSDPATH + name + ".JPEG" to uploadDir + remoteName
                    // + ".jpg", reporting through the two listeners above.
                    UploadManager.getInstance().upload(uploadDir + remoteName + ".jpg", FileUtils.getSDPATH(ZizhiSeeActivity.this) + uploadedImages[uploadIndex] + ".JPEG", upCompleteListener, upProgressListener);
                }else{
                    uploadIndex++;
                    uploadNextImage();
                }

            } else {
                uploadIndex++;
                uploadNextImage();
            }
        } else {
            dismissDialog(loadingDialog);
            submitLicenses();
        }
    }
    private void submitLicenses() {
        StringBuilder serverImageStringBuilder = new StringBuilder();

        // Joins slots 2 to 6, preferring a new upload over the server value, each followed by ";".
        // For example uploaded[2]="/u/x.jpg" and server[3]="/s/y.jpg" give "/u/x.jpg;/s/y.jpg"
        // after the trim below.
        for (int i = 2; i < 7; i++) {
            if (!TextUtils.isEmpty(uploadedImages[i])) {
                serverImageStringBuilder.append(uploadedImages[i]).append(";");
            } else if (!TextUtils.isEmpty(serverImages[i])) {
                serverImageStringBuilder.append(serverImages[i]).append(";");
            }
        }
        String serverImageString = serverImageStringBuilder.toString();
        if (!TextUtils.isEmpty(serverImageString)) {
            serverImageString = serverImageString.substring(0, serverImageString.length() - 1);
        }
        // In add mode only the newly uploaded values of slots 0 and 1 go into the bean. The bean
        // and flag are forwarded to PaymentInfoActivity, and this screen stays open.
        if(isAddShop){
            addShopBean.setBusiness_license(uploadedImages[0]);
            addShopBean.setFood_license(uploadedImages[1]);
            addShopBean.setQuality_img(serverImageString);
            Intent intent = new Intent(ZizhiSeeActivity.this, PaymentInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("addShopBean", addShopBean);
            intent.putExtras(bundle);
            intent.putExtra("isAddShop",isAddShop);
            startActivity(intent);
        }else {
            // In edit mode empty slots fall back to their server paths, so licenses the user did
            // not change are resent as they are.
            for (int i = 0; i < uploadedImages.length; i++) {
                if (TextUtils.isEmpty(uploadedImages[i]) && !TextUtils.isEmpty(serverImages[i])) {
                    uploadedImages[i] = serverImages[i];
                }
            }
            if (!TextUtils.isEmpty(deleteImages)) {
                // Drops the trailing semicolon added by showSelectedImage, so "/a.jpg;/b.jpg;" is
                // sent as "/a.jpg;/b.jpg".
                deleteImages = deleteImages.substring(0, deleteImages.length() - 1);
            }
            HashMap<String, String> parmas = new HashMap<String, String>();
            parmas.put("username", username);
            parmas.put("password", password);
            parmas.put("shop_id", shopId);
            // Each field is added only when non-empty, so an absent license is left out rather
            // than sent blank.
            if (!StringUtils.isEmpty(uploadedImages[0])){
                parmas.put("business_license",uploadedImages[0]);

            }
            if (!StringUtils.isEmpty(uploadedImages[1])){
                parmas.put("food_license",uploadedImages[1]);

            }

            if (!StringUtils.isEmpty(serverImageString)){
                parmas.put("quality_img",serverImageString);
            }
            if (!StringUtils.isEmpty(deleteImages)){
                parmas.put("deleteimage",deleteImages);
            }
            String url = HttpUrl.saveShopZiZhiLicense;
            // The url is put into the map given to RequestParamsUtil.GetRequestMap, and the map
            // that call returns is what gets sent.
            parmas.put("url", url);

            HashMap<String, String> params = null;

            params = RequestParamsUtil.GetRequestMap(parmas);

            // The reply is handled by the MARK_ADD_SHOP branch, so a response with a shop_id
            // closes this screen with a success toast.
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, requestCallback, MARK_ADD_SHOP, this);
        }

    }
}
