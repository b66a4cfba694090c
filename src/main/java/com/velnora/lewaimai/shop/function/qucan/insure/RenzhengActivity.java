/*
 * Runs the identity-verification form: the user enters a name, an 18-character ID number, a phone
 * and an SMS code, and attaches three photos (card front, card back, holding the card). On start,
 * stored credentials are used to fetch any earlier submission, which either prefills a rejected
 * form or shows an approved one read-only. Photos come from the IDCardCamera screen, the system
 * camera or the gallery; camera and gallery images pass through a crop screen before being shown.
 * Submitting uploads the front, back and hand images one after another, each step started from the
 * previous one's completion callback, and then posts the form. All network replies arrive in one
 * shared callback, told apart by a mark number.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.velnora.lewaimai.shop.bean.qucan.Identify;
import com.velnora.lewaimai.shop.bean.qucan.IdentifyResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.ButtonUtil;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.mycamera.camera.IDCardCamera;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the watchers, the upload chain and the result handlers.
 * For each photo, a ready flag says whether it is shown, a path holds the local file, and a URL
 * holds the server-side key. An empty URL means the photo still has to be uploaded.
 */
public class RenzhengActivity extends BaseActivity {
    @BindView(R.id.ll_failed_reason)
    LinearLayout ll_failed_reason;
    @BindView(R.id.failed_reason)
    TextView failed_reason;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.fl_card_front)
    FrameLayout fl_card_front;
    @BindView(R.id.fl_card_back)
    FrameLayout fl_card_back;
    @BindView(R.id.fl_hand)
    FrameLayout fl_hand;
    @BindView(R.id.iv_card_front)
    ImageView iv_card_front;
    @BindView(R.id.iv_card_back)
    ImageView iv_card_back;
    @BindView(R.id.iv_close_back)
    ImageView iv_close_back;
    @BindView(R.id.iv_close_front)
    ImageView iv_close_front;
    @BindView(R.id.iv_hand)
    ImageView iv_hand;
    @BindView(R.id.iv_close_hand)
    ImageView iv_close_hand;
    @BindView(R.id.iv_female)
    ImageView iv_female;
    @BindView(R.id.iv_male)
    ImageView iv_male;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_goset)
    TextView tv_goset;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * Ready flags take part in the submit-button check. Crop results, IDCardCamera results and
     * prefilled server data set them to true; the close icons set them back to false.
     */
    private boolean frontReady = false;
    private boolean backReady = false;
    private boolean handReady = false;
    /**
     * Output file for the system camera. takePhoto sets it, and onActivityResult reads it back as
     * the crop source.
     */
    private File cameraFile;
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    /**
     * username and password are read from preferences in initData and sent with every request. The
     * front, back and hand URLs are server keys, either loaded from the server or generated just
     * before an upload.
     */
    private String username, password, frontUrl, backUrl, handUrl, phone, birthday, gender;
    /**
     * Local files for the three photos; submitting hands each one to its upload step. imageBaseUrl
     * is put in front of the server keys when prefilled images are loaded.
     */
    private String frontPath, backPath, handPath, imageBaseUrl;
    private String extraInfo;
    private IdentifyResponse identifyResponse;
    /**
     * Shared response handler for the three requests. Mark 1 is the form submission, 2 is loading
     * the earlier submission, and 3 is the SMS code request.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // Both error paths only close the loading dialog if it is showing, so a failed submit
            // leaves the form as it was and can be tried again.
            try {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                }
            } catch (Exception e1) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            } catch (Exception e1) {

            }
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                }
            } catch (Exception e1) {
            }
            // The server reported a credentials error, so the login screen is opened on top of
            // this one.
            startActivity(new Intent(RenzhengActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case 1:
                    UIUtils.showToastSafe("认证信息已提交！");
                    finish();
                    break;
                case 2:
                    // The whole JSON reply is mapped onto IdentifyResponse, and showIdentifyInfo
                    // then decides, from check_status, whether to prefill or lock the form.
                    identifyResponse = new Gson().fromJson(jsonObj.toString(), IdentifyResponse.class);
                    showIdentifyInfo();
                    break;
                case 3:
                    UIUtils.showToastSafe("验证码已发送！");
                    // Starts the countdown. The first tick sees 60, styles the button and removes
                    // its click listener, so no second code can be requested while the count runs.
                    countdown = 60;
                    countdownHandler.sendEmptyMessage(0);
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    private Identify identify;
    private int countdown = 60;
    private boolean canSendCode = true;
    /**
     * Each message 0 shows the current count and posts the next tick one second later. With
     * countdown starting at 60, the label shows 60 down to 0, which is 61 ticks. The tick at -1
     * restores the button.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A negative countdown ends the run. For example, after the tick that shows 0,
                // countdown becomes -1 and the next message takes the else branch.
                if (countdown >= 0) {
                    if (countdown == 60) {
                        tv_get_code.setTextColor(0xFF58BE6B);
                        tv_get_code.setBackgroundResource(R.drawable.shape_green_b3);
                        tv_get_code.setOnClickListener(null);
                    }
                    tv_get_code.setText("已发送(" + countdown + ")s");
                    countdown--;
                    // Re-posting itself is what drives the countdown; nothing else sends message 0
                    // after the first one.
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // countdown is reset to 60 so that the next successful code request starts a
                    // full run again.
                    canSendCode = true;
                    countdown = 60;
                    tv_get_code.setText("重新发送");
                    tv_get_code.setBackgroundResource(R.drawable.shape_green_b3);
                    tv_get_code.setTextColor(0xFF58BE6B);
                    // A new listener is installed because the first tick set it to null. It checks
                    // for a fast double tap and an empty (trimmed) phone before requesting again.
                    tv_get_code.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtil.isFastDoubleClick()) {
                                return;
                            }
                            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                                UIUtils.showToastSafe("请输入手机号！");
                                return;
                            }
                            requestSmsCode();
                        }
                    });
                }
            }
        }
    };
    private Uri sourceUri;
    private Uri cropOutputUri;
    /**
     * Tells the Crop.REQUEST_CROP branch which photo a crop belongs to: 1 is the card front, 2 the
     * card back, and anything else the hand photo. It is set when the crop is started.
     */
    private int cropTarget;
    /**
     * Codes 1 and 2 double as the pickType values passed to showPickDialog and the arguments given
     * to IDCardCamera.openCamera. IDCardCamera results come back under these codes.
     */
    private static final int REQUEST_CARD_FRONT = 1;
    private static final int REQUEST_CARD_BACK = 2;
    private static final int REQUEST_CARD_HAND = 3;
    /**
     * Code 4 is the system-camera capture for the hand photo. Codes 5 to 7 are gallery picks for
     * the front, back and hand photos.
     */
    private static final int REQUEST_CROP_CAMERA = 4;
    private static final int REQUEST_PICK_FRONT = 5;
    private static final int REQUEST_PICK_BACK = 6;
    private static final int REQUEST_PICK_HAND = 7;
    private static final int REQUEST_PERMISSIONS = 122;
    /**
     * False only for an approved submission (status 2). It stops fillBirthdayAndGender from
     * overwriting the server values when the masked ID is set.
     */
    private boolean editable = true;
    /**
     * Prefix of every generated upload key. A date folder and a unique file name follow it.
     */
    private String uploadDir = "/upload_files/image/";
    private Dialog permissionDialog;

    /**
     * Builds a new, not yet existing file path for crop output. The MyPicture folder is created
     * under external app storage when it is mounted, otherwise under internal storage.
     */
    private String newPicturePath() {
        StringBuffer buffer = new StringBuffer();

        if (isSdCardMounted()) {
            buffer.append(getExternalFilesDir("").getPath() + "/" + "MyPicture" + "/");
        } else {
            buffer.append(getFilesDir().getPath() + "/" + "MyPicture" + "/");
        }
        File file = new File(buffer.toString());
        if (!file.exists()) {
            file.mkdirs();
        }

        // The name is the current milliseconds plus five random characters plus .jpg, which keeps
        // successive crops from overwriting each other.
        file = new File(file, System.currentTimeMillis() + StringRandom.getRandomString(5) + ".jpg");
        return file.getPath();
    }

    private Uri toMediaUri(Intent data) {
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)", with the path passed as a bound argument
                // rather than pasted into the SQL.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{path}, null);
                // An index of 0 means no row matched. With several matches, the loop keeps the
                // last row's _ID.
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                // When a row was found, its id is appended to the external images content path,
                // for example id 42 gives the media URI ending in /42. Otherwise the original URI
                // is kept.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        uri = u;
                    }
                }
            }
        }
        return uri;
    }

    /**
     * Requests the user's earlier verification record under mark 2. The reply goes to callback and
     * then to showIdentifyInfo.
     */
    private void loadIdentify() {
        String user = username;
        String pwd = password;
        String url = HttpUrl.getIdentifyInfo;
        HashMap<String, String> map = NormalRequest.NormalRequest(user, pwd, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, 2, this);
    }

    /**
     * The credentials must be loaded before loadIdentify, because that request sends them.
     */
    @Override
    public void initData() {
        imageBaseUrl = "http://img.storefront.example";
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        loadIdentify();
    }

    /**
     * Binds the views and attaches the four text watchers. Each watcher runs the same check to
     * enable the submit button: name, ID, all three ready flags, phone and code.
     */
    @Override
    public void initView() {

        setContentView(R.layout.activity_renzheng);
        ButterKnife.bind(this);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the trimmed name to 30 characters, but only when the ID field is not empty.
                // Calling setText inside afterTextChanged runs this watcher again, which stops
                // once the length is 30.
                if (!TextUtils.isEmpty(et_no.getText().toString().trim())) {
                    if (et_name.getText().toString().trim().length() > 30) {
                        et_name.setText(et_name.getText().toString().trim().substring(0, 30));
                    }
                }
                // The button is green and enabled only when every field and photo is present.
                // Otherwise it is grey and disabled, so tv_goset cannot start an upload with a
                // missing part.
                if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                        && frontReady && handReady & !TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundColor(0xFF4BAF4F);
                    tv_goset.setTextColor(0xFFFFFFFF);
                } else {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundColor(0xFFe1e1e1);
                    tv_goset.setTextColor(0xFF999999);
                }
            }
        });
        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts the ID to 18 characters. The nested call caused by setText sees exactly 18
                // and leaves the text alone.
                if (!TextUtils.isEmpty(et_no.getText().toString().trim())) {
                    if (et_no.getText().toString().trim().length() > 18) {
                        et_no.setText(et_no.getText().toString().trim().substring(0, 18));
                    }

                }
                if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                        && frontReady && handReady & !TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundColor(0xFF4BAF4F);
                    tv_goset.setTextColor(0xFFFFFFFF);
                } else {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundColor(0xFFe1e1e1);
                    tv_goset.setTextColor(0xFF999999);
                }
                // Run after each ID edit, so birthday and gender follow the number as it is typed
                // or replaced.
                fillBirthdayAndGender();
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                        && frontReady && handReady & !TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundColor(0xFF4BAF4F);
                    tv_goset.setTextColor(0xFFFFFFFF);
                } else {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundColor(0xFFe1e1e1);
                    tv_goset.setTextColor(0xFF999999);
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                        && frontReady && handReady & !TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())) {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundColor(0xFF4BAF4F);
                    tv_goset.setTextColor(0xFFFFFFFF);
                } else {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundColor(0xFFe1e1e1);
                    tv_goset.setTextColor(0xFF999999);
                }
            }
        });
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED; the picture folders use this to
     * choose external or internal storage.
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true as soon as any one of the three permissions is granted. Otherwise it shows the
     * tip dialog, asks for all three and returns false, so the caller stops and the user must tap
     * again after granting.
     */
    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            showPermissionTip();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
            return false;
        }
    }

    /**
     * Fills birthday and gender from an 18-character ID while the form is editable. Any other
     * length clears the birthday.
     */
    private void fillBirthdayAndGender() {
        if (editable) {
            if (et_no.getText().toString().length() == 18) {
                // 身份证第7~14位为出生日期，第17位为偶数时性别记为"1"
                String idCard = et_no.getText().toString();
                // The eight characters at index 6 to 13 are read as YYYYMMDD and shown as
                // YYYY-MM-DD.
                String month = idCard.substring(6, 14);
                birthday = month.substring(0, 4) + "-" + month.substring(4, 6) + "-" + month.substring(6, 8);
                String seventeen = "" + idCard.charAt(16);
                // If the 17th character is not a digit, the method returns after the birthday
                // field is set but before it is shown, and the gender stays as it was.
                if (!TextUtils.isDigitsOnly(seventeen)) {
                    return;
                }
                // Even digits give "1", odd digits give "0". For example, digit 4 gives (4+1)%2 =
                // 1 and digit 7 gives (7+1)%2 = 0.
                gender = "" + (Integer.parseInt(seventeen) + 1) % 2;
                tv_birthday.setText(birthday);
                if (gender.equals("1")) {
                    iv_female.setImageResource(R.mipmap.recharge_icon_select);
                    iv_male.setImageResource(R.mipmap.charge_not_select);
                } else {
                    iv_male.setImageResource(R.mipmap.recharge_icon_select);
                    iv_female.setImageResource(R.mipmap.charge_not_select);
                }
            } else {
                birthday = "";
                tv_birthday.setText(birthday);
            }
        }
    }

    /**
     * Applies the loaded record. Status "3" refills an editable form and shows the failure reason.
     * Status "2" shows the record locked. Any other status only hides the failure reason.
     */
    private void showIdentifyInfo() {
        Identify datum = identifyResponse.data;
        if (datum == null) {
            return;
        }
        // check_status is read without a null check, so the reply must carry a status whenever
        // data is present.
        if (identifyResponse.data.check_status.equals("3")) {
            identify = identifyResponse.data;
            ll_failed_reason.setVisibility(View.VISIBLE);
            failed_reason.setText(identify.check_fail_reason);
            phone = identifyResponse.data.phone;
            et_phone.setText(phone);

            // The server birthday and gender are set here, but setting et_no later fires its
            // watcher while editable is still true. For an 18-character ID, fillBirthdayAndGender
            // then recomputes both from the number.
            birthday = identifyResponse.data.birth_day;
            tv_birthday.setText(birthday);
            gender = identifyResponse.data.gender;
            if (gender.equals("1")) {
                iv_female.setImageResource(R.mipmap.recharge_icon_select);
                iv_male.setImageResource(R.mipmap.charge_not_select);
            } else {
                iv_male.setImageResource(R.mipmap.recharge_icon_select);
                iv_female.setImageResource(R.mipmap.charge_not_select);
            }
            // The server keys are kept, so a resubmit skips uploading these images unless the user
            // replaces them. Replacing an image clears its key.
            frontUrl = identify.id_card_face;
            backUrl = identify.id_card_national;
            handUrl = identify.id_card_hand;
            Picasso.with(this).load(imageBaseUrl + frontUrl).into(iv_card_front);
            fl_card_front.setVisibility(View.VISIBLE);
            iv_close_front.setVisibility(View.VISIBLE);
            Picasso.with(this).load(imageBaseUrl + backUrl).into(iv_card_back);
            fl_card_back.setVisibility(View.VISIBLE);
            iv_close_back.setVisibility(View.VISIBLE);
            Picasso.with(this).load(imageBaseUrl + handUrl).into(iv_hand);
            fl_hand.setVisibility(View.VISIBLE);
            iv_close_hand.setVisibility(View.VISIBLE);
            // These setText calls fire the watchers while the ready flags are still false, which
            // is why the button check is repeated below after the flags are set.
            et_name.setText(identify.real_name);
            et_no.setText(identify.id_number);
            frontReady = true;
            backReady = true;
            handReady = true;
            if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                    && frontReady && handReady & !TextUtils.isEmpty(et_phone.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())) {
                tv_goset.setEnabled(true);
                tv_goset.setBackgroundColor(0xFF4BAF4F);
                tv_goset.setTextColor(0xFFFFFFFF);
            } else {
                tv_goset.setEnabled(false);
                tv_goset.setBackgroundColor(0xFFe1e1e1);
                tv_goset.setTextColor(0xFF999999);
            }

        } else {
            // Statuses other than 3 never show the failure reason.
            ll_failed_reason.setVisibility(View.GONE);
            if (identifyResponse.data.check_status.equals("2")) {
                identify = identifyResponse.data;
                // editable is cleared before et_no is set, so the watcher's fillBirthdayAndGender
                // call does nothing and the server birthday and gender stay on screen.
                editable = false;
                tv_goset.setVisibility(View.GONE);
                ll_code.setVisibility(View.GONE);
                phone = identify.phone;
                // Phone, name and ID are shown through the UIUtils formatters instead of the raw
                // values, and their fields are disabled.
                et_phone.setText(UIUtils.getPhone(phone));
                et_phone.setEnabled(false);
                birthday = identify.birth_day;
                tv_birthday.setText(birthday);
                gender = identifyResponse.data.gender;
                if (gender.equals("1")) {
                    iv_female.setImageResource(R.mipmap.recharge_icon_select);
                    iv_male.setImageResource(R.mipmap.charge_not_select);
                } else {
                    iv_male.setImageResource(R.mipmap.recharge_icon_select);
                    iv_female.setImageResource(R.mipmap.charge_not_select);
                }
                frontUrl = identify.id_card_face;
                backUrl = identify.id_card_national;
                handUrl = identify.id_card_hand;
                Picasso.with(this).load(imageBaseUrl + frontUrl).into(iv_card_front);
                fl_card_front.setVisibility(View.VISIBLE);
                fl_card_front.setEnabled(false);
                iv_close_front.setVisibility(View.GONE);
                Picasso.with(this).load(imageBaseUrl + backUrl).into(iv_card_back);
                fl_card_back.setVisibility(View.VISIBLE);
                fl_card_back.setEnabled(false);
                iv_close_back.setVisibility(View.GONE);
                Picasso.with(this).load(imageBaseUrl + handUrl).into(iv_hand);
                fl_hand.setVisibility(View.VISIBLE);
                fl_hand.setEnabled(false);
                iv_close_hand.setVisibility(View.GONE);
                et_name.setText(UIUtils.getRealName(identify.real_name));
                et_name.setEnabled(false);
                et_no.setText(UIUtils.getIdCard(identify.id_number));
                et_no.setEnabled(false);
            }
        }

    }

    /**
     * Builds the top dialog explaining why camera and storage access is asked for, shown while the
     * system permission prompt is open.
     */
    private void showPermissionTip() {
        View contentView = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) contentView.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        ((TextView) contentView.findViewById(R.id.tv_des)).setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        permissionDialog = DialogUtils.topDialog(this, contentView);
        // The dialog cannot be cancelled by the user. It closes only through
        // dismissPermissionDialog once the permission result arrives.
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    /**
     * First step of the submit chain. If the front image already has a server key, it goes
     * straight to the back image; otherwise it uploads the local file and continues only on
     * success.
     */
    private void uploadFrontImage(String path) {
        if (TextUtils.isEmpty(frontUrl)) {
            System.out.println("测试来了5555555：" + path);

            try {
                // Builds the upload key from the uploadDir, a yyyyMMdd folder, a slash, the
                // current milliseconds and 19 random letters and digits, then .jpg.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date();
                String picName = sdf.format(date);
                String random_str = StringRandom.getRandomCharAndNum(19);
                picName = picName + "/" + System.currentTimeMillis() + random_str;
                // The key is stored before the upload finishes. Each failure path clears it again,
                // so a retry makes a new key and uploads again instead of skipping.
                frontUrl = uploadDir + picName + ".jpg";

                UpProgressListener onProgressListener = new UpProgressListener() {

                    @Override
                    public void onRequestProgress(final long bytesWrite, final long contentLength) {

                        // Logs percent done. For example, 512 of 2048 bytes gives 51200/2048 =
                        // 25%.
                        Log.e("AddGoodsActivity", (100 * bytesWrite) / contentLength + "%");

                    }

                };

                UpCompleteListener upCompleteListener = new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean flag, String data) {

                        // On success, the chain moves to the back image. The loading dialog is
                        // closed only on failure.
                        if (flag) {
                            uploadBackImage(backPath);
                        } else {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                            frontUrl = "";
                            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                        }
                    }
                };
                // Uploads the local file at path under the generated key. The completion listener
                // carries the chain onward.
                UploadManager.getInstance().upload(frontUrl, path, upCompleteListener, onProgressListener);


            } catch (Exception e) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                frontUrl = "";
                UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
            }
        } else {
            // The front is already on the server, so it moves to the next step with the stored
            // backPath.
            uploadBackImage(backPath);
        }
    }

    /**
     * Second step of the chain, the same as the front step but for the back image: it skips the
     * upload when backUrl is already set, and on success continues to the hand image.
     */
    private void uploadBackImage(String path) {
        if (TextUtils.isEmpty(backUrl)) {
            System.out.println("测试来了66666666：" + path);

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date();
                String picName = sdf.format(date);
                String random_str = StringRandom.getRandomCharAndNum(19);
                picName = picName + "/" + System.currentTimeMillis() + random_str;
                backUrl = uploadDir + picName + ".jpg";

                UpProgressListener onProgressListener = new UpProgressListener() {

                    @Override
                    public void onRequestProgress(final long bytesWrite, final long contentLength) {

                        Log.e("AddGoodsActivity", (100 * bytesWrite) / contentLength + "%");

                    }

                };

                UpCompleteListener upCompleteListener = new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean flag, String data) {

                        if (flag) {
                            uploadHandImage(handPath);
                        } else {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                            backUrl = "";
                            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                        }
                    }
                };
                UploadManager.getInstance().upload(backUrl, path, upCompleteListener, onProgressListener);


            } catch (Exception e) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                backUrl = "";
                UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
            }
        } else {
            uploadHandImage(handPath);
        }
    }

    /**
     * Last upload step. Once the hand image is uploaded, or already has a key, it submits the
     * form.
     */
    private void uploadHandImage(String path) {
        if (TextUtils.isEmpty(handUrl)) {
            System.out.println("测试来了777777777：" + path);

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                Date date = new Date();
                String picName = sdf.format(date);
                String random_str = StringRandom.getRandomCharAndNum(19);
                picName = picName + "/" + System.currentTimeMillis() + random_str;
                handUrl = uploadDir + picName + ".jpg";

                UpProgressListener onProgressListener = new UpProgressListener() {

                    @Override
                    public void onRequestProgress(final long bytesWrite, final long contentLength) {

                        Log.e("AddGoodsActivity", (100 * bytesWrite) / contentLength + "%");

                    }

                };

                UpCompleteListener upCompleteListener = new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean flag, String data) {

                        if (flag) {
                            submitIdentify();
                        } else {
                            if (loadingDialog != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                            handUrl = "";
                            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                        }
                    }
                };
                UploadManager.getInstance().upload(handUrl, path, upCompleteListener, onProgressListener);


            } catch (Exception e) {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                handUrl = "";
                UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
            }
        } else {
            submitIdentify();
        }
    }

    /**
     * Posts the form under mark 1 with the three server keys, the trimmed name and ID, phone,
     * code, the shown birthday and the gender field. A success reply shows a toast and closes the
     * screen.
     */
    private void submitIdentify() {
        String user = username;
        String pwd = password;
        String url = HttpUrl.setIdentify;
        HashMap<String, String> map = null;
        map = NormalRequest.RenzhengRequest(user, pwd, url, et_name.getText().toString().trim()
                , et_no.getText().toString().trim(), frontUrl, backUrl, handUrl, et_phone.getText().toString(),
                et_code.getText().toString(), tv_birthday.getText().toString(), gender);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, 1, this);
    }

    /**
     * Routes the bound views. Photo frames open the source picker, close icons discard one photo,
     * and tv_goset starts the upload chain.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.fl_card_back, R.id.fl_card_front, R.id.iv_close_back, R.id.iv_close_front,
            R.id.fl_hand, R.id.iv_close_hand, R.id.tv_get_code, R.id.tv_goset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:   //获取验证码
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    UIUtils.showToastSafe("请输入手机号！");
                    return;
                }
                requestSmsCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Values 1, 2 and 3 match REQUEST_CARD_FRONT, REQUEST_CARD_BACK and the fallback
            // branch for the hand photo in showPickDialog.
            case R.id.fl_card_front:
                showPickDialog(1);
                break;
            case R.id.fl_card_back:
                showPickDialog(2);
                break;
            case R.id.fl_hand:
                showPickDialog(3);
                break;
            // Discarding a photo clears its ready flag, key and path, disables submit and puts
            // back the placeholder. A new photo must be added before the chain can run.
            case R.id.iv_close_front:
                frontReady = false;
                frontUrl = "";
                frontPath = null;
                tv_goset.setEnabled(false);
                tv_goset.setBackgroundColor(0xFFe1e1e1);
                tv_goset.setTextColor(0xFF999999);
                fl_card_front.setVisibility(View.VISIBLE);
                iv_card_front.setImageResource(R.mipmap.idcard_front);
                iv_close_front.setVisibility(View.GONE);
                break;
            case R.id.iv_close_back:
                backReady = false;
                backUrl = "";
                backPath = null;
                tv_goset.setEnabled(false);
                tv_goset.setBackgroundColor(0xFFe1e1e1);
                tv_goset.setTextColor(0xFF999999);
                fl_card_back.setVisibility(View.VISIBLE);
                iv_card_back.setImageResource(R.mipmap.idcard_behind);
                iv_close_back.setVisibility(View.GONE);
                break;
            case R.id.iv_close_hand:
                handReady = false;
                handUrl = "";
                handPath = null;
                tv_goset.setEnabled(false);
                tv_goset.setBackgroundColor(0xFFe1e1e1);
                tv_goset.setTextColor(0xFF999999);
                fl_hand.setVisibility(View.VISIBLE);
                iv_hand.setImageResource(R.mipmap.idcard_hand);
                iv_close_hand.setVisibility(View.GONE);
                break;
            // The loading dialog is created once and reused. It stays open through all three
            // uploads and is closed by a failure or an error callback.
            case R.id.tv_goset:
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, "正在处理，请稍后！");
                }
                loadingDialog.show();
                uploadFrontImage(frontPath);
                break;
        }
    }


    /**
     * Handles IDCardCamera results, which carry their own result code, before the RESULT_OK gate.
     * It then handles system camera captures, gallery picks and crop results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // IDCardCamera is only opened for the front (1) and back (2) photos, so only those two
        // request codes are handled here. No crop step follows.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，显示图片
            String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == REQUEST_CARD_FRONT) {
                    frontPath = path;
                    System.out.println("测试来了path:" + frontPath);
                    frontUrl = "";
                    iv_card_front.setImageBitmap(BitmapFactory.decodeFile(path));
                    frontReady = true;
                    fl_card_front.setVisibility(View.VISIBLE);
                    iv_close_front.setVisibility(View.VISIBLE);
                } else if (requestCode == REQUEST_CARD_BACK) {
                    backPath = path;
                    System.out.println("测试来了path1:" + backPath);
                    backUrl = "";
                    iv_card_back.setImageBitmap(BitmapFactory.decodeFile(path));
                    backReady = true;
                    fl_card_back.setVisibility(View.VISIBLE);
                    iv_close_back.setVisibility(View.VISIBLE);
                }
                // This button check after a photo result looks only at the name, the ID and the
                // three ready flags.
                if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                        && frontReady && handReady) {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundColor(0xFF4BAF4F);
                    tv_goset.setTextColor(0xFFFFFFFF);
                } else {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundColor(0xFFe1e1e1);
                    tv_goset.setTextColor(0xFF999999);
                }
            }
        }

        // Every branch below needs a successful result. A cancelled capture, pick or crop changes
        // nothing.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CROP_CAMERA:
                Log.i("cameraHandler", "requestCode == 111");
                // The photo saved by the system camera into cameraFile becomes the crop source.
                // The crop has a free aspect ratio and is tagged for the hand photo.
                sourceUri = Uri.fromFile(cameraFile);
                cropOutputUri = Uri.fromFile(new File(newPicturePath()));
                if (null != sourceUri) {
                    Crop.of(sourceUri, cropOutputUri).start(this);
                }
                cropTarget = 3;

                break;
            // Gallery picks for the card sides are cropped at a 16:11 aspect. The hand pick below
            // has no fixed aspect.
            case REQUEST_PICK_FRONT:
                if (data == null) return;
                sourceUri = toMediaUri(data);
                cropOutputUri = Uri.fromFile(new File(newPicturePath()));
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(sourceUri, cropOutputUri).withAspect(16, 11).start(this);
                cropTarget = 1;
                break;
            case REQUEST_PICK_BACK:
                if (data == null) return;
                sourceUri = toMediaUri(data);
                cropOutputUri = Uri.fromFile(new File(newPicturePath()));
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(sourceUri, cropOutputUri).withAspect(16, 11).start(this);
                cropTarget = 2;
                break;
            case REQUEST_PICK_HAND:
                if (data == null) return;
                sourceUri = toMediaUri(data);
                cropOutputUri = Uri.fromFile(new File(newPicturePath()));
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(sourceUri, cropOutputUri).start(this);
                cropTarget = 3;
                break;
            // The crop result is routed by cropTarget, which was set when the crop started, and
            // the cropped file becomes that photo's local path with its key cleared.
            case Crop.REQUEST_CROP:
                System.out.println("测试来了11111");
                if (cropTarget == 1) {
                    frontPath = cropOutputUri.getPath();
                    frontUrl = "";
                    System.out.println("测试来了22222：" + frontPath);
                    iv_card_front.setImageBitmap(BitmapFactory.decodeFile(frontPath));
                    frontReady = true;
                    fl_card_front.setVisibility(View.VISIBLE);
                    iv_close_front.setVisibility(View.VISIBLE);
                } else if (cropTarget == 2) {
                    backPath = cropOutputUri.getPath();
                    backUrl = "";
                    System.out.println("测试来了33333：" + backPath);
                    iv_card_back.setImageBitmap(BitmapFactory.decodeFile(backPath));
                    backReady = true;
                    fl_card_back.setVisibility(View.VISIBLE);
                    iv_close_back.setVisibility(View.VISIBLE);
                } else {
                    handPath = cropOutputUri.getPath();
                    handUrl = "";
                    System.out.println("测试来了444444：" + handPath);
                    iv_hand.setImageBitmap(BitmapFactory.decodeFile(handPath));
                    handReady = true;
                    fl_hand.setVisibility(View.VISIBLE);
                    iv_close_hand.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(et_name.getText().toString().trim()) && !TextUtils.isEmpty(et_no.getText().toString().trim()) && backReady
                        && frontReady && handReady) {
                    tv_goset.setEnabled(true);
                    tv_goset.setBackgroundColor(0xFF4BAF4F);
                    tv_goset.setTextColor(0xFFFFFFFF);
                } else {
                    tv_goset.setEnabled(false);
                    tv_goset.setBackgroundColor(0xFFe1e1e1);
                    tv_goset.setTextColor(0xFF999999);
                }
                break;
        }
    }

    /**
     * Bottom sheet with take-photo, choose-picture and cancel. Each button closes the sheet first,
     * then starts the matching source for the pickType.
     */
    private void showPickDialog(final int pickType) {
        final View inflate = View.inflate(this, R.layout.dialog_camera, null);
        final Dialog dialog = DialogUtils.BottomDialog(this, inflate);
        inflate.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Card sides use the IDCardCamera screen, whose result comes back under codes 1 or
                // 2. The hand photo uses the system camera and is cropped afterwards.
                if (pickType == REQUEST_CARD_FRONT) {
                    IDCardCamera.create(RenzhengActivity.this).openCamera(1);
                } else if (pickType == REQUEST_CARD_BACK) {
                    IDCardCamera.create(RenzhengActivity.this).openCamera(2);
                } else {
                    takePhoto(REQUEST_CROP_CAMERA);
                }
            }
        });
        inflate.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (pickType == REQUEST_CARD_FRONT) {
                    pickImage(REQUEST_PICK_FRONT);
                } else if (pickType == REQUEST_CARD_BACK) {
                    pickImage(REQUEST_PICK_BACK);
                } else {
                    pickImage(REQUEST_PICK_HAND);
                }
            }
        });
        inflate.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Closes the tip dialog whether or not the permissions were granted. The action the user
     * wanted is not restarted here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        dismissPermissionDialog();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Requests an SMS code for the entered phone under mark 3; a success reply starts the
     * countdown. The phone is sent untrimmed.
     */
    private void requestSmsCode() {
        String user = username;
        String pwd = password;
        String url = HttpUrl.getIdentifyCode;
        HashMap<String, String> map = null;
        map = NormalRequest.NormalTypePhoneRequest(user, pwd, url, "44", et_phone.getText().toString());
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, 3, this);
    }

    /**
     * Opens the system camera with an output file in the MyPicture folder. If permissions are
     * missing it returns after asking, and the user must start again.
     */
    public void takePhoto(int requestCode) {

        if (!checkPermissions()) {
            return;
        }
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.setAction("android.media.action.IMAGE_CAPTURE");
        StringBuffer buffer = new StringBuffer();

        if (isSdCardMounted()) {
            buffer.append(getExternalFilesDir("").getPath() + "/" + "MyPicture" + "/");
        } else {
            buffer.append(getFilesDir().getPath() + "/" + "MyPicture" + "/");
        }
        File file = new File(buffer.toString());
        if (!file.exists()) {
            file.mkdirs();
        }

        // The file path is kept in cameraFile because the capture result does not carry it. The
        // REQUEST_CROP_CAMERA branch reads it back.
        cameraFile = new File(file, System.currentTimeMillis() + StringRandom.getRandomString(5) + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), cameraFile);
            openCameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraFile);
        }

        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri); //指定照片保存路径
        startActivityForResult(openCameraIntent, requestCode);
    }

    /**
     * Opens the gallery picker for the given request code. If no app can handle the pick intent it
     * shows a toast, and if permissions are missing it does nothing beyond asking.
     */
    public void pickImage(int requestCode) {
        if (checkPermissions()) {
            Intent pickIntent = new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (pickIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(pickIntent, requestCode);
            } else {
                UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
            }
        }
    }
}
