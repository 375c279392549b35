package spice.mudra.aeps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import spice.mudra.EKYCModule.VerhoeffAlgorithm;

/**
 * The Aadhaar number check every AEPS, Aadhaar Pay and eKYC form runs before capturing a finger:
 * the Verhoeff check digit, which catches a mistyped digit or two swapped neighbours.
 */
public class AadhaarNumberRuleTest {

    @Test
    public void acceptsNumbersWithTheirCheckDigit() {
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("234567890124"));
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("345678901238"));
    }

    @Test
    public void refusesATypingSlip() {
        // one digit wrong
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("234567890125"));
        // two neighbours swapped
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("243567890124"));
    }

    @Test
    public void refusesWhatIsNotANumber() {
        assertFalse(VerhoeffAlgorithm.validateVerhoeff(""));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff(null));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("2345 6789 0124"));
    }
}
