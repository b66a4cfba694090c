/*
 * Lets the user report a problem with an order: choose at most one of eight preset reasons, type a
 * text, attach up to three photos, and send it all. Photos go one at a time. The gallery pick
 * comes back in onActivityResult, and uploadPhoto copies it to the cache and uploads it. Only a
 * successful upload adds its key to photos, which showPhotos draws. onClick keeps reason and the
 * check marks in step and starts upload, which shows a loading dialog that every callBack branch
 * closes.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Reports a pickup order's exception: one of the preset reasons and/or a text, with up to three
 * photos. A report made before shows under the text box; this one is added to it.
 */
public class ExceptionUpNewActivity extends BaseActivity {
    /**
     * Mark for the report request; callBack treats every mark the same way.
     */
    private static final int MARK_UPLOAD = 1;
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int REQUEST_PHOTO = 5;

    RelativeLayout iv_back;
    TextView tv_title;
    TextView tv_menu;
    Button bt_exception;
    EditText et_exception;
    LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8;
    ImageView iv_select1, iv_select2, iv_select3, iv_select4, iv_select5, iv_select6, iv_select7, iv_select8;
    FrameLayout fl_1, fl_2, fl_3;
    ImageView delete_1, delete_2, delete_3;
    ImageView img_1, img_2, img_3;

    private String username;
    private String password;
    /**
     * These come from intent extras. A non-empty unusualInfo means an earlier report exists, which
     * changes the title and the text box hint.
     */
    private String orderId;
    private String unusualInfo;
    private String unusualDate;
    private String unusualUser;
    /** The chosen preset reason, 1 to 8, or 0 for none. */
    private int reason = 0;
    /** The uploaded photos' paths, in order. */
    private final List<String> photos = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderId = getIntent().getStringExtra("orderId");
        unusualInfo = getIntent().getStringExtra("qucan_unusual_info");
        unusualDate = getIntent().getStringExtra("unusual_date");
        unusualUser = getIntent().getStringExtra("unusual_user");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_exception_up_new);
        ButterKnife.bind(this);
        tv_title.setText(TextUtils.isEmpty(unusualInfo) ? "上报异常" : "继续上报");
        tv_menu.setVisibility(View.GONE);
        // The earlier report shows as a hint, e.g. "已上报：" followed by the earlier text and, in
        // brackets, who reported it and when. Because it is a hint, it never becomes part of the
        // new text.
        if (!TextUtils.isEmpty(unusualInfo)) {
            et_exception.setHint("已上报：" + unusualInfo + "（" + unusualUser + " " + unusualDate + "）");
        }
        ImageView[] images = {img_1, img_2, img_3};
        ImageView[] deletes = {delete_1, delete_2, delete_3};
        // Frame i's image opens the gallery only when i equals the photo count, meaning it is the
        // empty add frame. Frame i's delete mark removes photo i.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == photos.size()) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
                    }
                }
            });
            deletes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < photos.size()) {
                        // Removing a photo shifts later photos forward. With photos a and b,
                        // deleting frame 0 leaves b in frame 0, the add frame at 1 and frame 2
                        // hidden.
                        photos.remove(index);
                        showPhotos();
                    }
                }
            });
        }
        showPhotos();
    }

    /** Each photo in its frame with a delete mark, then one empty frame to add the next. */
    private void showPhotos() {
        FrameLayout[] frames = {fl_1, fl_2, fl_3};
        ImageView[] images = {img_1, img_2, img_3};
        ImageView[] deletes = {delete_1, delete_2, delete_3};
        for (int i = 0; i < 3; i++) {
            // Frames up to the photo count are visible, so with three photos all three frames hold
            // pictures and no add frame appears.
            frames[i].setVisibility(i <= photos.size() ? View.VISIBLE : View.GONE);
            deletes[i].setVisibility(i < photos.size() ? View.VISIBLE : View.GONE);
            if (i < photos.size()) {
                // Stored keys are relative paths, so the image base URL is put in front of them to
                // load the pictures.
                Picasso.with(this).load(HttpUrl.imgBaseUrl + photos.get(i)).into(images[i]);
            } else {
                images[i].setImageResource(R.mipmap.icon_addpic_unfocused);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Runs on every click. Tapping a reason row selects it, and tapping the chosen row again
        // clears it: with reason 3, ll_3 gives 0 and ll_5 gives 5. The marks are redrawn even for
        // back or submit clicks.
        LinearLayout[] reasons = {ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7, ll_8};
        ImageView[] marks = {iv_select1, iv_select2, iv_select3, iv_select4, iv_select5, iv_select6, iv_select7, iv_select8};
        for (int i = 0; i < reasons.length; i++) {
            if (v == reasons[i]) {
                reason = reason == i + 1 ? 0 : i + 1;
            }
        }
        for (int i = 0; i < marks.length; i++) {
            marks[i].setImageResource(reason == i + 1 ? R.mipmap.selected : R.mipmap.select);
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_exception:
                upload();
                break;
        }
    }

    private void upload() {
        String text = et_exception.getText().toString().trim();
        // Needs a reason or a text. The reason label comes from qucan_exception_reasons at index
        // reason - 1.
        String reasonText = reason == 0 ? "" : getResources().getStringArray(R.array.qucan_exception_reasons)[reason - 1];
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(reasonText)) {
            UIUtils.showToastSafe("请选择或输入异常原因！");
            return;
        }
        // Joins reason and text with a full-width comma, so reason X and text Y give "X，Y"; either
        // one alone is sent as it is.
        String msg = TextUtils.isEmpty(reasonText) ? text : TextUtils.isEmpty(text) ? reasonText : reasonText + "，" + text;
        loadingDialog = new LoadingDialog(this, "正在上报，请稍等…");
        loadingDialog.show();
        // Sends the order id, the message, the reason number (0 for none) and the photo keys
        // joined by commas, which is empty when there are none.
        HashMap<String, String> params = NormalRequest.NormalIdMsgTypeRequest(username, password, HttpUrl.upException,
                orderId, msg, String.valueOf(reason), TextUtils.join(",", photos));
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.upException, callBack, MARK_UPLOAD, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, is ignored.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadPhoto(data.getData());
        }
    }

    /** Copies the chosen picture to a file and uploads it; on success it joins the photos. */
    private void uploadPhoto(Uri uri) {
        try {
            // The copy in the cache directory has a time-stamped name and gives the uploader a
            // file path; the same name forms the upload key.
            final File file = new File(getCacheDir(), "exception_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies until read returns -1 at the end of the stream; the > 0 test also stops
                // on a zero-byte read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            final String key = "/upload_files/image/" + file.getName();
            UploadManager.getInstance().upload(key, file.getPath(), new UpCompleteListener() {
                @Override
                public void onComplete(final boolean isSuccess, String info) {
                    // Completion may arrive off the main thread, so the list and the views are
                    // changed on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {
                                photos.add(key);
                                showPhotos();
                            } else {
                                UIUtils.showToastSafe("图片上传出错，请重试");
                            }
                        }
                    });
                }
            }, new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                }
            });
        } catch (Exception e) {
            UIUtils.showToastSafe("图片上传出错，请重试");
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Every branch dismisses the loading dialog first. Success shows a toast, sets RESULT_OK and
     * finishes. A failed request passes the response to ActivityUtils.processingAccountFreeze. A
     * password error opens LoginActivity while this screen stays underneath.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            dismissLoading();
            UIUtils.showToastSafe("上报成功！");
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            dismissLoading();
            ActivityUtils.processingAccountFreeze(ExceptionUpNewActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            dismissLoading();
            startActivity(new Intent(ExceptionUpNewActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            dismissLoading();
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            dismissLoading();
        }
    };
}
