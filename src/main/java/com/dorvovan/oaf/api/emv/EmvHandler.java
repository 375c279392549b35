package com.dorvovan.oaf.api.emv;

/**
 * EMV接口，提供EMV配置信息的加载和更新接口，以及执行EMV流程的控制(IC相关EMV业务
 * <br/>可以获取IC卡的相关必要信息
 */
public interface EmvHandler {

    /**
     * 设置终端参数
     * @param terminalConfig
     * @param listener
     */
    void setTerminalConfig(byte[] terminalConfig,OnSetTerminalConfigListener listener);

    /**
     * Pboc 启动交易接口  pboc流程入口
     *
     * @param entity 交易属性
     * @param emvProcessListener emv过程回调监听
     */
    void startEmvProcess(EmvAttributeEntity entity, OnEmvProcessListener emvProcessListener);

    /**
     * 联机结果返回后完成EMV流程
     *
     * @param onlineResult PBOC联机时的响应码和响应数据
     * @param callbackListener
     */
    void emvProcessComplete(EmvOnlineResultEntity onlineResult,OnEmvProcessCompleteListener callbackListener);


    /**
     * 初始化aid信息
     *
     * @param operationType 操作类型
     * @param aid           aid数据｛@see {@link AidEntity}｝
     * @param listener      结果监听
     */
    void loadAID(OperateCodeEnum operationType, AidEntity aid, OnLoadEmvAttributeListener listener);

    /**
     * 初始化aid信息
     *
     * @param operationType 操作类型
     * @param data          aid数据
     * @param listener      结果监听
     */
    void loadAID(OperateCodeEnum operationType, byte[] data, OnLoadEmvAttributeListener listener);

    /**
     * 初始化capk信息
     *
     * @param operationType 操作类型
     * @param data          capk数据
     * @param listener      结果监听
     */
    void loadPublicKey(OperateCodeEnum operationType, byte[] data, OnLoadEmvAttributeListener listener);


    /**
     * 初始化capk信息
     *
     * @param operationType 操作类型
     * @param capk          capk数据｛@see {@link CapkEntity}｝
     * @param listener      结果监听
     */
    void loadPublicKey(OperateCodeEnum operationType, CapkEntity capk, OnLoadEmvAttributeListener listener);


    /**<font color="red">暂不可用 backup 流程</font>*/
    @Deprecated
    void setTlv(byte[] data, byte[] value, OnLoadEmvAttributeListener listener);

    /**<font color="red">暂不可用 backup 流程</font>*/
    void getTlv(byte[] data, OnLoadEmvAttributeListener listener);



}
