/*
 * Lists saved money-transfer senders merged from two sources. One is JSON stored in the
 * app-private file "ALL_SENDER_DMT.txt", and the other is the database's added-sender list.
 * Entries are merged through a map keyed by mobile number. Each entry gets a random background
 * taken from the host TransferMoneyModule, and the result is shown through
 * NewListRecyclerViewAdapter. The no-sender panel appears when nothing remains. The host activity
 * must be TransferMoneyModule for the background lookup to succeed.
 */
package spice.mudra.dmtnewflow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.interfaces.CheckMoneyTransferAdapter;
import spice.mudra.model.FavDtl;
import spice.mudra.newdmt.NewListRecyclerViewAdapter;
import spice.mudra.newdmt.SendSenderDetailsInterface;

public class NewTransferMoneySender extends Fragment implements CheckMoneyTransferAdapter, SendSenderDetailsInterface {
    private NewListRecyclerViewAdapter adapter;
    private RecyclerView benifioryList;
    private Context mContext;
    private TextView text_title;
    /**
     * Cleared before each rebuild, so recreating the view does not duplicate senders.
     */
    private ArrayList<FavDtl> favDetails = new ArrayList<>();
    private RelativeLayout no_sender_added;
    private ProgressBar progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_transfer_sender_fragment, container, false);
        benifioryList = (RecyclerView) view.findViewById(R.id.benelist);

        text_title = (TextView) view.findViewById(R.id.text_title);
        text_title.setText(getResources().getString(R.string.no_sender_text));
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        no_sender_added = (RelativeLayout) view.findViewById(R.id.no_sender_added);
        progressBar.setProgress(0);
        benifioryList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        benifioryList.setLayoutManager(layoutManager);

        // Returns "" when the file cannot be read, which skips JSON parsing.
        String resValue = readDataAllSender(mContext);
        List<FavDtl> mAllSenderDtls = new ArrayList<>();
        if (resValue != null && !resValue.equalsIgnoreCase("")) {
            try {
                JSONObject object = new JSONObject(resValue);
                JSONObject payloadSender = object.optJSONObject("payload");
                // A missing "payload" simply adds no file senders. A missing "details" array
                // throws JSONException, and senders parsed before the error stay in the list.
                if (payloadSender != null) {
                    JSONArray details = payloadSender.getJSONArray("details");
                    for (int i = 0; i < details.length(); i++) {
                        JSONObject detailsJsonObject = (JSONObject) details.get(i);
                        FavDtl obj = new FavDtl();
                        obj.setSenderMobile(detailsJsonObject.optString("senderMobile"));
                        obj.setSenderName(detailsJsonObject.optString("senderName"));
                        mAllSenderDtls.add(obj);
                    }
                }
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
        }

        // Fetched outside the try, so a database failure here is not logged by the catch below.
        List<FavDtl> list = MudraApplication.getDataBaseInstance().getSenderAddedList();
        try {
            ArrayList<FavDtl> mModels = new ArrayList<>();
            // Database entries go first and file entries second. Because put() replaces the value,
            // a duplicate mobile keeps the file's name. For example, database "A" and file "B" for
            // the same number show "B".
            mModels.addAll(list);
            mModels.addAll(mAllSenderDtls);

            // keyed by the last 10 digits so the same sender appears only once
            Map<String, String> nameValueSet = new HashMap<>();
            for (int i = 0; i < mModels.size(); i++) {
                String senderMobile = mModels.get(i).getSenderMobile();
                // getSenderMobile already returns the last 10 digits, or "" for a shorter number.
                nameValueSet.put(senderMobile, mModels.get(i).getSenderName());
            }

            // HashMap iteration order is unspecified, so the displayed order need not match either
            // source.
            Set<Map.Entry<String, String>> unionSet = nameValueSet.entrySet();
            favDetails.clear();
            for (Map.Entry<String, String> entry : unionSet) {
                FavDtl currFavDtl = new FavDtl();
                currFavDtl.setSenderMobile(entry.getKey());
                currFavDtl.setSenderName(entry.getValue());
                // randInt(0, 4) picks an index into the host's randIntArray.
                currFavDtl.setImageBackground(((TransferMoneyModule) mContext).randIntArray[TransferMoneyModule.randInt(0, 4)]);
                favDetails.add(currFavDtl);
            }

            // If anything above throws, this line is skipped and the progress bar stays visible.
            progressBar.setVisibility(View.GONE);
            // This fragment is passed as both callback interfaces, whose methods here do nothing.
            adapter = new NewListRecyclerViewAdapter(mContext, favDetails, this, this,"");
            benifioryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (favDetails != null && favDetails.size() > 0) {
                no_sender_added.setVisibility(View.GONE);
                benifioryList.setVisibility(View.VISIBLE);
            } else {
                no_sender_added.setVisibility(View.VISIBLE);
                benifioryList.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return view;
    }

    @Override
    public void onAdapterData(int adapterSize) {
    }

    @Override
    public void senderDetailsListener(String senderName, String senderMobileNumber) {
    }

    private String readDataAllSender(Context context) {
        // Reads the whole file line by line, appending "\n" after each line. A missing file raises
        // FileNotFoundException, an IOException, so "" is returned. The try-with-resources
        // statement closes the reader.
        StringBuffer datax = new StringBuffer("");
        String stringValue = "";
        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.openFileInput("ALL_SENDER_DMT.txt")))) {
            String CreateLine = "";
            while ((CreateLine = reader.readLine()) != null) {
                datax.append(CreateLine + "\n");
            }
            stringValue = datax.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringValue;
    }
}
