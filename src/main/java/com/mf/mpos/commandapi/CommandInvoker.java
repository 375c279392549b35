/*
 * Static helper that sends a prepared TLV request. It wraps the first getLength() bytes of the
 * builder's buffer in a PosCommand built with 36880, sends it over PosChannel with the caller's
 * timeout, and returns the reply inside a ResponseParser.
 */
package com.mf.mpos.commandapi;

import com.dorvafen.transport.PosChannel;
import com.dorvafen.transport.PosCommand;
import com.dorvafen.transport.PosResponse;

import java.util.HashMap;
import java.util.Map;

public class CommandInvoker {
    private static final String TAG = "Function";

    public static ResponseParser sendCommand(TlvRequestBuilder r, int timeoutMs) {
        String methodName = (new Exception()).getStackTrace()[1].getMethodName();
        Map<String, Object> map = new HashMap();
        PosCommand cmd = new PosCommand(36880);

        cmd.setPayload(r.getBuffer(), r.getLength());
        PosResponse resp = PosChannel.send(cmd, timeoutMs);

        return new ResponseParser(resp);
    }


}
