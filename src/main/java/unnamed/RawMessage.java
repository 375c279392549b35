package unnamed;

import com.raltevan.sdk.miura.messages.Message;

/**
 * Wraps a prebuilt message string and always reports type "00".
 */
public class RawMessage implements Message {
    public final static String MESSAGE_TYPE = "00";
    public final String message;


    public RawMessage(final String rawMessage) {
        // Stored unchanged. A null is kept as null.
        message = rawMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMessageType() {
        return MESSAGE_TYPE;
    }

}
