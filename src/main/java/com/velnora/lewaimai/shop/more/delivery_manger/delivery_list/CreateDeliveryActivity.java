/*
 * Lets an admin create a courier or view and edit an existing one, with an optional head photo.
 * initData reads create or edit mode from preferences and sends the shop-list, upload-credential
 * and (in edit mode) courier-info requests. The replies arrive on responseHandler, each tagged
 * with its own request code. The camera or gallery result resizes the picture and saves a local
 * copy under photoName. The menu action then either uploads that copy through uploadHandler or
 * sends the create or edit request directly from saveDelivery. Leaving by the back button or the
 * back key deletes the local picture folders.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.app.AlertDialog;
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.CreateDeliveryRequest;
import com.velnora.lewaimai.shop.http.DeleteDeliveryRequest;
import com.velnora.lewaimai.shop.http.DeliveryInfoRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierInfoResponse;
import com.velnora.lewaimai.shop.http.EditDeliveryRequest;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.order.CourierLocationActivity;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.imageuploadutils.UploadTask;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 管理员后台 新建/编辑 配送员页面
 *
 */
public class CreateDeliveryActivity extends BaseStoreActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText nameEdit;
    private EditText appUsernameEdit;
    private EditText appPasswordEdit;
    private EditText phoneEdit;
    private EditText ageEdit;
    private TextView sexView;
    private TextView shopView;
    private LinearLayout shopLayout;
    private LinearLayout sexLayout;
    private LinearLayout photoLayout;
    private ImageView photoView;
    /**
     * True for a new courier and false for editing one; initView, saveDelivery and onMenuClick all
     * branch on it, so it must be set before initView runs.
     */
    Boolean createMode;
    /**
     * Set only in edit mode, from the launching intent's "id" extra, and sent back with the edit
     * request.
     */
    String deliveryId;
    /**
     * Used to build the per-admin remote folder in uploadPhoto.
     */
    private String userId;
    private LinearLayout deleteLayout;
    private LinearLayout deliveryElseLayout;

    private LinearLayout editLocationLayout;

    private TextView totalNumView;
    private TextView successNumView;
    private TextView failedNumView;

    /**
     * Filled from the shop-list reply; fillForm maps a shop id to its name through it, and
     * saveDelivery maps the chosen name back to an id.
     */
    ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;//店铺列表
    ArrayList<String> sexList;//性别列表
    /**
     * Stays null until the courier-info reply arrives, so every use of it depends on that request
     * having finished.
     */
    GetCourierInfoResponse.DeliveryInfo deliveryInfo;//配送员信息
    GetShopNameList.Data.ShopNameInfo shopInfo;
    private SelectListAdapter selectAdapter;
    private Dialog selectDialog;
    private ListView deliverymanListView;
    ProgressDialog loadingDialog;
    /**
     * Decides whether the selection dialog lists shops or sexes and which field its confirm button
     * writes to; callers set it before showSelectDialog.
     */
    Boolean isSelectingShop;

    private String[] sexOptions;
    private Dialog bottomDialog;
    private File photoFile;
    private View photographView;
    private View mapDepotView;
    private View cancelView;
    private View photoMenuView;

    /**
     * Upload credentials filled from the request sent by requestUpYunInfo and passed to
     * UploadTask.
     */
    String upYunUsername;
    String upYunPassword;
    /**
     * Picture name sent with the create or edit request; onMenuClick sets it to "" or to the
     * current name when no new photo was taken.
     */
    String headPicture;
    String oldHeadPicture;
    /**
     * Prefix joined with the stored head_picture name to form the URL Picasso loads.
     */
    private String imageBaseUrl = "http://img.example";
    private String selectedName;
    /**
     * Base name of the locally saved picture; a non-empty value makes onMenuClick upload before
     * saving.
     */
    private String photoName;
    /**
     * Timestamp name given to the remote copy of the picture.
     */
    private String imageName;

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the result of the UploadTask started in uploadPhoto (request code 4).
     */
    private Handler uploadHandler = new UploadResultHandler(this);
    /**
     * Receives every server reply; the last argument of each sendRequest (0 shop list, 2 create, 3
     * credentials, 5 info, 7 edit) tells the replies apart.
     */
    private Handler responseHandler = new ResponseHandler(this, this);

    public void requestShopNameList() {
        SendRequestToServicer.sendRequest(new NormalRequest(loginName, loginPassword), HttpUrl.getShopNameList, responseHandler, 0);
    }

    /**
     * The caller picks the request code, so the delete reply can be told apart by whatever type it
     * passes.
     */
    void deleteDelivery(String delivery_id, int type) {
        SendRequestToServicer.sendRequest(new DeleteDeliveryRequest(loginName, loginPassword, delivery_id), HttpUrl.deleteDelivery, responseHandler, type);
    }

    private void loadDeliveryInfo(String id) {
        SendRequestToServicer.sendRequest(new DeliveryInfoRequest(loginName, loginPassword, id), HttpUrl.getDeliveryInfo, responseHandler, 5);
    }

    /**
     * Full path of the camera output file, kept so onActivityResult can read it after the camera
     * returns.
     */
    private String photoPath = "";

    /**
     * 启动系统相机
     */
    public void takePhoto() {
        // 获取相机，用户获取照片
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // The current time in milliseconds makes each shot's file name distinct, for example
        // 123.jpg.
        String picName = String.valueOf(System.currentTimeMillis()); // 系统毫秒数来为图片命名

        // 保存的拍照图片的路径
        StringBuffer buf = new StringBuffer();
        // Falls back to the system root directory when no external storage is mounted; onBackClick
        // and onKeyDown delete the same folder.
        if (isExternalStorageMounted()) { // SD卡是否存在
            buf.append(Environment.getExternalStorageDirectory() + "/MyPicture/");
        } else {
            buf.append(Environment.getRootDirectory().getPath() + "/MyPicture/");
        }
        File path = new File(buf.toString()); // 文件夹路径
        if (!path.exists()) { // 目录不存在则新建
            path.mkdirs();
        }
        // The camera writes its full-size image to this file through EXTRA_OUTPUT, and request
        // code 80 routes the result to the camera branch of onActivityResult.
        photoFile = new File(path, picName + ".jpg");
        photoPath = photoFile.getPath();
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)); // 指定图片路径和文件名
        startActivityForResult(openCameraIntent, 80);
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The request code chosen here selects the branch in onActivityResult; onClick passes 1, which
     * is the gallery branch.
     */
    public void openGallery(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Deletes files first and recurses into subfolders, so the folder is empty when it is deleted
     * itself; a missing path or a plain file is ignored.
     */
    public static void deleteDirectory(String filepath) {
        File f = new File(filepath);
        if (f != null && f.exists() && f.isDirectory()) {
            for (File item : f.listFiles()) {
                if (item.isFile())
                    item.delete();
                else if (item.isDirectory())
                    deleteDirectory(item.getPath());
            }
            f.delete();
        }
    }

    /**
     * 拍照选择或者相册选择dialog
     */
    private void showPhotoDialog() {
        // The bottom dialog and its view are built once and reused on later taps.
        if (bottomDialog == null) {
            if (photoMenuView == null) {
                photoMenuView = createPhotoDialogView();
            }
            bottomDialog = DialogUtils.BottonDialog(this, photoMenuView);
        }
        bottomDialog.show();
    }

    /**
     * Each of the three options is routed to onClick, which starts the camera, opens the gallery
     * or just closes the dialog.
     */
    private View createPhotoDialogView() {
        View photoView = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = photoView.findViewById(R.id.tv_photograph);
        mapDepotView = photoView.findViewById(R.id.tv_map_depot);
        cancelView = photoView.findViewById(R.id.tv_cancel);
        photographView.setOnClickListener(this);
        mapDepotView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        return photoView;
    }

    /**
     * 删除配送员dialog
     */
    private void showDeleteDialog() {
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setContentView(R.layout.dialog_delete_delivery);
        Button cancelBu = (Button) window.findViewById(R.id.bt_cancel);
        Button confirmBu = (Button) window.findViewById(R.id.bt_confirm);
        // Confirm and cancel are handled by separate listener classes that are given this dialog.
        confirmBu.setOnClickListener(new DeleteConfirmListener(this, builder));
        cancelBu.setOnClickListener(new DialogCancelListener(this, builder));
    }

    /**
     * 选择店铺或者性别dialog
     */
    public void showSelectDialog() {
        // A new view and adapter are built on every call unless a selection dialog is already
        // showing, so switching between shop and sex always shows a fresh list.
        if (selectDialog == null || !selectDialog.isShowing()) {
            View mView = View.inflate(this, R.layout.dialog_select_diliveryman, null);
            deliverymanListView = (ListView) mView.findViewById(R.id.lv_diliveryman);
            TextView exitTv = (TextView) mView.findViewById(R.id.tv_exit);
            TextView confirmTv = (TextView) mView.findViewById(R.id.tv_confirm);
            TextView dialogNameTv = (TextView) mView.findViewById(R.id.tv_dialog_name);
            if (isSelectingShop) {
                dialogNameTv.setText("选择店铺");
                selectAdapter = new SelectListAdapter(this, shopList);
            } else {
                dialogNameTv.setText("选择性别");
                selectAdapter = new SelectListAdapter(this, sexList);
            }
            deliverymanListView.setOnItemClickListener(this);
            deliverymanListView.setAdapter(selectAdapter);
            exitTv.setOnClickListener(this);
            confirmTv.setOnClickListener(this);
            selectDialog = DialogUtils.BottonDialog(this, mView);
            selectDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 填写配送员信息（编辑模式）
     */
    final void fillForm() {
        // Called only once deliveryInfo has been loaded; shopList should already be filled so that
        // the shop name can be found.
        nameEdit.setText(deliveryInfo.name);
        appUsernameEdit.setText(deliveryInfo.username);
        // The stored password is not shown; the hint prompts for a new one, and saveDelivery
        // treats an empty password as no change in edit mode.
        appPasswordEdit.setHint("点击修改原密码");
        phoneEdit.setText(deliveryInfo.phone);
        ageEdit.setText(deliveryInfo.age);
        // Sex "1" is shown as 男 and any other value as 女.
        if (deliveryInfo.sex.equalsIgnoreCase("1")) {
            sexView.setText("男");
        } else {
            sexView.setText("女");
        }
        // Finds the shop name for the courier's shop_id; if no shop matches, the shop field keeps
        // its old text.
        for (int i = 0; i < shopList.size(); i++) {
            if (deliveryInfo.shop_id.equalsIgnoreCase(shopList.get(i).shop_id)) {
                shopView.setText(shopList.get(i).shop_name);
            }
        }
        // The order counts, the location entry and the delete entry are shown only in edit mode.
        deliveryElseLayout.setVisibility(View.VISIBLE);
        totalNumView.setText(deliveryInfo.total_num);
        successNumView.setText(deliveryInfo.successed_num);
        failedNumView.setText(deliveryInfo.failed_num);
        if (!TextUtils.isEmpty(deliveryInfo.head_picture)) {
            Picasso.with(this).load(imageBaseUrl+deliveryInfo.head_picture).into(photoView);
        }
        deleteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 保存配送员
     */
    final void saveDelivery() {
        String name = nameEdit.getText().toString().trim();
        String username = appUsernameEdit.getText().toString().trim();
        String password = appPasswordEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("配送员姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(username)) {
            UIUtils.showToastSafe("APP用户名不能为空！");
            return;
        }
        // An empty password blocks only a new courier; when editing it passes.
        if (TextUtils.isEmpty(password)) {
            if (createMode) {
                UIUtils.showToastSafe("APP密码不能为空！");
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                UIUtils.showToastSafe("配送员电话不能为空！");
                return;
            }
        }

        String age = ageEdit.getText().toString().trim();
        // Defaults to "1" when no sex is chosen; any chosen text other than 男 is sent as "0".
        String sex = "1";
        if (!TextUtils.isEmpty(sexView.getText().toString().trim())) {
            if (sexView.getText().toString().trim().equalsIgnoreCase("男")) {
                sex = "1";
            } else {
                sex = "0";
            }
        }
        // The shop id is found by matching the displayed name against shopList, for example "Shop
        // A" becomes its shop_id; "0" is sent when no shop is chosen or no name matches.
        String shop_id = "0";
        if (!TextUtils.isEmpty(shopView.getText().toString().trim())) {
            for (int i = 0; i < shopList.size(); i++) {
                if (shopView.getText().toString().trim().equalsIgnoreCase(shopList.get(i).shop_name)) {
                    shop_id = shopList.get(i).shop_id;
                }
            }
        }

        // Create replies come back under code 2 and edit replies under code 7; the edit request
        // also carries the id and the old picture name.
        if (createMode) {
            SendRequestToServicer.sendRequest(new CreateDeliveryRequest(loginName, loginPassword, name, username, password, phone, age, sex, shop_id, headPicture), HttpUrl.CreateDelivery, responseHandler, 2);
        } else {
            SendRequestToServicer.sendRequest(new EditDeliveryRequest(loginName, loginPassword, deliveryId, name, username, password, phone, age, sex, shop_id, headPicture, oldHeadPicture), HttpUrl.editDeliveryInfo, responseHandler, 7);
        }
    }

    /**
     * 获取又拍云认证信息
     */
    private void requestUpYunInfo() {
        SendRequestToServicer.sendRequest(new NormalRequest(loginName, loginPassword), HttpUrl.getUpYun, responseHandler, 3);
    }

    /**
     * 执行上传头像操作
     */
    private void uploadPhoto() {
        // The loading dialog is shown here; what happens after the upload is up to the code that
        // handles uploadHandler.
        showLoading();
        imageName = System.currentTimeMillis() + "";
        // Uploads the copy that onActivityResult saved with FileUtils.saveBitmap, for example
        // SDPATH + "123.JPEG", to the admin's folder as courier/<timestamp>.jpg.
        UploadTask uploadTask = new UploadTask(
                uploadHandler, new File(FileUtils.SDPATH
                + photoName + ".JPEG"),
                "/uploads/admin_" + userId + "/",
                "courier/" + imageName + ".jpg", 4, upYunUsername, upYunPassword);
        uploadTask.execute();
    }

    /**
     * 显示加载dialog（上传头像时）
     */
    private void showLoading() {
        // One loading dialog is created and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.loadDialog(this, "请稍后", "");
        }
        loadingDialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to create mode when the flag has never been stored; DeliveryListActivity stores
        // true before opening this page for a new courier.
        createMode = preferences.getBoolean("isCreateDelivery", true);
        userId = preferences.getString("user_id", "");
        shopList = new ArrayList<GetShopNameList.Data.ShopNameInfo>();
        sexList = new ArrayList<String>();
        sexOptions = new String[]{"男", "女"};
        // Copies the two sex options into the list that the selection dialog adapter uses.
        for (int i=0;i<sexOptions.length;i++){
            sexList.add(sexOptions[i]);
        }
        requestShopNameList();
        requestUpYunInfo();
        // In edit mode the courier id must come from the intent's "id" extra, and the reply
        // arrives under code 5.
        if (!createMode) {
            deliveryId = getIntent().getStringExtra("id");
            loadDeliveryInfo(deliveryId);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_delivery);
        Navigation titleLayout = (Navigation) findViewById(R.id.create_delivery_title);
        titleLayout.setBackVisible(true);
        // The title and the menu label depend on the mode, while the same menu handler both saves
        // and modifies.
        if (createMode) {
            titleLayout.setTitle("新建配送员");
            titleLayout.setMenuContent("保存");
        } else {
            titleLayout.setTitle("配送员详情");
            titleLayout.setMenuContent("修改");
        }
        titleLayout.setNavigationOptionListener(this);
        nameEdit = (EditText) findViewById(R.id.et_create_delivery_name);
        appUsernameEdit = (EditText) findViewById(R.id.et_create_delivery_app_name);
        appPasswordEdit = (EditText) findViewById(R.id.et_create_delivery_app_password);
        phoneEdit = (EditText) findViewById(R.id.et_create_delivery_phone);
        ageEdit = (EditText) findViewById(R.id.et_create_delivery_age);
        sexLayout = (LinearLayout) findViewById(R.id.ll_create_delivery_select_sex);
        sexView = (TextView) findViewById(R.id.tv_create_delivery_sex);
        shopLayout = (LinearLayout) findViewById(R.id.ll_create_delivery_select_shop);
        shopView = (TextView) findViewById(R.id.tv_create_delivery_shop);
        photoLayout = (LinearLayout) findViewById(R.id.ll_create_delivery_photo);
        deliveryElseLayout = (LinearLayout) findViewById(R.id.ll_delivery_else);
        editLocationLayout = (LinearLayout) findViewById(R.id.ll_edit_delivery_location);
        totalNumView = (TextView) findViewById(R.id.tv_delivery_total);
        successNumView = (TextView) findViewById(R.id.tv_delivery_success);
        failedNumView = (TextView) findViewById(R.id.tv_delivery_failed);
        photoView = (ImageView) findViewById(R.id.iv_create_delivery_photo);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete_delivery);
        shopLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        editLocationLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
    }

    @Override
    public void onBackClick() {
        // Clears the local picture caches and the camera folder so photos taken on this page do
        // not stay on the device.
        FileUtils.deleteDir();
        SmallFileUtils.deleteDir();
        if (isExternalStorageMounted()) {
            deleteDirectory(Environment.getExternalStorageDirectory() + "/MyPicture/");
        } else {
            deleteDirectory(Environment.getRootDirectory().getPath() + "/MyPicture/");
        }
        finish();
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        // A new picture goes through the upload first, and the save is not sent from here in that
        // case.
        if (!TextUtils.isEmpty(photoName)) {
            uploadPhoto();
        } else {
            if (!createMode) {
                // This relies on deliveryInfo being loaded. Tapping the menu before the info reply
                // arrives does nothing.
                if (deliveryInfo == null) {
                    return;
                }
                // With no new picture, an edit keeps the courier's current picture name and a new
                // courier is saved with an empty one.
                if (!TextUtils.isEmpty(deliveryInfo.head_picture)) {
                    headPicture = deliveryInfo.head_picture;
                } else {
                    headPicture = "";
                }
            } else {
                headPicture = "";
            }
            oldHeadPicture = "";
            saveDelivery();
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the page rows, the selection dialog buttons and the photo dialog
        // options, told apart by view id.
        switch (v.getId()) {
            case R.id.tv_exit:
                selectDialog.cancel();
                break;
            case R.id.tv_confirm:
                // Copies the row chosen in onItemClick into the shop or sex field, depending on
                // isSelectingShop.
                selectDialog.cancel();
                if(isSelectingShop){
                    shopView.setText(selectedName);
                }else{
                    sexView.setText(selectedName);
                }
                break;
            case R.id.ll_create_delivery_photo:
                showPhotoDialog();
                break;
            case R.id.ll_create_delivery_select_sex:
                isSelectingShop = false;
                showSelectDialog();
                break;
            case R.id.ll_create_delivery_select_shop:
                // The shop dialog opens only after the shop list has arrived and holds at least
                // one shop.
                if (shopList != null && shopList.size() > 0) {
                    isSelectingShop = true;
                    showSelectDialog();
                }
                break;
            case R.id.ll_edit_delivery_location:
                Intent intent = new Intent(this, CourierLocationActivity.class);
                intent.putExtra("name", deliveryInfo.name);
                intent.putExtra("id", deliveryInfo.id);
                startActivity(intent);
                break;
            case R.id.ll_delete_delivery:
                showDeleteDialog();
                break;
            case R.id.tv_photograph:
                takePhoto();
                bottomDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                openGallery(1);
                bottomDialog.dismiss();
                break;
            case R.id.tv_cancel:
                bottomDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so photoName keeps its earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 80: // 拍照
                    try {
                        final Bitmap bitmap = Bimp.revitionImageSize(photoPath);
                        // Takes the text between the last "/" and the last ".", for example
                        // "/x/MyPicture/123.jpg" gives "123", the name uploadPhoto later reads
                        // back.
                        photoName = photoPath.substring(photoPath.lastIndexOf("/") + 1, photoPath.lastIndexOf("."));
                        // The resized bitmap is saved under photoName and is the copy that gets
                        // uploaded, not the camera's original file.
                        FileUtils.saveBitmap(bitmap, "" + photoName);
                        photoView.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:// 从相册中选择
                    if (data != null) {
                        Uri selectedImage = data.getData();//获取系统返回的照片的Uri
                        // The gallery returns a content Uri, so it is turned into a file path
                        // before it can be resized.
                        String photopath = ImageUtil.getRealPathFromURI(CreateDeliveryActivity.this, selectedImage);
                        try {
                            final Bitmap bitmap = Bimp.revitionImageSize(photopath);//压缩文件本地图片文件
                            photoName = photopath.substring(photopath.lastIndexOf("/") + 1, photopath.lastIndexOf("."));
                            FileUtils.saveBitmap(bitmap, "" + photoName);
                            photoView.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Walks only the rows currently on screen, marks the row whose holder position matches and
        // unmarks the others, and remembers the name of the marked row for the confirm button.
        for (int i = 0; i < deliverymanListView.getChildCount(); i++) {
            View v = deliverymanListView.getChildAt(i);
            DeliverymanViewHolder holder = (DeliverymanViewHolder) v.getTag();
            if (holder.position == position) {
                ImageView borderIv = (ImageView) v.findViewById(R.id.tv_select_border);
                borderIv.setBackgroundResource(R.mipmap.selected);
                TextView nameTv = (TextView) v.findViewById(R.id.tv_diliveryman_name);
                selectedName = nameTv.getText().toString().trim();
            } else {
                ImageView borderIv = (ImageView) v.findViewById(R.id.tv_select_border);
                borderIv.setBackgroundResource(R.mipmap.select);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { // 监听按键
        // A first back press cleans up like onBackClick and finishes; the event is still passed to
        // the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            FileUtils.deleteDir();
            SmallFileUtils.deleteDir();
            if (isExternalStorageMounted()) {
                deleteDirectory(Environment.getExternalStorageDirectory()
                        + "/MyPicture/");
            } else {
                deleteDirectory(Environment.getRootDirectory().getPath()
                        + "/MyPicture/");
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
