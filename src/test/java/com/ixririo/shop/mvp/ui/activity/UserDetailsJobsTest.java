/*
 * Drives four screens under Robolectric against the test server that ServerTest provides. Each
 * test seeds server.data(), builds an activity with an explicit intent through start, and polls
 * with await until the asynchronous loading reaches the views. It then asserts on view text or on
 * the intents the screen starts. The two details tests differ only in whether an "id" extra is
 * passed, so they cover both sources of the member that is shown.
 */
package com.ixririo.shop.mvp.ui.activity;

import static com.ixririo.shop.ScreenDriver.await;
import static com.ixririo.shop.ScreenDriver.signIn;
import static com.ixririo.shop.ScreenDriver.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.ui.activity.comment.CommentDetailsActivity;
import com.ixririo.shop.mvp.ui.activity.product.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import shopserver.ShopData;

/**
 * A member's details (UserDetailsActivity, POST /user/info and their products), the photo viewer,
 * the share grid and the comment page, each started by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsJobsTest extends ServerTest {

    /**
     * setup takes the activity through create, start and resume, so its views exist and its first
     * requests are already sent when get returns the live instance.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void detailsShowTheMembersProfileAndProducts() throws Exception {
        // Both members are signed in, the seller first. The screen is opened with id 8 and the
        // asserts expect member 8's data, so it must follow the "id" extra.
        ShopData.Member seller = signIn(server, 8, "Ah Hock");
        signIn(server, 7, "Mei");
        ShopData.UserProfile profile = new ShopData.UserProfile();
        profile.memberId = 8;
        // Role 1 goes with the first role text asserted below. Mei has no UserProfile in the next
        // test and is expected to show the other text.
        profile.role = 1;
        server.data().userProfiles.add(profile);
        ShopData.SellerProduct toast = new ShopData.SellerProduct();
        toast.id = 1;
        toast.userId = 8;
        toast.name = "Kaya toast";
        toast.price = 3.8;
        server.data().sellerProducts.add(toast);

        UserDetailsActivity details = start(UserDetailsActivity.class, intent(UserDetailsActivity.class).putExtra("id", 8));
        // Waits for exactly one product tile, because the product list arrives after the profile.
        // Asserting earlier could see an empty grid.
        await(() -> views(details, R.id.grid_item_big_title).size() == 1);

        assertEquals("Ah Hock", details.nameView.getText().toString());
        assertEquals("管理员", details.roleView.getText().toString());
        assertEquals(seller.mobile_no, details.phoneView.getText().toString());
        assertEquals("Kaya toast", ((TextView) views(details, R.id.grid_item_big_title).get(0)).getText().toString());
        // The phone click starts an ACTION_DIAL intent. Robolectric records it instead of
        // launching it, so getNextStartedActivity can read it back.
        details.phoneView.performClick();
        Intent dial = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + seller.mobile_no, dial.getDataString());
    }

    @Test
    public void withoutAnIdTheyShowTheSignedInMember() throws Exception {
        ShopData.Member me = signIn(server, 7, "Mei");

        // No "id" extra is passed, so the signed-in member is expected. The wait is on the name
        // view, since there is no product tile to wait for here.
        UserDetailsActivity details = start(UserDetailsActivity.class, intent(UserDetailsActivity.class));
        await(() -> details.nameView.getText().length() > 0);

        assertEquals("Mei", details.nameView.getText().toString());
        assertEquals("普通用户", details.roleView.getText().toString());
        assertEquals(me.mobile_no, details.phoneView.getText().toString());
    }

    @Test
    public void photoViewerLoadsTheImageItIsGiven() throws Exception {
        PhotoViewActivity viewer = start(PhotoViewActivity.class,
                intent(PhotoViewActivity.class).putExtra("IMAGE_URL", server.url() + "/media/menu.png"));

        // No assert follows, so the outcome of this test rests on await seeing a drawable set from
        // the served image.
        await(() -> viewer.photoView.getDrawable() != null);
    }

    @Test
    public void shareShowsItsTargetsAndCommentDetailsOpens() throws Exception {
        ShareActivity share = start(ShareActivity.class, intent(ShareActivity.class));
        // The share grid needs no server data. Only two of its target labels are checked for being
        // visible.
        assertTrue(AppHost.visibleTexts(share).containsAll(java.util.List.of("短信", "朋友圈")));

        CommentDetailsActivity comment = start(CommentDetailsActivity.class, intent(CommentDetailsActivity.class));
        // The comment page is checked only for a shown root view in its content frame, meaning it
        // inflates and lays out with no extras.
        assertTrue(((ViewGroup) comment.findViewById(android.R.id.content)).getChildAt(0).isShown());
    }
}
