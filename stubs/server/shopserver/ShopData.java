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

    /** Outlets, their menus (categories of products), option templates and delivery settings. */
    public List<Outlet> outlets = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** The size, ice and topping choices a drink can take, as products named size_medium, topping_pearl, ... */
    public List<Product> sizeToppings = new ArrayList<>();
    public List<Topping> toppings = new ArrayList<>();
    public List<Template> templates = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<HomeAdvertising> homeAdvertisements = new ArrayList<>();
    public DeliverySet deliverySet;
    /** The kinds of voucher, and the vouchers (invitation codes) members hold. */
    public List<Voucher> vouchers = new ArrayList<>();
    public List<Invicode> invicodes = new ArrayList<>();
    /** The lucky draw the main screen offers. */
    public LuckyDraw luckyDraw;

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

    /**
     * An outlet. The app reads outlet_longitude as the north-south degree and outlet_latitude as
     * the east-west one, so the two hold those. pickup_choice: 0 pick-up only, 1 delivery only, 2
     * both. Opening hours are "HH:mm"; closed is the outlet shut for the day whatever its hours.
     * categories are its menu (Category ids in order), sold_out the product, size, topping ids it
     * has run out of.
     */
    public static final class Outlet {
        public int id;
        public String outlet_name;
        public String outlet_code;
        public String outlet_address;
        public String outlet_district;
        public String outlet_manager;
        public int outlet_tel;
        public String outlet_opentime;
        public String outlet_closetime;
        public float outlet_latitude;
        public float outlet_longitude;
        public float outlet_floor_area;
        public int outlet_scheme;
        public int pickup_choice;
        public boolean closed;
        public float delivery_min_amount;
        public float pickup_min_amount;
        public int outlet_has_spicy_pot;
        public int top_category_id;
        public boolean top_show;
        public boolean has_cashback;
        public String outlet_count_date;
        public List<Integer> categories = new ArrayList<>();
        public List<Integer> sold_out = new ArrayList<>();
    }

    public static final class Category {
        public int id;
        public String name;
    }

    /**
     * A product. type 0 a drink with options, 1 a cake, any other type is added to the cart as it
     * is; category is its Category's id, template the plu_code of its option templates, group the
     * ids of its attribute groups.
     */
    public static final class Product {
        public int id;
        public String name;
        public String chinese_name = "";
        public String description = "";
        public String item_code;
        public int type;
        public int category;
        public float price;
        public Float original_price;
        public float min_single_price;
        public String uom = "cup";
        public String template;
        public String thumb_image_path;
        public String image_path;
        public boolean product_status = true;
        public int root_product_id;
        public int preorder_days;
        public int max_limit_num;
        public boolean exclude_low_amount;
        public String tea_base;
        public boolean show_description;
        public int show_size_level;
        public int show_medium_size_level;
        public int show_large_size_level;
        public int show_tall_size_level;
        public int show_sugar_level;
        public int show_ice_level;
        public int show_honey_level;
        public int show_water_level;
        public int show_toppings_level;
        public Integer show_qball_selection = 0;
        public int[] group = new int[0];
    }

    /** A topping (toppings_type 0, drinks) or a cake's extra (1); relation_name names its size/topping product. */
    public static final class Topping {
        public int id;
        public String name;
        public String description = "";
        public String item_code;
        public String key_word;
        public float price;
        public String relation_name;
        public int toppings_type;
        public boolean toppings_status = true;
    }

    /** A price for a size, ice or topping choice (group_name Size, Ice, Topping) of the products with this plu_code. */
    public static final class Template {
        public int id;
        public String plu_code;
        public String group_name;
        public String name;
        public float price;
    }

    /** A group of attributes a product offers (e.g. Ice with enum values 0..4). */
    public static final class Group {
        public int id;
        public boolean an_enable = true;
        public String group_name;
        public int priority;
        public List<Attribute> attribute = new ArrayList<>();
    }

    public static final class Attribute {
        public int id;
        public String name;
        public float price;
        public boolean default_selected;
        public int enum_value;
    }

    /** A home-screen banner; outlets: the outlets it shows at (empty: all). */
    public static final class HomeAdvertising {
        public String url;
        public String title;
        public List<Integer> outlets = new ArrayList<>();
    }

    /** The shop's delivery settings; deliveryweektimes hold each outlet's slots per weekday (0 Sunday .. 6 Saturday). */
    public static final class DeliverySet {
        public float min_delivery_fee;
        public float max_delivery_fee;
        public float delivery_amount;
        public String start_date;
        public String end_date;
        public int max_show_days;
        public String min_start_time;
        public String max_end_time;
        public int min_limit_minute;
        public int max_limit_minute;
        public int interval_minute;
        public boolean today_enable;
        public String tomorrow_delivery_end_order_time;
        public boolean tomorrow_delivery_end_order_time_enable;
        public String tomorrow_pickup_end_order_time;
        public boolean tomorrow_pickup_end_order_time_enable;
        public List<DeliveryWeekTimes> deliveryweektimes = new ArrayList<>();
    }

    public static final class DeliveryWeekTimes {
        public int id;
        public int outlet_id;
        public int week;
        public List<DeliveryTimes> deliverytimes = new ArrayList<>();
    }

    public static final class DeliveryTimes {
        public int id;
        public String delivery_times;
        public boolean enable = true;
    }

    /** A kind of voucher: merchant 0 the shop's own, 1 a partner's; type 1 an amount off, 2 a share off. */
    public static final class Voucher {
        public int id;
        public String name;
        public String voucher_name;
        public String description = "";
        public String remark = "";
        public int merchant;
        public int type;
        public Float discount_price;
        public Float discount_percent;
        public Float full_money;
        public int state = 1;
    }

    /**
     * A member's voucher of a kind (voucher: a Voucher id). status 1 usable, 2 used, 4 a reward
     * waiting to be taken; expire_date ISO date-only.
     */
    public static final class Invicode {
        public int id;
        public int member;
        public String code;
        public int status;
        public int voucher;
        public String abbreviation;
        public String description;
        public String created;
        public String expire_date;
        public int vaild_days;
    }

    /**
     * The lucky draw: whether one is running, its picture and colour, and the draws each member
     * has left (by member id).
     */
    public static final class LuckyDraw {
        public boolean is_activity;
        public String img_url;
        public String backgroud_color;
        public Map<String, Integer> lucky_times = new HashMap<>();
    }

    public Outlet outlet(int id) {
        for (Outlet outlet : outlets) {
            if (outlet.id == id) {
                return outlet;
            }
        }
        return null;
    }

    Voucher voucher(int id) {
        for (Voucher voucher : vouchers) {
            if (voucher.id == id) {
                return voucher;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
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
