/*
 * Fetches one SMS consumption record. The record id arrives as the "id" intent extra. initData
 * stores it and sends a request carrying the inherited username and password together with that
 * id. The reply reaches SmsConsumeDetailHandler, which parses it with Gson and keeps only its data
 * part in detailInfo. initView builds the title bar.
 */
package com.velnora.lewaimai.shop.mine.smsmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.SmsConsumeDetailRequest;
import com.velnora.lewaimai.shop.http.SmsConsumeDetailResponse;
import com.velnora.lewaimai.shop.http.SmsConsumeDetailResponse.SmsConsumeDetailInfo;
import com.velnora.lewaimai.shop.widget.Navigation;

import com.google.gson.Gson;

import org.json.JSONObject;

public class SmsConsumeDetailActivity extends BaseStoreActivity {


    private View contentView;
    private Navigation navigation;
    /**
     * The handler is created when the activity object is constructed, so it exists before initData
     * sends the request. The handler keeps only the context, not the activity argument.
     */
    private Handler handler = new SmsConsumeDetailHandler(this,this);
    private String consumeId;
    /**
     * Null until a successful reply has been parsed.
     */
    SmsConsumeDetailInfo detailInfo;

    private void requestDetail(){
        // Tag 0 goes to the handler, whose onSuccess does not check it.
        SendRequestToServicer.sendRequest(new SmsConsumeDetailRequest(username,password,consumeId),HttpUrl.getSmsConsumeInfo , handler,0);
    }

    final void doNothing(){

    }
    @Override
    protected void initData() {
        super.initData();

        // SmsConsumeListActivity sets this extra when a row is tapped. getStringExtra yields null
        // when the extra is absent, and that null is passed to the request.
        consumeId = getIntent().getStringExtra("id");
        requestDetail();
    }

    @Override
    protected void initView() {
        contentView = View.inflate(this,R.layout.activity_smsconsumdetail,null);
        setContentView(contentView);
        navigation=(Navigation)contentView.findViewById(R.id.navigation_sms_consumedetail);

        navigation.setTitle("短信消费记录");
        navigation.setMenuVisible(false);
        navigation.setBackVisible(true);

        navigation.setNavigationOptionListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The record's answer (what 0) is kept; the screen shows no more than its title.
     */
    class SmsConsumeDetailHandler extends BaseHandler {
        SmsConsumeDetailHandler(Context context, SmsConsumeDetailActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // The JSON object is turned back into text so that Gson can map it onto
            // SmsConsumeDetailResponse. Only its data field is kept.
            detailInfo = new Gson().fromJson(json.toString(), SmsConsumeDetailResponse.class).data;
            doNothing();
        }
    }
}
