/*
 * Bottom-anchored dialog where the user picks how many lots of one product to order, from 1 to
 * 100, and sees the running total price. The "result" argument holds the product as JSON.
 * onCreateView parses it, wires the plus, minus and order controls to onClick, and shows the lot
 * size and the first total. Plus and minus rewrite the quantity field and recompute the total
 * through totalText, and the order control sends the same JSON and the chosen quantity to the
 * confirmation screen. onAttach must store the activity before any of this runs, because
 * totalText, onClick and onStart read it.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;

import in.calnoria.R;

import spice.mudra.activity.FlashOrderConfirmationActivity;
import spice.mudra.model.FlashProductDtl;
import spice.mudra.utils.Constants;

public class FlashQuantityDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Host activity captured in onAttach; used for resources, toasts and the launch intent.
     */
    private Activity mActivity;
    private LinearLayout newuser_order_layout;
    private TextView tvLotSize, tvTotalAMT;
    /**
     * Product parsed from the "result" argument in onCreateView; totalText reads its unit price
     * from here.
     */
    private FlashProductDtl flashProductDtl;
    Button plus, minus;
    EditText quantity;

    public FlashQuantityDialog() {

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * USE OF THIS METHOD IS TO CALL METHOD ON CLICK OF BUTTON
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == newuser_order_layout) {
                try {
                    // The raw argument JSON is passed on unchanged, and the quantity goes as the
                    // text the field currently shows.
                    Intent intent = new Intent(mActivity, FlashOrderConfirmationActivity.class);
                    intent.putExtra("result", getArguments().getString("result"));
                    intent.putExtra("quantity", quantity.getText().toString());
                    startActivity(intent);
                    // The dialog closes once the confirmation screen is launched, so it is not
                    // shown again on return.
                    this.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == plus) {
                try {
                    String mCount = quantity.getText().toString();
                    // At "1" the minus control has the grey look; this click raises the count to
                    // 2, so minus is switched back to the active look first.
                    if (mCount.equalsIgnoreCase("1")){
                        minus.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.blue_round_background));
                    }
                    // Caps the count at 100: 99 becomes 100, while a click at 100 leaves it
                    // unchanged and shows the limit toast. A non-numeric field makes parseInt
                    // throw, which the catch logs without changing anything.
                    if (Integer.parseInt(mCount) < 100) {
                        int number = Integer.parseInt(mCount) + 1;
                        quantity.setText("" + number);
                        // Total is lots times the parsed unit price, e.g. 3 lots at "12.5" gives
                        // 37.50 after the rupee prefix; a non-numeric price is caught and logged.
                        tvTotalAMT.setText(totalText());

                    } else {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.quantity_100), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
            } else if (v == minus) {
                try {
                    String mCount = quantity.getText().toString();
                    // 1 is the floor, so minus does nothing there. At "2" the result will be 1, so
                    // the control greys out; any higher value keeps it active.
                    if (mCount.equalsIgnoreCase("1")) {
                        return;
                    } else if (mCount.equalsIgnoreCase("2")) {
                        minus.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.grey_round_button));
                    } else {
                        minus.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.blue_round_background));
                    }
                    int number = Integer.parseInt(mCount) - 1;
                    quantity.setText("" + number);
                    tvTotalAMT.setText(totalText());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }


    }


    /**
     * USE OF THIS METHOD IS TO INSTANTIATE DIALOG
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window gets content, which is why it sits here rather
        // than in onCreateView; it removes the title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        try {
            // Touching outside does not close the sheet; only the back-key handler set in onResume
            // or the order control dismisses it.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.product_quantity_dialog, container, false);

        try {
            // A transparent window background lets the layout's own shape show; the keyboard stays
            // hidden at open, and the dim behind the sheet comes from Constants.DIALOG_BACK_RANGE.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            getDialog().getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Everything in this block shares one catch: if parsing or a lookup throws, the later
            // steps are skipped, listeners and labels stay unset, and the bare view is still
            // returned.
            flashProductDtl = new Gson().fromJson(getArguments().getString("result"), FlashProductDtl.class);
            plus = view.findViewById(R.id.plus);
            minus = view.findViewById(R.id.minus);
            quantity = view.findViewById(R.id.quantity);
            tvLotSize = view.findViewById(R.id.tvLotSize);
            tvTotalAMT = view.findViewById(R.id.tvTotalAMT);
            newuser_order_layout = view.findViewById(R.id.newuser_order_layout);
            newuser_order_layout.setOnClickListener(this);
            plus.setOnClickListener(this);
            minus.setOnClickListener(this);
            // Shows the lot size from the parsed product; a slot size of 10 shows "1 Lot = 10
            // pieces".
            tvLotSize.setText("1 Lot = " + flashProductDtl.getSlotSize() + " pieces");
            // The first total uses whatever quantity the layout preloads into the field.
            tvTotalAMT.setText(totalText());

        } catch (Exception e) {

            Crashlytics.logException(e);
        }
        return view;
    }

    private String totalText() {
        // Unit price times lots, rounded half-up to two places; toPlainString keeps the number out
        // of exponent form. A price of "0.125" at 1 lot gives 0.13, and at 3 lots 0.375 gives
        // 0.38.
        return mActivity.getResources().getString(R.string.rupayy) + new BigDecimal(flashProductDtl.getEup()).multiply(BigDecimal.valueOf(Integer.parseInt(quantity.getText().toString()))).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * USE OF THIS METHOD IS TO CALL WHEN ITS ACTIVITY RESUME
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the
        // listener below never sees the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override

            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP handles each back press once; returning true consumes
                // it, and any other key returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    // handle back button's click listener

                    try {
                        dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    return true;

                }

                return false;

            }

        });

    }

    /**
     * USE OF THIS METHOD IS TO SET SIZE, POSITION AND ANIMATION OF THE DIALOG ON START
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (getDialog() == null) {
                return;
            }
            // Width is the full screen width in pixels (factor 1.0) and height wraps the content,
            // so with bottom gravity the dialog sits as a full-width sheet at the bottom of the
            // screen.
            int width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 1.0f);
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
            try {
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Sets the window animation style for showing and hiding; each window step has its
                // own catch, so one failure does not skip the rest.
                getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
