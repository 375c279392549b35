/*
 * Shows device entries in a RecyclerView, one row each with an image and a name. Lists arrive
 * through submitList, PPDiffUtil decides which rows change, and a tap on a row passes that row's
 * item to the callback given to the constructor.
 */
package spice.mudra.ekycsdk.ui.authentication.deviceselect

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import `in`.calnoria.databinding.FragmentDeviceSelectItemBinding

import spice.mudra.ekycsdk.model.Devices

class DeviceListAdapter(val deviceDetail: (Devices) -> Unit) : ListAdapter<Devices, DeviceListAdapter.MyHolder>(PPDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to itself.
        val binding: FragmentDeviceSelectItemBinding = FragmentDeviceSelectItemBinding.inflate(inflater, parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val device = getItem(position)
        holder.bindData(device, deviceDetail)
    }

    inner class MyHolder(val binding: FragmentDeviceSelectItemBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * The image is set only when imageId is present, and its value is converted with toInt()
         * into a drawable resource id. The click listener is set again on every bind, so a
         * recycled row reports the item it now shows.
         */
        fun bindData(item : Devices ,deviceDetail: (Devices) -> Unit){
            item?.let {device->
                device?.imageId?.let {image->
                    binding.imgViewDevice.setImageResource(image?.toInt()!!)
                }
                binding.txtName.text = device.name

                binding.deviceMain.setOnClickListener {
                    deviceDetail(device)
                }
            }
        }


    }
}
