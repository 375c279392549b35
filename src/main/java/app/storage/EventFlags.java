/*
 * A bit-flag event that one thread raises and another waits on: setFlags ORs bits into the shared
 * mask under lock and wakes every waiter, waitFlags blocks until any requested bit is present, and
 * clearFlags resets the mask to zero. Flags stay set after a wait returns, so the caller clears
 * them before waiting for the next event.
 */
package app.storage;

public class EventFlags {
    public final String tag = EventFlags.class.getSimpleName();
    public Object lock = new Object();
    public int flags = 0;
    public String name = null;

    public EventFlags(String id) {
        name = id;
    }

    public int clearFlags() {
        synchronized (lock) {
            flags = 0;
        }
        return 0;
    }

    public int setFlags(int newflags) {
        synchronized (lock) {
            flags |= newflags;
            lock.notifyAll();
        }
        return 0;
    }

    /**
     * Returns 0 once any bit of confirmFlags is set, with the whole mask copied to rbFlags[0]. It
     * returns -1 on a zero-timeout miss or an interrupt, and -100 once a positive timeout runs
     * out. A timeOut of -1 waits with no limit.
     */
    public int waitFlags(int confirmFlags, int[] rbFlags, int timeOut) {
        long curTime = 0;
        long newTime = 0;
        boolean lastLoop = false;
        int status = 0;
        boolean returnFlags = false;

        if (timeOut != -1) {
            lastLoop = true;
        }
        curTime = System.currentTimeMillis();

        do {
            synchronized (lock) {
                try {
                    if (timeOut == 0) {
                        if ((flags & confirmFlags) == 0) {
                            status = -1;
                            break;

                        } else {
                            rbFlags[0] = flags;
                            returnFlags = true;
                        }
                        break;
                    } else if ((flags & confirmFlags) != 0) {
                        rbFlags[0] = flags;
                        returnFlags = true;
                        break;
                    }

                    if (timeOut == -1) {
                        lock.wait();
                    } else {
                        lock.wait(timeOut);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    status = -1;
                    break;

                }
            }
            if ((flags & confirmFlags) != 0) {
                rbFlags[0] = flags;
                returnFlags = true;
            }


            if (!returnFlags) {
                if (lastLoop) {
                    newTime = System.currentTimeMillis();
                    // Charges the elapsed time to the remaining budget: with timeOut 500 and a
                    // wake-up 200 ms later with no match, the next wait lasts 300 ms.
                    timeOut -= newTime - curTime;

                    curTime = newTime;
                    if (timeOut <= 0) {
                        status = -100;
                        break;
                    }
                }
            } else {
                break;
            }


        } while (true);
        return status;
    }
}
