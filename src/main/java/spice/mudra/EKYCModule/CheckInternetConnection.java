package spice.mudra.EKYCModule;

/**
 * The EKYC screens reach the same connectivity check under this package's name.
 */
public class CheckInternetConnection extends spice.mudra.utils.CheckInternetConnection {
}
