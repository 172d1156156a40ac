/*
 * Replacement for the app's backend (Constant.BASE_URL, which cannot be reached here): a small HTTP
 * server answering every interface the app calls, from stubs/data/backend.json and state kept in
 * memory. The app reaches it through the JVM's http.proxyHost/http.proxyPort setting. The SMS
 * stand-in prints each code it sends. Run: java backend.BackendServer PORT
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

public class BackendServer {
    private static final String BASE = "http://api.service.example/api/service/app/";
    private final JSONObject data;
    private final HttpServer server;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, byte[]> headImages = new HashMap<>();
    private final Random random = new Random();
    /** Feedback as it arrived, one entry a message. */
    public final List<String> feedback = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/data/backend.json").toPath()),
                StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]));
        System.out.println("backend listening on 127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.contains("/img/") || path.contains("/headimg/")) {
                send(exchange, "image/png", image(path, name));
                return;
            }
            Map<String, String> form = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0], form);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            Object answer;
            synchronized (this) {
                answer = answer(name, form);
            }
            send(exchange, "application/json; charset=utf-8", JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private Object answer(String name, Map<String, String> f) {
        switch (name) {
        case "getSmscode":
            return sms(f.get("UserMobile"));
        case "login":
            return login(f.get("UserMobile"), f.get("Smscode"));
        case "get_User_information":
            JSONObject user = user(f.get("Userid"));
            return user == null ? status(0, "用户不存在") : user;
        case "edit_user_information":
            return editUser(f);
        case "Recommend":
            return recommend(intOf(f.get("SiteId"), 0));
        case "getSiteList":
            return siteList();
        case "getBusinessCircleList":
            JSONArray districts = data.getJSONObject("districts").getJSONArray(f.get("SiteId"));
            return districts == null ? new JSONArray() : districts;
        case "getJishiList":
            return list("technicians", f, false);
        case "getServicesList":
            return list("services", f, false);
        case "getJishiToServiceList":
            return list("shops", f, true);
        case "getContactList":
            return contacts(f.get("UserId"));
        case "SaveContactInfo":
            return saveContact(f);
        case "getCollectionList":
            return collections(f.get("UserId"));
        case "getServiceCodeList":
            JSONArray codes = data.getJSONObject("serviceCodes").getJSONArray(f.get("UserId"));
            return codes == null || codes.isEmpty() ? status(0, "暂无服务码") : withInfo(status(1, ""), codes);
        case "feedback":
            String entry = f.get("UserId") + " " + f.get("Mobile") + ": " + f.get("Content");
            feedback.add(entry);
            System.out.println("[feedback] " + entry);
            return status(1, "");
        default:
            return status(0, "unknown interface " + name);
        }
    }

    private JSONObject sms(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return status(0, "号码不能为空");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": code " + code);
        return status(1, "");
    }

    private JSONObject login(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return status(0, "验证码错误");
        }
        smsCodes.remove(mobile);
        JSONArray users = data.getJSONArray("users");
        JSONObject found = null;
        for (int i = 0; i < users.size(); i++) {
            if (mobile.equals(users.getJSONObject(i).getString("mobile"))) {
                found = users.getJSONObject(i);
            }
        }
        if (found == null) {
            found = new JSONObject(true);
            found.put("userid", users.size() + 1);
            found.put("mobile", mobile);
            found.put("nickname", mobile);
            users.add(found);
        }
        JSONObject answer = status(1, "");
        answer.put("userid", found.getIntValue("userid"));
        return answer;
    }

    private JSONObject user(String id) {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (String.valueOf(users.getJSONObject(i).getIntValue("userid")).equals(id)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject editUser(Map<String, String> f) {
        JSONObject user = user(f.get("Userid"));
        if (user == null) {
            return status(0, "用户不存在");
        }
        String[][] fields = { { "Nickname", "nickname" }, { "Sex", "sex" }, { "Birthday", "birthday" },
                { "Xingqu_service", "xingqu_service" }, { "Sign_name", "sign_name" }, { "UserMobile", "mobile" } };
        for (String[] field : fields) {
            if (f.containsKey(field[0])) {
                user.put(field[1], f.get(field[0]));
            }
        }
        String image = f.containsKey("pic") ? f.get("pic") : f.get("Headimgurl");
        if (image != null) {
            byte[] bytes = f.containsKey("pic") ? image.getBytes(StandardCharsets.ISO_8859_1)
                    : Base64.getMimeDecoder().decode(image);
            int id = user.getIntValue("userid");
            headImages.put(id, bytes);
            user.put("headimgurl", BASE + "headimg/" + id + "-" + headImages.size() + ".jpg");
        }
        return status(1, "");
    }

    private JSONObject recommend(int siteId) {
        if (!hasCity(siteId)) {
            return status(0, "该城市暂未开通");
        }
        JSONObject info = new JSONObject(true);
        info.put("jingxuan", ofCity(data.getJSONArray("jingxuan"), siteId));
        info.put("xianshitehui", ofCity(data.getJSONArray("xianshitehui"), siteId));
        info.put("tuijian", ofCity(data.getJSONArray("shops"), siteId));
        return withInfo(status(1, ""), info);
    }

    private JSONObject siteList() {
        JSONObject answer = new JSONObject(true);
        JSONArray hot = new JSONArray();
        JSONArray cities = data.getJSONArray("cities");
        for (int i = 0; i < cities.size(); i++) {
            JSONObject city = cities.getJSONObject(i);
            String letter = city.getString("site_name_pinyin").substring(0, 1).toUpperCase();
            if (!answer.containsKey(letter)) {
                answer.put(letter, new JSONArray());
            }
            answer.getJSONArray(letter).add(city);
            if (city.getBooleanValue("hot")) {
                hot.add(city);
            }
        }
        answer.put("热", hot);
        return answer;
    }

    /** Filters by city, search key, category, area and distance, sorts by OrderType, then pages. */
    private JSONObject list(String kind, Map<String, String> f, boolean textFields) {
        int siteId = intOf(f.get("SiteId"), 0);
        String key = f.get("SearchKey") == null ? "" : f.get("SearchKey");
        int serviceType = intOf(f.get("ServiceType"), -1);
        int business = intOf(f.get("BusinessId"), -1);
        double distinct = doubleOf(f.get("Distinct"), -1);
        double lat = doubleOf(f.get("Lat"), 0), lon = doubleOf(f.get("Lon"), 0);
        JSONArray categories = data.getJSONArray("categories");
        String category = serviceType >= 1 && serviceType <= categories.size() ? categories.getString(serviceType - 1) : null;
        List<JSONObject> found = new ArrayList<>();
        for (Object o : ofCity(data.getJSONArray(kind), siteId)) {
            JSONObject item = ((JSONObject) o).clone();
            String name = item.containsKey("nickname") ? item.getString("nickname")
                    : item.containsKey("servicename") ? item.getString("servicename") : item.getString("dianpu_name");
            double km = lat == 0 && lon == 0 ? -1 : distanceKm(lat, lon, item.getDoubleValue("lat"), item.getDoubleValue("lon"));
            item.put("distinctlength", km < 0 ? "" : String.format("%.1fkm", km));
            if ((key.isEmpty() || name.contains(key) || item.getString("servicetype").contains(key))
                    && (category == null || item.getString("servicetype").contains(category))
                    && (serviceType == -1 || category != null)
                    && (business == -1 || item.getIntValue("businessId") == business)
                    && (distinct <= 0 || (km >= 0 && km * 1000 <= distinct))) {
                found.add(item);
            }
        }
        found.sort(order(intOf(f.get("OrderType"), 24)));
        int size = data.getIntValue("pageSize");
        int page = Math.max(1, intOf(f.get("NextPage"), 1));
        int from = (page - 1) * size;
        if (from >= found.size()) {
            return status(0, "没有数据");
        }
        int to = Math.min(found.size(), from + size);
        JSONObject answer = new JSONObject(true);
        answer.put("status", textFields ? "1" : 1);
        int next = to < found.size() ? page + 1 : 0;
        answer.put("NextPage", textFields ? String.valueOf(next) : next);
        answer.put("CallInfo", new JSONArray(new ArrayList<Object>(found.subList(from, to))));
        return answer;
    }

    private static Comparator<JSONObject> order(int orderType) {
        switch (orderType) {
        case 25:
            return Comparator.comparingInt((JSONObject o) -> o.getIntValue("popularity")).reversed();
        case 26:
            return Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("rating")).reversed();
        case 27:
            return Comparator.comparingDouble(o -> o.getDoubleValue("price"));
        case 28:
            return Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("price")).reversed();
        case 29:
            return Comparator.comparingInt((JSONObject o) -> o.getIntValue("created")).reversed();
        default:
            // 智能排序: rating weighted by popularity
            return Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue("rating") * Math.log(1 + o.getIntValue("popularity"))).reversed();
        }
    }

    private JSONObject contacts(String userId) {
        JSONArray list = data.getJSONObject("contacts").getJSONArray(userId);
        return withInfo(status(1, ""), list == null ? new JSONArray() : list);
    }

    private JSONObject saveContact(Map<String, String> f) {
        String userId = f.get("UserId");
        if (user(userId) == null) {
            return status(0, "请先登录");
        }
        JSONObject all = data.getJSONObject("contacts");
        if (!all.containsKey(userId)) {
            all.put(userId, new JSONArray());
        }
        JSONArray list = all.getJSONArray(userId);
        JSONObject contact = null;
        if (f.containsKey("Id")) {
            for (int i = 0; i < list.size(); i++) {
                if (list.getJSONObject(i).getString("id").equals(f.get("Id"))) {
                    contact = list.getJSONObject(i);
                }
            }
            if (contact == null) {
                return status(0, "联系人不存在");
            }
        } else {
            int max = 0;
            for (JSONArray each : all.values().toArray(new JSONArray[0])) {
                for (int i = 0; i < each.size(); i++) {
                    max = Math.max(max, intOf(each.getJSONObject(i).getString("id"), 0));
                }
            }
            contact = new JSONObject(true);
            contact.put("id", String.valueOf(max + 1));
            list.add(contact);
        }
        contact.put("custname", f.get("Custname"));
        contact.put("custtel", f.get("Custtel"));
        contact.put("custaddress", f.get("Custaddress"));
        return status(1, "");
    }

    private JSONObject collections(String userId) {
        JSONArray names = data.getJSONObject("collections").getJSONArray(userId);
        JSONArray shops = new JSONArray();
        JSONArray all = data.getJSONArray("shops");
        for (int i = 0; names != null && i < all.size(); i++) {
            if (names.contains(all.getJSONObject(i).getString("dianpu_name"))) {
                shops.add(all.get(i));
            }
        }
        return shops.isEmpty() ? status(0, "暂无收藏") : withInfo(status(1, ""), shops);
    }

    private boolean hasCity(int siteId) {
        JSONArray cities = data.getJSONArray("cities");
        for (int i = 0; i < cities.size(); i++) {
            if (cities.getJSONObject(i).getIntValue("id") == siteId) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray ofCity(JSONArray items, int siteId) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getIntValue("siteId") == siteId) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    /** A stored head image, or a solid square whose colour comes from the image's name. */
    private byte[] image(String path, String name) throws IOException {
        if (path.contains("/headimg/")) {
            byte[] stored = headImages.get(intOf(name.substring(0, name.indexOf('-')), 0));
            if (stored != null) {
                return stored;
            }
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JSONObject status(int status, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", status);
        answer.put("err_msg", message);
        return answer;
    }

    private static JSONObject withInfo(JSONObject answer, Object info) {
        answer.put("CallInfo", info);
        return answer;
    }

    private static int intOf(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static double doubleOf(String value, double otherwise) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Each part's name and content; a file's bytes are kept as ISO-8859-1 text. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4, part.length() - 2);
            boolean file = part.substring(0, headerEnd).contains("filename=");
            form.put(name, file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
