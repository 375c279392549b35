/*
 * Makes a ViewModel a data-binding Observable by handing listener storage and notification to a
 * PropertyChangeRegistry.
 */
package spice.mudra.aob_for_distributor.viewmodels

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class BaseObservableViewModelAOB : ViewModel(), Observable {

    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    fun notifyChange() {
        // Data binding treats field id 0 as every property having changed, so all bound views
        // refresh.
        callbacks.notifyCallbacks(this, 0, null)
    }

     fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
