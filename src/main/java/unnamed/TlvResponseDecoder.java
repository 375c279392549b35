/*
 * Splits the raw response of a GetProcessingOptions or GenerateAC command into fixed-offset EMV
 * fields and returns them as TlvNode objects. Offsets passed on are in bytes, while the input is a
 * hex string at two characters per byte. Each field's children come from the decoder registered
 * for its tag in the session metadata. Any other command yields null. getDefaultLength and
 * decodeText return constant placeholder values.
 */
package unnamed;

import com.raltevan.sdk.miura.decoders.apdu.APDUCommand;
import com.raltevan.sdk.miura.emv.decoders.DecodeSession;

import java.util.Arrays;
import java.util.List;

public class TlvResponseDecoder implements DataDecoder {

    @Override
    public int getDefaultLength() {
        return 0;
    }

    @Override
    public String decodeText(String str) {
        return null;
    }

    @Override
    public List<TlvNode> decodeTlv(String str, int currentIdx, DecodeSession session) {
        
        // Example: a GetProcessingOptions response of 20 hex characters gives a 2-byte interchange
        // profile at currentIdx. The file locator then gets (20-4)/2 = 8 bytes at currentIdx+2.
        // Input shorter than 4 characters throws StringIndexOutOfBoundsException.
        if(session.getCommand() == APDUCommand.GetProcessingOptions) {
            final String tag77 = str.substring(0, 4);
            final String tag82 = str.substring(4);
            return Arrays.asList(
                buildNode(EmvTags.APPLICATION_INTERCHANGE_PROFILE, tag77, currentIdx, 2, session), //2 bytes => 4 hex-characters
                buildNode(EmvTags.APPLICATION_FILE_LOCATOR, tag82, currentIdx+2, (str.length()-4)/2, session) //remaining characters => (str.length() - 4) / 2 = str.length() / 2 - 2
            );
        } else if(session.getCommand() == APDUCommand.GenerateAC) {
            // The fields take 1, 2 and 8 bytes at byte offsets 0, 1 and 3, and the remainder
            // starts at byte 11. A string shorter than 22 characters throws
            // StringIndexOutOfBoundsException.
            final String reponseFormat = str.substring(0, 2);
            final String AIP = str.substring(2, 6);
            final String ATC = str.substring(6, 22);
            final String CryptogramResponse = str.substring(22);

            return Arrays.asList(
                new TlvNode[]
                {
                    buildNode(EmvTags.CRYPTOGRAM_INFORMATION_DATA, reponseFormat, currentIdx, 1, session),
                    buildNode(EmvTags.APPLICATION_TRANSACTION_COUNTER, AIP, currentIdx+1, 2, session),
                    buildNode(EmvTags.APPLICATION_CRYPTOGRAM, ATC, currentIdx+3, 8, session),
                    buildNode(EmvTags.ISSUER_APPLICATION_DATA, CryptogramResponse, currentIdx+11, (str.length()-22)/2, session) // str.length() / 2 - 11
                }
            );
        } else {
            return null;
        }
    }

    /**
     * The node spans byte offset to offset+bytes. Its display name comes from the tag looked up in
     * the session metadata.
     */
    public final TlvNode buildNode(TlvTag tag, String str, int offset, int bytes, DecodeSession session) {
        TagMetaData emv_meta_data = session.getTagMetaData();
        DataDecoder decoder = emv_meta_data.getTagInfo(tag).getDecoder();

        List<TlvNode> children = decoder.decodeTlv(str, offset, session);
        return new TlvNode(tag, tag.getName(emv_meta_data), str, offset, offset+bytes, children);
    }
}
