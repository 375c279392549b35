/*
 * Callback with one method per card path, each receiving the resulting card entity.
 */
package com.raltevan.sdk.k206;

import com.dorvovan.oaf.api.emv.ICCardEntity;

public interface EmvProcessListener {

    void contactProcessResult(final ICCardEntity cardEntity);
    void contactLessProcessResult(final ICCardEntity cardEntity);
}
