/*
 * Plain record for one scanned Bluetooth printer entry, with public fields plus getters and
 * setters that read or write them directly.
 */
package com.velnora.lewaimai.shop.bean;

/**
 * 搜索到的BLE蓝牙列表条目实体类，记录蓝牙名字与地址
 */
public class BleListInfo {
    /**
     * 打印机名称
     */
    public String name;
    /**
     * 打印机蓝牙地址
     */
    public String address;
    /**
     * 打印机是否为已配对的打印机
     */
    public boolean is_bond;

    /**
     * Shares its name with the field it returns, which Java allows because fields and methods are
     * looked up separately. Both booleans are false until set.
     */
    public boolean is_connect() {
        return is_connect;
    }

    /**
     * 打印机是否已连接当前APP
     */
    public boolean is_connect;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean is_bond() {
        return is_bond;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIs_bond(boolean is_bond) {
        this.is_bond = is_bond;
    }

    public void setIs_connect(boolean is_connect) {
        this.is_connect = is_connect;
    }

    public void setName(String name) {
        this.name = name;
    }
}
