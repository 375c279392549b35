/*
 * Drives a receipt printer through one shared instance. getInstance either creates that instance
 * or re-targets it. swichMode builds the transport module for the chosen mode code, destroying any
 * previous one first. Print methods turn text, font flags, images and codes into printer command
 * bytes and push them through the module's sendData or sendMessage. mType58 picks 58 mm or 80 mm
 * paper width for image printing.
 */
package com.example.hoinprinterlib;

import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;
import am.util.printer.PrinterWriter80mm;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.hoinprinterlib.module.BleUnit.BleUnit;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.module.UsbUnit.UsbUnit;
import com.example.hoinprinterlib.module.WifiUnit.WifiUnit;
import com.example.hoinprinterlib.utils.DebugLog;
import com.example.hoinprinterlib.utils.LibUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Set;

public class HoinPrinter {
  private Context mContext;
  private PrinterModule mPrinterModule;

  /**
   * Starts on the 58 mm layout; switchType changes it, and only printImage uses it to size images
   * and pick the writer.
   */
  private boolean mType58 = true;

  /**
   * The callback, mode and context are kept so destroy can rebuild the same kind of module after
   * tearing down the old one.
   */
  private PrinterCallback mCallback;

  private int mMode;

  private HoinPrinter(Context context, int mode, PrinterCallback callback) {
    swichMode(context, mode, callback);
  }

  /**
   * Later calls do not make a new object: they replace the context, mode and callback on the
   * existing one, which also destroys and recreates its transport module.
   */
  public static HoinPrinter getInstance(Context context, int mode, PrinterCallback callback) {
    if (null == instance) {
      instance = new HoinPrinter(context, mode, callback);
    } else {
      instance.swichMode(context, mode, callback);
    }
    return  instance;
  }


  public void connect(Object o) {
    if (null != mPrinterModule)
      mPrinterModule.connect(o);
  }

  /**
   * Releases the current module and then calls swichMode with the saved settings, so afterwards
   * the instance holds a fresh, unconnected module of the same mode; nulling the field first keeps
   * swichMode from destroying it twice.
   */
  public void destroy() {
    if (null != mPrinterModule) {
      mPrinterModule.destroy();
      mPrinterModule = null;
      swichMode(mContext, mMode, mCallback);
    }
  }

  private static HoinPrinter instance = null;

  /**
   * Only usable in Bluetooth mode (1): in other modes the module is not a BleUnit and the cast
   * throws ClassCastException; openBt and the discovery methods follow the same rule.
   */
  public Set<BluetoothDevice> getPairedDevice() {
    return null != mPrinterModule ? ((BleUnit) mPrinterModule).getPairedDevice() : null;
  }

  public boolean getType58() {
    return mType58;
  }

  public void openBox() {
    byte[] cmd = new byte[]{};
    mPrinterModule.sendData(cmd);
  }

  public void openBt() {
    if (null != mPrinterModule)
      ((BleUnit) mPrinterModule).openBt();
  }

  public void printBarCode() {
    byte[] data = new byte[]{};
    mPrinterModule.sendData(data);
  }


  public void printImage(String imgPath, boolean center) {
    if (TextUtils.isEmpty(imgPath)) {
      DebugLog.LogD("imgpath is empty.");
      return;
    }

    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
    if (null == bitmap) {
      return;
    }
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    // Printable width in dots: 48 bytes of 8 dots gives 384 for 58 mm paper, and 72 bytes gives
    // 576 for 80 mm.
    int printWidth = mType58 ? 48 * 8 : 72 * 8;
    // The height is divided by the whole-number ratio w / printWidth: an 800x600 image on 58 mm
    // has ratio 2, so the target is 384x300, while a 500x600 image has ratio 1 and keeps height
    // 600.
    if (w > printWidth) {
      //图像太宽，打印不下
      bitmap = LibUtil.setImgSize(bitmap, printWidth, h / (w / printWidth), w, h);
    }

    try {
      PrinterWriter writer = mType58 ? new PrinterWriter58mm(384, 384) : new PrinterWriter80mm(576, 576);
      if (center) {
        writer.setAlignCenter();
      }
      ArrayList<byte[]> datas = writer.getImageByte(bitmap);
      // A null result from getDataAndClose is reported to the callback as error code 1010, and
      // nothing is sent.
      if (null == writer.getDataAndClose()) {
        if (null != mCallback) {
          mCallback.onError(1010);
        }
        return;
      }
      try {
        datas.add(writer.getDataAndClose());
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
      if (datas == null) {
        DebugLog.LogD("imgpath is empty, datas is null, maybe is TFCard");
        return;
      }
      for (byte[] cmd : datas) {
        mPrinterModule.sendData(cmd);
      }

      printText(".\r\n", false, false, false, false);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void printQRCode(String code) {
    try {
      byte[] psdata = code.getBytes("");
      byte[] data = {};
      // The payload length is stored as two bytes, low byte first, so a 300-byte code puts 44 at
      // index 5 and 1 at index 6; the payload itself follows as a separate send.
      data[5] = (byte) (psdata.length % 256);
      data[6] = (byte) (psdata.length / 256);
      mPrinterModule.sendData(data);
      mPrinterModule.sendData(psdata);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  public void printText(String text, boolean doubleHeight, boolean doubleWidth,boolean bold, boolean center) {
    if (null == mPrinterModule) return;
    byte[] textAlign = new byte[]{};
    // ESC ! n selects the print mode, so size and weight are set before the text is sent with a
    // trailing CRLF.
    byte[] printFontCommand = {0x1B, 0x21, getFontCode(doubleHeight, doubleWidth, bold)};  //Select print mode
    mPrinterModule.sendData(textAlign);
    mPrinterModule.sendData(printFontCommand);
    mPrinterModule.sendMessage(text + "\r\n", "");
  }

  /**
   * Combines the flags into one mode byte: bold with double width gives 0x08 | 0x20 = 0x28, and no
   * flags gives 0x00.
   */
  private byte getFontCode(boolean doubleHeight, boolean doubleWidth, boolean bold) {
    byte fontCode = 0x00;
    if (bold) {
      fontCode |= 0x08;       //Set Bit 3
    }
    if (doubleHeight) {
      fontCode |= 0x10;    //Set Bit 4
    }
    if (doubleWidth) {
      fontCode |= 0x20;    //Set Bit 5
    }
    return fontCode;
  }

  public void setCenter(boolean isCenter) {
    if (null == mPrinterModule) return;
    byte[] cmd = new byte[]{};
    mPrinterModule.sendData(cmd);
  }

  public void startBtDiscovery() {
    if (null != mPrinterModule) {
      ((BleUnit) mPrinterModule).startDiscovery();
    }
  }

  public void stopBtDiscovery() {
    if (null != mPrinterModule) {
      ((BleUnit) mPrinterModule).cancleDiscovery();
    }
  }

  /**
   * Any existing module is destroyed before the new one is built, so an instance has at most one
   * transport open.
   */
  public void swichMode(Context context, int mode, PrinterCallback printerCallback) {
    this.mCallback = printerCallback;
    this.mMode = mode;
    this.mContext = context;
    if (null != mPrinterModule) {
      mPrinterModule.destroy();
      mPrinterModule = null;
    }

    // Mode codes other than 0, 1 and 2 leave mPrinterModule null, so the methods that check for
    // null do nothing until a valid mode is set.
    if (mode == 1) {
      // Bluetooth
      mPrinterModule = new BleUnit(context, printerCallback);
    } else if (mode == 0) {
      // Wi-Fi
      mPrinterModule = new WifiUnit(printerCallback);
    } else if (mode == 2) {
      // USB
      mPrinterModule = new UsbUnit(context, printerCallback);
    }
  }

  public void switchType(boolean type58) {
    mType58 = type58;
  }

  public void testCutting() {
    byte[] textalign = new byte[]{};
    mPrinterModule.sendData(textalign);
  }
}
