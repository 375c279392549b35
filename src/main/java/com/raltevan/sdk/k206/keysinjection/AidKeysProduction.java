/*
 * Holds fixed terminal parameters for several card schemes (amex, Rupay, visa, master, JCB, CUP)
 * as constants: shared flags and limits first, then for each scheme its three action codes,
 * version numbers, DDOL bytes and AID byte strings. Interface fields are implicitly public static
 * final, so each value is set once when the interface is initialized, and each array is a single
 * instance shared by all readers. Hex-string values are built through ByteUtils.hexToBytes at that
 * time, and the rest are literal byte arrays. There are no methods and no call order; consumers
 * read the constants they need by name.
 */
package com.raltevan.sdk.k206.keysinjection;

import unnamed.ByteUtils;

public interface AidKeysProduction {

    int ecCapability=1;

    boolean onLinePinCapability=true;

    /**
     * The two selection-indicator flags hold opposite values: partial is false and full is true.
     */
    boolean appSelectIndicatorPartialMatch=false;

    boolean appSelectIndicatorFullMatch=true;

    /**
     * Both random-selection percentages are zero; the matching threshold below is four bytes wide.
     */
    int targetPercentageForRandomSelection=0;

    int maxTargetPercentageForBiasedRandomSelection=0;

    int visaCoreConfigType=0x04;

    int masterCoreConfigType=0x08;

    /**
     * cup shares 0x04 with visa, so this value alone does not tell those two schemes apart, while
     * the other four schemes each have a distinct value.
     */
    int cupCoreConfigType=0x04;

    int rupayCoreConfigType=0x88;

    int amexCoreConfigType=0x20;

    int jcbCoreConfigType=0x10;

    byte[] nciccOffLineFloorLimit=new byte[]{0,0,0,0,0,0};

    /**
     * Six bytes; visa and master declare their own copies with the same contents.
     */
    byte[] nciccTransLimit=new byte[]{0x00, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};

    /**
     * master's CVM limit repeats these bytes, while visa's differs in the fifth byte (0x01 instead
     * of 0x00).
     */
    byte[] nciccCVMLimit=new byte[]{0x00, 0x00, 0x00, 0x50, 0x00, 0x00};

    byte[] thresholdValueForBiasedRandomSelection=new byte[]{0x00, 0x00, 0x50, 0x00};

    /**
     * Four zero bytes, while amexTerminalFloorLimit is six zero bytes wide.
     */
    byte[] terminalFloorLimit=new byte[]{0,0,0,0};

    /**
     * All zero here; masterEcTransLimit uses the same six-byte width with 0x40 in the fifth byte.
     */
    byte[] ecTransLimit=new byte[]{0,0,0,0,0,0};


    //----------------------------------------amex------------------------------------------------
    byte[] amexTacDefault=ByteUtils.hexToBytes("DC50FC9800");
    /**
     * Each action-code constant is five bytes (ten hex digits); the amex Denial value matches
     * those of visa, Rupay, JCB and CUP.
     */
    byte[] amexTacOnLine=ByteUtils.hexToBytes("DE00FC9800");
    byte[] amexTacDenial=ByteUtils.hexToBytes("0010000000");

    byte[] amexTerminalFloorLimit=new byte[]{0,0,0,0,0,0};
    byte[] amexDefaultDDOL=ByteUtils.hexToBytes("9F3704");



    /**
     * The amex DDOLs grow by appending bytes: amexDefaultDDOL (3 bytes) is a prefix of this 8-byte
     * list, which is a prefix of amex6DefaultDDOL (11 bytes).
     */
    byte[] amex5DefaultDDOL=ByteUtils.hexToBytes("9F37049F47018F01");
    byte[] amex6DefaultDDOL=ByteUtils.hexToBytes("9F37049F47018F019F3201");

    //amex第一套
    byte[] amex1Aid=ByteUtils.hexToBytes("A0000000250000");
    /**
     * This AID does not start with the A00000002501 prefix shared by sets 2 to 6.
     */
    byte[] amex1AppVersionNumberTerminal=new byte[]{0x02, 0x00};


    //amex 第2套公钥
    byte[] amex2Aid=ByteUtils.hexToBytes("A000000025010104");
    byte[] amex2AppVersionNumberTerminal=new byte[]{0x00, 0x01};

    //amex 第3套公钥
    byte[] amex3Aid=ByteUtils.hexToBytes("A00000002501");
    /**
     * At six bytes this is the shortest amex AID and a prefix of the set 2, 4, 5 and 6 AIDs.
     */
    byte[] amex3AppVersionNumberTerminal=new byte[]{0x00, 0x01};

    //amex 第4套公钥
    byte[] amex4Aid=ByteUtils.hexToBytes("A000000025010402");
    byte[] amex4AppVersionNumberTerminal=new byte[]{0x00, 0x64};


    //amex 第5套公钥
    byte[] amex5Aid=ByteUtils.hexToBytes("A000000025010701");
    byte[] amex5AppVersionNumberTerminal=new byte[]{0x00,0x20};

    //amex 第6套公钥
    byte[] amex6Aid=ByteUtils.hexToBytes("A000000025010801");
    byte[] amex6AppVersionNumberTerminal=new byte[]{0x00,0x20};


    //----------------------------------------------Rupay-------------------------------------------------------

    byte[] rupayTacDefault=ByteUtils.hexToBytes("FFFFFFFFFF");
    /**
     * Default and OnLine are both all 0xFF here, as they are for JCB and CUP.
     */
    byte[] rupayTacOnLine=ByteUtils.hexToBytes("FFFFFFFFFF");
    byte[] rupayTacDenial=ByteUtils.hexToBytes("0010000000");

    byte[] rupayDefaultDDOL=ByteUtils.hexToBytes("9F3704");

    //Rupay 1公钥
    byte[] rupay1Aid=ByteUtils.hexToBytes("A0000001523010");
    byte[] rupay1AppVersionNumberTerminal=new byte[]{0x00, 0x01};

    //Rupay 第2公钥
    byte[] rupay2Aid=ByteUtils.hexToBytes("A0000001524010");
    /**
     * Rupay sets 2 and 3 share version 0x0064, while set 1 uses 0x0001.
     */
    byte[] rupay2AppVersionNumberTerminal=new byte[]{0x00, 0x64};


    //Rupay 第3套公钥
    byte[] rupay3Aid=ByteUtils.hexToBytes("A0000005241010");
    byte[] rupay3AppVersionNumberTerminal=new byte[]{0x00, 0x64};

//-------------------------------------------visa-----------------------------

    byte[] visaTacDefault=ByteUtils.hexToBytes("D84000A800");
    byte[] visaTacOnLine=ByteUtils.hexToBytes("D84004F800");
    byte[] visaTacDenial=ByteUtils.hexToBytes("0010000000");


    byte[] visaNciccTransLimit=new byte[]{0x00, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};
    byte[] visaNciccCVMLimit=new byte[]{0x00, 0x00, 0x00, 0x50, 0x01, 0x00};


    /**
     * One version number serves all three visa AIDs, which differ only in their sixth byte (0x10,
     * 0x20, 0x30).
     */
    byte[] visaAppVersionNumberTerminal=new byte[]{0x00, (byte) 0x96};

    byte[] visaDefaultDDOL=ByteUtils.hexToBytes("9F3704");
//visa公钥
    byte[] visa1Aid=ByteUtils.hexToBytes("A0000000031010");
    byte[] visa2Aid=ByteUtils.hexToBytes("A0000000032010");
    byte[] visa3Aid=ByteUtils.hexToBytes("A0000000033010");



//-------------------------master-----------------------------------------------

    byte[] masterTacDefault=ByteUtils.hexToBytes("FC50BCA000");
    byte[] masterTacOnLine=ByteUtils.hexToBytes("FC50BCF800");
    /**
     * master is the only scheme whose Denial code is not 0010000000.
     */
    byte[] masterTacDenial=ByteUtils.hexToBytes("0000800000");
    byte[] masterNciccTransLimit=new byte[]{0x00, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};
    byte[] masterNciccCVMLimit=new byte[]{0x00, 0x00, 0x00, 0x50, 0x00, 0x00};




    byte[] masterAppVersionNumberTerminal=new byte[]{0x00, 0x02};


    byte[] masterEcTransLimit=new byte[]{0x00,0x00,0x00,0x00,0x40,0x00};;
    byte[] masterDefaultDDOL=ByteUtils.hexToBytes("9F3704");

    /**
     * The two master AIDs share their first five bytes and differ in the last two.
     */
    byte[] master1Aid=ByteUtils.hexToBytes("A0000000041010");
    byte[] master2Aid=ByteUtils.hexToBytes("A0000000043060");


    /**
     * One eight-byte block per master AID, paired by number; the two differ only in the first byte
     * (0x6C vs 0x4C) and the third (0x00 vs 0x80).
     */
    byte[] master1RiskManagmentData=new byte[]{0x6C, 0x78, 0x00, 0x00,0x00, 0x00, 0x00, 0x00};
    byte[] master2RiskManagmentData=new byte[]{0x4C, 0x78, (byte) 0x80, 0x00,0x00, 0x00, 0x00, 0x00};
//---------------------------JCB----------------------------------------------------------


    byte[] jcbTacDefault=ByteUtils.hexToBytes("FFFFFFFFFF");
    byte[] jcbTacOnLine=ByteUtils.hexToBytes("FFFFFFFFFF");
    byte[] jcbTacDenial=ByteUtils.hexToBytes("0010000000");


    byte[] jcbDefaultDDOL=ByteUtils.hexToBytes("9F3704");

    /**
     * {2, 0} is the same version as CUP's {0x02, 0x00} and amex set 1's.
     */
    byte[] jcbAppVersionNumberTerminal=new byte[]{2, 0};



//-Jcb第一套
    byte[] jcb1Aid=ByteUtils.hexToBytes("A00000006510");

    /**
     * jcb1Aid (six bytes) is a prefix of this seven-byte AID.
     */
    byte[] jcb2Aid=ByteUtils.hexToBytes("A0000000651010");

//---------------------------CUP----------------------------------------------------------



    byte[] cupTacDefault=ByteUtils.hexToBytes("FFFFFFFFFF");
    byte[] cupTacOnLine=ByteUtils.hexToBytes("FFFFFFFFFF");
    byte[] cupTacDenial=ByteUtils.hexToBytes("0010000000");

    /**
     * The three CUP AIDs below differ only in their final byte (01, 02, 03), and all of them use
     * this one version number.
     */
    byte[] cupAppVersionNumberTerminal=new byte[]{0x02, 0x00};

    byte[] cupDefaultDDOL=ByteUtils.hexToBytes("9F3704");




    //第一套CUP公钥
    byte[] cup1Aid=ByteUtils.hexToBytes("A000000333010101");;
    //第二套CUP公钥
    byte[] cup2Aid=ByteUtils.hexToBytes("A000000333010102");
    //第三套CUP公钥
    byte[] cup3Aid=ByteUtils.hexToBytes("A000000333010103");


}
