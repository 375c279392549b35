/*
 * Watches a connect attempt from its own thread. Every 100 ms it checks whether the owner has
 * connected, has set connectFailed, or has run past timeoutMillis since connectStartTime. Only
 * when time runs out without a connection does it mark closing, close any streams and socket, and
 * clear connected. Closing the socket ends the blocked connect() in createConn.
 */
package bluetooth;

import android.os.SystemClock;

import java.io.IOException;

import util.BlueLog;

/**
 * ConnectTimeoutTask - 连接超时任务类
 * 
 * 用于监控和管理蓝牙连接过程中的超时处理:
 * 1.监控连接状态和时间
 * 2.检测连接是否超时
 * 3.处理超时后的连接清理工作
 * 4.释放相关资源
 * 
 * 该任务会在单独的线程中运行，周期性检查连接状态
 */
public final class ConnectTimeoutTask implements Runnable {

    /* 外部类实例引用 */
    public BlueSocket owner;
    
    /* 连接超时时间(毫秒) */
    public long timeoutMillis;

    /**
     * 构造函数 - 初始化超时任务
     * 
     * @param socket Socket对象实例
     * @param timeout 超时时间(毫秒)
     */
    public ConnectTimeoutTask(BlueSocket socket, long timeout) {
        owner = socket;
        timeoutMillis = timeout;
    }

    /**
     * 线程执行方法 - 执行超时检测逻辑
     * 
     * 核心流程:
     * 1.定期检查连接状态
     * 2.监控连接经过时间
     * 3.处理超时事件
     * 4.释放相关资源
     */
    @Override
    public final void run() {
        // 重置连接失败标志
    	BlueSocket.clearConnectFailed(owner, false);

    	// 循环检查直到连接标志为true或发生错误
		while(true) 
		{
			// Success is checked before sleeping, so a connection ends the loop within one 100 ms
			// tick.
			if(BlueSocket.isConnectFlag(owner)) break;
			
            // 每隔100ms检查一次
			SystemClock.sleep(100);
			// 记录当前时间
			BlueSocket.setReceiveTime(owner, System.currentTimeMillis());
			
			// receiveTime serves as the current time; with timeoutMillis 10000, the loop ends at
			// the first tick more than 10000 ms after connectStartTime.
			if(BlueSocket.getReceiveTime(owner) - BlueSocket.getConnectStartTime(owner) > timeoutMillis || BlueSocket.isConnectFailed(owner)) 
			{
				BlueLog.log("BlueSocket", "break");
				break;
			}
		}
		
		// 记录最终连接状态
		BlueLog.log("BlueSocket", "mbConectOk::" + BlueSocket.isConnectFlag(owner));
		
		// 根据连接状态执行不同处理
		if(BlueSocket.isConnectFailed(owner)) 
		{
			// 连接失败的特殊处理
			BlueLog.log("BlueSocket", "errortag == true");
		} 
		else if(!BlueSocket.isConnectFlag(owner)) 
		{
			// 超时处理 - 关闭所有连接资源
			try 
			{
				BlueLog.log("BlueSocket", "timerOut");
				BlueSocket.markClosing(owner, true);   // 标记正在关闭
				
				// 关闭输入输出流
				if(BlueSocket.getInputStream(owner) != null)
					BlueSocket.getInputStream(owner).close();
				if(BlueSocket.getOutputStream(owner) != null)
					BlueSocket.getOutputStream(owner).close();
				// Closing the socket aborts a connect() still blocking in createConn.
				if(BlueSocket.getSocket(owner) != null)
					BlueSocket.getSocket(owner).close();
					
				// 重置连接状态
				BlueSocket.clearConnected(owner, false);
			} 
			catch(IOException ioexception) 
			{
                // 异常处理 - 清理所有相关资源
				BlueLog.log("BlueSocket", "connect e" + ioexception);
				// If any close throws, the remaining objects are dropped without further close
				// attempts.
				BlueSocket.clearInput(owner, null);
				BlueSocket.clearOutput(owner, null);
				BlueSocket.clearSocket(owner, null);
				BlueSocket.clearConnected(owner, false);
			} 
			finally 
			{
                // 记录关闭时间
				BlueSocket.setCloseTime(owner,System.currentTimeMillis());
			}
		}
    }

}
