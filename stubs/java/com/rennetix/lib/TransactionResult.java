// Stand-in for com.rennetix.lib.TransactionResult: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib;

public interface TransactionResult {
    default void onAddaPollItemClickListener(int position) { }
    default void onCommand(java.lang.String command) { }
    default void onResult(com.rennetix.lib.ResultData result) { }
}
