package spice.mudra.aeps;

import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.calnoria.R;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceOTPVerificationActivity;
import spice.mudra.start.AppDriver;
import standin.AepsPart;
import standin.StandInServer;
import standin.State;
import standin.StartChainPart;

/**
 * The agent's bound biometric devices, from the dashboard's More tab, Settings and its "My
 * devices" row (shown when the server switches it on): the list
 * shows the device bound on the server, the agent removes it, confirms with the OTP sent to the
 * agent's mobile, and the confirmation says it is removed; the server no longer holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsDeviceBindingTest {

    private static final String SERIAL = "MFS100-0042817";

    private StandInServer server;
    private State.Agent agent;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.presentPhone();
        AppDriver.freshProcess();
        AppDriver.allowStartPermissions();
        server = StandInServer.start();
        agent = server.state().agent(StartChainPart.DEMO_LOGIN_ID);
        JsonObject device = new JsonObject();
        device.addProperty("deviceName", "MANTRA");
        device.addProperty("deviceSerialNumber", SERIAL);
        device.addProperty("mi", "MFS100");
        device.addProperty("deviceStatus", "ACTIVE");
        device.addProperty("deregisterFlag", "Y");
        device.addProperty("lastUsed", "01 Dec 2026");
        AepsPart.devicesOf(agent).put(SERIAL, device);
        app.logIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBoundDeviceIsRemovedWithTheOtp() {
        app.openSettings();
        app.tap(R.id.my_devices);
        app.followTo(MyDeviceListActivity.class);
        app.waitUntil("the bound device", () -> app.visibleTexts().contains(SERIAL));

        app.tap(R.id.rlPreview);
        app.followTo(MyDeviceOTPVerificationActivity.class);
        app.type(R.id.otp_view, server.state().lastOtp(agent.loginId));
        app.tap(R.id.proceed);

        String removed = "Device " + SERIAL + " is removed from your account";
        app.waitUntil("the confirmation", () -> app.visibleTexts().contains(removed));
        assertFalse(AepsPart.devicesOf(agent).containsKey(SERIAL));
    }
}
