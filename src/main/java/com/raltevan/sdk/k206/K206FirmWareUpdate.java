/*
 * Starts a firmware update on the terminal from a file path and reports the outcome as messages to
 * an Android Handler. start hands the path and the one shared result listener to the terminal. The
 * terminal's result callback then sends a message carrying a localized success or failure string,
 * so callers learn the outcome only through the handler.
 */
package com.raltevan.sdk.k206;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dorvovan.oaf.api.terminal.OnUpdateTerminalListener;
import com.dorvovan.oaf.api.terminal.Terminal;
import com.dorvovan.oaf.api.terminal.UpdateProgressEntity;
import in.calnoria.R;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;

@SuppressWarnings("ALL")
public class K206FirmWareUpdate implements PaymentTransactionConstants {

	private final Handler handler;
	private final Context context;
	private final Terminal terminal;
	private final String filePath;
	private OnDeviceUpdateListener onDeviceUpdateListener;
	/**
	 * Progress updates are ignored. A result code of 0 produces a message with what = 3011; any
	 * other code produces what = 3012.
	 */
	private final OnUpdateTerminalListener onUpdateFirmwareListener = new OnUpdateTerminalListener() {
		@Override
		public void onUpdateProcess(UpdateProgressEntity updateProgressEntity)
		{
		}

		@Override
		public void onUpdateResult(int retCode) {

			if (retCode == 0) {

				// On success the disconnect step runs before the success message is posted.
				disconnectDevice();
				handler.sendMessage(Message.obtain(handler, 3011, context.getString(R.string.device_remote_firmware_update_success)));
			} else {

				handler.sendMessage(Message.obtain(handler, 3012, context.getString(R.string.device_remote_firmware_update_fail)));
			}
		}
	};

	/**
	 * The handler and context are read only inside the result callback, so they must stay usable
	 * until the update finishes.
	 */
	public K206FirmWareUpdate(final Context context, final Handler handler, final Terminal terminal, final String filePath) {
		this.context = context;
		this.terminal = terminal;
		this.filePath = filePath;
		this.handler = handler;
	}

	public void start(final OnDeviceUpdateListener onDeviceUpdateListener) {
		this.onDeviceUpdateListener = onDeviceUpdateListener;
		// With a null terminal, start does nothing and no result message is ever posted.
		if (terminal != null) {
			terminal.updateTerminalFirmware(filePath, onUpdateFirmwareListener);
		}
	}

	private void disconnectDevice(){
	}
}
