/*
 * Shows a lead's inside and outside shop photos and plays the lead's video for review. The data
 * comes from the fetch model held by the hosting NewLeadsDetailsScreen. onCreateView inflates the
 * binding, takes the model from the activity and then calls setData. setData loads both photos
 * with Glide, builds and starts an ExoPlayer on the video path, and wires taps to enlarge a photo
 * or to leave the screen. The player field is shared by setData and onDestroyView, so the player
 * is released when the view goes away.
 */
package spice.mudra.aob_for_distributor.fragments.reviewfrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentSelfDreviewBinding
import spice.mudra.aob4.model.NewAOBFetchModel
import spice.mudra.aob_for_distributor.NewLeadsDetailsScreen

class SelfDreviewFragment:Fragment() {

    lateinit var binding:FragmentSelfDreviewBinding
    var model:NewAOBFetchModel?=null
    /**
     * Holds the player built by setData so that onDestroyView can release it; it is null before
     * the first setData call and after the view is destroyed.
     */
    private var player: SimpleExoPlayer? = null


    private fun setData(){
      model?.payload?.agentDtls?.let {

          Glide.with(requireContext()).load(it.photoInside).into(binding.ivInside)
          Glide.with(requireContext()).load(it.photoOutside).into(binding.ivFront)

      }

        // A new player is built on every setData call; it is stopped when ivCloseB is tapped
        // and released when the view is destroyed.
        val player = SimpleExoPlayer.Builder(requireContext()).build()
        // Releasing the earlier player first means a second setData call does not leave the
        // previous player unreleased.
        this.player?.release()
        this.player = player
        binding.playerView.player = player
        // With no videoPath nothing is added, but prepare and playWhenReady still run on an empty
        // playlist.
        model?.payload?.agentDtls?.videoPath?.let { MediaItem.fromUri(it) }?.let {
            player.addMediaItem(
                it
            )
        }
        player.prepare()
        player.playWhenReady = true

        binding.ivFront.setOnClickListener {
            (activity as NewLeadsDetailsScreen).scaleImage(model?.payload?.agentDtls?.photoOutside ?:"")
        }
        binding.ivInside.setOnClickListener {
            (activity as NewLeadsDetailsScreen).scaleImage(model?.payload?.agentDtls?.photoInside ?:"")
        }

        // This listener replaces the one set in onCreateView, so tapping close stops playback
        // before going back; if stop throws, the exception is only logged to Crashlytics and the
        // back press still happens.
        binding.ivCloseB.setOnClickListener {
            try {
                player.stop()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }

            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_self_dreview, container, false);

        binding.ivCloseB.setOnClickListener {
            (activity as NewLeadsDetailsScreen).onBackPressed()
        }
        // The model must be set before setData reads it, and the cast throws if any other activity
        // hosts this fragment.
        model=(activity as NewLeadsDetailsScreen).getFetchModel()

        setData()

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            SelfDreviewFragment().apply {
                // The argument bundle stays empty because the fragment reads its data from the
                // activity instead.
                arguments = Bundle().apply {

                }
            }
    }

}
