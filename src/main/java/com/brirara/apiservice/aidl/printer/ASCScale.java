/*
 * Integer codes for print character scaling, each naming a width-by-height magnification, with
 * values 0x01 through 0x0a.
 */
package com.brirara.apiservice.aidl.printer;

/**
 * 打印字体大小
 * eg:“1x1”中的‘1’表示该方向上放大1倍。
 * SC1x1:宽度 x 高度 = 1x1
 */
public interface ASCScale {
    int SC1x1 = 0x01;
    int SC2x1 = 0x02;
    int SC2x1SP = 0x03;
    int SC1x2 = 0x04;
    int SC2x2 = 0x05;
    int SC1x3 = 0x06;
    int SC2x3 = 0x07;
    int SC3x1 = 0x08;
    int SC3x2 = 0x09;
    int SC3x3 = 0x0a;
}
