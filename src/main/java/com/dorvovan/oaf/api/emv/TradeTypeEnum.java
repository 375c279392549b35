package com.dorvovan.oaf.api.emv;

/**
 * 交易类型
 */
public enum TradeTypeEnum {
    /** 消费 */
    SALE,

    /** 查询余额 */
    CHECK_BALANCE,

    /** 预授权 */
    PRE_AUTH,

    /** 消费撤销 */
    VOID,

    /** 退货 */
    REFUND,

    /** 现金 */
    CASH,

    /** 消费+返现 */
    SALE_WITH_CASHBACK,

    /** 余额更新 */
    BALANCE_UPDATE,

    /** 账户增值 */
    MONEY_ADD
}
