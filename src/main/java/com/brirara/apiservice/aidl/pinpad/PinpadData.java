package com.brirara.apiservice.aidl.pinpad;

/**
 * PIN-pad Data access key defined.
 */
public interface PinpadData {

    /** Device ASN.1 DER X.690 Certificate Info
     *          type: byte[] */
    String ASN1DER_X690_CERT = "ASN1DERX690Cert";

    /** Device simple X.509 certificate info */
    String SIMPLE_X509_CERT = "SimpleX509Cert";

    /** PIN-pad External System info
     *          BOOT version (i.e. boot1)
     *          type: String */
    String BOOT_VER = "BootVer";

    /** PIN-pad External System info
     *          Is fixed key system
     *          type: boolean */
    String CAN_SUPPORT_FIXED_KEY_SYS = "CanSupportFixedKeyKeySys";

    /** PIN-pad External System info
     *          Is MKSK key system
     *          type: boolean */
    String CAN_SUPPORT_MKSK_KEY_SYS = "CanSupportMkSkKeySys";

    /** PIN-pad External System info
     *          Is DUKPT key system
     *          type: boolean */
    String CAN_SUPPORT_DUKPT_KEY_SYS = "CanSupportDukptKeySys";

    /** certificate standard
     *          type: byte[] */
    String Certificate = "Certificate";

    /** Certificate end date */
    String CERTIFICATE_END_DATE = "CertificateEndDate";

    /** Cipher Info
     *          certificate issuer
     *          type: String */
    String CERTIFICATE_ISSUER = "CertificateIssuer";

    /** Cipher Info
     *          certificate serial number
     *          type: byte[] */
    String CERTIFICATE_SN = "CertificateSN";

    /** Certificate start date */
    String CERTIFICATE_START_DATE = "CertificateStartDate";

    /** Cipher Info
     *          certificate subject
     *          type: String */
    String CERTIFICATE_SUBJECT = "CertificateSubject";

    /** Cipher Info
     *          certificate subject public key info
     *          type: String */
    String CERTIFICATE_SUBJECT_PUBLIC_KEY_INFO
            = "CertificateSubjectPublicKeyInfo";

    /** Check value */
    String CHECK_VALUE = "checkValue";

    /** Hash algorithm in Cipher Info for Data, value in {@link HashAlgorithm}
     *          type: byte
     */
    String CIPHER_DATA_HASH_ALG = "CipherDataHashAlg";

    /** Cipher Info
     *          data, after encryption
     *          type: byte[] */
    String CIPHER_DATA = "CipherData";

    /** Hash algorithm in Cipher Info for Mgf, value in {@link HashAlgorithm}
     *
     *          type: byte
     */
    String CIPHER_MGF_HASH_ALG = "CipherMgfHashAlg";

    /** Cipher Info
     *          cipher algorithm
     *          type: byte, value in {@link CipherAlg} */
    String CIPHER_ALG = "CipherAlg";

    /** System info
     *          control version
     *          type: String */
    String CTRL_VER = "CtrlVer";

    /** Device description
     *          type: String */
    String DEV_DESC = "DevDesc";

    /** Device name
     *          type: String */
    String DEV_NAME = "DevName";

    /** System info
     *          Does ENTER key clear display
     *          type: boolean */
    String DOES_ENTER_KEY_CLEAR_DISPLAY = "DoesEnterKeyClearDisplay";

    /** PIN-pad External /Internal System info
     *          Exponent
     *          type: int */
    String EXPONENT = "Exponent";

    /** PIN-pad Internal System info
     *          Enabled key tone
     *          type: boolean */
    String ENABLE_KEY_TONE = "EnableKeyTone";

    /** Existent KAPs(Key Application Places) number
     *          type: int */
    String EXISTENT_KAPS_NUM = "ExistentKapsNum";

    /** Hash algorithm */
    String HASH_ALGORITHM = "HashAlgorithm";

    /** PIN-pad Internal System info
     *          Hardware type
     *          type: String */
    String HW_TYPE = "HwType";

    /** PIN-pad Internal System info
     *          Hardware version
     *          type: String */
    String HW_VER = "HwVer";

    /** PIN/Data block format, value in {@link BlockFormat}
     *          type: int */
    String BLOCK_FORMAT = "blockFormat";

    /** PIN-pad External System info
     *          Key check values
     *          type: byte[] */
    String KEY_CHECK_VALUES = "KCVs";

    /** PIN-pad External System info
     *          Key handle
     *          link: {@link KeyHandle}
     */
    String KEY_HANDLE = "KeyHandle";

    /** PIN-pad External System info
     *          Key number
     *          type: int */
    String KEY_NUM = "KeyNum";

    /** Maximum asymmetric key number
     *          type: int */
    String MAX_ASYMMETRIC_KEYS_NUM = "MaxAsymmetricKeysNum";

    /** Maximum KAP(Key Application Place)s number
     *          type: int */
    String MAX_KAPS_NUM = "MaxKapsNum";

    /** Maximum symmetric key number
     *          type: int */
    String MAX_SYMMETRIC_KEYS_NUM = "MaxSymmetricKeysNum";

    /** Stored asymmetric key number */
    String STORED_ASYMMETRIC_KEY_NUM = "StoredAsymmetricKeysNum";

    /** Stored symmetric key number */
    String STORED_SYMMETRIC_KEY_NUM = "StoredSymmetricKeysNum";

    /** PIN-pad Internal /External System info
     *          Message
     *          type: byte[] */
    String MESSAGE = "Message";

    /** Method Information
     *          Mode
     *          type: int */
    String MODE = "Mode";

    /** Cipher Info
     *          OAEP Label
     *          type: byte[] */
    String OAEP_LABEL = "OAEPLabel";

    /** Result */
    String RESULT = "Result";

    /** Cipher Info
     *          salt length
     *          type: int */
    String SALT_LEN = "SaltLen";

    /** PIN-pad External System info
     *          Preinstalled software version
     *          type: String */
    String PRE_INSTALLED_SW_VER = "PreInstalledSwVer";

    /** Max PIN-entry timeout (In second) */
    String TIME_OUT_IN_SEC = "TimeoutInSec";

    /** Timeout */
    String TIMEOUT = "timeout";

    /** User version
     *          type: String */
    String USER_VER = "UserVer";

    /** User data
     *          type: byte[] */
    String USER_DATA = "UserData";

    /** Vendor serial number */
    String VENDOR_SN = "VendorSn";

    /** Serial number */
    String SERIAL_NUM = "SerialNum";

    /** Cipher Info
     *          verify data
     *          type: byte[] */
    String VERIFY_DATA = "VerifyData";

    /** Cipher Info
     *          signature algorithm
     *          type: byte, value in {@link SignAlg} */
    String SIGN_ALG = "SignAlg";

    /** Cipher Info
     *          hash algorithm in signature algorithm, value in {@link HashAlgorithm}
     *          type: byte */
    String SIGN_DATA_HASH_ALG = "SignDataHashAlg";

    /** Cipher Info
     *          hash algorithm in Mgf of signature algorithm, value in {@link HashAlgorithm}
     *          type: byte */
    String SIGN_MGF_HASH_ALG = "SignMgfHashAlg";

    /** Cipher Info
     *          Signature data, after signing
     *          type: byte[] */
    String SIGN_DATA = "SignData";

    /** Cipher Info
     *          Validation data, after verification
     *          type: byte[] */
    String VALIDATION_DATA = "ValidationData";

    /** Parameter of ECC key generation */
    String ECC_GENERATE_PARAM = "eccGenerateParam";

    /** Key handle of destination key
     *          type: int */
    String DST_KEY_HANDLE = "dstKeyHandle";

    /** KAP(Key Application Place) id
     *          type: int */
    String KAP_ID = "KapId";

    /** PIN-pad External System info
     *          key information
     *          type: byte[] */
    String KEY_INFO = "KeyInfo";

    /** PIN-pad External System info
     *          key information
     *          type: byte[] */
    String KEY_INFOS = "KeyInfos";

    /** Key handle
     *          type: int[]
     */
    String KEY_HANDLES = "KeyHandles";

    /** PIN box key configurations.
     *          type: KeyCfg[]
     *          link: {@link KeyCfg}
     *
     */
    String KEY_CFGS = "KeyCfgs";

    /** mode of generating a symmetric key
     *          type: byte, value in {@link GenerateMode}
     */
    String GENERATE_MODE = "generateMode";

    /** source key of Classical system
     *          type: int */
    String SRC_KEY_HANDLE = "srcKeyHandle";

    /** parameter of ROM INSERTABLE RELEASE KEY INJECTING
     *          type: Parcelable
     *          link: {@link RomInsertKeyIn}
     */
    String RKI_MSG = "RkiMsg";

    /** Cipher Info
     *          DES IV(initial vector)
     *          type: byte[] */
    String IV = "IV";

    /** certificate encoding format
     *          type: byte, value in {@link CertificateFormat} */
    String FORMAT = "Format";

    /** Cipher Info
     *          Padding mode
     *          type: int, value in {@link PaddingMode}
     */
    String PADDING_MODE = "paddingMode";

    /** Key handle of the superior key */
    String SUPERIOR_KEY_HANDLE = "SuperiorKeyHandle";

    /** encrypted key
     *          type: byte[] */
    String ENC_KEY = "encKey";

    /** encrypted key format
     *          type: byte */
    String ENC_KEY_FMT = "encKeyFmt";

    /** the path name of a soft-key layout file
     *          type: String */
    String SOFT_KEY_LAYOUT = "SoftKeyLayout";

    /** used by APP to check PED arrival
     *          type: int */
    String HITS_NUM = "hits_num";

    /** PED will turn off after MAX_KEEP_ACTIVE_MS since no interaction, default by
     * firmware if this value is zero or APP is not set
     *          type: int */
    String MAX_KEEP_ACTIVE_MS = "max_keep_active_ms";

    /** min move milliseconds to report once, default by FW if this value is zero or APP is not set
     *          type: int */
    String MIN_REPORT_MOVE_MS = "min_report_move_ms";

    /** t for pin entry
     *          type: int */
    String T_MODE = "t_mode";

    /** maximum response time before PED start to sleep, default by FW if t is not set
     *          type: int */
    String RESPONSE_TIME_MS = "response_time_ms";

    /** long-hold-down time
     *          type: int */
    String T_LONG_DOWN_MS = "t_long_down_ms";

    /** the first hold-down time, ignore the tms-listening if it is between t_first_down and t_repeat_down
     *          type: int */
    String T_1ST_DOWN_MS = "t_1st_down_ms";

    /** second hold-down time, only ignore move&up control-report if second hold
     *          type: int */
    String T_2ND_DOWN_MS = "t_2nd_down_ms";

    /** the time between a hold-down-report to another down-report
     *          type: int */
    String T_DOWN_MS = "t_down_ms";

    /** the time between a up-report to next down-report
     *          type: int */
    String T_UP_MS = "t_up_ms";

    /** Miscellaneous setting
     *          type: int */
    String MISC = "misc";

    /** Whether pinpad enter PIN entry directly when auto-entering PIN or not.
     *          type: boolean */
    String IS_ONLINE = "isOnline";

    /** Card number when auto-entering PIN
     *          type: String */
    String CARD_NO = "cardNo";

    /** PAN block */
    String PAN_BLOCK = "panBlock";

    /** Public key */
    String PUBLIC_KEY = "publicKey";

    /** Time out before each PIN press on pinpad.
     *          type: int */
    String BETWEEN_PINKEY_TIMEOUT = "betweenPinKeyTimeout";

    /** Pin entry enter mode, value in {@link PinEntryWay}
     *          type: int */
    String PIN_ENTRY_WAY = "PinEntryWay";

    /** PIN entry work mode, value in {@link PinEntryWorkMode}
     *          type: int */
    String PIN_ENTRY_WORK_MODE = "pinEntryWorkMode";

    /** Value in {@link PinBlockFormat}<br>
     *          type: int */
    String PIN_BLOCK_FORMAT = "pinBlockFormat";

    /** Encryption mode of PIN block, value in {@link PinEncMode}<br>
     *          type: int */
    String PIN_ENC_MODE = "pinEncMode";

    /** Encryption scheme of DUKPT key, value in {@link DukptKeyScheme}<br>
     *
     *          type: int */
    String SCHEME = "scheme";

    /** Pin limit, array containing acceptable lengths.<br>
     *          type: int[] */
    String PIN_LIMIT = "pinLimit";

    /** Algorithm mark bit to MAC, value in {@link MacAlgorithm}<br>
     *          type: int */
    String MAC_ALGORITHM = "macAlgorithm";

    /** MAC key type, value in {@link MacKeyType}<br>
     *          type: int */
    String MAC_KEY_TYPE = "macKeyType";

    /** Display information of pinpad, value in {@link ReactionMode}<br>
     *          type: int */
    String REACTION_MODE = "reactionMode"; // For PinPad operation

    /** Key information, array with the data type of {@link KeyCfg}<br>
     *          type: Parcelable[] */
    String KEY_CFG = "keyCfg"; // For PinPad operation

    /** Key size in bits, value in {@link KeySize}
     *          type: int */
    String KEY_SIZE = "keySize";

    /** RSA material, refer to {@link RsaMaterial}<br>
     *          type: Parcelable */
    String RSA_MATERIAL = "rsaMaterial";

    /** PIN trigger mode
     *          type: int */
    String PIN_TRIGGER_MODE = "pin_trigger_mode";

    /**
     * Key name with no documented value type. Both sides of the request must agree on the type it
     * is stored as.
     */
    String MAC_WORK_RESULT_TYPE = "macWorkResultType";

    /**
     * Key name with no documented value type. Both sides of the request must agree on the type it
     * is stored as.
     */
    String MAC_USE_ROUTE_ENC = "macUseRouteEnc";

    /** export mode */
    String EXPORT_MODE = "exportMode";
}
