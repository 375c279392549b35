/*
 * Shows a full-screen preview of the image file whose path arrives as the "image" string extra,
 * and closes when the cross view is tapped.
 */
package spice.mudra.activity.story

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.calnoria.databinding.ActivityPreviewBinding

class FTRPreviewActivity : AppCompatActivity() {
    private var _binding:ActivityPreviewBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityPreviewBinding.inflate(layoutInflater).also {
            _binding = it
            binding.root.also { root ->
                setContentView(root)
            }
        }
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, so the image view
        // is then given no bitmap.
        val path= BitmapFactory.decodeFile(intent.getStringExtra("image"))
        binding.imageMain?.setImageBitmap(path)
        binding.imageCross?.setOnClickListener {
            finish()
        }

    }
}
