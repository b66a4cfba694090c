/*
 * Shows a searchable grid of online pictures whose ticks go straight into the shared Bimp.newDrr
 * list, with the number of ticked cells capped by maxSelect. A search comes from the keyboard
 * action, the ll_search tap or the "name" extra and carries the saved credentials. requestSuccess
 * rebuilds images, marks paths that are already picked and recomputes maxSelect. MyAdapter renders
 * that same list; on a tap it counts the ticked cells in the current results and compares the
 * count with maxSelect. It then adds or removes the type-2 entry and adjusts Bimp.max. initData
 * must run before initView, which fires the preloaded search after the adapter is set.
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

public class OnlinePhotoActivity2 extends BaseActivity {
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
     * Backing list handed to MyAdapter by reference; each search clears and refills it in place.
     */
    private ArrayList<OnlineImageBean> images = new ArrayList<>();
    private MyAdapter adapter;
    private SharedPreferences preferences;
    /**
     * Tag sent with every search and switched on in requestSuccess; replies with any other mark
     * change nothing.
     */
    private static final int SEARCH_MARK = 3;
    private String initialSearch;
    /**
     * Cap on ticked cells within the current results: 5 minus every Bimp.newDrr entry that is not
     * ticked among them.
     */
    private int maxSelect = 5;

    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case SEARCH_MARK:
                    OnlineImageResponse data = new Gson().fromJson(jsonObj.toString(), OnlineImageResponse.class);
                    // Cleared first so a new search replaces the old results; an empty reply
                    // leaves an empty grid and a cap of 5 minus the whole of Bimp.newDrr.
                    images.clear();
                    // Example: newDrr holds 3 entries, one of them a type-2 "a.jpg" that the reply
                    // contains. The cap starts at 2 and the loop raises it to 3, so the ticked
                    // cell plus two new ones bring the total to 5.
                    maxSelect = 5 - Bimp.newDrr.size();
                    for (int i = 0; i < data.data.images.size(); i++) {
                        boolean ischecked = false;
                        // A cell starts ticked when a type-2 entry in Bimp.newDrr has the same
                        // path, so earlier picks reappear ticked after a re-search.
                        for (int y = 0; y < Bimp.newDrr.size(); y++) {
                            if (Bimp.newDrr.get(y).type == 2) {
                                if (data.data.images.get(i).equals(Bimp.newDrr.get(y).url)) {
                                    ischecked = true;
                                    // already chosen online images are counted in the list, so widen the limit
                                    maxSelect++;
                                    break;
                                }
                            }

                        }
                        OnlineImageBean bean = new OnlineImageBean();
                        bean.isCheck = ischecked;
                        bean.img = data.data.images.get(i);
                        images.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                default:
                    break;
            }
        }

        // Parse and network errors are dropped with no message, so the grid and maxSelect keep
        // their previous values.
        @Override
        public void requstJsonError(Object object, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failed reply's JSON body is handed to ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(OnlinePhotoActivity2.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this one.
            startActivity(new Intent(OnlinePhotoActivity2.this, LoginActivity.class));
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
                // Whitespace-only input counts as empty and clears the grid locally, with no
                // request.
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
     * the reply returns to callBack tagged SEARCH_MARK.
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
        // Credentials fall back to an empty string when none are saved.
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Starting cap only; each search reply recomputes it from the current Bimp.newDrr before
        // any cell can be tapped.
        maxSelect= 5- Bimp.newDrr.size();
        // Optional start term; null or empty means initView runs no search.
        initialSearch = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_online_photo);
        // Fills the @BindView fields and wires ll_search to onClick before they are used below.
        ButterKnife.bind(this);
        mToolbar.setTitleText("在线图库");
        mToolbar.setMenuText("确定");
        mToolbar.setMenuTextColorN(0xff4caf50);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // Finishes without setting a result. Picks were written to Bimp.newDrr when
                // tapped, so leaving by back or by this button keeps them alike.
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
        // Created before the preloaded search, because requestSuccess calls
        // adapter.notifyDataSetChanged.
        adapter = new MyAdapter(images, this);
        gv.setAdapter(adapter);
        if (!TextUtils.isEmpty(initialSearch)){
            et_search.setText(initialSearch);
            searchImages(initialSearch);
        }
    }

    private class MyAdapter extends MyBaseAdapter {
        private ArrayList<OnlineImageBean> images;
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
            // Loads asynchronously; if loading fails, the pingtai_logo resource is shown.
            Glide.with(context)
                    .load(baseUrl + item.img)
                    .error(R.mipmap.pingtai_logo)
                    .into(holder.imageView);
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
                    // Counts the ticked cells in the current results only; picks outside this list
                    // are already taken off maxSelect.
                    int Checked = 0;
                    for (int i = 0; i < images.size(); i++) {
                        if (images.get(i).isCheck) {
                            Checked++;
                        }
                    }
                    // Unticking is always allowed and removes the first type-2 entry with the same
                    // path, lowering Bimp.max with it.
                    if (item.isCheck) {
                        item.isCheck = false;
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
                        // Example: with maxSelect 3 and one ticked cell, two more taps succeed and
                        // the third shows the toast.
                        if (Checked >= maxSelect) {
                            UIUtils.showToastSafe("最多只能选择" + maxSelect + "张图片");
                            return;
                        }
                        item.isCheck = true;
                        // Stored as type 2 with the relative path, the form that requestSuccess
                        // matches on the next search.
                        ImageSelectBean bean = new ImageSelectBean();
                        bean.url = item.img;
                        bean.type = 2;
                        Bimp.newDrr.add(bean);
                        Bimp.max++;
                    }
                    // Redraws the grid so the tick images follow the changed isCheck values.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }


        public class ViewHolder {
            public ImageView imageView, selectView;
            public FrameLayout frameLayout;
        }
    }
}
