package bluetooth;

import android.content.Context;

import model.DeviceInfo2;
import util.BlueLog;

/**
 * 蓝牙连接设备类，继承自Thread
 * 负责管理与远程蓝牙设备的连接、数据读写和断开连接
 */
public final class ConnectDevice extends Thread {

	//连接成功未断开标记
	public boolean connected = false;

	//蓝牙SOCKET连接管理实例
	public BlueSocket socket = null;

	//最后的响应原始数据
	public byte[] lastResponse = new byte[5000];

	/* 构造函数 */
	public ConnectDevice() {
		// Created without an address, so connect must run before write or sendAndReceive can
		// succeed.
		this.socket = new BlueSocket();
	}

	/**
	 * 连接蓝牙设备
	 * @param address 蓝牙设备的地址
	 * @param context 应用上下文
	 * @param time 连接超时时间
	 */
	public final void connect(String address, Context context, long time) {
		//连接前先校验是否已有未断开的Socket
		connected = this.socket.isConnected();
		BlueLog.log("ConnectDevice", "******connectDevice ---isConnecion:****" + connected);
		if(connected) {
			//关闭旧链路
			this.socket.closeConn();
		}
		//创建新的Socket连接
		this.socket = new BlueSocket(address);
		// Each connect builds a new BlueSocket, so it gets a fresh, unstarted receive thread.
		connected = this.socket.createConn(time);
	}


	/**
	 * 向蓝牙设备发送数据
	 * @param buffer 要发送的字节数据
	 * @param time 发送超时时间
	 * @return 实际发送的字节数，发送失败返回0
	 */
	public final int write(byte[] buffer, int time) {
		connected = this.socket.isConnected();
		//检查连接状态
		if(connected) {
			//空数据校验
			if(buffer == null) {
				return 0;
			}
			BlueLog.log("ConnectDevice", "orderStr::" + BlueLog.bytesToString(buffer));
			//发送数据
			int write = this.socket.sendData(buffer, time);
			// Partial sends and the -2 and -3 error codes are all reported as 0.
			BlueLog.log("ConnectDevice", "l::" + write);
			//返回实际发送字节数
			return write == buffer.length ? write : 0;
		} else {
			//未连接状态返回0
			return 0;
		}
	}


	/**
	 * 检查当前是否已连接到蓝牙设备
	 * @return true表示已连接，false表示未连接
	 */
	public final boolean checkConnected() {
		this.connected = socket.isConnected();
		return this.connected;
	}


	/**
	 * 断开与蓝牙设备的连接
	 * @return 始终返回false
	 */
	public final boolean disconnect() {
		this.socket.closeConn();
		this.connected = false;
		return false;
	}




	/**
	 * 发送命令并接收响应
	 * @param cmd_byte 发送命令的字节数据
	 * @param time 超时时间（秒）
	 * @return 接收到的响应数据，失败时返回null
	 */
	public final byte[] sendAndReceive(byte[] cmd_byte, int time) {
		//检查连接状态
		connected = socket.isConnected();
		if(connected) {
			//空指令校验
			if(cmd_byte == null) {
				return null;
			}
			//发送命令
			int sendSize = socket.sendData(cmd_byte, time);
			// receiveData's timeout code is non-null, so it is returned as if it were a response.
			BlueLog.log("ConnectDevice", "l::" + sendSize);
			//接收响应数据
			lastResponse = socket.receiveData();
			//返回有效响应
			return sendSize > 0 && lastResponse != null ? lastResponse : null;
		}
		return null;
	}

	/**
	 * 获取蓝牙设备信息
	 * @return 连接成功返回设备信息对象，失败返回null
	 */
	public final DeviceInfo2 getDeviceInfo() {
		if(socket.isConnected()) {
			return new DeviceInfo2(
					socket.getDeviceName(),
					socket.getDeviceAddress(),
					null
			);
		}
		return null;
	}

}
