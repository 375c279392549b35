/*
 * Mutable holder for an update's state code and progress value; neither setter checks its range.
 */
package com.dorvovan.oaf.api.terminal;

public class UpdateProgressEntity {
  private int state;
  private double progress;

  public double getProgress() {
    return progress;
  }

  public int getState() {
    return state;
  }

  public void setProgress(double progress) {
    this.progress = progress;
  }

  public void setState(int state) {
    this.state = state;
  }
}
