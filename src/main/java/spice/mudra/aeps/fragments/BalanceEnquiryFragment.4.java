package spice.mudra.aeps.fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.application.MudraApplication;
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse,View.OnClickListener{
    public MaterialDialog dialogprinter;
    BluetoothService mService = null;
    private boolean mBluetoothConnected = false;
    private RequestOptions options;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive;

    List<BankList> categoriesBankListPopular;
    private MaterialDialog builder;
    private ProgressDialog progressDialog;
    HttpURLConnection connection;
    byte[] imageArray;
    private View mini_includedLayout;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive;
    private BluetoothChatService mChatService = null;
    DBClass db_operator;
    Context mContext;

    /**
     * Decides from stored counters whether to show the mini-statement promotion for the given bank
     * IIN. If it is shown, asks the server for redirection details with transaction type BE.
     */
    private void miniRedirection(String iin) {
        String aepsBECount =  PreferenceManager.getDefaultSharedPreferences(mContext).
                getString("BE_PROMO_COUNT_", "0");

        String aepsBEOldCount =  PreferenceManager.getDefaultSharedPreferences(mContext).
                getString("be_redirect_count_old", "1");

        String aepsBEOldCountVersion =  PreferenceManager.getDefaultSharedPreferences(mContext).
                getString("be_redirect_version_old", "-1");
        int be_promo_count = Integer.parseInt(aepsBECount);
        int be_promo_count_old = Integer.parseInt(aepsBEOldCount);
        Integer.parseInt(aepsBEOldCountVersion);

        // Promotion is hidden once the stored old count exceeds the promo count. With the defaults
        // ("1" against "0") the block stays hidden until a promo count of at least 1 is saved. A
        // non-numeric value in any of these three preferences throws NumberFormatException before
        // this point.
        if(be_promo_count_old>be_promo_count){
            mini_includedLayout.setVisibility(View.GONE);
        }else {
            try {
                // A failure while building or sending the request is logged and swallowed, so the
                // mini layout keeps its current visibility.
                HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                params.put("requestType", "APP");
                params.put("iin", iin);
                params.put("transType", "BE");
                CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
                // The response arrives through the VolleyResponse callback of this fragment,
                // tagged with MINI_REDIRECTIONAPI.
                networkRequest.makePostRequestObjetMap(Constants.AEPS_MINI_REDIRECTION, true, params, Constants.MINI_REDIRECTIONAPI, "");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Opens the location dialog in modify mode, prefilled with the stored shop address fields; a
     * missing field is passed as an empty string. mContext must be an AppCompatActivity, otherwise
     * the cast fails and the error is only logged.
     */
    private void moveToLocation(){
        try {
            Bundle bundle=new Bundle();

            bundle.putString("SHOP_ADDRESS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_address%&*%*&^%&^*^", ""));
            bundle.putString("TALUKA", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_taluka%&*%*&^%&^*^", ""));
            bundle.putString("CITY", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_city%&*%*&^%&^*^", ""));
            bundle.putString("DISTRICT", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_district%&*%*&^%&^*^", ""));
            bundle.putString("STATE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_state%&*%*&^%&^*^", ""));
            bundle.putString("PINCODE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_pincode%&*%*&^%&^*^", ""));
            bundle.putString("SHOP_NAME", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_name%&*%*&^%&^*^", ""));
            bundle.putBoolean("IS_LOCATION", true);
            bundle.putString("IS_MODIFY", "TRUE");
            // The receiving dialog reads this key under this exact spelling, so it must not be
            // corrected on one side only.
            bundle.putString("NEVIGATE_FROM", "AEPS_BE");

            CSPAskLocationFragment editAddressFragment = CSPAskLocationFragment.Companion.newInstance(bundle);
            // The tag lets the fragment manager find this dialog by name.
            editAddressFragment.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "CSP_ASK_LOCATION");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors let code holding only a fragment reference read its private connection
     * state.
     */
    public static boolean isBluetoothConnected(BalanceEnquiryFragment fragment) {

        return fragment.mBluetoothConnected;

    }
    public static BluetoothChatService getChatService(BalanceEnquiryFragment fragment) {

        return fragment.mChatService;

    }

    public static ProgressDialog getProgressDialog(BalanceEnquiryFragment fragment) {

        return fragment.progressDialog;

    }

    /**
     * Fills the five popular-bank slots from "balEnqTopList", or from a fixed list when that array
     * is empty. A missing key throws JSONException, which skips the whole method, so no slot is
     * updated or hidden.
     */
    private void parseJson(JSONObject response) {
        JSONArray topBanks;

        try {

            topBanks = response.getJSONArray("balEnqTopList");

            // getJSONArray never returns null, so only the empty case reaches the fallback.
            if (topBanks != null && topBanks.length() > 0) {

                // The list is rebuilt on every call, so earlier entries never carry over.
                categoriesBankListPopular = new ArrayList<>();

                for (int m = 0; m < topBanks.length(); m++) {
                    JSONObject objBankDetailsPopular = topBanks.getJSONObject(m);

                    BankList bankListPopular = new BankList();
                    bankListPopular.setBankName(objBankDetailsPopular.optString("bankname"));
                    bankListPopular.setBankID(objBankDetailsPopular.optString("iin"));
                    bankListPopular.setLogo(objBankDetailsPopular.optString("logo"));
                    bankListPopular.setIsEnabled(objBankDetailsPopular.optString("isEnabled"));
                    bankListPopular.setNickName(objBankDetailsPopular.optString("bankNickName"));
                    categoriesBankListPopular.add(bankListPopular);

                }
            } else {

                // No list from the server: fall back to a fixed set of popular banks
                try {
                    // Fallback entries set no logo, so a null logo takes the default-image branch
                    // below.
                    db_operator = DBClass.getDBAdapterInstance(this.mContext);
                    categoriesBankListPopular = new ArrayList<>();

                    BankList bankListPopular = new BankList();
                    bankListPopular.setBankName("State Bank of India");
                    bankListPopular.setBankID("607094");
                    // The first fallback entry has an empty flag, so slot one is always hidden
                    // when the fallback is used; only flag "1" shows a slot.
                    bankListPopular.setIsEnabled("");
                    bankListPopular.setNickName("");
                    categoriesBankListPopular.add(bankListPopular);

                    BankList bankListPopularTwo = new BankList();
                    bankListPopularTwo.setBankName("Allahabad Bank");
                    bankListPopularTwo.setBankID("608112");
                    bankListPopularTwo.setIsEnabled("1");
                    bankListPopularTwo.setNickName("");
                    categoriesBankListPopular.add(bankListPopularTwo);

                    BankList bankListPopularThree = new BankList();
                    bankListPopularThree.setBankName("Punjab National Bank");
                    bankListPopularThree.setBankID("607027");
                    bankListPopularThree.setIsEnabled("1");
                    bankListPopularThree.setNickName("");
                    categoriesBankListPopular.add(bankListPopularThree);

                    BankList bankListPopularFore = new BankList();
                    bankListPopularFore.setBankName("Bank of Baroda");
                    bankListPopularFore.setBankID("606985");
                    bankListPopularFore.setIsEnabled("1");
                    bankListPopularFore.setNickName("");
                    categoriesBankListPopular.add(bankListPopularFore);

                    BankList bankListPopularFive = new BankList();
                    bankListPopularFive.setBankName("Corporation Bank");
                    bankListPopularFive.setBankID("607184");
                    bankListPopularFive.setIsEnabled("1");
                    bankListPopularFive.setNickName("");
                    categoriesBankListPopular.add(bankListPopularFive);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


            try {

                // Each slot index is checked against the list size. With fewer than five banks,
                // the surplus slots are hidden instead of throwing. For example, three server
                // banks hide slots four and five.
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled() != null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
                }else{
                    bankLayoutOne.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled() != null && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
                }else{
                    bankLayoutTwo.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled() != null && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
                }else{
                    bankLayoutThree.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled() != null && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
                }else{
                    bankLayoutFour.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled() != null && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
                }else{
                    bankLayoutFive.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Logos load independently of the enabled check, so a hidden slot may still receive
            // its image.
            try {

                // optString returns "" for a missing key, never null. A server entry without a
                // logo therefore goes to setGlideImage with an empty string rather than falling
                // back to bank_default.
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
                } else {
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
                } else {
                    imgBankTwo.setImageResource(R.drawable.bank_default);

                }

                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
                } else {
                    imgBankThree.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
                } else {
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
                } else {
                    imgBankFive.setImageResource(R.drawable.bank_default);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the HTTP status of the last upload as text. It stays empty if the upload threw before
     * a response, which counts as failure below.
     */
    String responceCodePut = "";


    /**
     * Stops both printer services before showing the retry dialog, so a retry starts from a
     * disconnected state.
     */
    private void printerConnectionError() {
        try {
            builder = AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob),
                    getString(R.string.dilaog_new), "Retry",
                    getString(R.string.change_device), b -> onPrinterDialogAction(b));
            try {
                if (mChatService != null){
                    mChatService.stop();
                }
            } catch(Exception e) {
                Crashlytics.logException(e);
            }


            try {
                if (mService != null) {
                    mService.stop();
                }

            } catch(Exception e) {
                Crashlytics.logException(e);
            }

            try {

                // Only the first dialog ever built is kept. Later calls reuse it, so a newly
                // created builder is discarded once dialogprinter is set.
                if (dialogprinter == null) {
                    dialogprinter = builder;
                }

                // The check prevents stacking a second copy of the same dialog.
                if (!dialogprinter.isShowing()) {
                    dialogprinter.show();
                }

            } catch(Exception e) {
                Crashlytics.logException(e);
            }


        } catch(Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The isCameraOpen argument is not read here; the user's choice is handled in
     * onPermissionDialogAction.
     */
    private void promptDialogPermission(String title, String Message, final boolean isCameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(BalanceEnquiryFragment.this, title, Message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (b) -> onPermissionDialogAction(b));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Uploads imageArray as a raw PUT body to the form URL, then reports the result. A null array
     * only shows a toast and sends nothing.
     */
    private void putRequest() {
        try {
            if (imageArray != null) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        try {
                            // The progress dialog is created once and reused across uploads; it is
                            // not cancelable, so the user waits for onPostExecute.
                            if (getProgressDialog(BalanceEnquiryFragment.this) == null) {
                                setProgressDialog(BalanceEnquiryFragment.this, new ProgressDialog(mContext));
                                getProgressDialog(BalanceEnquiryFragment.this).setMessage(getResources().getString(R.string.please_wait));
                                getProgressDialog(BalanceEnquiryFragment.this).setCanceledOnTouchOutside(false);
                                getProgressDialog(BalanceEnquiryFragment.this).setCancelable(false);
                            }

                            if (getProgressDialog(BalanceEnquiryFragment.this) != null) {
                                getProgressDialog(BalanceEnquiryFragment.this).show();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // Runs off the main thread; mContext and views must not be touched
                            // here.
                            URL url = new URL(getFormUrl(BalanceEnquiryFragment.this));
                            // The connection is stored in a field so the status read below can
                            // reach it after a failed write.
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setDoOutput(true);
                            connection.setRequestMethod("PUT");
                            connection.setRequestProperty("Content-Type", "application/octet-stream");
                            OutputStream os = connection.getOutputStream();
                            InputStream is = new ByteArrayInputStream(imageArray);
                            // Copies in 4096-byte chunks. For example, a 10000-byte image is
                            // written as 4096 + 4096 + 1808.
                            byte[] buf = new byte[4096];
                            int len;
                            while ((len = is.read(buf)) > 0) os.write(buf, 0, len);
                            os.flush();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The status is read even when writing failed; any error here also
                            // leaves the previous status string in place.
                            responceCodePut = connection.getResponseCode() + "";
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        try {
                            // Only exact status 200 counts as success; other 2xx codes take the
                            // failure branch.
                            if (responceCodePut.equalsIgnoreCase("200")) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "Successful", "Request to add Doc to S3 Successful");
                                } catch (Exception e) {
                                }

                                try {
                                    // The follow-up call runs only if the dialog was still
                                    // showing. If it was dismissed elsewhere, the status update is
                                    // skipped after a successful upload.
                                    if (getProgressDialog(BalanceEnquiryFragment.this) != null && getProgressDialog(BalanceEnquiryFragment.this).isShowing()) {
                                        getProgressDialog(BalanceEnquiryFragment.this).dismiss();
                                        try {
                                            HashMap ifcfmobiprms = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                                            ifcfmobiprms.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                                            ifcfmobiprms.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                                            ifcfmobiprms.put("token", CommonUtility.getAuth());
                                            ifcfmobiprms.put("trkrId", getTrkrId(BalanceEnquiryFragment.this));
                                            // Tells the server that the uploaded form for this
                                            // tracker id is now in place; the reply is handled
                                            // with the DIV_FORM_UPLOAD_STATUS tag.
                                            ifcfmobiprms.put("status", "UPDATE");
                                            invokeServerCall(BalanceEnquiryFragment.this, ifcfmobiprms, Constants.AEPS_CORE_URL + "divyang/form/upload/app", Constants.DIV_FORM_UPLOAD_STATUS);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "Failed", "Request to add Doc to S3 Failed");
                                } catch (Exception e) {
                                }


                                try {
                                    // The error alert likewise appears only while the progress
                                    // dialog is visible.
                                    if (getProgressDialog(BalanceEnquiryFragment.this) != null && getProgressDialog(BalanceEnquiryFragment.this).isShowing()) {
                                        getProgressDialog(BalanceEnquiryFragment.this).dismiss();
                                        try {
                                            AlertManagerKt.showAlertDialog(mContext, "", getResources().getString(R.string.something_wrong));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }.execute();

            } else {
                Toast.makeText(mContext, getResources().getString(R.string.valid_account_proof), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
