package com.mf.mpos.command;

/**
 * MPOS操作回调接口.
 */
public interface MposCallback {
	
	/** 打开开始 */
    public void onOpening();

    /** 打开完成 */
    void onOpened();

    /** 刷卡开始 */
    public void onCardSwiping();

    /** 刷卡完成. */
    public void onCardRead();

    /** 密码键盘准备好 */
    public void onPinEntry();
    /** 密码键盘完成 . */
    public void onPinDone();

    /** EMV处理开始 . */
    public void onEmvStart();

    /** EMV处理完毕. */
    public void onEmvEnd();

    /** 关闭开始 . */
    public void onDisconnecting();

    /** 关闭完成 . */
    public void onDisconnected();

    /** 电子签名 . */
    public void onSigning();

    /** 交易完成 . */
    public void onComplete();

    /** 返回交易结果. */
    public void onResult(CommandResult result);

    /** 交易进度. */
    public void onProgress(String title, String message);

    /** 提示信息. */
    public void onMessage(String message);

    /** 错误. */
    public void onError(int errcode, String message);
}
