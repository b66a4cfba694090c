/*
 * Lets a shop create a new goods item. On start the screen loads the shop's level-one categories.
 * Picking one loads its level-two categories. The form collects name, price, stock, box fee,
 * discount, member price, attributes and up to five images. Images are staged in the static Bimp
 * lists: newDrr holds the chosen entries and Bimp.max marks how many have been compressed to a
 * local copy, so the grid, the result handler and the upload code all work on that shared state.
 * Submitting runs validateInput, then uploadNextImage, which uploads the local images one at a
 * time and then calls submitGoods to post goodsData as JSON, with every network reply coming back
 * through requestCallback sorted by its request mark.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.goodstype.AddGoods;
import com.velnora.lewaimai.shop.bean.goodstype.AddGoodsRequest;
import com.velnora.lewaimai.shop.bean.goodstype.AddGoodsResponse;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv1ListResponse;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv2ListRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv2ListResponse;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsData;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsNature;
import com.velnora.lewaimai.shop.bean.onlineImage.ImageSelectBean;
import com.velnora.lewaimai.shop.bean.user.UpyunInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MoneyTextWatcher;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PictureHelper;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity2;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 添加商品页面
 */
public class AddGoodsActivity extends Activity implements OnClickListener {
    /**
     * Feeds the image grid with one cell per entry in Bimp.newDrr plus a trailing add cell.
     * onActivityResult calls notifyDataSetChanged on it after each image is added.
     */
    private GridAdapter adapter; // 自定义的适配器
    private GridView noScrollgridview;
    /**
     * Read from the "shopid" intent extra in onCreate, or from the "shopId" key when state is
     * restored. It is sent with the category list requests and with the submit request, and passed
     * on to the category screen.
     */
    public String shopId;
    private CheckBox inventoryCheckBox;
    private CheckBox dabaoCheckBox;
    private LinearLayout dabaoMoneyLayout;
    private LinearLayout inventoryLayout;
    private EditText goodsNameInput;
    private EditText goodsTagInput;
    private EditText goodsPriceInput;
    private EditText goodsUnitInput;
    private EditText goodsLabelInput;
    private EditText dabaoMoneyInput;
    private EditText inventoryInput;
    private EditText goodsDescInput;
    private TextView goodsTypeText;
    private TextView goodsSonTypeText;
    private TextView goodsStatusText;
    /**
     * Collects everything that is sent on submit. The type ids and goods_status are written by
     * dialogHandler, is_nature and nature by the attribute editor's result, and every other field
     * by validateInput. submitGoods then copies it field by field into an AddGoods object.
     */
    public GoodsData goodsData = new GoodsData();
    private BitmapUtils bitmapUtils;
    /**
     * Each entry is a String[3] of id, display name and a list marker: "1" for level one, "2" for
     * level two, "3" for status. GoodsTypeAdapter reads the marker to decide which selected index
     * highlights a row.
     */
    private List<String[]> lv1Types = new ArrayList<>();
    private List<String[]> lv2Types = new ArrayList<>();
    private List<String[]> statusOptions = new ArrayList<>();
    private Dialog typeDialog;
    private Dialog sonTypeDialog;
    private Dialog statusDialog;
    /**
     * A value of -1 means nothing has been picked. validateInput refuses to submit while
     * selectedLv1Index is -1, and the level-two row refuses to open its dialog. The level-two pick
     * itself is optional.
     */
    private int selectedLv1Index = -1; // 选中一级
    private int selectedLv2Index = -1; // 选中二级
    private int selectedStatusIndex = -1; // 选中状态
    /**
     * Prefix added in GridAdapter.getView to the url of each image entry whose type is not 1, so
     * that those entries can be loaded remotely by Glide.
     */
    private String imageHost = "http://img.example";
    /**
     * Slot i holds the server path of grid image i once uploadNextImage has handled it. Five slots
     * match the five-image cap that is also kept by onActivityResult (newDrr.size() < 5), by
     * uploadNextImage (uploadIndex < 5) and by getView, which hides the add cell at position 5.
     */
    private String[] uploadedImageUrls = new String[5];
    private SharedPreferences prefs;
    private String roleType;
    private CheckBox vipPriceCheckBox;
    private CheckBox vipRightCheckBox;
    private LinearLayout vipPriceLayout;
    private EditText vipPriceInput;
    private LinearLayout vipLayout;
    private Dialog photoDialog;
    private View photoDialogView;
    private View photographView;
    private View mapDepotView;
    private TextView onlinePhotoText;
    private TextView cancelText;
    /**
     * Set just before each upload starts and read again in that upload's completion callback. This
     * works because the next upload only starts after the previous one completes, so the key still
     * belongs to the finished file.
     */
    private String uploadKey;
    private TextView minAddText;
    private TextView originalPriceShowText;
    private EditText originalPriceAmountInput;
    private CheckBox originalPriceCheckBox;
    private LinearLayout originalPriceLayout;
    private EditText originalPriceNumInput;
    private LinearLayout attributeLayout;
    private AlertDialog originalPriceTipDialog;
    private AlertDialog quotaTipDialog;
    /**
     * These five flags mirror their check boxes. Only the check-change listeners in initViews
     * write them, and validateInput reads them to decide what to require and what to send.
     */
    private boolean inventoryEnabled = false;
    private boolean dabaoEnabled = false;
    private boolean originalPriceEnabled = false;
    private boolean vipPriceEnabled = false;
    private boolean vipRightEnabled = false;
    /**
     * Position in Bimp.newDrr of the next image to upload. It is reset in onCreate and advanced
     * only on success, so pressing submit again after a failed upload resumes at the image that
     * failed, and the slots already filled are kept.
     */
    private int uploadIndex = 0;
    private int spareIndex = 0;
    private String[] discountShowOptions = {"同时显示", "只显示在折扣分类", "只显示在普通分类"};
    /**
     * Message arg1 codes, one per selection list. createTypeSelectDialog puts them into the
     * message and dialogHandler switches on them.
     */
    private static final int MSG_TYPE_PICK = 11;
    private static final int MSG_SON_TYPE_PICK = 12;
    private static final int MSG_STATUS_PICK = 13;
    /**
     * Request code for the attribute editor, whose result is handled in onActivityResult.
     */
    private static final int REQUEST_ATTRIBUTE = 33;
    /**
     * Marks passed to OkhttpUtils with each request; requestCallback receives the same value as
     * mark and switches on it.
     */
    private static final int REQUEST_LV1_LIST = 5;
    private static final int REQUEST_LV2_LIST = 2;
    private static final int REQUEST_UPYUN_INFO = 3;
    private static final int REQUEST_ADD_GOODS = 9;
    private static final int PERMISSION_REQUEST_STORAGE = 20;
    private static final int PERMISSION_REQUEST_CAMERA = 21;
    protected String[] cameraPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean permissionGranted = true;
    private Dialog minAddDialog;
    private Dialog originalPriceDialog;
    private Dialog tipsDialog;

    private Dialog loadingDialog;
    /**
     * The dialog is created on first use and reused afterwards. uploadNextImage calls this once
     * per image, so the same dialog is shown again while it is already open.
     */
    private void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = DialogUtils.loadDialog(this, "请稍后");
        loadingDialog.show();
    }
    /**
     * Receives the row picks posted by createTypeSelectDialog. arg1 says which list was used and
     * obj carries the row position as a boxed Integer. The Handler binds to the looper of the
     * thread that builds the activity, so these cases run on the main thread.
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case MSG_TYPE_PICK:
                    try {
                        typeDialog.dismiss();
                        // msg.obj is the boxed position, so the cast and the later
                        // Integer.parseInt(msg.obj.toString()) give the same number. Any
                        // exception, such as a position outside a list that was refilled in the
                        // meantime, is swallowed and leaves the pick half applied.
                        selectedLv1Index = (int) msg.obj;
                        // Choosing a level-1 type clears the level-2 index, because the level-2
                        // list is fetched again for the new parent below. goodsData.type_lv2_id is
                        // cleared as well.
                        selectedLv2Index = -1;
                        goodsData.type_lv2_id = null;
                        goodsTypeText.setText(lv1Types.get(Integer.parseInt(msg.obj.toString().toString()))[1]);
                        goodsData.type_lv1_id = lv1Types.get(Integer.parseInt(msg.obj.toString().toString()))[0];

                        goodsSonTypeText.setText("点击选择商品二级分类");
                        // The reply clears and refills lv2Types in place, so the list object held
                        // by the level-two dialog's adapter stays the same one.
                        requestLv2List(lv1Types.get(Integer.parseInt(msg.obj.toString().toString()))[0]);
                    } catch (Exception e) {

                    }

                    break;

                case MSG_SON_TYPE_PICK:
                    try {
                        sonTypeDialog.dismiss();
                        // The level-two pick only stores the id of the chosen row. The level-one
                        // id is not touched.
                        selectedLv2Index = (int) msg.obj;
                        goodsSonTypeText.setText(lv2Types.get(Integer.parseInt(msg.obj.toString().toString()))[1]);

                        goodsData.type_lv2_id = lv2Types.get(Integer.parseInt(msg.obj.toString().toString()))[0];
                    } catch (Exception e) {

                    }

                    break;

                case MSG_STATUS_PICK:
                    try {
                        statusDialog.dismiss();
                        // goods_status receives the row's id column, so one of the two codes that
                        // initData puts into statusOptions.
                        selectedStatusIndex = (int) msg.obj;

                        goodsStatusText.setText(statusOptions.get(Integer.parseInt(msg.obj.toString()))[1]);
                        goodsData.goods_status = statusOptions.get(Integer.parseInt(msg.obj.toString().toString()))[0];
                    } catch (Exception e) {

                    }

                    break;

                default:
                    break;
            }
        }

    };
    private GetLv1ListResponse lv1Response;
    private GetLv2ListResponse lv2Response;
    private String upyunFormApiKey;
    private String upyunBucketName;
    private String uploadPathPrefix;
    private String username;
    private String password;

    /**
     * One callback serves all four request marks. The error paths only close the loading dialog,
     * so a failed upload or submit leaves the form as it was and the user can submit again.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null) {
                dismissDialog(loadingDialog);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
            if (loadingDialog != null) {
                dismissDialog(loadingDialog);
            }
            // Failed replies go to ActivityUtils.processingAccountFreeze with the whole JSON
            // object.
            ActivityUtils.processingAccountFreeze(AddGoodsActivity.this, jsonObject);
        }


        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null) {
                dismissDialog(loadingDialog);
            }
            // 用户名或密码错误，请重新登录
            startActivity(new Intent(AddGoodsActivity.this, LoginActivity.class));
        }


        @Override
        public void requestSuccess(JSONObject jsonObject, int mark) {
            switch (mark) {
                case REQUEST_ADD_GOODS:
                    if (loadingDialog != null) {
                        dismissDialog(loadingDialog);
                    }
                    Gson gson = new Gson();
                    AddGoodsResponse response = gson.fromJson(jsonObject.toString(), AddGoodsResponse.class);
                    // Only an errmsg of exactly "ok" counts as success. Any other value closes the
                    // loading dialog and leaves the screen open with the images already uploaded
                    // recorded in uploadedImageUrls.
                    if (response.errmsg.equals("ok")) {
                        Toast.makeText(AddGoodsActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        // The same cleanup runs on both back paths: compressed copies are removed,
                        // the static Bimp state is reset so the next add screen starts with an
                        // empty grid, and the camera's MyPicture folder is deleted.
                        FileUtils.deleteDir(AddGoodsActivity.this);
                        SmallFileUtils.deleteDir(AddGoodsActivity.this);
                        Bimp.bmp.clear();
                        Bimp.newDrr.clear();
                        Bimp.max = 0;
                        if (isExternalStorageMounted()) {
                            deleteDirRecursive(getExternalFilesDir("").getPath() + "/MyPicture/");
                        } else {
                            deleteDirRecursive(getFilesDir().getPath() + "/MyPicture/");
                        }

                        // Sets a shared flag telling that the goods list changed before the screen
                        // closes. apply writes it without blocking.
                        prefs.edit().putBoolean("isShouldRefreshGoodsList", true).apply();
                        finish();
                    }
                    break;
                case REQUEST_UPYUN_INFO:
                    gson = new Gson();
                    UpyunInfoResponse upyunInfoResponse = gson.fromJson(jsonObject.toString(), UpyunInfoResponse.class);
                    if (upyunInfoResponse.data != null) {
                        upyunBucketName = upyunInfoResponse.data.bucket_name;
                        upyunFormApiKey = upyunInfoResponse.data.form_api_key;
                    }
                    break;
                case REQUEST_LV1_LIST:
                    gson = new Gson();
                    lv1Response = gson.fromJson(jsonObject.toString(), GetLv1ListResponse.class);
                    // An empty category list opens a dialog that leads to the category screen and
                    // leaves lv1Types empty, so the level-one dialog would show no rows. Otherwise
                    // the list is rebuilt with marker "1" on every entry.
                    if (lv1Response.data.goods_types.size() == 0) {
                        showGoGoodsClassifyDialog();
                    } else {
                        lv1Types.clear();
                        for (int i = 0; i < lv1Response.data.goods_types.size(); i++) {
                            String[] type = new String[3];
                            type[0] = lv1Response.data.goods_types.get(i).type_id;
                            type[1] = lv1Response.data.goods_types.get(i).name;
                            type[2] = "1";
                            lv1Types.add(type);
                        }
                    }
                    break;
                case REQUEST_LV2_LIST:
                    gson = new Gson();
                    lv2Response = gson.fromJson(jsonObject.toString(), GetLv2ListResponse.class);
                    // The list is cleared even when the reply holds no types. The level-two row
                    // then shows its "no second-level type" toast instead of an empty dialog.
                    lv2Types.clear();
                    for (int i = 0; i < lv2Response.data.goods_types.size(); i++) {
                        String[] type = new String[3];
                        type[0] = lv2Response.data.goods_types.get(i).type_id;
                        type[1] = lv2Response.data.goods_types.get(i).name;
                        type[2] = "2";
                        lv2Types.add(type);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Object response, int mark, Exception e) {
            if (loadingDialog != null) {
                dismissDialog(loadingDialog);
            }
        }
    };

    /**
     * 显示折扣活动价说明弹窗
     */
    private void showOriginalPriceDialog() {
        // A new AlertDialog is built on every call. show() comes before the window's content is
        // replaced, so the inflated layout takes the place of the default alert layout, and the
        // confirm button dismisses the dialog and drops the reference.
        View view = UIUtils.inflate(R.layout.dialog_original_price);
        originalPriceTipDialog = new AlertDialog.Builder(this).create();
        originalPriceTipDialog.show();
        view.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                originalPriceTipDialog.dismiss();
                originalPriceTipDialog = null;
            }
        });
        Window window = originalPriceTipDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }

    /**
     * 显示每单限购说明弹窗
     */
    private void showOriginalPriceQuotaDialog() {
        // Works like showOriginalPriceDialog, with the quota layout and its own field.
        View view = UIUtils.inflate(R.layout.dialog_original_price_quota);
        quotaTipDialog = new AlertDialog.Builder(this).create();
        quotaTipDialog.show();
        view.findViewById(R.id.bt_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quotaTipDialog.dismiss();
                quotaTipDialog = null;
            }
        });
        Window window = quotaTipDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }


    /**
     * The bottom sheet is built once and reused. photoDialogView is normally already set by
     * initViews, so the inner null check only builds the view when that has not happened.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            if (photoDialogView == null) {
                photoDialogView = createPhotoDialogView();
            }
            photoDialog = DialogUtils.BottonDialog(this, photoDialogView);
        }
        photoDialog.show();
    }

    /**
     * Filled with "1" to "50" in initData. The chosen entry is copied into minBuyCount, which
     * defaults to "1" and goes to goodsData.min_buy_count in validateInput.
     */
    private ArrayList<String> wheelNumbers = new ArrayList<>();
    private String minBuyCount = "1";

    /**
     * The dialog and its wheel are built once, so reopening it shows the wheel at whatever row it
     * was left on rather than at the first row.
     */
    private void showMinAddDialog() {
        if (minAddDialog == null) {
            final View ProductPopupView = LayoutInflater.from(this).inflate(R.layout.item_goods_min_pop, null);
            final TextView tvConfirm = (TextView) ProductPopupView.findViewById(R.id.tv_confirm);
            final TextView tvClose = (TextView) ProductPopupView.findViewById(R.id.tv_close);
            final WheelView wheelView = (WheelView) ProductPopupView.findViewById(R.id.wheel_time);

            wheelView.setAdapter(new ArrayWheelAdapter(wheelNumbers));
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(0);

            tvClose.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    minAddDialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The wheel index maps straight into wheelNumbers. For example, index 2 gives
                    // "3", and the label then reads with 3 portions per add.
                    minBuyCount = wheelNumbers.get(wheelView.getCurrentItem());
                    String addText = "每次加购添加 " + minBuyCount + " 份商品到购物车";
                    minAddText.setText(addText);
                    minAddDialog.dismiss();
                }
            });

            minAddDialog = DialogUtils.BottonDialog(this, ProductPopupView);
        }
        minAddDialog.show();
    }

    /**
     * Holds the same labels as discountShowOptions in the same order. validateInput relies on that
     * order to turn the chosen label back into an index.
     */
    private ArrayList<String> discountOptionNames = new ArrayList<>();

    /**
     * Reuses the minimum-count layout with a new title and with its decoration section hidden.
     * Like that dialog, it is built once and keeps its wheel position.
     */
    private void showOriginalPriceTypeDialog() {
        if (originalPriceDialog == null) {
            final View ProductPopupView = LayoutInflater.from(this).inflate(R.layout.item_goods_min_pop, null);
            final TextView tvConfirm = (TextView) ProductPopupView.findViewById(R.id.tv_confirm);
            final TextView tvClose = (TextView) ProductPopupView.findViewById(R.id.tv_close);
            TextView tvTitle = (TextView) ProductPopupView.findViewById(R.id.tv_title);
            tvTitle.setText("折扣商品显示方式");
            LinearLayout llItemGoodsMinPopDecorate = (LinearLayout) ProductPopupView.findViewById(R.id.ll_item_goods_min_pop_decorate);
            llItemGoodsMinPopDecorate.setVisibility(View.GONE);
            final WheelView wheelView = (WheelView) ProductPopupView.findViewById(R.id.wheel_time);

            wheelView.setAdapter(new ArrayWheelAdapter(discountOptionNames));
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(0);

            tvClose.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    originalPriceDialog.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the label text is stored. validateInput later finds its index in
                    // discountShowOptions; choosing the third label, for example, sends
                    // discount_show_style "2".
                    originalPriceShowText.setText(discountOptionNames.get(wheelView.getCurrentItem()));
                    originalPriceDialog.dismiss();
                }
            });

            originalPriceDialog = DialogUtils.BottonDialog(this, ProductPopupView);
        }
        originalPriceDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so the user must either leave the screen through the
     * negative button or go to the app settings page.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * Joins the non-empty upload slots with ";" and drops the trailing one. For example, slots
     * {"/a.jpg", "/b.jpg", null, null, null} give "/a.jpg;/b.jpg;" and then "/a.jpg;/b.jpg". With
     * no images the value stays "".
     */
    private void submitGoods() {
        goodsData.goods_img = "";
        for (int i = 0; i < uploadedImageUrls.length; i++) {
            if (!TextUtils.isEmpty(uploadedImageUrls[i])) {
                goodsData.goods_img += uploadedImageUrls[i] + ";";
            }
        }
        if (!TextUtils.isEmpty(goodsData.goods_img)) {
            goodsData.goods_img = goodsData.goods_img.substring(0, goodsData.goods_img.length() - 1);
        }
        // Only the fields copied here are serialized by fastjson and sent, so a new goodsData
        // field reaches the server only once it is added to this list as well.
        AddGoods addGoods = new AddGoods();
        addGoods.dabao_money = goodsData.dabao_money;
        addGoods.goods_desc = goodsData.goods_desc;
        addGoods.goods_img = goodsData.goods_img;
        addGoods.goods_name = goodsData.goods_name;
        addGoods.goods_price = goodsData.goods_price;
        addGoods.goods_tag = goodsData.goods_tag;
        addGoods.is_dabao = goodsData.is_dabao;
        addGoods.stock = goodsData.stock;
        addGoods.stock_status = goodsData.stock_status;
        addGoods.unit = goodsData.unit;
        addGoods.goods_status = goodsData.goods_status;
        addGoods.type_lv1_id = goodsData.type_lv1_id;
        addGoods.type_lv2_id = goodsData.type_lv2_id;
        addGoods.goods_label = goodsData.goods_label;
        addGoods.discount_switch = goodsData.discount_switch;
        addGoods.discount_price = goodsData.discount_price;
        addGoods.discount_num = goodsData.discount_num;
        addGoods.discount_show_style = goodsData.discount_show_style;
        addGoods.min_buy_count = goodsData.min_buy_count;
        addGoods.member_price_used = goodsData.member_price_used;
        addGoods.member_price = goodsData.member_price;
        addGoods.memberlimit = goodsData.memberlimit;
        addGoods.is_nature = goodsData.is_nature;
        addGoods.nature = goodsData.nature;
        String datas = JSON.toJSONString(addGoods);
        // The request map is built from the stored credentials, the insert URL, the shop id and
        // the JSON string.
        HashMap<String, String> params = AddGoodsRequest.AddGoodsRequest(username,
                password, HttpUrl.insertgoodsUrl, shopId, " ", datas);
        // The reply is handled by requestCallback under REQUEST_ADD_GOODS, which closes the
        // loading dialog and finishes the screen on success.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.insertgoodsUrl, requestCallback,
                REQUEST_ADD_GOODS, AddGoodsActivity.this);
    }

    /**
     * 判断是否所有权限都已授权
     */
    private boolean allGranted(int[] grantResults) {
        // An empty results array returns true. Android hands over an empty array when the
        // permission request is interrupted, so in that case no denial dialog is shown.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 校验用户输入
     */
    private void validateInput() {
        // The checks run in a fixed order: name, price, level-one category, stock, box fee, then
        // discount price and limit. The first one that fails shows a toast and returns before
        // goodsData is changed or any upload starts. The displayed discount label is read here,
        // before the fields are filled in.
        String originalPriceStr = originalPriceShowText.getText().toString().trim();
        if (TextUtils.isEmpty(goodsNameInput.getText().toString().trim())) {
            UIUtils.showToastSafe("请填写商品名");
            return;
        }
        if (TextUtils.isEmpty(goodsPriceInput.getText().toString().trim())) {
            UIUtils.showToastSafe("请填写商品价格");
            return;
        }
        if (selectedLv1Index == -1) {
            UIUtils.showToastSafe("请填选择商品分类");
            return;
        }
        // The stock, box-fee and discount checks are each run on every submit.
        if (TextUtils.isEmpty(inventoryInput.getText().toString().trim())) {
            if (inventoryEnabled) {
                UIUtils.showToastSafe("请填写商品库存量");
                return;
            }

        }
        // An empty box fee only blocks submit while the box-fee box is checked; otherwise
        // validateInput sends "0" below.
        if (TextUtils.isEmpty(dabaoMoneyInput.getText().toString().trim())) {
            if (dabaoEnabled) {
                UIUtils.showToastSafe("请填写餐盒费");
                return;
            }

        }
        // Both the discount price and the per-order limit are required once the discount box is
        // checked.
        if (originalPriceEnabled) {
            if (TextUtils.isEmpty(originalPriceAmountInput.getText().toString())) {
                UIUtils.showToastSafe("请填写折扣活动价");
                return;
            }
            if (TextUtils.isEmpty(originalPriceNumInput.getText().toString())) {
                UIUtils.showToastSafe("请填写每单限购");
                return;
            }
        }
        // The status defaults to NORMAL when nothing was picked. Otherwise goods_status keeps
        // whatever MSG_STATUS_PICK stored.
        if (TextUtils.isEmpty(goodsData.goods_status)) {
            goodsData.goods_status = "NORMAL";
        }
        // A blank number field is sent as "0" rather than an empty string.
        if (TextUtils.isEmpty(goodsTagInput.getText().toString().trim())) {
            goodsData.goods_tag = "0";
        } else {
            goodsData.goods_tag = goodsTagInput.getText().toString().trim();
        }
        // A blank label leaves goods_label unchanged, which is null unless an earlier submit from
        // this screen set it.
        if (!TextUtils.isEmpty(goodsLabelInput.getText().toString().trim())) {
            goodsData.goods_label = goodsLabelInput.getText().toString().trim();
        }

        goodsData.goods_name = goodsNameInput.getText().toString().trim();
        goodsData.goods_price = goodsPriceInput.getText().toString().trim();
        goodsData.goods_desc = goodsDescInput.getText().toString().trim();
        goodsData.unit = goodsUnitInput.getText().toString().trim();
        // With stock tracking off the stock is sent as "0" and the status as CLOSED, whatever is
        // typed in the hidden field.
        if (inventoryEnabled) {
            goodsData.stock_status = "OPEN";
            goodsData.stock = inventoryInput.getText().toString().trim();
        } else {
            goodsData.stock_status = "CLOSED";
            goodsData.stock = "0";
        }

        if (dabaoEnabled) {
            goodsData.is_dabao = "1";
            goodsData.dabao_money = dabaoMoneyInput.getText().toString().trim();
        } else {
            goodsData.is_dabao = "0";
            goodsData.dabao_money = "0";
        }

        // With the discount off, fixed zero values are sent for price and limit and the discount
        // switch is "0".
        if (originalPriceEnabled) {
            goodsData.discount_switch = "1";
            goodsData.discount_price = originalPriceAmountInput.getText().toString().trim();
            goodsData.discount_num = originalPriceNumInput.getText().toString().trim();
        } else {
            goodsData.discount_switch = "0";
            goodsData.discount_price = "0.00";
            goodsData.discount_num = "0";
        }
        // Maps the label back to its index. initViews sets the first label at start and the dialog
        // only writes labels from this same list, so a match is normally found; without one,
        // discount_show_style keeps its previous value.
        for (int i = 0; i < discountShowOptions.length; i++) {
            if (originalPriceStr.equals(discountShowOptions[i])) {
                goodsData.discount_show_style = String.valueOf(i);
            }
        }

        // An enabled member price left blank is sent as "0.0". The member-only flag has no field
        // of its own and maps straight to "1" or "0".
        if (vipPriceEnabled) {
            goodsData.member_price_used = "1";
            if (TextUtils.isEmpty(vipPriceInput.getText().toString().trim())) {
                goodsData.member_price = "0.0";
            } else {
                goodsData.member_price = vipPriceInput.getText().toString().trim();
            }

        } else {
            goodsData.member_price_used = "0";
            goodsData.member_price = "0.0";
        }

        if (vipRightEnabled) {
            goodsData.memberlimit = "1";
        } else {
            goodsData.memberlimit = "0";
        }
        goodsData.min_buy_count = minBuyCount;
        // Uploading starts only after goodsData is complete. submitGoods is reached from
        // uploadNextImage once every image slot is handled.
        uploadNextImage();
    }

    private void requestPermissionsIfNeeded(final String... permissions) {
        List<String> ungranted = filterUngrantedPermissions(permissions);
        if (ungranted != null && ungranted.size() > 0) {
            ActivityCompat.requestPermissions(this, ungranted.toArray(new String[ungranted.size()]), PERMISSION_REQUEST_STORAGE);
        }
    }


    // Deletes the files in a directory, its subdirectories and the directory itself
    public static void deleteDirRecursive(String dirPath) {
        // Children are removed before the folder because File.delete fails on a folder that still
        // has entries. A path that does not exist, or that names a plain file, is left alone.
        File dir = new File(dirPath);
        if (dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirRecursive(file.getPath());
                }
            }
            dir.delete();
        }
    }

    /**
     * 安全关闭Dialog
     */
    private void dismissDialog(Dialog dialog) {
        // Safe to call with null or with a dialog that is already closed. The request callbacks
        // rely on this because the loading dialog may not have been created or shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called on every permission result, so the rationale tip opened before a permission request
     * closes once the system prompt answers.
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * 过滤出未授予的权限
     */
    private List<String> filterUngrantedPermissions(String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                result.add(permission);
            }
        }
        return result;
    }

    /**
     * 生成一个新的图片Uri
     */
    private Uri newImageUri() {
        String imageName = System.currentTimeMillis() + ".JPEG";
        File imageFile = new File(FileUtils.getSDPATH(this), imageName);
        return Uri.fromFile(imageFile);
    }

    private void requestUpyunInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username,
                password, HttpUrl.getupyunUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getupyunUrl, requestCallback,
                REQUEST_UPYUN_INFO, AddGoodsActivity.this);
    }

    /**
     * Chooses between the external and internal files folder for MyPicture. takePhoto and every
     * cleanup path make the same choice, so they reach the same folder as long as the mount state
     * does not change between them.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Reads the stored credentials and role, and builds the two status rows with marker "3". It
     * sends the level-one request before initViews runs; the reply is handled later in
     * requestCallback. shopId must already be set because that request reads it.
     */
    private void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        uploadPathPrefix = "/upload_files/image/";
        bitmapUtils = new BitmapUtils(this);
        String count[] = new String[3];
        count[0] = "NORMAL";
        count[1] = "正常";
        count[2] = "3";
        statusOptions.add(count);
        String status[] = new String[3];
        status[0] = "CLOSED";
        status[1] = "下架";
        status[2] = "3";
        statusOptions.add(status);
        requestLv1List();

        // The wheel offers 1 to 50 portions per add.
        for (int i = 1; i <= 50; i++) {
            wheelNumbers.add(String.valueOf(i));
        }
        discountOptionNames.addAll(Arrays.asList(discountShowOptions));

    }

    /**
     * 创建图片选择的对话框视图
     */
    private View createPhotoDialogView() {
        // The four tappable views route to this activity's onClick, which tells them apart by id.
        // The online-album row is forced visible.
        View view = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = view.findViewById(R.id.tv_photograph);
        mapDepotView = view.findViewById(R.id.tv_map_depot);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        View onlineLayout = view.findViewById(R.id.ll_online);
        onlineLayout.setVisibility(View.VISIBLE);
        onlinePhotoText = (TextView) view.findViewById(R.id.tv_online_photo);
        cancelText.setOnClickListener(this);
        photographView.setOnClickListener(this);
        mapDepotView.setOnClickListener(this);
        onlinePhotoText.setOnClickListener(this);
        return view;
    }

    private void initViews() {
        // Builds the photo sheet's view ahead of time so showPhotoDialog only has to wrap it in a
        // dialog.
        photoDialogView = createPhotoDialogView();

        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleText("添加商品");
        toolbar.setMenuText("提交");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Same cleanup as onKeyDown, so leaving through the toolbar also drops staged
                // images and local copies.
                FileUtils.deleteDir(AddGoodsActivity.this);
                SmallFileUtils.deleteDir(AddGoodsActivity.this);
                Bimp.bmp.clear();
                Bimp.newDrr.clear();
                Bimp.max = 0;
                if (isExternalStorageMounted()) {
                    deleteDirRecursive(getExternalFilesDir("").getPath() + "/MyPicture/");
                } else {
                    deleteDirRecursive(getFilesDir().getPath() + "/MyPicture/");
                }
                finish();
            }

            @Override
            public void onMenuClick() {
                // The toolbar's submit button only starts validation. Uploading and posting follow
                // from there.
                validateInput();
            }
        });
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        noScrollgridview.setAdapter(adapter);
        //点击事件
        noScrollgridview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The position equal to newDrr.size() is the trailing add cell and opens the photo
                // sheet. Any other cell opens PhotoActivity2 with its index, and request 8001
                // refreshes the grid on return.
                if (position == Bimp.newDrr.size()) {
                    showPhotoDialog();
                } else {
                    Intent intent = new Intent(AddGoodsActivity.this, PhotoActivity2.class);
                    intent.putExtra("ID", position);
                    startActivityForResult(intent, 8001);
                }
            }
        });

        minAddText = (TextView) findViewById(R.id.tv_goods_min_add); // 每次加购添加的份数
        originalPriceShowText = (TextView) findViewById(R.id.tv_original_price_show); // 折扣商品显示方式
        goodsNameInput = (EditText) findViewById(R.id.et_goods_name); // 商品名字
        goodsTagInput = (EditText) findViewById(R.id.et_goods_num); // 商品编号
        goodsPriceInput = (EditText) findViewById(R.id.et_goods_price); // 商品价格

        findViewById(R.id.ll_goods_type).setOnClickListener(this); // 商品类型
        goodsTypeText = (TextView) findViewById(R.id.tv_goods_type);

        findViewById(R.id.ll_goods_son_type).setOnClickListener(this);// 商品二级分类
        goodsSonTypeText = (TextView) findViewById(R.id.tv_goods_son_type);

        goodsUnitInput = (EditText) findViewById(R.id.et_goods_unit);// 商品单位
        goodsLabelInput = (EditText) findViewById(R.id.et_goods_label);// 商品标签

        findViewById(R.id.ll_goods_state).setOnClickListener(this);// 商品状态
        goodsStatusText = (TextView) findViewById(R.id.tv_goods_state);

        dabaoCheckBox = (CheckBox) findViewById(R.id.cb_dabaomoney);// 商品打包费
        dabaoMoneyLayout = (LinearLayout) findViewById(R.id.ll_goods_dabao_money);
        dabaoMoneyInput = (EditText) findViewById(R.id.et_goods_dabao_money);

        inventoryCheckBox = (CheckBox) findViewById(R.id.cb_inventory);// 商品库存
        inventoryLayout = (LinearLayout) findViewById(R.id.ll_goods_inventory);
        inventoryInput = (EditText) findViewById(R.id.et_goods_inventory);

        vipPriceCheckBox = (CheckBox) findViewById(R.id.cb_vip_price);
        vipPriceLayout = (LinearLayout) findViewById(R.id.ll_vip_price);
        vipPriceInput = (EditText) findViewById(R.id.et_vip_price);

        vipLayout = (LinearLayout) findViewById(R.id.ll_vip);
        vipRightCheckBox = (CheckBox) findViewById(R.id.cb_vip_right);
        goodsDescInput = (EditText) findViewById(R.id.et_goods_desc);

        attributeLayout = (LinearLayout) findViewById(R.id.ll_attribute);
        attributeLayout.setOnClickListener(this);

        minAddText.setOnClickListener(this);

        originalPriceShowText.setOnClickListener(this);
        findViewById(R.id.iv_original_price_icon).setOnClickListener(this);
        findViewById(R.id.iv_original_price_quota).setOnClickListener(this);

        originalPriceAmountInput = (EditText) findViewById(R.id.et_original_price_amount); // 折扣活动价
        // Each price field gets a MoneyTextWatcher bound to that same field.
        originalPriceAmountInput.addTextChangedListener(new MoneyTextWatcher(originalPriceAmountInput));

        dabaoMoneyInput.addTextChangedListener(new MoneyTextWatcher(dabaoMoneyInput));

        goodsPriceInput.addTextChangedListener(new MoneyTextWatcher(goodsPriceInput));

        vipPriceInput.addTextChangedListener(new MoneyTextWatcher(vipPriceInput));
        originalPriceCheckBox = (CheckBox) findViewById(R.id.cb_original_price);
        originalPriceLayout = (LinearLayout) findViewById(R.id.ll_original_price);
        originalPriceNumInput = (EditText) findViewById(R.id.et_original_price_num);

        // The flags still hold their initial false values here, so these branches hide all four
        // optional sections until the matching box is toggled.
        if (dabaoEnabled) {
            dabaoMoneyLayout.setVisibility(View.VISIBLE);
        } else {
            dabaoMoneyLayout.setVisibility(View.GONE);
        }
        if (inventoryEnabled) {
            inventoryLayout.setVisibility(View.VISIBLE);
        } else {
            inventoryLayout.setVisibility(View.GONE);
        }
        if (originalPriceEnabled) {
            originalPriceLayout.setVisibility(View.VISIBLE);
        } else {
            originalPriceLayout.setVisibility(View.GONE);
        }
        if (vipPriceEnabled) {
            vipPriceLayout.setVisibility(View.VISIBLE);
        } else {
            vipPriceLayout.setVisibility(View.GONE);
        }
        // Each listener stores the box state in its flag and shows or hides the matching input
        // section. validateInput reads the flag, not the check box.
        dabaoCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                dabaoEnabled = isChecked;
                if (dabaoEnabled) {
                    dabaoMoneyLayout.setVisibility(View.VISIBLE);
                } else {
                    dabaoMoneyLayout.setVisibility(View.GONE);
                }
            }
        });
        inventoryCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                inventoryEnabled = isChecked;
                if (inventoryEnabled) {
                    inventoryLayout.setVisibility(View.VISIBLE);
                } else {
                    inventoryLayout.setVisibility(View.GONE);
                }
            }
        });
        originalPriceCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                originalPriceEnabled = isChecked;
                if (originalPriceEnabled) {
                    originalPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    originalPriceLayout.setVisibility(View.GONE);
                }
            }
        });

        vipPriceCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                vipPriceEnabled = isChecked;
                if (vipPriceEnabled) {

                    vipPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    vipPriceLayout.setVisibility(View.GONE);
                }
            }
        });
        // This flag has no input section to toggle. It only decides memberlimit in validateInput.
        vipRightCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                vipRightEnabled = isChecked;
            }
        });

        // Shows the default count of 1 and the first display label, so submitting without touching
        // either dialog sends those defaults.
        vipLayout.setVisibility(View.VISIBLE);
        String minAddString = "每次加购添加 " + minBuyCount + " 份商品到购物车";
        minAddText.setText(minAddString);
        findViewById(R.id.iv_vip_price_dec).setOnClickListener(this);
        originalPriceShowText.setText(discountShowOptions[0]);
    }

    /**
     * The reply is handled under REQUEST_LV2_LIST and replaces lv2Types.
     */
    private void requestLv2List(String lv1) {
        HashMap<String, String> params = GetLv2ListRequest.GetLv2ListRequest(username,
                password, HttpUrl.getlv2listUrl, shopId, lv1);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getlv2listUrl, requestCallback, REQUEST_LV2_LIST, AddGoodsActivity.this);
    }

    /**
     * Uses the shop id; the reply either fills lv1Types or, when empty, opens the dialog that
     * leads to the category screen.
     */
    private void requestLv1List() {
        HashMap<String, String> params = NormalShopIDRequest.NormalShopIDRequest(username,
                password, HttpUrl.getlv1listUrl, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getlv1listUrl, requestCallback, REQUEST_LV1_LIST, AddGoodsActivity.this);
    }

    /**
     * Lays out the grid from the static Bimp state rather than from its own data, so any change to
     * Bimp.newDrr becomes visible after notifyDataSetChanged.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater; // 视图容器
        private int selectedPosition = -1;// 选中的位置
        private boolean shape;
        /**
         * loadImages posts to this handler from a worker thread so that notifyDataSetChanged runs
         * on the thread that created the adapter.
         */
        Handler refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    adapter.notifyDataSetChanged();
                }
            }
        };

        public GridAdapter(Context context) {
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public boolean isShape() {
            return shape;
        }

        public class ViewHolder {
            public ImageView imageView;
        }


        /**
         * A worker thread walks Bimp.newDrr from Bimp.max to the end. Each type-1 entry is shrunk,
         * kept in Bimp.bmp, saved under its base name and counted with a refresh; other entries
         * are only counted. When Bimp.max reaches the list size a final refresh is sent and the
         * loop ends. For example, with three entries and max 1, entries 1 and 2 are processed and
         * max ends at 3.
         */
        public void loadImages() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (Bimp.max == Bimp.newDrr.size()) {
                            Message message = new Message();
                            message.what = 1;
                            refreshHandler.sendMessage(message);
                            break;
                        } else {
                            try {
                                String path = Bimp.newDrr.get(Bimp.max).url;
                                if (Bimp.newDrr.get(Bimp.max).type == 1) {
                                    if (!StringUtils.isEmpty(path)) {
                                        Bitmap bm = Bimp.revitionImageSize(path);
                                        Bimp.bmp.add(bm);
                                        // The base name is the text between the last "/" and the
                                        // last ".", so "/dir/123.jpg" becomes "123". The grid and
                                        // the uploader look the copy up by this name.
                                        String imageName = path.substring(
                                                path.lastIndexOf("/") + 1,
                                                path.lastIndexOf("."));
                                        FileUtils.saveBitmap(bm, "" + imageName, AddGoodsActivity.this);
                                        Bimp.max += 1;
                                        Message message = new Message();
                                        message.what = 1;
                                        refreshHandler.sendMessage(message);
                                    }
                                } else {
                                    Bimp.max += 1;
                                }

                            } catch (IOException e) {

                            }
                        }
                    }
                }
            }).start();
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }


        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public void refreshImages() {
            loadImages();
        }

        /**
         * The extra count is the add cell after the last image.
         */
        public int getCount() {
            return (Bimp.newDrr.size() + 1);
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
         * Recycled rows keep their ViewHolder. The image is made visible first because a recycled
         * add cell may have been hidden. The add cell at position 5 is hidden since five images is
         * the cap. Type-1 entries show the local compressed copy; other entries load imageHost
         * plus their url through Glide.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(AddGoodsActivity.this, R.layout.item_published_grida, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.imageView.setVisibility(View.VISIBLE);
            if (position == Bimp.newDrr.size()) {
                Glide.with(AddGoodsActivity.this).load(R.mipmap.icon_addpic_unfocused).into(holder.imageView);
                if (position == 5) {
                    holder.imageView.setVisibility(View.GONE);
                }
            } else if (Bimp.newDrr.get(position).type == 1) {
                String path = Bimp.newDrr.get(position).url;
                String imageName = path.substring(
                        path.lastIndexOf("/") + 1,
                        path.lastIndexOf("."));
                bitmapUtils.display(holder.imageView, FileUtils.getSDPATH(AddGoodsActivity.this) + imageName + ".JPEG");
            } else {
                Glide.with(AddGoodsActivity.this).load(imageHost + Bimp.newDrr.get(position).url).into(holder.imageView);
            }

            return convertView;
        }
    }

    /**
     * The camera writes straight to a time-named file in MyPicture. Its path is kept in
     * cameraImagePath because with EXTRA_OUTPUT the result intent carries no image. From Android N
     * a FileProvider content URI is used, since file URIs may not be passed to other apps there,
     * and read access is granted on the intent.
     */
    public void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        StringBuffer sb = new StringBuffer();
        if (isExternalStorageMounted()) {
            sb.append(getExternalFilesDir("").getPath() + "/MyPicture/");
        } else {
            sb.append(getFilesDir().getPath() + "/MyPicture/");
        }
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        cameraImagePath = cameraFile.getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), cameraFile);
            cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraUri = Uri.fromFile(cameraFile);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        cameraIntent.putExtra("return-data", false);
        cameraIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cameraIntent.putExtra("noFaceDetection", true);
        // The result arrives in onActivityResult under REQUEST_TAKE_PHOTO, whose value is 0.
        startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 跳转到商品分类
     */
    public void showGoGoodsClassifyDialog() {
        // Only shown when the shop has no level-one categories. Touches outside do not close it.
        // The button opens the category screen for the same shop and finishes this one.
        AlertDialog receiveDialog = new AlertDialog.Builder(this).create();
        receiveDialog.show();
        receiveDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = receiveDialog.getWindow().getAttributes();
        params.alpha = 1f;
        params.dimAmount = 0.3f;
        receiveDialog.getWindow().setAttributes(params);
        receiveDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Window window = receiveDialog.getWindow();
        window.setContentView(R.layout.dialog_go_goods_classify);

        Button goGoodsClassify = (Button) window.findViewById(R.id.bt_go_goods_classify);
        goGoodsClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddGoodsActivity.this, GoodsClassifyActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 逐个上传图片
     */
    public void uploadNextImage() {
        // The method calls itself: each call handles the image at uploadIndex and the next call
        // starts after the current one finishes. Once uploadIndex reaches the list size or 5, the
        // loading dialog is closed and submitGoods posts the item.
        showLoadingDialog();
        if (uploadIndex < Bimp.newDrr.size() && uploadIndex < 5) {
            if (Bimp.newDrr.get(uploadIndex).type == 1) {
                if (Bimp.newDrr.get(uploadIndex).url.length() <= 0) {
                    return;
                }
                String filePath = Bimp.newDrr.get(uploadIndex).url;
                String imageName = filePath.substring(filePath.lastIndexOf("/") + 1,
                        filePath.lastIndexOf("."));
                // The remote key is the upload folder prefix, a yyyyMMdd folder, the current
                // milliseconds and 19 random characters, followed by ".jpg". The local file sent
                // is the compressed copy at getSDPATH plus the base name plus ".JPEG".
                String dateSuffix = new SimpleDateFormat("yyyyMMdd").format(new Date());
                String imageId = StringRandom.getRandomCharAndNum(19);
                uploadKey = dateSuffix + "/" + System.currentTimeMillis() + imageId;
                UpProgressListener upProgressListener = new UpProgressListener() {
                    @Override
                    public void onRequestProgress(long bytesWrite, long contentLength) {
                        // The percentage is computed in whole numbers; 512 bytes of 2048 logs
                        // "25%".
                        Log.e("AddGoodsActivity", bytesWrite * 100 / contentLength + "%");
                    }
                };
                UpCompleteListener completeListener = new UpCompleteListener() {
                    @Override
                    public void onComplete(boolean isSuccess, String result) {
                        // On success the slot gets the same remote path that was uploaded, then
                        // the next image starts. On failure the loading dialog closes and
                        // uploadIndex stays, so the next submit retries this image.
                        if (isSuccess) {
                            uploadedImageUrls[uploadIndex] = (uploadPathPrefix + uploadKey + ".jpg");
                            if (uploadIndex < Bimp.newDrr.size()) {
                                uploadIndex++;
                                uploadNextImage();
                            }
                        } else {
                            dismissDialog(loadingDialog);
                            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                        }

                        Log.e("AddGoodsActivity", isSuccess + ":" + result);
                    }
                };
                UploadManager.getInstance().upload(uploadPathPrefix + uploadKey + ".jpg", FileUtils.getSDPATH(AddGoodsActivity.this) +
                        imageName + ".JPEG", completeListener, upProgressListener);
            } else {
                // Entries whose type is not 1 are not uploaded; their url is stored in the slot as
                // it is.
                uploadedImageUrls[uploadIndex] = Bimp.newDrr.get(uploadIndex).url;
                if (uploadIndex < Bimp.newDrr.size()) {
                    uploadIndex++;
                    uploadNextImage();
                }
            }
        } else {
            dismissDialog(loadingDialog);
            submitGoods();
        }
    }

    /**
     * Set on each take or pick to the compressed copy that ImageUtil.saveNewImage writes. The crop
     * cases read it back.
     */
    private Uri cameraOutputUri;
    private String cameraImagePath = "";
    private Uri sourceUri;
    /**
     * Request codes for the camera, the two gallery routes and the two crop results handled in
     * onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_PICK_IMAGE_LEGACY = 10;
    private static final int REQUEST_PICK_IMAGE = 14;
    private static final int REQUEST_CROP_ALT = 69;
    private static final int REQUEST_CROP = 6709;
    private File cameraFile;
    Uri cameraUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // The camera result carries no data, so the source is the file path remembered in
                // takePhoto. It is copied to a new compressed file before the count and result
                // checks.
                sourceUri = Uri.fromFile(new File(cameraImagePath));
                cameraOutputUri = newImageUri();
                ImageUtil.saveNewImage(this, sourceUri, cameraOutputUri);
                java.lang.System.out.println("测试图片路径3");
                try {
                    if (Bimp.newDrr.size() < 5 && resultCode == RESULT_OK) {
                        cameraImagePath = cameraOutputUri.getPath();
                        System.out.println("测试图片路径：" + cameraImagePath);
                        Bimp.drr.add(cameraImagePath);
                        ImageSelectBean selectBean = new ImageSelectBean();
                        selectBean.type = 1;
                        selectBean.url = cameraImagePath;
                        Bimp.newDrr.add(selectBean);
                        if (Bimp.max == Bimp.newDrr.size()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            String path = Bimp.newDrr.get(Bimp.max).url;
                            if (Bimp.newDrr.get(Bimp.max).type == 1) {
                                if (!StringUtils.isEmpty(path)) {
                                    Bitmap bm = Bimp.revitionImageSize(path);
                                    Bimp.bmp.add(bm);
                                    String imageName = path.substring(
                                            path.lastIndexOf("/") + 1,
                                            path.lastIndexOf("."));
                                    FileUtils.saveBitmap(bm, "" + imageName, AddGoodsActivity.this);
                                    Bimp.max += 1;

                                }
                            } else {
                                Bimp.max += 1;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("测试图片路径错误：" + e.toString());
                }

                break;
            case REQUEST_PICK_IMAGE_LEGACY:
                try {
                    // Before KitKat the picked content URI is resolved to a file path through the
                    // DATA column of the media store.
                    Uri uri = result.getData();
                    String[] pathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, pathColumn, null, null, null);
                    cursor.moveToFirst();
                    String picturePath = cursor.getString(cursor.getColumnIndex(pathColumn[0]));
                    sourceUri = Uri.fromFile(new File(picturePath));
                    cameraOutputUri = newImageUri();
                    ImageUtil.saveNewImage(this, sourceUri, cameraOutputUri);
                    java.lang.System.out.println("测试图片路径3");
                    try {
                        if (Bimp.newDrr.size() < 5 && resultCode == RESULT_OK) {
                            cameraImagePath = cameraOutputUri.getPath();
                            System.out.println("测试图片路径：" + cameraImagePath);
                            Bimp.drr.add(cameraImagePath);
                            ImageSelectBean selectBean = new ImageSelectBean();
                            selectBean.type = 1;
                            selectBean.url = cameraImagePath;
                            Bimp.newDrr.add(selectBean);
                            if (Bimp.max == Bimp.newDrr.size()) {
                                adapter.notifyDataSetChanged();
                            } else {
                                String path = Bimp.newDrr.get(Bimp.max).url;
                                if (Bimp.newDrr.get(Bimp.max).type == 1) {
                                    if (!StringUtils.isEmpty(path)) {
                                        Bitmap bm = Bimp.revitionImageSize(path);
                                        Bimp.bmp.add(bm);
                                        String imageName = path.substring(
                                                path.lastIndexOf("/") + 1,
                                                path.lastIndexOf("."));
                                        FileUtils.saveBitmap(bm, "" + imageName, AddGoodsActivity.this);
                                        Bimp.max += 1;
                                    }
                                } else {
                                    Bimp.max += 1;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("测试图片路径错误：" + e.toString());
                    }
                    System.out.println("测试图片路径1");
                } catch (Exception e) {
                    System.out.println("测试图片路径2" + e.toString());
                    MyLogUtils.printf(MyLogUtils.ERROR, "AddGoodsActivity SELECT_PHOTO : ", e.toString());
                }
                break;

            case REQUEST_PICK_IMAGE:
                try {
                    // From KitKat the picked URI is turned into a file path by PictureHelper
                    // before the copy is made.
                    String filePath = PictureHelper.getPath(this, result.getData());
                    //创建一个Uri
                    sourceUri = Uri.fromFile(new File(filePath));

                    cameraOutputUri = newImageUri();
                    ImageUtil.saveNewImage(this, sourceUri, cameraOutputUri);
                    java.lang.System.out.println("测试图片路径3");
                    try {
                        if (Bimp.newDrr.size() < 5 && resultCode == RESULT_OK) {
                            cameraImagePath = cameraOutputUri.getPath();
                            System.out.println("测试图片路径：" + cameraImagePath);
                            Bimp.drr.add(cameraImagePath);
                            ImageSelectBean selectBean = new ImageSelectBean();
                            selectBean.type = 1;
                            selectBean.url = cameraImagePath;
                            Bimp.newDrr.add(selectBean);
                            if (Bimp.max == Bimp.newDrr.size()) {
                                adapter.notifyDataSetChanged();
                            } else {
                                String path = Bimp.newDrr.get(Bimp.max).url;
                                if (Bimp.newDrr.get(Bimp.max).type == 1) {
                                    if (!StringUtils.isEmpty(path)) {
                                        Bitmap bm = Bimp.revitionImageSize(path);
                                        Bimp.bmp.add(bm);
                                        String imageName = path.substring(
                                                path.lastIndexOf("/") + 1,
                                                path.lastIndexOf("."));
                                        FileUtils.saveBitmap(bm, "" + imageName, AddGoodsActivity.this);
                                        Bimp.max += 1;
                                    }
                                } else {
                                    Bimp.max += 1;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("测试图片路径错误：" + e.toString());
                    }
                } catch (Exception e) {
                    MyLogUtils.printf(MyLogUtils.ERROR, "AddGoodsActivity SELECT_PHOTO_HIGH : ", e.toString());
                }
                break;
            // Both crop cases reuse cameraOutputUri from the most recent take or pick and then run
            // the same add step.
            case REQUEST_CROP:
                System.out.println("测试图片路径3");
                try {
                    if (Bimp.newDrr.size() < 5 && resultCode == RESULT_OK) {
                        cameraImagePath = cameraOutputUri.getPath();
                        System.out.println("测试图片路径：" + cameraImagePath);
                        Bimp.drr.add(cameraImagePath);
                        ImageSelectBean selectBean = new ImageSelectBean();
                        selectBean.type = 1;
                        selectBean.url = cameraImagePath;
                        Bimp.newDrr.add(selectBean);
                        if (Bimp.max == Bimp.newDrr.size()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            String path = Bimp.newDrr.get(Bimp.max).url;
                            if (Bimp.newDrr.get(Bimp.max).type == 1) {
                                if (!StringUtils.isEmpty(path)) {
                                    Bitmap bm = Bimp.revitionImageSize(path);
                                    Bimp.bmp.add(bm);
                                    String imageName = path.substring(
                                            path.lastIndexOf("/") + 1,
                                            path.lastIndexOf("."));
                                    FileUtils.saveBitmap(bm, "" + imageName, AddGoodsActivity.this);
                                    Bimp.max += 1;
                                }
                            } else {
                                Bimp.max += 1;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("测试图片路径错误：" + e.toString());
                }
                break;
            case REQUEST_CROP_ALT:
                System.out.println("测试图片路径3");
                try {
                    if (Bimp.newDrr.size() < 5 && resultCode == RESULT_OK) {
                        cameraImagePath = cameraOutputUri.getPath();
                        System.out.println("测试图片路径：" + cameraImagePath);
                        Bimp.drr.add(cameraImagePath);
                        ImageSelectBean selectBean = new ImageSelectBean();
                        selectBean.type = 1;
                        selectBean.url = cameraImagePath;
                        Bimp.newDrr.add(selectBean);
                        if (Bimp.max == Bimp.newDrr.size()) {
                            adapter.notifyDataSetChanged();
                        } else {

                            String path = Bimp.newDrr.get(Bimp.max).url;
                            if (Bimp.newDrr.get(Bimp.max).type == 1) {

                                if (!StringUtils.isEmpty(path)) {
                                    Bitmap bm = Bimp.revitionImageSize(path);
                                    Bimp.bmp.add(bm);
                                    String imageName = path.substring(
                                            path.lastIndexOf("/") + 1,
                                            path.lastIndexOf("."));
                                    FileUtils.saveBitmap(bm, "" + imageName, AddGoodsActivity.this);
                                    Bimp.max += 1;
                                }
                            } else {
                                Bimp.max += 1;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("测试图片路径错误：" + e.toString());
                }
                break;
            // Shared by PhotoActivity2 and OnlinePhotoActivity. The grid is only refreshed,
            // whatever the result code.
            case 8001:
                //在线相册
                adapter.notifyDataSetChanged();
                break;
            case REQUEST_ATTRIBUTE:
                // When the editor returns without data, result is null and the exception is
                // swallowed, so goodsData keeps its previous attributes.
                try {
                    goodsData.is_nature = result.getStringExtra("is_nature");
                    goodsData.nature = (ArrayList<GoodsNature>) result.getSerializableExtra("nature");
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the form rows and the four photo-sheet entries, which are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_original_price_icon:
                showOriginalPriceDialog();
                break;
            case R.id.iv_original_price_quota:
                showOriginalPriceQuotaDialog();
                break;
            case R.id.iv_vip_price_dec:
                UIUtils.showToastSafe("商品会员价优惠的金额由商家承担", Toast.LENGTH_LONG);
                break;
            case R.id.tv_original_price_show:
                showOriginalPriceTypeDialog();
                break;
            case R.id.ll_attribute:
                Intent attributeIntent = new Intent(AddGoodsActivity.this, EditAttributesActivity.class);
                // The current attributes are passed only when both fields are set, so the editor
                // opens with what was chosen before.
                if (goodsData.is_nature != null && goodsData.nature != null) {
                    attributeIntent.putExtra("nature", goodsData.nature);
                    attributeIntent.putExtra("is_nature", goodsData.is_nature);
                }
                startActivityForResult(attributeIntent, REQUEST_ATTRIBUTE);
                break;
            case R.id.tv_goods_min_add:
                showMinAddDialog();
                break;
            case R.id.ll_goods_son_type:
                // Level two needs a level-one pick and a non-empty lv2Types. The dialog is built
                // once over the shared lv2Types list, and the view inflated on later clicks is not
                // used.
                if (selectedLv1Index != -1) {
                    if (lv2Types.size() > 0) {
                        View sonTypeView = View.inflate(this, R.layout.dialog_goods_type, null);
                        if (sonTypeDialog == null) {
                            sonTypeDialog = new Dialog(this);
                            sonTypeDialog = createTypeSelectDialog(sonTypeDialog, sonTypeView, "商品二级类型", lv2Types, MSG_SON_TYPE_PICK);
                        }
                        sonTypeDialog.show();
                    } else {
                        Toast.makeText(this, "该商品类型下没有二级类型", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先选择商品一级类型", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_goods_type:
                View typeView = View.inflate(this, R.layout.dialog_goods_type, null);
                // Built on first tap over lv1Types. Because that list is refilled in place, the
                // dialog keeps pointing at the current categories.
                if (typeDialog == null) {
                    typeDialog = new Dialog(this);
                    typeDialog = createTypeSelectDialog(typeDialog, typeView, "商品类型", lv1Types, MSG_TYPE_PICK);
                }
                typeDialog.show();

                break;
            case R.id.ll_goods_state:
                View statusView = View.inflate(this, R.layout.dialog_goods_type, null);
                if (statusDialog == null) {
                    statusDialog = new Dialog(this);
                    statusDialog = createTypeSelectDialog(statusDialog, statusView, "商品状态", statusOptions, MSG_STATUS_PICK);
                }
                statusDialog.show();

                break;
            case R.id.tv_online_photo:
                // Opens the online album with the typed goods name as the "name" extra and returns
                // under request 8001.
                Intent intent = new Intent(this, OnlinePhotoActivity.class);
                intent.putExtra("name", goodsNameInput.getText().toString());
                startActivityForResult(intent, 8001);
                photoDialog.dismiss();
                break;
            case R.id.tv_photograph:
                // The camera needs read, write and camera permission together. Without them a tip
                // dialog opens and the system prompt is shown with PERMISSION_REQUEST_CAMERA.
                // onRequestPermissionsResult only closes the tip for that code, so the user taps
                // again after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //有相机权限
                    takePhoto();
                } else {
                    //没有相机权限
                    showPermissionRationale();
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, PERMISSION_REQUEST_CAMERA);
                }
                photoDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //有存储权限
                    Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    pickIntent.setType("image/*");
                    // From KitKat the pick is resolved through PictureHelper; older versions use
                    // the media store query in the legacy case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE);
                    } else {
                        startActivityForResult(pickIntent, REQUEST_PICK_IMAGE_LEGACY);
                    }
                } else {
                    //没有存储权限
                    showPermissionRationale();
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }, PERMISSION_REQUEST_CAMERA);
                }
                photoDialog.dismiss();
                break;
            // Cancel only acts while the sheet is visible, so a tap reaching here after it closed
            // does nothing.
            case R.id.tv_cancel:
                if (photoDialog.isShowing()) {
                    photoDialog.cancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps a reference to the list it was built with, so the rows always show that list's current
     * contents.
     */
    private class GoodsTypeAdapter extends MyBaseAdapter {
        public List<String[]> items;

        public GoodsTypeAdapter(Collection<?> mList) {
            super(mList);
            items = (List<String[]>) mList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder;
            View view = null;
            if (convertView == null) {
                holder = new Holder();
                view = View.inflate(AddGoodsActivity.this, R.layout.item_popup_list, null);
                holder.nameText = (TextView) view.findViewById(R.id.tv_order_state);
                holder.iconView = (ImageView) view.findViewById(R.id.iv_order_state);
                view.setTag(holder);

            } else {
                view = convertView;
                holder = (Holder) convertView.getTag();
            }

            // Every row is reset to gray with no tick first because rows are recycled. A row is
            // then highlighted only when its marker and position match the selected index for that
            // list; for example, status row 1 with selectedStatusIndex 1 is shown in green with
            // the tick.
            holder.nameText.setTextColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.text_gray));
            holder.iconView.setVisibility(View.GONE);
            if (items.get(position)[2].equals("1")) {
                if (position == selectedLv1Index) {
                    holder.nameText.setTextColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.text_green));
                    holder.iconView.setVisibility(View.VISIBLE);
                }
            } else if (items.get(position)[2].equals("2")) {
                if (position == selectedLv2Index) {
                    holder.nameText.setTextColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.text_green));
                    holder.iconView.setVisibility(View.VISIBLE);
                }
            } else if (items.get(position)[2].equals("3")) {
                if (position == selectedStatusIndex) {
                    holder.nameText.setTextColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.text_green));
                    holder.iconView.setVisibility(View.VISIBLE);
                }
            }
            holder.nameText.setText(items.get(position)[1]);
            return view;
        }


    }

    public class Holder {
        public TextView nameText;
        public ImageView iconView;
    }

    /**
     * The dialog passed in is replaced by the one DialogUtils.BottonDialog returns. A row click
     * repaints only the visible rows, marks the clicked one, and posts its position with msgType
     * to dialogHandler, which stores the pick and closes the dialog.
     */
    public Dialog createTypeSelectDialog(Dialog m_dlgTypeSelect, View view, String title, final List<String[]> goodsLabels, final int msgType) {
        TextView titleText = (TextView) view.findViewById(R.id.tv_titel);
        titleText.setText(title);
        final ListView listView = (ListView) view.findViewById(R.id.lv_goods_type);
        final GoodsTypeAdapter adapter = new GoodsTypeAdapter(goodsLabels);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View itemView = listView.getChildAt(i);
                    TextView contentText = (TextView) itemView.findViewById(R.id.tv_order_state);
                    contentText.setTextColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.text_gray));
                    ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_order_state);
                    iconView.setVisibility(View.GONE);
                }

                TextView selectText = (TextView) view.findViewById(R.id.tv_order_state);
                selectText.setTextColor(ContextCompat.getColor(AddGoodsActivity.this, R.color.text_green2));
                ImageView selectIcon = (ImageView) view.findViewById(R.id.iv_order_state);
                selectIcon.setVisibility(View.VISIBLE);
                Message message = new Message();
                message.obj = position;
                message.arg1 = msgType;
                dialogHandler.sendMessage(message);
            }
        });
        listView.setAdapter(adapter);
        m_dlgTypeSelect = DialogUtils.BottonDialog(this, view);
        return m_dlgTypeSelect;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        spareIndex = 0;
        uploadIndex = 0;
        shopId = getIntent().getStringExtra("shopid");
        if (savedInstanceState != null) {
            shopId = savedInstanceState.getString("shopId");
        }
        initData();
        initViews();

    }

    public String scanStringBackwards(String str) {
        if (str == null) {
            return "";
        }
        for (int i = str.length() - 1; i > 0; i++) {
            str.charAt(i);
        }
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            FileUtils.deleteDir(AddGoodsActivity.this);
            SmallFileUtils.deleteDir(AddGoodsActivity.this);
            Bimp.bmp.clear();
            Bimp.newDrr.clear();
            Bimp.max = 0;
            if (isExternalStorageMounted()) {
                deleteDirRecursive(getExternalFilesDir("").getPath() + "/MyPicture/");
            } else {
                deleteDirRecursive(getFilesDir().getPath() + "/MyPicture/");
            }
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The tip cannot be dismissed by the user. It stays up until onRequestPermissionsResult closes
     * it through dismissTipsDialog.
     */
    private void showPermissionRationale() {
        View tipsView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView infoTV = (TextView) tipsView.findViewById(R.id.tv_info);
        String infoContent = "请允许" + getString(R.string.app_name) + "使用“相机、存储”权限";
        infoTV.setText(infoContent);
        TextView permissionTipsText = (TextView) tipsView.findViewById(R.id.tv_des);
        permissionTipsText.setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(this, tipsView);
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        dismissTipsDialog();
        switch (requestCode) {
            case PERMISSION_REQUEST_STORAGE:
                if (!allGranted(grantResults)) {
                    showPermissionDeniedDialog();
                    permissionGranted = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens this app's details page in the system settings. If no activity can handle that, the
     * exception is caught and a toast asks the user to change the permissions by hand.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("shopId", shopId);
    }
}
