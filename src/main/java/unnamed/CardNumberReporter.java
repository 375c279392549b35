package unnamed;

import com.gardazo.xnpos.QPOSService;
import com.gardazo.xnpos.bl;

public class CardNumberReporter {
    
    public QPOSService posService;

    public CardNumberReporter(QPOSService baseService) {
        this.posService = baseService;
    }

    public void reportCardNumber(bl aCardNumber) {
        // ask the reader for the card number and hand the reply to the service
        aCardNumber.a(new PosCommand(16, 0x40, 30));
        // Reads the reply with a 0x1E (30) value, matching the third command argument.
        PosResponse aCardNoData = aCardNumber.f(0x1E);
        // When the service rejects the response, no card number is reported.
        if (!posService.a(aCardNoData)) {
            return;
        }

        // Uses the platform default charset to turn the reply bytes into text.
        String hex = new String(aCardNoData.getData(0, aCardNoData.getDataLength()));
        this.posService.B(hex);
    }
}
