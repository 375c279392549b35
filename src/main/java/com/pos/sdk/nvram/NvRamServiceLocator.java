/*
 * Looks up the NvRAMAgent system service and wraps it for calls.
 */
package com.pos.sdk.nvram;

import android.os.ServiceManager;

public final class NvRamServiceLocator {
	public static NvRamAgent getNvRamAgent() {
		return NvRamAgent.NvRamAgentStub.asInterface(ServiceManager.getService("NvRAMAgent"));
	}
}
