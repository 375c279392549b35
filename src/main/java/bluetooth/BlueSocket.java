/*
 * Manages one RFCOMM client connection to the device at a given address, keeping all state in
 * public fields that ConnectTimeoutTask and ReceiveThread reach through the static accessors.
 * createConn resolves the device and starts a ConnectTimeoutTask thread that closes the socket if
 * connect() blocks too long; it then opens the streams and starts a ReceiveThread. sendData clears
 * the shared receive buffer, stamps sendTime and writes. receiveData then polls bufferPosition
 * until the receive thread publishes a packet or timeoutSeconds have passed since sendTime. The
 * buffer handoff between the two threads goes through the readLocked/writeLocked spin flags, and
 * closeConn releases the streams and socket only while connected is true.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.Executors;

import util.BlueLog;

/**
 * 蓝牙Socket连接管理类
 *
 * 核心特性：
 * - 实现设备间蓝牙Socket连接的创建、维护和关闭
 * - 处理连接过程中的超时检测机制
 * - 支持不同版本Android系统的兼容性处理
 * - 提供数据收发机制
 * - 含有线程间数据同步处理
 */
public final class BlueSocket {

    // Android系统版本号
    public static final int sdkVersion;

    static {
        Executors.newCachedThreadPool();
        // Read once when the class loads; createConn compares it with 10 to pick the socket
        // factory, and receiveData compares it with 11 before starting the receive thread.
        sdkVersion = Build.VERSION.SDK_INT;
    }

    public int state = 1;

    // 蓝牙适配器及Socket相关变量
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();           // 蓝牙适配器
    public BluetoothSocket socket = null;               // 蓝牙Socket连接
    /**
     * Set only by the one-argument constructor; createConn passes it to getRemoteDevice.
     */
    public String address;                         // 设备MAC地址
    /**
     * Resolved in createConn before connecting; getDeviceName and getDeviceAddress read it only
     * while connected is true.
     */
    public BluetoothDevice device;                 // 蓝牙设备对象

    // 连接状态监听
    public ConnectionListener listener;
    
    // 输入输出流
    public InputStream input = null;               //用于从蓝牙连接读取数据的输入流
    public OutputStream output = null;             //用于向蓝牙设备发送数据的输出流
    
    // 数据缓冲区相关变量
    public static int bufferSize = 3072;               // 缓冲区大小
    /**
     * ReceiveThread appends packet bytes here from offset 0 and, when a packet outgrows the array,
     * replaces it with a copy 1024 bytes larger; sendData and receiveData replace it with a fresh
     * 3072-byte array.
     */
    public byte[] buffer = new byte[bufferSize];   // 数据缓冲区
    /**
     * Zero means no packet is waiting. ReceiveThread sets it to the byte count of a finished
     * packet and drops further reads while it is nonzero; receiveData copies that many bytes and
     * sets it back to 0.
     */
    public int bufferPosition = 0;                 // 缓冲区中可读取的数据长度
    
    // 状态标志
    public boolean connected = false;   // 当前连接状态
    /**
     * Set by createConn when connect() fails and cleared by ConnectTimeoutTask when it starts; it
     * makes the timeout task stop waiting without closing anything itself.
     */
    public boolean connectFailed;         // 连接失败标志
    /**
     * Set true before the deliberate closes in closeConn and the connect timeout, and reset after
     * a successful connect; ReceiveThread tests it together with the listener when a read fails.
     */
    public boolean closing = false;                // 正在关闭连接标志
    public boolean waiting = false;                // 等待数据接收标志
    
    // 超时处理相关变量
    public boolean timedOut = false;               // 是否发生超时
    /**
     * A count of seconds set by sendData; receiveData treats the reply as late once more than
     * timeoutSeconds * 1000 ms have passed since sendTime, so 5 allows 5000 ms.
     */
    public int timeoutSeconds;                            // 超时时间设置(秒)
    
    // 数据传输统计
    public int receivedCount;                         // 当前数据包已接收字节数
    /**
     * Decoded from bytes 2 and 3 of a packet header; 0 means no valid header has been seen yet,
     * and a packet is complete once receivedCount reaches dataLength + 6.
     */
    public int dataLength;                         // 预期数据长度
    /**
     * closeConn leaves both totals unchanged; totalBytes grows by each delivered packet's size and
     * totalSent by each buffer written.
     */
    public long totalBytes = 0;                    // 累计接收字节数
    public long totalSent = 0;                     // 累计发送字节数
    
    // 时间戳记录
    public long sendTime;                 // 数据发送时间
    /**
     * ConnectTimeoutTask overwrites it with the current time every 100 ms and compares it with
     * connectStartTime; closeConn zeroes it.
     */
    public long receiveTime;               // 超时检测时记录的当前时间
    public long connectTime = 0;               // 连接建立时间
    public long closeTime = 0;                 // 连接关闭时间
    /**
     * Stamped in createConn just before the timeout thread starts, so the timeout window includes
     * the 500 ms pause and the blocking connect().
     */
    public long connectStartTime = 0;          // 连接开始时间
    
    // 线程相关变量
    public boolean threadStarted = false;                  // 接收线程是否已启动
    /**
     * Volatile so each thread's spin loop in acquireLock sees the other thread's changes; taking a
     * flag goes through synchronized tryTakeLock, while releaseLock clears it with a plain write.
     */
    public volatile boolean readLocked = false;             // 读锁
    public volatile boolean writeLocked = false;            // 写锁
    public boolean dataReady;                      // 数据准备就绪标志
    /**
     * Each successful createConn replaces it with a new ReceiveThread and starts that thread;
     * receiveData starts whichever instance is here when threadStarted is still false.
     */
    public ReceiveThread receiveThread = new ReceiveThread(this);            // 接收数据线程对象


    /**
     * 默认构造函数
     */
    public BlueSocket()
    {
        sendTime = 0;                              // 发送时间初始化
        receiveTime = 0;                           // 接收时间初始化
        dataReady = false;                         // 数据未就绪
        connectFailed = false;                     // 未连接失败
        receivedCount = 0;                         // 接收计数清零
        dataLength = 0;                            // 数据长度清零
    }
    
    
    /**
     * 设置缓冲区大小（所有实例共用）
     */
    public static int setBufferSize(int size) {
        // bufferSize is static, so a change here affects every instance. ReceiveThread raises it
        // in steps of 1024, for example from 3072 to 4096, and sendData and receiveData set it
        // back to 3072.
        return bufferSize = size;
    }

    /**
     * ConnectTimeoutTask and ReceiveThread use this and the other static accessors below to read
     * and write this object's fields; each setter returns the value it stored.
     */
    public static int setReceivedCount(BlueSocket socket, int count) {
        return socket.receivedCount = count;
    }

    public static int setDataLength(BlueSocket socket, int length) {
        return socket.dataLength = length;
    }

    public static InputStream getInputStream(BlueSocket socket) {
        return socket.input;
    }

    public static int getBufferSize() {
        return bufferSize;
    }

    public final String getDeviceName(){
        // Returns null unless connected, which createConn sets only after device has been resolved
        // and the streams have been opened.
        if(connected){
            return device.getName();
        }
        return null;
    }

    public final String getDeviceAddress(){
        if(connected){
            return device.getAddress();

        }
        return null;
    }

    /**
     * 构造函数
     * 创建指定MAC地址的目标设备连接对象
     *
     * @param address 目标设备的蓝牙MAC地址
     */
    public BlueSocket(String address)
    {
        this();                                    // 调用默认构造函数初始化
        BlueLog.log("BlueSocket", "BlueSocket::");
        this.address = address;                    // 设置MAC地址
    }


    /**
     * 缓冲区位置标记
     */
    public static int setBufferPosition(BlueSocket socket, int pos) {
        return socket.bufferPosition = pos;
    }

    /**
     * 记录接收时间戳
     */
    public static long setReceiveTime(BlueSocket socket, long time) {
        return socket.receiveTime = time;
    }

    /**
     * 静态访问器 - 获取接收时间
     */
    public static long getReceiveTime(BlueSocket socket) {
        return socket.receiveTime;
    }

    public static long getConnectStartTime(BlueSocket socket) {
        return socket.connectStartTime;
    }

    /**
     * 连接状态管理 - 总是置为未连接
     */
    public static boolean clearConnected(BlueSocket socket, boolean state) {
        // The boolean argument is ignored: connected is always cleared and false is returned.
        socket.connected = false;
        return false;
    }

    public static boolean isConnectFailed(BlueSocket bluesocket)
    {
        return bluesocket.connectFailed;
    }
    
    public static boolean isConnectFlag(BlueSocket bluesocket)
    {
        return bluesocket.connected;
    }
    
    public static OutputStream getOutputStream(BlueSocket bluesocket)
    {
        return bluesocket.output;
    }
    
    /**
     * 记录关闭时间戳
     */
    public static long setCloseTime(BlueSocket socket, long time) {
        return socket.closeTime = time;
    }

    /**
     * 连接状态监听接口
     */
    public static ConnectionListener getListener(BlueSocket socket) {
        return socket.listener;
    }
    
	public static boolean isClosing(BlueSocket bluesocket) {
        return bluesocket.closing;
    }
	
    /**
     * 标记正在关闭状态
     */
    public static boolean markClosing(BlueSocket socket, boolean state) {
        // The argument is ignored; closing is always set to true.
        return socket.closing = true;
    }
    
   
    /**
     * 数据统计相关方法
     */
    public static long getTotalBytes(BlueSocket socket) {
        return socket.totalBytes;
    }

    public static long setTotalBytes(BlueSocket socket, long total) {
        return socket.totalBytes = total;
    }

    public static byte[] getBuffer(BlueSocket socket) {
        return socket.buffer;
    }

    public static byte[] setBuffer(BlueSocket socket, byte[] buffer) {
        return socket.buffer = buffer;
    }

    /**
     * 数据长度管理
     */
    public static int getDataLength(BlueSocket socket) {
        return socket.dataLength;
    }


    /**
     * 数据准备就绪状态
     */
    public static boolean setDataReady(BlueSocket socket, boolean state) {
        return socket.dataReady = state;
    }

    public static boolean isDataReady(BlueSocket socket) {
        return socket.dataReady;
    }

    /**
     * 释放锁：2释放读锁，4释放写锁
     */
    public final void releaseLock(byte locktype)
    {
        // Any value other than 2 or 4 does nothing.
        if(2 == locktype)
            readLocked = false;
        else
        if(4 == locktype)
            writeLocked = false;
    }

    /**
     * 读写锁管理方法 - 获取写锁
     */
    public static void acquireWriteLock(BlueSocket socket, byte waitTime) {
        // waitTime is unused; this spins in acquireLock until no read flag is held, then keeps the
        // write flag until releaseWriteLock.
        socket.acquireLock((byte) 3);
    }


    /**
     * 线程启动状态检查
     */
    public static boolean isThreadStarted(BlueSocket socket) {
        return socket.threadStarted;
    }


    /**
     * 清除输入流
     */
    public static InputStream clearInput(BlueSocket socket, InputStream stream) {
        // The stream argument is ignored; the field is set to null without being closed, and null
        // is returned. clearOutput and clearSocket below follow the same pattern.
        socket.input = null;
        return null;
    }
    
    /**
     * 清除输出流
     */
    public static OutputStream clearOutput(BlueSocket socket, OutputStream stream) {
        socket.output = null;
        return null;
    }
    
    /**
     * 清除Socket连接
     */
    public static BluetoothSocket clearSocket(BlueSocket socket, BluetoothSocket s) {
        socket.socket = null;
        return null;
    }

    public static int getBufferPosition(BlueSocket socket) {
        return socket.bufferPosition;
    }


    /**
     * 获取接收计数
     */
    public static int getReceivedCount(BlueSocket socket) {
        return socket.receivedCount;
    }

    /**
     * 总是清除连接失败标志
     */
    public static boolean clearConnectFailed(BlueSocket socket, boolean flag) {
        // The flag argument is ignored; connectFailed always becomes false.
        socket.connectFailed = false;
        return false;
    }

    public static boolean setThreadStarted(BlueSocket socket, boolean flag) {
        socket.threadStarted = flag;
        return flag;
    }

    /**
     * 静态访问器 - 获取Socket对象
     */
    public static BluetoothSocket getSocket(BlueSocket socket) {
        return socket.socket;
    }

    /**
     * 当前是否已连接
     */
    public final boolean isConnected() {
        return connected;
    }

    /**
     * 获取锁（用于线程同步）：1获取读锁，3获取写锁
     */
    public final void acquireLock(byte locktype)
    {
        // Polls every 2 ms until tryTakeLock succeeds: type 1 waits for the write flag to clear
        // and type 3 waits for the read flag to clear. Any other value returns at once without
        // taking a flag.
        if(1 == locktype)
        {
            while(!tryTakeLock(true))
            {
                SystemClock.sleep(2);
            }
        }
        else
        if(3 == locktype)
        {
            while(!tryTakeLock(false))
            {
                SystemClock.sleep(2);
            }
        }
    }

    /**
     * Synchronized so that checking the opposite flag and setting this one happen as one step
     * across the caller and the receive thread. A read is refused only while writeLocked is set,
     * and a write only while readLocked is set.
     */
    private synchronized boolean tryTakeLock(boolean read)
    {
        if(read ? writeLocked : readLocked)
            return false;
        if(read)
            readLocked = true;
        else
            writeLocked = true;
        return true;
    }
    
    /**
     * 创建蓝牙连接
     * 实现核心连接逻辑，包括:
     * 1. 获取设备对象
     * 2. 启动超时检测机制
     * 3. 根据Android版本使用不同Socket创建方式
     * 4. 设置输入输出流和状态
     * 5. 启动数据接收线程
     * 
     * @param outTime 连接超时时间(毫秒)
     * @return 连接是否成功
     */
    public final boolean createConn(long outTime)
    {
        // With the adapter off this returns false at once, before connectFailed, the timeout task
        // or closeTime are touched.
        if(!adapter.isEnabled()) {
            return false;
        }
        if(connected) {
            BlueLog.log("BlueSocket", "createConn::closeConn");
            closeConn();    // 关闭已有连接
        }
        BlueLog.log("BlueSocket", "outTime::" + outTime);
        BlueLog.log("BlueSocket", "MAC::" + address);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        // Every device is reached through this same fixed service UUID.
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        try {
            BlueLog.log("BlueSocket", "start outTimetask...");
            connectStartTime = System.currentTimeMillis();
            // The timeout task runs alongside the blocking connect() below. If connected is still
            // false after outTime ms, it closes the socket, which makes connect() throw an
            // IOException into the catch block here.
            new Thread(new ConnectTimeoutTask(this, outTime)).start();
            int sdkver = sdkVersion;
            BlueLog.log("BlueSocket", "SDK_VER::" + sdkver);

            // Discovery is cancelled before connecting because an active device scan slows down
            // connection attempts.
            adapter.cancelDiscovery();
            // API level 10 and above use the insecure variant, which does not require an
            // authenticated link key; earlier levels use the secure call.
            if(sdkver >= 10)  // API 10及以上版本
                socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
            else   // 较老版本
                socket = device.createRfcommSocketToServiceRecord(uuid);

            BlueLog.log("BlueSocket", "mbsSocket.connect()...");
            try {
                // Pauses for a fixed 500 ms before connect(); an interruption is only printed, and
                // the connect still runs.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //阻塞直到连接建立或失败
            socket.connect();
            BlueLog.log("BlueSocket", "mbsSocket.connect()...End");
            // closing is reset so that a later read failure is not taken as a deliberate close.
            closing = false;

            //获取输入输出流
            output = socket.getOutputStream();
            input = socket.getInputStream();
            // connected is set only after both streams are in place; ConnectTimeoutTask leaves its
            // loop as soon as it sees it.
            connected = true;
            connectTime = System.currentTimeMillis();

            //开启线程接收数据
            receiveThread = new ReceiveThread(this);
            // The new thread sets threadStarted to true itself once it is running.
            receiveThread.start();

            //清空输出缓冲
            output.flush();
            SystemClock.sleep(200);
        } catch (IOException e) {
            // closeConn does nothing while connected is still false, so a half-open socket is
            // closed here directly.
            BlueLog.logError("BlueSocket", "createConn IOException e::closeConn::" + e);
            closeConn();
            if(socket != null) {
                try {
                    socket.close();
                } catch (IOException closeException) {
                    BlueLog.logError("BlueSocket", "createConn socket.close::" + closeException);
                }
            }
            // connectFailed lets the running ConnectTimeoutTask stop waiting early and skip its
            // own closing, because this block has already closed the socket.
            connectFailed = true;
            return false;   // 连接失败
        }
        finally
        {
            // Runs after both the success path and the IOException path, leaving closeTime at 0
            // even if closeConn stamped it in the catch block.
            closeTime = 0;
        }
        return true;
    }
    
    /**
     * 释放写锁
     */
    public static void releaseWriteLock(BlueSocket socket, byte writeDelay) {
        // writeDelay is unused; this always clears the write flag.
        socket.releaseLock((byte) 4);
    }
    
    /**
     * 关闭连接
     * 关闭连接资源:
     * 1. 关闭输入输出流
     * 2. 关闭Socket连接
     * 3. 重置连接状态和计时变量
     */
    public final void closeConn() {
        BlueLog.log("BlueSocket", "closeConn");
        BlueLog.log("BlueSocket", "Bluetooth Connect State ：\t\t" + connected);
		// Does nothing while connected is false, which includes a connect still in progress;
		// ConnectTimeoutTask does its own cleanup for that case.
		if(connected) {
	        // Zeroing timeoutSeconds and sendTime makes a receiveData call that is still waiting
	        // time out on its next check, because curTime - 0 is more than 0 * 1000.
	        timeoutSeconds = 0;
	        sendTime = 0;
	        receiveTime = 0;
	        try {
				// closing is set before the streams close, so ReceiveThread treats the close as
				// deliberate if its read then fails.
				closing = true;
				
				//关闭输入输出流和Socket
				if(input != null){
					input.close();
					BlueLog.log("BlueSocket", "closeConn::this.misIn.close()");
				}
				if(output != null){
					output.close();
				}
				if(socket != null) {
					socket.close();
				}
				// On this path input, output and socket keep pointing at the closed objects; only
				// the failure path below sets them to null.
				connected = false;
	        } catch(IOException ioexception) {
	            // After a close failure, the remaining stream and the socket are still closed
	            // before being dropped.
	            BlueLog.log("BlueSocket", "**************Bluetooth Connect IOException**************");
				try {
					if(output != null){
						output.close();
					}
				} catch(IOException closeException) {
					BlueLog.log("BlueSocket", "closeConn::output.close::" + closeException);
				}
				try {
					if(socket != null) {
						socket.close();
					}
				} catch(IOException closeException) {
					BlueLog.log("BlueSocket", "closeConn::socket.close::" + closeException);
				}
				input = null;
				output = null;
				socket = null;
				connected = false;
			} finally {
	            // closeTime is stamped whether or not the close steps threw.
	            closeTime = System.currentTimeMillis();
	        }
		}
    }
    
    /**
     * 数据发送方法
     * 实现向已连接设备发送数据功能:
     * 1. 检查连接状态
     * 2. 重置接收缓冲区和统计计数
     * 3. 记录发送时间用于超时计算
     * 4. 执行实际数据发送操作
     * 5. 异常处理和连接状态维护
     * 
     * @param buffer 要发送的字节数据
     * @param outTime 超时时间(秒)
     * @return 发送的字节数或错误码
     */
    public final int sendData(byte[] buffer, int outTime)
    {
        // Returns the buffer length on success, -2 when not connected, and -3 when the write
        // fails, in which case the connection has already been closed.
        if(connected)
        {
            try
            {
                //缓冲区相关变量重置
                bufferPosition = 0;
                // Clearing bufferPosition lets ReceiveThread accept the reply, since it drops
                // reads while an earlier packet is unread; the reset counters and the fresh
                // 3072-byte buffer start the reply at offset 0.
                receivedCount = 0;
                dataLength = 0;
                bufferSize = 3072;
                this.buffer = new byte[bufferSize];

                //超时计数器初始化
                timeoutSeconds = outTime;
                // sendTime opens the window that receiveData measures, so time spent before
                // receiveData is called counts against timeoutSeconds.
                sendTime = System.currentTimeMillis();
                BlueLog.log("BlueSocket", "sendTime.in.SendData::" + sendTime);
                // timedOut and dataReady are cleared so that flags left from an earlier exchange
                // do not carry into this one.
                timedOut = false;
                dataReady = false;
                
                SystemClock.sleep(100);
                output.flush();
				//发送数据
                output.write(buffer);
                output.flush();
                // OutputStream.write(byte[]) either writes the whole array or throws, so the full
                // length is counted and returned.
                totalSent += buffer.length;
                return buffer.length;
            } catch (IOException ioexception) {
                BlueLog.log("BlueSocket", "SendData IOException e::closeConn");
                //出现异常，建联有误
                closeConn();
                return -3;
            }
        }
        else
        {
            return -2;
        }
    }

    /**
     * 接收数据方法
     * 实现通过蓝牙接收设备数据功能:
     * 1. 检查连接状态
     * 2. 启动接收线程
     * 3. 等待数据接收完成
     * 4. 超时检测机制
     * 5. 复制接收到的数据
     * 
     * @return 接收到的数据，如果超时则返回特定错误码
     */
    public final byte[] receiveData()
    {
        // Returns null if not connected on entry, or if the connection drops while waiting for the
        // copy step.
        if(connected)
        {
        	BlueLog.log("BlueSocket", "mbReceiveThread::" + threadStarted);
	        // ReceiveThread sets threadStarted itself, so false here means its run has not begun
	        // or has ended after a read error; it is started only on API level 11 and above, and
	        // then given 50 ms to begin.
	        if(!threadStarted)
	        {
	    		int sdkVer = sdkVersion;
	    		if(sdkVer >= 11)
	    		{
		            receiveThread.start();
	    		}
	            SystemClock.sleep(50);
	        }
            BlueLog.log("BlueSocket", "outTime* 1000::" + timeoutSeconds * 1000);
			waiting = false;
            // Polls every 500 ms until ReceiveThread publishes a packet by making bufferPosition
            // positive.
            while(bufferPosition <= 0)
            {
                SystemClock.sleep(500);
                long curTime = System.currentTimeMillis();
                // The window runs from sendTime, not from this call. With timeoutSeconds 3 and the
                // call made right after sendData, the checks at 500 through 3000 ms pass, and the
                // check at about 3500 ms times out (3500 > 3000).
                BlueLog.log("BlueSocket", "curTime::" + curTime);
                //已等待时间超过超时时间
                if(curTime - sendTime > timeoutSeconds * 1000)
                {
                    BlueLog.log("BlueSocket", "超时(curTime - sendTime)>outTime * 1000::" + (curTime - sendTime) + ">" + timeoutSeconds * 1000);
                    BlueLog.log("BlueSocket", "curTime::" + curTime);
                    BlueLog.log("BlueSocket", "sendTime.in.while::" + sendTime);
                    timedOut = true;
                    break;
                }
            }
            BlueLog.log("BlueSocket", "isTimeOut::" + timedOut);
            // On timeout a fixed two-byte array is returned in place of data; timedOut stays true
            // until the next sendData.
            if(timedOut)
            {
                //超时回传错误提示
                byte abyte0[] = {0x30, (byte)0x37};
                return abyte0;
            } else {
                byte[] rspData;
                // Loops every 100 ms while connected, so a connection that drops before a packet
                // is seen ends in the null return below.
                while(connected) {
                    if(bufferPosition > 0) {
                        BlueLog.log("BlueSocket", "miBufDataSite::" + bufferPosition);
                        // Holding the read flag makes ReceiveThread's acquireWriteLock wait, so it
                        // cannot publish a new count while this copy runs.
                        acquireLock((byte) 1);
                        //缓存数据拷贝赋值回传
                        rspData = new byte[bufferPosition];
                        // Copies exactly the bytes ReceiveThread published for the packet, header
                        // included.
                        for(int i = 0; i < bufferPosition; i++) {
                            rspData[i] = buffer[i];
                        }
                        //清空缓存
                        bufferPosition = 0;
                        // With bufferPosition cleared just above, ReceiveThread can take the next
                        // packet; the reset counters and fresh buffer restart assembly at offset
                        // 0.
                        receivedCount = 0;
                        dataLength = 0;
                        bufferSize = 3072;
                        buffer = new byte[bufferSize];
                        releaseLock((byte) 2);
                        BlueLog.log("BlueSocket", "set outTime = 0");
                        // Because timeoutSeconds is zeroed here, another receiveData call without
                        // a new sendData times out on its first check, unless a packet is already
                        // waiting when the loop starts.
                        timeoutSeconds = 0;
                        return rspData;
                    }
					SystemClock.sleep(100);
                }
            }
        }
        return null;
    }

}
