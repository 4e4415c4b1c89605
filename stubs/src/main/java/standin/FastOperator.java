// Stand-in server for the Fast Operator API (v1 and v2) at the shop's domain (pos-shop.example): menu, customers, orders and their history.
package standin;

import static standin.Poster.filter;
import static standin.Poster.format;
import static standin.Poster.now;
import static standin.Poster.num;
import static standin.Poster.price;
import static standin.Poster.samePhone;
import static standin.Poster.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.StringReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/**
 * GetMenu from the data; GetLoginExists, GetCustomer and EditCustomer over the Poster stand-in's clients;
 * AddOrder (priced from the menu, kept in memory) and GetOrders by login. v1 and v2 share the domain and
 * every call but the customer ones, which v2 answers in a Response envelope; the stand-in speaks v1
 * unless a test ({@link #setVersion}) or -Dstandin.fastoperator=2 chose v2.
 */
public final class FastOperator {
    private static final String VERSION = "standin.fastoperator";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final Poster poster;
    private final JsonObject data;
    /** Kept orders: login and the order's XML as GetOrders gives it. */
    private final JsonArray orders = new JsonArray();

    FastOperator(Poster poster, JsonObject data) {
        this.poster = poster;
        this.data = data;
    }

    /** For tests: the API version spoken, 1 (default) or 2; a system property, so a server of any class loader sees it. */
    public static void setVersion(int version) {
        System.setProperty(VERSION, String.valueOf(version));
    }

    Reply handle(Req r) {
        boolean v2 = "2".equals(System.getProperty(VERSION));
        synchronized (poster) {
            try {
                switch (r.path) {
                    case "/GetMenu":
                        return answer(menu());
                    case "/GetLoginExists":
                        return answer(String.valueOf(poster.findByPhone(r.param("Login")) != null));
                    case "/GetCustomer": {
                        String c = customer(poster.clientByPhone(r.param("Phone")));
                        return answer(v2 ? "<Response>" + c + "</Response>" : c);
                    }
                    case "/EditCustomer":
                        editCustomer(parse(r.param("XML")));
                        return answer(v2 ? "<Response Success=\"true\"/>" : "true");
                    case "/AddOrder":
                        return answer(addOrder(parse(r.param("Order"))));
                    case "/GetOrders": {
                        StringBuilder x = new StringBuilder("<Orders>");
                        for (JsonElement o : orders) if (samePhone(r.param("Login"), str(o.getAsJsonObject(), "login"))) x.append(str(o.getAsJsonObject(), "xml"));
                        return answer(x.append("</Orders>").toString());
                    }
                    default:
                        return Reply.status(404, "Not found");
                }
            } catch (RuntimeException e) {
                return Reply.status(400, String.valueOf(e.getMessage()));
            }
        }
    }

    /** The customer's Login (phone) gets FIO, birthday and city; a new login becomes a new client. */
    private void editCustomer(Element c) {
        Map<String, String> f = new HashMap<>();
        f.put("client_name", attr(c, "FIO"));
        String birthday = attr(c, "DateOfBirth");
        f.put("birthday", birthday == null ? null : LocalDate.parse(birthday, DATE).toString());
        NodeList address = c.getElementsByTagName("Address");
        if (address.getLength() > 0) f.put("city", attr((Element) address.item(0), "CityName"));
        poster.saveClient(c.getAttribute("Login"), f);
    }

    /** Keeps the order of the customer's login, its products priced from the menu, as new (state 1). */
    private String addOrder(Element o) {
        String login = attr((Element) o.getElementsByTagName("Customer").item(0), "Login");
        NodeList products = o.getElementsByTagName("Product");
        if (login == null || products.getLength() == 0) throw new IllegalArgumentException("Customer Login and Products are required");
        StringBuilder lines = new StringBuilder();
        double sum = 0;
        for (int i = 0; i < products.getLength(); i++) {
            Element p = (Element) products.item(i);
            JsonObject l = poster.menuLine(p.getAttribute("Code"), num(p.getAttribute("Qty")));
            sum += l.get("sum").getAsDouble();
            lines.append("<Product Code=\"").append(xml(str(l, "id"))).append("\" Name=\"").append(xml(str(l, "name")))
                    .append("\" Price=\"").append(str(l, "price")).append("\" Qty=\"").append(p.getAttribute("Qty")).append("\"/>");
        }
        String code = String.valueOf(orders.size() + 1);
        JsonObject kept = new JsonObject();
        kept.addProperty("login", login);
        kept.addProperty("xml", "<Order Code=\"" + code + "\" DateCreate=\"" + format("dd.MM.yyyy HH:mm:ss", now()) + "\" TotalClearAmount=\"" + sum
                + "\" StateCode=\"1\" State=\"New\"><Products>" + lines + "</Products></Order>");
        orders.add(kept);
        return "<Order Code=\"" + code + "\"/>";
    }

    private static String customer(JsonObject c) {
        String phone = str(c, "phone").replaceAll("\\D", ""), birthday = str(c, "birthday");
        return "<Customer Code=\"" + xml(str(c, "client_id")) + "\" Login=\"" + phone + "\" FIO=\"" + xml((str(c, "firstname") + " " + str(c, "lastname")).trim())
                + "\" DateOfBirth=\"" + (birthday.startsWith("0000") ? "" : LocalDate.parse(birthday).format(DATE)) + "\"><Phones><Phone Number=\""
                + phone + "\" Balance=\"" + num(str(c, "bonus")) / 100 + "\"/></Phones></Customer>";
    }

    /** Categories with their items as XML attributes, pictures under Path Parts. */
    private String menu() {
        StringBuilder xml = new StringBuilder("<Menu><Path Parts=\"https://pos-shop.example\"/><Categories>");
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            xml.append("<Category Code=\"").append(xml(str(c, "category_id"))).append("\" Name=\"").append(xml(str(c, "category_name"))).append("\"><Items>");
            for (JsonElement i : filter(data.getAsJsonArray("products"), "menu_category_id", str(c, "category_id"))) {
                JsonObject p = i.getAsJsonObject();
                xml.append("<Item Code=\"").append(xml(str(p, "product_id"))).append("\" Name=\"").append(xml(str(p, "product_name")))
                        .append("\" Description=\"").append(xml(str(p, "product_production_description"))).append("\" Price=\"").append(price(p))
                        .append("\" Sort=\"").append(xml(str(p, "sort_order"))).append('"');
                if (str(p, "photo") != null) xml.append(" CodePicture=\"").append(xml(str(p, "photo"))).append('"');
                xml.append("/>");
            }
            xml.append("</Items></Category>");
        }
        return xml.append("</Categories></Menu>").toString();
    }

    private static Element parse(String text) {
        try {
            return DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException("Not an XML document: " + e.getMessage());
        }
    }

    /** The attribute's value, null when absent or empty. */
    private static String attr(Element e, String name) {
        return e == null || e.getAttribute(name).isEmpty() ? null : e.getAttribute(name);
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static Reply answer(String body) {
        return new Reply(200, "text/xml; charset=utf-8", body);
    }
}
