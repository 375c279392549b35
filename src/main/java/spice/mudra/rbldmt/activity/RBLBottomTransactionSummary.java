/*
 * Shows a short status banner for a transaction response passed as the parcelable extra "data". It
 * then moves on to the full summary screen. The response's status and code select one of three
 * looks: success, failed or unknown, each with its own image, text and background colour. Any
 * failure while reading the response falls back to the unknown look. Two seconds after creation, a
 * delayed task opens RBLTransactionSummary with the same response and closes this screen.
 * onDestroy cancels that task if the screen goes away first.
 */
package spice.mudra.rbldmt.activity;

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

import spice.mudra.rbldmt.responses.RBLTransactionResponse;
import spice.mudra.utils.CommonUtility;

public class RBLBottomTransactionSummary extends AppCompatActivity {

    private TextView bottomStatusText;
    private ImageView bottomStatusImage;
    private LinearLayout bottomLayout;

    private Handler handler;
    /**
     * Set in onCreate and forwarded by the delayed task. It stays null when the extra is absent,
     * and null is then passed on as the extra.
     */
    RBLTransactionResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_transaction_summary);


        try {
            bottomStatusText = (TextView) findViewById(R.id.status);
            bottomStatusImage = (ImageView) findViewById(R.id.statusImage);
            bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);

            try {
                // With no extras at all, getExtras() returns null and the call throws, which leads
                // to the unknown look in the catch below.
                response = getIntent().getExtras().getParcelable("data");
                // A null response leaves the status views as the layout defines them, and the
                // delayed switch is still posted.
                if (response != null) {
                    // Success needs status "SU" or "S" (any case) and also the exact code "S00".
                    // For example, status "s" with code "S01" shows the unknown look, and a null
                    // status or code throws into the catch below.
                    if (response.getResponseStatus().equalsIgnoreCase("SU") || response.getResponseStatus().equalsIgnoreCase("S")) {

                        if (response.getResponseCode().equals("S00")) {
                            // A failure in the success hook is logged on its own, so the success
                            // look is still shown.
                            try {
                                CommonUtility.transactionSuccess(this);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            bottomStatusImage.setImageResource(R.drawable.sucessfull_big);
                            bottomStatusText.setText(getResources().getString(R.string.transaction_suuccessful));
                            bottomLayout.setBackgroundColor(getResources().getColor(R.color.payment_submit_btn_back));
                        } else {
                            bottomStatusImage.setImageResource(R.drawable.unknown_big);
                            bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
                            bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
                        }
                    } else if (response.getResponseStatus().equalsIgnoreCase("FL")) {
                        bottomStatusImage.setImageResource(R.drawable.unsucessfull_big);
                        bottomStatusText.setText(getResources().getString(R.string.transaction_failed));
                        bottomLayout.setBackgroundColor(getResources().getColor(R.color.red_color));
                    } else {
                        bottomStatusImage.setImageResource(R.drawable.unknown_big);
                        bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
                        bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                bottomStatusImage.setImageResource(R.drawable.unknown_big);
                bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
                bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
            }

            try {

                // The no-argument Handler is bound to the looper of the current thread, which here
                // is the main thread running onCreate.
                handler = new Handler();
                // The callback holds this activity until it fires or is removed in onDestroy.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(RBLBottomTransactionSummary.this, RBLTransactionSummary.class);
                        intent.putExtra("data", response);
                        startActivity(intent);
                        // Finishing takes this banner off the back stack, so Back from the summary
                        // does not return here. The transition override then supplies the slide-up
                        // animations for the switch.
                        finish();
                        overridePendingTransition(R.anim.slide_in_up,
                                R.anim.slide_out_up);


                    }
                }, 2000);
            } catch (Exception e) {

                Crashlytics.logException(e);

            }

        } catch (Exception e) {
            // Reached only when the view lookups above fail, because the later steps have their
            // own catches. In that case no delayed switch is ever posted.
            Crashlytics.logException(e);

            bottomStatusImage.setImageResource(R.drawable.unknown_big);
            bottomStatusText.setText(getResources().getString(R.string.transaction_unknown));
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
        }

    }


    @Override
    protected void onDestroy() {
        // handler stays null when onCreate failed before creating it. Passing null removes every
        // pending task, so the two-second switch cannot open a new screen after this one is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bottom_transaction_summary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action, and every other item goes to the default
        // handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
