/*
 * Shows a short coloured status strip for a finished transaction, then hands the same response on
 * to the full summary screen. onCreate maps the parcelled response's status and code to an image,
 * a text and a background colour, and schedules the handoff for two seconds later. onDestroy
 * removes that pending callback. An exception while reading the response shows the unknown state.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.model.TranscDoneResponse;
import spice.mudra.utils.CommonUtility;

public class BottomTransactionSummary extends AppCompatActivity {

    /**
     * Read from the "data" extra and forwarded unchanged to the summary screen, even when it is
     * null.
     */
    TranscDoneResponse response;
    private TextView bottomStatusText;
    private ImageView bottomStatusImage;
    private LinearLayout bottomLayout;
    private Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_transaction_summary);
        try{
            bottomStatusText = (TextView) findViewById(R.id.status);
            bottomStatusImage = (ImageView) findViewById(R.id.statusImage);
            bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

            try{
                // Missing extras make this throw, which the catch below turns into the unknown
                // display.
                response = getIntent().getExtras().getParcelable("data");
                // With a null response no branch runs, so the strip keeps its layout defaults.
                if (response!=null){
                    // The status is compared case-insensitively and the code exactly. For example,
                    // "s" with code "000" is a success, "SU" with "010" is unknown, "FL" is a
                    // failure, and any other status, such as "PE", is unknown.
                    if (response.getResponseStatus().equalsIgnoreCase("SU") ||
                            response.getResponseStatus().equalsIgnoreCase("S")){
                        if (response.getResponseCode().equals("010")){
                            bottomStatusImage.setImageResource(R.drawable.unknown_big);
                            bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
                            bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
                        }else{
                            try{
                                // This runs only on the success branch and has its own catch, so a
                                // failure here still lets the success strip be drawn.
                                CommonUtility.transactionSuccess(BottomTransactionSummary.this);
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                            bottomStatusImage.setImageResource(R.drawable.sucessfull_big);
                            bottomStatusText.setText(getResources().getString(R.string.transaction_suuccessful));
                            bottomLayout.setBackgroundColor(getResources().getColor(R.color.payment_submit_btn_back));
                        }
                    }else if (response.getResponseStatus().equalsIgnoreCase("FL")){
                        bottomStatusImage.setImageResource(R.drawable.unsucessfull_big);
                        bottomStatusText.setText(getResources().getString(R.string.transaction_failed));
                        bottomLayout.setBackgroundColor(getResources().getColor(R.color.red_color));
                    }else{
                        bottomStatusImage.setImageResource(R.drawable.unknown_big);
                        bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
                        bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
                bottomStatusImage.setImageResource(R.drawable.unknown_big);
                bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
                bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
            }

            try{
                // Created in onCreate, so the handler posts to the main thread's looper.
                handler = new Handler();
                // The callback holds this activity until it fires or is removed in onDestroy.
                // Two seconds is how long the strip stays up.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // finish removes this strip from the back stack, so Back from the summary
                        // does not return to it.
                        Intent intent = new Intent(BottomTransactionSummary.this, TransactionSummaryActivity.class);
                        intent.putExtra("data", response);
                        startActivity(intent);
                        finish();
                        // Called right after startActivity and finish so that the slide-up
                        // animation replaces the default transition.
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    }
                }, 2000);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
            bottomStatusImage.setImageResource(R.drawable.unknown_big);
            bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
        }




    }


    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, so the summary screen is
            // not started after this activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bottom_transaction_summary, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action; other items go to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
