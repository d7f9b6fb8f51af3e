/*
 * Shows the picked photos as a grid of tiles, followed by one add tile while fewer than selectMax
 * photos are picked. The adapter reads the caller's list directly, so the tile count and the add
 * tile's position follow that list's size. Taps are not handled here. Each tile passes a type code
 * and its bound position to the single OnItemClick: 1 for the add tile, 2 for a delete icon and 3
 * for a photo. remove() updates the list and sends the change notices that keep the add tile and
 * the positions already bound in step.
 */
package com.galrovex.ai.ui.create.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.dp2px
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.R

class ImageAdapter(private val context: Context, val list: ArrayList<Photo>? = null) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {


    private val TYPE_PICTURE = 1002
    private val TYPE_ADD_IMAGE = 1001
    /**
     * Limit on picked photos. With 3, a list of 2 gives 3 tiles (2 photos plus the add tile), and
     * a list of 3 gives 3 photo tiles with no add tile.
     */
    var selectMax = 3
    override fun getItemCount(): Int {
        return if (list!!.size < selectMax) list.size + 1 else list.size
    }

    /**
     * Picks the view type by position alone. Both types share one layout, and the type only
     * decides which child views are shown in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            //最后一个位置是请选择图片的viewtype
            TYPE_ADD_IMAGE
        } else {
            TYPE_PICTURE
        }
    }

    /**
     * A full refresh is used because every photo row goes, and the add tile ends up alone at
     * position 0.
     */
    fun removeAll(){
        list?.clear()
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // A holder reports RecyclerView.NO_POSITION once it is no longer bound, so it is ignored
        // here.
        if(position != RecyclerView.NO_POSITION){
            try {
                if(list!!.size>position){
                    list.removeAt(position)
                    notifyItemRemoved(position)
                    // A full list had no add tile; it comes back after the last photo.
                    if (list.size == selectMax - 1) notifyItemInserted(list.size)
                    // Rows after the removed one are rebound because each click listener holds the
                    // position it was bound with.
                    notifyItemRangeChanged(position,list.size)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.listitem_home, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * When the list is full, getItemCount equals list.size, so no position matches and no add tile
     * appears.
     */
    private fun isShowAddItem(position: Int): Boolean {
        return position == list!!.size
    }


    //绑定view，一般在这个方法中给recyclerview的item的控件赋值，
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD_IMAGE) {
            //一开始还没选择图片的时候，只显示最后一个添加图片的按钮
            viewHolder.deleteImg.visibility = View.GONE
            viewHolder.ivAddImg.visibility = View.VISIBLE
        } else {
            viewHolder.ivAddImg.visibility = View.GONE
            viewHolder.deleteImg.visibility = View.VISIBLE
            val path = list!![position].path
            // Coil loads the photo's path into the tile with corners rounded by 5 dp.
            viewHolder.ivDefaultImg.load(path) {
                transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
            }
        }



        // These lambdas capture position at bind time. This is why remove() must rebind the
        // shifted rows.
        viewHolder.ivAddImg.setOnClickListener {
            onItemClick?.onResult(1, position)
        }
        viewHolder.deleteImg.setOnClickListener {
            onItemClick?.onResult(2, position)
        }
        viewHolder.ivDefaultImg.setOnClickListener {
            // The image area also starts an add when the add hint is visible, so the whole empty
            // tile responds.
            if (viewHolder.ivAddImg.visibility == View.VISIBLE) {
                onItemClick?.onResult(1, position)
            } else {
                onItemClick?.onResult(3, position)
            }

        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAddImg: TextView
        val deleteImg: ImageView
        val ivDefaultImg: ImageView

        init {
            ivAddImg = view.findViewById(R.id.tv_image_tip)
            ivDefaultImg = view.findViewById(R.id.iv_image)
            deleteImg = view.findViewById(R.id.iv_delete)
        }
    }

    /**
     * Holds one listener only; each call to setOnItemClick replaces the previous one.
     */
    private var onItemClick: OnItemClick? = null

    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }


}
