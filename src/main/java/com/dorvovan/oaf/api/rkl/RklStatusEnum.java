/*
 * Key-download progress stages in order: certificate binding, key-type lookup, key download, then
 * finish.
 */
package com.dorvovan.oaf.api.rkl;

public enum RklStatusEnum {
    /**
     * 准备绑定证书
     */
    START_BIND_CERT,
    /**
     * 正在绑定证书
     */
    BINDING_CERT,
    /**
     * 绑定证书成功
     */
    BIND_CERT_SUCCESS,
    /**
     * 准备获取密钥类型
     */
    START_GET_KEY_TYPE,
    /**
     * 获取密钥类型成功
     */
    GET_KEY_TYPE_SUCCESS,
    /**
     * 准备下载密钥
     */
    START_DOWNLOAD_KEY,
    /**
     * 正在下载密钥
     */
    DOWNLOADING_KEY,
    /**
     * 下载密钥成功
     */
    DOWNLOAD_KEY_SUCCESS,
    /**
     * 结束密钥下载
     */
    FINISH_RKL
}
