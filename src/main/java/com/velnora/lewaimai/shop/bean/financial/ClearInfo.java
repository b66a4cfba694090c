/*
 * A Serializable holder for one clearing entry: completion date, amount paid, status, message,
 * failure reason, and card name and number. All of these are public String fields, with no
 * accessors or checks.
 */
package com.velnora.lewaimai.shop.bean.financial;

import java.io.Serializable;

public class ClearInfo  implements Serializable {
    public String complete_date;
    public String pay_money;
    public String status;
    public String message;
    public String fail_reason;
    public String card_name;
    public String card_no;
}
