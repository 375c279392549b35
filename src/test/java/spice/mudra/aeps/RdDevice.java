package spice.mudra.aeps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.robolectric.shadows.ShadowActivity;

import rdservice.RdServiceStandIn;
import spice.mudra.start.AppDriver;

/**
 * The fingerprint scanner attached to the test phone: its RD service app is installed, and the
 * capture intent the app sends is answered by the stand-in RD service (a PID block built from the
 * request's PidOptions).
 */
public final class RdDevice {

    private RdDevice() {
    }

    /**
     * Installs the vendor's RD service app on the phone.
     */
    public static void install(String vendorPackage) {
        PackageInfo info = new PackageInfo();
        info.packageName = vendorPackage;
        shadowOf(AppDriver.app().getPackageManager()).installPackage(info);
    }

    /**
     * Waits for the app to send an RD-service capture (or info) request, answers it as the device
     * does, and returns the request.
     */
    public static Intent answer(AppDriver app) {
        app.waitUntil("the RD service request", () -> {
            Intent next = app.peekStarted();
            return next != null && next.getAction() != null && next.getAction().startsWith("in.gov.uidai.rdservice");
        });
        Activity activity = app.current();
        // The RD service answers the request, so it is no screen for AppDriver.follow to open.
        ShadowActivity.IntentForResult request = app.takeStartedForResult();
        RdServiceStandIn.Result result = RdServiceStandIn.answer(request.intent);
        shadowOf(activity).receiveResult(request.intent, result.resultCode, result.data);
        app.settle();
        return request.intent;
    }
}
