/*
 * Static helpers for the app's UI layer: masking personal data, wrapping HTML for web views,
 * reading resources through the application context, unit conversion, toasts routed to the main
 * thread, time texts for orders and input filters for EditText. The resource, handler and thread
 * helpers go through BaseApplication, and toasts go to BaseActivity's current activity. The time
 * helpers swallow exceptions and return an empty string, while the number helpers let parse errors
 * propagate.
 */
package com.velnora.lewaimai.shop.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {



    /**
     * Masks every character but the last: "abcd" becomes "***d". A name of one character or none
     * returns an empty string.
     */
    public static String getRealName(String name){
        if(name.length()<=1){
            return "";
        }else{
            String star="";
            for(int i=0;i<name.length()-1;i++){
                star=star+"*";
            }
            star = star+name.charAt(name.length()-1);
            return star;
        }
    }

    /**
     * Keeps the first six and last two characters with exactly four stars between, whatever the
     * length: "1234567890" gives "123456****90". Eight characters or fewer return an empty string.
     */
    public static String getIdCard(String idCard){
        int idsize = idCard.length();
        String star = "";
        if(idsize>8){
            star = "";
            star = star + idCard.substring(0,6)+"****" + idCard.substring(idCard.length()-2,idCard.length());
        }
        return star;
    }

    /**
     * The regex keeps three characters, replaces the next four with stars and keeps the rest:
     * "12345678901" becomes "123****8901". Fewer than eight characters cannot match, so such input
     * comes back unchanged.
     */
    public static String getPhone(String phoneNum){
        return phoneNum.replaceAll("^(.{3}).{4}(.+)$","$1****$2");
    }

    /**
     * Wraps an HTML fragment in a full page with a fixed mobile viewport and CSS that caps image
     * width at the container, so wide images do not overflow.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/> <style>html{padding:15px;} body{word-wrap:break-word;font-size:15px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:15px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    private static String getHeader() {
        return "<head>" +
                "<meta name=\"viewport\"" +
                "content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no,viewport-fit=cover\">" +
                getScript() +
                "</head>";
    }

    /**
     * Sets the root font size so that 1rem is 100px at 750px or wider and scales below that: a
     * 375px client width gives 50px. It reruns on orientation change where supported, otherwise on
     * resize, and once the DOM is loaded.
     */
    private static String getScript() {
        return "<script>" + "(function(doc, win) {" +
                " var docEl = doc.documentElement," +
                "resizeEvt = 'orientationchange' in window ? 'orientationchange' : 'resize',"
                + "recalc = function() {" + "var clientWidth = docEl.clientWidth;" +
                "if(!clientWidth) return;" +
                "if(clientWidth >= 750) {" +
                "docEl.style.fontSize = '100px';" +
                "} else {" +
                "docEl.style.fontSize = 100 * (clientWidth / 750) + 'px';" +
                "}};" +
                "if(!doc.addEventListener) return;" +
                "win.addEventListener(resizeEvt, recalc, false);" +
                "doc.addEventListener('DOMContentLoaded', recalc, false);" +
                "})(document, window);" +
                "</script>";

    }

    /**
     * Puts the content in a .box div after the viewport header and script, so any rem sizes in the
     * content follow the script's scaling.
     */
    public static String getHtmlContent(String content) {
        return getHeader() + "<style>"
                + ".box{ font-size:14px ;color:#222222 } </style><body><div class = 'box'>" + content + "</div></body";
    }

    /**获取上下文*/
    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**获取Resources*/
    public static Resources getResources() {
        return getContext().getResources();
    }

    /**获取字符串*/
    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /**获取字符串数组*/
    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    /**获取drawable*/
    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    /**获取颜色*/
    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /**获取颜色选择器*/
    public static ColorStateList getColorStateList(int resId) {
        return getResources().getColorStateList(resId);
    }

    /**获取尺寸*/
    public static int getDimens(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Parses and reprints the number, which drops leading zeros and a plus sign: "007" gives "7".
     * Input that StringUtils.isEmpty reports as empty gives ""; a non-integer throws
     * NumberFormatException.
     */
    public static String getIntegerFromString(String number){
        if(StringUtils.isEmpty(number)){
            return "";
        }else {
            int newNum=Integer.parseInt(number);
            return ""+newNum;
        }
    }

    /**
     * Does the same for doubles, so "5" gives "5.0" and "1.50" gives "1.5".
     */
    public static String getDoubleFromString(String number){
        if(StringUtils.isEmpty(number)){
            return "";
        }else {
            double newNum=Double.parseDouble(number);
            return ""+newNum;
        }
    }

    /**
     * Returns the width in dp from the current configuration, not in pixels.
     */
    public static int getScreenWidth(){
        return getResources().getConfiguration().screenWidthDp;
    }


    /**根据id获取View*/
    public static View inflate(int resId) {
        // With a null root, the layout parameters of the layout's root element are not applied.
        return LayoutInflater.from(getContext()).inflate(resId, null);
    }

    /**获取主线程id*/
    public static long getMainThreadId() {
        return BaseApplication.getMainThreadId();
    }
    /**获取Handler*/
    public static Handler getHandler() {
        return BaseApplication.getMainHandler();
    }

    /**判断是否在主线程*/
    public static boolean isRunInMainThread() {
        // Compares the calling thread's Linux thread id with the id BaseApplication stores for the
        // main thread.
        return android.os.Process.myTid() == getMainThreadId();
    }

    /**
     * Queues the runnable on the main handler; false means it could not be queued.
     */
    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    /**
     * device-independent pixel.独立像素。
     * *
     * 一个与设备无关的像素是用于refer situation的一个虚拟的像素单位，例如，布局资源和其它资源，
     * 由于系统可能需要根据当前设备的dpi对位图进行缩放，所以对于不充满整个屏幕的资源来说，使用dp定义比px更好
     *
     * @param dip
     * @return int px
     */
    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before the cast: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5px.
        int px = (int) (dip * density + 0.5f);
        return px;
    }
    public static int dip2px(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Unlike the int overload, this truncates: 3.0dp at density 1.5 gives 4.5, cast to 4px.
        int px = (int) (dip * density);
        return px;
    }

    /**
     * Convert scale-independent pixels to pixels
     *
     * @param sp
     * @return float px
     */
    public static float spToPixels(final float sp) {
        final DisplayMetrics metrics = UIUtils.getResources().getDisplayMetrics();
        final float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
        // Rounds up, so 14sp at a scale of 2.75 gives 38.5 and returns 39.
        return (float) Math.ceil(pixels);
    }

    /**
     * 根据手机的分辨率从 px(像素)  的单位 转成为  dp
     *
     * @param pxValue （DisplayMetrics类中属性density）
     * @return int dp
     */
    public static int px2dip(int pxValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp: 100px at density 3 gives 33.33 + 0.5, cast to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Shows nothing when there is no current activity and discards any exception, so a toast
     * request never fails the caller.
     */
    private static void showToast(String text) {
        try{
            Activity activity = BaseActivity.getCurrentActivity();
            if (activity != null) {
                Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
        }

    }

    /**
     * Same as above, with a duration the caller chooses, such as Toast.LENGTH_SHORT.
     */
    private static void showToast(String text ,int length) {
        try{
            Activity activity = BaseActivity.getCurrentActivity();
            if (activity != null) {
                Toast.makeText(activity, text, length).show();
            }
        }catch (Exception e){
        }

    }

    /**
     * Shows the toast directly when called on the main thread and otherwise posts it to the main
     * handler, so background callbacks such as SureQueue's can call it.
     */
    public static void showToastSafe(final String text) {
        try{
            if (isRunInMainThread()) {
                showToast(text);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(text);
                    }
                });
            }
        }catch (Exception e){
        }

    }
    public static void showToastSafe(final String text, final int length) {
        try{
            if (isRunInMainThread()) {
                showToast(text,length);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(text,length);
                    }
                });
            }
        }catch (Exception e){
        }
    }

    //隐藏键盘
    public static void hideSoftKeyboard(Context mContext,List<View> viewList){
        // A null list returns at once; otherwise the keyboard is hidden for the window of each
        // listed view.
        if (viewList == null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : viewList) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 格式化日期字符串
     * @param begin_time 开始时间
     * @param delayminutes 允许延迟的分钟数
     */
    public static String GetDelieveyTime(String begin_time, String delayminutes) {
        // begin_time must match yyyy-MM-dd HH:mm; a parse error or a non-numeric delayminutes
        // lands in the catch and returns an empty string.
        String result = "";
        try {
            SimpleDateFormat begin_time_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date begindate = begin_time_Format.parse(begin_time);
            Date now = new Date();    //当前时间
            long delieverymillisecond = 0;
            // An empty delayminutes means no grace period.
            if(!TextUtils.isEmpty(delayminutes)) {
                delieverymillisecond = Long.parseLong(delayminutes) * 60L * 1000L;
            }
            // Inside begin_time plus the grace period, the text counts down to begin_time itself,
            // not to the end of the grace period.
            if (now.getTime() <= begindate.getTime()+delieverymillisecond) {   //允许的时间范围内
                // Within the grace period this is negative, so day, hour and min all come out zero
                // or below and the text is "1分钟内". A start 90 minutes ahead gives hour 1, min 30
                // and "1小时30分钟内".
                long diff = (begindate.getTime() - now.getTime());//这样得到的差值是毫秒级别
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = ((diff - day * (1000 * 60 * 60 * 24)) - hour * (1000 * 60 * 60)) / (1000 * 60);
                if(day>0){
                		Calendar tomorrow = Calendar.getInstance();
                		tomorrow.add(Calendar.DAY_OF_YEAR, 1);
                		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                		// A whole day or more ahead shows the raw begin_time unless the start
                		// falls on tomorrow's date. For example, at 23:00 a start two days later
                		// at 01:00 gives day 1 but is not tomorrow, so the full time is returned.
                		if(day>1 || !dayFormat.format(begindate).equals(dayFormat.format(tomorrow.getTime()))) {
                			return begin_time;
                		} else {
                			// day equals 1 with tomorrow's date is shown as "明天" with the time
                			// part after the space.
                			return "明天 " + begin_time.split(" ")[1];
                		}
                } else {
                		if(hour>0){
                			if(min>0){
                    			return hour + "小时"+min+"分钟内";
                    		} else {
                    			return hour + "小时内";
                    		}
                    } else {
               			if(min>0){
                    			return min+"分钟内";
                    	} else {
                    			return "1分钟内";
                    	}
                    }
            			
                }
            }
            // Past the grace period, the overdue time is counted from its end. Start 10:00, delay
            // 15 and now 11:20 give 65 minutes and "超时1小时5分钟"; less than a minute over shows
            // "超时0分钟".
            long diff = (now.getTime() - begindate.getTime()-delieverymillisecond);//这样得到的差值是毫秒级别
            long secondOver = 1000;
            long minuteOver = 60 * secondOver;
            long hourOver = 60 * minuteOver;
            long dayOver = 24 * hourOver;
            long day = diff / dayOver;
            long hour = (diff - day * dayOver) / hourOver;
            long min = (diff - day * dayOver - hour * hourOver) / minuteOver;

            if (day > 0) {
                if (hour > 0) {
                    if(min>0){
                        return "超时" +day +"天"+ hour + "小时" + min + "分钟";
                    } else {
                        return "超时" +day +"天"+ hour + "小时";
                    }

                } else {
                    return "超时" +day +"天";
                }
            } else {
                if (hour > 0) {
                    if(min>0){
                        return "超时" + hour + "小时" + min + "分钟";
                    } else {
                        return "超时" + hour + "小时";
                    }
                } else {
                    return "超时" + min + "分钟";
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Compares a finish time with begin_time plus the grace minutes. On or before that is "提前送达";
     * otherwise the excess is split into days, hours and minutes as in GetDelieveyTime, so start
     * 12:00, delay 10 and finish 12:25 give "超时15分钟". Both times must match yyyy-MM-dd HH:mm, or
     * the result is empty.
     */
    public static String GetCompTime(String begin_time, String comp_time, String delayminutes) {
        String result = "";
        try {
            SimpleDateFormat begin_time_Format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date begindate = begin_time_Format.parse(begin_time);
            Date comptime = begin_time_Format.parse(comp_time);
            long delieverymillisecond = 0;
            if(!TextUtils.isEmpty(delayminutes)) {
                delieverymillisecond = Long.parseLong(delayminutes) * 60L * 1000L;
            }
            if (comptime.getTime() <= begindate.getTime()+delieverymillisecond) {   //允许的时间范围内
                return "提前送达";
            } else {
                long diff = (comptime.getTime() - begindate.getTime()-delieverymillisecond);//这样得到的差值是毫秒级别
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = ((diff - day * (1000 * 60 * 60 * 24)) - hour * (1000 * 60 * 60)) / (1000 * 60);

                if (day > 0) {
                    if (hour > 0) {
                        if(min>0) {
                            return "超时" + day + "天" + hour + "小时" + min + "分钟";
                        } else {
                            return "超时" + day + "天" + hour + "小时";
                        }

                    } else {
                        return "超时" + day + "天";
                    }
                } else {
                    if (hour > 0) {
                        if(min>0){
                            return "超时" + hour + "小时" + min + "分钟";
                        } else {
                            return "超时" + hour + "小时";
                        }

                    } else {
                        return "超时" + min + "分钟";
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }
    /**
     * Counts down to startTime plus delay minutes; once that moment is reached, or if parsing
     * fails, the result is empty.
     */
    public static String GetCountDownTime(String startTime,int delay){
        String result="";
        Calendar now=Calendar.getInstance();
        now.setTime(new Date());
        try {
            SimpleDateFormat sdf=null;
            // The number of colon-separated parts picks the pattern: two means minute precision,
            // and any other count parses seconds.
            if(startTime.split(":").length==2){
                sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            }else{
                sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
            Date sTime=sdf.parse(startTime);
            Calendar start=Calendar.getInstance();
            start.setTime(sTime);
            start.add(Calendar.MINUTE, delay);
            if(start.after(now)){
                long diff = start.getTimeInMillis() - now.getTimeInMillis();
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = ((diff - day * (1000 * 60 * 60 * 24)) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (diff-day*(1000*60*60*24) - hour*(1000*60*60) - min*(1000 * 60)) / (1000);
                if(day>0){
                    result=day+"天";
                }
                // After a larger unit has been written, zero smaller units are written as 0: 1
                // day, 0 h, 5 min and 0 s give "1天0时5分0秒", while 5 min and 3 s alone give "5分3秒".
                if(hour>0){
                    result=result+hour+"时";
                }else if(!TextUtils.isEmpty(result)){
                    result=result+"0"+"时";
                }
                if(min>0){
                    result=result+min+"分";
                }else if(!TextUtils.isEmpty(result)){
                    result=result+"0"+"分";
                }
                if(second>0){
                    result=result+second+"秒";
                }else if(!TextUtils.isEmpty(result)){
                    result=result+"0"+"秒";
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Strips trailing zeros after a decimal point, then a bare trailing point: "12.500" gives
     * "12.5" and "3.00" gives "3". A value without a point, such as "100", is returned unchanged.
     */
    public static String getClearZearoNum(String orignum) {
        String result = "";
        if(orignum.contains(".")) {
            String[] split = orignum.split(".");
            result = orignum;
            while (result.endsWith("0")) {
                if(result.length()>1) {
                    result = result.substring(0,result.length()-1);
                } else {
                    result = "";
                }
            }
            if(TextUtils.isEmpty(result)) {
                result = split[0];
            } else {
                if(result.endsWith(".")) {
                    result = result.substring(0,result.length()-1);
                }
            }
        } else {
            result = orignum;
        }

        return result;
    }

    /*
    设置编辑框不支持输入表情
     */
    public static void setInputLimit(EditText editText){
        // Drops the whole inserted text and shows a toast when any character in it matches the
        // pattern, so a paste containing one matching character inserts nothing. Returning null
        // accepts the input unchanged.
        InputFilter emojiFilter = new android.text.InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(source);
                if (  emojiMatcher.find()) {
                    showToastSafe("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces every filter already on the field, including a maxLength set in the
        // layout.
        editText.setFilters(new InputFilter[] {emojiFilter});
    }
    /**
     * Walks the whole view tree under the activity's decor view and applies setInputSpace to every
     * EditText found.
     */
    public static void setChildsInputSpace(final Activity act){
        View view = act.getWindow().getDecorView();
        Childs(view);
    }
    private static void Childs(View v){
        if(v instanceof ViewGroup){
            ViewGroup p = (ViewGroup) v;
            for(int i=0;i<p.getChildCount();i++){
                View child = p.getChildAt(i);
                if(child instanceof EditText){
                    setInputSpace((EditText) child);
                }
                // Recursion goes into every child; children that are not a ViewGroup return at
                // once from the instanceof check.
                Childs(child);
            }
        }
    }

    /*
    设置编辑框不支持输入空格
     */
    public static void setInputSpace(EditText editText){
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // Only an insertion equal to a single space is dropped, so a pasted "a b"
                        // keeps its space. Like setInputLimit, this replaces the field's other
                        // filters.
                        if(source.equals(" ")){ //不支持空格输入
                            return "";
                        }
                        return null;
                    }
                }
        });
    }
}
