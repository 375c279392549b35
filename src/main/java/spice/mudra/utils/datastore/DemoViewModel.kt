/*
 * Declares an AndroidViewModel that keeps the Application it was constructed with.
 */
package spice.mudra.utils.datastore

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class DemoViewModel(private val appContext: Application) : AndroidViewModel(appContext) {
}
