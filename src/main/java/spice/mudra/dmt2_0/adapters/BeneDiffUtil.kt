/*
 * Item callback for beneficiary lists: two entries are the same item when beneId matches ignoring
 * case, and unchanged when equals reports them equal, which decides whether a matched row is
 * rebound.
 */
package spice.mudra.dmt2_0.adapters

import androidx.recyclerview.widget.DiffUtil
import spice.mudra.dmt2_0.modelclass.ModelSearchSenderByNumber

class BeneDiffUtil : DiffUtil.ItemCallback<ModelSearchSenderByNumber.Payload.Bene>() {
    override fun areContentsTheSame(
        oldItem: ModelSearchSenderByNumber.Payload.Bene,
        newItem: ModelSearchSenderByNumber.Payload.Bene
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ModelSearchSenderByNumber.Payload.Bene,
        newItem: ModelSearchSenderByNumber.Payload.Bene
    ): Boolean {
        return oldItem.beneId.equals(newItem.beneId, true)
    }
}
