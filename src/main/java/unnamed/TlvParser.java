/*
 * Parses BER-TLV data written as a hex string, where two characters make one byte. Each element is
 * a 1- or 2-byte tag, a short- or long-form length, then length×2 hex characters of value. The
 * can-read checks run before each read, and the loop stops at the first element that would run
 * past the end. Anything already parsed is still returned. parseTlvList keeps elements in input
 * order, while parseTlvMap keys them by tag. A null input throws NullPointerException, an empty
 * string yields an empty result, and non-hex characters make Integer.parseInt throw
 * NumberFormatException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvParser {
    /**
     * Example: "9F0206000000000001" gives tag "9F02" because 0x9F & 31 is 31. Its length byte 06
     * means 6 bytes, so the value is the 12 characters "000000000001".
     */
    public static List<TlvElement> parseTlvList(String tlvData){
        List<TlvElement> list=new ArrayList<TlvElement>();
        int parseLocation=0;

        while (parseLocation!=tlvData.length()){
            if(!canReadTag(tlvData, parseLocation))
                break;
            String tag=readTagName(tlvData, parseLocation);
            parseLocation += tag.length();
            // A tag that ends exactly at the end of the string has no length, so it is dropped and
            // the list so far is returned.
            if(parseLocation==tlvData.length())
                return list;

            if(!canReadLength(tlvData, parseLocation))
                break;
            TlvLength tagLength=readTagLength(tlvData,parseLocation);
            parseLocation=tagLength.getValueStart();
            int value_byte_length=tagLength.getValueLength();
            // value_byte_length*2 is widened to long for the bounds check. Because it passes, the
            // int product on the next line cannot exceed the string length.
            if(!fits(tlvData, parseLocation, (long)value_byte_length*2))
                break;
            String value=tlvData.substring(parseLocation, parseLocation+value_byte_length*2);
            parseLocation += value.length();

            TlvElement node=new TlvElement(tag,value_byte_length,value);
            list.add(node);
        }

        return list;
    }

    /**
     * Same walk as parseTlvList. A later element with a repeated tag replaces the earlier one in
     * the map.
     */
    public static Map<String, TlvElement> parseTlvMap(String tlvData){
        Map<String,TlvElement> map = new HashMap<>();
        int parseLocation=0;

        while (parseLocation!=tlvData.length()){
            if(!canReadTag(tlvData, parseLocation))
                break;
            String tag=readTagName(tlvData, parseLocation);
            parseLocation+=tag.length();

            if(!canReadLength(tlvData, parseLocation))
                break;
            TlvLength tagLength = readTagLength(tlvData,parseLocation);
            parseLocation=tagLength.getValueStart();
            int value_byte_length=tagLength.getValueLength();
            if(!fits(tlvData, parseLocation, (long)value_byte_length*2))
                break;
            String value=tlvData.substring(parseLocation, parseLocation+value_byte_length*2);
            parseLocation +=value.length();

            TlvElement node=new TlvElement(tag,value_byte_length,value);
            map.put(tag, node);
        }

        return map;
    }

    /**
     * Uses long arithmetic so a huge count cannot overflow, and rejects negative starts and
     * counts.
     */
    private static boolean fits(String tlvData, int start, long count){
        return start >= 0 && count >= 0 && count <= (long) tlvData.length() - start;
    }

    /**
     * Needs 2 characters for a one-byte tag, and 4 when the low five bits of the first byte are
     * all set.
     */
    private static boolean canReadTag(String tlvData, int start){
        if(!fits(tlvData, start, 2))
            return false;
        int firstByte = Integer.parseInt(tlvData.substring(start, start+2), 16);
        return (firstByte & 31) != 0x1F || fits(tlvData, start, 4);
    }

    /**
     * Long form: bit 8 set, low seven bits give the number of following length bytes. A count of 0
     * or more than 4 is rejected. A decoded length above Integer.MAX_VALUE is also rejected, so
     * the Integer.parseInt in readTagLength cannot overflow.
     */
    private static boolean canReadLength(String tlvData, int start){
        if(!fits(tlvData, start, 2))
            return false;
        int firstByte = Integer.parseInt(tlvData.substring(start, start+2), 16);
        if(((firstByte >>> 7) & 1) == 0)
            return true;
        int count = firstByte & 127;
        if(count < 1 || count > 4 || !fits(tlvData, start+2, count*2))
            return false;
        return Long.parseLong(tlvData.substring(start+2, start+2+count*2), 16) <= Integer.MAX_VALUE;
    }

    /**
     * Performs no bounds check of its own; called on a short string it throws
     * StringIndexOutOfBoundsException.
     */
    public static String readTagName(String tlvData, int start){
        String tag = null;
        int initalByteBits = Integer.parseInt(tlvData.substring(start,start+2),16);
        int lastTagByte = initalByteBits & 31;

        if(lastTagByte==0x1F){
            tag=tlvData.substring(start, start+4);
        }else {
            tag=tlvData.substring(start, start+2);
        }
        return tag;
    }

    /**
     * Returns the value length in bytes and the index where the value starts. Example: "820158"
     * has 0x82 with bit 8 set and a count of 2, so the length is 0x0158 = 344 bytes and the value
     * starts at start+6.
     */
    public static TlvLength readTagLength(String tlvData, int start){
        TlvLength tagLength=null;
        int read_start,read_end;
        int initalByteBits=Integer.parseInt(tlvData.substring(start,start+2),16);
        int bit8=(initalByteBits>>> 7)&1;

        // In short form the length byte itself is the length, and the value begins right after it.
        if(bit8==0){
            read_start=start;
            read_end=start+2;
        }else{
            read_start=start+2;
            int value_byte_length=initalByteBits&127;
            read_end=read_start+value_byte_length*2;
        }

        int data_len=Integer.parseInt(tlvData.substring(read_start, read_end), 16);
        tagLength= new TlvLength(data_len, read_end);
        return tagLength;
    }

    public static void main(String[] args){
      
        String tlvData="5F200E2F5A4952414B204D5553485441514F07A00000000310105F24032307319F160F4243544553542031323334353637389F21031826509A031406179F02060000000000019F03060000000000009F34030203009F120A566973612044656269749F0607A00000000310105F300202209F4E0F616263640000000000000000000000C408437452FFFFFF5295C00A00000332100300E00050C2820158A0CED1AF17F76D170B3D985706D6E5CC1058FF86EBE12A9160F20FB4D1EE924CC7433851CC1984914C4D92C56198DA80D9178C6E659157810A3FADA0A547CA2852F71C2C8FF061C2103133637360D2786C6DF42FD2D30F86B00A17EF4AD5654F68BA3990883A51901DC28C447CAF8D9C2275D0264778A9172A08443E0F125926091D0BE88D2B7198010C45704B62058A79F6680185107EBDCF6DE1FF52BE76751144DDEF6F4846F6F13384FCA0AAF1AB6DEE2FFC1C9B5D4874B792DC05276C628767DC25E8BE742050F431DC498FB5B8E2F320321D92DC993D2BCCC2A59DD46C0C797089D57BCBE7252E7094640C75BA955BA0D6CC077424BECC470B2D9B71BD18B704D1A169FF9E0D6B724D7F3A0B00070F8211FF38F226355043CAC634148CEC415AA5339ADB8AF2C95493DE8BFF0AF3A32B0844270C01945C094844ACD49330F749F9015954940949018FF8F66B90EF0CD4B392F38DA4";
        // Prints each parsed element; anything after the first element that fails a check is
        // silently left out.
        List<TlvElement> list = parseTlvList(tlvData);

        for(int i =0;i<list.size();i++){
            TlvElement node=list.get(i);
            System.out.println("tag: "+node.getTag() + " value:" +node.getValue() + "\n");
        }

    }
}
