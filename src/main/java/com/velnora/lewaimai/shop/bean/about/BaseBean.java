/*
 * Serializable base that carries an error code and an error message as strings.
 */
package com.velnora.lewaimai.shop.bean.about;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String error_code;
    public String error_msg;
}
