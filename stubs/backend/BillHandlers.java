// Stand-in for the app's backend server: the handlers of bill pay (BBPS) and the other services, registered with
// the Store: the service logos (GSLOGO), the dynamic bill form of an operator (UBGFL, UBGML), the bill fetch and
// payment (UBVB, SaveBAOptionAmount, UBBP), the payment gateway start and failure (PGP, PGTF), the insurance
// portal (GEP) and the eTrav parameters (GETRP). The logos are the colours ("logo") of the "services" entries; the
// bills are the store's "billers" (per service id, the form's fields and the bills per customer number); each
// payment is taken off the balance and recorded.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class BillHandlers {
    private BillHandlers() {
    }

    static void register(Store store) {
        store.on("GSLOGO", BillHandlers::serviceLogo);
        store.on("UBGFL", BillHandlers::fieldList);
        store.on("UBGML", BillHandlers::masterList);
        store.on("UBVB", BillHandlers::verifyBill);
        store.on("SaveBAOptionAmount", BillHandlers::saveOptionAmount);
        store.on("UBBP", BillHandlers::billPayment);
        store.on("PGP", BillHandlers::gatewayPayment);
        store.on("PGTF", BillHandlers::gatewayFailure);
        store.on("GEP", BillHandlers::easyPolicy);
        store.on("GETRP", BillHandlers::etravParameters);
    }

    private static JSONObject refused() throws JSONException {
        return Store.status(1, "Invalid Mobile Number or SMS PIN");
    }

    /** The operator (biller) of a service id, or null. */
    private static JSONObject biller(Store store, String serviceId) {
        JSONObject billers = store.data.optJSONObject("billers");
        return billers == null || serviceId == null ? null : billers.optJSONObject(serviceId.trim());
    }

    /** The form's values that DATA carries, "FIELD|value$FIELD|value", by field id. */
    private static Map<String, String> formData(String data) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : (data == null ? "" : data.trim()).split("\\$")) {
            int bar = pair.indexOf('|');
            if (bar > 0) {
                values.put(pair.substring(0, bar), pair.substring(bar + 1).trim());
            }
        }
        return values;
    }

    /** GSLOGO: the logo of the service list's operator of that service id, a small JPEG of its colour, in base64. */
    private static JSONObject serviceLogo(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return refused();
        }
        JSONObject service = null;
        JSONArray services = store.list("services");
        for (int i = 0; i < services.length(); i++) {
            if (services.getJSONObject(i).optString("serviceId").equals(request.get("SID")) && services.getJSONObject(i).has("logo")) {
                service = services.getJSONObject(i);
            }
        }
        if (service == null) {
            return Store.status(1, "Logo not found");
        }
        return Store.status(0, logo(service.getString("logo")));
    }

    /** A logo: a small JPEG of the colour (#rrggbb), in base64. */
    static String logo(String colour) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(colour));
        graphics.fillRect(0, 0, 48, 48);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** UBGFL: the fields of the operator's form and whether its bill is fetched first (ISVBE). */
    private static JSONObject fieldList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return refused();
        }
        JSONObject biller = biller(store, request.get("SID"));
        if (biller == null) {
            return Store.status(1, "Service is not available");
        }
        JSONArray rows = new JSONArray();
        JSONArray fields = biller.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            rows.put(new JSONObject().put("FLDID", field.getString("id")).put("FLDNAME", field.getString("name"))
                    .put("FLDTYPE", field.getString("type")).put("MAXLEN", field.optInt("maxLength"))
                    .put("ISPF", field.optInt("isPF")).put("ISAF", field.optInt("isAmount"))
                    .put("ISMND", field.optInt("mandatory")));
        }
        return new JSONObject().put("STCODE", "0").put("STMSG", rows).put("ISVBE", biller.optInt("fetch"));
    }

    /** UBGML: the choices of a master field, DF shown and VF sent. */
    private static JSONObject masterList(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        if (store.memberBySmsPin(request) == null) {
            return refused();
        }
        JSONObject billers = store.data.optJSONObject("billers");
        for (java.util.Iterator<String> ids = billers == null ? null : billers.keys(); ids != null && ids.hasNext(); ) {
            JSONArray fields = billers.getJSONObject(ids.next()).getJSONArray("fields");
            for (int i = 0; i < fields.length(); i++) {
                JSONObject field = fields.getJSONObject(i);
                if (field.getString("id").equals(request.get("FID")) && field.has("choices")) {
                    JSONArray rows = new JSONArray();
                    JSONArray choices = field.getJSONArray("choices");
                    for (int j = 0; j < choices.length(); j++) {
                        rows.put(new JSONObject().put("DF", choices.getJSONObject(j).getString("name"))
                                .put("VF", choices.getJSONObject(j).getString("value")));
                    }
                    return new JSONObject().put("STCODE", "0").put("STMSG", rows);
                }
            }
        }
        return Store.status(1, "No list found for " + request.get("FID"));
    }

    /** The bill of the customer number that the form names, or null where the operator holds none. */
    private static JSONObject bill(JSONObject biller, Map<String, String> values) throws JSONException {
        String number = values.get(biller.optString("numberField"));
        return number == null ? null : biller.getJSONObject("bills").optJSONObject(number);
    }

    /**
     * UBVB: the bill of the customer number. An operator with the bill dialog answers BILLRESP (and the optional
     * amounts, AMTOPT) with a request id that the payment's saved amounts refer to; the others answer the bill's
     * lines with its amount in BAMT.
     */
    private static JSONObject verifyBill(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONObject biller = biller(store, request.get("SID"));
        if (biller == null) {
            return Store.status(1, "Service is not available");
        }
        Map<String, String> values = formData(request.get("DATA"));
        JSONObject bill = bill(biller, values);
        String number = values.get(biller.optString("numberField"));
        if (bill == null) {
            return Store.status(1, "No bill found for " + biller.optString("numberLabel", "Consumer Number") + " " + number);
        }
        if (bill.optDouble("amount") <= 0) {
            return Store.status(1, "No bill is due for " + number);
        }
        String amount = String.valueOf(Math.round(bill.optDouble("amount")));
        int id = store.data.optInt("nextBillFetch", 1);
        store.data.put("nextBillFetch", id + 1);
        String requestId = "BF" + (700000 + id);
        store.list("billFetches").put(new JSONObject().put("reqId", requestId).put("memberId", member.optString("memberId"))
                .put("serviceId", request.get("SID").trim()).put("number", number).put("amount", bill.optDouble("amount"))
                .put("options", new JSONArray()));
        if (biller.optBoolean("billDialog")) {
            JSONObject billResponse = new JSONObject().put("Biller-Name", biller.getString("name"))
                    .put("Customer-Name", bill.getString("customer")).put("Bill-Date", bill.getString("billDate"))
                    .put("Bill-Period", bill.getString("period")).put("Bill-Number", bill.getString("billNumber"))
                    .put("DueDate", bill.getString("dueDate")).put("BAMT", amount);
            JSONArray options = new JSONArray();
            JSONArray billOptions = bill.optJSONArray("options");
            for (int i = 0; billOptions != null && i < billOptions.length(); i++) {
                options.put(new JSONObject().put("AMTNM", billOptions.getJSONObject(i).getString("name"))
                        .put("AMTVAL", String.valueOf(billOptions.getJSONObject(i).getInt("amount"))));
            }
            JSONObject message = new JSONObject().put("BILLRESP", billResponse).put("REQID", requestId);
            if (options.length() > 0) {
                message.put("AMTOPT", options);
            }
            return new JSONObject().put("STCODE", "0").put("STMSG", message);
        }
        JSONObject lines = new JSONObject().put("Customer-Name", bill.getString("customer"))
                .put("Bill-Number", bill.getString("billNumber")).put("Due-Date", bill.getString("dueDate"))
                .put("Bill-Amount", amount);
        return new JSONObject().put("STCODE", "0").put("STMSG", lines).put("BAMT", amount);
    }

    /** The member's latest bill fetch of that operator and customer number, or null. */
    private static JSONObject latestFetch(Store store, JSONObject member, String serviceId, String number)
            throws JSONException {
        JSONArray fetches = store.list("billFetches");
        for (int i = fetches.length() - 1; i >= 0; i--) {
            JSONObject fetch = fetches.getJSONObject(i);
            if (fetch.getString("memberId").equals(member.optString("memberId")) && fetch.getString("serviceId").equals(serviceId)
                    && fetch.getString("number").equals(number)) {
                return fetch;
            }
        }
        return null;
    }

    /** SaveBAOptionAmount: the optional amounts (P1, by commas) chosen for the bill fetch P2, paid with the bill. */
    private static JSONObject saveOptionAmount(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONArray fetches = store.list("billFetches");
        JSONObject fetch = null;
        for (int i = 0; i < fetches.length(); i++) {
            if (fetches.getJSONObject(i).getString("reqId").equals(request.get("P2"))
                    && fetches.getJSONObject(i).getString("memberId").equals(member.optString("memberId"))) {
                fetch = fetches.getJSONObject(i);
            }
        }
        if (fetch == null) {
            return Store.status(1, "Bill request " + request.get("P2") + " is not known");
        }
        JSONObject bill = biller(store, fetch.getString("serviceId")).getJSONObject("bills").getJSONObject(fetch.getString("number"));
        JSONArray allowed = bill.optJSONArray("options");
        JSONArray chosen = new JSONArray();
        for (String amount : String.valueOf(request.get("P1")).split(",")) {
            boolean found = false;
            for (int i = 0; allowed != null && i < allowed.length(); i++) {
                found |= String.valueOf(allowed.getJSONObject(i).getInt("amount")).equals(amount.trim());
            }
            if (!found) {
                return Store.status(1, "Amount " + amount + " is not an option of this bill");
            }
            chosen.put(Double.parseDouble(amount.trim()));
        }
        fetch.put("options", chosen);
        return Store.status(0, "Amount options saved");
    }

    /**
     * UBBP: pays the bill of the customer number: the amount that the form's amount field carries, else the amount
     * of the latest fetch with its saved options. The amount is taken off the balance and recorded.
     */
    private static JSONObject billPayment(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONObject biller = biller(store, request.get("SID"));
        if (biller == null) {
            return Store.status(1, "Service is not available");
        }
        Map<String, String> values = formData(request.get("DATA"));
        String number = values.get(biller.optString("numberField"));
        JSONObject bill = bill(biller, values);
        if (bill == null) {
            return Store.status(1, "No bill found for " + biller.optString("numberLabel", "Consumer Number") + " " + number);
        }
        double amount;
        String typed = values.get(biller.optString("amountField"));
        if (typed != null && !typed.isEmpty()) {
            try {
                amount = Double.parseDouble(typed);
            } catch (NumberFormatException e) {
                return Store.status(1, "Invalid Amount");
            }
        } else {
            JSONObject fetch = latestFetch(store, member, request.get("SID").trim(), number);
            if (fetch == null) {
                return Store.status(1, "Fetch the bill first");
            }
            amount = fetch.getDouble("amount");
            JSONArray options = fetch.getJSONArray("options");
            for (int i = 0; i < options.length(); i++) {
                amount += options.getDouble(i);
            }
        }
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        if (!store.debit(member, amount)) {
            return Store.status(1, "Insufficient Balance");
        }
        bill.put("amount", Math.max(0, Math.round((bill.optDouble("amount") - amount) * 100) / 100.0));
        JSONObject transaction = store.record(member, "Bill Payment", biller.getString("name"), number, amount, "Success");
        return Store.status(0, "Bill of " + biller.getString("name") + " for " + number + " paid: Rs " + Store.money(amount)
                + ", Txn ID " + transaction.getString("id") + ". Balance Rs " + Store.money(member.optDouble("balance")));
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * PGP: starts a gateway payment of the amount: its transaction id, the merchant key and salt of the store's
     * "payu" and the hash of key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt.
     */
    private static JSONObject gatewayPayment(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        if ("1".equals(request.get("TYPE"))) {
            // the PayU top-up screen's charges table (TYPE 1); any other TYPE, the payment mode, starts a payment
            return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("CHGDET", AddMoneyHandlers.chargeRows(store, "")));
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.get("AMT")).trim());
        } catch (NumberFormatException e) {
            return Store.status(1, "Invalid Amount");
        }
        if (amount <= 0) {
            return Store.status(1, "Invalid Amount");
        }
        JSONObject payu = store.data.getJSONObject("payu");
        int id = store.data.optInt("nextGatewayPayment", 1);
        store.data.put("nextGatewayPayment", id + 1);
        String transactionId = "PG" + member.optString("memberId") + (900000 + id);
        String productInfo = "0".equals(request.get("TYPE")) ? "Bill Payment" : "Wallet Topup";
        String amountText = Store.money(amount);
        store.list("gatewayPayments").put(new JSONObject().put("id", transactionId).put("memberId", member.optString("memberId"))
                .put("amount", amount).put("type", request.get("TYPE")).put("status", "Initiated"));
        String hash = sha512(payu.getString("key") + "|" + transactionId + "|" + amountText + "|" + productInfo + "|"
                + member.optString("firstName") + "|" + member.optString("email") + "|||||||||||" + payu.getString("salt"));
        return new JSONObject().put("STCODE", "0").put("PGTRNID", transactionId).put("PINFO", productInfo)
                .put("MID", payu.getString("merchantId")).put("MKEY", payu.getString("key")).put("MSALT", payu.getString("salt"))
                .put("HASH", hash).put("SURL", payu.getString("successUrl")).put("FURL", payu.getString("failureUrl"))
                .put("CURL", payu.getString("cancelUrl"));
    }

    /** PGTF: the gateway payment failed or was cancelled; it is marked so with the app's message. */
    private static JSONObject gatewayFailure(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONArray payments = store.list("gatewayPayments");
        for (int i = 0; i < payments.length(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            if (payment.getString("id").equals(request.get("PGTRNID")) && payment.getString("memberId").equals(member.optString("memberId"))) {
                payment.put("status", "Failed").put("message", request.get("STATUSMSG"));
                return Store.status(0, "Payment " + payment.getString("id") + " of Rs " + Store.money(payment.getDouble("amount"))
                        + " failed: " + request.get("STATUSMSG"));
            }
        }
        return Store.status(1, "Transaction " + request.get("PGTRNID") + " is not known");
    }

    /** GEP: the insurance portal's address and the member's agent login on it. */
    private static JSONObject easyPolicy(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONObject portal = store.data.getJSONObject("insurancePortal");
        return new JSONObject().put("STCODE", "0").put("STMSG", new JSONObject().put("APIURL", portal.getString("url"))
                .put("APIUSERNAME", member.optString("memberCode")).put("APIPASSWORD", sha512(member.optString("memberCode")
                        + portal.getString("secret")).substring(0, 12))
                .put("APIAGENTID", portal.getString("agentPrefix") + member.optString("memberId")));
    }

    /** GETRP: the member's eTrav agent, from the store's "etrav" by member id. */
    private static JSONObject etravParameters(Store store, Map<String, String> request, Map<String, String> header)
            throws JSONException {
        JSONObject member = store.memberBySmsPin(request);
        if (member == null) {
            return refused();
        }
        JSONObject agent = store.data.getJSONObject("etrav").optJSONObject(member.optString("memberId"));
        if (agent == null) {
            return Store.status(1, "eTrav is not activated for your account");
        }
        return Store.status(0, "eTrav agent " + agent.getString("agentId") + " of " + member.optString("firm") + " is "
                + agent.getString("status"));
    }
}
