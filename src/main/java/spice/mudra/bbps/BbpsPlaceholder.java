/*
 * An empty final class with no fields, methods or behaviour.
 */
package spice.mudra.bbps;

public final class BbpsPlaceholder
{
}
