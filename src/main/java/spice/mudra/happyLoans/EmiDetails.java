package spice.mudra.happyLoans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "emipayments" list of the loan EMI response; no screen reads its fields.
 */
public class EmiDetails {
}
