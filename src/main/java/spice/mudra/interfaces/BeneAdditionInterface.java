/*
 * Callback contract with three beneOTPSend overloads (an OTP or branch name with action and
 * response, optionally resending; or IFSC and account number) plus resendOTP.
 */
package spice.mudra.interfaces;

import spice.mudra.model.TransacConfirmResponse;

public interface BeneAdditionInterface {
    public void beneOTPSend(String otp, int btnAction, TransacConfirmResponse response);
    public void resendOTP();
    public void beneOTPSend(String ifscCode, String beneAccNumber);

    public void beneOTPSend(String branchName, int btnAction, TransacConfirmResponse response, boolean resendOTP);

    }
