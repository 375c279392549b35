/*
 * Handles a broadcast by checking whether device log capture is enabled in the SDK preferences and
 * whether the list holds entries; when both hold it builds a TerminalLogVO.
 */
package com.raltevan.sdk.service;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raltevan.sdk.util.preference.MPosSDK_PreferenceUtils;
import com.raltevan.sdk.vo.request.terminal.TerminalLogVO;
import com.raltevan.sdk.vo.request.terminal.TransactionDetails;

import java.util.ArrayList;

import unnamed.PaymentApiService;
import unnamed.TransactionRecord;

public class TransactionTimer extends BroadcastReceiver {

	private PaymentApiService apiInterface;
	private Context context;
	private ArrayList<TransactionDetails> list;
	private TransactionRecord entityItem;
	private TerminalLogVO terminalLog;

	@Override
	public void onReceive(final Context context, Intent intent) {
		// Any exception from the preference lookup or the list check is caught and printed, so
		// onReceive always returns normally.
		try {
			if (MPosSDK_PreferenceUtils.getInstance(
					((Application) context.getApplicationContext()))
					.getCaptureDeviceLog() && !list.isEmpty()) {
				new TerminalLogVO();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
