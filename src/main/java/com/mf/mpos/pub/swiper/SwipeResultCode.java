/*
 * Outcome codes for a swipe. fromErrorCode maps a link-level ConnectState onto a code, and
 * fromResult lets a card-poll event override that code. getDescription gives English text for
 * display.
 */
package com.mf.mpos.pub.swiper;

import com.mf.mpos.pub.PosConstants.ConnectState;
import com.mf.mpos.pub.param.SwipeEvent;

public enum  SwipeResultCode {
    NOERROR,	//执行成功
    USERCACEL,	//用户取消
    FORCEIC,    //强制IC卡
    TIMEOVER,      //超时
    FAIL,          //交易失败
    OTHERERR,   //其它错误
    CONNFAIL, //设备连接失败
    CONNDISCONNECT, //设备断开连接
    COMMTIMEOUT //通讯超时
    ;

    /**
     * Maps NOERROR, CONNFAIL and CONNDISCONNECT to themselves, CANCEL to USERCACEL and TIMEOUT to
     * COMMTIMEOUT; every other state gives OTHERERR.
     */
    public static SwipeResultCode fromErrorCode(ConnectState state)
    {
        switch (state)
        {
            case NOERROR:
                return NOERROR;
            case CONNFAIL:
                return CONNFAIL;
            case CONNDISCONNECT:
                return CONNDISCONNECT;
            case CANCEL:
                return USERCACEL;
            case TIMEOUT:
                return COMMTIMEOUT;
            default:
                return OTHERERR;
        }
    }

    /**
     * Picks a fixed English string for each constant. OTHERERR has no branch of its own, so it
     * returns its name, "OTHERERR".
     */
    public String getDescription()
    {
        String desc = "success";
        if(this==NOERROR)
            desc = "success";
        else if(this==USERCACEL)
            desc = "User Cancel";
        else if(this==FORCEIC)
            desc = "Mandatory IC card";
        else if(this==TIMEOVER)
            desc = "Timeout with card";
        else if(this==FAIL)
            desc = "transaction failed";
        else if(this==FAIL)
            desc = "transaction failed";
        else if(this==CONNFAIL)
            desc = "Device connection failed";
        else if(this==CONNDISCONNECT)
            desc = "Device is not connected";
        else if(this==COMMTIMEOUT)
            desc = "Communication timeout";
        else
            desc = this.name();
        return  desc;
    }

    /**
     * Only the FORCEIC, USERCACEL and TIMEOVER events replace the given code. For any other event,
     * such as MAGCARD, the input code comes back unchanged.
     */
    public static SwipeResultCode fromResult(SwipeResultCode result,SwipeEvent event)
    {
        SwipeResultCode res = result;
        switch (event)
        {
            case FORCEIC:
                res = FORCEIC;
                break;
            case USERCACEL:
                res = USERCACEL;
                break;
            case TIMEOVER:
                res = TIMEOVER;
                break;
            default:
                break;
        }
        return res;
    }
}
