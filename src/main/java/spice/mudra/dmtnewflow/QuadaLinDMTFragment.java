/*
 * Hosts a three-tab sender screen (all senders, favourites, ledger) and swaps one child fragment
 * into `R.id.frame_container` as the user moves between tabs. `mContext`, captured in `onAttach`,
 * is cast to `NewMoneyTransferModule` on every call, and every child lookup and replacement goes
 * through that activity's fragment manager. `onCreateView` builds the tab row, hides the ledger
 * tab for some module flags, and then shows the all-senders child with its tab highlighted. The
 * public methods pass searches, favourite details and search-bar requests to whichever child is
 * current, and do nothing when a different child is showing. Switching by index through
 * `onAdapterData` changes the child but, unlike a tab click, leaves the tab highlighting as it
 * was.
 */
package spice.mudra.dmtnewflow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.MonetTransferFavSenderFragment;
import spice.mudra.newdmt.MoneyTransferSenderFragment;
import spice.mudra.newdmt.MoneyTransferSenderHistory;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.newdmt.SelectTitleAdapter;
import spice.mudra.newdmt.SelectTitleModel;

public class QuadaLinDMTFragment extends Fragment implements CheckMoneyTransferAdapter, View.OnClickListener {

    /**
     * Set in `onAttach` and cast to `NewMoneyTransferModule` before each fragment-manager call, so
     * no method here works before the fragment is attached.
     */
    private Context  mContext;
    private ArrayList<SelectTitleModel> titleList = new ArrayList<SelectTitleModel>();
    private RecyclerView selectTitle;
    private SelectTitleAdapter selectTitleAdapter;
    private FrameLayout frame_container;
    private LinearLayout llAllSender, llFavourites, llLedger, linearTop;
    private TextView  tvAllSender, tvFavourites, tvLedger;
    private ImageView  ivAllSender, ivFavourites, ivLedger;


    public QuadaLinDMTFragment() {

    }

    /**
     * Uses the activity's fragment manager rather than the child manager. The child screen is not
     * added to the back stack, so back leaves this screen instead of popping a tab. Any failure,
     * such as committing after state is saved, is logged and the switch is skipped.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            ((NewMoneyTransferModule) mContext).getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Styles each of the three tabs on its own flag; every call in this class passes exactly one
     * true. An active tab gets its active drawable, `blue_background` text and alpha 1.0, while an
     * inactive tab gets its inactive drawable, `more_text` text and alpha 0.57.
     */
    private void setViewsForState(boolean allSender, boolean favourites, boolean ledger) {
        if (allSender) {
            ivAllSender.setImageResource(R.drawable.all_senders_active_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.blue_background));
            ivAllSender.setAlpha((float) 1.0);
            tvAllSender.setAlpha((float) 1.0);
        } else {
            ivAllSender.setImageResource(R.drawable.all_senders_inactive_new);
            tvAllSender.setTextColor(getResources().getColor(R.color.more_text));
            ivAllSender.setAlpha((float) 0.57);
            tvAllSender.setAlpha((float) 0.57);
        }
        if (favourites) {
            ivFavourites.setImageResource(R.drawable.fav_senders_active_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.blue_background));
            ivFavourites.setAlpha((float) 1.0);
            tvFavourites.setAlpha((float) 1.0);
        } else {
            ivFavourites.setImageResource(R.drawable.fav_senders_inactive_new);
            tvFavourites.setTextColor(getResources().getColor(R.color.more_text));
            ivFavourites.setAlpha((float) 0.57);
            tvFavourites.setAlpha((float) 0.57);
        }
        if (ledger) {
            ivLedger.setImageResource(R.drawable.ledger_active_new);
            tvLedger.setTextColor(getResources().getColor(R.color.blue_background));
            ivLedger.setAlpha((float) 1.0);
            tvLedger.setAlpha((float) 1.0);
        } else {
            ivLedger.setImageResource(R.drawable.ledger_inactive_new);
            tvLedger.setTextColor(getResources().getColor(R.color.more_text));
            ivLedger.setAlpha((float) 0.57);
            tvLedger.setAlpha((float) 0.57);
        }
    }

    /**
     * Passes the favourite entry only to the all-senders child; if the favourites or ledger child
     * is current, the entry is dropped without any log.
     */
    public void setFavDtl(FavDtl fav) {
        try {
            Fragment fr = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (fr instanceof MoneyTransferSenderFragment) {
                ((MoneyTransferSenderFragment) fr).setFavDtl(fav);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * A `senderType` of 1 targets the all-senders child, and any other value targets the
     * favourites child. The search runs only when that child is the one showing; for example, type
     * 2 while all-senders is current does nothing.
     */
    public void getVisibleFragment(String sender, int senderType, String senderName) {
        try {
            Fragment fr = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (senderType == 1) {
                if (fr instanceof MoneyTransferSenderFragment) {
                    ((MoneyTransferSenderFragment) fr).beginSearch(sender, senderName);
                }
            } else {
                if (fr instanceof MonetTransferFavSenderFragment) {
                    ((MonetTransferFavSenderFragment) fr).beginSearch(sender, senderName);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Both sender lists have a search bar; when the ledger child is current, nothing happens.
     */
    public void showSearchBar() {
        try {
            Fragment fr = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (fr instanceof MoneyTransferSenderFragment) {
                ((MoneyTransferSenderFragment) fr).showSearchBar();
            } else if (fr instanceof MonetTransferFavSenderFragment) {
                ((MonetTransferFavSenderFragment) fr).showSearchBar();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Index 0 maps to all senders, 1 to favourites and 2 to the ledger, and other values are
     * ignored. A new child is created only when the current one has a different type, so choosing
     * the tab already showing keeps that child's state.
     */
    public void setVisibleFragment(int switchIndex) {
        try {
            Fragment fr = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (switchIndex == 0) {
                if (!(fr instanceof MoneyTransferSenderFragment)) {
                    replaceFragment(new MoneyTransferSenderFragment());
                }
            } else if (switchIndex == 1) {
                if (!(fr instanceof MonetTransferFavSenderFragment)) {
                    replaceFragment(new MonetTransferFavSenderFragment());
                }
            } else if (switchIndex == 2) {
                if (!(fr instanceof MoneyTransferSenderHistory)) {
                    replaceFragment(new MoneyTransferSenderHistory());
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * The adapter callback goes straight to the index switch, so the tab icons are not restyled by
     * this route.
     */
    @Override
    public void onAdapterData(int switchIndex) {
        setVisibleFragment(switchIndex);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This inflates the tab row and the container that the child fragments fill.
        View rootView = inflater.inflate(R.layout.dmt_ybl_transfer, container, false);

        frame_container = (FrameLayout) rootView.findViewById(R.id.frame_container);
        llAllSender = (LinearLayout) rootView.findViewById(R.id.llAllSender);
        llFavourites = (LinearLayout) rootView.findViewById(R.id.llFavourites);
        llLedger = (LinearLayout) rootView.findViewById(R.id.llLedger);
        linearTop = (LinearLayout) rootView.findViewById(R.id.linearTop);

        // All three tabs share this class's `onClick`, which tells them apart by view id.
        llAllSender.setOnClickListener(this);
        llFavourites.setOnClickListener(this);
        llLedger.setOnClickListener(this);

        ivAllSender = (ImageView) rootView.findViewById(R.id.ivAllSender);
        ivFavourites = (ImageView) rootView.findViewById(R.id.ivFavourites);
        ivLedger = (ImageView) rootView.findViewById(R.id.ivLedger);

        tvAllSender = (TextView) rootView.findViewById(R.id.tvAllSender);
        tvFavourites = (TextView) rootView.findViewById(R.id.tvFavourites);
        tvLedger = (TextView) rootView.findViewById(R.id.tvLedger);

        // With the ledger tab gone, a weight sum of 2 lets the two remaining tabs fill the row,
        // assuming each carries a layout weight of 1.
        if (NewMoneyTransferModule.isFino||NewMoneyTransferModule.isIBL ||NewMoneyTransferModule.isNSDL) {
            llLedger.setVisibility(View.GONE);
            linearTop.setWeightSum(2);
        } else {
            llLedger.setVisibility(View.VISIBLE);
        }

        // This runs on every view creation, so recreating the view always returns to all senders
        // with its tab highlighted, whatever tab was open before.
        replaceFragment(new MoneyTransferSenderFragment());
        setViewsForState(true, false, false);

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // The current child is looked up once, before the branch. This cast sits outside any
        // `try`, so it runs unguarded on every click.
        Fragment fr = ((NewMoneyTransferModule) mContext).getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (v.getId() == R.id.llAllSender) {
            try {
                if (!(fr instanceof MoneyTransferSenderFragment)) {
                    // The event call has its own `try`, so a failure there is logged and the child
                    // switch still goes ahead.
                    try{
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- " + "Acme DMT "+ "All Senders", "started", "Acme DMT All Senders");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    replaceFragment(new MoneyTransferSenderFragment());
                }
                // The highlight is applied even when all senders was already showing, which keeps
                // the tab styling in step after an index switch through `onAdapterData` left it
                // stale.
                setViewsForState(true, false, false);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (v.getId() == R.id.llFavourites) {
            try {
                if (!(fr instanceof MonetTransferFavSenderFragment)) {
                    try{
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- " + "Acme DMT "+ "Fav Senders", "started", "Acme DMT Fav Senders");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    replaceFragment(new MonetTransferFavSenderFragment());
                }
                // Favourites is highlighted whether or not a new child was created.
                setViewsForState(false, true, false);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (v.getId() == R.id.llLedger) {
            try {
                if (!(fr instanceof MoneyTransferSenderHistory)) {
                    try{
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- " + "Acme DMT "+ "Ledger", "started", "Acme DMT Ledger");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    replaceFragment(new MoneyTransferSenderHistory());
                }
                // Ledger is highlighted whether or not a new child was created.
                setViewsForState(false, false, true);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
}
