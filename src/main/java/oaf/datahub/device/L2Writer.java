/*
 * Splits a buffer into packets and writes them one at a time through an L1Writer. A Data2Write
 * event starts a round with a new state subject; its START value makes L2NextListener write the
 * first packet. Each L1WriteDone either moves the offset and emits NEXT for the next packet or,
 * after the last one, completes the round so L2CompleteListener posts L2WriteDone. L1WriteFail,
 * CancelWrite or a new Data2Write end the round with an error, handled by L2ErrorListener.
 */
package oaf.datahub.device;

import android.accounts.OperationCanceledException;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.EventWrite;

import rx.subjects.BehaviorSubject;

import unnamed.ReaderSdkLogger;

public class L2Writer {

    /**
     * Static, so one value holds for every instance; setBleMode replaces it with 9999 or 280.
     */
    public static int packetSize = 20;
    public static int moduleId = 2;

    /**
     * Log sequence number, bumped by logging here and in the listeners.
     */
    private int packetNum;
    private EventWrite.TYPE type;
    private int chunkCount = 0;
    private int offset = 0;
    private L1Writer writer;
    private byte[] data;
    private BehaviorSubject<ChunkState> state = BehaviorSubject.create(ChunkState.START);

    public static EventWrite.TYPE getType(L2Writer owner) {
        return owner.type;
    }

    public static int nextPacketNum(L2Writer owner) {
        return owner.packetNum++;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.Data2Write event) {
        type = event.type;
        startWrite(event.data);
    }

    public static void nextChunk(L2Writer owner) {
        owner.writePacket();
    }

    private void writePacket() {
        // The last packet is cut at the end of the data: 600 bytes with a size of 280 give 0–280,
        // 280–560, 560–600.
        int end = offset + packetSize;
        if (end > data.length) {
            end = data.length;
        }
        ReaderSdkLogger.debug("[{}-{}]. write pack:{}", moduleId, packetNum++, chunkCount);
        writer.write(Arrays.copyOfRange(data, offset, end));
    }

    public void setWriter(L1Writer writer) {
        this.writer = writer;
    }

    public void setBleMode(boolean isBluetoothLeMode) {
        ReaderSdkLogger.info("bluetooth connection type is ble type: {}", isBluetoothLeMode);
        if (isBluetoothLeMode) {
            packetSize = 9999;
        } else {
            packetSize = 280;
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.CancelWrite event) {
        state.onError(new OperationCanceledException("CancelWrite"));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.L1WriteDone event) {
        // Signals arriving after the round has finished or failed, for example after a cancel, are
        // ignored.
        if (state.hasCompleted() || state.hasThrowable()) {
            return;
        }
        int end = offset + packetSize;
        // The packet just written was the last one when its end reaches the data length: with 600
        // bytes and size 280, offset 560 gives 840, so the round completes.
        if (end >= data.length) {
            state.onCompleted();
        } else {
            chunkCount++;
            offset = end;
            state.onNext(ChunkState.NEXT);
        }
    }

    private void reset() {
        packetNum = 0;
        chunkCount = 0;
        offset = 0;
    }

    private void startWrite(byte[] buffer) {
        // The previous round is ended with an error first; if it was still running, its error
        // listener reports L2WriteFail.
        state.onError(new RuntimeException("WriteL2.write has been reentered!"));
        reset();
        data = buffer;
        // A new subject per round; START is handed to the subscriber at once and writes the first
        // packet.
        state = BehaviorSubject.create(ChunkState.START);
        state.asObservable()
                .subscribe(new L2NextListener(L2Writer.this), new L2ErrorListener(L2Writer.this), new L2CompleteListener(L2Writer.this));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.L1WriteFail event) {
        state.onError(new RuntimeException("L1WriteFail"));
    }

    public enum ChunkState {
        START,
        NEXT
    }
}
