// Stand-in for com.rennetix.lib.MosCallback: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib;

public class MosCallback {
    public MosCallback() {}
    public MosCallback(android.content.Context a0) {}
    public void initialise(java.lang.String a0, java.lang.String a1, com.rennetix.lib.TransactionResult a2) { }
    public void initialiseFields(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, java.lang.String a7, java.lang.String a8) { }
    public void initializeSignatureView(android.widget.FrameLayout a0, java.lang.String a1, java.lang.String a2) { }
    public void posReset() { }
    public void processTransaction(java.lang.String a0, java.lang.String a1, double a2, double a3, java.lang.String a4, java.lang.Object a5) { }
    public void setInternalUi(androidx.fragment.app.FragmentActivity a0, boolean a1) { }
}
