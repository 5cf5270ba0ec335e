/*
 * Tests for the membership screens, run against the test server. Before each test, signIn adds
 * member 91234567 and keeps the server's own record of that member. Tests then give the member
 * points, wallet entries or stamps, open a screen, and tap through it with settle. After the taps
 * they check both the shown texts and the server's balances, stamps and vouchers. Screens opened
 * by taps are collected in started, and the last entry is the one a tap led to.
 */
package com.ixririo.shop.mvp.ui.activity.set;

import static com.ixririo.shop.ScreenDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixririo.shop.AppHost;
import com.ixririo.shop.R;
import com.ixririo.shop.ServerTest;
import com.ixririo.shop.mvp.http.entity.login.MemberReward;
import com.ixririo.shop.mvp.ui.activity.MessageActivity;
import com.ixririo.shop.mvp.ui.activity.puzzle.PuzzleActivity;
import com.ixririo.shop.mvp.ui.adapter.MemberRewardAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopData;

/**
 * The membership screens for a member registered in the app: the hub and the membership page,
 * points, rewards bought with points, the wallet's record, the stamp card and the lucky-draw
 * puzzle.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest extends ServerTest {
    /**
     * Screens started by taps in this test, in order. Screens built by open are not included.
     */
    private final List<Activity> started = new ArrayList<>();
    /**
     * The server-side record of the signed-in member. Tests read its fields, such as lucky_times,
     * after the app has called the server.
     */
    private ShopData.Member member;

    @Before
    public void signIn() {
        member = SignedIn.member(server, "91234567");
    }

    /**
     * Lets AppHost.follow carry the app through what the front screen started, records each
     * started screen, and returns what follow returns.
     */
    private Activity settle(Activity front) throws Exception {
        return AppHost.follow(front, 800, 200, started::add);
    }

    /**
     * Builds the screen with a bare intent that carries no extras. The hub is the exception: it is
     * built with the profile intent instead.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The row must already be laid out. For a row that is not, findViewHolderForAdapterPosition
     * gives null, so tests call this only after settle.
     */
    private static void clickRow(Activity screen, int recyclerId, int position) {
        ((RecyclerView) screen.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void membershipHubShowsTierAndRewardsAndOpensThePolicyPage() throws Exception {
        server.data().addPoints(member, 1, 350, 0);
        MemberSetActivity hub = Robolectric.buildActivity(MemberSetActivity.class,
                SignedIn.withProfile(MemberSetActivity.class, "91234567")).setup().get();
        settle(hub);

        assertEquals("You have 350 points ", text(hub, R.id.points_info_text));
        // 350 points with Silver starting at 500 leaves 500 - 350 = 150 short. The expected points
        // text ends in a space, which the assertion keeps.
        assertEquals("Short of 150 update to Silver Member", text(hub, R.id.next_level_text));
        List<MemberReward> rewards = ((MemberRewardAdapter) ((RecyclerView) hub.findViewById(R.id.rewards_list)).getAdapter()).getData();
        assertEquals(2, rewards.size());
        assertEquals("One lucky draw", rewards.get(0).getTitle());
        assertEquals(300, rewards.get(1).getPoints());
        assertTrue(AppHost.visibleTexts(hub).contains("100 points"));

        hub.findViewById(R.id.memberShip_layout).performClick();
        Activity policy = settle(hub);
        assertTrue(policy instanceof MemberShipActivity);
        // Reads the URL the web view was told to load. The test then fetches that same URL
        // straight from the test server to check the tier table in the page.
        String url = Shadows.shadowOf(((MemberShipActivity) policy).webView).getLastLoadedUrl();
        assertEquals(server.url() + "/api/v1/campaign/member_ship/", url);
        String page = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<td>Silver Member</td><td>from 500 points</td>"));
    }

    @Test
    public void pointsHistoryListsGainedAndUsedPoints() throws Exception {
        server.data().addPoints(member, 1, 350, 0);
        // The two entries differ in their last argument. The 350 is expected only on the first tab
        // as +350, and the 100 only on the second tab as -100.
        server.data().addPoints(member, 3, 100, 1);
        PointsActivity points = open(PointsActivity.class);
        settle(points);
        List<String> gained = AppHost.visibleTexts(points);
        assertTrue(gained.contains("Payment"));
        assertTrue(gained.contains("+350"));
        assertFalse(gained.contains("-100"));

        TabLayout tabs = points.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        settle(points);
        List<String> used = AppHost.visibleTexts(points);
        assertTrue(used.contains("One lucky draw"));
        assertTrue(used.contains("-100"));
        assertFalse(used.contains("+350"));
    }

    @Test
    public void rewardBoughtWithPointsTakesThemAndGivesTheReward() throws Exception {
        server.data().addPoints(member, 1, 350, 0);
        CreditsExchangeActivity rewards = open(CreditsExchangeActivity.class);
        settle(rewards);
        // One row more than the two rewards. Rows 1 and 2 hold the rewards, as the later taps on
        // them show.
        assertEquals(2 + 1, ((RecyclerView) rewards.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        clickRow(rewards, R.id.recyclerView, 1);
        CreditsRedeemActivity redeem = (CreditsRedeemActivity) settle(rewards);
        assertEquals("One lucky draw", text(redeem, R.id.list_subtitle_view));
        assertEquals("100", text(redeem, R.id.detail_view));
        assertTrue(AppHost.visibleTexts(redeem).contains("\u2022The lucky draw is taken on the campaign page."));

        redeem.findViewById(R.id.action_button).performClick();
        settle(redeem);

        Activity message = started.get(started.size() - 1);
        assertTrue(message instanceof MessageActivity);
        assertEquals("redeem Successfully", message.getIntent().getStringExtra("message_content"));
        assertTrue(redeem.isFinishing());
        // The lucky draw costs 100 points, so 350 - 100 = 250 remain, and the member gains one
        // lucky draw.
        assertEquals(250, server.data().pointsBalance(member));
        assertEquals(1, member.lucky_times);
    }

    @Test
    public void redeemingWithTooFewPointsIsRefused() throws Exception {
        server.data().addPoints(member, 1, 120, 0);
        CreditsExchangeActivity rewards = open(CreditsExchangeActivity.class);
        settle(rewards);
        clickRow(rewards, R.id.recyclerView, 2);
        CreditsRedeemActivity redeem = (CreditsRedeemActivity) settle(rewards);
        assertEquals("$3 off voucher", text(redeem, R.id.list_subtitle_view));

        redeem.findViewById(R.id.action_button).performClick();
        settle(redeem);

        Activity message = started.get(started.size() - 1);
        assertTrue(message instanceof MessageActivity);
        // The $3 voucher needs 300 points and the member has 120. The refusal leaves the redeem
        // screen open and its button enabled, takes no points and creates no voucher.
        assertEquals("Not enough points: 300 needed, 120 left", message.getIntent().getStringExtra("message_content"));
        assertFalse(redeem.isFinishing());
        assertTrue(redeem.findViewById(R.id.action_button).isEnabled());
        assertEquals(120, server.data().pointsBalance(member));
        assertTrue(server.data().invicodes.isEmpty());
    }

    @Test
    public void walletRecordListsWhatWentInAndOut() throws Exception {
        server.data().credit(member, 0, 20f);
        server.data().debit(member, 1, 7.5f);
        RechargeRecordActivity record = open(RechargeRecordActivity.class);
        settle(record);

        List<String> texts = AppHost.visibleTexts(record);
        assertTrue(texts.indexOf("Wallet payment") >= 0);
        // The debit was added after the credit and is listed above the top-up. The balance works
        // out as 20 - 7.5 = 12.5.
        assertTrue(texts.indexOf("Wallet payment") < texts.indexOf("Top up"));
        assertEquals(12.5f, server.data().wallet(member).balance, 0.001f);
    }

    @Test
    public void stampCardSignsTheOrdersStampsAndAPrizeGivesItsVoucher() throws Exception {
        // Adds stamps for orders 501 to 505. The card still shows 10 circles.
        for (int order = 1; order <= 5; order++) {
            server.data().addStamp(member, 500 + order);
        }
        ElectronicSignActivity card = open(ElectronicSignActivity.class);
        settle(card);
        RecyclerView circles = ((RecyclerView) card.findViewById(R.id.recycler_view)).findViewById(R.id.rv_topping_list);
        assertEquals(10, circles.getAdapter().getItemCount());

        // One confirm signs every stamp on the server. It also issues exactly one voucher, the
        // stamp card's prize voucher, with status 4. The button stays enabled afterward.
        card.findViewById(R.id.confirm_button).performClick();
        settle(card);

        for (ShopData.Stamp stamp : server.data().stamps) {
            assertTrue(stamp.signed_at != null);
        }
        assertEquals(1, server.data().invicodes.size());
        assertEquals(server.data().stampCard.prizeVoucher, server.data().invicodes.get(0).voucher);
        assertEquals(4, server.data().invicodes.get(0).status);
        assertTrue(card.findViewById(R.id.confirm_button).isEnabled());
    }

    @Test
    public void tappedStampIsSigned() throws Exception {
        server.data().addStamp(member, 501);
        ElectronicSignActivity card = open(ElectronicSignActivity.class);
        settle(card);
        RecyclerView circles = ((RecyclerView) card.findViewById(R.id.recycler_view)).findViewById(R.id.rv_topping_list);

        circles.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(card);

        assertTrue(server.data().stamps.get(0).signed_at != null);
    }

    @Test
    public void luckyDrawPuzzleShowsThePiecesTheSignedStampsRevealed() throws Exception {
        for (int order = 1; order <= 12; order++) {
            server.data().addStamp(member, 500 + order);
        }
        // Twelve stamps, all marked signed before the puzzle opens.
        server.data().stamps.forEach(stamp -> stamp.signed_at = "2025-03-05T10:00:00+08:00");
        PuzzleActivity puzzle = open(PuzzleActivity.class);
        settle(puzzle);

        List<String> texts = AppHost.visibleTexts(puzzle);
        // Every text after the "Lucky Draw" heading must be exactly these four, in this order.
        assertEquals(List.of("[2]", "[1]", "[1]", "[1]"), texts.subList(texts.indexOf("Lucky Draw") + 1, texts.size()));
    }
}
