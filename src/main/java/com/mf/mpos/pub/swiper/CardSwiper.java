/*
 * Drives one card read on a payment terminal through Controller. startSwipe resets the reader and
 * polls again while the event is a check error. It then branches on a stripe, chip, contactless or
 * forced-chip event and copies the device's answers into a SwipeResult. For chip and contactless
 * cards it runs a transaction and reads EMV data. It then gets the account fields from
 * readPosBaseInfo or from a TLV tag query, chosen by the confirm flag. A fallback status sends the
 * read to the stripe reader. Progress text goes to the SwiperCallback on the main looper, or to a
 * Toast when no callback is set.
 */
package com.mf.mpos.pub.swiper;

import android.os.Handler;
import android.widget.Toast;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.TlvItem;
import com.mf.mpos.pub.TlvTags;
import com.mf.mpos.pub.param.CardReadMode;
import com.mf.mpos.pub.ConnectState;
import com.mf.mpos.pub.param.Flag;
import com.mf.mpos.pub.param.MaskMode;
import com.mf.mpos.pub.param.PinPolicy;
import com.mf.mpos.pub.param.ProcessMode;
import com.mf.mpos.pub.param.ProcessStatus;
import com.mf.mpos.pub.param.ReturnCode;
import com.mf.mpos.pub.param.SwipeEvent;
import com.mf.mpos.pub.param.SwipeMode;
import com.mf.mpos.pub.TradeFunction;
import com.mf.mpos.pub.result.AckResult;
import com.mf.mpos.pub.result.CardPollResult;
import com.mf.mpos.pub.result.CardProcessResult;
import com.mf.mpos.pub.result.EmvDataResult;
import com.mf.mpos.pub.result.IcDataResult;
import com.mf.mpos.pub.result.MagneticReadResult;
import com.mf.mpos.util.ByteUtils;
import com.dorvafen.comm.PosChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class CardSwiper implements Swiper {

    private String TAG = "BaseSwiper";

    /**
     * Receiver for progress text; when it is null, showMessage shows a Toast instead.
     */
    private SwiperCallback callback = null;

    /**
     * Maps each trade function to the display name passed to pollCard; a function missing from the
     * map passes null.
     */
    private HashMap<TradeFunction,String> funcNames = new HashMap<>();

    /**
     * English names are used only when Controller.locale equals Locale.ENGLISH exactly. Any other
     * locale, including one with a country such as en_US, gets the Chinese names.
     */
    public CardSwiper(SwiperCallback callback)
    {
        if(Controller.locale.equals(Locale.ENGLISH)){
            funcNames.put(TradeFunction.FUNC_BALANCE,"Balance");
            funcNames.put(TradeFunction.FUNC_SALE,"Sale");
            funcNames.put(TradeFunction.FUNC_PREAUTH,"Preauth");
            funcNames.put(TradeFunction.FUNC_AUTHSALE,"AuthSale");
            funcNames.put(TradeFunction.FUNC_REFUND,"Refund");
            funcNames.put(TradeFunction.FUNC_VOID_SALE,"VoidSale");
            funcNames.put(TradeFunction.FUNC_VOID_PREAUTH,"VoidPreauth");
            funcNames.put(TradeFunction.FUNC_VOID_AUTHSALE,"VoidAuthSale");
            funcNames.put(TradeFunction.FUNC_VOID_REFUND,"VoidRefund");
        }else{
            funcNames.put(TradeFunction.FUNC_BALANCE,"余额查询");
            funcNames.put(TradeFunction.FUNC_SALE,"消费");
            funcNames.put(TradeFunction.FUNC_PREAUTH,"预授权");
            funcNames.put(TradeFunction.FUNC_AUTHSALE,"预授权完成");
            funcNames.put(TradeFunction.FUNC_REFUND,"退货");
            funcNames.put(TradeFunction.FUNC_VOID_SALE,"消费撤销");
            funcNames.put(TradeFunction.FUNC_VOID_PREAUTH,"预授权撤销");
            funcNames.put(TradeFunction.FUNC_VOID_AUTHSALE,"预授权完成撤销");
            funcNames.put(TradeFunction.FUNC_VOID_REFUND,"撤销退货");
        }
        this.callback = callback;
    }

    /**
     * Static accessor for the callback, used by the Runnable in showMessage.
     */
    public static SwiperCallback getCallback(CardSwiper baseSwiper) {
        return baseSwiper.callback;
    }

    /**
     * Reads the stripe into swipeResult without masking. b picks COMBINED when true and COMBINED_N
     * when false. result is always overwritten with the read's code. The card fields are copied
     * only on NOERROR, so after a failed read they keep whatever they held before.
     */
    public void readMagneticCard(boolean b, SwipeResult swipeResult) {
        if(Controller.locale.equals(Locale.ENGLISH)){
            if(b)
                showMessage("Reading magnetic stripe card information..");
            else
                showMessage("Reading magnetic stripe card information..");
        }else{
            if(b)
                showMessage("Reading magnetic stripe card information..");
            else
                showMessage("Reading magnetic stripe card information..");
        }

        CardReadMode mode;
        if(b)
            mode = CardReadMode.COMBINED;
        else
            mode = CardReadMode.COMBINED_N;
        MagneticReadResult magneticReadResult = Controller.readCard(mode,MaskMode.NOMASK);
        swipeResult.result = SwipeResultCode.fromErrorCode(magneticReadResult.resultCode);
        if(magneticReadResult.resultCode.equals(ConnectState.NOERROR))
        {
            // Only isIc is cleared here; isMagstripe and isRf are left as the caller set them.
            swipeResult.isIc = false;
            swipeResult.mainAccount = magneticReadResult.mainAccount;
            swipeResult.cardValidity = magneticReadResult.cardValidity;
            // The service code arrives as bytes and is stored as ASCII text.
            swipeResult.serviceCode = ByteUtils.toAsciiString(magneticReadResult.serviceCodeBytes);
            swipeResult.track2Message = magneticReadResult.track2Message;
            swipeResult.track3Message = magneticReadResult.track3Message;
            swipeResult.track2Length = magneticReadResult.track2Length;
            swipeResult.track3Length = magneticReadResult.track3Length;
            swipeResult.randomData = magneticReadResult.randomData;
        }
    }

    /**
     * Posts to the main looper, so the callback or the Toast runs on the UI thread whichever
     * thread calls this. When no context is set, nothing is shown. The callback is read when the
     * Runnable runs, not when it is posted.
     */
    public void showMessage(final String message) {
        if(PosChannel.context==null)
            return;
        Handler handler = new Handler(PosChannel.context.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                if(getCallback(CardSwiper.this)!=null)
                    getCallback(CardSwiper.this).onMessage(message);
                else
                    Toast.makeText(PosChannel.context,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public SwipeResult swipeWithParams(long amount, TradeFunction func, int timeout, boolean confirm) {
        SwipeRequest request = new SwipeRequest();
        request.setAmount(amount);
        request.setFunc(func);
        request.setTimeout(timeout);
        request.setConfirm(confirm);
        request.setExtraData(null);
        if(Controller.manufacturerId==9)
        {
            request.setForceOnline(true);
            request.setConfirm(true);
        }
        return startSwipe(request);
    }

    /**
     * 发送用户指令到设备
     * @param secure 是否是安全指令
     * @param commandBytes 指令字节数组
     * @return 设备是否成功应答
     */
    @Override
    public boolean sendCommand(boolean secure,byte[] commandBytes)
    {
        boolean result = false;
        if(commandBytes.length>0) {
            AckResult ack = Controller.sendCommand(secure,commandBytes,commandBytes.length);
            result = ack.resultCode.equals(ConnectState.NOERROR)&&ack.ackStatus.equals(ReturnCode.SUCC);
        }
        Controller.queryStatusLite();
        return result;
    }

    @Override
    public SwipeResult startSwipe(SwipeRequest request)
    {
        long amount = request.getAmount();
        TradeFunction func = request.getFunc();
        int timeout = request.getTimeout();
        boolean confirm = request.isConfirm();
        List<byte[]> extraData = request.getExtraData();
        String msg = "StartCSwiper "+Controller.manufacturerId;

        boolean checkErr = false;
        SwipeResult swipeResult = new SwipeResult();
        if(Controller.locale.equals(Locale.ENGLISH)){
            showMessage("Resetting the card reader..");
        }else{
            showMessage("Resetting card reader..");
        }
        // The reset's return value is ignored, and polling starts regardless.
        Controller.queryBoot();
        CardPollResult pollResult;
        // Polls again, repeating the prompt, while the link is fine and the event is CHECKERR. Any
        // other event, or a link error, ends the loop.
        do {
            if(Controller.locale.equals(Locale.ENGLISH)){
                showMessage("Please insert card or credit card..");
            }else{
                showMessage("Please insert or swipe card..");
            }
            // Accepts stripe, chip or contactless cards and passes the function's display name,
            // the amount, the timeout and an empty string.
            pollResult = Controller.pollCard(funcNames.get(func),amount,timeout,SwipeMode.MAG_IC_RFID,"");
            if(pollResult.resultCode.equals(ConnectState.NOERROR)&&pollResult.event.equals(SwipeEvent.CHECKERR))
                checkErr = true;
            else
                checkErr = false;
        }while(checkErr);
        // Timing starts after polling, so the time spent waiting for the card is not counted.
        long tstart = System.currentTimeMillis();

        // A link error from the poll becomes the result directly; only on NOERROR does the event
        // refine it.
        swipeResult.result = SwipeResultCode.fromErrorCode(pollResult.resultCode);
        if(pollResult.resultCode.equals(ConnectState.NOERROR))
        {
            // A FORCEIC, USERCACEL or TIMEOVER event replaces NOERROR; card events such as MAGCARD
            // keep it.
            swipeResult.result = SwipeResultCode.fromResult(swipeResult.result,pollResult.event);
            // The stripe flags are set before reading, so they stay set even if the read fails.
            if(pollResult.event.equals(SwipeEvent.MAGCARD))
            {
                swipeResult.isIc = false;
                swipeResult.isMagstripe = true;
                swipeResult.isRf = false;
                    readMagneticCard(confirm,swipeResult);
            }
            else if(pollResult.event.equals(SwipeEvent.ICCARD)||pollResult.event.equals(SwipeEvent.RFID))
            {
                // 未完整读取卡数据时需要复位读卡器
                boolean rebootRF = true;
                if(Controller.locale.equals(Locale.ENGLISH)){
                    showMessage("Reading card, please don't pull out the card..");
                }else{
                    showMessage("正在读卡，请勿拔卡..");
                }
                // Starts the card transaction with the amount, a second amount of 0,
                // PinPolicy.FORBIT and full processing. Its link code becomes the result before
                // the status is checked.
                CardProcessResult processResult = Controller.startTransaction(amount,0,func,PinPolicy.FORBIT,ProcessMode.FULL,Flag.YES);
                swipeResult.result = SwipeResultCode.fromErrorCode(processResult.resultCode);
                if(processResult.resultCode.equals(ConnectState.NOERROR)) {
                    // Only the SUCC, ONLINE and ACCEPT statuses go on to read card data. An RFID
                    // event marks the card contactless; an ICCARD event marks it chip.
                    if (processResult.processStatus.equals(ProcessStatus.SUCC)
                            || processResult.processStatus.equals(ProcessStatus.ONLINE)
                            || processResult.processStatus.equals(ProcessStatus.ACCEPT)) {
                        if (pollResult.event.equals(SwipeEvent.RFID)) {
                            swipeResult.isIc = false;
                            swipeResult.isMagstripe = false;
                            swipeResult.isRf = true;
                        } else {
                            swipeResult.isIc = true;
                            swipeResult.isMagstripe = false;
                            swipeResult.isRf = false;
                        }
                        swipeResult.isFallback = false;

                        if(Controller.locale.equals(Locale.ENGLISH)){
                            showMessage("Reading EMV data...");
                        }else{
                            showMessage("正在读取EMV数据..");
                        }
                        EmvDataResult emvDataResult;
                        // Non-empty extra data chooses which EMV tags to read; otherwise the set
                        // follows the trade function.
                        if (extraData != null&&extraData.size()!=0) {
                            emvDataResult = Controller.readEmvData(extraData, false);
                        } else {
                            emvDataResult = Controller.readEmvDataByFunc(func, false);
                        }
                        swipeResult.emvData = emvDataResult.emvData;
                        swipeResult.emvLength = emvDataResult.emvLength;
                        swipeResult.randomData = emvDataResult.randomData;
                        // The EMV read's code replaces the transaction's, so a failure here is
                        // what the caller sees.
                        swipeResult.result = SwipeResultCode.fromErrorCode(emvDataResult.resultCode);

                        if (emvDataResult.resultCode.equals(ConnectState.NOERROR)) {
                            // confirm chooses where the account fields come from: readPosBaseInfo
                            // here, or a TLV tag query in the else branch.
                            if (confirm) {
                                if(Controller.locale.equals(Locale.ENGLISH)){
                                    showMessage("Reading IC card data..");
                                }else{
                                    showMessage("正在读取IC卡数据..");
                                }
                                IcDataResult icDataResult = Controller.readPosBaseInfo();
                                // The code is stored back into pollResult, which the check below
                                // then tests.
                                pollResult.resultCode = icDataResult.resultCode;
                                swipeResult.result = SwipeResultCode.fromErrorCode(icDataResult.resultCode);
                                if (pollResult.resultCode == ConnectState.NOERROR) {
                                    // Each array becomes hex text with a length argument of twice
                                    // its byte count; for example, a 2-byte validity passes 4.
                                    // track2Data fills cardSn, track3Data the account, validity
                                    // the expiry and randomData2 the track 2 text.
                                    swipeResult.cardSn = ByteUtils.toHexString(icDataResult.track2Data,icDataResult.track2Data.length*2,0,true);
                                    swipeResult.mainAccount =ByteUtils.toHexString(icDataResult.track3Data,icDataResult.track3Data.length*2,0,true);
                                    swipeResult.cardValidity = ByteUtils.toHexString(icDataResult.validity,icDataResult.validity.length*2,0,false);
                                    swipeResult.track2Message = ByteUtils.toHexString(icDataResult.randomData2,icDataResult.randomData2.length*2,0,true);
                                    swipeResult.track2Length = swipeResult.track2Message.length();
                                }
                            } else {
                                // Asks the device for the card serial, account, track 2 and
                                // validity tags in one command list.
                                List tags = new ArrayList<>();
                                tags.add(TlvTags.TAG_CARD_SN);
                                tags.add(TlvTags.TAG_MAIN_ACCOUNT);
                                tags.add(TlvTags.TAG_TRACK2);
                                tags.add(TlvTags.TAG_CARD_VALIDITY);
                                EmvDataResult emvResult = Controller.runCommandList(tags);
                                pollResult.resultCode = emvResult.resultCode;
                                swipeResult.result = SwipeResultCode.fromErrorCode(emvResult.resultCode);
                                if (pollResult.resultCode == ConnectState.NOERROR) {
                                    Vector<TlvItem> vt = new Vector<>();
                                    // Splits the reply into TLV items and copies each matching
                                    // tag; other tags are ignored. An exception during the walk
                                    // ends it quietly, keeping the fields set so far.
                                    ByteUtils.parseTlv(vt, emvResult.emvData, emvResult.emvLength);
                                    try {
                                        TlvItem tv;
                                        for (Iterator iterator = vt.iterator(); iterator.hasNext(); ) {
                                            tv = (TlvItem) iterator.next();
                                            if (tv.matches(TlvTags.TAG_CARD_SN))
                                                swipeResult.cardSn = tv.getValue();
                                            else if (tv.matches(TlvTags.TAG_MAIN_ACCOUNT))
                                                swipeResult.mainAccount = tv.getValue();
                                            else if (tv.matches(TlvTags.TAG_CARD_VALIDITY))
                                                swipeResult.cardValidity = tv.getValue();
                                            else if (tv.matches(TlvTags.TAG_TRACK2)) {
                                                swipeResult.track2Message = tv.getValue();
                                                // The track 2 length is the length of the text
                                                // string, not a byte count.
                                                swipeResult.track2Length = swipeResult.track2Message.length();
                                            }
                                        }

                                    } catch (Exception e) {

                                    }
                                    // fillMissingField gets the validity and the track 2 text, and
                                    // its return replaces the validity. The validity is still null
                                    // here if that tag did not come back.
                                    swipeResult.cardValidity = Controller.fillMissingField(swipeResult.cardValidity,swipeResult.track2Message);
                                }
                            }
                            // A complete read clears rebootRF, so no status query follows; a
                            // failed EMV read leaves it set.
                            rebootRF = false;
                        }else{
                            rebootRF = true;
                        }
                    }
                    // REJECT or FAIL forces FAIL whatever the earlier code was. FALLBACK marks
                    // fallback and reads the stripe, which replaces the result with the stripe
                    // read's code.
                    if(processResult.processStatus.equals(ProcessStatus.REJECT)||
                            processResult.processStatus.equals(ProcessStatus.FAIL)){
                        swipeResult.result = SwipeResultCode.FAIL;
                    }else if(processResult.processStatus.equals(ProcessStatus.FALLBACK))
                    {
                        swipeResult.isFallback = true;
                        readMagneticCard(confirm,swipeResult);
                    }

                    // Reached only when the transaction link succeeded. The query runs whenever
                    // the card data was not fully read, including the REJECT, FAIL and FALLBACK
                    // statuses, which never clear rebootRF.
                    if(rebootRF)
                        Controller.queryStatusLite();
                }
            }
            else if(pollResult.event.equals(SwipeEvent.FORCEIC))
            {
                // The stripe is still read, with forceIc set. fromResult had already set FORCEIC,
                // but readMagneticCard replaces it with the read's own code.
                swipeResult.forceIc = true;
                readMagneticCard(confirm,swipeResult);
            }
        }

        long tmp = System.currentTimeMillis() - tstart;
        msg = String.format("StartCSwiper t=%d ",tmp);

        return swipeResult;
    }
}
