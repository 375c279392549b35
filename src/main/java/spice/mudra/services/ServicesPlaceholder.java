/*
 * Empty final class that declares no fields or methods.
 */
package spice.mudra.services;

public final class ServicesPlaceholder {
}
