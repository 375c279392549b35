package spice.mudra.bbps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.bbps.complaintResponse.ComplaintPayload;
import spice.mudra.bbps.complaintResponse.ComplaintResponseModel;

/**
 * All the complaints of the complaint history the status tab loaded ("result", the history
 * reply), so the agent can find one whose id is not at hand. Either tap opens the complaint in
 * TrackComplaintStatus, which shows it and tracks its status.
 */
public class AllComplaintResultActivity extends AppCompatActivity implements AllComplaintsAdapter.OnComplaintInterface, View.OnClickListener {

    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_list_activity);

        ArrayList<ComplaintPayload> complaints = new ArrayList<>();
        try {
            ComplaintResponseModel model = new Gson().fromJson(getIntent().getStringExtra("result"), ComplaintResponseModel.class);
            if (model != null && model.getPayload() != null) {
                complaints.addAll(model.getPayload());
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        ((TextView) view.findViewById(R.id.title_text)).setText("Complaints");
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
            findViewById(R.id.ed_search_list).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        findViewById(R.id.txt_empty_list).setVisibility(complaints.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AllComplaintsAdapter(this, this, complaints, this, recyclerView));
    }

    @Override
    public void onComplaintListener(ComplaintPayload complaintPayload, boolean isTrackStatus) {
        try {
            Intent intent = new Intent(this, TrackComplaintStatus.class);
            intent.putExtra("complaint", new Gson().toJson(complaintPayload));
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
