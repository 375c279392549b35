/*
 * Pairs a request state with the content bytes of an update request; the array is stored as
 * passed, not copied.
 */
package com.dorvovan.oaf.api.terminal;

public class UpdateAppFirmwareEntity {

    private int requestState;
    private byte[] content;

    public UpdateAppFirmwareEntity(int requestState, byte[] content) {
        this.requestState = requestState;
        this.content = content;
    }

    public byte[] getContent() {
        return content;
    }

    public int getRequestState() {
        return requestState;
    }
}
