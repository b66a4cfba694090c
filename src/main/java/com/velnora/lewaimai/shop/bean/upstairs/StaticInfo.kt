package com.velnora.lewaimai.shop.bean.upstairs

class StaticInfo {

    var day: String = ""
    var total_fee: String = ""
    var count: String = ""

    /**
     * When true the row shows only the "no more" footer and its day and count are not shown.
     */
    var isNoMore = false; //Control the item showing

}
