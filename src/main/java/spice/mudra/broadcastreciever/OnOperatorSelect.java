/*
 * Callback contract that passes a selected operator back as a plain string.
 */
package spice.mudra.broadcastreciever;

public interface OnOperatorSelect {

    void onOperatorSelect(String operator);
}
