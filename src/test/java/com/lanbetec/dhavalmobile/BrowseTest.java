/*
 * Robolectric tests for the product list, brand filter, product detail, search and banner
 * search-result screens, run against the test server that the base class holds. Each test opens a
 * screen directly or from the home screen. It waits for adapter counts or label text to reach what
 * the server's catalogue should produce, then checks row text, the intents that clicks start, and
 * the wishlist and cart entries the server stored. The helpers read rows by binding them through
 * the adapter, and they click and then idle the main looper. This way, work posted by a click has
 * run before the next assertion.
 */
package com.lanbetec.dhavalmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanbetec.dhavalmobile.Activities.BuyNowActivity;
import com.lanbetec.dhavalmobile.Activities.CartActivity;
import com.lanbetec.dhavalmobile.Activities.FilterActivity;
import com.lanbetec.dhavalmobile.Activities.LoginOneActivity;
import com.lanbetec.dhavalmobile.Activities.ProductDetailActivity;
import com.lanbetec.dhavalmobile.Activities.ProductListActivity;
import com.lanbetec.dhavalmobile.Activities.SearchActivity;
import com.lanbetec.dhavalmobile.Activities.SearchResultActivity;
import com.lanbetec.dhavalmobile.Activities.ZoomItemActivity;
import com.lanbetec.dhavalmobile.Utility.PrefsManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Semaphore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product list, product detail, search and search results. */
public class BrowseTest extends AppTest {

    /** Clicks as a user does, then lets the frame and the debounced click listeners settle. */
    private void click(View v) {
        v.performClick();
        // Moving the main looper's clock on by 50 ms runs tasks posted with short delays, so a
        // click's effects can be seen by the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The text a row of the list shows in the given view, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView r, int pos, int id) {
        // The raw adapter type is why the unchecked warning is suppressed.
        RecyclerView.Adapter a = r.getAdapter();
        // A fresh holder of the row's own view type is created and bound, so rows outside the
        // laid-out area can be read as well as visible ones.
        RecyclerView.ViewHolder h = a.createViewHolder(r, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static List<String> rows(RecyclerView r, int id) {
        List<String> out = new ArrayList<>();
        // Reads positions in adapter order; an empty adapter gives an empty list.
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) out.add(row(r, i, id));
        return out;
    }

    private static List<Integer> prices(RecyclerView r) {
        List<Integer> out = new ArrayList<>();
        // Takes the second space-separated token as an integer, so a text like "Rs. 299 499 40%
        // off" yields 299; a text without a second integer token makes parseInt or the index
        // throw.
        for (String p : rows(r, R.id.lblPrice)) out.add(Integer.parseInt(p.split(" ")[1]));
        return out;
    }

    private RecyclerView list(Activity a, final int count) throws Exception {
        final RecyclerView r = a.findViewById(R.id.recyclerViewItemList);
        // Waits for an exact item count, not a minimum, so a page that loads more than expected
        // fails here; the condition dereferences the adapter, so one must already be attached.
        waitFor(() -> r.getAdapter().getItemCount() == count);
        return r;
    }

    private void scrollToEnd(RecyclerView r, int count) throws Exception {
        // Scrolling to the last row is what requests the next page; the wait then expects the
        // running total, e.g. 6 then 12 then 13 in the paging test.
        r.scrollToPosition(r.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        waitFor(() -> r.getAdapter().getItemCount() == count);
    }

    /** Opens the product detail and waits for its answers: product, similar, bought-together and, if given, the variation text. */
    private ProductDetailActivity detail(Intent intent, final String description) throws Exception {
        // setup() takes the activity through create, start and resume before the wait begins.
        final ProductDetailActivity d = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // All three conditions must hold together: bought-together rows laid out, a
        // similar-products adapter set, and the highlight label containing the expected variation
        // text.
        waitFor(() -> ((RecyclerView) d.findViewById(R.id.frequantRCV)).getChildCount() > 0
                && ((RecyclerView) d.findViewById(R.id.simillerRCV)).getAdapter() != null && text(d, R.id.lblHighlight).contains(description));
        return d;
    }

    private ProductDetailActivity detail(int id, String description) throws Exception {
        // The detail screen takes the product id as an int extra, while the list screen below is
        // given its category id as a string.
        return detail(new Intent(app, ProductDetailActivity.class).putExtra("id", id), description);
    }

    /** Clicks the colour, RAM or storage option showing this text. */
    private void choose(Activity a, int rcv, String option) {
        RecyclerView r = a.findViewById(rcv);
        // Only laid-out children are searched, so an option scrolled out of view is reported as
        // missing.
        for (int i = 0; i < r.getChildCount(); i++) {
            TextView t = r.getChildAt(i).findViewById(R.id.lblColor);
            if (t.getText().toString().equals(option)) {
                // A colour option is clicked on its label, while a RAM or storage option is
                // clicked on the label's parent view.
                click(rcv == R.id.colorRCV ? t : (View) t.getParent());
                return;
            }
        }
        // Fails the test with the option's text when no row shows it.
        throw new AssertionError("no option " + option);
    }

    private void assertBuyable(Activity d, boolean buyable, String state) {
        // Cart and Buy must both be clickable exactly when the product is buyable.
        assertEquals(buyable, d.findViewById(R.id.btnCart).isClickable());
        assertEquals(buyable, d.findViewById(R.id.btnBuy).isClickable());
        // A null state means the out-of-stock label is hidden; otherwise it must be visible, with
        // exactly that text, case included.
        assertEquals(state == null ? View.GONE : View.VISIBLE, d.findViewById(R.id.outofstock).getVisibility());
        if (state != null) assertEquals(state, text(d, R.id.outofstock));
    }

    @Test
    public void productListSortsAndFiltersByBrand() throws Exception {
        // Opens the list the way a user does: home screen, then the top-selling "view all" button,
        // so the list gets the extras the home screen sends.
        MainActivity main = launch();
        click(main.findViewById(R.id.btnTopSellingSmartphoneViewAll));
        ProductListActivity list = follow(main, ProductListActivity.class);
        // The first page holds six products, with the Redmi Note 8 Pro first in server order.
        RecyclerView r = list(list, 6);
        assertEquals("Redmi Note 8 Pro", row(r, 0, R.id.lblTitle));
        click(list.findViewById(R.id.btnSort));
        click(list.findViewById(R.id.lblHighToLow));
        // High-to-low sorts the six loaded prices in descending order, which puts the iPhone
        // first.
        assertEquals(Arrays.asList(64900, 61900, 34999, 13999, 8990, 6999), prices(r));
        assertEquals("Apple iPhone 11", row(r, 0, R.id.lblTitle));

        click(list.findViewById(R.id.btnFilter));
        FilterActivity filter = follow(list, FilterActivity.class);
        // The filter screen lists six brands, with Samsung first.
        RecyclerView brands = list(filter, 6);
        assertEquals("Samsung", row(brands, 0, R.id.lblTitle));
        click(brands.getChildAt(0).findViewById(R.id.cardview));
        // Picking a brand opens a new list screen limited to that brand's three products.
        RecyclerView samsung = list(follow(filter, ProductListActivity.class), 3);
        assertEquals(Arrays.asList("Samsung Galaxy S10", "Samsung Galaxy A50", "Samsung Galaxy M10"), rows(samsung, R.id.lblTitle));
    }

    @Test
    public void listPagesSixAtATimeFromTheCountLoaded() throws Exception {
        // Opens the list with category "22" directly, with no home screen.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class).putExtra("id", "22")).setup().get();
        RecyclerView r = list(list, 6);
        // Pages arrive six at a time: 6, then 12, then a last page of one for 13 in all; the
        // second wait fails if a page is fetched twice.
        scrollToEnd(r, 12);
        scrollToEnd(r, 13);
        List<String> names = rows(r, R.id.lblTitle);
        // Thirteen distinct names show that no page was appended twice.
        assertEquals(13, new HashSet<>(names).size());
        assertEquals("Redmi Note 8 Pro", names.get(0));
        assertEquals("Oppo A5 2020", names.get(6));
        assertEquals("Samsung Galaxy M10", names.get(12));
        // The bottom spinner is hidden once the last, short page has arrived.
        assertEquals(View.GONE, list.findViewById(R.id.progressBottom).getVisibility());
    }

    @Test
    public void sortKeepsPriceOrderAsPagesLoadAndNewestRestoresServerOrder() throws Exception {
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class).putExtra("id", "22")).setup().get();
        RecyclerView r = list(list, 6);
        // Low-to-high sorts the first page ascending.
        click(list.findViewById(R.id.lblLowtoHigh));
        assertEquals(Arrays.asList(6999, 8990, 13999, 34999, 61900, 64900), prices(r));
        scrollToEnd(r, 12);
        // prices() returns a new list, so sorting this copy and comparing it shows that rows
        // appended by the next page were merged into price order.
        List<Integer> sorted = prices(r);
        sorted.sort(null);
        assertEquals(sorted, prices(r));
        click(list.findViewById(R.id.lblNewest));
        // Newest reloads from the first page, so the count drops back to six in server order.
        list(list, 6);
        assertEquals(Arrays.asList(13999, 34999, 64900, 6999, 8990, 61900), prices(r));
    }

    @Test
    public void productDetailShowsProductAndBuysItWithTickedItems() throws Exception {
        MainActivity main = launch();
        click(main.findViewById(R.id.btnTopSellingSmartphoneViewAll));
        ProductListActivity list = follow(main, ProductListActivity.class);
        // Opens the first product of the list, and the detail is built from the intent the click
        // started.
        click(list(list, 6).getChildAt(0).findViewById(R.id.cardview));
        ProductDetailActivity d = detail(shadowOf(list).getNextStartedActivity(), "Green with 6 GB RAM and 64 GB storage");
        assertEquals("Redmi Note 8 Pro", text(d, R.id.lblTitle));
        assertEquals("₹13999", text(d, R.id.lblFinalPrice));
        // The struck-through regular price text ends with a space.
        assertEquals("₹14999 ", text(d, R.id.lblRealPrice));
        // 1000 off 14999 is 6.67%, shown as 6%.
        assertEquals("6% Off", text(d, R.id.lblPrcnt));
        RecyclerView together = d.findViewById(R.id.frequantRCV);
        assertEquals("Rs. 299 499 40% off", row(together, 0, R.id.lblPrice));
        assertEquals("Redmi 8A", row((RecyclerView) d.findViewById(R.id.simillerRCV), 0, R.id.lblTitle));

        click(d.findViewById(R.id.productImage));
        Intent zoom = shadowOf(d).getNextStartedActivity();
        // Tapping the main image opens the zoom screen at position 0, with both of the product's
        // image URLs.
        assertEquals(ZoomItemActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(0, zoom.getIntExtra("pos", -1));
        assertEquals(2, zoom.getStringArrayListExtra("data").size());
        assertTrue(zoom.getStringArrayListExtra("data").get(1).endsWith("/images/phone_white.png"));

        click(d.findViewById(R.id.btnWish));
        // The wish button posts product 104 to the server's wishlist.
        waitFor(() -> server.store().getAsJsonArray("wishlist").size() == 1);
        assertEquals("104", server.store().getAsJsonArray("wishlist").get(0).getAsJsonObject().get("product_id").getAsString());

        ((CheckBox) together.getChildAt(0).findViewById(R.id.chkBoxAddItem)).setChecked(true);
        // With the first bought-together item ticked, Cart posts two entries: the product with its
        // current variation 1012, and the accessory with variation 0.
        click(d.findViewById(R.id.btnCart));
        final JsonArray cart = server.store().getAsJsonArray("cart");
        waitFor(() -> cart.size() == 2);
        answered();
        // Compared as sets, because the two entries may reach the server in either order.
        assertEquals(new HashSet<>(Arrays.asList("{\"device_id\":\"device-1\",\"product_id\":104,\"variation_id\":1012,\"quantity\":1}",
                "{\"device_id\":\"device-1\",\"product_id\":201,\"variation_id\":0,\"quantity\":1}")),
                new HashSet<>(Arrays.asList(cart.get(0).toString(), cart.get(1).toString())));
        assertEquals(CartActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Clearing the started intents makes the next getNextStartedActivity return only what Buy
        // starts.
        shadowOf(d).clearNextStartedActivities();

        click(d.findViewById(R.id.btnBuy));
        // Without a user id, Buy goes to login instead of buy now.
        assertEquals(LoginOneActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        PrefsManager.getInstance(app).setUserId("7");
        click(d.findViewById(R.id.btnBuy));
        Intent buy = shadowOf(d).getNextStartedActivity();
        assertEquals(BuyNowActivity.class.getName(), buy.getComponent().getClassName());
        // Buy now receives the product and the ticked accessory as an integer list, plus the
        // selected variation id.
        assertEquals(Arrays.asList(104, 201), buy.getIntegerArrayListExtra("productId"));
        assertEquals(1012, buy.getIntExtra("variation_id", 0));
    }

    @Test
    public void colourRamAndStoragePickTheMatchingVariation() throws Exception {
        // Product 104 opens on its Green, 6 GB, 64 GB variation.
        ProductDetailActivity d = detail(104, "storage");
        // Blue with the same RAM and storage has the same price.
        choose(d, R.id.colorRCV, "Blue");
        assertEquals("₹13999", text(d, R.id.lblFinalPrice));
        assertTrue(text(d, R.id.lblHighlight).contains("Blue with 6 GB RAM and 64 GB storage"));
        choose(d, R.id.varientRCV, "8 GB");
        // Blue with 8 GB and 64 GB matches no variation, so both buttons are disabled and the
        // not-available text is shown.
        assertBuyable(d, false, "Varient Not Available Please Select Different Model");
        choose(d, R.id.storageRCV, "128 GB");
        // Blue with 8 GB and 128 GB exists at 17999, has no discount label, and is out of stock.
        assertEquals("₹17999", text(d, R.id.lblFinalPrice));
        assertEquals("", text(d, R.id.lblPrcnt));
        assertBuyable(d, false, "Out Of Stock");
        choose(d, R.id.colorRCV, "White");
        choose(d, R.id.varientRCV, "6 GB");
        // White with 6 GB and 128 GB is in stock at 14999 with 6% off, so buying is enabled again.
        assertEquals("₹14999", text(d, R.id.lblFinalPrice));
        assertEquals("6% Off", text(d, R.id.lblPrcnt));
        assertTrue(text(d, R.id.lblHighlight).contains("White with 6 GB RAM and 128 GB storage"));
        assertBuyable(d, true, null);
        click(d.findViewById(R.id.btnCart));
        waitFor(() -> server.store().getAsJsonArray("cart").size() == 1);
        // The cart entry carries the variation picked by the three choices, 1016.
        assertEquals(1016, server.store().getAsJsonArray("cart").get(0).getAsJsonObject().get("variation_id").getAsInt());
    }

    @Test
    public void stockShowsOutOfStockOrFewLeft() throws Exception {
        ProductDetailActivity none = detail(109, "");
        // Product 109 has no stock at product level, and its label reads "Out of Stock", in a
        // different case from the variation message above.
        assertBuyable(none, false, "Out of Stock");
        ProductDetailActivity two = detail(108, "");
        assertBuyable(two, true, null);
        // Product 108 can be bought, and it shows the few-left label.
        assertEquals(View.VISIBLE, two.findViewById(R.id.lblFewLeft).getVisibility());
    }

    @Test
    public void searchListsEachVariationAndOpensIt() throws Exception {
        MainActivity main = launch();
        // The search screen is reached from the home screen's search field.
        click(main.findViewById(R.id.txtSearch));
        SearchActivity search = follow(main, SearchActivity.class);
        final RecyclerView r = search.findViewById(R.id.recycler);
        SearchView box = search.findViewById(R.id.search);
        box.setQuery("Redmi", false);
        // "Redmi" gives six rows, one for each variation, not one for each product.
        waitFor(() -> r.getAdapter().getItemCount() == 6);
        // The extra idle lets the rows be laid out before getChildAt is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View second = r.getChildAt(1);
        assertEquals("Redmi Note 8 Pro", ((TextView) second.findViewById(R.id.lblTitle)).getText().toString());
        // The second row is the 128 GB variation of the Redmi Note 8 Pro, priced 14999 against
        // 15999, which is 6.25% and shown as 6% off.
        assertEquals("₹ 14999 ₹ 15999 6% Off", ((TextView) second.findViewById(R.id.lblPrice)).getText().toString());
        ViewGroup attributes = second.findViewById(R.id.linerLayout);
        // The third attribute card in the row names that variation's storage.
        assertEquals("Storage : 128 GB", ((TextView) ((ViewGroup) attributes.getChildAt(2)).getChildAt(0)).getText().toString());
        assertEquals("Redmi 8A", row(r, 5, R.id.lblTitle));

        click(second.findViewById(R.id.cardview));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(104, open.getIntExtra("id", 0));
        // Opening a variation row passes both the product id and the variation id.
        assertEquals(1013, open.getIntExtra("varientId", 0));
        ProductDetailActivity d = detail(open, "Green with 6 GB RAM and 128 GB storage");
        assertEquals("₹14999", text(d, R.id.lblFinalPrice));
        // The detail screen opens on the variation that was passed, not on its default one.
        assertEquals(View.VISIBLE, d.findViewById(R.id.lblFewLeft).getVisibility());

        // A plain product's row shows no attribute cards, also in a holder that showed a variation's.
        box.setQuery("oppo", true);
        waitFor(() -> r.getAdapter().getItemCount() == 2);
        // Rebinding the holder that showed the Redmi variation, at Oppo's position, checks that
        // the attribute cards it held are removed.
        r.getAdapter().bindViewHolder(r.getChildViewHolder(second), 0);
        assertEquals("Oppo A5 2020", ((TextView) second.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals(0, attributes.getChildCount());
    }

    @Test
    public void searchStartsFromTheThirdCharacter() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView box = search.findViewById(R.id.search);
        final View progress = search.findViewById(R.id.progressSearch);
        final RecyclerView r = search.findViewById(R.id.recycler);
        box.setQuery("Re", false);
        // Two characters do not start a search, so the spinner stays hidden.
        assertEquals(View.GONE, progress.getVisibility());
        box.setQuery("Red", false);
        // The third character starts one at once, so the spinner is already visible.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals("Redmi Note 8 Pro", row(r, 0, R.id.lblTitle));

        // An answer for an older text, landing after the newer one, leaves the newer results shown.
        Semaphore held = hold("Redmi");
        box.setQuery("Redmi", false);
        box.setQuery("oppo", false);
        // Waits until running() reports one request, the held "Redmi" one, so the "oppo" answer
        // has already arrived.
        waitFor(() -> running() == 1);
        held.release();
        answered();
        // The late "Redmi" answer has not replaced the "oppo" rows.
        assertEquals(Arrays.asList("Oppo A5 2020", "Oppo Reno 2"), rows(r, R.id.lblTitle));
    }

    @Test
    public void productsWithoutColourOrImagesOrWithDecimalPricesStillShow() throws Exception {
        JsonObject oneplus = product(103), oppo = product(107);
        // Removes the first attribute from product 103 and from each of its variations in the
        // server's catalogue before any screen loads it.
        oneplus.getAsJsonArray("attributes").remove(0);
        for (JsonElement v : oneplus.getAsJsonArray("variations")) v.getAsJsonObject().getAsJsonArray("attributes").remove(0);
        // Decimal prices: 2000 off 11990.50 is 16.68%, which the wait below expects as "16% Off".
        oppo.addProperty("regular_price", "11990.50");
        oppo.addProperty("sale_price", "9990.50");
        // Product 108 gets an empty image list.
        product(108).add("images", new JsonArray());

        ProductDetailActivity noColour = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(app, ProductDetailActivity.class).putExtra("id", 103)).setup().get();
        // The detail screen still shows product 103's price without that attribute.
        waitFor(() -> text(noColour, R.id.lblFinalPrice).equals("₹34999"));
        ProductDetailActivity decimals = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent(app, ProductDetailActivity.class).putExtra("id", 107)).setup().get();
        waitFor(() -> text(decimals, R.id.lblPrcnt).equals("16% Off"));

        // Redmi 8A, now without images, ends the answer; the products before it are shown.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search)).setQuery("Redmi", false);
        final RecyclerView found = search.findViewById(R.id.recycler);
        // Five rows, with laid-out children, show that the remaining results are listed and
        // displayed.
        waitFor(() -> found.getAdapter().getItemCount() == 5 && found.getChildCount() > 0);
    }

    @Test
    public void listSearchAndBrandsEndTheirSpinnersWhenTheServerIsDown() throws Exception {
        // The server is stopped before any screen opens, so every request fails.
        server.stop();
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(app, ProductListActivity.class).putExtra("id", "22")).setup().get();
        // Each screen must hide its own spinner after a failed request.
        waitFor(() -> list.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((SearchView) search.findViewById(R.id.search)).setQuery("Redmi", false);
        waitFor(() -> search.findViewById(R.id.progressSearch).getVisibility() == View.GONE);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        waitFor(() -> filter.findViewById(R.id.progress).getVisibility() == View.GONE);
        // The latest toast reports the connection failure.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }

    @Test
    public void bannerOpensSearchResultsForItsKeyword() throws Exception {
        MainActivity main = launch();
        final View banner = main.findViewById(R.id.imgBannerOne);
        // The banner is clickable only after its tag has been set from loaded data, so the test
        // waits for the tag.
        waitFor(() -> banner.getTag() != null);
        click(banner);
        SearchResultActivity result = follow(main, SearchResultActivity.class);
        final RecyclerView r = result.findViewById(R.id.recycler);
        // The banner's keyword brings back the two Oppo products.
        waitFor(() -> r.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Oppo A5 2020", "Oppo Reno 2"), rows(r, R.id.lblTitle));
        // 4000 off 36990 is 10.8%, shown as 10% off.
        assertEquals("₹ 32990 ₹ 36990 10% Off", row(r, 1, R.id.lblPrice));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(r.getChildAt(1).findViewById(R.id.cardview));
        // Opening the second result passes its product id, 113.
        assertEquals(113, shadowOf(result).getNextStartedActivity().getIntExtra("id", 0));
    }
}
