package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.OffsetDateTime;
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
    /** When a test sets it, /android/update.json answers this text instead of update. */
    public String updateText;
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
    /** The kinds of voucher: what one gives and on what terms. */
    public List<Voucher> vouchers = new ArrayList<>();
    /** The vouchers issued to members, each with its own code (the app's Invicode). */
    public List<Invicode> invicodes = new ArrayList<>();
    /** The terms and conditions every voucher is given on, one line each. */
    public List<Terms> voucherTerms = new ArrayList<>();
    /** Whether card payments are on (wirecard_status's w_status). */
    public boolean wirecardStatus;
    /** Placed orders (create_order), oldest first. */
    public List<Order> orders = new ArrayList<>();
    /** What an invitation code (another member's invite_code) takes off the member's first use of one. */
    public float invitationReward;
    /** Membership tiers, lowest first: a member is in the last one whose points the total reaches. */
    public List<Tier> tiers = new ArrayList<>();
    /** The members' wallets (opened on first use) and what went in and out of them. */
    public List<Wallet> wallets = new ArrayList<>();
    public List<WalletRecord> walletRecords = new ArrayList<>();
    /** Points gained and used, each member's. */
    public List<PointsRecord> points = new ArrayList<>();
    /** What points buy. */
    public List<Reward> rewards = new ArrayList<>();
    /** The stamp card every member fills, one stamp per order, and the stamps given. */
    public StampCard stampCard;
    public List<Stamp> stamps = new ArrayList<>();
    /** The puzzle a lucky draw needs: the pieces that puzzle stamps reveal, in turn. */
    public List<PuzzlePiece> puzzlePieces = new ArrayList<>();
    /** The lucky-draw campaign's banner. */
    public LuckyDraw luckyDraw;
    private final Map<String, Token> tokens = new HashMap<>();

    /** Outlets, their menus (categories of products), option templates and delivery settings. */
    public List<Outlet> outlets = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    /** The size, ice and topping choices a drink can take, as products named size_medium, topping_pearl, ... */
    public List<Product> sizeToppings = new ArrayList<>();
    /** The ice choices a drink can take, as products named ice_normal, ice_less, ... */
    public List<Product> iceChoices = new ArrayList<>();
    public List<Topping> toppings = new ArrayList<>();
    public List<Template> templates = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<HomeAdvertising> homeAdvertisements = new ArrayList<>();
    public DeliverySet deliverySet;
    /**
     * GrabPay (a billing service): whether it pays the charges asked of it (its page's and the
     * bound token's). Seeded false, so GrabPay answers unpaid; only tests set it.
     */
    public boolean grabPayApproves;
    /** The top-up amounts the top-up screen offers and the cash back each earns. */
    public List<TopupAmount> topupAmounts = new ArrayList<>();
    /** The top-up screen's banners. */
    public List<Advertising> topupImages = new ArrayList<>();
    /** Top-ups paid, each under the number the app gave it. */
    public List<Topup> topups = new ArrayList<>();
    /** The merchants a member pays from the wallet by scanning their code (iPay), and those payments. */
    public List<PayMerchant> payMerchants = new ArrayList<>();
    public List<IpayRecord> ipayRecords = new ArrayList<>();
    /** The shop's merchant id at the payment gateway, under which its merchant server works. */
    public String cardMerchant;
    /** The payment gateway's sessions (its stand-in: GatewayRoutes), oldest first. */
    public List<GatewaySession> gatewaySessions = new ArrayList<>();
    /**
     * Whether the gateway authenticates cardholders and approves payments. The gateway is a billing
     * service: its stand-in declines, and only tests set this.
     */
    public boolean gatewayApproves;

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
        /** 0 male, 1 female (the profile's is_active). */
        public int gender;
        /** Date of birth (date-only), null for none. */
        public String dob;
        /** Lucky draws the member may still take. */
        public int lucky_times;
        /** The delivery address and its post code the member last gave (mod_post_code). */
        public String delivery_address;
        public String post_code;
        /** The invitation code whose reward the member was told of (invitation_reward), for the next order. */
        public String invitation_code;
    }

    /** A membership tier, from a total of points. */
    public static final class Tier {
        public String name;
        public int points;
    }

    /** A member's wallet; id is the member's wallet number. */
    public static final class Wallet {
        public int id;
        public int member;
        public float balance;
        public float total_consumption;
        public String created;
        public String lastest_top_up;
        public String grab_token;
        public long grab_expire;
        /** What the GrabPay wallet of grab_token holds, as GrabPay would tell (tests set it; GrabPay is a billing service). */
        public float grab_balance;
    }

    /**
     * Money into or out of a wallet. type: 0 top up, 1 wallet payment, 2 refund, 3 reward, 4 coupon
     * deduct, 5 credit card, 6 GrabPay, 7 iPay (as the app's records list names them).
     */
    public static final class WalletRecord {
        public int wallet;
        public int type;
        public float money;
        public String created;
    }

    /**
     * Points gained or used. method: 0 for personal information, 1 for a payment (gained), 3 for a
     * reward redeemed (used; rewards names it). points_number is never negative.
     */
    public static final class PointsRecord {
        public int id;
        public int member;
        public int points_number;
        public int method;
        public int rewards;
        public String created;
    }

    /**
     * A reward bought with points, from effective_date to expiring_date (date-only) while status.
     * reward_type 1 gives a voucher of the kind voucher, 2 gives lucky_draw_times lucky draws.
     */
    public static final class Reward {
        public int id;
        public int reward_type;
        public int voucher;
        public int lucky_draw_times;
        public String name;
        public String description;
        public String img_url;
        public String effective_date;
        public String expiring_date;
        public int exchange_points;
        public int exchange_points_before_discount;
        public boolean status;
        /** Its terms and conditions, one line each. */
        public List<String> terms = new ArrayList<>();
    }

    /** A voucher of a kind a member earned: reason says how (reward, stamp). */
    /**
     * The stamp card: circles stamps fill a card; a stamp on one of puzzleCircles reveals a puzzle
     * piece, one on prizeCircles the voucher kind prizeVoucher, any other nothing. The images are
     * addresses on this server.
     */
    public static final class StampCard {
        public int circles;
        public List<Integer> puzzleCircles = new ArrayList<>();
        public List<Integer> prizeCircles = new ArrayList<>();
        public int prizeVoucher;
        public String null_image_url;
        public String signed_null_image_url;
        public String prize_image_url;
        public String signed_prize_image_url;
        public String fake_image_url;
    }

    /**
     * A stamp given for an order (transaction) on the member's card (card, circle_index from 1).
     * signed_type 0 plain, 1 a puzzle piece (puzzle_image), 2 a prize (signed_prize, a voucher
     * kind); the member signs it to reveal it (signed_at).
     */
    public static final class Stamp {
        public int id;
        public int member;
        public int card;
        public int transaction;
        public int circle_index;
        public int signed_type;
        public int puzzle_image;
        public int signed_prize;
        public String created;
        public String signed_at;
    }

    public static final class PuzzlePiece {
        public int id;
        public int sort_index;
        public String image_url;
    }

    public static final class LuckyDraw {
        public String img_url;
        public String backgroud_color;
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

    public Outlet outlet(int id) {
        for (Outlet outlet : outlets) {
            if (outlet.id == id) {
                return outlet;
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

    /**
     * A kind of voucher. type: 2 percent off the order (discount_percent, in percent), 3 an amount
     * off (discount_price), 6 an amount off and 7 percent off from a minimum spend (full_money);
     * 0, 1, 4 and 8 give drinks (the order's lines decide their worth). merchant 1 counts the
     * merchandise lines towards the minimum spend, 0 the drinks, any other the whole order.
     */
    public static final class Voucher {
        public int id;
        public String voucher_name;
        public String name;
        public String description;
        public String remark;
        public int type;
        public Float discount_price;
        public Float discount_percent;
        /** The minimum spend, null for none. */
        public Float full_money;
        public int merchant;
        public int number_purchase;
        public int number_complimentary_drinks;
        public List<Integer> product_size;
        public int state = 1;
        /** The kind's own last day (date-only), shown when an issued voucher has none. */
        public String expiring_date;
    }

    /**
     * A voucher issued to a member. status: 1 usable (expired once expire_date is past), 3 in use
     * (on an order not yet completed), 2 used, 4 a reward waiting to be claimed.
     */
    public static final class Invicode {
        public int id;
        /** Its own code, which the voucher's QR code shows. */
        public String code;
        public int member;
        public int voucher;
        public int status;
        /** When it was issued (ISO date-time). */
        public String register_date;
        /** Its last day (date-only). */
        public String expire_date;
        /** Days a reward lasts from the day it is claimed; 0 keeps expire_date. */
        public int vaild_days;
        /** When and where its order was completed (used). */
        public String redeem_date;
        public String redeem_outlet;
        public int[] redemption_products = {};
        public int[] redemption_products_category = {};
        public int[] unparticipated_products = {};
        public List<VoucherOutlet> unparticipated_outlets = new ArrayList<>();
        /** The order it is used on (in use or used), 0 for none. */
        public int order;

        LocalDate lastDay() {
            return LocalDate.parse(expire_date);
        }
    }

    /** An outlet a voucher does not hold at. */
    public static final class VoucherOutlet {
        public int id;
        public String outlet_name;
    }

    /** One line of the vouchers' terms and conditions. */
    public static final class Terms {
        public int id;
        public String content;
    }

    /**
     * A placed order, as the app reads it. transaction_status: 0 waiting for payment, 1 cancelled
     * unpaid, 2 paid (waiting for the outlet), 3 cancelled and refunded, 4 confirmed, 5 collected.
     * payment_modes: 8 wallet, 12 GrabPay, 9 card. pick_up_type 0 pick-up, 1 delivery (address,
     * delivery_time the day and slot as the app gives them, e.g. "12-17  12:00-14:00",
     * delivery_fee). delay_time is when it is to be ready, pick_up_time the time choice's index.
     * total_money is what is to be paid: the lines less the voucher's discount_amount
     * (redeem_invicode) and an invitation reward (invitation_code), plus the delivery fee.
     */
    public static final class Order {
        public int id;
        public String order_no;
        public int member;
        public int outlet;
        public String outlet_name;
        public float total_money;
        public float discount_amount;
        public int redeem_invicode;
        public int transaction_status;
        public int payment_modes;
        public int pick_up_type;
        public String transact_datetime;
        public String receipt_no;
        public int ordering_modes;
        public String delivery_time;
        public String delivery_address;
        public String delivery_remark;
        public float delivery_fee;
        public String delay_time;
        public int pick_up_time;
        public String invitation_code;
        public float invitation_reward;
        public String remark;
        public String payment_datetime;
        /** When the outlet confirmed it (status 4), it was collected (5), it was cancelled (1 or 3). */
        public String confirm_time;
        public String collected_time;
        public String cancel_time;
        public List<OrderLine> list = new ArrayList<>();
    }

    /**
     * A line of an order: quantity of product at price each (single_price the product's own, price
     * with its options: size 0 medium, 1 large, 2 tall, 3 none; toppings (Topping ids); a cake's
     * extras in spicy_list; attributes in group_attribute_list). transactDetails_type 0 a drink,
     * 1 a cake or spicy pot, 2 any other product.
     */
    public static final class OrderLine {
        public int id;
        public int transaction;
        public int transactDetails_type;
        public int product;
        public String productName;
        public String chineseName;
        public String image_path;
        public String group;
        public int quantity;
        public float single_price;
        public float price;
        public int size;
        public int ice_level;
        public int sugar_level;
        public int honey_level;
        public int spicy_level;
        public int peanut_choice;
        public int coriander_choice;
        public int method;
        public String qball_selection;
        public String remark;
        public int[] toppings = {};
        public List<OrderLineExtra> spicy_list = new ArrayList<>();
        public List<OrderLineAttribute> group_attribute_list = new ArrayList<>();
    }

    /** A cake's extra on a line: t_number of the Topping toppings. */
    public static final class OrderLineExtra {
        public int id;
        public int transactdetails;
        public int toppings;
        public int t_number;
        public String topping_name;
        public String topping_chinese_name;
    }

    /** An attribute of a group chosen on a line. */
    public static final class OrderLineAttribute {
        public int id;
        public int transactdetails;
        public int group;
        public int attribute;
        public String group_name;
        public String attribute_name;
        public float price;
    }

    public Order order(int id) {
        for (Order order : orders) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    /**
     * The order is paid (payment mode): waiting for the outlet from now, with a stamp on the
     * member's card and a point for each whole dollar paid.
     */
    public void orderPaid(Order order, int paymentMode) {
        order.transaction_status = 2;
        order.payment_modes = paymentMode;
        order.payment_datetime = now();
        Member member = member(order.member);
        addStamp(member, order.id);
        if ((int) order.total_money > 0) {
            addPoints(member, 1, (int) order.total_money, 0);
        }
    }

    /** The outlet confirmed the paid order: it is to be collected with this receipt number. */
    public void orderConfirmed(Order order, String receiptNo) {
        order.transaction_status = 4;
        order.receipt_no = receiptNo;
        order.confirm_time = now();
    }

    /** The confirmed order was collected: completed, and its voucher used. */
    public void orderCollected(Order order) {
        order.transaction_status = 5;
        order.collected_time = now();
        if (order.redeem_invicode != 0) {
            voucherUsed(order);
        }
    }

    public Voucher voucher(int id) {
        for (Voucher voucher : vouchers) {
            if (voucher.id == id) {
                return voucher;
            }
        }
        return null;
    }

    public Invicode invicode(int id) {
        for (Invicode invicode : invicodes) {
            if (invicode.id == id) {
                return invicode;
            }
        }
        return null;
    }

    /**
     * Issues a voucher of the kind to the member, with a new code: usable (status 1) or a reward to
     * claim (4), until its last day.
     */
    public Invicode issueVoucher(int memberId, int voucherId, int status, LocalDate lastDay) {
        Invicode invicode = new Invicode();
        for (Invicode other : invicodes) {
            invicode.id = Math.max(invicode.id, other.id);
        }
        invicode.id++;
        invicode.member = memberId;
        invicode.voucher = voucherId;
        invicode.status = status;
        invicode.register_date = OffsetDateTime.now().withNano(0).toString();
        invicode.expire_date = lastDay.toString();
        SecureRandom random = new SecureRandom();
        do {
            invicode.code = String.format("%08d", random.nextInt(100_000_000));
        } while (invicodeByCode(invicode.code) != null);
        invicodes.add(invicode);
        return invicode;
    }

    Invicode invicodeByCode(String code) {
        for (Invicode invicode : invicodes) {
            if (invicode.code.equals(code)) {
                return invicode;
            }
        }
        return null;
    }

    /**
     * What the member's voucher takes off an order of this amount (the part its minimum spend
     * counts: see Voucher.merchant) on the day: the amount or percent for types 2, 3, 6 and 7
     * (never more than the amount), else claimed, the order's own reckoning of a drink voucher,
     * capped likewise. Refused (400, with the reason) unless the voucher is the member's, usable,
     * not past its last day and the amount reaches its minimum spend.
     */
    public float voucherDiscount(int memberId, int invicodeId, float amount, float claimed, LocalDate day) {
        Invicode invicode = invicode(invicodeId);
        Voucher voucher = invicode == null ? null : voucher(invicode.voucher);
        if (invicode == null || invicode.member != memberId || voucher == null) {
            throw new ShopServer.HttpError(400, "No such voucher");
        }
        if (invicode.status != 1) {
            throw new ShopServer.HttpError(400, "Voucher " + invicode.code + " is not usable");
        }
        if (invicode.lastDay().isBefore(day)) {
            throw new ShopServer.HttpError(400, "Voucher " + invicode.code + " expired on " + invicode.expire_date);
        }
        if (voucher.full_money != null && amount < voucher.full_money) {
            throw new ShopServer.HttpError(400, String.format("Voucher %s needs a spend of $%.2f", invicode.code, voucher.full_money));
        }
        float discount;
        if ((voucher.type == 2 || voucher.type == 7) && voucher.discount_percent != null) {
            discount = Math.round(amount * voucher.discount_percent) / 100f;
        } else if ((voucher.type == 3 || voucher.type == 6) && voucher.discount_price != null) {
            discount = voucher.discount_price;
        } else {
            discount = claimed;
        }
        return Math.max(0, Math.min(discount, amount));
    }

    /** The voucher goes on the order: in use until the order is completed or cancelled. */
    public void useVoucher(Order order) {
        Invicode invicode = invicode(order.redeem_invicode);
        invicode.status = 3;
        invicode.order = order.id;
    }

    /** The order using a voucher was completed: the voucher is used, there and then. */
    public void voucherUsed(Order order) {
        Invicode invicode = invicode(order.redeem_invicode);
        invicode.status = 2;
        invicode.redeem_date = OffsetDateTime.now().withNano(0).toString();
        invicode.redeem_outlet = order.outlet_name;
    }

    /** The member's wallet, opened (empty) on first use. */
    public Wallet wallet(Member member) {
        for (Wallet wallet : wallets) {
            if (wallet.id == member.wallet) {
                return wallet;
            }
        }
        Wallet wallet = new Wallet();
        wallet.id = member.wallet;
        wallet.member = member.id;
        wallet.created = now();
        wallets.add(wallet);
        return wallet;
    }

    /** Money into the member's wallet (type: see WalletRecord; 0 top up, 2 refund, 3 reward). */
    public WalletRecord credit(Member member, int type, float money) {
        Wallet wallet = wallet(member);
        wallet.balance += money;
        if (type == 0) {
            wallet.lastest_top_up = now();
        }
        return walletRecord(wallet, type, money);
    }

    /** Money out of the member's wallet (type: see WalletRecord); refused when the balance is short. */
    public WalletRecord debit(Member member, int type, float money) {
        Wallet wallet = wallet(member);
        if (wallet.balance < money) {
            throw new ShopServer.HttpError(400, String.format("Balance too low: $%.2f", wallet.balance));
        }
        wallet.balance -= money;
        wallet.total_consumption += money;
        return walletRecord(wallet, type, money);
    }

    private WalletRecord walletRecord(Wallet wallet, int type, float money) {
        WalletRecord record = new WalletRecord();
        record.wallet = wallet.id;
        record.type = type;
        record.money = money;
        record.created = now();
        walletRecords.add(record);
        return record;
    }

    /** Points for the member (method 0 or 1 gained, 3 used; see PointsRecord). */
    public PointsRecord addPoints(Member member, int method, int number, int rewardId) {
        PointsRecord record = new PointsRecord();
        for (PointsRecord other : points) {
            record.id = Math.max(record.id, other.id);
        }
        record.id++;
        record.member = member.id;
        record.method = method;
        record.points_number = number;
        record.rewards = rewardId;
        record.created = now();
        points.add(record);
        return record;
    }

    /** Points the member ever gained (the tier counts these). */
    public int totalPoints(Member member) {
        int total = 0;
        for (PointsRecord record : points) {
            if (record.member == member.id && record.method != 3) {
                total += record.points_number;
            }
        }
        return total;
    }

    /** Points the member may still spend. */
    public int pointsBalance(Member member) {
        int balance = totalPoints(member);
        for (PointsRecord record : points) {
            if (record.member == member.id && record.method == 3) {
                balance -= record.points_number;
            }
        }
        return balance;
    }

    Reward reward(int id) {
        for (Reward reward : rewards) {
            if (reward.id == id) {
                return reward;
            }
        }
        return null;
    }

    /** A voucher of the kind for the member, waiting under the rewards to be claimed (status 4). */
    public Invicode giveVoucher(Member member, int voucherId) {
        Voucher kind = voucher(voucherId);
        LocalDate lastDay = kind != null && kind.expiring_date != null
                ? LocalDate.parse(kind.expiring_date) : LocalDate.now().plusYears(1);
        return issueVoucher(member.id, voucherId, 4, lastDay);
    }

    /**
     * The stamp for an order on the member's card: the next circle of the card being filled, or
     * the first of a new card when it is full.
     */
    public Stamp addStamp(Member member, int transaction) {
        Stamp stamp = new Stamp();
        int lastCard = 0;
        int filled = 0;
        int puzzles = 0;
        for (Stamp other : stamps) {
            stamp.id = Math.max(stamp.id, other.id);
            if (other.member == member.id) {
                if (other.card != lastCard) {
                    lastCard = other.card;
                    filled = 0;
                }
                filled++;
                puzzles += other.signed_type == 1 ? 1 : 0;
            }
        }
        stamp.id++;
        stamp.member = member.id;
        stamp.transaction = transaction;
        if (lastCard == 0 || filled == stampCard.circles) {
            for (Stamp other : stamps) {
                lastCard = Math.max(lastCard, other.card);
            }
            lastCard++;
            filled = 0;
        }
        stamp.card = lastCard;
        stamp.circle_index = filled + 1;
        stamp.signed_type = circleType(stamp.circle_index);
        if (stamp.signed_type == 1) {
            List<PuzzlePiece> pieces = new ArrayList<>(puzzlePieces);
            pieces.sort((a, b) -> Integer.compare(a.sort_index, b.sort_index));
            stamp.puzzle_image = pieces.get(puzzles % pieces.size()).id;
        } else if (stamp.signed_type == 2) {
            stamp.signed_prize = stampCard.prizeVoucher;
        }
        stamp.created = now();
        stamps.add(stamp);
        return stamp;
    }

    /** What a circle of the card reveals: 2 a prize, 1 a puzzle piece, 0 nothing. */
    int circleType(int circle) {
        return stampCard.prizeCircles.contains(circle) ? 2
                : stampCard.puzzleCircles.contains(circle) && !puzzlePieces.isEmpty() ? 1 : 0;
    }

    PuzzlePiece puzzlePiece(int id) {
        for (PuzzlePiece piece : puzzlePieces) {
            if (piece.id == id) {
                return piece;
            }
        }
        return null;
    }

    /** A top-up amount (dollars) and the cash back it earns. */
    public static final class TopupAmount {
        public int amount;
        public float return_cash;
    }

    /** A paid top-up: topup_no the number the app gave it, amount and cash_back what the wallet got. */
    public static final class Topup {
        public String topup_no;
        public int member;
        public float amount;
        public float cash_back;
        public String created;
    }

    /**
     * A merchant an iPay code (token) names, at an outlet. While promotion_code's window holds,
     * the code takes discount off (discount_type 0) or discount_percent (a fraction) of the
     * amount. logo is an address on this server.
     */
    public static final class PayMerchant {
        public int id;
        public String token;
        public String brand;
        public String branch;
        public String logo;
        public int outlet;
        public int discount_type;
        public float discount;
        public float discount_percent;
        public String promotion_code;
        public String promotion_start_time;
        public String promotion_end_time;
    }

    /** A member's payment to a merchant from the wallet: amount asked, money paid (after the promotion). */
    public static final class IpayRecord {
        public int id;
        public String mobile;
        public String created;
        public String created_date;
        public float amount;
        public int outlet;
        public String outlet_name;
        public int member;
        public float money;
        public int paymerchant;
        public String error;
    }

    /**
     * A paid top-up of the member's wallet under the app's number: the amount (one the top-up
     * screen offers) and its cash back go into the wallet. Refused (400) for a number used
     * before or an amount not offered.
     */
    public Topup topUp(Member member, String topupNo, float amount) {
        TopupAmount offered = null;
        for (TopupAmount each : topupAmounts) {
            if (each.amount == amount) {
                offered = each;
            }
        }
        if (offered == null) {
            throw new ShopServer.HttpError(400, String.format("No top-up of $%.2f", amount));
        }
        for (Topup other : topups) {
            if (other.topup_no.equals(topupNo)) {
                throw new ShopServer.HttpError(400, "Top-up " + topupNo + " was paid already");
            }
        }
        Topup topup = new Topup();
        topup.topup_no = topupNo;
        topup.member = member.id;
        topup.amount = amount;
        topup.cash_back = offered.return_cash;
        topup.created = now();
        topups.add(topup);
        credit(member, 0, amount);
        if (topup.cash_back > 0) {
            credit(member, 3, topup.cash_back);
        }
        return topup;
    }

    /**
     * A payment session at the gateway, the shop's merchant's: the card put in it (updateSession),
     * the order and authentication transaction its 3-D Secure authentication was for, the amount
     * authenticated and the authentication's status (AUTHENTICATION_AVAILABLE, _PENDING,
     * _SUCCESSFUL, _ATTEMPTED), and the payments made with it (transaction id and result).
     */
    public static final class GatewaySession {
        public String id;
        public String merchant;
        public String nameOnCard;
        public String cardNumber;
        public String expiryMonth;
        public String expiryYear;
        public String securityCode;
        public String orderId;
        public String authenticationTransactionId;
        public String authenticationStatus;
        public String amount;
        public Map<String, String> payments = new HashMap<>();
    }

    public GatewaySession gatewaySession(String id) {
        for (GatewaySession session : gatewaySessions) {
            if (session.id.equals(id)) {
                return session;
            }
        }
        return null;
    }

    /** The shop's order with this number, or null. */
    public Order order(String orderNo) {
        for (Order order : orders) {
            if (order.order_no.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    static String now() {
        return OffsetDateTime.now().withNano(0).toString();
    }
}
