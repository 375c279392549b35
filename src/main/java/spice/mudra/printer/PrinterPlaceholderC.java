/*
 * Empty final class with no fields or methods, holding no state.
 */
package spice.mudra.printer;

public final class PrinterPlaceholderC {
}
