/*
 * Builds a byte frame for the printer: the command header from PrintCommands, then a one-byte
 * length, the payload bytes and a trailing zero byte. Both static methods use this same layout.
 * They differ only in which static default array they write when the caller passes null. If a
 * write throws, they log the error and return null instead of a frame.
 */
package com.rennetix.lib.verifone.util;

import com.rennetix.lib.verifone.helper.PrintCommands;
import java.io.ByteArrayOutputStream;

public class PrintPacker
{

	private static final byte defaultPayload[];
	private static final byte fallbackPayload[];
	private static final String TAG = "";

	public PrintPacker()
	{
	}

	public static byte[] packPayload(byte[] payload)
	{
		byte[] packedPayload = null;
		ByteArrayOutputStream stream = null;

		try
		{
			stream = new ByteArrayOutputStream();
		}
		catch (Exception e)
		{
			Log2.e(TAG, e.getMessage());
			Log2.e(TAG, e.toString());
			e.printStackTrace();
		}
		if (stream != null)
		{
			try
			{
				stream.write(PrintCommands.COMMAND_HEADER);
				stream.write(new byte[0]);
				// Length-prefixed payload, falling back to the default one when none is given
				if (payload != null)
				{
					// The cast keeps only the low 8 bits of the length, so a 300-byte payload gets
					// the length byte 44 (300 - 256) while all 300 bytes are still written.
					stream.write(new byte[] { (byte) payload.length });
					stream.write(payload);
				}
				else
				{
					stream.write(new byte[] { (byte) defaultPayload.length });
					stream.write(defaultPayload);
				}
				// The zero byte ends the frame after the payload.
				stream.write(new byte[] { 0 });
				stream.close();
				// Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
				// still returns the whole frame.
				return stream.toByteArray();
			}
			catch (Exception e)
			{
				Log2.e(TAG, e.getMessage());
				Log2.e(TAG, e.toString());
				e.printStackTrace();
			}
		}
		// Reached only when a write threw, so the caller receives null and must check for it.
		return packedPayload;
	}

	/**
	 * Same frame as packPayload, but a null payload is replaced by fallbackPayload instead of
	 * defaultPayload.
	 */
	public static byte[] packFallbackPayload(byte[] payload)
	{
		byte packed[] = null;
		ByteArrayOutputStream stream = null;
		try
		{
			stream = new ByteArrayOutputStream();
		}
		catch (Exception e)
		{
			Log2.e(TAG, e.getMessage());
			Log2.e(TAG, e.toString());
			e.printStackTrace();
		}
		if (stream != null)
		{
			try
			{
				stream.write(PrintCommands.COMMAND_HEADER);
				stream.write(new byte[0]);
				if (payload != null)
				{
					stream.write(new byte[] { (byte) payload.length });
					stream.write(payload);
				}
				else
				{
					stream.write(new byte[] { (byte) fallbackPayload.length });
					stream.write(fallbackPayload);
				}
				stream.write(new byte[] { 0 });
				stream.close();
				return stream.toByteArray();
			}
			catch (Exception e)
			{
				Log2.e(TAG, e.getMessage());
				Log2.e(TAG, e.toString());
				e.printStackTrace();
			}
		}
		return packed;
	}

	/**
	 * Sets both default arrays once, when the class loads, before either pack method can run.
	 */
	static
	{
		defaultPayload = "".getBytes();
		fallbackPayload = "".getBytes();
	}
}
