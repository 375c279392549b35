package spice.mudra.activity;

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

import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.adapter.CircleAdapter;
import spice.mudra.interfaces.CircleSelectedInterface;

/**
 * Picker for the value of an autofill field of a biller (for example a circle or sub-division).
 * The choices come as the "list" extra; the one tapped goes back to the caller as "circle".
 */
public class SelectCircleActivity extends AppCompatActivity implements CircleSelectedInterface, View.OnClickListener {

    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_list_activity);

        ArrayList<String> circleList = new ArrayList<>();
        try {
            ArrayList<String> passed = getIntent().getStringArrayListExtra("list");
            if (passed != null) {
                circleList.addAll(passed);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.select_operator));
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
            findViewById(R.id.ed_search_list).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        findViewById(R.id.txt_empty_list).setVisibility(circleList.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CircleAdapter(this, circleList, this));
    }

    @Override
    public void circleSelectedListener(String circle) {
        Intent data = new Intent();
        data.putExtra("circle", circle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        }
    }
}
