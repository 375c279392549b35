// Part of the stand-in for Play services Mobile Vision (play-services-vision, not served at the
// versions tried). Barcode reading hands on to ZXing (served): the frame's pixels are decoded for the formats
// asked for (QR code, PDF417, Code 128).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return found;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> wanted = new ArrayList<>();
        if (formats == 0 || (formats & Barcode.QR_CODE) != 0) wanted.add(BarcodeFormat.QR_CODE);
        if (formats == 0 || (formats & Barcode.PDF417) != 0) wanted.add(BarcodeFormat.PDF_417);
        if (formats == 0 || (formats & Barcode.CODE_128) != 0) wanted.add(BarcodeFormat.CODE_128);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            Barcode barcode = new Barcode();
            barcode.rawValue = result.getText();
            barcode.format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.QR_CODE
                    : result.getBarcodeFormat() == BarcodeFormat.PDF_417 ? Barcode.PDF417 : Barcode.CODE_128;
            ResultPoint[] points = result.getResultPoints();
            barcode.cornerPoints = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < barcode.cornerPoints.length; i++) {
                barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
            found.put(0, barcode);
        } catch (NotFoundException e) {
            // no barcode in this frame
        }
        return found;
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
