/*
 * Turns a spinner choice into a value on the nominee form fragment and logs it as an analytics
 * event. One class serves four spinners, told apart by type: 1 sets the nominee relation, 2 the
 * guardian relation, 3 the nominee title, and any other number the guardian title. The list must
 * hold the same entries in the same order as the spinner's adapter, since the position is used as
 * an index into it.
 */
package spice.mudra.axis.fixed_deeposit.fragment

import android.view.View
import android.widget.AdapterView
import com.crashlytics.android.Crashlytics
import spice.mudra.application.MudraApplication

class NomineeSpinnerListener(private val list: ArrayList<String>, private val type: Int, private val fragment: NomieeDetailsNoFragment): AdapterView.OnItemSelectedListener
{
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            // The hint entry hides its view; if hiding fails, handling continues below
            if(position == 0){
                // With no view, the hint is neither hidden nor stored, so the fragment field keeps
                // its earlier value.
                if (view == null)
                    return
                try {
                    view.visibility = View.GONE
                    return
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
            try {
                // A position past the end of list throws here; the catch below logs it and no
                // field changes.
                val value = list[position]
                value + ""
                if (type == 1) {
                    // The field is set before the event is sent, so a failing analytics call
                    // leaves the choice in place.
                    fragment.relationWithNominee = list[position]

                    try {
                        // For example, choosing Brother gives the event name
                        // NomineeSpinnerListenerAxis Nominee RelationBrother, with no space before
                        // the value.
                        MudraApplication.setGoogleEvent(this::class.java.simpleName + "Axis Nominee Relation" + fragment.relationWithNominee, "Selected",
                            "Axis Nominee Relation" + fragment.relationWithNominee)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }

                } else if (type == 2) {
                    fragment.relationWithGuardian = list[position]
                    try {
                        MudraApplication.setGoogleEvent(this::class.java.simpleName + "Axis Guardian Relation" + fragment.relationWithGuardian, "Selected",
                            "Axis Guardian Relation" + fragment.relationWithGuardian)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
                else if(type == 3)
                {
                    fragment.titleNominee = list[position]

                    try {
                        MudraApplication.setGoogleEvent(this::class.java.simpleName + "Axis FD Nominee Title" + fragment.titleNominee, "Selected",
                            "Axis FD Nominee Title " + fragment.titleNominee)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                } else
                {
                    // Reached for any type other than 1, 2 or 3.
                    fragment.titleGaurdian = list[position]
                    try {
                        MudraApplication.setGoogleEvent(this::class.java.simpleName + "Axis FD Gaurdian Title" + fragment.titleGaurdian, "Selected",
                            "Axis FD Gaurdian Title " + fragment.titleGaurdian)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }
}
