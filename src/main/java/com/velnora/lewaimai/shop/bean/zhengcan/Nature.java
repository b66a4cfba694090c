/*
 * A dish attribute and its values; limit_choose starts at 1 when not set.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.util.ArrayList;

public class Nature {
    public String name;
    public int limit_choose=1;//属性的选择限制数量默认是1
    public ArrayList<NatureValue> value;//属性对应的值
}
