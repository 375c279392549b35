package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Kept by the lead service step; the services themselves come from the stored pre-login response.
 */
public class LeadServicesModel {
}
