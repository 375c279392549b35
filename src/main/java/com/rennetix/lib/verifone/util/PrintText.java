/*
 * Holds one piece of text to print together with its size, flag bits, alignment and format string,
 * all as public fields. Every constructor goes through initialize, which also resets format.
 * Because of that, constructors that take a format must assign it after calling initialize. Values
 * a constructor does not take default to size 24, flags -1 and align 0.
 */
package com.rennetix.lib.verifone.util;

import com.rennetix.lib.verifone.basic.BitFlags;

public class PrintText {

    public PrintText()
    {
        initialize("", DEFAULT_SIZE, -1, 0);
    }

    public void initialize(String text, int size, int flags, int align)
    {
        this.text = text;
        this.size = size;
        this.flags = flags;
        this.align = align;
        format = "";
    }

    public void setFlags(int newFlags)
    {
        // Because & binds tighter than |, the old flags first lose the bits cleared by
        // BitFlags.FLAG_CLEAR_MASK, and then newFlags is ORed in; bits the mask keeps stay as they
        // were.
        flags = newFlags | flags & BitFlags.FLAG_CLEAR_MASK;
    }

    public PrintText(PrintText other)
    {
        initialize(other.text, other.size, other.flags, other.align);
        // Assigned after initialize, because initialize resets format and would otherwise drop the
        // copied value.
        format = other.format;
    }

    public PrintText(String text)
    {
        initialize(text, DEFAULT_SIZE, -1, 0);
    }

    public PrintText(String text, String format)
    {
        initialize(text, DEFAULT_SIZE, -1, 0);
        this.format = format;
    }

    public PrintText(String text, int size)
    {
        initialize(text, size, -1, 0);
    }

    public PrintText(String text, int size, String format)
    {
        initialize(text, size, -1, 0);
        this.format = format;
    }

    public PrintText(String text, int size, int flags)
    {
        initialize(text, size, flags, 0);
    }

    public PrintText(String text, int size, int flags, int align)
    {
        initialize(text, size, flags, align);
    }

    public PrintText(String text, int size, int flags, String format)
    {
        initialize(text, size, flags, 0);
        this.format = format;
    }

    public PrintText(String text, int size, int flags, int align, String format)
    {
        initialize(text, size, flags, align);
        this.format = format;
    }

    public String text;
    public String format;
    public int size;
    public int flags;
    public int align;

    private static final int DEFAULT_SIZE = 24;
}
