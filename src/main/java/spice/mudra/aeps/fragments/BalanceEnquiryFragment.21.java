package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import in.calnoria.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import spice.mudra.matm_newdevice.ConfirmImageAcitivity;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    Context mContext;
    View view;
    private RequestOptions options;
    ProgressBarHandler materialDialogAsync;
    Dialog mOverlayDialogAsync;
    public ProgressDialog progress;
    public static String fileSelected = "";
    File file;
    byte[] imageArray;
    LinearLayout txt_print_invoice;
    int currentSelection = 0;
    BluetoothService mService = null;

    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {
        /**
         * Caps that compressImage fits the photo into; compressImage writes 1280 directly rather
         * than reading these fields.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;
        private Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears any earlier result so onPostExecute cannot act on a stale image if this run
            // fails or gets no path.
            imageArray = null;
            try {
                materialDialogAsync = new ProgressBarHandler(mContext);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                mOverlayDialogAsync = new Dialog(mContext, android.R.style.Theme_Panel);
                mOverlayDialogAsync.setCancelable(false);
                try {
                    mOverlayDialogAsync.show();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    materialDialogAsync.show();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                String imagePath;
                // With no path, imageArray stays null from onPreExecute, so onPostExecute shows no
                // confirmation screen.
                if (strings.length == 0 || strings[0] == null) {
                    return null;
                }
                imagePath = strings[0];
                imageArray = compressImage(imagePath);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                mOverlayDialogAsync.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    materialDialogAsync.hide();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // A failed compression leaves imageArray null and the dialogs are closed without
                // moving on.
                if (imageArray != null) {
                    // Only selection 91 opens the confirmation screen; its result returns under
                    // request code 786.
                    if (currentSelection == 91) {
                        try {
                            Intent intent = new Intent(mContext, ConfirmImageAcitivity.class);
                            intent.putExtra("currentImage", "aepsBEFile");
                            startActivityForResult(intent, 786);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Returns a power-free decode step that shrinks the image to at most twice the requested
         * pixel count. Example: 4000x3000 with 1280x960 requested gives both ratios
         * round(3.125)=3, and 12,000,000/9 = 1,333,333 is within 2*1,228,800, so 3 is returned.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            try {
                int height = options.outHeight;
                int width = options.outWidth;
                int inSampleSize = 1;
                if (height > reqHeight || width > reqWidth) {
                    int heightRatio = Math.round((float) height / reqHeight);
                    int widthRatio = Math.round((float) width / reqWidth);
                    // take the smaller of the two ratios
                    inSampleSize = widthRatio;
                    if (heightRatio < inSampleSize) {
                        inSampleSize = heightRatio;
                    }
                }
                // The int product is taken before conversion to float.
                float totalPixels = width * height;
                float totalReqPixels = reqWidth * reqHeight;
                // keep sampling down until at most twice the requested pixel count remains
                while (true) {
                    float sampleSize = inSampleSize;
                    if (totalPixels / (sampleSize * sampleSize) <= totalReqPixels * 2.0f) {
                        return inSampleSize;
                    }
                    inSampleSize++;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Reached only when an exception is logged; 1 means decode at full size.
            return 1;

        }

        /**
         * Decodes, scales to fit 1280x1280, applies the EXIF rotation and returns JPEG bytes at
         * quality 80, also saving them to a file; returns null on failure.
         */
        public byte[] compressImage(String imagePath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions into options; no pixels are decoded and
            // the returned bitmap is not used.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float width = actualWidth;
            float height = actualHeight;
            float imageRatio = width / height;
            // fit the image into 1280x1280, keeping its aspect ratio
            if (height > 1280.0f || width > 1280.0f) {
                actualHeight = 1280;
                if (imageRatio < 1.0f) {
                    // Portrait example: 3000x4000 becomes 960x1280.
                    actualWidth = (int) (1280.0f / height * width);
                } else {
                    if (imageRatio > 1.0f) {
                        // Landscape example: 4000x3000 becomes 1280x960; a square image over the
                        // limit becomes 1280x1280.
                        actualHeight = (int) (1280.0f / width * height);
                    }
                    actualWidth = 1280;
                }
            }
            // Must run while outWidth and outHeight still hold the full-size dimensions from the
            // first pass.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];
            try {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            }
            Bitmap scaledBitmap = null;
            try {
                // RGB_565 stores 2 bytes per pixel with no alpha channel, halving memory compared
                // with ARGB_8888.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            }
            float scaledWidth = actualWidth;
            // After the second decode, outWidth and outHeight describe the sampled bitmap, so
            // these ratios stretch it to exactly the target size.
            float ratioX = scaledWidth / options.outWidth;
            float scaledHeight = actualHeight;
            float ratioY = scaledHeight / options.outHeight;
            float middleX = scaledWidth / 2.0f;
            float middleY = scaledHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is centred and the matrix scales around the centre, so it fills the
            // target; Paint flag 2 is FILTER_BITMAP_FLAG for smoother scaling.
            canvas.drawBitmap(bitmap, middleX - ((float) (bitmap.getWidth() / 2)), middleY - ((float) (bitmap.getHeight() / 2)), new Paint(2));
            // Frees the sampled pixels once they are drawn, since only scaledBitmap is used from
            // here.
            bitmap.recycle();
            try {
                int attributeInt = new ExifInterface(imagePath).getAttributeInt("Orientation", 0);
                Matrix rotationMatrix = new Matrix();
                // EXIF values 6, 3 and 8 mean rotations of 90, 180 and 270 degrees; any other
                // value keeps an identity matrix and the copy below is unrotated.
                if (attributeInt == 6) {
                    rotationMatrix.postRotate(90.0f);
                } else if (attributeInt == 3) {
                    rotationMatrix.postRotate(180.0f);
                } else if (attributeInt == 8) {
                    rotationMatrix.postRotate(270.0f);
                }
                // Width and height swap for 90 and 270 degrees, so a 1280x960 image becomes
                // 960x1280.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            try {
                // The name is fixed, so each run overwrites the same file in the app's external
                // files directory.
                File file = new File(mContext.getExternalFilesDir(null), "photo_" + ".jpg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                // Static path so other screens can read the last saved image after this task ends.
                fileSelected = file.getAbsolutePath();

                return byteArrayOutputStream.toByteArray();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            return null;
        }
    }


    public class ClickEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txt_print_invoice) {
                // With Bluetooth off, the user is asked to enable it under request code 22222 and
                // printing is not attempted on this click.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    if (!mService.isBTopen()) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, 22222);
                    }
                    // Closes any open progress dialog because printing will not continue now.
                    if (progress != null) {
                        progress.dismiss();
                    }

                } else {
                    try {
                        Printer();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

            }
        }
    }

    public class PrinterModel {
        String title;
        int imageResourse;

        private PrinterModel() {
        }

        public int getImageResourse() {
            return imageResourse;
        }

        public String getTitle() {
            return title;
        }

        public void setImageResourse(int imageResourse) {
            this.imageResourse = imageResourse;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class PrinterModelAdapter extends BaseAdapter {

        private final ArrayList<PrinterModel> list;
        private final LayoutInflater inflater;
        private Context mContext;
        Context mcontext;

        /**
         * The list is kept by reference, so later changes to it show up on the next refresh.
         */
        public PrinterModelAdapter(Context context, ArrayList<PrinterModel> list) {
            this.mContext = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated for every position; the recycled view passed in is ignored.
            View rowView = inflater.inflate(R.layout.activity_popup_window_sms, null);

            // Get icon, title and divider views from the rowView
            ImageView imgView = rowView.findViewById(R.id.smsListItemImage);
            TextView titleView = rowView.findViewById(R.id.smsListItemText);
            View divider = rowView.findViewById(R.id.divider);
            // Hides the divider on the last row only, so no line appears below the final item.
            if (list.size() - 1 == position) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // Set the icon and the title
            imgView.setImageResource(list.get(position).getImageResourse());
            titleView.setText(list.get(position).getTitle());
            return rowView;
        }


    }


}
