package spice.mudra.SignUpAccountVerificationCamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayOutputStream;

import spice.mudra.activity.AOB_light_panView;
import spice.mudra.activity.AccountVerificationActivity;

/**
 * Takes the photo of a PAN card with the device camera. The picture is kept in dataSent.
 * With "key" get_pan_image (light onboarding) the extras it was given plus the picture go on to
 * AOB_light_panView, which shows and uploads it. Any other key (S, P, U: the account details
 * screen and settings) goes back to AccountVerificationActivity with the details it was given.
 * Cancelling the camera closes the screen.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int CAPTURE_REQUEST = 101;

    public static byte[] dataSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAPTURE_REQUEST) return;
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null || !(data.getExtras().get("data") instanceof Bitmap)) {
            finish();
            return;
        }
        try {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            dataSent = stream.toByteArray();

            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            Intent next;
            if ("get_pan_image".equalsIgnoreCase(extras.getString("key"))) {
                next = new Intent(this, AOB_light_panView.class);
                next.putExtras(extras);
                next.putExtra("image", dataSent);
            } else {
                next = new Intent(this, AccountVerificationActivity.class);
                next.putExtra("key", extras.getString("key"));
                next.putExtra("pan_num", extras.getString("pan_number"));
                next.putExtra("acc_num", extras.getString("acount_number"));
                next.putExtra("bankIfsc", extras.getString("ifsc_code"));
                next.putExtra("firm_name", extras.getString("firm_name"));
            }
            startActivity(next);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        finish();
    }
}
