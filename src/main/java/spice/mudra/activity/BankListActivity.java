/*
 * Shows a bank picker and hands the picked bank back to the calling screen through setResult, with
 * name, ID, logo, nickname and enabled extras. On creation it reads a cached JSON bank file from
 * app storage once storage permissions are held and keeps only banks whose flag matches the
 * SERVICE_TYPE extra. When that file is unusable it falls back to six hard-coded banks plus the
 * rows from the local database. Up to six early entries fill a fixed grid of popular-bank slots,
 * while the full list is sorted, interleaved with single-letter header rows and given to
 * BanksAdapter, whose filter the search box drives. When a stored preference flag is "Y", a tap
 * first posts an outage check and onResult completes the choice later, using popularBakSelected
 * and the saved position to know which list the tap came from.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.adapter.BanksAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.OnBankListClick;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Acts as the row-click listener passed to BanksAdapter (onBankSelected) and as the callback for
 * AEPSNetworkRequestClass (onResult), so both list taps and the outage response come back to this
 * same instance.
 */
public class BankListActivity extends AppCompatActivity implements OnBankListClick, VolleyResponse {

    RecyclerView bankList;
    BanksAdapter adapter;
    TextView txtOtherBanks;
    EditText searchBank;
    /**
     * Taken from the adapter once a list has been built; it stays null until then, so typing
     * before the list loads filters nothing.
     */
    Filter filter;
    /**
     * Fixed six-slot grid: slot N shows categoriesBankListPopular at index N-1, and in parseJson a
     * slot is hidden when that entry is missing or not enabled.
     */
    LinearLayout popular_bank_layout, bankLayoutOne,bankLayoutTwo,bankLayoutThree,bankLayoutFour,bankLayoutFive,bankLayoutSix;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive,txtBanknameSix;
    ImageView imgBankOne,imgBankTwo,imgBankThree,imgBankFour,imgBankFive,imgBankSix;
    /**
     * Views paired with the slots; for slots two, four, five and six they are hidden together with
     * their layout when the slot is unused.
     */
    View viewOne,viewTwo,viewThree,viewFour,viewFive,viewSix;
    DBClass db_operator;
    /**
     * Full list given to the adapter; after sorting it also holds single-letter header rows, and
     * BankSelected indexes into this mixed list.
     */
    List<BankList> categoriesBankList;
    /**
     * At most six banks for the grid; the same BankList objects are also added to
     * categoriesBankList, so both lists share them.
     */
    List<BankList> categoriesBankListPopular;
    ImageView back_button, cancel_button;
    Context mContext;

    /**
     * Request code passed with the permission request; requestAppPermissions reloads the list
     * directly only when it gets this value.
     */
    int WRITE_STORAGE = 31;
    ArrayList<String> categories;
    /**
     * Service code from the SERVICE_TYPE extra; parseJson matches CD, CW, MS, BE or AP, and the
     * outage request sends it as transType. If the extra is absent it stays empty and parseJson
     * keeps no bank.
     */
    String serviceType = "";
    /**
     * Records where the pending tap came from, so onResult can finish with the grid entry or the
     * list entry after the outage check.
     */
    boolean popularBakSelected;
    /**
     * Built once in onCreate and reused for every logo load in setGlideImage.
     */
    private RequestOptions requestOptions;
    /**
     * Adapter position of the last list tap, kept for onResult; like popularBankPosition it is set
     * before the outage request goes out.
     */
    int bankPosition = 0;

    /**
     * Grid index, 0 to 5, of the last tapped popular slot.
     */
    int popularBankPosition = 0;


    /**
     * Builds the Glide options, binds views and opens the database, then loads the list. The steps
     * sit in separate try blocks, so a failure while building the options does not stop the rest.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bank_layout);
        try {
            // Logos are cached on disk as decoded resources, and bank_default is shown while
            // loading, on a load error, and when the model passed to load is null.
            requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.bank_default)
                    .fallback(R.drawable.bank_default)
                    .placeholder(R.drawable.bank_default);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Views must be bound before any list is built, because the parse and fallback paths write
        // straight into the slot views and the RecyclerView.
        try {
            mContext = this;
            initViews();
            createOperatorDB();
        } catch (Exception e) {
            Crashlytics.logException(e);
            // If binding or database setup throws, the activity stays on screen with no list
            // loaded.
            return;
        }
        try {
            // Errors here are dropped silently; the list methods catch and log most of their own
            // failures.
            localBankList();
        } catch (Exception e) {

        }
    }

    /**
     * Binds every view and installs all listeners, and it must run before any list loading because
     * those methods write to these fields. A failure partway through is logged and leaves the
     * later fields null.
     */
    private void initViews() {
        try {
            bankList = findViewById(R.id.bankList);
            back_button = findViewById(R.id.back_button);
            cancel_button = findViewById(R.id.cancel_button);
            popular_bank_layout = findViewById(R.id.popular_bank_layout);
            bankLayoutOne = findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = findViewById(R.id.bankLayoutThree);
            bankLayoutFour = findViewById(R.id.bankLayoutFour);
            bankLayoutFive = findViewById(R.id.bankLayoutFive);
            bankLayoutSix = findViewById(R.id.bankLayoutSix);
            imgBankOne = findViewById(R.id.imgBankOne);
            imgBankTwo = findViewById(R.id.imgBankTwo);
            imgBankThree = findViewById(R.id.imgBankThree);
            imgBankFour = findViewById(R.id.imgBankFour);
            imgBankFive = findViewById(R.id.imgBankFive);
            imgBankSix = findViewById(R.id.imgBankSix);
            txtBanknameOne = findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = findViewById(R.id.txtBanknameThree);
            txtBanknameFour = findViewById(R.id.txtBanknameFour);
            txtBanknameFive = findViewById(R.id.txtBanknameFive);
            txtBanknameSix = findViewById(R.id.txtBanknameSix);
            txtOtherBanks = findViewById(R.id.txtOtherBanks);
            searchBank = findViewById(R.id.searchBank);
            viewOne = findViewById(R.id.viewOne);
            viewTwo = findViewById(R.id.viewTwo);
            viewThree = findViewById(R.id.viewThree);
            viewFour = findViewById(R.id.viewFour);
            viewFive = findViewById(R.id.viewFive);
            viewSix = findViewById(R.id.viewSix);
            // Turns off nested scrolling for the list, so it does not take part in a parent's
            // nested scroll.
            bankList.setNestedScrollingEnabled(false);
            try {
                // The service code must be read here, before localBankList runs, since parseJson
                // filters on it.
                if (getIntent().hasExtra("SERVICE_TYPE")) {
                    serviceType = getIntent().getStringExtra("SERVICE_TYPE");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Each slot sets the popular flag and its index first, then either starts the outage
            // check for that slot's bank ID or finishes at once; onResult later uses the stored
            // index.
            bankLayoutOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 0;
                        // Read on every tap, so a change to the stored flag takes effect without
                        // reopening the screen.
                        String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
                        if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                            // If the popular list has no entry at this index, get throws, the
                            // catch below logs it, and the tap does nothing.
                            BankOutageService(categoriesBankListPopular.get(0).getBankID());
                        } else {
                            // Goes through the static helper, which calls BankSelectedPopular on
                            // this same instance.
                            selectPopularBank(BankListActivity.this, popularBankPosition);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // Same flow as slot one, for grid index 1 and the bank stored there.
            bankLayoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 1;
                        String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
                        if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                            BankOutageService(categoriesBankListPopular.get(1).getBankID());
                        } else {
                            selectPopularBank(BankListActivity.this, popularBankPosition);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            bankLayoutThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 2;
                        String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
                        if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                            BankOutageService(categoriesBankListPopular.get(2).getBankID());
                        } else {
                            selectPopularBank(BankListActivity.this, popularBankPosition);
                        }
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
                        String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
                        if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                            BankOutageService(categoriesBankListPopular.get(3).getBankID());
                        } else {
                            selectPopularBank(BankListActivity.this, popularBankPosition);
                        }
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
                        String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
                        if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                            BankOutageService(categoriesBankListPopular.get(4).getBankID());
                        } else {
                            selectPopularBank(BankListActivity.this, popularBankPosition);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            bankLayoutSix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        popularBakSelected = true;
                        popularBankPosition = 5;
                        // Like the other five slots, this one calls the outage service only when
                        // the flag says so.
                        String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
                        if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                            BankOutageService(categoriesBankListPopular.get(5).getBankID());
                        } else {
                            selectPopularBank(BankListActivity.this, popularBankPosition);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });

            // Clearing the text also fires onTextChanged with an empty string, which passes an
            // empty query to the adapter filter; the visibility calls here repeat that reset
            // explicitly.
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
            // Drives the adapter filter from the search box; only onTextChanged does any work.
            searchBank.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit first hides the popular grid and the other-banks label and shows
                    // the cancel button; the branch below undoes that when the box becomes empty.
                    cancel_button.setVisibility(View.VISIBLE);
                    popular_bank_layout.setVisibility(View.GONE);
                    txtOtherBanks.setVisibility(View.GONE);
                    // Checked after the hide calls, so an empty box, for example after deleting
                    // the last character, ends with the grid and label visible again.
                    if (s.length() == 0) {
                        popular_bank_layout.setVisibility(View.VISIBLE);
                        cancel_button.setVisibility(View.GONE);
                        txtOtherBanks.setVisibility(View.VISIBLE);
                    }
                    // Reads the whole box, not just the changed span, and lowercases it before
                    // filtering, so typing "SB" filters with "sb".
                    String text = searchBank.getText().toString().toLowerCase();
                    // Null until the adapter exists, so text typed before the list loads is not
                    // applied; the next edit after loading is.
                    if (filter != null)
                        filter.filter(text);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Finishes without calling setResult, so the caller gets the default canceled result.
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
     * Chooses the bank source: the cached file when storage permissions are held and it yields a
     * payload, otherwise the built-in list. Without permissions it asks for them and, because
     * bankListText stays empty, builds the fallback list at once. After a full grant,
     * onRequestPermissionsResult calls this method again, which rebuilds both lists and the
     * adapter.
     */
    private void localBankList() {
        String bankListText = "";
        // hasPermissions reports true below Android M, so older devices go straight to reading the
        // file.
        if (!hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                    R.string.app_name, WRITE_STORAGE);

        } else {
            // readDataAEPS returns an empty string when the file cannot be opened, which leads to
            // the fallback below.
            bankListText = readDataAEPS(mContext);
        }
        try {
            // The cached file is used only when it parses and contains a "payload" object. Any
            // other readable JSON falls back to the built-in list, and malformed text prints
            // the error and falls back to the built-in list as well.
            if (bankListText != null && !bankListText.equalsIgnoreCase("")) {
                JSONObject jsonObjectLocal = null;
                jsonObjectLocal = new JSONObject(bankListText);
                JSONObject jsonObjectPayload = jsonObjectLocal.optJSONObject("payload");
                if (jsonObjectPayload != null) {
                    parseJson(jsonObjectPayload);
                } else {
                    getLocalDBBankList();
                }
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            // Parse errors are only printed; the fallback still fills the screen.
            e.printStackTrace();
            getLocalDBBankList();
        }
    }

    /**
     * Builds both lists from the payload's bnkDtls array, then fills the grid, sets logos, sorts
     * the full list, inserts letter headers and installs the adapter. A payload without bnkDtls
     * throws JSONException and returns before any view is touched, so no adapter is set. An empty
     * array takes the same hard-coded plus database route as getLocalDBBankList.
     */
    private void parseJson(JSONObject jsonObject) {
        try {

            JSONArray jsonArray = jsonObject.getJSONArray("bnkDtls");
            // A zero-length array falls through to the built-in list below.
            if (jsonArray != null && jsonArray.length() > 0) {

                // Fresh lists on every call, so a reload after the permission grant replaces the
                // earlier contents instead of adding to them.
                categoriesBankList = new ArrayList<BankList>();
                categoriesBankListPopular = new ArrayList<BankList>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                    BankList bankDetail = new BankList();
                    // optString gives an empty string for a missing key, so a bank without a name
                    // is stored with "" and later fails the charAt(0) header step, which is caught
                    // and logged.
                    bankDetail.setBankName(jsonObjectData.optString("bankname"));
                    bankDetail.setBankID(jsonObjectData.optString("iin"));
                    bankDetail.setLogo(jsonObjectData.optString("logo"));
                    // isEnabled is kept as a string; the grid shows an entry only when this value
                    // is "1".
                    bankDetail.setIsEnabled(jsonObjectData.optString("isEnabled"));
                    bankDetail.setNickName(jsonObjectData.optString("bankNickName"));

                    // A bank is kept only when the service code matches and that service's flag is
                    // "Y"; any other code, including an empty one, keeps nothing. Popularity
                    // depends on the raw array index, not on position among kept banks: if entries
                    // 0 and 3 lack the needed flag, the grid gets the kept banks at indexes 1, 2,
                    // 4 and 5, four slots.
                    if (serviceType.equalsIgnoreCase("CD") && jsonObjectData.optString("cdFlag").equalsIgnoreCase("Y")) {
                        if (i < 6) {
                            categoriesBankList.add(bankDetail);
                            categoriesBankListPopular.add(bankDetail);
                        } else {
                            categoriesBankList.add(bankDetail);
                        }
                    } else if (serviceType.equalsIgnoreCase("CW") && jsonObjectData.optString("cwFlag").equalsIgnoreCase("Y")) {
                        if (i < 6) {
                            categoriesBankList.add(bankDetail);
                            categoriesBankListPopular.add(bankDetail);
                        } else {
                            categoriesBankList.add(bankDetail);
                        }
                    } else if (serviceType.equalsIgnoreCase("MS") && jsonObjectData.optString("msFlag").equalsIgnoreCase("Y")) {
                        if (i < 6) {
                            categoriesBankList.add(bankDetail);
                            categoriesBankListPopular.add(bankDetail);
                        } else {
                            categoriesBankList.add(bankDetail);
                        }

                    } else if (serviceType.equalsIgnoreCase("BE") && jsonObjectData.optString("beFlag").equalsIgnoreCase("Y")) {
                        if (i < 6) {
                            categoriesBankList.add(bankDetail);
                            categoriesBankListPopular.add(bankDetail);
                        } else {
                            categoriesBankList.add(bankDetail);
                        }
                    } else if (serviceType.equalsIgnoreCase("AP") && jsonObjectData.optString("apFlag").equalsIgnoreCase("Y")) {
                        if (i < 6) {
                            categoriesBankList.add(bankDetail);
                            categoriesBankListPopular.add(bankDetail);
                        } else {
                            categoriesBankList.add(bankDetail);
                        }
                    }
                }
            } else {
                // Empty bnkDtls: the same six hard-coded banks as in getLocalDBBankList go into
                // both lists, and the database rows are appended to the full list only.
                try {
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    categoriesBankList = new ArrayList<BankList>();
                    categoriesBankListPopular = new ArrayList<BankList>();
                    BankList bankline = new BankList();
                    bankline.setBankName("State Bank of India");
                    bankline.setBankID("607094");
                    bankline.setIsEnabled("1");
                    bankline.setNickName("");
                    categoriesBankListPopular.add(bankline);
                    categoriesBankList.add(bankline);

                    BankList bankline1 = new BankList();
                    bankline1.setBankName("Allahabad Bank");
                    bankline1.setBankID("608112");
                    bankline1.setIsEnabled("1");
                    bankline1.setNickName("");
                    categoriesBankListPopular.add(bankline1);
                    categoriesBankList.add(bankline1);

                    BankList bankline2 = new BankList();
                    bankline2.setBankName("Punjab National Bank");
                    bankline2.setBankID("607027");
                    bankline2.setIsEnabled("1");
                    bankline2.setNickName("");
                    categoriesBankListPopular.add(bankline2);
                    categoriesBankList.add(bankline2);

                    BankList bankline3 = new BankList();
                    bankline3.setBankName("Bank of Baroda");
                    bankline3.setBankID("606985");
                    bankline3.setIsEnabled("1");
                    bankline3.setNickName("");
                    categoriesBankListPopular.add(bankline3);
                    categoriesBankList.add(bankline3);

                    BankList bankline4 = new BankList();
                    bankline4.setBankName("Corporation Bank");
                    bankline4.setBankID("607184");
                    bankline4.setIsEnabled("1");
                    bankline4.setNickName("");
                    categoriesBankListPopular.add(bankline4);
                    categoriesBankList.add(bankline4);

                    BankList bankline5 = new BankList();
                    bankline5.setBankName("ICICI Bank");
                    bankline5.setBankID("508534");
                    bankline5.setIsEnabled("1");
                    bankline5.setNickName("");
                    categoriesBankListPopular.add(bankline5);
                    categoriesBankList.add(bankline5);
                    // If GetBankList throws, the catch keeps the six banks already added.
                    categoriesBankList.addAll(db_operator.GetBankList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // Returning here skips the grid, logos and adapter, so this call puts no banks on
            // screen.
            e.printStackTrace();
            return;
        }
        try {
            // Slot one appears only when the popular list has an entry whose isEnabled equals "1"
            // ignoring case; otherwise its layout is hidden. Each later slot applies the same rule
            // at its own index, so a disabled bank leaves a gap and the other banks do not shift
            // left.
            if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled() != null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            } else {
                bankLayoutOne.setVisibility(View.GONE);
            }
            if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled() != null && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            } else {
                bankLayoutTwo.setVisibility(View.GONE);
                viewTwo.setVisibility(View.GONE);
            }
            if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled() != null && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            } else {
                bankLayoutThree.setVisibility(View.GONE);
            }
            if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled() != null && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            } else {
                bankLayoutFour.setVisibility(View.GONE);
                viewFour.setVisibility(View.GONE);
            }
            if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled() != null && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
            } else {
                bankLayoutFive.setVisibility(View.GONE);
                viewFive.setVisibility(View.GONE);
            }
            if (categoriesBankListPopular.size() > 5 && categoriesBankListPopular.size() > 5 && categoriesBankListPopular.get(5).getIsEnabled() != null && categoriesBankListPopular.get(5).getIsEnabled().equalsIgnoreCase("1")) {
                txtBanknameSix.setText(categoriesBankListPopular.get(5).getBankName());
            } else {
                bankLayoutSix.setVisibility(View.GONE);
                viewSix.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // This first check has no size guard, so with an empty popular list get(0) throws and
            // the whole logo block is skipped, leaving every image as the layout set it.
            if (categoriesBankListPopular.get(0).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }
            // Slot six is read at index 5, so it needs at least six entries. With fewer, it
            // shows the default image.
            if (categoriesBankListPopular.size() > 5 && categoriesBankListPopular.get(5).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(5).getLogo(), imgBankSix);
            } else {
                imgBankSix.setImageResource(R.drawable.bank_default);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (categoriesBankList.size() > 0) {
                // String.compareTo is case-sensitive, so names starting with a lowercase letter
                // sort after every uppercase initial. A null name throws here, the catch below
                // logs it, and no adapter is set.
                Collections.sort(categoriesBankList, new Comparator<BankList>() {
                    @Override
                    public int compare(final BankList object1, final BankList object2) {
                        return object1.getBankName().compareTo(object2.getBankName());
                    }
                });
            }
            // Insert a letter header before each group of banks sharing an initial
            String BankReferenceName = "";
            // The list grows while it is walked. Inserting a header at i pushes the bank to i+1,
            // where the next pass sees the same initial and skips it. For example, sorted [Alpha,
            // Beta] becomes [A, Alpha, B, Beta] after four passes.
            for (int i = 0; i < categoriesBankList.size(); i++) {
                if (i == 0) {
                    try {
                        // Index 0 gets a header for the first bank's initial whenever that name is
                        // non-empty, so a non-empty list starts with a letter row.
                        BankReferenceName = String.valueOf(categoriesBankList.get(i).bankName.charAt(0));
                        BankList bankDetail = new BankList();
                        bankDetail.setBankName(BankReferenceName);
                        // Header rows are given only a name, this logo value and an empty bank ID.
                        bankDetail.setLogo("Alphabate");
                        bankDetail.setBankID("");
                        categoriesBankList.add(i, bankDetail);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // A header row's own name is its initial, so reaching it never triggers a
                        // second header.
                        if (!String.valueOf(categoriesBankList.get(i).bankName.charAt(0)).equalsIgnoreCase(BankReferenceName)) {
                            BankReferenceName = String.valueOf(categoriesBankList.get(i).bankName.charAt(0));
                            BankList bankDetail = new BankList();
                            bankDetail.setBankName(BankReferenceName);
                            bankDetail.setLogo("Alphabate");
                            bankDetail.setBankID("");
                            categoriesBankList.add(i, bankDetail);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
            // The adapter receives this activity as its OnBankListClick listener, which is how row
            // taps reach onBankSelected.
            adapter = new BanksAdapter(mContext, categoriesBankList, this);
            bankList.setAdapter(adapter);
            // Stored so the search watcher can filter; until this line runs, typing has no effect
            // on the list.
            filter = adapter.getFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fallback source: six hard-coded banks fill both lists and the local database rows extend the
     * full list, followed by the same grid, logo, sort, header and adapter steps as parseJson.
     * Unlike parseJson, it fills the grid without the isEnabled check and hides no slot.
     */
    private void getLocalDBBankList() {
        try {
            // Fetches the DB adapter itself, so it does not depend on db_operator already being
            // set.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            categoriesBankList = new ArrayList<BankList>();
            categoriesBankListPopular = new ArrayList<BankList>();
            BankList bankline = new BankList();
            bankline.setBankName("State Bank of India");
            bankline.setBankID("607094");
            bankline.setIsEnabled("1");
            bankline.setNickName("");
            categoriesBankListPopular.add(bankline);
            categoriesBankList.add(bankline);

            BankList bankline1 = new BankList();
            bankline1.setBankName("Allahabad Bank");
            bankline1.setBankID("608112");
            bankline1.setIsEnabled("1");
            bankline1.setNickName("");
            categoriesBankListPopular.add(bankline1);
            categoriesBankList.add(bankline1);

            BankList bankline2 = new BankList();
            bankline2.setBankName("Punjab National Bank");
            bankline2.setBankID("607027");
            bankline2.setIsEnabled("1");
            bankline2.setNickName("");
            categoriesBankListPopular.add(bankline2);
            categoriesBankList.add(bankline2);

            BankList bankline3 = new BankList();
            bankline3.setBankName("Bank of Baroda");
            bankline3.setBankID("606985");
            bankline3.setIsEnabled("1");
            bankline3.setNickName("");
            categoriesBankListPopular.add(bankline3);
            categoriesBankList.add(bankline3);

            BankList bankline4 = new BankList();
            bankline4.setBankName("Corporation Bank");
            bankline4.setBankID("607184");
            bankline4.setIsEnabled("1");
            bankline4.setNickName("");
            categoriesBankListPopular.add(bankline4);
            categoriesBankList.add(bankline4);

            BankList bankline5 = new BankList();
            bankline5.setBankName("ICICI Bank");
            bankline5.setBankID("508534");
            bankline5.setIsEnabled("1");
            bankline5.setNickName("");
            categoriesBankListPopular.add(bankline5);
            categoriesBankList.add(bankline5);
            categoriesBankList.addAll(db_operator.GetBankList());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // None of these gets has a guard. The six hard-coded entries make indexes 0 to 5
            // present unless list building above threw before reaching them; in that case the
            // first missing index throws and the remaining names stay unset.
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
            txtBanknameSix.setText(categoriesBankListPopular.get(5).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (categoriesBankListPopular.get(0).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(1).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankFour);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(4).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(5).getLogo() != null) {
                setGlideImage(categoriesBankListPopular.get(5).getLogo(), imgBankSix);
            } else {
                imgBankSix.setImageResource(R.drawable.bank_default);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Same sort and header insertion as in parseJson. The hard-coded six and the database
            // rows are sorted together, so the popular banks lose their leading position in the
            // full list.
            if (categoriesBankList.size() > 0) {
                Collections.sort(categoriesBankList, new Comparator<BankList>() {
                    @Override
                    public int compare(final BankList object1, final BankList object2) {
                        return object1.getBankName().compareTo(object2.getBankName());
                    }
                });
            }
            // Insert a letter header before each group of banks sharing an initial
            String BankReferenceName = "";
            for (int i = 0; i < categoriesBankList.size(); i++) {
                if (i == 0) {
                    try {
                        BankReferenceName = String.valueOf(categoriesBankList.get(i).bankName.charAt(0));
                        BankList bankDetail = new BankList();
                        bankDetail.setBankName(BankReferenceName);
                        bankDetail.setLogo("Alphabate");
                        bankDetail.setBankID("");
                        categoriesBankList.add(i, bankDetail);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        if (!String.valueOf(categoriesBankList.get(i).bankName.charAt(0)).equalsIgnoreCase(BankReferenceName)) {
                            BankReferenceName = String.valueOf(categoriesBankList.get(i).bankName.charAt(0));
                            BankList bankDetail = new BankList();
                            bankDetail.setBankName(BankReferenceName);
                            bankDetail.setLogo("Alphabate");
                            bankDetail.setBankID("");
                            categoriesBankList.add(i, bankDetail);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
            adapter = new BanksAdapter(mContext, categoriesBankList, this);
            bankList.setAdapter(adapter);
            filter = adapter.getFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an outage check for one bank to the URL stored in preferences; the answer comes back
     * through onResult, tagged with Common.RESPONSE_BANK_OUTAGE. Callers must set
     * popularBakSelected and the matching position before calling, because onResult reads them to
     * finish the selection.
     */
    public void BankOutageService(String IIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Starts from the common request parameters and adds the agent ID from preferences
            // (empty if unset), an auth token and the bank ID.
            HashMap<String, Object> rechargeMap = CommonUtility.getBasicUrlParamsJson(this);
            rechargeMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            rechargeMap.put("token", CommonUtility.getAuth());
            rechargeMap.put("iin", IIN);
            // Fixed request values: all is false, service is "AEPS" and agg is "ALL", while
            // transType carries the SERVICE_TYPE code.
            rechargeMap.put("all", false);
            rechargeMap.put("service", "AEPS");
            rechargeMap.put("transType", serviceType);
            rechargeMap.put("agg", "ALL");
            AEPSNetworkRequestClass networkTask = new AEPSNetworkRequestClass(this, this);
            // An unset URL preference gives an empty string, which is passed on unchanged.
            networkTask.makePostRequestObjetMap(PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", ""), true, rechargeMap, Common.RESPONSE_BANK_OUTAGE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Gets the shared DB adapter and asks it to create the database; an IOException is only
     * printed, and onCreate goes on to load the list.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();

        } catch (IOException e) {

            e.printStackTrace();

        }
    }

    /**
     * Returns false at the first permission not granted. Below Android M, or with a null context
     * or permission array, it returns true without checking.
     */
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

    /**
     * Row tap from the adapter: marks the tap as a list tap, stores its position, and either
     * starts the outage check with the row's ID or finishes at once, mirroring the popular-slot
     * handlers.
     */
    @Override
    public void onBankSelected(String IIN, int position) {
        try {
            popularBakSelected = false;
            bankPosition = position;
            String apesOyetegFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "");
            if (apesOyetegFlag.equalsIgnoreCase("Y")) {
                BankOutageService(IIN);
            } else {
                BankSelected(bankPosition);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns the bank at position in categoriesBankList, which includes header rows, as RESULT_OK
     * extras and closes the screen. A position past the end throws and is logged, and the screen
     * stays open. BANK_LOGO is put even when it is null or empty.
     */
    private void BankSelected(int position) {
        try {

            MudraApplication.setGoogleEvent("AadhaarPay bank list", "Clicked", "AadhaarPay bank list");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("BANK_NAME", categoriesBankList.get(position).getBankName());
            intent.putExtra("BANK_IIN", categoriesBankList.get(position).getBankID());
            intent.putExtra("BANK_LOGO", categoriesBankList.get(position).getLogo());
            intent.putExtra("BANK_NICKNAME", categoriesBankList.get(position).getNickName());
            intent.putExtra("BANK_ISENABLED", categoriesBankList.get(position).getIsEnabled());
            ((BankListActivity) mContext).setResult(RESULT_OK, intent);
            ((BankListActivity) mContext).finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static entry point used by the slot click listeners; it only forwards to the instance
     * method.
     */
    public static void selectPopularBank(BankListActivity bankListActivity, int position) {
        bankListActivity.BankSelectedPopular(position);
    }

    /**
     * Works like BankSelected but reads from the popular list, indexed by grid slot. BANK_LOGO is
     * added only when the logo is non-null and non-empty, so otherwise the caller finds that extra
     * absent.
     */
    private void BankSelectedPopular(int position) {
        try {

            MudraApplication.setGoogleEvent("AadhaarPay Popular bank", "Clicked", "AadhaarPay Popular bank");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("BANK_NAME", categoriesBankListPopular.get(position).getBankName());
            intent.putExtra("BANK_IIN", categoriesBankListPopular.get(position).getBankID());
            intent.putExtra("BANK_NICKNAME", categoriesBankListPopular.get(position).getNickName());
            intent.putExtra("BANK_ISENABLED", categoriesBankListPopular.get(position).getIsEnabled());
            if (categoriesBankListPopular.get(position).getLogo() != null && !categoriesBankListPopular.get(position).getLogo().equalsIgnoreCase(""))
                intent.putExtra("BANK_LOGO", categoriesBankListPopular.get(position).getLogo());
            setResult(RESULT_OK, intent);
            finish();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reloads the bank list only when every requested permission came back granted; a denial
     * leaves the fallback list that is already shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // are granted; results [0, -1] sum to -1 and are rejected. An empty result array, as
            // from an interrupted request, is rejected by the length check.
            int sum = 0;
            for (int grant : grantResults) {
                sum += grant;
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

    /**
     * Handles the outage response and ignores other response codes. A logout flag of "1" ends the
     * session, and an outage shows the server's HTML message and leaves the screen open with
     * nothing selected. Anything else, including an empty or null result, completes the pending
     * selection.
     */
    @Override
    public void onResult(String result, String ResponseCode) {
        try {
            if (ResponseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                if (result != null && !result.equalsIgnoreCase("")) {
                    // Malformed JSON throws here, the outer catch logs it, and the selection is
                    // not completed.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObject.optBoolean("outage")) {
                        try {
                            // The dialog's callback returns null and does nothing else, so
                            // dismissing it returns the user to the list to pick again.
                            AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(jsonObject.optString("message")), "",
                                    () -> {
                                        return null;
                                    });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Chooses the list by the flag set at tap time; another tap before the
                        // response arrives overwrites the flag and position.
                        if (popularBakSelected)
                            BankSelectedPopular(popularBankPosition);
                        else
                            BankSelected(bankPosition);
                    }
                } else {
                    // An empty or null body is treated as no outage and finishes the selection.
                    if (popularBakSelected)
                        BankSelectedPopular(popularBankPosition);
                    else
                        BankSelected(bankPosition);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads AEPS_BANK.txt from the app's private files line by line, appending a newline after
     * each line, so a non-empty result ends in one. A missing or unreadable file returns the empty
     * string, and text read before an error is dropped, because msg is set only after the loop.
     */
    public String readDataAEPS(Context context) {
        String msg = "";
        // try-with-resources closes the reader and the stream even when reading fails.
        try (InputStream fis = context.openFileInput("AEPS_BANK.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
            StringBuffer strBuffer = new StringBuffer();
            String line = null;
            while ((line = reader.readLine()) != null) {
                strBuffer.append(line + "\n");
            }
            msg = (strBuffer.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Adds up the self-check results the same way as onRequestPermissionsResult: any denied
     * permission makes the total negative and starts a system request with requestCode, whose
     * answer arrives in onRequestPermissionsResult. When everything is already granted and the
     * code is WRITE_STORAGE, it loads the list directly.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        try {
            int permissionCheck = PackageManager.PERMISSION_GRANTED;
            boolean shouldShowRequestPermissionRationale = false;
            for (String permission : requestedPermissions) {
                permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
                shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale) {
                    ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
                } else {
                    ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
                }
            } else {
                // Calling this with WRITE_STORAGE while the permissions are held reloads the list,
                // rebuilding both lists and the adapter.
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

    /**
     * Loads the logo string into the view with the shared options; Glide.with ties the request to
     * this activity's lifecycle, and exceptions thrown while setting up the load are only printed.
     */
    public void setGlideImage(String image, ImageView imageView) {
        try {
            Glide.with(BankListActivity.this)
                    .load(image)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
