package shopserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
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
    public List<Advertising> openAdvertisements = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Campaign> campaigns = new ArrayList<>();
    public List<CampaignTaken> campaignsTaken = new ArrayList<>();
    /** The one-time code last sent by SMS to each mobile number (8 digits), until it is used. */
    public Map<String, String> sentCodes = new HashMap<>();
    /** Membership tiers, lowest first: a member is in the last one whose points the total reaches. */
    public List<Tier> tiers = new ArrayList<>();
    /** The members' wallets (opened on first use) and what went in and out of them. */
    public List<Wallet> wallets = new ArrayList<>();
    public List<WalletRecord> walletRecords = new ArrayList<>();
    /** Points gained and used, each member's. */
    public List<PointsRecord> points = new ArrayList<>();
    /** What points buy. */
    public List<Reward> rewards = new ArrayList<>();
    /** Vouchers the members earned here (rewards bought with points, prize stamps). */
    public List<VoucherGiven> vouchersGiven = new ArrayList<>();
    /** The stamp card every member fills, one stamp per order, and the stamps given. */
    public StampCard stampCard;
    public List<Stamp> stamps = new ArrayList<>();
    /** The puzzle a lucky draw needs: the pieces that puzzle stamps reveal, in turn. */
    public List<PuzzlePiece> puzzlePieces = new ArrayList<>();
    /** The lucky-draw campaign's banner. */
    public LuckyDraw luckyDraw;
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
        /** 0 male, 1 female (the profile's is_active). */
        public int gender;
        /** Date of birth (date-only), null for none. */
        public String dob;
        /** Lucky draws the member may still take. */
        public int lucky_times;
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
    public static final class VoucherGiven {
        public int member;
        public int voucher;
        public String reason;
        public String given_at;
    }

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

    /**
     * A voucher of the kind for the member; the vouchers' store (the vouchers issue) issues it to
     * the member as a reward to claim.
     */
    public VoucherGiven giveVoucher(Member member, int voucherId, String reason) {
        VoucherGiven given = new VoucherGiven();
        given.member = member.id;
        given.voucher = voucherId;
        given.reason = reason;
        given.given_at = now();
        vouchersGiven.add(given);
        return given;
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

    static String now() {
        return OffsetDateTime.now().withNano(0).toString();
    }
}
