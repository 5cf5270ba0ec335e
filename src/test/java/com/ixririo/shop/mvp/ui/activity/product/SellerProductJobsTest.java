/*
 * Drives a seller's product screens against the test server. Products are put straight into the
 * server's sellerProducts list, screens are started with plain intents, and each test checks both
 * the views and the server records after the app's requests. Each test signs in as user 7 first,
 * and the list and the saved products go by that user. Views are found with ScreenDriver.views,
 * and text reads the first match, list rows included.
 */
package com.ixririo.shop.mvp.ui.activity.product;

import static com.ixririo.shop.ScreenDriver.addImageCell;
import static com.ixririo.shop.ScreenDriver.await;
import static com.ixririo.shop.ScreenDriver.pickImage;
import static com.ixririo.shop.ScreenDriver.signIn;
import static com.ixririo.shop.ScreenDriver.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.http.entity.product.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import shopserver.ShopData;
import shopserver.ShopServer;

/**
 * A seller's products, screens started by intent: the list with its on/off-sale switch
 * (ManageProductActivity), a new product with a photo and an edit (CreateProductActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SellerProductJobsTest extends ServerTest {

    /**
     * Adds a product owned by userId to the server's list and returns the same object, so a test
     * sees the server's later changes to status, price or images. Price 4.5, stock 10 and category
     * 3 are fixed, and subImages joins two image URLs with a comma.
     */
    private static ShopData.SellerProduct product(int id, int userId, String name, int status) {
        ShopData.SellerProduct product = new ShopData.SellerProduct();
        product.id = id;
        product.userId = userId;
        product.name = name;
        product.price = 4.5;
        product.stock = 10;
        product.status = status;
        product.categoryId = 3;
        product.mainImage = server.url() + "/media/a.png";
        product.subImages = server.url() + "/media/a.png," + server.url() + "/media/b.png";
        server.data().sellerProducts.add(product);
        return product;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the first view with this id that views returns, which reaches into RecyclerView rows.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) views(activity, id).get(0)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void listShowsTheSellersOwnProductsAndTakesOneOffSale() throws Exception {
        signIn(server, 7, "Mei");
        ShopData.SellerProduct cake = product(1, 7, "Pandan cake", 1);
        // A product of user 8 is added so the list can be seen to hold only the signed-in seller's
        // own product.
        product(2, 8, "Someone else's tart", 1);

        ManageProductActivity list = start(ManageProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageProductActivity.class));
        // Waits for exactly one row, which also shows that user 8's product was left out.
        await(() -> views(list, R.id.txv_topping_name).size() == 1);
        assertEquals("Pandan cake", text(list, R.id.txv_topping_name));
        assertEquals("下架", text(list, R.id.btn_status));

        // Tapping the status button sends the change; the label switches once the server answers,
        // and the product's status goes from 1 to 2.
        views(list, R.id.btn_status).get(0).performClick();
        await(() -> text(list, R.id.btn_status).equals("发布"));
        assertEquals(Integer.valueOf(2), cake.status);
    }

    @Test
    public void newProductWithAPhotoIsUploadedThenSaved() throws Exception {
        signIn(server, 7, "Mei");
        byte[] png;
        // The bytes come from ShopServer's placeholder.png resource, so the upload can be compared
        // byte for byte.
        try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png")) {
            png = in.readAllBytes();
        }
        CreateProductActivity form = start(CreateProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateProductActivity.class));
        type(form, R.id.et_product_name, "Kaya toast");
        type(form, R.id.et_product_subname, "Two slices");
        type(form, R.id.et_product_price, "3.8");
        type(form, R.id.et_product_stock, "25");

        // Tapping the add-image cell and picking the bytes adds one image, taking the adapter to 2
        // items.
        addImageCell(form, R.id.recycler_list).performClick();
        pickImage(form, png);
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
        // title_text saves the form, and the test waits for the screen to finish before reading
        // the server.
        views(form, R.id.title_text).get(0).performClick();
        await(form::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().sellerProducts.size());
        ShopData.SellerProduct saved = server.data().sellerProducts.get(0);
        assertEquals(Integer.valueOf(7), saved.userId);
        assertEquals("Kaya toast", saved.name);
        assertEquals("Two slices", saved.subtitle);
        assertEquals(3.8, saved.price, 0.001);
        assertEquals(Integer.valueOf(25), saved.stock);
        assertEquals(Integer.valueOf(1), saved.status);
        // The main image points at the server's upload path; with one photo, the sub-image list is
        // just that same URL.
        assertTrue(saved.mainImage.startsWith(server.url() + "/upload/"));
        assertEquals(saved.mainImage, saved.subImages);
        // The stored upload is keyed by the file name after the URL's last slash and holds the
        // same bytes.
        assertArrayEquals(png, server.data().uploadedImages.get(saved.mainImage.replaceAll(".*/", "")));
    }

    @Test
    public void editFromTheListKeepsTheImagesAndCategory() throws Exception {
        signIn(server, 7, "Mei");
        ShopData.SellerProduct cake = product(1, 7, "Pandan cake", 2);
        // The comma-joined image list from before the edit, compared after saving.
        String images = cake.subImages;
        ManageProductActivity list = start(ManageProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageProductActivity.class));
        await(() -> views(list, R.id.btn_delete).size() == 1);
        // On this row, btn_delete starts the edit form; the test takes the intent it started and
        // builds CreateProductActivity from it.
        views(list, R.id.btn_delete).get(0).performClick();
        Intent edit = Shadows.shadowOf(list).getNextStartedActivity();

        CreateProductActivity form = start(CreateProductActivity.class, edit);
        assertEquals("Pandan cake", ((EditText) form.findViewById(R.id.et_product_name)).getText().toString());
        type(form, R.id.et_product_price, "5.2");
        views(form, R.id.title_text).get(0).performClick();
        await(form::isFinishing);

        // The edit changes only the price. There is still one product, and category 3, status 2
        // and the images stay as they were, with the main image equal to the first sub image.
        assertEquals(1, server.data().sellerProducts.size());
        assertEquals(5.2, cake.price, 0.001);
        assertEquals(Integer.valueOf(3), cake.categoryId);
        assertEquals(Integer.valueOf(2), cake.status);
        assertEquals(images, cake.subImages);
        assertEquals(images.split(",")[0], cake.mainImage);
    }

    @Test
    public void aProductTheServerRefusesKeepsTheFormOpenWithItsMessage() throws Exception {
        signIn(server, 7, "Mei");
        // A product with id 9 that the server's list does not hold, passed as product_bean so the
        // form edits it.
        Product gone = new com.google.gson.Gson().fromJson(
                "{\"id\":9,\"name\":\"Old bun\",\"price\":2,\"stock\":1,\"status\":1,\"mainImage\":\"http://x/a.png\"}",
                Product.class);
        CreateProductActivity form = start(CreateProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateProductActivity.class).putExtra("product_bean", gone));

        // Saving it brings the server's No such product message as a toast; the form stays open
        // and nothing is added.
        views(form, R.id.title_text).get(0).performClick();
        await(() -> "No such product".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(server.data().sellerProducts.isEmpty());
    }
}
