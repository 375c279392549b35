// Stand-in for pinpad.DbHelper, the pin-pad SDK's local database helper, absent from the tree.
// Only the member this app calls (getInstance) is here: one shared instance per process.
package pinpad;

import android.content.Context;

public class DbHelper {

    private static DbHelper instance;

    private final Context context;

    private DbHelper(Context context) {
        this.context = context;
    }

    public static synchronized DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context.getApplicationContext());
        }
        return instance;
    }
}
