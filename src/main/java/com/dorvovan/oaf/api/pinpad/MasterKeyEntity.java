package com.dorvovan.oaf.api.pinpad;

/**
 * 加密主密钥实体类
 */
public class MasterKeyEntity {
	// 加密主密钥的主密钥索引
	private int mKeyIndex;
	// 加密主密钥的主密钥加密算法
	private DesAlgorithmModeEnum encAlgorithmModeEnum;
	// 主密钥索引
	private int keyIndex;
	// 主密钥加密算法
	private DesAlgorithmModeEnum desAlgorithmModeEnum;
	// 密文数据
	private byte[] data;
	// 校验值
	private byte[] checkValue;


	/**	
	 *  @discussion 加载PED中的加密主密钥
	 *
	 *  @param mKeyIndex                  :  密文主密钥的主密钥索引（业务功能主密钥）
	 *  @param encAlgorithmModeEnum                  :  密文主密钥的主密钥算法（DES）
	 *  @param keyIndex                   :  解密后密文主密钥的索引
	 *  @param desAlgorithmModeEnum       :  密文主密钥算法（DES）
	 *  @param data                       :  密文数据
	 *  @param checkValue                 :  校验值
	 */
	public MasterKeyEntity(int mKeyIndex, DesAlgorithmModeEnum encAlgorithmModeEnum, int keyIndex,
			DesAlgorithmModeEnum desAlgorithmModeEnum, byte[] data, byte[] checkValue) {
		super();
		this.mKeyIndex = mKeyIndex;
		this.encAlgorithmModeEnum = encAlgorithmModeEnum;
		this.keyIndex = keyIndex;
		this.desAlgorithmModeEnum = desAlgorithmModeEnum;
		this.data = data;
		this.checkValue = checkValue;
	}

	/**	
	 * @discussion 获取校验值
	 */
	public byte[] getCheckValue() {
        return checkValue;
    }


	/**	
	 * @discussion  获取密文数据
	 */
	public byte[] getData() {
        return data;
    }


	/**	
	 * @discussion  获取密文数据算法
	 */
	public DesAlgorithmModeEnum getDesAlgorithmModeEnum() {
        return desAlgorithmModeEnum;
    }


	/**	
	 * @discussion  获取密文主密钥主密钥算法
	 */
	public DesAlgorithmModeEnum getEncAlgorithmModeEnum() {
        return encAlgorithmModeEnum;
    }


	/**	
	 * @discussion  获取主密钥索引
	 */
	public int getKeyIndex() {
        return keyIndex;
    }


	/**	
	 * @discussion  获取密文主密钥的主密钥索引
	 */
	public int getmKeyIndex() {
        return mKeyIndex;
    }

}
