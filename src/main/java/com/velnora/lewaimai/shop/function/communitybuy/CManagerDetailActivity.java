/*
 * Shows the details of one group-buy. initData reads the stored username and password and the
 * group id from the launching intent. initView then sets the layout, binds the views, configures
 * the WebView and calls requestDetail. The reply arrives in callBack, which handles only the
 * DETAIL_MARK tag: it parses the reply with Gson into CManagerDetailResponse and fills the HTML
 * description, one row per goods item, the first group image, and the title, date, advance-display
 * and viewer-count lines. initData has to run before initView, because initView sends the request
 * using the fields that initData sets.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.cbuy.CManagerDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class CManagerDetailActivity extends BaseActivity {
    /**
     * Tag sent with the detail request and echoed back to the callback; requestSuccess ignores any
     * reply carrying a different mark.
     */
    private static final int DETAIL_MARK = 1;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.myweb)
    WebView webAgreement;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.info)
    ImageView info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_show_time)
    TextView tv_show_time;
    @BindView(R.id.tv_num)
    TextView tv_num;

    private SharedPreferences prefs;
    private String userName, password;
    /**
     * Taken from the intent extra "id" and sent as the id parameter of the detail request; it
     * stays null when the caller supplied no such extra.
     */
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        groupId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks up every annotated view and
        // throws if one is missing from this layout.
        setContentView(R.layout.activity_cmanager_detail);
        ButterKnife.bind(this);
        tv_title.setText("团购详情");
        tv_menu.setText("");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Wide viewport plus overview mode lay the description out at its own page width and zoom
        // it to fit the screen; JavaScript is enabled for scripts inside the returned HTML.
        webAgreement.getSettings().setUseWideViewPort(true);
        webAgreement.getSettings().setLoadWithOverviewMode(true);
        webAgreement.getSettings().setDefaultTextEncodingName("UTF-8");
        webAgreement.getSettings().setJavaScriptEnabled(true);
        // Sent last, so every view and WebView setting is ready before a reply can be rendered.
        requestDetail();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Shared by every request from this screen; each handler receives the mark that was passed to
     * excuteOnUiThread.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == DETAIL_MARK) {
                Gson gson = new Gson();
                CManagerDetailResponse response = gson.fromJson(jsonObj.toString(), CManagerDetailResponse.class);
                // A null base URL means relative links in the description resolve against no site;
                // the raw description is wrapped by UIUtils.getHtmlData before loading.
                webAgreement.loadDataWithBaseURL(null, UIUtils.getHtmlData(response.data.description), "text/html", "UTF-8", null);
                //需要通过重写WebViewCLient得到WebView的高度
                webAgreement.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        //调用下列方法测量下，展示时宽高才准确
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        webAgreement.measure(w, h);
                    }
                });

                // Clears rows from any earlier reply, so a repeated response does not duplicate
                // the goods list.
                ll_goods.removeAllViews();
                for (int i = 0; i < response.data.goods.size(); i++) {
                    View inflate = UIUtils.inflate(R.layout.layout_c_manager_goods_des);
                    ImageView img = (ImageView) inflate.findViewById(R.id.iv_img);
                    // This local tv_name hides the activity field of the same name only inside the
                    // loop; the title set after the loop goes to the field.
                    TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                    TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
                    TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                    TextView tv_dis = (TextView) inflate.findViewById(R.id.tv_dis);

                    tv_time.setText(response.data.goods.get(i).descr);
                    // imgs may hold several paths joined by ";", and only the first is shown. For
                    // "a.jpg;b.jpg", strings[0] is "a.jpg", which lacks "http" and so is loaded
                    // with the fixed host prefix. An empty imgs shows the placeholder directly.
                    if (!TextUtils.isEmpty(response.data.goods.get(i).imgs)) {
                        if (response.data.goods.get(i).imgs.contains(";")) {
                            String[] strings = response.data.goods.get(i).imgs.split(";");
                            // Guards values made only of separators: ";".split(";") returns an
                            // empty array, so the image view is left untouched.
                            if (strings.length > 0) {
                                // A path containing "http" anywhere is loaded as given; every
                                // other path is treated as relative to the image host. error()
                                // swaps in the shop placeholder when a load fails.
                                if (strings[0].contains("http")) {
                                    Picasso.with(CManagerDetailActivity.this)
                                            .load(strings[0])
                                            .error(R.mipmap.pic_shop_image)
                                            .into(img);
                                } else {
                                    Picasso.with(CManagerDetailActivity.this)
                                            .load("http://img.example" + strings[0])
                                            .error(R.mipmap.pic_shop_image)
                                            .into(img);
                                }
                            }
                        } else {
                            if (response.data.goods.get(i).imgs.contains("http")) {
                                Picasso.with(CManagerDetailActivity.this)
                                        .load(response.data.goods.get(i).imgs)
                                        .error(R.mipmap.pic_shop_image)
                                        .into(img);
                            } else {
                                Picasso.with(CManagerDetailActivity.this)
                                        .load("http://img.example" + response.data.goods.get(i).imgs)
                                        .error(R.mipmap.pic_shop_image)
                                        .into(img);
                            }
                        }

                    } else {
                        img.setImageResource(R.mipmap.pic_shop_image);
                    }

                    tv_name.setText(response.data.goods.get(i).name);
                    tv_price.setText("￥" + response.data.goods.get(i).discount_price);
                    tv_dis.setText("￥" + response.data.goods.get(i).origin_price);
                    // The strike-through marks origin_price as the price before the discount shown
                    // in tv_price.
                    tv_dis.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ll_goods.addView(inflate);
                }

                // Hidden first, so a reply without group images leaves no stale picture; only the
                // first entry of group_image is shown, using the same absolute-or-prefixed rule as
                // the goods images.
                info.setVisibility(View.GONE);
                ArrayList<String> group_image = response.data.group_image;
                if (group_image != null && group_image.size() > 0) {
                    String imageUrl = response.data.group_image.get(0);
                    info.setVisibility(View.VISIBLE);
                    if (imageUrl.contains("http")) {
                        Picasso.with(CManagerDetailActivity.this).load(imageUrl).error(R.mipmap.pic_shop_image).into(info);
                    } else {
                        Picasso.with(CManagerDetailActivity.this).load("http://img.example" + imageUrl).error(R.mipmap.pic_shop_image).into(info);
                    }
                }

                tv_name.setText(response.data.group_title);
                tv_start_time.setText("开团时间：" + response.data.start_date);
                tv_end_time.setText("结束时间：" + response.data.end_date);

                // An is_show of exactly "0" shows the advance-display row with show_time in
                // minutes and labels the flag affirmatively on tv_show; any other value hides the
                // row and labels the flag negatively.
                if (response.data.is_show.equals("0")) {
                    tv_show_time.setVisibility(View.VISIBLE);
                    tv_show_time.setText("提前展示时间：" + response.data.show_time + "分钟");
                } else {
                    tv_show_time.setVisibility(View.GONE);
                }
                tv_show.setText("是否提前展示：" + (response.data.is_show.equals("0") ? "是" : "否"));
                tv_num.setText("查看人数：" + response.data.group_num + "人");
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure replies are handed to ActivityUtils.processingAccountFreeze together with
            // this activity.
            ActivityUtils.processingAccountFreeze( CManagerDetailActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens LoginActivity when the stored credentials are rejected; any exception from
            // starting it is swallowed, and this screen stays open.
            try {
                Intent intent = new Intent(CManagerDetailActivity.this, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    /**
     * The params combine the stored username and password, the endpoint and groupId; DETAIL_MARK
     * tags the call so callBack sends the reply to its detail branch.
     */
    private void requestDetail() {
        String urldetail = HttpUrl.c_detail;
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(userName, password, urldetail, groupId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, urldetail, callBack, DETAIL_MARK, this);
    }

}
