package spice.mudra.bbps;

/**
 * Fired by a paged list when more items should be loaded.
 */
public interface OnLoadMoreListener {

    /**
     * Callback invoked when paging needs to be done.
     */
    void onLoadMore();
}
