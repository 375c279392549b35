/*
 * Extends BaseResult with a card object, card number, holder name and expiry, each stored and
 * returned through plain accessors that do no checking.
 */
package com.mf.mpos.pub.result;

import com.mf.mpos.pub.param.CardInfo;

public class AccountResult extends BaseResult {

    //银行卡
    private CardInfo cardInfo;
    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    //卡号
    private String cardNo;
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    //持有者
    private String holderName;
    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    /**
     * Expiry is stored as the caller gives it; no format is enforced here.
     */
    private String expiry;
    public String getExpiry() {
        return expiry;
    }
    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
