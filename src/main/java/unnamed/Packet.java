/*
 * Plain mutable holder for a name, an int code and a byte payload; setPayload and getPayload pass
 * the array reference through without copying.
 */
package unnamed;

public class Packet {
	public String name;
	public int code;
	public byte[] payload;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public byte[] getPayload() {
		return payload;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setPayload(byte[] payload) {
		this.payload = payload;
	}

}
