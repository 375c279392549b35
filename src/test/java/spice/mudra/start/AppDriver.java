package spice.mudra.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.library.PatternView;

/**
 * Drives the app under Robolectric the way a user on a phone does: it opens the screens the app
 * starts, one after the other, types into fields, taps views and dialog buttons, draws patterns
 * and grants the permissions the app asks for, letting the main looper and the network (the
 * stand-in server) run in between. It keeps the screens left open below the current one, so a
 * screen that closes hands its result to the one below. It can print what a screen shows and
 * save a picture of it.
 */
public final class AppDriver {

    private static final long TIMEOUT_MILLIS = 20_000;

    /** The open screens, the current one on top. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /**
     * Presents the device a phone would: a retail Android phone's build (release keys, its own
     * fingerprint, model and hardware), so the app's root and emulator checks see a phone. The
     * checks themselves are not touched.
     */
    public static void presentPhone() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setBoard("atoll");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setType("user");
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXS6DWK1:user/release-keys");
        // The phone's screen, used by touch (lists then keep no selection and open at their top).
        RuntimeEnvironment.setQualifiers("w411dp-h914dp-xxhdpi");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * The phone is online: its network is up and validated. The app's background work waits for
     * that (on Robolectric's own network, connected but not validated, it stays queued).
     */
    public static void goOnline() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /**
     * Forgets the session a previous test of the same run left in the app's static state, and
     * starts the app's content providers as the system does when it starts the app's process.
     */
    public static void freshProcess() {
        CommonUtility.setAuth("");
        MudraApplication.splashInitRes = "";
        // A customer eKYC left at its OTP step is resumed only within the process that started it.
        spice.mudra.dmt2_0.CustomerEkyc.Companion.setARG_EKYC_FLOW(null);
        // A withdrawal or payment finished in the process has the next form fetch its configuration again.
        spice.mudra.upiwithdraw.activity.UPIWithdrawMainActivity.Companion.setNeedToRefreshAcceptPayment(false);
        spice.mudra.upipos.payment.AccceptPaymentMainActivity.Companion.setNeedToRefreshAcceptPayment(false);
        // A new process has had no tap yet (Utilities.multiClick ignores a tap within half a
        // second of the last one, and each test's clock starts again near zero).
        try {
            Field lastTap = spice.mudra.utils.aws.Utilities.class.getDeclaredField("mLastClickTime");
            lastTap.setAccessible(true);
            lastTap.setDouble(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        try {
            // The shared view-model factory (ViewModelProviders.of) keeps the Application it was
            // first made with; a new process makes it afresh for its own Application.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
            factory.setAccessible(true);
            factory.set(null, null);
            // The previous test's process ends: its WorkManager takes no more work and is forgotten.
            androidx.work.impl.WorkManagerImpl previous = androidx.work.impl.WorkManagerImpl.getInstance();
            if (previous != null) {
                for (java.util.concurrent.Executor executor : new java.util.concurrent.Executor[] {
                        previous.getConfiguration().getExecutor(), previous.getConfiguration().getTaskExecutor()}) {
                    if (executor instanceof java.util.concurrent.ExecutorService) {
                        ((java.util.concurrent.ExecutorService) executor).shutdown();
                    }
                }
                for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                    Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                    instance.setAccessible(true);
                    instance.set(null, null);
                }
            }
            // androidx.startup keeps what it has initialised in this process.
            Field initializer = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
            initializer.setAccessible(true);
            initializer.set(null, null);
            // Robolectric 4.18.1 leaves the manifest's content providers out; the system creates
            // them when the process starts (androidx.startup's initialises WorkManager).
            android.content.pm.PackageInfo manifest = app().getPackageManager().getPackageInfo(app().getPackageName(),
                    android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
            for (android.content.pm.ProviderInfo provider : manifest.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the app's first screen with this intent.
     */
    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        settle();
        return screen.cast(current());
    }

    public <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app(), screen));
    }

    /** The pattern the demo agent draws at its first login (cells 1 to 9, row by row). */
    public static final int[] PATTERN = {1, 2, 3, 6, 9};

    /**
     * The README start with the stand-in's demo agent: the launcher opens Splash, the agent picks
     * English, goes past the welcome pages, allows what is asked, logs in with id and password,
     * types the OTP sent to the agent's mobile, sets the transaction pattern (drawn twice) when
     * none is set yet, and reaches the dashboard with its tiles. Returns the dashboard.
     */
    public spice.mudra.activity.DashboardActivity logIn(standin.StandInServer server) {
        return logIn(server, standin.StartChainPart.DEMO_LOGIN_ID, standin.StartChainPart.DEMO_PASSWORD, name -> { });
    }

    /**
     * The README start with this agent's id and password; each screen reached is handed to
     * {@code shown} by a short name (to print or save it).
     */
    public spice.mudra.activity.DashboardActivity logIn(standin.StandInServer server, String loginId, String password,
            java.util.function.Consumer<String> shown) {
        toLogin(shown);
        Activity next = enterLogin(server, loginId, password, shown);
        if (next instanceof spice.mudra.activity.SetPattern) {
            shown.accept("pattern-intro");
            answerDialog("OK");
            drawPattern(PATTERN);
            shown.accept("pattern-drawn");
            tapText("Continue");
            drawPattern(PATTERN);
            tapText("Confirm");
            answerDialog("OK");
        }
        spice.mudra.activity.DashboardActivity dashboard = followTo(spice.mudra.activity.DashboardActivity.class);
        waitUntil("the dashboard's tiles", () -> visibleTexts().contains("Cash Withdrawal"));
        shown.accept("dashboard");
        return dashboard;
    }

    /**
     * The README start on a fresh install up to the login screen: the launcher opens Splash, the
     * agent picks English, goes past the welcome pages and allows what is asked. Returns the login
     * screen once it shows the pre-login settings (the customer care number).
     */
    public spice.mudra.activity.LoginActivity toLogin(java.util.function.Consumer<String> shown) {
        restart();
        shown.accept("splash");
        // The splash waits a moment, checks the device and, on a first start, asks for a language.
        advance(Duration.ofSeconds(2));
        followTo(spice.mudra.activity.LanguageSelectionActivity.class);
        shown.accept("language");
        tap(in.calnoria.R.id.frame_english_top);
        tap(in.calnoria.R.id.next_frame);
        followTo(spice.mudra.intro.WelcomeActivity.class);
        shown.accept("welcome");
        tap(in.calnoria.R.id.getStartedButton);
        if (follow() instanceof spice.mudra.activity.RequiredPermissionActivity) {
            shown.accept("permissions");
            allowRequestedPermissions();
        }
        spice.mudra.activity.LoginActivity login = followTo(spice.mudra.activity.LoginActivity.class);
        waitUntil("the pre-login settings", () -> visibleTexts().contains(standin.StartChainPart.CARE_NUMBER));
        shown.accept("login");
        return login;
    }

    /**
     * On the login screen: types this agent's id and password, logs in, and types the OTP the
     * server sent to the agent's mobile. Returns the screen the app opens next (the pattern on a
     * first login, else the dashboard).
     */
    public Activity enterLogin(standin.StandInServer server, String loginId, String password, java.util.function.Consumer<String> shown) {
        type(in.calnoria.R.id.usertext, loginId);
        type(in.calnoria.R.id.passtext, password);
        tap(in.calnoria.R.id.loginbutton);
        followTo(spice.mudra.activity.NumberVerificationActivity.class);
        shown.accept("otp");
        type(in.calnoria.R.id.otp_edit_text, server.state().lastOtp(loginId));
        tap(in.calnoria.R.id.next_frame);
        return follow();
    }

    /**
     * On the login screen: a new agent taps the join link, types this mobile number, gets the OTP
     * sent to it and types it. The app then opens what the number's onboarding stage leads to.
     */
    public void joinAs(standin.StandInServer server, String mobile) {
        waitUntil("the join link", () -> isShown(in.calnoria.R.id.joinLL));
        tap(in.calnoria.R.id.partner_layout);
        followTo(spice.mudra.aob4.AOBLeadGenerationActivity.class);
        type(in.calnoria.R.id.ed_cust_mobile, mobile);
        tap(in.calnoria.R.id.pay_btn);
        waitUntil("the OTP field", () -> isShown(in.calnoria.R.id.panNumberEditText));
        type(in.calnoria.R.id.panNumberEditText, server.state().lastOtp(mobile));
        tap(in.calnoria.R.id.nextButton);
    }

    /**
     * Starts the app again from the launcher (as a user does after closing it) and returns the
     * splash.
     */
    public spice.mudra.activity.SplashActivity restart() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), spice.mudra.activity.SplashActivity.class);
        return launch(spice.mudra.activity.SplashActivity.class, launcher);
    }

    /**
     * Taps the dashboard's tile with this label once the home init has shown it, on the dashboard
     * the test logged in to (see {@link #logIn}).
     */
    public void openTile(String label) {
        waitUntil("the dashboard", () -> current() instanceof spice.mudra.activity.DashboardActivity);
        waitUntil("the tile " + label, () -> visibleTexts().contains(label));
        tapText(label);
    }

    /** The dashboard's "More" tab and the settings there, on the dashboard the test logged in to. */
    public void openSettings() {
        waitUntil("the dashboard", () -> current() instanceof spice.mudra.activity.DashboardActivity);
        waitUntil("the tiles", () -> visibleTexts().contains("Cash Withdrawal"));
        tap(in.calnoria.R.id.action_more_new);
        waitUntil("the settings row", () -> isShown(in.calnoria.R.id.settings));
        tap(in.calnoria.R.id.settings);
        followTo(spice.mudra.activity.SettingsActivityNew.class);
    }

    /**
     * Scrolls the screen's list (a RecyclerView) row by row, as a user does, until a row showing
     * this text is on screen; fails when none is.
     */
    public void scrollListTo(int listId, String text) {
        androidx.recyclerview.widget.RecyclerView list = current().findViewById(listId);
        for (int position = 0; !visibleTexts().contains(text); position++) {
            if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) {
                throw new AssertionError("No row showing \"" + text + "\" on " + describe());
            }
            list.scrollToPosition(position);
            advance(Duration.ofMillis(100));
        }
    }

    /** Whether the current screen shows the view with this id. */
    public boolean isShown(int viewId) {
        View view = current().findViewById(viewId);
        return view != null && view.isShown();
    }

    public Activity current() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    /**
     * Lets queued work on the main looper run, with the clock moved on by the given time (for
     * the app's timers).
     */
    public void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /**
     * Runs the main looper until nothing is queued for now.
     */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        saveScreen();
    }

    private static int screensSaved;
    private String lastScreen = "";
    private String lastName;

    private void saveScreen() {
        saveScreen(false);
    }

    /**
     * With -Dscreens.dir=FOLDER, saves a picture of each screen a test passes through (a new
     * activity, a new set of shown fragments or a new dialog) in FOLDER/TestClass.method/. Again,
     * the picture of the same screen is taken anew over the first, so that it shows what came since
     * (a reply that was waited for, what was typed before a tap).
     */
    private void saveScreen(boolean again) {
        String dir = System.getProperty("screens.dir");
        Activity activity = current();
        if (dir == null || activity == null || activity.getWindow().getDecorView().getWidth() == 0) {
            return;
        }
        StringBuilder key = new StringBuilder(activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity));
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    key.append('+').append(f.getClass().getSimpleName());
                }
            }
        }
        Dialog dialog = openDialog();
        if (dialog != null) {
            key.append("+dialog@").append(System.identityHashCode(dialog));
        }
        if (!key.toString().equals(lastScreen)) {
            lastScreen = key.toString();
            lastName = String.format("%03d-%s", ++screensSaved, lastScreen.replaceAll("@\\d+", "").replace('+', '_'));
        } else if (!again) {
            return;
        }
        String test = "run";
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if (frame.getClassName().endsWith("Test") || frame.getClassName().endsWith("StartApp")) {
                test = frame.getClassName().substring(frame.getClassName().lastIndexOf('.') + 1) + "." + frame.getMethodName();
            }
        }
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
        try {
            screenshot(new File(dir, test), lastName);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // Drawing the screen anew can ask for frames; they run now, before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps running the main looper (network replies arrive on it from other threads) until the
     * condition holds; fails after a timeout.
     */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        long appClock = SystemClock.uptimeMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + " on " + describe() + " (the app's clock moved "
                        + (SystemClock.uptimeMillis() - appClock) + " ms; its last toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")" + loggedExceptions());
            }
            settle();
            SystemClock.sleep(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        saveScreen(true);
    }

    /**
     * The last exceptions the app caught and logged in this test (most of its handlers swallow
     * them), for a timeout's message.
     */
    private static String loggedExceptions() {
        List<String> logged = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.throwable != null) {
                StringBuilder where = new StringBuilder(item.throwable.toString());
                for (StackTraceElement frame : item.throwable.getStackTrace()) {
                    where.append(" at ").append(frame);
                    if (frame.getClassName().startsWith("spice.mudra")) {
                        break;
                    }
                }
                logged.add(where.toString());
            }
        }
        return logged.isEmpty() ? "" : "; the app logged " + logged.subList(Math.max(0, logged.size() - 5), logged.size());
    }

    /**
     * The next screen the app has started, or null.
     */
    public Intent peekStarted() {
        return shadowOf(app()).peekNextStartedActivity();
    }

    /**
     * Takes the last screen the app started for a result (a picker, chooser or device service that
     * the test answers itself with receiveResult) off both of Robolectric's lists of started
     * screens, so that follow does not take it for the next screen.
     */
    public org.robolectric.shadows.ShadowActivity.IntentForResult takeStartedForResult() {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(current()).getNextStartedActivityForResult();
        if (request != null && request.intent.filterEquals(peekStarted())) {
            shadowOf(app()).getNextStartedActivity();
        }
        return request;
    }

    /** Answers the gallery the screen just opened with a small picture of this file name. */
    public void answerGallery(String fileName) {
        Intent chooser = takeStartedForResult().intent;
        Uri picture = Uri.parse("content://media.picker/images/" + fileName);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        shadowOf(app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(current()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Answers the camera the screen just opened with a small picture, written where the app asked for it. */
    public void answerCamera() throws IOException {
        Intent camera = takeStartedForResult().intent;
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = app().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(current()).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Waits until the next screen that the app starts is one of this class (not any screen) and
     * returns its intent, without opening it.
     */
    public Intent started(Class<? extends Activity> screen) {
        waitUntil("the app to start " + screen.getSimpleName(),
                () -> peekStarted() != null && peekStarted().getComponent() != null
                        && screen.getName().equals(peekStarted().getComponent().getClassName()));
        return peekStarted();
    }

    /**
     * Waits until the app starts another screen, then opens it (the previous one is paused and,
     * when it finished itself, destroyed). Returns the new screen. The screens below stay open for
     * {@link #returnToPrevious} and {@link #back} unless they finished or the new one clears the task.
     */
    public Activity follow() {
        waitUntil("the next screen", () -> peekStarted() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        Activity previous = current();
        Class<? extends Activity> screen;
        if (next.getComponent() == null) {
            throw new AssertionError("The app started " + next + " (no screen of its own) on " + describe());
        }
        try {
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The app started an unknown screen " + next, e);
        }
        if (previous != null) {
            screens.peek().pause().stop();
            if (previous.isFinishing()) {
                screens.pop().destroy();
            }
        }
        // CLEAR_TOP with SINGLE_TOP brings back the screen of that class below, closing those above
        // it, and hands it the intent (onNewIntent), as the system does.
        int singleClearTop = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        Class<? extends Activity> target = screen;
        if ((next.getFlags() & singleClearTop) == singleClearTop && screens.stream().anyMatch(below -> target.isInstance(below.get()))) {
            while (!target.isInstance(screens.peek().get())) {
                screens.pop().destroy();
            }
            screens.peek().newIntent(next);
            return resumePrevious();
        }
        // CLEAR_TASK clears the task only with NEW_TASK, as the system does; alone it is ignored.
        int newTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        boolean clearTask = (next.getFlags() & newTask) == newTask;
        screens.removeIf(below -> clearTask || below.get().isFinishing());
        screens.push(Robolectric.buildActivity(screen, next).setup());
        settle();
        return current();
    }

    /**
     * Follows started screens until one of this class is open.
     */
    public <T extends Activity> T followTo(Class<T> screen) {
        Activity activity = current();
        while (!screen.isInstance(activity)) {
            activity = follow();
        }
        return screen.cast(activity);
    }

    /**
     * The current screen has finished: its result goes to the screen below, which comes back.
     */
    public Activity returnToPrevious() {
        waitUntil("the screen to finish", () -> current().isFinishing());
        Activity finished = current();
        int code = shadowOf(finished).getResultCode();
        Intent data = shadowOf(finished).getResultIntent();
        screens.pop().pause().stop().destroy();
        shadowOf(current()).receiveResult(finished.getIntent(), code, data);
        return resumePrevious();
    }

    /**
     * The user presses back on a screen that was not opened for a result: it closes and the one
     * below comes back.
     */
    public Activity back() {
        current().onBackPressed();
        settle();
        waitUntil("the screen to close", () -> current().isFinishing());
        screens.pop().pause().stop().destroy();
        return resumePrevious();
    }

    private Activity resumePrevious() {
        screens.peek().start().resume();
        settle();
        return current();
    }

    /**
     * Grants what the current screen asked for and tells it, as a user tapping "Allow" does.
     */
    public void allowRequestedPermissions() {
        Activity activity = current();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        // The system's permission dialog (started as a screen of the permission controller) is
        // the one answered here, so it is not left among the screens the app started.
        Intent dialog = peekStarted();
        if (dialog != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) {
            shadowOf(app()).getNextStartedActivity();
        }
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /**
     * The phone's GPS has a fix at this point (the phone has GPS hardware).
     */
    public static void phoneAt(double latitude, double longitude) {
        shadowOf(app().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION_GPS, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Runs the services the app has started in its own package, as the system does (Robolectric
     * only lists them; those of other packages, such as Play services', are theirs to run):
     * each is created and handed its start; an IntentService works on its own thread until it
     * stops itself, and what it posted to the main thread runs before this returns.
     */
    public void runStartedServices() {
        for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
            if (started.getComponent() == null || !started.getComponent().getPackageName().equals(app().getPackageName())) {
                continue;
            }
            try {
                Class<? extends android.app.Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Service.class);
                android.app.Service service = Robolectric.buildService(type, started).create().startCommand(0, 1).get();
                if (service instanceof android.app.IntentService) {
                    waitUntil(type.getSimpleName() + "'s work", () -> shadowOf(service).isStoppedBySelf());
                }
                settle();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The permissions a user allows when the app first asks: location and phone state.
     */
    public static void allowStartPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    public void type(int fieldId, String text) {
        View view = findById(fieldId);
        if (!(view instanceof EditText)) {
            throw new AssertionError("No text field " + fieldId + " on " + describe());
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    public void tap(int viewId) {
        View view = findById(viewId);
        if (view == null) {
            throw new AssertionError("No view " + viewId + " on " + describe());
        }
        click(view);
    }

    /**
     * The view with this id: the screen's when shown, else the open dialog's shown one, else the
     * screen's hidden one or null.
     */
    public View findById(int viewId) {
        View view = current().findViewById(viewId);
        Dialog dialog = openDialog();
        if ((view == null || !view.isShown()) && dialog != null && dialog.getWindow() != null) {
            View inDialog = dialog.getWindow().getDecorView().findViewById(viewId);
            if (inDialog != null && inDialog.isShown()) {
                return inDialog;
            }
        }
        return view;
    }

    /**
     * Taps the shown view (of the screen or its open dialog) whose text is this label.
     */
    public void tapText(String label) {
        // A user waits for the label to show (a list still loading says "Please wait").
        waitUntil("something labelled \"" + label + "\"", () -> findShown(label) != null);
        View view = findShown(label);
        // A finger on a label lands on the clickable view that holds it (a tile, a row).
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Taps the list row (the view with rowId) that shows this text.
     */
    public void tapRow(String text, int rowId) {
        View view = findShown(text);
        while (view != null && view.getId() != rowId) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("No row showing \"" + text + "\" on " + describe());
        }
        click(view);
    }

    /** The view showing this text in the open dialog, else on the screen; null when none does. */
    public View findShown(String text) {
        Dialog dialog = openDialog();
        View view = dialog != null && dialog.getWindow() != null ? findText(dialog.getWindow().getDecorView(), text) : null;
        return view != null ? view : findText(current().getWindow().getDecorView(), text);
    }

    /**
     * The dialog on screen, or null.
     */
    public Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !isOutOfReach(activityOf(dialog.getContext()))) {
            return dialog;
        }
        // A later dialog (a request's progress) may have come and gone over one still shown.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == current()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Waits for a shown dialog of this screen that holds a button with this label (not any
     * dialog: a request's progress dialog may still be up) and taps that button.
     */
    public void answerDialog(String label) {
        waitUntil("a dialog with \"" + label + "\" on it", () -> dialogButton(label) != null);
        click(dialogButton(label));
    }

    /**
     * When set, each tap is a touch at the view's middle, handed to its window as a finger's press
     * and release (so that it reaches only a view on the screen that nothing covers), after the
     * screen or dialog is checked for {@link #layoutFaults}.
     */
    public boolean byTouch;

    /** Taps the view; the screen's picture is first taken anew, as the user sees it before the tap. */
    private void click(View view) {
        saveScreen(true);
        if (!byTouch) {
            view.performClick();
        } else {
            List<String> faults = layoutFaults();
            if (!faults.isEmpty()) {
                throw new AssertionError("On " + describe() + ": " + faults);
            }
            // A user first scrolls the view into sight.
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            long time = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
                view.getRootView().dispatchTouchEvent(event);
                event.recycle();
            }
        }
        settle();
    }

    /**
     * What a user can't see or reach on the screen, or on its open dialog: each shown text, field
     * and control (a clickable view that holds a word or picture) that is 0 px wide or high, lies
     * off the window (or, in a list, off the list's width or height across its scrolling), has
     * another view over its middle, or has text of its background's colour; and each list whose
     * end lies under another view, so that its last rows can't be scrolled out.
     */
    public List<String> layoutFaults() {
        Dialog dialog = openDialog();
        View root = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        collectFaults(root, root, null, faults);
        return faults;
    }

    private static void collectFaults(View root, View view, View list, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean text = view instanceof EditText || view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        boolean control = view.isClickable() && (view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() > 0 : !(view instanceof TextView));
        boolean scrolls = view instanceof android.widget.ScrollView || view instanceof androidx.core.widget.NestedScrollView
                || view instanceof android.widget.HorizontalScrollView || view instanceof android.widget.AbsListView
                || view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof androidx.viewpager.widget.ViewPager;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = nameOf(view) + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
        if (text || control) {
            int[] bounds = {0, 0, root.getWidth(), root.getHeight()};
            if (list != null) {
                // In a list, a row may lie beyond the list's end (it scrolls), not across it.
                list.getLocationInWindow(bounds);
                boolean across = list instanceof android.widget.HorizontalScrollView || list instanceof androidx.viewpager.widget.ViewPager
                        || list.canScrollHorizontally(1) || list.canScrollHorizontally(-1);
                bounds = across ? new int[] {Integer.MIN_VALUE / 2, bounds[1], Integer.MAX_VALUE / 2, bounds[1] + list.getHeight()}
                        : new int[] {bounds[0], Integer.MIN_VALUE / 2, bounds[0] + list.getWidth(), Integer.MAX_VALUE / 2};
            }
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (at[0] < bounds[0] - 1 || at[1] < bounds[1] - 1 || at[0] + view.getWidth() > bounds[2] + 1 || at[1] + view.getHeight() > bounds[3] + 1) {
                faults.add(name + " is off the " + (list == null ? "screen" : "list"));
            } else if (list == null) {
                String over = coveredAt(root, view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                if (over != null) {
                    faults.add(name + " is under " + over);
                }
            }
            if (text && view.getWidth() > 0 && ((TextView) view).getCurrentTextColor() == backgroundOf(view)) {
                faults.add(name + " is in its background's colour");
            }
        }
        if (scrolls && list == null && view.getHeight() > 0) {
            String over = coveredAt(root, view, at[0] + view.getWidth() / 2, at[1] + view.getHeight() - 2);
            if (over != null) {
                faults.add("the end of " + name + " is under " + over);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFaults(root, group.getChildAt(i), scrolls ? view : list, faults);
            }
        }
    }

    /** The view over this point of the view that is neither in it nor holds it, or null. */
    private static String coveredAt(View root, View view, int x, int y) {
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            return null;
        }
        View top = topAt(root, x, y);
        if (top == null || isWithin(top, view) || isWithin(view, top)) {
            return null;
        }
        return nameOf(top);
    }

    /** The view's id name, else its class (a view that code makes may have a number for its id). */
    private static String nameOf(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** The topmost view at this point of the window that draws or takes a touch there, or null. */
    private static View topAt(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            // The last drawn (the highest, then the latest) is on top.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View top = topAt(children.get(i), x, y);
                if (top != null) {
                    return top;
                }
            }
        }
        boolean draws = view.isClickable() || view.getBackground() != null && view.getBackground().getAlpha() > 0
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null;
        return draws ? view : null;
    }

    private static boolean isWithin(View view, View group) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == group) {
                return true;
            }
        }
        return false;
    }

    /** The plain colour of the nearest background behind the view (its own or a parent's), or 0. */
    private static int backgroundOf(View view) {
        View v = view;
        while (v.getBackground() == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        android.graphics.drawable.Drawable background = v.getBackground();
        if (background instanceof android.graphics.drawable.ColorDrawable) {
            return ((android.graphics.drawable.ColorDrawable) background).getColor();
        }
        if (background instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) background).getColor() != null) {
            return ((android.graphics.drawable.GradientDrawable) background).getColor().getDefaultColor();
        }
        return 0;
    }

    /**
     * Whether a dialog of this screen is out of the user's reach: the screen is not the current one
     * (it is below it, has finished, or is left from an earlier test, whose requests may still
     * answer with a dialog after that test's server has stopped).
     */
    private boolean isOutOfReach(Activity owner) {
        return owner != null && owner != current();
    }

    /**
     * The shown view labelled so in the latest shown dialog that has one, of this screen (not of
     * another one), or null.
     */
    private View dialogButton(String label) {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && !shown.contains(latest)) {
            shown.add(latest);
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Activity owner = activityOf(dialog.getContext());
            if (dialog.isShowing() && dialog.getWindow() != null && !isOutOfReach(owner)) {
                View button = findText(dialog.getWindow().getDecorView(), label);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Draws a pattern on the screen's pattern grid: cells are numbered 1 to 9, row by row.
     */
    public void drawPattern(int... cells) {
        PatternView grid = find(current().getWindow().getDecorView(), PatternView.class);
        if (grid == null) {
            throw new AssertionError("No pattern grid on " + describe());
        }
        float cellWidth = grid.getWidth() / 3f;
        float cellHeight = grid.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int row = (cells[i] - 1) / 3;
            int column = (cells[i] - 1) % 3;
            float x = grid.getPaddingLeft() + column * cellWidth + cellWidth / 2f;
            float y = grid.getPaddingTop() + row * cellHeight + cellHeight / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 50L, action, x, y, 0);
            grid.dispatchTouchEvent(event);
            event.recycle();
            if (i == cells.length - 1) {
                MotionEvent up = MotionEvent.obtain(time, time + i * 50L + 10, MotionEvent.ACTION_UP, x, y, 0);
                grid.dispatchTouchEvent(up);
                up.recycle();
            }
        }
        settle();
    }

    /**
     * The texts the screen and its open dialog show.
     */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>(texts(current().getWindow().getDecorView()));
        Dialog dialog = openDialog();
        if (dialog != null && dialog.getWindow() != null) {
            texts.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return texts;
    }

    /**
     * Whether the screen or its open dialog shows a text containing this one.
     */
    public boolean shows(String text) {
        return visibleTexts().stream().anyMatch(shown -> shown.contains(text));
    }

    public String describe() {
        Activity activity = current();
        return activity == null ? "no screen" : activity.getClass().getName() + " " + visibleTexts();
    }

    /**
     * Saves a picture of the screen (and of its open dialog beside it) as a PNG.
     */
    public File screenshot(File folder, String name) throws IOException {
        View root = current().getWindow().getDecorView();
        Bitmap screen = draw(root, Color.WHITE);
        Dialog dialog = openDialog();
        if (dialog != null && dialog.getWindow() != null && dialog.getWindow().getDecorView().getWidth() > 0) {
            // A dialog's window draws its own background; where it has none (a bottom sheet's
            // window around the sheet), the dimmed screen shows through.
            Bitmap box = draw(dialog.getWindow().getDecorView(), Color.TRANSPARENT);
            Bitmap both = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(both);
            canvas.drawBitmap(screen, 0, 0, null);
            canvas.drawColor(0x99000000);
            canvas.drawBitmap(box, Math.max(0, (screen.getWidth() - box.getWidth()) / 2f), Math.max(0, (screen.getHeight() - box.getHeight()) / 2f), null);
            screen = both;
        }
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap draw(View root, int background) {
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        root.draw(canvas);
        return bitmap;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View findText(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && label.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page this screen's web view was last asked to load, or null when it has none. */
    public static String loadedPage(Activity screen) {
        android.webkit.WebView web = find(screen.getWindow().getDecorView(), android.webkit.WebView.class);
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
