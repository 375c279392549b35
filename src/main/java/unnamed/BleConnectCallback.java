package unnamed;

import com.clj.fastble.data.BleDevice;

/**
 * BleConnectCallback - 蓝牙连接回调类
 *
 * 继承自BleGattCallback并实现BleDeviceListener，提供蓝牙连接状态的回调。
 *
 * 设计模式：
 * 抽象类 - 要求子类必须实现onConnected方法，onConnecting为可选实现
 */
public abstract class BleConnectCallback extends BleGattCallback implements BleDeviceListener {

    /**
     * 连接中状态回调方法
     * 默认为空实现，子类可以选择性地重写此方法
     *
     * @param device 正在连接的蓝牙设备
     */
    public void onConnecting(BleDevice device) {

    }

    /**
     * 抽象方法 - 连接成功回调
     *
     * 子类必须实现此方法来处理连接成功事件。
     *
     * @param device 已连接的蓝牙设备信息
     */
    public abstract void onConnected(BleDevice device);
}
