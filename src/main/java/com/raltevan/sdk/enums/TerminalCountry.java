/*
 * Pairs two terminal countries with zero-padded code strings, so the leading zeros survive.
 */
package com.raltevan.sdk.enums;

public enum TerminalCountry {
    INDIA("0356"),VIETNAM("0704");
    private final String countryCode;
    TerminalCountry(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
