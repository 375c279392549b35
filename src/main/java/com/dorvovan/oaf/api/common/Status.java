/*
 * A status code for which hasSuccess is true only when it equals OK (0); the no-argument
 * constructor starts at OK, and the other stores any code unchecked.
 */
package com.dorvovan.oaf.api.common;

public class Status {

    private int status;

    public static int ERROR = 1;

    public static int OK = 0;

    public void setStatus(int stat) {
        status = stat;
    }

    ///< 0 success, otherwise error
    public int getStatus() {
        return status;
    }

    /**
     * hasSuccess
     *
     * @return 成功与否
     */
    public boolean hasSuccess() {
        return (OK == status);
    }

    public Status() {
        status = OK;
    }

    public Status(int state) {
        status = state;
    }
}
