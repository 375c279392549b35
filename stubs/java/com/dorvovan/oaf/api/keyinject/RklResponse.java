// Stand-in for com.dorvovan.oaf.api.keyinject.RklResponse, the remote key loading server's reply as
// the terminal SDK reads it (absent from com.dorvovan): a value object filled from the reply's
// JSON.
package com.dorvovan.oaf.api.keyinject;

public class RklResponse {
    private String code;
    private String certData;
    private String keyData;
    private String injectTime;
    private String keyType;
    private String keyVersion;
    private String status;
    private String taskId;

    public RklResponse() {}
    public String getCode() { return code; }
    public String getCertData() { return certData; }
    public String getKeyData() { return keyData; }
    public String getInjectTime() { return injectTime; }
    public String getKeyType() { return keyType; }
    public String getKeyVersion() { return keyVersion; }
    public String getStatus() { return status; }
    public String getTaskId() { return taskId; }
}
