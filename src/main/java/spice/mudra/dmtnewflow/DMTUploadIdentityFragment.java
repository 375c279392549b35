package spice.mudra.dmtnewflow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import java.io.File;

import spice.mudra.csp_cred.FileUtil;

/**
 * Identity upload step of the DMT sender eKYC, opened by EKYCOptionMenuDMT and
 * DMTUploadDocDetailFragment with the sender's details as arguments.
 * The identity document is taken with the camera or picked from files; the chosen image is kept
 * in imageUri and its name shown.
 */
public class DMTUploadIdentityFragment extends Fragment implements View.OnClickListener {

    private static final int PIC_CAMERA_REQUEST = 96;
    private static final int PIC_FILE_REQUEST = 91;

    private Button cameraButton, fileButton;
    private TextView selectedText;
    private Uri imageToUploadUri;
    private Uri imageUri;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setClickable(true);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(getActivity());
        // The option menu sends the sender's number as "senderMobile", the details form as "mobile_user".
        String mobile = getArguments() == null ? null
                : getArguments().getString("senderMobile", getArguments().getString("mobile_user"));
        title.setText("Upload identity proof" + (mobile != null ? " for " + mobile : ""));
        root.addView(title);
        cameraButton = new Button(getActivity());
        cameraButton.setText("Take photo");
        cameraButton.setOnClickListener(this);
        root.addView(cameraButton);
        fileButton = new Button(getActivity());
        fileButton.setText("Choose file");
        fileButton.setOnClickListener(this);
        root.addView(fileButton);
        selectedText = new TextView(getActivity());
        root.addView(selectedText);
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v == cameraButton) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                openCameraIntent(PIC_CAMERA_REQUEST);
            } else {
                openCameraIntentLower(PIC_CAMERA_REQUEST);
            }
        } else if (v == fileButton) {
            sendFileIntent(PIC_FILE_REQUEST);
        }
    }

    /* From N on the camera writes through the app's FileProvider into a file of its own. */
    public void openCameraIntent(int PIC_CAMERA_REQUEST) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photoFile = File.createTempFile("photo_cme", ".jpg", getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            imageToUploadUri = FileProvider.getUriForFile(getActivity(), "in.calnoria.fileprovider", photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri);
            startActivityForResult(cameraIntent, PIC_CAMERA_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /* Below N a plain file Uri on external storage is handed to the camera. */
    public void openCameraIntentLower(int PIC_CAMERA_REQUEST) {
        try {
            Intent cameraImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            imageToUploadUri = Uri.fromFile(file);
            cameraImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageToUploadUri);
            startActivityForResult(cameraImageIntent, PIC_CAMERA_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void sendFileIntent(int PIC_CAMERA_REQUEST) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), PIC_CAMERA_REQUEST);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo comes back in the file handed to the camera, a picked file in the result's data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == 91) {
                imageUri = data != null ? data.getData() : null;
            } else {
                imageUri = imageToUploadUri;
            }
            if (imageUri != null) {
                selectedText.setText(FileUtil.getFileName(getActivity(), imageUri));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
