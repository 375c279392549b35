package spice.mudra.utils.library;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a drawn pattern into the text that is stored and compared: each cell is its index
 * row * 3 + column, so a pattern is a byte string; its SHA-1 in lowercase hex is what the app
 * keeps.
 */
public class PatternUtils {

    private PatternUtils() {
    }

    public static byte[] patternToBytes(List<PatternView.Cell> pattern) {
        int size = pattern == null ? 0 : pattern.size();
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            PatternView.Cell cell = pattern.get(i);
            bytes[i] = (byte) (cell.getRow() * PatternView.PATTERN_SIZE + cell.getColumn());
        }
        return bytes;
    }

    public static List<PatternView.Cell> bytesToPattern(byte[] bytes) {
        List<PatternView.Cell> pattern = new ArrayList<>();
        for (byte b : bytes) {
            pattern.add(PatternView.Cell.of(b / PatternView.PATTERN_SIZE, b % PatternView.PATTERN_SIZE));
        }
        return pattern;
    }

    /**
     * Cell indexes as digits, e.g. the top row left to right gives "012".
     */
    public static String patternToString(List<PatternView.Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (byte b : patternToBytes(pattern)) {
            sb.append((char) ('0' + b));
        }
        return sb.toString();
    }

    public static String patternToSha1String(List<PatternView.Cell> pattern) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(patternToBytes(pattern));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return new String(patternToBytes(pattern), StandardCharsets.ISO_8859_1);
        }
    }
}
