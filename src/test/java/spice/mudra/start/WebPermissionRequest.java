package spice.mudra.start;

import android.net.Uri;
import android.webkit.PermissionRequest;

/**
 * A page's request for the camera, as the web view hands it to its screen: it keeps the screen's
 * answer ("granted" or "denied").
 */
public class WebPermissionRequest extends PermissionRequest {

    private final Uri origin;
    public String answer = "none";

    /** The request of the page at this address; its origin is the address's scheme, host and port. */
    public WebPermissionRequest(String page) {
        Uri uri = Uri.parse(page);
        origin = Uri.parse(uri.getScheme() + "://" + uri.getAuthority() + "/");
    }

    @Override
    public Uri getOrigin() {
        return origin;
    }

    @Override
    public String[] getResources() {
        return new String[]{RESOURCE_VIDEO_CAPTURE};
    }

    @Override
    public void grant(String[] resources) {
        answer = "granted";
    }

    @Override
    public void deny() {
        answer = "denied";
    }
}
