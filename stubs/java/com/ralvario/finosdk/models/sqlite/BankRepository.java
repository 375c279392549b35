// Stand-in for com.ralvario.finosdk.models.sqlite.BankRepository: the micro-ATM card-reader SDK classes absent from com.ralvario.finosdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.ralvario.finosdk.models.sqlite;

public class BankRepository {
    public BankRepository() {}
    public java.util.List<connectTask.BankItem> getBanks(int number) { return new java.util.ArrayList<>(); }
    public java.util.List<connectTask.BankItem> getBanksByFlag(java.lang.String flag) { return new java.util.ArrayList<>(); }
    public static com.ralvario.finosdk.models.sqlite.BankRepository getInstance(android.content.Context context) { return Holder.INSTANCE; }
    public java.lang.Object getNbinsByBankName(java.lang.String bankName) { return null; }
    private static final class Holder {
        static final com.ralvario.finosdk.models.sqlite.BankRepository INSTANCE = new com.ralvario.finosdk.models.sqlite.BankRepository();
    }
}
