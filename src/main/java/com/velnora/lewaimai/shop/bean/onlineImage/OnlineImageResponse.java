/*
 * Holds the image list reply, where data.images is a plain list of image strings, one per entry.
 */
package com.velnora.lewaimai.shop.bean.onlineImage;

import java.util.ArrayList;

public class OnlineImageResponse {

    /**
     * errcode : 0
     * errmsg :
     * data : {"images":[...]}
     */

    public String errcode;
    public String errmsg;
    public Images data;

    public class Images {

        public ArrayList<String> images;
    }
}
