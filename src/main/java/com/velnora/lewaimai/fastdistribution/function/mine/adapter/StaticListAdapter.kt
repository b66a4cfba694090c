/*
 * Shows a RecyclerView list of StaticInfo rows, where each row is either a date-and-count row or,
 * when isNoMore is set, a single end-of-list notice. onCreateViewHolder inflates the same layout
 * for every position, and onBindViewHolder switches which parts of it are visible, so both kinds
 * of row share one view type. Taps on normal rows are passed to the Select callback with the
 * holder's current adapter position.
 */
package com.velnora.lewaimai.fastdistribution.function.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velnora.lewaimai.shop.R
import com.velnora.lewaimai.shop.bean.upstairs.StaticInfo

class StaticListAdapter(
    private val context: Context,
    private val staticList: ArrayList<StaticInfo>,
    private val selectCallback: Select
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyViewHolder) {

            // Each branch sets all three visibilities because a recycled holder keeps whatever
            // state the row it last showed left behind.
            if (staticList[position].isNoMore) {

                holder.divider.visibility = View.GONE
                holder.noMoreLayout.visibility = View.VISIBLE
                holder.rootLayout.visibility = View.GONE
            } else {
                holder.dateText.text = staticList[position].day
                holder.numText.text = staticList[position].count

                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // reflects where the row is at that moment.
                holder.rootLayout.setOnClickListener { selectCallback.onItemClick(holder.adapterPosition) }
                holder.divider.visibility = View.VISIBLE
                holder.rootLayout.visibility = View.VISIBLE
                holder.noMoreLayout.visibility = View.GONE
            }






        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return MyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_static_list, parent, false)
        )

    }

    override fun getItemCount(): Int {
        // The count includes any no-more marker entry held in the list.
        return staticList.size
    }

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dateText: TextView
        var numText: TextView
        var divider: View  //To hide the divider
        var noMoreLayout: LinearLayout  //No more items to load
        var rootLayout: LinearLayout

        init {
            dateText = view.findViewById<TextView>(R.id.tv_date) as TextView
            numText = view.findViewById<TextView>(R.id.tv_num) as TextView
            divider = view.findViewById(R.id.jiange)
            noMoreLayout = view.findViewById<LinearLayout>(R.id.ll_no_more) as LinearLayout
            rootLayout = view.findViewById<LinearLayout>(R.id.ll_root) as LinearLayout
        }
    }

    /**
     * Receives the position of a tapped date row, which indexes into staticList.
     */
    interface Select {
        fun onItemClick(position: Int)

    }


}
