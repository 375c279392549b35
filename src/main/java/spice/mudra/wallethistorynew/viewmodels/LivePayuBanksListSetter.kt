/*
 * Function object bound to a WalletRevampViewModel that writes each given resource into its
 * mdLivePayuBanksList as the new value.
 */
package spice.mudra.wallethistorynew.viewmodels

import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks

internal class LivePayuBanksListSetter(private val viewModel: WalletRevampViewModel): (Resource<ModelPayULiveBanks>) -> Unit {
    override fun invoke(resource: Resource<ModelPayULiveBanks>) {
        viewModel.mdLivePayuBanksList.value = resource
    }

}
