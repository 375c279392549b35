package com.dorvovan.oaf.api.keyinject;

import com.google.gson.annotations.SerializedName;
import com.dorvovan.oaf.api.rkl.RklResultEntity;

import java.util.List;

public class KeyRequest {
	@SerializedName("a")
	private String sn;
	@SerializedName("c")
	private String appVersion;
	@SerializedName("b")
	private String firmwareVersion;
	@SerializedName("d")
	private String keyType;
	@SerializedName("g")
	private String taskId;
	@SerializedName("e")
	private String keyData;
	@SerializedName("f")
	private String certData;
	/**
	 * Gson serialises each RklResultEntity in the list with its own field names.
	 */
	@SerializedName("h")
	private List<RklResultEntity> results;

	public void setResults(List<RklResultEntity> results) {
		this.results = results;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setKeyData(String keyData) {
		this.keyData = keyData;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setCertData(String certData) {
		this.certData = certData;
	}
}
