/*
 * Lists the kinds of element a print job can contain.
 */
package com.rennetix.lib.verifone.util;

public enum PrintElementType {

    STRING,
    LOGO_ASSETS,
    LOGO_STORAGE,
    LINE,
    FEED,
    BARCODE,
    QRCODE,
    IMG_BCD

}
