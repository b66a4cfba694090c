/*
 * Takes barcode input that arrives as key events and submits each scanned code as a pickup
 * request. Key events other than back go to a resolver, which reports a finished barcode to the
 * listener set in onCreate. That listener sends a request only while canScan is true, and it
 * clears the flag first. Each callback outcome except onRequestComplete sets the flag back, so
 * only one request is in flight at a time. A successful pickup shows a toast and starts playback
 * through the shared player instance.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.BarcodeScannerResolver;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.VideoPlayManager;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ScanQucanActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    private BarcodeScannerResolver scanResolver;
    /**
     * Cleared before a request is sent and set again in the error, failure, password and success
     * callbacks.
     */
    private boolean canScan =true;
    private static final int MARK_QUCAN = 3;
    /**
     * Equals Android's KEYCODE_BACK value, so only the back key bypasses the scanner resolver.
     */
    private static final int KEY_BACK = 4;
    private static final int MARK_OTHER = 5;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Every other key is passed to the resolver and consumed, so scanner keystrokes are not
        // dispatched on to views.
        if (keyCode != KEY_BACK) {
            scanResolver.resolveKeyEvent(event);
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qucan);
        ButterKnife.bind(this);
        mToolbar.setTitleText("批量扫码");
        mToolbar.setMenuText("");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                ScanQucanActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        scanResolver = new BarcodeScannerResolver();
        scanResolver.setScanSuccessListener(new BarcodeScannerResolver.OnScanSuccessListener() {
            @Override
            public void onScanSuccess(final String barcode) {
                // 上一次请求结束前忽略新的扫码
                if (canScan) {
                    canScan = false;
                    Qucan(HttpUrl.Qucan, barcode);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the scan listener so a late barcode cannot start a request after destruction.
        scanResolver.removeScanSuccessListener();
        super.onDestroy();
    }

    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
        }

        @Override
        public void onRequestError(Call call, final int mark, final Exception e) {
            canScan = true;
        }

        @Override
        public void requestFailed(final JSONObject jsonObj, final int mark) {
            // The failure JSON goes to the account-freeze handler, and then scanning reopens.
            ActivityUtils.processingAccountFreeze(ScanQucanActivity.this, jsonObj);
            canScan = true;
        }

        @Override
        public void requestPassWordError(int mark) {
            // A failure to open the login screen is ignored, so canScan is still reset below.
            try {
                Intent intents = new Intent(ScanQucanActivity.this, LoginActivity.class);
                startActivity(intents);
            } catch (Exception e) {

            }
            canScan = true;
        }

        @Override
        public void requestSuccess(final JSONObject jsonObj, final int mark) {
            // Only the pickup mark is handled, and canScan is reset only inside this branch.
            if (mark == MARK_QUCAN) {
                UIUtils.showToastSafe("取餐成功");
                VideoPlayManager videoPlayManager = VideoPlayManager.getInstance();
                videoPlayManager.initMediaPlayer(ScanQucanActivity.this);//初始化资源
                videoPlayManager.startPlay();
                canScan = true;
            }
        }

        @Override
        public void requstJsonError(final Object string, final int mark, final Exception e) {
            canScan = true;
        }
    };

    /**
     * Sends the scanned barcode as the ids parameter along with the stored username and password,
     * which default to empty strings when none are stored. The request is tagged with MARK_QUCAN
     * so requestSuccess recognises it.
     */
    private void Qucan ( String url, String ids){
        SharedPreferences mPrefs = BaseApplication.getSharedPrefs();
        String username = mPrefs.getString("username", "");
        String password = mPrefs.getString("password", "");
        HashMap<String, String> map = NormalIDSRequest.NormalIDSWaiMaiRequest(username, password, url, ids,"1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_QUCAN, this);
    }
}
