/*
 * Builds the signed parameter maps that the shop app submits with its network requests. Each
 * method except grayRequest follows the same path. It collects "key=value" strings for the url and
 * the business fields, and draws a nonce from StringRandom and a timestamp from MyDateUtils. It
 * passes these with the username, password and list to NewSign.getNewSign to get the sign, then
 * fills a new HashMap with nonce, username, timestamp, sign and the same business fields. The
 * password only feeds the signature and never enters a map, and the url is signed but never put in
 * a map. grayRequest signs with a fixed app id and secret through getNewSignNoLogin instead; no
 * method keeps state between calls.
 */
package com.velnora.lewaimai.shop.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 网络请求的公共参数
 *
 */
public class NormalRequest {

    /**
     * The class holds only static builders, so the private constructor stops instances from being
     * made. The static methods named NormalRequest below declare a return type, so they are
     * ordinary methods and not constructors.
     */
    private NormalRequest() {
    }

    //所有请求的公共请求参数
    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalRequest(String username, String password, String url) {
        // Smallest form: the signed list holds only the url entry, so the returned map carries
        // just the common keys nonce, username, timestamp and sign. The url still shapes the sign
        // even though it is not in the map, so a map built here belongs to the url that was
        // passed.
        ArrayList<String> arr = new ArrayList();
        // Every signed entry is the key, an equals sign and the value joined by string
        // concatenation. A null value therefore becomes the text "null": a null url gives the
        // entry "url=null" in the list.
        arr.add("url=" + url);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        // The map is filled only after the signature exists because sign must be computed from the
        // very nonce and timestamp put beside it. Putting a freshly drawn nonce or timestamp here
        // instead would pair them with a sign made over different values.
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        // username is the only credential the map carries; the password parameter is used for the
        // signature above and nowhere else.
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        // These four common keys are put by every builder in this class except grayRequest, which
        // puts lwm_appid where the others put username.
        stringStringHashMap.put("sign", signature);
        return stringStringHashMap;
    }


    /**
     * Paged variant: page is added to the signed list after url and sent under the same key, so
     * the submitted value is exactly the one signed. For page "2" the list is ["url=<url>",
     * "page=2"] and the map gets page=2 plus the common four keys.
     */
    public static HashMap<String, String> NormalPageRequest(
            String username,
            String password,
            String url,
            String page) {
        // A new list per call keeps one request's signed entries out of another's; entries reach
        // getNewSign in the order they are added here.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); //  商家账号

        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);

        // page goes into the map as the same String object that was concatenated into the signed
        // list, so the two cannot drift apart within one call.
        stringStringHashMap.put("page", page);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalPageRequest(
            String username,
            String password,
            String url,
            String page,
            String page_size
    ) {
        // Overload of NormalPageRequest with a page size; Java picks between the two by argument
        // count (four versus five). Both page and page_size are signed and sent, so choosing this
        // overload decides whether page_size takes part in the signature at all.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("page_size=" + page_size);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("page", page);
        stringStringHashMap.put("page_size", page_size);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalYunTypeDateRequest(
            String username,
            String password,
            String url,
            String statistics_type,
            String date//日期
    ) {
        // Signs and sends statistics_type and date beside the url. The date parameter is sent
        // under the key "date", unlike NormalSelectDateRequest, which sends its date as
        // select_date.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("statistics_type=" + statistics_type);
        arr.add("date=" + date);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("statistics_type", statistics_type);
        stringStringHashMap.put("date", date);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalYunTypeRequest(
            String username,
            String password,
            String url,
            String statistics_type
    ) {
        // Same as NormalYunTypeDateRequest without the date, so the signed list holds two entries,
        // url and statistics_type, and the map holds five keys in total.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("statistics_type=" + statistics_type);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("statistics_type", statistics_type);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容

    public static HashMap<String, String> NormalSelectDateRequest(
            String username,
            String password,
            String url,
            String date//日期
    ) {
        // The parameter is called date, but both the signed entry and the map key are select_date.
        // The two keys must match so that the submitted field is the one that was signed.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("select_date=" + date);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        // Key select_date matches the signed entry added above; renaming one without the other
        // would send a field that was not signed under that name.
        stringStringHashMap.put("select_date", date);
        return stringStringHashMap;
    }

    /**
     * Parameter order is page then date, while the signed list adds select_date before page. Both
     * are plain strings, so a caller that swaps them compiles fine but signs and sends the date as
     * page.
     */
    public static HashMap<String, String> NormalSelectDatePageRequest(
            String username,
            String password,
            String url,
            String page,
            String date//日期
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("select_date=" + date);
        arr.add("page=" + page);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("select_date", date);
        stringStringHashMap.put("page", page);

        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容

    public static HashMap<String, String> NormalDatePageShopRequest(
            String username,
            String password,
            String url,
            String date,//日期
            String page,
            String shop_type,
            String shop_id
    ) {
        // Five signed entries: url, date, page, shop_type and shop_id. The map gets the last four
        // under the same keys plus the common four, for eight entries in all.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("date=" + date);
        arr.add("page=" + page);
        arr.add("shop_type=" + shop_type);
        arr.add("shop_id=" + shop_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("date", date);
        stringStringHashMap.put("page", page);
        stringStringHashMap.put("shop_type", shop_type);
        stringStringHashMap.put("shop_id", shop_id);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容

    public static HashMap<String, String> NormalStartEndDatePageRequest(
            String username,
            String password,
            String url,
            String start_date,
            String end_date,
            String page
    ) {
        // Date-range paging: start_date, end_date and page are each signed and sent once. The code
        // does not check that start_date comes before end_date; both strings pass through as
        // given.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("start_date=" + start_date);
        arr.add("end_date=" + end_date);
        arr.add("page=" + page);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("start_date", start_date);
        stringStringHashMap.put("end_date", end_date);
        stringStringHashMap.put("page", page);

        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容

    public static HashMap<String, String> NormalStartEndDatePageShopRequest(
            String username,
            String password,
            String url,
            String start_date,//日期
            String end_date,
            String page,
            String shop_type,
            String shop_id
    ) {
        // The parameters put page before shop_type and shop_id, but the signed list adds page
        // last. Only the argument positions must match the declaration; the list order here is
        // what goes to getNewSign.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("start_date=" + start_date);
        arr.add("end_date=" + end_date);
        arr.add("shop_type=" + shop_type);
        arr.add("shop_id=" + shop_id);
        arr.add("page=" + page);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("start_date", start_date);
        stringStringHashMap.put("end_date", end_date);
        stringStringHashMap.put("shop_type", shop_type);
        stringStringHashMap.put("shop_id", shop_id);
        stringStringHashMap.put("page", page);

        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalPageAreaRequest(
            String username,
            String password,
            String url,
            String page,
            String page_size,
            String area_id
    ) {
        // The signed order here is url, page, area_id, page_size, which differs from the parameter
        // order page, page_size, area_id. The map is unaffected by order since HashMap keeps none.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("area_id=" + area_id);
        arr.add("page_size=" + page_size);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("area_id", area_id);
        stringStringHashMap.put("page", page);
        stringStringHashMap.put("page_size", page_size);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalAreaRequest(
            String username,
            String password,
            String url,
            String area_name
    ) {
        // Single business field: area_name is signed and sent as given, so a name with spaces or
        // other characters reaches getNewSign unencoded, unlike the encoded values in grayRequest.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("area_name=" + area_name);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("area_name", area_name);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalAreaIDRequest(
            String username,
            String password,
            String url,
            String area_delivery_id
    ) {
        // Signs and sends one id, keyed area_delivery_id; the map ends up with five keys.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("area_delivery_id=" + area_delivery_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("area_delivery_id", area_delivery_id);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalAreaIdPageRequest(
            String username,
            String password,
            String url,
            String page,
            String area_id
    ) {
        // Like NormalPageAreaRequest without page_size, so the signed list holds three entries:
        // url, page and area_id.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("area_id=" + area_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("page", page);
        stringStringHashMap.put("area_id", area_id);
        return stringStringHashMap;
    }


    /**
     * One business field, courier_id, signed and sent under the same key; the map ends up with
     * five entries.
     */
    public static HashMap<String, String> NormalCourierIdRequest(
            String username,
            String password,
            String url,
            String courier_id
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("courier_id=" + courier_id);

        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("courier_id", courier_id);
        return stringStringHashMap;
    }


    /**
     * order_ids is a single string, signed as one entry and sent as one map value. Any set of ids
     * must already be joined into that string by the caller before it reaches this method.
     */
    public static HashMap<String, String> NormalCourierIdOrderRequest(
            String username,
            String password,
            String url,
            String courier_id,
            String order_ids
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("courier_id=" + courier_id);
        arr.add("order_ids=" + order_ids);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        // courier_id and order_ids go into the map with the same keys used in the signed list
        // above.
        stringStringHashMap.put("courier_id", courier_id);
        stringStringHashMap.put("order_ids", order_ids);
        return stringStringHashMap;
    }

    // pay_type 为空时不参与签名，也不提交
    public static HashMap<String, String> NormalPayTypeRequest(
            String username,
            String password,
            String url,
            String pay_type
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        // TextUtils.isEmpty is true for both null and "", so either leaves pay_type out. A
        // pay_type of "" gives the signed list ["url=<url>"] and a map of only the four common
        // keys.
        if (!TextUtils.isEmpty(pay_type)) {
            arr.add("pay_type=" + pay_type);
        }
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        // The same test is repeated for the map so that the submitted fields match the signed
        // ones: pay_type is sent exactly when it was signed.
        if (!TextUtils.isEmpty(pay_type)) {
            stringStringHashMap.put("pay_type", pay_type);
        }
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> RenzhengRequest(
            String username,
            String password,
            String url,
            String real_name,//真实姓名
            String id_number,//身份证号
            String id_card_face,//身份证正面拍照
            String id_card_national,//身份证国徽面拍照
            String id_card_hand,//手持身份证拍照
            String phone,
            String code,
            String birth_day,
            String gender
    ) {
        // Signs the url and ten business fields, one entry each, then sends all ten. The id card
        // images, phone and code are passed through as strings with no checks on format or
        // emptiness here.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("real_name=" + real_name);
        arr.add("id_number=" + id_number);
        arr.add("id_card_face=" + id_card_face);
        arr.add("id_card_national=" + id_card_national);
        arr.add("id_card_hand=" + id_card_hand);
        arr.add("phone=" + phone);
        arr.add("code=" + code);
        arr.add("birth_day=" + birth_day);
        arr.add("gender=" + gender);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        // Each personal field is sent under the same key it was signed with; a null argument is
        // stored as null in the map while its signed entry reads "<key>=null".
        stringStringHashMap.put("real_name", real_name);
        stringStringHashMap.put("id_number", id_number);
        stringStringHashMap.put("id_card_face", id_card_face);
        stringStringHashMap.put("id_card_national", id_card_national);


        stringStringHashMap.put("id_card_hand", id_card_hand);
        stringStringHashMap.put("phone", phone);
        stringStringHashMap.put("code", code);
        stringStringHashMap.put("birth_day", birth_day);


        stringStringHashMap.put("gender", gender);

        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> QucanTransRequest(
            String username,
            String password,
            String url,
            String qucan_id,
            String order_ids
    ) {
        // Signs and sends qucan_id and order_ids; as in NormalCourierIdOrderRequest, order_ids
        // arrives already joined into one string.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("qucan_id=" + qucan_id);
        arr.add("order_ids=" + order_ids);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("qucan_id", qucan_id);
        stringStringHashMap.put("order_ids", order_ids);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalNamePageRequest(
            String username,
            String password,
            String url,
            String page,
            String name
    ) {
        // Paged search by name: page and name are each signed and sent, and the name is passed
        // through unencoded.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("name=" + name);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("page", page);
        stringStringHashMap.put("name", name);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalDatePageRequest(
            String username,
            String password,
            String url,
            String date,
            String page
    ) {
        // Date plus page, both under their own keys, giving two business entries after url.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("date=" + date);
        arr.add("page=" + page);

        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("date", date);
        stringStringHashMap.put("page", page);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalDateRequest(
            String username,
            String password,
            String url,
            String date
    ) {
        // Only date beside url; the map has five keys.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("date=" + date);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("date", date);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalDeleteRequest(
            String username,
            String password,
            String url,
            String with_delete
    ) {
        // with_delete is signed and sent as a plain string; whatever flag values it takes are
        // decided by the caller.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("with_delete=" + with_delete);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("with_delete", with_delete);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalBuildTypeRequest(
            String username,
            String password,
            String url,
            String building_type_id
    ) {
        // Signs and sends building_type_id alone beside url.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("building_type_id=" + building_type_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("building_type_id", building_type_id);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalBuildRequest(
            String username,
            String password,
            String url,
            String building_id
    ) {
        // Signs and sends building_id alone beside url; it differs from NormalBuildTypeRequest
        // only in the key name.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("building_id=" + building_id);

        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("building_id", building_id);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalIdRequest(
            String username,
            String password,
            String url,
            String id
    ) {
        // Generic single id under the key "id".
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("id=" + id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("id", id);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalIdMsgRequest(
            String username,
            String password,
            String url,
            String order_id,
            String msg
    ) {
        // The parameters are order_id then msg, but the signed list adds msg first. Both are sent
        // under their own keys, so only the argument positions matter to callers.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("msg=" + msg);
        arr.add("order_id=" + order_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("msg", msg);
        stringStringHashMap.put("order_id", order_id);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalIdMsgTypeRequest(
            String username,
            String password,
            String url,
            String order_id,
            String msg,
            String type,
            String imgs
    ) {
        // Signs msg, type, order_id and imgs in that order; imgs is one string, so several images
        // must already be combined into it before the call.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("msg=" + msg);
        arr.add("type=" + type);
        arr.add("order_id=" + order_id);
        arr.add("imgs=" + imgs);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("msg", msg);
        stringStringHashMap.put("order_id", order_id);
        stringStringHashMap.put("type", type);
        stringStringHashMap.put("imgs", imgs);


        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalShopNameAreaIdPageRequest(
            String username,
            String password,
            String url,
            String page,
            String shop_name,
            String area_id
    ) {
        // Paged shop search filtered by shop_name and area_id, giving three business entries after
        // url.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("shop_name=" + shop_name);
        arr.add("area_id=" + area_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("page", page);
        stringStringHashMap.put("shop_name", shop_name);
        stringStringHashMap.put("area_id", area_id);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalShopNamePageRequest(
            String username,
            String password,
            String url,
            String page,
            String shop_name
    ) {
        // Five-argument form of NormalShopNamePageRequest: page and shop_name only, no is_delete
        // entry in either the list or the map.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("shop_name=" + shop_name);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("page", page);
        stringStringHashMap.put("shop_name", shop_name);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalShopNamePageRequest(
            String username,
            String password,
            String url,
            String page,
            String shop_name,
            String is_delete
    ) {
        // Overload that adds is_delete; Java picks it over the five-argument form by argument
        // count, and is_delete then takes part in both the signature and the map.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("shop_name=" + shop_name);
        arr.add("is_delete=" + is_delete);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("page", page);
        stringStringHashMap.put("shop_name", shop_name);
        stringStringHashMap.put("is_delete", is_delete);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalTypeRequest(
            String username,
            String password,
            String url,
            String type
    ) {
        // Signs and sends url and type, the same keys as the four-argument NormalRequest overload,
        // so the two return maps with the same seven keys.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("type=" + type);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("type", type);
        return stringStringHashMap;
    }

    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalRequest(
            String username,
            String password,
            String url,
            String type
    ) {
        // Four-argument NormalRequest: type is the fourth argument and url the third, unlike the
        // five-argument overload further down, where url comes last.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("type=" + type);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);


        stringStringHashMap.put("type", type);
        return stringStringHashMap;
    }


    //  公共参数 返回的公共内容
    public static HashMap<String, String> NormalTypePhoneRequest(
            String username,
            String password,
            String url,
            String type,
            String phone
    ) {
        // type and phone are signed after url and both sent; the phone string is not checked here.
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("type=" + type);
        arr.add("phone=" + phone);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();

        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);

        final HashMap<String, String> stringStringHashMap = new HashMap<>();

        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳

        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("type", type);
        stringStringHashMap.put("phone", phone);
        return stringStringHashMap;
    }

    /**
     * Schedule-only edit: signs and sends id, weeks and three start/stop pairs under separate keys
     * with _2 and _3 suffixes. Each value is signed as given, so an unused pair is still sent; a
     * null one is stored as null in the map and signed as "<key>=null".
     */
    public static HashMap<String, String> EditGroupSubShopRequest(
            String username,
            String password,
            String url,
            String id,
            String weeks,
            String shop_start_time,
            String shop_stop_time,
            String shop_start_time_2,
            String shop_stop_time_2,
            String shop_start_time_3,
            String shop_stop_time_3) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("id=" + id);
        arr.add("weeks=" + weeks);
        arr.add("shop_start_time=" + shop_start_time);
        arr.add("shop_stop_time=" + shop_stop_time);
        arr.add("shop_start_time_2=" + shop_start_time_2);
        arr.add("shop_stop_time_2=" + shop_stop_time_2);
        arr.add("shop_start_time_3=" + shop_start_time_3);
        arr.add("shop_stop_time_3=" + shop_stop_time_3);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        // The common keys are put first, then the schedule fields; HashMap keeps no order, so the
        // layout only aids reading.
        stringStringHashMap.put("sign", signature);

        stringStringHashMap.put("id", id);
        stringStringHashMap.put("weeks", weeks);
        stringStringHashMap.put("shop_start_time", shop_start_time);
        stringStringHashMap.put("shop_stop_time", shop_stop_time);
        stringStringHashMap.put("shop_start_time_2", shop_start_time_2);
        stringStringHashMap.put("shop_stop_time_2", shop_stop_time_2);
        stringStringHashMap.put("shop_start_time_3", shop_start_time_3);
        stringStringHashMap.put("shop_stop_time_3", shop_stop_time_3);
        return stringStringHashMap;
    }


    /**
     * Creating a sub shop signs and sends fifteen business fields plus url. account_name and
     * account_pass appear in both the signed list and the map, so account_pass is submitted,
     * whereas the password parameter is used only for the signature.
     */
    public static HashMap<String, String> CeateGroupSubShopRequest(
            String username,
            String password,
            String url,
            String name,
            String service_phone,
            String address,
            String coordinate_x,
            String coordinate_y,
            String weeks,
            String shop_start_time,
            String shop_stop_time,
            String shop_start_time_2,
            String shop_stop_time_2,
            String shop_start_time_3,
            String shop_stop_time_3,

            String status,

            String account_name,

            String account_pass) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("name=" + name);
        arr.add("account_name=" + account_name);
        arr.add("account_pass=" + account_pass);
        arr.add("service_phone=" + service_phone);
        arr.add("address=" + address);
        arr.add("coordinate_x=" + coordinate_x);
        arr.add("coordinate_y=" + coordinate_y);
        arr.add("weeks=" + weeks);
        arr.add("shop_start_time=" + shop_start_time);
        arr.add("shop_stop_time=" + shop_stop_time);
        arr.add("shop_start_time_2=" + shop_start_time_2);
        arr.add("shop_stop_time_2=" + shop_stop_time_2);
        arr.add("shop_start_time_3=" + shop_start_time_3);
        arr.add("shop_stop_time_3=" + shop_stop_time_3);
        // status is signed last, after the third time pair; every field in the list has a matching
        // put below.
        arr.add("status=" + status);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        // The business fields follow sign, each under the key used in the signed list, giving
        // nineteen map entries in total.
        stringStringHashMap.put("sign", signature);
        stringStringHashMap.put("name", name);
        stringStringHashMap.put("account_name", account_name);
        stringStringHashMap.put("account_pass", account_pass);
        stringStringHashMap.put("service_phone", service_phone);
        stringStringHashMap.put("address", address);
        stringStringHashMap.put("coordinate_x", coordinate_x);
        stringStringHashMap.put("coordinate_y", coordinate_y);
        stringStringHashMap.put("weeks", weeks);
        stringStringHashMap.put("shop_start_time", shop_start_time);
        stringStringHashMap.put("shop_stop_time", shop_stop_time);
        stringStringHashMap.put("shop_start_time_2", shop_start_time_2);
        stringStringHashMap.put("shop_stop_time_2", shop_stop_time_2);
        stringStringHashMap.put("shop_start_time_3", shop_start_time_3);
        stringStringHashMap.put("shop_stop_time_3", shop_stop_time_3);
        stringStringHashMap.put("status", status);
        return stringStringHashMap;
    }


    /**
     * Full edit overload: the same fields as CeateGroupSubShopRequest minus account_name and
     * account_pass, plus id, for fourteen business fields. Java tells the two
     * EditGroupSubShopRequest overloads apart by parameter count, eleven versus seventeen.
     */
    public static HashMap<String, String> EditGroupSubShopRequest(
            String username,
            String password,
            String url,
            String id,
            String name,
            String service_phone,
            String address,
            String coordinate_x,
            String coordinate_y,
            String weeks,
            String shop_start_time,
            String shop_stop_time,
            String shop_start_time_2,
            String shop_stop_time_2,
            String shop_start_time_3,
            String shop_stop_time_3,

            String status) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("id=" + id);
        arr.add("name=" + name);
        arr.add("service_phone=" + service_phone);
        arr.add("address=" + address);
        arr.add("coordinate_x=" + coordinate_x);
        arr.add("coordinate_y=" + coordinate_y);
        arr.add("weeks=" + weeks);
        arr.add("shop_start_time=" + shop_start_time);
        arr.add("shop_stop_time=" + shop_stop_time);
        arr.add("shop_start_time_2=" + shop_start_time_2);
        arr.add("shop_stop_time_2=" + shop_stop_time_2);
        arr.add("shop_start_time_3=" + shop_start_time_3);
        arr.add("shop_stop_time_3=" + shop_stop_time_3);
        arr.add("status=" + status);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);

        // id leads the business fields here; it is what sets this edit apart from the create
        // builder, which has no id.
        stringStringHashMap.put("id", id);
        stringStringHashMap.put("name", name);

        stringStringHashMap.put("service_phone", service_phone);
        stringStringHashMap.put("address", address);
        stringStringHashMap.put("coordinate_x", coordinate_x);
        stringStringHashMap.put("coordinate_y", coordinate_y);
        stringStringHashMap.put("weeks", weeks);
        stringStringHashMap.put("shop_start_time", shop_start_time);
        stringStringHashMap.put("shop_stop_time", shop_stop_time);
        stringStringHashMap.put("shop_start_time_2", shop_start_time_2);
        stringStringHashMap.put("shop_stop_time_2", shop_stop_time_2);
        stringStringHashMap.put("shop_start_time_3", shop_start_time_3);
        stringStringHashMap.put("shop_stop_time_3", shop_stop_time_3);
        stringStringHashMap.put("status", status);
        return stringStringHashMap;
    }

    /**
     * url is the last parameter here, not the third as in most builders. Passing arguments in the
     * usual order would sign and send the url as page and page as the url, with no compile error
     * since all are strings.
     */
    public static HashMap<String, String> NormalUpOrderPageRequest(
            String username,
            String password,
            String page,
            String upstairs_order_status,
            String url
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("upstairs_order_status=" + upstairs_order_status);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        // page and upstairs_order_status are put before the common keys; the order of puts has no
        // effect on the map.
        stringStringHashMap.put("page", page);
        stringStringHashMap.put("upstairs_order_status", upstairs_order_status);

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);
        return stringStringHashMap;
    }

    /**
     * url again comes last, after tuancan_address_id. The signed list holds url, page,
     * upstairs_order_status and tuancan_address_id, and all but url are sent.
     */
    public static HashMap<String, String> NormalUpOrderAddressPageRequest(
            String username,
            String password,
            String page,
            String upstairs_order_status,
            String tuancan_address_id,
            String url
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("page=" + page);
        arr.add("upstairs_order_status=" + upstairs_order_status);
        arr.add("tuancan_address_id=" + tuancan_address_id);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("page", page);
        stringStringHashMap.put("upstairs_order_status", upstairs_order_status);

        stringStringHashMap.put("tuancan_address_id", tuancan_address_id);

        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);
        return stringStringHashMap;
    }

    /**
     * This NormalRequest overload takes type and is_myslef before url, and Java tells it apart
     * from the four-argument overload only by count. is_myslef is used as both the signed key and
     * the map key, spelled as it stands.
     */
    public static HashMap<String, String> NormalRequest(
            String username,
            String password,
            String type,
            String is_myslef,
            String url
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("type=" + type);
        arr.add("is_myslef=" + is_myslef);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("type", type);
        stringStringHashMap.put("is_myslef", is_myslef);
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);
        return stringStringHashMap;
    }

    /**
     * Signs and sends the two sort settings wait_order_sort and delivery_order_sort beside the
     * url.
     */
    public static HashMap<String, String> TongchengSetRequest(
            String username,
            String password,
            String url,
            String wait_order_sort,
            String delivery_order_sort
    ) {
        final ArrayList<String> arr = new ArrayList();
        arr.add("url=" + url);
        arr.add("wait_order_sort=" + wait_order_sort);
        arr.add("delivery_order_sort=" + delivery_order_sort);
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSign(timestamp, nonce, username, password, arr);
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("wait_order_sort", wait_order_sort);
        stringStringHashMap.put("delivery_order_sort", delivery_order_sort);
        stringStringHashMap.put("username", username); // 用户名
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);
        return stringStringHashMap;
    }

    //灰度测试
    public static HashMap<String, String> grayRequest(
            String account,
            String type
    ) {
        // 未登录时使用的应用ID
        final String key = "YOUR_LWM_APPID";
        // 未登录时使用的签名密钥
        final String SECRET = "YOUR_LWM_SECRET";
        // Signed without a user: the list holds account and type, with no url entry, and the
        // credentials come from the two local constants above rather than from parameters.
        final ArrayList<String> arr = new ArrayList();
        // If any encode call throws, control jumps to the catch, so the list may hold fewer than
        // two entries when it is signed.
        try {
            // Uri.encode percent-encodes the value, and its second argument names extra characters
            // to leave unencoded. The signed entries use the encoded text while the map stores the
            // raw account and type. An account containing a space, for example, is signed with %20
            // but put in the map with the space.
            arr.add("account=" + Uri.encode(account, "UTF-8"));
            arr.add("type=" + Uri.encode(type, "UTF-8"));

        } catch (Exception e) {
            // After a failure the trace is printed and execution carries on, so the signature is
            // computed over whatever entries were added before the failure, possibly none.
            e.printStackTrace();
        }
        //生产随机字符串
        final String nonce = StringRandom.getRandomString(5);
        //时间戳 适用于算法处理
        final String timestamp = MyDateUtils.getTimestamp();
        //签名
        final String signature = NewSign.getNewSignNoLogin(key, timestamp, nonce, SECRET, arr);
        // getNewSignNoLogin took the fixed key and SECRET in place of a username and password, so
        // this map carries lwm_appid where the other builders carry username.
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("nonce", nonce); // 随机字符串
        stringStringHashMap.put("lwm_appid", key);
        stringStringHashMap.put("timestamp", timestamp); // 时间戳
        stringStringHashMap.put("sign", signature);
        // account and type are stored unencoded, unlike the encoded forms that went into the
        // signature.
        stringStringHashMap.put("account", account);
        stringStringHashMap.put("type", type);
        return stringStringHashMap;
    }
}
