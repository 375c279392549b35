/*
 * Two static helpers that keep no state between calls, so callers may use them in any order and
 * from any place. isNetworkAvailable asks the ConnectivityManager the caller passes in for the
 * current default network. It reports true only when such a network exists and is connected at the
 * moment of the call. fetchSeriesOperator turns a four- or five-digit series string into an
 * uppercase operator label by testing it against one long fixed chain of literal keys. It returns
 * at the first key equal to the input, and returns an empty string when no key matches. Neither
 * method writes a field; the class's two constants are set once when the class loads.
 */
package spice.mudra.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Utility methods for checking whether a network connection is available
 * and for mapping a number series to its operator.
 */
public class AppAsyncReqUtil {
    /**
     * Public and final, so other classes can compare against one shared spelling.
     * fetchSeriesOperator does not return this value for an unknown series; it returns an empty
     * string instead, so code that checks only for this constant will not notice a failed lookup.
     */
    public static final String ERROR_DEF_RESP = "ERR";
    /**
     * Private, so only this class can refer to it; the text matches the class name.
     */
    private static final String TAG = "AppAsyncReqUtil";

    /**
     * Checks if network is available or not
     *
     * @return true if there is an active, connected network
     */
    public static boolean isNetworkAvailable(ConnectivityManager cm) {
        // cm must not be null, or this call throws NullPointerException. getActiveNetworkInfo
        // returns null when no default network is active, for example in airplane mode, so the
        // null result has to be handled before any method is called on it.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The && short-circuits, so isConnected() is never called on a null object. Either missing
        // piece gives false. A network that exists but is still connecting also gives false,
        // because isConnected() reports only a usable connection. The value is read fresh on every
        // call and is never cached, so it can change between two calls.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Finds the operator of a number series.
     *
     * @param srs the leading digits of the number
     * @return the operator name, or an empty string if the series is unknown
     */
    public static String fetchSeriesOperator(String srs) {
        // Keys are tested one at a time in listing order, and the first key equal to srs returns
        // at once, so the answer for an input comes from its first matching branch. The comparison
        // is on the whole string: srs must be exactly the four or five digits, with no spaces,
        // plus sign or country code. For example, the full number "9810012345" equals no key and
        // falls through to the empty result. A null srs throws NullPointerException right here.
        // Ignoring case changes nothing, because digits have no case.
        if (srs.equalsIgnoreCase("8447")) {
            return "VODAFONE";
        }
        // The 84xx keys here continue the 8445 and 8446 branches far below; the chain is not
        // sorted, so keys with the same first digits can sit thousands of branches apart.
        if (srs.equalsIgnoreCase("8448")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8449")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8453")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8459")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8460")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8469")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8486")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8489")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8500")) {
            return "BSNL";
        }
        // 8507 and 8508 share the AIRCEL label and 8509 switches to RELIANCE GSM. Neighbouring
        // keys do not imply the same operator, so each key's label has to be read from its own
        // branch.
        if (srs.equalsIgnoreCase("8507")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8508")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8509")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8511")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8521")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8527")) {
            return "AIRTEL";
        }
        // 8528 to 8530 return the literal "VIDEOCON OPERATOR", including the second word. A caller
        // that compares labels must use this full spelling, or the match will fail.
        if (srs.equalsIgnoreCase("8528")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8529")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8530")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8544")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8547")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8553")) {
            return "AIRCEL";
        }
        // 8526 sits after 8553 instead of in numeric order. Each distinct key is a separate test
        // that returns only its own label, so where a distinct key stands changes only how many
        // comparisons run before a hit, not which label comes back.
        if (srs.equalsIgnoreCase("8526")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8574")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8575")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("8590")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8591")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8595")) {
            return "RELIANCE CDMA";
        }

        if (srs.equalsIgnoreCase("8597")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8600")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8601")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8602")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8603")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8604")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8605")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8606")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8607")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8608")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8609")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8650")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8651")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8652")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8653")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8655")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8657")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8658")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8670")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8675")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8679")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8686")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("8687")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8688")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8690")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8695")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("8696")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8697")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8698")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8699")) {
            return "TATA DOCOMO";
        }
        // 8712 and 8714 are four-digit keys. The five-digit keys 87100 to 87119 further down are a
        // separate set: "8710" matches nothing and returns the empty string, while "87100" returns
        // MTS from its own branch.
        if (srs.equalsIgnoreCase("8712")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8714")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8722")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8726")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8750")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8754")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8755")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8756")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8757")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8758")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8759")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8760")) {
            return "AIRCEL";
        }
        // 8762 to 8765 return BSNL. The five-digit keys 87650 to 87659 near the end also return
        // BSNL, so a caller gets the same label whether it passes four or five digits of that
        // series.
        if (srs.equalsIgnoreCase("8762")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8763")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8764")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8765")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8766")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8767")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8768")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8769")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8790")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8791")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8792")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8793")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8794")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8795")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8796")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8797")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8798")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8799")) {
            return "RELIANCE CDMA";
        }
        // From 8800 the keys mostly run up by one, with one label per key. 8844 is not in this
        // run; it is matched much later, in a branch that returns LOOP MOBILE.
        if (srs.equalsIgnoreCase("8800")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8801")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8802")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8803")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8804")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8805")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8806")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8807")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8808")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8809")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8810")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8815")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8817")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8820")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8822")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8824")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8825")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8826")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8827")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8828")) {
            return "VIDEOCON OPERATOR";
        }
        // 8853 is a four-digit key. The five-digit keys that start with 8852 and 8854 to 8857,
        // such as 88520, are separate branches near the end that return TATA DOCOMO or TELENOR; an
        // input of one length never matches a key of the other length.
        if (srs.equalsIgnoreCase("8853")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8858")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8859")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8860")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8861")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8866")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8867")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8870")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8871")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8872")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8873")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8874")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8875")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8876")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8877")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8878")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8879")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8880")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8881")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8882")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8883")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8884")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8885")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8886")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8887")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8888")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8889")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8890")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8891")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8892")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8893")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8894")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8895")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8896")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8897")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8898")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8899")) {
            return "RELIANCE GSM";
        }

        // 8900 to 8903 begin a BSNL run of four keys. 8904 switches to TATA DOCOMO, and 8906 to
        // 8909 are AIRCEL.
        if (srs.equalsIgnoreCase("8900")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8901")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8902")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8903")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8904")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8905")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8906")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8907")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8908")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8909")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8923")) {
            return "TELENOR";
        }

        // After 8923 the chain skips to 8925. The five-digit keys under 8922, 8924, 8931 to 8938
        // and 8941 to 8946 are tested far below, so "89311" is found there and returns BSNL.
        if (srs.equalsIgnoreCase("8925")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8926")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8927")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8928")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8929")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8930")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8939")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8940")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8943")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8948")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8950")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8951")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8953")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8954")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8955")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8956")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8957")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8958")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8959")) {
            return "IDEA";
        }
        // 8960 to 8962 return TATA DOCOMO. 8963 to 8966 are not in this run: a lookup for them
        // passes thousands of branches and is answered near the end, where 8963 gives AIRCEL and
        // 8964 to 8966 give IDEA.
        if (srs.equalsIgnoreCase("8960")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8961")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8962")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8967")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8968")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8969")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8970")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8971")) {
            return "AIRTEL";
        }
        // The run jumps from 8972 to 8974. "8973" is matched only by a late branch that returns
        // AIRCEL, so its answer does not come from this neighbourhood.
        if (srs.equalsIgnoreCase("8972")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8974")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8975")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8976")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8977")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8978")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8979")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8980")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8981")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8982")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8983")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8984")) {
            return "TATA DOCOMO";
        }
        // 8985 to 8989 are the first of a BSNL block. 8990 to 8996 are not listed here; each has
        // its own branch further down, and every one of those also returns BSNL, so all four-digit
        // keys from 8985 to 8996 give BSNL.
        if (srs.equalsIgnoreCase("8985")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8986")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8987")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8988")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8989")) {
            return "BSNL";
        }
        // 8997 to 8999 close the 89xx keys in this part of the chain and return AIRTEL. The next
        // branch starts the 90xx run.
        if (srs.equalsIgnoreCase("8997")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8998")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8999")) {
            return "AIRTEL";
        }
        // From 9000 the keys run in consecutive order, in blocks that share a label: 9000 to 9008
        // return AIRTEL, and 9009 starts an IDEA block that ends at 9012.
        if (srs.equalsIgnoreCase("9000")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9001")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9002")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9003")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9004")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9005")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9006")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9007")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9008")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9009")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9010")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9011")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9012")) {
            return "IDEA";
        }
        // The label is the two-word literal "MTNL DELHI". The 9757, 9869 and 9969 branches return
        // "MTNL MUMBAI" instead, so callers must treat the two as different strings and not as one
        // operator.
        if (srs.equalsIgnoreCase("9013")) {
            return "MTNL DELHI";
        }
        // 9014 to 9027, fourteen keys in a row, all return RELIANCE GSM.
        if (srs.equalsIgnoreCase("9014")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9015")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9016")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9017")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9018")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9019")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9020")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9021")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9022")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9023")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9024")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9025")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9026")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9027")) {
            return "RELIANCE GSM";
        }
        // 9028 to 9046, nineteen consecutive keys, return TATA DOCOMO. That label differs from the
        // "TATA CDMA" returned for the 92xx block and from the "TTSL" returned for 9264.
        if (srs.equalsIgnoreCase("9028")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9029")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9030")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9031")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9032")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9033")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9034")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9035")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9036")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9037")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9038")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9039")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9040")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9041")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9042")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9043")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9044")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9045")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("9046")) {
            return "TATA DOCOMO";
        }
        // 9047 to 9052 return VODAFONE. The next ten keys, 9053 to 9062, return TELENOR.
        if (srs.equalsIgnoreCase("9047")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9048")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9049")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9050")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9051")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9052")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9053")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9054")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9055")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9056")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9057")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9058")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9059")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9060")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9061")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9062")) {
            return "TELENOR";
        }
        // 9063 to 9083, twenty-one consecutive keys, return "VIDEOCON OPERATOR". 9084 breaks the
        // block with a single TELENOR key before IDEA takes over from 9085.
        if (srs.equalsIgnoreCase("9063")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9064")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9065")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9066")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9067")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9068")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9069")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9070")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9071")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9072")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9073")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9074")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9075")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9076")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9077")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9078")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9079")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9080")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9081")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9082")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9083")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("9084")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9085")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9086")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9087")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9088")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9089")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9090")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9091")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9092")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9093")) {
            return "IDEA";
        }
        // 9094 to 9099 change label almost key by key: AIRCEL, AIRCEL, AIRTEL, AIRCEL, RELIANCE
        // GSM, VODAFONE. A caller therefore cannot guess a label from the keys around it.
        if (srs.equalsIgnoreCase("9094")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9095")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9096")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9097")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9098")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9099")) {
            return "VODAFONE";
        }
        // 9100 to 9120, twenty-one keys, return "LOOP MOBILE", again with the second word
        // included.
        if (srs.equalsIgnoreCase("9100")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9101")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9102")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9103")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9104")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9105")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9106")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9107")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9108")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9109")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9110")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9111")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9112")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9113")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9114")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9115")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9116")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9117")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9118")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9119")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9120")) {
            return "LOOP MOBILE";
        }
        // 9121 to 9126 return TELENOR. The following six keys, 9127 to 9132, return STEL.
        if (srs.equalsIgnoreCase("9121")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9122")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9123")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9124")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9125")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9126")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9127")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("9128")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("9129")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("9130")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("9131")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("9132")) {
            return "STEL";
        }
        // 9133 to 9153, twenty-one consecutive keys, return MTS.
        if (srs.equalsIgnoreCase("9133")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9134")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9135")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9136")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9137")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9138")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9139")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9140")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9141")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9142")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9143")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9144")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9145")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9146")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9147")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9148")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9149")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9150")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9151")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9152")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9153")) {
            return "MTS";
        }
        // 9154 to 9167 alternate in short runs among IDEA, VODAFONE and AIRTEL.
        if (srs.equalsIgnoreCase("9154")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9155")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9156")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9157")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9158")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9159")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9160")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9161")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9162")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9163")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9164")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9165")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9166")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9167")) {
            return "VODAFONE";
        }
        // The chain jumps from 9167 to 9171. 9168, 9169 and 9170 are tested only by three branches
        // near the very end that return SWAN, so a lookup for them runs through almost the whole
        // chain first.
        if (srs.equalsIgnoreCase("9171")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9172")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9173")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9174")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9175")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9176")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9177")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9178")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9179")) {
            return "AIRTEL";
        }
        // 9180 to 9197, eighteen consecutive keys, return BSNL. Many of these keys show up again
        // in the long BSNL stretch below with the same label, so the result does not depend on
        // which branch an input reaches first.
        if (srs.equalsIgnoreCase("9180")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9181")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9182")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9183")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9184")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9185")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9186")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9187")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9188")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9189")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9190")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9191")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9192")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9193")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9194")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9195")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9196")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9197")) {
            return "BSNL";
        }
        // 9198 and 9199 return AIRTEL and end the 91xx keys in this part.
        if (srs.equalsIgnoreCase("9198")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9199")) {
            return "AIRTEL";
        }
        // 9200 to 9299 return "TATA CDMA", except 9264, which has no branch in this run. That
        // gives ninety-nine keys here.
        if (srs.equalsIgnoreCase("9200")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9201")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9202")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9203")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9204")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9205")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9206")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9207")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9208")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9209")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9210")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9211")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9212")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9213")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9214")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9215")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9216")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9217")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9218")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9219")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9220")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9221")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9222")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9223")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9224")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9225")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9226")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9227")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9228")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9229")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9230")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9231")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9232")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9233")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9234")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9235")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9236")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9237")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9238")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9239")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9240")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9241")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9242")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9243")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9244")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9245")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9246")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9247")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9248")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9249")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9250")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9251")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9252")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9253")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9254")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9255")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9256")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9257")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9258")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9259")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9260")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9261")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9262")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9263")) {
            return "TATA CDMA";
        }
        // The run steps from 9263 to 9265. "9264" matches no key here; it falls through to a late
        // branch that returns TTSL. The five-digit keys 92640 to 92649 have their own late
        // branches that return "TATA CDMA". So "9264" and "92645" get different labels.
        if (srs.equalsIgnoreCase("9265")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9266")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9267")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9268")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9269")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9270")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9271")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9272")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9273")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9274")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9275")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9276")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9277")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9278")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9279")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9280")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9281")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9282")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9283")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9284")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9285")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9286")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9287")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9288")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9289")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9290")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9291")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9292")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9293")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9294")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9295")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9296")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9297")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9298")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("9299")) {
            return "TATA CDMA";
        }

        // 9300 to 9383 return RELIANCE CDMA. 9384 to 9399 carry the same label but sit after the
        // 9983 branch, so the whole 93xx range gives RELIANCE CDMA, though a lookup for the last
        // sixteen keys takes longer.
        if (srs.equalsIgnoreCase("9300")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9301")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9302")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9303")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9304")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9305")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9306")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9307")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9308")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9309")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9310")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9311")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9312")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9313")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9314")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9315")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9316")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9317")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9318")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9319")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9320")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9321")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9322")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9323")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9324")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9325")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9326")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9327")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9328")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9329")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9330")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9331")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9332")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9333")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9334")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9335")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9336")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9337")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9338")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9339")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9340")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9341")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9342")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9343")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9344")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9345")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9346")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9347")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9348")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9349")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9350")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9351")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9352")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9353")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9354")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9355")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9356")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9357")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9358")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9359")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9360")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9361")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9362")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9363")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9364")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9365")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9366")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9367")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9368")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9369")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9370")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9371")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9372")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9373")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9374")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9375")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9376")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9377")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9378")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9379")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9380")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9381")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9382")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9383")) {
            return "RELIANCE CDMA";
        }

        // The chain jumps from 9383 to 9686 and runs mixed labels up to 9983. The 94xx, 95xx and
        // the 9600 to 9685 keys come after that.
        if (srs.equalsIgnoreCase("9686")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9687")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9688")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9689")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9690")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9691")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9692")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9693")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9694")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9695")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9696")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9697")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9698")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9699")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9700")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9701")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9702")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9703")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9704")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9705")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9706")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9707")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9708")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9709")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9710")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9711")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9712")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9713")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9714")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9715")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9716")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9717")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9718")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9719")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9720")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9721")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9722")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9723")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9724")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9725")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9726")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9727")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9728")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9729")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9730")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9731")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9732")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9733")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9734")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9735")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9736")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9737")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9738")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9739")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9740")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9741")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9742")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9743")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9744")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9745")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9746")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9747")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9748")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9749")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9750")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9751")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9752")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9753")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9754")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9755")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9756")) {
            return "IDEA";
        }
        // Another two-word MTNL label, kept apart from "MTNL DELHI"; 9869 and 9969 return this
        // same string.
        if (srs.equalsIgnoreCase("9757")) {
            return "MTNL MUMBAI";
        }
        if (srs.equalsIgnoreCase("9758")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9759")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9760")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9761")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9762")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9763")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9764")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9765")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9766")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9767")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9768")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9769")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9770")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9771")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9772")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9773")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9774")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9775")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9776")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9777")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9778")) {
            return "RELIANCE GSM";
        }
        // The run goes from 9778 to 9780. "9779" is matched only near the end, by a branch that
        // returns AIRTEL.
        if (srs.equalsIgnoreCase("9780")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9781")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9782")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9783")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9784")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9785")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9786")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9787")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9788")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9789")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9790")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9791")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9792")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9793")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9794")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9795")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9796")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9797")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9798")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9799")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9800")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9801")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9802")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9803")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9804")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9805")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9806")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9807")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9808")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9809")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9810")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9811")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9812")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9813")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9814")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9815")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9816")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9817")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9818")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9819")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9820")) {
            return "VODAFONE";
        }
        // 9821 returns "LOOP MOBILE" in the middle of VODAFONE and IDEA keys, as 9773 and 9870 do
        // elsewhere in this stretch.
        if (srs.equalsIgnoreCase("9821")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("9822")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9823")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9824")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9825")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9826")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9827")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9828")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9829")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9830")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9831")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9832")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9833")) {
            return "VODAFONE";
        }
        // The run goes from 9833 to 9835. "9834" is matched only near the end, where it returns
        // AIRTEL.
        if (srs.equalsIgnoreCase("9835")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9836")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9837")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9838")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9839")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9840")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9841")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9842")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9843")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9844")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9845")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9846")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9847")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9848")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9849")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9850")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9851")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9852")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9853")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9854")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9855")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9856")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9857")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9858")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9859")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9860")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9861")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9862")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9863")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9864")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9865")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9866")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9867")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9868")) {
            return "MTNL DELHI";
        }
        if (srs.equalsIgnoreCase("9869")) {
            return "MTNL MUMBAI";
        }
        if (srs.equalsIgnoreCase("9870")) {
            return "LOOP MOBILE";
        }

        if (srs.equalsIgnoreCase("9871")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9872")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9873")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9874")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9875")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("9876")) {
            return "AIRTEL";
        }
        // 9877 is one of two keys that return HFCL; the other is 7355, near the end of the chain.
        if (srs.equalsIgnoreCase("9877")) {
            return "HFCL";
        }
        if (srs.equalsIgnoreCase("9878")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9879")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9880")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9881")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9882")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9883")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9884")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9885")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9886")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9887")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9888")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9889")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9890")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9891")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9892")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9893")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9894")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9895")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9896")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9897")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9898")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9899")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9900")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9901")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9902")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9903")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9904")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9905")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9906")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9907")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9908")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9909")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9910")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9911")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9912")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9913")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9914")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9915")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9916")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9917")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9918")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9919")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9920")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9921")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9922")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9923")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9924")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9925")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9926")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9927")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9928")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9929")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9930")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9931")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9932")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9933")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9934")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9935")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9936")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9937")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9938")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9939")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9940")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9941")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9942")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9943")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9944")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9945")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9946")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9947")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9948")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9949")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9950")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9951")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9952")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9953")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9954")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9955")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9956")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9957")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9958")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9959")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9960")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9961")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9962")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9963")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9964")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9965")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9966")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9967")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9968")) {
            return "MTNL DELHI";
        }
        if (srs.equalsIgnoreCase("9969")) {
            return "MTNL MUMBAI";
        }
        if (srs.equalsIgnoreCase("9970")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9971")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9972")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9973")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9974")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9975")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9976")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9977")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9978")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9979")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9980")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9981")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9982")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9983")) {
            return "VODAFONE";
        }
        // These branches finish the 93xx RELIANCE CDMA range begun above. For example, "9390"
        // equals none of the keys from the first branch through 9983, so it is compared against
        // all of them before it matches here.
        if (srs.equalsIgnoreCase("9384")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9385")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9386")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9387")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9388")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9389")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9390")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9391")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9392")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9393")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9394")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9395")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9396")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9397")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9398")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("9399")) {
            return "RELIANCE CDMA";
        }

        // 9400 to 9499 return BSNL. Only 9468 and 9473 have no branch in this run; late branches
        // give both BSNL as well, and no earlier branch holds a 94xx key, so every four-digit 94xx
        // input gets BSNL.
        if (srs.equalsIgnoreCase("9400")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9401")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9402")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9403")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9404")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9405")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9406")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9407")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9408")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9409")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9410")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9411")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9412")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9413")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9414")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9415")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9416")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9417")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9418")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9419")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9420")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9421")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9422")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9423")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9424")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9425")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9426")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9427")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9428")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9429")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9430")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9431")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9432")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9433")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9434")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9435")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9436")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9437")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9438")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9439")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9440")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9441")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9442")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9443")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9444")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9445")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9446")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9447")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9448")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9449")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9450")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9451")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9452")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9453")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9454")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9455")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9456")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9457")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9458")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9459")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9460")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9461")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9462")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9463")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9464")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9465")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9466")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9467")) {
            return "BSNL";
        }
        // 9468 is skipped here; the chain goes from 9467 to 9469, and 9468 gets its BSNL answer
        // from a late branch.
        if (srs.equalsIgnoreCase("9469")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9470")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9471")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9472")) {
            return "BSNL";
        }
        // 9473 is skipped here; the chain goes from 9472 to 9474, and 9473 gets its BSNL answer
        // from a late branch. The five-digit 94730 to 94739 are separate keys further down.
        if (srs.equalsIgnoreCase("9474")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9475")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9476")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9477")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9478")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9479")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9480")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9481")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9482")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9483")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9484")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9485")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9486")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9487")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9488")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9489")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9490")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9491")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9492")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9493")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9494")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9495")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9496")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9497")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9498")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9499")) {
            return "BSNL";
        }
        // 9500 to 9503 return AIRTEL, and 9505 to 9510 split into IDEA and RELIANCE GSM. 9504
        // alone returns AIRCEL.
        if (srs.equalsIgnoreCase("9500")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9501")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9502")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9503")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9504")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9505")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9506")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9507")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9508")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9509")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9510")) {
            return "RELIANCE GSM";
        }

        // 9511 to 9523, thirteen keys, return the literal "ETISALIAT" as spelled. 9588 and 9599
        // below return the same string, so a caller must compare against this exact spelling.
        if (srs.equalsIgnoreCase("9511")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9512")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9513")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9514")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9515")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9516")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9517")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9518")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9519")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9520")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9521")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9522")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9523")) {
            return "ETISALIAT";
        }
        if (srs.equalsIgnoreCase("9524")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9525")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9526")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9527")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9528")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9529")) {
            return "RELIANCE GSM";
        }
        // The run goes from 9529 to 9532. 9530 and 9531 are matched only further down, and both
        // return BSNL, as 9532 does here.
        if (srs.equalsIgnoreCase("9532")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9533")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9534")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9535")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9536")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9537")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9538")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9539")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9540")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9541")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9542")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9543")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9544")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9545")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9546")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9547")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9548")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9549")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9550")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9551")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9552")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9553")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9554")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9555")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9556")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9557")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9558")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9559")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9560")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9561")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9562")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9563")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9564")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9565")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9566")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9567")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9568")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9569")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9570")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9571")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9572")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9573")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9574")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9575")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9576")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9577")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9578")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("9579")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("9580")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9581")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9582")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9583")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9584")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9585")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9586")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9587")) {
            return "VODAFONE";
        }

        // 9588 returns "ETISALIAT" in the middle of VODAFONE and AIRTEL keys, apart from the 9511
        // to 9523 block.
        if (srs.equalsIgnoreCase("9588")) {
            return "ETISALIAT";
        }

        if (srs.equalsIgnoreCase("9589")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9590")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9591")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9592")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9593")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9594")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9595")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9596")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9597")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9598")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9599")) {
            return "ETISALIAT";
        }

        if (srs.equalsIgnoreCase("9600")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9601")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9602")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9603")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9604")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9605")) {
            return "IDEA";
        }

        // 9606 and 9607 return RELIANCE CDMA, the same label as the 93xx block, while 9608 next to
        // them returns RELIANCE GSM.
        if (srs.equalsIgnoreCase("9606")) {
            return "RELIANCE CDMA";
        }

        if (srs.equalsIgnoreCase("9607")) {
            return "RELIANCE CDMA";
        }

        if (srs.equalsIgnoreCase("9608")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9609")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9610")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9611")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9612")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9613")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9614")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9615")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9616")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9617")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9618")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9619")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9620")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9621")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9622")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9623")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9624")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9625")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9626")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9627")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9628")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9629")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9630")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9631")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9632")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9633")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9634")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9635")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9636")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9637")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9638")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9639")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9640")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9641")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("9642")) {
            return "VODAFONE";
        }

        // The run goes from 9642 to 9645. 9643 and 9644 are matched only near the end, where both
        // return TELENOR.
        if (srs.equalsIgnoreCase("9645")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9646")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9647")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9648")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9649")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9650")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9651")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9652")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9653")) {
            return "VIDEOCON OPERATOR";
        }

        if (srs.equalsIgnoreCase("9654")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9655")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9656")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9657")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9658")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9659")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("9660")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9661")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9662")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9663")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9664")) {
            return "LOOP MOBILE";
        }

        if (srs.equalsIgnoreCase("9665")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9666")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9667")) {
            return "MTS";
        }

        if (srs.equalsIgnoreCase("9668")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9669")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("9670")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9671")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9672")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9673")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("9674")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9675")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9676")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9677")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9678")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9679")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9680")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9681")) {
            return "RELIANCE GSM";
        }
        // 9682 to 9684 return BSNL, and 9685 is AIRTEL. This closes the 96xx keys that were not
        // covered by the block starting at 9686.
        if (srs.equalsIgnoreCase("9682")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9683")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9684")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9685")) {
            return "AIRTEL";
        }

        // These are the first five-digit keys. One is tested only by an exact five-character
        // equality, so "85638" returns AIRCEL while "8563" and "85637" match no key and return the
        // empty string.
        if (srs.equalsIgnoreCase("85638")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("85659")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("85459")) {
            return "TELENOR";
        }

        // A five-digit key under 8676. It is matched on its own whole string, like every key, with
        // no prefix matching, so the four-digit "8676" does not reach it.
        if (srs.equalsIgnoreCase("86769")) {
            return "IDEA";
        }

        // The 7xxx keys start here. 7200 and 7204 to 7209 return TATA DOCOMO. 7201 to 7203 have no
        // branch anywhere, so they return the empty string.
        if (srs.equalsIgnoreCase("7200")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7204")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7205")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7206")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7207")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7208")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7209")) {
            return "TATA DOCOMO";
        }

        if (srs.equalsIgnoreCase("7250")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7259")) {
            return "AIRTEL";
        }

        // 7265, 7275 and 7276 return TATA DOCOMO. The next keys, 7277 to 7399, are listed with
        // gaps, and each gap falls through to the empty result unless a later branch holds that
        // key.
        if (srs.equalsIgnoreCase("7265")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7275")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7276")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7277")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7278")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7293")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7298")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7299")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7373")) {
            return "AIRCEL";
        }
        // 7376 returns BSNL. 7380 to 7389 are not here: they are tested near the end, where 7380
        // and 7382 give BSNL, 7381 gives VODAFONE, 7383 to 7386 give TELENOR and 7387 to 7389 give
        // AIRTEL.
        if (srs.equalsIgnoreCase("7376")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7377")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7378")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7379")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7396")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7398")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7399")) {
            return "AIRCEL";
        }
        // 7411 and 7415 to 7418 return TATA DOCOMO. 7401 to 7409 are tested only near the end,
        // where they split among AIRCEL, TATA DOCOMO and VODAFONE.
        if (srs.equalsIgnoreCase("7411")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7415")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7416")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7417")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7418")) {
            return "TATA DOCOMO";
        }
        // From 7419 the label turns to RELIANCE CDMA for a scattered set of keys up to 7499; keys
        // in that range that are not listed return the empty string.
        if (srs.equalsIgnoreCase("7419")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7428")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7429")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7439")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7483")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7488")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7489")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7498")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("7499")) {
            return "RELIANCE CDMA";
        }
        // 7500 to 7505 change label key by key. 7506 to 7509 are listed near the end in descending
        // order, and all four return VODAFONE.
        if (srs.equalsIgnoreCase("7500")) {
            return "IDEA";
        }

        if (srs.equalsIgnoreCase("7501")) {
            return "TATA DOCOMO";
        }

        if (srs.equalsIgnoreCase("7502")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7503")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7504")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7505")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7520")) {
            return "RELIANCE CDMA";
        }

        if (srs.equalsIgnoreCase("7549")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7566")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7567")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7568")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7569")) {
            return "RELIANCE GSM";
        }
        // 7579, 7587 to 7589 and 7597 to 7599 return BSNL. 7590, which falls among them
        // numerically, is matched only near the end and returns VODAFONE.
        if (srs.equalsIgnoreCase("7579")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7587")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7588")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7589")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7597")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7598")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7599")) {
            return "BSNL";
        }
        // 7600, 7602 and 7607 return AIRTEL. Other 760x keys have no branch and give the empty
        // result.
        if (srs.equalsIgnoreCase("7600")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7602")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7607")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7620")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7631")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7639")) {
            return "VODAFONE";
        }
        // 7654 returns IDEA. 7655, the next key, is matched only near the end and also returns
        // IDEA.
        if (srs.equalsIgnoreCase("7654")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7665")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7666")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7667")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7668")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7669")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7676")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7677")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7679")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7696")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7697")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7698")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7699")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7702")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7708")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7709")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7735")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7736")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7737")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7738")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7739")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7742")) {
            return "AIRTEL";
        }
        // 7760 returns AIRTEL. 7767 and 7777 are tested much later and return AIRTEL too.
        if (srs.equalsIgnoreCase("7760")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7780")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7795")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7796")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7797")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7798")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7799")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7800")) {
            return "VODAFONE";
        }

        // 7807 to 7809 return STEL, one of only a few places that label is used; 9127 to 9132 and
        // 7301 are the others.
        if (srs.equalsIgnoreCase("7807")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("7808")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("7809")) {
            return "STEL";
        }
        if (srs.equalsIgnoreCase("7814")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7827")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7828")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7829")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7830")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7837")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7838")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7839")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7842")) {
            return "TATA DOCOMO";
        }

        if (srs.equalsIgnoreCase("7845")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7860")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7869")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7870")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7871")) {
            return "TELENOR";
        }
        // Five-digit 894xx, 8964x/8965x and 8952x keys are placed among the 78xx keys. Placement
        // among distinct keys has no effect on the result, so "89469" still returns AIRCEL.
        if (srs.equalsIgnoreCase("89468")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89469")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89470")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89639")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89640")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89648")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89650")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89658")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89659")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89478")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89479")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89520")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89528")) {
            return "AIRCEL";
        }
        // The 78xx keys resume with 7872. 7890 to 7899 follow, and 7899 ends the 7xxx keys in this
        // part with TELENOR.
        if (srs.equalsIgnoreCase("7872")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7873")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7874")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7875")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7876")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7877")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7878")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7879")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7890")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7891")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7892")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7893")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7894")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7895")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7896")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7897")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7898")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7899")) {
            return "TELENOR";
        }

        // 8000 to 8019 return mixed labels. 8004 and 8005 return BSNL, and those two keys show up
        // again in the BSNL stretch below with the same label.
        if (srs.equalsIgnoreCase("8000")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8001")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8002")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("8003")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8004")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8005")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8006")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8007")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8008")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8009")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8010")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8011")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("8012")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8013")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8014")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("8015")) {
            return "TATA DOCOMO";
        }

        if (srs.equalsIgnoreCase("8016")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("8017")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("8018")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("8019")) {
            return "TATA DOCOMO";
        }

        // 8050 to 8059 cover one block of ten; 8055 alone returns RELIANCE GSM and 8057 to 8059
        // return IDEA.
        if (srs.equalsIgnoreCase("8050")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8051")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8052")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8053")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8054")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8055")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8056")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8057")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8058")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8059")) {
            return "IDEA";
        }

        // 8080 to 8099 cover twenty consecutive keys. 8082 returns "LOOP MOBILE" among them.
        if (srs.equalsIgnoreCase("8080")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8081")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8082")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("8083")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8084")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8085")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8086")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8087")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8088")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8089")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8090")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8091")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8092")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8093")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8094")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8095")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8096")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8097")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8098")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8099")) {
            return "RELIANCE GSM";
        }

        // 8100 to 8149 are listed with gaps, for example 8110 to 8114 and 8131 to 8139; those gaps
        // have no branch and return the empty string.
        if (srs.equalsIgnoreCase("8100")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8101")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8102")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8103")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8104")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8105")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8106")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8107")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8108")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8109")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8115")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8116")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8120")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8121")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8122")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8123")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8124")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8125")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8126")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8127")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8128")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8129")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8130")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8140")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8141")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8142")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8143")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8144")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8145")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8146")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8147")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8148")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8149")) {
            return "TATA DOCOMO";
        }

        if (srs.equalsIgnoreCase("8171")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8179")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8197")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8220")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8233")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8235")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8237")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8238")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8239")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8252")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8260")) {
            return "RELIANCE GSM";
        }
        // 8264, 8268 and 8269 return "VIDEOCON OPERATOR", and 8270, 8271 and 8273 switch to
        // TELENOR.
        if (srs.equalsIgnoreCase("8264")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8268")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8269")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8270")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8271")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8273")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8275")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8277")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8278")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8279")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8280")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8281")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8285")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8286")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8287")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8290")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8291")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8293")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8294")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8295")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8296")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8297")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8298")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8300")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8302")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8303")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8305")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8306")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8307")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("8308")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8341")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8344")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8347")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8348")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("8349")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8374")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8390")) {
            return "VODAFONE";
        }
        // 84xx keys from 8400 to 8446. Together with the three branches at the top of the chain
        // they cover the 8445 to 8449 span.
        if (srs.equalsIgnoreCase("8400")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8401")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8409")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8410")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8420")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8421")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8423")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8427")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8428")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("8429")) {
            return "RELIANCE CDMA";
        }
        if (srs.equalsIgnoreCase("8430")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("8431")) {
            return "RELIANCE GSM";
        }

        if (srs.equalsIgnoreCase("8432")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8433")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8434")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("8435")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8436")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8437")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8438")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8439")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8445")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("8446")) {
            return "TATA DOCOMO";
        }

        // From here through the 9442 branch, every branch returns BSNL. Many of its four-digit
        // keys, such as 9443, also appear earlier with the same BSNL label, so an input gets BSNL
        // whichever of the two branches it meets first.
        if (srs.equalsIgnoreCase("9443")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9486")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9487")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9488")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9489")) {
            return "BSNL";
        }
        // 89311 to 89315 and 89317 return BSNL. 89310, 89318 and 89319 are TELENOR further down.
        // "89316" has no branch at all and returns the empty string.
        if (srs.equalsIgnoreCase("89311")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("89312")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("89313")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("89314")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("89315")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("89317")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8281")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8547")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9188")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9400")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9446")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9447")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9495")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9496")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9497")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9183")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9444")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9445")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9498")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9499")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8544")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8580")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8986")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8987")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9182")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9430")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9431")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9470")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9471")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9472")) {
            return "BSNL";
        }
        // 94730 to 94734 return BSNL. 94735 to 94739 follow further down, and the four-digit
        // "9473" gets BSNL from its own late branch.
        if (srs.equalsIgnoreCase("94730")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94731")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94732")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94733")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94734")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8902")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9189")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9432")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9433")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9477")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9479")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8900")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9197")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9434")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9474")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9475")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9476")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9531")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8280")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8763")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8895")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9192")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9437")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9438")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9439")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9181")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9401")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9435")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7588")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8275")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8991")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9405")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9684")) {
            return "BSNL";
        }
        // 94030 to 94049 are five-digit keys. The four-digit "9403" already returned BSNL in the
        // 94xx run above; "94035" needs its own branch here because a four-digit key never matches
        // a five-digit input.
        if (srs.equalsIgnoreCase("94030")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94031")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94032")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94033")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94034")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94035")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94036")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94037")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94038")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94039")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94040")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94041")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94042")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94043")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94044")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94045")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94046")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94047")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94048")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94049")) {
            return "BSNL";
        }
        // 94200 to 94239 return BSNL. 94240 to 94259 and 94260 to 94299 follow in later groups, so
        // every five-digit 942xx key from 94200 to 94299 is listed.
        if (srs.equalsIgnoreCase("94200")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94201")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94202")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94203")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94204")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94205")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94206")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94207")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94208")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94209")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94210")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94211")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94212")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94213")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94214")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94215")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94216")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94217")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94218")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94219")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94220")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94221")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94222")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94223")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94224")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94225")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94226")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94227")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94228")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94229")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94230")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94231")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94232")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94233")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94234")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94235")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94236")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94237")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94238")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94239")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7382")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8500")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8985")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9180")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9440")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9441")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9490")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9491")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9493")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9494")) {
            return "BSNL";
        }
        // The 8330x to 8333x keys follow a pattern: each four-digit stem keeps only its endings 0,
        // 8 and 9, such as 83309, 83310, 83318 and 83319. "83311" has no branch and returns the
        // empty string.
        if (srs.equalsIgnoreCase("83309")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("83310")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("83318")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("83319")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("83320")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("83328")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("83329")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("83330")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("83338")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("83339")) {
            return "BSNL";
        }

        // 94920 to 94929, ten five-digit keys, return BSNL.
        if (srs.equalsIgnoreCase("94920")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94921")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94922")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("94923")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("94924")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94925")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94926")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94927")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94928")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94929")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7587")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8989")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9190")) {
            return "BSNL";
        }
        // 94065 to 94075 and 94078 are here. 94060 to 94064, 94076, 94077 and 94079 are a little
        // further down, so every key from 94060 to 94079 returns BSNL, split across two places.
        if (srs.equalsIgnoreCase("94065")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94066")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94067")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94068")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94069")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94070")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94071")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94072")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94073")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("94074")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94075")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94078")) {
            return "BSNL";
        }
        // 94240, 94243 to 94251, 94253, 94254 and 94256 to 94259 are here. 94241, 94242, 94252 and
        // 94255 are completed a little further down, all with BSNL.
        if (srs.equalsIgnoreCase("94240")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94243")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94244")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94245")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94246")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94247")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94248")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("94249")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94250")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94251")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94253")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94254")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94256")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94257")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94258")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94259")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9184")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9408")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9409")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94260")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94261")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94262")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94263")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94264")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("94265")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("94266")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94267")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94268")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94269")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94270")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94271")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94272")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94273")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94274")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94275")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94276")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94277")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94278")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94279")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94280")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94281")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94282")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94283")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94284")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94285")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94286")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94287")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94288")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94289")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94290")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94291")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94292")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94293")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94294")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94295")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94296")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94297")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94298")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94299")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94060")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94061")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94062")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94063")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94064")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94076")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94077")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94079")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94241")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94242")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94252")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94255")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7380")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7589")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8992")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9193")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9417")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9463")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9464")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9465")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9478")) {
            return "BSNL";
        }

        // 95305 to 95309 return BSNL. 95300 to 95304 come further down, and 95310 to 95319 are
        // listed only near the end of the chain.
        if (srs.equalsIgnoreCase("95305")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("95306")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("95307")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("95308")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("95309")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8278")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8901")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9416")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9418")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9466")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9467")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9683")) {
            return "BSNL";
        }
        // 94680 to 94684 are here, and 94685 to 94689 follow a little further down; all ten return
        // BSNL.
        if (srs.equalsIgnoreCase("94680")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94681")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94682")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94683")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94684")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8988")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9185")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9459")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7597")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8279")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8764")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8993")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9194")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9413")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9414")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9460")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9461")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9462")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94685")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94686")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94687")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94688")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94689")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95300")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95301")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95302")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95303")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95304")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7376")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7839")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8004")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8005")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8480")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8887")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9196")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9415")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9450")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9451")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9452")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9453")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9454")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9455")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9532")) {
            return "BSNL";
        }
        // 85657 returns BSNL, while 85638 and 85659 elsewhere return AIRCEL. Five-digit keys that
        // share a stem can carry different labels.
        if (srs.equalsIgnoreCase("85657")) {
            return "BSNL";
        }
        // 87650 to 87659 return BSNL, matching the label of the four-digit 8765 key near the top.
        if (srs.equalsIgnoreCase("87650")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87651")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87652")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87653")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87654")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87655")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87656")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87657")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87658")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("87659")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94735")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94736")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94737")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94738")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94739")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7579")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7599")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8995")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8996")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9682")) {
            return "BSNL";
        }
        // 94100 to 94129, thirty consecutive five-digit keys, return BSNL.
        if (srs.equalsIgnoreCase("94100")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94101")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94102")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94103")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94104")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94105")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94106")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94107")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94108")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94109")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94110")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94111")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94112")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94113")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94114")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94115")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94116")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94117")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94118")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94119")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94120")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94121")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94122")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94123")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94124")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94125")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94126")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94127")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94128")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94129")) {
            return "BSNL";
        }
        // 94560 to 94589 return BSNL, except 94581 and 94583, which have no branch and return the
        // empty string. The four-digit "9458" still gets BSNL from the 94xx run.
        if (srs.equalsIgnoreCase("94560")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94561")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94562")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94563")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94564")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94565")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94566")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94567")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94568")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94569")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94570")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94571")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94572")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94573")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94574")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94575")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94576")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94577")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94578")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94579")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94580")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94582")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94584")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94585")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94586")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94587")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94588")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94589")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8277")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8762")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9187")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9448")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9449")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9480")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9481")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9482")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9483")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9484")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9485")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("7598")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8300")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8903")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("8994")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9195")) {
            return "BSNL";
        }

        if (srs.equalsIgnoreCase("9442")) {
            return "BSNL";
        }

        // 7767 returns AIRTEL and ends the run of BSNL-only branches. Singly placed keys with
        // mixed labels follow, such as 8990, 7550 and 7655.
        if (srs.equalsIgnoreCase("7767")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("8990")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8669")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7550")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7655")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8844")) {
            return "LOOP MOBILE";
        }
        // 7000 is the only key in the chain that starts with 70, so any other 70xx input returns
        // the empty string.
        if (srs.equalsIgnoreCase("7000")) {
            return "AIRCEL";
        }
        // 8622, 8691, 8599, 8552, 8654 and 8586 are single keys placed here instead of next to
        // their numeric neighbours. For example, "8552" reaches this branch only after every 85xx
        // key listed above has failed to match.
        if (srs.equalsIgnoreCase("8622")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8691")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8558")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7777")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8599")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("8552")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8654")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("8586")) {
            return "AIRCEL";
        }
        // 9984 to 9999 complete the 99xx keys that stopped at 9983 far above, so every four-digit
        // 99xx key from 9900 to 9999 has a branch.
        if (srs.equalsIgnoreCase("9984")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9985")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9986")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9987")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9988")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9989")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9990")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9991")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("9992")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("9993")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9994")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9995")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9996")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9997")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9998")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("9999")) {
            return "VODAFONE";
        }
        // 92640 to 92649 return "TATA CDMA" as five-digit keys, while the four-digit "9264" gets
        // TTSL from a separate late branch.
        if (srs.equalsIgnoreCase("92640")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92641")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92642")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92643")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92644")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92645")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92646")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92647")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92648")) {
            return "TATA CDMA";
        }
        if (srs.equalsIgnoreCase("92649")) {
            return "TATA CDMA";
        }
        // The 94680 to 94739 and 95300 to 95309 keys appear here again with the same BSNL label.
        // 95310 to 95319 are listed only here.
        if (srs.equalsIgnoreCase("94680")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94681")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94682")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94683")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94684")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94685")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94686")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94687")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94688")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94689")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94730")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94731")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94732")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94733")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94734")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94735")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94736")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94737")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94738")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("94739")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95300")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95301")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95302")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95303")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95304")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95305")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95306")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95307")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95308")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95309")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95310")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95311")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95312")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95313")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95314")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95315")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95316")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95317")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95318")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("95319")) {
            return "BSNL";
        }
        // The keys from here are listed in descending order within each group; order has no effect
        // on results, since each distinct key returns only its own label.
        if (srs.equalsIgnoreCase("7509")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7507")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7508")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7409")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7407")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7406")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7408")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7506")) {
            return "VODAFONE";
        }
        // 7381 returns VODAFONE, while the neighbouring 7380 and 7382 return BSNL from their first
        // branches further up.
        if (srs.equalsIgnoreCase("7381")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("7405")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7404")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("7403")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7402")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("7401")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8292")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7389")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7388")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7387")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("7386")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7385")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7384")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7383")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("7382")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8580")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("7380")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8480")) {
            return "BSNL";
        }
        // 7350 to 7359 change label inside one block: 7350 to 7354 and 7359 are IDEA, 7355 is
        // HFCL, and 7356 to 7358 are "VIDEOCON OPERATOR".
        if (srs.equalsIgnoreCase("7358")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("7357")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("7356")) {
            return "VIDEOCON OPERATOR";
        }
        if (srs.equalsIgnoreCase("7355")) {
            return "HFCL";
        }
        if (srs.equalsIgnoreCase("7354")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7353")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7352")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7351")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7350")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7309")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("7359")) {
            return "IDEA";
        }
        // 7303 to 7308 return RELIANCE GSM, 7302 returns "LOOP MOBILE" and 7301 returns STEL.
        if (srs.equalsIgnoreCase("7308")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7307")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7306")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7305")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7304")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7303")) {
            return "RELIANCE GSM";
        }
        if (srs.equalsIgnoreCase("7302")) {
            return "LOOP MOBILE";
        }
        if (srs.equalsIgnoreCase("7301")) {
            return "STEL";
        }
        // 8973 returns AIRCEL and fills the gap between 8972 and 8974 far above.
        if (srs.equalsIgnoreCase("8973")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89529")) {
            return "AIRCEL";
        }
        // 89320 to 89350 keep only the endings 0, 8 and 9 for each stem, listed in descending
        // order, for example 89340, 89339 and 89338. "89335" has no branch and returns the empty
        // string.
        if (srs.equalsIgnoreCase("89350")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89349")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89348")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89340")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89339")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89338")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89330")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89329")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89328")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89320")) {
            return "IDEA";
        }
        // 89310, 89318 and 89319 return TELENOR, while the nearby 89311 to 89317 keys further up
        // return BSNL.
        if (srs.equalsIgnoreCase("89319")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89318")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89310")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89249")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89248")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89240")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89229")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89228")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89220")) {
            return "TELENOR";
        }
        // 8864x to 8869x keys return TELENOR and follow the same 0, 8 and 9 endings pattern, so
        // "88685" returns the empty string.
        if (srs.equalsIgnoreCase("88699")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88698")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88690")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88689")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88688")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88680")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88659")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88658")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88650")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88649")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88648")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89460")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89459")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89458")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89450")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89449")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89448")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89440")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89429")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89428")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89420")) {
            return "TELENOR";
        }
        // 8963 returns AIRCEL and 8964 to 8966 return IDEA. These four close the gap between 8962
        // and 8967 near the top.
        if (srs.equalsIgnoreCase("8963")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("8964")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8965")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("8966")) {
            return "IDEA";
        }
        // 9779 returns AIRTEL and closes the gap between 9778 and 9780 far above.
        if (srs.equalsIgnoreCase("9779")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9531")) {
            return "BSNL";
        }
        // 9643 and 9644 return TELENOR and close the gap between 9642 and 9645.
        if (srs.equalsIgnoreCase("9643")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9834")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("9644")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("9530")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9468")) {
            return "BSNL";
        }
        // 9168 to 9170 return SWAN; these are the only branches that use that label.
        if (srs.equalsIgnoreCase("9168")) {
            return "SWAN";
        }
        // The only branch that returns TTSL. "9264" reaches it only after failing every key above,
        // including the "TATA CDMA" keys 9200 to 9299 and 92640 to 92649.
        if (srs.equalsIgnoreCase("9264")) {
            return "TTSL";
        }
        if (srs.equalsIgnoreCase("9473")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("9169")) {
            return "SWAN";
        }
        if (srs.equalsIgnoreCase("9170")) {
            return "SWAN";
        }
        // 85828 to 85858 return AIRTEL and follow the 0, 8 and 9 endings pattern. For example,
        // "85835" has no branch and returns the empty string.
        if (srs.equalsIgnoreCase("85830")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85838")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85839")) {
            return "AIRTEL";
        }

        if (srs.equalsIgnoreCase("7590")) {
            return "VODAFONE";
        }

        if (srs.equalsIgnoreCase("8555")) {
            return "AIRCEL";
        }

        if (srs.equalsIgnoreCase("85828")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85829")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85840")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85848")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85849")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85850")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("85858")) {
            return "AIRTEL";
        }
        // The label changes at a key ending in 9: 85858 returns AIRTEL and 85859 returns VODAFONE.
        // Keys under one stem can therefore carry different labels.
        if (srs.equalsIgnoreCase("85859")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85860")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85868")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85869")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85870")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85878")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85879")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85880")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85888")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85889")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85890")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85898")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85899")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85920")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85928")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85929")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85930")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85938")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85939")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85940")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85948")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85949")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85960")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85968")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85969")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85980")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85988")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85989")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85990")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("85998")) {
            return "VODAFONE";
        }
        // 85999 returns TELENOR and starts a TELENOR run up to 86260, while 85998 just above
        // returns VODAFONE.
        if (srs.equalsIgnoreCase("85999")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86200")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86208")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86209")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86210")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86218")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86219")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86220")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86228")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86229")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86230")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86238")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86239")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86240")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86248")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86249")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86250")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86258")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86259")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("86260")) {
            return "TELENOR";
        }
        // 86268 to 86298 return AIRTEL. 86299 starts an MTS run that ends at 86498.
        if (srs.equalsIgnoreCase("86268")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86269")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86270")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86278")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86279")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86280")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86288")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86289")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86290")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86298")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("86299")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86400")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86408")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86409")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86410")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86418")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86419")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86420")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86428")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86429")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86430")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86438")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86439")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86440")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86448")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86449")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86450")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86458")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86459")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86460")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86468")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86469")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86470")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86478")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86479")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86480")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86488")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86489")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86490")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86498")) {
            return "MTS";
        }
        // 86499 starts an AIRCEL run that ends at 86740. 86748 switches to VODAFONE.
        if (srs.equalsIgnoreCase("86499")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86540")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86548")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86549")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86560")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86568")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86569")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86590")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86598")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86599")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86710")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86718")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86719")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86720")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86728")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86729")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86730")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86738")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86739")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86740")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("86748")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86749")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86760")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86768")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86769")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86770")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86778")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86779")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86780")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("86788")) {
            return "VODAFONE";
        }
        // 86789 starts an IDEA run that ends at 86938. 86939 switches to MTS.
        if (srs.equalsIgnoreCase("86789")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86800")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86808")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86809")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86810")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86818")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86819")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86820")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86828")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86829")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86830")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86838")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86839")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86840")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86848")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86849")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86850")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86858")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86859")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86890")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86898")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86899")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86910")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86918")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86919")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86920")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86928")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86929")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86930")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86938")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("86939")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86940")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86948")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("86949")) {
            return "MTS";
        }
        // 87100 to 87119 return MTS. The four-digit "8710" has no branch, so a caller gets MTS
        // only by passing five digits.
        if (srs.equalsIgnoreCase("87100")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("87108")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("87109")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("87110")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("87118")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("87119")) {
            return "MTS";
        }
        if (srs.equalsIgnoreCase("87130")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87138")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87139")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87150")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87158")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87159")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87160")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87168")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87169")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87170")) {
            return "VODAFONE";
        }
        // From 87178 the label switches about every ten keys: IDEA, VODAFONE, IDEA, AIRTEL,
        // TELENOR, IDEA and AIRCEL, up to 87538.
        if (srs.equalsIgnoreCase("87178")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87179")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87180")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87188")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87189")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87190")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87198")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87199")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87200")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87208")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87209")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87210")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87218")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87219")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87230")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87238")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87239")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87240")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87248")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87249")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("87250")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87258")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87259")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87270")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87278")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87279")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87280")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87288")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87289")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87290")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87298")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87299")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87300")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87308")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87309")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87310")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87318")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87319")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87320")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87328")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87329")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87330")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87338")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87339")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87340")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87348")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87349")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87350")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87358")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87359")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87360")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87368")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87369")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87370")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87378")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87379")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87380")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87388")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87389")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87390")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("87398")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87399")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87400")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87408")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87409")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87410")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87418")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87419")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87420")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87428")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87429")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87430")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87438")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87439")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87440")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87448")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87449")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87450")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87458")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87459")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87460")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87468")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87469")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87470")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87478")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87479")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87480")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87488")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87489")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87490")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("87498")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87499")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87510")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87518")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87519")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87520")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87528")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87529")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87530")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("87538")) {
            return "AIRCEL";
        }
        // 87539 returns AIRTEL and starts a run across 8761x and 8811x to 8812x. 88130 switches to
        // VODAFONE.
        if (srs.equalsIgnoreCase("87539")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87610")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87618")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("87619")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88110")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88118")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88119")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88120")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88128")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88129")) {
            return "AIRTEL";
        }
        if (srs.equalsIgnoreCase("88130")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88138")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88139")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88140")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88148")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88149")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88160")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88168")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88169")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88180")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88188")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88189")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88190")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88198")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88199")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88210")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88218")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88219")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88230")) {
            return "VODAFONE";
        }
        if (srs.equalsIgnoreCase("88238")) {
            return "VODAFONE";
        }
        // 88239 returns TATA DOCOMO while 88238 just above returns VODAFONE. The TATA DOCOMO run
        // goes on to 88549.
        if (srs.equalsIgnoreCase("88239")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88290")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88298")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88299")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88520")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88528")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88529")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88540")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88548")) {
            return "TATA DOCOMO";
        }
        if (srs.equalsIgnoreCase("88549")) {
            return "TATA DOCOMO";
        }
        // 88550 to 88640 and 89358 to 89368 return TELENOR. 89369 switches to IDEA.
        if (srs.equalsIgnoreCase("88550")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88558")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88559")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88560")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88568")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88569")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88570")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88578")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88579")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88620")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88628")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88629")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88630")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88638")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88639")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("88640")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89358")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89359")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89360")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89368")) {
            return "TELENOR";
        }
        if (srs.equalsIgnoreCase("89369")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89370")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89378")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89379")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89380")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89388")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89389")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89410")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89418")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89419")) {
            return "IDEA";
        }
        // 89630 and 89638 return AIRCEL. The nearby 89639, 89640 and 89648 keys further up, and
        // 89649 just below, return IDEA.
        if (srs.equalsIgnoreCase("89630")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89638")) {
            return "AIRCEL";
        }
        if (srs.equalsIgnoreCase("89649")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89660")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89668")) {
            return "IDEA";
        }
        if (srs.equalsIgnoreCase("89669")) {
            return "IDEA";
        }
        // 8991, 8993 and 8996 return BSNL, the same label as their branches in the BSNL stretch
        // above.
        if (srs.equalsIgnoreCase("8991")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8993")) {
            return "BSNL";
        }
        if (srs.equalsIgnoreCase("8996")) {
            return "BSNL";
        }
        // Reached only when no key equals srs, after every branch above has been tried, so an
        // unknown input costs the most comparisons. The result is an empty string, not null and
        // not ERROR_DEF_RESP, so callers must test for emptiness to detect a failed lookup.
        return "";
    }

}
