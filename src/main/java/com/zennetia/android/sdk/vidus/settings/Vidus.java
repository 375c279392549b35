package com.zennetia.android.sdk.vidus.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.vidus.nodeui.VidusResultReceiver;
import com.zennetia.android.sdk.vidus.response.VidusResultCallback;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

/**
 * The VIDU SDK entrypoint.
 */
@Keep
public class Vidus {
    /**
     * User provided vidus config settings to start the workflow.
     */
    private VidusConfig vidusConfig;

    /**
     * The VIDU SDK entrypoint.
     */
    public Vidus(VidusConfig vidusConfig) {
        this.vidusConfig = vidusConfig;
    }

    /**
     * To switch from host app to VIDU SDK activity.
     * @param context of host application to start VIDU SDK activity.
     * @param callBack to receive result from VIDU SDK as a workflow finishes.
     */
    public void start(Context context, VidusResultCallback callBack) {
        // Checks run in this order, so a null config is reported before a null callback or
        // context.
        if (vidusConfig == null) {
            throw new IllegalArgumentException("instance of VidusConfig is null");
        } else if (callBack == null) {
            throw new IllegalArgumentException("instance of VidusResultCallback is null");
        } else if (context == null) {
            throw new IllegalArgumentException("instance of Context/Activity is null");
        } else {
            // The receiver carries the callback across to the workflow activity; the Handler is
            // bound to the calling thread's looper, so start must be called on a thread that has
            // one.
            VidusResultReceiver vidusResultReceiver = new VidusResultReceiver(
                    new Handler(),callBack);
            Intent intent = new Intent(context, VidusWorkflowActivity.class);

            Bundle bundle = new Bundle();
            // These bundle keys must match the ones the workflow activity reads back.
            bundle.putParcelable("VIDUS_S", this.vidusConfig);
            bundle.putParcelable("VIDUS_CB", vidusResultReceiver);
            // Passes the caller's class name so the workflow side knows which component started
            // it.
            bundle.putString("VIDUS_CN", context.getClass().getName());

            intent.putExtras(bundle);

            // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP brings an
            // existing workflow activity to the top instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
