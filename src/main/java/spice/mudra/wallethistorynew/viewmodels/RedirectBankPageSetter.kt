/*
 * Function object bound to a WalletRevampViewModel that writes each given redirect resource into
 * its mdRedirect as the new value.
 */
package spice.mudra.wallethistorynew.viewmodels

import spice.mudra.network.Resource
import spice.mudra.wallethistorynew.models.ModelRedirectBankPage

internal class RedirectBankPageSetter(private val viewModel: WalletRevampViewModel): (Resource<ModelRedirectBankPage>) -> Unit {
    override fun invoke(resource: Resource<ModelRedirectBankPage>) {
        viewModel.mdRedirect.value = resource
    }

}
