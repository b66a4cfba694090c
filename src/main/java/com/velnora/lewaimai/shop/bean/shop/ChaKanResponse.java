/*
 * Holds a response made of an int errcode, a String errmsg and a DataBean that groups four
 * sections: LicenseBean, BasicBean, BankBean and FenchengBean. Nearly every field is private
 * behind a plain getter and setter. The exceptions are the public fields of JuliBean and the last
 * three fields of FenchengBean, which code reads and writes directly. No method computes or checks
 * anything, so values stay exactly as set, and a field never set keeps the Java default: null for
 * objects, 0 for ints. Any section may be null, so a chain such as
 * getData().getBasic().getShopname() needs a check at each step.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

/**
 * errcode and errmsg sit beside data rather than inside it, so they stay readable when data is
 * null.
 */
public class ChaKanResponse {

    /**
     * Because errcode is an int, an unset value reads as 0, the same as an explicit 0. Compare it
     * with ==, whereas the String errcode in the other response classes needs equals.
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * JuliBean is an inner class, not static, so code that makes one directly needs an enclosing
     * response, as in response.new JuliBean(). The juli_service list in FenchengBean only holds
     * references and needs no such instance itself.
     */
    public class JuliBean {
        /**
         * start, stop and value are kept as raw text with no parsing or range check, so nothing
         * here ensures start is below stop. Compare them only after converting, since as Strings
         * "10" sorts before "9".
         */
        public String start;
        public String stop;
        public String value;
    }

    /**
     * DataBean is static, unlike JuliBean, so it and its four section classes can be created with
     * new and no outer instance.
     */
    public static class DataBean {

        /**
         * Each section field starts null and stays null until its setter runs. The getters hand
         * back the same object, so editing it edits this DataBean.
         */
        private LicenseBean license;
        private BasicBean basic;
        private BankBean bank;
        private FenchengBean fencheng;

        public LicenseBean getLicense() {
            return license;
        }

        public void setLicense(LicenseBean license) {
            this.license = license;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public BankBean getBank() {
            return bank;
        }

        public void setBank(BankBean bank) {
            this.bank = bank;
        }

        public FenchengBean getFencheng() {
            return fencheng;
        }

        public void setFencheng(FenchengBean fencheng) {
            this.fencheng = fencheng;
        }

        /**
         * The three license values are stored as given, with no format check, and an empty string
         * and null stay distinct.
         */
        public static class LicenseBean {

            private String business_license;
            private String food_license;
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

            public String getQuality_img() {
                return quality_img;
            }

            public void setQuality_img(String quality_img) {
                this.quality_img = quality_img;
            }
        }

        /**
         * The six String fields read null when unset, while audit_status, the only int, reads 0.
         */
        public static class BasicBean {

            private String shopname;
            private String shopaddress;
            private String orderphone;
            private String reason;
            private String shop_type;
            private String category_type;
            /**
             * setAudit_status stores any int, negative values included, with no range check, and
             * an unset value looks the same as an explicit 0.
             */
            private int audit_status;

            public String getShopname() {
                return shopname;
            }

            public void setShopname(String shopname) {
                this.shopname = shopname;
            }

            public String getShopaddress() {
                return shopaddress;
            }

            public void setShopaddress(String shopaddress) {
                this.shopaddress = shopaddress;
            }

            public String getOrderphone() {
                return orderphone;
            }

            public void setOrderphone(String orderphone) {
                this.orderphone = orderphone;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

            public String getCategory_type() {
                return category_type;
            }

            public void setCategory_type(String category_type) {
                this.category_type = category_type;
            }

            public int getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(int audit_status) {
                this.audit_status = audit_status;
            }
        }

        /**
         * All seven bank fields are Strings with no validation. Nothing checks that city lies in
         * province or that bankname agrees with headbankname.
         */
        public static class BankBean {

            private String bankusername;
            private String bankname;
            /**
             * bankcard_no stays a String, so leading zeros and long digit runs survive as given. A
             * long holds at most 19 digits and would drop a leading 0.
             */
            private String bankcard_no;
            private String bankname_no;
            private String headbankname;
            private String province;
            private String city;

            public String getBankusername() {
                return bankusername;
            }

            public void setBankusername(String bankusername) {
                this.bankusername = bankusername;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getBankcard_no() {
                return bankcard_no;
            }

            public void setBankcard_no(String bankcard_no) {
                this.bankcard_no = bankcard_no;
            }

            public String getBankname_no() {
                return bankname_no;
            }

            public void setBankname_no(String bankname_no) {
                this.bankname_no = bankname_no;
            }

            public String getHeadbankname() {
                return headbankname;
            }

            public void setHeadbankname(String headbankname) {
                this.headbankname = headbankname;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }

        /**
         * The fields come in ten pairs ending _pt and _sj. In five pairs (discount, promotion,
         * member, coupon, firstdiscount) _pt is a String and _sj an int, while the other five
         * pairs are Strings on both sides.
         */
        public static class FenchengBean {
            /**
             * discount_pt : 0
             * discount_sj : 10
             * promotion_pt : 0
             * promotion_sj : 10
             * member_pt : 0
             * member_sj : 10
             * coupon_pt : 0
             * coupon_sj : 10
             * delivery_pt : 0
             * delivery_sj : 0
             * firstdiscount_pt : 0
             * firstdiscount_sj : 10
             * addservice_pt : 0
             * addservice_sj : 0
             * foodprice_pt : 0.6
             * foodprice_sj : 0.6
             * dabao_pt : 1
             * dabao_sj : 0.9
             * order_field_fee_pt : 0.00
             * order_field_fee_sj : 1.00
             */

            private String discount_pt;
            /**
             * Because discount_sj is an int and discount_pt a String, arithmetic across the pair
             * needs a parse step. With the sample values, Double.parseDouble("0") gives 0.0 next
             * to the int 10.
             */
            private int discount_sj;
            private String promotion_pt;
            private int promotion_sj;
            private String member_pt;
            private int member_sj;
            private String coupon_pt;
            private int coupon_sj;
            /**
             * The delivery and addservice pairs are Strings on both sides even though their sample
             * values are 0. Their getters therefore return null, not 0, when unset.
             */
            private String delivery_pt;
            private String delivery_sj;
            private String firstdiscount_pt;
            private int firstdiscount_sj;
            private String addservice_pt;
            private String addservice_sj;
            /**
             * Text such as the sample 0.6 is kept exactly, but Double.parseDouble("0.6") yields
             * only a binary approximation; BigDecimal keeps exact decimal arithmetic.
             */
            private String foodprice_pt;
            private String foodprice_sj;
            /**
             * The samples 1 and 0.9 mix forms with and without a decimal point, so compare these
             * values after parsing, not as text.
             */
            private String dabao_pt;
            private String dabao_sj;
            /**
             * As Strings, "0.00".equals("0") is false even though both parse to zero, and "1.00"
             * differs from "1" the same way.
             */
            private String order_field_fee_pt;
            private String order_field_fee_sj;
            /**
             * These three fields are public with no getters or setters, unlike the private fields
             * above, so they are read and assigned directly.
             */
            public String fujia_service_type;
            public String guding_service;
            /**
             * juli_service is null when unset rather than empty, so check it before iterating.
             */
            public ArrayList<JuliBean> juli_service;

            public String getDiscount_pt() {
                return discount_pt;
            }

            public void setDiscount_pt(String discount_pt) {
                this.discount_pt = discount_pt;
            }

            public int getDiscount_sj() {
                return discount_sj;
            }

            public void setDiscount_sj(int discount_sj) {
                this.discount_sj = discount_sj;
            }

            public String getPromotion_pt() {
                return promotion_pt;
            }

            public void setPromotion_pt(String promotion_pt) {
                this.promotion_pt = promotion_pt;
            }

            public int getPromotion_sj() {
                return promotion_sj;
            }

            public void setPromotion_sj(int promotion_sj) {
                this.promotion_sj = promotion_sj;
            }

            public String getMember_pt() {
                return member_pt;
            }

            public void setMember_pt(String member_pt) {
                this.member_pt = member_pt;
            }

            public int getMember_sj() {
                return member_sj;
            }

            public void setMember_sj(int member_sj) {
                this.member_sj = member_sj;
            }

            public String getCoupon_pt() {
                return coupon_pt;
            }

            public void setCoupon_pt(String coupon_pt) {
                this.coupon_pt = coupon_pt;
            }

            public int getCoupon_sj() {
                return coupon_sj;
            }

            public void setCoupon_sj(int coupon_sj) {
                this.coupon_sj = coupon_sj;
            }

            public String getDelivery_pt() {
                return delivery_pt;
            }

            public void setDelivery_pt(String delivery_pt) {
                this.delivery_pt = delivery_pt;
            }

            public String getDelivery_sj() {
                return delivery_sj;
            }

            public void setDelivery_sj(String delivery_sj) {
                this.delivery_sj = delivery_sj;
            }

            public String getFirstdiscount_pt() {
                return firstdiscount_pt;
            }

            public void setFirstdiscount_pt(String firstdiscount_pt) {
                this.firstdiscount_pt = firstdiscount_pt;
            }

            public int getFirstdiscount_sj() {
                return firstdiscount_sj;
            }

            public void setFirstdiscount_sj(int firstdiscount_sj) {
                this.firstdiscount_sj = firstdiscount_sj;
            }

            public String getAddservice_pt() {
                return addservice_pt;
            }

            public void setAddservice_pt(String addservice_pt) {
                this.addservice_pt = addservice_pt;
            }

            public String getAddservice_sj() {
                return addservice_sj;
            }

            public void setAddservice_sj(String addservice_sj) {
                this.addservice_sj = addservice_sj;
            }

            public String getFoodprice_pt() {
                return foodprice_pt;
            }

            public void setFoodprice_pt(String foodprice_pt) {
                this.foodprice_pt = foodprice_pt;
            }

            public String getFoodprice_sj() {
                return foodprice_sj;
            }

            public void setFoodprice_sj(String foodprice_sj) {
                this.foodprice_sj = foodprice_sj;
            }

            public String getDabao_pt() {
                return dabao_pt;
            }

            public void setDabao_pt(String dabao_pt) {
                this.dabao_pt = dabao_pt;
            }

            public String getDabao_sj() {
                return dabao_sj;
            }

            public void setDabao_sj(String dabao_sj) {
                this.dabao_sj = dabao_sj;
            }

            public String getOrder_field_fee_pt() {
                return order_field_fee_pt;
            }

            public void setOrder_field_fee_pt(String order_field_fee_pt) {
                this.order_field_fee_pt = order_field_fee_pt;
            }

            public String getOrder_field_fee_sj() {
                return order_field_fee_sj;
            }

            public void setOrder_field_fee_sj(String order_field_fee_sj) {
                this.order_field_fee_sj = order_field_fee_sj;
            }
        }
    }
}
