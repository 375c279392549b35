/*
 * Callback contract whose one method passes a boxed Boolean flag about a balance update.
 */
package spice.mudra.EKYCModule;

public interface BalanceUpdate {
    public void updateBalance(Boolean isBalanceUpdate);

}
