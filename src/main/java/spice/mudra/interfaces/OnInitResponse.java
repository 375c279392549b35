/*
 * Callback delivering an init response as a raw string.
 */
package spice.mudra.interfaces;

public interface OnInitResponse {
    public void initReponse(String data);

}
