/*
 * Implements CommChannel on top of the static AudioEngine and AudioBuffer classes. connect turns a
 * key-value parameter string into engine and buffer settings and starts the engine. read and
 * available drain AudioBuffer.receiveQueue, and write2 hands a copy of the bytes to
 * AudioEngine.send. All state lives in those static fields, so every instance drives the same
 * engine.
 */
package com.mf.mpos.message.comm;

import android.content.Context;
import android.os.Build;

import com.mf.mpos.audio.AudioBuffer;
import com.mf.mpos.audio.AudioEngine;
import com.mf.mpos.pub.KeyValueParser;

import java.util.Map;

public class CommAudioChannel implements CommChannel {

    private String audioTag = "CommAudio";

    /**
     * Defaults are flags 1 and 0, and one specific Build.MODEL value gets 1 and 1. The third slot
     * stays 0; dflag0 and dflag1 parameters can override the first two.
     */
    private void readDeviceFlags(int[] dflags) {
        String localDevName = Build.MODEL;
        dflags[0] = 1;
        dflags[1] = 0;
        if ("HUAWEI G750-T01".equals(localDevName)) {
            dflags[0] = 1;
            dflags[1] = 1;
        }
    }

    public static Map<String, String> parseParams(String params) {

        return KeyValueParser.parse(params);
    }

    @Override
    public boolean connect(String params) {
        // If the engine is already running, the parameters are ignored, so new settings apply only
        // after disconnect().
        if (AudioEngine.isConnected()) {
            return true;
        }
        String audioSend = "";
        Map<String, String> paramsMap = CommAudioChannel
                .parseParams(params);
        boolean saveAudioData = false;
        boolean filterShort = false;
        if (paramsMap.containsKey("audiosave")) {
            saveAudioData = paramsMap.get("audiosave").equals("1");
            if (saveAudioData == true) {
                int[] saveModeArray = KeyValueParser.parseSaveModes(params);
                for (int s = 0; s < saveModeArray.length; s++) {
                    if (s != 0)
                        audioSend += "-";
                    audioSend += saveModeArray[s];
                }

            }
        }

        int setBPsBase = 0;
        if (paramsMap.containsKey("setBpsBase")) {
            // Values other than 0 or 1 fall back to 0, so setBpsBase=5 gives 0. A non-numeric
            // value makes Integer.parseInt throw NumberFormatException out of connect.
            setBPsBase = Integer.parseInt(paramsMap.get("setBpsBase"));
            if (setBPsBase < 0 || setBPsBase > 1)
                setBPsBase = 0;
        }
        // sendleading, sendleading2 and nMaxVolume change only when present and otherwise keep the
        // value from an earlier connect. nsendpacksize, audioSource and sendmode are reset to 0, 1
        // and 0 when absent.
        if (paramsMap.containsKey("sendleading")) {
            int sendleading = Integer.parseInt(paramsMap.get("sendleading"));
            AudioEngine.sendLeading = sendleading;
        }
        if (paramsMap.containsKey("sendleading2")) {
            int sendleading2 = Integer.parseInt(paramsMap.get("sendleading2"));
            AudioEngine.sendLeading2 = sendleading2;
        }

        if (paramsMap.containsKey("nMaxVolume")) {
            int sendleading2 = Integer.parseInt(paramsMap.get("nMaxVolume"));
            AudioEngine.maxVolume = sendleading2;
        }

        if (paramsMap.containsKey("nsendpacksize")) {
            int sendleading2 = Integer.parseInt(paramsMap.get("nsendpacksize"));
            AudioEngine.sendPackSize = sendleading2;
        } else AudioEngine.sendPackSize = 0;

        int[] dflags = new int[3];
        readDeviceFlags(dflags);
        if (paramsMap.containsKey("dflag0")) {
            dflags[0] = Integer.parseInt(paramsMap.get("dflag0"));
        }
        if (paramsMap.containsKey("dflag1")) {
            dflags[1] = Integer.parseInt(paramsMap.get("dflag1"));
        }
        if (paramsMap.containsKey("audioSource")) {
            AudioBuffer.audioSource = Integer.parseInt(paramsMap.get("audioSource"));
        } else AudioBuffer.audioSource = 1;
        if (paramsMap.containsKey("sendmode")) {
            AudioEngine.sendMode = Integer.parseInt(paramsMap.get("sendmode"));
        } else AudioEngine.sendMode = 0;

        // Device flags, bps base and save options are set before start(), so the engine starts
        // with them.
        AudioBuffer.setDeviceFlags(dflags);
        AudioBuffer.setBpsBase(setBPsBase);
        AudioBuffer.setSaveOptions(
                saveAudioData, filterShort);
        AudioEngine.start();

        try {
            // Short pause before reporting isConnected; an interrupt is printed and not re-raised.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return AudioEngine.isConnected();

    }

    @Override
    public int available() {
        return AudioBuffer.receiveQueue.size();
    }

    @Override
    public void init(Context ctx) {
        AudioEngine.init(ctx );
    }

    /**
     * Copies up to count bytes and stops early when the queue empties. With 3 bytes queued and
     * count 10 it returns 3; with nothing queued it returns 0 without blocking.
     */
    @Override
    public int read(byte[] buffer, int offset, int count) {
        int ret = 0;
        for (int i = 0; i < count && !AudioBuffer.receiveQueue.isEmpty(); i++) {
            buffer[i + offset] = AudioBuffer.receiveQueue.poll();
            ret++;
        }
        return ret;
    }

    @Override
    public int write2(byte[] buffer, int offset, int count) {
        // dataReceived is cleared before sending. count is returned at once, without knowing
        // whether the send succeeded.
        AudioBuffer.dataReceived = false;
        byte[] bufAudio = new byte[count];
        int i = 0;
        for (i = 0; i < count; i++) {
            bufAudio[i] = buffer[offset + i];
        }
        AudioEngine.send(bufAudio);
        return count;
    }

    @Override
    public void destroy() {
        // Stops first, then releases the engine.
        disconnect();
        AudioEngine.release();
    }

    @Override
    public void clearBuffer() {
        // Drains in 1024-byte reads until available() reports zero, so bytes arriving meanwhile
        // are drained too.
        while (this.available() > 0) {
            byte[] buffer = new byte[1024];
            read(buffer, 0, buffer.length);
        }

    }

    @Override
    public void disconnect() {
        AudioBuffer.stop();
        AudioEngine.running =false;
    }

    @Override
    public boolean isConnected() {
        return AudioEngine.isConnected();
    }

}
