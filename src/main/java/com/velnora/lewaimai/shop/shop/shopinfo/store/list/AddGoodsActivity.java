/*
 * Runs the screen where a shop user enters a new product, attaches up to five pictures, picks a
 * category, sub-category and state, and submits it. onCreate first sends the upload-settings
 * request (code 3) and the category request (code 5), then wires the views; the option checkboxes
 * set flags that validateAndSubmit reads. Submitting fills goodsData and then steps through an
 * upload chain. Each big picture goes up (UploadHandler code 7), then each small copy (code 8),
 * and finally submitGoods sends the add request (code 9), whose success closes the screen. Picture
 * paths and bitmaps live in the static Bimp lists shared with the album screen, so both exits
 * clear them along with the temporary picture folders.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.GetLv1ListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.AddGoodsRequest;
import com.velnora.lewaimai.shop.javabean.GetLv1ListRequest;
import com.velnora.lewaimai.shop.javabean.GetLv2ListRequest;
import com.velnora.lewaimai.shop.javabean.GoodsData;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.imageuploadutils.UploadTask;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.util.picutils.TestPicActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.javabean.UpyunInfo;
import com.velnora.lewaimai.shop.shop.shopinfo.store.classify.GoodsClassifyActivity;
import org.json.JSONObject;
import java.io.IOException;

/**
 * 添加商品
 *
 */
public class AddGoodsActivity extends Activity implements View.OnClickListener,
        NavigationOptionListener {

    private static String TAG = AddGoodsActivity.class.getSimpleName();
    /**
     * Static, so every instance of this screen shares it; it is sent with the category requests
     * and the add request, and passed to the classify screen.
     */
    public static String shopId;
    //商品详情实体类
    public GoodsData goodsData = new GoodsData();
    /**
     * Shows the chosen pictures plus an add tile; its adapter reads the shared Bimp lists rather
     * than holding its own copy.
     */
    private GridView imageGrid;
    GoodsImageAdapter imageAdapter;
    private Dialog photoDialog;
    private File photoFile;
    /**
     * Path of the file the camera was told to write; onActivityResult adds it to Bimp.drr only
     * when the capture returns RESULT_OK.
     */
    private String photoPath = "";
    /**
     * Taken from BaseApplication in initData; holds the login used by every request and the flags
     * written for other screens.
     */
    private SharedPreferences prefs;
    // 存放商品分类及二级的分类
    List<String[]> goodsTypeList = new ArrayList<String[]>();
    /**
     * Picker rows are {id, name, level}: level "1" for categories, "2" for sub-categories and "3"
     * for states, and GoodsTypeAdapter uses it to choose which selected index to tick.
     */
    List<String[]> sonTypeList = new ArrayList<String[]>();
    // 存放商品状态数据的集合
    List<String[]> stateList = new ArrayList<String[]>();
    /**
     * Each option below is a checkbox, the layout it shows or hides, and the edit field inside
     * that layout.
     */
    private CheckBox dabaoMoneyCheckBox;
    LinearLayout dabaoMoneyLayout;
    private EditText dabaoMoneyEdit;
    private CheckBox inventoryCheckBox;
    LinearLayout inventoryLayout;
    private EditText inventoryEdit;
    private CheckBox originalPriceCheckBox;
    LinearLayout originalPriceLayout;
    private EditText originalPriceEdit;
    private CheckBox vipPriceCheckBox;
    LinearLayout vipPriceLayout;
    private EditText vipPriceEdit;
    private CheckBox vipRightCheckBox;
    /**
     * These flags mirror the checkboxes and start false, so initView hides every optional field
     * until its box is ticked.
     */
    boolean hasInventory = false, // 是否有库存
    hasDabao = false, // 是否有打包费
    hasFormerPrice = false, // 是否定义原价
    hasMemberPrice = false, // 是否定义会员价
    memberLimit = false; // 是否享受会员权限
    private TextView cancelText;
    // 相册获得图片组件
    private View photoView, photoTextView, depotTextView;

    /**
     * The two upload indexes point into Bimp.drr and into goodsImgs/goodsThumbImgs; the three
     * picker indexes are positions in their lists, with -1 meaning nothing chosen yet.
     */
    int uploadBigIndex = 0, // 上传大图片的位子
    uploadSmallIndex = 0, // 上传小图片的位子
    goodsTypeIndex = -1, // 商品分类的位子
    sonTypeIndex = -1, // 商品二级分类的位子
    stateIndex = -1; // 商品状态的位子
    //图片服务器
    private String imageHost = "http://img.store.example";

    /**
     * Filled from the code 3 response and handed to every UploadTask; they stay null if that
     * response has no data.
     */
    String upyunOperator, upyunSecret;
    /**
     * uploadFileName is the timestamp name of the upload in flight, read back by UploadHandler
     * when its result arrives, which works because only one upload runs at a time; uploadDir is
     * built in initData.
     */
    private String uploadFileName, uploadDir;
    /**
     * Five slots each, one per allowed picture, filled in upload order; slots left empty are
     * skipped when submitGoods joins them.
     */
    String[] goodsImgs = new String[5], goodsThumbImgs = new String[5];


    BitmapUtils bitmapUtils;
    //请求的handler
    Handler requestHandler = new RequestHandler(this);

    // 商品分类、二级分类及状态的dialog
    Dialog goodsTypeDialog, sonTypeDialog, stateDialog;

    /**
     * Gson used to turn each JSON response into its response class.
     */
    com.google.gson.Gson requestHelper;

    /**
     * Shown while the category list loads and dismissed when code 5 succeeds or finishes.
     */
    ProgressDialog loadingDialog;
    /**
     * Parsed code 5 response; its goods_types become goodsTypeList rows.
     */
    GetLv1ListResponse lv1ListResponse;
    /**
     * 加载对话框
     */
    ProgressDialog waitDialog;
    /**
     * Name and price are required; number, label, points, unit and description are optional, with
     * number and points defaulting to "0".
     */
    private EditText goodsNameEdit, goodsNumEdit, goodsLabelEdit, // 商品名字，编号，标签
            goodsPriceEdit, unitEdit, goodsDescEdit,// 商品价格，单位，描述
            integralEdit;// 积分
    private LinearLayout goodsTypeLayout, sonTypeLayout, stateLayout;
    TextView goodsTypeText, sonTypeText, stateText;
    /**
     * The sub-category response is parsed with the same class as the category one.
     */
    GetLv1ListResponse lv2ListResponse;
    /**
     * Receives the result of each UploadTask and drives the next upload step.
     */
    private Handler uploadHandler = new UploadHandler(this);

    /**
     * Accepts null, because RequestHandler.onFinish passes null for request codes that have no
     * dialog.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Deletes a folder tree: files are removed, subfolders recurse, then the folder itself, since
     * File.delete only removes an empty folder; a missing path or a plain file is left as is.
     */
    public static void deleteDirectory(String sPath) {
        File file = new File(sPath);
        // 路径不存在
        if (file == null || !file.exists()) {
            return;
        } else {
            if (file.isDirectory()) {

                // 遍历目录下的文件
                File[] files = file.listFiles();
                // Entries are handled one at a time so nested folders are emptied before their
                // parent is deleted.
                for (File f : files) {
                    if (f.isFile()) {
                        f.delete();
                    } else if (f.isDirectory()) {
                        deleteDirectory(f.getPath());
                    }
                }
                // 删除自己本身
                file.delete();
            }
        }
    }

    /**
     * Sent with code 2; RequestHandler rebuilds sonTypeList from the answer.
     */
    final void requestLv2List(String lv1Id) {
        SendRequestToServicer.sendRequest(new GetLv2ListRequest(username, password, shopId, lv1Id), HttpUrl.getLv2List, requestHandler, 2);
    }

    /**
     * Chooses where camera pictures are written and which folder the exits delete.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Read from preferences with "" as the default and sent in every request body.
     */
    private String password;
    private String username;

    /**
     * username and password must be read before requestUpYunConfig and requestLv1List, because
     * both requests carry them.
     */
    private void initData() {
        requestHelper = new com.google.gson.Gson();
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        requestUpYunConfig();
        // For example, a stored user_id of "42" gives "/uploads/admin_42/food/"; the uploaded
        // names are appended to it.
        uploadDir = "/uploads/admin_" + prefs.getString("user_id", null) + "/food/";
        // Stays up until the category request (code 5) succeeds or finishes.
        loadingDialog = DialogUtils.loadDialog(this, "提示", "加载中，请稍候！");
        loadingDialog.show();
        requestHelper = new com.google.gson.Gson();
        // 请求商品一级列表
        requestLv1List();
        bitmapUtils = new BitmapUtils(this);
        // The two state rows are fixed; level "3" tells GoodsTypeAdapter to compare against
        // stateIndex.
        String[] state = {"NORMAL", "正常", "3"}, stateA = {"CLOSED", "下架",
                "3"};
        stateList.add(state);
        stateList.add(stateA);
    }

    /*********************************************************
     * 初试化控件
     ***************************************************************/
    private void initView() {
        // 相册出来的dialog布局
        photoView = createPhotoView();
        // The menu item, labelled submit, leads to onMenuClick and so to validateAndSubmit; back
        // leads to onBackClick.
        Navigation navigation = (Navigation) findViewById(R.id.add_goods_titel);
        navigation.setNavigationOptionListener(this);
        navigation.setBackEnabled(true);
        navigation.setMenuEnabled(true);
        navigation.setTitle("添加商品");
        navigation.setMenuContent("提交");
        imageGrid = (GridView) findViewById(R.id.noScrollgridview);
        imageGrid.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // 获得图片
        imageAdapter = new GoodsImageAdapter(this, this);
        // Processes any paths already in Bimp.drr, such as ones picked in the album screen before
        // this screen was reopened.
        imageAdapter.update();
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
        goodsNameEdit = (EditText) findViewById(R.id.et_goods_name);
        goodsNumEdit = (EditText) findViewById(R.id.et_goods_num);
        goodsPriceEdit = (EditText) findViewById(R.id.et_goods_price);
        dabaoMoneyLayout = (LinearLayout) findViewById(R.id.ll_goods_dabao_money);
        dabaoMoneyEdit = (EditText) findViewById(R.id.et_goods_dabao_money);

        goodsTypeLayout = (LinearLayout) findViewById(R.id.ll_goods_type);
        goodsTypeText = (TextView) findViewById(R.id.tv_goods_type);
        sonTypeLayout = (LinearLayout) findViewById(R.id.ll_goods_son_type);
        sonTypeText = (TextView) findViewById(R.id.tv_goods_son_type);
        unitEdit = (EditText) findViewById(R.id.et_goods_unit);
        goodsLabelEdit = (EditText) findViewById(R.id.et_goods_label);
        integralEdit = (EditText) findViewById(R.id.et_goods_integral);
        stateLayout = (LinearLayout) findViewById(R.id.ll_goods_state);
        stateText = (TextView) findViewById(R.id.tv_goods_state);
        dabaoMoneyCheckBox = (CheckBox) findViewById(R.id.cb_dabaomoney);
        dabaoMoneyLayout = (LinearLayout) findViewById(R.id.ll_goods_dabao_money);
        dabaoMoneyEdit = (EditText) findViewById(R.id.et_goods_dabao_money);
        //库存
        inventoryCheckBox = (CheckBox) findViewById(R.id.cb_inventory);
        inventoryLayout = (LinearLayout) findViewById(R.id.ll_goods_inventory);
        inventoryEdit = (EditText) findViewById(R.id.et_goods_inventory);

        originalPriceCheckBox = (CheckBox) findViewById(R.id.cb_original_price);
        originalPriceLayout = (LinearLayout) findViewById(R.id.ll_original_price);
        originalPriceEdit = (EditText) findViewById(R.id.et_original_price);

        vipPriceCheckBox = (CheckBox) findViewById(R.id.cb_vip_price);
        vipPriceLayout = (LinearLayout) findViewById(R.id.ll_vip_price);
        vipPriceEdit = (EditText) findViewById(R.id.et_vip_price);

        vipRightCheckBox = (CheckBox) findViewById(R.id.cb_vip_right);
        goodsDescEdit = (EditText) findViewById(R.id.et_goods_desc);

        goodsTypeLayout.setOnClickListener(this);
        sonTypeLayout.setOnClickListener(this);
        stateLayout.setOnClickListener(this);
        // All four flags are still false here, so each of these blocks hides its field until the
        // checkbox listener shows it.
        if (hasDabao) {
            dabaoMoneyLayout.setVisibility(View.VISIBLE);
        } else {
            dabaoMoneyLayout.setVisibility(View.GONE);
        }
        if (hasInventory) {
            inventoryLayout.setVisibility(View.VISIBLE);
        } else {
            inventoryLayout.setVisibility(View.GONE);
        }
        if (hasFormerPrice) {
            originalPriceLayout.setVisibility(View.VISIBLE);
        } else {
            originalPriceLayout.setVisibility(View.GONE);
        }
        if (hasMemberPrice) {
            vipPriceLayout.setVisibility(View.VISIBLE);
        } else {
            vipPriceLayout.setVisibility(View.GONE);
        }
        // Each listener updates its flag and the visibility of its field together, so the flags
        // always match what the user sees.
        dabaoMoneyCheckBox.setOnCheckedChangeListener(new DabaoMoneyCheckedListener(this));
        inventoryCheckBox.setOnCheckedChangeListener(new InventoryCheckedListener(this));
        originalPriceCheckBox.setOnCheckedChangeListener(new OriginalPriceCheckedListener(this));
        vipPriceCheckBox.setOnCheckedChangeListener(new VipPriceCheckedListener(this));
        vipRightCheckBox.setOnCheckedChangeListener(new VipRightCheckedListener(this));

    }

    /**
     * Sent with code 3; the answer sets upyunOperator and upyunSecret.
     */
    private void requestUpYunConfig() {
        SendRequestToServicer.sendRequest(new NormalRequest(username, password), HttpUrl.getUpYun, requestHandler, 3);
    }

    /*********************************************************
     * 选择相片的dialog
     *************************************************************************/
    final void showPhotoDialog() {
        // Built once and reused; photoView is created in initView, so the inner check only matters
        // if that has not run.
        if (photoDialog == null) {
            // 获取相册选择图片的controls;包括放图片的控件，对话框
            if (photoView == null)
                photoView = createPhotoView();
            photoDialog = DialogUtils.BottonDialog(AddGoodsActivity.this, photoView);

        }
        // 显示对话框
        photoDialog.show();
    }

    /**
     * 显示正在加载
     */
    private void showWaitDialog() {
        // Created once; each upload step calls show on it again, and it is dismissed by the code 9
        // response or by a failed upload.
        if (waitDialog == null) {
            waitDialog = DialogUtils.loadDialog(this, "请稍后", "");
        }
        waitDialog.show();
    }

    /**
     * 相册view
     */
    private View createPhotoView() {
        // The three rows (camera, album, cancel) all go to onClick, which tells them apart by view
        // id.
        View view = UIUtils.inflate(R.layout.dialog_photograph);
        photoTextView = view.findViewById(R.id.tv_photograph);
        depotTextView = view.findViewById(R.id.tv_map_depot);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(this);
        photoTextView.setOnClickListener(this);
        depotTextView.setOnClickListener(this);
        return view;
    }

    /**
     * 请求一级菜单列表
     */
    private void requestLv1List() {

        // Sent with code 5; if the answer has no categories, the user is sent to create one.
        SendRequestToServicer.sendRequest(new GetLv1ListRequest(username, password, shopId), HttpUrl.getLv1List, requestHandler, 5);
    }

    /**
     * 提交add商品信息确认
     */
    private void validateAndSubmit() {
        // 商品名字为空判断
        if (TextUtils.isEmpty(goodsNameEdit.getText().toString().trim())) {
            // Checks run in order (name, price, category), and the first missing one shows a toast
            // and stops the submit.
            UIUtils.showToastSafe("请填写商品名");
        } else if (TextUtils.isEmpty(goodsPriceEdit.getText().toString().trim())) {
            UIUtils.showToastSafe("请填写商品价格");
        } else if (goodsTypeIndex == -1) {
            UIUtils.showToastSafe("请填选择商品分类");
        } else {
            // An empty stock field blocks only when the stock box is ticked; the box-fee check
            // below works the same way.
            if (TextUtils.isEmpty(inventoryEdit.getText().toString().trim())) {
                if (hasInventory){
                    UIUtils.showToastSafe("请填写商品库存量");
                    return;
                }
            }
            if (TextUtils.isEmpty(dabaoMoneyEdit.getText().toString().trim())) {
                if (hasDabao){
                    UIUtils.showToastSafe("请填写餐盒费");
                    return;
                }
            }
            // With no state picked, the status defaults to "NORMAL"; a pick has already written
            // goods_status in GoodsTypeItemClickListener.
            if (TextUtils.isEmpty(stateText.getText().toString().trim())) {
                // 状态
                goodsData.goods_status = "NORMAL";
            }
            if (TextUtils.isEmpty(goodsNumEdit.getText().toString().trim())) {
                goodsData.goods_tag = "0";
            } else {
                goodsData.goods_tag = goodsNumEdit.getText().toString().trim();
            }
            // 标签为空的判断
            if (!TextUtils.isEmpty(goodsLabelEdit.getText().toString().trim())) {
                goodsData.goods_label = goodsLabelEdit.getText().toString().trim();
            }
            // 商品名字
            goodsData.goods_name = goodsNameEdit.getText().toString().trim();
            // 商品价格
            goodsData.goods_price = goodsPriceEdit.getText().toString().trim();
            // 积分数为空判断
            if (TextUtils.isEmpty(integralEdit.getText().toString().trim())) {
                goodsData.point = "0";
            } else {
                goodsData.point = integralEdit.getText().toString().trim();
            }
            // 商品描述
            goodsData.goods_desc = goodsDescEdit.getText().toString().trim();
            // 商品单位
            goodsData.unit = unitEdit.getText().toString().trim();
            // Each flag becomes the server's wording: stock "OPEN" or "CLOSED", and "1" or "0" for
            // the others. An unticked option sends zero values whatever its field holds.
            if (hasInventory) {
                goodsData.stock_status = "OPEN";
                goodsData.stock = inventoryEdit.getText().toString().trim();
            } else {
                goodsData.stock_status = "CLOSED";
                goodsData.stock = "0";
            }
            if (hasDabao) {
                goodsData.is_dabao = "1";
                goodsData.dabao_money = dabaoMoneyEdit.getText().toString().trim();
            } else {
                goodsData.is_dabao = "0";
                goodsData.dabao_money = "0";
            }
            if (hasFormerPrice) {
                goodsData.has_formerprice = "1";
                // A ticked original price with an empty field still sends "0.0"; the member price
                // below does the same.
                if (TextUtils.isEmpty(originalPriceEdit.getText().toString().trim())) {
                    goodsData.formerprice = "0.0";
                } else {
                    goodsData.formerprice = originalPriceEdit.getText().toString().trim();
                }
            } else {
                goodsData.has_formerprice = "0";
                goodsData.formerprice = "0.0";
            }
            if (hasMemberPrice) {
                goodsData.member_price_used = "1";
                if (TextUtils.isEmpty(vipPriceEdit.getText().toString().trim())) {
                    goodsData.member_price = "0.0";
                } else {
                    goodsData.member_price = vipPriceEdit.getText().toString().trim();
                }
            } else {
                goodsData.member_price_used = "0";
                goodsData.member_price = "0.0";
            }
            if (memberLimit) {
                goodsData.memberlimit = "1";
            } else {
                goodsData.memberlimit = "0";
            }
            // The rest of the submit is asynchronous. With no pictures, uploadNextBigImage passes
            // straight to uploadNextSmallImage and then to submitGoods.
            uploadNextBigImage();
        }
    }

    // 提交add商品信息
    private void submitGoods() {
        // Joins the filled slots with ";" and then drops the last one: slots "/a.jpg", "/b.jpg",
        // null, null, null give "/a.jpg;/b.jpg". With no pictures, the field stays "".
        goodsData.goods_img = "";
        for (int i = 0; i < goodsImgs.length; i++) {
            if (!TextUtils.isEmpty(goodsImgs[i]))
                goodsData.goods_img += (goodsImgs[i] + ";");
        }

        // 去除最后一个；号
        if (!TextUtils.isEmpty(goodsData.goods_img))
            goodsData.goods_img = goodsData.goods_img.substring(0, goodsData.goods_img.length() - 1);

        goodsData.goods_thumb_img = "";
        for (int i = 0; i < goodsThumbImgs.length; i++) {
            if (!TextUtils.isEmpty(goodsThumbImgs[i]))
                goodsData.goods_thumb_img += (goodsThumbImgs[i] + ";");
        }

        if (!TextUtils.isEmpty(goodsData.goods_thumb_img))
            goodsData.goods_thumb_img = goodsData.goods_thumb_img.substring(0, goodsData.goods_thumb_img.length() - 1);

        // Sent with code 9; RequestHandler shows the success toast, sets the list-refresh flag and
        // runs the same cleanup as the back button.
        SendRequestToServicer.sendRequest(new AddGoodsRequest(username, password, shopId, goodsData, ""), HttpUrl.insertGoods, requestHandler, 9);
    }

    // 创建dialog
    // 分类弹框
    public Dialog createGoodsTypeDialog(Dialog dialog, View view, String title,
                                        List<String[]> list, int position) {
        // 找标题的TextView设置标题
        TextView titleTxt = (TextView) view.findViewById(R.id.tv_titel);
        // The dialog passed in is replaced by the one DialogUtils builds; position is the picker
        // code 11, 12 or 13 that tells the item listener which list it is showing.
        titleTxt.setText(title);
        ListView goodsTypeListView = (ListView) view
                .findViewById(R.id.lv_goods_type);
        //商品分类的adapter,创建dialog的类型
        GoodsTypeAdapter goodsTypeAdapter = new GoodsTypeAdapter(AddGoodsActivity.this,
                list);
        goodsTypeListView
                .setOnItemClickListener(new GoodsTypeItemClickListener(
                        this, goodsTypeListView, position));
        goodsTypeListView.setAdapter(goodsTypeAdapter);
        dialog = DialogUtils.BottonDialog(AddGoodsActivity.this, view);
        return dialog;
    }

    // 调用照相机返回图片 相机拍照返回图片
    public void openCamera() {
        // Writes to a MyPicture folder on external storage when mounted, otherwise under the
        // system root. The file is named after the current time in milliseconds, and the result
        // comes back to onActivityResult as request code 0.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定开启系统相机的Action
        StringBuffer storageDir = new StringBuffer();
        if (isSdCardMounted()) {
            storageDir
                    .append(Environment.getExternalStorageDirectory() + "/MyPicture/");
        } else {
            storageDir
                    .append(Environment.getRootDirectory().getPath() + "/MyPicture/");
        }
        File file = new File(storageDir.toString());

        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        photoFile = new File(file, String.valueOf(System.currentTimeMillis())
                + ".jpg");
        // Kept so onActivityResult can add the path, since the camera returns no path of its own
        // when EXTRA_OUTPUT is set.
        photoPath = photoFile.getPath();

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // 设置系统相机拍摄照片完成后图片文件的存放地址

        startActivityForResult(intent, 0);
    }

    /**
     * Sends the picture at uploadBigIndex, then waits for UploadHandler code 7 to send the next.
     * The base name is the text between the last "/" and the last ".", so "/x/IMG_01.png" reads
     * FileUtils.SDPATH + "IMG_01.JPEG", the copy saved by GoodsImageAdapter.update, and stores it
     * as the timestamp plus ".jpg".
     */
    public void uploadNextBigImage() {
        showWaitDialog();
        if (uploadBigIndex < Bimp.drr.size()) {
            String baseName = Bimp.drr.get(uploadBigIndex).substring(
                    Bimp.drr.get(uploadBigIndex).lastIndexOf("/") + 1,
                    Bimp.drr.get(uploadBigIndex).lastIndexOf('.'));
            // 返回图片名字
            uploadFileName = System.currentTimeMillis() + "";
            new UploadTask(uploadHandler, new File(FileUtils.SDPATH + baseName
                    + ".JPEG"), uploadDir, uploadFileName + ".jpg",
                    7, upyunOperator, upyunSecret).execute();
        } else {
            // Once every big picture is up, the small copies follow, starting at uploadSmallIndex.
            uploadNextSmallImage();
        }
    }

    /**
     * Same steps as the big upload, but it reads the small copy under SmallFileUtils.SDPATH2,
     * stores it with a ".JPEG" ending and answers with code 8; after the last one, submitGoods
     * runs.
     */
    public void uploadNextSmallImage() {
        if (uploadSmallIndex < Bimp.drr.size()) {
            String baseName = Bimp.drr.get(uploadSmallIndex).substring(
                    Bimp.drr.get(uploadSmallIndex).lastIndexOf("/") + 1,
                    Bimp.drr.get(uploadSmallIndex).lastIndexOf('.'));
            // 返回图片名字
            uploadFileName = System.currentTimeMillis() + "";
            new UploadTask(uploadHandler, new File(SmallFileUtils.SDPATH2
                    + baseName + ".JPEG"), uploadDir, uploadFileName + ".JPEG",
                    8, upyunOperator, upyunSecret).execute();
        } else {
            submitGoods();
        }
    }

    /**
     * Shown when the shop has no categories; it cannot be closed by touching outside, and its only
     * button leads to the classify screen.
     */
    public void showGoClassifyDialog() {
        // dialog 显示设置代码
        AlertDialog ad = new AlertDialog.Builder(AddGoodsActivity.this).create();
        ad.show();
        ad.setCanceledOnTouchOutside(false);
        // Window attributes and content are applied after show(), with full opacity and the
        // background dimmed to 0.3.
        WindowManager.LayoutParams lp = ad.getWindow().getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.3f;
        ad.getWindow().setAttributes(lp);
        ad.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Window window = ad.getWindow();
        // 对话框显示的内容
        window.setContentView(R.layout.dialog_go_goods_classify);
        Button yes = (Button) window
                .findViewById(R.id.bt_go_goods_classify);
        yes.setOnClickListener(new GoClassifyClickListener(this));

    }

    // 拍照完成后单操作
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 调用系统相机返回
            case 0:
                // Camera results only add a photo while fewer than 5 are held, matching the 5
                // slots of goodsImgs and goodsThumbImgs; a cancelled capture adds nothing and the
                // file named in photoPath is left unused.
                if (Bimp.drr.size() < 5 && resultCode == RESULT_OK) {
                    Bimp.drr.add(photoPath);
                    imageAdapter.update();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Picks up paths other screens added to Bimp.drr while this one was stopped, then redraws
        // the grid.
        imageAdapter.update();
        super.onRestart();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onMenuClick() {
        // 提交商品信息
        validateAndSubmit();
    }

    /**
     * Clears the shared Bimp state and the temporary big, small and camera folders so the next add
     * starts empty; resetting Bimp.max to 0 makes update() process paths from the start again.
     */
    @Override
    public void onBackClick() {
        FileUtils.deleteDir();
        SmallFileUtils.deleteDir();
        Bimp.bmp.clear();
        Bimp.drr.clear();
        Bimp.max = 0;
        if (isSdCardMounted()) {
            deleteDirectory(Environment.getExternalStorageDirectory()
                    + "/MyPicture/");
        } else {
            deleteDirectory(Environment.getRootDirectory().getPath()
                    + "/MyPicture/");
        }
        finish();
    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        // Upload positions start at the first picture each time the screen is created.
        uploadSmallIndex = 0;
        uploadBigIndex = 0;

        // 初始化数据
        initData();
        // 初始化控件
        initView();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // Each picker dialog is built on first use and then reused, so the view inflated on
            // later clicks goes unused.
            case R.id.ll_goods_type:
                View goodsTypeView = View.inflate(this,
                        R.layout.dialog_goods_type, null);
                if (goodsTypeDialog == null) {
                    goodsTypeDialog = new Dialog(this);
                    goodsTypeDialog = createGoodsTypeDialog(goodsTypeDialog,
                            goodsTypeView, "商品类型", goodsTypeList, 11);
                }

                goodsTypeDialog.show();

                break;

            case R.id.ll_goods_son_type:
                // The sub-category picker needs a chosen category and a loaded list; sonTypeDialog
                // is set to null when code 2 answers, so it is rebuilt with the new list.
                if (goodsTypeIndex != -1) {
                    if (sonTypeList.size() > 0) {
                        View sonTypeView = View.inflate(this,
                                R.layout.dialog_goods_type, null);
                        if (sonTypeDialog == null) {
                            sonTypeDialog = new Dialog(this);
                            sonTypeDialog = createGoodsTypeDialog(sonTypeDialog,
                                    sonTypeView, "商品二级类型", sonTypeList, 12);
                        }
                        sonTypeDialog.show();
                    } else {
                        Toast.makeText(AddGoodsActivity.this, "该商品类型下没有二级类型", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddGoodsActivity.this, "请先选择商品一级类型", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_goods_state:
                View stateView = View.inflate(this,
                        R.layout.dialog_goods_type, null);
                if (stateDialog == null) {
                    stateDialog = new Dialog(this);
                    stateDialog = createGoodsTypeDialog(stateDialog,
                            stateView, "商品状态", stateList, 13);
                }
                stateDialog.show();
                break;
            case R.id.tv_photograph:

                // The camera writes into photoPath, and the result is handled in onActivityResult.
                openCamera();
                photoDialog.dismiss();

                break;
            case R.id.tv_map_depot:
                // Sets a flag in preferences for the album screen, then this screen closes while
                // the album takes over.
                prefs.edit().putBoolean("IsAddGood", true).commit();
                Intent intentDepot = new Intent(AddGoodsActivity.this, TestPicActivity.class);
                startActivity(intentDepot);
                photoDialog.dismiss();
                finish();
                break;
            case R.id.tv_cancel:
                if (photoDialog.isShowing()) {
                    photoDialog.cancel();
                }
                break;


        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTrue = false;
        // Only the first press of a held back key is handled; it runs the same cleanup as
        // onBackClick, and every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            FileUtils.deleteDir();
            SmallFileUtils.deleteDir();
            Bimp.bmp.clear();
            Bimp.drr.clear();
            Bimp.max = 0;
            if (isSdCardMounted()) {
                deleteDirectory(Environment.getExternalStorageDirectory()
                        + "/MyPicture/");
            } else {
                deleteDirectory(Environment.getRootDirectory().getPath()
                        + "/MyPicture/");
            }

            this.finish();
            return true;
        } else {
            isTrue = super.onKeyDown(keyCode, event);
        }

        return isTrue;
    }

    /**
     * The chosen pictures (Bimp.drr) with an add tile after them while fewer than five are chosen;
     * update() shrinks and keeps new ones, big (FileUtils) and small (SmallFileUtils), for upload.
     */
    private class GoodsImageAdapter extends BaseAdapter {
        GoodsImageAdapter(Context context, AddGoodsActivity activity) {
        }

        /**
         * Bimp.max counts the paths already turned into bitmaps, so only new ones are handled:
         * with three paths and max 1, indexes 1 and 2 are resized and saved in big and small form.
         * A path that fails with IOException is removed without advancing max, so the next path
         * moves into its index.
         */
        void update() {
            while (Bimp.max < Bimp.drr.size()) {
                String path = Bimp.drr.get(Bimp.max);
                String name = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                try {
                    Bitmap bm = Bimp.revitionImageSize(path);
                    Bimp.bmp.add(bm);
                    FileUtils.saveBitmap(bm, name);
                    SmallFileUtils.saveBitmap(SmallFileUtils.revitionImageSize(path), name);
                } catch (IOException e) {
                    Bimp.drr.remove(Bimp.max);
                    continue;
                }
                Bimp.max++;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // One extra tile for adding while fewer than five pictures are held: 3 bitmaps give 4
            // tiles, and 5 give 5 with no add tile.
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
                convertView = View.inflate(AddGoodsActivity.this, R.layout.item_published_grida, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            // The position just past the last bitmap is the add tile.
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
    private class ImageItemClickListener implements AdapterView.OnItemClickListener {
        ImageItemClickListener(AddGoodsActivity activity) {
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
     * The option boxes: each shows or hides its field and sets the flag that the submit reads.
     */
    private class DabaoMoneyCheckedListener implements CompoundButton.OnCheckedChangeListener {
        DabaoMoneyCheckedListener(AddGoodsActivity activity) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            hasDabao = isChecked;
            dabaoMoneyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private class InventoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
        InventoryCheckedListener(AddGoodsActivity activity) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            hasInventory = isChecked;
            inventoryLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private class OriginalPriceCheckedListener implements CompoundButton.OnCheckedChangeListener {
        OriginalPriceCheckedListener(AddGoodsActivity activity) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            hasFormerPrice = isChecked;
            originalPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private class VipPriceCheckedListener implements CompoundButton.OnCheckedChangeListener {
        VipPriceCheckedListener(AddGoodsActivity activity) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            hasMemberPrice = isChecked;
            vipPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private class VipRightCheckedListener implements CompoundButton.OnCheckedChangeListener {
        VipRightCheckedListener(AddGoodsActivity activity) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Has no field to show; it only sets the flag that becomes memberlimit on submit.
            memberLimit = isChecked;
        }
    }

    /**
     * Upload settings (3), categories (5; none yet asks to make one first), sub-categories (2) and
     * the added goods (9), which closes the screen.
     */
    private class RequestHandler extends BaseHandler {
        RequestHandler(AddGoodsActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            switch (what) {
                case 3:
                    // Keeps the previous values when the answer has no data.
                    UpyunInfo upyun = requestHelper.fromJson(json.toString(), UpyunInfo.class);
                    if (upyun.data != null) {
                        upyunOperator = upyun.data.bucket_name;
                        upyunSecret = upyun.data.form_api_key;
                    }
                    break;
                case 5:
                    // The list is rebuilt from scratch, and an empty result opens the prompt to
                    // create a category first.
                    dismissDialog(loadingDialog);
                    lv1ListResponse = requestHelper.fromJson(json.toString(), GetLv1ListResponse.class);
                    goodsTypeList.clear();
                    if (lv1ListResponse.data != null && lv1ListResponse.data.goods_types != null) {
                        for (GetLv1ListResponse.Lv1ListInfo.Lv1ListData type : lv1ListResponse.data.goods_types) {
                            goodsTypeList.add(new String[]{type.type_id, type.name, "1"});
                        }
                    }
                    if (goodsTypeList.isEmpty()) {
                        showGoClassifyDialog();
                    }
                    break;
                case 2:
                    lv2ListResponse = requestHelper.fromJson(json.toString(), GetLv1ListResponse.class);
                    sonTypeList.clear();
                    if (lv2ListResponse.data != null && lv2ListResponse.data.goods_types != null) {
                        for (GetLv1ListResponse.Lv1ListInfo.Lv1ListData type : lv2ListResponse.data.goods_types) {
                            sonTypeList.add(new String[]{type.type_id, type.name, "2"});
                        }
                    }
                    // Forces the sub-category dialog to be rebuilt on the next tap so it shows
                    // this list.
                    sonTypeDialog = null;
                    break;
                case 9:
                    dismissDialog(waitDialog);
                    UIUtils.showToastSafe("添加成功");
                    // Sets a preferences flag asking that the goods list be refreshed.
                    prefs.edit().putBoolean("isShouldRefreshGoodsList", true).commit();
                    onBackClick();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFinish(Message msg) {
            // msg.arg1 is compared with the request codes: 5 closes loadingDialog, 9 closes
            // waitDialog, and any other code passes null, which dismissDialog ignores.
            dismissDialog(msg.arg1 == 5 ? loadingDialog : msg.arg1 == 9 ? waitDialog : null);
        }
    }

    /**
     * An UploadTask's answer: a big picture (7) or its small copy (8) was stored; the next one
     * goes up. A failed upload stops the submit.
     */
    private class UploadHandler extends Handler {
        UploadHandler(AddGoodsActivity activity) {
            // Bound to the main looper so handleMessage runs on the UI thread, where it touches
            // dialogs and starts the next upload.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 7) {
                // Records the stored path in the current slot, e.g. "/uploads/admin_42/food/" +
                // "1234" + ".jpg", then moves to the next picture.
                goodsImgs[uploadBigIndex] = uploadDir + uploadFileName + ".jpg";
                uploadBigIndex++;
                uploadNextBigImage();
            } else if (msg.what == 8) {
                goodsThumbImgs[uploadSmallIndex] = uploadDir + uploadFileName + ".JPEG";
                uploadSmallIndex++;
                uploadNextSmallImage();
            } else {
                // Any other code stops the chain. The two upload indexes keep their values, so a
                // later submit resumes at the picture that failed.
                dismissDialog(waitDialog);
                UIUtils.showToastSafe("图片上传失败：" + msg.obj);
            }
        }
    }

    /**
     * The rows of a picker dialog ({id, name, level}); the chosen one is ticked.
     */
    private class GoodsTypeAdapter extends MyBaseAdapter {
        /**
         * Holds the same list given to MyBaseAdapter, so edits to it show when
         * notifyDataSetChanged is called.
         */
        private final List<String[]> rows;

        GoodsTypeAdapter(Context context, List<String[]> list) {
            super(list);
            rows = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(AddGoodsActivity.this, R.layout.item_popup_list, null);
            }
            String[] row = rows.get(position);
            // The level in row[2] picks the index to compare with, so one adapter class serves all
            // three pickers.
            int chosen = "1".equals(row[2]) ? goodsTypeIndex : "2".equals(row[2]) ? sonTypeIndex : stateIndex;
            ((TextView) convertView.findViewById(R.id.tv_order_state)).setText(row[1]);
            convertView.findViewById(R.id.iv_order_state).setVisibility(position == chosen ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * A pick in the category (11), sub-category (12) or state (13) dialog: shows it and keeps it in
     * goodsData; a new category loads its sub-categories.
     */
    private class GoodsTypeItemClickListener implements AdapterView.OnItemClickListener {
        private final ListView listView;
        private final int which;

        GoodsTypeItemClickListener(AddGoodsActivity activity, ListView listView, int which) {
            // which is the picker code: 11 for category, 12 for sub-category, and any other value
            // for state.
            this.listView = listView;
            this.which = which;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (which == 11) {
                String[] row = goodsTypeList.get(position);
                // Only a different category clears the sub-category choice and reloads its list;
                // picking the same one again keeps the sub-category.
                if (goodsTypeIndex != position) {
                    sonTypeIndex = -1;
                    sonTypeText.setText("");
                    goodsData.type_lv2_id = null;
                    sonTypeList.clear();
                    requestLv2List(row[0]);
                }
                goodsTypeIndex = position;
                goodsTypeText.setText(row[1]);
                goodsData.type_lv1_id = row[0];
                dismissDialog(goodsTypeDialog);
            } else if (which == 12) {
                String[] row = sonTypeList.get(position);
                sonTypeIndex = position;
                sonTypeText.setText(row[1]);
                goodsData.type_lv2_id = row[0];
                dismissDialog(sonTypeDialog);
            } else {
                String[] row = stateList.get(position);
                stateIndex = position;
                stateText.setText(row[1]);
                goodsData.goods_status = row[0];
                dismissDialog(stateDialog);
            }
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * "Make a category first": opens this shop's categories and leaves this screen.
     */
    private class GoClassifyClickListener implements View.OnClickListener {
        GoClassifyClickListener(AddGoodsActivity activity) {
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AddGoodsActivity.this, GoodsClassifyActivity.class);
            intent.putExtra("shopid", shopId);
            startActivity(intent);
            finish();
        }
    }
}
