/*
 * A fragment with no members, adding nothing to Fragment.
 */
package spice.mudra.dmtnewflow;

import androidx.fragment.app.Fragment;

public class NewMoneyTransferFavMoneySender extends Fragment {

}
