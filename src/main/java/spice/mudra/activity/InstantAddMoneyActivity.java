/*
 * Shows bank details for adding money, read from a pipe-separated string in the default shared
 * preferences. initViews binds the text views and onCreate fills them. Tapping either the next
 * button or the cross just finishes the activity.
 */
package spice.mudra.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

public class InstantAddMoneyActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView imgCross;
    private Button btnNext;
    private TextView tvBankName,tvAccName,tvVAccNum,tvIFSCCode,tvNote,tvInstantMoney;


    private void initViews()
    {
         try {
         imgCross = (ImageView) findViewById(R.id.imgCross);
             btnNext = (Button) findViewById(R.id.btnNext);
         tvInstantMoney = (TextView) findViewById(R.id.tvInstantMoney);
        tvBankName = (TextView) findViewById(R.id.tvBankName);
        tvAccName = (TextView) findViewById(R.id.tvAccName);
        tvVAccNum = (TextView) findViewById(R.id.tvVAccNum);
        tvIFSCCode = (TextView) findViewById(R.id.tvIFSCCode);
        tvNote = (TextView) findViewById(R.id.tvNote);
         } catch (Exception e) {
             Crashlytics.logException(e);
         }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instant_add_money_layout);

        initViews();

        try {

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(InstantAddMoneyActivity.this);

            // Expected form is six fields in order: bank name, account name, account number, IFSC
            // code, instant money text and note, e.g. "A|B|C|D|E|F". The empty default has no
            // pipe, so the fields are left as they are.
            String instantAddMoney = sp.getString("manual_bank_details", "");
            String[] list;
            if (instantAddMoney!= null && instantAddMoney.contains("|")) {
                // The pipe is escaped because split takes a regex; with fewer than six parts, the
                // index error is caught and logged after the earlier fields have been set.
                list = instantAddMoney.split("\\|");
                tvBankName.setText(""+list[0]);
                tvAccName.setText(""+list[1]);
                tvVAccNum.setText(""+list[2]);
                tvIFSCCode.setText(""+list[3]);
                tvInstantMoney.setText(""+list[4]);
                tvNote.setText(""+list[5]);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Listeners are attached outside the try, so the screen can still be closed when the saved
        // details fail to parse.
        imgCross.setOnClickListener(this);
        btnNext.setOnClickListener(this);

    }

    @Override
    public void onClick(View v)
    {
        // Both buttons only close the screen; nothing is returned to the caller.
        switch (v.getId()){
            case R.id.btnNext:{

                try {
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            break;
            case R.id.imgCross:{
                try {
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            break;
        }
    }
}
