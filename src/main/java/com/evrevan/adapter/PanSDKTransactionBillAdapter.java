/*
 * Fills a RecyclerView list with PAN application transactions, one row per PanSDKTransHistoryData,
 * and lets a successful row ask the server for its status. onCreateViewHolder inflates the row
 * layout and MyViewHolder looks up its views once. onBindViewHolder then writes the item's fields,
 * turns code letters into readable labels and colours the status and amount by transaction status.
 * The raise button, visible only on Success rows, goes through the static startPanStatusCheck to
 * CheckPanStatus. That method shows a blocking progress dialog, posts the order id with the stored
 * token through Retrofit, and on reply or failure dismisses the dialog and shows a message while
 * the activity is still alive.
 */
package com.evrevan.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evrevan.R;
import com.evrevan.constant.PanSDKApplicationConstant;
import com.evrevan.constant.PanSDKConstantClass;
import com.evrevan.constant.PanSDKConvertDate;
import com.evrevan.constant.PanSDKCustomProgressDialog;
import com.evrevan.constant.PanSDKPrefUtils;
import com.evrevan.pojo.PanSDKStatuscheck;
import com.evrevan.pojo.PanSDKStatuscheckResponse;
import com.evrevan.pojo.PanSDKTransHistoryData;
import com.evrevan.services.PanSDKApiService;
import com.evrevan.services.PanSDKLoginApiAervices;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanSDKTransactionBillAdapter extends RecyclerView.Adapter<PanSDKTransactionBillAdapter.MyViewHolder>
{
    /**
     * The constructor stores the caller's list reference, so getItemCount and onBindViewHolder
     * always read that same list.
     */
    private final List<PanSDKTransHistoryData> data;

    /**
     * Used to inflate rows, read colours and read the stored token from preferences.
     */
    public Context context;
    /**
     * Used for the error dialogs and for checking that the screen is still alive before touching
     * dialogs after a network reply.
     */
    public Activity activity;


    public PanSDKTransactionBillAdapter(Context context, Activity activity, List<PanSDKTransHistoryData> data)
    {
        this.data = data;
        this.context = context;
        this.activity=activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing the parent with attach set to false gives the row the parent's layout params but
        // leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.rel_panlayout_transactions, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position)
    {
        // Every getter used below is read through literal-first equals or concatenation, so a null
        // field does not stop filling the rest of the row.
        final PanSDKTransHistoryData transaction = data.get(position);
        try
        {
            holder.orderNumber.setText("ID: " + transaction.getId());
            // Date and time both come from createdOn, joined with one space.
            holder.dateTime.setText(PanSDKConvertDate.getDate(transaction.getCreatedOn())+" "+PanSDKConvertDate.getTime(transaction.getCreatedOn()));

            // Each value gets a leading space, and a null field shows as the word null because
            // string concatenation writes it that way.
            holder.refId.setText(" "+transaction.getRefId());
            // Comparing on the literal-first side lets a null applicant type, category or title
            // fall through to the default branch.
            if("A".equals(transaction.getApplicantType()))
            {
                holder.applicantType.setText(" e-KYC PAN New application");
            }
            else if("C".equals(transaction.getApplicantType()))
            {
                holder.applicantType.setText(" e-KYC PAN Change Request application");
            }
            else
            {
                holder.applicantType.setText(" "+transaction.getApplicantType());
            }

            if("P".equals(transaction.getCategory()))
            {
                holder.category.setText(" Individual");
            }
            else
            {
                holder.category.setText(" "+transaction.getCategory());
            }
            // A title other than 1, 2 or 3 shows the name without a prefix.
            if("1".equals(transaction.getTitle()))
            {
                // For example, title 2 with first name X and last name Y gives " Smt. X Y".
                holder.name.setText(" Shri. "+transaction.getFirstName()+" "+transaction.getLastName());
            }
            else if("2".equals(transaction.getTitle()))
            {
                holder.name.setText(" Smt. "+transaction.getFirstName()+" "+transaction.getLastName());
            }
            else if("3".equals(transaction.getTitle()))
            {
                holder.name.setText(" Kumari. "+transaction.getFirstName()+" "+transaction.getLastName());
            }
            else
            {
                holder.name.setText(" "+transaction.getFirstName()+" "+transaction.getLastName());
            }
            holder.genderDob.setText(" "+transaction.getDob()+", "+transaction.getGender());
            holder.nameOnCard.setText(" "+transaction.getNameOnCard());
            holder.mobileNo.setText(" "+transaction.getMobileNo());
            holder.email.setText(" "+transaction.getEmail());
            holder.place.setText(" "+transaction.getPlace());
            holder.reason.setText(" "+transaction.getReason());
        }
        catch (Exception e)
        {
            // This dialog's Okay button also finishes the activity, returning the message as its
            // result.
            PanSDKApplicationConstant.DisplayMessageDialogFinished(activity, "Response", e.getMessage().toString());
        }
        try
        {
            // equalsIgnoreCase makes "SUCCESS" and "success" match too, while a null status falls
            // to the red branch.
            if("Success".equalsIgnoreCase(transaction.getStatus()))
            {
                // Rows are recycled, so every branch sets the visibility of ackNo and the raise
                // button. Otherwise a reused Success row would keep its acknowledgement number and
                // button when showing a Pending or failed item.
                holder.ackNo.setVisibility(View.VISIBLE);
                holder.ackNo.setText(" "+transaction.getAckNo());
                holder.status.setText("Your transaction status is "+transaction.getStatus());
                // getColor on Resources throws Resources.NotFoundException for an unknown id,
                // which is the only exception the surrounding catch handles.
                holder.status.setTextColor(context.getResources().getColor(R.color.green));
                holder.amount.setText("Rs "+transaction.getAmount());
                holder.amount.setTextColor(context.getResources().getColor(R.color.green));
                holder.raiseButton.setVisibility(View.VISIBLE);
            }
            else if("Pending".equalsIgnoreCase(transaction.getStatus()))
            {
                holder.ackNo.setVisibility(View.GONE);
                holder.status.setText("Your transaction status is "+transaction.getStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.orange));
                holder.amount.setText("Rs "+transaction.getAmount());
                holder.amount.setTextColor(context.getResources().getColor(R.color.orange));
                holder.raiseButton.setVisibility(View.GONE);
            }
            else
            {
                holder.ackNo.setVisibility(View.GONE);
                holder.status.setText("Your transaction status is "+transaction.getStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.red));
                holder.amount.setText("Rs "+transaction.getAmount());
                holder.amount.setTextColor(context.getResources().getColor(R.color.red));
                holder.raiseButton.setVisibility(View.GONE);
            }
        }
        catch (Resources.NotFoundException e)
        {
            PanSDKApplicationConstant.DisplayMessageDialogFinished(activity, "Response", e.getMessage().toString());
        }

        try
        {
            // The listener is replaced on every bind, so it always captures the transaction of the
            // row's current position.
            holder.raiseButton.setOnClickListener(new View.OnClickListener()
                                                  {
                                                      @Override
                                                      public void onClick(View v) 
                                                      {
                                                          // The transaction id is sent as the pancard order id
                                                          // of the status request.
                                                          startPanStatusCheck(PanSDKTransactionBillAdapter.this, transaction.getId());
                                                      }
                                                  }

            );
        }
        catch (Exception e)
        {
            PanSDKApplicationConstant.DisplayMessageDialogFinished(activity, "Response", e.getMessage().toString());
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.rel_panreport);
        options.error(R.drawable.rel_panreport);

    }
    /**
     * Runs one asynchronous status request for the given order id; the reply is shown only as a
     * message dialog and the list itself is not changed.
     */
    private void CheckPanStatus(String tid) {

        // The dialog cannot be cancelled by the user, so only the callbacks below remove it.
        ProgressDialog dialog = PanSDKCustomProgressDialog.getDialogue(activity);
        dialog.show();
        PanSDKLoginApiAervices api = PanSDKApiService.getApiClient().create(PanSDKLoginApiAervices.class);

        // If no token was stored, an empty string is sent instead.
        String token = PanSDKPrefUtils.getFromPrefs(context, "RLSDKTokenpan", "");
        PanSDKStatuscheck request = new PanSDKStatuscheck();
        request.setPancardOrderId(tid);
        request.setToken(token);

        Call<PanSDKStatuscheckResponse> call = api.Statuscheck(request);

        // enqueue returns at once, and Retrofit on Android delivers both callbacks on the main
        // thread, so they may touch views and dialogs.
        call.enqueue(new Callback<PanSDKStatuscheckResponse>() {
            @Override
            public void onResponse(Call<PanSDKStatuscheckResponse> call, Response<PanSDKStatuscheckResponse> response) {
                // Showing a dialog on a finishing or destroyed activity throws, so the reply is
                // dropped in that case.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    try {
                        // A missing body, as with an HTTP error status, closes the progress dialog
                        // and shows nothing else.
                        if (response.body() != null) {
                            // Whatever the status code, the body's message is shown under the
                            // server_problem title string.
                            if (response.body().getStatusCode() == 1) {
                                PanSDKConstantClass.displayMessageDialog(context, activity.getString(R.string.server_problem), response.body().getMessage());
                            } else {
                                PanSDKConstantClass.displayMessageDialog(context, activity.getString(R.string.server_problem), response.body().getMessage());
                            }
                        }
                    } catch (Exception e) {
                        PanSDKApplicationConstant.DisplayMessageDialogFinished(activity, "Response", e.getMessage().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<PanSDKStatuscheckResponse> call, Throwable t) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // A network or conversion failure shows the throwable's own message.
                    PanSDKConstantClass.displayMessageDialog(context, activity.getString(R.string.server_problem), t.getMessage());
                }
            }
        });


    }
    @Override
    public int getItemCount()
    {
        // One row per list element, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Holds the row's views, looked up once when the row is created so binding does no view
     * searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageType;
        public TextView orderNumber, dateTime, amount, status, refId, applicantType, category, name, genderDob, nameOnCard, mobileNo,
                email, place, reason, ackNo;
        public Button raiseButton;




        public MyViewHolder(final View view)
        {
            super(view);
            imageType = view.findViewById(R.id.image_type);
            orderNumber = view.findViewById(R.id.text_order_number);
            dateTime = view.findViewById(R.id.text_date_time);
            amount = view.findViewById(R.id.TxtTxnAmount);
            status = view.findViewById(R.id.TxtTxnStatus);
            refId = view.findViewById(R.id.TxtRefId);
            raiseButton = view.findViewById(R.id.btn_raise);
            applicantType = view.findViewById(R.id.tv_ApplicantType);
            category = view.findViewById(R.id.tv_Category);
            name = view.findViewById(R.id.tv_Name);
            genderDob = view.findViewById(R.id.tv_Gender_DOB);
            nameOnCard = view.findViewById(R.id.tv_NameOnCard);
            mobileNo = view.findViewById(R.id.tv_MobileNo);
            email = view.findViewById(R.id.tv_Email);
            place = view.findViewById(R.id.tv_Place);
            reason = view.findViewById(R.id.tv_Reason);
            ackNo = view.findViewById(R.id.text_AckNo);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    

                }
            });

        }
    }
    /**
     * Static entry point used by the row click listener to reach the private CheckPanStatus of the
     * given adapter.
     */
    public static void startPanStatusCheck(PanSDKTransactionBillAdapter obj, String tid)
    {
        obj.CheckPanStatus(tid);
    }
}
