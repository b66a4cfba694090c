package com.velnora.lewaimai.shop.fragment;

/**
 * 首页“管理”页（总账号与区域账号，角色 0、2、3、6）：店铺、商品、营销、财务、积分、评价、留言、
 * 消息与设置的入口，即 MoreFragment 的全部入口。
 */
public class MoreFragment3 extends MoreFragment {
}
