/*
 * Source codes a source returns to limit which later sources findValue consults.
 */
package io.evdezo.actions.configs;

import io.evdezo.actions.HSLConfigSourceCode;

import java.util.ArrayList;

public class HSLValidConfigSources extends ArrayList<HSLConfigSourceCode> {
}
