package com.dorvovan.oaf.api.emv;

/**
 * 联机后二次授权的结果
 */
public enum EmvSecondAuthorizationResult{
    /**
     * Set only when the completion data carries DF75 equal to 01.
     */
    EMV_SUCCESS,    //交易成功
    EMV_ERR_ONLINE_DECLINED_REVERSAL,   //交易失败 下发冲正或拒绝操作类
    EMV_ERR_ONLINE_DECLINED_RESPONSE,   //交易失败
}
