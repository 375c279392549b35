package spice.mudra.bbps.fetchbillResponse;

/**
 * One entry of the additional information that the biller returned with a fetched bill. Nothing
 * reads its fields, so Gson only fills the list.
 */
public class AdditionalInfoResponseTag {
}
