/*
 * Shows and edits how a shop hands orders to third-party delivery platforms: manual or automatic
 * sending, a reserved delivery time in minutes, and the ranked list of platforms. loadSettings and
 * saveSettings both post through OkhttpUtils to the single callback, which tells the replies apart
 * by request code. A load reply sets autoSend, the notice text and the ordered platformNames list,
 * and then calls renderPlatforms to draw the ranking. A save reply runs loadSettings again, so the
 * screen always ends up showing what the server returned.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.ThirdPlatSetInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ThirdDeliverySetActivity extends BaseActivity {
    /**
     * Request codes that OkhttpUtils passes back to the callback, so requestSuccess knows whether
     * a reply answers a load or a save.
     */
    private static final int REQUEST_LOAD = 1;
    private static final int REQUEST_SAVE = 2;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_hand)
    TextView tv_hand;
    @BindView(R.id.tv_auto)
    TextView tv_auto;
    @BindView(R.id.et_minute)
    EditText et_minute;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.ll_plat)
    LinearLayout ll_plat;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shopId;
    private String roleType;
    private LoadingDialog loadingDialog;
    private LoadingDialog savingDialog;
    /**
     * True means automatic sending and false means manual; saveSettings sends it as "1" or "0",
     * and a load overwrites it from send_type.
     */
    private boolean autoSend = false;
    /**
     * Platform names in rank order, cleared and refilled on every load reply; renderPlatforms
     * reads only this list.
     */
    private ArrayList<String> platformNames = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The stored credentials are sent with every request built below, so both must be read
        // before loadSettings runs.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type","");
        Intent intent=getIntent();
        // The first load starts only when an intent exists; the shop id it carries is reused by
        // every later request.
        if(intent!=null){
            shopId=intent.getStringExtra("shopid");
            loadSettings();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_third_delivery_set);
        ButterKnife.bind(this);
        mToolbar.setTitleText("第三方配送发单设置");
        mToolbar.setMenuText("保存");
        mToolbar.setMenuTextColorN(0xFF4CAF50);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                ThirdDeliverySetActivity.this.finish();
            }

            @Override
            public void onMenuClick() {
                // The toolbar's menu text acts as the save button, so saving runs only when the
                // user taps it.
                saveSettings();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_hand, R.id.tv_auto})
    public void onClick(View view) {
        // Each button sets the mode locally; nothing is sent until the user saves.
        switch (view.getId()) {
            case R.id.tv_hand:
                autoSend = false;
                updateModeButtons();
                break;
            case R.id.tv_auto:
                autoSend = true;
                updateModeButtons();
                break;
        }
    }

    /**
     * Paints the chosen mode as white text on green and the other as gray text on the drawable, so
     * exactly one button looks selected.
     */
    private void updateModeButtons() {
        if (!autoSend) {
            tv_hand.setTextColor(0xFFFFFFFF);
            tv_hand.setBackgroundColor(0xFF4CAF50);
            tv_auto.setTextColor(0xFF666666);
            tv_auto.setBackgroundResource(R.drawable.shape_c2_c0);
        } else {
            tv_auto.setTextColor(0xFFFFFFFF);
            tv_auto.setBackgroundColor(0xFF4CAF50);
            tv_hand.setTextColor(0xFF666666);
            tv_hand.setBackgroundResource(R.drawable.shape_c2_c0);
        }
    }
    public void saveSettings() {
        if(savingDialog==null){
            savingDialog = new LoadingDialog(this,R.style.transparentDialog2,"正在设置，请稍后…");
        }
        savingDialog.show();
        String request_url = HttpUrl.SetThirdDInfo;
        // An empty minutes field is sent as "60"; any other text is sent as typed, with no range
        // check here.
        HashMap<String, String> params = GetShopInfoRequest.SetThirdDRequest(username, password, request_url, shopId
                , autoSend?"1":"0", TextUtils.isEmpty(et_minute.getText().toString())?"60":et_minute.getText().toString());

        // The callback is shared with loadSettings; REQUEST_SAVE routes the reply to the save
        // branch.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, request_url, callback, REQUEST_SAVE, ThirdDeliverySetActivity.this);
    }

    public void loadSettings() {
        // The dialog is created once and reused, so repeated loads show the same instance.
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this,R.style.transparentDialog2,"正在加载中…");
        }
        loadingDialog.show();
        String request_url = HttpUrl.GetThirdDSet;

        HashMap<String, String> params = GetShopInfoRequest.GetAddServiceRequest(username, password, request_url, shopId);

        OkhttpUtils.getInstance().excuteOnUiThread(10, params, request_url, callback, REQUEST_LOAD, ThirdDeliverySetActivity.this);
    }
    /**
     * Serves both the load and the save requests; the request code passed with each call decides
     * which branch of requestSuccess runs.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Either dialog may be showing, so both are checked and dismissed whichever request
            // finished.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (savingDialog != null && savingDialog.isShowing()) {
                savingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Call request, int requestCode, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int requestCode) {
            // Failure replies for either request are passed to this helper together with the
            // returned JSON.
            ActivityUtils.processingAccountFreeze(ThirdDeliverySetActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object data, int requestCode, Exception e) {

        }

        @Override
        public void requestPassWordError(int requestCode) {
            // The login screen is opened on top of this one; this activity is not finished here.
            Intent intent = new Intent(ThirdDeliverySetActivity.this, LoginActivity.class);
            ThirdDeliverySetActivity.this.startActivity(intent);

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int requestCode) {
            switch (requestCode) {
                case REQUEST_LOAD:
                    ThirdPlatSetInfoResponse response = new Gson().fromJson(jsonObj.toString(), ThirdPlatSetInfoResponse.class);
                    // The list is cleared before refilling, so a reload after saving does not add
                    // names twice.
                    platformNames.clear();
                    // An empty platform list hides the whole settings area and shows a toast
                    // instead.
                    if (response.data.third_params.size() > 0) {
                        if(response.data.send_type.equals("1")){
                            autoSend = true;
                        }else{
                            autoSend = false;
                        }
                        updateModeButtons();

                        // With one platform there is no ranking to explain, so the notice is
                        // hidden and only that name is kept.
                        if(response.data.third_params.size()==1){
                            tv_notice.setVisibility(View.GONE);
                            platformNames.add(response.data.third_params.get(0).third_name);
                        }else{
                            if(response.data.is_open_outtime.equals("1")){
                                ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#ff999999"));
                                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffF35959"));
                                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13,true);
                                // For example, outtime_cancel "10" gives out as the two fixed
                                // words around "10", six characters in all.
                                String out = "超过" + response.data.outtime_cancel + "分钟";
                                SpannableString spannableString = new SpannableString(  "优先发给排名第一的配送平台，如需要调整发给第三方配送平台的顺序，请联系平台调整。" +
                                        "成功发单后骑手"+out+"未接单，系统自动取消并依次转发后面排名的配送平台");
                                // Offset 47 is the number of characters of fixed text before out,
                                // so gray covers exactly that prefix.
                                spannableString.setSpan(graySpan, 0, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // Red covers only out; with the six-character example it spans
                                // offsets 47 to 53.
                                spannableString.setSpan(redSpan, 47, 47+out.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(graySpan, 47+out.length(), ("优先发给排名第一的配送平台，如需要调整发给第三方配送平台的顺序，请联系平台调整。" +
                                        "成功发单后骑手"+out+"未接单，系统自动取消并依次转发后面排名的配送平台").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // The 13-unit size applies to the whole string; the length is
                                // worked out again because it changes with out.
                                spannableString.setSpan(sizeSpan,0,("优先发给排名第一的配送平台，如需要调整发给第三方配送平台的顺序，请联系平台调整。" +
                                        "成功发单后骑手"+out+"未接单，系统自动取消并依次转发后面排名的配送平台").length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_notice.setText(spannableString);
                            }else{
                                tv_notice.setText("优先发给排名第一的配送平台，如需要调整发给第三方配送平台的顺序，请联系平台调整");
                            }
                            tv_notice.setVisibility(View.VISIBLE);

                            // The sort string is used only when it contains a comma; a single type
                            // with no comma falls through to the server's order below.
                            if(!TextUtils.isEmpty(response.data.delivery_sort)&&response.data.delivery_sort.contains(",")){
                                String[] types=response.data.delivery_sort.split(",");
                                // The outer loop runs in sort order, so the list follows
                                // delivery_sort. Example: sort "2,1" with params [type 1 A, type 2
                                // B] gives [B, A]. Every param whose type matches is added, so one
                                // type can add several names.
                                for(int i=0;i<types.length;i++){
                                    for(int j=0;j<response.data.third_params.size();j++){
                                        if(response.data.third_params.get(j).third_type.equals(types[i])){
                                            platformNames.add(response.data.third_params.get(j).third_name);
                                        }
                                    }
                                }
                            }

                            // If no type in the sort string matched, the names are kept in the
                            // order the server sent them.
                            if(platformNames.size()==0){
                                for(int i=0;i<response.data.third_params.size();i++){
                                    platformNames.add(response.data.third_params.get(i).third_name);
                                }
                            }

                        }

                        // Shows the reserved delivery time exactly as returned; saving sends the
                        // field back, or "60" if it is empty.
                        et_minute.setText(response.data.reserved_delivery_time);
                        renderPlatforms();
                        ll_root.setVisibility(View.VISIBLE);

                    } else {
                        UIUtils.showToastSafe("未配置第三方发单平台！");
                        ll_root.setVisibility(View.GONE);
                    }
                    break;

                case REQUEST_SAVE:
                    UIUtils.showToastSafe("设置成功！");
                    // Reloading after a save refreshes the mode, minutes and ranking from the
                    // server.
                    loadSettings();
                    break;
            }

        }

    };

    /**
     * Draws platformNames as rows of two numbered cells, with the first cell of the first row
     * highlighted as rank 1. It is only called after a load reply has put at least one name into
     * the list.
     */
    private void renderPlatforms() {
        ll_plat.removeAllViews();
        if(platformNames.size()>1){
            if(platformNames.size()%2!=0){//奇数
                // For an odd count the loop stops before the last name, which gets its own row
                // below. Example: with 3 names, only i=0 runs (0 < 2), giving row "1, 2", then row
                // "3".
                for(int i=0;i<platformNames.size()-1;i=i+2){
                    View view = UIUtils.inflate(R.layout.layout_third_delivery);
                    view.findViewById(R.id.ll_normal).setVisibility(View.GONE);
                    LinearLayout llOne = (LinearLayout) view.findViewById(R.id.ll_1);
                    llOne.setVisibility(View.VISIBLE);
                    TextView tvNumber1=(TextView)view.findViewById(R.id.tv_1);
                    View view1=view.findViewById(R.id.view_1);
                    TextView tvName1=(TextView)view.findViewById(R.id.tv_1_name);
                    // Only the very first cell gets the green highlight; later first cells use the
                    // gray style.
                    if(i==0){
                        llOne.setBackgroundColor(Color.WHITE);
                        tvNumber1.setTextColor(Color.WHITE);
                        tvName1.setTextColor(Color.WHITE);
                        view1.setBackgroundColor(0xFF29852C);
                        tvNumber1.setBackgroundColor(0xFF29852C);
                        tvName1.setBackgroundColor(0xFF4CAF50);
                    }else{
                        llOne.setBackgroundResource(R.drawable.shape_gray_select);
                        tvNumber1.setTextColor(0xFF666666);
                        tvName1.setTextColor(0xFF666666);
                        view1.setBackgroundColor(0xFFC2C2C2);
                        tvNumber1.setBackgroundColor(Color.WHITE);
                        tvName1.setBackgroundColor(Color.WHITE);
                    }
                    // Numbers are 1-based positions in platformNames, so the ranks match the order
                    // built in requestSuccess.
                    tvNumber1.setText(""+(i+1));
                    tvName1.setText(platformNames.get(i));
                    LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.ll_2);
                    llTwo.setVisibility(View.VISIBLE);
                    TextView tvNumber2=(TextView)view.findViewById(R.id.tv_2);
                    View view2=view.findViewById(R.id.view_2);
                    TextView tvName2=(TextView)view.findViewById(R.id.tv_2_name);
                    tvNumber2.setText(""+(i+2));
                    tvName2.setText(platformNames.get(i+1));
                    ll_plat.addView(view);
                }
                // Odd counts here are at least 3, so this last row is never rank 1 and always uses
                // the gray style.
                View view = UIUtils.inflate(R.layout.layout_third_delivery);
                view.findViewById(R.id.ll_normal).setVisibility(View.GONE);
                LinearLayout llOne = (LinearLayout) view.findViewById(R.id.ll_1);
                llOne.setVisibility(View.VISIBLE);
                TextView tvNumber1=(TextView)view.findViewById(R.id.tv_1);
                View view1=view.findViewById(R.id.view_1);
                TextView tvName1=(TextView)view.findViewById(R.id.tv_1_name);
                llOne.setBackgroundResource(R.drawable.shape_gray_select);
                tvNumber1.setTextColor(0xFF666666);
                tvName1.setTextColor(0xFF666666);
                view1.setBackgroundColor(0xFFC2C2C2);
                tvNumber1.setBackgroundColor(Color.WHITE);
                tvName1.setBackgroundColor(Color.WHITE);
                tvNumber1.setText(""+(platformNames.size()));
                tvName1.setText(platformNames.get(platformNames.size()-1));
                LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.ll_2);
                // The second cell is hidden so the lone last platform fills a row by itself.
                llTwo.setVisibility(View.GONE);
                ll_plat.addView(view);
            }else{
                // An even count pairs up with nothing left over: with 4 names, i = 0 and 2 give
                // rows "1, 2" and "3, 4".
                for(int i=0;i<platformNames.size();i=i+2){
                    View view = UIUtils.inflate(R.layout.layout_third_delivery);
                    view.findViewById(R.id.ll_normal).setVisibility(View.GONE);
                    LinearLayout llOne = (LinearLayout) view.findViewById(R.id.ll_1);
                    llOne.setVisibility(View.VISIBLE);
                    TextView tvNumber1=(TextView)view.findViewById(R.id.tv_1);
                    View view1=view.findViewById(R.id.view_1);
                    TextView tvName1=(TextView)view.findViewById(R.id.tv_1_name);
                    if(i==0){
                        llOne.setBackgroundColor(Color.WHITE);
                        tvNumber1.setTextColor(Color.WHITE);
                        tvName1.setTextColor(Color.WHITE);
                        view1.setBackgroundColor(0xFF29852C);
                        tvNumber1.setBackgroundColor(0xFF29852C);
                        tvName1.setBackgroundColor(0xFF4CAF50);
                    }else{
                        llOne.setBackgroundResource(R.drawable.shape_gray_select);
                        tvNumber1.setTextColor(0xFF666666);
                        tvName1.setTextColor(0xFF666666);
                        view1.setBackgroundColor(0xFFC2C2C2);
                        tvNumber1.setBackgroundColor(Color.WHITE);
                        tvName1.setBackgroundColor(Color.WHITE);
                    }
                    tvNumber1.setText(""+(i+1));
                    tvName1.setText(platformNames.get(i));
                    LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.ll_2);
                    llTwo.setVisibility(View.VISIBLE);
                    TextView tvNumber2=(TextView)view.findViewById(R.id.tv_2);
                    View view2=view.findViewById(R.id.view_2);
                    TextView tvName2=(TextView)view.findViewById(R.id.tv_2_name);
                    tvNumber2.setText(""+(i+2));
                    tvName2.setText(platformNames.get(i+1));
                    ll_plat.addView(view);
                }
            }


        }else{
            // With a single name the plain layout is shown and the ranking notice is hidden.
            tv_notice.setVisibility(View.GONE);
            View view = UIUtils.inflate(R.layout.layout_third_delivery);
            view.findViewById(R.id.ll_normal).setVisibility(View.VISIBLE);
            TextView tv=(TextView)view.findViewById(R.id.tv_normal);
            tv.setText(platformNames.get(0));
            ll_plat.addView(view);
        }
    }
}
