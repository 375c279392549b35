package spice.mudra.morphomodule;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Helpers for the PidOptions XML sent to the RD services.
 */
public class Utility {

    /**
     * Reads the stream as UTF-8 text with its line breaks dropped, so a serialised PidOptions
     * document becomes one line. On an IOException the text read so far is returned.
     */
    public static String readFile(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
