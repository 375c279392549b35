package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "planOffering" list of a Jio plans answer; no screen reads its fields.
 */
public class JioPlansModel {
}
