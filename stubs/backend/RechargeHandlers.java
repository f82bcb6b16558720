// Stand-in for the app's backend server: the handlers of the recharge jobs, prepaid (R-offers GPROD, circles GCRL,
// plans GSPLAN, MRCH), postpaid (GPBI, PPB), DTH (GDID, DRCH, GDREF), the operator lookups (MOPRCH, DOPRCH), the
// DTH new connection (DAGBCL, DAGOL, DA_TransactionRequest), the last recharges (LASTRECH) and the transaction
// report that the payment result's "view report" opens (TRNREP), registered with the Store. Operators come from the
// store's "services"; number series, circles, plans, offers, bills and DTH customers from its recharge keys.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

final class RechargeHandlers {
    private static final String REFUSED = "Invalid Mobile Number or SMS PIN";

    private RechargeHandlers() {
    }

    static void register(Store store) {
        store.on("GPROD", RechargeHandlers::rOffers);
        store.on("GCRL", RechargeHandlers::circles);
        store.on("GSPLAN", RechargeHandlers::plans);
        store.on("MRCH", RechargeHandlers::mobileRecharge);
        store.on("GPBI", RechargeHandlers::postpaidBill);
        store.on("PPB", RechargeHandlers::postpaidPay);
        store.on("GDID", RechargeHandlers::dthInfo);
        store.on("DRCH", RechargeHandlers::dthRecharge);
        store.on("GDREF", RechargeHandlers::dthRefresh);
        store.on("MOPRCH", RechargeHandlers::mobileOperator);
        store.on("DOPRCH", RechargeHandlers::dthOperator);
        store.on("DAGBCL", RechargeHandlers::dthBoxLists);
        store.on("DAGOL", RechargeHandlers::dthOffers);
        store.on("DA_TransactionRequest", RechargeHandlers::dthActivation);
        store.on("LASTRECH", RechargeHandlers::lastRecharges);
        store.on("TRNREP", RechargeHandlers::transactionReport);
    }

    /** The operator of "services" whose service id, operator id, SMS code or name is the value given. */
    private static JSONObject operator(Store store, String field, String value) throws JSONException {
        JSONArray services = store.list("services");
        for (int i = 0; value != null && i < services.length(); i++) {
            JSONObject service = services.getJSONObject(i);
            if (service.optString(field).equalsIgnoreCase(value.trim())) {
                return service;
            }
        }
        return null;
    }

    /** The operator a payment names in OPCODE: its SMS code, or its name where the screen sends the name. */
    private static JSONObject operatorByCode(Store store, String code) throws JSONException {
        JSONObject service = operator(store, "smsCode", code);
        return service != null ? service : operator(store, "name", code);
    }

    /** The entry of the store's array under key whose field holds the value, or null. */
    private static JSONObject find(Store store, String key, String field, String value) throws JSONException {
        JSONArray rows = store.list(key);
        for (int i = 0; value != null && i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(field).equals(value.trim())) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** The number series (the first four digits) of a mobile number: its operator and circle. */
    private static JSONObject series(Store store, String number) throws JSONException {
        return number == null || number.length() < 4 ? null : find(store, "numberSeries", "prefix", number.substring(0, 4));
    }

    /** GPROD: the R-offers of the number's operator and circle, RS (amount) and DESC. */
    private static JSONObject rOffers(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject service = operator(store, "serviceId", request.get("SERID"));
        JSONObject series = series(store, request.get("MOBILE"));
        JSONArray rows = new JSONArray();
        JSONArray offers = store.list("rOffers");
        for (int i = 0; service != null && series != null && i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (offer.optString("serviceId").equals(service.optString("serviceId"))
                    && offer.optString("circle").equals(series.optString("circle"))) {
                rows.put(new JSONObject().put("RS", offer.optString("amount")).put("DESC", offer.optString("desc")));
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No offer found for " + request.get("MOBILE"));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** GCRL: the circles, CIRNM. */
    private static JSONObject circles(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONArray rows = new JSONArray();
        JSONArray circles = store.list("circles");
        for (int i = 0; i < circles.length(); i++) {
            rows.put(new JSONObject().put("CIRNM", circles.getString(i)));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /** GSPLAN: the plans of the operator (SERID) in the circle, an HTML table sent in base64. */
    private static JSONObject plans(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject service = operator(store, "serviceId", request.get("SERID"));
        StringBuilder html = new StringBuilder();
        JSONArray plans = store.list("plans");
        for (int i = 0; service != null && i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (plan.optString("serviceId").equals(service.optString("serviceId"))
                    && plan.optString("circle").equalsIgnoreCase(request.get("CIRCLE"))) {
                html.append("<tr><td>Rs ").append(plan.optString("amount")).append("</td><td>").append(plan.optString("validity"))
                        .append("</td><td>").append(plan.optString("desc")).append("</td></tr>");
            }
        }
        if (html.length() == 0) {
            return Store.status(1, "No plan found for " + (service == null ? "this operator" : service.optString("name"))
                    + " in " + request.get("CIRCLE"));
        }
        String page = "<html><body><h3>" + service.optString("name") + " - " + request.get("CIRCLE")
                + "</h3><table><tr><th>Amount</th><th>Validity</th><th>Benefit</th></tr>" + html + "</table></body></html>";
        return new JSONObject().put("STCODE", "0")
                .put("STMSG", Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A payment of a recharge screen: the SMS PIN, the operator and the balance are checked, the amount is taken off
     * and the transaction recorded; the reply carries the message and the member's new figures.
     */
    private static JSONObject pay(Store store, Map<String, String> request, String kind, String serviceType,
            JSONObject service, String number, String unknownNumber) throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, REFUSED);
        }
        if (service == null) {
            return Store.status(1, "Invalid Operator");
        }
        if (number == null || number.isEmpty() || unknownNumber != null) {
            return Store.status(1, unknownNumber != null ? unknownNumber : "Invalid Number");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.get("AMT"));
        } catch (NumberFormatException | NullPointerException e) {
            return Store.status(1, "Invalid Amount");
        }
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        if (!store.debit(member, amount)) {
            return Store.status(1, "Insufficient Balance. Your balance is Rs " + Store.money(member.optDouble("balance")));
        }
        JSONObject transaction = store.record(member, kind, service.optString("name"), number, amount, "Success");
        double discount = service.optDouble("discount", 0);
        transaction.put("serviceType", serviceType).put("serviceId", service.optString("serviceId"))
                .put("operatorId", service.optString("operatorId")).put("operatorRef", "OP" + transaction.optString("id"))
                .put("discountPercent", discount).put("discount", Math.round(amount * discount) / 100.0);
        return Store.status(0, kind + " of Rs " + Store.money(amount) + " to " + number + " (" + service.optString("name")
                + ") is successful. Transaction ID " + transaction.optString("id"))
                .put("BALANCE", Store.money(member.optDouble("balance"))).put("DISCOUNT", Store.money(member.optDouble("discount")))
                .put("OS", Store.money(member.optDouble("outstanding")));
    }

    /** MRCH: a prepaid recharge of CMOBNO with AMT for the operator OPCODE. */
    private static JSONObject mobileRecharge(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        String number = request.get("CMOBNO");
        String wrong = number != null && number.matches("[6-9][0-9]{9}") ? null : "Invalid Mobile Number";
        return pay(store, request, "Recharge", "1", operatorByCode(store, request.get("OPCODE")), number, wrong);
    }

    /** GPBI: the unpaid bill of the postpaid number (MOBILE) with the operator SERID. */
    private static JSONObject postpaidBill(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject bill = bill(store, request.get("MOBILE"), operator(store, "serviceId", request.get("SERID")));
        if (bill == null) {
            return Store.status(1, "No bill due for " + request.get("MOBILE"));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("BILLNO", bill.optString("billNo"))
                .put("CNM", bill.optString("name")).put("BILLDATE", bill.optString("billDate"))
                .put("DUEDATE", bill.optString("dueDate")).put("AMT", bill.optString("amount")));
    }

    private static JSONObject bill(Store store, String number, JSONObject service) throws JSONException {
        JSONArray bills = store.list("postpaidBills");
        for (int i = 0; service != null && i < bills.length(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.optString("number").equals(number) && bill.optString("serviceId").equals(service.optString("serviceId"))
                    && !bill.optBoolean("paid")) {
                return bill;
            }
        }
        return null;
    }

    /** PPB: pays CMOBNO's postpaid bill with AMT to the operator OPCODE; a bill of that number is marked paid. */
    private static JSONObject postpaidPay(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject service = operatorByCode(store, request.get("OPCODE"));
        JSONObject reply = pay(store, request, "Postpaid Bill Payment", "3", service, request.get("CMOBNO"), null);
        JSONObject bill = bill(store, request.get("CMOBNO"), service);
        if (reply.optString("STCODE").equals("0") && bill != null) {
            bill.put("paid", true);
        }
        return reply;
    }

    /** GDID: the DTH customer (MOBILE is the customer id) of the operator SERID; AMT is the monthly amount. */
    private static JSONObject dthInfo(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject customer = find(store, "dthCustomers", "customerId", request.get("MOBILE"));
        JSONObject service = operator(store, "serviceId", request.get("SERID"));
        if (customer == null || service == null || !customer.optString("serviceId").equals(service.optString("serviceId"))) {
            return Store.status(1, "Customer ID " + request.get("MOBILE") + " not found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("AMT", customer.optString("monthly"))
                .put("F1", "Name : " + customer.optString("name")).put("F2", "Plan : " + customer.optString("plan"))
                .put("F3", "Balance : " + customer.optString("balance")).put("F4", "Monthly : " + customer.optString("monthly"))
                .put("F5", "Next Recharge : " + customer.optString("nextRecharge"))
                .put("F6", "Status : " + customer.optString("status")));
    }

    /** DRCH: a DTH recharge of the customer id CID with AMT for the operator OPCODE; the customer's balance grows. */
    private static JSONObject dthRecharge(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject service = operatorByCode(store, request.get("OPCODE"));
        JSONObject customer = find(store, "dthCustomers", "customerId", request.get("CID"));
        String wrong = customer == null || service == null || !customer.optString("serviceId").equals(service.optString("serviceId"))
                ? "Customer ID " + request.get("CID") + " not found" : null;
        JSONObject reply = pay(store, request, "DTH Recharge", "2", service, request.get("CID"), wrong);
        if (reply.optString("STCODE").equals("0")) {
            customer.put("balance", Store.money(customer.optDouble("balance") + Double.parseDouble(request.get("AMT"))));
        }
        return reply;
    }

    /** GDREF: a refresh signal for the DTH customer (MOBILE) of the operator SERID; the customer is marked refreshed. */
    private static JSONObject dthRefresh(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject customer = find(store, "dthCustomers", "customerId", request.get("MOBILE"));
        JSONObject service = operator(store, "serviceId", request.get("SERID"));
        if (customer == null || service == null || !customer.optString("serviceId").equals(service.optString("serviceId"))) {
            return Store.status(1, "Customer ID " + request.get("MOBILE") + " not found");
        }
        customer.put("refreshed", customer.optInt("refreshed") + 1);
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("CSTNO", customer.optString("customerId"))
                .put("OPR", service.optString("name"))
                .put("DESC", "Refresh sent for " + customer.optString("plan") + " of " + customer.optString("name")));
    }

    /** MOPRCH: the operator (OPER) and circle (CIRC) of the mobile number MOBNO, from its number series. */
    private static JSONObject mobileOperator(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        String number = request.get("MOBNO");
        JSONObject series = number != null && number.matches("[0-9]{10}") ? series(store, number) : null;
        if (series == null) {
            return Store.status(1, "Operator not found for " + number);
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("OPER", series.optString("operator"))
                .put("CIRC", series.optString("circle")));
    }

    /** DOPRCH: the DTH operator (OPER) of the customer id MOBNO. */
    private static JSONObject dthOperator(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject customer = find(store, "dthCustomers", "customerId", request.get("MOBNO"));
        JSONObject service = customer == null ? null : operator(store, "serviceId", customer.optString("serviceId"));
        if (service == null) {
            return Store.status(1, "Operator not found for " + request.get("MOBNO"));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("OPER", service.optString("name")));
    }

    /** DAGBCL: the box types (BTL), connection types (CTL) and languages (LGL) of the DTH operator SID. */
    private static JSONObject dthBoxLists(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONObject lists = find(store, "dthActivation", "operatorId", request.get("SID"));
        if (lists == null) {
            return Store.status(1, "New connection is not available for this operator");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject()
                .put("BTL", rows(lists.getJSONArray("boxTypes"), "BTID", "BTNM"))
                .put("CTL", rows(lists.getJSONArray("connectionTypes"), "CTID", "CTNM"))
                .put("LGL", rows(lists.getJSONArray("languages"), "LID", "LNM")));
    }

    private static JSONArray rows(JSONArray items, String id, String name) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            rows.put(new JSONObject().put(id, items.getJSONObject(i).optString("id")).put(name, items.getJSONObject(i).optString("name")));
        }
        return rows;
    }

    /** DAGOL: the offers of the DTH operator SID for the box type BTID and connection type CTID. */
    private static JSONObject dthOffers(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return Store.status(1, REFUSED);
        }
        JSONArray rows = new JSONArray();
        JSONArray offers = store.list("dthOffers");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (offer.optString("operatorId").equals(request.get("SID")) && offer.optString("boxType").equals(request.get("BTID"))
                    && offer.optString("connectionType").equals(request.get("CTID"))) {
                rows.put(new JSONObject().put("OID", offer.optString("id")).put("ONM", offer.optString("name"))
                        .put("AMT", offer.optString("amount")).put("RTD", offer.optString("discount")));
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No offer for this box and connection type");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    /**
     * DA_TransactionRequest: books a DTH new connection. P1 operator, P2 box type, P3 connection type, P4 offer,
     * P5 language, P7 and P8 the customer's names, P9 address, P10 pincode, P11 city, P12 state, P13 mobile, P14
     * email. The offer's amount is paid from the balance and the connection kept in "dthConnections".
     */
    private static JSONObject dthActivation(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject offer = null;
        JSONArray offers = store.list("dthOffers");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            if (o.optString("id").equals(request.get("P4")) && o.optString("operatorId").equals(request.get("P1"))) {
                offer = o;
            }
        }
        JSONObject service = operator(store, "operatorId", request.get("P1"));
        String mobile = request.get("P13");
        String wrong = offer == null ? "Please select an offer" : mobile == null || !mobile.matches("[0-9]{10}") ? "Invalid Mobile Number" : null;
        Map<String, String> payment = new java.util.HashMap<>(request);
        payment.put("AMT", offer == null ? "0" : offer.optString("amount"));
        JSONObject reply = pay(store, payment, "DTH Activation", "2", service, mobile, wrong);
        if (reply.optString("STCODE").equals("0")) {
            store.list("dthConnections").put(new JSONObject().put("operatorId", request.get("P1")).put("boxType", request.get("P2"))
                    .put("connectionType", request.get("P3")).put("offerId", request.get("P4")).put("language", request.get("P5"))
                    .put("name", request.get("P7") + " " + request.get("P8")).put("address", request.get("P9"))
                    .put("pincode", request.get("P10")).put("city", request.get("P11")).put("stateId", request.get("P12"))
                    .put("mobile", mobile).put("email", request.get("P14")));
            reply.remove("BALANCE");
            reply.remove("DISCOUNT");
            reply.remove("OS");
        }
        return reply;
    }

    /** LASTRECH: the member's last recharges, newest first (at most ten); the sub-app's (NP) payments are not the app's. */
    private static JSONObject lastRecharges(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, REFUSED);
        }
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = transactions.length() - 1; i >= 0 && rows.length() < 10; i--) {
            JSONObject t = transactions.getJSONObject(i);
            if (t.optString("memberId").equals(member.optString("memberId")) && t.has("serviceType")
                    && !t.optString("kind").startsWith("NP")) {
                rows.put(new JSONObject().put("TRNNO", t.optString("id")).put("TRNDATE", t.optString("date"))
                        .put("SERNAME", t.optString("operator")).put("CUSTNO", t.optString("number"))
                        .put("AMT", Store.money(t.optDouble("amount"))).put("STATUS", t.optString("status"))
                        .put("OPRID", t.optString("operatorRef")).put("SERTYPE", t.optString("serviceType"))
                        .put("SERID", t.optString("serviceId")).put("OPRI", t.optString("operatorId"))
                        .put("RTDP", Store.money(t.optDouble("discountPercent", 0))).put("RTDR", Store.money(t.optDouble("discount", 0))));
            }
        }
        if (rows.length() == 0) {
            return Store.status(1, "No recharge found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }

    private static final DateTimeFormatter[] REPORT_DATES = {DateTimeFormatter.ofPattern("d/M/yyyy"),
            DateTimeFormatter.ofPattern("d-M-yyyy"), DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)};

    private static LocalDate reportDate(String text) {
        for (DateTimeFormatter format : REPORT_DATES) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (DateTimeParseException | NullPointerException e) {
                // the next form
            }
        }
        return null;
    }

    /**
     * TRNREP (the transaction report, written for ReportActivity's list of today's transactions; the reports issue
     * may reuse it): the member's transactions between FDT and TDT, of the operator SERSMSCODE and the status STATUS
     * where they are given.
     */
    private static JSONObject transactionReport(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return Store.status(1, REFUSED);
        }
        LocalDate from = reportDate(request.get("FDT"));
        LocalDate to = reportDate(request.get("TDT"));
        if (from == null || to == null) {
            return Store.status(1, "Invalid Date");
        }
        String code = request.containsKey("SERSMSCODE") ? request.get("SERSMSCODE") : "";
        String status = request.containsKey("STATUS") ? request.get("STATUS") : "";
        // the transaction report's filter sends the operator's id
        JSONObject service = code.isEmpty() ? null : operatorByCode(store, code) != null ? operatorByCode(store, code)
                : operator(store, "operatorId", code);
        JSONArray rows = new JSONArray();
        JSONArray transactions = store.list("transactions");
        for (int i = transactions.length() - 1; i >= 0; i--) {
            JSONObject t = transactions.getJSONObject(i);
            LocalDate day = LocalDate.parse(t.optString("date").substring(0, 10));
            if (!t.optString("memberId").equals(member.optString("memberId")) || day.isBefore(from) || day.isAfter(to)
                    || !code.isEmpty() && (service == null || !service.optString("name").equals(t.optString("operator")))
                    || !ReportHandlers.listStatus(t, status)) {
                continue;
            }
            rows.put(new JSONObject().put("TRNNO", t.optString("id")).put("TRNDATE", t.optString("date"))
                    .put("CUSTOMERMOBILE", t.optString("number")).put("AMOUNT", Store.money(t.optDouble("amount")))
                    .put("STATUSTEXT", t.optString("status")).put("SERVICEID", t.optString("serviceId"))
                    .put("SERVICETYPE", t.optString("serviceType", "0")).put("STATUSMSG", "")
                    .put("OPRI", t.optString("operatorId")).put("OPRID", t.optString("operatorRef"))
                    .put("RTDP", Store.money(t.optDouble("discountPercent", 0))).put("RTDR", Store.money(t.optDouble("discount", 0)))
                    .put("SERVICENAME", t.optString("operator")));
        }
        if (rows.length() == 0) {
            return Store.status(1, "Transaction Not Found");
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows);
    }
}
