/*
 * Shows the user's saved vehicles in a RecyclerView, one row per UserVehicle with year, make and
 * model, trim and a stock photo. The owner supplies the list through setUserVehicleList, which
 * replaces the whole list and redraws every row. Each row's trash icon reports its row position to
 * the VehicleInteractionListener and then logs an engagement event through Analytics. The image
 * loader is field-injected from the app component when the adapter is built, and every view holder
 * shares that one loader.
 */
package com.valrilor.autolist.mygarage.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ManageGarageListItemBinding
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.GlideImageLoader
import javax.inject.Inject
import com.bumptech.glide.request.RequestOptions

class ManageGarageAdapter(
    private val vehicleInteractionListener: VehicleInteractionListener,
    private val autolistAnalytics: Analytics
) : RecyclerView.Adapter<ManageGarageAdapter.VehicleManagerViewHolder>() {

    /**
     * Set by the inject call in init, so it is filled before onCreateViewHolder can hand it to a
     * view holder.
     */
    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    private var userVehicleList: List<UserVehicle> = listOf()

    init {
        AutoList.getApp().component.inject(this)
    }

    /**
     * Swaps the list reference rather than copying its contents, then rebinds all rows at once, so
     * no per-item change animations run; an empty list clears the screen.
     */
    fun setUserVehicleList(userVehicleList: List<UserVehicle>) {
        this.userVehicleList = userVehicleList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        userVehicleList.size

    override fun onBindViewHolder(holder: VehicleManagerViewHolder, position: Int) {
        holder.bindVehicle(position, userVehicleList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleManagerViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.manage_garage_list_item, parent, false)
        return VehicleManagerViewHolder(
            listItem,
            vehicleInteractionListener,
            glideImageLoader,
            autolistAnalytics
        )
    }

    class VehicleManagerViewHolder(
        itemView: View,
        private val vehicleInteractionListener: VehicleInteractionListener,
        private val imageLoader: GlideImageLoader,
        private val autolistAnalytics: Analytics
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Builds the title by joining year, make and model with spaces, so 2018, Honda and Civic
         * give "2018 Honda Civic", and a null trim shows as empty text. The delete handler
         * captures the position passed in here, and it calls the listener before it logs the
         * event.
         */
        fun bindVehicle(position: Int, userVehicle: UserVehicle) {
            val binding = ManageGarageListItemBinding.bind(itemView)
            binding.yearMakeModelText.text =
                listOf(userVehicle.year.toString(), userVehicle.make, userVehicle.model)
                    .joinToString(" ")
            binding.trimText.text = userVehicle.trim.orEmpty()
            binding.trashIcon.setOnClickListener {
                vehicleInteractionListener.onDeleteButtonTap(position)
                autolistAnalytics.trackEvent(
                    EngagementEvent(
                        "manage_my_garage",
                        "manage_my_garage",
                        "delete_tap"
                    )
                )
            }
            // A null photo URL is passed as an empty string, and the placeholder drawable shows
            // while the image loads.
            imageLoader.loadIntoImageView(
                itemView.context,
                userVehicle.stockPhotoUrl.orEmpty(),
                binding.vehicleImage,
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.my_garage_no_vehicle_image)
            )
        }
    }

    /**
     * The owner implements this to act on a delete tap; it receives the row position as it was
     * when the row was bound.
     */
    interface VehicleInteractionListener {
        fun onDeleteButtonTap(position: Int)
    }
}
