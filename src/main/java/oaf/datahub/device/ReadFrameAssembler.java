/*
 * Rebuilds whole frames from raw L0 read packets and posts each one as an L1ReadDone event.
 * Packets are first normalized: one longer than 15 bytes that starts with an ack header and has
 * 0x01 at byte 8 is split after its first 15 bytes. A short header fragment left at the end is
 * held back and joined with the next packet. Normalized packets queue in pendingReads, and
 * drainQueue joins them into a buffer sized from the frame header, carrying bytes past the frame
 * end over as the start of the next frame. Bytes that arrive with no frame open and no header are
 * logged and dropped.
 */
package oaf.datahub.device;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.EventRead;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class ReadFrameAssembler {

    public final static byte[] HEADER_PREFIX = {0x04, 0x04, 0x04};
    public final static byte[] SHORT_PREFIX = {0x03};

    /**
     * -1 means no frame is open; otherwise it holds the full frame size from parseLength.
     */
    private int expectedLength = -1;
    private int receivedLength;
    private byte[] frameBuffer;

    private byte[] splitTail;//short tail of an ack+data packet, kept until the next packet arrives
    private byte[] overflow; //bytes left over after a complete frame


    /**
     * True while a split tail is held, which defers draining until the next packet arrives;
     * drainQueue also sets it while it works.
     */
    private volatile boolean processing = false;
    private LinkedList<EventRead.L0ReadDone> pendingReads = new LinkedList<>();

    public ReadFrameAssembler() {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventRead.L0ReadDone event) {
        if (null == event) {
            return;
        }
        ReaderSdkLogger.info("receive Data is null:{}", event.getData() == null);
        byte[] receiveData = event.getData();
        // Packets of 15 bytes or fewer are queued whole, after any held tail; for example, a
        // 5-byte tail and a 10-byte packet queue as one 15-byte record.
        if (receiveData.length <= 15) {
            processing = false;
            ReaderSdkLogger.debug("receive data length <= 15.");
            byte[] wholeRecord;
            if (null != splitTail) {
                wholeRecord = new byte[event.getData().length + splitTail.length];
                System.arraycopy(splitTail, 0, wholeRecord, 0, splitTail.length);
                System.arraycopy(event.getData(), 0, wholeRecord, splitTail.length, event.getData().length);
                pendingReads.add(new EventRead.L0ReadDone(wholeRecord));
            } else {
                pendingReads.add(event);
            }
            splitTail = null;
        } else if (receiveData.length > 15) {
            // Bytes 0-3 must be 04 04 04 00 and byte 8 must be 0x01; a length over 15 ensures byte
            // 8 exists.
            if (receiveData[0] == HEADER_PREFIX[0] && receiveData[1] == HEADER_PREFIX[1] && receiveData[2] == HEADER_PREFIX[2] && receiveData[3] == 0x00
                    && receiveData[8] == 0x01) {//ACK and data
                ReaderSdkLogger.debug("onReceive ack and normal response data together.");
                // The first 15 bytes are queued as their own packet; a 20-byte packet, for
                // example, yields 15 bytes and a 5-byte trail.
                byte[] splitFront = new byte[15];
                byte[] splitTrail = new byte[receiveData.length - 15];
                System.arraycopy(receiveData, 0, splitFront, 0, 15);
                System.arraycopy(receiveData, 15, splitTrail, 0, receiveData.length - 15);
                pendingReads.add(new EventRead.L0ReadDone(splitFront));
                // A trail of 4 to 14 bytes that begins a new header is held instead of queued, and
                // processing stays true so nothing drains until the next packet completes it.
                if (splitTrail.length >= 4 && splitTrail.length < 15 && splitTrail[0] == HEADER_PREFIX[0] && splitTrail[1] == HEADER_PREFIX[1] && splitTrail[2] == HEADER_PREFIX[2] && splitTrail[3] == 0x00) {
                    processing = true;
                    splitTail = splitTrail;
                } else {
                    processing = false;
                    pendingReads.add(new EventRead.L0ReadDone(splitTrail));
                    splitTail = null;
                }
            } else {
                // Any other long packet clears a held tail and is queued whole.
                processing = false;
                splitTail = null;
                ReaderSdkLogger.debug("onReceive normal response data.");
                pendingReads.add(event);
            }
        }
        if (!processing) {
            drainQueue();
        }
    }


    /**
     * Handles one queued packet per call, prefixed by any overflow, and recurses until both the
     * queue and overflow are empty; each call recurses once, so stack depth grows with queue
     * length.
     */
    private void drainQueue() {
        EventRead.L0ReadDone l0ReadDone = pendingReads.poll();
        if (l0ReadDone == null && null == overflow) {
            processing = false;
            return;
        }
        byte[] event;
        // A null or empty queued packet still lets pending overflow be processed on its own.
        if (l0ReadDone == null || l0ReadDone.getData() == null || l0ReadDone.getData().length == 0) {
            if (null == overflow) {
                processing = false;
                return;
            } else {
                event = overflow;
            }
        } else  if (overflow != null) {
            event = new byte[overflow.length + l0ReadDone.getData().length];
            System.arraycopy(overflow, 0, event, 0, overflow.length);
            System.arraycopy(l0ReadDone.getData(), 0, event, overflow.length, l0ReadDone.getData().length);
        } else {
            event = l0ReadDone.getData();
        }

        processing = true;
        // A new frame starts only when none is open and the data holds a header of at least 15
        // bytes; a header arriving inside an open frame is treated as payload.
        if (event.length >= 15 && event[0] == HEADER_PREFIX[0] && event[1] == HEADER_PREFIX[1] && event[2] == HEADER_PREFIX[2] && event[3] == 0x00 && expectedLength == -1) {
            expectedLength = parseLength(event);
            receivedLength = 0;
            frameBuffer = new byte[expectedLength];
            overflow = null;
        }
        if (expectedLength != -1) {
            // Example: expectedLength 31, 20 bytes received, a 15-byte event. 11 bytes complete
            // the frame and 4 go to overflow, which the next recursive call treats as the start of
            // a frame or as stray bytes.
            if (receivedLength + event.length > expectedLength) {
                int remainingLength = expectedLength - receivedLength;
                overflow = new byte[event.length - remainingLength];
                System.arraycopy(event, 0, frameBuffer, receivedLength, remainingLength);
                System.arraycopy(event, remainingLength, overflow, 0, event.length - remainingLength);
                ReaderSdkLogger.debug("FieldLengthReadL1 Receive END");
                expectedLength = -1;
                receivedLength = 0;
                // frameBuffer is reallocated for each new frame, so the next frame does not
                // overwrite the posted array.
                EventBus.getDefault().post(new EventRead.L1ReadDone(frameBuffer));
            } else {
                overflow = null;
                System.arraycopy(event, 0, frameBuffer, receivedLength, event.length);
                receivedLength += event.length;
                if (expectedLength == receivedLength) {
                    ReaderSdkLogger.debug("FieldLengthReadL1 Receive END");
                    expectedLength = -1;
                    receivedLength = 0;
                    EventBus.getDefault().post(new EventRead.L1ReadDone(frameBuffer));
                }
            }
        } else {
            // With no frame open, these bytes are dropped.
            overflow = null;
            ReaderSdkLogger.error("Received Error Data = \n{}", ByteUtils.bytesToHexString(event));
        }
        drainQueue();
    }

    /**
     * Returns the assembler to its starting state, dropping queued packets and any partial frame.
     */
    public void resetCache() {
        ReaderSdkLogger.debug("reset read data cache");
        expectedLength = -1;
        processing = false;
        pendingReads.clear();
        frameBuffer = null;
        splitTail = null;
        overflow = null;
    }


    /**
     * The frame length is 11 plus the value ByteUtils.bytesToInt builds from bytes 6 and 7; if
     * that value is 20, the frame is 31 bytes.
     */
    private int parseLength(byte[] data) {
        int length = 0;
        length += 11;
        byte[] temp = new byte[]{
                data[6], data[7],
        };
        length += ByteUtils.bytesToInt(temp[0], temp[1]);
        return length;
    }

}
