/*
 * Declares an empty final class with no members in this package.
 */
package spice.mudra.dmtnewflow;

public final class DmtFlowPlaceholder {
}
