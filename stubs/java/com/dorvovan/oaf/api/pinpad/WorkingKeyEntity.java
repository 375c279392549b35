// Stand-in for com.dorvovan.oaf.api.pinpad.WorkingKeyEntity, a value of the terminal SDK (absent
// from com.dorvovan): one working key to load under a master key: its kind, algorithm, master
// key index, data and check value.
package com.dorvovan.oaf.api.pinpad;

public class WorkingKeyEntity {
    private WorkKeyTypeEnum wKeyType = WorkKeyTypeEnum.PINKEY;
    private DesAlgorithmModeEnum desAlgMode = DesAlgorithmModeEnum.NONE;
    private byte mKeyIndex;
    private byte[] data = new byte[0];
    private byte[] checkValue = new byte[0];

    public WorkingKeyEntity() {}

    public WorkingKeyEntity(WorkKeyTypeEnum wKeyType, DesAlgorithmModeEnum desAlgMode, byte mKeyIndex, byte[] data, byte[] checkValue) {
        this.wKeyType = wKeyType;
        this.desAlgMode = desAlgMode;
        this.mKeyIndex = mKeyIndex;
        this.data = data;
        this.checkValue = checkValue;
    }

    public WorkKeyTypeEnum getwKeyType() { return wKeyType; }
    public DesAlgorithmModeEnum getDesAlgMode() { return desAlgMode; }
    public byte getmKeyIndex() { return mKeyIndex; }
    public byte[] getData() { return data; }
    public byte[] getCheckValue() { return checkValue; }
}
