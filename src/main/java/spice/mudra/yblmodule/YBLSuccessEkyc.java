package spice.mudra.yblmodule;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import spice.mudra.activity.DashboardActivity;

/**
 * The last step of the sender eKYC flow: shows the server's description ("DESC") and its button
 * returns to the dashboard as a new task, as leaving this screen by Back does.
 */
public class YBLSuccessEkyc extends Fragment {

    Button submit_btn_otp;
    TextView subTitleTxtView;
    String description = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.kyc_success_layout, container, false);
        try {
            description = getArguments().getString("DESC");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            submit_btn_otp = (Button) v.findViewById(R.id.submit_btn_otp);
            subTitleTxtView = (TextView) v.findViewById(R.id.subTitleTxtView);
            subTitleTxtView.setText(description);
            submit_btn_otp.setOnClickListener(view -> {
                try {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("key_intent", "init").apply();
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return v;
    }
}
