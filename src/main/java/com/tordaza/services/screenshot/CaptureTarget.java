/*
 * Describes one capture layer, base or overlay: its view, bounds, masked regions, dimming and an
 * optional DisplayElement.
 */
package com.tordaza.services.screenshot;

import android.graphics.Rect;
import android.view.View;

import com.tordaza.external.displaycrawler.internal.model.DisplayElement;

import java.util.List;

public interface CaptureTarget {
    List getMaskedRegions();

    DisplayElement getDisplayElement();

    float getDimAmount();

    String getName();

    Rect getBounds();

    View getView();
}
