package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data, in memory: what seed.json gives at the start, and what the requests
 * add and change. Every request runs with this object locked.
 */
public final class ShopData {
    /** Seconds an access token lasts. */
    static final int TOKEN_SECONDS = 3600;

    public Update update;
    public List<Advertising> openAdvertisements = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Campaign> campaigns = new ArrayList<>();
    public List<CampaignTaken> campaignsTaken = new ArrayList<>();
    /** The one-time code last sent by SMS to each mobile number (8 digits), until it is used. */
    public Map<String, String> sentCodes = new HashMap<>();
    public List<SellerProduct> sellerProducts = new ArrayList<>();
    public List<Moment> moments = new ArrayList<>();
    public List<UserProfile> userProfiles = new ArrayList<>();
    /** Images uploaded through /manage/product/upload/images, by the name in their address. */
    public Map<String, byte[]> uploadedImages = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();

    static ShopData seeded() throws IOException {
        try (InputStream in = ShopData.class.getResourceAsStream("seed.json")) {
            return ShopServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), ShopData.class);
        }
    }

    /** What /android/update.json tells the app about the newest version. */
    public static final class Update {
        public String downloadUrl;
        public String versionCode;
        public String versionDes;
        public String versionName;
        public String mustUpdate;
        public String server_update;
        public String update_time;
        public String size;
    }

    public static final class Advertising {
        public String url;
        public String title;
    }

    /** A member; mobile_no is the name a member signs in with, rand_code the sign-in code. */
    public static final class Member {
        public int id;
        public String mobile_no;
        public String name = "";
        public String email = "";
        public String rand_code;
        public int wallet;
        public String device_token = "";
        /** The password set at registration or by a reset; null for a member who has none. */
        public String password;
        /** The member's own invitation code (4 characters), which others give when they join. */
        public String invite_code;
        /** The invitation code the member joined with, "" for none. */
        public String register_code = "";
    }

    /**
     * A campaign page's campaign: the one running (action getCampaign), or a promotion that a QR
     * code names by its code (action getPromotionCampaign).
     */
    public static final class Campaign {
        public int id;
        public String action;
        public String promotion_code;
        public String title;
        public String description;
    }

    /** A member's taking part in a campaign (once per member). */
    public static final class CampaignTaken {
        public int campaign;
        public int member;
        public String taken_at;
    }

    /**
     * A product a member sells (the seller's product management): status 1 on sale, 2 taken off;
     * subImages is the comma-joined list of image addresses.
     */
    public static final class SellerProduct {
        public int id;
        public Integer userId;
        public String username;
        public Integer categoryId;
        public String name;
        public String subtitle;
        public String mainImage;
        public String subImages;
        public String detail;
        public double price;
        public Integer stock;
        public Integer status = 1;
        public String created;
    }

    /** A post a member publishes: its text (title), the first image and all images comma-joined. */
    public static final class Moment {
        public int id;
        public int userId;
        public String title;
        public String subTitle;
        public String details;
        public String mainImage;
        public String subImages;
        public String created;
    }

    /** What /user/info tells of a member beyond name and phone: role 0 super admin, 1 admin, 2 user. */
    public static final class UserProfile {
        public int memberId;
        public String image = "";
        public int role = 2;
        public int sex;
    }

    private static final class Token {
        final int memberId;
        final long expiresAt;

        Token(int memberId, long expiresAt) {
            this.memberId = memberId;
            this.expiresAt = expiresAt;
        }
    }

    public Member member(String mobileNo) {
        for (Member member : members) {
            if (member.mobile_no.equals(mobileNo)) {
                return member;
            }
        }
        return null;
    }

    Member member(int id) {
        for (Member member : members) {
            if (member.id == id) {
                return member;
            }
        }
        return null;
    }

    /** A new access token for the member. */
    String issueToken(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(member.id, System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        return token;
    }

    public Member memberForToken(String token) {
        Token found = tokens.get(token);
        return found == null || found.expiresAt < System.currentTimeMillis() ? null : member(found.memberId);
    }

    /** The campaign a page shows: the first of the action's, a promotion by its code; or null. */
    Campaign campaign(String action, String promotionCode) {
        for (Campaign campaign : campaigns) {
            if (campaign.action.equals(action)
                    && (!action.equals("getPromotionCampaign") || campaign.promotion_code.equals(promotionCode))) {
                return campaign;
            }
        }
        return null;
    }

    Campaign campaign(int id) {
        for (Campaign campaign : campaigns) {
            if (campaign.id == id) {
                return campaign;
            }
        }
        return null;
    }

    public CampaignTaken campaignTaken(int campaignId, int memberId) {
        for (CampaignTaken taken : campaignsTaken) {
            if (taken.campaign == campaignId && taken.member == memberId) {
                return taken;
            }
        }
        return null;
    }
}
