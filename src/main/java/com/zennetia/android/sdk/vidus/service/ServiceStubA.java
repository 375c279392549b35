/*
 * Empty final class that declares no fields or methods.
 */
package com.zennetia.android.sdk.vidus.service;

public final class ServiceStubA {
}
