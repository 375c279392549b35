// Stand-in server (see StandInServer): the endpoints of offers and campaigns (job 46: the flash
// sale's product list).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import spice.mudra.utils.Constants;

/**
 * The flash sale: products on sale in categories, each with its list price and sale price; the
 * list endpoint answers a logged-in agent with the categories in the order they were added, a
 * page of products each ("pageNo", PAGE_SIZE long).
 */
public class OffersPart implements Part {

    /** The instance serving the current server (tests put products on sale through it). */
    public static volatile OffersPart current;

    static final int PAGE_SIZE = 10;

    /** A product on sale. */
    public static final class Product {
        public final String id;
        public final String categoryId;
        public final String name;
        public final String originalPrice;
        public final String salePrice;

        Product(String id, String categoryId, String name, String originalPrice, String salePrice) {
            this.id = id;
            this.categoryId = categoryId;
            this.name = name;
            this.originalPrice = originalPrice;
            this.salePrice = salePrice;
        }
    }

    private State state;
    /** Category id -> name, in the order added. */
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final List<Product> products = new ArrayList<>();
    private final AtomicLong sequence = new AtomicLong(500);

    @Override
    public void register(Routes routes) {
        state = routes.state();
        current = this;
        routes.on(Constants.FETCH_PRODUCT_LIST_API, this::productList);
    }

    /** Puts a product on sale in the named category (made on first use). */
    public synchronized Product addFlashProduct(String category, String name, String originalPrice, String salePrice) {
        String categoryId = null;
        for (Map.Entry<String, String> entry : categories.entrySet()) {
            if (entry.getValue().equals(category)) {
                categoryId = entry.getKey();
            }
        }
        if (categoryId == null) {
            categoryId = "CAT" + sequence.incrementAndGet();
            categories.put(categoryId, category);
        }
        Product product = new Product("P" + sequence.incrementAndGet(), categoryId, name, originalPrice, salePrice);
        products.add(product);
        return product;
    }

    private synchronized Reply productList(Request request) {
        if (state.agentOf(request) == null) {
            return Reply.sessionExpired();
        }
        int page = 0;
        try {
            page = Math.max(0, Integer.parseInt(request.param("pageNo")));
        } catch (NumberFormatException e) {
            page = 0;
        }
        String only = request.param("categoryId");
        JsonArray catList = new JsonArray();
        boolean allEnded = true;
        for (Map.Entry<String, String> category : categories.entrySet()) {
            if (!only.isEmpty() && !only.equals("null") && !only.equals(category.getKey())) {
                continue;
            }
            List<Product> inCategory = new ArrayList<>();
            for (Product product : products) {
                if (product.categoryId.equals(category.getKey())) {
                    inCategory.add(product);
                }
            }
            int from = Math.min(inCategory.size(), page * PAGE_SIZE);
            int to = Math.min(inCategory.size(), from + PAGE_SIZE);
            JsonArray rows = new JsonArray();
            for (Product product : inCategory.subList(from, to)) {
                rows.add(row(product));
            }
            boolean ended = to >= inCategory.size();
            allEnded &= ended;
            JsonObject item = new JsonObject();
            item.addProperty("categoryId", category.getKey());
            item.addProperty("categoryName", category.getValue());
            item.addProperty("isEOF", ended);
            item.add("products", rows);
            item.add("upcomSalBann", new JsonArray());
            catList.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("catList", catList);
        list.addProperty("isEOF", allEnded);
        JsonObject payload = new JsonObject();
        payload.add("categories", list);
        return Reply.su(payload);
    }

    private static JsonObject row(Product product) {
        JsonObject row = new JsonObject();
        row.addProperty("productId", product.id);
        row.addProperty("productName", product.name);
        row.addProperty("productDesc", product.name);
        row.addProperty("benefit", "");
        row.add("imagePath", new JsonArray());
        row.addProperty("originalPrice", product.originalPrice);
        row.addProperty("eup", product.salePrice);
        java.math.BigDecimal off = new java.math.BigDecimal(product.originalPrice).subtract(new java.math.BigDecimal(product.salePrice));
        row.addProperty("discount", off.stripTrailingZeros().toPlainString());
        row.addProperty("discountType", "ABS");
        row.addProperty("discountPrice", product.salePrice);
        row.addProperty("deliveryCharges", "0");
        row.addProperty("slotSize", "");
        row.addProperty("endDate", "");
        return row;
    }
}
