/*
 * Fetches the substation details for the stored user and shows them in four text views. initView
 * builds the screen, reads the username and password from the shared preferences, then sends one
 * request with what code 1. SubstationHandler receives the JSON answer, decodes it with the shared
 * Gson instance and writes the nickname, phone, e-mail and address into the views.
 */
package com.velnora.lewaimai.shop.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.http.GetSubstationResponse;
import com.velnora.lewaimai.shop.http.GetSubstationResponse.SubstationInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetUserInfoRequest;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class DemandSubstationActivity extends BaseActivity implements NavigationOptionListener {

    private String userName;
    private String password;
    private SharedPreferences preferences;
    Gson loader;
    GetSubstationResponse substationResponse;
    SubstationInfo substationInfo;
    TextView principalView;
    TextView phoneView;
    TextView emailView;
    TextView addressView;

    /**
     * Created with the field initializers, so it already exists when initView sends the request
     * whose answer comes back through it.
     */
    private Handler handler = new SubstationHandler(this, this);

    private void requestSubstationInfo() {
        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest(userName, password);
        SendRequestToServicer.sendRequest(userInfoRequest, HttpUrl.getsubstationinfo, handler, 1);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_semand_substation);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("所属分站");
        navigation.setMenuVisible(false);
        preferences = BaseApplication.getPreferences();
        // An absent key gives an empty string here rather than null, and that empty string goes
        // into the request.
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // The parser has to exist before the request goes out, since onSuccess uses it to decode
        // the answer.
        loader = new Gson();
        principalView = (TextView) findViewById(R.id.tv_principal);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        emailView = (TextView) findViewById(R.id.tv_email);
        addressView = (TextView) findViewById(R.id.tv_address);
        // Sent last, after the views are looked up, because onSuccess writes straight into them.
        requestSubstationInfo();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onTitleClick() {

    }

    /**
     * The substation's answer (what 1): its principal, phone, e-mail and address.
     */
    class SubstationHandler extends BaseHandler {
        SubstationHandler(Context context, DemandSubstationActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // The JSON object is turned back into text so Gson can map it onto
            // GetSubstationResponse; its data member holds the four values shown below.
            substationResponse = loader.fromJson(json.toString(), GetSubstationResponse.class);
            substationInfo = substationResponse.data;
            principalView.setText(substationInfo.nickname);
            phoneView.setText(substationInfo.phone);
            emailView.setText(substationInfo.email);
            addressView.setText(substationInfo.address);
        }
    }
}
