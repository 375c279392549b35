/*
 * Runs one request at a time over a framed link with packet ids and ACKs. RequestData events are
 * queued, and pollNext loads the next one and calls doProcess, which builds a per-attempt
 * BehaviorSubject of State with a 60-second timeout and hands it to session listener classes that
 * call back through the static entry points. Write completions, read frames, write failures and
 * disconnects arrive as EventBus events and drive the subject from WAIT_ACK to WAIT_DATA to
 * SEND_ACK, or fail it. A request gets at most two attempts before an empty CommandResponse is
 * posted and the next request starts.
 */
package oaf.datahub.session;

import android.os.OperationCanceledException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oaf.datahub.DatahubInit;
import oaf.datahub.device.RssiSource;
import oaf.datahub.protocol.CommandResponse;
import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.Event;
import org.scf4a.EventRSSI;
import org.scf4a.EventRead;
import org.scf4a.EventWrite;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class RequestFlow {

    /**
     * Each state subject errors if 60 seconds pass without a new state.
     */
    private final int timeoutSeconds = 60;
    /**
     * attempts starts at 0 and doProcess increments it before the check, so a request is sent at
     * most twice and the third call gives up.
     */
    private final int maxRetries = 2;
    private RssiSource listener;
    /**
     * Holds a timestamp from WAIT_ACK, then is replaced by the elapsed milliseconds on WAIT_DATA
     * when a listener is set; it is only logged.
     */
    private long lastTime;

    private PackageUtils packageUtils;
    private int attempts;
    /**
     * Packet id stamped on outgoing frames and matched against byte 9 of incoming ones; stays
     * within 0..255.
     */
    private int pid = 0;
    private byte[] instruction;
    private byte[] params;

    private int logSeq;
    /**
     * Data writes completed minus ACK frames received; a failed ACK resends at once only when this
     * is zero or below.
     */
    private int pendingWrites;
    /**
     * True while a request is in flight; new requests wait in the queue meanwhile.
     */
    private volatile boolean busy = false;
    private BehaviorSubject<State> stateSubject;
    private Subscription retrySubscription;
    private PublishSubject<State> ackSubject;
    private byte[] response;
    private LinkedList<RequestData> queue = new LinkedList<>();


    public enum State {
        START,
        WAIT_ACK,
        WAIT_DATA,
        WAIT_ACK_ERROR,
        SEND_ACK_ERROR,
        SEND_ACK
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(Event.Disconnected event) {
        ReaderSdkLogger.info("Communication disconnected");
        // Only an in-flight request is torn down; setting attempts to maxRetries makes the next
        // doProcess call exceed the limit and give up instead of resending.
        if (busy) {
            if (retrySubscription != null) {
                retrySubscription.unsubscribe();
            }
            queue.clear();
            attempts = maxRetries;

            if (ackSubject != null) {
                ackSubject.onCompleted();
            }
            if (stateSubject != null) {
                stateSubject.onError(new OperationCanceledException("Communication cancel deal with this task"));
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(RequestData event) {
        // A reset command drops all queued requests, fails both subjects, clears counters and
        // busy, then is itself queued and, with busy now false, sent at once.
        if (Arrays.equals(event.getInstruction(), PackageUtils.CMD_DEVICE_RESET_MPOS)) {
            ReaderSdkLogger.warn("收到重置请求");
            queue.clear();
            if (ackSubject != null) {
                ackSubject.onError(new TimeoutException("reset pos"));
            }
            if (stateSubject != null) {
                stateSubject.onError(new RuntimeException("reset pos"));
            }
            resetRound();
            DatahubInit.getInstance().reset();
            busy = false;
        }
        queue.add(event);
        // Starts processing only when idle; otherwise the request waits until the current one ends
        // and pollNext runs again.
        if (stateSubject == null || !busy) {
            pollNext();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRSSI event) {
        // Shifts RSSI by 100 and doubles it, e.g. -60 gives 40 then 80; the result is only logged.
        int rssi = event.getRssi() + 100;
        int quality = rssi * 2;
        ReaderSdkLogger.debug("{}/{}", lastTime,quality);
    }

    private synchronized void incrementPid() {
        // Wraps after 255, so 255 becomes 0 and the id always fits one unsigned byte.
        if (pid >= 0xFF) {
            pid = 0;
        } else {
            pid++;
        }
    }

    private synchronized byte currentPid() {
        // Ids above 127 become negative as a Java byte but keep the same bits, which is why
        // incoming ids are compared with & 0xFF.
        return (byte) pid;
    }

    private void resetRound() {
        // Clears only per-request state; pid and the queue carry over between requests.
        attempts = 0;
        logSeq = 0;
        pendingWrites = 0;
        instruction = new byte[]{};
        params = new byte[]{};
    }

    private void doProcess() {
        attempts++;
        ReaderSdkLogger.debug("doProcess pid {}, {}th times.", currentPid(), attempts);
        // Give-up path: posts a CommandResponse with an empty payload, advances the pid so late
        // replies to this request fail the id check, and moves to the next request.
        if (attempts > maxRetries) {

            attempts = 0;
            incrementPid();
            EventBus.getDefault().post(new CommandResponse(instruction,new byte[]{}));
            pollNext();
        } else {
            // A fresh subject per attempt, seeded with START so the subscriber receives START on
            // subscribe; states are observed on the Android main thread.
            stateSubject = BehaviorSubject.create(State.START);
            stateSubject.asObservable()
                    .timeout(timeoutSeconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SessionStateListener(this),
                            new SessionTimeoutListener(this),
                            new SessionCompleteListener(this));
        }
    }

    private void pollNext() {
        // An empty queue ends the busy period; otherwise counters are reset before the next
        // instruction and params are loaded.
        RequestData request = queue.poll();
        if (request == null) {
            busy = false;
        } else {
            busy = true;
            resetRound();
            instruction = request.getInstruction();
            params = request.getParams();
            ReaderSdkLogger.trace("[{}]. receive Event: RequestData:{}.", logSeq++, ByteUtils.toHexString(instruction));
            doProcess();
        }
    }


    public RequestFlow() {
    }

    // Entry points used by the subscriber classes of this session.
    public static void dispatchState(RequestFlow flow, State state) {
        flow.handleState(state);
    }

    public static byte[] getInstruction(RequestFlow flow) {
        return flow.instruction;
    }

    public static void triggerIncrementPid(RequestFlow flow) {
        flow.incrementPid();
    }

    public static void triggerPoll(RequestFlow flow) {
        flow.pollNext();
    }

    public static byte[] getResponse(RequestFlow flow) {
        return flow.response;
    }

    public static int getAttempts(RequestFlow flow) {
        return flow.attempts;
    }

    public static BehaviorSubject<State> getStateSubject(RequestFlow flow) {
        return flow.stateSubject;
    }

    public static void triggerProcess(RequestFlow flow) {
        flow.doProcess();
    }

    public void setPackageUtils(PackageUtils packageUtils) {
        this.packageUtils = packageUtils;
    }

    public void setListener(RssiSource listener) {
        this.listener = listener;
    }

    private void handleState(State state) {
        switch (state) {
            case START:
                // Built with the current pid, which only advances after an ACK is sent, a give-up
                // or a no-data success, so a resend reuses the same id.
                byte[] data = packageUtils.genRequestData(currentPid(), instruction, params);

                ReaderSdkLogger.debug("[{}]. send data: \n{}", logSeq++, ByteUtils.toHexString(data));
                FrameBuffer.getInstance().addFrame(ByteUtils.concat(instruction, params));
                EventBus.getDefault().post(new EventWrite.Data2Write(data, EventWrite.TYPE.Data));
                break;

            case WAIT_ACK:
                lastTime = System.currentTimeMillis();
                break;

            case WAIT_DATA:
                if(listener != null) {
                    // lastTime turns from the WAIT_ACK timestamp into the elapsed time since then,
                    // before an RSSI read is requested.
                    lastTime = System.currentTimeMillis() - lastTime;
                    listener.readRssi();
                }
                break;

            case SEND_ACK:
                sendAck(true);
                break;

            case SEND_ACK_ERROR:
                sendAck(false);
                break;
        }
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.L2WriteDone event) {
        ReaderSdkLogger.debug("[{}]. receive Event: L2WriteDone", logSeq++);
        ReaderSdkLogger.debug("Event type:{}", event.type);
        switch (event.type) {
            case Data:
                // Once data is awaited, a late write completion is ignored so it cannot move the
                // state back to WAIT_ACK.
                pendingWrites++;
                if (stateSubject.hasValue()) {
                    ReaderSdkLogger.debug("subject.getValue: {}", stateSubject.getValue());
                    if (stateSubject.getValue() == State.WAIT_DATA) {
                        return;
                    }
                }
                // Firmware update frames expect no ACK, so the state jumps straight to WAIT_DATA.
                if(instruction[0]==PackageUtils.CMD_TERMINAL_UPDATE_APP_FIRMWARE[0]&&instruction[1]==PackageUtils.CMD_TERMINAL_UPDATE_APP_FIRMWARE[1]){
                    ReaderSdkLogger.info("update firmware, wait data direct");
                    stateSubject.onNext(State.WAIT_DATA);
                    return ;
                }
                stateSubject.onNext(State.WAIT_ACK);
                // On the final attempt no ACK timer is armed.
                if (attempts == maxRetries) {
                    ReaderSdkLogger.debug("[{}]. had receive ack ok, or last try!", logSeq++);
                    return;
                }

                int ackTimeout = 3000;
                ReaderSdkLogger.debug("[{}]. start receive ack timer: {}ms", logSeq++, ackTimeout);
                // A new 3-second ACK subject per write; an incoming ACK frame completes it,
                // otherwise its timeout reaches AckTimeoutListener.
                ackSubject = PublishSubject.create();
                ackSubject.asObservable()
                        .timeout(ackTimeout, TimeUnit.MILLISECONDS)
                        .subscribe(new SessionIgnoreListener(this),
                                new AckTimeoutListener(this));
                break;

            case Ack:
                // Completion of our own ACK write ends the exchange.
                stateSubject.onCompleted();
                break;
        }
    }

    private void setResponse(byte[] data) {
        response = data;
    }


    private void sendAck(boolean success) {
        byte[] data = packageUtils.newRespondFrameACK(currentPid(), success);
        // The pid advances right after the ACK frame is built, so the next request uses a new id.
        incrementPid();
        ReaderSdkLogger.debug("send ACK: \n{}.", ByteUtils.toHexDump(data));
        EventBus.getDefault().post(new EventWrite.Data2Write(data, EventWrite.TYPE.Ack));
    }

    /**
     * Clears id, busy flag and queue but leaves the subjects and the retry timer untouched.
     */
    public void reset() {
        pid = 0;
        busy = false;
        queue = new LinkedList<>();
        ReaderSdkLogger.debug("reset Mpos restart!");
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventWrite.L2WriteFail event) {
        ReaderSdkLogger.debug("[{}]. receive Event: L2WriteFail, onCompleted", logSeq++);
        stateSubject.onError(new RuntimeException("L2WriteFail, try send again:" + attempts));

        // The 200 ms timer is kept in retrySubscription so a successful ACK or a disconnect can
        // cancel the resend.
        retrySubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribe(new TimerTickListener(this));
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(EventRead.L1ReadDone event) {
        byte[] respData = event.getData();

        // Frames under 15 bytes are dropped; byte 8 is the frame type, byte 9 the packet id, bytes
        // 10 and 11 the command or ACK status.
        if(respData.length<15)return;

        // Unsigned compare: an id of 200 arrives as byte -56, and -56 & 0xFF is 200.
        if (pid != (respData[9] & 0xFF)) {
            ReaderSdkLogger.info("pid {},recv pid {},recv err pid", pid, respData[9]);
            return;
        }


        switch (respData[8]) {
            case 0x00:
                if ((respData[10] == instruction[0] && respData[11] == instruction[1])) {
                    if (packageUtils.verifyFrame(respData)) {
                        ReaderSdkLogger.debug("start send ack {},{},{}", stateSubject.hasThrowable(), stateSubject.hasCompleted(), stateSubject.hasObservers());
                        // A subject that already failed cannot emit again, so a new one seeded
                        // with SEND_ACK is created to still acknowledge the data.
                        if (stateSubject.hasThrowable()) {
                            stateSubject = BehaviorSubject.create(State.SEND_ACK);
                            stateSubject.asObservable()
                                    .timeout(60, TimeUnit.SECONDS)
                                    .subscribe(new SessionStateLogger(this),
                                            new SessionErrorLogger(this),
                                            new SessionFinishListener(this));
                        } else {
                            // Firmware update replies are stored and the exchange completed
                            // without sending an ACK.
                            if(instruction[0]==PackageUtils.CMD_TERMINAL_UPDATE_APP_FIRMWARE[0]&&instruction[1]==PackageUtils.CMD_TERMINAL_UPDATE_APP_FIRMWARE[1]){
                                ReaderSdkLogger.info("update firmware, ACK no longer sent");
                                setResponse(packageUtils.extractRespondData(respData));
                                stateSubject.onCompleted();
                                return;
                            }
                            stateSubject.onNext(State.SEND_ACK);
                        }
                        setResponse(packageUtils.extractRespondData(respData));
                    } else {
                        ReaderSdkLogger.info("verifyFrame err");
                        // A frame failing verification gets a negative ACK.
                        stateSubject.onNext(State.SEND_ACK_ERROR);
                    }
                } else {
                    // Data frames for another command are dropped.
                    ReaderSdkLogger.info("recv err cmd");
                }
                break;

            case 0x01:
                ReaderSdkLogger.debug("receive ack data = \n{}", ByteUtils.toHexDump(respData));
                ReaderSdkLogger.debug("[{}]. end receive ack timer completed", logSeq++);
                if (ackSubject != null) {
                    ackSubject.onCompleted();
                }
                // An ACK frame stops the ACK timer and cancels any pending write.
                EventBus.getDefault().post(new EventWrite.CancelWrite());

                pendingWrites--;

                ReaderSdkLogger.debug("Received ACK Status: {} {}", (char) respData[10], (char) respData[11]);
                if (respData[10] == PackageUtils.ERROR_SUCCESS[0] && respData[11] == PackageUtils.ERROR_SUCCESS[1]) {
                    ReaderSdkLogger.info("ERROR_SUCCESS.");
                    if (retrySubscription != null && !retrySubscription.isUnsubscribed()) {
                        ReaderSdkLogger.debug("取消重发");
                        retrySubscription.unsubscribe();
                    }
                    // Reset and multi-line display commands get no data frame, so the exchange
                    // ends here and the pid advances as sendAck would have done.
                    if((instruction[0]==PackageUtils.CMD_DEVICE_RESET_MPOS[0]&&instruction[1]==PackageUtils.CMD_DEVICE_RESET_MPOS[1])
                            ||(instruction[0]==PackageUtils.CMD_SHOW_MULTI_LINE[0]&&instruction[1]==PackageUtils.CMD_SHOW_MULTI_LINE[1])){

                        incrementPid();
                        stateSubject.onCompleted();
                    }else {
                        stateSubject.onNext(State.WAIT_DATA);
                    }
                } else {
                    // An error status fails this attempt; it is resent right away only if no write
                    // completion is still outstanding.
                    stateSubject.onError(new RuntimeException("Receive ACK Error Status, try send again:" + attempts));
                    if (pendingWrites <= 0) {
                        doProcess();
                    }
                }
                break;

        }


    }


}
