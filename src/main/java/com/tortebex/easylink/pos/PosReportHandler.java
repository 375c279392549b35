/*
 * Takes one JSON status report as bytes and returns the bytes to send back, or an empty array when
 * no reply is due. handleReport reads currentStatus, an optional prompts string and the jsonData
 * object. It then either passes simple events to the listener or hands the waiting states to
 * helper methods. For app selection, command requests and parameter requests, the listener runs on
 * a fresh single-thread executor and is awaited for its timeout plus one second. Its answer is
 * wrapped in a ReportResponse that carries the matching status and is serialized to JSON.
 * TimeoutGuard is reset with the reported timeout around these waits.
 */
package com.tortebex.easylink.pos;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pax.gl.utils.impl.Convert;
import com.tortebex.easylink.timeout.TimeoutGuard;
import com.tortebex.easylink.listener.IReportStatusListener;
import com.tortebex.easylink.model.AppSelectResponse;
import com.tortebex.easylink.model.DataModel;
import com.tortebex.easylink.model.ProcessParamResponse;
import com.tortebex.easylink.model.ReportResponse;
import com.tortebex.easylink.model.TLVDataObject;
import com.tortebex.easylink.model.TLVObject;
import com.tortebex.easylink.model.report.BaseReportedData;
import com.tortebex.easylink.model.report.BaseRunCmdModel;
import com.tortebex.easylink.model.report.EmvAidParam;
import com.tortebex.easylink.model.report.ICSParam;
import com.tortebex.easylink.model.report.ReportedData;
import com.tortebex.easylink.model.report.RunCmdListResponse;
import com.tortebex.easylink.util.tlv.TLVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PosReportHandler {
    /**
     * Builds the waitCmd reply. Each statusList entry becomes reported data, the listener chooses
     * the commands to run, and those commands go back inside a waitCmd response. If the listener
     * fails, times out or is interrupted, the command list stays null, and a response carrying
     * that null list is still returned.
     */
    private static byte[] buildRunCmdResponse(final IReportStatusListener listener, JsonObject jsonObject) {
        //return cmd list
        ArrayList<BaseRunCmdModel> cmdArrayList = null;
        // timeout is in seconds, matching the TimeUnit.SECONDS wait below. If the timeout or
        // statusList key is absent, get returns null and this line throws.
        final int timeout = jsonObject.get("timeout").getAsInt();
        JsonArray jsonArray = jsonObject.get("statusList").getAsJsonArray();

        if (jsonArray != null) {
            final ArrayList<BaseReportedData> dataList = new ArrayList<>();
            for (JsonElement je : jsonArray) {
                // Each element must be a JSON object, or the cast throws. configTlv, emvTlv and
                // status are read before the switch, so every entry needs all three even when its
                // status is then ignored.
                JsonObject object = (JsonObject) je;
                String configTlv = object.get("configTlv").getAsString();
                String emvTlv = object.get("emvTlv").getAsString();

                // The hex strings are converted to BCD bytes with padding on the right. They are
                // then split into TLV objects tagged as configuration data and transaction data
                // respectively.
                EasyLinkLog.debug("configTlv:" + configTlv + ",\n emvTlv:" + emvTlv);

                //unpack common TLVs
                ArrayList<TLVDataObject> configTlvList = TLVUtils.unpackTLVs(DataModel.DataType.CONFIGURATION_DATA, Convert.strToBcd(configTlv, Convert.EPaddingPosition.PADDING_RIGHT));
                ArrayList<TLVDataObject> emvTlvList = TLVUtils.unpackTLVs(DataModel.DataType.TRANSACTION_DATA, Convert.strToBcd(emvTlv, Convert.EPaddingPosition.PADDING_RIGHT));

                String subStatus = object.get("status").getAsString();

                EasyLinkLog.trace("subStatus:" + subStatus);
                // Only three statuses add data for the listener, and any other status is skipped,
                // so dataList can be empty. The EMV AID case stores the status spelled
                // setEMVAidParam, which differs in case from the incoming value, so consumers must
                // match that spelling.
                switch (subStatus) {
                    case "setEmvAidParam":
                        // The bean comes from this entry's nested emvAidParam object, and the two
                        // TLV lists come from the same entry.
                        EmvAidParam emvAidParam = JsonConverter.fromJson(object.get("emvAidParam"), EmvAidParam.class);

                        EasyLinkLog.debug("=====" + emvAidParam.toString());
                        final ReportedData<EmvAidParam> emvAidParamReportedData = new ReportedData<>();
                        emvAidParamReportedData.setParamBean(emvAidParam);
                        emvAidParamReportedData.setStatus("setEMVAidParam");
                        emvAidParamReportedData.setConfigTlvList(configTlvList);
                        emvAidParamReportedData.setEmvTlvList(emvTlvList);

                        dataList.add(emvAidParamReportedData);
                        break;
                    case "setICSParam":
                        ICSParam iCSParam = JsonConverter.fromJson(object.get("iCSParam"), ICSParam.class);

                        final ReportedData<ICSParam> iCSParamReportedData = new ReportedData<>();
                        iCSParamReportedData.setParamBean(iCSParam);
                        iCSParamReportedData.setStatus("setICSParam");
                        iCSParamReportedData.setConfigTlvList(configTlvList);
                        iCSParamReportedData.setEmvTlvList(emvTlvList);

                        dataList.add(iCSParamReportedData);
                        break;
                    case "readCardOK":
                        // readCardOK carries only the two TLV lists, with no parameter bean.
                        final BaseReportedData baseReportedData = new BaseReportedData();
                        baseReportedData.setStatus("readCardOK");
                        baseReportedData.setConfigTlvList(configTlvList);
                        baseReportedData.setEmvTlvList(emvTlvList);

                        dataList.add(baseReportedData);
                        break;
                    default:
                        break;
                }
            }

            // The listener runs on its own thread so that the wait below can give up after the
            // timeout. The task is cancelled when the wait times out.
            FutureTask<ArrayList<BaseRunCmdModel>> futureTask = new FutureTask<>(new Callable<ArrayList<BaseRunCmdModel>>() {
                @Override
                public ArrayList<BaseRunCmdModel> call() {
                    return listener.onRunCmd(dataList, timeout);
                }
            });
            // The shared guard is reset to the same timeout just before the listener task starts.
            TimeoutGuard.reset(timeout);
            // Each call makes a new single-thread executor and shuts it down once the task is queued.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(futureTask);
            executor.shutdown();

            try {
                // Waits one second longer than the timeout given to the listener; for example, a
                // timeout of 30 gives a 31-second wait. On interruption, a listener exception or
                // expiry, the error is logged, cmdArrayList stays null, and cancel(true)
                // interrupts the listener thread.
                cmdArrayList = futureTask.get(timeout + 1, TimeUnit.SECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                EasyLinkLog.error(e);
                futureTask.cancel(true);
            }
        }

        // The response is built even when the listener gave nothing, so a waitCmd reply is always
        // returned, possibly with a null list.
        RunCmdListResponse rsp = new RunCmdListResponse();
        rsp.setCmdList(cmdArrayList);

        if (cmdArrayList != null && cmdArrayList.size() > 0) {
            EasyLinkLog.debug(" to pos, size:" + cmdArrayList.size());
            for (BaseRunCmdModel baseRunCmdModel : cmdArrayList) {
                EasyLinkLog.debug(" to pos, cmd:" + baseRunCmdModel.getCmd() + ", class:" + baseRunCmdModel.getClass().getSimpleName());
            }
        }
        ReportResponse<RunCmdListResponse> response = new ReportResponse<>();
        response.setCurrentStatus("waitCmd");
        response.setJsonData(rsp);

        String runCmdRsp = JsonConverter.toJson(response);
        EasyLinkLog.info("runCmdData, to pos:" + runCmdRsp);

        return runCmdRsp.getBytes();
    }

    /**
     * Handles setParamByClient. It unpacks the incoming TLVs, asks the listener for the values to
     * set, and packs the answer into separate config and EMV TLV strings. The prompts value is
     * passed through as the session id.
     */
    private static byte[] buildSetParamResponse(final IReportStatusListener listener, String prompts, JsonObject jsonObject) {
        String configTlv = jsonObject.get("configTlv").getAsString();
        String emvTlv = jsonObject.get("emvTlv").getAsString();
        final int timeout = jsonObject.get("timeout").getAsInt();

        EasyLinkLog.debug("configTlv:" + configTlv + ",\n emvTlv:" + emvTlv);

        final ArrayList<TLVDataObject> configList = TLVUtils.unpackTLVs(DataModel.DataType.CONFIGURATION_DATA, Convert.strToBcd(configTlv, Convert.EPaddingPosition.PADDING_RIGHT));
        final ArrayList<TLVDataObject> emvList = TLVUtils.unpackTLVs(DataModel.DataType.TRANSACTION_DATA, Convert.strToBcd(emvTlv, Convert.EPaddingPosition.PADDING_RIGHT));

        final String sessionId = prompts;

        FutureTask<ArrayList<TLVDataObject>> futureTask = new FutureTask<>(new Callable<ArrayList<TLVDataObject>>() {
            @Override
            public ArrayList<TLVDataObject> call() {
                return listener.onSetParamToPinPad(sessionId, configList, emvList, timeout);
            }
        });
        TimeoutGuard.reset(timeout);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(futureTask);
        executor.shutdown();

        ArrayList<TLVDataObject> result = null;

        try {
            // The same wait of timeout plus one second applies. On any failure, result stays null
            // and the reply carries empty TLV strings.
            result = futureTask.get(timeout + 1, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            EasyLinkLog.error(e);
        }

        ProcessParamResponse processParamResponse = new ProcessParamResponse();

        StringBuilder configTLV = new StringBuilder("");
        StringBuilder emvTLV = new StringBuilder("");

        // Sorts the returned items. A TLVObject goes to configTlv or emvTlv by its data type, and
        // a TLVObject of any other type is dropped. Any other TLVDataObject is packed into
        // configTlv, and null elements are skipped. Packed strings are joined in list order.
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i) instanceof TLVObject) {
                    if (DataModel.DataType.CONFIGURATION_DATA == ((TLVObject)result.get(i)).getDataType()) {
                        configTLV.append(TLVUtils.packTLV(result.get(i)));
                    } else if (DataModel.DataType.TRANSACTION_DATA == ((TLVObject)result.get(i)).getDataType()) {
                        emvTLV.append(TLVUtils.packTLV(result.get(i)));
                    }
                } else if (result.get(i) instanceof TLVDataObject){
                    configTLV.append(TLVUtils.packTLV(result.get(i)));
                }
            }
            processParamResponse.setConfigTlv(configTLV.toString());
            processParamResponse.setEmvTlv(emvTLV.toString());
        } else {
            // An empty or null result still sends both fields as empty strings.
            processParamResponse.setConfigTlv("");
            processParamResponse.setEmvTlv("");
        }

        ReportResponse<ProcessParamResponse> response = new ReportResponse<>();
        response.setCurrentStatus("setParamByClient");
        response.setJsonData(processParamResponse);

        String setParamRsp = JsonConverter.toJson(response);
        EasyLinkLog.info("setParamRsp" + setParamRsp);

        return setParamRsp.getBytes();
    }

    /**
     * Entry point. It decodes the report bytes with the platform default charset, parses the JSON
     * and dispatches on currentStatus. currentStatus and jsonData must be present, or the call
     * throws; prompts defaults to an empty string. Statuses that only notify the listener, and
     * unknown statuses, return an empty array.
     */
    public static byte[] handleReport(final IReportStatusListener listener,byte[] reportData) {
        String json = new String( reportData);
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();
        String currentStatus = jsonObject.get("currentStatus").getAsString();
        String prompts = jsonObject.get("prompts") == null ? "" : jsonObject.get("prompts").getAsString();
        jsonObject = jsonObject.get("jsonData").getAsJsonObject();
        switch (currentStatus) {
            case "readCardStatus":
                // Both status and detectType must be present as integers, or the read throws
                // before the listener is called.
                int cardStatus = jsonObject.get("status").getAsInt();
                listener.onReadCard(prompts, jsonObject.get("detectType").getAsInt(), cardStatus);
                EasyLinkLog.debug("callback onReadCard");
                break;
            case "selectApp":
                final int timeout = jsonObject.get("timeout").getAsInt();
                JsonArray jsonArray = jsonObject.get("appList").getAsJsonArray();

                EasyLinkLog.verbose("selectApp timeout:" + timeout);
                EasyLinkLog.verbose("selectApp jsonArray:" + jsonArray);

                final String prompt = prompts;
                final List<String> appLabels = new ArrayList<>();
                // Each appList entry must be an object holding an appLabel string. Labels are kept
                // in list order for the listener.
                if (null != jsonArray) {
                    JsonObject appObject;
                    String appLabel;
                    for (JsonElement je : jsonArray) {
                        appObject = (JsonObject) je;
                        appLabel = appObject.get("appLabel").getAsString();
                        appLabels.add(appLabel);
                    }
                }
                EasyLinkLog.debug("callback onSelectApp,appLists.size()=" + appLabels.size());
                FutureTask<AppSelectResponse> futureTask = new FutureTask<>(new Callable<AppSelectResponse>() {
                    @Override
                    public AppSelectResponse call() {
                        // With labels, the listener gets the list, and the guard is reset after it
                        // answers. With no labels, the listener gets null instead of an empty
                        // list, and the guard is not reset.
                        if (!appLabels.isEmpty()) {
                            AppSelectResponse result = listener.onSelectApp(prompt, timeout, appLabels);
                            TimeoutGuard.reset(timeout);
                            return result;
                        } else {
                            return listener.onSelectApp(prompt, timeout, null);
                        }
                    }
                });
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(futureTask);
                executor.shutdown();
                AppSelectResponse rsp = null;
                try {
                    // For example, a timeout of 60 waits up to 61 seconds before the task is
                    // cancelled and rsp is left null.
                    rsp = futureTask.get(timeout + 1, TimeUnit.SECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    EasyLinkLog.error(e);
                    futureTask.cancel(true);
                }

                // A missing answer or a NO_APP status returns an empty reply instead of a
                // selectApp response.
                if (null == rsp || "NO_APP".equals(rsp.getStatus())) {
                    EasyLinkLog.debug("return report select app byte 0");
                    return new byte[0];
                }
                final ReportResponse<AppSelectResponse> response = new ReportResponse<>();
                response.setCurrentStatus("selectApp");
                response.setJsonData(rsp);
                String selectRsp = JsonConverter.toJson(response);

                EasyLinkLog.verbose("report Response:" + selectRsp);
                EasyLinkLog.debug("return report select app rsp");
                return selectRsp.getBytes();

            case "enterPin":
                // pinLen defaults to 0 when absent, but pinStatus is required.
                int pinLen = jsonObject.get("pinLen") == null ? 0 : jsonObject.get("pinLen").getAsInt();
                listener.onEnterPin(prompts, pinLen, jsonObject.get("pinStatus").getAsString());
                break;
            // waitCmd and setParamByClient return the helper's reply directly, so they never reach
            // the empty return at the end.
            case "waitCmd":
                //get command need to run
                return buildRunCmdResponse(listener, jsonObject);
            case "setParamByClient":
                //process set param
                return buildSetParamResponse(listener, prompts, jsonObject);
            case "searchMode":
                listener.onReportSearchMode(prompts, jsonObject.get("curSearchMode").getAsInt());
                EasyLinkLog.debug("callback onReportSearchMode");
                break;
            default:
                break;
        }
        EasyLinkLog.debug("return report byte 0");
        return new byte[0];
    }
}
