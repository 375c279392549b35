package spice.mudra.aeps.aepsdevicebinding.activity

/**
 * The list of the agent's bound biometric devices as the transaction screens open it, when the
 * scanner used is not bound yet (extras fromTransaction and TYPE): the device list of
 * MyDeviceListActivity, from which a device is added and verified by OTP.
 */
class BindingDeviceListActivity : MyDeviceListActivity()
