/*
 * Two ways a card can be read: by contact or contactless.
 */
package com.raltevan.sdk.k206;

public enum CardType {
    CONTACT,CONTACTLESS
}
