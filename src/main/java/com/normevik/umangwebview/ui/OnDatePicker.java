/*
 * Delivers a picked range to a listener as two strings.
 */
package com.normevik.umangwebview.ui;

public interface OnDatePicker {
    void onDatePick(String fromDate,String toDate );
}
