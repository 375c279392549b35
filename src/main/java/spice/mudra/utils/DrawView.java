package spice.mudra.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.qualcomm.snapdragon.sdk.face.FaceData;

/**
 * Drawn over the camera preview of the face match: a frame that turns green while a face is in it
 * (red when none is). The faces found come from the face SDK; the stand-in of that SDK recognises
 * nobody, so the callback is never told a name here and the agent confirms with the pattern.
 */
public class DrawView extends View {

    private final FaceData[] faces;
    private final boolean inFrame;
    private final Paint paint = new Paint();

    public DrawView(Context context, FaceData[] faces, boolean inFrame, FaceResopnse callback) {
        super(context);
        this.faces = faces;
        this.inFrame = inFrame;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(inFrame && faces != null && faces.length > 0 ? Color.GREEN : Color.RED);
        float inset = getWidth() * 0.15f;
        canvas.drawRect(inset, getHeight() * 0.2f, getWidth() - inset, getHeight() * 0.7f, paint);
    }
}
