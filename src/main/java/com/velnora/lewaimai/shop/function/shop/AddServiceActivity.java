/*
 * Lets a shop owner view and edit up to five paid add-on service rows, each with a name, a price
 * and a time span, plus an on/off switch, then send them to the server. initData reads the stored
 * credentials and the shop id and requests the current values. The shared requestCallback fills
 * the rows and the switch, telling a load reply from a save reply by the mark number sent with
 * each request. Tapping a row's time area opens a TimeSelector, whose confirm callback writes
 * "start-end" into that row, and the toolbar's save button gathers the complete rows into one
 * request. The openService string is state shared by the load reply, the switch toggle and the
 * save request.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.velnora.lewaimai.shop.bean.shop.GetServiceResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.SaveServiceRequest;
import com.velnora.lewaimai.shop.bean.shop.ValueService;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.TimeSelector;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Screen holding the five service rows; it is the TimeSelector's confirm listener, so chosen spans
 * come back to this class.
 */
public class AddServiceActivity extends BaseActivity implements TimeSelector.OnConfirmListener {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.iv_open_service)
    ImageView iv_open_service;
    @BindView(R.id.et_service_name)
    EditText et_service_name;
    @BindView(R.id.et_service_price)
    EditText et_service_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_during_time)
    TextView tv_during_time;
    @BindView(R.id.ll_set_time)
    LinearLayout ll_set_time;

    @BindView(R.id.et_service_name2)
    EditText et_service_name2;
    @BindView(R.id.et_service_price2)
    EditText et_service_price2;
    @BindView(R.id.tv_during_time2)
    TextView tv_during_time2;
    @BindView(R.id.ll_set_time2)
    LinearLayout ll_set_time2;

    @BindView(R.id.et_service_name3)
    EditText et_service_name3;
    @BindView(R.id.et_service_price3)
    EditText et_service_price3;
    @BindView(R.id.tv_during_time3)
    TextView tv_during_time3;
    @BindView(R.id.ll_set_time3)
    LinearLayout ll_set_time3;

    @BindView(R.id.et_service_name4)
    EditText et_service_name4;
    @BindView(R.id.et_service_price4)
    EditText et_service_price4;
    @BindView(R.id.tv_during_time4)
    TextView tv_during_time4;
    @BindView(R.id.ll_set_time4)
    LinearLayout ll_set_time4;

    @BindView(R.id.et_service_name5)
    EditText et_service_name5;
    @BindView(R.id.et_service_price5)
    EditText et_service_price5;
    @BindView(R.id.tv_during_time5)
    TextView tv_during_time5;
    @BindView(R.id.ll_set_time5)
    LinearLayout mLlSetTime5;

    /**
     * One selector, created in initData and reused for all five rows; the row a result belongs to
     * travels as the from number given to showDialog.
     */
    private TimeSelector timeSelector;
    /**
     * Set each time a row's time area is tapped; confirm dismisses it, so confirm relies on
     * onClick having assigned it first.
     */
    private Dialog timeDialog;

    /**
     * Read from shared preferences in initData, with empty strings as the default, and sent with
     * both the load and the save request.
     */
    private String userName;
    private String password;
    private SharedPreferences sharedPreferences;

    /**
     * Passed as the mark with each request so requestSuccess and requstJsonError can tell a save
     * reply from a load reply; the request calls below pass the same values as the literals 1 and
     * 2.
     */
    private static final int SERVICE_MARK_SAVE = 1;
    private static final int SERVICE_MARK_LOAD = 2;
    private String shopId;
    /**
     * Switch state sent on save: "0" shows the off image and any other value shows the on image;
     * it starts at "0" until the load reply overwrites it.
     */
    private String openService="0";

    /**
     * Returns true when the first argument is the same as or later than the second, read as
     * "HH:mm" clock times; both strings parse onto the same day, so only hour and minute count.
     * Here calStart holds endTime and calEnd holds startTime. For end "18:00" and start "09:00",
     * the compare result is positive and true is returned; equal times also return true. If a
     * string fails to parse, a message is printed and that calendar keeps the current moment from
     * getInstance, so the comparison still runs.
     */
    private boolean isEndNotBeforeStart(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("HH:mm");
        Calendar calEnd = Calendar.getInstance();
        Calendar calStart = Calendar.getInstance();
        try {
            calStart.setTime(df.parse(endTime));
            calEnd.setTime(df.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = calStart.compareTo(calEnd);
        if (result < 0) {
            return false;
        } else
            return true;

    }

    /**
     * Shared by the load and save requests; every handler receives the mark its request was sent
     * with.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(AddServiceActivity.this, jsonObj);
        }

        // A credential error opens the login screen; this screen is not finished, so it stays
        // beneath the login screen.
        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(AddServiceActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A successful save shows a confirmation toast and closes the screen.
            if (mark == SERVICE_MARK_SAVE) {
                UIUtils.showToastSafe("设置增值服务成功");
                finish();
            } else if (mark == SERVICE_MARK_LOAD) {
                // The whole reply is parsed again with Gson into GetServiceResponse; the switch
                // image then follows open_addservice.
                GetServiceResponse getServiceResponse = new Gson().fromJson(jsonObj.toString(), GetServiceResponse.class);
                GetServiceResponse.ServiceInfo dataBean = getServiceResponse.data;
                openService = dataBean.open_addservice;
                if ("0".equals(openService)) {
                    iv_open_service.setImageResource(R.mipmap.btn_off);
                } else {
                    iv_open_service.setImageResource(R.mipmap.btn_on);
                }
                // Rows are filled in the server's order, one per array entry, each time shown as
                // start + "-" + stop so saveServices can split it back; start "09:00" and stop
                // "18:00" become "09:00-18:00". Only array lengths 1 to 5 fill anything, so an
                // empty array, a longer one or a null array leaves every row as it was.
                ValueService[] addservices = dataBean.addservice;
                if (addservices != null) {

                    if (addservices.length==1) {
                        et_service_name.setText(addservices[0].name);
                        et_service_price.setText(dataBean.addservice[0].price);
                        tv_during_time.setText(dataBean.addservice[0].start + "-" + dataBean.addservice[0].stop);
                    }
                    if (addservices.length==2) {
                        et_service_name.setText(addservices[0].name);
                        et_service_price.setText(dataBean.addservice[0].price);
                        tv_during_time.setText(dataBean.addservice[0].start + "-" + dataBean.addservice[0].stop);
                        et_service_name2.setText(dataBean.addservice[1].name);
                        et_service_price2.setText(dataBean.addservice[1].price);
                        tv_during_time2.setText(dataBean.addservice[1].start + "-" + dataBean.addservice[1].stop);
                    }
                    if(addservices.length==3){
                        et_service_name.setText(addservices[0].name);
                        et_service_price.setText(dataBean.addservice[0].price);
                        tv_during_time.setText(dataBean.addservice[0].start + "-" + dataBean.addservice[0].stop);
                        et_service_name2.setText(dataBean.addservice[1].name);
                        et_service_price2.setText(dataBean.addservice[1].price);
                        tv_during_time2.setText(dataBean.addservice[1].start + "-" + dataBean.addservice[1].stop);
                        et_service_name3.setText(dataBean.addservice[2].name);
                        et_service_price3.setText(dataBean.addservice[2].price);
                        tv_during_time3.setText(dataBean.addservice[2].start + "-" + dataBean.addservice[2].stop);
                    }
                    if(addservices.length==4){
                        et_service_name.setText(addservices[0].name);
                        et_service_price.setText(dataBean.addservice[0].price);
                        tv_during_time.setText(dataBean.addservice[0].start + "-" + dataBean.addservice[0].stop);
                        et_service_name2.setText(dataBean.addservice[1].name);
                        et_service_price2.setText(dataBean.addservice[1].price);
                        tv_during_time2.setText(dataBean.addservice[1].start + "-" + dataBean.addservice[1].stop);
                        et_service_name3.setText(dataBean.addservice[2].name);
                        et_service_price3.setText(dataBean.addservice[2].price);
                        tv_during_time3.setText(dataBean.addservice[2].start + "-" + dataBean.addservice[2].stop);
                        et_service_name4.setText(dataBean.addservice[3].name);
                        et_service_price4.setText(dataBean.addservice[3].price);
                        tv_during_time4.setText(dataBean.addservice[3].start + "-" + dataBean.addservice[3].stop);
                    }

                    if(addservices.length==5){
                        et_service_name.setText(addservices[0].name);
                        et_service_price.setText(dataBean.addservice[0].price);
                        tv_during_time.setText(dataBean.addservice[0].start + "-" + dataBean.addservice[0].stop);
                        et_service_name2.setText(dataBean.addservice[1].name);
                        et_service_price2.setText(dataBean.addservice[1].price);
                        tv_during_time2.setText(dataBean.addservice[1].start + "-" + dataBean.addservice[1].stop);
                        et_service_name3.setText(dataBean.addservice[2].name);
                        et_service_price3.setText(dataBean.addservice[2].price);
                        tv_during_time3.setText(dataBean.addservice[2].start + "-" + dataBean.addservice[2].stop);
                        et_service_name4.setText(dataBean.addservice[3].name);
                        et_service_price4.setText(dataBean.addservice[3].price);
                        tv_during_time4.setText(dataBean.addservice[3].start + "-" + dataBean.addservice[3].stop);
                        et_service_name5.setText(dataBean.addservice[4].name);
                        et_service_price5.setText(dataBean.addservice[4].price);
                        tv_during_time5.setText(dataBean.addservice[4].start + "-" + dataBean.addservice[4].stop);
                    }
                }

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            // A reply that cannot be handled as JSON shows a save-failed or load-failed toast,
            // chosen by the mark.
            UIUtils.showToastSafe(mark == SERVICE_MARK_SAVE ? "设置增值服务失败" : "获取增值服务失败");
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Walks rows 1 to 5 in order and keeps a row only if its name, price and time text are all
     * non-empty after trimming. It then sends the kept rows with the switch state as a save
     * request. Blank rows are skipped, so the kept rows close up: if row 2 is blank, row 3 becomes
     * the second array entry. When every row is blank, an empty array is sent.
     */
    public void saveServices() {
        List<ValueService> list = new ArrayList<>();
        String serviceName;
        String price;
        String time;
        String serviceName2;
        String price2;
        String time2;
        String serviceName3;
        String price3;
        String time3;
        String serviceName4;
        String price4;
        String time4;
        String serviceName5;
        String price5;
        String time5;
       
        serviceName = et_service_name.getText().toString().trim();
        price = et_service_price.getText().toString().trim();
        time = tv_during_time.getText().toString().trim();
        if (!TextUtils.isEmpty(serviceName)&&!TextUtils.isEmpty(price) && !TextUtils.isEmpty(time)) {
            ValueService valueService = new ValueService();
            valueService.name = serviceName;
            valueService.price = price;
            // The time text is split on "-": "09:00-18:00" gives start "09:00" and stop "18:00".
            // Both confirm and the load reply write the text in that form.
            valueService.start = time.split("-")[0];
            valueService.stop = time.split("-")[1];
            list.add(valueService);
        }

        serviceName2 = et_service_name2.getText().toString().trim();
        price2 = et_service_price2.getText().toString().trim();
        time2 = tv_during_time2.getText().toString().trim();
        if (!TextUtils.isEmpty(serviceName2)&&!TextUtils.isEmpty(price2) && !TextUtils.isEmpty(time2)) {
            ValueService valueService2 = new ValueService();
            valueService2.name = serviceName2;
            valueService2.price = price2;
            valueService2.start = time2.split("-")[0];
            valueService2.stop = time2.split("-")[1];
            list.add(valueService2);
        }

        serviceName3 = et_service_name3.getText().toString().trim();
        price3 = et_service_price3.getText().toString().trim();
        time3 = tv_during_time3.getText().toString().trim();
        if (!TextUtils.isEmpty(serviceName3)&&!TextUtils.isEmpty(price3) && !TextUtils.isEmpty(time3)) {
            ValueService valueService3 = new ValueService();
            valueService3.name = serviceName3;
            valueService3.price = price3;
            valueService3.start = time3.split("-")[0];
            valueService3.stop = time3.split("-")[1];
            list.add(valueService3);
        }

        serviceName4 = et_service_name4.getText().toString().trim();
        price4 = et_service_price4.getText().toString().trim();
        time4 = tv_during_time4.getText().toString().trim();
        if (!TextUtils.isEmpty(serviceName4)&&!TextUtils.isEmpty(price4) && !TextUtils.isEmpty(time4)) {
            ValueService valueService4 = new ValueService();
            valueService4.name = serviceName4;
            valueService4.price = price4;
            valueService4.start = time4.split("-")[0];
            valueService4.stop = time4.split("-")[1];
            list.add(valueService4);
        }

        serviceName5 = et_service_name5.getText().toString().trim();
        price5 = et_service_price5.getText().toString().trim();
        time5 = tv_during_time5.getText().toString().trim();
        if (!TextUtils.isEmpty(serviceName5)&&!TextUtils.isEmpty(price5) && !TextUtils.isEmpty(time5)) {
            ValueService valueService5 = new ValueService();
            valueService5.name = serviceName5;
            valueService5.price = price5;
            valueService5.start = time5.split("-")[0];
            valueService5.stop = time5.split("-")[1];
            list.add(valueService5);
        }
        
        
        
        // Turned into an array because the request builder takes a ValueService[]; the entries
        // keep the list order.
        ValueService[] addservices = list.toArray(new ValueService[]{});

        HashMap<String, String> map = SaveServiceRequest.saveServiceRequest(userName, password, HttpUrl.saveshopaddserviceUrl, shopId, openService, addservices);
        // The literal mark 1 equals SERVICE_MARK_SAVE, so requestSuccess shows the confirmation
        // and closes the screen when this reply arrives.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.saveshopaddserviceUrl, requestCallback, 1, AddServiceActivity.this);
    }

    /**
     * Receives a chosen span from the TimeSelector; from is the row number that onClick gave to
     * showDialog. The dialog is dismissed first, then isEndNotBeforeStart(after, before) checks
     * the span. If after is earlier than before, a toast appears and the row keeps its old text.
     * Otherwise the row shows before + "-" + after, for example "09:00-18:00". A row number
     * outside 1 to 5 changes nothing.
     */
    @Override
    public void confirm(String before, String after, int from) {
        if (timeDialog.isShowing()) {
            timeDialog.cancel();
        }
        if (!isEndNotBeforeStart(after, before)) {
            UIUtils.showToastSafe("结束时间必须大于开始时间");
        } else {
            switch (from) {
                case 1:
                    tv_during_time.setText(before + "-" + after);
                    break;
                case 2:
                    tv_during_time2.setText(before + "-" + after);
                    break;
                case 3:
                    tv_during_time3.setText(before + "-" + after);
                    break;  
                case 4:
                    tv_during_time4.setText(before + "-" + after);
                    break;  
                case 5:
                    tv_during_time5.setText(before + "-" + after);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for the "addservice" section of this shop's info; the literal mark 2 equals
     * SERVICE_MARK_LOAD, so requestSuccess uses the reply to fill the rows and the switch.
     */
    public void loadServiceInfo() {
        HashMap<String, String> map = GetShopInfoRequest.GetShopInfoRequest(userName, password, HttpUrl.getshopinfoUrl, shopId, "addservice");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getshopinfoUrl, requestCallback, 2, this);
    }

    /**
     * Credentials come from shared preferences and the shop id from the "shopid" intent extra. The
     * load request starts only when an intent is present; otherwise shopId stays null and no
     * request is sent.
     */
    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        userName = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        timeSelector = new TimeSelector();
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            loadServiceInfo();
        }
    }

    /**
     * Views are bound with ButterKnife right after the layout is set, because mToolbar stays null
     * until bind runs. The toolbar menu calls saveServices, and back closes the screen without
     * saving.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_add_services);
        ButterKnife.bind(this);
        mToolbar.setTitleText("增值服务");
        mToolbar.setMenuText("保存");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                saveServices();
            }
        });
    }

    /**
     * Handles the switch and the five time areas. The switch flips openService between "0" and "1"
     * and updates the image on screen only; nothing is sent until save. Each time area opens the
     * selector tagged with its row number, sets this screen as the listener again, and presets the
     * selector with the row's current text when that text is non-empty.
     */
    @Override
    @OnClick({R.id.iv_open_service, R.id.ll_set_time,R.id.ll_set_time2,R.id.ll_set_time3
    ,R.id.ll_set_time4,R.id.ll_set_time5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open_service:
                if ("0".equals(openService)) {
                    openService = "1";
                    iv_open_service.setImageResource(R.mipmap.btn_on);
                } else {
                    openService = "0";
                    iv_open_service.setImageResource(R.mipmap.btn_off);
                }
                break;
            case R.id.ll_set_time:
                timeDialog = timeSelector.showDialog(this,1);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_during_time.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_during_time.getText().toString().trim());
                }
                break;
            case R.id.ll_set_time2:
                timeDialog = timeSelector.showDialog(this,2);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_during_time2.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_during_time2.getText().toString().trim());
                }
                break;
            case R.id.ll_set_time3:
                timeDialog = timeSelector.showDialog(this,3);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_during_time3.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_during_time3.getText().toString().trim());
                }
                break;
            case R.id.ll_set_time4:
                timeDialog = timeSelector.showDialog(this,4);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_during_time4.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_during_time4.getText().toString().trim());
                }
                break;
            case R.id.ll_set_time5:
                timeDialog = timeSelector.showDialog(this,5);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_during_time5.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_during_time5.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}
