/*
 * Opens PublishCommentActivity, types text and may attach images through the ScreenDriver helpers.
 * It then taps the action button and inspects what the test server recorded in moments and
 * uploadedImages. Completion is detected by polling isFinishing, because the screen finishes after
 * a successful post. The blank-text test has no such signal, so it waits a fixed time before
 * checking that nothing was stored.
 */
package com.ixririo.shop.mvp.ui.activity.comment;

import static com.ixririo.shop.ScreenDriver.addImageCell;
import static com.ixririo.shop.ScreenDriver.await;
import static com.ixririo.shop.ScreenDriver.pickImage;
import static com.ixririo.shop.ScreenDriver.signIn;
import static com.ixririo.shop.ScreenDriver.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import shopserver.ShopData;
import shopserver.ShopServer;

/**
 * Publishing a post (PublishCommentActivity started by intent): its photos are uploaded first, then
 * the post is created with their addresses; a post without photos goes out at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishCommentJobsTest extends ServerTest {

    /**
     * No extras are needed. setup runs the activity through resume so the text field and the image
     * grid exist before the test touches them.
     */
    private static PublishCommentActivity start() {
        return Robolectric.buildActivity(PublishCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishCommentActivity.class)).setup().get();
    }

    @Test
    public void postWithTwoPhotosUploadsThemThenPublishes() throws Exception {
        signIn(server, 7, "Mei");
        byte[] png;
        // The image bytes come from the server's own classpath resource, so they can be compared
        // byte for byte with what the server stored.
        try (InputStream in = ShopServer.class.getResourceAsStream("placeholder.png")) {
            png = in.readAllBytes();
        }
        // The text below is typed with leading and trailing spaces, so the title assert proves
        // that the screen trims it.
        PublishCommentActivity post = start();
        ((EditText) post.findViewById(R.id.content_edit)).setText("  New pandan rolls today  ");
        // Each round taps the trailing add cell and feeds a picked image back. After two rounds
        // the grid holds two photos plus the add cell, hence the count of 3.
        for (int i = 0; i < 2; i++) {
            addImageCell(post, R.id.recycler_view).performClick();
            pickImage(post, png);
        }
        assertEquals(3, ((RecyclerView) post.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        views(post, R.id.action_text).get(0).performClick();
        await(post::isFinishing);

        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // Only one post is made, so it is the first moment.
        ShopData.Moment moment = server.data().moments.get(0);
        assertEquals(7, moment.userId);
        assertEquals("New pandan rolls today", moment.title);
        // subImages is a comma-joined list of the uploaded addresses, and mainImage must equal the
        // first of them.
        String[] images = moment.subImages.split(",");
        assertEquals(2, images.length);
        assertEquals(images[0], moment.mainImage);
        for (String image : images) {
            assertTrue(image.startsWith(server.url() + "/upload/"));
            // The regex keeps only the text after the last slash; for example ".../upload/a1.png"
            // gives "a1.png", which is the key of the bytes the server stored.
            assertArrayEquals(png, server.data().uploadedImages.get(image.replaceAll(".*/", "")));
        }
    }

    @Test
    public void postWithoutPhotosIsPublishedWithNoImages() throws Exception {
        signIn(server, 7, "Mei");
        PublishCommentActivity post = start();
        ((EditText) post.findViewById(R.id.content_edit)).setText("Closed on Monday");

        views(post, R.id.action_text).get(0).performClick();
        await(post::isFinishing);

        ShopData.Moment moment = server.data().moments.get(0);
        assertEquals("Closed on Monday", moment.title);
        // With no photos, both image fields are empty strings rather than null, and no upload is
        // made.
        assertEquals("", moment.mainImage);
        assertEquals("", moment.subImages);
        assertTrue(server.data().uploadedImages.isEmpty());
    }

    @Test
    public void blankTextSendsNothing() throws Exception {
        signIn(server, 7, "Mei");
        PublishCommentActivity post = start();
        ((EditText) post.findViewById(R.id.content_edit)).setText("   ");

        // The toast is asserted right after the tap, without waiting, so whitespace-only text is
        // refused on the click itself.
        views(post, R.id.action_text).get(0).performClick();

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // There is no finishing signal to poll here, so a short sleep gives any request that was
        // sent time to reach the server before the check.
        Thread.sleep(200);
        assertTrue(server.data().moments.isEmpty());
    }
}
