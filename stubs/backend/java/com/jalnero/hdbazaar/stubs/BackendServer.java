/*
 * Serves an in-memory marketplace over loopback HTTP so the app can be run against it: start()
 * binds the port (0 picks a free one), apiUrl() and imageUrl() give the base addresses, and stop()
 * ends it. Each request goes through handle(), which sends api/NAME.php bodies to api() and
 * answers JSON, or serves image bytes from the seeded images or from the uploads map that the
 * product-adding call fills. An unknown call name or a missing image gives 404, and any thrown
 * exception gives 500 with the exception text as the body. The api cases read and change one
 * shared JSON tree through find(), list(), each() and cart(), so carts, orders, stock and
 * passcodes changed by one call show in later calls until the server stops. Placing an order
 * empties the customer's cart into one pending order per vendor and lowers each product's stock.
 */
package com.jalnero.hdbazaar.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's PHP backend (admin/api/*.php and the images under admin/), which can't be
 * had here. A JDK HTTP server on 127.0.0.1: POST admin/api/NAME.php with a JSON body answers JSON,
 * GET admin/PATH serves the seeded images and uploaded product images. Data lives in memory and is
 * loaded fresh from seed.json (class path root) at each start.
 */
public class BackendServer {
    private static final Random RND = new Random();
    private final HttpServer server;
    private final JSONObject db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The OTP last sent to each mobile number and not yet used: the SMS the user would read. */
    public final Map<String, String> smsSent = new HashMap<>();

    private BackendServer(int port) throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            db = new JSONObject(new String(in.readAllBytes(), UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/admin/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/admin/api/";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + port() + "/admin/";
    }

    /** The order as kept here (status, items, reason), or null. */
    public JSONObject order(String id) throws JSONException {
        return find("orders", "order_id", id);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Backend at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).apiUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath().substring("/admin/".length()), type = "application/json; charset=utf-8";
        byte[] out;
        int code = 200;
        try {
            if (p.startsWith("api/") && p.endsWith(".php")) {
                String b = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
                Object r = api(p.substring(4, p.length() - 4), b.isEmpty() ? new JSONObject() : new JSONObject(b));
                out = r == null ? null : r.toString().getBytes(UTF_8);
            } else {
                type = p.endsWith(".png") ? "image/png" : "image/jpeg";
                out = uploads.get(p);
                InputStream in = p.startsWith("images/") ? BackendServer.class.getResourceAsStream("/" + p) : null;
                if (in != null) try (in) { out = in.readAllBytes(); }
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(UTF_8);
        }
        if (out == null) {
            code = 404;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length > 0 ? out.length : -1);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    private Object api(String name, JSONObject q) throws Exception {
        JSONArray r = new JSONArray();
        JSONObject u;
        String today = LocalDate.now().toString();
        switch (name) {
            case "customer_login":
                return login("customers", q);
            case "agent_login":
                return login("agents", q);
            case "partner_login":
                return login("vendors", q);
            case "usr_fpin":
                for (String l : new String[]{"customers", "agents", "vendors"})
                    if (find(l, mobileKey(l), q.optString("mobile_number")) != null) {
                        String otp = String.valueOf(1000 + RND.nextInt(9000));
                        smsSent.put(q.optString("mobile_number"), otp);
                        return new JSONObject().put("otp_sent", true);
                    }
                return msg("msg", "Invalid mobile number.");
            case "usr_fpinup": {
                String l = q.optString("user_type").toLowerCase(Locale.ROOT) + "s";
                u = find(l, mobileKey(l), q.optString("mobile_number"));
                if (u == null) return msg("msg", "Invalid mobile number.");
                if (!q.optString("otp").equals(smsSent.get(q.optString("mobile_number")))) return msg("msg", "Invalid OTP");
                smsSent.remove(q.optString("mobile_number"));
                u.put("passcode", q.optString("pascode"));
                return msg("msg", "Password updated successfully");
            }
            case "category":
                for (JSONObject c : each(list("categories"))) r.put(copy(c, "id", "cat_name", "cat_img"));
                return r;
            case "subcategory":
                u = find("categories", "id", q.optString("sub_catid"));
                if (u != null) for (JSONObject s : each(u.getJSONArray("subcategories")))
                    r.put(copy(s, "sub_id", "subcate_name", "subcat_img").put("category_id", u.opt("id")));
                return r;
            case "adprd_partnr": {
                for (JSONObject p : each(list("products")))
                    if (p.optString("prd_name").equalsIgnoreCase(q.optString("prd_nme"))) return msg("msg", "Product name exists already");
                String id = nextId("products", "prd_id"), img = "uploads/prd_" + id + ".jpg";
                uploads.put(img, Base64.getMimeDecoder().decode(q.optString("prd_img")));
                list("products").put(new JSONObject().put("prd_id", id).put("vendor_id", q.optString("part_id"))
                        .put("category", q.optString("category")).put("subcategory", q.optString("subcatg"))
                        .put("prd_name", q.optString("prd_nme")).put("description", q.optString("prd_desc"))
                        .put("brand", q.optString("brand")).put("mrp", q.optString("prd_price"))
                        .put("offer_price", q.optString("offer_price")).put("min_qty", q.optString("min_qty"))
                        .put("max_qty", q.optString("max_qty")).put("stock", 100).put("prd_img", img));
                return msg("msg", "Product added successfully");
            }
            case "product_list":
                for (JSONObject p : each(list("products")))
                    if (q.optString("cat_id").isEmpty() || q.optString("cat_id").equals(p.optString("category")))
                        r.put(copy(p, "prd_id", "prd_name", "prd_img", "mrp", "offer_price", "min_qty", "max_qty", "brand"));
                return r;
            case "product_descption":
                u = find("products", "prd_id", q.optString("product_id"));
                if (u == null) return msg("msg", "Invalid product");
                return new JSONObject().put("product_img", u.opt("prd_img")).put("prd_name", u.opt("prd_name"))
                        .put("product_descrip", u.opt("description"));
            case "addto_cart": {
                u = find("products", "prd_id", q.optString("prod_id"));
                int n = q.optInt("ord_qua"), stock = u.optInt("stock");
                if (stock <= 0) return msg("msg", "Currently Available Stock is 0");
                if (n > stock) return msg("msg", "Only " + stock + " left in stock");
                for (JSONObject l : cart(q.optString("cust_id")))
                    if (l.optString("prod_id").equals(u.optString("prd_id"))) {
                        l.put("qty", n);
                        return msg("msg", "updated Cart Successfully");
                    }
                list("carts").put(new JSONObject().put("cust_id", q.optString("cust_id")).put("prod_id", u.optString("prd_id")).put("qty", n));
                return msg("msg", "Added Cart Successfully");
            }
            case "cart_view":
                for (JSONObject l : cart(q.optString("cust_id"))) {
                    JSONObject p = find("products", "prd_id", l.optString("prod_id"));
                    double o = p.optDouble("offer_price");
                    r.put(new JSONObject().put("prod_id", p.opt("prd_id")).put("prod_name", p.opt("prd_name"))
                            .put("prod_image", p.opt("prd_img")).put("order_qty", l.optInt("qty"))
                            .put("total_amount", l.optInt("qty") * o).put("price per quantity", o)
                            .put("sale_price", p.optDouble("mrp")).put("offer_price", o));
                }
                return r;
            case "cartitemdelsep":
                removeCart(q.optString("cust_id"), q.optString("pro_id"));
                return msg("msg", "Item Deleted Successfully");
            case "orders": {
                String cid = q.optString("customer_id");
                if (cart(cid).isEmpty()) return msg("message", "Cart is empty");
                Map<String, JSONObject> byVendor = new LinkedHashMap<>();
                for (JSONObject l : cart(cid)) {
                    JSONObject p = find("products", "prd_id", l.optString("prod_id"));
                    JSONObject o = byVendor.get(p.optString("vendor_id"));
                    if (o == null) {
                        o = new JSONObject().put("order_id", nextId("orders", "order_id")).put("cust_id", cid)
                                .put("vendor_id", p.optString("vendor_id")).put("order_status", "pending")
                                .put("order_date", today).put("delivery_address", q.optString("delivery_address"))
                                .put("items", new JSONArray());
                        list("orders").put(o);
                        byVendor.put(p.optString("vendor_id"), o);
                    }
                    o.getJSONArray("items").put(new JSONObject().put("name", p.opt("prd_name"))
                            .put("qty", l.optInt("qty")).put("price", p.optDouble("offer_price")));
                    p.put("stock", p.optInt("stock") - l.optInt("qty"));
                }
                removeCart(cid, null);
                return msg("message", "Order placed successfully");
            }
            case "customer_orders":
                for (JSONObject o : each(list("orders")))
                    if (o.optString("cust_id").equals(q.optString("cust_id"))) {
                        JSONObject s = summary(o);
                        s.remove("prd_prices");
                        r.put(s);
                    }
                return r;
            case "myords_partpen": {
                String s = q.optString("status");
                List<String> statuses = s.equals("ontheway") ? Arrays.asList("dispatched", "ontheway")
                        : Arrays.asList(s.equals("cancel") ? "cancelled" : s);
                for (JSONObject o : each(list("orders")))
                    if (o.optString("vendor_id").equals(q.optString("partr_id")) && statuses.contains(o.optString("order_status"))) {
                        JSONObject c = find("customers", "id", o.optString("cust_id")), row = summary(o);
                        row.remove("total");
                        r.put(row.put("cust_name", c.opt("cust_name")).put("cust_mobile", c.opt("mobile_number"))
                                .put("cust_address", o.opt("delivery_address")).put("cust_pinc", c.opt("pincode")));
                    }
                return r;
            }
            case "confirm_ord":
                u = find("orders", "order_id", q.optString("ord_id"));
                if (u == null) return msg("msg", "Invalid order");
                u.put("order_status", q.optString("status")).put("reason", q.optString("reason"));
                return msg("msg", "Done");
            case "partner_profile":
                u = find("vendors", "id", q.optString("partr_id"));
                if (u != null) r.put(copy(u, "p_nme", "p_mobile", "email", "geo_location", "city_name", "area_name",
                        "pincode", "state", "pan_img", "adr_fr_img", "adr_bk_img").put("usr_id", u.opt("id")));
                return r;
            case "agent_profile":
                u = find("agents", "id", q.optString("user_id"));
                if (u != null) r.put(copy(u, "agent_name", "mobile_number", "email", "geo_location"));
                return r;
            case "customer_profile":
                u = find("customers", "id", q.optString("cust_id"));
                if (u != null) r.put(copy(u, "cust_name", "mobile_number", "email", "address", "pincode"));
                return r;
            case "customer_registration":
                if (find("customers", "mobile_number", q.optString("mobile_number")) != null)
                    return msg("msg", "Mobile number already registered");
                list("customers").put(copy(q, "cust_name", "mobile_number", "email", "address", "pincode")
                        .put("id", nextId("customers", "id")).put("passcode", q.optString("pass_code"))
                        .put("join_date", today).put("agent_id", q.optString("referral_code")).put("status", "active"));
                return msg("msg", "Registration Successful");
            case "agent_refer_list": {
                String m = q.optString("months");
                int y = q.optInt("yaers");
                for (JSONObject c : each(list("customers")))
                    if (c.optString("agent_id").equals(q.optString("agent_id"))) {
                        double e = 0;
                        for (JSONObject o : each(list("orders"))) {
                            LocalDate d = LocalDate.parse(o.optString("order_date"));
                            if (o.optString("cust_id").equals(c.optString("id")) && !o.optString("order_status").equals("cancelled")
                                    && (m.isEmpty() || "JanFebMarAprMayJunJulAugSepOctNovDec".indexOf(m) == 3 * d.getMonthValue() - 3)
                                    && (y == 0 || d.getYear() == y))
                                e += summary(o).optDouble("total");
                        }
                        r.put(new JSONObject().put("usr_id", c.opt("id")).put("customer_name", c.opt("cust_name"))
                                .put("geo_location", c.opt("address")).put("mobile_number", c.opt("mobile_number"))
                                .put("status", c.opt("status")).put("date", c.opt("join_date"))
                                .put("agent_earning", String.format(Locale.ROOT, "%.2f", db.optDouble("commission_rate") * e)));
                    }
                return r;
            }
            default:
                return null;
        }
    }

    private JSONObject login(String l, JSONObject q) throws JSONException {
        JSONObject u = find(l, mobileKey(l), q.optString("mobile_number"));
        if (u == null || !u.optString("passcode").equals(q.optString("pass_code"))) return msg("message", "Login Failed");
        if (u.optString("status").equals("blocked")) return msg("message", "Your account is blocked");
        if (u.has("approved") && !u.optBoolean("approved"))
            return msg("message", "Your not approved by admin. please contact admin");
        return msg("message", "Login Success").put("user_id", u.optString("id"));
    }

    /** Order id, status, date, product names and line amounts (comma lists) and the total. */
    private static JSONObject summary(JSONObject o) throws JSONException {
        List<String> names = new ArrayList<>(), prices = new ArrayList<>();
        double total = 0;
        for (JSONObject i : each(o.getJSONArray("items"))) {
            double a = i.optInt("qty") * i.optDouble("price");
            total += a;
            names.add(i.optString("name"));
            prices.add(String.valueOf(a));
        }
        return copy(o, "order_id", "order_status", "order_date").put("prd_names", String.join(",", names))
                .put("prd_prices", String.join(",", prices)).put("total", total);
    }

    private static String mobileKey(String l) {
        return l.equals("vendors") ? "p_mobile" : "mobile_number";
    }

    private JSONArray list(String name) {
        return db.optJSONArray(name);
    }

    private static List<JSONObject> each(JSONArray a) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) r.add(a.getJSONObject(i));
        return r;
    }

    private JSONObject find(String l, String key, String value) throws JSONException {
        for (JSONObject o : each(list(l))) if (o.optString(key).equals(value)) return o;
        return null;
    }

    private List<JSONObject> cart(String cid) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject l : each(list("carts"))) if (l.optString("cust_id").equals(cid)) r.add(l);
        return r;
    }

    /** Removes the customer's cart line for the product, or all the customer's lines when pid is null. */
    private void removeCart(String cid, String pid) throws JSONException {
        JSONArray a = list("carts");
        for (int i = a.length() - 1; i >= 0; i--) {
            JSONObject l = a.getJSONObject(i);
            if (l.optString("cust_id").equals(cid) && (pid == null || l.optString("prod_id").equals(pid))) a.remove(i);
        }
    }

    private String nextId(String l, String key) throws JSONException {
        int max = 0;
        for (JSONObject o : each(list(l))) max = Math.max(max, o.optInt(key));
        return String.valueOf(max + 1);
    }

    private static JSONObject copy(JSONObject o, String... keys) throws JSONException {
        JSONObject r = new JSONObject();
        for (String k : keys) r.put(k, o.opt(k));
        return r;
    }

    private static JSONObject msg(String key, String value) throws JSONException {
        return new JSONObject().put(key, value);
    }
}
