/*
 * Shows a shop's name, a QR code drawn locally from the shop's page address, and a second code
 * picture whose address comes from the server, and lets the user save either picture. initView
 * relies on the extras stored by initData. It draws the QR code through a cache file and then
 * starts the request for the second code. The request's callback either hides that section or
 * passes the picture address to loadWeiCode, which downloads it on a background thread and shows
 * it on the main thread. Both bitmaps stay null until loaded, and a save tap for a null one does
 * nothing.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopWxCodeResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 店铺二维码: the shop's page address (extra shopUrl) as a QR code, and the shop's mini program code
 * that the server hands out for the shop (extra shopId); each can be saved to the phone's gallery.
 */
public class ShopCodeActivity extends BaseActivity {
    /**
     * Request mark for the code request. Success results that carry any other mark are ignored.
     */
    private static final int MARK_WEI_CODE = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_wei_code)
    ImageView ivWeCode;
    @BindView(R.id.tv_save_wei)
    TextView tvSaveWe;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_wei_code)
    LinearLayout ll_wei_code;

    private SharedPreferences prefs;
    private String shopUrl;
    private String shopName;
    private String shopId;
    /**
     * These stay null until their picture is loaded. saveBitmap returns early on null, so tapping
     * save before then does nothing.
     */
    private Bitmap codeBitmap;
    private Bitmap weiCodeBitmap;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_WEI_CODE) {
                GetShopWxCodeResponse response = new Gson().fromJson(jsonObj.toString(), GetShopWxCodeResponse.class);
                // A missing data object and an empty address are handled the same way: the code
                // section stays hidden.
                String url = response.data == null ? null : response.data.wxapp_code;
                if (TextUtils.isEmpty(url)) {
                    ll_wei_code.setVisibility(View.GONE);
                } else {
                    loadWeiCode(url);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Any failure keeps the section hidden, since initView hides it before the request
            // goes out.
            ll_wei_code.setVisibility(View.GONE);
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
            ll_wei_code.setVisibility(View.GONE);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        shopUrl = getIntent().getStringExtra("shopUrl");
        shopName = getIntent().getStringExtra("shopName");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_code);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺二维码");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        tvShopName.setText(shopName);
        // The QR image goes through a file in the cache directory named after the shop id. It is
        // decoded back only when createQRImage2 reports success, so an empty shopUrl or a failed
        // write leaves ivCode empty and codeBitmap null.
        File file = new File(getCacheDir(), "shop_code_" + shopId + ".jpg");
        if (!TextUtils.isEmpty(shopUrl) && QRCodeUtil.createQRImage2(shopUrl, 300, 300, null, file.getPath())) {
            codeBitmap = BitmapFactory.decodeFile(file.getPath());
            ivCode.setImageBitmap(codeBitmap);
        }
        // Hidden until loadWeiCode has a decoded picture, so a failed or empty answer never shows
        // a blank section.
        ll_wei_code.setVisibility(View.GONE);
        HashMap<String, String> params = NormalShopIDRequest.NormalShopIDRequest(prefs.getString("username", ""),
                prefs.getString("password", ""), HttpUrl.get_shop_wei_code, shopId);
        // The answer comes back through callBack with mark MARK_WEI_CODE.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.get_shop_wei_code, callBack, MARK_WEI_CODE, this);
    }

    /**
     * Fetches the mini program code's picture off the main thread and shows it.
     */
    private void loadWeiCode(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // This is a blocking download on a plain thread, and try-with-resources closes the
                // response. Any exception leaves bitmap null, and so does a body that
                // BitmapFactory cannot decode, because decodeStream then returns null.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } catch (Exception e) {
                    System.out.println("小程序码下载失败：" + e);
                }
                final Bitmap loaded = bitmap;
                // Views may only be touched on the main thread, so the result is posted back
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null bitmap leaves the section hidden. The field check skips the
                        // update if the view field is null by the time this runs.
                        if (loaded != null && ll_wei_code != null) {
                            weiCodeBitmap = loaded;
                            ivWeCode.setImageBitmap(loaded);
                            ll_wei_code.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).start();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // File names carry the shop id. For example, shop id 12 saves shopcode_12.jpg or
                // shopwecode_12.jpg, so saving again overwrites the earlier file.
                saveBitmap(codeBitmap, "shopcode_" + shopId);
                break;
            case R.id.tv_save_wei:
                saveBitmap(weiCodeBitmap, "shopwecode_" + shopId);
                break;
            default:
                break;
        }
    }

    /**
     * Writes the picture under the app's "code" folder and into the gallery, then says so.
     */
    private void saveBitmap(Bitmap bmp, String name) {
        if (bmp == null) {
            return;
        }
        // Uses the app's external files directory and falls back to internal storage when
        // getExternalFilesDir returns null.
        File dir = new File(getExternalFilesDir("") != null ? getExternalFilesDir("") : getFilesDir(), "code");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // insertImage copies the written file into the media store under the given title, so
            // the gallery gets its own entry alongside the file.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (IOException e) {
            // On a write error the method returns before the toast, so the user sees no
            // confirmation.
            return;
        }
        Toast toast = new Toast(this);
        View view = View.inflate(this, R.layout.toast_shop_code, null);
        ((TextView) view.findViewById(R.id.tv_tip)).setText("二维码已保存您的手机");
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, -50);
        toast.show();
    }
}
