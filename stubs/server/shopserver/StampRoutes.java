package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's stamp card: each order's stamp on the member's card (ShopData.addStamp),
 * which the member signs to reveal it (a puzzle piece, a prize voucher or nothing), the puzzle
 * pieces collected that way, and the lucky draws the member may take.
 */
final class StampRoutes {
    private StampRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/member/member_signed_list", StampRoutes::cards);
        server.route("GET", "/api/v1/member/new_member_fake_signed_list", StampRoutes::previewCard);
        server.route("GET", "/api/v1/member/signed_record", StampRoutes::stampRecords);
        server.route("GET", "/api/v1/member/signed_order", StampRoutes::sign);
        server.route("GET", "/api/v1/campaign/getLuckTimes", StampRoutes::luckyTimes);
        server.route("GET", "/api/v1/campaign/puzzle_list", StampRoutes::puzzles);
    }

    /**
     * The member's (member) cards, oldest first, a page of them: all_signed "True" the cards full
     * of signed stamps, "False" the others.
     */
    private static Object cards(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.known(request.data, request.query("member"));
        boolean allSigned = "true".equalsIgnoreCase(request.query("all_signed"));
        List<Map<String, Object>> cards = new ArrayList<>();
        for (List<ShopData.Stamp> card : cardsOf(request.data, member)) {
            if (allSigned(request.data, card) == allSigned) {
                cards.add(card(request, member, card.get(0).card, card, false));
            }
        }
        return AccountRoutes.page(cards, request);
    }

    /**
     * The card a new member sees: the member's card being filled (or an empty one when there is
     * none), its circles still to earn shown as the free ones to come (fake).
     */
    private static Object previewCard(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.known(request.data, request.query("member"));
        List<List<ShopData.Stamp>> cards = cardsOf(request.data, member);
        List<ShopData.Stamp> card = cards.isEmpty() ? List.of() : cards.get(cards.size() - 1);
        if (card.size() == request.data.stampCard.circles) {
            card = List.of();
        }
        int id = card.isEmpty() ? 0 : card.get(0).card;
        return AccountRoutes.page(List.of(card(request, member, id, card, true)), request);
    }

    /** The member's stamps, signed (electronic_signed "True") or not, a page of them. */
    private static Object stampRecords(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.known(request.data, request.query("member"));
        boolean signed = "true".equalsIgnoreCase(request.query("electronic_signed"));
        List<Map<String, Object>> stamps = new ArrayList<>();
        for (ShopData.Stamp stamp : request.data.stamps) {
            if (stamp.member == member.id && (stamp.signed_at != null) == signed) {
                stamps.add(stamp(request, stamp));
            }
        }
        return AccountRoutes.page(stamps, request);
    }

    /**
     * The member (member_id) signs the stamp signed_id, or every stamp not yet signed when it is 0:
     * msg "ok". A prize stamp gives its voucher.
     */
    private static Object sign(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.member(request.data, request.query("member_id"));
        int id = request.queryInt("signed_id", 0);
        List<ShopData.Stamp> toSign = new ArrayList<>();
        String error = null;
        if (member == null) {
            error = "Unknown member";
        } else {
            for (ShopData.Stamp stamp : request.data.stamps) {
                if (stamp.member == member.id && (id == 0 ? stamp.signed_at == null : stamp.id == id)) {
                    toSign.add(stamp);
                }
            }
            if (toSign.isEmpty()) {
                error = id == 0 ? "No stamp to sign" : "No such stamp";
            } else if (toSign.get(0).signed_at != null) {
                error = "Already signed";
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", error == null);
        answer.put("msg", error == null ? "ok" : error);
        if (error == null) {
            for (ShopData.Stamp stamp : toSign) {
                stamp.signed_at = ShopData.now();
                if (stamp.signed_type == 2) {
                    request.data.giveVoucher(member, stamp.signed_prize);
                }
            }
        }
        return answer;
    }

    /** The lucky-draw campaign's banner, whether one runs, and the member's (member_id) draws. */
    private static Object luckyTimes(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.known(request.data, request.query("member_id"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("msg", "ok");
        answer.put("is_activity", request.data.campaign("getCampaign", null) != null);
        answer.put("img_url", AccountRoutes.address(request, request.data.luckyDraw.img_url));
        answer.put("backgroud_color", request.data.luckyDraw.backgroud_color);
        answer.put("lucky_times", member.lucky_times);
        return answer;
    }

    /**
     * The puzzle pieces the member (puzzle_group_id) revealed, each with how many: the signed
     * puzzle stamps by piece.
     */
    private static Object puzzles(ShopServer.Request request) {
        ShopData.Member member = AccountRoutes.known(request.data, request.query("puzzle_group_id"));
        Map<Integer, Map<String, Object>> pieces = new LinkedHashMap<>();
        for (ShopData.Stamp stamp : request.data.stamps) {
            if (stamp.member == member.id && stamp.signed_type == 1 && stamp.signed_at != null) {
                ShopData.PuzzlePiece piece = request.data.puzzlePiece(stamp.puzzle_image);
                Map<String, Object> row = pieces.computeIfAbsent(piece.id, key -> new LinkedHashMap<>());
                row.put("id__count", (int) row.getOrDefault("id__count", 0) + 1);
                row.put("puzzle_image", piece.id);
                row.put("puzzle_image__sort_index", piece.sort_index);
                row.put("puzzle_image_url", AccountRoutes.address(request, piece.image_url));
            }
        }
        return Map.of("puzzle_list", new ArrayList<>(pieces.values()));
    }

    /** The member's stamps card by card, in order. */
    private static List<List<ShopData.Stamp>> cardsOf(ShopData data, ShopData.Member member) {
        Map<Integer, List<ShopData.Stamp>> cards = new LinkedHashMap<>();
        for (ShopData.Stamp stamp : data.stamps) {
            if (stamp.member == member.id) {
                cards.computeIfAbsent(stamp.card, key -> new ArrayList<>()).add(stamp);
            }
        }
        return new ArrayList<>(cards.values());
    }

    private static boolean allSigned(ShopData data, List<ShopData.Stamp> card) {
        for (ShopData.Stamp stamp : card) {
            if (stamp.signed_at == null) {
                return false;
            }
        }
        return card.size() == data.stampCard.circles;
    }

    /** A card with its circles in order: the stamps, and for the circles still to earn, id 0. */
    private static Map<String, Object> card(ShopServer.Request request, ShopData.Member member, int id,
            List<ShopData.Stamp> stamps, boolean fake) {
        ShopData.StampCard settings = request.data.stampCard;
        List<Map<String, Object>> circles = new ArrayList<>();
        for (int circle = 1; circle <= settings.circles; circle++) {
            ShopData.Stamp stamp = circle <= stamps.size() ? stamps.get(circle - 1) : null;
            if (stamp != null) {
                circles.add(stamp(request, stamp));
            } else {
                Map<String, Object> open = images(request);
                open.put("id", 0);
                open.put("member", member.id);
                open.put("transaction", 0);
                open.put("circle_index", circle);
                open.put("circle_status", false);
                open.put("signed_type", request.data.circleType(circle));
                open.put("fake", fake);
                open.put("electronic_signed", false);
                circles.add(open);
            }
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", id);
        card.put("member", member.id);
        card.put("all_signed", allSigned(request.data, stamps));
        card.put("circle_status", stamps.size() == settings.circles);
        card.put("signed_item", circles);
        return card;
    }

    private static Map<String, Object> stamp(ShopServer.Request request, ShopData.Stamp stamp) {
        Map<String, Object> row = images(request);
        row.put("id", stamp.id);
        row.put("member", stamp.member);
        row.put("transaction", stamp.transaction);
        row.put("circle_index", stamp.circle_index);
        row.put("circle_status", true);
        row.put("signed_type", stamp.signed_type);
        row.put("puzzle_image", stamp.puzzle_image);
        row.put("fake", false);
        row.put("signed_prize", stamp.signed_prize);
        row.put("electronic_signed", stamp.signed_at != null);
        ShopData.PuzzlePiece piece = request.data.puzzlePiece(stamp.puzzle_image);
        row.put("puzzle_image_url", piece == null ? null : AccountRoutes.address(request, piece.image_url));
        row.put("created", stamp.signed_at != null ? stamp.signed_at : stamp.created);
        return row;
    }

    private static Map<String, Object> images(ShopServer.Request request) {
        ShopData.StampCard settings = request.data.stampCard;
        Map<String, Object> images = new LinkedHashMap<>();
        images.put("null_image_url", AccountRoutes.address(request, settings.null_image_url));
        images.put("signed_null_image_url", AccountRoutes.address(request, settings.signed_null_image_url));
        images.put("prize_image_url", AccountRoutes.address(request, settings.prize_image_url));
        images.put("signed_prize_image_url", AccountRoutes.address(request, settings.signed_prize_image_url));
        images.put("fake_image_url", AccountRoutes.address(request, settings.fake_image_url));
        return images;
    }
}
