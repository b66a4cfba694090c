/*
 * Plain field holder for a classification: name, tag, string settings and a list of week integers.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.List;

public class AddClass {
    public String       name;
    public String       tag;
    public String       not_single;
    public String       nature_type;
    public List<Integer> week;
    public String is_weekshow;
}
