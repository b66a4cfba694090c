package com.velnora.lewaimai.shop.bean;

import java.io.Serializable;

/**
 * A network printer: its number, name, IP address, paper type ("58mm" or "80mm") and what it
 * prints for ("kitchen" or "cashiering"). Stored as JSON in the preferences ("ip_list_" + source).
 */
public class IPListInfo implements Serializable {
    /**
     * Fixed at 1. Changing it stops Java-serialized copies written under the old value from being
     * read back.
     */
    private static final long serialVersionUID = 1L;
    public int id;
    public String name;
    public String address;
    public String printType;
    /**
     * The source is also part of the preferences key, so a different source value stores the list
     * under another key.
     */
    public String source;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
