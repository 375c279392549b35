/*
 * Mutable holder for a QR code's text, display time and x and y position, passed to
 * Display.displayQRCodeOnTerminal. The no-argument constructor is private, so instances come from
 * the four-argument constructor, and setters can change any field afterwards.
 */
package com.dorvovan.oaf.api.display;

public class QRCodeEntity {

    private int keepTime;
    private int x_position;
    private int y_position;
    private String content;

    /**
     * Private, so callers cannot build an instance with every field unset.
     */
    private QRCodeEntity() {
        super();
    }

    public String getContent() {
        return content;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public int getX_position() {
        return x_position;
    }

    public int getY_position() {
        return y_position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public void setX_position(int x_position) {
        this.x_position = x_position;
    }

    public void setY_position(int y_position) {
        this.y_position = y_position;
    }

    public QRCodeEntity(int keepTime, int x_position, int y_position, String content) {
        this.keepTime = keepTime;
        this.x_position = x_position;
        this.y_position = y_position;
        this.content = content;
    }
}
