package spice.mudra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import spice.mudra.fragment.ConfirmImageLoanFragment;
import spice.mudra.happyLoans.AddYourProffDetails;

/**
 * Takes the photo of a loan document with the device camera into photo_.jpg (external files dir),
 * keeps its bytes in dataSent and shows ConfirmImageLoanFragment over it for the document "type"
 * it was opened with ("1" PAN, "2" address front, "3" address back). Retake and back
 * (removeFrag) drop the preview and open the camera again; the fragment hands the kept image
 * back through goBack, which shows it on AddYourProffDetails and closes this screen. Cancelling
 * the camera closes the screen.
 */
public class Happyloans_CameraActivity extends AppCompatActivity {

    private static final int CAPTURE_REQUEST = 103;

    public static byte[] dataSent;

    /** Set by ConfirmImageLoanFragment while its preview is shown. */
    public boolean isFrag = false;
    /** 0: the image comes from the camera into photo_.jpg. */
    public int currentSelection = 0;
    public String img_type;

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        img_type = getIntent().getStringExtra("type");
        if (savedInstanceState == null) {
            openCamera();
        }
    }

    private File photoFile() {
        return new File(getExternalFilesDir(null), "photo_.jpg");
    }

    private void openCamera() {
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

            ConfirmImageLoanFragment fragment = new ConfirmImageLoanFragment();
            Bundle args = new Bundle();
            args.putString("type", img_type);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            Crashlytics.logException(e);
            finish();
        }
    }

    /** Drops the preview and takes the photo again. */
    public void removeFrag() {
        try {
            androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(container.getId());
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        isFrag = false;
        openCamera();
    }

    /** The image of this type is kept: show it on the proof screen and close. */
    public void goBack(String type) {
        AddYourProffDetails.setImagesAsPerUI(type);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isFrag) {
            removeFrag();
        } else {
            super.onBackPressed();
        }
    }
}
