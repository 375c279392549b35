package spice.mudra.LockDown

/**
 * A receipt screen that shows post-transaction campaign banners: told which banner was tapped.
 */
interface postCampaignCallBack {
    fun onCampaignItemClickListener(position: Int)
}
