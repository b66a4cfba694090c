/*
 * Holds the login result: errcode and errmsg, then LoginInfo with the session token, user and shop
 * identity, and an authority object of LoginData permission flags. LoginData is a flat set of
 * String flags grouped by name prefix, so each check reads one field and compares its value. The
 * token field shares its name with the lwm_sess_token parameter that NewNormalRequest signs.
 */
package com.velnora.lewaimai.shop.bean.user;

public class LoginResponse {

    public String errcode;
    public String errmsg;
    public LoginInfo data;

    public class LoginInfo {
        /**
         * Session token; NewNormalRequest takes a parameter of this name, URL-encodes it for
         * signing and sends it raw in the parameter map.
         */
        public String lwm_sess_token;
        public String username;
        public String shop_name;
        public String user_id;
        public String employee_id;
        public String user_type;
        public String shop_stauts;
        public String role_type;
        /**
         * Declared as Object, so any shape is accepted; callers must check the runtime type before
         * casting.
         */
        public Object shop_ids;
        public LoginData authority;
        /**
         * Typed Object rather than StationInfo, so reading is_phone_order from it needs a type
         * check and a conversion first.
         */
        public Object transferStationInfo;
        public String delivery_mode;
        public String has_delivery_area;
        public String link_phone;
        public String service_phone;
        /**
         * An int, unlike its neighbours, so it reads 0 when unset instead of null.
         */
        public int is_open_withdraw;
        public String is_read_guard;
        public String guard_safe_content;
        public String open_guard_window;
    }

    /**
     * Holds one String flag, is_phone_order; being non-static, it needs a LoginResponse instance
     * to be constructed directly.
     */
    public class StationInfo {
        public String is_phone_order;
    }

    /**
     * Permission flags for the logged-in account, one String per feature or action, named
     * is_<area>_<action>. An unset flag stays null, so compare with the constant on the left to
     * avoid a NullPointerException.
     */
    public class LoginData {
        public String is_comment_list;

        /**
         * Courier collection and courier management flags, one for each action such as create,
         * delete, list and update.
         */
        public String is_couriercollection_create;
        public String is_couriercollection_delete;
        public String is_couriercollection_courierandshopinfo;
        public String is_couriercollection_courierlist;
        public String is_couriercollection_list;
        public String is_couriermanage_create;
        public String is_couriermanage_delete;
        public String is_couriermanage_list;
        public String is_couriermanage_update;

        /**
         * Customer and errand order flags; the errand group covers list views, detail, courier
         * assignment, statistics and the succeed and failed actions.
         */
        public String is_customer;
        public String is_errand;
        public String is_errandorder_confirmedlist;
        public String is_errandorder_failed;
        public String is_errandorder_failedlist;
        public String is_errandorder_openlist;
        public String is_errandorder_orderdetail;
        public String is_errandorder_setcourier;
        public String is_errandorder_statistics;
        public String is_errandorder_succeed;
        public String is_errandorder_succeededlist;

        /**
         * Finance, goods and goods-type flags; goods types have separate lv1 and lv2 flags for
         * insert, update and delete.
         */
        public String is_finance;
        public String is_goods_delete;
        public String is_goods_insert;
        public String is_goods_list;
        public String is_goods_update;
        public String is_goodstype_deletelv1;
        public String is_goodstype_deletelv2;
        public String is_goodstype_goodslv1list;
        public String is_goodstype_insertlv1;
        public String is_goodstype_insertlv2;
        public String is_goodstype_lv2list;
        public String is_goodstype_updatelv1;
        public String is_goodstype_updatelv2;
        public String is_goodstype_updatetypes;

        /**
         * Message list, order and point flags.
         */
        public String is_message_list;
        public String is_order;
        public String is_point;

        /**
         * Shop and shop-type flags, followed by is_shouyintai_list and is_saoma_shoukuan.
         */
        public String is_shop;
        public String is_shop_create;
        public String is_shop_delete;
        public String is_shop_list;
        public String is_shop_update_info;
        public String is_shop_update_status;
        public String is_shop_update_weixinxiadan;
        public String is_shop_update_deliveryfee_basicprice;
        public String is_shoptype_create;
        public String is_shoptype_delete;
        public String is_shoptype_update;
        public String is_shouyintai_list;
        public String is_saoma_shoukuan;

        /**
         * SMS list, the top-level statistics flag and the chart sub-flags; each is a separate
         * field with no link to is_statistics in this class.
         */
        public String is_sms_list;
        public String is_statistics;
        public String is_statistics_chart;
        public String is_statistics_chartcustomercount;
        public String is_statistics_chartsellinfocount;
        public String is_statistics_chartmembernumber;
        public String is_statistics_chartmembercost;
        public String is_statistics_chartrevenuecount;
        public String is_statistics_chartorderbytime;
        public String is_statistics_chartbusiness;
        public String is_statistics_chengben;

        /**
         * Statistics flags for fendian comparison and the tangshi order group.
         */
        public String is_statistics_fendiancompare;
        public String is_statistics_tangshiorder;
        public String is_statistics_tangshiordercount;
        public String is_statistics_tangshiorderincomes;
        public String is_statistics_tangshiorderfoodsell;

        /**
         * Courier, errand and waimai order statistics flags.
         */
        public String is_statistics_courier;
        public String is_statistics_errandordercount;
        public String is_statistics_errandservice;
        public String is_statistics_errandcourier;
        public String is_statistics_waimaiorder;
        public String is_statistics_waimaiorderincomes;
        public String is_statistics_waimaiordercount;
        public String is_statistics_waimaiordercourier;

        /**
         * Finance, tuangou, member, order count, shouyintai, saoma shoukuan, operation and machine
         * statistics flags.
         */
        public String is_statistics_waimaiorderfinance;
        public String is_statistics_waimaiorderfinancenew;
        public String is_statistics_tuangou;
        public String is_statistics_tuangouorder;
        public String is_statistics_member;
        public String is_statistics_memberanalyse;
        public String is_statistics_memberchartrecharge;
        public String is_statistics_ordercount;
        public String is_statistics_shouyintai;
        public String is_statistics_shouyintaiincome;
        public String is_statistics_shouyintaiordercount;
        public String is_statistics_saomashoukuanincome;
        public String is_statistics_saomashoukuanordercount;
        public String is_statistics_operation;
        public String is_statistics_machine;

        /**
         * Machine statistics flags split by mode, each mode with its own sales or sum, count, and
         * income or item fields.
         */
        public String is_statistics_machine_saoma_order_sales;
        public String is_statistics_machine_saoma_order_count;
        public String is_statistics_machine_saoma_order_income;
        public String is_statistics_machine_zhengcan_order_sum;
        public String is_statistics_machine_zhengcan_order_count;
        public String is_statistics_machine_zhengcan_order_item;
        public String is_statistics_machine_diancan_order_sales;
        public String is_statistics_machine_diancan_order_count;
        public String is_statistics_machine_diancan_order_income;
        public String is_statistics_machine_chengzhong_order_sales;
        public String is_statistics_machine_chengzhong_order_count;
        public String is_statistics_machine_chengzhong_order_income;
        public String is_statistics_machine_shouyin_order_count;
        public String is_statistics_machine_shouyin_order_income;
        public String is_tangshiorder_list;

        public String is_tangshiorder_manage;

        /**
         * Tuangou list and verify flags, then the waimai order action flags.
         */
        public String is_tuangou_failedlist;
        public String is_tuangou_openlist;
        public String is_tuangou_usedlist;

        public String is_tuangou_verify;
        public String is_waimaiorder_confirm;
        public String is_waimaiorder_distribute;
        public String is_waimaiorder_fail;
        public String is_waimaiorder_list;
        public String is_waimaiorder_search;
        public String is_waimaiorder_succeeded;

        /**
         * Account flags, then admin_oauth and the two withdraw flags; is_open_withdraw on
         * LoginInfo is a separate int field.
         */
        public String is_account;
        public String is_account_edit;
        public String is_account_history;


        public String is_admin_oauth;
        public String is_withdraw_history;
        public String is_withdraw_apply;
    }
}
