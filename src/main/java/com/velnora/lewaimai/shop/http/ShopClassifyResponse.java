/*
 * Holds a shop category reply whose data is a list of entries, each with an id, name and tag.
 */
package com.velnora.lewaimai.shop.http;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopClassifyResponse {
	public String status;
	public String code;
	public String message;
	public ArrayList<ShopClassifyInfo> data;
    public class ShopClassifyInfo implements Serializable {
        /**
         * Fixed version id for Java serialization of each entry.
         */
        private static final long serialVersionUID = 1L;
        public String id;
		public String name;
		public String tag;
	}

}
