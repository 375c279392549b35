/*
 * Starts a card search on the reader by posting a card-check request on the default EventBus, then
 * reports the outcome to one pending listener. startSearch checks the PIN length limits, maps the
 * card-type and track-algorithm enums to protocol bytes and packs a seven-byte payload. The answer
 * arrives later as a CardInfoEntity event, handled on the main thread. The handler turns it into
 * onSearchResult or onSearchFail, and how it decides depends on which machine is connected. After
 * each such event the listener is cleared, so a listener hears at most one outcome. stopSearch
 * posts a close request and leaves the listener in place.
 */
package com.dorvovan.oaf.api;

import com.dorvovan.oaf.api.cardReader.CardInfoEntity;
import com.dorvovan.oaf.api.cardReader.CardReader;
import com.dorvovan.oaf.api.cardReader.CardReaderEntity;
import com.dorvovan.oaf.api.cardReader.OnCardReaderListener;

import oaf.datahub.protocol.PackageUtils;
import oaf.datahub.protocol.RequestData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.ConnSession;
import org.scf4a.Event;

import unnamed.ReaderSdkLogger;
import unnamed.ByteUtils;

public class CardReaderImpl implements CardReader {
    /**
     * Set by startSearch only when the request passes validation, and set back to null after the
     * next CardInfoEntity is handled.
     */
    private OnCardReaderListener listener;

    public CardReaderImpl() {
        ReaderSdkLogger.debug("SearchCardImpl().");
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void sendRequest(byte[] cmd, byte[] data) {
        // Nothing is written to the device here; the command and payload are posted as a
        // RequestData event for a bus subscriber to send.
        EventBus.getDefault().post(new RequestData(cmd, data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardInfoEntity cardInfoEntity) {
        if (cardInfoEntity != null) {
            ReaderSdkLogger.debug("current connected machine:{}", ConnSession.getInstance().getConnectMachine());
            Event.ConnectMachine connectMachine = ConnSession.getInstance().getConnectMachine();

            // For K200 machines the outcome is read from the SPP card type; for every other
            // machine it is read from the error code.
            if (connectMachine == Event.ConnectMachine.K200) {
                ReaderSdkLogger.info("cardType:{}", cardInfoEntity.getCardInfoEntitySpp().getCardType());
                byte cardType = cardInfoEntity.getCardInfoEntitySpp().getCardType();
                // Card type 0 fails with 1, 49 with 4, 16 with 2 and 17 with 16, and any other
                // value counts as a found card. For example, card type 16 calls onSearchFail(2).
                if (cardType != 0) {
                    if (cardType != 49) {
                        if (cardType != 16) {
                            if (cardType != 17) {
                                if (this.listener != null) {
                                    this.listener.onSearchResult(cardInfoEntity);
                                }
                            } else if (this.listener != null) {
                                this.listener.onSearchFail(16);
                            }
                        } else if (this.listener != null) {
                            this.listener.onSearchFail(2);
                        }
                    } else if (this.listener != null) {
                        this.listener.onSearchFail(4);
                    }
                } else if (this.listener != null) {
                    this.listener.onSearchFail(1);
                }
            } else {
                ReaderSdkLogger.info("cardType:{}", cardInfoEntity.getCardType());
                // Error codes 12, 13, 14 and 29 count as success; any other code is passed on
                // unchanged as the failure code, so errCode 5 becomes onSearchFail(5).
                switch (cardInfoEntity.getErrCode()) {
                    case 12:
                    case 13:
                    case 14:
                    case 29:
                        if (this.listener != null) {
                            this.listener.onSearchResult(cardInfoEntity);
                        }
                        break;
                    default:
                        if (this.listener != null) {
                            this.listener.onSearchFail(cardInfoEntity.getErrCode());
                        }
                }
            }

            // Cleared whether or not a listener was present, so a second CardInfoEntity for the
            // same search reaches nobody.
            this.listener = null;
        }
    }

    @Override
    public void startSearch(CardReaderEntity cardReaderEntity, OnCardReaderListener listener) {
        if (listener != null) {
            // Both limits must be at most 12, and the minimum must be 0 or at least 4. A minimum
            // of 3 is rejected with onSearchFail(3), while min 0 with max 12 passes. When the
            // listener is null the call does nothing at all.
            if (cardReaderEntity != null && cardReaderEntity.getPinMinLength() <= 12 && cardReaderEntity.getPinMaxLength() <= 12 && (cardReaderEntity.getPinMinLength() >= 4 || cardReaderEntity.getPinMinLength() == 0)) {
                // Stored before the request is posted so that the result event finds it.
                this.listener = listener;
                byte[] cmd = PackageUtils.CMD_CARD_CHECK;
                int entityCardTypeEnum;
                // The combined values are sums of the single ones: MAG 1 plus RF 4 gives 5, and
                // MAG plus IC plus RF gives 7. Any enum value not listed is sent as 3.
                switch (cardReaderEntity.getCardReaderTypeEnum()) {
                    case WAIT_MAG_CARD:
                        entityCardTypeEnum = 1;
                        break;
                    case WAIT_IC_CARD:
                        entityCardTypeEnum = 2;
                        break;
                    case WAIT_RF_CARD:
                        entityCardTypeEnum = 4;
                        break;
                    case WAIT_MAG_RF_CARD:
                        entityCardTypeEnum = 5;
                        break;
                    case WAIT_IC_RF_CARD:
                        entityCardTypeEnum = 6;
                        break;
                    case WAIT_MAG_IC_RF_CARD:
                        entityCardTypeEnum = 7;
                        break;
                    case WAIT_FALLBACK_CARD:
                        entityCardTypeEnum = 9;
                        break;
                    default:
                        entityCardTypeEnum = 3;
                }

                // Unknown or missing algorithm mode is sent as 0xFF
                byte entityadikey;
                // Switching on a null enum throws NullPointerException, which is why the switch
                // sits inside a try block.
                try {
                    switch (cardReaderEntity.getTrackAlgorithmModeEnum()) {
                        case STANDARD_UNIONPAY_ALGORITH:
                            entityadikey = 1;
                            break;
                        case FULL_TRACK_ENCRYPTION:
                            entityadikey = 2;
                            break;
                        case ENCRYPT_BY_STANDARD_WKEY:
                            entityadikey = 7;
                            break;
                        case DUKPT:
                            entityadikey = 9;
                            break;
                        case PLAINTEXT:
                            entityadikey = 10;
                            break;
                        default:
                            entityadikey = -1;
                    }
                } catch (NullPointerException e) {
                    ReaderSdkLogger.debug("error:{}", e);
                    entityadikey = -1;
                }

                // A nonzero raw mode overrides the enum mapping and is cut to its low byte, so
                // mode 3 is sent as 3 whatever the enum says.
                if (cardReaderEntity.getTrackAlgorithmMode() != 0) {
                    entityadikey = (byte) cardReaderEntity.getTrackAlgorithmMode();
                }

                // The timeout is cast to short first, so values above 32767 wrap before being
                // split into two bytes.
                byte[] timeOut = ByteUtils.shortToBytes((short) cardReaderEntity.getTimeOut());
                // The payload is, in order: card type, two timeout bytes, key index, algorithm,
                // minimum PIN length and maximum PIN length. Each int is cut to its low 8 bits.
                byte[] data = new byte[]{
                        (byte) entityCardTypeEnum,
                        timeOut[0],
                        timeOut[1],
                        (byte) cardReaderEntity.getKeyIndex(),
                        entityadikey,
                        (byte) cardReaderEntity.getPinMinLength(),
                        (byte) cardReaderEntity.getPinMaxLength()};
                this.sendRequest(cmd, data);
            } else {
                // Invalid parameters fail straight away with code 3; the listener is not stored,
                // so no later event reaches it.
                listener.onSearchFail(3);
            }
        }
    }

    @Override
    public void stopSearch() {
        ReaderSdkLogger.debug("stopSearch");
        // The listener is not cleared here, so a CardInfoEntity that arrives after stopping still
        // goes to it.
        byte[] cmd = PackageUtils.CMD_CARD_CLOSE;
        byte[] data = new byte[]{7};
        this.sendRequest(cmd, data);
    }
}
