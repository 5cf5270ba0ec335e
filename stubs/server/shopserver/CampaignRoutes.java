package shopserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's campaign pages, which the app shows in a WebView with the member's token,
 * and the taking part they offer. A page's script posts its form with the same token, then asks
 * the app (the JS bridge android_view) to load the page again.
 */
final class CampaignRoutes {
    private CampaignRoutes() {
    }

    static void register(ShopServer server) {
        server.route("GET", "/api/v1/campaign/(getCampaign|getPromotionCampaign)", CampaignRoutes::page);
        server.route("POST", "/api/v1/campaign/take", CampaignRoutes::take);
    }

    /** The signed-in member's page for the running campaign or for the promotion of a code. */
    private static Object page(ShopServer.Request request) {
        ShopData.Member member = request.member();
        if (request.queryInt("member_id", 0) != member.id) {
            throw new ShopServer.HttpError(403, "This page is for member " + member.id);
        }
        ShopData.Campaign campaign = request.data.campaign(request.path(1), request.query("promotion_code"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Campaign</title></head><body>\n");
        if (campaign == null) {
            html.append("<h1>No campaign</h1>\n<p>This code is not valid, or its campaign has ended.</p>\n");
        } else {
            html.append("<h1>").append(escape(campaign.title)).append("</h1>\n<p>")
                    .append(escape(campaign.description)).append("</p>\n");
            ShopData.CampaignTaken taken = request.data.campaignTaken(campaign.id, member.id);
            if (taken != null) {
                html.append("<p id=\"taken\">Taken on ").append(escape(taken.taken_at)).append("</p>\n");
            } else {
                html.append("<form id=\"take\" method=\"post\" action=\"/api/v1/campaign/take/\" data-authorization=\"")
                        .append(escape(request.exchange.getRequestHeaders().getFirst("Authorization"))).append("\">\n")
                        .append("<input type=\"hidden\" name=\"campaign\" value=\"").append(campaign.id).append("\">\n")
                        .append("<button type=\"submit\">Take part</button>\n</form>\n")
                        .append("<script>\n")
                        .append("document.getElementById('take').onsubmit = function (event) {\n")
                        .append("  event.preventDefault();\n")
                        .append("  var xhr = new XMLHttpRequest();\n")
                        .append("  xhr.open('POST', this.getAttribute('action'));\n")
                        .append("  xhr.setRequestHeader('Authorization', this.dataset.authorization);\n")
                        .append("  xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n")
                        .append("  xhr.onloadend = function () { android_view.refresh_url(location.href); };\n")
                        .append("  xhr.send(new URLSearchParams(new FormData(this)).toString());\n")
                        .append("};\n</script>\n");
            }
        }
        html.append("</body></html>\n");
        return new ShopServer.Binary("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The signed-in member takes part in the campaign the form names; once only. */
    private static Object take(ShopServer.Request request) throws IOException {
        ShopData.Member member = request.member();
        String id = request.form().get("campaign");
        ShopData.Campaign campaign = id == null || !id.matches("\\d+") ? null : request.data.campaign(Integer.parseInt(id));
        if (campaign == null) {
            throw new ShopServer.HttpError(404, "No such campaign");
        }
        if (request.data.campaignTaken(campaign.id, member.id) != null) {
            throw new ShopServer.HttpError(409, "Already taken part in " + campaign.title);
        }
        ShopData.CampaignTaken taken = new ShopData.CampaignTaken();
        taken.campaign = campaign.id;
        taken.member = member.id;
        taken.taken_at = OffsetDateTime.now().withNano(0).toString();
        request.data.campaignsTaken.add(taken);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("msg", "Taken part in " + campaign.title);
        return answer;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
