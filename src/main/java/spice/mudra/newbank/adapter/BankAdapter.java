/*
 * Feeds a RecyclerView with three kinds of rows, chosen from each entry's logo string: a loading
 * spinner, a popular-banks row with up to four tiles taken from a separate list, and ordinary bank
 * rows. getItemViewType picks the type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills the holder and sets click listeners that open CspAddAccDetail
 * with the chosen bank's details as intent extras. A scroll listener set up in the constructor
 * asks the hosting NewbankActivity for the next page whenever the last visible row comes within
 * five rows of the end. The context passed in is therefore expected to be that activity. Most
 * failures are caught and logged to Crashlytics rather than thrown.
 */
package spice.mudra.newbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.List;

import spice.mudra.csp_cred.CspAddAccDetail;
import spice.mudra.interfaces.OnBankListClick;
import spice.mudra.newbank.Activities.NewbankActivity;
import spice.mudra.newbank.models.BankList;
import spice.mudra.utils.CommonUtility;

public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries behind the rows. Its size is the item count, and each entry's logo decides the row
     * type, so it also holds the marker entries for the progress row and the popular row.
     */
    List<BankList> categoriesBankList;
    Context mContext;
    private final int VIEW_ITEM = 3;
    /**
     * Type returned for the progress marker. onCreateViewHolder has no branch for it and reaches
     * the progress layout through its final else, as any type other than 1 or 2 does.
     */
    private final int VIEW_PROG = 0;
    OnBankListClick onbankClick;

    public boolean loading;
    /**
     * Both are refreshed on each scroll event and compared with visibleThreshold to decide when
     * the next page is requested.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * How many rows before the end the next page is requested. With 40 items, a last visible
     * position of 35 gives 40 <= 40, so a page is requested; at position 34 the test is 40 <= 39
     * and nothing happens.
     */
    private final int visibleThreshold = 5;
    RecyclerView recyclerView;
    /**
     * Holder and view last created by onCreateViewHolder, stored as fields and returned from
     * there.
     */
    RecyclerView.ViewHolder vh;
    View view;
    private ArrayList<Integer> mSectionPositions;
    /**
     * Source for the popular-banks row. Its first four entries fill tiles one to four in order,
     * and entries past the fourth are never shown.
     */
    List<BankList> popBankList;
    /**
     * Passed unchanged as the "note" extra in every intent that opens CspAddAccDetail.
     */
    String note;
    /**
     * Universal Image Loader settings used only for the popular tiles, built once in the
     * constructor.
     */
    DisplayImageOptions options;
    List<BankList> orig;
    String Nextname;
    String Firstname;


    /**
     * Stores the lists and the note and builds the image options. It adds the paging scroll
     * listener only when the RecyclerView already has a LinearLayoutManager; with another layout
     * manager, or none, no paging happens. The lists are held by reference, so the caller can
     * change them and then notify the adapter.
     */
    public BankAdapter(final Context mContext, List<BankList> categoriesBankList, RecyclerView recyclerView, List<BankList> popBankList, String note) {
        this.mContext = mContext;
        this.categoriesBankList = categoriesBankList;
        this.onbankClick = onbankClick;
        this.recyclerView = recyclerView;
        this.popBankList = popBankList;
        this.note = note;
        try {
            // Options for the popular-banks tiles. ARGB_8888 keeps the logos'
            // colours.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.bank_default) // resource or drawable
                    .showImageForEmptyUri(R.drawable.bank_default) // resource or drawable
                    .showImageOnFail(R.drawable.bank_default) // resource or drawable
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();

            // instanceof is false for null, so a RecyclerView without a layout manager gets no
            // listener.
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // onScrolled runs for every scroll step and also after a layout changes the
                // visible range. getPagedData may therefore be called many times while the user
                // stays near the end, once for each event that passes the test.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        try {
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            // getItemCount here counts adapter items, marker entries included. If
                            // the context is not a NewbankActivity, the cast below throws
                            // ClassCastException, which is caught and logged, so paging simply
                            // does not happen.
                            if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // Near the end of the list: request the next page
                                try {
                                    ((NewbankActivity) mContext).getPagedData();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Holder for the loading row. It only looks up the progress bar, and onBindViewHolder binds
     * nothing for this type.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            try {
                progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Marker entries count as rows, so the progress and popular rows take adapter positions
        // just like banks do.
        return categoriesBankList.size();
    }

    /**
     * Example: a logo of "POPULAR" gives 2. Types 1 and 2 are bare literals, also compared
     * directly in onCreateViewHolder and onBindViewHolder, so changing one means changing all
     * three places.
     */
    @Override
    public int getItemViewType(int position) {
        // An entry whose logo is "zzzxxxx" (any case) is the progress row, "popular" selects the
        // popular-banks row, anything else, including a null logo, is an ordinary bank.
        return "zzzxxxx".equalsIgnoreCase(categoriesBankList.get(position).getLogo()) ? VIEW_PROG : "popular".equalsIgnoreCase(categoriesBankList.get(position).getLogo()) ? 2 : 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binds by the holder's own view type, which matches getItemViewType for this position;
        // the progress type falls through both branches and stays as inflated. Listeners are
        // replaced on each bind, so a recycled holder opens the bank at the position it was last
        // bound to.
        try {
            if (holder.getItemViewType() == 1) {

                // With a null logo no Glide request is made and the image view is not touched.
                if (categoriesBankList.get(position).getLogo() != null) {
                    try {
                        // Glide shows bank_default while loading and again if the load fails.
                        Glide.with(mContext)
                                .load(categoriesBankList.get(position).getLogo())

                                .placeholder(R.drawable.bank_default)
                                .error(R.drawable.bank_default)
                                .into(((VHName) holder).imgBank);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                ((VHName) holder).txtBankname.setText(categoriesBankList.get(position).getBankName());



                ((VHName) holder).selectedBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            CommonUtility.hideKeyboard(((NewbankActivity) mContext));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // Ordinary rows pass the full set of extras: name, note, bank id under
                            // BANK_IIN, logo, nickname and the enabled flag. The popular tiles
                            // below pass only name, note and logo.
                            Intent bankOneIntent = new Intent(mContext, CspAddAccDetail.class);
                            bankOneIntent.putExtra("BANK_NAME", categoriesBankList.get(position).getBankName());
                            bankOneIntent.putExtra("note", note);
                            bankOneIntent.putExtra("BANK_IIN", categoriesBankList.get(position).getBankID());
                            bankOneIntent.putExtra("BANK_LOGO", categoriesBankList.get(position).getLogo());
                            bankOneIntent.putExtra("BANK_NICKNAME", categoriesBankList.get(position).getNickName());
                            bankOneIntent.putExtra("BANK_ISENABLED", categoriesBankList.get(position).getIsEnabled());
                            mContext.startActivity(bankOneIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

            } else if (holder.getItemViewType() == 2) {
                // The tiles are filled only when there are at least four popular banks; with
                // fewer, images and names stay as inflated. The click listeners below are set
                // either way and each reads a fixed index. A tap on a tile with no matching entry
                // raises IndexOutOfBoundsException inside the listener's try, so nothing opens.
                if (popBankList.size() >= 4) {
                    if (popBankList.get(0).getLogo() != null) {
                        try {
                            // These options show bank_default while loading, for an empty URI and
                            // on failure, and cache the decoded image in memory and on disk.
                            ImageLoader.getInstance().displayImage(popBankList.get(0).getLogo(), ((PopularBanks) holder).imgBankOne,
                                    options);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (popBankList.get(1).getLogo() != null) {
                        try {
                            ImageLoader.getInstance().displayImage(popBankList.get(1).getLogo(), ((PopularBanks) holder).imgBankTwo,
                                    options);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (popBankList.get(2).getLogo() != null) {
                        try {
                            ImageLoader.getInstance().displayImage(popBankList.get(2).getLogo(), ((PopularBanks) holder).imgBankThree,
                                    options);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (popBankList.get(3).getLogo() != null) {
                        try {
                            ImageLoader.getInstance().displayImage(popBankList.get(3).getLogo(), ((PopularBanks) holder).imgBankFour,
                                    options);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    // Each name is set only when non-null. A null name keeps the text from the
                    // layout or from an earlier bind of this holder.
                    if (popBankList.get(0).getBankName() != null) {
                        try {
                            ((PopularBanks) holder).txtBanknameOne.setText(popBankList.get(0).getBankName());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (popBankList.get(1).getBankName() != null) {
                        try {
                            ((PopularBanks) holder).txtBanknameTwo.setText(popBankList.get(1).getBankName());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (popBankList.get(2).getBankName() != null) {
                        try {
                            ((PopularBanks) holder).txtBanknameThree.setText(popBankList.get(2).getBankName());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (popBankList.get(3).getBankName() != null) {
                        try {
                            ((PopularBanks) holder).txtBanknameFour.setText(popBankList.get(3).getBankName());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                ((PopularBanks) holder).bankLayoutOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent bankOneIntent = new Intent(mContext, CspAddAccDetail.class);
                            bankOneIntent.putExtra("BANK_NAME", popBankList.get(0).getBankName());
                            bankOneIntent.putExtra("note", note);
                            bankOneIntent.putExtra("BANK_LOGO", popBankList.get(0).getLogo());
                            mContext.startActivity(bankOneIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }
                });
                ((PopularBanks) holder).bankLayoutTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent bankTwoIntent = new Intent(mContext, CspAddAccDetail.class);
                            bankTwoIntent.putExtra("note", note);
                            bankTwoIntent.putExtra("BANK_NAME", popBankList.get(1).getBankName());
                            bankTwoIntent.putExtra("BANK_LOGO", popBankList.get(1).getLogo());
                            mContext.startActivity(bankTwoIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((PopularBanks) holder).bankLayoutThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            Intent bankThreeIntent = new Intent(mContext, CspAddAccDetail.class);
                            bankThreeIntent.putExtra("note", note);
                            bankThreeIntent.putExtra("BANK_NAME", popBankList.get(2).getBankName());
                            bankThreeIntent.putExtra("BANK_LOGO", popBankList.get(2).getLogo());
                            mContext.startActivity(bankThreeIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((PopularBanks) holder).bankLayoutFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent bankFourIntent = new Intent(mContext, CspAddAccDetail.class);
                            bankFourIntent.putExtra("note", note);
                            bankFourIntent.putExtra("BANK_NAME", popBankList.get(3).getBankName());
                            bankFourIntent.putExtra("BANK_LOGO", popBankList.get(3).getLogo());
                            mContext.startActivity(bankFourIntent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Holder for the single popular row: one image, one name and one clickable layout per tile.
     * They are looked up once here so that binding needs no findViewById.
     */
    public class PopularBanks extends RecyclerView.ViewHolder {
        TextView txtBanknameFour;
        TextView txtBanknameThree;
        TextView txtBanknameTwo;
        TextView txtBanknameOne;
        ImageView imgBankOne;
        ImageView imgBankTwo;
        ImageView imgBankThree;
        ImageView imgBankFour;
        LinearLayout bankLayoutThree;
        LinearLayout bankLayoutOne;
        LinearLayout bankLayoutTwo;
        LinearLayout bankLayoutFour;


        public PopularBanks(View popularBanks) {
            super(popularBanks);
            // findViewById returns null for an id missing from the layout, which does not throw.
            // The catch only comes into play if a cast fails because an id names a view of another
            // class.
            try {
                txtBanknameFour = (TextView) popularBanks.findViewById(R.id.txtBanknameFour);
                txtBanknameThree = (TextView) popularBanks.findViewById(R.id.txtBanknameThree);
                txtBanknameTwo = (TextView) popularBanks.findViewById(R.id.txtBanknameTwo);
                txtBanknameOne = (TextView) popularBanks.findViewById(R.id.txtBanknameOne);
                imgBankOne = (ImageView) popularBanks.findViewById(R.id.imgBankOne);
                imgBankTwo = (ImageView) popularBanks.findViewById(R.id.imgBankTwo);
                imgBankThree = (ImageView) popularBanks.findViewById(R.id.imgBankThree);
                imgBankFour = (ImageView) popularBanks.findViewById(R.id.imgBankFour);
                bankLayoutThree = (LinearLayout) popularBanks.findViewById(R.id.bankLayoutThree);
                bankLayoutOne = (LinearLayout) popularBanks.findViewById(R.id.bankLayoutOne);
                bankLayoutTwo = (LinearLayout) popularBanks.findViewById(R.id.bankLayoutTwo);
                bankLayoutFour = (LinearLayout) popularBanks.findViewById(R.id.bankLayoutFour);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Holder for an ordinary bank row, inflated from new_bnk_item, the same layout NewlistsAdapter
     * uses.
     */
    public class VHName extends RecyclerView.ViewHolder {
        TextView txtBankname;
        ImageView imgBank;
        LinearLayout selectedBank;
        TextView txtAlphabate;

        public VHName(View v) {
            super(v);
            try {
                txtBankname = (TextView) v.findViewById(R.id.txtBankname);
                imgBank = (ImageView) v.findViewById(R.id.imgBank);
                selectedBank = (LinearLayout) v.findViewById(R.id.selectedBank);
                txtAlphabate = (TextView) v.findViewById(R.id.txtAlphabate);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * attachToRoot is false because RecyclerView adds the view itself. The parent is still passed
     * so the item's XML layout params are resolved against it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.new_bnk_item, parent, false);
                vh = new VHName(view);
            } else if (viewType == 2) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.popular_bank, parent, false);

                vh = new PopularBanks(view);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_progress_loan, parent, false);

                vh = new ProgressViewHolder(view);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return vh;
    }
}
