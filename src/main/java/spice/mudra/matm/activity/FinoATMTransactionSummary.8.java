package spice.mudra.matm.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.module.PrinterCallback;

import in.calnoria.R;
import java.util.ArrayList;
import spice.mudra.MantraPrinter.utils.DataUtils;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback , VolleyResponse {

    RelativeLayout btnSearch;
    TextView Balance;
    String withdrawlAmount="";
    String TransDate="";
    String txnNumber = "";
    String cardNumber = "";
    String balance = "";
    String accountNumber = "";
    String responceCode = "";
    String Ref_ID = "";
    String transTime = "";
    String transactionType = "";
    BluetoothService mService = null;
    ProgressDialog progress;
    Context mContext;

    public class ClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnSearch) {
                try {
                    // Any transaction type other than "Balance Enquiry" is logged as a cash
                    // withdrawal.
                    String txnCode = transactionType.equalsIgnoreCase("Balance Enquiry") ? "BE" : "CW";
                    MudraApplication.setEventView(new PubsubReqestModel("MATM- " + txnCode + "- Print receipt", "Clicked",
                            getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Each block below has its own try, so a failure in analytics or in creating
                    // one service does not stop the print attempt. If the BluetoothService
                    // constructor throws, mService stays as it was, possibly null. The isBTopen
                    // check below then throws into the outer catch.
                    setChatService(FinoATMTransactionSummary.this,
                            new BluetoothChatService(FinoATMTransactionSummary.this,
                                    getChatHandler(FinoATMTransactionSummary.this),
                                    getReceiptHeader(FinoATMTransactionSummary.this),
                                    transactionType, cardNumber, txnNumber, TransDate, transTime, "0",
                                    accountNumber, balance, withdrawlAmount, Ref_ID));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    mService = new BluetoothService(FinoATMTransactionSummary.this,
                            getServiceHandler(FinoATMTransactionSummary.this),
                            getReceiptHeader(FinoATMTransactionSummary.this),
                            transactionType, cardNumber, txnNumber, TransDate, transTime, "0",
                            accountNumber, balance, withdrawlAmount, Ref_ID);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mini ATM print invoice", "Clicked",
                            "Mini ATM print invoice");
                } catch (Exception e) {
                }
                try {
                    // The enable request is started only when the service also reports Bluetooth
                    // closed. Any open progress dialog is dismissed either way, so it does not
                    // stay up while the user decides. Printing starts only when the adapter is
                    // already on.
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        // Bluetooth is off: ask the user to switch it on
                        if (!mService.isBTopen()) {
                            // Request code 2 is the code the result handler must match for the
                            // user's answer to the enable prompt.
                            startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 2);
                        }
                        try {
                            Dialog progressDialog = progress;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        PrinterNew();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    public class MHandler extends Handler  {

        Context mcontext;

        public MHandler(Context context){
            this.mcontext = context;
        }
        public void PrintTest(String txnTyp, String Txn_number, String Trans_Date,
                              String Trans_time, String Response_Code, String CardNumber, String Account_no, String
                                      Balance, String TransactionAMt, String Ref_ID) {
            try {
                // The header text is centred like every other line, so it is padded only if it is
                // shorter than 26 characters.
                String topDevider = centeralign(getReceiptHeader(FinoATMTransactionSummary.this));
                String thankudevider = centeralign("###############################");
                String companyName = centeralign(PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("company_name_first","Acme Payments"));
                String companyNameSecond = centeralign(PreferenceManager.getDefaultSharedPreferences(FinoATMTransactionSummary.this).getString("company_name_second",""));
                String company_address = centeralign("Harbor Tech Centre");
                String company_address1 = centeralign("Unit 4 & 5, Block-9");
                String company_address2 = centeralign("Sampleville 000 000");
                String HotLine = centeralign("Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
                // Dividers are 30 characters long, which is at or above the 26-character
                // threshold, so centeralign adds only a newline.
                String middleDevider = centeralign(".............................."); //30 dot required
                String template = centeralign(txnTyp);
                String blankspace = centeralign("                              ");
                String CardNumber_row = leftRightAlignbill("Card Number", CardNumber);
                String txnNo_row = leftRightAlignbill("Txn No", Txn_number);
                String Ref_Id_row = leftRightAlignbill("Ref ID", Ref_ID);
                String TranDate_row = leftRightAlignbill("Trans Date", Trans_Date);
                String TransTime_row = leftRightAlignbill("Trans time", Trans_time);
                String AcnoNumber_row = "";
                // The account row is left out when the account number is null or empty, so the
                // receipt has no "Account No." line with a blank value.
                if (Account_no != null && Account_no.length() > 0) {
                    AcnoNumber_row = leftRightAlignbill("Account No.", Account_no);
                }
                String TranType = leftRightAlignbill("Trans Type", txnTyp);
                String TxnStatus = leftRightAlignbill("Txn Status", "Successful");
                String middleDevider1 = centeralign("..............................");
                String TransAmount = "";
                // The Amount row appears on every type except "Balance Enquiry", and the A/C Bal.
                // row appears only on it. Each receipt therefore shows exactly one of the two.
                if (!txnTyp.equalsIgnoreCase("Balance Enquiry")) {
                    TransAmount = leftRightAlignbill("Amount", "Rs. "+ TransactionAMt);
                }
                String AC_Balance1 = "";
                if (txnTyp.equalsIgnoreCase("Balance Enquiry")) {
                    AC_Balance1 = leftRightAlignbill("A/C Bal.", "Rs. "+ Balance);
                }

                // This row is longer than 31 characters, so it is printed unpadded with an empty
                // right-hand part and wrapped by the printer.
                String footr_row1 = leftRightAlignbill("If you have any concern regarding the above" +
                        " mentioned detail please contact to your bank", "");
                String blankspace1 = centeralign("                              ");
                String middleDevider_01 = centeralign("..............................");
                String footer_01 = centeralign("                              ");
                String footr_row = centeralign("                              ");
                String footr_row3 = centeralign("xxxx Customer Copy xxxx");
                String footr_row4 = centeralign("Thank you!!");
                String footr_row5 = centeralign("                              ");
                String blankspace2 = centeralign("                              ");
                // The order of this array is the order of lines on the printed receipt. An empty
                // row, such as a missing account number or the amount line on a balance enquiry,
                // adds no bytes, so it leaves no blank line.
                DataUtils.byteArraysToBytes(new byte[][]{
                        topDevider.getBytes(),
                        thankudevider.getBytes(),
                        companyName.getBytes(),
                        companyNameSecond.getBytes(),
                        company_address.getBytes(),
                        company_address1.getBytes(),
                        company_address2.getBytes(),
                        HotLine.getBytes(),
                        template.getBytes(),
                        middleDevider.getBytes(),
                        blankspace.getBytes(),
                        CardNumber_row.getBytes(),
                        txnNo_row.getBytes(),
                        Ref_Id_row.getBytes(),
                        TranDate_row.getBytes(),
                        TransTime_row.getBytes(),
                        AcnoNumber_row.getBytes(),
                        TranType.getBytes(),
                        TxnStatus.getBytes(),
                        middleDevider1.getBytes(),
                        AC_Balance1.getBytes(),
                        TransAmount.getBytes(),
                        footr_row1.getBytes(),
                        blankspace1.getBytes(),
                        middleDevider_01.getBytes(),
                        footer_01.getBytes(),
                        footr_row.getBytes(),
                        footr_row3.getBytes(),
                        footr_row4.getBytes(),
                        footr_row5.getBytes(),
                        blankspace2.getBytes()
                });
                // The progress dialog is cancelled only after the receipt bytes have been built.
                // If an exception occurs earlier, the catch block skips this, so the dialog stays
                // open.
                if (progress!=null) {
                    progress.cancel();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        public String centeralign(String LineText) {
            try {
                String stringText = "";

                // Only lines shorter than 26 characters are padded toward a 30-column width.
                // Longer lines print as they are, and the printer wraps them. For example, "Thank
                // you!!" has 11 characters, so it gets 19 / 2 = 9 spaces on each side, giving 29
                // characters plus a newline.
                if (LineText.length() < 26) {
                    int msglength = 30 - LineText.length();
                    // Both branches build the same padding of msglength / 2 spaces. Integer
                    // division drops the odd space, so a line whose length is odd comes out one
                    // column short of 30.
                    String padding = msglength / 2 == 0 ? new String(new char[msglength / 2]).replace("\0", " ")
                            : new String(new char[msglength / 2]).replace("\0", " ");

                    String paddedtext = padding + LineText + padding;

                    stringText = paddedtext + "\n";
                } else {
                    stringText = LineText + "\n";
                }
                return stringText;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This returns null after logging a failure, such as a null LineText. Callers that go
            // on to call getBytes() on the result then throw into their own catch block.
            return null;
        }

        public String leftRightAlignbill(String Lefttext, String Righttext) {
            try {

                String stringText = "";
                String paddedtext = "";

                stringText = Lefttext + Righttext;

                if (stringText.length() < 31) {

                    // The padding fills the gap so the right-hand text ends at column 31. For
                    // example, "Txn No" (6) with "12345" (5) gets 20 spaces, making a 31-character
                    // row. If the two texts together are 31 characters or longer, they are joined
                    // with no space and the printer wraps them.
                    int msglength = 31 - (Lefttext.length() + Righttext.length());
                    paddedtext = new String(new char[msglength]).replace("\0", " ");

                    stringText = Lefttext + paddedtext + Righttext;
                }

                return stringText + "\n";

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This returns null after logging a failure, such as a null right-hand value.
            // PrintTest then fails on getBytes() and no receipt bytes are built.
            return null;

        }

        // Prints the receipt once the printer reports state 1 for message 100005
        @Override
        public void handleMessage(Message msg)  {

            switch (msg.what) {
                // Only this message code is handled, and only when arg1 is 1. Every other message
                // and state is ignored, so nothing prints until the printer reports that state.
                case 100005:
                    try {

                        switch (msg.arg1) {
                            case 1:
                                // The receipt is built from the activity's fields at the moment
                                // the message arrives, not from values captured on click.
                                PrintTest(transactionType, txnNumber, TransDate, transTime,
                                        responceCode, cardNumber, accountNumber, balance, withdrawlAmount, Ref_ID);
                                break;
                        }
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    break;
            }

        }
    }

    public class PrinterModelAdapter extends BaseAdapter {
        Context mcontext;
        /**
         * The adapter has two context fields. Only mContext is assigned, and only mContext is used
         * to build the inflater.
         */
        private final Context mContext;
        private final ArrayList<PrinterModel> list;
        private final LayoutInflater inflater;

        public PrinterModelAdapter(Context mContext, ArrayList<PrinterModel> list) {
            this.mContext = mContext;
            this.list = list;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                View view = inflater.inflate(R.layout.activity_popup_window_sms, null);
                ImageView itemImage = (ImageView) view.findViewById(R.id.smsListItemImage);
                TextView itemText = (TextView) view.findViewById(R.id.smsListItemText);
                View divider = view.findViewById(R.id.divider);
                // no divider below the last item
                if (list.size() - 1 == position) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                itemImage.setImageResource(list.get(position).getImageResourse());
                itemText.setText(list.get(position).getTitle());
                return view;
            } catch (Exception e) {
                Crashlytics.logException(e);
                // A failed inflate or lookup returns null, which the list view cannot display.
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public class PrinterModel {
        int imageResourse;
        String title;

        public int getImageResourse() {
            return imageResourse;
        }

        public String getTitle() {
            return title;
        }

        public void setImageResourse(int imageResourse) {
            this.imageResourse = imageResourse;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The constructor is private, so instances can only be made from inside the enclosing
         * activity.
         */
        private PrinterModel() {}
    }
}
