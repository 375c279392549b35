/*
 * Builds the SDK's blocking progress dialog with a custom theme and layout. getDialogue creates it
 * indeterminate, centred and not cancelable, and onCreate puts in the custom layout when it is
 * first shown. Callers show it before a request and must dismiss it themselves.
 */
package com.evrevan.constant;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.evrevan.R;

public class PanSDKCustomProgressDialog extends ProgressDialog
{

    public PanSDKCustomProgressDialog(Context context, int theme)
    {
        super(context, theme);
    }

    public static ProgressDialog getDialogue(Activity context)
    {

        PanSDKCustomProgressDialog dialog = new PanSDKCustomProgressDialog(context,R.style.myDialogTheme);
        dialog.setIndeterminate(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;

        // Back presses and outside taps do not close it, so the caller's dismiss is the only way
        // to remove it.
        dialog.setCancelable(false);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs on first show, replacing the ProgressDialog's default content with the custom
        // layout.
        setContentView(R.layout.rel_pancustom_progress_dialog);

    }

    @Override
    public void show()
    {
        super.show();
    }


}
