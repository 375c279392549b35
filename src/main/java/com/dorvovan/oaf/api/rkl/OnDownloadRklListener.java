package com.dorvovan.oaf.api.rkl;

import java.util.List;

/**
 * Callback for the progress and final result of a remote key download.
 */
public interface OnDownloadRklListener {

    /**
     * 下载结果回调
     *
     * @param ret        状态码
     * @param msg        状态码描述
     * @param resultList 结果数组，包含下载key列表的状态，key的版本号，key的描述等信息
     */
    void onRklResult(int ret, String msg, List<RklResultEntity> resultList);

    /**
     * 密钥下载当前状态
     *
     * @param rklStatusEnum 状态枚举
     */
    void onCurrentStatus(RklStatusEnum rklStatusEnum);
}
