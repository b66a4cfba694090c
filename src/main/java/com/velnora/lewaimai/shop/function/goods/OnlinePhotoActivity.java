/*
 * Shows a searchable grid of online pictures and lets the user tick them into the shared
 * Bimp.newDrr selection list. A search term comes from the keyboard search action, the ll_search
 * tap or the "name" extra, and is sent with the saved username and password. requestSuccess
 * rebuilds images from the reply and marks each path that already sits in Bimp.newDrr as a type-2
 * pick. MyAdapter draws that same list and, on each tap, adds or removes the matching type-2 entry
 * and moves Bimp.max with it, so picks are stored the moment they are made. initData must run
 * before initView, which starts the preloaded search once the adapter exists.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalNameRequest;
import com.velnora.lewaimai.shop.bean.onlineImage.ImageSelectBean;
import com.velnora.lewaimai.shop.bean.onlineImage.OnlineImageBean;
import com.velnora.lewaimai.shop.bean.onlineImage.OnlineImageResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class OnlinePhotoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.gv)
    GridView gv;
    private String userName;
    private String password;
    /**
     * Backing list handed to MyAdapter by reference; each search clears and refills it in place,
     * so notifyDataSetChanged is enough to show the change.
     */
    private ArrayList<OnlineImageBean> images = new ArrayList<>();
    private MyAdapter adapter;
    private SharedPreferences preferences;
    /**
     * Tag sent with every search request and switched on in requestSuccess; replies with any other
     * mark leave the grid alone.
     */
    private static final int SEARCH_MARK = 3;
    private String initialSearch;
    /**
     * Remaining slots: 5 minus every Bimp.newDrr entry of any type, counted once in initData and
     * used only in the toast text. Example: 2 entries already picked gives 3.
     */
    private int maxSelect = 5;

    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case SEARCH_MARK:
                    // The reply's data.data.images holds image paths that getView later joins to
                    // baseUrl.
                    OnlineImageResponse data = new Gson().fromJson(jsonObj.toString(), OnlineImageResponse.class);
                    // Cleared first so a new search replaces the old results rather than adding to
                    // them; an empty reply leaves an empty grid.
                    images.clear();
                    for (int i = 0; i < data.data.images.size(); i++) {
                        boolean ischecked =false;
                        // A picture starts ticked when some type-2 entry in Bimp.newDrr has the
                        // same path, so earlier picks show as ticked after a re-search or on
                        // reopening. Example: newDrr holds an entry of another type and a type-2
                        // "a.jpg"; a reply of ["a.jpg", "b.jpg"] gives a ticked and b unticked.
                        for (int y=0;y< Bimp.newDrr.size();y++){
                            if (Bimp.newDrr.get(y).type==2){
                                if (data.data.images.get(i).equals(Bimp.newDrr.get(y).url)){
                                    ischecked=true;
                                    break;
                                }
                            }

                        }
                        OnlineImageBean bean = new OnlineImageBean();
                        bean.isCheck =ischecked;
                        bean.img = data.data.images.get(i);
                        images.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                default:
                    break;
            }
        }

        // Parse and network errors are dropped with no message, so the grid keeps what it showed
        // before the request.
        @Override
        public void requstJsonError(Object object, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failed reply's JSON body is handed to ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(OnlinePhotoActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this one.
            startActivity(new Intent(OnlinePhotoActivity.this, LoginActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @OnClick({R.id.ll_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                hideKeyboard(et_search);
                // Whitespace-only input counts as empty and clears the grid locally instead of
                // sending a request.
                if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                    searchImages(et_search.getText().toString().trim());
                }else {
                    images.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request map from the saved credentials, the endpoint and the term, then posts it;
     * the reply comes back to callBack tagged SEARCH_MARK. The credential fields are read at call
     * time, so initData must have loaded them first.
     */
    private void searchImages(String name) {
        String userName = this.userName;
        String password = this.password;
        String url = HttpUrl.GetOnlinePic;
        HashMap<String, String> map = NormalNameRequest.NormalNameRequest(userName, password, url, name);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, SEARCH_MARK, this);
    }

    public  void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Override
    public void initData() {
        // Credentials fall back to an empty string when none are saved and are sent as they are
        // with every search.
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Counts Bimp.newDrr once, when the screen opens; later ticks and unticks do not update
        // it.
        maxSelect= 5- Bimp.newDrr.size();
        System.out.println("测试最大选择："+maxSelect);
        // Optional start term; null or empty means initView runs no search.
        initialSearch = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_online_photo);
        // Fills the @BindView fields and wires ll_search to onClick, so it must come before any
        // use of mToolbar, et_search or gv.
        ButterKnife.bind(this);
        mToolbar.setTitleText("在线图库");
        mToolbar.setMenuText("确定");
        mToolbar.setMenuTextColorN(0xff4caf50);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            // Leaving by back keeps any picks too, since taps write straight to Bimp.newDrr; only
            // the result code differs from the menu button.
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // RESULT_OK carries no data; the picks themselves are already in Bimp.newDrr.
                setResult(RESULT_OK);
                finish();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //按下键盘上的搜索按钮
                    hideKeyboard(et_search);
                    if (!TextUtils.isEmpty(et_search.getText().toString().trim())){
                        searchImages(et_search.getText().toString().trim());
                    }else {
                        images.clear();
                        adapter.notifyDataSetChanged();
                    }

                    // True consumes the search action; any other action returns false and falls
                    // through to default handling.
                    return true;
                }
                return false;
            }
        });
        // Created before the preloaded search below, because requestSuccess calls
        // adapter.notifyDataSetChanged.
        adapter = new MyAdapter(images, this);
        gv.setAdapter(adapter);
        if (!TextUtils.isEmpty(initialSearch)){
            et_search.setText(initialSearch);
            searchImages(initialSearch);
        }
    }

    private class MyAdapter extends MyBaseAdapter {
        /**
         * The same list object as the activity's images field, read by position in getView.
         */
        private ArrayList<OnlineImageBean> images;
        /**
         * Prefix put in front of each returned image path to form the address Glide loads.
         */
        private String baseUrl;
        private Context context;

        public MyAdapter(ArrayList<OnlineImageBean> mList, Context context) {
            super(mList);
            this.images = mList;
            this.baseUrl = "http://img.photos.example";
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final OnlineImageBean item = images.get(position);
            ViewHolder holder;
            // Child views are looked up only for a new cell; a recycled cell reuses the holder
            // stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.adapter_online_img);
                holder.imageView = convertView.findViewById(R.id.iv_img);
                holder.selectView = convertView.findViewById(R.id.iv_select);
                holder.frameLayout = convertView.findViewById(R.id.ff_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Loads asynchronously into a possibly recycled ImageView; if loading fails, the
            // pingtai_logo resource is shown.
            Glide.with(context)
                    .load(baseUrl + item.img)
                    .error(R.mipmap.pingtai_logo)
                    .into(holder.imageView);
            // The tick comes from the bean rather than the view, so a recycled cell shows the mark
            // of its current item.
            if (item.isCheck) {
                holder.selectView.setImageResource(R.mipmap.select_online_photo);
            } else {
                holder.selectView.setImageResource(R.mipmap.select_online_photo_no);
            }
            // A fresh listener is set on every bind because a recycled cell may now stand for a
            // different item.
            holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit below is taken from the whole of Bimp.newDrr, so picks from
                    // earlier searches count too.
                    if (item.isCheck) {
                        item.isCheck = false;
                        // Removes only the first type-2 entry with the same path and lowers
                        // Bimp.max to match; if none matches, the bean is still unticked and
                        // Bimp.max stays put.
                        for (int i = 0; i < Bimp.newDrr.size(); i++) {
                            if (Bimp.newDrr.get(i).type == 2) {
                                if (Bimp.newDrr.get(i).url.equals(item.img)) {
                                    Bimp.newDrr.remove(i);
                                    Bimp.max--;
                                    break;
                                }
                            }
                        }
                    } else {
                        // With five pictures already picked in all, a further tap only shows the
                        // toast.
                        if (Bimp.newDrr.size()>=5){
                            UIUtils.showToastSafe("最多只能选择"+maxSelect+"张图片");
                            return;
                        }
                        item.isCheck = true;
                        // A new pick is stored as type 2 with the relative path, the same form
                        // requestSuccess compares against.
                        ImageSelectBean bean = new ImageSelectBean();
                        bean.url = item.img;
                        bean.type = 2;
                        Bimp.newDrr.add(bean);
                        Bimp.max++;
                    }
                    // Redraws the grid so the tick image follows the changed isCheck.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }


        /**
         * Holds the picture, tick overlay and tap target of one cell, so getView skips repeated
         * findViewById calls.
         */
        public class ViewHolder {
            public ImageView imageView, selectView;
            public FrameLayout frameLayout;
        }
    }
}
