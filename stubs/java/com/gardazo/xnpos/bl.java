// Stand-in for com.gardazo.xnpos.bl, a class of the card-reader SDK absent from com.gardazo (its
// name is the library's own short name): the base of a reader link (serial, Bluetooth). A link
// subclass supplies the transfers; this base keeps the state flags the subclass sets and reads:
// d(boolean) whether the last write went out, b(boolean) a pending reset.
package com.gardazo.xnpos;

public abstract class bl {
    private volatile boolean written;
    private volatile boolean reset;

    /** Reads what the reader sent. */
    public abstract byte[] A();

    /** Writes a frame to the reader. */
    public abstract void c(byte[] data);

    public abstract boolean d();

    /** Opens the link. */
    public abstract void l();

    /** Closes the link. */
    public abstract void u();

    /** Sets the reader's address. */
    public abstract void c(String address);

    public abstract String c();

    public abstract boolean b();

    protected void d(boolean written) {
        this.written = written;
    }

    protected void b(boolean reset) {
        this.reset = reset;
    }

    /** Sends a command to the reader as one frame. */
    public void a(unnamed.PosCommand command) {
        c(command.toBytes());
    }

    /** Reads the reader's reply to the last command; the link's own read decides how long it waits. */
    public unnamed.PosResponse f(int timeout) {
        return new unnamed.PosResponse(A());
    }

    /** Whether a firmware update is in progress; none runs here. */
    protected boolean j() {
        return false;
    }

    /** Whether the read in progress was cancelled; nothing cancels it here. */
    protected boolean h() {
        return false;
    }
}
