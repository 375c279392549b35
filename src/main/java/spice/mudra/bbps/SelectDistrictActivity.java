package spice.mudra.bbps;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Collections;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Lists the districts of the chosen state (or city) for categories whose billers are split by
 * district, and opens the biller list for the district picked. The districts come with the
 * intent ("district"); without them they are read from the stored district mapping of the
 * state.
 */
public class SelectDistrictActivity extends RuntimePermissionsActivity implements SelectStateAdapter.OnStateClickListener, View.OnClickListener {

    private String categoryName = "";
    private String selectedState = "";
    private String selectedId = "";
    private String selectedCriteria = "";
    private String mobileNo = "";
    private String from = "";
    private final ArrayList<String> districtList = new ArrayList<>();
    private ImageView backArrowImage;

    @Override
    public void onPermissionsGranted(int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_list_activity);

        try {
            categoryName = getIntent().getStringExtra("selectedItem");
            selectedState = getIntent().getStringExtra("selectedState");
            selectedId = getIntent().getStringExtra("selectedId");
            selectedCriteria = getIntent().getStringExtra("selectedCriteria");
            mobileNo = getIntent().getStringExtra("mobileNo");
            from = getIntent().getStringExtra("from");
            ArrayList<String> passed = getIntent().getStringArrayListExtra("district");
            if (passed != null && !passed.isEmpty()) {
                districtList.addAll(passed);
            } else {
                districtList.addAll(MudraApplication.getDataBaseInstance().getDistrictOnState(selectedState));
            }
            Collections.sort(districtList, String.CASE_INSENSITIVE_ORDER);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(categoryName);
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        TextView txtEmpty = findViewById(R.id.txt_empty_list);
        txtEmpty.setVisibility(districtList.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final SelectStateAdapter adapter = new SelectStateAdapter(this, this, districtList, this);
        recyclerView.setAdapter(adapter);

        EditText edSearch = findViewById(R.id.ed_search_list);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void stateClick(String position, int index) {
        try {
            Intent intent = new Intent(this, SelectOperatorActivity.class);
            intent.putExtra("selectedItem", categoryName);
            intent.putExtra("selectedState", selectedState);
            intent.putExtra("selectedDistrict", position);
            intent.putExtra("selectedId", selectedId);
            intent.putExtra("selectedCriteria", selectedCriteria);
            intent.putExtra("mobileNo", mobileNo);
            intent.putExtra("from", from);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        }
    }
}
