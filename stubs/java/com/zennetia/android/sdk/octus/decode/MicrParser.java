// Stand-in for com.zennetia.android.sdk.octus.decode.MicrParser: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class MicrParser {
    public static java.util.regex.Pattern accountIdPattern = java.util.regex.Pattern.compile("[a-d][0-9]{6}[a-d]");
    public static java.util.regex.Pattern chequeNumberPattern = java.util.regex.Pattern.compile("[a-c][0-9d]+[a-c]");
    public static java.util.regex.Pattern micrCodePattern = java.util.regex.Pattern.compile("[a-d][0-9]{9}[a-d]");
    public MicrParser() {}
    public com.zennetia.android.sdk.octus.decode.MicrParser.MicrLine validate(com.zennetia.android.sdk.octus.decode.MicrParser.MicrLine line) { return line; }
    public static class MicrLine {
        public java.lang.String accountId;
        public java.lang.String chequeNumber;
        public java.lang.String micrCode;
        public MicrLine() {}
        public MicrLine(java.lang.String micr, java.lang.String account, java.lang.String cheque) { micrCode = micr; accountId = account; chequeNumber = cheque; }
    }
}
