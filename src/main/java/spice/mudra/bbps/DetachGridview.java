/*
 * Subclasses RecyclerView with only the one-argument context constructor and adds no behaviour.
 */
package spice.mudra.bbps;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class DetachGridview extends RecyclerView
{
    public DetachGridview(Context context)
    {
        super(context);
    }

}
