/*
 * Holds a licence-document reply through private fields with plain getters and setters. errcode
 * and errmsg sit at the top level, and data holds four strings: business_license, food_license,
 * show_food_license and quality_img.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class ZiZhiResponse {

    /**
     * errcode is an int here, while the other responses in this package keep it as a String.
     */
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, unlike the inner classes elsewhere in this package, so it
     * can be created without an enclosing ZiZhiResponse.
     */
    public static class DataBean {

        private String business_license;
        private String food_license;
        private String show_food_license;
        private String quality_img;

        public String getBusiness_license() {
            return business_license;
        }

        public void setBusiness_license(String business_license) {
            this.business_license = business_license;
        }

        public String getFood_license() {
            return food_license;
        }

        public void setFood_license(String food_license) {
            this.food_license = food_license;
        }

        public String getShow_food_license() {
            return show_food_license;
        }

        public void setShow_food_license(String show_food_license) {
            this.show_food_license = show_food_license;
        }

        public String getQuality_img() {
            return quality_img;
        }

        public void setQuality_img(String quality_img) {
            this.quality_img = quality_img;
        }
    }
}
