/*
 * Callback pair reporting a clicked position, from the pager or from its adapter.
 */
package spice.mudra.interfaces;

public interface OnItemClickPager {
    public void onItemClick(int position);

    void onAdapterItemClick(int position);
}
