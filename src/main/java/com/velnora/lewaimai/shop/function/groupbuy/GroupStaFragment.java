/*
 * Shows today's group-buy totals in four text views and opens the statistics screen for whichever
 * of five tiles is tapped. onCreateView inflates and binds the layout. onViewCreated sends the
 * first request and sets hasLoaded, and onDestroyView unbinds the views and clears the flag.
 * refreshData lets a caller reload, but only while a view exists. The callback writes the four
 * values from the parsed response.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupBuyStaResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupStaFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_hexiao_money)
    TextView tv_hexiao_money;
    @BindView(R.id.tv_hexiao_num)
    TextView tv_hexiao_num;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private View rootView;
    private Unbinder unbinder;
    /**
     * True only between onViewCreated and onDestroyView; refreshData checks it so that no request
     * is sent before the view is built or after it is torn down.
     */
    boolean hasLoaded = false;

    private static final int REQUEST_TODAY = 1;
    private String username;
    private String password;
    private SharedPreferences sharedPreferences;

    @Override
    public void initFragmentData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
    }

    /**
     * Returns the view built in onCreateView, so it is null if called before that method runs.
     */
    @Override
    public View createFragmentView() {
        return rootView;
    }

    public void refreshData() {
        if (hasLoaded) {
            requestTodayData();
        }
    }

    @OnClick({R.id.ll_sale_sta, R.id.ll_caiwu_sta, R.id.ll_order_sta, R.id.ll_hexiao_sta, R.id.ll_money_sta})
    @Override
    public void onClick(View v) {
        // Each of the five tiles maps to a distinct type extra from 1 to 5, which is handed to
        // GroupStaActivity.
        Intent intent = new Intent(hostContext, GroupStaActivity.class);
        switch (v.getId()) {
            case R.id.ll_sale_sta:
                intent.putExtra("type", 4);
                break;
            case R.id.ll_caiwu_sta:
                intent.putExtra("type", 5);
                break;
            case R.id.ll_order_sta:
                intent.putExtra("type", 1);
                break;
            case R.id.ll_hexiao_sta:
                intent.putExtra("type", 2);
                break;
            case R.id.ll_money_sta:
                intent.putExtra("type", 3);
                break;
        }
        hostContext.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept so that createFragmentView returns this same instance.
        rootView = View.inflate(hostContext, R.layout.fragment_group_sta, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a response arriving after this is ignored.
        unbinder.unbind();
        // Reset so that refreshData does nothing until the next onViewCreated.
        hasLoaded = false;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads today's totals each time the view is created, including when it is rebuilt after
        // being destroyed.
        requestTodayData();
        hasLoaded = true;
    }

    private void requestTodayData() {
        String username = this.username;
        String password = this.password;
        String uri = HttpUrl.group_today_sta;
        // Only the credentials and the URL are sent; no date or shop parameters are included.
        HashMap<String, String> createBaseParamsMap = NormalDateRequest.NormalRequest(username, password, uri);
        OkhttpUtils.getInstance().excuteOnUiThread(10, createBaseParamsMap,
                uri, callBack, REQUEST_TODAY, this);
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Checking tv_money covers all four text views, because unbind nulls them together.
            if (tv_money == null) {
                return;
            }
            Gson gson = new Gson();
            switch (mark) {
                case REQUEST_TODAY:
                    GetGroupBuyStaResponse todayResponse = gson.fromJson(jsonObj.toString(), GetGroupBuyStaResponse.class);
                    // The four totals are shown exactly as the response gives them, with no
                    // formatting here.
                    tv_money.setText(todayResponse.data.total_fee);
                    tv_order.setText(todayResponse.data.order_num);
                    tv_hexiao_money.setText(todayResponse.data.write_total_fee);
                    tv_hexiao_num.setText(todayResponse.data.write_order_num);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }
    };
}
