package spice.mudra.adapter;

import android.content.Context;

import java.util.List;

import spice.mudra.ekycmodels.EKYCTransDetail;
import spice.mudra.fragment.EKYCInitiateTransaction;

/**
 * List adapter for the AEPS transactions of EKYCInitiateTransaction. Rows are shown as EKYCAdapter
 * shows them; the fragment that owns the list is kept with it.
 */
public class InitiateAEPSAdapter extends EKYCAdapter {

    EKYCInitiateTransaction fragment;

    public InitiateAEPSAdapter(Context context, List<EKYCTransDetail> transDtl, EKYCInitiateTransaction fragment) {
        super(context, transDtl);
        this.fragment = fragment;
    }
}
