/*
 * Card-reading contract: swipe from parameters or a request, or send a raw device command.
 */
package com.mf.mpos.pub.swiper;

import com.mf.mpos.pub.TradeFunction;

public interface Swiper {

    SwipeResult swipeWithParams(long amount, TradeFunction func, int timeout, boolean confirm);
    boolean sendCommand(boolean secure,byte[] commandBytes);
    SwipeResult startSwipe(SwipeRequest request);
}
