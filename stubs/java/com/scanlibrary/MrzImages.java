// Part of the stand-in for ScanLibrary (the document scanner library, not served): the machine
// readable zone cut from a document image, and the document image itself.
package com.scanlibrary;

import android.graphics.Bitmap;

public class MrzImages {
    private final Bitmap mrz;
    private final Bitmap idImage;

    public MrzImages(Bitmap mrz, Bitmap idImage) {
        this.mrz = mrz;
        this.idImage = idImage;
    }

    public Bitmap getMrz() {
        return mrz;
    }

    public Bitmap getIdImage() {
        return idImage;
    }
}
