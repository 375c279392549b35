/*
 * Shows a bank picker for an account-opening flow and hands the chosen bank back to the calling
 * activity as result extras. On creation the views are wired first. A JSON bank catalogue is then
 * read from an app-private file, but only once read/write storage permission is held; otherwise
 * permission is requested and the load runs again from the permission callbacks. Parsing merges a
 * popular-bank list into the full list, sorts it by name, inserts one-letter header rows and
 * passes it to a recycler adapter whose filter is driven by the search box. A popular tile tap, a
 * row reported through onBankSelected, or a bank-outage response that reports no outage builds a
 * RESULT_OK intent from the stored position and finishes the activity.
 */
package spice.mudra.aob4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aob4.AOBStaticAPi.BankList;
import spice.mudra.aob4.adapter.AOB_BanksAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.OnBankListClick;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * State lives in package-private fields shared by the listeners, the parser and the two result
 * builders. The adapter is given this activity when parseJson builds it, and VolleyResponse
 * results arrive in onResult.
 */
public class AOBBankDeatilsActivity extends RuntimePermissionsActivity implements OnBankListClick, VolleyResponse {
    RecyclerView bankList;
    ArrayList<String> categories;
    DisplayImageOptions options;
    Context mContext;
    /**
     * After parseJson this holds the bankList entries plus popular banks with new codes, sorted by
     * name and interleaved with letter header rows. The same list object is passed to the adapter,
     * so BankSelected positions index into it with the headers counted.
     */
    List<BankList> categoriesBankList;
    /**
     * Popular banks in server order; the tiles read fixed positions 0, 1, 3 and 4 from it. It
     * stays null if the popular array is empty.
     */
    List<BankList> categoriesBankListPopular;
    DBClass db_operator;
    ImageView back_button;
    private TextView title_text;
    private ImageView back_arrow;
    String serviceType = "";
    /**
     * Request code for storage permission requests; requestAppPermissions reloads the list
     * directly when it receives this code and the permissions are already granted.
     */
    int WRITE_STORAGE = 31;
    /**
     * bankPosition, popularBankPosition and popularBakSelected record the last selection, so
     * onResult can replay it when a bank-outage response reports no outage.
     */
    int bankPosition = 0;
    int popularBankPosition = 0;
    boolean popularBakSelected;
    ImageView cancel_button;
    LinearLayout popular_bank_layout;
    AOB_BanksAdapter adapter;
    EditText searchBank;
    private Uri imageToUploadUri;
    String mCurrentPhotoPath = "";
    /**
     * Adapter filter, null until parseJson has built the adapter; the search watcher skips
     * filtering while it is null.
     */
    Filter filter;
    LinearLayout bankLayoutOne,bankLayoutTwo,bankLayoutFour,bankLayoutFive;
    ImageView imgBankOne,imgBankTwo,imgBankFour,imgBankFive;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameFour,txtBanknameFive,txtOtherBanks;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aob_select_bank_layout);

        try {
            mContext = this;
            // initViews must run before localBankList, because parseJson writes names, logos and
            // visibility into the views that initViews looks up.
            initViews();
            createOperatorDB();
            // Each image shows bank_default while loading, for an empty URI or on failure, and is
            // cached in memory and on disc. These options are built before the list loads because
            // parseJson passes them to ImageLoader.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.bank_default)
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true).cacheOnDisc(true)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
            // If setup throws, the exception is logged and this return skips loading the bank list
            // altogether.
            return;
        }

        // Errors from loading the list are logged.
        try {
            localBankList();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Matches on bank code only, case-sensitively. A null or empty code never matches, so a
     * popular bank whose bankcode is "" is always appended, even if an identical entry exists. For
     * code "ABC1" checked against entries coded "XYZ" and "ABC1", the second entry makes it return
     * true.
     */
    private boolean containsBank(List<BankList> list, BankList bank) {
        String code = bank.getBankcode();
        if (code == null || code.isEmpty()) {
            return false;
        }
        for (BankList item : list) {
            if (code.equals(item.getBankcode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Obtains the DBClass instance and asks it to create its database; an IOException is only
     * printed, and startup carries on.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

    }




    /**
     * Returns true below Android M, and also when context or permissions is null. Otherwise it
     * returns false at the first permission that is not granted, so an empty permissions array
     * yields true.
     */
    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResult(String vresult, String apiType) {
        try {
            if (apiType.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                if (vresult != null && !vresult.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(vresult);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        // optBoolean is false when the key is missing, so such a response counts
                        // as no outage and the selection continues.
                        if (jsonObject.optBoolean("outage")) {
                            try {

                                AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(jsonObject.optString("message")), "", () -> null);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // popularBakSelected decides which list the stored position refers to:
                            // a popular position indexes the popular list, and any other position
                            // indexes the full list, headers included.
                            if (popularBakSelected) {
                                BankSelectedPopular(popularBankPosition);
                            } else {
                                BankSelected(bankPosition);
                            }

                        }
                    }
                } else {
                    if (popularBakSelected) {
                        BankSelectedPopular(popularBankPosition);
                    } else {
                        BankSelected(bankPosition);
                    }
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    @Override
    public void onBankSelected(String bank, int position) {
        try {
            popularBakSelected = false;
            bankPosition = position;
            BankSelected(position);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        try {

            bankList = findViewById(R.id.bankList);
            back_button = findViewById(R.id.back_button);
            cancel_button = findViewById(R.id.cancel_button);
            popular_bank_layout = findViewById(R.id.popular_bank_layout);
            bankLayoutOne = findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = findViewById(R.id.bankLayoutTwo);
            bankLayoutFour = findViewById(R.id.bankLayoutFour);
            bankLayoutFive = findViewById(R.id.bankLayoutFive);
            imgBankOne = findViewById(R.id.imgBankOne);
            imgBankTwo = findViewById(R.id.imgBankTwo);
            imgBankFour = findViewById(R.id.imgBankFour);
            imgBankFive = findViewById(R.id.imgBankFive);
            txtBanknameOne = findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = findViewById(R.id.txtBanknameTwo);
            txtBanknameFour = findViewById(R.id.txtBanknameFour);
            txtBanknameFive = findViewById(R.id.txtBanknameFive);
            txtOtherBanks = findViewById(R.id.txtOtherBanks);
            searchBank = findViewById(R.id.searchBank);

            bankList.setNestedScrollingEnabled(false);

            try {
                back_arrow = findViewById(R.id.back_arrow);
                back_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                title_text = findViewById(R.id.title_text);
                title_text.setText(getResources().getString(R.string.select_your_bank));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // serviceType stays "" when the caller passes no SERVICE_TYPE extra.
                if (getIntent().hasExtra("SERVICE_TYPE")) {
                    serviceType = getIntent().getStringExtra("SERVICE_TYPE");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Each tile sets the popular flag and its fixed index before selecting, so onResult
            // can replay the same choice. Tiles one, two, four and five map to popular positions
            // 0, 1, 3 and 4.
            bankLayoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 0;
                        selectPopularBank(AOBBankDeatilsActivity.this,0);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            bankLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 1;
                        selectPopularBank(AOBBankDeatilsActivity.this,1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            bankLayoutFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 3;
                        selectPopularBank(AOBBankDeatilsActivity.this,3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            bankLayoutFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 4;
                        selectPopularBank(AOBBankDeatilsActivity.this,4);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // Clearing the text also fires onTextChanged with an empty string, which restores the
            // same views and passes "" to the filter.
            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        searchBank.setText("");
                        cancel_button.setVisibility(View.GONE);
                        popular_bank_layout.setVisibility(View.VISIBLE);
                        txtOtherBanks.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            searchBank.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Any edit first hides the popular tiles and the other-banks label and shows
                    // cancel. The empty-text branch below then reverses this, so the tiles come
                    // back whenever the box ends up empty.
                    cancel_button.setVisibility(View.VISIBLE);
                    popular_bank_layout.setVisibility(View.GONE);
                    txtOtherBanks.setVisibility(View.GONE);

                    if (s.length() == 0) {
                        popular_bank_layout.setVisibility(View.VISIBLE);
                        cancel_button.setVisibility(View.GONE);
                        txtOtherBanks.setVisibility(View.VISIBLE);
                    }
                    // The text is read from the box and lower-cased, so the filter always gets the
                    // whole current text. Typing before parseJson has run filters nothing, because
                    // filter is still null.
                    String newText = searchBank.getText().toString().toLowerCase();
                    if (filter!=null){
                        filter.filter(newText);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Both back controls close without calling setResult, so the caller receives
            // RESULT_CANCELED and no bank extras.
            back_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static entry point used by the tile listeners. It forwards the index unchanged, so the index
     * must be valid for categoriesBankListPopular.
     */
    public static void selectPopularBank(AOBBankDeatilsActivity activity, int i){
        activity.BankSelectedPopular(i);
    }

    /**
     * Creates a uniquely named photo_cme*.jpg in the app's external pictures directory and stores
     * its absolute path in mCurrentPhotoPath. If getExternalFilesDir returns null,
     * File.createTempFile uses the system temp directory instead.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File image = File.createTempFile("photo_cme", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
            // result is granted. For results {0, -1} the sum is -1 and nothing reloads. The length
            // check keeps an empty array, which also sums to 0, from counting as granted. When the
            // check passes, the list reloads for any request code.
            int sum = 0;
            for (int i : grantResults) {
                sum = sum + i;
            }
            if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        try {
            // Uses the same sum as onRequestPermissionsResult: it starts from 0 and each denied
            // permission adds -1, so any denial makes the total non-zero and triggers a request.
            // When all are granted, only WRITE_STORAGE leads to a reload; other codes do nothing.
            int permissionCheck = PackageManager.PERMISSION_GRANTED;
            boolean showRequestPermissions = false;
            for (String permission : requestedPermissions) {
                permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
                showRequestPermissions = showRequestPermissions || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }

            if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
                if (showRequestPermissions) {
                    ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
                } else {
                    ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
                }
            } else {
                if (requestCode == WRITE_STORAGE) {
                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {

        try {
            if (requestCode == 3002) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3003) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * On Proceed, and only on Android M and above with storage access still missing, this calls
     * the parent class's requestAppPermissions with WRITE_STORAGE, going around this class's
     * override. The lambda returns null as the Kotlin Unit result, and choosing Exit does nothing
     * here.
     */
    private void promptDialogPermission(String commonPermissionsHeaderTitle, String commonPermissionsBody, final boolean bucketNameTag) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, commonPermissionsHeaderTitle, commonPermissionsBody, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isProceed -> {
                if (isProceed) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!CommonUtility.hasPermissions(AOBBankDeatilsActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                AOBBankDeatilsActivity.super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        }
                    } catch (Exception exp) {
                        Crashlytics.logException(exp);
                    }
                }
                return null;
            });
        } catch (Exception exp) {
            Crashlytics.logException(exp);
        }

    }

    /**
     * Reads the cached file only when storage permissions are held. Otherwise it requests them and
     * leaves result as "", so nothing is parsed now and the reload comes from the permission
     * callbacks. The JSON needs a payload object: a missing payload is skipped, and malformed JSON
     * is only printed.
     */
    private void localBankList() {
        String result = "";
        if (CommonUtility.hasPermissions(AOBBankDeatilsActivity.this, CommonUtility.permissionsReadWriteValues())) {
            result = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }
        JSONObject jsonObject = null;
        try {
            if (result != null && !result.equalsIgnoreCase("")) {
                jsonObject = new JSONObject(result);
                jsonObject = jsonObject.optJSONObject("payload");
                if (jsonObject != null) {
                    parseJson(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires bankDetails with both the bankList and popularBankList arrays. getJSONObject and
     * getJSONArray throw when a key is missing, and that JSONException ends the whole parse before
     * any adapter is built. Each step after the two loops has its own try, so a failure in tile
     * setup does not stop the list from being built.
     */
    private void parseJson(JSONObject obj) {

        try {
            JSONObject jsonObject1 = obj.getJSONObject("bankDetails");
            JSONArray baskeys = jsonObject1.getJSONArray("bankList");
            if (baskeys != null && baskeys.length() > 0) {
                // A non-empty bankList replaces the previous full list. An empty one leaves it
                // unchanged, which is null on the first load.
                categoriesBankList = new ArrayList<>();
                BankList categories;
                for (int i = 0; i < baskeys.length(); i++) {
                    JSONObject jsonObject = baskeys.getJSONObject(i);
                    categories = new BankList();
                    // optString returns "" for missing fields, so these entries never carry null
                    // strings.
                    categories.setBankname(jsonObject.optString("bankname"));
                    categories.setBankcode(jsonObject.optString("bankcode"));
                    categories.setIin(jsonObject.optString("iin"));
                    categories.setLogo(jsonObject.optString("logo"));
                    categories.setIsEnabled(jsonObject.optString("isEnabled"));
                    categories.setBankNickName(jsonObject.optString("bankNickName"));

                    categoriesBankList.add(categories);
                }

                try {
                    // On the first load the adapter is still null. On a later reload this notifies
                    // the previous adapter before a new one replaces it below.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            baskeys = jsonObject1.getJSONArray("popularBankList");
            if (baskeys != null && baskeys.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                BankList categoriesPopuar;
                for (int i = 0; i < baskeys.length(); i++) {
                    JSONObject jsonObject = baskeys.getJSONObject(i);
                    categoriesPopuar = new BankList();
                    // Unlike the full list, bankcode is read here with getString, so a popular
                    // entry without one throws and ends the whole parse.
                    categoriesPopuar.setBankcode(jsonObject.getString("bankcode"));
                    categoriesPopuar.setBankname(jsonObject.optString("bankname"));
                    categoriesPopuar.setIin(jsonObject.optString("iin"));
                    categoriesPopuar.setLogo(jsonObject.optString("logo"));
                    categoriesPopuar.setIsEnabled(jsonObject.optString("isEnabled"));
                    categoriesPopuar.setBankNickName(jsonObject.optString("bankNickName"));
                    categoriesBankListPopular.add(categoriesPopuar);
                    // Popular banks are also appended to the full list unless a bank with the same
                    // code is already there. If "bankList" was empty, the full list is created here.
                    if (categoriesBankList == null) {
                        categoriesBankList = new ArrayList<>();
                    }
                    if (!containsBank(categoriesBankList, categoriesPopuar)) {
                        categoriesBankList.add(categoriesPopuar);
                    }
                }
            }

            try {
                // A tile's bank name is shown only when its isEnabled equals "1" ignoring case;
                // otherwise the tile is hidden. With fewer than five popular banks, or none, the
                // first missing index throws, and that tile and every tile after it keep their
                // layout state.
                if (categoriesBankListPopular.get(0).getIsEnabled() != null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")){
                    txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankname());
                } else {
                    bankLayoutOne.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.get(1).getIsEnabled() != null && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")){
                    txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankname());
                } else {
                    bankLayoutTwo.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.get(3).getIsEnabled() != null && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankname());
                } else {
                    bankLayoutFour.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.get(4).getIsEnabled() != null && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")){
                    txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankname());
                } else {
                    bankLayoutFive.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                // Logos load through ImageLoader with the shared options, which supply
                // bank_default while loading or on failure. The same index limits as for the names
                // apply.
                if (categoriesBankListPopular.get(0).getLogo() != null) {
                    ImageLoader.getInstance()
                            .displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
                } else {
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.get(1).getLogo() != null) {
                    ImageLoader.getInstance()
                            .displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
                } else {
                    imgBankTwo.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.get(3).getLogo() != null) {
                    ImageLoader.getInstance()
                            .displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
                } else {
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.get(4).getLogo() != null) {
                    ImageLoader.getInstance()
                            .displayImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
                } else {
                    imgBankFive.setImageResource(R.drawable.bank_default);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            String titleTrack = "";
            try {
                if (categoriesBankList.size() > 0) {
                    // Sorts with String.compareTo, which is case-sensitive, so upper-case names
                    // come before lower-case ones; for example "Zeta" sorts before "abc".
                    Collections.sort(categoriesBankList, new Comparator<BankList>() {
                        @Override
                        public int compare(final BankList object1, final BankList object2) {
                            return object1.getBankname().compareTo(object2.getBankname());
                        }
                    });
                }
                // Insert a letter header row before each group of banks sharing a first letter
                for (int i = 0; i < categoriesBankList.size(); i++) {
                    // Each header copies the following bank's code, uses the logo marker
                    // "Alphabate" and an empty IIN, and i++ steps past the bank it was inserted
                    // before. For sorted Axis, Bandhan, Bank X: header A goes in at 0 and i
                    // reaches Bandhan at 2. B differs, so header B is inserted there, and Bank X
                    // shares B and gets no header, giving A, Axis, B, Bandhan, Bank X.
                    if (i == 0) {
                        try {
                            titleTrack = String.valueOf(categoriesBankList.get(i).getBankname().charAt(0));
                            BankList bankList = new BankList();
                            bankList.setBankname(titleTrack);
                            bankList.setBankcode(categoriesBankList.get(i).getBankcode());
                            bankList.setLogo("Alphabate");
                            bankList.setIin("");

                            categoriesBankList.add(i, bankList);
                            i++;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {

                        try {
                            // An empty bank name makes charAt throw. That row is logged and gets
                            // no header, and titleTrack keeps its earlier letter.
                            if (!String.valueOf(categoriesBankList.get(i).getBankname().charAt(0)).equalsIgnoreCase(titleTrack)) {
                                titleTrack = String.valueOf(categoriesBankList.get(i).getBankname().charAt(0));
                                BankList bankList = new BankList();
                                bankList.setBankname(titleTrack);
                                bankList.setBankcode(categoriesBankList.get(i).getBankcode());
                                bankList.setLogo("Alphabate");
                                bankList.setIin("");
                                categoriesBankList.add(i, bankList);
                                i++;
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }

                }

                // The adapter receives this list object itself, so the header rows count in the
                // positions shared by the adapter and BankSelected. filter is taken only once the
                // adapter exists, which is what turns search on.
                adapter = new AOB_BanksAdapter(mContext, categoriesBankList, AOBBankDeatilsActivity.this);
                bankList.setAdapter(adapter);
                filter = adapter.getFilter();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On Proceed this opens the system details screen for this app, addressed by a package: URI
     * built from the package name. On Exit nothing happens.
     */
    private void dialogPermissionWithoutProceed(String things, String msgPermissions) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, things, msgPermissions, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isProceed -> {
                if (isProceed) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception exp) {
                        Crashlytics.logException(exp);
                    }
                }
                return null;
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the bank at the given full-list position, headers counted, as six extras with
     * RESULT_OK, then finishes. An out-of-range position throws and is logged, and the activity
     * stays open. The analytics event is sent in its own try, so a failure there does not block
     * the result.
     */
    private void BankSelected(int bankPosition) {
        try {
            MudraApplication.setGoogleEvent("AOB Bank selected", "Selected", "AOB Bank selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("BANK_NAME", categoriesBankList.get(bankPosition).getBankname());
            intent.putExtra("BANK_IIN", categoriesBankList.get(bankPosition).getIin());
            intent.putExtra("BANK_LOGO", categoriesBankList.get(bankPosition).getLogo());
            intent.putExtra("BANK_NICKNAME", categoriesBankList.get(bankPosition).getBankNickName());
            intent.putExtra("BANK_ISENABLED", categoriesBankList.get(bankPosition).getIsEnabled());
            intent.putExtra("BANK_CODE", categoriesBankList.get(bankPosition).getBankcode());
            ((AOBBankDeatilsActivity) mContext).setResult(Activity.RESULT_OK, intent);

            ((AOBBankDeatilsActivity) mContext).finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Works like BankSelected but reads the popular list, and adds BANK_LOGO only when the logo is
     * non-empty, so the caller may receive no logo extra at all.
     */
    private void BankSelectedPopular(int bankPosition) {
        try {
            MudraApplication.setGoogleEvent("AOB Popular Bank selected", "Selected", "AOB Popular Bank selected");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("BANK_NAME", categoriesBankListPopular.get(bankPosition).getBankname());
            intent.putExtra("BANK_IIN", categoriesBankListPopular.get(bankPosition).getIin());
            intent.putExtra("BANK_CODE", categoriesBankListPopular.get(bankPosition).getBankcode());
            intent.putExtra("BANK_NICKNAME", categoriesBankListPopular.get(bankPosition).getBankNickName());
            intent.putExtra("BANK_ISENABLED", categoriesBankListPopular.get(bankPosition).getIsEnabled());
            if (categoriesBankListPopular.get(bankPosition).getLogo() != null && !categoriesBankListPopular.get(bankPosition).getLogo().equalsIgnoreCase("")) {
                intent.putExtra("BANK_LOGO", categoriesBankListPopular.get(bankPosition).getLogo());
            }
            AOBBankDeatilsActivity.this.setResult(Activity.RESULT_OK, intent);

            AOBBankDeatilsActivity.this.finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the app-private AOB_BANK.txt and appends a newline after each line, so the JSON text
     * keeps its line breaks. Any IOException, including a missing file, returns "", which
     * localBankList treats as nothing to parse.
     */
    public String readDataAEPS(Context context) {
        StringBuffer datax = new StringBuffer();
        // The reader is closed on every path.
        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.openFileInput("AOB_BANK.txt")))) {
            String readString = reader.readLine();
            while (readString != null) {
                datax.append(readString + "\n");
                readString = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return datax.toString();
    }
}
