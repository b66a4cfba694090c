/*
 * Lets the user move an order from its current table to a free one. On start it loads the table
 * list (request id 1) and shows it in a grid, where only tables with status "0" can be picked as
 * the target. A dropdown popup filters the list by owner, table type and person range. The popup's
 * confirm button and the refresh button both build the same request from ownerIndex, typeIndex,
 * personIndex and statusFilter. The confirm-change button sends the change request (request id 2)
 * with the old table id and order id read from the launching intent; on success it opens
 * ZhengCanActivity, broadcasts "update_table" and closes.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.zhengcan.PersonLimit;
import com.velnora.lewaimai.shop.bean.zhengcan.TableType;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCChangeTableRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCTableRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ZhengCanTable;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.FlowLayout.FlowParent;
import com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter;
import com.velnora.lewaimai.shop.widget.FlowLayout.TagFlowLayout;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Function:换桌
 */
public class ChangeTableActivity extends BaseActivity {

    /**
     * Anchor under which the filter popup drops down.
     */
    private TextView popupAnchorView;
    private PopupWindow popupWindow;
    /**
     * Rows shown in the grid. The adapter holds this same list, so each response refills it in
     * place instead of assigning a new list.
     */
    private ArrayList<ZhengCanTable.TableInfo> tableInfos = new ArrayList<>();
    private GridView tableGrid;
    /**
     * Maps table_id to its selected flag. Each load puts false for every returned table, and taps
     * on free tables flip entries. getView unboxes the lookup directly, so every shown table_id
     * needs an entry here.
     */
    private HashMap<String, Boolean> checkedMap = new HashMap<>();
    /**
     * Id of the chosen target table, or an empty string when none is chosen; each table-info
     * response resets it to "".
     */
    private String selectedTableId;
    private TableAdapter adapter;
    /**
     * Tables with status "0" from the latest response, rebuilt on each load.
     */
    private ArrayList<ZhengCanTable.TableInfo> freeTables = new ArrayList<>();
    private ArrayList<String> pendingNames = new ArrayList<>();
    /**
     * The two fixed owner labels, rebuilt each time the popup opens; the chosen position is sent
     * as only_me.
     */
    private ArrayList<String> ownerOptions = new ArrayList<>();
    /**
     * Position 0 is a synthetic "all" entry with id "0", followed by the server's ranges. The list
     * is filled only while needReload is true.
     */
    private ArrayList<PersonLimit> personLimits = new ArrayList<>();
    /**
     * Same layout as personLimits: a synthetic "全部" entry with id "0" at position 0, then the
     * server's table types.
     */
    private ArrayList<TableType> tableTypes = new ArrayList<>();
    private TagAdapter typeAdapter;
    private TagAdapter ownerAdapter;
    private TagAdapter personAdapter;
    /**
     * Position in ownerOptions, sent as only_me: 0 for all tables, 1 for only mine.
     */
    private int ownerIndex = 0;
    /**
     * Sent as table_status on every request; nothing in this class changes it from 1.
     */
    private int statusFilter = 1;
    /**
     * Positions in tableTypes and personLimits. 0 selects the synthetic entry, whose id is "0".
     */
    private int typeIndex=0;
    private int personIndex=0;
    private String username;
    private String password;
    protected SharedPreferences preferences;
    private LoadingDialog loadingDialog;

    /**
     * Binds the grid to tableInfos and registers the click targets. It then sets needReload so
     * that the first response also builds the filter lists, and sends the first request.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_change_table);
        ivTitle = (ImageView) findViewById(R.id.iv_title);
        tableGrid = (GridView) findViewById(R.id.xlv_content);
        tvToChange = (TextView) findViewById(R.id.tv_to_change);
        adapter = new TableAdapter(tableInfos);
        tableGrid.setAdapter(adapter);
        findViewById(R.id.tv_refresh).setOnClickListener(this);
        findViewById(R.id.tv_sure_change).setOnClickListener(this);
        popupAnchorView=(TextView)findViewById(R.id.tv_popup);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.ll_popup).setOnClickListener(this);
        needReload=true;
        // "0" for owner, type and person with status "1" matches the defaults of ownerIndex,
        // typeIndex, personIndex and statusFilter.
        requestTableInfo(HttpUrl.gettableinfo, "0", "0", "0", "1");


    }



    /**
     * Credentials go into every request. The two intent extras identify the table and order being
     * moved; either may be null if the caller omits it.
     */
    @Override
    public void initData() {
        preferences = BaseApplication.getPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        oldTableId = getIntent().getStringExtra("old_table_id");
        changeOrderId = getIntent().getStringExtra("change_orderid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The popup toggle, close, refresh and confirm-change buttons all route through this
            // switch.
            case R.id.ll_popup:
                showTablePopup();
                break;
            //关闭
            case R.id.rl_back:
                finish();
                break;
            //刷新桌台
            case R.id.tv_refresh:
                // Refreshing keeps the filter lists built by the first load and only replaces the
                // grid, so the stored positions still map to the same ids.
                needReload=false;
                String typeId;
                String personId;
                // With no types loaded yet (no response has arrived), both the id and the index
                // fall back to "0". Otherwise the stored index is used: for example, typeIndex 2
                // with tableTypes ["全部", A, B] sends B's id.
                if(tableTypes.size()==0){
                    typeIndex=0;
                    typeId="0";
                }else{
                    typeId=tableTypes.get(typeIndex).id;
                }
                if(personLimits.size()==0){
                    personIndex=0;
                    personId="0";
                }else{
                    personId=personLimits.get(personIndex).id;
                }
                requestTableInfo(HttpUrl.gettableinfo,""+ownerIndex,""+typeId,""+personId,""+statusFilter);
                // Clears the target label right away; the response also clears selectedTableId.
                tvToChange.setText("");
                pendingRefresh=false;
                break;
            //确认换桌台
            case R.id.tv_sure_change:
                // Without an old table id from the intent a change cannot be sent, so only a toast
                // appears.
                if (TextUtils.isEmpty(oldTableId)) {
                    ToastUtil.show("抱歉，该桌不能进行换桌！");
                } else {
                    String newTableId = "";
                    // With no target picked, the button does nothing.
                    if (!TextUtils.isEmpty(selectedTableId)) {
                        //从当前桌台列表中重新获取新桌台的id
                        for (int i = 0; i < tableInfos.size(); i++) {
                            if (selectedTableId.equals(tableInfos.get(i).table_id)) {
                                newTableId = tableInfos.get(i).table_id;
                            }

                        }
                        // An order id of "0" sends nothing. Request id 2 routes the reply to the
                        // handler's case 2.
                        if(!changeOrderId.equals("0")){
                        loadingDialog = new LoadingDialog(ChangeTableActivity.this, R.style.transparentDialog2, "正在加载...");
                        loadingDialog.show();
                        HttpRequester.request(ZCChangeTableRequest.changetableRequest(username, password, HttpUrl.changetable, oldTableId, newTableId, changeOrderId), HttpUrl.changetable, handler, 2, ChangeTableActivity.this);
                        }
                        }
                }
                break;
        }
    }
    /**
     * Every callback dismisses the loading dialog. The id passed to HttpRequester chooses the
     * onSuccess branch: 1 for the table list, 2 for the change result.
     */
    private Handler handler = new BaseHandler(ChangeTableActivity.this) {
        @Override
        public void onFinish(Message msg) {
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onError(Message msg, Exception e) {
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // Attaches the request url, message text and stored username to a Bugly exception
            // report. The surrounding catch swallows any failure during reporting, so the error
            // path itself does not throw.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ChangeTableActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ChangeTableActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ChangeTableActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ChangeTableActivity.this, "username", BaseApplication.getPrefs().getString("username",""));
                CrashReport.postCatchedException(e);//上传错误信息到bugly
            } catch (Exception e2) {

            }
        }

        @Override
        public void onSuccess(JSONObject response, int id) {
            switch (id) {
                //桌台信息
                case 1:
                    if(loadingDialog!=null&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // Parses the whole reply with Gson and replaces the grid rows in place.
                    ZhengCanTable zcTable = new Gson().fromJson(response.toString(), ZhengCanTable.class);
                    tableInfos.clear();
                    tableInfos.addAll(zcTable.data.table_info_array);
                    //生成所有桌台的map
                    freeTables.clear();
                    // Marks each returned table as unselected. Entries from earlier loads stay in
                    // the map but are overwritten whenever an id reappears.
                    for (int i = 0; i < tableInfos.size(); i++) {
                        checkedMap.put(tableInfos.get(i).table_id, false);
                        if("0".equals(tableInfos.get(i).status)){
                            freeTables.add(tableInfos.get(i));
                        }
                    }
                    // The grid contents have changed, so any previous target choice is dropped.
                    tvToChange.setText("");
                    selectedTableId = "";
                    // Only the first reply rebuilds the filter lists. Later filtered replies could
                    // carry narrower arrays, and rebuilding from them would shift the positions
                    // stored in typeIndex and personIndex.
                    if(needReload){
                        needReload=false;
                        personLimits.clear();
                        // Synthetic range with id "0", shown as "全部" at position 0 of the popup.
                        PersonLimit pl=new PersonLimit();
                        pl.id="0";
                        pl.max_num="0";
                        pl.min_num="0";
                        personLimits.add(pl);
                        personLimits.addAll(zcTable.data.person_limit_array);
                        tableTypes.clear();
                        TableType tt = new TableType();
                        tt.id="0";
                        tt.name="全部";
                        tableTypes.add(tt);
                        tableTypes.addAll(zcTable.data.table_type_array);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // The change succeeded. This opens the table screen, broadcasts "update_table" to
                // any registered receivers and closes this screen.
                case 2:
                    if(loadingDialog!=null&&loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    startActivity(new Intent(ChangeTableActivity.this, ZhengCanActivity.class));
                    Intent intent = new Intent();
                    intent.setAction("update_table");
                    sendBroadcast(intent);
                    finish();
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject response, int id) {
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        // Opens the login screen; this activity stays on the back stack.
        @Override
        public void onLoginExpired(JSONObject response, int id) {
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(ChangeTableActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onFailure(Message msg) {
            // The base handling runs first, then the dialog is closed.
            super.onFailure(msg);
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }


    };

    /**
     * Shows "换到：" followed by the chosen table's name, or nothing when no target is chosen.
     */
    private TextView tvToChange;//将要换桌至的桌号
    private ImageView ivTitle;//标题的图片
    private String oldTableId;//需要换桌的id
    /**
     * Order id from the intent; "0" makes the confirm-change button send nothing.
     */
    private String changeOrderId;
    /**
     * True until the first table-list reply builds the filter lists; refresh and the popup's
     * confirm button also clear it.
     */
    private boolean needReload=true;

    boolean pendingRefresh=false;

    /**
     * Parameter only_me is the owner index ("0" for all, "1" for mine) and table_status is the
     * status filter. Each call creates a new dialog and overwrites the field, so the handler
     * dismisses only the latest one.
     */
    private void requestTableInfo(String gettableinfo, String only_me, String type_id, String person_id, String table_status) {
            loadingDialog = new LoadingDialog(ChangeTableActivity.this, R.style.transparentDialog2, "正在加载中...");
            loadingDialog.show();

        // Request id 1 routes the reply to case 1. The url goes both into the request body builder
        // and to HttpRequester.
        HttpRequester.request(ZCTableRequest.tableRequest(username, password, gettableinfo,only_me,type_id,person_id,table_status), gettableinfo, handler, 1, ChangeTableActivity.this);

    }

    /*
 * 查看选中的桌台类型
  * */
    private void showTablePopup() {
        // Builds a fresh popup on every opening, recreating all three tag adapters from the
        // current lists.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_zc_pop, null);
        LinearLayout ll_all_staus = (LinearLayout) inflate.findViewById(R.id.ll_all_staus);
        // The status row is hidden, so this popup never changes statusFilter.
        ll_all_staus.setVisibility(View.GONE);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        ownerOptions.clear();
        ownerOptions.add("全部桌位");
        ownerOptions.add("只看我的");
        TagFlowLayout tableFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.tableFlowLayout);
        // After the tags are built, setSelected(ownerIndex) restores the previous owner choice.
        ownerAdapter = new TagAdapter(ownerOptions) {
            @Override
            public View getView(FlowParent parent, int position, Object o) {
                TextView mButton = (TextView) View.inflate(ChangeTableActivity.this, R.layout.item_tabletype, null);
                mButton.setText(ownerOptions.get(position));
                return mButton;
            }
        };
        tableFlowLayout.setAdapter(ownerAdapter);
        ownerAdapter.notifyDataChanged();
        tableFlowLayout.setSelected(ownerIndex);

        TagFlowLayout sexFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.personFlowLayout);
        personAdapter = new TagAdapter<PersonLimit>(personLimits) {
            @Override
            public View getView(FlowParent parent, int position, PersonLimit o) {
                TextView mButton = (TextView) View.inflate(ChangeTableActivity.this, R.layout.item_tabletype, null);
                // Position 0 is the synthetic entry and shows "全部". Others show "min-max人"; for
                // example, min_num 2 and max_num 4 give "2-4人".
                if(position==0){
                    mButton.setText("全部");
                }else {
                    mButton.setText(personLimits.get(position).min_num + "-" + personLimits.get(position).max_num + "人");
                }
                return mButton;
            }
        };
        sexFlowLayout.setAdapter(personAdapter);
        personAdapter.notifyDataChanged();
        // Restores the previous range choice when the stored index passes the size check;
        // otherwise it selects the first tag.
        if(personLimits.size()>0) {
            if (personLimits.size() >= personIndex) {
                sexFlowLayout.setSelected(personIndex);
            } else {
                sexFlowLayout.setSelected(0);
            }
        }
        TagFlowLayout timeFlowLayout = (TagFlowLayout) inflate.findViewById(R.id.typeFlowLayout);
        typeAdapter = new TagAdapter<TableType>(tableTypes) {
            @Override
            public View getView(FlowParent parent, int position, TableType option) {
                TextView mButton = (TextView) View.inflate(ChangeTableActivity.this, R.layout.item_tabletype, null);
                // Each tag shows the type name, so position 0 shows the synthetic "全部".
                mButton.setText(option.name);
                return mButton;
            }
        };
        timeFlowLayout.setAdapter(typeAdapter);
        typeAdapter.notifyDataChanged();
        if (tableTypes.size() > 0) {
            if (tableTypes.size() >=  typeIndex) {
                timeFlowLayout.setSelected( typeIndex);
            } else {
                timeFlowLayout.setSelected(0);
            }
        }
        // Reads the three selected positions, stores them for the next popup or refresh, requests
        // the filtered list, then closes the popup.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needReload=false;
                String typeId;
                String personId;
                if(tableTypes.size()==0){
                    typeIndex=0;
                    typeId="0";
                }else{
                    // The position is an index into tableTypes; for example, the third tag gives
                    // typeIndex 2, which is the second server type.
                    typeIndex=timeFlowLayout.getSelectedPosition();
                    typeId=tableTypes.get(typeIndex).id;
                }
                if(personLimits.size()==0){
                    personIndex=0;
                    personId ="0";
                }else{
                    personIndex=sexFlowLayout.getSelectedPosition();
                    personId=personLimits.get(personIndex).id;
                }
                // Position 0 or 1 of the owner tags, sent as only_me.
                ownerIndex=tableFlowLayout.getSelectedPosition();
                requestTableInfo(HttpUrl.gettableinfo, ownerIndex + "", typeId + "",personId+"", statusFilter + "");
                popupWindow.dismiss();
                // After dismissal the title arrow is turned back to pointing down.
                if(!popupWindow.isShowing()){
                    ivTitle.setBackgroundResource(R.mipmap.icon_down);//朝下
                }
            }
        });
//              创建PopupWindow对象，其中：
//                第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
//                第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Outside touches combined with the background drawable let a tap outside the popup close
        // it.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
//              设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
//              将View显示在Anchor控件的底部
        popupWindow.showAsDropDown(popupAnchorView);
        // The arrow points up while the popup is open; the popup's confirm button turns it back
        // down.
        ivTitle.setBackgroundResource(R.mipmap.icon_upward);//朝上
    }
    /*
    *换桌换的桌台adapter
     */
    private class TableAdapter extends BaseListAdapter {
        private ArrayList<ZhengCanTable.TableInfo> tables;

        public TableAdapter(ArrayList<ZhengCanTable.TableInfo> tables) {
            super(tables);
            this.tables = tables;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ZhengCanTable.TableInfo info = tables.get(position);
            TableViewHolder holder;
            // Reuses recycled cells through the holder stored in the tag, so the views are looked
            // up only once per cell.
            if (convertView == null) {
                holder = new TableViewHolder();
                convertView = ToastUtil.inflate(R.layout.item_zctable);
                holder.rlBackground = (RelativeLayout) convertView.findViewById(R.id.rl_background);
                holder.llYes=(LinearLayout)convertView.findViewById(R.id.ll_yes);
                holder.llNot=(LinearLayout)convertView.findViewById(R.id.ll_not);
                holder.tvTableName = (TextView) convertView.findViewById(R.id.tv_tablename);
                holder.tvPeopleNum=(TextView)convertView.findViewById(R.id.tv_renshu);
                holder.tvMoreTips = (TextView) convertView.findViewById(R.id.tv_more_tips);
                holder.tvMoreText=(TextView)convertView.findViewById(R.id.tv_more_text);
                holder.tvPeopleNum=(TextView)convertView.findViewById(R.id.tv_renshu);
                holder.tvRentTip=(TextView)convertView.findViewById(R.id.tv_rentip);
                holder.llConfirm=(LinearLayout)convertView.findViewById(R.id.ll_confirm);

                convertView.setTag(holder);
            } else {
                holder = (TableViewHolder) convertView.getTag();
            }


            holder.tvTableName.setText(info.name);

            // Status "0" (free): white background, "未下单" and the table's person limit. An is_me of
            // "0" picks the kaitai image; other values pick order_label.
            if("0".equals(info.status)){
                if("0".equals(info.is_me)){
                    holder.rlBackground.setBackgroundResource(R.mipmap.kaitai_white);
                }else {
                    holder.rlBackground.setBackgroundResource(R.mipmap.order_label_white);
                }
                holder.llNot.setVisibility(View.GONE);
                holder.llConfirm.setVisibility(View.GONE);
                holder.llYes.setVisibility(View.VISIBLE);
                holder.tvTableName.setTextColor(Color.BLACK);
                holder.tvMoreText.setTextColor(Color.BLACK);
                holder.tvMoreTips.setTextColor(Color.BLACK);
                holder.tvMoreTips.setText("未下单");
                holder.tvMoreText.setText(info.person_limit);

            }
            // Status "1": green background, white text, the order start time and the person count.
            if("1".equals(info.status)){
                holder.llNot.setVisibility(View.VISIBLE);
                holder.llYes.setVisibility(View.VISIBLE);
                holder.llConfirm.setVisibility(View.GONE);
                if("0".equals(info.is_me)){
                    holder.rlBackground.setBackgroundResource(R.mipmap.kaitai_green);
                }else {
                    holder.rlBackground.setBackgroundResource(R.mipmap.order_label_green);
                }

                holder.tvTableName.setTextColor(Color.WHITE);
                holder.tvMoreText.setTextColor(Color.WHITE);
                holder.tvMoreTips.setTextColor(Color.WHITE);
                holder.tvMoreTips.setText("下单");
                holder.tvMoreText.setText(info.order_init_time);
                holder.tvPeopleNum.setText(info.person_num);

            }

            // Status "2": red background, with the confirm row shown in place of the yes row.
            if("2".equals(info.status)){
                holder.llNot.setVisibility(View.VISIBLE);
                holder.llYes.setVisibility(View.GONE);
                holder.llConfirm.setVisibility(View.VISIBLE);
                holder.tvTableName.setTextColor(Color.WHITE);
                if("0".equals(info.is_me)){
                    holder.rlBackground.setBackgroundResource(R.mipmap.kaitai_red);
                }else {
                    holder.rlBackground.setBackgroundResource(R.mipmap.order_label_red);
                }
                holder.tvPeopleNum.setText(info.person_num);


            }
            // Status "3": red background and "(待处理)", with tvMoreText hidden.
            if(info.status.equals("3")){
                holder.llNot.setVisibility(View.GONE);
                holder.llYes.setVisibility(View.VISIBLE);
                holder.llConfirm.setVisibility(View.GONE);
                if("0".equals(info.is_me)){
                    holder.rlBackground.setBackgroundResource(R.mipmap.kaitai_red);
                }else {
                    holder.rlBackground.setBackgroundResource(R.mipmap.order_label_red);
                }
                holder.tvMoreText.setVisibility(View.GONE);
                holder.tvMoreTips.setText("(待处理)");
            }
            // Status "4": blue background, the order start time and the person count.
            if("4".equals(info.status)){
                holder.llNot.setVisibility(View.VISIBLE);
                holder.llYes.setVisibility(View.VISIBLE);
                holder.llConfirm.setVisibility(View.GONE);
                if("0".equals(info.is_me)){
                    holder.rlBackground.setBackgroundResource(R.mipmap.kaitai_blue);

                }else {
                    holder.rlBackground.setBackgroundResource(R.mipmap.order_label_blue);
                }
                holder.tvMoreTips.setText("下单");
                holder.tvMoreText.setText(info.order_init_time);
                holder.tvPeopleNum.setText(info.person_num);
            }

            // The listener is set again on every bind so that it captures this row's info.
            holder.rlBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only free tables can be picked. Tapping the selected table clears the
                    // choice; tapping another one moves it. For example, with A selected, tapping
                    // B sets A to false and B to true, and selectedTableId becomes B.
                    if (info.status.equals("0")) {
                    if (!TextUtils.isEmpty(selectedTableId)) {
                        checkedMap.put(selectedTableId, false);
                        //如果桌台相同
                        if (selectedTableId.equals(info.table_id)) {
                            selectedTableId = "";
                        } else {
                            checkedMap.put(info.table_id, true);
                            selectedTableId = info.table_id;
                        }
                    } else {
                        checkedMap.put(info.table_id, true);
                        selectedTableId = info.table_id;
                    }
                    if (!TextUtils.isEmpty(selectedTableId)) {
                        tvToChange.setText("换到：" + info.name);
                    } else {
                        tvToChange.setText("");
                    }
                    // Redraws the grid so that the old and new cells update their backgrounds.
                    adapter.notifyDataSetChanged();
                }else {
                    // Any non-free table shows a dialog that closes itself after 500 ms.
                    final AlertDialog  dialog = new AlertDialog.Builder(ChangeTableActivity.this).create();
                    dialog.show();
                    dialog.getWindow().setContentView(R.layout.dialog_changetable);
                    new Handler().postDelayed(new Runnable(){

                        @Override
                        public void run() {
                            dialog.dismiss();
                        }

                    }, 500);
                }

                }
            });


            // Applied after the status styling, so the selected image replaces the status
            // background.
            if (checkedMap.get(info.table_id)) {
                holder.rlBackground.setBackgroundResource(R.mipmap.kaitai_selected_label);
            }
            return convertView;
        }
        public class TableViewHolder {
            RelativeLayout rlBackground;
            LinearLayout llYes;
            LinearLayout llNot;
            LinearLayout llConfirm;
            TextView tvTableName;
            TextView tvPeopleNum;
            TextView tvMoreTips;
            TextView tvMoreText;
            TextView tvRentTip;
        }
    }

}
