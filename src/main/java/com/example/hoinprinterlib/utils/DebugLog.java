/*
 * Logging helper in which every string-message method has an empty body and so discards its input,
 * while the Throwable overload prints the stack trace when DEBUG_MODE is true.
 */
package com.example.hoinprinterlib.utils;

public class DebugLog {
  private static boolean DEBUG_MODE = true;
  private static String _TAG = "HoinPrinter";

  public static void LogD(String message) {
  }

  public static void LogE(String message) {
  }

  public static void LogE(Throwable emsg) {
    if (DEBUG_MODE) {
      emsg.printStackTrace();
    }
  }

  public static void LogS(String message) {
  }

  public static void LogD(String message, String tag) {
  }

  public static void LogE(String message, String tag) {
  }

  public static void LogS(String message, String tag) {
  }
}
