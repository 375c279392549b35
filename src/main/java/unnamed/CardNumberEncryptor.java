package unnamed;

/**
 * Protects a card number read from the reader before it leaves the reader layer: all but the
 * first six and last four digits are replaced by '*' (the plain number stays in the session,
 * ConnSession.getCardNumber()).
 */
public final class CardNumberEncryptor {

    private CardNumberEncryptor() {
    }

    public static String encrypt(String cardNumber) {
        if (cardNumber == null || cardNumber.length() <= 10) {
            return cardNumber;
        }
        StringBuilder masked = new StringBuilder(cardNumber.substring(0, 6));
        for (int i = 6; i < cardNumber.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(cardNumber.substring(cardNumber.length() - 4)).toString();
    }
}
