package com.dorvovan.oaf.api.display;

import java.util.List;

public interface Display {

    /**
     * 功    能：清屏<br>
     */
    void clearScreen();

    /**
     * 功    能：显示多行信息<br>
     *
     * @param totalTime   显示超时时间<br>
     * @param disPlayList 显示行数据列表<br>
     * @param isUTF8Code  是否使用UTF-8编码<br>
     */
    void displayOnMultiLine(int totalTime, List<DisplayContentEntity> disPlayList, boolean isUTF8Code);

    /**
     * 功    能：显示多行信息<br>
     *
     * @param dpList DisPlayContentList 显示行数据集合及显示超时时间<br>
     */
    void displayOnMultiLine(DisPlayContentList dpList);

    /**
     * 功    能：在终端上显示二维码<br>
     *
     * @param qrCodeEntity 二维码包括的数据信息(其中包括X和Y方向上展示的坐标、二维码显示的时长、二维码显示的内容)<br>
     * @param listener     二维码显示后回显的监听器<br>
     */
    void displayQRCodeOnTerminal(QRCodeEntity qrCodeEntity, OnDisplayQRCodeListener listener);

    /**
     * 功    能：显示主界面<br>
     *
     * @param displayMode    DisplayModeEnum（正显：DisplayModeEnum.POSITIVE_DISPLAY ；反显：DisplayModeEnum.REVERSED_DISPLAY）<br>
     * @param displayDirect  DisplayDirectEnum（居左显示：DisplayDirectEnum.ALIGN_LEFT_DISPLAY；
     *                       居中显示：DisplayDirectEnum.ALIGN_CENTER_DISPLAY；
     *                       居右显示：DisplayDirectEnum.ALIGN_RIGHT_DISPLAY）<br>
     * @param imagePathArray 图片路径<br>
     * @param listener       回显主页面显示状态的监听器
     */
    void displayMainScreen(DisplayModeEnum displayMode, DisplayDirectEnum displayDirect, String imagePathArray,
                           OnDisplayMainScreenListener listener);

}
