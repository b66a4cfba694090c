/*
 * Holds the request addresses the app's HTTP calls use, as static string fields computed once
 * during class initialisation; there are no methods, so callers simply read a field. Most values
 * join one of two prefixes: baseUrl for the seller routes and v2Url for the older index.php
 * router. Both prefixes start from api, so setting the shop.api system property redirects all of
 * them together. A smaller set of values are complete literals on fixed hosts and ignore shop.api.
 * Initialisation runs top to bottom, so shop.api must already be set when the class is first
 * touched, and each prefix must be declared above the fields that use it.
 */
package com.velnora.lewaimai.shop.http;

/**
 * All members are static and no constructor is declared, so the compiler supplies a public
 * no-argument one that adds nothing. Reading any field triggers class initialisation, which
 * evaluates System.getProperty a single time and fixes every derived value for the life of the
 * class loader.
 */
public class HttpUrl {

    /**
     * Shared host suffix for the addresses built below (the API's too unless shop.api is set).
     * Each field copies the joined string once, when the class is first loaded, so changing base
     * at runtime does not update any of them.
     */
    private static String base = ".shop-platform.example";
    /**
     * The API host: the system property shop.api when set (e.g. http://127.0.0.1:8080, the
     * stand-in server in stubs/shopserver), else the shop's own. Read once, when the class loads.
     */
    private static String api = System.getProperty("shop.api", "https://api" + base);
    /**
     * Prefix for nearly every route below, so with shop.api unset each such value lands on the api
     * host's /seller tree. Fields below read it by simple name, so moving this declaration below
     * its first user would not compile, being an illegal forward reference. A shop.api value
     * ending in a slash yields a doubled slash here, for example a value ending in '/' gives
     * '//seller'.
     */
    private static String baseUrl = api + "/seller";
    /**
     * Derived from base, not api, so shop.api never moves it. It is public and not final, so any
     * code can reassign it, and doing so changes only this one field.
     */
    public static String webBaseUrl = "https://www" + base;

    /**
     * Built from api rather than baseUrl, so it lands under /common and not under /seller.
     */
    public static String GRAY_UPGRADE = api + "/common/helper/chechgrayupgradestatus";
    /**
     * A final String with a literal initialiser is a compile-time constant, so javac copies this
     * text into every class that reads it, and editing it means recompiling those callers. It
     * spells out its own host instead of using base or api, so neither the base suffix nor
     * shop.api affects it.
     */
    public static final String xieyi = "https://api.shop-platform.example/customer/common/merchant/settings/customerapp/setinfo";

    /**
     * Also a compile-time constant on a fixed host, independent of shop.api, and it uses plain
     * http where the others use https. It has no trailing slash, so any path appended to it has to
     * begin with one.
     */
    public static final String imgBaseUrl = "http://img.shop-platform.example";
    /**
     * Public and not final, as are the fields down to getAdUrl apart from FAIL_ORDER_REFUND, so
     * any class may overwrite one. Each was copied from baseUrl when the class loaded, so changing
     * one leaves the rest untouched. With shop.api set to some origin X, this holds X followed by
     * /seller/login/login.
     */
    public static String loginUrl = baseUrl + "/login/login";
    //重新提现
    public static String rewithdraw = baseUrl + "/finance/rewithdraw";
    //员工登陆修改密码
    public static String changeemployeepwd = baseUrl + "/user/changeemployeepwd";
    /**
     * Finance routes share the /seller/finance controller. The tuangoushopaccount and groupfinance
     * controllers between them repeat several of these action names (withdraw, rewithdraw,
     * withdrawrecord, withdrawdetail, getbankinfo, getaccountinfo), so pick a field by its
     * controller, not by its action.
     */
    public static String billdetail = baseUrl + "/finance/billdetail";
    public static String withdrawrecord = baseUrl + "/finance/withdrawrecord";
    public static String withdrawdetail = baseUrl + "/finance/withdrawdetail";
    /**
     * Phone binding exists twice: this field under /finance and BIND_PHONE_ under /shop. The two
     * strings differ, so the server receives different routes depending on which field a caller
     * reads.
     */
    public static String bindphone = baseUrl + "/finance/bindphone";
    public static String editphone = baseUrl + "/finance/editphone";
    public static String checkcode = baseUrl + "/finance/checkphonecode";
    public static String sendcode = baseUrl + "/finance/getbindphonecode";
    public static String withdraw = baseUrl + "/finance/withdraw";
    public static String billhistory = baseUrl + "/finance/billhistory";
    public static String financeInfo = baseUrl + "/finance/info";
    public static String getbankinfo = baseUrl + "/finance/getbankinfo";
    public static String getAccountInfo = baseUrl + "/finance/getaccountinfo";
    /**
     * Order memo editing; the other /seller/order routes gather further down from
     * getAdvanceListUrl onward, with a few more scattered later, such as lewaimaiOrderRefund,
     * refundInfo and partialRefund.
     */
    public static String editadminmemo = baseUrl + "/order/editadminmemo";
    public static String changestatusUrl = baseUrl + "/goods/changestatus";
    public static String verifyselftakeorder = baseUrl + "/order/verifyselftakeorder";
    /**
     * Group-buy statistics under /statistics with a tuangou prefix in the action. The tuangoushop
     * controller later carries its own statistics actions, so the two sets are different routes
     * and not interchangeable.
     */
    public static String tuangousaleaccount = baseUrl + "/statistics/tuangousaleaccount";
    public static String tuangouhexiaoaccount = baseUrl + "/statistics/tuangouhexiaoaccount";
    public static String tuangouordersales = baseUrl + "/statistics/tuangouordersales";
    public static String groupByToday = baseUrl + "/statistics/tuangoutoday";
    public static String getBrandUrl = baseUrl + "/statistics/gettuangoubrand";
    public static String getcouponinfoUrl = baseUrl + "/coupon/getcouponinfobyrandnumber";
    public static String cancelcouponUrl = baseUrl + "/coupon/cancelcoupon";
    /**
     * Android version check on the seller API; getVersion further down names the same
     * version/getandroidversion action on the fixed older host, and getandroidversionOEMUrl here
     * uses getoemversion instead.
     */
    public static String getandroidversionUrl = baseUrl + "/version/getandroidversion";
    public static String getandroidversionOEMUrl = baseUrl + "/version/getoemversion";
    public static String getuserinfoUrl = baseUrl + "/user/getuserinfo";
    /**
     * The same user/getupyun action is also reachable through the v2 router as getUpYun. Which
     * field a caller reads decides between the /seller and /v2 paths, though both follow shop.api.
     */
    public static String getupyunUrl = baseUrl + "/user/getupyun";
    public static String getsubstationinfoUrl = baseUrl + "/user/getsubstationinfo";
    /**
     * Goods create, update, delete and fetch under /seller/goods. The v2 fields insertGoods,
     * upDataGoods, deleteGoods and getGoodsDetailInfo name the same actions through the index.php
     * router, and getGoodsList there matches getgoodslistUrl here.
     */
    public static String insertgoodsUrl = baseUrl + "/goods/insertgoods";
    public static String updategoodsUrl = baseUrl + "/goods/updategoods";
    public static String deletegoodsUrl = baseUrl + "/goods/deletegoods";
    public static String getgoodsUrl = baseUrl + "/goods/getgoods";
    public static String getgoodslistUrl = baseUrl + "/goods/getlist";
    public static String setChangeDiscountStatus=baseUrl+"/goods/changeDiscountStatus";
    /**
     * Shop category routes use createshoptype, updateshoptype and deleteshoptype here, while their
     * v2 counterparts use add, edit and delete. The action names therefore cannot be swapped
     * between the two prefixes.
     */
    public static String getshoptypelistUrl = baseUrl + "/shoptype/getshoptypelist";
    public static String createshoptypeUrl = baseUrl + "/shoptype/createshoptype";
    public static String updateshoptypeUrl = baseUrl + "/shoptype/updateshoptype";
    public static String deleteshoptypeUrl = baseUrl + "/shoptype/deleteshoptype";
    /**
     * Two-level goods categories: lv1 and lv2 each have insert, update, delete and a list route
     * here. getlistShopUrl points at goodstype/getlist, whereas getshoplistUrl further down points
     * at shop/getlist; the names are close but the controllers differ.
     */
    public static String deletelv1Url = baseUrl + "/goodstype/deletelv1";
    public static String deletelv2Url = baseUrl + "/goodstype/deletelv2";
    public static String updatelv1Url = baseUrl + "/goodstype/updatelv1";
    public static String updategoodslv2Url = baseUrl + "/goodstype/updatelv2";
    public static String insertlv1Url = baseUrl + "/goodstype/insertlv1";
    public static String insertlv2Url = baseUrl + "/goodstype/insertlv2";
    public static String getlistShopUrl = baseUrl + "/goodstype/getlist";
    public static String getgoodstypesUrl = baseUrl + "/goods/getgoodstypes";
    public static String getlv1listUrl = baseUrl + "/goodstype/getlv1list";
    public static String getlv2listUrl = baseUrl + "/goodstype/getlv2list";
    /**
     * Shop management under /seller/shop. The actions savesalesinfo, savedeliveryfeeinfo,
     * saveshoppaytype and saveshopshow also have same-named v2 fields that reach the index.php
     * router instead of this controller.
     */
    public static String getshoplistUrl = baseUrl + "/shop/getlist";
    public static String createshopUrl = baseUrl + "/shop/createshop";
    public static String getAreaUrl = baseUrl + "/shop/getareainfo";

    public static String getshopnamelistUrl = baseUrl + "/shop/getshopnamelist";
    public static String deleteshopUrl = baseUrl + "/shop/deleteshop";

    public static String getshopinfoUrl = baseUrl + "/shop/getshopinfo";
    public static String saveshopbasicinfoUrl = baseUrl + "/shop/saveshopbasicinfo";
    public static String savesalesinfoUrl = baseUrl + "/shop/savesalesinfo";
    public static String savedeliveryfeeinfoUrl = baseUrl + "/shop/savedeliveryfeeinfo";
    public static String saveshopshowUrl = baseUrl + "/shop/saveshopshow";
    public static String saveshoppictureUrl = baseUrl + "/shop/saveshoppicture";
    public static String saveshoppaytypeUrl = baseUrl + "/shop/saveshoppaytype";

    public static String getWeixinList = baseUrl + "/shop/getfuwushangaccount";

    public static String updateshopUrl = baseUrl + "/shop/updateshopstatus";
    public static String updatewechatUrl = baseUrl + "/shop/updateweixinxiadan";
    public static String getshopUrl = baseUrl + "/shop/getshop";
    public static String getcountUrl = baseUrl + "/shop/getcount";
    public static String saveshopaddserviceUrl = baseUrl + "/shop/saveshopaddservice";

    /**
     * Errand order routes under /seller/errandorder. geterrandorderopenlistUrl resolves to
     * getlists and geterrandorderdetailUrl to getinfo, while the confirmed, succeeded and failed
     * lists use long action names. FAIL_ORDER_REFUND below belongs to this controller too.
     */
    public static String geterrandorderopenlistUrl = baseUrl + "/errandorder/getlists";
    public static String geterrandorderconfirmedlistUrl = baseUrl + "/errandorder/geterrandorderconfirmedlist";
    public static String geterrandordersucceededlistUrl = baseUrl + "/errandorder/geterrandordersucceededlist";
    public static String geterrandorderfailedlistUrl = baseUrl + "/errandorder/geterrandorderfailedlist";
    public static String geterrandorderdetailUrl = baseUrl + "/errandorder/getinfo";
    public static String errandorderdistributeUrl = baseUrl + "/errandorder/errandorderdistribute";
    public static String failederrandorderUrl = baseUrl + "/errandorder/failederrandorder";
    public static String getdistributecourierlistUrl = baseUrl + "/errandorder/getdistributecourierlist";

    /**
     * First final field in the class. Like every later final built from baseUrl or v2Url, it is
     * not a compile-time constant, because its value depends on System.getProperty, so other
     * classes read it from HttpUrl at runtime rather than embedding the text. Three refund routes
     * sit on different controllers: this one, partialRefund under /order and orderRefund under
     * /tangshiorder.
     */
    public static final String FAIL_ORDER_REFUND = baseUrl + "/errandorder/refund";

    /**
     * Group-buy order routes. The same tuangouorder controller also serves the group_ order fields
     * further down (orderbyfood, orderlist, scanqrcode, checkcode).
     */
    public static String getorderopenlistUrl = baseUrl + "/tuangouorder/getorderopenlist";
    public static String getorderusedlistUrl = baseUrl + "/tuangouorder/getorderusedlist";
    public static String getorderfailedlistUrl = baseUrl + "/tuangouorder/getorderfailedlist";
    public static String getorderdetailUrl = baseUrl + "/tuangouorder/getorderdetail";
    public static String verifygroupbuyingcouponsUrl = baseUrl + "/tuangouorder/verifygroupbuyingcoupons";
    public static String getgroupbuyingshoplistUrl = baseUrl + "/tuangouorder/getgroupbuyingshoplist";

    /**
     * Courier collection routes. getcourierlistUrl here calls couriercollection/getcourierlist,
     * while getcourierUrl below calls couriermanage/getcourierlist. getcourierlistforUrl adds a
     * distribute list on that same couriermanage controller.
     */
    public static String createcollectionUrl = baseUrl + "/couriercollection/createcollection";
    public static String getcollectionUrl = baseUrl + "/couriercollection/getcollection";
    public static String deletecollectionUrl = baseUrl + "/couriercollection/deletecollection";
    public static String updatecollectionUrl = baseUrl + "/couriercollection/updatecollection";
    public static String getcourierlistUrl = baseUrl + "/couriercollection/getcourierlist";

    public static String getcourierstationUrl = baseUrl + "/couriermanage/getcourierstation";
    public static String getcourierlistforUrl = baseUrl + "/couriermanage/getcourierlistfordistribute";
    public static String getcourierUrl = baseUrl + "/couriermanage/getcourierlist";
    public static String createcourierUrl = baseUrl + "/couriermanage/createcourier";
    public static String getcourierInfoUrl = baseUrl + "/couriermanage/getcourierInfo";
    public static String updatecourierUrl = baseUrl + "/couriermanage/updatecourier";
    public static String deletecourierUrl = baseUrl + "/couriermanage/deletecourier";


    /**
     * Notification routes on the seller API. getnotifylist, AddnotifyRead and addnotifyDelete
     * further down reach the appnotify controller on the fixed older host, with the read and
     * delete actions written in mixed case there.
     */
    public static String getnotifynotreadnumberUrl = baseUrl + "/appnotify/getnotifynotreadnumber";
    public static String getnotifylistUrl = baseUrl + "/appnotify/getnotifylist";
    public static String addnotifyreadUrl = baseUrl + "/appnotify/addnotifyread";
    public static String addnotifydeleteUrl = baseUrl + "/appnotify/addnotifydelete";

    /**
     * Review routes. getCommentList, getCommentDetail and replyComment below repeat
     * getcommentlist, getcommentreply and replycomment on the fixed older host, which has no
     * counterpart to readallcommentUrl.
     */
    public static String getcommentlistUrl = baseUrl + "/comment/getcommentlist";
    public static String replycommentUrl = baseUrl + "/comment/replycomment";
    public static String readallcommentUrl = baseUrl + "/comment/readallcomment";
    public static String getcommentreplyUrl = baseUrl + "/comment/getcommentreply";

    /**
     * Message routes. All but getnotreadnumberUrl also exist on the fixed older host, as
     * getShopMessageList, getShopMessageDetail, replyMessage and readAllShopMessage.
     */
    public static String getpersonmessageUrl = baseUrl + "/message/getpersonmessage";
    public static String replymessageUrl = baseUrl + "/message/replymessage";
    public static String readallmessageUrl = baseUrl + "/message/readallmessage";
    public static String GetmessagelistUrl = baseUrl + "/message/getmessagelist";
    public static String getnotreadnumberUrl = baseUrl + "/message/getnotreadnumber";

    /**
     * Pointprize routes. interalSearch and interalHexiao much further down add getListByPhone and
     * confirmpointprizeorder on this controller, separate from getJiFenConfirmUrl's confirmorder.
     */
    public static String getJiFenOpenListUrl = baseUrl + "/pointprize/getopenlist";
    public static String getJiFenConfirmListUrl = baseUrl + "/pointprize/getconfirmlist";
    public static String getJiFenDetailUrl = baseUrl + "/pointprize/getdetail";
    public static String getJiFenNumUrl = baseUrl + "/pointprize/getnotreadnumber";
    public static String getJiFenConfirmUrl = baseUrl + "/pointprize/confirmorder";
    public static String printJiFenUrl = baseUrl + "/pointprize/print";

    /**
     * One list route per order state: pre-open, open, confirmed, delivery, refund, succeeded,
     * failed and cancelled. arrivedList and refundOrderList later add getdeliveredlist and
     * getrefundorderlist on the same /order controller.
     */
    public static String getAdvanceListUrl = baseUrl + "/order/getpreopenorderlist";
    public static String getOpenListUrl = baseUrl + "/order/getopenlist";
    public static String getConfirmedListUrl = baseUrl + "/order/getconfirmedlist";
    public static String getDeliveryListUrl = baseUrl + "/order/getdeliverylist";
    public static String getRefundListUrl = baseUrl + "/order/getrefundlist";
    public static String getSucceededListUrl = baseUrl + "/order/getsucceededlist";
    public static String getFailedListUrl = baseUrl + "/order/getfailedlist";
    public static String getCancelledListUrl = baseUrl + "/order/getcancelledlist";
    /**
     * Most of the single-order routes from here to getcourierlocationUrl have a v2 twin in the
     * older block near the end (getOrderRow, ORDERCONFIRM, ORDERFAIL, ORDERSUCCEEDED, printorder,
     * getOrderSearch, orderdistribute, orderreassign, getcourierlocation). The agree and disagree
     * refund routes are the two without one.
     */
    public static String getOrderRowUrl = baseUrl + "/order/getorderrow";
    public static String printOrderUrl = baseUrl + "/order/printorder";
    public static String orderSuccessUrl = baseUrl + "/order/ordersucceeded";
    public static String orderFailUrl = baseUrl + "/order/orderfail";
    public static String agreerefundUrl = baseUrl + "/order/agreerefund";
    public static String disagreerefundUrl = baseUrl + "/order/disagreerefund";
    public static String orderConfirmUrl = baseUrl + "/order/orderconfirm";
    public static String ordersearchUrl = baseUrl + "/order/ordersearch";
    public static String orderdistributeUrl = baseUrl + "/order/orderdistribute";
    public static String orderreassignUrl = baseUrl + "/order/orderreassign";
    public static String getcourierlocationUrl = baseUrl + "/order/getcourierlocation";
    /**
     * The same statistics/chartcustomercount action also appears as chartcustomercount on the
     * fixed older host. Reading this field keeps the request on the /seller path that shop.api
     * controls.
     */
    public static String chartcustomercountUrl = baseUrl + "/statistics/chartcustomercount";
    /**
     * Sits among the /order fields but targets the tangshiorder controller, the same one as the
     * list and action routes from getopenUrl onward. Its action is written confirmOrder in mixed
     * case, and the string is sent as written.
     */
    public static String confirmOrderUrl = baseUrl + "/tangshiorder/confirmOrder";

    public static String searchShopUrl = baseUrl + "/shop/searchshop";
    public static String searchGoodsUrl = baseUrl + "/goods/searchgoods";
    //外卖订单统计
    public static String gettakeoutordersta = baseUrl + "/statistics/waimaiordercount";
    public static String gettakeoutorderstadetail = baseUrl + "/statistics/waimaiordercountdetail";
    public static String gettakeoutsalesta = baseUrl + "/statistics/waimaiorderincomes";
    public static String lewaimaiOrderRefund = baseUrl + "/order/lewaimairefund";
    public static String takeouttodaysta = baseUrl + "/statistics/today";
    /**
     * Uses statistics/chartsellinfocount, the same action that chartsellinfocount names on the
     * fixed older host, but here under the shop.api-controlled /seller prefix.
     */
    public static String takeoutgoodssalesta = baseUrl + "/statistics/chartsellinfocount";

    public static String getShopManagerInfo = baseUrl + "/shop/checkshopisedit";
    public static String getcouriersales = baseUrl + "/statistics/waimaiordercourierincomes";
    public static String getcourierorder = baseUrl + "/statistics/waimaiordercourierorder";
    public static String takeoutnewfinancesta = baseUrl + "/statistics/financenew";
    public static String takeoutoldfinancesta = baseUrl + "/statistics/outfinancenew";

    //会员相关
    public static String getMemberTodaySta = baseUrl + "/statistics/membertoday";
    public static String getMemberNumTodaySta = baseUrl + "/statistics/membertotaltaday";
    public static String getMemberNumSta = baseUrl + "/statistics/chartmembernumber";
    public static String getMemberCostSta = baseUrl + "/statistics/chartmembercost";

    //跑腿相关
    public static String getErrandTodaySta = baseUrl + "/statistics/errandordertoday";
    public static String getErrandList = baseUrl + "/statistics/getcouriercategory";
    public static String getErrandOrderSta = baseUrl + "/statistics/errandordercount";
    public static String getChartOrderByTime = baseUrl + "/statistics/chartorderbytime";
    public static String getErrandAddServiceSta = baseUrl + "/statistics/errandservice";
    public static String getErrandCourierOrderSta = baseUrl + "/statistics/courierordercount";
    public static String getErrandCourierFreeSta = baseUrl + "/statistics/errandcourierservice";

    public static String getMemberRechargeSta = baseUrl + "/statistics/memberchartrecharge";
    public static String getMemberAnalyzeSta = baseUrl + "/statistics/memberanalyse";

    /**
     * Last non-final field. Every public field from here on is final and cannot be reassigned at
     * runtime. The ones built from baseUrl are still computed at class load rather than inlined
     * into callers.
     */
    public static String getAdUrl = baseUrl + "/version/getadviertisement";

    //一键确认
    public static final String yijianqueren = baseUrl + "/order/confirmonemonthorder";
    public static final String yijiansuccess = baseUrl + "/order/succeededonemonthorder";

    //首页今天统计数据
    public static final String STATISTICS_TODAY = baseUrl + "/statistics/todaystatistics";

    /**
     * Analytics routes nested two levels deep under /analysis/tongcheng, unlike the flat
     * controller/action shape of most others. Several actions here start with an uppercase letter,
     * and each string is sent as written.
     */
    public static final String getAreaInfo = baseUrl + "/analysis/tongcheng/getarea";
    public static final String infoIncomeSta = baseUrl + "/analysis/tongcheng/IncomeStatistics";
    public static final String visitSta = baseUrl + "/analysis/tongcheng/VisitorStatistics";
    public static final String faTieSta = baseUrl + "/analysis/tongcheng/PublishStatistics";
    public static final String topSta = baseUrl + "/analysis/tongcheng/TopStatistics";

    //收银机统计(快餐、扫码、称重、普通收银、整餐)
    public static final String getcashertodaysta = baseUrl + "/statistics/cashiertoday";
    public static final String getcashersalesta = baseUrl + "/statistics/cashiersales";
    public static final String getcasherordersta = baseUrl + "/statistics/cashierorder";
    public static final String getcashergoodssta = baseUrl + "/statistics/cashiergoods";
    public static final String getcashuserid = baseUrl + "/statistics/getcashieruser";
    /**
     * The STATISTICS_ZHENGCAN_ fields sit on /statistics, whereas the zhengcan ordering routes
     * near the end use their own zhengcan controller; the two sets share no path.
     */
    public static final String STATISTICS_ZHENGCAN_SHOP_LIST = baseUrl + "/statistics/zhengcanshoplist";
    public static final String STATISTICS_ZHENGCAN_ORDER = baseUrl + "/statistics/zhengcanorder";
    public static final String STATISTICS_ZHENGCAN_SALES = baseUrl + "/statistics/zhengcansales";
    //收银台统计
    public static final String getshouyintaitodayinfo = baseUrl + "/statistics/shouyintaitoday";
    public static final String getcasheraccount = baseUrl + "/statistics/getshouyintaiaccount";
    public static final String STATISTICS_SHOUYIN_SHOP_LIST = baseUrl + "/statistics/shouyintaishoplist";
    public static final String getShouyintaiOrder = baseUrl + "/statistics/shouyintaiorder";
    public static final String getShouyintaiSales = baseUrl + "/statistics/shouyintaisales";
    //扫码收银统计
    public static final String STATISTICS_SCAN_CASHIER_TODAY = baseUrl + "/statistics/scancashiertoday";
    public static final String STATISTICS_SCAN_SHOP_LIST = baseUrl + "/statistics/scancashiershoplist";
    public static final String STATISTICS_SCAN_CASHIER_ORDER = baseUrl + "/statistics/scancashierorder";
    public static final String STATISTICS_SCAN_CASHIER_SALES = baseUrl + "/statistics/scancashiersales";
    //微信统计
    public static final String getwechattodayinfo = baseUrl + "/statistics/weixintoday";
    public static final String getwechatordersta = baseUrl + "/statistics/weixinorder";
    public static final String getwechatsalesta = baseUrl + "/statistics/weixinsales";
    public static final String wechatgoodssta = baseUrl + "/statistics/weixingoods";
    //财务统计
    public static final String getShopFinanceSta = baseUrl + "/statistics/shopfinance";
    public static final String getBranchFinance = baseUrl + "/statistics/branchfinance";
    public static final String getCostAccount = baseUrl + "/statistics/costaccount";
    //扫码收银
    public static final String SAO_MA_PAY = baseUrl + "/saomapay/pay";
    /**
     * Follow-up routes for the payment that SAO_MA_PAY posts: status, cancel, detail, list and
     * money sum, all on /seller/saomapay.
     */
    public static final String SAO_MA_APY_ORDER_STATUS = baseUrl + "/saomapay/orderstatus";
    public static final String SAO_MA_APY_ORDER_CANCEL = baseUrl + "/saomapay/cancelorder";
    public static final String SAO_MA_APY_ORDER_DETAIL = baseUrl + "/saomapay/orderdetail";
    public static final String SAO_MA_APY_LIST = baseUrl + "/saomapay/orderlist";
    public static final String SAO_MA_APY_MONEY_SUM = baseUrl + "/saomapay/moneysum";
    //收银台管理
    public static final String getshouyinlistUrl = baseUrl + "/user/getshouyinlist";
    //旧版统计(SendRequestToServicer)
    public static final String GETUSERINFO = "https://appserver.example/v2/index.php?r=user/getuserinfo";
    /**
     * Like GETUSERINFO above and the rest of this fixed-host block, a compile-time constant that
     * javac inlines into callers and that shop.api does not redirect. The route sits in an r=
     * query parameter, so any further parameters must be joined with & because the string already
     * contains ?.
     */
    public static final String getShopNameList = "https://appserver.example/v2/index.php?r=shop/getShopNameList";
    public static final String ordercount = "https://appserver.example/v2/index.php?r=statistics/ordercount";
    public static final String chartrevenuecount = "https://appserver.example/v2/index.php?r=statistics/chartrevenuecount";
    public static final String chartcustomercount = "https://appserver.example/v2/index.php?r=statistics/chartcustomercount";
    public static final String chartsellinfocount = "https://appserver.example/v2/index.php?r=statistics/chartsellinfocount";
    //旧版消息、留言、评论、短信、设置(SendRequestToServicer)
    public static final String getnotifylist = "https://appserver.example/v2/index.php?r=appnotify/getnotifylist";
    public static final String AddnotifyRead = "https://appserver.example/v2/index.php?r=appnotify/AddnotifyRead";
    public static final String addnotifyDelete = "https://appserver.example/v2/index.php?r=appnotify/AddnotifyDelete";
    public static final String getShopMessageList = "https://appserver.example/v2/index.php?r=message/getmessagelist";
    public static final String getShopMessageDetail = "https://appserver.example/v2/index.php?r=message/getpersonmessage";
    public static final String replyMessage = "https://appserver.example/v2/index.php?r=message/replymessage";
    public static final String readAllShopMessage = "https://appserver.example/v2/index.php?r=message/readallmessage";
    public static final String getCommentList = "https://appserver.example/v2/index.php?r=comment/getcommentlist";
    public static final String getCommentDetail = "https://appserver.example/v2/index.php?r=comment/getcommentreply";
    public static final String replyComment = "https://appserver.example/v2/index.php?r=comment/replycomment";
    /**
     * SMS list and consumption info exist only on the fixed older host; no /seller or v2Url field
     * names the sms controller.
     */
    public static final String getSmsList = "https://appserver.example/v2/index.php?r=sms/getsmslist";
    public static final String getSmsConsumeInfo = "https://appserver.example/v2/index.php?r=sms/getsmsinfo";
    /**
     * Same user/getsubstationinfo action as getsubstationinfoUrl, but reached on the fixed older
     * host instead of the /seller prefix.
     */
    public static final String getsubstationinfo = "https://appserver.example/v2/index.php?r=user/getsubstationinfo";
    public static final String getVersion = "https://appserver.example/v2/index.php?r=version/getandroidversion";
    public static final String deleteclientid = "https://appserver.example/v2/index.php?r=user/deleteclientid";

    /**
     * GET_BANKS_INFO and getBankNameList below hold equal strings (shop/getbankname), as do
     * BIND_BANKS_ and saveShopBank (shop/saveshopbank). Either name reaches the same route, and
     * String.equals on each pair is true.
     */
    public static final String GET_BANKS_INFO = baseUrl + "/shop/getbankname";
    /**
     * GET_BANKS_BRANCH calls shop/getbanknameno, while getBranchBankNameList below calls
     * account/getbranchlist, so the two branch lookups go to different controllers.
     */
    public static final String GET_BANKS_BRANCH = baseUrl + "/shop/getbanknameno";
    public static final String BIND_BANKS_ = baseUrl + "/shop/saveshopbank";
    public static final String BIND_PHONE_ = baseUrl + "/shop/bindphone";
    public static final String chaKanAndAudit = baseUrl + "/shop/lookaudit";  //查看资料和审核入口

    public static final String submitAudit = baseUrl + "/shop/shopaudit";  //帐户认证
    public static final String saveShopZiZhiLicense = baseUrl + "/shop/saveshoplicense";  //保存商户资质证件照
    public static final String getBankNameList = baseUrl + "/shop/getbankname";  //获取提现银行（和绑定银行一样）
    public static final String getBranchBankNameList = baseUrl + "/account/getbranchlist";  //根据银行名称分行等信息


    public static final String saveShopBank = baseUrl + "/shop/saveshopbank";  //绑定银行信息
    public static final String saveShopFenCheng = baseUrl + "/shop/saveshopfencheng";  //设置分成


    public static final String getMakemoneyhistory = baseUrl + "/finance/makemoneyhistory";  //获取营收信息
    public static final String getBalanceLog = baseUrl + "/finance/balancelog";  //获取账户收支信息
    public static final String getAreaOrderDetail = baseUrl + "/finance/getareaorderdetail";  //分区账户收支的订单详情
    public static final String getBalanceInfo = baseUrl + "/finance/balanceinfo";  //获取账户余额信息


    public static final String getOverdrawList = baseUrl + "/order/overdraftlist";  //赊账订单列表
    public static final String getPushOrderInfo = baseUrl + "/message/message/getpushorderInfo";  //新订单推送后查看该订单的详情


    public static final String verifyShopAccountExist = baseUrl + "/shop/isavilableaccount";  //判断商户账号是否存在


    public static final String getFinanceType = baseUrl + "/shop/getfinancetypebyadmin";


    public static final String interalSearch = baseUrl + "/pointprize/getListByPhone";
    public static final String interalHexiao = baseUrl + "/pointprize/confirmpointprizeorder";


    public static final String callrobot = baseUrl + "/order/setrobot";

    //同城
    public static final String Tongcheng_wait = baseUrl + "/tongchengorder/getconfirmedlist";
    /**
     * Each v2 field here keeps its v1 sibling's action name and only swaps the controller to
     * tongchengorderv2. v2 variants exist for the confirmed, delivery, order and cancel routes
     * here, and for tongchengArrived2 and tongchengSearvh2 later, but not for Tongcheng_detail or
     * Tongcheng_distribute.
     */
    public static final String Tongcheng_wait2 = baseUrl + "/tongchengorderv2/getconfirmedlist";
    public static final String Tongcheng_delivery = baseUrl + "/tongchengorder/getDeliverylist";
    public static final String Tongcheng_delivery2 = baseUrl + "/tongchengorderv2/getDeliverylist";
    public static final String Tongcheng_order = baseUrl + "/tongchengorder/getorderlist";
    public static final String Tongcheng_order2 = baseUrl + "/tongchengorderv2/getorderlist";
    public static final String Tongcheng_detail = baseUrl + "/tongchengorder/getorderInfo";
    public static final String Tongcheng_distribute = baseUrl + "/tongchengorder/orderdistribute";
    public static final String Tongcheng_fail = baseUrl + "/tongchengorder/cancelOrder";
    public static final String Tongcheng_fail2 = baseUrl + "/tongchengorderv2/cancelOrder";

    /**
     * Routes on the tongchengorder controller. The three list routes (getwaitcardlist,
     * getwaitqucanlist, getqucanlist) each have a per-shop count twin with the same stem plus
     * countbyshop, followed by bindqucan, checkcard and a phone list.
     */
    public static final String Qucan_card = baseUrl + "/tongchengorder/getwaitcardlist";
    public static final String Qucan_wait = baseUrl + "/tongchengorder/getwaitqucanlist";
    public static final String Qucan_confirm = baseUrl + "/tongchengorder/getqucanlist";
    public static final String Qucan_shop_wait_card = baseUrl + "/tongchengorder/getwaitcardcountbyshop";
    public static final String Qucan_shop_wait = baseUrl + "/tongchengorder/getwaitqucancountbyshop";
    public static final String Qucan_shop_confirm = baseUrl + "/tongchengorder/getqucancountbyshop";
    public static final String Qucan = baseUrl + "/tongchengorder/bindqucan";
    public static final String QuCard = baseUrl + "/tongchengorder/checkcard";
    public static final String PhoneQucan = baseUrl + "/tongchengorder/getshorrtphonelist";
    /**
     * Add-service switches are split three ways on /shop (status, waimai and store). They are
     * separate from saveshopaddserviceUrl, which posts to shop/saveshopaddservice.
     */
    public static final String SetAddService = baseUrl + "/shop/setAddServiceStatus";
    public static final String SetWaimaiAddService = baseUrl + "/shop/setWaimaiAddService";
    public static final String SetStoreAddService = baseUrl + "/shop/setStoreAddService";
    public static final String BusIncom = baseUrl + "/shop/businessIncome";
    public static final String BusiIncomDetial = baseUrl + "/shop/businessDayDetail";

    /**
     * Fenzhang and area balances with their history routes on /finance. The tuangoushopaccount
     * controller has its own all-lowercase getfenzhangbalance and getfenzhanghistory, reached
     * through group_account_fenzhang_balance and group_account_fenzhang_record.
     */
    public static final String GetFenBalance = baseUrl + "/finance/getFenzhangBalance";
    public static final String GetFenSubsidiesBalance = baseUrl + "/finance/getareaBalance";
    public static final String GetFenSubsidiesBalanceRecord = baseUrl + "/finance/getareaBalanceHistory";
    public static final String GetFenZhangRecord = baseUrl + "/finance/getFenzhangHistory";


    public static final String GetOnlinePic = baseUrl + "/goods/getonlineimage";

    /**
     * Third-party delivery settings, account, recharge and statistics share /thirddelivery.
     * Recharge is followed by a separate queryRechargeorder route, the same shape as
     * charge_shop_fee and query_charge_shop_fee on /finance.
     */
    public static final String GetThirdDSet = baseUrl + "/thirddelivery/getinfo";
    public static final String SetThirdDInfo = baseUrl + "/thirddelivery/update";
    public static final String GetThirdAccountInfo = baseUrl + "/thirddelivery/accountinfo";
    public static final String GetThirdPayInfo = baseUrl + "/thirddelivery/getrechargeinfo";
    public static final String ThirdAccountCharge = baseUrl + "/thirddelivery/recharge";
    public static final String ThirdChargeQuery = baseUrl + "/thirddelivery/queryRechargeorder";
    public static final String ThirdAccountChangeInfo = baseUrl + "/thirddelivery/balanceHistory";
    public static final String ThirdStaticDetial = baseUrl + "/thirddelivery/statisticsbydate";
    public static final String ThirdStaticPlat = baseUrl + "/thirddelivery/statisticsbythird";

    public static final String ThirdCourierLocation = baseUrl + "/thirddelivery/getthirdcourierlocation";

    /**
     * Sending and cancelling a third-party delivery go through /order rather than /thirddelivery,
     * so these two paths follow the order controller.
     */
    public static final String ThirdFadan = baseUrl + "/order/sendthirddelivery";
    public static final String ThirdCancelFadan = baseUrl + "/order/cancelthriddeliveryorder";


    /**
     * Account recovery routes on /account. c_reset_pass also calls a resetPassword action, but on
     * groupfinance, so the two are different routes.
     */
    public static final String GetCode = baseUrl + "/account/sendFindCode";
    public static final String Verifycode = baseUrl + "/account/checkFindCode";
    public static final String ResetPass = baseUrl + "/account/resetPassword";

    /**
     * Add routes cover six activity kinds, but edit routes cover only three (editManJian,
     * editXinke, editDeliveryJian); addManZeng, addOrderBack and addShopJian have no edit field
     * here. Action case varies, for example addshopfulldeliveryfree against addShopFullReduce.
     */
    public static final String getActivityList = baseUrl + "/activity/getlist";


    public static final String addDeliveryJian = baseUrl + "/activity/addshopfulldeliveryfree";
    public static final String addManZeng = baseUrl + "/activity/addshopfullgift";
    public static final String addXinKe = baseUrl + "/activity/AddNewCustomerDiscount";
    public static final String addManJian = baseUrl + "/activity/addShopFullReduce";
    public static final String addOrderBack = baseUrl + "/activity/addOrderCoupon";
    public static final String addShopJian = baseUrl + "/activity/addShopCoupon";

    public static final String getAcDetail = baseUrl + "/activity/detail";
    public static final String closeAc = baseUrl + "/activity/close";
    public static final String acEffect = baseUrl + "/activity/getActivityResult";


    public static final String editManJian = baseUrl + "/activity/editShopFullReduce";
    public static final String editXinke = baseUrl + "/activity/editNewCustomerDiscount";
    public static final String editDeliveryJian = baseUrl + "/activity/editshopfulldeliveryfree";

    /**
     * getrefundinfo on /order; the grouporder controller has its own getrefundinfo, reached
     * through c_refund_info.
     */
    public static final String refundInfo = baseUrl + "/order/getrefundinfo";

    /**
     * refundAgree calls order/refundorder and refundRefuse calls order/refuserefundorder. These
     * differ from agreerefundUrl and disagreerefundUrl, which use agreerefund and disagreerefund
     * on the same controller.
     */
    public static final String refundOrderList = baseUrl + "/order/getrefundorderlist";
    public static final String refundAgree = baseUrl + "/order/refundorder";
    public static final String refundRefuse = baseUrl + "/order/refuserefundorder";

    public static final String arrivedList = baseUrl + "/order/getdeliveredlist";
    public static final String tongchengArrived = baseUrl + "/tongchengorder/getArrivedlist";
    public static final String tongchengArrived2 = baseUrl + "/tongchengorderv2/getArrivedlist";
    public static final String upException = baseUrl + "/tongchengorder/qucanUnusualReport";
    public static final String exceptionInfo = baseUrl + "/tongchengorder/getqucanunusualinfo";
    public static final String qucanSta = baseUrl + "/tongchengorder/qucanstat";
    public static final String qucanStaDetail = baseUrl + "/tongchengorder/qucanstatdetail";
    public static final String cardSta = baseUrl + "/tongchengorder/CardStat";
    public static final String cardStaDetail = baseUrl + "/tongchengorder/cardstatdetail";
    /**
     * Building-grouped lookup and distribution on tongchengorder. get_waimai_order_by_build calls
     * the same getordersbybuilding action, but on /order.
     */
    public static final String buildOrderInfo = baseUrl + "/tongchengorder/getordersbybuilding";
    public static final String buildOrderDis = baseUrl + "/tongchengorder/allotbuildingorder";

    /**
     * Routes on tongchengorder. upStairs_songda calls tongchengorder/ordersucceeded, an action
     * name also used by orderSuccessUrl and ORDERSUCCEEDED on the order controller.
     */
    public static final String upStairs_wait = baseUrl + "/tongchengorder/getdeliveryupstairslist";
    public static final String upStairs_bind = baseUrl + "/tongchengorder/binddeliveryupstairs";
    public static final String upStairs_search = baseUrl + "/tongchengorder/getinfobysearchphone";
    public static final String upStairs_songda = baseUrl + "/tongchengorder/ordersucceeded";
    public static final String upStairs_sta = baseUrl + "/tongchengorder/GetOrderStatisticsByDate";
    public static final String upStairs_sta_info = baseUrl + "/tongchengorder/GetOrderStatisticsInfo";
    public static final String submit_order_list = baseUrl + "/tongchengorder/getqucandeliverlist";
    public static final String submit_order_static = baseUrl + "/tongchengorder/qucandeliverorderstatistics";
    public static final String submit_order = baseUrl + "/tongchengorder/orderdelivery";

    //外卖食物品类送达服务
    public static final String food_delivery = baseUrl + "/order/foodDelivery";

    public static final String get_yuding_info = baseUrl + "/shop/GetQuickPrinting"; //预定设置
    public static final String set_yuding_info = baseUrl + "/shop/UpdateQuickPrinting";
    public static final String get_commend_food_list = baseUrl + "/goods/getcommendfood"; //获取推荐菜列表
    public static final String set_order_filed = baseUrl + "/shop/setorderfield";
    public static final String set_recommed_food = baseUrl + "/goods/setcommend";


    //团餐
    public static final String get_groupbuy_shop_info = baseUrl + "/tuangoushop/getinfo";
    /**
     * Routes on /tuangoushop for branch list, update and create, plus shop and account info. The
     * statistics routes below share this controller.
     */
    public static final String get_group_buy_collect_info = baseUrl + "/tuangoushop/getaccount";
    public static final String get_group_buy_shop_list = baseUrl + "/tuangoushop/branchlist";
    public static final String edit_group_buy_shop = baseUrl + "/tuangoushop/updatebranch";
    public static final String create_group_buy_shop = baseUrl + "/tuangoushop/newbranch";

    //团餐 统计
    public static final String get_group_shop_list = baseUrl + "/tuangoushop/shoplist";
    /**
     * Statistics actions on tuangoushop. group_fin_order_detail calls tuangoushop/orderdetail,
     * which is a different route from tuangouorder/getorderdetail used by getorderdetailUrl.
     */
    public static final String group_money_sta = baseUrl + "/tuangoushop/chartrevenue";
    public static final String group_hexiao_order_sta = baseUrl + "/tuangoushop/statisticswriteorder";
    public static final String group_goods_sta = baseUrl + "/tuangoushop/statisticsfood";
    public static final String group_fin_sta = baseUrl + "/tuangoushop/businessincome";
    public static final String group_fin_day_sta = baseUrl + "/tuangoushop/businessstatement";
    public static final String group_order_sta = baseUrl + "/tuangoushop/statisticsorder";
    public static final String group_today_sta = baseUrl + "/tuangoushop/statisticsindex";
    public static final String group_fin_order_detail = baseUrl + "/tuangoushop/orderdetail";

    //团餐订单
    public static final String group_buy_order_list = baseUrl + "/tuangouorder/orderbyfood";
    /**
     * group_order_detial calls tuangouorder/orderlist, and group_order_hexiao calls
     * tuangouorder/checkcode. grouporder/checkcode (c_order_check) and
     * tuangoushopaccount/checkcode (group_account_ver_code) are further checkcode actions on other
     * controllers.
     */
    public static final String group_order_detial = baseUrl + "/tuangouorder/orderlist";
    public static final String group_order_scan = baseUrl + "/tuangouorder/scanqrcode";
    public static final String group_order_hexiao = baseUrl + "/tuangouorder/checkcode";

    //团餐 账户
    public static final String group_account_info = baseUrl + "/tuangoushopaccount/info";
    /**
     * Account routes on tuangoushopaccount for password check and set, code send and check,
     * balance, fenzhang, withdrawal and bank info. They reuse the shop finance action names
     * withdraw, rewithdraw, withdrawrecord, withdrawdetail, balancelog, getbankinfo and
     * getaccountinfo.
     */
    public static final String group_account_check_pass = baseUrl + "/tuangoushopaccount/checkpasswd";
    public static final String group_account_set_pass = baseUrl + "/tuangoushopaccount/setpasswd";
    public static final String group_account_ver_code = baseUrl + "/tuangoushopaccount/checkcode";
    public static final String group_account_send_code = baseUrl + "/tuangoushopaccount/sendcode";
    public static final String group_account_get_info = baseUrl + "/tuangoushopaccount/getaccountinfo";
    public static final String group_account_fenzhang_record = baseUrl + "/tuangoushopaccount/getfenzhanghistory";
    public static final String group_account_fenzhang_balance = baseUrl + "/tuangoushopaccount/getfenzhangbalance";
    public static final String group_account_withdraw = baseUrl + "/tuangoushopaccount/withdraw";

    public static final String group_account_withdraw_info = baseUrl + "/tuangoushopaccount/getbankinfo";
    public static final String group_account_balance_info = baseUrl + "/tuangoushopaccount/balancelog";
    public static final String group_account_withdraw_record = baseUrl + "/tuangoushopaccount/withdrawrecord";
    public static final String group_account_withdraw_detail = baseUrl + "/tuangoushopaccount/withdrawdetail";
    public static final String group_account_re_withdraw = baseUrl + "/tuangoushopaccount/rewithdraw";

    public static final String get_shop_stock = baseUrl + "/statistics/goodsChoice";

    public static final String get_shop_managerfee_his = baseUrl + "/finance/getshopmanagebalancehistory";

    public static final String get_waimai_order_by_build = baseUrl + "/order/getordersbybuilding";

    /**
     * Three /finance routes, getrechargeinfo, recharge and queryrechargeorder, with the same shape
     * as GetThirdPayInfo, ThirdAccountCharge and ThirdChargeQuery on thirddelivery.
     */
    public static final String get_shop_fee_info = baseUrl + "/finance/getrechargeinfo";
    public static final String charge_shop_fee = baseUrl + "/finance/recharge";
    public static final String query_charge_shop_fee = baseUrl + "/finance/queryrechargeorder";

    //同城批量出单
    public static final String buildPrint = baseUrl + "/order/batchPrint";

    //同城-统计
    public static final String getTongchengShop = baseUrl + "/statistics/gettcshop";
    /**
     * tongChengSaleSta and tongChengOrderSta use chartRevenue and chartOrder with capitals on
     * /statistics, while group_money_sta uses the lowercase chartrevenue on tuangoushop.
     */
    public static final String tongChengSaleSta = baseUrl + "/statistics/chartRevenue";
    public static final String tongChengOrderSta = baseUrl + "/statistics/chartOrder";

    public static final String getIdentifyInfo = baseUrl + "/user/getIdentifyInfo";
    public static final String getIdentifyCode = baseUrl + "/user/sendcodebytype";
    public static final String setIdentify = baseUrl + "/user/identify";

    public static final String buyGuard = baseUrl + "/user/buyGuard";
    public static final String queryGuard = baseUrl + "/user/queryGuardOrder";

    public static final String guardOrderList = baseUrl + "/user/guardorderlist";
    public static final String guradOrderDetail = baseUrl + "/user/guardorderinfo";

    //同城查单
    public static final String tongchengSearvh = baseUrl + "/tongchengorder/orderSearch";
    public static final String tongchengSearvh2 = baseUrl + "/tongchengorderv2/orderSearch";

    //退款
    public static final String getRefundMoney = baseUrl + "/order/getrefundmoney";
    /**
     * partialRefund calls order/refund; getRefundMoney beside it calls order/getrefundmoney on the
     * same controller, and lewaimaiOrderRefund further up calls order/lewaimairefund.
     */
    public static final String partialRefund = baseUrl + "/order/refund";

    //站点设置
    public static final String getTongchengSet = baseUrl + "/user/getareaset";
    /**
     * getTongchengSet calls user/getareaset while setTongchengSet calls user/setordersort; the
     * pair does not share an action stem.
     */
    public static final String setTongchengSet = baseUrl + "/user/setordersort";

    //站点提餐
    public static final String getUpTuan = baseUrl + "/tongchengorder/GetTuancanAddress";
    public static final String getUpOrder = baseUrl + "/tongchengorder/GetOrders";
    public static final String getUpOrderList = baseUrl + "/tongchengorder/GetOrderDetails";

    //注销账号
    public static final String deleteAccount = baseUrl + "/account/deleteaccount";

    /**
     * Batch routes on tongchengorder; all_qucan_qiang and all_bind_qucan further down add
     * allcheckcard and allbindqucan on the same controller.
     */
    public static final String get_other_qucan_list = baseUrl + "/tongchengorder/getotherqucanlist";
    public static final String qucan_trans = baseUrl + "/tongchengorder/batchqucantransfer";

    //菜品分类排序
    public static final String goods_classify_sort = baseUrl + "/goodstype/sort";
    //菜品排序
    public static final String goods_sort = baseUrl + "/goods/sort";
    //菜品根据销量排序
    public static final String goods_sort_by_sale = baseUrl + "/goods/sortbysale";

    //订单批量送达
    public static final String all_qucan_suc = baseUrl + "/tongchengorder/allorderdelivery";

    //站点云餐订单的接口
    public static final String wait_yuncan_list = baseUrl + "/tongchengorder/waitYuncanList";
    /**
     * Yuncan routes mix case freely (waitYuncanList, waityuncanCountbybuilding,
     * waityuncancountbyarea). Each string is sent exactly as written, so changing case here
     * changes the route the server receives. get_wait_yun_build_type and get_yun_build_type later
     * add the matching statistics actions.
     */
    public static final String wait_yuncan_list_build = baseUrl + "/tongchengorder/waityuncanCountbybuilding";
    public static final String wait_yuncan_list_area = baseUrl + "/tongchengorder/waityuncancountbyarea";
    public static final String yuncan_list_area = baseUrl + "/tongchengorder/yuncanCountbyarea";
    public static final String yuncan_list_build = baseUrl + "/tongchengorder/yuncanCountbybuilding";
    public static final String yuncan_list = baseUrl + "/tongchengorder/yuncanList";
    public static final String bind_yuncan = baseUrl + "/tongchengorder/bindyuncan";
    public static final String jiaofu_yuncan = baseUrl + "/tongchengorder/takeyuncan";
    public static final String yuncan_sta = baseUrl + "/tongchengorder/YuncanStatByDate";

    /**
     * The c_ fields span three controllers: grouporder for orders, group for lists and statistics,
     * and groupfinance for the account. None of them shares a path with tuangouorder or
     * tuangoushop.
     */
    public static final String c_order_list = baseUrl + "/grouporder/list"; //团购会员订单列表
    public static final String c_order_search = baseUrl + "/grouporder/search";
    public static final String c_order_detail = baseUrl + "/grouporder/info";
    public static final String c_list = baseUrl + "/group/list";
    public static final String c_detail = baseUrl + "/group/info";

    /**
     * groupfinance repeats the shop finance action names info, balancelog, getaccountinfo,
     * withdrawrecord, withdrawdetail, rewithdraw and withdraw. It adds withdrawList, editWechat,
     * editAlipay, editBank and the password routes.
     */
    public static final String c_finance_info = baseUrl + "/groupfinance/info";
    public static final String c_balance_log = baseUrl + "/groupfinance/balancelog";
    public static final String c_account_info = baseUrl + "/groupfinance/getaccountinfo";
    public static final String c_withdraw_record = baseUrl + "/groupfinance/withdrawrecord";
    public static final String c_withdraw_list = baseUrl + "/groupfinance/withdrawList";
    public static final String c_withdraw_detail = baseUrl + "/groupfinance/withdrawdetail";
    public static final String c_ver_code = baseUrl + "/groupfinance/checkPhoneCode";
    public static final String c_edit_wechat = baseUrl + "/groupfinance/editWechat";
    public static final String c_edit_alipay = baseUrl + "/groupfinance/editAlipay";

    public static final String c_re_withdraw = baseUrl + "/groupfinance/rewithdraw";
    public static final String c_withdraw = baseUrl + "/groupfinance/withdraw";
    public static final String c_edit_bank = baseUrl + "/groupfinance/editBank";
    public static final String c_reset_pass = baseUrl + "/groupfinance/resetPassword";
    public static final String c_ver_pass = baseUrl + "/groupfinance/checkPassword";
    public static final String c_send_type = baseUrl + "/grouporder/getSendCompany";
    public static final String c_send = baseUrl + "/grouporder/ship";
    public static final String c_order_sta = baseUrl + "/group/orderstatistics";
    public static final String c_financial_sta = baseUrl + "/group/financialstatistics";
    public static final String c_financial_sta_detail = baseUrl + "/group/financialdate";
    public static final String c_sta_shop = baseUrl + "/group/shopselectlist";
    public static final String c_order_suc = baseUrl + "/grouporder/ordersucc";
    public static final String c_order_fail = baseUrl + "/grouporder/orderfail";

    public static final String c_order_agree_refund = baseUrl + "/grouporder/refundorder";
    public static final String c_order_refuse_refund = baseUrl + "/grouporder/refuserefundorder";

    public static final String c_refund_info = baseUrl + "/grouporder/getrefundinfo";
    public static final String c_order_check = baseUrl + "/grouporder/checkcode";
    public static final String c_refund = baseUrl + "/grouporder/refund";

    public static final String shop_rank_record = baseUrl + "/shoprank/record";
    public static final String shop_rank_info = baseUrl + "/shoprank/info";

    public static final String up_order_img = baseUrl + "/tongchengorder/submitdeliveredimg";

    public static final String all_qucan_qiang = baseUrl + "/tongchengorder/allcheckcard";
    public static final String all_bind_qucan = baseUrl + "/tongchengorder/allbindqucan";

    public static final String get_third_bind_info = baseUrl + "/pingtai/getthirdinfo";
    public static final String get_bind_or_unbind_url = baseUrl + "/pingtai/getthirdurl";

    public static final String import_goods_url = baseUrl + "/pingtai/importmtfood";

    public static final String get_shop_wei_code = baseUrl + "/shop/getwxappsticket";
    public static final String get_bind_meituan_shop_list = baseUrl + "/pingtai/getbindmtshop";

    public static final String get_wait_yun_build_type = baseUrl + "/tongchengorder/waityuncanstatistics";
    public static final String get_yun_build_type = baseUrl + "/tongchengorder/yuncanstatistics";


    public static final String get_buy_url = baseUrl + "/tool/mingchuset";


    //同城配送
    public static final String get_tc_shop_list = baseUrl + "/peisong/getshoplist";
    /**
     * Routes on /peisong: create and update for shops, and create, update and delete for types.
     * audit_tc_shop adds auditshop on the same controller.
     */
    public static final String get_tc_shop_info = baseUrl + "/peisong/getshop";
    public static final String add_tc_shop = baseUrl + "/peisong/createshop";
    public static final String edit_tc_shop = baseUrl + "/peisong/updateshop";

    public static final String get_tc_shop_type = baseUrl + "/peisong/gettypelist";
    public static final String get_tc_shop_type_info = baseUrl + "/peisong/gettype";
    public static final String add_tc_shop_type = baseUrl + "/peisong/createtype";
    public static final String edit_tc_shop_type = baseUrl + "/peisong/updatetype";
    public static final String delete_tc_shop_type = baseUrl + "/peisong/deletetype";

    public static final String audit_tc_shop = baseUrl + "/peisong/auditshop";

    /**
     * The older API that the screens under shop/ call through SendRequestToServicer (one form
     * field param holding the request's JSON with its nested sign): index.php?r=controller/action
     * under /v2.
     */
    private static String v2Url = api + "/v2/index.php?r=";
    /**
     * Every v2 field is built from v2Url, which must stay above them, since a simple-name
     * reference before its declaration would not compile. v2Url itself is not final, but these
     * finals copied it at class load, so later changes to v2Url reach none of them. With shop.api
     * set to X, this holds X followed by /v2/index.php?r=shop/getshopinfo, and extra query
     * parameters need &.
     */
    public static final String getshopinfo = v2Url + "shop/getshopinfo";
    //餐台查询 (more/CheckStandManagerActivity)
    public static final String getCheckStandInfo = v2Url + "table/getlist";
    /**
     * upDataShop and upDateShopBasic split shop updates into updateshop and updateshopbasic, and
     * addShop and deleteShop complete the v2 shop set.
     */
    public static final String upDataShop = v2Url + "shop/updateshop";
    public static final String upDateShopBasic = v2Url + "shop/updateshopbasic";
    public static final String addShop = v2Url + "shop/addshop";
    public static final String deleteShop = v2Url + "shop/deleteshop";
    public static final String savesalesinfo = v2Url + "shop/savesalesinfo";
    public static final String savedeliveryfeeinfo = v2Url + "shop/savedeliveryfeeinfo";
    public static final String saveshoppaytype = v2Url + "shop/saveshoppaytype";
    public static final String saveshopshow = v2Url + "shop/saveshopshow";
    /**
     * setShopImage uses setshopimage, whereas the /seller counterpart saveshoppictureUrl uses
     * saveshoppicture.
     */
    public static final String setShopImage = v2Url + "shop/setshopimage";
    public static final String getUpYun = v2Url + "user/getupyun";
    public static final String getShopClassify = v2Url + "shoptype/getlist";
    public static final String addShopClassify = v2Url + "shoptype/add";
    public static final String editShopClassify = v2Url + "shoptype/edit";
    public static final String deleteShopClassify = v2Url + "shoptype/delete";
    /**
     * v2 goods types add getsublist (getSubGoodsClassfity) next to getlv2list. Creation uses
     * addlv1 and addlv2 here where the /seller side uses insertlv1 and insertlv2.
     */
    public static final String getGoodsClassifyList = v2Url + "goodstype/getlist";
    public static final String getLv1List = v2Url + "goodstype/getlv1list";
    public static final String addGoodsClassifylv1 = v2Url + "goodstype/addlv1";
    public static final String upDateGoodsClassifylv1 = v2Url + "goodstype/updatelv1";
    public static final String deleteGoodsClassifylv1 = v2Url + "goodstype/deletelv1";
    public static final String getLv2List = v2Url + "goodstype/getlv2list";
    public static final String getSubGoodsClassfity = v2Url + "goodstype/getsublist";
    public static final String addSubGoodsClassfity = v2Url + "goodstype/addlv2";
    public static final String upDataLv2 = v2Url + "goodstype/updatelv2";
    public static final String deleteSubClassify = v2Url + "goodstype/deletelv2";
    public static final String getGoodsList = v2Url + "goods/getlist";
    public static final String getGoodsDetailInfo = v2Url + "goods/getgoods";
    public static final String insertGoods = v2Url + "goods/insertgoods";
    public static final String upDataGoods = v2Url + "goods/updategoods";
    public static final String deleteGoods = v2Url + "goods/deletegoods";
    //旧版外卖订单、配送员和群组(order/、more/delivery_manger/)
    public static final String getOrderRow = v2Url + "order/getorderrow";
    /**
     * ORDERCONFIRM, ORDERFAIL and ORDERSUCCEEDED are the v2 twins of orderConfirmUrl, orderFailUrl
     * and orderSuccessUrl; the uppercase field names leave the lowercase paths unchanged.
     */
    public static final String ORDERCONFIRM = v2Url + "order/orderconfirm";
    public static final String ORDERFAIL = v2Url + "order/orderfail";
    public static final String ORDERSUCCEEDED = v2Url + "order/ordersucceeded";
    public static final String printorder = v2Url + "order/printorder";
    public static final String getOrderSearch = v2Url + "order/ordersearch";
    public static final String orderdistribute = v2Url + "order/orderdistribute";
    public static final String orderreassign = v2Url + "order/orderreassign";
    public static final String getcourierlocation = v2Url + "order/getcourierlocation";
    /**
     * getCourierList and getDeliveryList below hold the same string, courierorder/getcourierlist,
     * so either name reaches one route. Both differ from getcourierUrl, which uses couriermanage
     * on /seller.
     */
    public static final String getCourierList = v2Url + "courierorder/getcourierlist";
    public static final String getDeliveryList = v2Url + "courierorder/getcourierlist";
    public static final String getAllDeliveryLocation = v2Url + "courierorder/getalldeliverylocation";
    public static final String getDeliveryInfo = v2Url + "courierorder/getcourierinfo";
    public static final String CreateDelivery = v2Url + "courierorder/createcourier";
    public static final String editDeliveryInfo = v2Url + "courierorder/editcourier";
    public static final String deleteDelivery = v2Url + "courierorder/deletecourier";
    /**
     * Courier group routes exist only through the v2 router: getlist, getelse, create, edit and
     * delete on couriergroup.
     */
    public static final String getDeliveryGroupList = v2Url + "couriergroup/getlist";
    public static final String getElseDeliveryGroup = v2Url + "couriergroup/getelse";
    public static final String createDeliveryGroup = v2Url + "couriergroup/create";
    public static final String editDeliveryGroup = v2Url + "couriergroup/edit";
    public static final String deleteDeliveryGroup = v2Url + "couriergroup/delete";
    //整餐:桌台、开台、点餐、下单、换桌、待处理、结账清台
    public static final String gettableinfo = baseUrl + "/zhengcan/gettableinfo";
    /**
     * Routes on /seller/zhengcan. membercheckUrl in this group goes to member/checkmember instead.
     * The payment routes zcpayUrl, checkZhengcanOrderStatus, queryZhangCanOrderStatus and
     * cancelzhengcanorder use the same four actions as the kuaican group below.
     */
    public static final String opentable = baseUrl + "/zhengcan/opentable";
    public static final String changetable = baseUrl + "/zhengcan/changetable";
    public static final String getorderinfo = baseUrl + "/zhengcan/getorderinfo";
    public static final String getpayinfo = baseUrl + "/zhengcan/getpayinfo";
    public static final String handleserver = baseUrl + "/zhengcan/handleserver";
    public static final String returnOrder = baseUrl + "/zhengcan/returnorder";
    public static final String clearorderitem = baseUrl + "/zhengcan/clearorderitem";
    public static final String takenothandleorder = baseUrl + "/zhengcan/takenothandleorder";
    public static final String cleartableUrl = baseUrl + "/zhengcan/cleartable";
    public static final String getzcfoodinfo = baseUrl + "/zhengcan/getfoodinfo";
    public static final String zcsendorderUrl = baseUrl + "/zhengcan/sendorder";
    public static final String zccoupon = baseUrl + "/zhengcan/checkcoupon";
    public static final String membercheckUrl = baseUrl + "/member/checkmember";
    public static final String zcpayUrl = baseUrl + "/zhengcan/pay";
    public static final String checkZhengcanOrderStatus = baseUrl + "/zhengcan/checkorderstatus";
    public static final String queryZhangCanOrderStatus = baseUrl + "/zhengcan/queryorderstatus";
    public static final String cancelzhengcanorder = baseUrl + "/zhengcan/cancelorder";
    //快餐
    public static final String getkuaicanshopinfo = baseUrl + "/kuaican/getshopinfo";
    /**
     * getfoodinfoUrl calls kuaican/getfoodinfo, a different route from getzcfoodinfo's
     * zhengcan/getfoodinfo. The field names do not carry the controller, so check the path before
     * reusing one.
     */
    public static final String getfoodinfoUrl = baseUrl + "/kuaican/getfoodinfo";
    public static final String kuaicanpayUrl = baseUrl + "/kuaican/pay";
    public static final String checkKuaicanOrderStatus = baseUrl + "/kuaican/checkorderstatus";
    public static final String queryKuaiCanOrderStatus = baseUrl + "/kuaican/queryorderstatus";
    public static final String cancelKuaicanorder = baseUrl + "/kuaican/cancelorder";
    //堂食订单
    public static final String getopenUrl = baseUrl + "/tangshiorder/getopenlist";
    /**
     * Together with confirmOrderUrl further up, these cover the tangshiorder routes on /seller.
     * The tangshi controller on the fixed host, reached through getEatInOrderDetail and the rest,
     * is a separate route set.
     */
    public static final String getsuccessUrl = baseUrl + "/tangshiorder/getsucceededlist";
    public static final String getfailUrl = baseUrl + "/tangshiorder/getfailedlist";
    public static final String orderinfoUrl = baseUrl + "/tangshiorder/getorderinfo";
    public static final String succeedorderUrl = baseUrl + "/tangshiorder/succeededOrder";
    public static final String failedorderUrl = baseUrl + "/tangshiorder/failedOrder";
    public static final String orderRefund = baseUrl + "/tangshiorder/refund";
    public static final String printTangshiOrder = baseUrl + "/tangshiorder/printorder";
    public static final String searchorderUrl = baseUrl + "/tangshiorder/ordersearch";
    //店内订单(旧版接口,SendRequestToServicer)
    public static final String getEatInOrderDetail = "https://appserver.example/v2/index.php?r=tangshi/getorderdetail";
    /**
     * These tangshi routes are compile-time constants on the fixed older host, so shop.api does
     * not redirect them and javac inlines their text into calling classes. Callers must be rebuilt
     * after any edit here.
     */
    public static final String setEatInOrderConfirm = "https://appserver.example/v2/index.php?r=tangshi/confirmorder";
    public static final String setEatInOrderFailed = "https://appserver.example/v2/index.php?r=tangshi/failedorder";
    public static final String setEatInOrderSuccess = "https://appserver.example/v2/index.php?r=tangshi/succeededorder";
    public static final String getEatInOrderSearchResult = "https://appserver.example/v2/index.php?r=tangshi/searchorder";
}
