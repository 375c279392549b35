package com.dorvovan.oaf.api.rkl;

/**
 * RKL接口
 *
 */

public interface Rkl {

    /**
     * 设置URL
     * 每次key注入前,需要调用该接口设置key的注入地址,才能进行注入操作
     *
     * @param url 地址
     */
    void setRklUrl(String url);

    /**
     * 开启密钥下载
     * 回调函数详见 {@link OnDownloadRklListener}
     * 该接口会执行绑定证书,获取密钥信息然后执行密钥下载
     *
     * @param onDownloadRklListener 结果回调监听
     */
    void startRkl(OnDownloadRklListener onDownloadRklListener);
}
