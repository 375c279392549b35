package spice.mudra.wallethistorynew.repository

import androidx.lifecycle.MutableLiveData
import spice.mudra.network.NetworkBoundResource
import spice.mudra.network.Resource

/**
 * One call of WalletTranHistoryRepository: getTaskInstance builds the resource that makes the
 * request, and asLiveData starts it and hands back its result.
 */
abstract class RepoTask<T> {

    abstract fun getTaskInstance(): NetworkBoundResource<out T, *>

    @Suppress("UNCHECKED_CAST")
    fun asLiveData(): MutableLiveData<Resource<T>> =
        getTaskInstance().asLiveData() as MutableLiveData<Resource<T>>
}
