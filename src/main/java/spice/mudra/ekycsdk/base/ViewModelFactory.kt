package spice.mudra.ekycsdk.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import spice.mudra.ekycsdk.data.Repository
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.ui.authentication.deviceselect.AuthViewModel
import spice.mudra.ekycsdk.ui.authsuccess.viewmodel.AuthSuccessViewModel
import spice.mudra.ekycsdk.ui.products.ProductViewModel

/**
 * Builds the eKYC SDK's view models, each on a Repository over the given remote data source.
 */
class ViewModelFactory(private val remoteDataSource: RemoteDataSource) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = Repository(remoteDataSource)
        return when {
            modelClass.isAssignableFrom(ProductViewModel::class.java) -> ProductViewModel(repository) as T
            modelClass.isAssignableFrom(AuthViewModel::class.java) -> AuthViewModel(repository) as T
            modelClass.isAssignableFrom(AuthSuccessViewModel::class.java) -> AuthSuccessViewModel(repository) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
        }
    }
}
