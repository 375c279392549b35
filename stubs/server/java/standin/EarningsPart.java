// Stand-in server (see StandInServer): the earnings endpoints (job 41: the earnings dashboard
// with its day, week and month charts).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import spice.mudra.utils.Constants;

/**
 * The agent's earnings dashboard, counted from the agent's wallet ledger (WalletMoneyPart): a
 * debit is a transaction of its product, its amount the business done; a credit whose remarks
 * name a commission is an earning. The services are "ALL" and every product that has a
 * transaction. For the period asked (DAILY: the last 7 days, WEEKLY: the last 4 weeks, MONTHLY:
 * the last 6 months) each statistic (T transactions, B business, E earnings) has one bar a
 * period, the highest flagged.
 */
public class EarningsPart implements Part {

    private static final String ALL = "ALL";

    private State state;

    @Override
    public void register(Routes routes) {
        state = routes.state();
        routes.on(Constants.QUADALIN_CORE_URL + "earningDashbaord/v1", this::dashboard);
    }

    private Reply dashboard(Request request) {
        JsonObject body = request.body();
        State.Agent agent = state.agentOf(request);
        if (agent == null) {
            return Reply.sessionExpired();
        }
        String service = text(body, "service");
        if (service.isEmpty()) {
            service = ALL;
        }
        String period = text(body, "graphType").toUpperCase(Locale.ENGLISH);
        if (!period.equals("DAILY") && !period.equals("WEEKLY") && !period.equals("MONTHLY")) {
            return Reply.fl("01", "Unknown graph type " + period);
        }
        List<WalletMoneyPart.Entry> ledger = WalletMoneyPart.current == null
                ? new ArrayList<WalletMoneyPart.Entry>() : WalletMoneyPart.current.ledger(agent);

        Set<String> products = new LinkedHashSet<>();
        for (WalletMoneyPart.Entry entry : ledger) {
            if ("Debit".equals(entry.type) && entry.product != null) {
                products.add(entry.product);
            }
        }
        if (!service.equals(ALL) && !products.contains(service)) {
            return Reply.fl("02", "No transactions for " + service);
        }

        JsonObject payload = new JsonObject();
        JsonArray services = new JsonArray();
        services.add(service(ALL, "All"));
        for (String product : products) {
            services.add(service(product, product));
        }
        payload.add("services", services);

        JsonObject subServices = new JsonObject();
        subServices.add("subServiceList", new JsonArray());
        subServices.addProperty("visibilityFlag", "N");
        subServices.addProperty("subServiceTitle", "");
        payload.add("subServices", subServices);

        // Period starts, oldest first; the last is the current period.
        int count = period.equals("DAILY") ? 7 : period.equals("WEEKLY") ? 4 : 6;
        List<Date> starts = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (period.equals("WEEKLY")) {
            cal.add(Calendar.DAY_OF_MONTH, -6);
        } else if (period.equals("MONTHLY")) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < count; i++) {
            starts.add(0, cal.getTime());
            if (period.equals("DAILY")) {
                cal.add(Calendar.DAY_OF_MONTH, -1);
            } else if (period.equals("WEEKLY")) {
                cal.add(Calendar.DAY_OF_MONTH, -7);
            } else {
                cal.add(Calendar.MONTH, -1);
            }
        }

        BigDecimal[] txns = new BigDecimal[count];
        BigDecimal[] business = new BigDecimal[count];
        BigDecimal[] earnings = new BigDecimal[count];
        for (int i = 0; i < count; i++) {
            txns[i] = BigDecimal.ZERO;
            business[i] = BigDecimal.ZERO;
            earnings[i] = BigDecimal.ZERO;
        }
        for (WalletMoneyPart.Entry entry : ledger) {
            if (!service.equals(ALL) && !service.equals(entry.product)) {
                continue;
            }
            int bucket = bucketOf(entry.dateTime, starts);
            if (bucket < 0) {
                continue;
            }
            if ("Debit".equals(entry.type)) {
                txns[bucket] = txns[bucket].add(BigDecimal.ONE);
                business[bucket] = business[bucket].add(entry.amount);
            } else if (entry.remarks != null && entry.remarks.toLowerCase(Locale.ENGLISH).contains("commission")) {
                earnings[bucket] = earnings[bucket].add(entry.amount);
            }
        }

        SimpleDateFormat label = new SimpleDateFormat(period.equals("MONTHLY") ? "MMM-yyyy" : "dd-MMM", Locale.ENGLISH);
        JsonArray statistics = new JsonArray();
        statistics.add(statistic("T", "Transactions", txns, starts, label));
        statistics.add(statistic("B", "Business", business, starts, label));
        statistics.add(statistic("E", "Earnings", earnings, starts, label));
        payload.add("statistics", statistics);
        payload.addProperty("lastUpdateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        payload.addProperty("footerText", "Counted from your wallet ledger");
        return Reply.su(payload);
    }

    private static JsonObject service(String name, String display) {
        JsonObject item = new JsonObject();
        item.addProperty("serviceName", name);
        item.addProperty("displayName", display);
        item.addProperty("milestoneSid", "");
        return item;
    }

    private static JsonObject statistic(String id, String name, BigDecimal[] values, List<Date> starts, SimpleDateFormat label) {
        int highest = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < values.length; i++) {
            total = total.add(values[i]);
            if (values[i].compareTo(values[highest]) > 0) {
                highest = i;
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("identifier", id);
        stat.addProperty("label", name);
        stat.addProperty("tableLabel", name);
        stat.addProperty("graphLabel", name);
        stat.addProperty("todayCount", plain(values[values.length - 1]));
        stat.addProperty("yesterdayCount", values.length > 1 ? plain(values[values.length - 2]) : "0");
        stat.addProperty("yesterdayTotalText", "Total " + plain(total));
        stat.addProperty("projectedTxnCount", plain(values[values.length - 1]));
        stat.addProperty("recordString", "Best: " + label.format(starts.get(highest)));
        JsonArray graph = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject bar = new JsonObject();
            bar.addProperty("txnDate", label.format(starts.get(i)));
            bar.addProperty("txnCount", plain(values[i]));
            bar.addProperty("highestFlag", i == highest && values[i].signum() > 0 ? "Y" : "N");
            graph.add(bar);
        }
        stat.add("graphData", graph);
        return stat;
    }

    /** Index of the period the entry's time ("dd-MM-yyyy HH:mm:ss") falls in, or -1. */
    private static int bucketOf(String dateTime, List<Date> starts) {
        Date when;
        try {
            when = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).parse(dateTime);
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
        if (when.before(starts.get(0))) {
            return -1;
        }
        for (int i = starts.size() - 1; i >= 0; i--) {
            if (!when.before(starts.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }

    private static String text(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
