/*
 * Lets the user pick how many SMS messages to recharge and how to pay, then shows the choice on
 * the screen. initData reads the current count from the launching intent and fills a fixed list of
 * nine amount options. The amount row and the payment row each open a bottom dialog that is built
 * on first use and reused afterwards. State lives in activity fields: selectedIndex is shared by
 * the grid adapter, which highlights that cell, and by the amount dialog's OK button. payType is
 * written by the payment rows and read by the payment dialog's OK button.
 */
package com.velnora.lewaimai.shop.function.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.RechargeSelectBean;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.WGridView;

import java.util.ArrayList;

public class MsgRechargeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_select_sum)
    TextView tvSelectSum;
    @BindView(R.id.ll_select_sum)
    LinearLayout llSelectSum;
    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Created lazily by the show methods and kept for reuse, so each dialog's views and row
     * listeners are set up only once.
     */
    Dialog payTypeDialog;
    Dialog selectSumDialog;
    /**
     * Index into rechargeOptions of the highlighted amount. It starts at 0, so the first option
     * counts as chosen before any tap.
     */
    int selectedIndex = 0;
    /**
     * 0 for the weixin row and 1 for the zhifubao row; it starts at 0.
     */
    int payType = 0;
    MsgRechargeAdapter adapter;
    /**
     * Filled by initData; the adapter and the amount dialog both index into it directly.
     */
    ArrayList<RechargeSelectBean> rechargeOptions = new ArrayList<>();
    /**
     * Count passed in by the launching activity under the extra key num; it is null when the extra
     * is absent.
     */
    String num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_recharge);
        ButterKnife.bind(this);
        toolbar.setTitleText("充值短信费");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Uses num, which only initData sets, so this text depends on initData having run before
        // this line.
        tvFee.setText(String.format("%s 个", num));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        num = getIntent().getStringExtra("num");
        fillRechargeOptions();
    }

    /**
     * Appends nine options where option i offers i + 100 messages for i + 199 yuan; for example, i
     * = 3 gives 103 messages for 202 yuan. Calling it again appends another nine instead of
     * replacing them.
     */
    private void fillRechargeOptions() {
        for (int i = 0; i < 9; i++) {
            RechargeSelectBean data = new RechargeSelectBean();
            data.setNum(String.valueOf(i + 100));
            data.setMoney(String.valueOf(i + 199));
            rechargeOptions.add(data);
        }
    }

    @OnClick({R.id.ll_select_sum, R.id.ll_pay_type, R.id.tv_pay})
    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three views listed in the @OnClick annotation.
        switch (v.getId()) {
            case R.id.ll_select_sum:
                showSelectSumDialog();
                break;
            case R.id.ll_pay_type:
                showPayTypeDialog();
                break;
            case R.id.tv_pay:
                break;
        }
    }

    private void showPayTypeDialog() {
        // The dialog and its row listeners are created only on the first call. Later calls only
        // reattach the OK listener and show the dialog.
        if (payTypeDialog == null) {
            View payTypeView = LayoutInflater.from(MsgRechargeActivity.this).inflate(R.layout.dialog_recharge_pay_type, null);
            TextView tvZhifubao = payTypeView.findViewById(R.id.tv_zhifubao);
            TextView tvWeixin = payTypeView.findViewById(R.id.tv_weixin);
            ImageView ivWeixin = payTypeView.findViewById(R.id.iv_weixin);
            ImageView ivZhifubao = payTypeView.findViewById(R.id.iv_zhifubao);
            payTypeView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payTypeDialog.dismiss();
                }
            });
            payTypeView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payTypeDialog.dismiss();
                }
            });
            // Tapping a row moves the check mark and the green text to that row and records
            // payType. The summary label stays unchanged until OK is pressed.
            payTypeView.findViewById(R.id.rl_zhifubao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivWeixin.setVisibility(View.INVISIBLE);
                    ivZhifubao.setVisibility(View.VISIBLE);
                    tvWeixin.setTextColor(ContextCompat.getColor(MsgRechargeActivity.this, R.color.text_color_66));
                    tvZhifubao.setTextColor(ContextCompat.getColor(MsgRechargeActivity.this, R.color.green));
                    payType = 1;
                }
            });
            payTypeView.findViewById(R.id.rl_weixin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ivWeixin.setVisibility(View.VISIBLE);
                    ivZhifubao.setVisibility(View.INVISIBLE);
                    tvWeixin.setTextColor(ContextCompat.getColor(MsgRechargeActivity.this, R.color.green));
                    tvZhifubao.setTextColor(ContextCompat.getColor(MsgRechargeActivity.this, R.color.text_color_66));
                    payType = 0;
                }
            });
            payTypeDialog = DialogUtils.BottonDialog(MsgRechargeActivity.this, payTypeView);
        }
        // Looked up through the dialog so that it also works on later calls, when the inflated
        // view is out of scope. Setting the listener here replaces the one attached while building
        // the dialog.
        TextView tvOK = payTypeDialog.findViewById(R.id.tv_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps payType to the summary label. Cancel leaves payType at the highlighted row,
                // so a later OK still applies that choice.
                if (payType == 0) {
                    tvPayType.setText("微信支付");
                } else if (1 == payType) {
                    tvPayType.setText("支付宝支付");
                }
                payTypeDialog.dismiss();
            }
        });
        payTypeDialog.show();
    }

    private void showSelectSumDialog() {
        // Built once. The grid adapter is created here, so adapter stays null until the amount
        // dialog is first opened.
        if (selectSumDialog == null) {
            View selectSumView = LayoutInflater.from(MsgRechargeActivity.this).inflate(R.layout.dialog_recharge_select, null);
            TextView tvTitle = selectSumView.findViewById(R.id.tv_type);
            tvTitle.setText("请选择充值短信数量");
            WGridView gv = (WGridView) selectSumView.findViewById(R.id.gv_type);
            adapter = new MsgRechargeAdapter(MsgRechargeActivity.this);
            gv.setAdapter(adapter);
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only moves the highlight; the summary fields change when OK is pressed.
                    // notifyDataSetChanged makes getView run again, so the old and new cells swap
                    // styles.
                    selectedIndex = i;
                    adapter.notifyDataSetChanged();
                }
            });
            selectSumDialog = DialogUtils.BottonDialog(MsgRechargeActivity.this, selectSumView);
        }
        TextView tvOK = selectSumDialog.findViewById(R.id.tv_ok);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the option at selectedIndex; for example, index 2 shows 102 个 and 201 元.
                // An empty rechargeOptions would make get throw IndexOutOfBoundsException.
                tvSelectSum.setText(String.format("%s 个", rechargeOptions.get(selectedIndex).getNum()));
                tvPayCount.setText(String.format("%s 元", rechargeOptions.get(selectedIndex).getMoney()));
                selectSumDialog.dismiss();
            }
        });
        selectSumDialog.show();
    }

    /**
     * As an inner class, it reads rechargeOptions and selectedIndex straight from the activity
     * rather than receiving them.
     */
    public class MsgRechargeAdapter extends BaseAdapter {
        public Context context;

        public MsgRechargeAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public int getCount() {
            return rechargeOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when the grid offers no recycled view, and stores the holder as
            // the tag so recycled cells skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adpter_order_charge, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set the background and both text colours, because a recycled cell may
            // still carry the selected look from another position.
            if (selectedIndex == position) {
                holder.ll_main.setBackgroundResource(R.drawable.shape_charge_select);
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.ll_main.setBackgroundResource(R.drawable.shape_charge);
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color_66));
                holder.tvValue.setTextColor(ContextCompat.getColor(context, R.color.text_color_33));
            }
            // The money goes to tvName and the message count to tvValue; position 2 shows 201元 and
            // 102个.
            holder.tvName.setText(String.format("%s元", rechargeOptions.get(position).getMoney()));
            holder.tvValue.setText(String.format("%s个", rechargeOptions.get(position).getNum()));
            return convertView;
        }

        public class ViewHolder {

            @BindView(R.id.tv_value)
            TextView tvValue;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.ll_main)
            LinearLayout ll_main;

            /**
             * Fills the three fields from the cell view through ButterKnife; a missing id fails
             * here rather than later in getView.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
