package spice.mudra.GoldInvoicePojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the invoice of a gold transaction can be fetched.
 */
public class Payload {

    @SerializedName("invoiceLink")
    @Expose
    private String invoiceLink;

    public String getInvoiceLink() {
        return invoiceLink;
    }

    public void setInvoiceLink(String invoiceLink) {
        this.invoiceLink = invoiceLink;
    }
}
