package com.velnora.lewaimai.shop.bean.qucan;

import java.io.Serializable;

/**
 * Identity check record; check_status uses 2 for unverified, 0 pending, 1 passed and -1 failed.
 */
public class Identify implements Serializable {
    public String real_name;    //姓名
    public String id_number;    //身份证号
    public String gender;       //性别 0：男，1：女
    public String check_status; //认证状态：2未认证，0认证中，1认证成功，-1认证失败
    public String check_date;   //认证时间
    public String birth_day;    //出生日期
    public String code;        //临时签名
    public String phone;        //手机号
    public String id_card_face; //身份证正面地址
    public String id_card_hand; //手持身份证地址
    public String id_card_national; //身份证背面地址
    public String check_fail_reason; //原因描述
}
