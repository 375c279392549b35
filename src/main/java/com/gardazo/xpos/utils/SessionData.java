/*
 * Decodes BER-TLV data given as a hex string. parse turns the hex into bytes and walks each tag,
 * length and value. It recurses into constructed tags, so only primitive elements end up,
 * flattened, in the shared static list. parseHexFlat reads tag and length headers only. findByTag
 * searches a node list depth first, and isValidTlv checks the first element's header against the
 * data length.
 */
package com.gardazo.xpos.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SessionData {

	/**
	 * Shared by every parse call and its recursion; parse returns this same object, so a later
	 * parse empties lists that earlier callers still hold.
	 */
	private static ArrayList<TlvNode> nodes = new ArrayList<TlvNode>();

	private static List<TlvNode> parseNodes(byte[] paramArrayOfByte) {
		int i = 0;
		byte[] tag;

		while (i < paramArrayOfByte.length) {
            boolean bool = (paramArrayOfByte[i] & 0x20) == 32;

            // Low five bits all set mean a multi-byte tag: following bytes with bit 8 set continue
            // it, and the first byte without that bit ends it, so 9F 02 yields a two-byte tag.
            if ((paramArrayOfByte[i] & 31) == 31) {
				int j = i + 1;
				while ((paramArrayOfByte[j] & 0x80) == 128)
					j++;
				tag = new byte[j - i + 1];
				System.arraycopy(paramArrayOfByte, i, tag, 0, tag.length);
				i = i + tag.length;
			} else {
				// 如果标签是00,跳出循环
				tag = new byte[1];
				tag[0] = paramArrayOfByte[i];
				i++;
				if (tag[0] == 00)
					break;
            }
			byte[] arrayOfByte2;
			// Long-form length: the low seven bits count the length bytes that follow, and the
			// array keeps the lead byte too, so 81 C8 is two bytes meaning 200.
			if ((paramArrayOfByte[i] & 0x80) == 128) {
				arrayOfByte2 = new byte[(0x7F & paramArrayOfByte[i]) + 1];
				System.arraycopy(paramArrayOfByte, i, arrayOfByte2, 0, arrayOfByte2.length);
				i = arrayOfByte2.length + i;
			} else {
				arrayOfByte2 = new byte[1];
				arrayOfByte2[0] = paramArrayOfByte[i];
				i++;
            }
			byte[] arrayOfByte3 = new byte[decodeLength(arrayOfByte2)];
			System.arraycopy(paramArrayOfByte, i, arrayOfByte3, 0, arrayOfByte3.length);
			i = arrayOfByte3.length + i;
            // Constructed values go into the same shared list and the container itself is not
            // recorded, so every node added here has constructed false.
            if (bool) {
				parseNodes(arrayOfByte3);
            } else {
				TlvNode nodeTmp = new TlvNode();
				nodeTmp.tag = bytesToHex(tag);
				nodeTmp.lengthHex = bytesToHex(arrayOfByte2);
				nodeTmp.value = bytesToHex(arrayOfByte3);
				nodeTmp.constructed = bool;
				nodes.add(nodeTmp);
			}
		}
		return nodes;
	}

	/**
	 * Advances only past each tag and length, never over value bytes, so the input must be
	 * consecutive tag-length pairs: 9F02 06 gives tag 9f02 with length 06. It builds its own list,
	 * and a 00 tag returns what has been read so far.
	 */
	private static List<TlvNode> parseFlatNodes(byte[] raw) {
		List<TlvNode> result = new ArrayList<TlvNode>();
		int offset = 0;
		while (offset < raw.length) {
			boolean constructed = (raw[offset] & 0x20) == 0x20;
			byte[] tag;
			if ((raw[offset] & 0x1F) == 0x1F) {
				int offset2 = offset + 1;
				while ((raw[offset2] & 0x80) == 0x80) offset2++;
				tag = new byte[offset2 - offset + 1];
				System.arraycopy(raw, offset, tag, 0, tag.length);
				offset = offset + tag.length;
			} else {
				tag = new byte[1];
				tag[0] = raw[offset++];
				if (tag[0] == 0x00) return result;
			}
			byte[] lengthHex;
			if ((raw[offset] & 0x80) == 0x80) {
				lengthHex = new byte[(raw[offset] & 0x7F) + 1];
				System.arraycopy(raw, offset, lengthHex, 0, lengthHex.length);
				offset = lengthHex.length + offset;
			} else {
				lengthHex = new byte[1];
				lengthHex[0] = raw[offset++];
			}
			TlvNode nodeTmp = new TlvNode();
			nodeTmp.tag = bytesToHex(tag);
			nodeTmp.lengthHex = bytesToHex(lengthHex);
			nodeTmp.constructed = constructed;
			result.add(nodeTmp);
		}
		return result;
	}

	/**
	 * Short form is the byte itself; long form reads the counted bytes big-endian, so 82 01 2C
	 * gives (1 << 8) + 0x2C = 300.
	 */
	private static int decodeLength(byte[] paramArrayOfByte) {
		int i = 0;
		if ((paramArrayOfByte[0] & 0x80) == 128) {
			byte b;
			for (b = 0; b < (0x7F & paramArrayOfByte[0]); b++) {
				i = (i << 8) + (paramArrayOfByte[1 + b] & 0xFF);
			}
		} else {
			i = paramArrayOfByte[0] & 0xFF;
		}
		return i;
	}

	/**
	 * Matches case-insensitively, so uppercase queries find the lowercase tags that bytesToHex
	 * produces.
	 */
	public static TlvNode findByTag(List<TlvNode> paramList, String paramString) {
		for (int b = 0; b < paramList.size(); b++) {
			TlvNode tlvNode = paramList.get(b);
			if (tlvNode.tag.equalsIgnoreCase(paramString)) {
				return tlvNode;
			}
			if (tlvNode.constructed) {
				TlvNode child = findByTag(tlvNode.children, paramString);
				if (child != null) {
					return child;
				}
			}
		}
		return null;
	}

	public static String bytesToHex(byte[] paramArrayOfByte) {
		String hex = "";
		// Adding 256 forces three hex digits, so dropping the first leaves a zero-padded pair:
		// 0x0A becomes 266, then "10a", then "0a".
		for (int b = 0; b < paramArrayOfByte.length; b++)
			hex = hex + Integer.toString((paramArrayOfByte[b] & 0xFF) + 256, 16).substring(1);
		return hex;
	}

	public static List<TlvNode> parse(String paramString) {
		nodes.clear();
		try {
			return parseNodes(hexToBytes(paramString));
		} catch (Exception exception) {

			// Input that ends partway through an element makes a copy throw; the elements read
			// before that are still returned, or null if there are none.
			if(nodes.size() > 0){
				return nodes;
			}else{
				return null;
			}
		}
	}
    /**
     * Parses the hex string as a sequence of tags and lengths, without values.
     */
    public static List<TlvNode> parseHexFlat(String paramString) {
        try {
            return parseFlatNodes(hexToBytes(paramString));
        } catch (Exception exception) {
            return null;
        }
    }
	/**
	 * Empty input returns null; each character pair is read as two hex digits, an odd trailing
	 * character is ignored, and a non-hex character throws NumberFormatException.
	 */
	public static byte[] hexToBytes(String paramString) {
		byte[] arrayOfByte;
		if (paramString.length() < 1) {
			arrayOfByte = null;
		} else {
			arrayOfByte = new byte[paramString.length() / 2];
			for (int b = 0; b < paramString.length() / 2; b++) {
				arrayOfByte[b] = (byte) (Integer.parseInt(paramString.substring(b * 2, b * 2 + 1), 16) * 16
						+ Integer.parseInt(paramString.substring(b * 2 + 1, b * 2 + 2), 16));
			}
		}
		return arrayOfByte;
	}

	/**
	 * Check the data is Valid Tlv  前先验证数据是否正确是否有效
	 */
	public static boolean isValidTlv(String hexString){
		if(hexString.startsWith("")) return true;
		// 错误
		if(hexString.startsWith("")) return false;
		byte[] bytes = hexToBytes(hexString);
		if ((bytes[0] & 0x20) == 0x20) return false;
		int offset;
		if ((bytes[0] & 0x1F) == 0x1F) {
			int offset2 = 1;
			while ((bytes[offset2] & 0x80) == 0x80) offset2++;
			offset = offset2 + 1;
			if (offset >= bytes.length) return false;
		} else {
			if (bytes[0] == 0x00) return false;
			offset = 1;
		}
		// The header passes when the declared length plus the offset where the value starts fits
		// in the data: for 5F2A 02 0978 the value starts at 3, and 3 + 2 = 5 bytes fits exactly.
		byte[] lengthHex;
		int valueOffset;
		if ((bytes[offset] & 0x80) == 0x80) {
			lengthHex = new byte[(bytes[offset] & 0x7F) + 1];
			valueOffset = offset + lengthHex.length;
		} else {
			lengthHex = new byte[1];
			lengthHex[0] = bytes[offset];
			valueOffset = offset + 1;
		}
		// The value must fit within the data
		return decodeLength(lengthHex) + valueOffset <= bytes.length;
	}

	public static void main(String[] paramArrayOfString) {
		List<TlvNode> list = parse("");
		Iterator<TlvNode> iterator = list.iterator();
		while (iterator.hasNext()) {
			TlvNode nodeTmp = iterator.next();
			System.out.println(nodeTmp.toString());
		}
		TlvNode nodeTmp = null;
		nodeTmp = findByTag(list, "");
		System.out.println("" + nodeTmp.value);
	}
}
