/*
 * Collects one nominee's name, age, gender, relation and mobile number in a dialog, then submits
 * them to a nominee-details endpoint before the transaction dialog is opened. onCreateView builds
 * the form, prefills it from the "data" parcelable in the arguments and fills the gender and
 * relation pick lists. onClick handles the pickers and the two buttons: submit validates the
 * fields, copies them into fields of this class and calls hitNomineDetailsService, whose reply
 * comes back through onResult. A successful reply or the skip button opens DoTransacDialog with
 * the same arguments and dismisses this dialog.
 */
package spice.mudra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.model.PayloadTranssConfirm;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class NomineeDetailsDialog extends DialogFragment implements View.OnClickListener, VolleyResponse {
    /**
     * Default shared preferences, read only for the agent id sent with the request; set in
     * onCreateView.
     */
    SharedPreferences pref;
    /**
     * Gender and relation are filled from pick lists rather than typed; the other three are typed
     * by the user.
     */
    private AutoCompleteTextView editNomineeName, editNomineeAge, editNomineeRelation, editNomineeGender, editNomineeMobile;
    Button submitButton, skipButton;
    /**
     * Choices shown by the gender and relation pickers, built in onCreateView from string
     * resources, so their text follows the app's language.
     */
    ArrayList<String> gender_alist;
    ArrayList<String> relation_alist;

    /**
     * Transaction payload from the "data" argument, used only to prefill the form.
     */
    PayloadTranssConfirm transConfrm;

    /**
     * Name, Age, Gender, Relation and Number hold the trimmed field values captured on submit;
     * hitNomineDetailsService reads them, so they must be set before it runs.
     */
    String gender_str, relation_str, Name, Age, Gender, Relation, Number;

    /**
     * Network helper that calls back into onResult; created in onCreateView and recreated in
     * hitNomineDetailsService if it is null.
     */
    NetworkRequestClass request;
    /**
     * Set in onAttach and used as the context for toasts, alerts, preferences and the network
     * helper.
     */
    private Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext=activity;

    }

    /**
     * One listener serves four views; each branch compares the clicked view by reference.
     */
    @Override
    public void onClick(View view) {
        if (view == editNomineeGender) {
            try{
            // The callback writes the chosen item into the field, which is what submit later
            // validates and sends.
            AlertManagerKt.showAlertForList(mContext, getString(R.string.select_gender), gender_alist, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    gender_str=s;
                    editNomineeGender.setText(s);
                    return null;
                }
            });
                // Copies whatever the field shows when this line runs; submit reads the field
                // directly rather than this value.
                gender_str = editNomineeGender.getText().toString();
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        if (view == editNomineeRelation) {
            try{
            // Same pattern as the gender picker, using the relation list.
            AlertManagerKt.showAlertForList(mContext, getString(R.string.select_relation), relation_alist, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    relation_str=s;
                    editNomineeRelation.setText(s);
                    return null;
                }
            });
                relation_str = editNomineeRelation.getText().toString();
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }


        }

        if (view==submitButton){
            try{
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Nominee details submit", "clicked", "Nominee details submit");
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                // All values are trimmed, so input made only of spaces counts as empty and fails
                // the checks below.
                Name = editNomineeName.getText().toString().trim();
                Age = editNomineeAge.getText().toString().trim();
                Gender = editNomineeGender.getText().toString().trim();
                Relation = editNomineeRelation.getText().toString().trim();
                Number = editNomineeMobile.getText().toString().trim();

                // Checks run in order and stop at the first failure, showing one toast and, in
                // most branches, moving focus to the field at fault; the request is sent only when
                // every check passes.
                if (Name.equals("")) {
                    Toast.makeText(mContext, getString(R.string.enter_name_validation), Toast.LENGTH_LONG).show();
                    editNomineeName.requestFocus();
                } else if (Age.equals("")) {
                    Toast.makeText(mContext, R.string.enter_age, Toast.LENGTH_LONG).show();
                    editNomineeAge.requestFocus();
                } else if (Integer.parseInt(Age) < 18 || Integer.parseInt(Age)>99) {
                    Toast.makeText(mContext, R.string.age_between_18_99, Toast.LENGTH_LONG).show();
                    editNomineeAge.requestFocus();
                } else if (Gender.equals("")) {

                    Toast.makeText(mContext, R.string.select_gender, Toast.LENGTH_LONG).show();
                    editNomineeGender.requestFocus();

                } else if (Relation.equals("")) {

                    Toast.makeText(mContext, R.string.select_relation, Toast.LENGTH_LONG).show();
                    editNomineeRelation.requestFocus();

                } else if (Number.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, R.string.enter_mobile_number, Toast.LENGTH_LONG).show();
                } else if (Number.length() < 10) {
                    Toast.makeText(mContext, R.string.invalid_mobile_no, Toast.LENGTH_LONG).show();
                    editNomineeMobile.requestFocus();
                } else if (Number.startsWith("0")) {
                    Toast.makeText(mContext, R.string.invalid_mobile_no, Toast.LENGTH_LONG).show();
                    editNomineeMobile.requestFocus();
                } else {
                    try{
                        hitNomineDetailsService();
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        if (view==skipButton){
            try{
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Nominee details skip button", "clicked", "Nominee details skip button");
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
            // Hands the four arguments this dialog received over to the next dialog, then closes
            // this one, so no nominee request is made on this path.
            DoTransacDialog doTransac=new DoTransacDialog();
            Bundle args = new Bundle();
            args.putParcelable("data",getArguments().getParcelable("data"));
            args.putString("id",getArguments().getString("id"));
            args.putString("senderBalance",getArguments().getString("senderBalance"));
            args.putString("senderName",getArguments().getString("senderName"));
            doTransac.setArguments(args);
            doTransac.show(getFragmentManager(), "fragmentDialog");
            dismiss();
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Builds a plain Dialog with the app's dialog style instead of the default one.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragmentStyle);
        Window window = dialog.getWindow();
        // The title feature must be requested before the dialog gets its content, which happens
        // later when the view is attached.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_nominee_details_dialog, container, false);

        try {
            // Transparent background lets the layout draw its own shape; the keyboard starts
            // hidden and the dim level comes from a shared constant.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            request = new NetworkRequestClass(this, mContext);
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);


            editNomineeName = (AutoCompleteTextView) view.findViewById(R.id.edt_nom_name);
            editNomineeAge = (AutoCompleteTextView) view.findViewById(R.id.edt_nom_age);

            editNomineeMobile = (AutoCompleteTextView) view.findViewById(R.id.edt_nom_number);


            editNomineeGender = (AutoCompleteTextView) view.findViewById(R.id.edt_nom_gender);
            editNomineeGender.setOnClickListener(this);
            // Not focusable, so a tap does not open the keyboard but fires onClick, which shows
            // the pick list.
            editNomineeGender.setFocusable(false);

            editNomineeRelation = (AutoCompleteTextView) view.findViewById(R.id.edt_nom_relation);
            editNomineeRelation.setOnClickListener(this);
            editNomineeRelation.setFocusable(false);

            try{
            // Prefills from the payload when present; with no "data" argument the fields stay
            // empty.
            transConfrm = getArguments().getParcelable("data");
            if (transConfrm!=null) {
                editNomineeName.setText(transConfrm.getNomName1());
                editNomineeAge .setText(transConfrm.getNomAge1());
                editNomineeGender .setText(transConfrm.getNomGender1());
                editNomineeRelation .setText(transConfrm.getNomRelation1());
                editNomineeMobile .setText(transConfrm.getNomMobile1());
            }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }


            submitButton = (Button) view.findViewById(R.id.submit);
            submitButton.setOnClickListener(this);
            skipButton = (Button) view.findViewById(R.id.skip);
            skipButton.setOnClickListener(this);

            gender_alist = new ArrayList<>();
            // Order here is the order shown in the picker.
            gender_alist.add(getString(R.string.male));
            gender_alist.add(getString(R.string.female));

            relation_alist = new ArrayList<>();
            relation_alist.add(getString(R.string.father));
            relation_alist.add(getString(R.string.mother));
            relation_alist.add(getString(R.string.wife));
            relation_alist.add(getString(R.string.husband));
            relation_alist.add(getString(R.string.son));
            relation_alist.add(getString(R.string.gaughter));
            relation_alist.add(getString(R.string.brother));
            relation_alist.add(getString(R.string.sis));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // A null result is ignored, and replies for other result codes fall through untouched.
            if (result == null)

                return;

            if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_NOMINEE_DETAILS)) {

                try {

                    JSONObject jsonResult = new JSONObject(result);
                    String responseCode = jsonResult.optString("responseCode");

                    String responseStatus = jsonResult.optString("responseStatus");
                    String responseString = jsonResult.optString("responseDesc");
                    // The logout code takes precedence over any status and ends handling here.
                    if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;
                    }

                    try {

                        // "SU" confirms with the server message and moves on to the transaction
                        // dialog, as skip does; if that step throws, this dialog is still
                        // dismissed. "FL" shows the message in an alert and keeps the form open
                        // for another try; any other status does nothing.
                        if (responseStatus.equalsIgnoreCase("SU")) {

                            try {
                                Toast.makeText(mContext,responseString,Toast.LENGTH_LONG).show();

                                // Same argument set as the skip path: "data", "id",
                                // "senderBalance" and "senderName".
                                DoTransacDialog doTransac=new DoTransacDialog();
                                Bundle args = new Bundle();
                                args.putParcelable("data",getArguments().getParcelable("data"));
                                args.putString("id",getArguments().getString("id"));
                                args.putString("senderBalance",getArguments().getString("senderBalance"));
                                args.putString("senderName",getArguments().getString("senderName"));
                                doTransac.setArguments(args);
                                doTransac.show(getFragmentManager(), "fragmentDialog");
                                dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                dismiss();
                            }
                        } else if (responseStatus.equalsIgnoreCase("FL")) {

                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", responseString);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }



                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Posts the captured nominee values together with the basic URL params, auth token, agent id,
     * sender id and transaction id taken from the arguments. The reply arrives in onResult,
     * matched by RESULT_CODE_NOMINEE_DETAILS. Callers must have filled Name, Age, Gender, Relation
     * and Number first, as the submit branch of onClick does.
     */
    public void hitNomineDetailsService() {

        try {

            if (request != null) {

                HashMap<String, String> mapHeader = CommonUtility.getBasicUrlParams(mContext);
                mapHeader.put("token", CommonUtility.getAuth());
                mapHeader.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                // Sender id comes from the "id" argument and transaction id from "transId", so the
                // caller must supply both in the arguments.
                mapHeader.put("senderId", getArguments().getString("id"));
                mapHeader.put("transId", getArguments().getString("transId"));
                mapHeader.put("nomName1", Name);
                mapHeader.put("nomMobile1", Number);
                mapHeader.put("nomAge1", Age);
                mapHeader.put("nomGender1", Gender);
                mapHeader.put("nomRelation1", Relation);
                mapHeader.put("vendor", "");
                request.makePostRequest(Constants.NOMINEE_DETAILS_URL, true, mapHeader, Constants.RESULT_CODE_NOMINEE_DETAILS);

            } else {

                // Both branches send the same map; this one first creates the helper when
                // onCreateView did not leave one.
                request = new NetworkRequestClass(this,mContext);
                HashMap<String, String> mapHeader = CommonUtility.getBasicUrlParams(mContext);
                mapHeader.put("token", CommonUtility.getAuth());
                mapHeader.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                mapHeader.put("senderId", getArguments().getString("id"));
                mapHeader.put("transId", getArguments().getString("transId"));
                mapHeader.put("nomName1", Name);
                mapHeader.put("nomMobile1", Number);
                mapHeader.put("nomAge1", Age);
                mapHeader.put("nomGender1", Gender);
                mapHeader.put("nomRelation1", Relation);
                mapHeader.put("vendor", "");
                request.makePostRequest(Constants.NOMINEE_DETAILS_URL, true, mapHeader, Constants.RESULT_CODE_NOMINEE_DETAILS);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    @Override
    public void onResume() {

        super.onResume();
        try {


            // Set on each resume so the back key always dismisses this dialog; returning true
            // consumes the key, and any other key is left to default handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    } else return false;
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // onStart can run before a dialog exists; without this check the window calls below
            // would throw.
            if (getDialog() == null)
                return;

            // Dialog takes 95% of the screen width
            float percent = .95f;
            int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;

            // The cast truncates: on a 1080 px wide screen the dialog is 1026 px wide, and its
            // height wraps the content.
            int dialogWidth = (int) (widthPixels * percent);
            int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(dialogWidth, dialogHeight);

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

}
