/*
 * Exchanges framed messages with a device on a serial port at 115200 baud through one shared
 * instance: d() opens the port named by address, c(byte[]) writes and flushes a command, and A()
 * then collects the reply. Replies are polled every 10 ms into a 2048-byte buffer, and after each
 * chunk a parser chosen by j() looks for a complete frame, either a 'D','P' frame with a 12-byte
 * header and XOR check byte or an 'M' frame with a two-byte length. Reading stops on a frame, on a
 * full buffer or once h() returns true.
 */
package unnamed;

import android_serialport_newapi.SerialPort;

import com.gardazo.xnpos.bl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uart communication class, implement inherit bl class
 */
public class UartSerialPort extends bl {
	private static final int SERIAL_BAUDRATE = 115200;
	public static UartSerialPort _instance = null;
	
    private static final String UART_PATH = "/system/xbin/su";

	public SerialPort port = null;
	public InputStream input = null;
	public OutputStream output = null;
	public boolean open = false;
	/**
	 * Default device path; c(String) replaces it, and a change takes effect at the next open after
	 * l().
	 */
	public String address = "/dev/ttyS1";

	/**
	 * length counts the valid bytes from index 0 and is reset to 0 at the start of each
	 * readFromStream, so a whole frame must fit in 2048 bytes.
	 */
	public byte[] buffer    = new byte[2048];
	public int    length     = 0;

	public boolean stopped    = true;
	public int      lastLength = 0;	
	public boolean  writeOk   = false;

	/**
	 * Creates the instance on first call and returns the same one afterwards, so all callers share
	 * one buffer, one set of streams and one open flag.
	 */
	public static UartSerialPort getInstance() {
		if (_instance == null) {
			_instance = new UartSerialPort();
		}
		return _instance;
	}

	@Override
	public byte[] A() {
		UartLog.logDebug("[VPosUart] read");

		byte[] readBuffer = new byte[0];
		// writeOk is true only when the most recent c(byte[]) flushed without IOException, so no
		// read happens after a failed write or before any write.
		if (writeOk == false) {
			UartLog.logDebug("[VPosUart] write error");
			return readBuffer;
		}
		InputStream inputStream = input;
		try {
            readBuffer = readFromStream(inputStream);
        } catch (Exception e) {
			UartLog.logError("[VPosUart] read error: " + e.toString());
		}
		return readBuffer;
	}
	
	@Override
	public void c(byte[] data) {
		// Cleared before writing so a failed write blocks the following A(); the port must already
		// be open through d(), since output is null until then.
		writeOk = false;
		d(false);	
		OutputStream outputStream = output;
		try {
			outputStream.write(data);
			outputStream.flush();
			UartLog.logInfo("[VPosUart] WRITE: " + ByteUtils.bytesToHex(data));
			writeOk = true;
			d(true);
		} catch (IOException e) {
			UartLog.logDebug("write IOException");
		}
	}

	@Override
	public boolean d() {
		if (open) {
			return open;
		} else {
			open = openSerialPort();
		}
		UartLog.logDebug("[VPosUart] open: " + open);
		return open;
	}

	@Override
	public void l() {
		UartLog.logDebug("[VPosUart] close");
		b(true);
		
		stopped = true;
		
		// Output closes before input and then the port; close errors are ignored and the
		// references are nulled so the next d() opens afresh.
		if (port != null) {
			
			if (output != null) {
				try {
					output.close();
				} catch(IOException e2) {}
				output = null;
			}			
			if (input != null) {
				try {
					input.close();
				} catch(IOException e2) {}
				input = null;
			}			
			try {
				port.close();
			} catch (Exception e1) {}
			port = null;
		}

		open = false;
	}
	
	@Override
	public void u() {
		l();
	}

	public void reset() {

	}

	@Override
	public void c(String addr) {
		UartLog.logWarning("VPosUart setBluetoothAddress +++ " + addr);
		address = addr;
	}

	@Override
	public String c() {
		UartLog.logWarning("VPosUart getBluetoothAddress +++");
		return address;
	}

	@Override
	public boolean b() {
		return true;
	}


    public final byte[] readFrame()
    {
        byte[] readBuffer = {};

        try {

            byte[] len = new byte[2];
            int len_int = 0;

            // The two length bytes sit at offsets 4 and 5 after the 'D','P' marker, so the header
            // is checked only once six bytes have arrived.
            if (length >= 6) {
                if (buffer[0] != 'D') {
                    UartLog.logDebug("head[0] != 'D'");
                    b(true);
                    return readBuffer;
                }
                if (buffer[1] != 'P') {
                    UartLog.logDebug("head[1] != 'P'");
                    b(true);
                    return readBuffer;
                }

                for (int i = 0, j = 4; i < len.length; i++,j++) {
                    if (h()) {
                        UartLog.logDebug("超时超时超时超时超时6");
                        // 调用接口超时
                        return readBuffer;
                    }
                    len[i] = buffer[j];
                }

                len_int = ByteUtils.bytesToInt(len);
            }

            // With fewer than six bytes len_int stays 0 and frameLen is 12, which length cannot
            // equal yet; otherwise a frame is 12 header bytes plus len_int data bytes, e.g.
            // len_int 3 needs exactly 15 buffered bytes, and other counts return the empty array
            // so reading continues.
            if (length >= 13 || len_int == 0) {
                int frameLen = 12 + len_int;
                if (length == frameLen) {
                    readBuffer = new byte[frameLen];
                    System.arraycopy(buffer, 0, readBuffer, 0, frameLen);
                    UartLog.logDebug("Read: " + ByteUtils.bytesToHex(readBuffer));

                    // Byte 11 is the check byte, the XOR of every other byte in the frame, data
                    // included; a mismatch discards the frame.
                    byte crc = 0;
                    for (int i = 0; i < frameLen; i++) {
                        if (i != 11)
                            crc ^= readBuffer[i];
                    }
                    UartLog.logDebug("crc: " + crc + ", check: " + readBuffer[11]);
                    if (crc != readBuffer[11]) {
                        UartLog.logDebug("-------crc error------------- " + crc);
                        b(true);
                        return new byte[0];
                    }
                    return readBuffer;
                }
            }
        } catch (Exception e) {
            UartLog.logError("Read:" + e.toString());
            b(true);
            readBuffer = new byte[0];
            e.printStackTrace();
        }
        return readBuffer;
    }

	public final byte[] readMFrame() {
		byte[] readBuffer = {};

		try {
			if (length > 0) {
				if(length != lastLength)
				{
					byte[] snapshot = new byte[length];
					System.arraycopy(buffer, 0, snapshot, 0, length);
				}
			}
			lastLength = length;

			// An 'M' frame is 4 bytes plus a length whose high byte is buffer[1] and low byte
			// buffer[2], read unsigned; with buffer[1] 0 and buffer[2] 0xC8 (-56 as a byte, 200
			// unsigned) frameLen is 204. Fewer bytes keep waiting, more discard the data.
			if (length > 3) {
				if(buffer[0]!='M')
				{
					b(true);
					return new byte[0];
				}
				int len = (buffer[2] < 0 ? buffer[2] + 256 : buffer[2]);
				int frameLen = 4 + buffer[1] * 256 + len;
				if (frameLen == length) {
					readBuffer = new byte[length];
					System.arraycopy(buffer, 0, readBuffer, 0, length);
				}
				else if(frameLen<length) {					
					b(true);
					return new byte[0];
				}
			}
		} catch (Exception e) {			
			readBuffer = new byte[0];
			b(true);
			e.printStackTrace();
		}
		return readBuffer;
	}

	
	public final boolean openSerialPort() {
		try {
			UartLog.logWarning("VPosUart uart_s: " + address);

			port = new SerialPort(true, UART_PATH, new File(c()), SERIAL_BAUDRATE, 0);
			input = port.a();
			output = port.b();
			return true;
		} catch (SecurityException e) {
			UartLog.logDebug("UART SerialPort SecurityException");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			UartLog.logDebug("UART SerialPort IOException");
		}
		return false;
	}

    public final byte[] readUartFrame() {
		byte[] readBuffer = readMFrame();
		if (h()) {
			UartLog.logDebug("[VPosUart] read need exit");
			return new byte[0];
		}

		if (readBuffer.length > 0) {
			UartLog.logInfo("READ: " + ByteUtils.bytesToHex(readBuffer));
		} else {
			UartLog.logInfo("[VPosUart] UART read frame failed");
		}
		return readBuffer;
	}

	 // 从串口读取数据
	 public final byte[] readFromStream(InputStream inputStream) throws IOException {
	
		 // Drops whatever was buffered before, then polls: each pass reads at most min(1024, free
		 // space) bytes, runs the parser chosen by j(), and returns the first non-empty frame;
		 // when 2048 bytes gather without a frame, an empty array is returned.
		 byte[] readBuffer = {};
		 length = 0;//buffer中的索引位置
		 b(false);
	
		 readBuffer    = new byte[0];
		 stopped    = false;
		 lastLength = 0;
	
		 while (!stopped) {
			int len = inputStream.available();
			if (len != 0) {
				 int room = buffer.length - length;
				 if (room <= 0) {
					 UartLog.logDebug("[VPosUart] read buffer full, frame discarded");
					 b(true);
					 return new byte[0];
				 }
				 byte[] buf = new byte[1024];
				 int read = inputStream.read(buf, 0, Math.min(buf.length, room));
				 if (read > 0) {
					 System.arraycopy(buf, 0, buffer, length, read);
					 length += read;
				 }

				 UartLog.logDebug("len = " + len + ", read_buf_len = " + length + ", isUpdate() = " + j());

				 if (j()) {
					 readBuffer = readFrame();
				 } else {
					 readBuffer = readUartFrame();

				 }
				if (h()) {
					return readBuffer;
				}
				 if (readBuffer != null && readBuffer.length > 0) {
					 return readBuffer;
				 }
		 	}

			 // 取消接口调用
			 if (h()) {
				 return readBuffer;
			 }
			 try {
			  // Sleeping 10 ms between polls keeps the loop from spinning while available() is 0;
			  // an interrupt is only logged and polling continues.
			  Thread.sleep(10);
			 } catch (InterruptedException e) {
				 e.printStackTrace();
			 }
		 }

		 return readBuffer;
	 }
}
