package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.activity.BannerDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    public static int iOption;
    public ProgressDialog progress;
    List<BankList> categoriesBankListPopular;
    String address;
    ImageView imgBank;
    TextView txtSelectedBank;
    String bankSelected = "";
    String bankImage = "";
    String isBankEnabled = "";
    String bankNickName = "";
    String selectedBankID = "";
    Context mContext;
    LinearLayout selectedLayout;
    BluetoothDevice mdevicenew;
    BluetoothDevice device;
    BluetoothService mService = null;
    String Device_mac = "";
    private Boolean statusOTPPassword = true;
    Dialog mOverlayDialog;
    CountDownTimer myCountDownTimer;
    private boolean mBluetoothConnected = false;
    private BluetoothChatService mChatService = null;
    private String TransactingBank = "";
    public HoinPrinter mHoinPrinter = null;
    public MaterialDialog dialog;
    public MaterialDialog dialogprinter;
    View view;
    LinearLayout popularBankLayout;
    private ProgressDialog progressDialog;
    private TextView tvTips;
    private boolean isExecuted = false;

    public static TextView getTvTips(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.tvTips;
    }

    public static void setIsExecuted(BalanceEnquiryFragment balanceEnquiryFragment, boolean isExecuted) {
        balanceEnquiryFragment.isExecuted = isExecuted;
    }

    public static void setIsScanCameraPermission(BalanceEnquiryFragment balanceEnquiryFragment, boolean isScanCameraPermission) {
        balanceEnquiryFragment.isScanCameraPermission = isScanCameraPermission;
    }

    public static void setBluetoothConnected(BalanceEnquiryFragment balanceEnquiryFragment, boolean bluetoothConnected) {
        balanceEnquiryFragment.mBluetoothConnected = bluetoothConnected;
    }

    public static void setProgressDialog(BalanceEnquiryFragment balanceEnquiryFragment, ProgressDialog progressDialog) {
        balanceEnquiryFragment.progressDialog = progressDialog;
    }

    public static void setStatusOTPPassword(BalanceEnquiryFragment balanceEnquiryFragment, Boolean statusOTPPassword) {
        balanceEnquiryFragment.statusOTPPassword = statusOTPPassword;
    }

    private View mini_includedLayout;
    private RequestOptions options;

    private void setupMiniRedirection() {
        String redirectCountold = "";
        String mng_bal_info = "";
        String BE_PROMO_COUNT = "";
        String be_redirect_version_old = "";
        mng_bal_info = PreferenceManager.getDefaultSharedPreferences(mContext).getString("miniredirect_text", "");
        BE_PROMO_COUNT = PreferenceManager.getDefaultSharedPreferences(mContext).getString("BE_PROMO_COUNT_", "");
        redirectCountold = PreferenceManager.getDefaultSharedPreferences(mContext).getString("be_redirect_count_old", "1");
        be_redirect_version_old = PreferenceManager.getDefaultSharedPreferences(mContext).getString("be_redirect_version_old", "-1");

        int BEPromocount = Integer.parseInt(BE_PROMO_COUNT);
        int BEPromoVersionCode = Integer.parseInt(be_redirect_version_old);
        int BERedirectCount = Integer.parseInt(redirectCountold);


        if (BERedirectCount > BEPromocount) {
            mini_includedLayout.setVisibility(View.GONE);
        } else {
            mini_includedLayout.setVisibility(View.VISIBLE);
            TextView maintext = mini_includedLayout.findViewById(in.calnoria.R.id.maintext);
            TextView buttontext = mini_includedLayout.findViewById(in.calnoria.R.id.buttontext);
            LinearLayout llMiniStatement = mini_includedLayout.findViewById(in.calnoria.R.id.llMiniStatement);
            ImageView bannerIcon = mini_includedLayout.findViewById(in.calnoria.R.id.bannerIcon);
            LinearLayout mainLL = mini_includedLayout.findViewById(in.calnoria.R.id.mainLL);

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(in.calnoria.R.drawable.placeholder_bannner)
                    .showImageOnFail(in.calnoria.R.drawable.placeholder_bannner)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .build();
            String strings[] = mng_bal_info.split("\\|");
            if (strings[0].equalsIgnoreCase("redirectTo")) {
                maintext.setText(Html.fromHtml("" + strings[2]));
                buttontext.setText(strings[3]);

                llMiniStatement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ((NewAepsActivity) mContext).setRedirectfromBal(selectedBankID, bankSelected, bankNickName, isBankEnabled, bankImage);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } else if (strings[0].equalsIgnoreCase("POPUP")) {
                maintext.setText(Html.fromHtml("" + strings[1]));
                buttontext.setText(strings[3]);
                String finalString = strings[2];
                llMiniStatement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent("BE POPUP For Bank", "Clicked", "BE POPUP For Bank");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(finalString)));
                    }
                });
            } else if (strings[0].equalsIgnoreCase("INTERSTIAL")) {
                mainLL.setVisibility(View.GONE);
                bannerIcon.setVisibility(View.VISIBLE);
                try {
                    String url = strings[1];
                    ImageLoader.getInstance().displayImage(url, bannerIcon, options);
                } catch (Exception e) {

                }

                bannerIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("BE Banner For Bank", "Clicked", "BE Banner For Bank");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        BannerDialog dialog = new BannerDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", strings[2]);
                        dialog.setArguments(bundle);
                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                    }
                });


            }
            int temp = BERedirectCount;
            temp = temp + 1;

            //redirection count
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("be_redirect_count_old", "" + temp).commit();


        }
    }

    private MaterialDialog builder2;

    public static void setBuilder2(BalanceEnquiryFragment bemainFragment, MaterialDialog materialDialog) {
        bemainFragment.builder2 = materialDialog;
    }


    private void showMorphoContactDialog(Context mContext, String contactNumber) {
        try {
            MorphoCustomerCareDialog morphoCustomerCareDialog = new MorphoCustomerCareDialog(mContext, contactNumber);
            morphoCustomerCareDialog.setCallback((positiveBtn, isDialClick) -> {
                if (positiveBtn) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                    } catch (Exception e) {

                    }
                    try {
                        morphoCustomerCareDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                if (isDialClick) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01230000000")));
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (ActivityNotFoundException ae) {
                            ae.printStackTrace();
                        }

                    }
                }
                return null;
            });
            morphoCustomerCareDialog.show();
        } catch (Exception e) {

        }
    }

    public void BankOutageService(String IIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            String token = CommonUtility.getAuth();
            params.put("token", token);
            params.put("iin", IIN);
            params.put("all", false);
            params.put("service", "AEPS");
            params.put("transType", "BE");
            params.put("agg", "ALL");
            AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, mContext);
            String loginURL = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", "");

            networkRequest.makePostRequestObjetMap(loginURL, true, params, Common.RESPONSE_BANK_OUTAGE, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    public void BankSelectionForService(int position) {
        try {
            Animation leftside = AnimationUtils.loadAnimation(mContext, in.calnoria.R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(leftside);

            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);

            //Animation
            Animation rightside = AnimationUtils.loadAnimation(mContext, in.calnoria.R.anim.aeps_slide_right);
            selectedLayout.startAnimation(rightside);

            setGlideImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);

            txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());

            selectedBankID = categoriesBankListPopular.get(position).getBankID();
            bankSelected = categoriesBankListPopular.get(position).getBankName();
            bankNickName = categoriesBankListPopular.get(position).getNickName();
            isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();

            try {
                bankImage = categoriesBankListPopular.get(position).getLogo();
                miniRedirection(selectedBankID);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    private boolean isScanCameraPermission = false;

    // PRINTER IMPLEMENTATION


    public void Print() {
        try {
            if (!progress.isShowing())
                progress.show();

        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                return;
            }
        }

        try {
            try {
                try {
                    mService.sendMessage(BitmapFactory.decodeResource(this.getResources(), in.calnoria.R.drawable.rbl_m), "\u001Ba\u0001" + "" + "Thank You!!\n\n\n", "GBK");

                    TransactingBank = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                progress.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            try {
                if (mOverlayDialog != null)
                    mOverlayDialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mService.disconnecet();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void Printer() {
        try {
            progress = new ProgressDialog(mContext);
            progress.setMessage(getString(in.calnoria.R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            try {
                if (dialogprinter != null && dialogprinter.isShowing())
                    dialogprinter.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Give up on the connection attempt after 50 seconds
            Runnable progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (progress.isShowing()) {
                        if (progress != null) {
                            progress.cancel();
                            invokePrinterConnectionError(BalanceEnquiryFragment.this);
                        }
                    }
                }
            };
            Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressRunnable, 50000);

            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            if (!mBluetoothAdapter.isEnabled()) {
                // Request use bluetooth

                if (!mService.isBTopen()) {
                    Intent intent_open = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent_open, 22222);
                }
                progress.dismiss();
            } else {
                if (Device_mac == null || Device_mac.isEmpty()) {
                    // Please select a device
                    Intent intent = new Intent(mContext, DeviceListActivity.class);
                    startActivityForResult(intent, 11111);
                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    if (mBluetoothAdapter.isEnabled()) {

                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                        // If there are paired devices
                        if (pairedDevices != null && pairedDevices.size() > 0) {
                            // Loop through paired devices
                            for (BluetoothDevice device : pairedDevices) {
                                address = device.getAddress();

                                BluetoothClass mBluetoothClass = device.getBluetoothClass();

                                if (Device_mac.equalsIgnoreCase(address)) {
                                    mBluetoothConnected = true;
                                    try {
                                        String macadd = address.substring(0, 9);
                                        if (macadd.equalsIgnoreCase("00:04:3E:")) {
                                            iOption = 1;
                                            mChatService.connect(device);
                                            break;
                                        } else if (macadd.equals("66:22:05:") ||
                                                macadd.equalsIgnoreCase("DC:0D:30:") ||
                                                macadd.equalsIgnoreCase("00:1B:10:") || mBluetoothClass.toString().equalsIgnoreCase("4d5e1a") ||
                                                mService.getDevByMac(address).toString().contains("BTprinter") ||
                                                mService.getDevByMac(address).getName().toString().contains("MT580P") ||
                                                mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                            // Known printer: connect through the Hoin printer library
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext), 1, (NewAepsActivity) mContext);
                                                mHoinPrinter.switchType(false);
                                                try {
                                                    if (mService != null)
                                                        mdevicenew = mService.getDevByMac(address);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                try {
                                                    mHoinPrinter.connect(address);

                                                } catch (Exception e) {
                                                    try {
                                                        Crashlytics.logException(e);
                                                    } catch (Exception e1) {
                                                        Crashlytics.logException(e1);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                try {
                                                    Crashlytics.logException(e);
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            }
                                        } else {

                                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                                    .edit()
                                                    .putString("Last connected printer1", "")
                                                    .apply();
                                            Toast.makeText(mContext,
                                                    "Please select a valid printer", 1).show();

                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            break;
                                        }
                                        break;

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        break;
                                    }

                                }
                            }

                            if (!mBluetoothConnected) {
                                Intent intent = new Intent(mContext, DeviceListActivity.class);
                                startActivityForResult(intent, 11111);

                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                        } else {
                            // There are no paired devices - go to paired menu
                            Intent intent = new Intent(mContext, DeviceListActivity.class);
                            startActivityForResult(intent, 11111);

                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
