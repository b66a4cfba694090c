/*
 * Holds a response whose data reuses the ShouYin type nested in GetShouYinListResponse.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.bean.user.GetShouYinListResponse;

public class GetShouyintaiResponse {
    public String errcode;
    public String errmsg;

    public GetShouYinListResponse.ShouYin data;
}
