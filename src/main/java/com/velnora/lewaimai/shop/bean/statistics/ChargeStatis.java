/*
 * Plain holder for three recharge totals: online, member and offline, each kept as a string.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ChargeStatis {
    public String online_count;
    public String member_count;
    public String offline_count;

    /**
     * A no-argument construction leaves all three fields null.
     */
    public ChargeStatis() {
    }

    public ChargeStatis(String online_count, String member_count, String offline_count) {
        this.online_count = online_count;
        this.member_count = member_count;
        this.offline_count = offline_count;
    }
}
