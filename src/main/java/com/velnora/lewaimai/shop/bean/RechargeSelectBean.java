/*
 * Holds one recharge choice, a money amount and a num value, both kept as strings behind plain
 * getters and setters.
 */
package com.velnora.lewaimai.shop.bean;

public class RechargeSelectBean {

    String money;
    String num;

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
