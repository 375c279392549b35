/*
 * Pairs a list of display lines with one timeout. The list is kept as passed, not copied, and
 * MultiLineTransBytes writes its size and the timeout as one byte each.
 */
package com.dorvovan.oaf.api.display;

import java.util.List;

public class DisPlayContentList {

    private List<DisplayContentEntity> attributes;
    private int timeout;

    public DisPlayContentList(int timeout, List<DisplayContentEntity> attributes) {
        this.timeout = timeout;
        this.attributes = attributes;
    }

    public List<DisplayContentEntity> getAttributes() {
        return attributes;
    }

    public int getTimeout() {
        return timeout;
    }
}
