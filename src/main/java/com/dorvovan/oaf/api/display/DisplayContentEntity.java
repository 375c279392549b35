/*
 * Holds one display line: its number, mode, alignment and text. MultiLineTransBytes casts the line
 * number to a byte, packs mode into bit 0 and alignment from bit 4 of one byte, and encodes the
 * text as GB2312 or UTF-8.
 */
package com.dorvovan.oaf.api.display;

public class DisplayContentEntity {

    private int lineNumber;
    private DisplayModeEnum displayMode;
    private DisplayDirectEnum displayDirect;
    private String content;

    public DisplayContentEntity(int lineNumber, DisplayModeEnum displayMode, DisplayDirectEnum displayDirect,
                                String content) {
        this.lineNumber = lineNumber;
        this.displayMode = displayMode;
        this.displayDirect = displayDirect;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public DisplayDirectEnum getDisplayDirectEnum() {
        return displayDirect;
    }

    public DisplayModeEnum getDisplayModeEnum() {
        return displayMode;
    }

    public int getLineNumber() {
        return lineNumber;
    }
}
