package com.dorvovan.oaf.api.display;

/**
 * Callback for displayMainScreen.
 */
public interface OnDisplayMainScreenListener {

    /**
     * 主页面显示结果回调
     *
     * @param result 主页面显示结果
     */
    void onDisplayMainScreenResult(int result);
}
