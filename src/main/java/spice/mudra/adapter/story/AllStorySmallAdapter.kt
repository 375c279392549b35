package spice.mudra.adapter.story

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import `in`.calnoria.R
import `in`.calnoria.databinding.ItemSmallImageActionStoryBinding
import spice.mudra.addakotlin.SmallStoryBack
import spice.mudra.story.model.Post

/**
 * The row of small story thumbnails on the Adda screen: one item per post, showing the image and
 * label of its first detail. A tap passes the item's position to the SmallStoryBack callback.
 */
class AllStorySmallAdapter(var mContext: Context?, private var listdata: ArrayList<Post>, private var callback: SmallStoryBack) : RecyclerView.Adapter<AllStorySmallAdapter.ViewHolder>() {

    private var imageLoader: ImageLoader? = ImageLoader.getInstance()
    private var options: DisplayImageOptions? = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.story_placeholder)
            .showImageForEmptyUri(R.drawable.story_placeholder)
            .showImageOnFail(R.drawable.story_placeholder)
            .cacheInMemory(true)
            .build()

    override fun getItemCount(): Int = listdata.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSmallImageActionStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            holder.bind(listdata[position])
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    inner class ViewHolder(val binding: ItemSmallImageActionStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(post: Post) {
            val postDetail = post.postDetails[0]
            binding.textTitleImageAction.text = postDetail.label
            try {
                imageLoader?.displayImage(postDetail.backgroundImage, binding.imageBackgroundStory, options)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            binding.root.setOnClickListener { callback.onStoryClickListener(adapterPosition) }
        }
    }
}
