package com.velnora.lewaimai.shop.function.takeout;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderDetailsResponse;
import com.velnora.lewaimai.shop.bean.takeout.StatusInfoBean;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity {

    private GetTakeOutOrderDetailsResponse.getTakeOutOrderDetailsData orderDetail;
    private LinearLayout contentLayout;
    private LinearLayout completeTimeLayout;
    private TextView deliveryInfo;
    private TextView deliveryNameView;
    private Dialog statusDialog;
    private ArrayList<StatusInfoBean> statusInfoList = new ArrayList<>();

    // 查看订单状态信息
    private void showStatusDialog() {
        View  view = UIUtils.inflate(R.layout.dialog_order_status1);

        // The list is a field reused by every call, so it is cleared first to keep entries from a
        // previous opening of the dialog out of this one.
        statusInfoList.clear();

        // The first entry always reflects merchant confirmation. Comparing order_status with
        // equals means it must be non-null.
        if (orderDetail.order_status.equals("未处理")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "商家未确认";
            statusInfoBean.time = "";
            statusInfoList.add(statusInfoBean);
        } else {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "商家已接单";
            statusInfoBean.time = orderDetail.confirme_date;
            statusInfoList.add(statusInfoBean);
        }

        // 订单状态信息(取餐员，骑手)
        if (orderDetail.tc_order != null) {

            // When the per-operator list is present and non-empty, each entry's status code picks
            // the label: "3" means accepted, "1" means picked up, and "2" or "4" means handed
            // over. When the list is empty or null, the single set of fields on tc_order is used
            // instead.
            if (orderDetail.qucan_operator != null) {
                if (orderDetail.qucan_operator.size() > 0) {
                    for (int i = 0; i < orderDetail.qucan_operator.size(); i++) {
                        if (orderDetail.qucan_operator.get(i).status.equals("3")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.qucan_operator.get(i).name)) {
                                statusInfoBean.status = "取餐员已接单（" + orderDetail.qucan_operator.get(i).name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已接单";
                            }
                            statusInfoBean.time = orderDetail.qucan_operator.get(i).date;
                            statusInfoList.add(statusInfoBean);
                        }
                        if (orderDetail.qucan_operator.get(i).status.equals("1")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.qucan_operator.get(i).name)) {
                                statusInfoBean.status = "取餐员已取餐（" + orderDetail.qucan_operator.get(i).name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已取餐";
                            }
                            statusInfoBean.time = orderDetail.qucan_operator.get(i).date;
                            statusInfoList.add(statusInfoBean);
                        }
                        if (orderDetail.qucan_operator.get(i).status.equals("2") || orderDetail.qucan_operator.get(i).status.equals("4")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.qucan_operator.get(i).name)) {
                                statusInfoBean.status = "取餐员已交付（" + orderDetail.qucan_operator.get(i).name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已交付";
                            }
                            statusInfoBean.time = orderDetail.qucan_operator.get(i).date;
                            statusInfoList.add(statusInfoBean);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_time)) {
                        StatusInfoBean statusInfoBean = new StatusInfoBean();
                        if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_name)) {
                            statusInfoBean.status = "取餐员已接单（" + orderDetail.tc_order.check_card_name + "）";
                        } else {
                            statusInfoBean.status = "取餐员已接单";
                        }
                        statusInfoBean.time = orderDetail.tc_order.check_card_time;
                        statusInfoList.add(statusInfoBean);
                    }
                    if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_time)) {
                        // A qucan_time is shown as a pickup only when qucan_status is not "3". A
                        // value of "3" is the code the operator loop above treats as only
                        // accepted.
                        if (!orderDetail.tc_order.qucan_status.equals("3")) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                                statusInfoBean.status = "取餐员已取餐（" + orderDetail.tc_order.qucan_name + "）";
                            } else {
                                statusInfoBean.status = "取餐员已取餐";
                            }
                            statusInfoBean.time = orderDetail.tc_order.qucan_time;
                            statusInfoList.add(statusInfoBean);
                        }
                    }
                    if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_deliver_time)) {
                        StatusInfoBean statusInfoBean = new StatusInfoBean();
                        if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                            statusInfoBean.status = "取餐员已交付（" + orderDetail.tc_order.qucan_name + "）";
                        } else {
                            statusInfoBean.status = "取餐员已交付";
                        }
                        statusInfoBean.time = orderDetail.tc_order.qucan_deliver_time;
                        statusInfoList.add(statusInfoBean);
                    }
                }
                // 运餐信息
                if (orderDetail.yuncan_operator.size() > 0) {
                    for (int i = 0; i < orderDetail.yuncan_operator.size(); i++) {
                            StatusInfoBean statusInfoBean = new StatusInfoBean();
                            if (!TextUtils.isEmpty(orderDetail.yuncan_operator.get(i).account_name)) {
                                statusInfoBean.status = "运餐员已取餐（" + orderDetail.yuncan_operator.get(i).account_name + "）";
                            } else {
                                statusInfoBean.status = "运餐员已取餐";
                            }
                            statusInfoBean.time = orderDetail.yuncan_operator.get(i).yuncan_init_date;
                            statusInfoList.add(statusInfoBean);

                            if(orderDetail.yuncan_operator.get(i).yuncan_status.equals("1")){
                                StatusInfoBean statusInfoBean2 = new StatusInfoBean();
                                if (!TextUtils.isEmpty(orderDetail.yuncan_operator.get(i).account_name)) {
                                    statusInfoBean2.status = "运餐员已交付（" + orderDetail.yuncan_operator.get(i).account_name + "）";
                                } else {
                                    statusInfoBean2.status = "运餐员已交付";
                                }
                                statusInfoBean2.time = orderDetail.yuncan_operator.get(i).yuncan_complete_date;
                                statusInfoList.add(statusInfoBean2);
                            }

                    }
                }


            } else {
                if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.check_card_name)) {
                        statusInfoBean.status = "取餐员已接单（" + orderDetail.tc_order.check_card_name + "）";
                    } else {
                        statusInfoBean.status = "取餐员已接单";
                    }
                    statusInfoBean.time = orderDetail.tc_order.check_card_time;
                    statusInfoList.add(statusInfoBean);
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_time)) {
                    if (!orderDetail.tc_order.qucan_status.equals("3")) {
                        StatusInfoBean statusInfoBean = new StatusInfoBean();
                        if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                            statusInfoBean.status = "取餐员已取餐（" + orderDetail.tc_order.qucan_name + "）";
                        } else {
                            statusInfoBean.status = "取餐员已取餐";
                        }
                        statusInfoBean.time = orderDetail.tc_order.qucan_time;
                        statusInfoList.add(statusInfoBean);
                    }
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_deliver_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.qucan_name)) {
                        statusInfoBean.status = "取餐员已交付（" + orderDetail.tc_order.qucan_name + "）";
                    } else {
                        statusInfoBean.status = "取餐员已交付";
                    }
                    statusInfoBean.time = orderDetail.tc_order.qucan_deliver_time;
                    statusInfoList.add(statusInfoBean);
                }
            }
            if (!TextUtils.isEmpty(orderDetail.tc_order.courier_time)) {
                StatusInfoBean statusInfoBean = new StatusInfoBean();
                if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                    statusInfoBean.status = "骑手已接单（" + orderDetail.tc_order.courier_name + "）";
                } else {
                    statusInfoBean.status = "骑手已接单";
                }
                statusInfoBean.time = orderDetail.tc_order.courier_time;
                statusInfoList.add(statusInfoBean);
            }
            // An all-zero timestamp counts as not arrived, the same as an empty one.
            if (!TextUtils.isEmpty(orderDetail.tc_order.arrived_time) && !orderDetail.tc_order.arrived_time.equals("0000-00-00 00:00:00")) {
                StatusInfoBean statusInfoBean = new StatusInfoBean();
                if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                    statusInfoBean.status = "骑手已到店（" + orderDetail.tc_order.courier_name + "）";
                } else {
                    statusInfoBean.status = "骑手已到店";
                }
                statusInfoBean.time = orderDetail.tc_order.arrived_time;
                statusInfoList.add(statusInfoBean);
            }
            if (!TextUtils.isEmpty(orderDetail.tc_order.pickup_time)) {
                StatusInfoBean statusInfoBean = new StatusInfoBean();
                if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                    statusInfoBean.status = "骑手已取货（" + orderDetail.tc_order.courier_name + "）";
                } else {
                    statusInfoBean.status = "骑手已取货";
                }
                statusInfoBean.time = orderDetail.tc_order.pickup_time;
                statusInfoList.add(statusInfoBean);
            }
            String isWalkSend = "0";
            // isWalkSend is "0" only when spread_info exists and is_upstairs is "0". A null
            // spread_info lands in the "1" branch, which shows only the rider's final delivery.
            if (orderDetail.spread_info != null && orderDetail.spread_info.is_upstairs.equals("0")) {
                isWalkSend = "0";
            } else {
                isWalkSend = "1";
            }

            if (isWalkSend.equals("0")) {
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_date)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                        statusInfoBean.status = "骑手已交付（" + orderDetail.tc_order.courier_name + "）";
                    } else {
                        statusInfoBean.status = "骑手已交付";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_date;
                    statusInfoList.add(statusInfoBean);
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_qucan_date)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.delivery_upstairs_name)) {
                        statusInfoBean.status = "上楼员已接单（" + orderDetail.tc_order.delivery_upstairs_name + "）";
                    } else {
                        statusInfoBean.status = "上楼员已接单";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_qucan_date;
                    statusInfoList.add(statusInfoBean);
                }
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    // A non-empty delivery_upstairs_id other than "0" means an upstairs runner
                    // finished the delivery, so that runner's name is shown. Otherwise the rider
                    // is credited. Unlike the other labels, neither branch drops the parenthesised
                    // name when it is empty.
                    if (!TextUtils.isEmpty(orderDetail.tc_order.delivery_upstairs_id) && !orderDetail.tc_order.delivery_upstairs_id.equals("0")) {
                        statusInfoBean.status = "上楼员已送达（" + orderDetail.tc_order.delivery_upstairs_name + "）";
                    } else {
                        statusInfoBean.status = "骑手已送达（" + orderDetail.tc_order.courier_name + "）";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_time;
                    statusInfoList.add(statusInfoBean);
                }
            } else {
                if (!TextUtils.isEmpty(orderDetail.tc_order.delivered_time)) {
                    StatusInfoBean statusInfoBean = new StatusInfoBean();
                    if (!TextUtils.isEmpty(orderDetail.tc_order.courier_name)) {
                        statusInfoBean.status = "骑手已送达（" + orderDetail.tc_order.courier_name + "）";
                    } else {
                        statusInfoBean.status = "骑手已送达";
                    }
                    statusInfoBean.time = orderDetail.tc_order.delivered_time;
                    statusInfoList.add(statusInfoBean);
                }
            }
        }


        // These closing states are appended last so they end up at the top of the drawn timeline.
        // They match order_status exactly, so any other status adds nothing here.
        if (orderDetail.order_status.equals("退款中")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "订单退款中";
            statusInfoBean.time = "";
            statusInfoList.add(statusInfoBean);
        }
        //如果已完成或者是交易失败就去显示完成时间就可以了
        if (orderDetail.order_status.equals("交易失败")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "订单已取消";
            statusInfoBean.time = orderDetail.complete_date;
            statusInfoList.add(statusInfoBean);
        }
        if (orderDetail.order_status.equals("交易成功")) {
            StatusInfoBean statusInfoBean = new StatusInfoBean();
            statusInfoBean.status = "订单已完成";
            statusInfoBean.time = orderDetail.complete_date;
            statusInfoList.add(statusInfoBean);
        }


        LinearLayout infoLayout = (LinearLayout) view.findViewById(R.id.ll_info);
        // The dialog view is inflated fresh on each call, so clearing it here only drops any
        // children the layout itself declares.
        infoLayout.removeAllViews();

        // The list always holds at least the merchant entry, so this branch is taken when no later
        // step was added. Here the start layout is used alone and its down connector is made
        // invisible so no line trails below the only entry.
        if (statusInfoList.size() == 1) {
            View starView = UIUtils.inflate(R.layout.item_order_status_start);
            View downView = starView.findViewById(R.id.down);
            TextView status = (TextView) starView.findViewById(R.id.tv_status);
            TextView time = (TextView) starView.findViewById(R.id.tv_time);
            downView.setVisibility(View.INVISIBLE);
            status.setText(statusInfoList.get(0).status);
            time.setText(statusInfoList.get(0).time);
            infoLayout.addView(starView);
        } else {
            // The list is built oldest-first but drawn newest-first: the last entry gets the start
            // layout at the top, index 0 gets the end layout at the bottom, and everything between
            // gets the middle layout. With three entries, index 2 is drawn as start, 1 as middle
            // and 0 as end.
            for (int i = statusInfoList.size() - 1; i >= 0; i--) {
                if (i == statusInfoList.size() - 1) {//创建开始布局
                    View starView = UIUtils.inflate(R.layout.item_order_status_start);
                    View downView = starView.findViewById(R.id.down);
                    TextView status = (TextView) starView.findViewById(R.id.tv_status);
                    TextView time = (TextView) starView.findViewById(R.id.tv_time);
                    // The start item shows its down connector only when other items follow it
                    // below.
                    downView.setVisibility(View.VISIBLE);
                    status.setText(statusInfoList.get(i).status);
                    time.setText(statusInfoList.get(i).time);
                    infoLayout.addView(starView);
                } else if (i == 0) {//创建结尾布局
                    View endView = UIUtils.inflate(R.layout.item_order_status_end);
                    TextView status = (TextView) endView.findViewById(R.id.tv_status);
                    TextView time = (TextView) endView.findViewById(R.id.tv_time);
                    status.setText(statusInfoList.get(i).status);
                    time.setText(statusInfoList.get(i).time);
                    infoLayout.addView(endView);
                } else {
                    View middleView = UIUtils.inflate(R.layout.item_order_status_mid);
                    TextView status = (TextView) middleView.findViewById(R.id.tv_status);
                    TextView time = (TextView) middleView.findViewById(R.id.tv_time);
                    status.setText(statusInfoList.get(i).status);
                    time.setText(statusInfoList.get(i).time);
                    infoLayout.addView(middleView);
                }
            }
        }

        // The dialog is kept in a field so the cancel listener can dismiss the instance that was
        // just created. Each call replaces the stored dialog.
        statusDialog = DialogUtils.BottomDialog(this, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                statusDialog.dismiss();
            }
        });
        statusDialog.show();
    }


}
