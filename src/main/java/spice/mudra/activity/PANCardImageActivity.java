package spice.mudra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Takes the photo of a PAN card with the device camera into photo_.jpg (external files dir) and
 * keeps its bytes in dataSent, then opens ConfirmPANImage with the extras it was given
 * (sender_mobile, pan_number, idProofReqSrc, TYPE, sender_name...). ConfirmPANImage takes dataSent
 * for the preview and reads photo_.jpg for its orientation and upload. Cancelling the camera
 * closes the screen.
 */
public class PANCardImageActivity extends AppCompatActivity {

    private static final int CAPTURE_REQUEST = 102;

    public static byte[] dataSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            Uri output = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile());
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(capture, CAPTURE_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
            finish();
        }
    }

    private File photoFile() {
        return new File(getExternalFilesDir(null), "photo_.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE_REQUEST) return;
        File file = photoFile();
        if (resultCode != RESULT_OK || !file.exists() || file.length() == 0) {
            finish();
            return;
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            dataSent = bytes.toByteArray();

            Intent confirm = new Intent(this, ConfirmPANImage.class);
            if (getIntent().getExtras() != null) {
                confirm.putExtras(getIntent().getExtras());
            }
            startActivity(confirm);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        finish();
    }
}
