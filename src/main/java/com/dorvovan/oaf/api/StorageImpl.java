/*
 * Reads, writes and deletes numbered records on the device by posting byte-packed requests on the
 * event bus. The device's reply events come back as OnStorageListener callbacks. Each public call
 * replaces the one stored listener, so a reply goes to whoever called last. Deleting one record
 * reuses the write command with empty data. The isDeleteOperation flag, set by deleteOneRecord or
 * writeRecord, decides whether a write reply is reported as a write or a delete.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.oaf.api.storage.DeleteRecordEntity;
import com.dorvovan.oaf.api.storage.OnStorageListener;
import com.dorvovan.oaf.api.storage.ResultRecordEntity;
import com.dorvovan.oaf.api.storage.Storage;
import com.dorvovan.oaf.api.storage.WriteRecordEntity;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

/**
 * 描述：存储接口实现类
 */
public class StorageImpl implements Storage {

    /**
     * Width of the record-id field in each request, not a limit on record data. The id fills the
     * first byte and the other 15 stay zero.
     */
    private final int  maxRecordLength = 16;

    /**
     * Write and single delete both send opcode 1 on the same write command. They differ only in
     * whether data follows.
     */
    private final int writeOpcode = 1; // 写记录的命令码
    private final int readOpcode = 2;
    private final int deleteOpcode = 1; // 删除记录的命令码
    private OnStorageListener listener = null;

    /**
     * Only deleteOneRecord and writeRecord set this. readRecord and deleteAllRecord leave it
     * unchanged, since their replies arrive as other event types.
     */
    private boolean isDeleteOperation = false; // 是否为删除操作

    public StorageImpl() {
        ReaderSdkLogger.debug("StorageImpl().");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void sendRequest(byte[] cmd, byte[] data) {
        RequestData requestData = new RequestData(cmd, data);
        EventBus.getDefault().post(requestData);
    }

    @Override
    public void deleteAllRecord(OnStorageListener listener) {
        this.listener = listener;
        // Clears all records with the one-byte payload 0x01 on the delete command. The reply comes
        // back as a DeleteRecordEntity.
        sendRequest(PackageUtils.CMD_RECORD_DELETE_RECRD,new byte[]{0x01});

    }
    // 删除一条记录：以空数据写入该记录
    @Override
    public void deleteOneRecord(int recordID, OnStorageListener listener) {
        this.listener = listener;
        isDeleteOperation =true;
        byte[] command = PackageUtils.CMD_RECORD_WRITE_RECORD;
        byte[] record = new byte[maxRecordLength];
        // The cast keeps only the low 8 bits of the id, so 300 becomes 44. Math.min therefore
        // always copies exactly that one byte.
        byte[] recordId = new byte[]{(byte) recordID};
        System.arraycopy(recordId, 0, record, 0, Math.min(maxRecordLength, recordId.length));
        byte[] recordDataModuleBytes = new byte[]{};
        byte[] recordDataLenArr = ByteUtils.intToTwoBytes(recordDataModuleBytes.length);

        // Byte 0 is the opcode, bytes 1-16 the id field, bytes 17-18 the data length, then the
        // data. With no data here the array is 19 bytes and the length field encodes 0.
        byte[] recordData = new byte[1+maxRecordLength+recordDataLenArr.length+recordDataModuleBytes.length]; //byte1带数据加密算法 byte2-17 recordId byte18-19 数据长度 byte N 数据
        byte [] readFunc = new byte[]{(byte)deleteOpcode}; // 带数据模块加密算法的删除功能标记

        System.arraycopy(readFunc, 0, recordData, 0,1 );
        System.arraycopy(record, 0, recordData, 1, record.length);
        System.arraycopy(recordDataLenArr, 0, recordData, maxRecordLength+1, recordDataLenArr.length);
        System.arraycopy(recordDataModuleBytes, 0, recordData, maxRecordLength+recordDataLenArr.length+1, recordDataModuleBytes.length);
        sendRequest(command,recordData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ResultRecordEntity readRecord) {
        ReaderSdkLogger.debug("onReceive ResultRecord result");

        if (listener != null) {
            // The record is passed on unread. If no listener is set, the reply is dropped.
            listener.onReadRecordResult(readRecord.getRecord());
        }
    }

    @Override
    public void readRecord(int recordID, OnStorageListener listener) {

        this.listener = listener;
        byte[] command = PackageUtils.CMD_RECORD_GET_RECORD;
        byte[] record = new byte[maxRecordLength];
        byte[] recordId = new byte[]{(byte) recordID};
        System.arraycopy(recordId, 0, record, 0, Math.min(maxRecordLength, recordId.length)); //复制数据
        // A read request is 17 bytes: opcode 0x04, then the 16-byte id field, with no length or
        // data part.
        byte[] recordData = new byte[1+maxRecordLength]; //byte1带数据加密算法
        byte [] readFunc = new byte[]{(byte)0x04}; // 带数据模块加密算法的读功能标记
        System.arraycopy(readFunc, 0, recordData, 0,1 );
        System.arraycopy(record, 0, recordData, 1, record.length);
        sendRequest(command,recordData);

    }

    @Override
    public void writeRecord(int recordID, byte[] recordData, OnStorageListener listener) {
        this.listener = listener;
        isDeleteOperation =false;
        byte[] command = PackageUtils.CMD_RECORD_WRITE_RECORD;
        byte[] record = new byte[maxRecordLength];
        byte[] recordId = new byte[]{(byte) recordID};
        System.arraycopy(recordId, 0, record, 0, Math.min(maxRecordLength, recordId.length));
        byte[] recordDataModuleBytes = recordData;
        byte[] recordDataLenArr = ByteUtils.intToTwoBytes(recordDataModuleBytes.length);

        // Same layout as a single delete. For 5 bytes of data the array is 1+16+2+5 = 24 bytes,
        // with data starting at offset 19, and recordData must not be null because its length is
        // read.
        byte[] recordDataArg = new byte[1+maxRecordLength+recordDataLenArr.length+recordDataModuleBytes.length]; //byte1带数据加密算法 byte2-17 recordId byte18-19 数据长度 byte N 数据
        byte [] readFunc = new byte[]{(byte)writeOpcode}; // 带数据模块加密算法的写功能标记

        System.arraycopy(readFunc, 0, recordDataArg, 0,1 );
        System.arraycopy(record, 0, recordDataArg, 1, record.length);
        System.arraycopy(recordDataLenArr, 0, recordDataArg, maxRecordLength+1, recordDataLenArr.length);
        System.arraycopy(recordDataModuleBytes, 0, recordDataArg, maxRecordLength+recordDataLenArr.length+1, recordDataModuleBytes.length);
        sendRequest(command,recordDataArg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WriteRecordEntity writeRecord) {
        ReaderSdkLogger.debug("onReceive ResultRecord result");

        // Routing depends on the flag's value when the reply arrives. If a write and a single
        // delete overlap, both replies follow the branch of the later call.
        if(!isDeleteOperation) {
            if (listener != null) {
                listener.onWriteRecordResult(writeRecord.getState());
            }
        }
        else
        {
            if (listener != null) {
                listener.onDeleteRecordResult(writeRecord.getState());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteRecordEntity deRecord) {
        ReaderSdkLogger.debug("onReceive deRecordResult");
        if (listener != null) {
            listener.onDeleteRecordResult(deRecord.getState());
        }
    }
}
