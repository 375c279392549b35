/*
 * Assembles packets from the owner's input stream into the owner's shared buffer. A packet must
 * start with bytes that read 'A' and 'F' through BlueLog.toChar, carries its length in bytes 2 and
 * 3, and is complete at that length plus 6 bytes. A finished packet is published by setting
 * bufferPosition under the write flag, which receiveData polls for; reads arriving while
 * bufferPosition is nonzero are dropped. A read IOException ends the thread after clearing the
 * owner's streams, socket, connected and threadStarted.
 */
package bluetooth;

import java.io.IOException;

import util.BlueLog;

/**
 * 接收线程（Receive Thread）：
 * 蓝牙通信中的数据接收工作线程
 * 负责处理连接中的数据接收和解析
 * 
 * 该线程通过持续监听输入流来检测数据，
 * 当检测到完整数据包时，将其缓存供读取方处理。
 */
public final class ReceiveThread extends Thread {

    /* Socket对象实例 */
    public BlueSocket owner;
    
    /* 临时读取缓冲区 */
    public byte[] readBuffer;

    /**
     * 构造函数 - 初始化接收线程
     * 
     * @param socket Socket对象实例
     */
    public ReceiveThread(BlueSocket socket) {
        // Each read takes at most 1024 bytes, which limits how far one read can push receivedCount
        // past bufferSize.
        readBuffer = new byte[1024];  // 初始化1KB的读取缓冲区
        owner = socket;
        setPriority(MAX_PRIORITY);    // 设置线程为最高优先级
    }

    /**
     * 线程执行方法 - 包含数据接收和解析的核心逻辑
     * 
     * 工作流程:
     * 1. 检查连接状态和线程状态
     * 2. 持续尝试读取可用数据
     * 3. 解析接收到的数据包
     * 4. 更新接收统计
     * 5. 处理加锁和资源管理
     */
    @Override
    public final void run() {
        // 设置线程已启动标志
        BlueSocket.setThreadStarted(owner, true);
        // 初始化缓冲区相关状态
        BlueSocket.setBufferPosition(owner, 0);
        // The counters start at zero so the first packet lands at offset 0 of the buffer.
        BlueSocket.setReceivedCount(owner, 0);
        BlueSocket.setDataLength(owner, 0);
        // 主循环 - 每收完一个数据包后重新检查连接和线程状态
        packetLoop:
        while(BlueSocket.isConnectFlag(owner) && BlueSocket.isThreadStarted(owner)) {
            try {
                // The inner loop keeps reading until a packet is delivered; only then does
                // continue packetLoop recheck connected and threadStarted.
                while(true) {
                    BlueLog.log("BlueSocket", "starting receive data...");
                    // 从输入流读取数据
                    int len = BlueSocket.getInputStream(owner).read(readBuffer, 0, 1024);
                    // A read of 0 or fewer bytes, or one arriving before receiveData has taken the
                    // previous packet, is discarded.
                    BlueLog.log("BlueSocket", "len::" + len + ">>>miBufDataSite::" + BlueSocket.getBufferPosition(owner));
                    // 处理接收到的数据
                    if(len <= 0 || BlueSocket.getBufferPosition(owner) != 0)
                        continue;
                    // 更新已接收计数
                    BlueSocket.setReceivedCount(owner, BlueSocket.getReceivedCount(owner) + len);
                    // 如果接收到的数据超过缓冲区大小，扩展缓冲区
                    if(BlueSocket.getReceivedCount(owner) > BlueSocket.getBufferSize()) {
                        // Grows the shared buffer by 1024 when the new bytes do not fit. Example:
                        // with bufferSize 3072 and receivedCount going from 3000 to 3600, the old
                        // 3072 bytes move into a new 4096-byte array and the new bytes land at
                        // 3000 to 3599. Since len is at most 1024, one step is enough.
                        int iCurSize = BlueSocket.getBufferSize();
                        // 临时保存当前缓冲区数据
                        byte tempBuffer[] = new byte[iCurSize];
                        System.arraycopy(BlueSocket.getBuffer(owner), 0, tempBuffer, 0, BlueSocket.getBufferSize());
                        // 更新缓冲区引用
                        BlueSocket.setBufferSize(BlueSocket.getBufferSize() + 1024);
                        BlueSocket.setBuffer(owner, new byte[BlueSocket.getBufferSize()]);
                        // 从临时缓冲区恢复数据
                        System.arraycopy(tempBuffer, 0, BlueSocket.getBuffer(owner), 0, iCurSize);
                    }
                    // 将新读取的数据复制到缓冲区
                    System.arraycopy(readBuffer, 0, BlueSocket.getBuffer(owner), BlueSocket.getReceivedCount(owner) - len, len);
                    // 检查是否有足够数据进行解析
                    if(BlueSocket.getReceivedCount(owner) < 5)
                        continue;
                    // 第一次确认数据长度
                    if(BlueSocket.getDataLength(owner) == 0)
                    {
                        // 获取协议头
                        byte HARDWARE_FLAG = BlueSocket.getBuffer(owner)[0];
                        // The header is parsed only once at least 5 bytes are in and dataLength is
                        // still 0, so later reads of the same packet skip this step.
                        byte SOFTWARE_FLAG = BlueSocket.getBuffer(owner)[1];
                        // 验证协议头
                        if(BlueLog.toChar(HARDWARE_FLAG) == 'A' && BlueLog.toChar(SOFTWARE_FLAG) == 'F') {
                            // 提取数据长度字段
                            byte lenH = BlueSocket.getBuffer(owner)[2];
                            byte lenL = BlueSocket.getBuffer(owner)[3];
                            // dataLength is the high value times 256 plus the low value: toChar
                            // values 0 and 10 give 10, and the packet is complete once
                            // receivedCount reaches 16.
                            BlueLog.log("BlueSocket", "lenH::" + (int) BlueLog.toChar(lenH) + ">>>lenL::" + (int) BlueLog.toChar(lenL));
                            // 计算总数据长度
                            BlueSocket.setDataLength(owner, (BlueLog.toChar(lenH) << 8) + (BlueLog.toChar(lenL)));
                            BlueLog.log("BlueSocket", "dataLen::" + BlueSocket.getDataLength(owner));
                            // 检查是否已接收完整数据包
                            if(BlueSocket.getReceivedCount(owner) >= BlueSocket.getDataLength(owner) + 6)
                                BlueSocket.setDataReady(owner, true);
                            else
                                BlueSocket.setDataReady(owner, false);
                        }
                        else
                        {
                            // 协议头不匹配，重置解析状态
                            BlueSocket.setDataLength(owner, 0);
                            // A wrong header discards everything gathered so far; the next read
                            // starts over at offset 0.
                            BlueSocket.setReceivedCount(owner, 0);
                        }
                    }

                    // 处理完整数据包
                    if(BlueSocket.isDataReady(owner)) {
                    	// 重置数据就绪状态
                        BlueSocket.setDataReady(owner, false);
                    } else {
                        // 长度未知或数据未收全时继续接收
                        if(BlueSocket.getDataLength(owner) == 0 || BlueSocket.getReceivedCount(owner) < BlueSocket.getDataLength(owner) + 6)
                            continue; /* 当前接收数据不到数据域 */
                        // 重置数据长度
                        BlueSocket.setDataLength(owner, 0);
                    }
                    // 获取写锁，准备通知有数据可用
                    BlueSocket.acquireWriteLock(owner, (byte)3);

                    // 更新总接收数据量统计
                    BlueSocket.setTotalBytes(owner, BlueSocket.getTotalBytes(owner) + BlueSocket.getReceivedCount(owner));
                    // 缓冲区不为空时交付数据
                    if(BlueSocket.getBuffer(owner) != null)
                    {	            	
                    	 // 将接收数据量交给读取方并重置计数
                        BlueLog.log("BlueSocket", "iReadCnt::" + BlueSocket.getReceivedCount(owner));
    	                // Runs under the write flag, which waits while receiveData holds the read
    	                // flag. bufferPosition takes all of receivedCount, so bytes read past
    	                // dataLength + 6 in the same read go out with the packet.
    	                BlueSocket.setBufferPosition(owner, BlueSocket.getReceivedCount(owner));
                        BlueSocket.setReceivedCount(owner, 0);
                        BlueSocket.setDataLength(owner, 0);
                        // 释放写锁
                        BlueSocket.releaseWriteLock(owner, (byte)4);
                    }
                    // Returns to the outer loop, which rechecks connected and threadStarted before
                    // the next read.
                    continue packetLoop;
                }
            }
            // 异常处理
            catch(IOException ioexception)
            {
                // Both branches below clear the same owner state and end the thread.
                BlueLog.logError("BlueSocket", "IOException e" + ioexception.toString());
                // 存在监听器且不是主动关闭时
                if(BlueSocket.getListener(owner) != null && !BlueSocket.isClosing(owner))
                {
                    BlueSocket.getListener(owner);
					// 重置输入输出流和Socket状态
					BlueSocket.clearInput(owner, null);
					BlueSocket.clearOutput(owner, null);
					BlueSocket.clearSocket(owner, null);
					BlueSocket.clearConnected(owner, false);
	                BlueSocket.setThreadStarted(owner, false);
                    return;
                }
				// 异常后重置输入输出流和Socket状态
				BlueSocket.clearInput(owner, null);
				BlueSocket.clearOutput(owner, null);
				BlueSocket.clearSocket(owner, null);
				BlueSocket.clearConnected(owner, false);
                BlueSocket.setThreadStarted(owner, false);
                return;
            }
        }
    }
}
