package ps.module.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import ps.module.utils.ObjectInfo

@Keep
abstract class AbstractEventObserver:
    BroadcastReceiver() {


    /**
     * Boot-family actions are all reported to boot observers as BOOT_COMPLETED, so observers
     * cannot tell which boot action fired.
     */
    public override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Intents without an action are dropped before dispatch.
        if (ObjectInfo.isNullOrEmpty(action)) return

        when (action) {
            QUICK_BOOT_POWER_ON, LOCKED_BOOT_COMPLETED, BOOT_COMPLETED, REBOOT -> {
                for (observer in bootCompleteObservers) {
                    observer.onEventReceived(BOOT_COMPLETED, true)
                }
            }
            AUDIO_RECEIVER, BLUETOOTH_RECEIVER -> {
                // Only observers registered with this receiver instance receive the event.
                for ((key, value) in t2pTransactionTerminatorsObservers) {
                    if (value === this) key.onEventReceived(action, intent)
                }
            }
        }
    }

    companion object {

        const val AUDIO_RECEIVER = AudioManager.ACTION_HEADSET_PLUG
        const val BLUETOOTH_RECEIVER = BluetoothAdapter.ACTION_STATE_CHANGED
        protected const val REBOOT = "android.intent.action.REBOOT"
        protected const val QUICK_BOOT_POWER_ON = "android.intent.action.QUICKBOOT_POWERON"
        protected const val BOOT_COMPLETED = Intent.ACTION_BOOT_COMPLETED
        protected const val LOCKED_BOOT_COMPLETED = Intent.ACTION_LOCKED_BOOT_COMPLETED
        private const val TAG = "AbstractEventObserver"


        /**
         * Shared across all receiver instances; nothing in this class adds to this set.
         */
        private var bootCompleteObservers: HashSet<IEventObserver<Boolean>> = HashSet()
        /**
         * Maps each observer to the receiver registered on its behalf, so unregistering can
         * release exactly that receiver.
         */
        private var t2pTransactionTerminatorsObservers: ConcurrentHashMap<IEventObserver<Intent>, AbstractEventObserver> =
            ConcurrentHashMap()

        /**
         * Register observer for terminating T2P (Tap to pay) transaction after phone state change (e.g plugging a headset or turning on bluetooth)
         *
         * @param observer [IEventObserver] object that will receive notification once headset or bluetooth status is changed
         */
        @JvmStatic
        fun registerT2PTransactionTerminatorsObserver(
            context: Context,
            transactionTerminatorsReceiver: AbstractEventObserver,
            observer: IEventObserver<Intent>?
        ) {
            registerObserver(context, transactionTerminatorsReceiver, observer)
        }

        /**
         * Unregister observer from terminating T2P (Tap to pay) transaction after phone state change (e.g plugging a headset or turning on bluetooth)
         *
         * @param observer [IEventObserver] object that will receive notification once headset or bluetooth status is changed
         */
        @JvmStatic
        fun unregisterT2PTransactionTerminatorsObserver(
            context: Context,
            observer: IEventObserver<Intent>?
        ) {
            unregisterObserver(context, observer)
        }

        /**
         * Register observer to receive an event
         * @param transactionTerminatorsReceiver:  [AbstractEventObserver] object that will receive notification once headset or bluetooth status is changed
         */
        @JvmStatic
        private fun registerObserver(
            context: Context,
            transactionTerminatorsReceiver: AbstractEventObserver, observer: IEventObserver<Intent>?
        ) {
            // A null observer is ignored, and no receiver is registered.
            observer ?: return

            // An observer already present is not registered again, which avoids registering a
            // second receiver for the same observer.
            if (!t2pTransactionTerminatorsObservers.containsKey(observer)) {
                val intentFilter = IntentFilter().apply {
                    addAction(AUDIO_RECEIVER)
                    addAction(BLUETOOTH_RECEIVER)
                }
                context.registerReceiver(
                    transactionTerminatorsReceiver, intentFilter
                )
                // The map entry is added only after registerReceiver returns, so a throwing
                // registration leaves no entry behind.
                t2pTransactionTerminatorsObservers[observer] =
                    transactionTerminatorsReceiver
            }
        }

        /**
         * This function remove the observer from the receiver.
         *
         * @param observer [IEventObserver] observer to be unregistered
         */
        @JvmStatic
        private fun unregisterObserver(
            context: Context,
            observer: IEventObserver<Intent>?
        ) {
            observer ?: return
            if (t2pTransactionTerminatorsObservers.isNotEmpty()) {
                // ConcurrentHashMap iteration tolerates removal of the current key during the
                // loop.
                for ((key, value) in t2pTransactionTerminatorsObservers) {
                    if (key == observer) {
                        // Releases the receiver stored for this observer once no other observer
                        // uses it; unknown observers leave everything untouched.
                        t2pTransactionTerminatorsObservers.remove(key)
                        if (!t2pTransactionTerminatorsObservers.containsValue(value)) {
                            context.unregisterReceiver(value)
                        }
                    }
                }
            }
        }
    }

}
