/*
 * Function object bound to a WalletRevampViewModel that writes each given resource into its
 * mdCalculateAmount as the new value.
 */
package spice.mudra.wallethistorynew.viewmodels

import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.models.ModelCalculateCharges

internal class CalculateAmountSetter(private val viewModel: WalletRevampViewModel): (Resource<ModelCalculateCharges>) -> Unit {
    override fun invoke(resource: Resource<ModelCalculateCharges>) {
        viewModel.mdCalculateAmount.value = resource
    }

}
