/*
 * Shows a list of beneficiaries that arrive as a parcelable model on the launching intent, lets
 * the user tick them one by one or all at once, and passes the ticked ids to an MPIN dialog for
 * import. initViews fills the toolbar and the list, and gives each entry a random circle
 * background. onClick later reads the selected flags from the same payload through
 * getBeneDetails(), and the select-all toggle sets those flags. Each step is wrapped in a try, so
 * errors are logged to Crashlytics and the screen stays open.
 */
package spice.mudra.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import spice.mudra.adapter.ImportBeneAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.MPINBeneDialog;
import spice.mudra.model.ImportBeneDetail;
import spice.mudra.model.ImportBeneModel;

public class ImportBeneActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    View view;
    TextView toolbarTitleText,selectAllText;
    ImageView backArrowImage;
    ListView benifioryList;
    ImportBeneModel importBeneModel;

    ArrayList<ImportBeneDetail> importBeneDetailArrayList;
    ImportBeneDetail importBeneDetail;

    Button importButton;
    ImportBeneAdapter adapter;

    /**
     * Says what the next tap on the select-all label does: false means it selects every entry,
     * true means it clears them all.
     */
    private boolean isAllSelected = false;

    /**
     * Circle backgrounds picked at random for each beneficiary; randInt(0, 4) indexes this
     * five-entry array.
     */
    private int[] randIntArray = {R.drawable.circle_image_view_blue, R.drawable.circle_image_view_red, R.drawable.circle_image_view_brown, R.drawable.circle_image_view_orange, R.drawable.circle_image_view_purple};

    /**
     * Returns a random int from min to max inclusive: nextInt(max - min + 1) yields 0 to max -
     * min, and adding min shifts that range, so randInt(0, 4) gives 0 to 4. If nextInt throws, for
     * example when max < min, the error is logged and 0 is returned.
     */
    public static int randInt(int min, int max) {
        int randomNum = 0;
        try {
            Random rand = new Random();
            randomNum = rand.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return randomNum;
    }

    /**
     * Must run after setContentView, because every lookup here searches the inflated layout.
     */
    public void initViews()
    {
        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The title, back arrow and select-all label are looked up through the toolbar's root
            // view.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.import_benec));
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            selectAllText = view.findViewById(R.id.selectAllText);
            selectAllText.setOnClickListener(this);

            importButton = findViewById(R.id.importButton);
            importButton.setOnClickListener(this);

            benifioryList = findViewById(R.id.benelist);

            // Beneficiary payload supplied by the caller; if it is missing, the exceptions below
            // are logged and no adapter is set on the list.
            importBeneModel = getIntent().getParcelableExtra("beneDetails");
            // Backgrounds are assigned in their own try, so a failure here still lets the adapter
            // below be built.
            try {
                List<ImportBeneDetail> importBeneDetailList = importBeneModel.getPayload().getBeneDetails();
                for (int i = 0 ; i < importBeneDetailList.size();i++)
                {
                    importBeneDetailList.get(i).setImageBackground(randIntArray[randInt(0, 4)]);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The adapter gets the payload's list cast to ArrayList; onClick later reads the
            // selected flags again from getBeneDetails().
            adapter = new ImportBeneAdapter(ImportBeneActivity.this,(ArrayList<ImportBeneDetail>) importBeneModel.getPayload().getBeneDetails());
            benifioryList.setAdapter(adapter);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before initViews, which looks up views in it.
        setContentView(R.layout.activity_import_bene);

        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) item behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {

        try {
            // Import flow: collect the selected ids, stop with a toast when nothing is selected or
            // the count is over the limit, otherwise open the MPIN dialog.
            if (v == importButton)
            {
                try {
                    MudraApplication.setGoogleEvent(ImportBeneActivity.this.getClass().getSimpleName()+"- Import Beneficiary Button","clicked","Import Beneficiary Button");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    importBeneDetailArrayList = (ArrayList<ImportBeneDetail>) importBeneModel.getPayload().getBeneDetails();
                    String beneIds = "";

                    // Number of selected entries, used for the eligibility limit check below.
                    int j=0;

                    // a failing entry stops collecting; the ids gathered so far are kept
                    try {
                        for (int i=0;i<importBeneDetailArrayList.size();i++)
                        {
                            importBeneDetail = importBeneDetailArrayList.get(i);

                            if (importBeneDetail.isSelected())
                            {
                                // Builds a comma-terminated list, so selecting ids 11 and 42 gives
                                // "11,42,".
                                beneIds = beneIds + importBeneDetail.getBeneId()+",";
                                j++;
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    // An empty string means no entry was selected.
                    if (beneIds.equals(""))
                    {
                        Toast.makeText(ImportBeneActivity.this,getResources().getString(R.string.make_sel), Toast.LENGTH_LONG).show();
                        return;
                    }else {
                        try {
                             // getEligForImport is the largest number of beneficiaries allowed in
                             // one import; with a limit of 3, picking 4 shows the toast and stops.
                             if (j > importBeneModel.getPayload().getEligForImport()){
                                 Toast.makeText(ImportBeneActivity.this,getResources().getString(R.string.you_can_only_add) +importBeneModel.getPayload().getEligForImport()+ getResources().getString(R.string.bene), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            // If the limit cannot be read, the import is abandoned and the dialog
                            // is not shown.
                            return;
                        }
                    }


                    MPINBeneDialog mpinBeneDialog = new MPINBeneDialog();
                    Bundle bundle = new Bundle();
                    // Sender, mobile, provider mobile, hash count and seed are passed unchanged
                    // from the intent that started this activity.
                    bundle.putString("senderid",getIntent().getStringExtra("senderid"));
                    bundle.putString("mobile",getIntent().getStringExtra("mobile"));
                    bundle.putString("providerMobile",getIntent().getStringExtra("providerMobile"));
                    // Drops the trailing comma, so "11,42," becomes "11,42".
                    bundle.putString("beneIds",beneIds.substring(0,beneIds.lastIndexOf(",")));
                    bundle.putString("hashCount",getIntent().getStringExtra("hashCount"));
                    bundle.putString("seed",getIntent().getStringExtra("seed"));
                    mpinBeneDialog.setArguments(bundle);
                    mpinBeneDialog.show(getSupportFragmentManager(), "fragmentDialog");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
            // Toggles between selecting and clearing every entry; the adapter is rebuilt so the
            // list redraws with the new flags, and the label switches to show the next action.
            if (v == selectAllText)
            {
                try {
                    if (!isAllSelected)
                    {
                        importBeneDetailArrayList = (ArrayList<ImportBeneDetail>) importBeneModel.getPayload().getBeneDetails();


                        for (int i=0;i<importBeneDetailArrayList.size();i++)
                        {
                            importBeneDetail = importBeneDetailArrayList.get(i);
                            importBeneDetail.setSelected(true);
                        }

                        adapter = new ImportBeneAdapter(ImportBeneActivity.this,importBeneDetailArrayList);
                        benifioryList.setAdapter(adapter);
                        isAllSelected = true;
                        selectAllText.setText(getResources().getString(R.string.remove_all));
                    }
                    else {
                        try {
                            importBeneDetailArrayList = (ArrayList<ImportBeneDetail>) importBeneModel.getPayload().getBeneDetails();

                            for (int i=0;i<importBeneDetailArrayList.size();i++)
                            {
                                importBeneDetail = importBeneDetailArrayList.get(i);
                                importBeneDetail.setSelected(false);
                            }

                            adapter = new ImportBeneAdapter(ImportBeneActivity.this,importBeneDetailArrayList);
                            benifioryList.setAdapter(adapter);
                            isAllSelected = false;
                            selectAllText.setText(getResources().getString(R.string.select_all));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }



                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // The toolbar back arrow behaves like the system back button.
            if (v == backArrowImage)
            {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
