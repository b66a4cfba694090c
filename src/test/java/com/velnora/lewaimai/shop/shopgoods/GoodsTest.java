package com.velnora.lewaimai.shop.shopgoods;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import android.widget.GridView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.goods.AddGoodsActivity;
import com.velnora.lewaimai.shop.function.goods.EditGoodsActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.shop.ShopListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods: the shop's goods list (from the home's 商品管理) and putting goods off sale. */
public class GoodsTest extends ShopGoodsTestBase {

    private static GoodsNewListActivity goodsList() {
        Intent intent = new Intent(BaseApplication.getContext(), GoodsNewListActivity.class).putExtra("shopid", "1");
        GoodsNewListActivity screen = start(GoodsNewListActivity.class, intent);
        waitUntil("the goods list", () -> rows(list(screen)) == 4);
        return screen;
    }

    private static ListView list(GoodsNewListActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.xlv_content)).getRefreshableView();
    }

    @Test
    public void listShowsTheShopsGoodsAndPutsOneOffSale() {
        GoodsNewListActivity screen = goodsList();
        assertEquals("3", text(screen, R.id.tv_no_xiajia_count));
        assertEquals("1", text(screen, R.id.tv_xiajia_count));
        assertEquals("1", text(screen, R.id.tv_sale_out_count));

        rowWith(list(screen), R.id.name, "辣椒炒肉").findViewById(R.id.tv_shangjia).performClick();
        waitForToast("商品已下架");
        assertEquals("0", stored("goods", "id", "101").get("status").getAsString());
        // the row (not drawn on the list here, as if scrolled off) is drawn again as off sale
        assertEquals("上架", ((android.widget.TextView) rowWith(list(screen), R.id.name, "辣椒炒肉").findViewById(R.id.tv_shangjia)).getText().toString());
    }

    /** The home's 商品管理: a shop list for the owner of two shops, the goods for the employee of one. */
    @Test
    public void theGoodsEntryListsTheGoodsOfTheAccountsShop() {
        assertEquals(ShopListActivity.class.getName(), entry("商品管理").getComponent().getClassName());
        loginAsEmployee();
        GoodsNewListActivity screen = start(GoodsNewListActivity.class, entry("商品管理"));
        waitUntil("the goods list", () -> rows(list(screen)) == 4);
        rowWith(list(screen), R.id.name, "辣椒炒肉");
    }

    /** Adds goods with a photo taken by the camera: the photo goes to the upload server, the goods to the list. */
    @Test
    public void addsGoodsWithAPhoto() throws Exception {
        GoodsNewListActivity list = goodsList();
        click(list, R.id.ll_add);
        AddGoodsActivity add = start(AddGoodsActivity.class, nextStarted(list));
        click(add, R.id.ll_goods_type);
        ListView types = dialog().findViewById(R.id.lv_goods_type);
        waitUntil("the shop's goods types in the picker", () -> rows(types) == 2);
        types.performItemClick(row(types, 1), 1, 1);
        settle(300);
        assertEquals("主食", text(add, R.id.tv_goods_type));

        allowCamera(add);
        GridView photos = add.findViewById(R.id.noScrollgridview);
        photos.performItemClick(null, 0, 0);
        dialog().findViewById(R.id.tv_photograph).performClick();
        photograph(add);

        type(add, R.id.et_goods_name, "小炒肉盖饭");
        type(add, R.id.et_goods_price, "18.5");
        clickText(add.findViewById(R.id.toolbar), "提交");
        waitForToast("提交成功");

        JsonObject goods = stored("goods", "name", "小炒肉盖饭");
        assertEquals("18.50", goods.get("price").getAsString());
        assertEquals("12", goods.get("type_id").getAsString());
        String img = goods.get("goods_img").getAsString();
        assertTrue(img, img.startsWith("/upload_files/image/"));
        // the picture itself stands on the upload server under that name
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(SERVER.url() + "/uploads" + img).openConnection();
        assertEquals(200, get.getResponseCode());
    }

    /** The edit screen of the goods 辣椒炒肉, once its data are in. */
    private static EditGoodsActivity editGoods() {
        Intent intent = new Intent(BaseApplication.getContext(), EditGoodsActivity.class).putExtra("shopid", "1").putExtra("goodsid", "101");
        EditGoodsActivity edit = start(EditGoodsActivity.class, intent);
        waitUntil("the goods", () -> "热菜".equals(text(edit, R.id.et_first_classfity)));
        return edit;
    }

    /** Taps the first picture slot, 从图库, and lets the gallery answer with a small JPEG in DCIM. */
    private static void pickFromGallery(EditGoodsActivity edit) throws java.io.IOException {
        allowCamera(edit);
        click(edit, R.id.iv_goods_image1);
        dialog().findViewById(R.id.tv_map_depot).performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        java.io.File dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        java.io.File picture = new java.io.File(dcim, "dish.jpg");
        try (java.io.OutputStream os = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
        org.robolectric.Shadows.shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(picture)));
    }

    /** Editing goods: after another first-level type is picked, the second level offers that type's own. */
    @Test
    public void editingGoodsOffersTheSecondLevelTypesOfTheNewFirstLevel() {
        SERVER.store().list("goods_types").add(com.google.gson.JsonParser.parseString(
                "{\"id\": \"13\", \"shop_id\": \"1\", \"name\": \"面食\", \"parent_id\": \"12\", \"sort\": \"1\"}"));
        EditGoodsActivity edit = editGoods();
        click(edit, R.id.et_first_classfity);
        ListView types = dialog().findViewById(R.id.lv_goods_type);
        types.performItemClick(row(types, 1), 1, 1);
        openDialog(edit.findViewById(R.id.et_secend_classfity));
        ListView subTypes = dialog().findViewById(R.id.lv_goods_type);
        subTypes.performItemClick(row(subTypes, 0), 0, 0);
        settle(300);
        assertEquals("面食", text(edit, R.id.et_secend_classfity));
    }

    /**
     * Editing goods with a new picture: back asks first and the screen stays (the hardware key and
     * the toolbar's arrow); after 取消 the save still uploads the picture.
     */
    @Test
    public void backAsksBeforeLeavingAndKeepsTheNewPicture() throws Exception {
        EditGoodsActivity edit = editGoods();
        pickFromGallery(edit);
        crop(edit);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(edit.isFinishing());
        dialog().findViewById(R.id.tv_left).performClick();
        java.util.ArrayList<android.view.View> arrow = new java.util.ArrayList<>();
        edit.findViewById(R.id.toolbar).findViewsWithText(arrow, "返回", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        arrow.get(0).performClick();
        dialog().findViewById(R.id.tv_left).performClick();
        clickText(edit.findViewById(R.id.toolbar), "保存修改");
        waitForToast("商品信息已更新");
        String img = stored("goods", "id", "101").get("goods_img").getAsString();
        assertTrue(img, img.startsWith("/upload_files/image/"));
    }

    /** Deleting goods that another device deleted already: the refusal closes the wait dialog. */
    @Test
    public void aRefusedDeleteClosesTheWaitDialog() {
        EditGoodsActivity edit = editGoods();
        SERVER.store().list("goods").remove(stored("goods", "id", "101"));
        click(edit, R.id.ll_delete);
        dialog().findViewById(R.id.bt_confirm).performClick();
        waitUntilLoaded();
    }

    @Test
    public void goodsWithoutANameIsRefused() {
        Intent intent = new Intent(BaseApplication.getContext(), AddGoodsActivity.class).putExtra("shopid", "1");
        AddGoodsActivity add = start(AddGoodsActivity.class, intent);
        type(add, R.id.et_goods_price, "10");
        clickText(add.findViewById(R.id.toolbar), "提交");
        waitForToast("请填写商品名");
        assertEquals(5, SERVER.store().rows("goods").size());
    }

    /** Stock tracking off with no stock, and the box fee switched on but left empty: the fee is asked for. */
    @Test
    public void goodsWithTheBoxFeeOnButNoFeeIsRefused() {
        Intent intent = new Intent(BaseApplication.getContext(), AddGoodsActivity.class).putExtra("shopid", "1");
        AddGoodsActivity add = start(AddGoodsActivity.class, intent);
        click(add, R.id.ll_goods_type);
        ListView types = dialog().findViewById(R.id.lv_goods_type);
        waitUntil("the shop's goods types in the picker", () -> rows(types) == 2);
        types.performItemClick(row(types, 1), 1, 1);
        settle(300);
        type(add, R.id.et_goods_name, "小炒肉盖饭");
        type(add, R.id.et_goods_price, "18.5");
        ((android.widget.CheckBox) add.findViewById(R.id.cb_dabaomoney)).setChecked(true);
        clickText(add.findViewById(R.id.toolbar), "提交");
        waitForToast("请填写餐盒费");
        assertEquals(5, SERVER.store().rows("goods").size());
    }
}
