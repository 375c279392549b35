package spice.mudra.mantra_module.model.uid;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The Skey element of a PID block: the encrypted session key, with the certificate id (ci) of the
 * key it was encrypted with.
 */
@Root(name = "Skey", strict = false)
public class Skey {

    @Attribute(name = "ci", required = false)
    public String ci;

    @Text(required = false)
    public String value;
}
