/*
 * Renders the account ("mine") screen for the upstairs section and handles logout. onViewCreated
 * reads the saved credentials and role from shared preferences, then sends two requests: the
 * unread notification count and the user info. Both responses come back to one callback object,
 * which tells them apart by their mark values. The user info fills in the shop name, logo, level
 * and due date, and the role decides which of these stay visible. The small ad config is read from
 * preferences, and the cached image is shown through the handler. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.velnora.lewaimai.shop.function.upstairs

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.squareup.picasso.Picasso
import com.velnora.lewaimai.shop.LoginActivity
import com.velnora.lewaimai.shop.R
import com.velnora.lewaimai.shop.base.BaseApplication
import com.velnora.lewaimai.shop.base.BaseCallBack
import com.velnora.lewaimai.shop.bean.CountResponse
import com.velnora.lewaimai.shop.bean.NormalRequest
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse
import com.velnora.lewaimai.shop.databinding.FragmentMine3Binding
import com.velnora.lewaimai.shop.function.about.MyAccountActivity
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity
import com.velnora.lewaimai.shop.function.lewaimaishop.ZhipuziActivity
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity
import com.velnora.lewaimai.shop.function.set.SettingActivity
import com.velnora.lewaimai.shop.http.HttpUrl
import com.velnora.lewaimai.shop.utils.ActivityUtils
import com.velnora.lewaimai.shop.util.MD5
import com.velnora.lewaimai.shop.util.MyLogUtils
import com.velnora.lewaimai.shop.util.StringUtils
import com.velnora.lewaimai.shop.util.UrlUtils
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils
import com.velnora.lewaimai.shop.util.picutils.FileUtils
import com.velnora.lewaimai.shop.widget.LoadingDialog

import java.io.File

import okhttp3.Call

import org.json.JSONObject

class Mine3Fragment : Fragment() {
    /**
     * Set in onCreateView and set back to null in onDestroyView. requireBinding throws if it is
     * called outside that span, so the callback checks this field before it touches any view.
     */
    var binding: FragmentMine3Binding? = null

    /**
     * Assigned in onViewCreated. loadSmallAdConfig, updateUserInfoViews, showLogoutDialog and
     * logout all read it, so none of them may run before that point.
     */
    lateinit var sp: SharedPreferences
    /**
     * Assigned only when a user info response arrives. updateUserInfoViews reads it without a
     * check, so that method is only called after the assignment.
     */
    lateinit var info: UserInfoResponse
    lateinit var strings: List<String>
    /**
     * Copied from preferences in onViewCreated and sent as the credentials of both requests.
     */
    var username = ""
    var password = ""
    var accountHistory = ""
    /**
     * Read once in onViewCreated. It drives the level, due date and business ad visibility in
     * updateUserInfoViews.
     */
    var roleType = ""

    /**
     * Turned true in onViewCreated before refreshIfReady is called, so an outside call to
     * refreshIfReady made earlier does nothing. No shown code sets it back to false.
     */
    var ready = false

    /**
     * Each mark is passed with its request and returned to the shared callback, which uses it to
     * route the response.
     */
    val userInfoMark = 1
    val notifyMark = 2

    var smallAdPosition = ""
    var smallAdJumpUrl = ""
    /**
     * Set to true only when the position list contains "4". If the url or position preference is
     * empty, the loop is skipped and the previous value stays.
     */
    var smallAdEnabled = false
    var smallAdUrl = ""

    private fun requireBinding(): FragmentMine3Binding = binding!!

    /**
     * A Handler built without a looper uses the looper of the thread that constructs the fragment.
     * Message 0 comes from loadSmallAdConfig.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                // Both checks are needed: the config must enable the ad and the image file must
                // already be cached. Otherwise ivAd keeps its current state.
                if (smallAdEnabled && hasSmallAdFile()) {
                    Picasso.with(getContext())
                        .load(File(FileUtils.getSDPATH(getContext()) + "smallad.JPEG"))
                        .into(requireBinding().ivAd)
                    requireBinding().ivAd.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = FragmentMine3Binding.inflate(inflater, container, false)
        requireBinding().llChangepsd.setOnClickListener { v -> //个人信息
            val intent = Intent(getContext(), MyAccountActivity::class.java)
            intent.putExtra("is_show_phone", "0")
            startActivity(intent)
        }
        requireBinding().llSettting.setOnClickListener { v -> //设置
            startActivity(Intent(getContext(), SettingActivity::class.java))
        }
        requireBinding().llMsg.setOnClickListener { v -> //消息中心
            startActivity(Intent(getContext(), MessageCenterActivity::class.java))
        }
        // Opens AdActivity only when a jump url is configured. The url itself is not put into the
        // intent.
        requireBinding().ivAd.setOnClickListener { v ->
            if (!TextUtils.isEmpty(smallAdJumpUrl)) {
                val intent2 = Intent(getContext(), AdActivity::class.java)
                startActivity(intent2)
            }
        }
        requireBinding().ivBusinessAd.setOnClickListener { v ->
            startActivity(Intent(getContext(), ZhipuziActivity::class.java))
        }
        requireBinding().tvOut.setOnClickListener {
            showLogoutDialog()
        }
        requireBinding().llStatic.setOnClickListener { v -> //营销统计
            startActivity(Intent(getContext(), UpStairsStaActivity::class.java))
        }
        requireBinding().llNotice.setOnClickListener { v -> //通知公告
            startActivity(Intent(getContext(), UpNoticeActivity::class.java))
        }
        requireBinding().llFloorBind.setOnClickListener { v -> //楼店绑定
            startActivity(Intent(getContext(), UpFloorBindActivity::class.java))
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sp = BaseApplication.getConfigFile()
        username = sp.getString("username", "")!!
        password = sp.getString("password", "")!!
        accountHistory = sp.getString("is_account_history", "")!!
        roleType = sp.getString("role_type", "")!!
        // Caps the business ad at the screen size. The landscape or portrait drawable is then
        // chosen from the current orientation.
        val widthPixels = getContext()?.resources?.displayMetrics!!.widthPixels
        val heightPixels = getContext()?.resources?.displayMetrics!!.heightPixels
        requireBinding().ivBusinessAd.maxWidth = widthPixels
        requireBinding().ivBusinessAd.maxHeight = heightPixels
        requireBinding().ivBusinessAd.setImageResource(if (getContext()!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) R.mipmap.icon_business_ad_land else R.mipmap.icon_business_ad)
        // Must be set before refreshIfReady below, or that call would return without requesting
        // anything.
        ready = true
        //获取新消息数量
        requestNotifyCount()
        //请求个人信息并加载小广告配置
        refreshIfReady()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 加载小广告配置
     */
    private fun loadSmallAdConfig() {
        smallAdPosition = sp.getString("small_image_position", "")!!
        smallAdJumpUrl = sp.getString("small_image_jump_url", "")!!
        smallAdUrl = sp.getString("smalladurl", "")!!
        //判断广告位置
        if (!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallAdPosition)) {
            // The parts are not trimmed. For "1,4" the part "4" matches and the ad is enabled, but
            // for "1, 4" the part is " 4" and does not match.
            val split = smallAdPosition.split(",").toTypedArray()
            smallAdEnabled = false
            for (pos in split) {
                if (pos.equals("4", ignoreCase = true)) {
                    smallAdEnabled = true
                    break
                }
            }
        }
        // Sent whether or not the ad is enabled. The handler checks the flag and the cached file
        // again before showing anything.
        val ms = Message()
        ms.what = 0
        handler.sendMessage(ms)
    }

    /**
     * 刷新用户信息相关的视图
     */
    private fun updateUserInfoViews() {
        // The employee branch hides the level and due date. The other branch shows each one only
        // when its data is non-empty.
        if ("employee" == info.data.user_type) { //店员
            requireBinding().tvShopLevel.visibility = View.GONE
            requireBinding().tvDueDate.visibility = View.GONE
        } else { //店长
            if (!TextUtils.isEmpty(info.data.level_due_date)) {
                val level_due_date = info.data.level_due_date
                // Only the text before the first space is shown after the label.
                strings = level_due_date.split(" ")
                requireBinding().tvDueDate.visibility = View.VISIBLE
                requireBinding().tvDueDate.text = "到期时间：" + strings[0]
            }
            if (!StringUtils.isEmpty(info.data.level_name)) {
                requireBinding().tvShopLevel.visibility = View.VISIBLE
                requireBinding().tvShopLevel.text = info.data.level_name
            }
        }
        if (!TextUtils.isEmpty(info.data.image)) {
            Picasso.with(getContext()).load(UrlUtils.toBrowserCode(info.data.image))
                .error(R.mipmap.mine_phone)
                .into(requireBinding().ivShopLogo)
        } else {
            requireBinding().ivShopLogo.setImageResource(R.mipmap.mine_phone)
        }
        requireBinding().tvShopName.text = info.data.username

        //更新绑定手机号
        sp.edit().putString("phone", info.data.bind_phone).apply()
        MyLogUtils.printf(MyLogUtils.INFO, "BindPhone", info.data.bind_phone + "  phone =   = " + sp.getString("phone", ""))
        //根据角色类型决定是否展示到期时间
        if (("0" == roleType)) {
            requireBinding().tvShopLevel.visibility = View.VISIBLE
            requireBinding().tvDueDate.visibility = View.VISIBLE
        } else if (("3" == roleType)) {
            requireBinding().tvShopLevel.visibility = View.GONE
            requireBinding().tvDueDate.visibility = View.GONE
        } else {
            requireBinding().tvShopLevel.visibility = View.GONE
            requireBinding().tvDueDate.visibility = View.GONE
        }
        // The business ad is visible only for roles "1" and "9".
        if ((("1" == roleType) || ("9" == roleType))) {
            requireBinding().ivBusinessAd.visibility = View.VISIBLE
        } else {
            requireBinding().ivBusinessAd.visibility = View.GONE
        }

        //更新是否是灰度用户
        sp.edit().putString("is_gray_upgrade", info.data.is_gray).commit()
    }


    var callBack: BaseCallBack = object : BaseCallBack() {
        override fun requestSuccess(jsonObj: JSONObject?, mark: Int) {
            // A response can arrive after the view was destroyed. Returning here keeps
            // requireBinding from throwing.
            if (binding == null) return
            if (mark == userInfoMark) {
                // info is assigned even when data is null, but the views are refreshed only when
                // data is present.
                info = Gson().fromJson("$jsonObj", UserInfoResponse::class.java) as UserInfoResponse
                if (info.data != null) {
                    updateUserInfoViews()
                }
            } else if (mark == notifyMark) {
                val countResponse = Gson().fromJson("$jsonObj", CountResponse::class.java)
                // An empty count or "0" hides the red dot. INVISIBLE keeps its layout space, so
                // nearby views do not shift.
                if (!StringUtils.isEmpty(countResponse.data.count) && "0" != countResponse.data.count) {
                    requireBinding().redDot.visibility = View.VISIBLE
                    requireBinding().redDot.text = countResponse.data.count
                } else {
                    requireBinding().redDot.visibility = View.INVISIBLE
                }
            }
        }

        override fun onRequestError(call: Call?, mark: Int, e: Exception?) {}
        override fun requestFailed(jsonObj: JSONObject?, mark: Int) {
            // Failed responses are handed to the account freeze handling with the current context.
            ActivityUtils.processingAccountFreeze(getContext(), jsonObj)
        }

        override fun requstJsonError(string: Any?, mark: Int, e: Exception?) {}
        override fun requestPassWordError(mark: Int) {
            // Opens the login screen without finishing this fragment's activity.
            startActivity(Intent(getContext(), LoginActivity::class.java))
        }
    }

    /**
     * 展示退出登录提示
     */
    private fun showLogoutDialog() {
        // The dialog is shown first and its window content is replaced afterward. The buttons are
        // looked up in dialog_xit, so that layout must contain both ids.
        val dialog = AlertDialog.Builder(getContext()).create()
        dialog.show()
        var window = dialog.window
        if (window != null) {
            window.setContentView(R.layout.dialog_xit)
        }
        val cancel = window?.findViewById<View>(R.id.bt_cancel) as Button
        val confirm = window?.findViewById<View>(R.id.bt_confirm) as Button
        confirm.setOnClickListener {
            // The password is cleared as soon as logout is confirmed, before either push unbind
            // finishes.
            sp.edit().putString("password", null).apply()
            val loadingDialog = LoadingDialog(
                getContext(),
                R.style.transparentDialog2,
                "正在退出登录，请稍等……"
            )
            loadingDialog.show()
            val username = sp.getString("username", "")!!
            // Removes the alias first, then unbinds the account from the cloud push service. Both
            // unbind callbacks dismiss the dialogs and call logout, so logout happens whether the
            // unbind succeeds or fails.
            unbindPushAlias(username)
            val isMAIN_ACCOUNT = sp.getBoolean("IsMain", true)
            PushServiceFactory.getCloudPushService().unbindAccount(object : CommonCallback {
                override fun onSuccess(s: String) {
                    MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onSuccess: $s")
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    dialog.dismiss()
                    logout()
                }

                override fun onFailed(s: String, s1: String) {
                    MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "alipush unbindAccount onFailed s: $s s1: $s1")
                    if (loadingDialog != null && loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    dialog.dismiss()
                    logout()
                }
            })
        }
        cancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * 解除推送绑定
     */
    private fun unbindPushAlias(username: String) { //解除绑定当前手机固定uuid:点击Logout时执行
        // The unbind runs only when a client id exists. It is called inside the log message, and
        // the alias it removes is the MD5 of the username.
        if (PushManager.getInstance().getClientid(if (getContext() == null) null else getContext()!!.applicationContext) != null) {
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt onReceiveClientId -> " + PushManager.getInstance().unBindAlias(if (getContext() == null) null else getContext()!!.applicationContext, MD5.MD5(username), true) + "MD5:" + MD5.MD5(username))
        }
    }

    /**
     * 获取新消息数量
     */
    private fun requestNotifyCount() {
        // Credentials and url are packed into a request map. The response returns to callBack
        // under notifyMark.
        val map = NormalRequest.NormalRequest(username, password, HttpUrl.getnotifynotreadnumberUrl)
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getnotifynotreadnumberUrl, callBack, notifyMark, getContext())
    }

    /**
     * 请求个人信息
     */
    private fun requestUserInfo() {
        //getuserinfoUrl
        val map = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl)
        // The response returns to callBack under userInfoMark, which parses it into info.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getuserinfoUrl, callBack, userInfoMark, getContext())
    }

    /**
     * 退出登录
     */
    private fun logout() {
        // Clears the password, visible password, gray flag and role type. The username stays in
        // preferences.
        sp.edit().putString("password", null).apply()
        sp.edit().putString("visiblepass", null).apply()
        sp.edit().putString("is_gray_upgrade", null).apply()
        sp.edit().putString("role_type", null).apply()
        startActivity(Intent(getContext(), LoginActivity::class.java))
        val context = getContext()
        (context as UpstairsActivity).finish()
    }

    /**
     * 判断小广告是否缓存
     */
    fun hasSmallAdFile(): Boolean {
        // Creates the cache directory with mkdir if it is missing, which makes only the last
        // level. Any exception while checking counts as no cached file.
        return try {
            val destDir = File(FileUtils.getSDPATH(getContext()))
            if (!destDir.exists()) {
                destDir.mkdir()
            }
            val fileName = FileUtils.getSDPATH(getContext()) + "smallad.JPEG"
            File(fileName).exists()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 视图就绪后请求个人信息并加载小广告配置
     */
    fun refreshIfReady() {
        // Requests the user info first, then reads the ad config and posts the show message.
        // Nothing happens until onViewCreated has set ready.
        if (ready) {
            requestUserInfo()
            loadSmallAdConfig()
        }
    }
}
