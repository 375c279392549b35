package com.dorvovan.oaf.api.pinpad;

import java.util.List;

/**
 *  @discussion 加密模块对象
 */
public interface PinPad {
    /**
     *	@discussion  设备认证
     * @param macAlgorithm mac算法因子
     */
    void deviceAuth(String macAlgorithm);

    /**
     *	@discussion 加载密文主密钥
     *
     * @param MasterKeyEntity
     * @param listener 			 操作指令回调对象
     */
    void loadEncMasterKey(MasterKeyEntity MasterKeyEntity, OnPinPadListener listener);

    /**
     *	@discussion 加载主密钥
     *
     * @param keyIndex 			  主密钥索引
     * @param keyType   		  密钥类型
     * @param KeyData			  明文数据
     * @param listener 			  操作指令回调对象
     */
    void loadMasterKey(int keyIndex, int keyType, byte[] KeyData, OnPinPadListener listener);


    /**
     *	@discussion 加载工作密钥
     *
     * @param MKeyIndex 	        主密钥索引
     * @param wKeyList   	        工作密钥数据列表
     * @param listener 			    操作指令回调对象
     */
    void loadWorkingKey(int MKeyIndex, List<WorkingKeyEntity> wKeyList, OnPinPadListener listener);

    /**
     * The PIN key index is passed as a String, unlike the int key indexes used elsewhere in this
     * interface.
     */
    void inputPin(PinPadEntity padEntity, int timeOutSecond, String pinKeyIndex,OnInputPinListener listener);

    /**
     *	@discussion pos输入金额
     *
     * @param pinPadEntity                      非接读卡数据
     * @param timesOutSecond 	                输入超时时间， 单位为秒
     *	@param listener 			  			操作指令回调对象
     */
    void inputAmount(PinPadEntity pinPadEntity, int timesOutSecond, OnInputAmountListener listener);

    /**
     *	@discussion 输入字符串（自动跟随模式）
     *
     * @param pinPadEntity 输入框相关属性
     * @param listener     结果回调对象
     */
    void inputText(PinPadEntity pinPadEntity, OnInputTextListener listener);

    /**
     *	@discussion 获取DUKPT机制的当前KsnEntity信息
     *	@param keyIndex			密钥组索引
     * @param listener			操作指令回调对象
     */
    void dukptCurrentKsn(int keyIndex, OnDukptCurrentKsnListener listener);

    /**
     *	@discussion 使用DUKPT密钥组加密数据
     *	@param keyIndex			密钥组索引
     * @param encMode			密钥模式
     *	@param dataBytes		要加密的数据
     *	@param desModel			加密算法模式
     *	@param initVector		偏移向量
     *	@param listener			操作指令回调对象
     */
    void dukptEncrypt(int keyIndex, DukptKeyModeEnum encMode, byte[] dataBytes,
                      DukptAlgorithmModeEnum desModel, byte[] initVector,
                      OnDukptEncryptListener listener);

    /**
     *	@discussion Ksn计数器加一
     *	@param keyIndex			密钥组索引
     */
    void dukptKsnIncrease(int keyIndex);

    /**
     *	@discussion 写入DUKPT DES密钥
     *	@param keyIndex			密钥组索引
     * @param dukptIndex		密钥子索引
     *	@param keyData			密钥内容
     *	@param ksnData			密钥KsnEntity
     *	@param listener			操作指令回调对象
     */
    void dukptInjectKey(int keyIndex, int dukptIndex, byte[] keyData, byte[] ksnData, OnDukptInjectKeyListener listener);

    /**
     * This overload takes no dukptIndex and no KSN data, unlike the five-argument form above.
     */
    void dukptInjectKey(int keyIndex, byte[] keyData, OnDukptInjectKeyListener listener);

    /**
     *	@discussion 计算MAC
     *	@param keyIndex			密钥组索引
     * @param macType			MAC算法类型
     * @param macData			约定的计算MAC数据
     *	@param listener			操作指令回调对象
     */
    void calculateMAC(int keyIndex, MacTypeEnum macType, byte[] macData, OnCalculateMACListener listener);


    /**
     *	@discussion 使用主密钥组加密数据
     *	@param encryptionEntity	待加密的数据信息
     *	@param listener			操作指令回调对象
     */
    @Deprecated
    void encryptByMKey(EncryptionEntity encryptionEntity, OnEncryptionListener listener);

    /**
     *	@discussion 获取RSA公钥信息
     * @param listener			操作指令回调对象
     */
    void getRSAPublicKey(OnGetRSAPublicKeyListener listener);

    /**
     *	@discussion 获取二十一代设备信息
     *	@param appVersion		应用版本
     * @param listener			操作指令回调对象
     */
    void getDeviceTwentyOneInfo(String appVersion, OnGetDeviceKSNListener listener);

    /**
     *	@discussion 使用工作密钥组加解密数据
     *	@param entity 		 EncryptionEntity数据信息
     * @param listener 		 操作指令回调对象
     */
    void desByWKey(EncryptionEntity entity, OnDesByWKeyListener listener);


}
