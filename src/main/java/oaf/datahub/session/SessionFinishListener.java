/*
 * Finishes a RequestFlow session for every command alike: logs the instruction and hex response,
 * posts them as a CommandResponse, stores them as a frame in the shared FrameBuffer, then polls
 * again.
 */
package oaf.datahub.session;

import oaf.datahub.protocol.CommandResponse;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

class SessionFinishListener implements Action0 {

    final RequestFlow owner;

    public SessionFinishListener(RequestFlow owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        ReaderSdkLogger.info("onComplete.");
        ReaderSdkLogger.info("Session instruction={},", RequestFlow.getInstruction(owner));
        ReaderSdkLogger.info("Session respond={},", RequestFlow.getResponse(owner));
        ReaderSdkLogger.info("receive data = \n{}", ByteUtils.toHexString(RequestFlow.getResponse(owner)));
        EventBus.getDefault().post(new CommandResponse(RequestFlow.getInstruction(owner), RequestFlow.getResponse(owner)));
        FrameBuffer.getInstance().addFrame(ByteUtils.buildFrame(RequestFlow.getInstruction(owner), RequestFlow.getResponse(owner)));
        RequestFlow.triggerPoll(owner);
    }
}
