package spice.mudra.precision;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the RD_SERVICE_INFO XML an RD service returns for the INFO intent:
 * {@code <RDService status="READY" info="..."><Interface id="CAPTURE" path="..."/>...</RDService>}.
 */
public class SplitXML {

    /**
     * The service info, or null when the text is empty or not an RDService document.
     */
    public RDServiceInfo SplitRDServiceInfo(String xml) {
        try {
            if (xml == null || xml.trim().isEmpty()) {
                return null;
            }
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8)));
            Element root = doc.getDocumentElement();
            if (root == null || !root.getTagName().equalsIgnoreCase("RDService")) {
                return null;
            }
            RDServiceInfo info = new RDServiceInfo();
            info.status = root.getAttribute("status");
            info.info = root.getAttribute("info");
            NodeList interfaces = root.getElementsByTagName("Interface");
            for (int i = 0; i < interfaces.getLength(); i++) {
                Element item = (Element) interfaces.item(i);
                if (item.getAttribute("id").equalsIgnoreCase("CAPTURE")) {
                    info.capturePath = item.getAttribute("path");
                } else if (item.getAttribute("id").equalsIgnoreCase("DEVICEINFO")) {
                    info.infoPath = item.getAttribute("path");
                }
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same for a named device's service (the Precision L1 service among them), whose answer
     * has the same shape.
     */
    public RDServiceInfo SplitRDServiceInfo(String xml, String deviceName) {
        return SplitRDServiceInfo(xml);
    }
}
