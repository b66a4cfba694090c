/*
 * Loads one goods item from the server, fills an edit form with it, and lets the user change its
 * text fields, switches, status, two levels of category and up to five pictures before saving or
 * deleting it. initData sends two requests: one for the upload settings (reply 3) and one for the
 * goods detail (reply 0). GoodsRequestHandler turns the detail into category rows and calls
 * fillGoodsInfo, which also seeds the picture slots with the stored server paths. Saving runs as a
 * chain: saveGoods validates the fields, then uploadGoodsImages and uploadThumbImages each upload
 * one slot per call, and ImageUploadHandler's reply to each upload starts the next one. When the
 * chain ends, submitGoods sends the joined picture names, the deleted-picture list and goodsData.
 * The shared state is held in imageNames and thumbNames (one entry per image view), in imageUrls
 * (what the server already has) and in the static deletedImageInfo.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store.list;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.GetLv1ListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.DeleteGoodsRequest;
import com.velnora.lewaimai.shop.javabean.GetGoodsDetailRequest;
import com.velnora.lewaimai.shop.javabean.GetLv2ListRequest;
import com.velnora.lewaimai.shop.javabean.GoodsData;
import com.velnora.lewaimai.shop.javabean.GoodsDetailInfo;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.javabean.UpGoodsRequest;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.utils.Sign;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.utils.imageuploadutils.UploadTask;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.javabean.UpyunInfo;
import org.json.JSONObject;

/**
 * The screen is its own click and long-click listener; onClick and onLongClick dispatch on view id
 * for the form, the image slots, the delete buttons and the options inside both bottom dialogs.
 */
public class EditGoodsActivity extends BaseStoreActivity implements View.OnClickListener, View.OnLongClickListener {
    private static String logTag = "EditGoodsActivity";
    /**
     * Server thumbnail paths, split on ';' from the detail's goods_thumb_img; it is only set when
     * the goods has pictures, and uploadThumbImages compares thumbNames against it to skip
     * thumbnails the server already holds.
     */
    private String[] thumbUrls;
    /**
     * Server picture paths split on ';' from goods_img, or a one-element array holding the marker
     * "null" when the goods has no pictures; every "is this a stored picture" test checks that
     * marker before comparing names.
     */
    private String[] imageUrls;
    /**
     * Prefix put in front of a server path when Picasso loads a stored picture into an image view.
     */
    private String imageBaseUrl = "http://img.example";
    private View rootView;
    private EditText goodsNameEdit, goodsTagEdit, goodsPriceEdit, goodsLabelEdit, pointEdit, goodsStatueEdit, unitEdit,
            dabaoMoneyEdit, goodsDescEdit, originalPriceEdit, vipPriceEdit;
    EditText secondClassEdit, firstClassEdit;
    private View deleteGoodsView, dabaoView, stockStatusView, originalPriceView, vipPriceView, vipRightView;

    private LinearLayout stockLayout, dabaoLayout, originalPriceLayout, vipPriceLayout;

    private View photographView, mapDepotView, cancelView;
    /**
     * Folder on the upload service, built in initData from the stored user_id; each UploadTask
     * writes into it, and ImageUploadHandler prefixes it to the new name it records.
     */
    private String uploadDir;
    /**
     * Filled from the reply to the upload-settings request (its form_api_key) and passed to every
     * UploadTask, so uploads only work once that reply has arrived.
     */
    String uploadKey;
    /**
     * Filled from the same reply (its bucket_name) and passed to every UploadTask next to
     * uploadKey.
     */
    String uploadSecret;
    /**
     * Five picture slots, index i matching image view i: each holds a server path, a local base
     * name of a compressed copy under FileUtils.SDPATH, or "" for an empty slot; after a
     * successful upload the local name is replaced by the new server path.
     */
    String[] imageNames = new String[5];
    /**
     * Thumbnail names parallel to imageNames; a newly picked picture uses the same base name in
     * both arrays, because the small copy lives in its own SmallFileUtils folder.
     */
    String[] thumbNames = new String[5];
    /**
     * Scratch arrays that refreshImageViews uses to move the filled slots to the front before
     * copying them back.
     */
    private String[] tempImageNames = new String[5];
    private String[] tempThumbNames = new String[5];
    ProgressDialog progressDialog;
    private EditText stockEdit;
    private Dialog photoDialog, statueDialog;
    private View photoDialogView, statueDialogView;
    /**
     * Scratch flag set when the slot being replaced or deleted holds a server path; it is cleared
     * right after that path is appended to deletedImageInfo, so it never carries over to the next
     * slot.
     */
    private Boolean imageChanged = false;
    private Navigation navigation;
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<ImageView> imageButtons = new ArrayList<>();
    /**
     * Slot (0 to 4) chosen by the last tap or long press; onActivityResult writes the new picture
     * into this slot.
     */
    private int selectedImageIndex = 0;
    Dialog firstClassDialog;
    Dialog secondClassDialog;
    /**
     * Position of the chosen first-level row in firstClassItems, or -1 when none matches; the
     * second-level dialog refuses to open while it is -1.
     */
    int firstClassIndex = -1;
    /**
     * Position of the chosen second-level row, or -1; ClassListAdapter ticks the row at this
     * position.
     */
    int secondClassIndex = -1;
    /**
     * Rows of {type id, name, level "1"} for the category dialog, rebuilt from each goods-detail
     * reply.
     */
    List<String[]> firstClassItems = new ArrayList<String[]>();
    /**
     * Rows of {type id, name, level "2"}, filled from the goods detail and rebuilt by
     * Lv2ListHandler whenever a new first-level category is chosen.
     */
    List<String[]> secondClassItems = new ArrayList<String[]>();
    /**
     * Cursor of the picture upload chain; onCreate sets it to 0, and both the skip branches and
     * ImageUploadHandler advance it.
     */
    int imageUploadIndex;
    /**
     * Cursor of the thumbnail upload chain, which runs only after imageUploadIndex has passed all
     * five slots.
     */
    int thumbUploadIndex;
    // 待提交的商品数据
    GoodsData goodsData = new GoodsData();
    /**
     * Timestamp name of the upload in flight; ImageUploadHandler reads it to build the stored
     * path, which holds only because each upload starts after the previous reply.
     */
    private String uploadName;
    // 拍照保存的文件
    private File photoFile;
    private String imageName;
    /**
     * Full path of the file the camera was told to write; onActivityResult reads it for request
     * 80, since the camera returns no picture data when EXTRA_OUTPUT is set.
     */
    private String photoPath = "";


    /**
     * Receives UploadTask results on the main thread, where it advances the upload chain.
     */
    private Handler uploadHandler = new ImageUploadHandler(this);

    // 商品详情
    GoodsDetailInfo.GoodsInfo goodsInfo;

    // 服务器一级分类列表数据解析
    GetLv1ListResponse lv1ListResponse;


    // 服务器返回的一级类别列表
    List<GoodsDetailInfo.ClasstityFirst> firstClassList;
    /**
     * Gson parser the handlers use to map reply JSON to beans; initData creates it before any
     * request is sent.
     */
    com.google.gson.Gson imageLoader = null;


    /**
     * Server names of removed or replaced pictures, as "picture;thumb;" pairs; it is static, so
     * onCreate clears it for each new screen, and submitGoods sends it without the last ';'.
     */
    private static String deletedImageInfo = "";
    private String goodsId;
    private String shopId;


    /**
     * Handles the replies to the detail (0), upload-settings (3), save (7) and delete (13)
     * requests.
     */
    private Handler requestHandler = new GoodsRequestHandler(this, this);


    /**
     * The five switch flags start on; each toggle method flips its flag and writes the matching
     * goodsData field, and saveGoods reads stockOpen and dabaoOn to decide which fields are
     * required.
     */
    private boolean stockOpen = true;
    private boolean dabaoOn = true;
    private boolean formerPriceOn = true;
    private boolean memberPriceOn = true;
    private boolean memberLimitOn = true;

    /**
     * Handles the second-level category list (request 8).
     */
    Handler lv2Handler = new Lv2ListHandler(this);

    /**
     * Reply 0 goes to GoodsRequestHandler, which fills the category rows and the form.
     */
    private void requestGoodsDetail(String goodsid) {
        SendRequestToServicer.sendRequest(new GetGoodsDetailRequest(username, password, goodsid),
                HttpUrl.getGoodsDetailInfo, requestHandler, 0);
    }

    /**
     * 根据一级分类id，获取二级分类
     */
    final void requestLv2List(String id) {
        // The reply is handled by lv2Handler, which replaces secondClassItems with the
        // subcategories of the category whose id is given here.
        SendRequestToServicer.sendRequest(new GetLv2ListRequest(username, password, shopId, id),
                HttpUrl.getLv2List, lv2Handler, 8);

    }


    // 删除商品
    private void deleteGoods() {
        // Sends the goods and shop ids; the reply (13) closes the screen, and onFinish hides the
        // loading dialog shown here.
        DeleteGoodsRequest deleteGoodsRequest = new DeleteGoodsRequest(username, password, goodsId,
                shopId);
        showLoading();

        SendRequestToServicer.sendRequest(deleteGoodsRequest,
                HttpUrl.deleteGoods, requestHandler, 13);
    }

    /**
     * Flips stock tracking between "OPEN" and "CLOSED"; when closed the stock row is hidden and
     * saveGoods no longer requires a stock value.
     */
    private void toggleStockStatus() {
        if (stockOpen) {
            stockOpen = false;
            goodsData.stock_status = "CLOSED";
            stockStatusView.setBackgroundResource(R.mipmap.btn_off);
            stockLayout.setVisibility(View.GONE);
        } else {
            stockOpen = true;
            goodsData.stock_status = "OPEN";
            stockStatusView.setBackgroundResource(R.mipmap.btn_on);
            stockLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the packing-fee flag between "1" and "0" and shows or hides its amount row; saveGoods
     * only requires an amount while the flag is on.
     */
    private void toggleDabao() {
        if (dabaoOn) {
            dabaoOn = false;
            goodsData.is_dabao = "0";
            dabaoView.setBackgroundResource(R.mipmap.btn_off);
            dabaoLayout.setVisibility(View.GONE);
        } else {
            dabaoOn = true;
            goodsData.is_dabao = "1";
            dabaoView.setBackgroundResource(R.mipmap.btn_on);
            dabaoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips has_formerprice between "1" and "0" and shows or hides the original-price row;
     * saveGoods still sends "0.0" when that field is empty.
     */
    private void toggleFormerPrice() {

        if (formerPriceOn) {
            formerPriceOn = false;
            goodsData.has_formerprice = "0";
            originalPriceView.setBackgroundResource(R.mipmap.btn_off);
            originalPriceLayout.setVisibility(View.GONE);
        } else {
            formerPriceOn = true;
            goodsData.has_formerprice = "1";
            originalPriceView.setBackgroundResource(R.mipmap.btn_on);
            originalPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips member_price_used between "1" and "0" and shows or hides the member-price row.
     */
    private void toggleMemberPrice() {
        if (memberPriceOn) {
            memberPriceOn = false;
            goodsData.member_price_used = "0";
            vipPriceView.setBackgroundResource(R.mipmap.btn_off);
            vipPriceLayout.setVisibility(View.GONE);
        } else {
            memberPriceOn = true;
            goodsData.member_price_used = "1";
            vipPriceView.setBackgroundResource(R.mipmap.btn_on);
            vipPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips memberlimit between "1" and "0"; this switch only changes its button image and has no
     * row of its own.
     */
    private void toggleMemberLimit() {
        if (memberLimitOn) {
            memberLimitOn = false;
            goodsData.memberlimit = "0";
            vipRightView.setBackgroundResource(R.mipmap.btn_off);
        } else {
            memberLimitOn = true;
            goodsData.memberlimit = "1";
            vipRightView.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    /**
     * The bottom dialog is built once and reused; its view is normally already made in initView.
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
     * Wires the camera, gallery and cancel options to onClick, which handles them under their ids.
     */
    private View createPhotoDialogView() {
        View view = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = view.findViewById(R.id.tv_photograph);
        mapDepotView = view.findViewById(R.id.tv_map_depot);
        cancelView = view.findViewById(R.id.tv_cancel);

        photographView.setOnClickListener(this);
        mapDepotView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        return view;
    }

    /**
     * 上传选中的商品图片
     */
    final void uploadGoodsImages() {
        // Called again for every slot, so the same lazily built dialog is shown repeatedly and
        // stays up until the save or failure reply hides it.
        showLoading();
        Boolean isImageUploaded = false;
        // One slot per call: empty slots and slots whose name equals a server path are skipped by
        // recursing with the next index, while a local name starts an UploadTask and returns,
        // leaving the next step to ImageUploadHandler. For example, {server path, "p1", "", "",
        // ""} skips slot 0, uploads p1 from FileUtils.SDPATH + "p1.JPEG", and then skips slots 2
        // to 4.
        if (imageUploadIndex < imageNames.length) {
            if (!TextUtils.isEmpty(imageNames[imageUploadIndex])) {
                // The "null" marker means there are no stored pictures, so every non-empty slot
                // must be uploaded.
                if (!imageUrls[0].equalsIgnoreCase("null")) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (imageNames[imageUploadIndex]
                                .equalsIgnoreCase(imageUrls[i])) {
                            isImageUploaded = true;
                        }
                    }
                }
                if (!isImageUploaded) {
                    uploadName = System.currentTimeMillis() + "";
                    // Result code 4 tells ImageUploadHandler that a full-size picture finished;
                    // the remote name is a fresh timestamp plus ".jpg".
                    new UploadTask(uploadHandler, new File(
                            FileUtils.SDPATH + imageNames[imageUploadIndex] + ".JPEG"),
                            uploadDir, uploadName + ".jpg", 4, uploadSecret,
                            uploadKey).execute();
                } else {
                    imageUploadIndex++;
                    uploadGoodsImages();
                    // Runs only after the recursive call returns, so it does not affect the slot
                    // that call handled.
                    isImageUploaded = false;
                }
            } else {
                imageUploadIndex++;
                uploadGoodsImages();
            }
        } else {
            // Once all five slots are handled, the thumbnail pass starts with its own cursor.
            uploadThumbImages();
        }
    }

    /**
     * 上传选中的商品图片的缩略图
     */
    final void uploadThumbImages() {
        // Works like uploadGoodsImages over thumbNames, reading small copies from
        // SmallFileUtils.SDPATH2.
        Boolean isImageUploaded = false;
        if (thumbUploadIndex < imageNames.length) {
            if (!TextUtils.isEmpty(thumbNames[thumbUploadIndex])) {
                // This guard tests imageUrls rather than thumbUrls because thumbUrls is only
                // assigned when the goods has pictures; the marker keeps the loop from reading it
                // otherwise.
                if (!imageUrls[0].equalsIgnoreCase("null")) {
                    for (int i = 0; i < thumbUrls.length; i++) {
                        if (thumbNames[thumbUploadIndex]
                                .equalsIgnoreCase(thumbUrls[i])) {
                            isImageUploaded = true;
                        }
                    }
                }
                if (!isImageUploaded) {
                    uploadName = System.currentTimeMillis() + "";
                    // Result code 6 marks a thumbnail upload, so the handler advances
                    // thumbUploadIndex instead of imageUploadIndex.
                    new UploadTask(uploadHandler, new File(
                            SmallFileUtils.SDPATH2 + thumbNames[thumbUploadIndex]
                                    + ".JPEG"), uploadDir,
                            uploadName + ".JPEG", 6, uploadSecret, uploadKey)
                            .execute();
                } else {
                    thumbUploadIndex++;
                    uploadThumbImages();
                    isImageUploaded = false;
                }
            } else {
                thumbUploadIndex++;
                uploadThumbImages();
            }
        } else {
            // The end of both chains; the request is only sent once every slot holds a server path
            // or is empty.
            submitGoods();

        }
    }

    /**
     * The reply (3) supplies the credentials every UploadTask needs, so it must arrive before the
     * user saves.
     */
    private void requestUpYunInfo() {
        NormalRequest normalRequest = new NormalRequest(username, password);
        SendRequestToServicer.sendRequest(normalRequest, HttpUrl.getUpYun, requestHandler,
                3);
    }


    /**
     * Creates the loading dialog on first use and reuses it; it is hidden by the save, delete or
     * failure replies.
     */
    private void showLoading() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.loadDialog(this, "请稍后", "");
        }
        progressDialog.show();
    }

    /**
     * Builds the status dialog once; its two options set goodsData.goods_status to "NORMAL" or
     * "CLOSED" in onClick.
     */
    private void showStatueDialog() {
        if (statueDialog == null) {
            if (statueDialogView == null) {
                statueDialogView = UIUtils.inflate(R.layout.dialog_goods_statue);

                statueDialogView.findViewById(R.id.tv_statue_normal).setOnClickListener(this);
                statueDialogView.findViewById(R.id.tv_statue_close).setOnClickListener(this);
            }
            statueDialog = DialogUtils.BottonDialog(this, statueDialogView);
        }
        statueDialog.show();
    }

    /**
     * Reads the trimmed fields and stops with a toast on the first missing one, checking name,
     * price, stock (while stock is on) and packing fee (while that switch is on) in that order;
     * only a complete form starts the upload chain.
     */
    private void saveGoods() {
        String goodsName = goodsNameEdit.getText().toString().trim();
        String goodsPrice = goodsPriceEdit.getText().toString().trim();
        String goodsTag = goodsTagEdit.getText().toString().trim();
        String unit = unitEdit.getText().toString().trim();
        String goodsLabel = goodsLabelEdit.getText().toString().trim();
        String point = pointEdit.getText().toString().trim();
        String dabaoMoney = dabaoMoneyEdit.getText().toString().trim();
        String stock = stockEdit.getText().toString().trim();
        if (TextUtils.isEmpty(goodsName)) {
            UIUtils.showToastSafe("商品名称不能为空");
        } else if (TextUtils.isEmpty(goodsPrice)) {
            UIUtils.showToastSafe("商品价格不能为空");
        } else {
            // An empty stock is accepted only while stock tracking is off; the empty string is
            // then sent as it is.
            if (TextUtils.isEmpty(stock)) {
                if (stockOpen) {
                    UIUtils.showToastSafe("请填写商品库存量");
                    return;
                }
            }
            if (TextUtils.isEmpty(dabaoMoney)) {
                if (dabaoOn) {
                    UIUtils.showToastSafe("请填写餐盒费");
                    return;
                }
            }
            // Optional values get defaults: tag and points become "0", and empty original or
            // member prices become "0.0" further down.
            if (TextUtils.isEmpty(goodsTag)) {
                goodsTag = "0";
            }
            if (TextUtils.isEmpty(point)) {
                point = "0";
            }
            goodsData.goods_name = goodsName;
            goodsData.goods_price = goodsPrice;
            goodsData.point = point;
            goodsData.stock = stock;
            goodsData.goods_tag = goodsTag;
            goodsData.goods_label = goodsLabel;
            goodsData.unit = unit;
            goodsData.dabao_money = dabaoMoney;
            if (TextUtils.isEmpty(originalPriceEdit.getText().toString().trim())) {
                goodsData.formerprice = "0.0";
            } else {
                goodsData.formerprice = originalPriceEdit.getText().toString().trim();
            }
            if (TextUtils.isEmpty(vipPriceEdit.getText().toString().trim())) {
                goodsData.member_price = "0.0";
            } else {
                goodsData.member_price = vipPriceEdit.getText().toString().trim();
            }
            // Saving continues asynchronously; submitGoods runs when both upload chains have
            // passed all five slots.
            uploadGoodsImages();
        }
    }

    private void submitGoods() {
        // The fields are reset first so that a repeated call does not append to names left from an
        // earlier attempt.
        goodsData.goods_img = "";
        goodsData.goods_thumb_img = "";
        // Only non-empty picture slots are joined, and each adds its thumbnail from the same
        // index, so both strings list the pairs in one order. For example, slots
        // {"a.jpg","","b.jpg","",""} give "a.jpg;b.jpg" after the trailing ';' is cut.
        for (int i = 0; i < imageNames.length; i++) {
            if (!TextUtils.isEmpty(imageNames[i])) {
                // 大图名称append
                goodsData.goods_img += imageNames[i] + ";";
                // 小图名称append
                goodsData.goods_thumb_img += thumbNames[i] + ";";
            }
        }
        if (!TextUtils.isEmpty(goodsData.goods_img)) {
            goodsData.goods_img = goodsData.goods_img.substring(0,
                    goodsData.goods_img.length() - 1);
        }
        if (!TextUtils.isEmpty(goodsData.goods_thumb_img)) {
            goodsData.goods_thumb_img = goodsData.goods_thumb_img.substring(0,
                    goodsData.goods_thumb_img.length() - 1);
        }

        // Trims only a local copy, so the static list keeps its trailing ';' until onCreate clears
        // it.
        String deletedInfo = deletedImageInfo;
        if (!TextUtils.isEmpty(deletedInfo)) {
            deletedInfo = deletedInfo.substring(0,
                    deletedInfo.length() - 1);
        }

        goodsData.goods_desc = goodsDescEdit.getText().toString().trim();
        // Credentials go in as Sign.getSign(username, password) instead of the plain values; the
        // reply (7) is handled in GoodsRequestHandler.
        UpGoodsRequest upGoodsRequest = new UpGoodsRequest(goodsData, goodsId, shopId,
                deletedInfo, Sign.getSign(username, password));
        SendRequestToServicer.sendRequest(upGoodsRequest, HttpUrl.upDataGoods, requestHandler,
                7);
    }

    /**
     * Redraws the five slots after a deletion: it hides every view and delete button, moves the
     * non-empty entries of both arrays to the front in their order, loads each one from the server
     * or the local copy, and shows the add icon in the first empty slot. For example, deleting
     * slot 1 of {A,B,C,"",""} leaves {A,C,"","",""}, with views 0 and 1 filled and view 2 showing
     * the add icon.
     */
    private void refreshImageViews() {
        // 数据初始化
        for (int i = 0; i < 5; i++) {
            imageViews.get(i).setVisibility(View.GONE);
            imageButtons.get(i).setVisibility(View.GONE);
            tempImageNames[i] = "";
            tempThumbNames[i] = "";
        }
        int index = 0;
        for (int j = 0; j < imageNames.length; j++) {
            if (!TextUtils.isEmpty(imageNames[j])) {
                tempImageNames[index] = imageNames[j];
                tempThumbNames[index] = thumbNames[j];
                index++;
            }
        }
        // 填充图片，刷新界面
        Boolean newFlag = false;
        // After compaction the filled slots are contiguous, so this count is also the index of the
        // first empty slot.
        int viewsGone = 0;

        for (int k = 0; k < tempImageNames.length; k++) {

            imageNames[k] = tempImageNames[k];
            thumbNames[k] = tempThumbNames[k];
            if (!TextUtils.isEmpty(imageNames[k])) {
                // A name found among the server paths is loaded through imageBaseUrl; any other
                // name is loaded as the local compressed file.
                if (!imageUrls[0].equalsIgnoreCase("null")) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (imageNames[k].equalsIgnoreCase(imageUrls[i])) {
                            newFlag = true;
                        }
                    }
                }
                if (newFlag) {
                    imageViews.get(k).setVisibility(View.VISIBLE);
                    Picasso.with(this).load(imageBaseUrl + imageNames[k])
                            .error(R.mipmap.pic_goods_image).into(imageViews.get(k));
                    newFlag = false;
                } else {
                    imageViews.get(k).setVisibility(View.VISIBLE);
                    Picasso.with(this).load("file://" + FileUtils.SDPATH + imageNames[k] + ".JPEG")
                            .error(R.mipmap.pic_goods_image).into(imageViews.get(k));
                }
                viewsGone++;
            }
        }
        // With all five slots filled there is no room left, so no add icon is shown.
        if (viewsGone < 5) {
            imageViews.get(viewsGone).setVisibility(View.VISIBLE);
            imageViews.get(viewsGone).setImageResource(R.mipmap.icon_addpic_unfocused);
        }
    }

    /**
     * Sets the dialog title, binds the rows to a ClassListAdapter and a click listener tagged 11
     * (first level) or 12 (second level), and returns a new bottom dialog that the caller keeps
     * for reuse.
     */
    public Dialog showClassDialog(Dialog dialog, View view, String title,
                                  List<String[]> list, int index) {
        ((TextView) view.findViewById(R.id.tv_titel)).setText(title);
        ListView tagsList = (ListView) view.findViewById(R.id.lv_goods_type);
        ClassListAdapter adapter = new ClassListAdapter(this, list);
        tagsList.setOnItemClickListener(new ClassItemClickListener(this, tagsList, index));
        tagsList.setAdapter(adapter);
        return DialogUtils.BottonDialog(this, view);
    }

    /**
     * Runs the network setup: the parser is created first because both reply handlers use it, the
     * upload settings are requested next, and the goods detail is requested once the shop and
     * goods ids have been read from the intent extras.
     */
    @Override
    protected void initData() {
        super.initData();
        imageLoader = new com.google.gson.Gson();
        // 请求UpYun信息
        requestUpYunInfo();
        shopId = getIntent().getStringExtra("shopid");
        goodsId = getIntent().getStringExtra("goodsid");
        uploadDir = "/uploads/admin_" + sharedPreferences.getString("user_id", null)
                + "/food/";
        requestGoodsDetail(goodsId);
    }

    /**
     * The result comes back to onActivityResult as request 1, carrying the picked picture's
     * content Uri.
     */
    public void pickImageFromGallery(int requestCode) {
        // 选择图片
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(choosePictureIntent, requestCode);
    }

    /**
     * Copies the detail into the form and into goodsData. Status "NORMAL" shows as normal and any
     * other value as off-shelf. Each switch's button image and row follow the server values "1" or
     * "OPEN".
     */
    protected void fillGoodsInfo(GoodsDetailInfo.GoodsInfo goodsInfo) {

        goodsNameEdit.setText(goodsInfo.goods_name);
        goodsTagEdit.setText(goodsInfo.goods_tag);
        goodsPriceEdit.setText(goodsInfo.goods_price);
        goodsLabelEdit.setText(goodsInfo.goods_label);
        pointEdit.setText(goodsInfo.point);
        if ("NORMAL".equals(goodsInfo.goods_status)) {
            goodsStatueEdit.setText("正常");
        } else {
            goodsStatueEdit.setText("下架");
        }
        unitEdit.setText(goodsInfo.unit);
        goodsData.goods_status = goodsInfo.goods_status;

        // With no stored pictures, imageUrls becomes the "null" marker and only the first view is
        // shown, as the add slot.
        if (TextUtils.isEmpty(goodsInfo.goods_img) && TextUtils.isEmpty(goodsInfo.goods_thumb_img)) {
            imageUrls = new String[1];
            imageUrls[0] = "null";
            imageViews.get(0).setVisibility(View.VISIBLE);
        } else {
            // Each stored picture is loaded into its view and its paths are seeded into the slot
            // arrays, so later checks treat those slots as server pictures that need no upload.
            imageUrls = goodsInfo.goods_img.split(";");
            thumbUrls = goodsInfo.goods_thumb_img.split(";");
            for (int j = 0; j < imageUrls.length; j++) {
                imageViews.get(j).setVisibility(View.VISIBLE);
                Picasso.with(this).load(imageBaseUrl + imageUrls[j]).error(R.mipmap.pic_goods_image)
                        .into(imageViews.get(j));
                thumbNames[j] = thumbUrls[j];
                imageNames[j] = imageUrls[j];
                MyLogUtils.printf(MyLogUtils.DEBUG, logTag, imageNames[j]);
            }
            // Shows the view after the last stored picture as the add slot; with five pictures no
            // extra view exists.
            if (imageUrls.length < 5) {
                imageViews.get(imageUrls.length).setVisibility(View.VISIBLE);
            }

        }
        stockEdit.setText(goodsInfo.stock);
        dabaoMoneyEdit.setText(goodsInfo.dabao_money);
        if (!TextUtils.isEmpty(goodsInfo.goods_desc)) {
            goodsDescEdit.setText(goodsInfo.goods_desc);
        }
        // The switch values are copied straight from the detail, so an unchanged switch is saved
        // as the server sent it.
        goodsData.stock_status = goodsInfo.stock_status;
        goodsData.is_dabao = goodsInfo.is_dabao;
        if ("1".equals(goodsData.is_dabao)) {
            dabaoView.setBackgroundResource(R.mipmap.btn_on);
            dabaoLayout.setVisibility(View.VISIBLE);
        } else {
            dabaoView.setBackgroundResource(R.mipmap.btn_off);
            dabaoLayout.setVisibility(View.GONE);
        }

        if ("OPEN".equals(goodsData.stock_status)) {
            stockStatusView.setBackgroundResource(R.mipmap.btn_on);
            stockLayout.setVisibility(View.VISIBLE);
        } else {
            stockStatusView.setBackgroundResource(R.mipmap.btn_off);
            stockLayout.setVisibility(View.GONE);
        }

        goodsData.has_formerprice = goodsInfo.has_formerprice;
        originalPriceEdit.setText(goodsInfo.formerprice);

        vipPriceEdit.setText(goodsInfo.member_price);
        goodsData.member_price_used = goodsInfo.member_price_used;

        goodsData.memberlimit = goodsInfo.memberlimit;
        if ("1".equals(goodsInfo.has_formerprice)) {
            originalPriceView.setBackgroundResource(R.mipmap.btn_on);
            originalPriceLayout.setVisibility(View.VISIBLE);
        } else {
            originalPriceView.setBackgroundResource(R.mipmap.btn_off);
            originalPriceLayout.setVisibility(View.GONE);
        }

        if ("1".equals(goodsInfo.member_price_used)) {
            vipPriceView.setBackgroundResource(R.mipmap.btn_on);
            vipPriceLayout.setVisibility(View.VISIBLE);
        } else {
            vipPriceView.setBackgroundResource(R.mipmap.btn_off);
            vipPriceLayout.setVisibility(View.GONE);
        }

        if ("1".equals(goodsInfo.memberlimit)) {
            vipRightView.setBackgroundResource(R.mipmap.btn_on);
        } else {
            vipRightView.setBackgroundResource(R.mipmap.btn_off);
        }

    }

    /**
     * Builds the form once: the photo dialog view is made up front, and the image views and delete
     * buttons are added in order, so list index i matches slot i in imageNames. All of them start
     * hidden until fillGoodsInfo shows the stored pictures.
     */
    @Override
    protected void initView() {
        super.initView();
        rootView = UIUtils.inflate(R.layout.activity_edit_goods);
        setContentView(rootView);

        photoDialogView = createPhotoDialogView();

        navigation = (Navigation) rootView.findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setMenuContent("保存修改");
        navigation.setTitle("商品详情");

        imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image1));
        imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image2));
        imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image3));
        imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image4));
        imageViews.add((ImageView) rootView.findViewById(R.id.iv_goods_image5));

        imageButtons.add((ImageView) rootView.findViewById(R.id.btn_image1));
        imageButtons.add((ImageView) rootView.findViewById(R.id.btn_image2));
        imageButtons.add((ImageView) rootView.findViewById(R.id.btn_image3));
        imageButtons.add((ImageView) rootView.findViewById(R.id.btn_image4));
        imageButtons.add((ImageView) rootView.findViewById(R.id.btn_image5));

        goodsNameEdit = (EditText) rootView.findViewById(R.id.et_goods_name);
        goodsTagEdit = (EditText) rootView.findViewById(R.id.et_goods_tag);
        goodsPriceEdit = (EditText) rootView.findViewById(R.id.et_goods_price);
        unitEdit = (EditText) rootView.findViewById(R.id.et_goods_unit);

        goodsLabelEdit = (EditText) rootView.findViewById(R.id.et_goods_lable);
        pointEdit = (EditText) rootView.findViewById(R.id.et_goods_point);
        deleteGoodsView = rootView.findViewById(R.id.tv_delete_goods);
        goodsStatueEdit = (EditText) rootView.findViewById(R.id.et_goods_statue);
        dabaoMoneyEdit = (EditText) rootView.findViewById(R.id.et_goods_dabaomoney);
        secondClassEdit = (EditText) rootView.findViewById(R.id.et_secend_classfity);
        firstClassEdit = (EditText) rootView.findViewById(R.id.et_first_classfity);
        goodsDescEdit = (EditText) rootView.findViewById(R.id.et_goods_desc_edit);

        dabaoView = rootView.findViewById(R.id.iv_dabaomoney);
        dabaoLayout = (LinearLayout) rootView.findViewById(R.id.ll_goods_dabaomoney);

        stockStatusView = rootView.findViewById(R.id.iv_stock_statue);
        stockLayout = (LinearLayout) rootView.findViewById(R.id.ll_goods_stock);
        stockEdit = (EditText) rootView.findViewById(R.id.et_goods_stock);

        originalPriceView = rootView.findViewById(R.id.iv_original_price);
        originalPriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_original_price);
        originalPriceEdit = (EditText) rootView.findViewById(R.id.et_original_price);

        vipPriceView = rootView.findViewById(R.id.iv_vip_price);
        vipPriceLayout = (LinearLayout) rootView.findViewById(R.id.ll_vip_price);
        vipPriceEdit = (EditText) rootView.findViewById(R.id.et_vip_price);
        vipRightView = rootView.findViewById(R.id.iv_vip_right);

        stockStatusView.setOnClickListener(this);
        dabaoView.setOnClickListener(this);
        originalPriceView.setOnClickListener(this);
        vipPriceView.setOnClickListener(this);
        vipRightView.setOnClickListener(this);
        secondClassEdit.setOnClickListener(this);
        firstClassEdit.setOnClickListener(this);
        goodsStatueEdit.setOnClickListener(this);
        deleteGoodsView.setOnClickListener(this);

        // Every picture view gets both listeners: a tap opens the photo dialog for that slot and a
        // long press reveals its delete button.
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setOnClickListener(this);
            imageViews.get(i).setOnLongClickListener(this);
            imageViews.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < imageButtons.size(); i++) {
            imageButtons.get(i).setVisibility(View.GONE);
            imageButtons.get(i).setOnClickListener(this);
        }


    }

    /**
     * 启动照相
     */
    public void takePhoto() {

        // 调用系统相机，将所摄照片置于MyPicture目录下，文件名为系统当前时间
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // Writes the photo into a MyPicture folder on external storage when it is mounted, or
        // under the system root otherwise; the folder is created if missing, and the file is named
        // after the current time in milliseconds.
        File myFile = null;
        StringBuffer path = new StringBuffer();
        if (isSdCardMounted()) {
            File sdCard = Environment.getExternalStorageDirectory();
            path.append(sdCard + "/MyPicture/");
        } else {
            File dataRoot = Environment.getRootDirectory();
            path.append(dataRoot.getPath() + "/MyPicture/");
        }
        File file = new File(path.toString());
        // 检测目录是否存在，不存在则创建此目录
        if (!file.exists()) {
            file.mkdirs();
        }

        File sdCardDir = file;
        myFile = new File(sdCardDir, String.valueOf(System.currentTimeMillis())
                + ".jpg");
        photoFile = myFile;
        // The path is kept in a field because the camera returns only a result code; the case for
        // request 80 reads the file back from here.
        photoPath = myFile.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(myFile));
        startActivityForResult(intent, 80);
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera or gallery leaves the slot
     * as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            Bitmap bmp = null;
            switch (requestCode) {
                // Camera result: compresses the photo and takes its base name from between the
                // last '/' and the last '.', for example ".../MyPicture/123.jpg" gives "123". It
                // saves a large and a small copy under that name, and if the slot held a server
                // picture it adds that pair to deletedImageInfo. It then stores the name in the
                // slot, shows the bitmap and reveals the next view as the add slot.
                case 80:
                    try {
                        bmp = Bimp.revitionImageSize(photoPath);
                        imageName = photoPath.substring(
                                photoPath.lastIndexOf("/") + 1,
                                photoPath.lastIndexOf("."));
                        FileUtils.saveBitmap(bmp, "" + imageName);
                        Bitmap thumbBmp = SmallFileUtils.revitionImageSize(photoPath);
                        SmallFileUtils.saveBitmap(thumbBmp, "" + imageName);
                        // The slot counts as a stored picture only if it lies inside the server
                        // list, that entry is non-empty and the list is not the "null" marker; the
                        // loop then checks whether the slot still holds that server path or one
                        // already replaced locally.
                        if (selectedImageIndex <= imageUrls.length - 1
                                && !TextUtils.isEmpty(imageUrls[selectedImageIndex])
                                && !TextUtils.equals(imageUrls[0], "null")) {
                            for (int i = 0; i < imageUrls.length; i++) {
                                if (TextUtils.equals(imageNames[selectedImageIndex],
                                        imageUrls[i])) {
                                    imageChanged = true;
                                }
                            }
                            if (imageChanged) {
                                deletedImageInfo = deletedImageInfo
                                        + imageNames[selectedImageIndex]
                                        + ";"
                                        + thumbNames[selectedImageIndex]
                                        + ";";
                                imageChanged = false;
                            }
                        }
                        // The new base name replaces whatever was in the slot; uploadGoodsImages
                        // will upload it because it matches no server path.
                        imageNames[selectedImageIndex] = imageName;
                        thumbNames[selectedImageIndex] = imageName;
                        imageViews.get(selectedImageIndex).setImageBitmap(bmp);
                        if (selectedImageIndex < 4) {
                            imageViews.get(selectedImageIndex + 1).setVisibility(View.VISIBLE);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // Gallery result: the content Uri is resolved to a file path with ImageUtil, and
                // then the same compression, deletion and slot steps as for the camera run.
                case 1:
                    if (data != null) {
                        Uri uri = data.getData();
                        String originalPath = ImageUtil
                                .getRealPathFromURI(this, uri);
                        try {
                            // 压缩图片
                            bmp = Bimp.revitionImageSize(originalPath);
                            imageName = originalPath.substring(
                                    originalPath.lastIndexOf("/") + 1,
                                    originalPath.lastIndexOf("."));
                            FileUtils.saveBitmap(bmp, "" + imageName);
                            Bitmap smallBitmap = SmallFileUtils
                                    .revitionImageSize(originalPath);
                            SmallFileUtils.saveBitmap(smallBitmap, ""
                                    + imageName);
                            if (selectedImageIndex <= imageUrls.length - 1
                                    && !TextUtils.isEmpty(imageUrls[selectedImageIndex])
                                    && !TextUtils.equals(imageUrls[0], "null")) {
                                for (int i = 0; i < imageUrls.length; i++) {
                                    if (TextUtils.equals(imageNames[selectedImageIndex],
                                            imageUrls[i])) {
                                        imageChanged = true;
                                    }
                                }
                                if (imageChanged) {
                                    deletedImageInfo = deletedImageInfo
                                            + imageNames[selectedImageIndex]
                                            + ";"
                                            + thumbNames[selectedImageIndex]
                                            + ";";
                                    imageChanged = false;
                                }
                            }
                            imageNames[selectedImageIndex] = imageName;
                            thumbNames[selectedImageIndex] = imageName;
                            imageViews.get(selectedImageIndex).setImageBitmap(bmp);
                            if (selectedImageIndex < 4) {
                                imageViews.get(selectedImageIndex + 1).setVisibility(
                                        View.VISIBLE);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    // 图片删除删除文件夹和文件
    public static void deleteDirectory(String sPath) {
        // Deletes the files in the folder, recurses into subfolders and then removes the folder
        // itself; nothing happens when the path is missing or is not a folder.
        File file = new File(sPath);
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    deleteDirectory(f.getPath());//文件夹递归调用删除
                }
            }
            file.delete();// 最后删除空文件夹，自己文件
        }
    }

    /**
     * 判断是否有SD卡
     */
    public static boolean isSdCardMounted() {
        // True only when the external storage state is exactly MEDIA_MOUNTED; takePhoto and the
        // back handlers use it to choose the same MyPicture folder.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Before closing, it removes the compressed copies in both FileUtils folders and the camera
     * folder chosen the same way as in takePhoto.
     */
    @Override
    public void onBackClick() {
        FileUtils.deleteDir();
        SmallFileUtils.deleteDir();
        if (isSdCardMounted()) {
            File sdCard = Environment.getExternalStorageDirectory();
            String sdCardDirectory = sdCard + "/MyPicture/";
            deleteDirectory(sdCardDirectory);
        } else {
            File dataRoot = Environment.getRootDirectory();
            String sdCardDirectory = dataRoot.getPath() + "/MyPicture/";
            deleteDirectory(sdCardDirectory);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Picture taps set selectedImageIndex before opening the photo dialog, because
        // onActivityResult writes into that slot later.
        switch (v.getId()) {

            case R.id.iv_goods_image1:
                selectedImageIndex = 0;
                showPhotoDialog();
                break;
            case R.id.btn_image1:
                // 记录要删除的图片,删除按钮一次性删除所有操作,需要判断是否已有的图片，是否替换的图片
                selectedImageIndex = 0;
                // A stored picture in slot 0 is added to deletedImageInfo before the slot is
                // cleared; a picture that was only added locally is just dropped.
                // refreshImageViews then compacts the remaining slots.
                if (selectedImageIndex <= imageUrls.length - 1
                        && !TextUtils.isEmpty(imageUrls[0])
                        && !TextUtils.equals(imageUrls[0], "null")) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (TextUtils.equals(imageNames[selectedImageIndex],
                                imageUrls[i])) {
                            imageChanged = true;
                        }
                    }
                    if (imageChanged) {
                        deletedImageInfo = deletedImageInfo + imageNames[0] + ";"
                                + thumbNames[0] + ";";
                        imageChanged = false;
                    }
                }

                // 刚添加的图片
                imageNames[selectedImageIndex] = "";
                thumbNames[selectedImageIndex] = "";
                refreshImageViews();
                break;
            case R.id.iv_goods_image2:
                selectedImageIndex = 1;
                showPhotoDialog();
                break;
            case R.id.btn_image2:
                // 记录要删除的图片
                selectedImageIndex = 1;
                // For slots 1 to 4 the "null" marker needs no separate test: the marker array has
                // length 1, so any index above 0 already fails the first condition.
                if (selectedImageIndex <= imageUrls.length - 1
                        && !TextUtils.isEmpty(imageUrls[1])) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (TextUtils.equals(imageNames[selectedImageIndex],
                                imageUrls[i])) {
                            imageChanged = true;
                        }
                    }
                    if (imageChanged) {
                        deletedImageInfo = deletedImageInfo + imageNames[1] + ";"
                                + thumbNames[1] + ";";
                        imageChanged = false;
                    }
                }
                // 刚添加的图片
                imageNames[selectedImageIndex] = "";
                thumbNames[selectedImageIndex] = "";
                refreshImageViews();
                break;
            case R.id.iv_goods_image3:
                selectedImageIndex = 2;
                showPhotoDialog();
                break;
            case R.id.btn_image3:
                // 记录要删除的图片
                selectedImageIndex = 2;
                if (selectedImageIndex <= imageUrls.length - 1
                        && !TextUtils.isEmpty(imageUrls[2])) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (TextUtils.equals(imageNames[selectedImageIndex],
                                imageUrls[i])) {
                            imageChanged = true;
                        }
                    }
                    if (imageChanged) {
                        deletedImageInfo = deletedImageInfo + imageNames[2] + ";"
                                + thumbNames[2] + ";";
                        imageChanged = false;

                    }
                }
                // 刚添加的图片
                imageNames[selectedImageIndex] = "";
                thumbNames[selectedImageIndex] = "";
                refreshImageViews();
                break;
            case R.id.iv_goods_image4:
                selectedImageIndex = 3;
                showPhotoDialog();
                break;
            case R.id.btn_image4:
                // 记录要删除的图片
                selectedImageIndex = 3;
                if (selectedImageIndex <= imageUrls.length - 1
                        && !TextUtils.isEmpty(imageUrls[3])) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (TextUtils.equals(imageNames[selectedImageIndex],
                                imageUrls[i])) {
                            imageChanged = true;
                        }
                    }
                    if (imageChanged) {
                        deletedImageInfo = deletedImageInfo + imageNames[3] + ";"
                                + thumbNames[3] + ";";
                        imageChanged = false;
                    }
                }
                // 刚添加的图片
                imageNames[selectedImageIndex] = "";
                thumbNames[selectedImageIndex] = "";
                refreshImageViews();
                break;
            case R.id.iv_goods_image5:
                selectedImageIndex = 4;
                showPhotoDialog();
                break;
            case R.id.btn_image5:
                // 记录要删除的图片
                selectedImageIndex = 4;
                if (selectedImageIndex <= imageUrls.length - 1
                        && !TextUtils.isEmpty(imageUrls[4])) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        if (TextUtils.equals(imageNames[selectedImageIndex],
                                imageUrls[i])) {
                            imageChanged = true;
                        }
                    }
                    if (imageChanged) {
                        deletedImageInfo = deletedImageInfo + imageNames[4] + ";"
                                + thumbNames[4] + ";";
                        imageChanged = false;
                    }
                }
                // 刚添加的图片
                imageNames[selectedImageIndex] = "";
                thumbNames[selectedImageIndex] = "";
                refreshImageViews();
                break;
            // The first-level dialog is built on the first tap and reused; when a row is picked,
            // notifyDataSetChanged moves the tick.
            case R.id.et_first_classfity:
                View firstClassView = View.inflate(this,
                        R.layout.dialog_goods_type, null);
                if (firstClassDialog == null) {
                    firstClassDialog = new Dialog(this);
                    firstClassDialog = showClassDialog(firstClassDialog,
                            firstClassView, "商品类型", firstClassItems, 11);
                }
                firstClassDialog.show();
                break;
            // The second-level dialog needs a first-level choice and a non-empty row list;
            // Lv2ListHandler discards the old dialog, so the next tap builds one with the fresh
            // rows.
            case R.id.et_secend_classfity:
                if (firstClassIndex != -1) {
                    if (secondClassItems.size() > 0) {
                        View secondClassView = View.inflate(this,
                                R.layout.dialog_goods_type, null);
                        if (secondClassDialog == null) {
                            secondClassDialog = new Dialog(this);
                            secondClassDialog = showClassDialog(
                                    secondClassDialog, secondClassView, "商品二级类型",
                                    secondClassItems, 12);
                        }
                        secondClassDialog.show();
                    } else {
                        Toast.makeText(this, "该商品类型下没有二级类型", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请先选择商品一级类型", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.et_goods_statue:
                showStatueDialog();
                break;

            case R.id.iv_dabaomoney:
                toggleDabao();
                break;

            case R.id.iv_stock_statue:
                toggleStockStatus();
                break;

            case R.id.iv_original_price:
                toggleFormerPrice();
                break;

            case R.id.iv_vip_price:
                toggleMemberPrice();
                break;
            case R.id.iv_vip_right:
                toggleMemberLimit();
                break;
            case R.id.tv_delete_goods:
                deleteGoods();
                break;
            // The status options write the value sent on save and the text shown in the form.
            case R.id.tv_statue_normal:
                dismissDialog(statueDialog);
                goodsData.goods_status = "NORMAL";
                goodsStatueEdit.setText("正常");
                break;
            case R.id.tv_statue_close:
                dismissDialog(statueDialog);
                goodsData.goods_status = "CLOSED";
                goodsStatueEdit.setText("下架");
                break;
            // The camera and gallery options start their activity and close the bottom dialog; the
            // picture arrives later in onActivityResult.
            case R.id.tv_photograph:
                takePhoto();
                photoDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                pickImageFromGallery(1);
                photoDialog.dismiss();
                break;
            case R.id.tv_cancel:
                photoDialog.dismiss();
                break;
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the upload cursors and the static deleted list so that nothing from an earlier
        // edit screen carries over.
        super.onCreate(savedInstanceState);
        // 初始化图片上传次数
        imageUploadIndex = 0;
        thumbUploadIndex = 0;
        deletedImageInfo = "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event (repeat count 0) clears the local picture copies and the
        // camera folder, the same way onBackClick does, before the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            FileUtils.deleteDir();
            SmallFileUtils.deleteDir();
            if (isSdCardMounted()) {
                File sdCard = Environment.getExternalStorageDirectory();
                String sdCardDirectory = sdCard + "/MyPicture/";
                deleteDirectory(sdCardDirectory);
            } else {
                File dataRoot = Environment.getRootDirectory();
                String sdCardDirectory = dataRoot.getPath() + "/MyPicture/";
                deleteDirectory(sdCardDirectory);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * A long press only reveals the delete button of the pressed slot; returning true consumes the
     * event, so no tap and no photo dialog follow.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_image1:
                selectedImageIndex = 0;
                imageButtons.get(selectedImageIndex).setVisibility(View.VISIBLE);
                break;
            case R.id.iv_goods_image2:
                selectedImageIndex = 1;
                imageButtons.get(selectedImageIndex).setVisibility(View.VISIBLE);
                break;
            case R.id.iv_goods_image3:
                selectedImageIndex = 2;
                imageButtons.get(selectedImageIndex).setVisibility(View.VISIBLE);
                break;
            case R.id.iv_goods_image4:
                selectedImageIndex = 3;
                imageButtons.get(selectedImageIndex).setVisibility(View.VISIBLE);
                break;
            case R.id.iv_goods_image5:
                selectedImageIndex = 4;
                imageButtons.get(selectedImageIndex).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The navigation bar's menu entry saves the changes and starts the whole upload-then-submit
     * chain.
     */
    @Override
    public void onMenuClick() {
        saveGoods();
    }

    /**
     * An UploadTask's answer: a picture (4) or its small copy (6) was stored; the next one goes up.
     * A failed upload stops the save.
     */
    private class ImageUploadHandler extends Handler {
        /**
         * The handler is bound to the main looper, so the next upload step and the UI updates run
         * on the UI thread.
         */
        ImageUploadHandler(EditGoodsActivity activity) {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // A finished picture replaces the local name in the current slot with the stored path
            // uploadDir + uploadName + ".jpg", which submitGoods later sends; the chain then moves
            // to the next slot.
            if (msg.what == 4) {
                imageNames[imageUploadIndex] = uploadDir + uploadName + ".jpg";
                imageUploadIndex++;
                uploadGoodsImages();
            } else if (msg.what == 6) {
                thumbNames[thumbUploadIndex] = uploadDir + uploadName + ".JPEG";
                thumbUploadIndex++;
                uploadThumbImages();
            } else {
                dismissDialog(progressDialog);
                UIUtils.showToastSafe("图片上传失败：" + msg.obj);
            }
        }
    }

    /**
     * The goods (0) with its categories, the upload settings (3), the saved goods (7) and the
     * deleted goods (13); the last two close the screen.
     */
    private class GoodsRequestHandler extends BaseHandler {
        /**
         * Success replies arrive in onSuccess with the request code the call was sent with.
         */
        GoodsRequestHandler(Context context, EditGoodsActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // Detail reply: when the data or the goods row is missing it stops without changing
            // the form. Otherwise it rebuilds both category row lists, records the goods' current
            // positions, seeds goodsData's category ids and fills the form.
            switch (what) {
                case 0:
                    GoodsDetailInfo detail = imageLoader.fromJson(json.toString(), GoodsDetailInfo.class);
                    if (detail.data == null || detail.data.goods_row == null) {
                        return;
                    }
                    goodsInfo = detail.data.goods_row;
                    firstClassList = detail.data.types_lv1_ids;
                    firstClassItems.clear();
                    firstClassIndex = fill(firstClassItems, detail.data.types_lv1_ids, "1", goodsInfo.type_lv1_id, firstClassEdit);
                    secondClassItems.clear();
                    secondClassIndex = fill(secondClassItems, detail.data.types_lv2_ids, "2", goodsInfo.type_lv2_id, secondClassEdit);
                    goodsData.type_lv1_id = goodsInfo.type_lv1_id;
                    goodsData.type_lv2_id = goodsInfo.type_lv2_id;
                    fillGoodsInfo(goodsInfo);
                    break;
                // The upload credentials are taken from this reply; UploadTask receives
                // bucket_name as its secret and form_api_key as its key.
                case 3:
                    UpyunInfo upyun = imageLoader.fromJson(json.toString(), UpyunInfo.class);
                    if (upyun.data != null) {
                        uploadSecret = upyun.data.bucket_name;
                        uploadKey = upyun.data.form_api_key;
                    }
                    break;
                // Save and delete share their ending: they set a preference flag asking the goods
                // list to reload and then close the screen.
                case 7:
                case 13:
                    dismissDialog(progressDialog);
                    UIUtils.showToastSafe(what == 7 ? "保存成功" : "删除成功");
                    sharedPreferences.edit().putBoolean("isShouldRefreshGoodsList", true).commit();
                    finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFinish(Message msg) {
            // arg1 holds the request code; only save and delete show the loading dialog, so only
            // they hide it here.
            if (msg.arg1 == 7 || msg.arg1 == 13) {
                dismissDialog(progressDialog);
            }
        }

        /** Puts the categories into rows {id, name, level}, shows the goods' one and answers its index. */
        private int fill(List<String[]> rows, List<GoodsDetailInfo.ClasstityFirst> types, String level, String chosen, EditText shown) {
            // Appends one {id, name, level} row per category and returns the position of the one
            // whose id equals chosen, putting its name in the field. For example, types
            // [{10,A},{11,B}] with chosen "11" give two rows, return 1 and show B; when no id
            // matches it returns -1.
            int index = -1;
            if (types != null) {
                for (GoodsDetailInfo.ClasstityFirst type : types) {
                    if (TextUtils.equals(type.type_id, chosen)) {
                        index = rows.size();
                        shown.setText(type.name);
                    }
                    rows.add(new String[]{type.type_id, type.name, level});
                }
            }
            return index;
        }
    }

    /**
     * The sub-categories (8) of the category just chosen.
     */
    private class Lv2ListHandler extends BaseHandler {
        Lv2ListHandler(EditGoodsActivity activity) {
            super(activity);
        }

        /**
         * Parses the reply with the same bean as the first-level list and replaces
         * secondClassItems; a reply without goods_types leaves the list empty, and the
         * second-level tap then shows a toast instead of the dialog.
         */
        @Override
        public void onSuccess(JSONObject json, int what) {
            GetLv1ListResponse lv2 = imageLoader.fromJson(json.toString(), GetLv1ListResponse.class);
            secondClassItems.clear();
            if (lv2.data != null && lv2.data.goods_types != null) {
                for (GetLv1ListResponse.Lv1ListInfo.Lv1ListData type : lv2.data.goods_types) {
                    secondClassItems.add(new String[]{type.type_id, type.name, "2"});
                }
            }
            // Dropping the dialog makes the next second-level tap build a new one from the fresh
            // rows.
            secondClassDialog = null;
        }
    }

    /**
     * The rows of a category dialog ({id, name, level}); the chosen one is ticked.
     */
    private class ClassListAdapter extends MyBaseAdapter {
        /**
         * Keeps the same list object the activity edits, so clearing or adding rows shows up after
         * notifyDataSetChanged.
         */
        private final List<String[]> rows;

        ClassListAdapter(Context context, List<String[]> list) {
            super(list);
            rows = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are inflated only when no recycled view is passed in.
            if (convertView == null) {
                convertView = View.inflate(EditGoodsActivity.this, R.layout.item_popup_list, null);
            }
            String[] row = rows.get(position);
            // The level stored in the row picks which chosen index applies, so one adapter class
            // serves both dialogs.
            int chosen = "1".equals(row[2]) ? firstClassIndex : secondClassIndex;
            ((TextView) convertView.findViewById(R.id.tv_order_state)).setText(row[1]);
            convertView.findViewById(R.id.iv_order_state).setVisibility(position == chosen ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }

    /**
     * A pick in the category (11) or sub-category (12) dialog: shows it and keeps it in goodsData;
     * a new category loads its sub-categories.
     */
    private class ClassItemClickListener implements AdapterView.OnItemClickListener {
        private final ListView listView;
        private final int which;

        /**
         * which is 11 for the first-level dialog and 12 for the second-level one.
         */
        ClassItemClickListener(EditGoodsActivity activity, ListView listView, int which) {
            this.listView = listView;
            this.which = which;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a different first-level category clears the second-level choice, its field,
            // its id in goodsData and its rows, then requests that category's subcategories;
            // picking the same one keeps them. In both dialogs the pick is stored, the dialog
            // closes and the list is redrawn so the tick moves.
            if (which == 11) {
                String[] row = firstClassItems.get(position);
                if (firstClassIndex != position) {
                    secondClassIndex = -1;
                    secondClassEdit.setText("");
                    goodsData.type_lv2_id = null;
                    secondClassItems.clear();
                    requestLv2List(row[0]);
                }
                firstClassIndex = position;
                firstClassEdit.setText(row[1]);
                goodsData.type_lv1_id = row[0];
                dismissDialog(firstClassDialog);
            } else {
                String[] row = secondClassItems.get(position);
                secondClassIndex = position;
                secondClassEdit.setText(row[1]);
                goodsData.type_lv2_id = row[0];
                dismissDialog(secondClassDialog);
            }
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
