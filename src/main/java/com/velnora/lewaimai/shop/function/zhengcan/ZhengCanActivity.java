/*
 * Shows the shop's dine-in tables in a grid and lets staff filter them by table scope, table type,
 * party-size range and status. requestTables shows a loading dialog and sends the request with the
 * stored username and password, and callbackHandler parses the reply with Gson into tableInfos,
 * which backs the grid's TableAdapter. On the first load only, the reply also fills the type and
 * party-size filter lists, each starting with a placeholder whose id is "0". The filter popup, the
 * refresh button and the "update_table" broadcast all re-request using the saved filter indexes.
 * Tapping a table opens ClearTableAty or FoundingActivity depending on its status.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.velnora.lewaimai.shop.bean.zhengcan.ZCTableRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ZhengCanTable;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.FlowLayout.FlowParent;
import com.velnora.lewaimai.shop.widget.FlowLayout.TagFlowLayout;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZhengCanActivity extends BaseActivity {

    /**
     * Backing list of the grid adapter. It is cleared and refilled in place, so the adapter's
     * reference to it stays valid.
     */
    private ArrayList<ZhengCanTable.TableInfo>tableInfos=new ArrayList<ZhengCanTable.TableInfo>();
    private ArrayList<String> statusNames=new ArrayList<>();
    private ArrayList<String> tableNames =new ArrayList<>();
    /**
     * Position 0 is always the placeholder added in onResult (id, min_num and max_num all "0").
     * The popup shows it with the default label, so server entries begin at position 1.
     */
    private ArrayList<PersonLimit> personLimits=new ArrayList<>();
    /**
     * Also starts with a placeholder entry (id "0"), followed by the server's table types.
     */
    private ArrayList<TableType> tableTypes =new ArrayList<>();
    private GridView gridView;
    private ImageView arrowImage;
    private TextView popupText;
    private PopupWindow popupWindow;
    private TableAdapter adapter;
    /**
     * The saved filter selections, kept between popup openings. typeIndex and personIndex are
     * positions into tableTypes and personLimits and are turned into ids before sending.
     * tableIndex and statusIndex are sent to the server as the raw positions.
     */
    private int tableIndex =0;
    private int statusIndex =0;
    private int typeIndex=0;
    private int personIndex=0;
    protected SharedPreferences prefs;
    private String userName;
    private String password;
    private LoadingDialog loadingDialog;
    private com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter typeAdapter,tableAdapter,personAdapter,statusAdapter;
    private TableUpdateReceiver updateReceiver;
    /**
     * Receives the table request's reply. Each callback dismisses the current loading dialog, and
     * only onResult with code 1 changes any data.
     */
    private Handler callbackHandler = new BaseHandler(this) {
        @Override
        public void onSuccess(Message msg) {
                if(loadingDialog!=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
        }

        @Override
        public void onFailure(Message msg, Exception e) {
            if(loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            try {
                Bundle data = msg.getData();
                // Attaches the failed request's url, the message object and the stored username to
                // the Bugly report before posting the exception. Any exception raised while
                // reporting is caught and dropped, so it does not escape the handler.
                CrashReport.putUserData(ZhengCanActivity.this,"location","网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanActivity.this,"url",data.getString("url"));
                CrashReport.putUserData(ZhengCanActivity.this,"content",""+msg.obj);
                CrashReport.putUserData(ZhengCanActivity.this,"username", BaseApplication.getPrefs().getString("username",""));
                CrashReport.postCatchedException(e);
            }catch (Exception ex){

            }

        }

        @Override
        public void onResult(JSONObject result, int rspCode) {
            switch (rspCode) {
                case 1:
                    if(loadingDialog!=null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    // The whole JSON reply is mapped onto ZhengCanTable, and its table_info_array
                    // replaces the grid contents.
                    ZhengCanTable zhengCanTable=new Gson().fromJson(result.toString(),ZhengCanTable.class);
                    tableInfos.clear();
                    tableInfos.addAll(zhengCanTable.data.table_info_array);
                    // only the first load fills the filter lists
                    if(needReload){
                        needReload=false;
                        personLimits.clear();
                        // This placeholder is inserted ahead of the server's ranges so that popup
                        // position 0 means no party-size filter and sends id "0".
                        PersonLimit defultPerson = new PersonLimit();
                        defultPerson.id="0";
                        defultPerson.max_num="0";
                        defultPerson.min_num="0";
                        personLimits.add(defultPerson);
                        personLimits.addAll(zhengCanTable.data.person_limit_array);
                        tableTypes.clear();
                        TableType defultType=new TableType();
                        defultType.id="0";
                        defultType.name="全部";
                        tableTypes.add(defultType);
                        tableTypes.addAll(zhengCanTable.data.table_type_array);
                    }
                    // Refreshes the grid, whether or not the filter lists were rebuilt.
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(JSONObject result, int rspCode) {
            if(loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLogout(JSONObject result, int rspCode) {
            if(loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // Opens the login screen without finishing this activity.
            startActivity(new Intent(ZhengCanActivity.this, LoginActivity.class));
        }

    };
    /**
     * Set to true only by initView before the first request. The popup, refresh and broadcast
     * paths set it to false before requesting, so later replies leave the filter lists and the
     * saved indexes into them unchanged.
     */
    private boolean needReload=true;
    /**
     * The first argument is passed both to ZCTableRequest.tableRequest and to
     * HttpRequester.request, and the reply is delivered to callbackHandler. The filter values
     * arrive already converted to strings, with "0" meaning no filter at startup.
     */
    private void requestTables(String gettableinfo, String tableIndex, String typeId, String personId, String status) {
        // A new dialog is created on every request. The callbacks dismiss only the one held in
        // loadingDialog, so one still showing from an earlier request is dismissed here first.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        loadingDialog=new LoadingDialog(ZhengCanActivity.this, R.style.transparentDialog2,"正在加载...");
        loadingDialog.show();
        HttpRequester.request(ZCTableRequest.tableRequest(userName, password, gettableinfo, tableIndex, typeId, personId, status), gettableinfo, callbackHandler, 1,this);
    }

    /**
     * Builds a new popup on every call. It inflates the layout, creates four flow-layout adapters
     * over the shared lists, restores each selection from the saved indexes and anchors the window
     * below popupText.
     */
    private void showPopup() {
        View contentView= LayoutInflater.from(this).inflate(R.layout.item_zc_pop,null);
        TextView sureText=(TextView)contentView.findViewById(R.id.tv_sure);
        // The status labels are rebuilt each time. Only their positions 0–4 reach the server, as
        // the status parameter.
        statusNames.clear();
        statusNames.add("全部");
        statusNames.add("空桌");
        statusNames.add("已下单");
        statusNames.add("待处理");
        statusNames.add("已结账");
        TagFlowLayout statuFlowLayout=(TagFlowLayout)contentView.findViewById(R.id.statuFlowLayout);
        statusAdapter=new com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter(statusNames) {
            @Override
            public View getView(FlowParent parent, int position, Object o) {
                TextView textView = (TextView) View.inflate(ZhengCanActivity.this,R.layout.item_tabletype,null);
                textView.setText(statusNames.get(position));
                return textView;
            }
        };
        statuFlowLayout.setAdapter(statusAdapter);
        statusAdapter.notifyDataChanged();
        statuFlowLayout.setSelected(statusIndex);

        tableNames.clear();
        tableNames.add("全部桌位");
        tableNames.add("只看我的");
        TagFlowLayout tableFlowLayout=(TagFlowLayout)contentView.findViewById(R.id.tableFlowLayout);
        tableAdapter=new com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter(tableNames) {
            @Override
            public View getView(FlowParent parent, int position, Object o) {
                TextView textView = (TextView) View.inflate(ZhengCanActivity.this,R.layout.item_tabletype,null);
                textView.setText(tableNames.get(position));
                return textView;
            }
        };
        tableFlowLayout.setAdapter(tableAdapter);
        tableAdapter.notifyDataChanged();
        tableFlowLayout.setSelected(tableIndex);
        TagFlowLayout personFlowLayout=(TagFlowLayout)contentView.findViewById(R.id.personFlowLayout);
        // Position 0 shows the default label. Other positions show the range built from that
        // entry, so min_num "2" and max_num "4" display as "2-4人".
        personAdapter=new com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter<PersonLimit>(personLimits) {
            @Override
            public View getView(FlowParent parent, int position, PersonLimit o) {
                TextView textView = (TextView) View.inflate(ZhengCanActivity.this,R.layout.item_tabletype,null);
                if(position==0){
                    textView.setText("全部");
                }else{
                    textView.setText(personLimits.get(position).min_num+"-"+personLimits.get(position).max_num+"人");
                }
                return textView;
            }
        };
        personFlowLayout.setAdapter(personAdapter);
        personAdapter.notifyDataChanged();
        // The selection is restored only when the list has entries. Before the first reply
        // arrives, the list is empty.
        if(personLimits.size()>0){
            if(personLimits.size()>=personIndex){
                personFlowLayout.setSelected(personIndex);
            }else{
                personFlowLayout.setSelected(0);
            }

        }
        final TagFlowLayout typeFlowLayout=(TagFlowLayout)contentView.findViewById(R.id.typeFlowLayout);
        typeAdapter=new com.velnora.lewaimai.shop.widget.FlowLayout.TagAdapter<TableType>(tableTypes) {
            @Override
            public View getView(FlowParent parent, int position, TableType o) {
                TextView textView = (TextView) View.inflate(ZhengCanActivity.this,R.layout.item_tabletype,null);
                // Labels come straight from each type's name, so the placeholder displays the name
                // set for it in onResult.
                textView.setText(o.name);
                return textView;
            }
        };
        typeFlowLayout.setAdapter(typeAdapter);
        typeAdapter.notifyDataChanged();
        if(tableTypes.size()>0){
            if(tableTypes.size()>=typeIndex){
                typeFlowLayout.setSelected(typeIndex);
            }else{
                typeFlowLayout.setSelected(0);
            }

        }
        // On confirm, reads every flow layout's selected position and stores it in the saved
        // indexes. Type and party-size positions are turned into server ids, so a type position of
        // 2 sends tableTypes.get(2).id. If a list is still empty, "0" is sent and its index is
        // reset to 0.
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needReload=false;
                String typeId=null;
                if(tableTypes.size()==0){
                    typeIndex=0;
                    typeId="0";
                }else{
                    typeIndex= typeFlowLayout.getSelectedPosition();
                    typeId=tableTypes.get(typeIndex).id;
                }
                String personIndexId=null;
                if(personLimits.size()==0){
                    personIndex=0;
                    personIndexId="0";
                }else{
                    personIndex=personFlowLayout.getSelectedPosition();
                    personIndexId=personLimits.get(personIndex).id;
                }
            statusIndex = statuFlowLayout.getSelectedPosition();
            ZhengCanActivity.this.tableIndex =tableFlowLayout.getSelectedPosition();
            requestTables(HttpUrl.gettableinfo,""+ ZhengCanActivity.this.tableIndex,""+typeId,""+personIndexId,""+statusIndex);
            // Closes the popup and turns the title arrow back to the down icon.
            popupWindow.dismiss();
            if(!popupWindow.isShowing())
            arrowImage.setBackgroundResource(R.mipmap.icon_down);
            }
        });
        // The window is focusable, touchable outside and has a background drawable, so taps
        // outside it are delivered to the popup instead of the screen beneath.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        Drawable drawable=getResources().getDrawable(R.drawable.back_transe);
        popupWindow.setBackgroundDrawable(drawable);
        // Opens just below the title text and switches the arrow icon to point upward while the
        // popup is open.
        popupWindow.showAsDropDown(popupText);
        arrowImage.setBackgroundResource(R.mipmap.icon_upward);
    }

    @Override
    public void initView() {
        // Wires the title, refresh and back views to this activity's onClick, binds the grid to
        // tableInfos, sends the first request and starts listening for update broadcasts.
        setContentView(R.layout.activity_zhengcan);
        arrowImage=(ImageView)findViewById(R.id.iv_title);
        popupText =(TextView)findViewById(R.id.tv_popup);
        findViewById(R.id.ll_popup).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        gridView=(GridView)findViewById(R.id.gv_content);
        adapter=new TableAdapter(tableInfos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Routes a tapped table by its status. Status "4" opens ClearTableAty with the
                // table name, person count and parent order id. Any other status opens
                // FoundingActivity with the table's ids, times and fees, plus the flag
                // "edit_order".
                if(position<=tableInfos.size()){
                    if(tableInfos.get(position).status.equals("4")){
                        Intent intent =new Intent(ZhengCanActivity.this,ClearTableAty.class);
                        //桌位名
                        intent.putExtra("tableName", tableInfos.get(position).name);
                        //桌位人数
                        intent.putExtra("personNum", tableInfos.get(position).person_num);
                        //父单号
                        intent.putExtra("orderId", tableInfos.get(position).order_id);
                        startActivity(intent);
                    }else{
                        Intent intent =new Intent(ZhengCanActivity.this,FoundingActivity.class);
                        //桌位名
                        intent.putExtra("tableName", tableInfos.get(position).name);
                        //桌位人数
                        intent.putExtra("personNum", tableInfos.get(position).person_num);
                        //店铺id
                        intent.putExtra("shopId", tableInfos.get(position).shop_id);
                        //桌位类别id
                        intent.putExtra("typeId", tableInfos.get(position).type_id);
                        //桌位id
                        intent.putExtra("tableId", tableInfos.get(position).table_id);
                        //父单号
                        intent.putExtra("orderId", tableInfos.get(position).order_id);
                        //开台时间
                        intent.putExtra("initTime", tableInfos.get(position).order_init_time);
                        //开台费用
                        intent.putExtra("kaitaifee", tableInfos.get(position).table_fee);
                        //茶位费用
                        intent.putExtra("chaweifee", tableInfos.get(position).tea_fee);
                        //操作标志
                        intent.putExtra("flag","edit_order");
                        startActivity(intent);
                    }

                }
            }
        });
        // The first request sends "0" for every filter, with needReload set to true so that its
        // reply fills the type and party-size lists.
        needReload=true;
        requestTables(HttpUrl.gettableinfo,"0","0","0","0");
        // Other screens can ask for a refresh by sending the "update_table" action. The receiver
        // is unregistered in onDestroy.
        updateReceiver=new TableUpdateReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("update_table");
        registerReceiver(updateReceiver, filter);
    }

    @Override
    public void initData() {
        // Loads the credentials that requestTables sends with each table request. Empty strings
        // are used if none are stored.
        prefs=BaseApplication.getPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_popup:

                showPopup();
                break;
            // Re-sends the current filters without opening the popup, converting the saved type
            // and party-size positions to ids the same way the popup's confirm button does.
            case R.id.tv_refresh:
                needReload=false;
                String typeId=null;
                if(tableTypes.size()==0){
                    typeIndex=0;
                    typeId="0";
                }else{
                    typeId=tableTypes.get(typeIndex).id;
                }
                String personIndexId=null;
                if(personLimits.size()==0){
                    personIndex=0;
                    personIndexId="0";
                }else{
                    personIndexId=personLimits.get(personIndex).id;
                }
                requestTables(HttpUrl.gettableinfo,""+tableIndex,""+typeId,""+personIndexId,""+statusIndex);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Unregisters the receiver registered in initView.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(updateReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only finishes this activity and consumes the event.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Broadcasts are turned into a message with what = 11 and handed to refreshHandler, which
     * repeats the request with the current filters.
     */
    class TableUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // send a message
            Message msg = new Message();
            msg.what = 11;
            // send message to UI thread
            refreshHandler.sendMessage(msg);

        }

    }
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the activity. Code 11 repeats the refresh-button logic; other codes are
     * ignored.
     */
    private Handler refreshHandler = new Handler() {

        public void handleMessage(Message msg) {
            String typeId=null;
            String personIndexId=null;
            switch (msg.what) {
                case 11:
                    needReload=false;
                    if(tableTypes.size()==0){
                        typeIndex=0;
                        typeId="0";
                    }else{
                        typeId=tableTypes.get(typeIndex).id;
                    }
                    if(personLimits.size()==0){
                        personIndex=0;
                        personIndexId="0";
                    }else{
                        personIndexId=personLimits.get(personIndex).id;
                    }
                    requestTables(HttpUrl.gettableinfo,""+tableIndex,""+typeId,""+personIndexId,""+statusIndex);
                    break;

            }
        }

    };
    /**
     * Fills each grid cell from one TableInfo. The status string chooses which of the three
     * sub-layouts are shown, the text colours and the tip text. is_me chooses between the kaitai_*
     * and order_label_* background of that status's colour.
     */
    public class TableAdapter extends BaseListAdapter{
        private ArrayList<ZhengCanTable.TableInfo> items;
            public TableAdapter(ArrayList<ZhengCanTable.TableInfo> items) {
                super(items);
                this.items=items;
            }
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ZhengCanTable.TableInfo item=items.get(position);
                ViewHolder vh = null;
                // A recycled cell keeps its ViewHolder in the tag, so the view lookups run only
                // when a new cell is inflated.
                if (convertView == null) {
                    vh = new ViewHolder();
                    convertView = ToastUtil.inflate(R.layout.item_zctable);
                    vh.background=(RelativeLayout)convertView.findViewById(R.id.rl_background);
                    vh.yesLayout=(LinearLayout)convertView.findViewById(R.id.ll_yes);
                    vh.confirmLayout=(LinearLayout)convertView.findViewById(R.id.ll_confirm);
                    vh.notLayout=(LinearLayout)convertView.findViewById(R.id.ll_not);
                    vh.nameText=(TextView)convertView.findViewById(R.id.tv_tablename);
                    vh.personNumText=(TextView)convertView.findViewById(R.id.tv_renshu);
                    vh.tipsText=(TextView)convertView.findViewById(R.id.tv_more_tips);
                    vh.moreText=(TextView)convertView.findViewById(R.id.tv_more_text);
                    vh.personLimitText=(TextView)convertView.findViewById(R.id.tv_rentip);
                    vh.confirmText=(TextView)convertView.findViewById(R.id.tv_confirm);
                    vh.personNumText=(TextView)convertView.findViewById(R.id.tv_renshu);
                    convertView.setTag(vh);
                } else {
                    vh = (ViewHolder) convertView.getTag();
                }
                vh.nameText.setText(item.name);
                // Reset on every bind because status "3" hides this text, and a recycled cell
                // would otherwise keep it hidden.
                vh.moreText.setVisibility(View.VISIBLE);
                // Status "0" uses a white background with black text and shows the person_limit
                // text under the tip.
                if("0".equals(item.status)){
                    if("0".equals(item.is_me)){
                        vh.background.setBackgroundResource(R.mipmap.kaitai_white);
                    }else{
                        vh.background.setBackgroundResource(R.mipmap.order_label_white);
                    }
                    vh.notLayout.setVisibility(View.GONE);
                    vh.confirmLayout.setVisibility(View.GONE);
                    vh.yesLayout.setVisibility(View.VISIBLE);
                    vh.nameText.setTextColor(Color.BLACK);
                    vh.moreText.setTextColor(Color.BLACK);
                    vh.tipsText.setTextColor(Color.BLACK);
                    vh.tipsText.setText("未下单");
                    vh.moreText.setText(item.person_limit);
                }
                // Status "1" uses green with white text and shows the order start time and person
                // count.
                if("1".equals(item.status)){
                    vh.notLayout.setVisibility(View.VISIBLE);
                    vh.yesLayout.setVisibility(View.VISIBLE);
                    vh.confirmLayout.setVisibility(View.GONE);
                    if("0".equals(item.is_me)){
                        vh.background.setBackgroundResource(R.mipmap.kaitai_green);
                    }else{
                        vh.background.setBackgroundResource(R.mipmap.order_label_green);
                    }
                    vh.nameText.setTextColor(Color.WHITE);
                    vh.moreText.setTextColor(Color.WHITE);
                    vh.tipsText.setTextColor(Color.WHITE);
                    vh.tipsText.setText("下单");
                    vh.moreText.setText(item.order_init_time);
                    vh.personNumText.setText(item.person_num);
                }
                // Status "2" uses red and shows the confirm layout instead of the yes layout. It
                // leaves the tip and more-text content as they were, so a recycled cell keeps
                // them.
                if("2".equals(item.status)){
                    vh.notLayout.setVisibility(View.VISIBLE);
                    vh.yesLayout.setVisibility(View.GONE);
                    vh.confirmLayout.setVisibility(View.VISIBLE);
                    vh.nameText.setTextColor(Color.WHITE);
                    if("0".equals(item.is_me)){
                        vh.background.setBackgroundResource(R.mipmap.kaitai_red);
                    }else{
                        vh.background.setBackgroundResource(R.mipmap.order_label_red);
                    }
                    vh.personNumText.setText(item.person_num);
                }
                // Status "3" also uses the red backgrounds, hides the extra text and marks the
                // table as pending.
                if(item.status.equals("3")){
                    vh.notLayout.setVisibility(View.GONE);
                    vh.yesLayout.setVisibility(View.VISIBLE);
                    vh.confirmLayout.setVisibility(View.GONE);
                    if("0".equals(item.is_me)){
                        vh.background.setBackgroundResource(R.mipmap.kaitai_red);
                    }else{
                        vh.background.setBackgroundResource(R.mipmap.order_label_red);
                    }
                    vh.moreText.setVisibility(View.GONE);
                    vh.tipsText.setText("(待处理)");
                }
                // Status "4" uses blue and shows the same time and person-count details as status
                // "1". Tapping this status goes to ClearTableAty.
                if("4".equals(item.status)){
                    vh.notLayout.setVisibility(View.VISIBLE);
                    vh.yesLayout.setVisibility(View.VISIBLE);
                    vh.confirmLayout.setVisibility(View.GONE);
                    if("0".equals(item.is_me)){
                        vh.background.setBackgroundResource(R.mipmap.kaitai_blue);
                    }else{
                        vh.background.setBackgroundResource(R.mipmap.order_label_blue);
                    }
                    vh.tipsText.setText("下单");
                    vh.moreText.setText(item.order_init_time);
                    vh.personNumText.setText(item.person_num);
                }

                return convertView;
            }

        /**
         * Holds the cell's looked-up views. personLimitText and confirmText are looked up, but
         * getView never writes to them.
         */
        public class ViewHolder {
            TextView nameText;
            TextView personNumText;
            TextView tipsText;
            RelativeLayout background;
            LinearLayout yesLayout;
            LinearLayout notLayout;
            LinearLayout confirmLayout;
            TextView moreText;
            TextView personLimitText;
            TextView confirmText;
        }
    }


}
