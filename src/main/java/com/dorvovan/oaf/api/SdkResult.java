/*
 * Holds the integer result codes the SDK hands to listeners, such as SUCCESS or PARAMETER_ERROR
 * from the beeper. Small non-negative codes cover general outcomes. Negative codes are grouped by
 * their thousands prefix: -7xxx pinpad, -8xxx EMV, -9xxx terminal update, -10xxx key loading. Each
 * group has a catch-all ending in 999.
 */
package com.dorvovan.oaf.api;

/**
 * 描述：SDK执行结果
 * <pre>
 *     错误码分类:
 *          PinPad相关: -7表头
 *          EMV相关: -8表头
 *          终端更新相关: -9表头
 *          密钥加载相关: -10表头
 * </pre>
 */
public class SdkResult {
    /**
     * Terminal-update codes run from -9001 to -9007, each naming one way an update can stop.
     */
    public static final int Terminal_Update_Param_Error = -9001;
    public static final int Terminal_Update_TMS_Write_Error = -9002;
    public static final int Terminal_Update_Illegal_Error = -9003;
    public static final int Terminal_Update_TMS_Init_Error = -9004;
    public static final int Terminal_Update_Serial_Error = -9005;
    public static final int Terminal_Update_Auth_Error = -9006;
    public static final int Terminal_Update_Version_Lower_Error = -9007;
    /**
     * Catch-all for update results with no code of their own. Codes -9008 to -9998 are not taken.
     */
    public static final int Terminal_Other_Error = -9999;


    /**
     * 执行成功
     */
    public static final int SUCCESS = 0;
    /**
     * 取消
     */
    public static final int CANCEL = 1;
    /**
     * 超时，响应超时
     */
    public static final int TIMEOUT = 2;
    /**
     * 参数错误
     */
    public static final int PARAMETER_ERROR = 3;
    /**
     * 操作失败状态
     */
    public static final int COMMAND_FAILED = 4;
    /**
     * 密钥不存在
     */
    public static final int KEY_NOT_EXIST = 5;
    /**
     * 文件不存在
     */
    public static final int FILE_NOT_EXIST = 6;
    /**
     * 文件操作失败
     */
    public static final int FILE_OPERATION_FAILED = 7;
    /**
     * 坐标不合法
     */
    public static final int INVALID_COORDINATES = 8;
    /**
     * 宽度不合法
     */
    public static final int INVALID_WIDTH = 9;
    /**
     * 免密
     */
    public static final int PIN_BYPASS = 10;
    /**
     * pan为空
     */
    public static final int NO_PAN = 11;
    /**
     * 读取磁条卡
     */
    public static final int READ_MAG_CARD = 12;
    /**
     * 读取接触式IC卡
     */
    public static final int READ_CHIP_CARD = 13;
    /**
     * 读取非接触式IC卡
     */
    public static final int READ_RF_CARD = 14;
    /**
     * 加密失败
     */
    public static final int ENCRYPTION_FAILED = 15;
    /**
     * 读取IC卡失败
     */
    public static final int READ_CARD_FAIL = 16;
    /**
     * 算法不匹配
     */
    public static final int ALGORITHM_MISMATCH = 17;
    /**
     * 数据长度错误
     */
    public static final int DATA_LENGTH_ERROR = 18;
    /**
     * 算法不支持
     */
    public static final int ALGORITHM_NOT_SUPPORT = 19;
    /**
     * 密钥长度错误
     */
    public static final int KEY_LENGTH_ERROR = 20;
    /**
     * 更新密钥失败
     */
    public static final int UPDATE_KEY_FAILED = 21;
    /**
     * 验签数据失败
     */
    public static final int VERIFY_DATA_FAILED = 22;
    /**
     * dukpt密钥注入失败
     */
    public static final int DUKPT_INJECTION_FAILED = 23;
    /**
     * 获取RSA公钥失败
     */
    public static final int GET_RSA_PUBLIC_KEY_FAILED = 24;
    /**
     * 验证MAC失败
     */
    public static final int VERIFY_MAC_FAILED = 25;
    /**
     * 计算MAC失败
     */
    public static final int CALCULATE_MAC_FAILED = 26;
    /**
     * 卡类型错误
     */
    public static final int CARD_TYPE_ERROR = 27;
    /**
     * 设备电量过低
     */
    public static final int LOW_POWER = 28;
    /**
     * 磁条卡上再次检测到IC,fallback
     */
    public static final int FALLBACK_IN_MAG_CARD = 29;


    /**
     *  Emv 类错误码
     */

    public static final int Emv_Other_Interface = -8001;  // 非法情况
    /**
     * EMV codes run in steps of one from -8001 to -8031. Several of them, such as online, offline
     * accept and electronic cash, report how a transaction went rather than an error, so a
     * negative EMV code is not always a failure.
     */
    public static final int Emv_Qpboc_Offline = -8002; // 临接-脱机拒绝
    public static final int Emv_Qpboc_Online = -8003; // 临接-联机
    public static final int Emv_Pboc_Online = -8004;    // 接触-联机
    public static final int Emv_MSD_Online = -8005;     // 磁条卡联机
    public static final int Emv_Ec_Accept = -8006;      // 电子现金
    public static final int Emv_Offline_Accept = -8007;   // 脱机批准
    public static final int Emv_Card_Removed = -8008;   // 卡片被拔出
    public static final int Emv_Command_Fail = -8009;       // 命令交互失败
    public static final int Emv_Card_Block = -8010;       // 卡片已锁
    public static final int Emv_PARA_ERR = -8011;       // 缺少参数 参数出错
    public static final int Emv_Candidatelist_Empty = -8012;  // 候选列表为空
    public static final int Emv_App_Block = -8013;        // 应用已锁
    public static final int Emv_FallBack = -8014;        // FallBack
    public static final int Emv_Auth_Fail = -8015;      // 脱机鉴别失败
    public static final int Emv_App_Ineffect = -8016;   // 应用未生效
    public static final int Emv_App_Expired = -8017;    // 应用已过期
    public static final int Emv_Cvm_Fail = -8018;       // 持卡人验证失败
    public static final int Emv_Online = -8019;         // 联机
    public static final int Emv_Cancel = -8020;         // 取消
    public static final int Emv_Declined = -8021;       // 拒绝
    public static final int Emv_Arpc_Fail = -8022;      // 授权响应码验证失败（ARPC）
    public static final int Emv_Script_Fail = -8023;    // 联机脚本指令执行失败
    public static final int Emv_App_NoAccept = -8024;   // 应用不支持
    public static final int Emv_Offline_Declined = -8025;// 脱机拒绝
    public static final int Emv_Success_Arpc_Fail = -8026;
    public static final int Emv_Plz_See_Phone = -8027;  // 请参看手机
    public static final int Emv_Terminate = -8028;
    public static final int Emv_CTLS_Switch = -8029;
    public static final int Emv_Card_Expired = -8030;
    /**
     * -8031 is the highest specific EMV code, and everything up to the -8999 catch-all is free.
     */
    public static final int Emv_CTLS_Over_limit = -8031;    // 超出限制


    /**
     * Catch-all for EMV results with no code of their own, kept at the end of the -8xxx range.
     */
    public static final int Emv_Other_Error = -8999;



    /**
     * PinPad 错误码
     */
    public static final int PinPad_No_Key_Error = -7001;
    public static final int PinPad_KeyIdx_Error = -7002;
    public static final int PinPad_No_Pin_Input = -7003;    // 无PIN输入
    /**
     * PinPad codes are not contiguous: timeout is -7009, key length error is -7008, and -7005 to
     * -7007 are unused. Checks must name the constant rather than assume a range.
     */
    public static final int PinPad_Input_Cancel = -7004;
    public static final int PinPad_Input_Timeout = -7009;
    public static final int PinPad_Key_Len_Error = -7008;

    /**
     * PinPad catch-all at -7999, following the same 999 pattern as the other groups.
     */
    public static final int PinPad_Other_Error = -7999;

    /**
     * 密钥加载返回错误码
     */
    public static final int Rkl_Get_Cert_Error = -10001;
    /**
     * Key-loading codes use five digits, -10001 to -10007, so their prefix is -10 rather than -1.
     */
    public static final int Rkl_Get_Key_Data_Error = -10002;
    public static final int Rkl_Get_Key_Type_Error = -10003;
    public static final int Rkl_Inject_Key_Error = -10004;
    public static final int Rkl_Network_Error = -10005;
    public static final int Rkl_Kms_Error = -10006;
    public static final int Rkl_Ble_Command_Error = -10007;

    /**
     * Key-loading catch-all at -10999, matching the 999 ending of the other groups.
     */
    public static final int Rkl_Other_Error = -10999;



}
