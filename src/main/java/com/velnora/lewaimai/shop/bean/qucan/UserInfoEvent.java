/*
 * Carries a UserInfoResponse, which the constructor sets; the field is also public beside its
 * getter and setter.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;

public class UserInfoEvent {
    public UserInfoEvent(UserInfoResponse data) {
        this.data = data;
    }

    public UserInfoResponse getData() {
        return data;
    }

    public void setData(UserInfoResponse data) {
        this.data = data;
    }

    public UserInfoResponse data;
}
