package spice.mudra.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "bannerBoardDetails" object of the init answer; no screen reads its fields.
 */
public class BannerBoardDetails {
}
