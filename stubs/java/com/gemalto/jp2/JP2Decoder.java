// Stand-in for com.gemalto.jp2.JP2Decoder (jp2-android, not served): decodes JPEG 2000 bytes (the
// photo inside a secure QR code) into a Bitmap, handing the decoding on to the served JPEG 2000
// reader of jai-imageio (com.github.jai-imageio:jai-imageio-jpeg2000).
package com.gemalto.jp2;

import android.graphics.Bitmap;
import android.util.Log;

import com.github.jaiimageio.jpeg2000.impl.J2KImageReaderSpi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class JP2Decoder {
    private final byte[] data;

    public JP2Decoder(byte[] data) {
        this.data = data;
    }

    /** The decoded image, or null when the bytes are not a JPEG 2000 image (codestream or JP2 file). */
    public Bitmap decode() {
        ImageReader reader = null;
        try (ImageInputStream in = new MemoryCacheImageInputStream(new ByteArrayInputStream(data))) {
            reader = new J2KImageReaderSpi().createReaderInstance();
            reader.setInput(in);
            BufferedImage image = reader.read(0);
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Log.w("JP2Decoder", "not a JPEG 2000 image", e);
            return null;
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }
}
