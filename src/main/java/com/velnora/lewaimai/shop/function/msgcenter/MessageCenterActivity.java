/*
 * Shows the shop's notification list with pull-down refresh and pull-up paging, a toolbar action
 * that asks for confirmation before posting a delete request, and a tap-through to
 * MessageDetailActivity. initData reads the stored username and password and builds the adapter
 * over notifyList, and initView binds the views and wires the toolbar and pull listeners. Every
 * list fetch goes through loadPage, and one shared callback switches on the request mark. List
 * results either replace or extend notifyList, depending on isRefresh, and advance pageIndex. A
 * successful clear reloads page one. onStart resets to page one, so the list is fetched again each
 * time the screen becomes visible.
 */
package com.velnora.lewaimai.shop.function.msgcenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.GetNotifyListResponse;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The activity itself handles both list-row taps and the two dialog button clicks, telling the
 * buttons apart by view id in onClick.
 */
public class MessageCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.xlv_message_list)
    PullToRefreshListView xlv_message_list;

    /**
     * These request marks are handed to OkhttpUtils with each call, and the shared callback
     * switches on them to tell a list fetch from a clear.
     */
    private final static int REQUEST_LIST = 1;
    private final static int REQUEST_CLEAR = 2;

    /**
     * The credentials are read once in initData and sent with every list and delete request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * This is the adapter's backing list. Refreshes clear it before adding rows, while load-more
     * only appends.
     */
    private List<GetNotifyListResponse.Notify> notifyList;
    private MyAdapter adapter;
    /**
     * This is the next page to ask for on pull-up. It starts at 1, is reset to 1 by onRefresh and
     * onStart, and only advances when a response carries at least one row.
     */
    private int pageIndex = 1;
    private boolean isRefresh = true;//上下拉加载和刷新

    /**
     * The dialog is built on first use and then reused, so its button listeners are attached only
     * once.
     */
    private Dialog confirmDialog;

    /**
     * The page number travels as a string, for example "2", and the result arrives in callback
     * under REQUEST_LIST.
     */
    private void loadPage(String page) {
        HashMap<String, String> map = NormalPageRequest.NormalPageRequest(username, password, HttpUrl.getnotifylistUrl, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getnotifylistUrl, callback, REQUEST_LIST, this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Views are bound here only if they are not already bound, so the prefs and credentials
        // are set before any view wiring.
        if (null == xlv_message_list) {
            initView();
        }

        notifyList = new ArrayList<>();
        adapter = new MyAdapter(notifyList);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        mToolbar.setTitleText("消息中心");
        mToolbar.setMenuText("全部清除");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showClearDialog();
            }
        });

        xlv_message_list.setAdapter(adapter);
        xlv_message_list.setOnItemClickListener(this);

        initPullToRefresh();

    }

    /**
     * The first call shows the AlertDialog and then replaces its window content with
     * dialog_import_text, hiding the image and setting the prompt. Later calls just show the same
     * dialog again.
     */
    public void showClearDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this).create();
            confirmDialog.show();
            confirmDialog.setCanceledOnTouchOutside(true);
            Window win = confirmDialog.getWindow();
            win.setContentView(R.layout.dialog_import_text);
            win.findViewById(R.id.iv_img).setVisibility(View.GONE);
            ((TextView) win.findViewById(R.id.tv_input_name)).setText("确定要清空所有消息吗？");
            Button cancelButton = (Button) win.findViewById(R.id.dialog_cancel);
            Button confirmButton = (Button) win.findViewById(R.id.dialog_confirm);
            cancelButton.setOnClickListener(this);
            confirmButton.setOnClickListener(this);
        } else {
            confirmDialog.show();

        }

    }

    public void initPullToRefresh() {
        // Mode.BOTH enables both directions. Pull-down calls onRefresh and pull-up calls
        // onLoadMore, and each flips isRefresh before loading.
        xlv_message_list.setMode(PullToRefreshBase.Mode.BOTH);
        xlv_message_list.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        xlv_message_list.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 加载时
        xlv_message_list.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多..."); // 上拉达到一定距离时，显示的提示
        xlv_message_list.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        xlv_message_list.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        xlv_message_list.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        xlv_message_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 加载更多
                onLoadMore();

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新
                onRefresh();

            }
        });

    }

    /**
     * MyAdapter reads rows from the activity's notifyList by position, so that list must be the
     * same one passed to the constructor.
     */
    public class MyAdapter extends MyBaseAdapter {

        public MyAdapter(Collection<?> list) {
            super(list);

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // Recycled rows reuse the MyHolder stored in the view tag, which avoids repeating the
            // findViewById lookups.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(MessageCenterActivity.this, R.layout.item_message_center_new, null);
                holder.title = (TextView) convertView.findViewById(R.id.tv_message_center_title);
                holder.time = (TextView) convertView.findViewById(R.id.tv_message_center_time);
                holder.content = (TextView) convertView.findViewById(R.id.tv_message_center_content);
                holder.dot = (TextView) convertView.findViewById(R.id.tv_message_center_dot);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            GetNotifyListResponse.Notify notify = notifyList.get(position);
            holder.title.setText(notify.title);
            // On API 24 and above the overload that takes a flags argument is used, and older
            // devices fall back to the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.content.setText(Html.fromHtml(notify.content, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.content.setText(Html.fromHtml(notify.content));
            }
            holder.time.setText(notify.init_time);
            // A flag of "0" gets darker title and content colours and a red dot. Any other value
            // gets gray text and a gray dot.
            if (notify.flag.equals("0")) {
                holder.title.setTextColor(ContextCompat.getColor(MessageCenterActivity.this, R.color.text_color_33));
                holder.content.setTextColor(ContextCompat.getColor(MessageCenterActivity.this, R.color.text_color_66));
                holder.dot.setBackgroundResource(R.drawable.bg_red_msg_dot);
            } else {
                holder.title.setTextColor(ContextCompat.getColor(MessageCenterActivity.this, R.color.gray2));
                holder.content.setTextColor(ContextCompat.getColor(MessageCenterActivity.this, R.color.gray2));
                holder.dot.setBackgroundResource(R.drawable.bg_gray_msg_dot);
            }

            return convertView;
        }

    }

    public class MyHolder {
        TextView title;
        TextView time;
        TextView content;
        TextView dot;
    }

    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_LIST:
                    // If the response has rows, pageIndex moves on. For example, a refresh that
                    // returns ten rows leaves pageIndex at 2, so the next pull-up requests page
                    // "2". An empty page leaves it unchanged, so the next pull-up asks for the
                    // same page again.
                    GetNotifyListResponse notifyListresponse = gson.fromJson(jsonObj.toString(), GetNotifyListResponse.class);
                    if (notifyListresponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    // On a refresh the old rows are dropped before the new ones are appended. On
                    // load-more, rows are kept and the new page is added after them.
                    if (isRefresh) {
                        notifyList.clear();
                    }

                    if (xlv_message_list != null) {
                        notifyList.addAll(notifyListresponse.data.rows);
                        if (adapter == null) {
                            adapter = new MyAdapter(notifyList);
                            xlv_message_list.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();

                        }
                    }
                    break;
                // The confirm dialog is closed only here, on success. Afterwards page one is
                // reloaded with isRefresh set, which replaces the list.
                case REQUEST_CLEAR:
                    UIUtils.showToastSafe("清空成功");
                    if (confirmDialog.isShowing()) {
                        confirmDialog.cancel();
                    }
                    isRefresh = true;
                    loadPage("1");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // When the server reports a password error, LoginActivity is started.
            startActivity(new Intent(MessageCenterActivity.this, LoginActivity.class));

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON is passed to ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(MessageCenterActivity.this, jsonObj);

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // This stops the pull indicator once a request finishes. The null check covers the
            // case where the list field has already been cleared.
            if (xlv_message_list != null) {
                xlv_message_list.onRefreshComplete();
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                if (confirmDialog.isShowing()) {
                    confirmDialog.cancel();
                }
                break;
            case R.id.dialog_confirm:
                // Confirming sends id "0" to the delete endpoint under REQUEST_CLEAR. The dialog
                // stays open until the success branch of the callback cancels it.
                HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.addnotifydeleteUrl, "0");
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.addnotifydeleteUrl, callback, REQUEST_CLEAR, this);
                break;

            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Row positions are one ahead of notifyList indexes, so position 1 maps to index 0.
        // Position 0 and positions past the list size are ignored.
        if (position > 0 && position <= notifyList.size()) {
            Intent intent = new Intent(this, MessageDetailActivity.class);
            // The detail screen receives title, date, content, id and type under these extra keys,
            // including the key spelled "titel".
            intent.putExtra("titel", notifyList.get(position - 1).title);
            intent.putExtra("date", notifyList.get(position - 1).init_time);
            intent.putExtra("content", notifyList.get(position - 1).content);
            intent.putExtra("messageid", notifyList.get(position - 1).id);
            intent.putExtra("type", notifyList.get(position - 1).type);
            startActivity(intent);
        }

    }

    /**
     * @des 上拉加载
     */
    public void onLoadMore() {
        // Load-more keeps the current rows and requests pageIndex. For example, after one
        // non-empty refresh it requests "2".
        isRefresh = false;
        loadPage(pageIndex + "");
    }

    /**
     * @des 刷新
     */
    public void onRefresh() {
        isRefresh = true;
        // pageIndex is reset here so that paging restarts after a refresh.
        pageIndex = 1;
        loadPage("1");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running this in onStart re-fetches page one and replaces the list whenever the activity
        // returns to the foreground, for example after coming back from the detail screen.
        isRefresh = true;
        pageIndex = 1;
        loadPage("1");

    }

}
