/*
 * Shows a shop's first-level goods categories in a pull-to-refresh list, and lets the user add,
 * edit, delete, open sub-categories of, pin or drag-reorder them. Every server call goes through
 * the shared callback, which tells the responses apart by a mark: a list load replaces
 * classifyList, and a delete or sort success triggers a fresh list load. Rows are reordered in the
 * adapter's data first, then copied into classifyList and sent as a comma-joined id order through
 * saveSort. Permission strings read from shared preferences gate viewing, adding, editing and
 * deleting.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.goodstype.DelLv1Request;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv1ListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.BaseRecyclerViewAdapter;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ItemTouchHelperAdapter;
import com.velnora.lewaimai.shop.util.ItemTouchHelperCallback;
import com.velnora.lewaimai.shop.util.ItemTouchHelperViewHolder;
import com.velnora.lewaimai.shop.util.OnStartDragListener;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GoodsClassifyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Permission values are strings, and an action is refused only when its value is "false", so a
     * missing key (read as empty) allows it.
     */
    private SharedPreferences prefs;
    private String userName;
    private String password;
    private String viewPermission;
    private String deletePermission;
    private String addPermission;
    private String editPermission;
    private Dialog dialog;
    private View rootView;

    private SelecAdapter adapter;
    private List<GetLv1ListResponse.Lv1ListInfo.GoodsClassify> classifyList;
    private String shopId;
    /**
     * Indexed by a category's week value minus one, so values 1 to 7 map to Monday through Sunday.
     */
    private String[] weekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private GetLv1ListResponse response;
    /**
     * Request marks passed to OkhttpUtils and handed back to the callback so it can tell which
     * request finished.
     */
    private static final int MARK_LIST = 0;
    private static final int MARK_DELETE = 1;
    private static final int MARK_SORT = 2;

    /**
     * Receives every request made by this screen; the mark chooses what happens on success.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Ends the pull-to-refresh animation once a request finishes, whatever its result.
            super.onRequestComplete();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    Gson gson = new Gson();
                    // Keeps the parsed response so that must_choose can later be forwarded to the
                    // edit screen.
                    response = gson.fromJson(jsonObj.toString(), GetLv1ListResponse.class);
                    // Clears and refills the same list instance rather than replacing it, because
                    // the adapter was given this list.
                    classifyList.clear();

                    classifyList.addAll(response.data.goods_types);

                    adapter.updateData(classifyList);
                    adapter.notifyDataSetChanged();
                    break;
                // Delete and sort both reload the list from the server after success, so the
                // screen shows the stored order.
                case MARK_DELETE:
                    UIUtils.showToastSafe("操作成功");
                    loadClassifies(shopId, MARK_LIST);
                    break;
                case MARK_SORT:
                    UIUtils.showToastSafe("操作成功");
                    loadClassifies(shopId, MARK_LIST);
                    break;
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GoodsClassifyActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(GoodsClassifyActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Reads the credentials and permissions once; the later requests and permission checks use
        // these cached values.
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        viewPermission = prefs.getString("is_goodstype_goodslv1list", "");
        deletePermission = prefs.getString("is_goodstype_deletelv1", "");
        addPermission = prefs.getString("is_goodstype_insertlv1", "");
        editPermission = prefs.getString("is_goodstype_updatelv1", "");

        classifyList = new ArrayList<>();
        // Loads only when a shop id was passed in; otherwise the list stays empty until a
        // pull-to-refresh.
        shopId = getIntent().getStringExtra("shopid");
        if (!TextUtils.isEmpty(shopId)) {
            loadClassifies(shopId, MARK_LIST);
        }


    }

    @Override
    public void initView() {
        // Relies on initData having run first, since addPermission is dereferenced below.
        rootView = View.inflate(this, R.layout.activity_goods_classify, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        mToolbar.setTitleText("商品分类");
        // The add menu is hidden only when the add permission is "false" in any letter case.
        if (!addPermission.equalsIgnoreCase("false")) {
            mToolbar.setMenuText("新增");
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // The static mode tells the edit screen what to do: 0 is used here for adding and
                // 1 below for editing, and it must be set before the activity starts.
                EditClassifyActivity.mode = 0;
                Intent intent = new Intent(GoodsClassifyActivity.this, EditClassifyActivity.class);
                intent.putExtra("shopid", shopId);
                if (response != null && response.data.must_choose != null) {
                    intent.putExtra("must", response.data.must_choose);

                }
                startActivity(intent);
            }
        });

        // Sets a process-wide default header for every SmartRefreshLayout, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Disables touches on the content while a refresh runs, so rows cannot be dragged
                // mid-reload.
                layout.setDisableContentWhenRefresh(true);
                layout.setPrimaryColorsId(R.color.color_f5, R.color.text_color_66);
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(14);
                header.setDrawableArrowSize(15);
                return header;
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadClassifies(shopId, MARK_LIST);
            }
        });

        //设置列表显示方式
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The drag listener only forwards to itemTouchHelper, which is created further down; it is
        // assigned before any touch can reach it.
        adapter = new SelecAdapter(this, new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        }, false);
        adapter.updateData(classifyList);
        recyclerView.setAdapter(adapter);

        //创建item touch helper回调类
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);
        //创建item touch helper
        itemTouchHelper = new ItemTouchHelper(callback);
        //赋值给recycleview
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void loadClassifies(String shopid, int mark) {
        // Refuses to load only when the view permission is "false"; any other value, including
        // empty, sends the request.
        if (viewPermission.equalsIgnoreCase("false")) {
            UIUtils.showToastSafe("您没有查看商品一级分类的权限");
        } else {
            HashMap<String, String> map = NormalShopIDRequest.NormalShopIDRequest(userName, password, HttpUrl.getlistShopUrl, shopid);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getlistShopUrl, callback, mark, this);
        }
    }

    /**
     * Builds a bottom-sheet menu for one category; each action dismisses the sheet before doing
     * anything else.
     */
    private void showMenuDialog(final GetLv1ListResponse.Lv1ListInfo.GoodsClassify classify) {
        View dialogView = View.inflate(this, R.layout.classifity_mune_dialog, null);
        View delete = dialogView.findViewById(R.id.ll_remove);
        delete.setTag(classify);
        View edit = dialogView.findViewById(R.id.ll_edit);
        edit.setTag(classify);
        View manage = dialogView.findViewById(R.id.ll_sub_classify);
        manage.setTag(classify);
        View cancel = dialogView.findViewById(R.id.cancel);
        // Stores the newly built dialog in the field as well, because dismissDialog and the show
        // call below both read it.
        cancel.setTag(dialog = DialogUtils.BottonDialog(this, dialogView));


        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

                Intent intent = new Intent(GoodsClassifyActivity.this, GoodSubClassifyActivity.class);
                intent.putExtra("pid", classify.type_id);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
            }
        });


        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // The edit check ignores letter case, while the delete check below matches only
                // the exact lowercase "false".
                if (editPermission.equalsIgnoreCase("false")) {
                    UIUtils.showToastSafe("您没有修改商品一级分类的权限");
                } else {
                    EditClassifyActivity.mode = 1;
                    Intent intent = new Intent(GoodsClassifyActivity.this, EditClassifyActivity.class);
                    // Passes the whole category so the edit screen can prefill it; mode 1 marks it
                    // as an edit.
                    intent.putExtra("classInfo", classify);
                    if (response != null && response.data.must_choose != null) {
                        intent.putExtra("must", response.data.must_choose);

                    }
                    intent.putExtra("shopid", shopId);
                    startActivity(intent);
                }
            }
        });


        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (deletePermission.equals("false")) {
                    UIUtils.showToastSafe("您没有删除一级分类的权限");
                } else {
                    deleteClassify(classify);
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

            }
        });

        dialog.show();
    }

    private void deleteClassify(GetLv1ListResponse.Lv1ListInfo.GoodsClassify info) {
        HashMap<String, String> map = DelLv1Request.DelLv1Request(userName, password, HttpUrl.deletelv1Url, shopId, info.type_id);
        // Uses mark 1, which is MARK_DELETE, so a success shows a toast and reloads the list.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.deletelv1Url, callback, 1, this);
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private ItemTouchHelper itemTouchHelper;

    @Override
    public void onStart() {
        super.onStart();
        //刷新
        if (prefs.getBoolean("classrefresh", false)) {
            loadClassifies(shopId, MARK_LIST);
            prefs.edit().putBoolean("classrefresh", false).apply();
        }
    }

    /**
     * Joins every type_id in the current display order, e.g. ids 5, 9 and 2 become "5,9,2"; an
     * empty list sends an empty string.
     */
    private void saveSort() {
        String id = "";
        for (int i = 0; i < classifyList.size(); i++) {
            id += (classifyList.get(i).type_id + ",");
        }
        // Drops the trailing comma added by the loop.
        if (id.endsWith(",")) {
            id = id.substring(0, id.length() - 1);
        }
        HashMap<String, String> map = DelLv1Request.SortLV1Request(userName, password, HttpUrl.goods_classify_sort, shopId, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.goods_classify_sort, callback, MARK_SORT, this);

    }


    /**
     * Adapter for the category rows that also receives move events from the item touch helper.
     */
    public class SelecAdapter extends BaseRecyclerViewAdapter<SelecAdapter.ClassifyViewHolder, GetLv1ListResponse.Lv1ListInfo.GoodsClassify> implements ItemTouchHelperAdapter {

        private Context context;
        private final OnStartDragListener dragListener;
        private boolean needClickBackground;

        public SelecAdapter(Context context, OnStartDragListener dragListener, boolean needClickBackground) {
            super(context);
            this.context = context;
            this.dragListener = dragListener;
            this.needClickBackground = needClickBackground;

        }


        private void dispatchItemClick(ClassifyViewHolder holder, int itemPosition, View view) {
            //分发点击事件
            if (mOnItemClickListener != null) {
                // Reports the holder's current layout position but looks the item up with the
                // position captured at bind time, and passes null as the view argument.
                mOnItemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(itemPosition));
            }
        }


        public GetLv1ListResponse.Lv1ListInfo.GoodsClassify getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public int getItemCount() {
            return classifyList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ClassifyViewHolder holder, final int position) {

            final GetLv1ListResponse.Lv1ListInfo.GoodsClassify info = mDatas.get(position);

            // 不需要点击背景时清除条目背景
            if (!needClickBackground) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.getItemView().setBackground(null);
                }
            }

            holder.bind(info);

            // Rebinds the click listener on every bind, capturing the position for this bind.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, position, view));
        }

        class ClassifyViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

            public ImageView dragView;
            public ImageView topView;
            public ImageView menuView;
            public TextView nameView;
            public TextView timeView;
            View itemView;

            public ClassifyViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                nameView = (TextView) itemView.findViewById(R.id.tv_classify_name);
                timeView = (TextView) itemView.findViewById(R.id.tv_classify_time);
                menuView = (ImageView) itemView.findViewById(R.id.classify_menu);
                topView = (ImageView) itemView.findViewById(R.id.iv_zhiding);
                dragView = (ImageView) itemView.findViewById(R.id.iv_tuodong);

            }

            /**
             * Fills one row: name, the weekdays it shows on, and the pin, menu and drag controls.
             */
            private void bind(GetLv1ListResponse.Lv1ListInfo.GoodsClassify info) {

                nameView.setText(info.name);
                StringBuffer sb = new StringBuffer("显示：");
                // Appends one weekday name per week value, e.g. week [1, 3] gives "显示：周一周三"; every
                // value must be 1 to 7 or the array lookup throws.
                for (int i = 0; i < info.week.size(); i++) {
                    sb.append(weekNames[info.week.get(i) - 1]);
                }
                timeView.setText(sb);
                topView.setVisibility(View.VISIBLE);
                dragView.setVisibility(View.VISIBLE);


                topView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the tapped row to the top by adjacent swaps, which keeps the other
                        // rows in order: [A,B,C,D] with C tapped becomes [A,C,B,D] and then
                        // [C,A,B,D].
                        int prePosition = getAdapterPosition();
                        int curPosition = prePosition;
                        while(curPosition > 0) {
                            Collections.swap(mDatas, curPosition, curPosition - 1);
                            curPosition--;
                        }
                        notifyItemMoved(prePosition, 0);

                        // Copies the new order into classifyList, redraws, and sends the order to
                        // the server.
                        classifyList.clear();
                        classifyList.addAll(mDatas);
                        adapter.notifyDataSetChanged();
                        saveSort();
                    }
                });
                menuView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMenuDialog(info);
                    }
                });


                // Hides the pin button on the first row, since it is already on top.
                if (getAdapterPosition() == 0) {
                    //第一项不显示置顶按钮
                    topView.setVisibility(View.GONE);
                }

                dragView.setOnTouchListener((view, event) -> {
                    // Starts the drag as soon as a finger goes down on the handle; returning false
                    // leaves the event to other handlers.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        dragListener.onStartDrag(this);
                    }
                    return false;
                });
            }

            private View getItemView() {
                return itemView;
            }

            @Override
            public void onItemSelected() {
                // Greys the row while it is being dragged.
                itemView.setBackgroundColor(0xffefefef);
            }

            @Override
            public void onItemClear() {
                // Restores the white background, then copies the order built up by onItemMove into
                // classifyList and saves it, so each finished drag sends one sort request.
                itemView.setBackgroundColor(0xffffffff);
                //从操作数据转移到展示数据
                classifyList.clear();
                classifyList.addAll(mDatas);
                notifyDataSetChanged();
                saveSort();
            }
        }


        public void updateData(List<GetLv1ListResponse.Lv1ListInfo.GoodsClassify> dataList) {
            setDataSource(dataList);
        }


        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Swaps only the two given positions; during a drag the helper reports each step, so a
            // long move becomes a chain of adjacent swaps.
            Collections.swap(mDatas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

        }

        @Override
        public void onEnd() {

        }

        /**
         * 创建显示用的viewholder
         */
        @NonNull
        @Override
        public ClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ClassifyViewHolder holder = new ClassifyViewHolder(LayoutInflater.from(GoodsClassifyActivity.this)
                    .inflate(R.layout.item_goods_classify, parent, false));
            // Holders are never recycled, so each row keeps its own views and listeners.
            holder.setIsRecyclable(false);
            return holder;
        }
    }
}
