/*
 * Empty final class with no fields, methods or declared constructor.
 */
package spice.mudra.broadcastreciever;

public final class ReceiverPlaceholder {
}
