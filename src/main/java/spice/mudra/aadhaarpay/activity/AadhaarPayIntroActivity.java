package spice.mudra.aadhaarpay.activity;

import spice.mudra.upiwithdraw.activity.UPIWithdrawIntroActivity;

/**
 * The Aadhaar Pay introduction page the dashboard opens (extra URL) until the agent has pressed
 * Get Started once. It is the page UPIWithdrawIntroActivity shows: the web page's getStarted()
 * stores aadhaar_pay_get_started and opens AadhaarPayDeviceSelection.
 */
public class AadhaarPayIntroActivity extends UPIWithdrawIntroActivity {
}
