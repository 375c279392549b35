/*
 * Finishes a RequestFlow session by looking at the first two bytes of the instruction. Reset and
 * multi-line display commands only advance the pid and poll again. Any other command has its
 * instruction and response stored as a frame in the shared FrameBuffer and posted as a
 * CommandResponse before polling continues.
 */
package oaf.datahub.session;

import oaf.datahub.protocol.CommandResponse;
import oaf.datahub.protocol.PackageUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

class SessionCompleteListener implements Action0 {

    final RequestFlow owner;

    public SessionCompleteListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        ReaderSdkLogger.info("onComplete.");
        // The instruction must hold at least two bytes, or indexing it throws.
        if (RequestFlow.getInstruction(owner)[0] == PackageUtils.CMD_DEVICE_RESET_MPOS[0] && RequestFlow.getInstruction(owner)[1] == PackageUtils.CMD_DEVICE_RESET_MPOS[1]) {
            RequestFlow.triggerIncrementPid(owner);
            RequestFlow.triggerPoll(owner);
        } else if (RequestFlow.getInstruction(owner)[0] == PackageUtils.CMD_SHOW_MULTI_LINE[0] && RequestFlow.getInstruction(owner)[1] == PackageUtils.CMD_SHOW_MULTI_LINE[1]) {
            RequestFlow.triggerIncrementPid(owner);
            RequestFlow.triggerPoll(owner);
        } else {
            // The frame is buffered before the response is posted, then polling resumes.
            FrameBuffer.getInstance().addFrame(ByteUtils.buildFrame(RequestFlow.getInstruction(owner), RequestFlow.getResponse(owner)));
            EventBus.getDefault().post(new CommandResponse(RequestFlow.getInstruction(owner), RequestFlow.getResponse(owner)));
            RequestFlow.triggerPoll(owner);
        }
    }
}
