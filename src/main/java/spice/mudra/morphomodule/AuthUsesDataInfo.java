package spice.mudra.morphomodule;

import org.simpleframework.xml.Attribute;

/**
 * The Uses element of an Auth request: which factors the request uses ("y"/"n") and, for
 * biometrics, of which types (bt).
 */
public class AuthUsesDataInfo {
    @Attribute
    private String pi;
    @Attribute
    private String pa;
    @Attribute
    private String pfa;
    @Attribute
    private String bio;
    @Attribute(required = false)
    private String bt;
    @Attribute
    private String pin;
    @Attribute
    private String otp;

    public AuthUsesDataInfo(String pi, String pa, String pfa, String bio, String bt, String pin, String otp) {
        this.pi = pi;
        this.pa = pa;
        this.pfa = pfa;
        this.bio = bio;
        this.bt = bt;
        this.pin = pin;
        this.otp = otp;
    }
}
