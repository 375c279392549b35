package spice.mudra.activity;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.fragment.FragmentTariffPlansJIO;

/**
 * The plan offering of the operator's own plans reply ("jsondata", plans under
 * payload.planOffering), one tab per plan type, each a FragmentTariffPlansJIO list.
 */
public class TariffPlansJIOActivity extends TariffPlansActivity {

    @Override
    protected JSONArray plansOf(JSONObject reply) throws Exception {
        return reply.getJSONObject("payload").getJSONArray("planOffering");
    }

    @Override
    protected Fragment planFragment() {
        return new FragmentTariffPlansJIO();
    }
}
