/*
 * Callback to reload the bot view, told whether it has rendered.
 */
package spice.mudra.interfaces;

public interface RefreshBotView {
    public void botReload(boolean isRendered);

}
