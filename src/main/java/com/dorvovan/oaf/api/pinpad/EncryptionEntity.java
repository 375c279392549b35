package com.dorvovan.oaf.api.pinpad;

/**
 *  @discussion 待加密的数据实体类
 */
public class EncryptionEntity {
	// DES加密算法(加密模式)
	private DesModeEnum desModeEnum;
	// DES加密算法(工作密钥算法)
	private DesAlgorithmModeEnum desAlgorithmModeEnum;
	// 工作密钥类型
	private WorkKeyTypeEnum workKeyType;
	// 密钥索引
	private int keyIndex;
	// 待加密的数据
	private byte[] data;
	//偏移向量
	private byte[] initVector;

	/**
	 *  @discussion 待加密的数据实体
	 *  @param desModeEnum                DES加密算法（分组）
	 *  @param desAlgorithmModeEnum       DES加密算法（加密方式）
	 *  @param workKeyType                工作密钥类型
	 *  @param keyIndex                   密钥索引
	 *  @param initVector				  偏移向量
	 *  @param data                       待加密的数据
	 */
	public EncryptionEntity(DesModeEnum desModeEnum, DesAlgorithmModeEnum desAlgorithmModeEnum,
			WorkKeyTypeEnum workKeyType, int keyIndex, byte[] initVector,byte[] data) {
		super();
		this.desModeEnum = desModeEnum;
		this.desAlgorithmModeEnum = desAlgorithmModeEnum;
		this.workKeyType = workKeyType;
		this.keyIndex = keyIndex;
		this.initVector = initVector;
		this.data = data;
	}

	/**
	 *  @discussion byte[] getData() - 加密数据
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 *  @discussion 获取加密模式
	 */
	public DesAlgorithmModeEnum getDesAlgorithmModeEnum() {
		return desAlgorithmModeEnum;
	}

	/**
	 *  @discussion 获取加密算法(分组)
	 */
	public DesModeEnum getDesModeEnum() {
		return desModeEnum;
	}
	
	/**
	 *  @discussion 获取偏移向量
	 */
	public byte[] getInitVector() {
		return initVector;
	}
	
	/**
	 *  @discussion 获取密钥索引
	 */
	public int getKeyIndex() {
		return keyIndex;
	}

	/**
	 *  @discussion  工作密钥类型
	 */
	public WorkKeyTypeEnum getwKeyType() {
		return workKeyType;
	}
	
	/**
	 * This short form leaves the DES mode, work key type and init vector null. Consumers must
	 * handle those null values.
	 */
	public EncryptionEntity(int keyIndex, DesAlgorithmModeEnum desAlgorithmModeEnum, byte[] data) {
		super();
		this.desAlgorithmModeEnum = desAlgorithmModeEnum;
		this.keyIndex = keyIndex;
		this.data = data;
	}

}
