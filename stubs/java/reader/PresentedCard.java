// Part of the card-reader stand-ins: the card a customer has put in (or swiped through) the
// reader. The reader stand-ins (the micro-ATM SDK's transaction screen, the mPOS SDK) read it as
// a reader would: number, expiry, holder, scheme and how it was read; the PIN is what the
// customer types on the reader's pin pad. A test presents another card, or takes it out.
package reader;

public final class PresentedCard {
    public final String number;
    public final String expiry;
    public final String holder;
    public final String scheme;
    /** "chip" or "swipe". */
    public final String mode;
    public final String pin;

    private static volatile PresentedCard current =
            new PresentedCard("6521501234567891", "2912", "CUSTOMER/TEST", "rupay", "chip", "1234");

    public PresentedCard(String number, String expiry, String holder, String scheme, String mode, String pin) {
        this.number = number;
        this.expiry = expiry;
        this.holder = holder;
        this.scheme = scheme;
        this.mode = mode;
        this.pin = pin;
    }

    /** The card in the reader, or null when none is. */
    public static PresentedCard current() {
        return current;
    }

    public static void present(PresentedCard card) {
        current = card;
    }

    public static void remove() {
        current = null;
    }

    /** The PIN typed on the reader's pin pad as an ISO 9564 format-0 block (PIN field XOR account field), in hex. */
    public String pinBlock() {
        StringBuilder pinField = new StringBuilder("0").append(pin.length()).append(pin);
        while (pinField.length() < 16) {
            pinField.append('F');
        }
        String account = "0000" + number.substring(number.length() - 13, number.length() - 1);
        StringBuilder block = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int digit = Character.digit(pinField.charAt(i), 16) ^ Character.digit(account.charAt(i), 16);
            block.append(Character.toUpperCase(Character.forDigit(digit, 16)));
        }
        return block.toString();
    }

    /** The number as receipts show it: first six and last four digits. */
    public String masked() {
        StringBuilder masked = new StringBuilder(number.substring(0, 6));
        for (int i = 6; i < number.length() - 4; i++) {
            masked.append('X');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }
}
