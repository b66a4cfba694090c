/*
 * Shows the account page: createView inflates the layout and binds any user info the host activity
 * already holds, and initData loads credentials and flags from preferences. Each onResume requests
 * fresh user info (code 1) and the unread count (code 2) through the shared handler, whose
 * onSuccess branches on those codes. It then reads the small-ad settings and posts a message that
 * shows a cached ad image. bindUserInfo switches between an employee layout and an owner layout,
 * and clicks open other activities.
 */
package com.velnora.lewaimai.shop.fragment;

import java.util.HashMap;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.about.AboutActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.LewaimaiShopActivity;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.set.SettingActivity;
import com.velnora.lewaimai.shop.mine.statistics.StatisticsActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.picutils.ImagePaths;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

import java.io.File;

import org.json.JSONObject;

/**
 * 商家版的"我的"页面
 */
public class MineFragment2 extends BaseFragment implements View.OnClickListener {

    private View rootView;
    TextView shopNameText;
    TextView shopLevelText;
    TextView dueDateText;
    TextView orderNumberText;
    TextView messageBalanceText;
    TextView accountBalanceText;
    private MyircleImageView shopLogoView;
    private String username;
    private String password;
    private UserInfoResponse userInfo;
    private SharedPreferences prefs;
    private String userType;
    private String isAccountHistory;
    /**
     * Only element 0 is displayed, i.e. the text before the first space. The array is kept across
     * binds, so an empty due date later leaves the previous value in place.
     */
    private String[] dueDateParts;
    private LinearLayout employeeLayout;
    TextView tipsText;
    TextView redCircleText;
    /**
     * Filled from preferences in loadSmallAdConfig; the position value is a comma-separated list.
     */
    private String smallImagePosition,smallImageJumpUrl,smallAdUrl;
    /**
     * Reset only when both the ad url and the position list are non-empty; otherwise it keeps its
     * previous value.
     */
    private boolean smallAdShown;

    private Gson gson = new Gson();

    private ImageView adImageView;

    /**
     * Handles what == 0, posted by loadSmallAdConfig, and ignores other values.
     */
    private Handler smallAdHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    if(smallAdShown && hasSmallAdFile()){
                        // The file name must match the one checked in hasSmallAdFile.
                        Picasso.with(mContext).load(new File(ImagePaths.imageDir + "smallad.JPEG")).into(adImageView);
                        adImageView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Reply codes 1 and 2 match the codes passed in requestUserInfo and requestUnreadCount;
     * network errors and server errors are ignored without feedback.
     */
    private Handler handler = new BaseHandler(mContext) {
        @Override
        public void onNetworkError(Message msg) {
        }

        @Override
        public void onError(JSONObject object, int code) {

        }

        @Override
        public void onLoginTimeout(JSONObject object, int code) {
            super.onLoginTimeout(object, code);
            // After the base handling, the login screen is opened on top.
            startActivity(new Intent(mContext,LoginActivity.class));
        }

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request url, the raw reply and the stored username to the crash report.
            // Any failure while reporting is swallowed, so this callback never throws.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(mContext, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(mContext, "url", bundle.getString("url"));
                CrashReport.putUserData(mContext, "content", "" + msg.obj);
                String username = BaseApplication.getPreferences().getString("username", "");
                CrashReport.putUserData(mContext, "username", username);
                CrashReport.postCatchedException(e);
            } catch (Exception exception) {
            }
        }

        @Override
        public void onSuccess(JSONObject object, int code) {
            switch (code) {
                case 1:
                    //获取用户信息
                    userInfo = gson.fromJson(object.toString(), UserInfoResponse.class);
                    bindUserInfo();
                    break;
                case 2:
                    // Skips the update if the reply arrives before createView has set the view.
                    if(redCircleText != null){
                        CountResponse response = gson.fromJson(object.toString(), CountResponse.class);
                        redCircleText.setText(response.data.count);
                    }
                    break;
            }
        }
    };

    /**
     * Needs the views from createView and isAccountHistory from initData. Employees get the owner
     * block hidden; everyone else sees order balance, SMS quota, balance and due date.
     * shopLevelText is hidden in both branches.
     */
    private void bindUserInfo() {
        // Any user_type other than exactly "employee" takes the owner branch.
        if (userInfo.data.user_type.equals("employee")) {
            employeeLayout.setVisibility(View.GONE);
            shopLevelText.setVisibility(View.GONE);
        } else {
            employeeLayout.setVisibility(View.VISIBLE);
            shopLevelText.setVisibility(View.GONE);
            //商家服务到期时间显示
            if (!TextUtils.isEmpty(userInfo.data.level_due_date)) {
                dueDateParts = userInfo.data.level_due_date.split(" ");
            }
            dueDateText.setVisibility(View.VISIBLE);
            tipsText.setText("订单数量余额");
            orderNumberText.setText(userInfo.data.ordernum_balance);
            messageBalanceText.setText(userInfo.data.sms_quota);
            // The balance shows unless the stored flag is exactly "false". A missing preference
            // reads as "", so it shows the balance.
            if (isAccountHistory.equals("false"))
            {
                accountBalanceText.setText("");
            }
            else{
                accountBalanceText.setText("￥"+userInfo.data.balance);
            }
            // Guards the first bind, when no due date has been split yet.
            if(dueDateParts != null && dueDateParts.length > 0){
                dueDateText.setText("到期时间：" + dueDateParts[0]);
            }
        }

        if (!TextUtils.isEmpty(userInfo.data.image)) {
            // The logo is resized to 56x56, and a failed load falls back to the same placeholder
            // used when the image url is empty.
            Picasso.with(mContext).load(userInfo.data.image).resize(56, 56).error(R.mipmap.mine_phone).into(shopLogoView);
        } else {
            shopLogoView.setImageResource(R.mipmap.mine_phone);
        }
        shopNameText.setText(userInfo.data.username);
    }

    @Override
    public View createView() {
        rootView = View.inflate(mContext, R.layout.fragment_mine, null);
        adImageView = (ImageView) rootView.findViewById(R.id.iv_ad);
        //商家logo
        shopLogoView = (MyircleImageView) rootView.findViewById(R.id.iv_shop_logo);
        LinearLayout lewaimaiShopLayout = (LinearLayout) rootView.findViewById(R.id.ll_lewaimai_shop);
        employeeLayout = (LinearLayout) rootView.findViewById(R.id.ll_employee);
        LinearLayout aboutLayout = (LinearLayout) rootView.findViewById(R.id.ll_about);
        //订单数量余额
        orderNumberText = (TextView) rootView.findViewById(R.id.tv_order_number);
        //商家名字
        shopNameText = (TextView) rootView.findViewById(R.id.tv_shop_name);
        //到期时间
        dueDateText = (TextView) rootView.findViewById(R.id.tv_due_date);
        shopLevelText = (TextView) rootView.findViewById(R.id.tv_shop_level);
        //短信
        messageBalanceText = (TextView) rootView.findViewById(R.id.tv_message_balance);
        accountBalanceText = (TextView) rootView.findViewById(R.id.tv_account_balance);
        //红点数字
        redCircleText = (TextView) rootView.findViewById(R.id.tv_redcircle);
        tipsText = (TextView) rootView.findViewById(R.id.tv_tips);
        // Assumes the host is HomeActivity. Reusing info it already fetched fills the page before
        // the onResume request returns.
        if (((HomeActivity) mContext).userInfo != null) {
            userInfo = ((HomeActivity) mContext).userInfo;
            bindUserInfo();
        }
        // Every clickable view routes to onClick, which switches on the view id.
        adImageView.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        lewaimaiShopLayout.setOnClickListener(this);
        //设置
        rootView.findViewById(R.id.tv_mine_menu).setOnClickListener(this);
        //统计
        rootView.findViewById(R.id.ll_statistics).setOnClickListener(this);
        //消息
        rootView.findViewById(R.id.ll_message).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void initData() {
        // Missing preferences become empty strings. That empty string is what makes bindUserInfo
        // show the balance and loadSmallAdConfig skip the ad settings.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username","");
        password = prefs.getString("password","");
        userType = prefs.getString("user_type","");
        isAccountHistory = prefs.getString("is_account_history","");
    }

    /**
     * Returns whether the cached ad image exists, creating the image directory first if it is
     * absent; any exception yields false.
     */
    public boolean hasSmallAdFile(){
        boolean isFileExists;
        try {
            File file = new File(ImagePaths.imageDir);
            if (!file.exists()) {
                // The mkdir result is ignored, and it creates only the last directory level.
                file.mkdir();
            }
            file = new File(ImagePaths.imageDir + "smallad.JPEG");
            isFileExists = file.exists();

        } catch (Exception e) {

            isFileExists = false;
        }
        return isFileExists;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_about:
                intent = new Intent(mContext,AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_lewaimai_shop:
                intent = new Intent(mContext,LewaimaiShopActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_mine_menu:
                intent = new Intent(mContext, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_statistics:
                intent = new Intent(mContext, StatisticsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_message:
                intent = new Intent(mContext,MessageCenterActivity.class);
                startActivity(intent);
                break;
            // The ad opens AdActivity only when a jump url is stored; the jump url itself is not
            // put into the intent.
            case R.id.iv_ad:
                if(!TextUtils.isEmpty(smallImageJumpUrl)){
                    intent = new Intent(mContext,AdActivity.class);
                    startActivity(intent);
                }
            // The ad case has no break and falls into this default, which only breaks.
            default:
                break;
        }
    }

    /**
     * 请求用户信息
     */
    private void requestUserInfo() {
        // NormalRequest signs the credentials for this url, and code 1 routes the reply to the
        // user-info branch of onSuccess.
        HashMap<String, String> requestStr = NormalRequest.NormalRequest(username,password,HttpUrl.getuserinfoUrl);
        HttpRequester.request(requestStr, HttpUrl.getuserinfoUrl, handler, 1,mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, and their replies may arrive in either order since
        // each updates separate views.
        requestUserInfo();
        requestUnreadCount();

        // Reads prefs set in initData, so initData must have run before the first resume.
        loadSmallAdConfig();
    }

    private void loadSmallAdConfig(){
        smallImagePosition = prefs.getString("small_image_position","");
        smallImageJumpUrl = prefs.getString("small_image_jump_url","");
        smallAdUrl = prefs.getString("smalladurl","");
        // Both settings must be non-empty before the position list is scanned.
        if(!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallImagePosition)){
            String[] split = smallImagePosition.split(",");
            smallAdShown = false;
            for(int i=0;i<split.length;i++){
                // Tokens are compared without trimming: "1,4" enables the ad but "1, 4" does not,
                // because " 4" keeps its space.
                if(split[i].equalsIgnoreCase("4")){
                    smallAdShown = true;
                    break;
                }
            }
        }
        // Display goes through smallAdHandler instead of running inline, so it happens on a later
        // loop turn. It is posted even when the settings are empty, and then the existing flag
        // decides.
        Message message = new Message();
        message.what = 0;
        smallAdHandler.sendMessage(message);
    }

    private void requestUnreadCount() {
        HashMap<String, String> requestStr = NormalRequest.NormalRequest(username,password,HttpUrl.getnotifynotreadnumberUrl);
        // Code 2 sends the reply to the branch that sets the red-dot count.
        HttpRequester.request(requestStr, HttpUrl.getnotifynotreadnumberUrl, handler, 2,mContext);
    }
}
