package spice.mudra.rechargemodule.activity

/**
 * The stop request of the prepaid recharge screen (onStopService). The screen starts no
 * background service of its own, so making this object is all a stop request does.
 */
class CallBackStopFunction
