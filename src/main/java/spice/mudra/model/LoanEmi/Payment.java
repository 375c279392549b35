package spice.mudra.model.LoanEmi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "payments" list of the loan EMI response; no screen reads its fields.
 */
public class Payment {
}
