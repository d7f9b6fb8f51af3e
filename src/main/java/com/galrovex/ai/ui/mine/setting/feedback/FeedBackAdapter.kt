/*
 * Shows picked photos in a grid that ends with a plus tile while fewer than selectMax photos are
 * picked. The list comes from the constructor and stays public, so the caller can fill it, while
 * remove and removeAll change it in place and notify the view. Taps go to OnItemClick as a type
 * code and a position: 1 for add, 2 for delete and 3 for opening a photo.
 */
package com.galrovex.ai.ui.mine.setting.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.example.base.extensions.dp2px
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.galrovex.ai.R

class FeedBackAdapter(
    private val context: Context, val list: ArrayList<Photo>? = null
) : RecyclerView.Adapter<FeedBackAdapter.ViewHolder>() {
    private var onItemClick: OnItemClick? = null
    /**
     * Changing this value does not notify the view by itself.
     */
    var selectMax = 9
    private val TYPE_ADD_IMAGE = 1001
    private val TYPE_PICTURE = 1002

    override fun getItemCount(): Int {
        // For example, with selectMax 9, three photos give four items with the plus tile last, and
        // nine photos give nine items with no plus tile. The list must not be null, or the !!
        // throws.
        return if (list!!.size < selectMax) {
            list.size + 1
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The plus tile sits at index list.size, and that index exists only while the list is
        // below selectMax.
        return if (isShowAddItem(position)) {
            TYPE_ADD_IMAGE;
        } else {
            TYPE_PICTURE;
        }
    }

    fun removeAll() {
        if (list != null) {
            list.clear();
        }
        // After a clear, only the plus tile is left, as long as selectMax is above zero.
        notifyDataSetChanged();
    }

    fun remove(position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            try {
                // Positions past the end, such as the plus tile's index, are ignored.
                if (list!!.size > position) {
                    list.removeAt(position);
                    notifyItemRemoved(position);
                    // A full list had no plus tile; it comes back after the last photo.
                    if (list.size == selectMax - 1) notifyItemInserted(list.size)
                    // The rows from position onward are rebound because their click listeners
                    // captured the old positions, which are now shifted by one.
                    notifyItemRangeChanged(position, list.size);
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.listitem_feedback, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * 创建一个ViewHolder
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAddImg: ImageView
        val ivDefaultImg: ImageView
        val deleteImg: ImageView

        init {
            ivAddImg = view.findViewById(R.id.add_img_ico)
            ivDefaultImg = view.findViewById(R.id.iv_default_image)
            deleteImg = view.findViewById(R.id.iv_delete)
        }
    }

    /**
     * 当前加载的是否是加号img
     *
     * @param position
     * @return 返回是否为最后一个，是则显示+号
     */
    private fun isShowAddItem(position: Int): Boolean {
        return position == list!!.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // 未达到最大数量时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_ADD_IMAGE) {
            viewHolder.deleteImg.visibility = View.GONE
            viewHolder.ivAddImg.visibility = View.VISIBLE
        } else {
            viewHolder.ivAddImg.visibility = View.GONE
            viewHolder.deleteImg.visibility = View.VISIBLE
            viewHolder.ivDefaultImg.load(list!![position].path) {
                transformations(RoundedCornersTransformation(5.dp2px().toFloat()))
            }
        }
        viewHolder.ivAddImg.setOnClickListener {
            onItemClick?.onResult(1, position)
        }
        viewHolder.deleteImg.setOnClickListener {
            onItemClick?.onResult(2, position)
        }
        viewHolder.ivDefaultImg.setOnClickListener{
            // The image view also covers the plus tile, so a tap means add there and open the
            // photo everywhere else.
            if (viewHolder.ivAddImg.visibility == View.VISIBLE){
                onItemClick?.onResult(1, position)
            } else {
                onItemClick?.onResult(3, position)
            }
        }
    }

    fun setOnItemClick(onClick: OnItemClick) {
        onItemClick = onClick
    }

    interface OnItemClick {
        fun onResult(type: Int, position: Int)
    }

}
