/*
 * Loads one points-exchange order from the server by the static orderId and fills in the customer
 * fields, one row per prize and the points total. The confirm panel is shown only while the status
 * is not confirmed. Every request goes through idRequest, which pairs the stored username and
 * password with orderId. All replies come back to one callback that branches on a mark. Confirming
 * reloads the detail so the status and panel refresh. Printing needs the loaded detail because it
 * hands that object to PrinterService.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GetIntegralDetailResponse;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.databinding.ActivityIntegralDetailBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * One points-exchange order: the customer, the prizes and the points spent. An unconfirmed order
 * can be confirmed here; the toolbar's 打印 prints it as an exchange ticket.
 */
public class IntegralDetailActivity extends BaseActivity {
    /**
     * The order to show; the list, search and verification screens set it before starting this one.
     */
    public static String orderId;
    /**
     * Marks tag each request so the shared callback can tell the replies apart. MARK_PRINT has no
     * case of its own, so a successful print report lands in default and shows nothing.
     */
    private static final int MARK_DETAIL = 1;
    private static final int MARK_CONFIRM = 2;
    private static final int MARK_PRINT = 3;
    private ActivityIntegralDetailBinding binding;
    private SharedPreferences prefs;
    /**
     * Null until the first detail reply arrives; print and the dial button check it, so they do
     * nothing before then.
     */
    private GetIntegralDetailResponse.GetIntegralDetailsData detail;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_DETAIL:
                    // The whole reply is parsed as GetIntegralDetailResponse and only its data
                    // part is kept, replacing any earlier detail.
                    detail = new Gson().fromJson(jsonObj.toString(), GetIntegralDetailResponse.class).data;
                    showDetail();
                    break;
                case MARK_CONFIRM:
                    UIUtils.showToastSafe("确认成功");
                    // Reloads instead of changing the status locally, so both the shown status and
                    // the confirm panel's visibility come from the server.
                    loadDetail();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed request of any mark shows the server's errmsg; optString gives an empty
            // string when that key is absent.
            UIUtils.showToastSafe(jsonObj.optString("errmsg"));
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
    }

    @Override
    public void initView() {
        binding = ActivityIntegralDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("兑换详情");
        binding.toolbar.setMenuText("打印");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                print();
            }
        });
        binding.btSureOrder.setOnClickListener(this);
        binding.ivClientPhone.setOnClickListener(this);
        // The first load starts here, after the binding exists, because the reply writes into
        // binding views.
        loadDetail();
    }

    private HashMap<String, String> idRequest(String url) {
        // Empty strings are sent when no credentials are stored. orderId is read at call time, so
        // the value the caller set last is the one used.
        return NormalIDRequest.NormalIDRequest(prefs.getString("username", ""), prefs.getString("password", ""), url, orderId);
    }

    private void loadDetail() {
        OkhttpUtils.getInstance().excuteOnUiThread(10, idRequest(HttpUrl.getJiFenDetailUrl), HttpUrl.getJiFenDetailUrl, callBack, MARK_DETAIL, this);
    }

    private void showDetail() {
        binding.tvClientName.setText(detail.name);
        binding.tvClientPhone.setText(detail.phone);
        binding.tvClientAddress.setText(detail.address);
        binding.tvExchangeTime.setText(detail.init_time);
        binding.tvOrderStatu.setText(detail.status);
        binding.tvRemark.setText(detail.memo);
        binding.tvXiaohao.setText(detail.total_point + "积分");
        // Clears the rows from an earlier load, so a reload after confirming does not list the
        // prizes twice.
        binding.llClientMenu.removeAllViews();
        if (detail.order_item != null) {
            for (GetIntegralDetailResponse.GetIntegralDetailsData.OrderItem item : detail.order_item) {
                TextView row = new TextView(this);
                // For example, prize_name "杯子", quantity 2 and prize_point 50 give the row "杯子 ×2
                // 50积分".
                row.setText(item.prize_name + " ×" + item.quantity + "    " + item.prize_point + "积分");
                binding.llClientMenu.addView(row);
            }
        }
        // Either the Chinese status text or "CONFIRMED" in any letter case counts as confirmed.
        // Any other status, null included, keeps llHexiao visible.
        boolean confirmed = "已确认".equals(detail.status) || "CONFIRMED".equalsIgnoreCase(detail.status);
        binding.llHexiao.setVisibility(confirmed ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends the loaded order to the printers and tells the server it was printed; nothing before
     * the detail has loaded.
     */
    private void print() {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(this, PrinterService.class);
        intent.setAction("action_print_Integral");
        // putExtra only accepts this object if its class is Serializable or Parcelable, so the
        // detail bean must stay one of those.
        intent.putExtra("orderRowInfo", detail);
        startService(intent);
        // The print report is sent right after the service is started, without waiting for the
        // printing to finish.
        OkhttpUtils.getInstance().excuteOnUiThread(10, idRequest(HttpUrl.printJiFenUrl), HttpUrl.printJiFenUrl, callBack, MARK_PRINT, this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btSureOrder) {
            // The confirm request uses the same id parameters; its success toast and reload are
            // handled under MARK_CONFIRM.
            OkhttpUtils.getInstance().excuteOnUiThread(10, idRequest(HttpUrl.getJiFenConfirmUrl), HttpUrl.getJiFenConfirmUrl, callBack, MARK_CONFIRM, this);
        } else if (v == binding.ivClientPhone && detail != null) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.phone)));
        }
    }
}
