package com.mf.mpos.pub.swiper;

/**
 * Gets status text on the main thread while a swipe runs.
 */
public interface SwiperCallback {
    /**
     * 显示消息
     * @param msg 消息文本
     */
    abstract void onMessage(String msg);
}
