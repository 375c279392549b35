/*
 * Runs the EMV process on a wrapped EmvHandler and sends the single result it gets back to the
 * caller's listener. The card type given at the start decides which listener method receives the
 * result: the contact method or the contactless one.
 */
package com.raltevan.sdk.k206;

import com.dorvovan.oaf.api.EmvHandlerImpl;
import com.dorvovan.oaf.api.emv.EmvAttributeEntity;
import com.dorvovan.oaf.api.emv.EmvHandler;
import com.dorvovan.oaf.api.emv.ICCardEntity;
import com.dorvovan.oaf.api.emv.OnEmvProcessListener;

public class K206EmvHandler extends EmvHandlerImpl {

    private final EmvHandler mEmvHandler;

    public K206EmvHandler(EmvHandler emvHandler) {

        this.mEmvHandler = emvHandler;
    }

    public void startEmvProcess(final CardType cardType, final EmvAttributeEntity emvAttributeEntity, final EmvProcessListener listener) {

        // If no handler was given, nothing runs and the listener is never called.
        if (null != mEmvHandler) {
            mEmvHandler.startEmvProcess(emvAttributeEntity, new OnEmvProcessListener() {
                @Override
                public void onEmvProcessResult(ICCardEntity retEntity) {
                    // A card type that is neither CONTACT nor CONTACTLESS drops the result without
                    // notice.
                    if (cardType == CardType.CONTACT) {

                        listener.contactProcessResult(retEntity);
                    } else if (cardType == CardType.CONTACTLESS) {

                        listener.contactLessProcessResult(retEntity);
                    }


                }
            });
        }

    }
}
