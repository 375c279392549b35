/*
 * Adapts a list of strings to a Spinner, using the same row layout for the closed view and the
 * dropdown. Each row reuses a recycled view through a ViewHolderItem stored in its tag, sets the
 * text for its position, and hides the row divider. The context must be an Activity, because the
 * inflater is taken by casting it.
 */
package spice.mudra.bbps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.calnoria.R;

import java.util.ArrayList;

public class DispositionSelectionSpinner extends BaseAdapter
{
	/**
	 * Kept by reference, so changes to the caller's list show after the spinner redraws.
	 */
	ArrayList<String> complaintList;
	Context mContext;


	public DispositionSelectionSpinner(ArrayList<String> complaintList, Context context)
	{
		this.complaintList = complaintList;
		this.mContext = context;
	}

	@Override
	public int getCount()
	{
		return complaintList.size();
	}

	@Override
	public String getItem(final int i)
	{
		return complaintList.get(i);
	}

	@Override
	public long getItemId(int i)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolderItem viewHolderItem;
		// Only a newly inflated row looks up its views; recycled rows read them back from the tag.
		if (convertView == null)
		{
			// Throws ClassCastException if the adapter was built with a context that is not an
			// Activity.
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			convertView = inflater.inflate(R.layout.spinneritems, parent, false);
			viewHolderItem = new ViewHolderItem();
			viewHolderItem.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
			viewHolderItem.dividerItem = convertView.findViewById(R.id.divider);
			convertView.setTag(viewHolderItem);
		}
		else
		{
			viewHolderItem = (ViewHolderItem) convertView.getTag();
		}
		viewHolderItem.textViewItem.setText(complaintList.get(position));
		// The divider is hidden for every row, in both the closed view and the dropdown.
		viewHolderItem.dividerItem.setVisibility(View.GONE);
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		ViewHolderItem viewHolderItem;
		if (convertView == null)
		{
			LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
			convertView = inflater.inflate(R.layout.spinneritems, parent, false);
			viewHolderItem = new ViewHolderItem();
			viewHolderItem.textViewItem = (TextView) convertView.findViewById(R.id.textItem);
			viewHolderItem.dividerItem = convertView.findViewById(R.id.divider);
			convertView.setTag(viewHolderItem);
		}
		else
		{
			viewHolderItem = (ViewHolderItem) convertView.getTag();
		}
		viewHolderItem.textViewItem.setText(complaintList.get(position));
		viewHolderItem.dividerItem.setVisibility(View.GONE);
		return convertView;
	}

	/**
	 * Caches the row's text and divider views to avoid repeated findViewById calls on recycled
	 * rows.
	 */
	public class ViewHolderItem
	{
		TextView textViewItem;
		View dividerItem;
	}
}
