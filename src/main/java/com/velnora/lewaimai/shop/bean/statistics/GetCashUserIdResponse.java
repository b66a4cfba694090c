/*
 * Holds a user list reply in which data.rows gives each user's id and true_name as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class GetCashUserIdResponse {

    public String errcode;
    public String errmsg;
    public UserList data;

    public class UserList {
        public ArrayList<UserId> rows;
    }

    public class UserId {

        public String id;
        public String true_name;
    }
}
