package spice.mudra.bbps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import spice.mudra.bbps.complaintResponse.ComplaintPayload;

/**
 * The agent's complaints as all_complaints_item rows, the RecyclerView form of
 * NewAllComplaintAdapter: a tap on a row opens the complaint, a tap on its track control asks
 * for its current status. Pages of the complaint history are appended as they arrive.
 */
public class AllComplaintsAdapter extends RecyclerView.Adapter<AllComplaintsAdapter.MyHolder> {

    private Context mContext;
    private Activity mActivity;
    private ArrayList<ComplaintPayload> mComplaintPayloadArrayList;
    private OnComplaintInterface mOnComplaintInterface;
    private RecyclerView mRecyclerView;
    /**
     * True while a page is being loaded; the host clears it once the page is added.
     */
    private boolean isLoading;

    public AllComplaintsAdapter(Context context, Activity activity, ArrayList<ComplaintPayload> complaintPayloadArrayList,
                                OnComplaintInterface onComplaintInterface, RecyclerView recyclerView) {
        this.mContext = context;
        this.mActivity = activity;
        this.mComplaintPayloadArrayList = complaintPayloadArrayList;
        this.mOnComplaintInterface = onComplaintInterface;
        this.mRecyclerView = recyclerView;
    }

    public interface OnComplaintInterface {
        void onComplaintListener(ComplaintPayload complaintPayload, boolean isTrackStatus);
    }

    /**
     * Appends a page of complaints; a null page adds nothing.
     */
    public void addMoreItems(List<ComplaintPayload> complaints) {
        if (complaints != null) {
            mComplaintPayloadArrayList.addAll(complaints);
        }
    }

    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public int getItemCount() {
        return mComplaintPayloadArrayList == null ? 0 : mComplaintPayloadArrayList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.all_complaints_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        try {
            final ComplaintPayload complaintPayload = mComplaintPayloadArrayList.get(position);
            holder.recentReason.setText(complaintPayload.getRemarks());
            // Transaction complaints are headed by the transaction (udf2), others by their reason.
            if (complaintPayload.getUdf1() != null && complaintPayload.getUdf1().equalsIgnoreCase("TRANSACTION")) {
                holder.ivType.setImageResource(R.drawable.transaction_complaint);
                holder.recentHeading.setText(complaintPayload.getUdf2());
            } else {
                holder.ivType.setImageResource(R.drawable.service_complaint);
                holder.recentHeading.setText(complaintPayload.getServiceReason());
            }
            holder.linearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnComplaintInterface != null) {
                        mOnComplaintInterface.onComplaintListener(complaintPayload, false);
                    }
                }
            });
            holder.relTrackStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnComplaintInterface != null) {
                        mOnComplaintInterface.onComplaintListener(complaintPayload, true);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView recentHeading, recentReason;
        RelativeLayout relTrackStatus;
        LinearLayout linearView;
        ImageView ivType;

        public MyHolder(View view) {
            super(view);
            recentHeading = view.findViewById(R.id.recent_heading);
            recentReason = view.findViewById(R.id.recent_reason);
            relTrackStatus = view.findViewById(R.id.track_status);
            linearView = view.findViewById(R.id.linearView);
            ivType = view.findViewById(R.id.ivType);
        }
    }
}
