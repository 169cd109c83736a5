/*
 * Supplies the pages of a vehicle header list: each PhotoMakeModelData entry becomes a page
 * showing its photo and make/model text, and one extra item always follows them. setData replaces
 * the whole list and rebinds everything, and getVehiclePositionById maps a vehicle id back to its
 * page index. The Glide loader is injected when the adapter is built and handed to each image
 * holder.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.MyGarageEmptyVehicleImageBinding
import com.valrilor.autolist.databinding.MyGaragePhotoMakeModelBinding
import com.valrilor.autolist.databinding.MyGarageVehicleViewPagerPageBinding
import com.valrilor.autolist.utils.GlideImageLoader
import javax.inject.Inject
import com.bumptech.glide.request.RequestOptions
class MyGarageHeaderAdapter : RecyclerView.Adapter<MyGarageHeaderAdapter.GarageHeaderViewHolder>() {

    /**
     * Filled by the injection in init, so it is set before onCreateViewHolder hands it to a
     * holder.
     */
    @Inject
    lateinit var imageLoader: GlideImageLoader

    private val data = mutableListOf<PhotoMakeModelData>()

    init {
        AutoList.getApp().component.inject(this)
    }

    override fun getItemCount(): Int {
        // The extra slot comes after the vehicle pages: three vehicles give four items, and an
        // empty list gives one.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the trailing slot after a non-empty list gets type 1. With an empty list the single
        // slot is type 0, so it inflates a vehicle page that onBindViewHolder leaves unbound.
        if (position == data.size && data.isNotEmpty()) {
            return 1
        }
        return 0
    }

    fun getVehiclePositionById(userVehicleId: Int): Int? {
        var index = -1
        for (idx in data.indices) {
            if (data[idx].userVehicleId == userVehicleId) {
                index = idx
                break
            }
        }
        // Gives the first index whose id matches, or null when no entry has that id.
        return if (index != -1) { index } else { null }
    }

    override fun onBindViewHolder(holder: GarageHeaderViewHolder, position: Int) {
        // Positions below data.size always have view type 0, so their holder was built as
        // HeaderImageViewHolder and the cast holds; the trailing slot is skipped.
        if (position < data.size) {
            val datum = data[position]
            (holder as HeaderImageViewHolder).bindData(datum)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarageHeaderViewHolder {
        return if (viewType == 0) {
            val binding = MyGarageVehicleViewPagerPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderImageViewHolder(binding.root, imageLoader)
        } else {
            MyGarageEmptyVehicleImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root.let { GarageHeaderViewHolder(it) }
        }
    }

    fun setData(newData: List<PhotoMakeModelData>) {
        // The entries are copied into the adapter's own list, so later changes to the list passed
        // in do not reach the adapter.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    open class GarageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderImageViewHolder(itemView: View, private val imageLoader: GlideImageLoader)
        : GarageHeaderViewHolder(itemView) {

        fun bindData(data: PhotoMakeModelData) {
            val binding = MyGaragePhotoMakeModelBinding.bind(itemView)
            imageLoader.loadIntoImageView(
                itemView.context,
                data.imageUrl ?: "",
                binding.stockVehicleImage,
                RequestOptions().centerCrop().placeholder(R.drawable.my_garage_no_vehicle_image),
            )
            binding.makeModelTextView.text = itemView.context.getString(
                R.string.my_garage_make_model,
                data.make,
                data.model
            )
        }
    }

    class PhotoMakeModelData (val imageUrl: String?, val make: String, val model: String, val userVehicleId: Int)
}
