/*
 * Declares a public class with no fields, methods or declared supertype.
 */
package spice.mudra.fragment;

public class MoneyTransferFragment{}
