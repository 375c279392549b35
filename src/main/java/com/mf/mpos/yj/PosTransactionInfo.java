/*
 * Public-field holder for a terminal id, status, six text fields, battery level and device
 * details, with no logic.
 */
package com.mf.mpos.yj;

public class PosTransactionInfo {
    public String    terminalId;
    public int       status;
    public String    field1;
    public String    field2;
    public String    field3;
    public String    field4;
    public String    field5;
    public String    field6;
    public int       batteryLevel;
    public String    deviceName;
    public String    deviceVersion;
    public String    keyLabel;
}
