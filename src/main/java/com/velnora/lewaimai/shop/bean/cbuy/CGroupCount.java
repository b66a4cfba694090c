package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;

/**
 * Counts arrive as strings, such as "37", and must be parsed before they are summed or compared.
 */
public class CGroupCount implements Serializable {
    /**
     * offline_num : 37
     * online_num : 20
     * over_num : 0
     * not_start_num : 0
     */

    public String offline_num;//待编辑
    public String online_num;//进行中
    public String over_num;//已过期 已完结
    public String not_start_num;//未开始
}
