/*
 * Sends one buffer through a DataWriter with retries and a timeout, and reports the outcome on the
 * EventBus. write stores the buffer in the session and starts a fresh state subject whose START
 * value makes WriteStartListener call sendData. Each L0WriteFail emits NEXT to resend, until the
 * third failure or a 2-second silence errors the subject, which WriteErrorListener turns into
 * L1WriteFail. L0WriteDone completes the subject and posts L1WriteDone.
 */
package oaf.datahub.device;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.EventWrite;

import rx.subjects.BehaviorSubject;

import unnamed.ReaderSdkLogger;

public class L1Writer {

    public static int moduleId = 1;

    /**
     * Log sequence number, bumped by each log line here and in the listeners; write sets it back
     * to zero.
     */
    private int sendCount;
    private int retries;
    private DataWriter session;
    private BehaviorSubject<L1State> stateSubject = BehaviorSubject.create(L1State.START);

    public static int nextSendIndex(L1Writer owner) {
        return owner.sendCount++;
    }

    public static DataWriter getSession(L1Writer owner) {
        return owner.session;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.L0WriteDone event) {
        // Completing the subject ends the timeout watch, so no L1WriteFail follows a finished
        // write.
        stateSubject.onCompleted();
        ReaderSdkLogger.debug("[{}-{}]. send Event: L1WriteDone", moduleId, sendCount++);
        EventBus.getDefault().post(new EventWrite.L1WriteDone());
    }

    private void startWatch() {
        // A BehaviorSubject hands START to the new subscriber at once, which starts the first
        // send; timeout then errors if no next signal arrives within 2000 ms.
        stateSubject = BehaviorSubject.create(L1State.START);
        stateSubject.asObservable()
                .timeout(2000L, TimeUnit.MILLISECONDS)
                .subscribe(new WriteStartListener(L1Writer.this), new WriteErrorListener(L1Writer.this));
    }

    public void setSession(DataWriter session) {
        this.session = session;
    }

    public void write(byte[] buffer) {
        // Counters are cleared before the new data is set, so every write gets its own three
        // attempts.
        reset();
        session.setData(buffer);
        startWatch();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.L0WriteFail event) {
        ReaderSdkLogger.warn("[{}-{}]. write operation was initiated fail, retry {}th time(s)", moduleId, sendCount++, retries);
        // The failure count runs 1 and 2 (resend) and then 3 (give up), so sendData runs at most
        // three times per write.
        if (++retries >= 3) {
            stateSubject.onError(new RuntimeException("had tried 3 times"));
        } else {
            stateSubject.onNext(L1State.NEXT);
        }
    }

    private void reset() {
        sendCount = 0;
        retries = 0;
    }

    public enum L1State {
        START,
        NEXT
    }

}
