/*
 * Mutable record of one key-injection outcome, filled through setters and read through getters,
 * with no checks on any value. keyIndex starts at -1. result is 0 on success and anything else on
 * failure, and then desc holds the error text. Algorithm, key type, version, check value and
 * inject time are kept as plain strings.
 */
package com.dorvovan.oaf.api.rkl;

/**
 * 灌密钥的结果
 *
 */

public class RklResultEntity {
    //key index
    private int keyIndex = -1;
    // 是否下载成功 0:成功其他失败
    private int result;
    // 算法类型 RSA/ECC
    private String algorithmType;
    // 密钥类型， 如TPK/TAK
    private String keyType;
    // key的版本 格式：1.3.4
    private String keyVersion;
    // key check value
    private String kcv;
    // 描述，当result失败，此处有错误信息
    private String desc;
    // 注入时间
    private String injectTime;

    public String getAlgorithmType() {
        return algorithmType;
    }

    public String getDesc() {
        return desc;
    }

    public String getInjectTime() {
        return injectTime;
    }

    public String getKcv() {
        return kcv;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getKeyVersion() {
        return keyVersion;
    }

    public int getResult() {
        return result;
    }

    public void setAlgorithmType(String algorithmType) {
        this.algorithmType = algorithmType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setInjectTime(String injectTime) {
        this.injectTime = injectTime;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    /**
     * A result whose index is never set reports the default of -1.
     */
    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public void setKeyVersion(String keyVersion) {
        this.keyVersion = keyVersion;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
