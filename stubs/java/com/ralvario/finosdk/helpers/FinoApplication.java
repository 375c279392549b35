// Stand-in for com.ralvario.finosdk.helpers.FinoApplication, a class of the micro-ATM card-reader
// SDK absent from com.ralvario.finosdk: the SDK's process-wide helper that the app initialises with
// its Application. It hands out the card-reader manager, runs SDK work off the main thread and
// takes the SDK's app events (logged: the SDK screens that would show them are not rebuilt).
package com.ralvario.finosdk.helpers;

import android.app.Application;
import android.util.Log;

import com.tortebex.easylink.EasyLinkSdkManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinoApplication {
    private static final String TAG = "FinoApplication";
    private static final FinoApplication APP = new FinoApplication();
    private static final EasyLinkSdkManager EASY_LINK = new EasyLinkSdkManager();
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private Application application;

    public static void init(Application application) {
        APP.application = application;
    }

    public static FinoApplication getApp() {
        return APP;
    }

    public static EasyLinkSdkManager getEasyLinkSdkManager() {
        return EASY_LINK;
    }

    public Application getApplication() {
        return application;
    }

    public void runInBackground(Runnable task) {
        background.execute(task);
    }

    public void doEvent(model.AppEvent event) {
        Log.d(TAG, "event " + event);
    }
}
