/*
 * Keeps the same rules as Status but is a separate type: hasSuccess compares against OK (0), and
 * the no-argument constructor starts at OK.
 */
package com.dorvovan.oaf.api.common;

/**
 * @ClassName: StatusEntity
 * @Description: 最简单的api错误判断实体类
 */
public class StatusEntity {

    private int status;

    /**
     * 0x01
     */
    public static int ERROR = 1;

    /**
     * 0x00
     */
    public static int OK = 0;

    public void setStatus(int stat) {
        status = stat;
    }

    /**
     * @return 0 success, otherwise error
     */
    public int getStatus() {
        return status;
    }

    /**
     * hasSuccess
     *
     * @return 是否正常
     */
    public boolean hasSuccess() {
        return (OK == status);
    }

    /**
     * Subclasses that call no constructor explicitly, such as DisplayQRCodeResult, get this one,
     * so their status reads OK whatever data they parse.
     */
    public StatusEntity() {
        status = OK;
    }

    public StatusEntity(int state) {
        status = state;
    }
}
