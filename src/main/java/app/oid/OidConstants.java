/*
 * Declares a fixed set of dotted identifier constants as HexUtil instances, some built by
 * appending one more numeric arc to the string form of an earlier constant. Interface fields are
 * set in textual order, so each constant or helper that reads another relies on that one being
 * declared above it. The private static helpers build extra identifiers as locals and return only
 * the value stored in the field.
 */
package app.oid;

import app.oid.HexUtil;

public interface OidConstants {
    HexUtil ROOT_ONE = new HexUtil("1.3.36.3.2.1");
    HexUtil ROOT_TWO = new HexUtil("1.3.36.3.2.2");
    HexUtil ROOT_THREE = new HexUtil("1.3.36.3.2.3");
    HexUtil SECTION_D = createSectionD();

    // The identifiers created here besides the returned one are not kept.
    private static HexUtil createSectionD() {
        final HexUtil A = new HexUtil("1.3.36.3.3.1.2");
        final HexUtil B = new HexUtil("1.3.36.3.3.1.3");
        final HexUtil C = new HexUtil("1.3.36.3.3.1.4");
        return new HexUtil("1.3.36.3.3.2");
    }

    /**
     * SECTION_D is declared above, so it is already assigned when createSectionE runs; reordering
     * the two would make the concatenation see null.
     */
    HexUtil SECTION_E = createSectionE();

    private static HexUtil createSectionE() {
        HexUtil D1 = new HexUtil(SECTION_D + ".1");
        HexUtil D2 = new HexUtil(SECTION_D + ".2");
        return new HexUtil("1.3.36.3.3.2.8");
    }

    //Object Identifiers
    HexUtil ROOT_ONE_SUB = new HexUtil(SECTION_E+".1");
    /**
     * Each constant here extends the one before it by one arc, so all of them depend on
     * SECTION_E's string form.
     */
    HexUtil ROOT_TWO_SUB = new HexUtil(ROOT_ONE_SUB +".1");
    /**
     * The flag only shows that createSubOids has run during interface initialization, since that
     * method always returns true.
     */
    boolean subOidsReady = createSubOids();

    private static boolean createSubOids() {
        HexUtil A01 = new HexUtil(ROOT_TWO_SUB +".1");
        HexUtil A02 =new HexUtil(ROOT_TWO_SUB +".2");
        HexUtil A03 = new HexUtil(ROOT_TWO_SUB +".3");
        HexUtil A04 = new HexUtil(ROOT_TWO_SUB +".4");
        HexUtil A05 = new HexUtil(ROOT_TWO_SUB +".5");
        HexUtil A06 = new HexUtil(ROOT_TWO_SUB +".6");
        HexUtil A07 = new HexUtil(ROOT_TWO_SUB +".7");
        HexUtil A08 = new HexUtil(ROOT_TWO_SUB +".8");
        HexUtil A09 = new HexUtil(ROOT_TWO_SUB +".9");
        HexUtil A10 = new HexUtil(ROOT_TWO_SUB +".10");
        HexUtil A11 = new HexUtil(ROOT_TWO_SUB + ".11");
        HexUtil A12 = new HexUtil(ROOT_TWO_SUB + ".12");
        HexUtil A13 = new HexUtil(ROOT_TWO_SUB + ".13");
        HexUtil A14 = new HexUtil(ROOT_TWO_SUB +".14");

        return true;
    }
}
