/*
 * Holds named int constants, each name carrying its hex value, for use through static references;
 * any attempt to construct the class throws IllegalAccessError.
 */
package unnamed;

public final class ProtocolCodes {

	public ProtocolCodes (){
		// The constructor is public but throws unconditionally, so creating an instance compiles
		// and then fails at runtime, including through reflection.
		throw new IllegalAccessError("Non-instantiable class.");
	}

	/**
	 * These are compile-time constants, inlined into the classes that read them, so changing a
	 * value requires recompiling those callers; the values range from 0x01 to 0xEA80.
	 */
	public static final int CODE_067B = 0x067B;
	public static final int CODE_2303 = 0x2303;
	public static final int CODE_1A86 = 0x1A86;
	public static final int CODE_7523 = 0x7523;
	public static final int CODE_225D = 0x225D;
	public static final int CODE_0008 = 0x08;
	public static final int CODE_0001 = 0x01;
	public static final int CODE_0010 = 0x10;
	public static final int CODE_003B = 0x3B;
	public static final int CODE_003F = 0x3F;
	public static final int CODE_0042 = 0x42;
	public static final int CODE_0043 = 0x43;
	public static final int CODE_0044 = 0x44;
	public static final int CODE_0044_SECOND = 0x44;
	public static final int CODE_8036 = 0x8036;
	public static final int CODE_8037 = 0x8037;
	public static final int CODE_16C0 = 0x16C0;
	public static final int CODE_0483 = 0x0483;
	public static final int CODE_1EAF = 0x1EAF;
	public static final int CODE_0004 = 0x04;  
	public static final int CODE_10C4 = 0x10C4;
	public static final int CODE_EA60 = 0xEA60;
	public static final int CODE_EA70 = 0xEA70; 
	public static final int CODE_EA71 = 0xEA71; 
	public static final int CODE_EA80 = 0xEA80; 


	public static final int CODE_0403 = 0x0403;

	public static final int CODE_6001 = 0x6001;
	public static final int CODE_6015 = 0x6015;
	public static final int CODE_03EB = 0x03EB;
	public static final int CODE_2044 = 0x2044;
	public static final int CODE_6133 = 0x6133;
	public static final int CODE_2341 = 0x2341;
}
