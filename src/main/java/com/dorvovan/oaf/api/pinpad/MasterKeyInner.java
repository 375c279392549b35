/*
 * Holds a key ciphertext with its owner and descriptive numbers. The two constructors fill
 * different subsets, so any field a constructor leaves out keeps its initial value.
 */
package com.dorvovan.oaf.api.pinpad;

public class MasterKeyInner {

    private int owner;
    private byte[] text; // 密钥密文
    private int algorithmID; // 算法类型
    private int decMKeyIdx = 0; // 主密钥索引
    private int ownerDes = 0; //密钥用途描述
    private int decMKeyDes = 100; //密钥属性描述

    /**
     * Keeps decMKeyIdx 0, ownerDes 0 and decMKeyDes 100 from the field initializers.
     */
    public MasterKeyInner(int owner, int algorithmID, byte[] text) {
        this.owner = owner;
        this.algorithmID = algorithmID;
        this.text = text;
    }

    public int getAlgorithmID() {
        return algorithmID;
    }

    public int getDecMKeyDes() {
        return decMKeyDes;
    }

    public int getDecMKeyIdx() {
        return decMKeyIdx;
    }

    public int getOwner() {
        return owner;
    }

    public int getOwnerDes() {
        return ownerDes;
    }

    public byte[] getText() {

        return text;
    }

    /**
     * Sets no algorithm, so getAlgorithmID returns 0.
     */
    public MasterKeyInner(int owner, byte[] text, int decMKeyIdx, int ownerDes, int decMKeyDes) {
        this.owner = owner;
        this.text = text;
        this.decMKeyIdx = decMKeyIdx;
        this.ownerDes = ownerDes;
        this.decMKeyDes = decMKeyDes;
    }
}
