package spice.mudra.precision;

/**
 * What an RD service reports about itself in its RD_SERVICE_INFO answer: its status ("READY"
 * when a registered device is attached, "NOTREADY" otherwise), its info text, and the path of its
 * capture interface.
 */
public class RDServiceInfo {
    public String status;
    public String info;
    public String capturePath;
    public String infoPath;
}
