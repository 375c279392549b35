/*
 * Inflates the demo layout through view binding and sets its root as the screen's content.
 */
package spice.mudra.utils.datastore

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import `in`.calnoria.databinding.ActivityDataStoreDemoBinding

class DataStoreDemoActivity : AppCompatActivity() {

    lateinit var binding: ActivityDataStoreDemoBinding

    /**
     * Created lazily by the viewModels delegate on first access, and kept across configuration
     * changes.
     */
    private val demoViewModel: DemoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned here before any read, since reading an unassigned lateinit
        // property throws.
        binding = ActivityDataStoreDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }
}
