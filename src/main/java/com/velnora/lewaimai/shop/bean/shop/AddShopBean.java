/*
 * Carries every field of a new-store application as strings and lets it cross Android component
 * boundaries as a Parcelable. The fields cover store details, licence images, legal person and
 * account, certificate, bank account, and fee-sharing and settlement settings. writeToParcel
 * writes all 43 fields in one fixed order, and the protected Parcel constructor reads them back in
 * that same order. CREATOR calls that constructor when a parcel is unpacked. Getters and setters
 * do no checks or conversions, so null, empty or non-numeric values pass through unchanged.
 */
package com.velnora.lewaimai.shop.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class AddShopBean implements Parcelable {
    private String shopname;
    private String orderphone;
    private String QQ;
    private String category_id;
    /**
     * Coordinates are kept as text like every other field; nothing in this class parses or
     * range-checks them.
     */
    private String coordinate_x;
    private String coordinate_y;
    private String order_prefix;
    private String shopaddress;
    private String shopdes;
    private String tag;
    private String area_id;
    private String show_food_license;
    private String business_license;//营业执照
    private String food_license;//食品经营许可证

    // 质量安全保障证书照片
    private String quality_img;

    private String legal_person;//法人姓名

    /**
     * Both credentials are parcelled together with the other fields, between legal_person and
     * cert_type.
     */
    private String shop_account;// 账号
    private String password;//密码

    /**
     * Held as a plain string; the code list in the comment below is not enforced anywhere in this
     * class.
     */
    private String cert_type;//证件类型，取值如下：
    // 1、中国大陆居民-身份证；
    // 2、其他国家或地区居民-护照；
    // 3、外国人居留证；
    // 4、港澳居民来往内地通行证；
    // 5、台湾居民来往大陆通行证；
    // 6、其他。

    private String cert_id;//证件号码
    /**
     * The three validity fields are independent strings; nothing here ties cert_forever to whether
     * cert_start and cert_end are filled.
     */
    private String cert_start;//证件有效期开始时间？
    private String cert_end;//证件有效期结束时间？
    private String cert_forever;//证件是否长期有效?

    private String headbankname;//开户银行？
    private String province;//省
    private String city;//市

    private String bankname;//开户支行
    private String bankname_no;//支行联行号
    private String bankusername;//开户人姓名
    private String bankcard_no;//对公账号
    /**
     * bankcard_no and this confirmation copy are stored separately and never compared in this
     * class, so any match check is left to the code that fills the bean.
     */
    private String queren_bankcard_no;//确认对公账号

    /**
     * Rate and fee values from here on are strings with no numeric format imposed by this class.
     */
    private String foodprice_pt;//用户下单扣点


    /**
     * Each fee comes as an _sj and _pt pair; the two are independent fields, and no sum or split
     * between them is computed here.
     */
    private String delivery_sj;//配送费 商家承担（商家得到）
    private String delivery_pt;//配送费 平台承担（商家得到）
    private String dabao_sj;// 打包费 商家承担（商家得到）
    private String dabao_pt;// 打包费 平台承担
    private String addservice_sj;// 增值服务费 商家承担
    private String addservice_pt;// 增值服务费 平台承担
    private String order_field_fee_sj;// 订单支付三方渠道承担费用，商家金额扣点费
    private String order_field_fee_pt;// 订单支付三方渠道承担费用，平台金额扣点费

    /**
     * These flags are plain strings; only the value 1 carries the meaning given in each comment,
     * and any other value, including null, is passed on unchanged.
     */
    private String is_deduct_offline; // 线下支付是否需要扣点。值为1代表是
    private String is_todakuan; // 是否需要订单金额T+1打款，如为1则需要
    private String is_confirm; // 是否需要打款账号确认，如为1则需要

    /**
     * Accessors are plain get/set pairs; none trims or validates, so what a setter receives is
     * exactly what gets parcelled.
     */
    public String getQuality_img() {
        return quality_img;
    }

    public void setQuality_img(String quality_img) {
        this.quality_img = quality_img;
    }

    public String getIs_deduct_offline() {
        return is_deduct_offline;
    }

    public void setIs_deduct_offline(String is_deduct_offline) {
        this.is_deduct_offline = is_deduct_offline;
    }

    public String getIs_todakuan() {
        return is_todakuan;
    }

    public void setIs_todakuan(String is_todakuan) {
        this.is_todakuan = is_todakuan;
    }

    public String getIs_confirm() {
        return is_confirm;
    }

    public void setIs_confirm(String is_confirm) {
        this.is_confirm = is_confirm;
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

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getBankcard_no() {
        return bankcard_no;
    }

    public void setBankcard_no(String bankcard_no) {
        this.bankcard_no = bankcard_no;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankname_no() {
        return bankname_no;
    }

    public void setBankname_no(String bankname_no) {
        this.bankname_no = bankname_no;
    }

    public String getBankusername() {
        return bankusername;
    }

    public void setBankusername(String bankusername) {
        this.bankusername = bankusername;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCert_end() {
        return cert_end;
    }

    public void setCert_end(String cert_end) {
        this.cert_end = cert_end;
    }

    public String getCert_forever() {
        return cert_forever;
    }

    public void setCert_forever(String cert_forever) {
        this.cert_forever = cert_forever;
    }

    public String getCert_id() {
        return cert_id;
    }

    public void setCert_id(String cert_id) {
        this.cert_id = cert_id;
    }

    public String getCert_start() {
        return cert_start;
    }

    public void setCert_start(String cert_start) {
        this.cert_start = cert_start;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCoordinate_x() {
        return coordinate_x;
    }

    public void setCoordinate_x(String coordinate_x) {
        this.coordinate_x = coordinate_x;
    }

    public String getCoordinate_y() {
        return coordinate_y;
    }

    public void setCoordinate_y(String coordinate_y) {
        this.coordinate_y = coordinate_y;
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

    public String getFood_license() {
        return food_license;
    }

    public void setFood_license(String food_license) {
        this.food_license = food_license;
    }


    public String getFoodprice_pt() {
        return foodprice_pt;
    }

    public void setFoodprice_pt(String foodprice_pt) {
        this.foodprice_pt = foodprice_pt;
    }

    public String getHeadbankname() {
        return headbankname;
    }

    public void setHeadbankname(String headbankname) {
        this.headbankname = headbankname;
    }

    /**
     * Unlike the other accessors, this pair is named LegalPerson rather than after the
     * legal_person field, so code that derives accessor names from field names will not find it.
     */
    public String getLegalPerson() {
        return legal_person;
    }

    public void setLegalPerson(String legalPerson) {
        this.legal_person = legalPerson;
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

    public String getOrder_prefix() {
        return order_prefix;
    }

    public void setOrder_prefix(String order_prefix) {
        this.order_prefix = order_prefix;
    }

    public String getOrderphone() {
        return orderphone;
    }

    public void setOrderphone(String orderphone) {
        this.orderphone = orderphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getQueren_bankcard_no() {
        return queren_bankcard_no;
    }

    public void setQueren_bankcard_no(String queren_bankcard_no) {
        this.queren_bankcard_no = queren_bankcard_no;
    }

    public String getShop_account() {
        return shop_account;
    }

    public void setShop_account(String shop_account) {
        this.shop_account = shop_account;
    }

    public String getShopaddress() {
        return shopaddress;
    }

    public void setShopaddress(String shopaddress) {
        this.shopaddress = shopaddress;
    }

    public String getShopdes() {
        return shopdes;
    }

    public void setShopdes(String shopdes) {
        this.shopdes = shopdes;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShow_food_license() {
        return show_food_license;
    }

    public void setShow_food_license(String show_food_license) {
        this.show_food_license = show_food_license;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * No-argument constructor for building the bean field by field through setters; every field
     * starts as null.
     */
    public AddShopBean() {

    }


    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format, because the Parcel constructor reads the same
        // sequence. Adding, removing or reordering a field here needs the identical change there,
        // or every later field lands in the wrong slot. For example, swapping shopname and
        // orderphone here alone would make the rebuilt bean show the phone number as its name.
        dest.writeString(this.shopname);
        dest.writeString(this.orderphone);
        dest.writeString(this.QQ);
        dest.writeString(this.category_id);
        dest.writeString(this.coordinate_x);
        dest.writeString(this.coordinate_y);
        dest.writeString(this.order_prefix);
        dest.writeString(this.shopaddress);
        dest.writeString(this.shopdes);
        dest.writeString(this.tag);
        dest.writeString(this.area_id);
        dest.writeString(this.show_food_license);
        dest.writeString(this.business_license);
        dest.writeString(this.food_license);
        //质量安全保障证书照片
        dest.writeString(this.quality_img);
        dest.writeString(this.legal_person);
        dest.writeString(this.shop_account);
        dest.writeString(this.password);
        dest.writeString(this.cert_type);
        dest.writeString(this.cert_id);
        dest.writeString(this.cert_start);
        dest.writeString(this.cert_end);
        dest.writeString(this.cert_forever);
        dest.writeString(this.headbankname);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.bankname);
        dest.writeString(this.bankname_no);
        dest.writeString(this.bankusername);
        dest.writeString(this.bankcard_no);
        dest.writeString(this.queren_bankcard_no);
        dest.writeString(this.foodprice_pt);
        dest.writeString(this.delivery_sj);
        dest.writeString(this.delivery_pt);
        dest.writeString(this.dabao_sj);
        dest.writeString(this.dabao_pt);
        dest.writeString(this.addservice_sj);
        dest.writeString(this.addservice_pt);
        dest.writeString(this.order_field_fee_sj);
        dest.writeString(this.order_field_fee_pt);
        dest.writeString(this.is_deduct_offline);
        dest.writeString(this.is_todakuan);
        dest.writeString(this.is_confirm);
    }

    protected AddShopBean(Parcel in) {
        // Reads fields strictly in writeToParcel order; readString returns null where writeString
        // wrote null, so null fields survive the round trip.
        this.shopname = in.readString();
        this.orderphone = in.readString();
        this.QQ = in.readString();
        this.category_id = in.readString();
        this.coordinate_x = in.readString();
        this.coordinate_y = in.readString();
        this.order_prefix = in.readString();
        this.shopaddress = in.readString();
        this.shopdes = in.readString();
        this.tag = in.readString();
        this.area_id = in.readString();
        this.show_food_license = in.readString();
        this.business_license = in.readString();
        this.food_license = in.readString();
        //质量安全保障证书照片
        this.quality_img = in.readString();
        this.legal_person = in.readString();
        this.shop_account = in.readString();
        this.password = in.readString();
        this.cert_type = in.readString();
        this.cert_id = in.readString();
        this.cert_start = in.readString();
        this.cert_end = in.readString();
        this.cert_forever = in.readString();
        this.headbankname = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.bankname = in.readString();
        this.bankname_no = in.readString();
        this.bankusername = in.readString();
        this.bankcard_no = in.readString();
        this.queren_bankcard_no = in.readString();
        this.foodprice_pt = in.readString();
        this.delivery_sj = in.readString();
        this.delivery_pt = in.readString();
        this.dabao_sj = in.readString();
        this.dabao_pt = in.readString();
        this.addservice_sj = in.readString();
        this.addservice_pt = in.readString();
        this.order_field_fee_sj = in.readString();
        this.order_field_fee_pt = in.readString();
        this.is_deduct_offline = in.readString();
        this.is_todakuan = in.readString();
        this.is_confirm = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so the
     * name cannot change.
     */
    public static final Creator<AddShopBean> CREATOR = new Creator<AddShopBean>() {
        @Override
        public AddShopBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so the read order is kept in one place.
            return new AddShopBean(source);
        }

        @Override
        public AddShopBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as used when a typed array of beans
            // is unparcelled.
            return new AddShopBean[size];
        }
    };
}
