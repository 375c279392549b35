/*
 * Shows a just-captured document photo for confirmation and, on confirm, stores it in one of three
 * static slots on AddYourProffDetails chosen by the "type" argument ("1", "2" or "3"), then calls
 * goBack on the host activity. The capture arrives through the static
 * Happyloans_CameraActivity.dataSent, which initUI takes and clears. When the host's
 * currentSelection is 0, the preview is rotated from EXIF, saved to photo_.jpg in the app's
 * external files directory, and rescaled off the main thread by ImageCompression before it is
 * stored; otherwise the raw bytes are stored directly. Retake and back both remove the fragment
 * through the host, which must be a Happyloans_CameraActivity, and onAttach must run before
 * onCreateView because mContext is used throughout.
 */
package spice.mudra.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import spice.mudra.activity.Happyloans_CameraActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.happyLoans.AddYourProffDetails;
import spice.mudra.utils.ProgressBarHandler;

/**
 * Confirmation screen for one captured image; all of its wiring happens in initUI during
 * onCreateView.
 */
public class ConfirmImageLoanFragment extends Fragment {

    private LinearLayout confirmButton, retryButton;
    private ImageView confirmationView;
    /**
     * Preview bitmap, later handed to the slot as the image object alongside the stored bytes.
     */
    Bitmap realImage;
    /**
     * Set in onAttach; used for the external files directory, the EXIF path and the dialogs of
     * ImageCompression.
     */
    Context mContext;
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    private final String boundary
            = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary="
            + boundary;
    /**
     * Progress indicator created in ImageCompression.onPreExecute and hidden in onPostExecute.
     */
    ProgressBarHandler materialDialog;
    private byte[] multipartBody;
    private byte[] fileData1;
    String type;
    /**
     * Non-cancellable panel dialog shown during compression so the screen cannot be used until the
     * result is stored.
     */
    Dialog mOverlayDialog;
    /**
     * Capture bytes taken from the host's static field; stored as-is when currentSelection is not
     * 0.
     */
    byte[] data=null;

    String keyToSend = "";

    ProgressBarHandler mProgressBarHandler;

    ImageView back_arrow ;

    public ConfirmImageLoanFragment() {

    }

    private void confirmButtonClickListner() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Static accessor that hands out the retake button of a given instance.
     */
    public static LinearLayout getRetryButton(ConfirmImageLoanFragment obj) {
        return obj.retryButton;
    }

    /**
     * Reads the slot type, wires back, confirm and retake, and decodes the capture into the
     * preview; any failure in the decode block skips the confirm and retake wiring because the
     * outer catch ends the method.
     */
    private void initUI(View v) {

        try {
            // Without arguments getArguments() returns null and the exception is caught, leaving
            // type null; every later equalsIgnoreCase(type) call then throws into its own catch,
            // so no slot is touched.
            type = getArguments().getString("type");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        retryButton = v.findViewById(R.id.retake);
        confirmButton = v.findViewById(R.id.proceed);

        back_arrow = v.findViewById(R.id.back_arrow);


        // Back only removes the fragment, leaving the slot as it was, unlike retake which clears
        // it.
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((Happyloans_CameraActivity) getActivity()).removeFrag();
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            }
        });


        // Flags on the host that this confirmation fragment is showing.
        try {
            ((Happyloans_CameraActivity) getActivity()).isFrag = true;
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

        confirmationView = v.findViewById(R.id.person_Image);
        try {

            // Ownership of the capture passes here; clearing the static stops a later fragment
            // from reusing the same bytes, so this must run only once per capture.
            data = Happyloans_CameraActivity.dataSent;
            Happyloans_CameraActivity.dataSent = null;


            // Preview is subsampled to save memory; the decoder rounds 5 down to a power of two,
            // so a 4000x3000 capture decodes to about 1000x750.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 5;
            options.inPurgeable = true;
            options.inInputShareable = true;

            ExifInterface ei = null;

            // Only this branch consults EXIF, and it reads it from photo_.jpg on disk rather than
            // from the bytes in data, so the file must already hold this capture.
            if(((Happyloans_CameraActivity)getActivity()).currentSelection==0) {
                realImage = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                try {
                    // If this throws, ei stays null and the getAttribute call below fails into its
                    // catch, leaving the preview unrotated.
                    ei = new ExifInterface(mContext.getExternalFilesDir(null) + "/photo_.jpg");
                } catch (IOException e) {
                    Crashlytics.logException(e);
                }

                try {
                    ei.getAttribute(ExifInterface.TAG_ORIENTATION);

                    // Orientation values "6", "3" and "8" rotate the preview by 90, 180 and 270
                    // degrees, and "0" rotates it by 90. Any other value leaves it as decoded. If the tag is absent or the
                    // EXIF read failed, the exception is caught below and the preview stays
                    // unrotated.
                    if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                        realImage = rotate(realImage, 90);
                    } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                        realImage = rotate(realImage, 270);
                    } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                        realImage = rotate(realImage, 180);
                    } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                        realImage = rotate(realImage, 90);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }else
            {
                // Full-resolution decode with no rotation for the other capture mode.
                realImage = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            confirmationView.setImageBitmap(realImage);

            // Clears the slot first, so if compression later yields nothing the slot ends up empty
            // rather than holding an older image.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (type.equalsIgnoreCase("1")) {
                            AddYourProffDetails.pan_bytearray = null;
                            AddYourProffDetails.panImage = null;
                        } else if (type.equalsIgnoreCase("2")) {
                            AddYourProffDetails.poa_f_bytearray = null;
                            AddYourProffDetails.front_image = null;
                        } else if (type.equalsIgnoreCase("3")) {
                            AddYourProffDetails.poa_b_bytearray = null;
                            AddYourProffDetails.backimage = null;
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    File file = null;
                    try {
                        // Overwrites photo_.jpg with the rotated preview at quality 100;
                        // ImageCompression then reads this re-encoded file, not the original
                        // capture.
                        file = new File(mContext.getExternalFilesDir(null), "photo_.jpg");
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            realImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        if(((Happyloans_CameraActivity)getActivity()).currentSelection==0) {

                            // Asynchronous path: the slot is filled and goBack is called from
                            // onPostExecute once compression finishes.
                            new ImageCompression().execute(mContext.getExternalFilesDir(null) + "/photo_.jpg");
                        }else {

                            // Direct path: the original bytes go to the slot unscaled, with the
                            // full-resolution bitmap.
                            try {
                                if (type.equalsIgnoreCase("1")) {
                                    AddYourProffDetails.pan_bytearray = data;
                                    AddYourProffDetails.panImage = realImage;
                                    ((Happyloans_CameraActivity) getActivity()).goBack("1");
                                } else if (type.equalsIgnoreCase("2")) {
                                    AddYourProffDetails.poa_f_bytearray = data;
                                    AddYourProffDetails.front_image = realImage;
                                    ((Happyloans_CameraActivity) getActivity()).goBack("2");
                                } else if (type.equalsIgnoreCase("3")) {
                                    AddYourProffDetails.poa_b_bytearray = data;
                                    AddYourProffDetails.backimage = realImage;
                                    ((Happyloans_CameraActivity) getActivity()).goBack("3");
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }


            });


            retakeButtonClickListner();

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * Rescales the JPEG at the given path to fit 1280x1280, rewrites the file and keeps the
     * re-encoded bytes in imageArray for onPostExecute; dialogs shown in onPreExecute block input
     * meanwhile.
     */
    public class ImageCompression extends AsyncTask<String, Void, Void> {

        private Context context;

        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;
        /**
         * Result passed from doInBackground to onPostExecute; null means nothing is stored.
         */
        byte[] imageArray = null;

        /**
         * Picks the smaller of the rounded height and width ratios so neither side drops far below
         * the request, then raises it until the pixel count is within twice the requested area.
         * Example: 4000x3000 raw with request 1280x960 gives both ratios round(3.125)=3;
         * 12,000,000/9 = 1,333,333 is under the 2,457,600 cap, so 3 is returned. Zero bounds (a
         * failed bounds decode) return 1.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // Raw height and width of image

            int inSampleSize = 1;

            try {
                final int height = options.outHeight;
                final int width = options.outWidth;

                if (height > reqHeight || width > reqWidth) {
                    final int heightRatio = Math.round((float) height / (float) reqHeight);
                    final int widthRatio = Math.round((float) width / (float) reqWidth);
                    inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
                }
                final float totalPixels = width * height;
                final float totalReqPixelsCap = reqWidth * reqHeight * 2;

                // Anything more than 2x the requested pixels we'll sample down further
                while ((totalPixels / (inSampleSize * inSampleSize)) > totalReqPixelsCap) {
                    inSampleSize++;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return inSampleSize;
        }


        /**
         * Fits the image inside 1280x1280 keeping its aspect ratio. Example: a 4000x3000 landscape
         * has imgRatio 1.33 > 1, so scale 1280/4000 = 0.32 gives 1280x960; a 3000x4000 portrait
         * gives 960x1280. Smaller images keep their size.
         */
        public byte[] compressImage(String imagePath) {

            int actualHeight;
            float imgRatio;
            float maxRatio;
            float requiredHeight;
            Bitmap scaledBitmap = null;

            Bitmap bmp = null;
            // by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
            // you try the use the bitmap here, you will get null.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Bounds-only decode: bmp is null here and only outWidth/outHeight are filled.
            bmp = BitmapFactory.decodeFile(imagePath, options);

            actualHeight = options.outHeight;
            int actualWidth = options.outWidth;

            imgRatio = actualWidth / (float) actualHeight;
            maxRatio = maxWidth / maxHeight;
            requiredHeight = actualHeight;
            int requiredWidth = actualWidth;

            // max height and width of the compressed image are 1280x1280, keeping the aspect ratio

            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    requiredWidth = (int) (imgRatio * actualWidth);
                    requiredHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    requiredHeight = (int) (imgRatio * actualHeight);
                    requiredWidth = (int) maxWidth;
                } else {
                    requiredHeight = (int) maxHeight;
                    requiredWidth = (int) maxWidth;
                }
            }

            //This offers some additional logic in case the image has a strange
            //aspect ratio. For example, a panorama may have a much larger
            //width than height. In these cases the total pixels might still
            //end up being too large to fit into memory, so this will take care of cutting
            //it down even further.
            options.inSampleSize = calculateInSampleSize(options, requiredWidth, (int) requiredHeight);

            // inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false;

            //this options allow android to claim the bitmap memory if it runs low on memory
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // 16 KB scratch buffer for the decoder, so it does not allocate its own.
            options.inTempStorage = new byte[16 * 1024];

            try {
                //load the bitmap from its path
                bmp = BitmapFactory.decodeFile(imagePath, options);

            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);

            }

            try {
                // Target canvas at exactly the required size; RGB_565 drops alpha and uses two
                // bytes per pixel.
                scaledBitmap = Bitmap.createBitmap(requiredWidth, (int) requiredHeight, Bitmap.Config.RGB_565);

            } catch (OutOfMemoryError exception) {
                Crashlytics.logException(exception);

            }

            Bitmap cBitmap = bmp;
            // After the full decode, outWidth/outHeight hold the subsampled size, so these ratios
            // map the decoded bitmap onto the target. Example: decoded 2000x1500 into 1280x960
            // gives 0.64 on both axes.
            float ratioX = requiredWidth / (float) options.outWidth;
            float ratioY = requiredHeight / (float) options.outHeight;
            float middleX = requiredWidth / 2.0f;
            float middleY = requiredHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            // Scaling around the target centre combined with drawing the source centred there
            // makes it fill the target exactly: with middleX 640 and width 2000 the left edge is
            // drawn at -360 and scales to 0, the right edge at 1640 scales to 1280.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(cBitmap, middleX - cBitmap.getWidth() / 2, middleY - cBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            // Source pixels are released once drawn, since only scaledBitmap is used from here.
            bmp.recycle();

            int orientation;
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing tag reads as 0, which leaves the matrix as identity; only 6, 3 and 8
                // rotate.
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                Crashlytics.logException(e);

            }
            try {
                // Same file serves as input and output, so photo_.jpg ends up holding the scaled
                // JPEG at quality 80.
                File file = new File(mContext.getExternalFilesDir(null), "photo_.jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();

                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }

            // Returned bytes are a second encode at the same quality, matching what was written to
            // disk; on failure null is returned and onPostExecute stores nothing.
            try {
                ByteArrayOutputStream lOut = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, lOut);
                return lOut.toByteArray();
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }

        }

        /**
         * Runs on the main thread before doInBackground, creating and showing both dialogs; each
         * show is guarded so one failing does not stop the other.
         */
        @Override
        public void onPreExecute() {

            super.onPreExecute();
            try {
                materialDialog = new ProgressBarHandler(mContext);
                materialDialog.setMessage(mContext.getResources().getString(R.string.add_photo_please_wait));
                mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
                mOverlayDialog.setCancelable(false);

                try {
                    mOverlayDialog.show();


                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

                try {
                    materialDialog.show();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);

            }

        }

        /**
         * Runs compressImage off the main thread; any exception is logged and leaves imageArray
         * null.
         */
        @Override
        public Void doInBackground(String... path) {
            try {

                // With no path or a null path, imageArray stays null, and onPostExecute then
                // leaves the slot as it is.
                if ((path.length != 0 && path[0] != null)) {
                    imageArray = compressImage(path[0]);

                }

            } catch (Exception e) {
                Crashlytics.logException(e);

            }

            return null;
        }

        /**
         * Closes the dialogs, then stores the compressed bytes together with the preview bitmap,
         * so the stored bitmap and bytes can differ in size and orientation.
         */
        @Override
        public void onPostExecute(Void param) {

            super.onPostExecute(param);

            try {
                mOverlayDialog.dismiss();


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                materialDialog.hide();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // On a null result the slot stays cleared by the confirm click and goBack is not
                // called, so the fragment remains showing.
                if (imageArray == null) {
                    return;
                }
                if (type.equalsIgnoreCase("1")) {
                    AddYourProffDetails.pan_bytearray = imageArray;
                    AddYourProffDetails.panImage = realImage;
                    ((Happyloans_CameraActivity) getActivity()).goBack("1");
                } else if (type.equalsIgnoreCase("2")) {
                    AddYourProffDetails.poa_f_bytearray = imageArray;
                    AddYourProffDetails.front_image = realImage;
                    ((Happyloans_CameraActivity) getActivity()).goBack("2");
                } else if (type.equalsIgnoreCase("3")) {
                    AddYourProffDetails.poa_b_bytearray = imageArray;
                    AddYourProffDetails.backimage = realImage;
                    ((Happyloans_CameraActivity) getActivity()).goBack("3");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

    }

    /**
     * Retake logs an analytics event, clears the slot, tells the host which document type to
     * capture again via img_type, and removes this fragment.
     */
    private void retakeButtonClickListner() {
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "-  Image Upload Cancel", "clicked", "Image Upload Cancel");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {
                    // Disabling the button stops a second tap from running removeFrag twice.
                    retryButton.setEnabled(false);
                    try {
                        if (type.equalsIgnoreCase("1")) {
                            AddYourProffDetails.pan_bytearray = null;
                            AddYourProffDetails.panImage = null;
                        } else if (type.equalsIgnoreCase("2")) {
                            AddYourProffDetails.poa_f_bytearray = null;
                            AddYourProffDetails.front_image = null;
                        } else if (type.equalsIgnoreCase("3")) {
                            AddYourProffDetails.poa_b_bytearray = null;
                            AddYourProffDetails.backimage = null;
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        ((Happyloans_CameraActivity) getActivity()).img_type = type;
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                    try {
                        ((Happyloans_CameraActivity) getActivity()).removeFrag();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        });
    }

    /**
     * Returns a new bitmap turned by angle degrees; for 90 or 270 the dimensions swap, so 1000x750
     * becomes 750x1000. Filtering is off, which is enough for right-angle turns. Any exception
     * yields null.
     */
    public static Bitmap rotate(Bitmap source, float angle) {
        Bitmap bitmap;

        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }

        return bitmap;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView so initUI and ImageCompression have a context.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_confirm_image_loan, container, false);
        // initUI consumes the static capture, so each view creation expects a fresh capture to be
        // waiting in Happyloans_CameraActivity.dataSent.
        initUI(v);
        return v;
    }
}
