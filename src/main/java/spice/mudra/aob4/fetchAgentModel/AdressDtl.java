package spice.mudra.aob4.fetchAgentModel;

/**
 * One address of the fetched agent ("adressDtls"); no screen reads its fields.
 */
public class AdressDtl {
}
