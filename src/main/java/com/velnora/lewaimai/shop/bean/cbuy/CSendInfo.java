/*
 * Delivery details of a group-buy order, reused by list rows and order detail: tracking fields
 * plus courier name and phone.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;

public class CSendInfo implements Serializable {
    /**
     * pic :
     * code :
     * company_type :
     * no :
     */

    public String pic;
    public String code;
    public String company_type;
    public String no;

    //配送员信息
    public String courier_name;
    public String courier_phone;

}
