/*
 * Shows comments in a RecyclerView, each with the author's name, text, avatar and relative time,
 * plus an optional block for the first reply. The adapter works directly on the list object passed
 * to its constructor. addComment inserts into or appends to that same list and then redraws every
 * row. Images load through CommonUtility.setGlideImage with one shared set of Glide request
 * options built at construction, and times are shown through CommonUtility.setTimeDifference.
 */
package spice.mudra.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.ArrayList;

import spice.mudra.model.AddaCommentList;
import spice.mudra.utils.CommonUtility;

public class CommentAddaAdapter extends RecyclerView.Adapter<CommentAddaAdapter.CommentViewHolder> {
    private Context mContext;
    private ArrayList<AddaCommentList> commentsList;
    private RequestOptions options;
    private String clientId = "";

    public CommentAddaAdapter(Context context, ArrayList<AddaCommentList> comments) {
        mContext = context;
        commentsList = comments;
        clientId = PreferenceManager.getDefaultSharedPreferences(context).getString("client_id", "");

        try {
            // Glide shows dp_new while loading, when a load fails and when the avatar model is
            // null. RESOURCE caches the decoded, transformed image on disk rather than the source
            // data.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.dp_new)
                    .fallback(R.drawable.dp_new)
                    .placeholder(R.drawable.dp_new);
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * With atIndexZero, only the first element of mCommentsList is placed at the top; otherwise
     * every element is appended in order. An empty mCommentsList with atIndexZero throws, which is
     * logged and skips the redraw.
     */
    public void addComment(boolean atIndexZero, ArrayList<AddaCommentList> mCommentsList) {

        try {
            if (atIndexZero) {
                commentsList.add(0, mCommentsList.get(0));
            } else {
                commentsList.addAll(mCommentsList);
            }

          // A full refresh rebinds every row, because an insert at 0 shifts all positions and an
          // append changes the count.
          notifyDataSetChanged();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return commentsList == null ? 0 : commentsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        try {
            final AddaCommentList comments = commentsList.get(position);
            // Both branches set the reply views because holders are recycled. Without the GONE
            // branch, a row could keep showing a reply from the comment it displayed before.
            if (comments.isHasReplied()) {
                holder.relCommentView.setVisibility(View.VISIBLE);
                holder.ivAvatarReply.setVisibility(View.VISIBLE);
                holder.addaTimeline.setVisibility(View.VISIBLE);

                // Only the first entry of the replies list is shown.
                holder.tvCommentNameReply.setText(comments.getRepliesList().get(0).getFrom());
                holder.tvCommentDescReply.setText(comments.getRepliesList().get(0).getText());
                CommonUtility.setTimeDifference(comments.getRepliesList().get(0).getDate(), holder.tvCommentTimeReply);
                CommonUtility.setGlideImage(mContext, comments.getRepliesList().get(0).getAvatar(), holder.ivAvatarReply, options);
            } else {
                holder.relCommentView.setVisibility(View.GONE);
                holder.ivAvatarReply.setVisibility(View.GONE);
                holder.addaTimeline.setVisibility(View.GONE);

            }

            holder.tvCommentName.setText(comments.getAccountName());
            holder.tvCommentDesc.setText(comments.getText());
            CommonUtility.setGlideImage(mContext, comments.getAccountAcatar(), holder.ivAvatar, options);
            CommonUtility.setTimeDifference(comments.getDate().getSeconds(), holder.tvCommentTime);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with no parent, so layout_* attributes on the layout's root are not
        // turned into layout params here.
        View v = View.inflate(mContext, R.layout.comment_item_layout, null);
        return new CommentViewHolder(v);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar, ivAvatarReply;
        ImageView addaTimeline;
        RelativeLayout relCommentView;
        TextView tvCommentName, tvCommentDesc, tvCommentTime;
        TextView tvCommentNameReply, tvCommentDescReply, tvCommentTimeReply;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            ivAvatarReply = itemView.findViewById(R.id.ivAvatarReply);
            addaTimeline = itemView.findViewById(R.id.addaTimeline);
            relCommentView = itemView.findViewById(R.id.relCommentView);
            tvCommentName = itemView.findViewById(R.id.tvCommentName);
            tvCommentDesc = itemView.findViewById(R.id.tvCommentDesc);
            tvCommentTime = itemView.findViewById(R.id.tvCommentTime);
            tvCommentNameReply = itemView.findViewById(R.id.tvCommentNameReply);
            tvCommentDescReply = itemView.findViewById(R.id.tvCommentDescReply);
            tvCommentTimeReply = itemView.findViewById(R.id.tvCommentTimeReply);
        }
    }
}
