/*
 * Shows a screen for buying a camera: it sends the stored username, password and the shop id from
 * the launching Intent to the buy endpoint, and keeps the parsed reply in the response field. A
 * successful reply loads the QR code image into the ad view and shows the two save labels only
 * when a QR code URL exists. The buy label opens WebViewActivity with the reply's buy URL. The
 * save label starts a worker thread that downloads the QR image, writes it as a JPEG, registers it
 * with the media store and posts a toast back to the main thread. Both click actions do nothing
 * until a reply has arrived.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.BuyCameraResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BuyCameraActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.tv_go_buy)
    TextView tv_go_Buy;

    @BindView(R.id.tv_save_wei)
    TextView tv_save_wei;
    @BindView(R.id.tv_wei_ad)
    TextView tv_wei_ad;

    SharedPreferences sharedPreferences;
    String username;
    String password;
    String shopId;

    /**
     * Passed with the request and handed back to the callback, so requestSuccess only parses a
     * reply carrying this mark.
     */
    static final int BUY_REQUEST_MARK = 1;

    Gson gson = new Gson();
    /**
     * Stays null until a successful reply arrives, which is why both click branches and
     * saveQrCode's caller check it first.
     */
    private BuyCameraResponse response;
    String baoyangdate;

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        // Missing preferences become empty strings, so the request is still sent without stored
        // credentials.
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");

        // Null if the launching Intent did not supply this extra.
        shopId = getIntent().getStringExtra("shopid");

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("username", username);
        paramMap.put("password", password);
        paramMap.put("shop_id", shopId);
        paramMap.put("url", HttpUrl.get_buy_url);


        // The map returned by RequestParamsUtil, not paramMap itself, is what gets sent.
        HashMap<String, String> map = RequestParamsUtil.GetRequestMap(paramMap);
        // The reply is delivered to callback together with BUY_REQUEST_MARK.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.get_buy_url, callback, BUY_REQUEST_MARK, BuyCameraActivity.this);

    }

    @Override
    public void initView() {
        View view = View.inflate(BuyCameraActivity.this, R.layout.activity_buy_camera, null);
        setContentView(view);
        // Binding must follow setContentView so the annotated views exist, and the callback below
        // writes to these views.
        ButterKnife.bind(this);
        toolbar.setTitleText("摄像头购买");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });


    }

    /**
     * Network and JSON errors are ignored without feedback, a failed reply goes to the
     * account-freeze handling, and a password error opens the login screen.
     */
    BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            //帐号被冻结
            ActivityUtils.processingAccountFreeze(BuyCameraActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == BUY_REQUEST_MARK) {
                response = gson.fromJson(jsonObj.toString(), BuyCameraResponse.class);
                // The QR code is loaded, and the two save-related labels are shown, only when a QR
                // code URL exists, so the save option depends on this check.
                if (!TextUtils.isEmpty(response.data.yinshi_buy_qrcode_url)) {
                    Picasso.with(BuyCameraActivity.this).load(response.data.yinshi_buy_qrcode_url).into(iv_ad);
                    tv_wei_ad.setVisibility(View.VISIBLE);
                    tv_save_wei.setVisibility(View.VISIBLE);
                } else {
                    tv_wei_ad.setVisibility(View.GONE);
                    tv_save_wei.setVisibility(View.GONE);
                }

            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(BuyCameraActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };


    @Override
    @OnClick({R.id.tv_go_buy, R.id.tv_save_wei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_buy:
                // Guards against a tap before the reply arrives.
                if (response != null) {
                    Intent intent = new Intent(BuyCameraActivity.this, WebViewActivity.class);
                    intent.putExtra("url", response.data.yinshi_buy_url);
                    intent.putExtra("title", "购买名厨亮灶摄像头");
                    startActivity(intent);

                }
                break;

            case R.id.tv_save_wei:
                // Same condition that decides the label's visibility, so a save needs both a reply
                // and a QR code URL.
                if (response != null && !TextUtils.isEmpty(response.data.yinshi_buy_qrcode_url)) {
                    saveQrCode();
                }
                break;
        }
    }

    /**
     * Downloads and decodes an image synchronously, so it must run off the main thread; it returns
     * null on any exception, including a stream BitmapFactory cannot decode.
     */
    private Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = new OkHttpClient().newCall(request).execute();
            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        } catch (Exception e) {
            System.out.println("测试e" + e.toString());
        }
        return bitmap;
    }

    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Only the mounted state counts as available, so read-only or removed storage falls back
        // to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private void saveQrCode() {
        // Network I/O cannot run on the main thread, so the download and save happen here; the
        // thread reads the response field when it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap btp = loadBitmap(response.data.yinshi_buy_qrcode_url);
                // A failed download saves nothing and shows no toast.
                if (btp != null) {
                    saveBitmap(BuyCameraActivity.this, btp, "shopwecode");
                }
            }
        }).start();
    }

    //保存图片到分享保存图片的路径
    public void saveBitmap(Context context, Bitmap bmp, String name) {

        File appDir;
        if (isExternalStorageAvailable()) {
            // Both choices put a "code" folder inside app-specific storage.
            appDir = new File(context.getExternalFilesDir("").getPath(), "code");
        } else {
            appDir = new File(context.getFilesDir().getPath(), "code");
        }
        if (!appDir.exists()) {
            // mkdir creates only this one level; its parent comes from the app's files directory.
            appDir.mkdir();
        }
        // saveQrCode always passes the same name, so each save overwrites the previous file.
        final File file = new File(appDir, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; a failure to open or write the file is only
            // printed, and the code still goes on to the media store step.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Registers the saved file with the media store; if this throws FileNotFoundException,
            // the broadcast and toast are skipped.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
            //注意此处是更新file夹下的单个图片
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            // This runs on the worker thread started by saveQrCode, which has no Looper, so the
            // Toast is shown from the main thread and the worker thread ends after the save.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread, where creating a Toast with a custom view is
                    // allowed.
                    Toast toast = new Toast(context);
                    View view = View.inflate(context, R.layout.toast_shop_code, null);
                    toast.setView(view);
                    TextView tv = (TextView) view.findViewById(R.id.tv_tip);
                    tv.setText("二维码已保存您的手机");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    // Centred on screen, with the negative offset moving it 50 pixels up.
                    toast.setGravity(Gravity.CENTER, 0, -50);
                    toast.show();
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }

    }

}
