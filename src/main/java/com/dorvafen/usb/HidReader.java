/*
 * Moves HID input into a queue on a background thread. The loop polls the device from CommManager
 * for 64-byte reports and appends every byte, in order, to receivedBytes for other threads to
 * drain. stopReading clears the flag and waits for the loop to end.
 */
package com.dorvafen.usb;

import com.mf.mpos.message.comm.CommManager;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * HID读取器。
 */
public class HidReader {
    private static final String TAG = "com.dorvafen.c.c";

    private final int reportSize = 64;
    private UsbHidDevice hidDevice;
    public ConcurrentLinkedQueue<Byte> receivedBytes;
    private volatile boolean running;
    private ReadThread readThread;

    public HidReader() {
        this.hidDevice = CommManager.getHidDevice();
        this.receivedBytes = new ConcurrentLinkedQueue<>();
        this.readThread = new ReadThread();
    }

    public void stopReading() {
        this.running = false;
        try {
            // The flag is checked only between reads, so this can block until the current read
            // returns, up to its 1000 ms timeout.
            this.readThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void startReading() {
        this.running = true;
        if (this.readThread != null) {
            // The thread is created once in the constructor, and a second start throws
            // IllegalThreadStateException.
            this.readThread.start();
        }
    }

    public class ReadThread extends Thread {
        @Override
        public void run() {
            byte[] bytes;

            receivedBytes.clear();

            while (running) {
                if (hidDevice != null) {
                    try {
                        bytes = hidDevice.read(reportSize);
                        if (bytes != null) {
                            for (int i = 0; i < bytes.length; i++) {
                                receivedBytes.add(bytes[i]);
                            }
                        }
                    } catch (NullPointerException  e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
