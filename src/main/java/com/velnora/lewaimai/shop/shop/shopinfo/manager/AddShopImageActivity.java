/*
 * Lets the user choose up to five pictures by camera or album, uploads them one by one to UpYun,
 * then sends the stored paths to the server for the shop. onCreate reads the credentials and shop
 * id from prefs and requests the upload settings (code 3), which serverHandler keeps in
 * upYunPolicy and upYunSignature. The chosen paths live in the static Bimp.drr list, with Bimp.bmp
 * holding their shrunk bitmaps and Bimp.max counting how many are processed; the adapter draws
 * from these. Save starts a chain between uploadNextImage and ShopImageUploadHandler that advances
 * currentIndex, then submitShopImages posts code 9. Leaving by back clears the Bimp state and the
 * picture folders, and a successful save clears the Bimp state.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.AddShopImageRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.imageuploadutils.UploadTask;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.TestPicActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.io.File;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.javabean.UpyunInfo;
import org.json.JSONObject;
import java.io.IOException;

/**
 * 添加门店图片
 */
public class AddShopImageActivity extends Activity implements View.OnClickListener, NavigationOptionListener {
    // 信息的缓存类
    private SharedPreferences prefs;
    // 用户名和密码
    private String userName;
    private String password;
    // 商铺id
    private static String shopId;
    // gridview用来显示网络图片的组件
    BitmapUtils bitmapUtils;
    /**
     * Parses the upload-settings reply into UpyunInfo in ShopImageServerHandler.
     */
    com.google.gson.Gson upYunClient;
    // 又拍云上传签名,策略
    String upYunPolicy;
    String upYunSignature;
    // 对话框
    Dialog loadingDialog;
    // 快速拍摄
    private View photographView;
    private View mapDepotView;
    private GridView imageGridView;
    private View dialogView;
    private Dialog bottomDialog;
    /**
     * Set before the camera starts; onActivityResult adds this path only when the capture returns
     * RESULT_OK.
     */
    private String capturePath = ""; // 拍照所得的url

    /**
     * 初始化数据
     */
    private void initData() {
        upYunClient = new com.google.gson.Gson();
        prefs = BaseApplication.getPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId = prefs.getString("shopid", "");
        // 请求服务器端的又拍云秘钥
        requestUpYunInfo();
        // 店铺图片的上传路径
        uploadPath = "/uploads/admin_" + prefs.getString("user_id", null) + "/shop/";
        // 显示数据加载进程对话框
        loadingDialog = DialogUtils.loadDialog(this, "提示", "加载中，请稍候！");
        // Dismissed when the code 3 reply arrives, on success or through onFinish.
        loadingDialog.show();
        upYunClient = new com.google.gson.Gson();
        bitmapUtils = new BitmapUtils(this);
    }

    /**
     * 这里的初始化是拍照的按钮等
     */
    private void initView() {
        // 创建的是拍照那里的dialog
        dialogView = createPhotoDialogView();
        Navigation navigation = (Navigation) findViewById(R.id.add_shop_image);
        navigation.setNavigationOptionListener(this);
        navigation.setBackVisible(true);
        navigation.setMenuVisible(true);
        navigation.setTitle("店铺图片");
        navigation.setMenuContent("保存");
        imageGridView = (GridView) findViewById(R.id.gv_add_shop_image);
        // A transparent selector removes the press highlight from grid cells.
        imageGridView.setSelector(new ColorDrawable(0));
        adapter = new ShopImageAdapter(this, this);
        // Processes any paths already in Bimp.drr when the screen opens.
        adapter.refresh();
        imageGridView.setAdapter(adapter);
        imageGridView.setOnItemClickListener(new ShopImageItemClickListener(this));
    }

    /**
     * 显示拍照的dialog
     */
    final void showPhotoDialog() {
        // The sheet is built once and reused; dialogView is normally created in initView already.
        if (bottomDialog == null) {
            if (dialogView == null) {
                dialogView = createPhotoDialogView();
            }
            bottomDialog = DialogUtils.BottonDialog(this, dialogView);
        }
        bottomDialog.show();
    }

    /**
     * 创建拍照显示示图
     *
     * @return 拍照dialog对应的View
     */
    private View createPhotoDialogView() {
        View view = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = view.findViewById(R.id.tv_photograph);
        mapDepotView = view.findViewById(R.id.tv_map_depot);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this);
        photographView.setOnClickListener(this);
        mapDepotView.setOnClickListener(this);
        return view;
    }

    // 请求服务器上又拍云用户名,密码
    private void requestUpYunInfo() {
        NormalRequest request = new NormalRequest(userName, password);
        SendRequestToServicer.sendRequest(request, HttpUrl.getUpYun, serverHandler, 3);
    }

    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = DialogUtils.loadDialog(this, "请稍后", "");
        }
        waitDialog.show();
    }

    private void submitShopImages() {
        // 将图片的路径拼起来给服务器
        String imgs = "";
        // Empty slots are skipped; e.g. {"a","b",null,null,null} gives "a;b;", and the trailing
        // ";" is cut to "a;b". With no uploads an empty string is sent.
        for (int i = 0; i < uploadedUrls.length; i++) {
            if (!TextUtils.isEmpty(uploadedUrls[i])) {
                imgs += uploadedUrls[i] + ";";
            }
        }
        if (!TextUtils.isEmpty(imgs)) {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        AddShopImageRequest request = new AddShopImageRequest(userName, password, imgs, "", shopId);
        SendRequestToServicer.sendRequest(request, HttpUrl.setShopImage, serverHandler, 9);
    }

    // 拍照
    public void takePhoto() {
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        StringBuffer tempBuffer = new StringBuffer();
        // Without mounted external storage, the system root directory path is used as the base
        // instead.
        if (isSdCardMounted()) {
            tempBuffer.append(Environment.getExternalStorageDirectory());
            tempBuffer.append("/MyPicture/");
        } else {
            tempBuffer.append(Environment.getRootDirectory().getPath());
            tempBuffer.append("/MyPicture/");
        }
        File fileDir = new File(tempBuffer.toString());
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // A millisecond timestamp names each capture, so repeated photos get distinct files;
        // request code 0 routes the result to onActivityResult.
        photoFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
        capturePath = photoFile.getPath();
        Uri photoUri = Uri.fromFile(photoFile);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(getImageByCamera, 0);
    }

    // 按顺序上传每个图片,如果已经全部上传,则通知服务器
    public void uploadNextImage() {
        showWaitDialog();
        // currentIndex indexes both Bimp.drr and uploadedUrls; the wait dialog is reused across
        // steps.
        if (currentIndex < Bimp.drr.size()) {
            // 这里开始才上传图片到又拍云
            String path = Bimp.drr.get(currentIndex);
            // The shrunk copy saved by refresh is uploaded, not the original: "/a/b/pic.jpg" gives
            // "pic", so SDPATH + "pic.JPEG" is sent. The path needs an extension after its last
            // slash.
            String tempPath = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            // Kept in a field because the upload handler rebuilds the stored path from it after
            // the upload ends; e.g. name T is stored as uploadPath + T + ".jpg".
            uploadFileName = System.currentTimeMillis() + "";
            UploadTask request = new UploadTask(uploadHandler, new File(FileUtils.SDPATH + tempPath + ".JPEG"), uploadPath, uploadFileName + ".jpg", 7, upYunPolicy, upYunSignature);
            request.execute();
        } else {
            // 全部上传后通知服务器保存图片
            submitShopImages();
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    // 拍照完成后返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Bimp.drr is shared static state, capped here at 5 images. A cancelled capture
                // (result not RESULT_OK) adds nothing, though the empty file may remain in MyPicture.
                if (Bimp.drr.size() < 5 && resultCode == RESULT_OK) {
                    Bimp.drr.add(capturePath);
                    adapter.refresh();
                }
                break;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_image);
        // Every new instance starts its upload chain at the first picture.
        currentIndex = 0;
        initData();
        initView();
    }

    @Override
    protected void onRestart() {
        // Picks up paths added to Bimp.drr while another screen was on top.
        adapter.refresh();
        super.onRestart();
    }

    @Override
    public void onBackClick() {
        // Clears the shrunk copies, the shared Bimp lists and counter, and the capture folder, so
        // the next visit starts empty; onKeyDown repeats the same steps for the hardware back key.
        FileUtils.deleteDir();
        Bimp.bmp.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
        if (isSdCardMounted()) {
            String path = Environment.getExternalStorageDirectory() + "/" + "MyPicture/";
            deleteDirectory(path);
        } else {
            String path = Environment.getRootDirectory().getPath() + "/" + "MyPicture/";
            deleteDirectory(path);
        }
        this.finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onMenuClick() {
        uploadNextImage();
    }

    /**
     * 删除拍照保存的那个文件夹
     *
     * @param path 文件夹
     */
    public static void deleteDirectory(String path) {
        File dir = new File(path);
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        // Files are deleted, subfolders are emptied recursively, and only then is the emptied
        // folder itself removed.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDirectory(file.getPath());
        }
        dir.delete();
    }

    // 拍照
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photograph:
                takePhoto();
                bottomDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                // The flag is written before the album screen opens, and this screen finishes
                // instead of waiting for a result.
                prefs.edit().putBoolean("IsAddGood", false).commit();
                Intent intent = new Intent(AddShopImageActivity.this, TestPicActivity.class);
                startActivity(intent);
                bottomDialog.dismiss();
                finish();
                break;
            case R.id.tv_cancel:
                // cancel runs only while the sheet is showing.
                if (bottomDialog.isShowing()) {
                    bottomDialog.cancel();
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 handles only the first press event of the key, not auto-repeats.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            FileUtils.deleteDir();
            Bimp.bmp.clear();
            Bimp.drr.clear();
            Bimp.max = 0;
            if (isSdCardMounted()) {
                String path = Environment.getExternalStorageDirectory() + "/" + "MyPicture/";
                deleteDirectory(path);
            } else {
                String path = Environment.getRootDirectory().getPath() + "/" + "MyPicture/";
                deleteDirectory(path);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 处理图片上传到又拍云的结果
    private Handler uploadHandler = new ShopImageUploadHandler(this);
    /**
     * Five slots, matching the five-picture cap in onActivityResult and in the adapter.
     */
    String[] uploadedUrls = new String[5]; // 已经上传的图片的路径
    private String uploadPath;
    private String uploadFileName; // 上传图片的名字
    private File photoFile;
    private TextView cancelText;
    // 处理服务器请求的结果
    private Handler serverHandler = new ShopImageServerHandler(this);

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    Dialog waitDialog;
    int currentIndex = 0;
    ShopImageAdapter adapter;

    /**
     * The chosen pictures (Bimp.drr) as a grid, with an add tile after them while fewer than five
     * are chosen.
     */
    private class ShopImageAdapter extends BaseAdapter {
        ShopImageAdapter(Context context, AddShopImageActivity activity) {
        }

        /** Shrinks and keeps (FileUtils.SDPATH) the pictures chosen since the last refresh, then redraws. */
        void refresh() {
            // Bimp.max is the index of the first unprocessed path; e.g. three paths with max 1
            // process indexes 1 and 2, leaving max at 3.
            while (Bimp.max < Bimp.drr.size()) {
                String path = Bimp.drr.get(Bimp.max);
                try {
                    Bitmap bm = Bimp.revitionImageSize(path);
                    Bimp.bmp.add(bm);
                    FileUtils.saveBitmap(bm, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                } catch (IOException e) {
                    // max is not advanced here, so the next path slides into this index and is
                    // tried in the next pass.
                    Bimp.drr.remove(Bimp.max);
                    continue;
                }
                Bimp.max++;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The add tile exists while there are fewer than five bitmaps: three bitmaps give four
            // cells, five give five.
            return Bimp.bmp.size() < 5 ? Bimp.bmp.size() + 1 : Bimp.bmp.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddShopImageActivity.this, R.layout.item_published_grida, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            // The cell one past the last bitmap is the add tile.
            if (position == Bimp.bmp.size()) {
                image.setImageResource(R.mipmap.icon_addpic_unfocused);
            } else {
                image.setImageBitmap(Bimp.bmp.get(position));
            }
            return convertView;
        }
    }

    /**
     * The add tile opens the camera/album sheet.
     */
    private class ShopImageItemClickListener implements AdapterView.OnItemClickListener {
        ShopImageItemClickListener(AddShopImageActivity activity) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the add tile reacts; taps on existing pictures do nothing.
            if (position == Bimp.bmp.size()) {
                showPhotoDialog();
            }
        }
    }

    /**
     * An UploadTask's answer (what 7 when stored): its server name is kept and the next picture
     * goes up; a failed upload stops the save.
     */
    private class ShopImageUploadHandler extends Handler {
        ShopImageUploadHandler(AddShopImageActivity activity) {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 7) {
                // 7 is the code uploadNextImage passes to UploadTask; the stored path repeats the
                // name the file was uploaded under.
                uploadedUrls[currentIndex] = uploadPath + uploadFileName + ".jpg";
                currentIndex++;
                uploadNextImage();
            } else {
                dismissDialog(waitDialog);
                // currentIndex is left as it is, so pressing save again resumes at the picture
                // that failed and keeps the earlier paths.
                UIUtils.showToastSafe("图片上传失败：" + msg.obj);
            }
        }
    }

    /**
     * The upload settings (3) and the saved pictures (9), which close the screen.
     */
    private class ShopImageServerHandler extends BaseHandler {
        ShopImageServerHandler(AddShopImageActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 3) {
                dismissDialog(loadingDialog);
                UpyunInfo info = upYunClient.fromJson(json.toString(), UpyunInfo.class);
                // If the reply has no data, both settings stay null for later uploads.
                if (info.data != null) {
                    upYunPolicy = info.data.bucket_name;
                    upYunSignature = info.data.form_api_key;
                }
            } else if (what == 9) {
                dismissDialog(waitDialog);
                UIUtils.showToastSafe("保存成功");
                FileUtils.deleteDir();
                Bimp.bmp.clear();
                Bimp.drr.clear();
                Bimp.max = 0;
                // The shrunk copies and Bimp state are cleared before finishing, so the next visit
                // starts empty.
                finish();
            }
        }

        @Override
        public void onFinish(Message msg) {
            // arg1 holds the request code: 3 closes the loading dialog, any other code closes the
            // wait dialog.
            dismissDialog(msg.arg1 == 3 ? loadingDialog : waitDialog);
        }
    }
}
