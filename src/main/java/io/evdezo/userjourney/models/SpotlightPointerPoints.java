package io.evdezo.userjourney.models;

/**
 * Two pointer points for a spotlight, (pointerX1, pointerY1) and (pointerX2, pointerY2); the
 * underscore-named accessors are the only logic here.
 */
public class SpotlightPointerPoints {

  public float pointerX1;
  public float pointerX2;
  public float pointerY1;
  public float pointerY2;

  /**
   * Get pointer_x1.
   *
   * @return pointer_x1 as float
   */
  public float getPointer_x1() {
    return pointerX1;
  }

  /**
   * Get pointer_x2.
   *
   * @return pointer_x2 as float
   */
  public float getPointer_x2() {
    return pointerX2;
  }

  /**
   * Get pointer_y1.
   *
   * @return pointer_y1 as float
   */
  public float getPointer_y1() {
    return pointerY1;
  }

  /**
   * Get pointer_y2.
   *
   * @return pointer_y2 as float
   */
  public float getPointer_y2() {
    return pointerY2;
  }

  /**
   * Set pointer_x1.
   *
   * @param value pointer_x1
   */
  public void setPointer_x1(float value) {
    pointerX1 = value;
  }

  /**
   * Set pointer_x2.
   *
   * @param value pointer_x2
   */
  public void setPointer_x2(float value) {
    pointerX2 = value;
  }

  /**
   * Set pointer_y1.
   *
   * @param value pointer_y1
   */
  public void setPointer_y1(float value) {
    pointerY1 = value;
  }

  /**
   * Set pointer_y2.
   *
   * @param value pointer_y2
   */
  public void setPointer_y2(float value) {
    pointerY2 = value;
  }
}
