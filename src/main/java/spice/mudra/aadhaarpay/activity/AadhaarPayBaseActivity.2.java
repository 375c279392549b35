package spice.mudra.aadhaarpay.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.android.gms.common.api.GoogleApiClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.activity.fundrequests.callback.OnDialogClickCallback;
import spice.mudra.activity.fundrequests.model.ModelAgentDetails;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.KycBannerDialog;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

public class AadhaarPayBaseActivity extends RuntimePermissionsActivity implements VolleyResponse, BalanceUpdate, KycBannerDialog.KycBannerInterface, View.OnClickListener, PrinterCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Activity-level intent, separate from the intent parameter each receiver gets.
     */
    Intent intent;
    private final String bank = "";
    /**
     * These static views are shared by every receiver and every instance. Each receiver writes to
     * them without a null check, so they must be assigned before a broadcast arrives. If one is
     * null, the outer catch swallows the exception and the dialog check below is skipped.
     */
    public static Button installFirst;
    public static ImageView installImageFIrst;
    public static TextView installstatusFIrst;
    Context mContext;
    /**
     * Counter for the one-time Morpho reconnect toast. A value of 0 means the toast has not been
     * shown yet.
     */
    public static int showAppToast = 0;
    /**
     * Request codes for the storage and location permission requests. They must differ from the
     * other request codes this activity handles.
     */
    int WRITE_STORAGE = 31;
    int WRITE_LOACTION = 89;
    /**
     * Starts as true, before any lifecycle callback has run.
     */
    private boolean isInResumeStateActivity = true;
    public boolean apiStatus = false;
    /**
     * Per-flow flags, one for each popup type, telling whether that popup has already been shown.
     */
    public boolean isCWPopUpDisplayed = false, isBEPopUpDisplayed = false, isAPPopUpDisplayed = false;
    /**
     * One static dialog per RD service vendor. Each is dismissed by its matching receiver once
     * that vendor's package is found installed.
     */
    public static Dialog dialog_RdService, dialog_rd, dialog_precision, dialog_evolute, dialog_aratek, dialog_startek, dialog_tatvik, dialog_next,dialog_secugen;
    /**
     * Defaults to the first item, index 0.
     */
    public int itemSelected = 0;

    /**
     * Starts as an empty string, until a category is picked in the shop-selection callback.
     */
    private String mMCCCOde = "";

    /**
     * Handles the shop-category choice. The selected category id is stored through setMccCode and
     * passed to updateMCCCode. Only the category overload does any work; the agent-details
     * overload is empty.
     */
    private final OnDialogClickCallback mCallbackShopSelection = new OnDialogClickCallback() {
        @Override
        public void onDialogClick(@Nullable String catId, @NotNull String selectedSubCat) {
            // catId may be null here and is passed on unchanged.
            AadhaarPayBaseActivity.setMccCode(AadhaarPayBaseActivity.this, catId);
            AadhaarPayBaseActivity.this.updateMCCCode(catId);
            // An analytics failure is logged and does not undo the MCC update made above.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "mccShop type selected  " + selectedSubCat, "clicked", "mccShop type selected  " + selectedSubCat);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public void onDialogClick(@NotNull String mAction, @Nullable ModelAgentDetails mModelData) {

        }
    };

    /**
     * The receivers below share one pattern, each with its own package name. An INSTALL or
     * UNINSTALL broadcast for that package updates the shared status views. After that, the
     * vendor's dialog is dismissed if the package is installed. Broadcasts for other packages
     * change no views but still run the installed check.
     */
    BroadcastReceiver receiveMantraServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                // If the "action" or "packageName" extra is missing, getStringExtra returns null
                // and this call throws. The outer catch logs it, and the installed check below is
                // skipped for that broadcast.
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        // The installed state hides the install button and colours the status with
                        // the primary colour.
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.mantra.rdservice")) {
                        // The uninstalled state shows the install button again and greys the
                        // status. The dialog is left as it is.
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Installation is checked through CommonUtility with the receiver's context,
                // whatever the broadcast said. The RD service dialog is dismissed whenever the
                // package is present. This field is not cleared, unlike the other receivers'
                // dialogs.
                boolean mantra = CommonUtility.appInstalledOrNot(context, "com.mantra.rdservice");
                if (mantra) {
                    if (dialog_RdService != null) {
                        dialog_RdService.dismiss();
                    }
                }
            }catch (Exception e){
               // Every receiver catches all exceptions and logs them to Crashlytics, so a
               // malformed broadcast never crashes the activity.
               Crashlytics.logException(e);
            }
        }
    };

    BroadcastReceiver receiveMorphoServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // The installed check runs after the extras are read, so it also runs when the
                // action is neither INSTALL nor UNINSTALL. Only a non-null dialog is dismissed,
                // and it is then cleared, so a second broadcast does nothing more.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice");
                if (mantra) {
                    if (dialog_rd != null) {
                        dialog_rd.dismiss();
                        // showAppToast is static and only ever incremented here, so the reconnect
                        // toast shows once per process, across every instance of this activity,
                        // not once per dialog.
                        if (showAppToast == 0) {
                            showAppToast++;
                            Toast.makeText(context, context.getResources().getString(R.string.morpho_reconnect_device), Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Clearing the static field after dismissal lets the null check above
                            // skip later broadcasts. Any code that shows the dialog again must
                            // assign a new Dialog first.
                            dialog_rd = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    BroadcastReceiver receivePrecisionServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.precision.pb510.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // After dismissal the field is set to null so the next broadcast does not dismiss
                // it again.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice");
                if (mantra) {
                    if (dialog_precision != null) {
                        dialog_precision.dismiss();
                        try {
                            dialog_precision = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    BroadcastReceiver receiveSecuganServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.secugen.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Same flow as the Precision receiver, for the SecuGen package.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice");
                if (mantra) {
                    if (dialog_secugen != null) {
                        dialog_secugen.dismiss();
                        try {
                            dialog_secugen = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    BroadcastReceiver receiveEvoluteServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.evolute.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.evolute.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Same flow, for the Evolute package.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice");
                if (mantra) {
                    if (dialog_evolute != null) {
                        dialog_evolute.dismiss();
                        try {
                            dialog_evolute = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    BroadcastReceiver receiveStartekServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.acpl.registersdk")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.acpl.registersdk")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // The Startek receiver matches the com.acpl.registersdk package.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk");
                if (mantra) {
                    if (dialog_startek != null) {
                        dialog_startek.dismiss();
                        try {
                            dialog_startek = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    };

    //----Tatvik devices
    BroadcastReceiver receiveTatvikServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.tatvik.bio.tmf20")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.tatvik.bio.tmf20")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Same flow, for the Tatvik package.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20");
                if (mantra) {
                    if (dialog_tatvik != null) {
                        dialog_tatvik.dismiss();
                        try {
                            dialog_tatvik = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };


    BroadcastReceiver receiveNextServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("com.nextbiometrics.onetouchrdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("com.nextbiometrics.onetouchrdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Same flow, for the Next Biometrics package.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice");
                if (mantra) {
                    if (dialog_next != null) {
                        dialog_next.dismiss();
                        try {
                            dialog_next = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    BroadcastReceiver receiveAratekServiceAEPS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String packageName = intent.getStringExtra("packageName");
                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("INSTALL")) {
                    if (packageName.equalsIgnoreCase("co.aratek.asix_gms.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (action.equalsIgnoreCase("UNINSTALL")) {
                    if (packageName.equalsIgnoreCase("co.aratek.asix_gms.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // Same flow, for the Aratek package.
                boolean mantra = CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice");
                if (mantra) {
                    if (dialog_aratek != null) {
                        dialog_aratek.dismiss();
                        try {
                            dialog_aratek = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };


}
