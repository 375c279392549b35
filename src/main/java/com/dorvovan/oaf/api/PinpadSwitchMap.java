package com.dorvovan.oaf.api;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class PinpadSwitchMap {}
