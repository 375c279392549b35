/*
 * An empty final class in this package, with no members or behaviour.
 */
package spice.mudra.bbps.fetchbillResponse;

public final class FetchBillPlaceholder
{
}
