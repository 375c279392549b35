// Stand-in server (see StandInServer): the UPI screen's history (ppi/upi/trans/summary), the
// collect requests the agent sent from its Home tab (WalletMoneyPart keeps them).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import spice.mudra.utils.Constants;

/**
 * The agent's UPI collect requests, newest first, PAGE_SIZE from "recordNo": by date ("DL":
 * "frmDate" to "toDate", yyyy/MM/dd, both empty for all, and the payer's VPA when one is typed),
 * of this month ("CM") or of the month picked ("MW", "selMonth" such as "Sept-2024"); a month
 * comes with its totals by status.
 */
public class UpiHistoryPart implements Part {

    static final int PAGE_SIZE = 10;
    private static final String[] MONTHS = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

    private State state;

    @Override
    public void register(Routes routes) {
        state = routes.state();
        routes.on(Constants.CORE_URL_OTP_TEMP + "ppi/upi/trans/summary", this::summary);
    }

    private Reply summary(Request request) {
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        String type = request.param("requestType");
        Date from;
        Date to;
        Calendar month = Calendar.getInstance();
        try {
            if ("DL".equals(type)) {
                SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                from = request.param("frmDate").isEmpty() ? new Date(0) : day.parse(request.param("frmDate"));
                to = request.param("toDate").isEmpty() ? new Date(Long.MAX_VALUE) : new Date(day.parse(request.param("toDate")).getTime() + 24 * 60 * 60 * 1000L);
            } else if ("CM".equals(type) || "MW".equals(type)) {
                if ("MW".equals(type)) {
                    String[] picked = request.param("selMonth").split("-");
                    int index = picked[0].length() < 3 ? -1 : java.util.Arrays.asList(MONTHS).indexOf(picked[0].substring(0, 3).toLowerCase(Locale.ROOT));
                    if (index < 0 || picked.length != 2) {
                        return Reply.fl("01", "Please pick a month");
                    }
                    month.set(Integer.parseInt(picked[1]), index, 1);
                }
                month.set(Calendar.DAY_OF_MONTH, 1);
                month.set(Calendar.HOUR_OF_DAY, 0);
                month.set(Calendar.MINUTE, 0);
                month.set(Calendar.SECOND, 0);
                month.set(Calendar.MILLISECOND, 0);
                from = month.getTime();
                month.add(Calendar.MONTH, 1);
                to = month.getTime();
                month.add(Calendar.MONTH, -1);
            } else {
                return Reply.fl("01", "Unknown request type");
            }
        } catch (ParseException | NumberFormatException e) {
            return Reply.fl("01", "Please give the dates as yyyy/MM/dd");
        }
        String vpa = "DL".equals(type) ? request.param("vpa").trim() : "";
        List<WalletMoneyPart.Collect> rows = new ArrayList<>();
        for (WalletMoneyPart.Collect collect : WalletMoneyPart.current.collects(agent)) {
            if (!collect.time.before(from) && collect.time.before(to) && (vpa.isEmpty() || collect.payerVpa.equalsIgnoreCase(vpa))) {
                rows.add(0, collect);
            }
        }
        int first;
        try {
            first = Math.max(0, Integer.parseInt(request.param("recordNo")));
        } catch (NumberFormatException e) {
            first = 0;
        }
        int last = Math.min(rows.size(), first + PAGE_SIZE);
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
        JsonArray list = new JsonArray();
        for (WalletMoneyPart.Collect collect : rows.subList(Math.min(first, last), last)) {
            JsonObject row = new JsonObject();
            row.addProperty("txnId", collect.txnId);
            row.addProperty("payerVPA", collect.payerVpa);
            row.addProperty("txnAmount", collect.amount.toPlainString());
            row.addProperty("status", status(collect));
            row.addProperty("logDateTime", shown.format(collect.time));
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("transDetails", list);
        payload.addProperty("isEof", String.valueOf(last >= rows.size()));
        if (!"DL".equals(type)) {
            JsonArray details = new JsonArray();
            details.add(detail("DATE", new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(month.getTime())));
            for (String each : new String[] {"Success", "Pending", "Declined"}) {
                BigDecimal total = BigDecimal.ZERO;
                for (WalletMoneyPart.Collect collect : rows) {
                    total = each.equals(status(collect)) ? total.add(collect.amount) : total;
                }
                details.add(detail(each, total.toPlainString()));
            }
            payload.add("details", details);
        }
        return Reply.su(payload);
    }

    private static String status(WalletMoneyPart.Collect collect) {
        switch (collect.status) {
            case "APPROVED":
                return "Success";
            case "DECLINED":
                return "Declined";
            default:
                return "Pending";
        }
    }

    private static JsonObject detail(String key, String value) {
        JsonObject detail = new JsonObject();
        detail.addProperty("key", key);
        detail.addProperty("value", value);
        return detail;
    }
}
