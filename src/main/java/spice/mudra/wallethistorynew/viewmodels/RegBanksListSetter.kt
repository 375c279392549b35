/*
 * Function object bound to a WalletRevampViewModel that writes each given resource into its
 * mdRegBanksList as the new value.
 */
package spice.mudra.wallethistorynew.viewmodels

import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.models.ModelRegBankListing

internal class RegBanksListSetter(private val viewModel: WalletRevampViewModel): (Resource<ModelRegBankListing>) -> Unit {
    override fun invoke(resource: Resource<ModelRegBankListing>) {
        viewModel.mdRegBanksList.value = resource
    }

}
