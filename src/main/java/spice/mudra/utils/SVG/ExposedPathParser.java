/*
 * Builds an Android Path from an SVG path-data string by passing it to androidx PathParser.
 */
package spice.mudra.utils.SVG;

import android.annotation.SuppressLint;
import android.graphics.Path;

import androidx.core.graphics.PathParser;

public class ExposedPathParser {

    @SuppressLint("RestrictedApi")
    public static Path getPath(String mGlyphString) {
        return PathParser.createPathFromPathData(mGlyphString);
    }
}
