package spice.mudra.activity;

import android.os.Bundle;

import in.calnoria.R;

/**
 * The dashboard's "Add new agent" screen, opened after the dashboard stores the registration type
 * "ANA" (Constants.REGISTER_TYPE).
 */
public class AddNewAgentActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_agent_activity);
    }
}
