/*
 * Carries one track string with a StatusEntity status; the no-argument constructor leaves track
 * null until setTrack is called.
 */
package com.dorvovan.oaf.api.iccard;

import com.dorvovan.oaf.api.common.StatusEntity;

public class IcTrackInfoEntity extends StatusEntity {
    private String track;

    public IcTrackInfoEntity() {
    }

    public String getTrack() {
        return track;
    }

    public IcTrackInfoEntity(String track) {
        this.track = track;
    }

    public void setTrack(String track) {
        this.track = track;
    }
}
