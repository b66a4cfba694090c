/*
 * Lets the user collect up to seven shop pictures from the camera or an album screen, shows them
 * in a grid, uploads each one to remote storage in turn, and then posts the joined list of remote
 * paths to a save endpoint. Picture state lives in Bimp's static fields: drr holds the file paths,
 * bmp the decoded bitmaps, and max how many paths have been decoded. onCreate fetches bucket
 * settings and starts decoding. The Save menu runs uploadPictures, which calls itself from its
 * completion listener until every path is sent and then calls saveShopPictures. A successful save,
 * the toolbar back button and the back key all clear the same Bimp state and temporary folders
 * before finishing.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.AddShopImageResponse;
import com.velnora.lewaimai.shop.bean.shop.SaveShopPicRequest;
import com.velnora.lewaimai.shop.bean.user.UpyunInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity;
import com.velnora.lewaimai.shop.util.picutils.TestPicActivity;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Also serves as the click listener for the three rows of the photo bottom dialog, which are wired
 * up in createBottomDialogView.
 */
public class AddShopImageActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.toolbar) CustomToolbar mToolbar;
    @BindView(R.id.gv_add_shop_image) GridView gv_add_shop_image;
    @BindView(R.id.ll_up_img) LinearLayout mLlUll_up_imgpImg;

    private Dialog loadingDialog;
    private Dialog bottomDialog;
    private Dialog progressDialog;

    private View bottomDialogView;
    private View photographView;
    private View mapDepotView;
    private TextView cancelView;

    /**
     * Request code passed to startActivityForResult in takePhoto and matched in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 0;//拍照
    /**
     * Caps how many paths onActivityResult adds to Bimp.drr, and marks the grid position at which
     * the add tile is hidden.
     */
    private static final int MAX_PICTURES=7;//最大图片数
    private SharedPreferences prefs;
    private String username;
    private String password;
    private BitmapUtils bitmapUtils;
    private GridAdapter gridAdapter;
    /**
     * Static, so it is shared by every instance and holds whatever initData read last; it is sent
     * with the save request and passed on to the album screen.
     */
    private static String shopId;
    private Gson gson;
    /**
     * Marks are handed to OkhttpUtils with each request and come back to the callback, which uses
     * them to tell the two responses apart.
     */
    private final static int MARK_UPYUN_INFO=3;
    private static final int MARK_SAVE_SHOP_PICTURE =9;//上传店铺图片
    /**
     * Only this code is checked in onRequestPermissionsResult; requests made from onClick use
     * REQUEST_SETTINGS_PERMISSION, so their result only closes the tips dialog.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 20;
    private static final int REQUEST_SETTINGS_PERMISSION = 21;
    private Dialog tipsDialog;



    /**
     * Both values are filled from the MARK_UPYUN_INFO response when its data object is present.
     */
    private String bucketName;
    private String formApiKey;
    /**
     * Index into Bimp.drr of the next picture to upload. It is not reset after a failed upload, so
     * pressing Save again resumes from the picture that failed.
     */
    private int currentIndex=0;
    /**
     * Set by takePhoto before the camera starts, and read in onActivityResult to learn where the
     * photo was written.
     */
    private File captureFile;
    private String capturePath="";
    /**
     * Fixed remote folder; uploadKey is regenerated for every picture, so each remote path is
     * uploadDir + uploadKey + ".jpg".
     */
    private String uploadDir;
    private String uploadKey;
    /**
     * Slot i holds the remote path of Bimp.drr[i] once it has uploaded; seven slots match
     * MAX_PICTURES, and empty slots are skipped when the list is joined.
     */
    private String[] uploadedImages=new String[7];

    /**
     * Every branch first closes progressDialog and loadingDialog, so neither dialog stays on
     * screen whichever request finished or however it ended.
     */
    private BaseCallBack callback=new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.cancel();
            }
            dismissDialog(loadingDialog);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.cancel();
            }
            dismissDialog(loadingDialog);
            // Hands the error JSON to ActivityUtils.processingAccountFreeze; the activity itself
            // stays open.
            ActivityUtils.processingAccountFreeze(AddShopImageActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.cancel();
            }
            dismissDialog(loadingDialog);
            // Opens the login screen without finishing this activity.
            startActivity(new Intent(AddShopImageActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.cancel();
            }
            dismissDialog(loadingDialog);

            if(mark==MARK_UPYUN_INFO)
            {
                UpyunInfoResponse upyunInfoResponse=gson.fromJson(jsonObj.toString(),UpyunInfoResponse.class);
                // When data is null the bucket fields keep their earlier values.
                if(upyunInfoResponse.data!=null)
                {
                    bucketName=upyunInfoResponse.data.bucket_name;
                    formApiKey=upyunInfoResponse.data.form_api_key;
                }
            }else if(mark==MARK_SAVE_SHOP_PICTURE)
            {
                AddShopImageResponse response=gson.fromJson(jsonObj.toString(), AddShopImageResponse.class);
                // Only an errmsg of "ok" counts as success; any other value leaves the activity
                // open with no message.
                if(response.errmsg.equals("ok"))
                {
                    Toast.makeText(AddShopImageActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    // Same cleanup as leaving the screen: saved copies, both lists and the camera
                    // folder are removed, and max goes back to 0 so the next session decodes from
                    // the first path.
                    FileUtils.deleteDir(AddShopImageActivity.this);
                    Bimp.bmp.clear();
                    Bimp.drr.clear();
                    Bimp.max = 0;
                    if (isExternalStorageMounted()) {
                        deletePictureDir(getExternalFilesDir("").getPath() + "/MyPicture/");
                    } else {
                        deletePictureDir(getFilesDir().getPath() + "/MyPicture/");
                    }
                    finish();
                }
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if(progressDialog!=null&&progressDialog.isShowing())
            {
                progressDialog.cancel();
            }
            dismissDialog(loadingDialog);
        }
    };

    /**
     * The loading dialog is created once and reused by every upload round.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.loadDialog(AddShopImageActivity.this, "请稍后");
        }
        loadingDialog.show();
    }
    /**
     * Not cancellable, so the user must pick a button: Cancel finishes this activity, and Settings
     * opens the app's details page.
     */
    private void showPermissionDeniedDialog()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The dialog is built once; initGridView already creates bottomDialogView, so the null check
     * only matters if this runs before that.
     */
    private void showBottomDialog() {
        if (bottomDialog == null) {
            if(bottomDialogView==null)
            {
                bottomDialogView=createBottomDialogView();
            }
            bottomDialog = DialogUtils.BottonDialog(AddShopImageActivity.this,bottomDialogView);
        }
        bottomDialog.show();
    }
    /** 权限提示弹窗 */
    private void showPermissionTipsDialog() {
        // 显示UI
        View v = UIUtils.inflate(R.layout.layout_show_tips);
        TextView title=v.findViewById(R.id.tv_info);
        TextView message=v.findViewById(R.id.tv_des);
        title.setText("请允许"+getString(R.string.app_name)+"使用“相机、存储”权限");
        message.setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        // 弹窗
        tipsDialog = DialogUtils.topDialog(this,v);
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }
    private void openAppSettings() {
        try {
            // Opens this package's details page in system settings; if no activity can handle the
            // intent, startActivity throws and a toast asks the user to grant permissions by hand.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }
    private void saveShopPictures()
    {
        // Joins non-empty slots with ";" and then drops the trailing one, e.g. slots "a", "b",
        // empty… give "a;b;" and then "a;b". With no uploads the string stays "" and is still
        // sent.
        String pictures="";
        for (int i = 0; i < uploadedImages.length; i++) {
            if(!TextUtils.isEmpty(uploadedImages[i]))
            {
                pictures=pictures+uploadedImages[i]+";";
            }
        }
        if(!TextUtils.isEmpty(pictures))
        {
            pictures=pictures.substring(0,pictures.length()-1);
        }
        //保存图片接口
        HashMap<String, String> params = SaveShopPicRequest.SaveShopPicRequest(username,password,HttpUrl.saveshoppictureUrl,shopId,pictures,"");
        // The response comes back to callback under MARK_SAVE_SHOP_PICTURE, where success clears
        // state and finishes.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.saveshoppictureUrl, callback, MARK_SAVE_SHOP_PICTURE, this);
    }


    private boolean permissionGranted = true;

    protected String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private boolean allGranted(int[] grantResults) {
        // Returns true for an empty result array, so a request that returns no results is treated
        // as fully granted.
        for (int grantRes : grantResults) {
            if (grantRes != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /** 过滤没有授权的权限列表 */
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> deniedList = new ArrayList<>();
        // A permission is listed when it is not granted, or when the system says a rationale
        // should be shown, which can include permissions that were refused before.
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) !=
                    PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                deniedList.add(perm);
            }
        }
        return deniedList;
    }
    /**
     * Requests only the filtered permissions, under REQUEST_STORAGE_PERMISSION; nothing is
     * requested when the list is empty.
     */
    private void requestPermissionsIfNeeded(String ... permissions) {
        List<String> request = filterDeniedPermissions(permissions);
        if (request != null && request.size() > 0) {
            ActivityCompat.requestPermissions(
                    this,
                    request.toArray(new String[request.size()]),
                    REQUEST_STORAGE_PERMISSION);
        }
    }

    /**
     * Deletes depth first: files are removed, subfolders recurse, and only then is the folder
     * deleted, because File.delete removes a directory only when it is empty. A missing path or a
     * plain file is left alone.
     */
    public static void deletePictureDir(String shotPath) {
        File picDir = new File(shotPath);
        if (picDir.exists() && picDir.isDirectory()) {
            for (File file : picDir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deletePictureDir(file.getPath());
                }
            }
            picDir.delete();
        }
    }

    /**
     * The progressDialog shown in initData stays up until this request reaches the callback.
     */
    private void requestUpyunInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getupyunUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getupyunUrl, callback, MARK_UPYUN_INFO, this);
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_image);
        ButterKnife.bind(this);

        mToolbar.setTitleText("店铺图片");
        mToolbar.setMenuText("保存");
        // Back cleans up the same way as the back key; the menu item (Save) starts the upload
        // chain at currentIndex.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                FileUtils.deleteDir(AddShopImageActivity.this);
                Bimp.bmp.clear();
                Bimp.drr.clear();
                Bimp.max = 0;
                if (isExternalStorageMounted()) {
                    deletePictureDir(getExternalFilesDir("").getPath() + "/MyPicture/");
                } else {
                    deletePictureDir(getFilesDir().getPath() + "/MyPicture/");
                }
                AddShopImageActivity.this.finish();
            }

            @Override
            public void onMenuClick() {
               uploadPictures();
            }
        });

        // initData must run before initGridView, because the adapter's getView uses the
        // bitmapUtils that initData creates.
        currentIndex=0;
        initData();
        initGridView();
    }

    /**
     * Credentials come from shared preferences and default to "" when not stored; they are sent
     * with both requests.
     */
    private void initData() {
        gson = new Gson();
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopId=getIntent().getStringExtra("shopid");
        uploadDir="/upload_files/image/";

        // Shown before the bucket request and closed by whichever callback branch handles its
        // result.
        progressDialog = DialogUtils.loadDialog(AddShopImageActivity.this, "加载中，请稍候！");
        progressDialog.show();
        requestUpyunInfo();

        gson = new Gson();
        bitmapUtils = new BitmapUtils(AddShopImageActivity.this);
    }

    private View createBottomDialogView() {
        View view = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = view.findViewById(R.id.tv_photograph);
        mapDepotView = view.findViewById(R.id.tv_map_depot);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        photographView.setOnClickListener(this);
        mapDepotView.setOnClickListener(this);
        return view;
    }


    private void initGridView() {
        bottomDialogView=createBottomDialogView();


        // A colour of 0 is fully transparent, so grid cells show no selection highlight.
        gv_add_shop_image.setSelector(new ColorDrawable(0));
        gridAdapter=new GridAdapter(this);
        // Starts background decoding of any paths already in Bimp.drr, for example ones added by
        // the album screen, before the grid first draws.
        gridAdapter.refresh();
        gv_add_shop_image.setAdapter(gridAdapter);
        gv_add_shop_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell is the add tile, at the position equal to the number of decoded
                // bitmaps; any other cell opens PhotoActivity with its index under "ID".
                if(position==Bimp.bmp.size())
                {
                    showBottomDialog();
                }else {
                    Intent intent = new Intent(AddShopImageActivity.this, PhotoActivity.class);
                    intent.putExtra("ID", position);
                    AddShopImageActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds one cell per decoded bitmap plus a trailing add tile, and loads bitmaps on a worker
     * thread that posts refreshes back through its handler.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shapeMode;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public void setShapeMode(boolean shape) {
            this.shapeMode = shape;
        }
        public boolean isShapeMode() {
            return shapeMode;
        }
        public int getSelectedPosition() {
            return selectedPosition;
        }


        @Override
        public int getCount() {
            // One extra cell for the add tile, e.g. 3 decoded bitmaps give 4 cells with the add
            // tile at position 3.
            return (Bimp.bmp.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }


        /**
         * GridView Item设置
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GridAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new GridAdapter.ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (GridAdapter.ViewHolder) convertView.getTag();
            }
            // At MAX_PICTURES decoded bitmaps the add tile sits at position 7 and is hidden, so no
            // more pictures can be added from the grid.
            if (position == Bimp.bmp.size()) {
               holder.imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_addpic_unfocused));
                if (position == MAX_PICTURES) {//最多七张图，图标消失
                    holder.imageView.setVisibility(View.GONE);
                }
            }else {
                // Loads the image by path from Bimp.drr at the same position, which relies on drr
                // and bmp staying index-aligned.
                bitmapUtils.display(holder.imageView,Bimp.drr.get(position));
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView imageView;
        }

        /**
         * Created on the main thread during onCreate, so messages sent from the loader thread run
         * notifyDataSetChanged on the UI thread; what 1 means refresh the grid.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        gridAdapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public void loadBitmaps() {
            new Thread(new Runnable() {
                public void run() {
                    // Bimp.max counts how many entries of Bimp.drr already have a decoded bitmap
                    // in Bimp.bmp; the loop only processes the tail, so refresh can be called
                    // after each addition without decoding earlier images again. If an IOException
                    // is thrown, that path is dropped from the list and loading continues.
                    while (Bimp.max != Bimp.drr.size()) {
                        try {
                            // The image name is the text between the last "/" and the last ".",
                            // e.g. "/a/b/photo.jpg" gives "photo"; saveBitmap stores the decoded
                            // copy under that name, and uploadPictures later reads it back as
                            // getSDPATH + name + ".JPEG".
                            String path = Bimp.drr.get(Bimp.max);
                            Bitmap bm=Bimp.revitionImageSize(path);
                            Bimp.bmp.add(bm);
                            String imageName = path.substring(
                                    path.lastIndexOf("/") + 1,
                                    path.lastIndexOf("."));
                            FileUtils.saveBitmap(bm, "" + imageName,AddShopImageActivity.this);
                            // max advances only after the copy is saved, so a failure leaves max
                            // pointing at the entry that the catch block removes.
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } catch (IOException e) {
                            if (Bimp.bmp.size() > Bimp.max) {
                                Bimp.bmp.remove(Bimp.max);
                            }
                            Bimp.drr.remove(Bimp.max);
                        }
                    }
                    // A final refresh is sent even when nothing new was decoded or entries were
                    // dropped, so the grid always matches the lists once the loop ends.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }).start();
        }

        public void refresh() {
            loadBitmaps();
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // Photos go to a MyPicture folder under the app's external files directory when storage is
        // mounted, otherwise under internal files; the name is the current time in milliseconds
        // plus ".jpg".
        StringBuffer sb = new StringBuffer();
        if (isExternalStorageMounted()) {
            sb.append(getExternalFilesDir("").getPath() + "/MyPicture/");
        } else {
            sb.append(getFilesDir().getPath() + "/MyPicture/");
        }
        File pictureDir = new File(sb.toString());
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        captureFile=new File(pictureDir, String.valueOf(System.currentTimeMillis()) + ".jpg");
        capturePath=captureFile.getPath();
        Uri outputUri = null;
        // From Android N on, a FileProvider content URI with a read grant is passed to the camera;
        // older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(AddShopImageActivity.this, getString(R.string.less_provider_file_authorities), captureFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            outputUri = Uri.fromFile(captureFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Uploads one picture per call. Its completion listener bumps currentIndex and calls again, so
     * with 2 pictures the calls run for index 0, then 1, then 2, which fails the size check and
     * saves. With no pictures it saves at once.
     */
    public void uploadPictures()
    {
        showLoading();
        if(currentIndex<Bimp.drr.size())
        {
            String imgName=  Bimp.drr.get(currentIndex).substring(
                    Bimp.drr.get(currentIndex).lastIndexOf("/") + 1,
                    Bimp.drr.get(currentIndex).lastIndexOf("."));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            String date = formatter.format(new Date());
            // The remote key is the date as yyyyMMdd, a slash, the current milliseconds and 19
            // random characters.
            String fileNum = StringRandom.getRandomCharAndNum(17 + 2);
            //上传路径
            uploadKey=date+"/"+System.currentTimeMillis()+fileNum;
            UpProgressListener progressListener=new UpProgressListener() {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength) {
                    // Integer percentage that is only logged, e.g. 512 of 2048 bytes gives 25.
                    long percent=bytesWrite*100/contentLength;
                    Log.e("AddShopImageActivity",percent+"%");
                }
            };
            UpCompleteListener upCompleteListener=new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    if(isSuccess)
                    {
                        // Written before currentIndex advances and before a new uploadKey is made,
                        // so the slot and key both belong to the picture that just finished.
                        uploadedImages[currentIndex]=uploadDir + uploadKey + ".jpg";
                        if(currentIndex<Bimp.drr.size())
                        {
                            currentIndex++;
                            uploadPictures();
                        }
                    }else {
                        //任一图片上传失败，停止提交
                        dismissDialog(loadingDialog);
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                    Log.e("AddShopImageActivity",isSuccess+":"+result);
                }
            };
            // Uploads the copy that loadBitmaps saved through FileUtils, not the original file at
            // the Bimp.drr path.
            UploadManager.getInstance().upload( uploadDir+uploadKey+".jpg", FileUtils.getSDPATH(this) + imgName + ".JPEG",upCompleteListener,progressListener);
        }else {
            dismissDialog(loadingDialog);
            saveShopPictures();
        }
    }

    /**
     * Checking isShowing keeps this usable on dialogs that were never shown or are already closed.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE://拍照
                // The captured path is added only when the camera returned RESULT_OK and fewer
                // than seven paths exist; refresh then decodes just the new tail.
                if (Bimp.drr.size() < MAX_PICTURES && resultCode == RESULT_OK) {
                    Bimp.drr.add(capturePath);
                }
                gridAdapter.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED; it decides which MyPicture
     * folder is written and deleted.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photograph:
                // Taking a photo needs all three permissions; if any is missing, the tips dialog
                // stays up beside the system prompt and is closed in onRequestPermissionsResult.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        !=PackageManager.PERMISSION_GRANTED||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED)
                {
                    showPermissionTipsDialog();
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                            REQUEST_SETTINGS_PERMISSION);
                    bottomDialog.dismiss();
                }else {
                    takePhoto();
                }

                bottomDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                // Uses &&, so the request is made only when both storage permissions are missing;
                // one granted permission is enough to open the album.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        !=PackageManager.PERMISSION_GRANTED&&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED)
                {
                    showPermissionTipsDialog();
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            REQUEST_SETTINGS_PERMISSION);
                }else {
                    // Stores IsAddGood as false before opening TestPicActivity with the shop id.
                    prefs.edit().putBoolean("IsAddGood", false).apply();
                    Intent album=new Intent(this,TestPicActivity.class);
                    album.putExtra("shopid",shopId);
                    startActivity(album);
                    bottomDialog.dismiss();
                }

                break;
            case R.id.tv_cancel:

                if (bottomDialog.isShowing()) {
                    bottomDialog.cancel();
                }
                break;

            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first press, with a repeat count of 0, runs the cleanup and finishes; returning
        // true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            FileUtils.deleteDir(this);
            Bimp.bmp.clear();
            Bimp.drr.clear();
            Bimp.max = 0;
            if (isExternalStorageMounted()) {
                deletePictureDir(getExternalFilesDir("").getPath() + "/MyPicture/");
            } else {
                deletePictureDir(getFilesDir().getPath() + "/MyPicture/");
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The tips dialog closes for every request code, but the denied dialog appears only for
        // REQUEST_STORAGE_PERMISSION when any result is not granted.
        dismissTipsDialog();
        if (requestCode == REQUEST_STORAGE_PERMISSION && !allGranted(grantResults)) {
            showPermissionDeniedDialog();
            permissionGranted = false;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
    }
}
