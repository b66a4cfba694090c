/*
 * Shows a paged list of orders fetched from HttpUrl.upStairs_wait in a pull-to-refresh list, and
 * lets the user post a state change for a single order. Each request goes through OkhttpUtils with
 * a mark number, and the shared callBack routes every response by that mark: order pages are
 * merged into orders, while a successful state change shows a toast and reloads page 1. pageIndex,
 * noMoreData and currentMark hold the paging state. loadFirstPage resets them, refreshOrders asks
 * for the next page, and the success handler advances or resets them. No request is sent until
 * onViewCreated has set initialized.
 */
package com.velnora.lewaimai.shop.function.upstairs

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.velnora.lewaimai.shop.LoginActivity
import com.velnora.lewaimai.shop.R
import com.velnora.lewaimai.shop.base.BaseApplication
import com.velnora.lewaimai.shop.base.BaseCallBack
import com.velnora.lewaimai.shop.bean.NormalIDSRequest
import com.velnora.lewaimai.shop.bean.NormalRequest
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse
import com.velnora.lewaimai.shop.databinding.FragmentSendBinding
import com.velnora.lewaimai.shop.http.HttpUrl
import com.velnora.lewaimai.shop.utils.ActivityUtils
import com.velnora.lewaimai.shop.util.UIUtils
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils

import okhttp3.Call

import org.json.JSONObject

class SendFragment : Fragment(), AdapterView.OnItemClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the callbacks check it because a
     * response can arrive after the view is gone.
     */
    private var binding: FragmentSendBinding? = null
    /**
     * Compared against a response's mark, while initialMark, which has the same value, is compared
     * against currentMark; a response tagged 0 is dropped.
     */
    val ignoredMark = 0
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set last in onViewCreated; until then loadFirstPage does nothing, since fetchPage needs
     * sharedPreferences and username to be filled in.
     */
    var initialized = false
    /**
     * Turns true once an empty page or one shorter than 20 rows arrives; a second such page then
     * shows the empty view instead of resetting again. loadFirstPage clears it.
     */
    var noMoreData = false
    val initialMark = 0
    lateinit var adapter: UpStairsAdapter
    var username = ""
    var password = ""
    var accountHistory = ""
    var roleType = ""
    val refreshMark = 1
    /**
     * Tells the success handler whether the pending page replaces the list (initialMark) or is
     * appended to it (refreshMark).
     */
    var currentMark: Int = initialMark
    val ordersMark = 3
    val setMark = 8
    var pageIndex = 1
    var orders = ArrayList<OrderBean>()
    var callBack: BaseCallBack = object : BaseCallBack() {
        override fun requstJsonError(string: Any?, mark: Int, e: Exception?) {}
        override fun onRequestComplete() {
            super.onRequestComplete()
            // currentMark only ever holds initialMark or refreshMark, so the refresh indicator is
            // stopped after every request, including state changes, whenever the view still
            // exists.
            if (currentMark == initialMark) {
                if (binding != null) {
                    binding!!.listView.onRefreshComplete()
                }
            } else if (currentMark == refreshMark) {
                if (binding != null) {
                    binding!!.listView.onRefreshComplete()
                }
            }
        }

        override fun onRequestError(call: Call?, mark: Int, e: Exception?) {
            println("测试错误")
        }

        override fun requestFailed(jsonObj: JSONObject?, mark: Int) {
            ActivityUtils.processingAccountFreeze(context, jsonObj)
        }

        override fun requestPassWordError(mark: Int) {
            startActivity(Intent(context, LoginActivity::class.java))
        }

        override fun requestSuccess(jsonObj: JSONObject?, mark: Int) {
            if (mark == ignoredMark) {
                return
            } else if (mark == setMark) {
                UIUtils.showToastSafe("设置成功！")
                loadFirstPage()
            } else if (mark == ordersMark) {
                if (binding == null) {
                    return
                }
                // A first-page load replaces the list, while a pull-up keeps the earlier rows.
                if (currentMark == initialMark) {
                    orders.clear()
                }
                binding!!.emptyView.root.visibility = View.GONE
                val response = Gson().fromJson(jsonObj.toString(), OrderResponse::class.java)
                if (response.data.rows.size > 0) {
                    // pageIndex moves on only after a non-empty page, so the next pull-up asks
                    // for the page after this one.
                    pageIndex++
                }
                // Example: an empty first page sets noMoreData here, then the shorter-than-20
                // branch below finds it already true and shows the empty view, without a toast.
                if (response.data.rows.size == 0) {
                    if (!noMoreData) {
                        noMoreData = true
                        pageIndex = 1
                    } else {
                        binding!!.emptyView.root.requestLayout()
                        binding!!.emptyView.root.visibility = View.VISIBLE
                        UIUtils.showToastSafe("暂无更多数据", 0)
                    }
                }
                orders.addAll(response.data.rows)
                orders.size
                // Example: a 20-row first page moves pageIndex to 2 and keeps pull-up on; a
                // following 5-row page moves it to 3, then this else turns pull-up off, resets
                // pageIndex to 1 and sets noMoreData.
                if (response.data.rows.size >= 20) {
                    if (!noMoreData) {
                        binding!!.listView.setMode(PullToRefreshBase.Mode.BOTH)
                    }
                } else {
                    binding!!.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
                    if (!noMoreData) {
                        pageIndex = 1
                        noMoreData = true
                    } else {
                        binding!!.emptyView.root.requestLayout()
                        binding!!.emptyView.root.visibility = View.VISIBLE
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Rereads the password on each call but keeps the username read in onViewCreated; every page
     * response is tagged ordersMark.
     */
    private fun fetchPage(page: String, url: String) {
        password = sharedPreferences.getString("password", "")!!
        val map = NormalRequest.NormalPageRequest(username, password, url, page)
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, ordersMark, context)
    }

    /**
     * Reads both credentials from the config file on each call; the response is tagged setMark, so
     * a success toasts and reloads page 1.
     */
    private fun postOrderAction(orderId: String, state: String) {
        val sp = BaseApplication.getConfigFile()
        val user = sp.getString("username", "")
        val pass = sp.getString("password", "")
        val upStairs_songda = HttpUrl.upStairs_songda
        val map = NormalIDSRequest.NormalIDSMRequest(user, pass, upStairs_songda, orderId, state)
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, upStairs_songda, callBack, setMark, this)
    }

    private fun getBinding(): FragmentSendBinding {
        return binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSendBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val intent = Intent(context, UpstairsDetailActivity::class.java)
        // Clicked positions run one ahead of orders, so position 1 opens orders[0].
        intent.putExtra("orderId", orders[position - 1].id)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does not reload when it resumes.
        if (!isHidden) {
            loadFirstPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedPreferences = BaseApplication.getConfigFile()
        username = sharedPreferences.getString("username", "")!!
        password = sharedPreferences.getString("password", "")!!
        accountHistory = sharedPreferences.getString("is_account_history", "")!!
        roleType = sharedPreferences.getString("role_type", "")!!
        getBinding().listView.setEmptyView(getBinding().emptyView.root)
        getBinding().emptyView.tvEmptyInfo.text = "暂无订单数据"
        adapter = UpStairsAdapter(orders, context, orders, 1)
        adapter.setListener(object : UpStairsAdapter.TakeOutRobbeListener {
            override fun onSendClick(i: Int) {
                // The adapter's index is used directly on orders; the send action posts state "0"
                // and the notify action below posts "1".
                val id = orders[i].id
                postOrderAction(id, "0")
            }

            override fun onNotifySendClick(i: Int) {
                val id = orders[i].id
                postOrderAction(id, "1")
            }

            override fun onBindClick(i: Int) {}
        })
        getBinding().listView.setAdapter(adapter)
        val drawable = resources.getDrawable(R.color.translucence)
        getBinding().listView.refreshableView.selector = drawable
        getBinding().listView.setOnItemClickListener(this)
        // Starts with both pull directions on; the success handler narrows this to pull-down only
        // when a page has fewer than 20 rows.
        getBinding().listView.setMode(PullToRefreshBase.Mode.BOTH)
        getBinding().listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...")
        getBinding().listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...")
        getBinding().listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...")
        getBinding().listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...")
        getBinding().listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...")
        getBinding().listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...")
        getBinding().listView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                loadFirstPage()
            }

            // Pull-down calls loadFirstPage, which resets to page 1, and pull-up asks for the
            // current pageIndex.
            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {
                refreshOrders()
            }
        })
        initialized = true
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sends pageIndex as the last successful page left it, and marks the request as an append.
     */
    fun refreshOrders() {
        currentMark = refreshMark
        val page = "" + pageIndex
        val url = HttpUrl.upStairs_wait
        fetchPage(page, url)
    }

    fun loadFirstPage() {
        // Any exception from the reset or the request is caught and printed, so the caller never
        // sees it.
        try {
            if (initialized) {
                println("测试11111111")
                pageIndex = 1
                currentMark = initialMark
                noMoreData = false
                val url = HttpUrl.upStairs_wait
                fetchPage("1", url)
            }
            println("测试222222")
        } catch (e: Exception) {
            println("测试333333$e")
        }
    }
}
