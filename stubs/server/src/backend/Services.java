// Part of the stand-in for the app's backend, which can't be had here (see Backend.java): the
// endpoints of the app's HTTP interfaces, with the users, favorites, saved searches, garage
// vehicles, leads, offers, feedback and device records that they keep in memory.
package backend;

import backend.Catalog.Listing;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Backend.*;

final class Services {
    private static final List<String> USER_FIELDS = List.of("email", "first_name", "last_name", "phone", "zip",
            "android_version_id", "accepts_search_alerts", "accepts_price_alerts", "accepts_mygarage_price_history_alerts",
            "disable_smart_alerts", "interest_rate", "loan_duration", "down_payment", "down_payment_percentage",
            "use_down_payment_percentage", "ccpa_opt_out", "state_of_residence", "days_to_purchase", "survey_completion",
            "accepts_search_emails", "accepts_price_emails", "accepts_marketing_emails", "is_android");
    private static final DateTimeFormatter LOCAL_ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final String EMAIL = "[^@\\s]+@([^@\\s]+\\.[A-Za-z]{2,})";

    private final Catalog catalog;
    private final JsonObject content;
    private int nextId = 1;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> callers = new HashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> favorites = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> savedSearches = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> garage = new HashMap<>();
    private final Map<Integer, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, JsonObject> applicants = new HashMap<>();
    private final Map<String, Instant> accessTokens = new HashMap<>();
    private final List<Map<String, Object>> leads = new ArrayList<>(), clicks = new ArrayList<>(), feedback = new ArrayList<>(),
            offers = new ArrayList<>(), verifications = new ArrayList<>();

    Services(Catalog catalog, JsonObject content) {
        this.catalog = catalog;
        this.content = content;
    }

    /** Every handler runs under this object's lock, so the stored records stay consistent. */
    private void on(String method, String path, Handler h) {
        route(method, path, r -> { synchronized (this) { return h.handle(r); } });
    }

    void register() {
        // api/Api.kt, api/Client.java, user/UserApi.kt, auth/AuthApi.kt
        on("GET", "/makes-and-models", r -> catalog.makesAndModels());
        on("GET", "/trims", r -> catalog.trims(r.q("make"), r.q("model"), intOrNull(r.q("start_year")), intOrNull(r.q("end_year"))));
        on("GET", "/api/check_version", this::checkVersion);
        on("POST", "/api/phone_check", r -> map("result", validPhone(str(r.body, "number"))));
        on("POST", "/api/email_validation", r -> validateEmail(str(r.body, "email")));
        on("POST", "/api/users", this::createUser);
        on("POST", "/users/sign_in", this::signIn);
        on("GET", "/api/current_user", this::currentUser);
        on("PUT", "/api/current_user", r -> updateUser(currentUser(r), r.body));
        on("POST", "/api/account_deletion_request", this::deleteUser);
        on("POST", "/api/search_events", this::searchEvent);
        on("POST", "/token", this::authToken);
        // search: VehiclesSearchRepository.kt, api/VehiclesApi.kt, quick picks, favorites' listings
        on("GET", "/api/v3/search", this::search);
        on("GET", "/api/vehicles/{vin}", r -> detail(listing(r.arg(0))));
        on("GET", "/api/vehicles/{vin}/similar", this::similar);
        on("GET", "/api/vehicles/{vin}/quick_picks", this::quickPicks);
        on("GET", "/listings/by_vin", r -> map("search_vehicles", r.query.getOrDefault("vins[]", List.of()).stream()
                .map(catalog.byVin::get).filter(Objects::nonNull).map(this::v1).toList()));
        on("GET", "/api/inactive_search", this::inactiveSearch);
        on("POST", "/api/email_verification", this::emailVerification);
        // favorites/repository/FavoritesApi.kt
        on("POST", "/favorites", r -> addFavorite(owner(r), listing(r.q("vin"))));
        on("DELETE", "/favorites", this::removeFavorite);
        on("POST", "/favorites/sync", this::syncFavorites);
        // searchalerts/api/SavedSearchApi.kt
        on("GET", "/api/saved_searches", this::listSavedSearches);
        on("POST", "/api/saved_searches", r -> saveSearch(owner(r), null, r.body, true));
        on("PUT", "/api/saved_searches/{id}", r -> saveSearch(owner(r), savedSearch(r), r.body, true));
        on("DELETE", "/api/saved_searches/{id}", r -> {
            JsonObject s = savedSearch(r);
            savedSearches.get(owner(r)).remove(s.get("id").getAsInt());
            return savedSearchJson(s);
        });
        // mygarage/api/UserVehiclesApi.kt, vehiclevaluation/UserVehicleValuationApi.kt
        on("GET", "/api/user_vehicles", r -> map("user_vehicles", garage.getOrDefault(owner(r), Map.of()).values().stream()
                .map(this::userVehicleJson).toList(), "timestamp", System.currentTimeMillis()));
        on("POST", "/api/user_vehicles", r -> map("user_vehicle", userVehicleJson(putUserVehicle(owner(r), nextId++, r.body))));
        on("PUT", "/api/user_vehicles/{id}", r -> map("user_vehicle", userVehicleJson(putUserVehicle(owner(r), userVehicle(r), r.body))));
        on("DELETE", "/api/user_vehicles/{id}", r -> { garage.get(owner(r)).remove(userVehicle(r)); return null; });
        on("POST", "/api/user_vehicle_valuation/vin", r -> valuation(r, false));
        on("POST", "/api/user_vehicle_valuation/license_plate", r -> valuation(r, true));
        // imco/api/ImcoApi.kt
        on("GET", "/api/car_offer/trim_options", this::trimOptions);
        on("GET", "/api/car_offer/consumer_questions", r -> questions());
        on("POST", "/api/car_offer/partner_evaluation", this::evaluate);
        // services/leadposting/api/*
        on("POST", "/leads", r -> postLead(r, obj(r.body, "lead")));
        on("POST", "/api/v2/leads", r -> postLead(r, obj(r.body, "lead")));
        on("POST", "/autolist-client-gateway/api/lead-track/v1", this::trackPhoneLead);
        on("POST", "/autolist-client-gateway/api/v1/lead-submit/website-click", r -> dealerClick(r, "website_click"));
        on("POST", "/autolist-client-gateway/api/v1/lead-submit/map-click", r -> dealerClick(r, "map_click"));
        // the listings' photo_urls; the Optimizely SDK's datafile (OptimizelyManager's stand-in)
        on("GET", "/photos/{vin}/{n}", this::photo);
        // The {key} segment is never read, so every key gets the same flag_datafile from the
        // loaded content, unlike Optimizely's CDN, which serves the datafile of the project that
        // the SDK key names.
        on("GET", "/datafiles/{key}", r -> content.get("flag_datafile"));
        // vdp/faq/api/FaqApi.kt, api/FeedbackApi.kt
        on("GET", "/autolist-client-gateway/api/faq/v1/faq_items", this::faqItems);
        on("POST", "/autolist-client-gateway/api/faq/v1/faq_items/{uuid}/feedback", this::faqFeedback);
        on("POST", "/autolist-client-gateway/api/feedback/v1", r -> {
            if (r.body.size() == 0) throw fail(400, "empty feedback");
            feedback.add(map("received_at", now(), "caller", r.caller(), "feedback", r.body));
            return null;
        });
        // grumman/api/GrummanApi.kt
        on("POST", "/api/device_infos", r -> deviceInfo(r.body, true));
        on("PUT", "/api/device_infos", r -> deviceInfo(r.body, false));
        // api/OAuth2FinancingApi.kt with clean/networking/entities, and the token its OAuth2 client asks for
        on("POST", "/oauth/token", this::oauthToken);
        on("POST", "/api/softpulls", this::softPull);
        on("POST", "/api/financing_terms", this::financingTerms);
    }

    // ---- helpers ----

    private static Integer intOrNull(String s) {
        try { return s == null || s.isBlank() ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static String now() { return Catalog.ISO.format(Instant.now()); }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private Listing listing(String vin) {
        Listing l = vin == null ? null : catalog.byVin.get(vin.trim().toUpperCase(Locale.US));
        if (l == null) throw fail(404, "no vehicle with VIN " + vin);
        return l;
    }

    /** Whose records a request reads and writes: its signed-in user, else its token. */
    private String owner(Req r) {
        String caller = r.needCaller();
        Integer id = callers.get(caller);
        return id != null ? "user:" + id : "caller:" + caller;
    }

    private static HttpError invalid(Map<String, List<String>> errors) { return new HttpError(422, map("errors", errors)); }

    static boolean validPhone(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        if (d.length() == 11 && d.startsWith("1")) d = d.substring(1);
        return d.matches("[2-9][0-8]\\d[2-9]\\d{6}");
    }

    private Map<String, Object> validateEmail(String email) {
        Map<String, Object> out = map("EMAIL", email, "UUID", UUID.randomUUID().toString());
        if (email == null || !email.trim().matches(EMAIL)) {
            out.putAll(map("FINDING", "I", "COMMENT", "Invalid address syntax", "COMMENT_CODE", "SYNTAX"));
            return out;
        }
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase(Locale.US);
        for (JsonElement known : content.getAsJsonArray("email_domains")) {
            String k = known.getAsString();
            if (!k.equals(domain) && editDistance(k, domain) <= 2) {
                out.putAll(map("FINDING", "W", "COMMENT", "Domain looks misspelled", "COMMENT_CODE", "DOMAIN_TYPO",
                        "SUGG_EMAIL", email.substring(0, email.indexOf('@') + 1) + k, "SUGG_COMMENT", "Did you mean " + k + "?"));
                return out;
            }
        }
        out.putAll(map("FINDING", "V", "COMMENT", "Valid", "COMMENT_CODE", "OK"));
        return out;
    }

    private static int editDistance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++)
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            int[] t = prev; prev = cur; cur = t;
        }
        return prev[b.length()];
    }

    private Object checkVersion(Req r) {
        JsonObject policy = obj(content.getAsJsonObject("version_policy"), r.q("platform") == null ? "" : r.q("platform"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (policy == null || r.q("app_version") == null) return out;
        String v = r.q("app_version");
        if (compareVersions(v, str(policy, "minimum")) < 0) out.put("upgrade", "required");
        else if (compareVersions(v, str(policy, "latest")) < 0) out.put("upgrade", "recommended");
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- vehicle records in the shapes of the app's response classes ----

    private Map<String, Object> common(Listing l) {
        Catalog.Dealer d = l.dealer;
        int price = l.price;
        Map<String, Object> m = map("vin", l.vin, "active", l.active, "accepts_leads", d.acceptsLeads, "condition", l.condition,
                "trim", l.trim, "year", l.year, "created_at", Catalog.ISO.format(l.createdAt), "is_hot", isHot(l),
                "quick_picks_eligible", l.active && price > 0 && d.acceptsLeads, "recent_price_drop", l.priceDrop > 0,
                "available_nationwide", d.regional, "city", d.city, "state", d.state, "provider_name", d.name,
                "lat", d.lat, "lon", d.lon, "experience", d.regional ? "regional" : "local", "photo_urls", photoUrls(l),
                "primary_photo_url", photoUrls(l).get(0), "thumbnail_url_large", photoUrls(l).get(0),
                "provider_id", d.id, "provider_group_id", d.id,
                "dealer_group_uuid", UUID.nameUUIDFromBytes(("dealer:" + d.id).getBytes(StandardCharsets.UTF_8)).toString(),
                "tracking_params", map("id_from_provider", String.valueOf(l.id), "remote_dealer_id", String.valueOf(d.id)),
                "remote_listing_id", l.id);
        if (price > 0) {
            m.put("fee_tax", map("no_fees", d.docFee == 0, "total_price", price + d.docFee, "dealer_fees", d.docFee == 0 ? List.of()
                    : List.of(map("amount", d.docFee, "currency", "USD", "name", "Documentation fee", "type", "doc_fee", "source", "dealer"))));
            m.putAll(map("price_plus_fees", price + d.docFee, "base_price", price, "fees_compliant", true));
        }
        return m;
    }

    private boolean isHot(Listing l) {
        long favs = favorites.values().stream().filter(f -> f.containsKey(l.vin)).count();
        boolean fresh = l.createdAt.isAfter(Instant.now().minus(14, ChronoUnit.DAYS));
        return favs >= 2 || fresh && "GREAT_PRICE".equals(Catalog.dealRating(l.price, catalog.expectedPrice(l)));
    }

    private static String dollars(int n) { return String.format(Locale.US, "$%,d", n); }

    /** SearchVehicleResponseV1 / SearchVehicleResponse (favorites, similar listings, quick picks). */
    Map<String, Object> v1(Listing l) {
        Map<String, Object> m = common(l);
        m.putAll(map("make", l.make, "model", l.model, "mileage_unformatted", l.mileage,
                "mileage_humanized", String.format(Locale.US, "%,d mi", l.mileage),
                "price", l.price == 0 ? "accepting_offers" : dollars(l.price), "price_unformatted", l.price == 0 ? null : l.price));
        return m;
    }

    /** SearchVehicleResponseV2 (v3 search, inactive search). */
    Map<String, Object> v2(Listing l, boolean priceDifference) {
        Map<String, Object> m = common(l);
        Integer expected = catalog.expectedPrice(l);
        m.putAll(map("make_name", l.make, "model_name", l.model, "mileage", l.mileage, "price", l.price == 0 ? null : l.price,
                "dealer_name", l.dealer.name, "accident_count", l.accidents, "owner_count", l.owners, "is_salvage", l.salvage,
                "has_vehicle_history", true, "is_buy_here_pay_here", l.dealer.buyHerePayHere, "synced", true));
        imv(m, l, expected, true);
        if (priceDifference && l.price > 0 && expected != null) m.put("relative_price_difference", l.price - expected);
        return m;
    }

    private static void imv(Map<String, Object> m, Listing l, Integer expected, boolean asText) {
        String rating = Catalog.dealRating(l.price, expected);
        if (rating == null) {
            m.put("imv_no_deal_rating_reason", l.price == 0 ? "NO_PRICE" : "NO_COMPARABLES");
            return;
        }
        m.put("imv_deal_rating", rating);
        m.put("imv_localized_deal_rating", rating);
        m.put("imv_expected_price", asText ? String.valueOf(expected) : expected);
        m.put("imv_listing_price", asText ? String.valueOf(l.price) : l.price);
    }

    /** VehicleResponse (the vehicle's own page). */
    Map<String, Object> detail(Listing l) {
        Map<String, Object> m = common(l);
        Catalog.Dealer d = l.dealer;
        Integer expected = catalog.expectedPrice(l);
        Set<String> inside = Set.of("heated_seats", "leather", "navigation", "sunroof", "third_row_seats");
        long days = ChronoUnit.DAYS.between(l.createdAt, Instant.now());
        m.putAll(map("make", l.make, "model", l.model, "mileage", l.mileage, "price", l.price == 0 ? null : l.price,
                "price_formatted", l.price == 0 ? null : dollars(l.price), "pretty_miles", String.format(Locale.US, "%,d", l.mileage),
                "address", d.address, "zip", Integer.parseInt(d.zip), "latitude", d.lat, "longitude", d.lon, "phone", d.phone,
                "dealer_name", d.name, "dealer_name_regional", d.regional ? d.name : null, "accepts_click_off", !d.website.isEmpty(),
                "click_off", !d.website.isEmpty(), "show_clickoff_link", !d.website.isEmpty(), "dealer_direct", !d.regional,
                "clickoff_url", d.website.isEmpty() ? null : d.website + "/inventory/" + l.vin,
                "body_style", l.body, "cabin", l.cabin.isEmpty() ? null : l.cabin, "bed", l.bed.isEmpty() ? null : l.bed,
                "door_count", l.doors, "driveline", l.driveline, "engine_type", l.engine, "fuel_type", l.fuel,
                "transmission", l.transmission, "exterior_color", l.exterior, "interior_color", l.interior,
                "mpg", l.mpg + " MPG", "normalized_trim", l.trim, "listing_id", l.id, "time_on_market", days,
                "eligible_for_financing", l.price > 0 && !d.buyHerePayHere, "features", new ArrayList<>(l.features),
                "interior_features", l.features.stream().filter(inside::contains).toList(),
                "safety_features", l.features.stream().filter("backup_camera"::equals).toList(),
                "exterior_features", l.features.stream().filter(f -> f.equals("roof_rack") || f.equals("towing")).toList(),
                "other_features", l.features.stream().filter("bluetooth"::equals).toList(),
                "accident_count", l.accidents, "owner_count", l.owners, "is_salvage", l.salvage, "has_vehicle_history", true,
                "description", l.title() + " " + l.trim + " in " + l.exterior + ", " + String.format(Locale.US, "%,d", l.mileage)
                        + " miles, " + l.engine + ", " + l.transmission + ", " + l.driveline + ". At " + d.name + " in " + d.city + "."));
        // The listing's first price, then its drop, if any, a day later.
        List<Map<String, Object>> changes = new ArrayList<>(List.of(priceChange(l.createdAt, l.price + l.priceDrop, null)));
        if (l.priceDrop > 0) {
            m.put("total_price_change", -l.priceDrop);
            changes.add(priceChange(l.createdAt.plus(1, ChronoUnit.DAYS), l.price, -l.priceDrop));
        }
        m.put("real_time_price_changes", l.price == 0 ? List.of() : changes);
        imv(m, l, expected, false);
        if (l.price > 0 && expected != null) m.put("relative_price_difference", l.price - expected);
        return m;
    }

    private static Map<String, Object> priceChange(Instant at, int price, Integer delta) {
        return map("date", Catalog.ISO.format(at), "price", price, "delta", delta,
                "date_formatted", DateTimeFormatter.ofPattern("MMM d", Locale.US).withZone(ZoneOffset.UTC).format(at));
    }

    // ---- photos: two or three plain images a listing (twelve for the cheapest Elantra), in shades of its exterior colour ----

    private static final Map<String, Integer> PAINT = Map.of("black", 0x333333, "blue", 0x2962A8, "brown", 0x7B5534,
            "gray", 0x8A8F96, "green", 0x2E7D32, "red", 0xC62828, "silver", 0xB8BEC6, "white", 0xE4E4E4);

    private static int photoCount(Listing l) { return l.vin.equals("5NPD84LF6GC020006") ? 12 : 2 + l.id % 2; }

    private static List<String> photoUrls(Listing l) {
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= photoCount(l); i++) urls.add(base() + "/photos/" + l.vin + "/" + i + ".png");
        return urls;
    }

    private Object photo(Req r) throws java.io.IOException {
        Listing l = listing(r.arg(0));
        Integer n = intOrNull(r.arg(1).replaceFirst("\\.png$", ""));
        if (n == null || n < 1 || n > photoCount(l)) throw fail(404, "no photo " + r.arg(1) + " of " + l.vin);
        java.awt.Color paint = new java.awt.Color(PAINT.getOrDefault(l.exterior, 0x9E9E9E));
        // photo 1 in the paint's colour, photo 2 darker, photo 3 lighter
        paint = n == 2 ? paint.darker() : n == 3 ? paint.brighter() : paint;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(paint);
        g.fillRect(0, 0, 640, 480);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new Raw("image/png", png.toByteArray());
    }

    // ---- search ----

    private Object search(Req r) {
        Map<String, List<String>> c = Catalog.criteria(r.query);
        List<Listing> hits = catalog.find(c, true);
        catalog.sort(hits, r.q("sort_filter"), catalog.origin(c));
        Map<String, Object> out = map("total_count", hits.size());
        if ("true".equals(r.q("count_only"))) {
            out.putAll(map("hits_count", 0, "records", List.of()));
        } else {
            int page = Math.max(1, Optional.ofNullable(intOrNull(r.q("page"))).orElse(1));
            List<Listing> slice = hits.stream().skip((long) (page - 1) * Catalog.PAGE_SIZE).limit(Catalog.PAGE_SIZE).toList();
            boolean diff = "true".equals(r.q("include_relative_price_difference"));
            out.putAll(map("hits_count", slice.size(), "records", slice.stream().map(l -> v2(l, diff)).toList()));
        }
        if ("true".equals(r.q("facet_counts"))) out.put("facet_counts", catalog.facets(c));
        return out;
    }

    private Object similar(Req r) {
        Listing base = listing(r.arg(0));
        List<Listing> found = "true".equals(r.q("useAtaReco"))
                ? catalog.like(base, l -> l.body.equals(base.body), l -> Catalog.priceGap(base, l) + Math.abs(l.year - base.year) * 0.03, 10)
                : catalog.like(base, l -> l.make.equals(base.make) && l.model.equals(base.model) || l.body.equals(base.body),
                        l -> (l.model.equals(base.model) ? 0 : 1) + Catalog.priceGap(base, l), 10);
        return map("records", found.stream().map(this::v1).toList(), "hits_count", found.size(), "total_count", found.size());
    }

    private Object quickPicks(Req r) {
        Listing base = listing(r.arg(0));
        boolean noRegional = "true".equals(r.q("exclude_regional"));
        List<Listing> found = catalog.like(base, l -> l.price > 0 && l.dealer.acceptsLeads && l.body.equals(base.body)
                && Catalog.priceGap(base, l) <= 0.35 && !(noRegional && l.dealer.regional),
                l -> Catalog.priceGap(base, l) + Math.abs(l.year - base.year) * 0.02, 12);
        return map("total_count", found.size(), "hits_count", found.size(), "records", found.stream().map(this::v1).toList());
    }

    private Object inactiveSearch(Req r) {
        String dealer = r.q("dealer_name");
        if (blank(dealer)) throw fail(422, "dealer_name is required");
        List<Listing> found = catalog.listings.stream().filter(l -> !l.active && l.dealer.name.equalsIgnoreCase(dealer.trim())).toList();
        return map("records", found.stream().map(l -> v2(l, false)).toList(), "hits_count", found.size(), "total_count", found.size());
    }

    private Object emailVerification(Req r) {
        Listing l = listing(r.q("vin"));
        if (r.q("email") == null || !r.q("email").trim().matches(EMAIL)) throw invalid(Map.of("email", List.of("is invalid")));
        verifications.add(map("vin", l.vin, "email", r.q("email").trim(), "at", now()));
        return map("response", "verification sent to " + r.q("email").trim());
    }

    // ---- users ----

    private JsonObject currentUser(Req r) {
        Integer id = callers.get(r.needCaller());
        if (id == null || !users.containsKey(id)) throw fail(404, "no user for this token");
        return users.get(id);
    }

    private JsonObject updateUser(JsonObject u, JsonObject changes) {
        String email = str(changes, "email");
        if (email != null) {
            if (!email.trim().matches(EMAIL)) throw invalid(Map.of("email", List.of("is invalid")));
            if (users.values().stream().anyMatch(o -> o != u && email.trim().equalsIgnoreCase(str(o, "email"))))
                throw invalid(Map.of("email", List.of("has already been taken")));
        }
        for (String k : USER_FIELDS) {
            JsonElement v = field(changes, k);
            if (v != null) u.add(k, v);
        }
        return u;
    }

    private Object createUser(Req r) {
        String caller = r.needCaller();
        Integer bound = callers.get(caller);
        JsonObject u = bound != null ? users.get(bound) : new JsonObject();
        updateUser(u, r.body);
        if (bound == null) {
            u.addProperty("id", nextId++);
            u.addProperty("firebase_uid", caller);
            users.put(u.get("id").getAsInt(), u);
            callers.put(caller, u.get("id").getAsInt());
            adoptGuestRecords(caller, u.get("id").getAsInt());
        }
        return u;
    }

    private Object signIn(Req r) {
        String caller = r.needCaller();
        Integer id = integer(r.body, "user_id");
        String email = str(r.body, "email");
        JsonObject u = id != null ? users.get(id) : null;
        if (u == null && email != null)
            u = users.values().stream().filter(o -> email.equalsIgnoreCase(str(o, "email"))).findFirst().orElse(null);
        if (u == null && callers.containsKey(caller)) u = users.get(callers.get(caller));
        if (u == null) return createUser(r);
        JsonObject changes = r.body.deepCopy();
        if (str(u, "email") != null) changes.remove("email");
        updateUser(u, changes);
        callers.put(caller, u.get("id").getAsInt());
        adoptGuestRecords(caller, u.get("id").getAsInt());
        return u;
    }

    /** Records kept under a token before its user existed move to that user. */
    private void adoptGuestRecords(String caller, int id) {
        String from = "caller:" + caller, to = "user:" + id;
        move(favorites, from, to);
        move(savedSearches, from, to);
        move(garage, from, to);
    }

    private static <K, V> void move(Map<String, Map<K, V>> store, String from, String to) {
        Map<K, V> guest = store.remove(from);
        if (guest != null) store.computeIfAbsent(to, k -> new LinkedHashMap<>()).putAll(guest);
    }

    private Object deleteUser(Req r) {
        JsonObject u = currentUser(r);
        int id = u.get("id").getAsInt();
        users.remove(id);
        callers.values().removeIf(v -> v == id);
        favorites.remove("user:" + id);
        savedSearches.remove("user:" + id);
        garage.remove("user:" + id);
        return null;
    }

    private Object searchEvent(Req r) {
        String owner = owner(r);
        JsonObject data = Optional.ofNullable(obj(r.body, "data")).orElse(new JsonObject());
        JsonObject params = Optional.ofNullable(obj(data, "search_params")).orElse(new JsonObject());
        Integer userId = callers.get(r.caller());
        JsonObject user = userId == null ? null : users.get(userId);
        JsonObject alert = null;
        if (user == null || !"true".equals(str(user, "disable_smart_alerts"))) {
            JsonObject existing = savedSearches.getOrDefault(owner, Map.of()).values().stream()
                    .filter(s -> s.get("smart_alert").getAsBoolean()).findFirst().orElse(null);
            JsonObject req = new JsonObject();
            req.add("search_parameters", params);
            for (String k : List.of("city", "state", "zip")) if (str(params, k) != null) req.addProperty(k, str(params, k));
            req.addProperty("search_version", Optional.ofNullable(integer(data, "search_version")).orElse(3));
            alert = saveSearch(owner, existing, req, false);
        }
        return map("data", map("user", user, "smart_alert", alert));
    }

    private Object authToken(Req r) {
        String email = str(r.body, "email"), uid = str(r.body, "uid");
        if (blank(email) && blank(uid)) throw invalid(Map.of("email", List.of("or uid is required")));
        if (blank(uid)) uid = users.values().stream().filter(u -> email.equalsIgnoreCase(str(u, "email")))
                .map(u -> str(u, "firebase_uid")).filter(Objects::nonNull).findFirst().orElse("uid-" + nextId++);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String claims = GSON.toJson(map("uid", uid, "email", email, "iat", Instant.now().getEpochSecond()));
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        return map("token", token, "user", map("uid", uid, "email", email));
    }

    // ---- favorites ----

    private Object addFavorite(String owner, Listing l) {
        return favorites.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(l.vin, v -> map("id", nextId++,
                "vin", l.vin, "make", l.make, "model", l.model, "year", l.year, "vehicle_price", l.price == 0 ? null : l.price,
                "recent_price_drop", l.priceDrop > 0, "created_at", now()));
    }

    private Map<String, Object> withListing(Map<String, Object> fav) {
        Map<String, Object> m = new LinkedHashMap<>(fav);
        m.put("search_vehicle", v1(catalog.byVin.get((String) fav.get("vin"))));
        return m;
    }

    private Object removeFavorite(Req r) {
        Map<String, Object> fav = favorites.getOrDefault(owner(r), new HashMap<>()).remove(Optional.ofNullable(r.q("vin")).orElse("").toUpperCase(Locale.US));
        if (fav == null) throw fail(404, "not a favorite: " + r.q("vin"));
        return fav;
    }

    private Object syncFavorites(Req r) {
        String owner = owner(r);
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (String vin : r.form.getOrDefault("vins[]", List.of())) {
            Listing l = catalog.byVin.get(vin.toUpperCase(Locale.US));
            if (l == null) errors.put(vin, List.of("is not a listed vehicle"));
            else addFavorite(owner, l);
        }
        List<String> deleted = new ArrayList<>();
        Map<String, Map<String, Object>> mine = favorites.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        for (String vin : r.form.getOrDefault("unfavorited_vins[]", List.of()))
            if (mine.remove(vin.toUpperCase(Locale.US)) != null) deleted.add(vin);
        return map("error", errors.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().get(0))),
                "favorites", mine.values().stream().map(this::withListing).toList(), "deleted_vins", deleted);
    }

    // ---- saved searches ----

    private JsonObject savedSearch(Req r) {
        JsonObject s = savedSearches.getOrDefault(owner(r), Map.of()).get(intOrNull(r.arg(0)));
        if (s == null) throw fail(404, "no saved search " + r.arg(0));
        return s;
    }

    /** A saved search's parameters as search criteria: lists stay lists, maps become make_models[X] keys. */
    private static Map<String, List<String>> criteriaOf(JsonObject params) {
        Map<String, List<String>> c = new LinkedHashMap<>();
        params.entrySet().forEach(e -> {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) v.getAsJsonObject().entrySet().forEach(inner -> c.put(e.getKey() + "[" + inner.getKey() + "]", strings(inner.getValue())));
            else c.put(e.getKey(), strings(v));
        });
        return c;
    }

    private static List<String> strings(JsonElement v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) return out;
        if (v.isJsonArray()) v.getAsJsonArray().forEach(x -> out.addAll(strings(x)));
        else if (v.isJsonPrimitive()) out.add(v.getAsString());
        return out;
    }

    private JsonObject saveSearch(String owner, JsonObject existing, JsonObject req, boolean userInitiated) {
        JsonObject params = obj(req, "search_parameters");
        if (params == null) throw invalid(Map.of("search_parameters", List.of("can't be blank")));
        JsonObject s = existing != null ? existing : new JsonObject();
        if (existing == null) s.addProperty("id", nextId++);
        s.add("search_parameters", params);
        for (String k : List.of("city", "state", "zip")) s.addProperty(k, str(req, k));
        s.addProperty("user_initiated", userInitiated && !"false".equals(str(req, "user_initiated")));
        s.addProperty("smart_alert", !userInitiated);
        s.addProperty("search_version", Optional.ofNullable(integer(req, "search_version")).orElse(3));
        s.addProperty("updated_at", now());
        savedSearches.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(s.get("id").getAsInt(), s);
        return savedSearchJson(s);
    }

    private JsonObject savedSearchJson(JsonObject s) {
        Map<String, List<String>> c = criteriaOf(s.getAsJsonObject("search_parameters"));
        StringBuilder uri = new StringBuilder("/search");
        c.forEach((k, values) -> values.forEach(v -> uri.append(uri.indexOf("?") < 0 ? '?' : '&')
                .append(enc(k + (values.size() > 1 || isMulti(k) ? "[]" : ""))).append('=').append(enc(v))));
        Instant week = Instant.now().minus(7, ChronoUnit.DAYS);
        JsonObject m = s.deepCopy();
        m.addProperty("search_uri", uri.toString());
        m.addProperty("recent_vehicles_count", catalog.find(c, true).stream().filter(l -> l.createdAt.isAfter(week)).count());
        return m;
    }

    private static boolean isMulti(String key) {
        return key.contains("[") || Arrays.asList(Catalog.FACETS).contains(key);
    }

    private static String enc(String s) { return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    private Object listSavedSearches(Req r) {
        boolean userInitiated = !"false".equals(r.q("user_initiated"));
        int maxVersion = Optional.ofNullable(intOrNull(r.q("max_search_version"))).orElse(Integer.MAX_VALUE);
        return map("saved_searches", savedSearches.getOrDefault(owner(r), Map.of()).values().stream()
                .filter(s -> s.get("user_initiated").getAsBoolean() == userInitiated && s.get("search_version").getAsInt() <= maxVersion)
                .map(this::savedSearchJson).toList());
    }

    // ---- garage and valuations ----

    private int userVehicle(Req r) {
        Integer id = intOrNull(r.arg(0));
        if (id == null || !garage.getOrDefault(owner(r), Map.of()).containsKey(id)) throw fail(404, "no user vehicle " + r.arg(0));
        return id;
    }

    /** Finds the vehicle that a VIN, a plate or a year/make/model names, values it and keeps it in the garage. */
    private JsonObject putUserVehicle(String owner, int id, JsonObject req) {
        String vin = str(req, "vin"), plate = str(req, "license_plate");
        Listing found;
        if (!blank(vin)) found = catalog.decode(vin);
        else if (!blank(plate)) found = catalog.byPlate(plate, Optional.ofNullable(str(req, "state")).orElse(""));
        else found = null;
        JsonObject v = new JsonObject();
        v.addProperty("user_vehicle_id", id);
        if (found != null) {
            v.addProperty("vin", found.vin != null ? found.vin : vin.trim().toUpperCase(Locale.US));
            v.addProperty("make", found.make);
            v.addProperty("model", found.model);
            v.addProperty("year", found.year);
            v.addProperty("trim", Optional.ofNullable(str(req, "trim")).orElse(found.trim));
        } else if (blank(vin) && blank(plate) && str(req, "make") != null && str(req, "model") != null && integer(req, "year") != null) {
            for (String k : List.of("make", "model", "trim")) v.addProperty(k, str(req, k));
            v.addProperty("year", integer(req, "year"));
        } else {
            throw new HttpError(404, map("message", blank(vin) ? "No vehicle found for this plate or description" : "This VIN could not be decoded",
                    "candidates", List.of()));
        }
        Integer mileage = integer(req, "mileage");
        if (mileage == null || mileage < 0) throw new HttpError(422, map("message", "Mileage is required", "candidates", List.of()));
        v.addProperty("mileage", mileage);
        if (value(v) == null) throw new HttpError(422, map("message", "No market data for this vehicle", "candidates", List.of()));
        garage.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(id, v);
        return v;
    }

    private Integer value(JsonObject v) {
        return catalog.marketValue(str(v, "make"), str(v, "model"), str(v, "trim"), integer(v, "year"), integer(v, "mileage"), null);
    }

    private JsonObject userVehicleJson(JsonObject v) {
        JsonObject m = v.deepCopy();
        int market = Optional.ofNullable(value(v)).orElse(0);
        m.addProperty("market_value", market);
        m.addProperty("trade_in_value", Catalog.tradeInValue(market));
        m.add("price_history", GSON.toJsonTree(Catalog.priceHistory(market)));
        return m;
    }

    private Object valuation(Req r, boolean byPlate) {
        String owner = owner(r);
        if (byPlate && (blank(str(r.body, "license_plate")) || blank(str(r.body, "state"))))
            throw invalid(Map.of("license_plate", List.of("and state are required")));
        if (!byPlate && blank(str(r.body, "vin"))) throw invalid(Map.of("vin", List.of("can't be blank")));
        JsonObject v = userVehicleJson(putUserVehicle(owner, nextId++, r.body));
        v.addProperty("user_vehicle_id", str(v, "user_vehicle_id"));
        v.remove("vin");
        v.remove("price_history");
        return v;
    }

    // ---- instant offers ----

    private Object trimOptions(Req r) {
        Listing v = catalog.decode(r.q("vin"));
        if (v == null) throw fail(404, "VIN could not be decoded: " + r.q("vin"));
        Map<String, List<Listing>> byTrim = catalog.listings.stream().filter(l -> l.make.equals(v.make) && l.model.equals(v.model))
                .collect(Collectors.groupingBy(l -> l.trim, TreeMap::new, Collectors.toList()));
        List<Object> trims = new ArrayList<>();
        byTrim.forEach((trim, ls) -> trims.add(map("styleId", Math.abs((v.make + v.model + trim).hashCode()) % 100000, "name", trim,
                "engine", ls.stream().map(l -> l.engine).distinct().map(e -> map("id", e, "name", e,
                        "cylinderCount", e.matches(".*[A-Z]\\d+$") ? Integer.parseInt(e.replaceAll("^.*[A-Z](\\d+)$", "$1")) : 0,
                        "displacementInLiters", e.matches("^\\d+\\.\\dL.*") ? e.substring(0, e.indexOf('L')) : "0")).toList(),
                "driveTrain", options(ls.stream().map(l -> l.driveline)), "transmission", options(ls.stream().map(l -> l.transmission)),
                "exteriorColor", options(ls.stream().map(l -> l.exterior)), "options", options(ls.stream().flatMap(l -> l.features.stream())))));
        return map("vin", r.q("vin"), "vehicle", map("year", v.year, "make", v.make, "model", v.model, "trims", trims));
    }

    private static List<Object> options(java.util.stream.Stream<String> names) {
        return names.distinct().sorted().map(n -> (Object) map("id", n, "name", n)).toList();
    }

    private Object questions() {
        JsonObject q = content.getAsJsonObject("condition_questions");
        List<Object> categories = new ArrayList<>();
        JsonArray cats = q.getAsJsonArray("categories");
        for (int i = 0; i < cats.size(); i++) {
            JsonObject c = cats.get(i).getAsJsonObject();
            List<Object> qs = new ArrayList<>();
            JsonArray items = c.getAsJsonArray("questions");
            for (int j = 0; j < items.size(); j++) {
                JsonObject item = items.get(j).getAsJsonObject();
                List<Object> opts = new ArrayList<>();
                JsonArray o = item.getAsJsonArray("options");
                for (int k = 0; k < o.size(); k++)
                    opts.add(map("id", o.get(k).getAsJsonArray().get(0).getAsString(), "text", o.get(k).getAsJsonArray().get(1).getAsString(),
                            "displayOrder", k, "needSubResponsesIfSelected", false, "allowFreeText", false, "freeTextType", "None"));
                qs.add(map("id", str(item, "id"), "text", str(item, "text"), "hasTooltip", false, "tooltips", List.of(),
                        "responseType", "SingleResponseByButtons", "responseOptions", opts, "displayOrder", j));
            }
            categories.add(map("category", map("id", str(c, "id"), "name", str(c, "name")), "questions", qs, "displayOrder", i));
        }
        return map("version", str(q, "version"), "conditionReport", map("categories", categories));
    }

    /** Percent taken off for an answer, as content.json's condition questions give it. */
    private double deduction(String question, String option) {
        for (JsonElement c : content.getAsJsonObject("condition_questions").getAsJsonArray("categories"))
            for (JsonElement q : c.getAsJsonObject().getAsJsonArray("questions"))
                if (question.equals(str(q.getAsJsonObject(), "id")))
                    for (JsonElement o : q.getAsJsonObject().getAsJsonArray("options"))
                        if (option.equals(o.getAsJsonArray().get(0).getAsString())) return o.getAsJsonArray().get(2).getAsDouble();
        return 0;
    }

    private Object evaluate(Req r) {
        JsonObject answers = obj(r.body, "answers"), vehicle = obj(answers, "vehicle");
        if (vehicle == null) throw invalid(Map.of("answers.vehicle", List.of("can't be blank")));
        Listing decoded = catalog.decode(str(vehicle, "vin"));
        String make = Optional.ofNullable(str(vehicle, "make")).orElse(decoded == null ? null : decoded.make);
        String model = Optional.ofNullable(str(vehicle, "model")).orElse(decoded == null ? null : decoded.model);
        Integer year = Optional.ofNullable(integer(vehicle, "year")).orElse(decoded == null ? null : decoded.year);
        JsonObject style = obj(vehicle, "chrome_style");
        Integer odometer = integer(vehicle, "odometer");
        Integer market = make == null || model == null || year == null || odometer == null ? null
                : catalog.marketValue(make, model, style == null ? null : str(style, "name"), year, odometer, null);
        double off = 0;
        JsonObject report = obj(obj(answers, "trade_grade"), "condition_report");
        for (JsonElement c : arr(report, "categories"))
            for (JsonElement q : arr(c.getAsJsonObject(), "questions"))
                for (JsonElement o : arr(q.getAsJsonObject(), "response_options"))
                    off += deduction(str(q.getAsJsonObject(), "id"), str(o.getAsJsonObject(), "id"));
        Integer offer = market == null ? null : (int) Math.max(0, Math.round(Catalog.tradeInValue(market) * (1 - off / 100) / 25.0) * 25);
        offers.add(map("at", now(), "vehicle", vehicle, "zip", str(answers, "zip_code"), "deduction_percent", off, "offer", offer));
        return map("hasOffer", offer != null && offer > 0, "finalOffer", offer, "offerUrl", null);
    }

    // ---- leads ----

    private Object postLead(Req r, JsonObject lead) {
        if (lead == null) throw invalid(Map.of("lead", List.of("can't be blank")));
        Map<String, List<String>> errors = new LinkedHashMap<>();
        Listing l = str(lead, "vin") == null ? null : catalog.byVin.get(str(lead, "vin").toUpperCase(Locale.US));
        if (l == null) errors.put("vin", List.of("is not a listed vehicle"));
        else if (!l.active) errors.put("vin", List.of("is no longer available"));
        else if (!l.dealer.acceptsLeads) errors.put("vin", List.of("does not accept leads"));
        String name = Optional.ofNullable(str(lead, "name")).orElse(
                (Optional.ofNullable(str(lead, "first_name")).orElse("") + " " + Optional.ofNullable(str(lead, "last_name")).orElse("")).trim());
        String email = str(lead, "email"), phone = str(lead, "phone");
        if (blank(name)) errors.put("name", List.of("can't be blank"));
        if (blank(email) && blank(phone)) errors.put("email", List.of("or phone is required"));
        else if (!blank(email) && !email.trim().matches(EMAIL)) errors.put("email", List.of("is invalid"));
        else if (blank(email) && !validPhone(phone)) errors.put("phone", List.of("is invalid"));
        if (!errors.isEmpty()) throw invalid(errors);
        for (Map<String, Object> kept : leads)
            if (kept.get("vin").equals(l.vin) && Objects.equals(kept.get("email"), email) && Objects.equals(kept.get("phone"), phone))
                return map("lead_id", kept.get("lead_id"));
        int id = nextId++;
        leads.add(map("lead_id", id, "vin", l.vin, "dealer_id", l.dealer.id, "name", name, "email", email, "phone", phone,
                "zip", str(lead, "zip"), "message", str(lead, "message"), "path", r.path, "user_id", str(r.body, "user_id"),
                "source_page", str(r.body, "source_page"), "received_at", now()));
        return map("lead_id", id);
    }

    private Object trackPhoneLead(Req r) {
        Integer listingId = integer(r.body, "listing_id");
        Listing l = listingId == null ? null : catalog.byListingId(listingId);
        if (l == null || blank(str(r.body, "session_id")))
            throw new HttpError(422, map("errors", List.of(map("code", 422, "message", l == null ? "unknown listing" : "session_id is required",
                    "target", l == null ? "listing_id" : "session_id"))));
        String conversation = UUID.randomUUID().toString();
        clicks.add(map("type", Optional.ofNullable(str(r.body, "lead_tracking_type")).orElse("PHONE_CALL"), "listing_id", l.id,
                "dealer_id", l.dealer.id, "conversation_id", conversation, "request", r.body, "at", now()));
        return map("data", map("conversation_id", conversation));
    }

    private Object dealerClick(Req r, String type) {
        r.needCaller();
        Integer listingId = integer(r.body, "listing_id");
        Listing l = listingId == null ? null : catalog.byListingId(listingId);
        if (l == null) throw fail(404, "unknown listing " + listingId);
        clicks.add(map("type", type, "listing_id", l.id, "dealer_id", l.dealer.id, "request", r.body, "at", now()));
        return null;
    }

    // ---- FAQ ----

    private String faqUuid(Listing l, int i) {
        return UUID.nameUUIDFromBytes(("faq:" + l.id + ":" + i).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private Object faqItems(Req r) {
        r.needCaller();
        Integer id = intOrNull(r.q("listing_id"));
        Listing l = id == null ? null : catalog.byListingId(id);
        if (l == null) throw new HttpError(404, map("errors", List.of("unknown listing " + r.q("listing_id"))));
        Map<String, Object> values = new HashMap<>(detail(l));
        values.put("mileage", String.format(Locale.US, "%,d", l.mileage));
        values.put("engine", l.engine);
        values.put("combined_mpg", l.mpg);
        JsonArray templates = content.getAsJsonArray("faq_templates");
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < templates.size(); i++) {
            JsonObject t = templates.get(i).getAsJsonObject();
            items.add(map("uuid", faqUuid(l, i), "question", fill(str(t, "q"), values), "answer", fill(str(t, "a"), values)));
        }
        return map("data", items);
    }

    private static String fill(String template, Map<String, Object> values) {
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)}").matcher(template);
        while (m.find()) m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(String.valueOf(values.get(m.group(1)))));
        return m.appendTail(out).toString();
    }

    private Object faqFeedback(Req r) {
        r.needCaller();
        String uuid = r.arg(0);
        int count = content.getAsJsonArray("faq_templates").size();
        boolean known = catalog.listings.stream().anyMatch(l -> java.util.stream.IntStream.range(0, count).anyMatch(i -> faqUuid(l, i).equals(uuid)));
        if (!known) throw fail(404, "unknown FAQ item " + uuid);
        if (blank(str(r.body, "feedback_type"))) throw invalid(Map.of("feedback_type", List.of("can't be blank")));
        feedback.add(map("faq_uuid", uuid, "feedback_type", str(r.body, "feedback_type"), "reason", str(r.body, "reason"),
                "submitted_at", str(r.body, "submitted_at"), "received_at", now()));
        return null;
    }

    // ---- device records ----

    private Object deviceInfo(JsonObject body, boolean create) {
        Integer id = integer(body, "id");
        String registration = str(body, "registration_id");
        JsonObject d = id != null ? devices.get(id)
                : devices.values().stream().filter(x -> Objects.equals(registration, str(x, "registration_id"))).findFirst().orElse(null);
        if (d == null && !create) throw fail(404, "no device info " + (id != null ? id : registration));
        if (d == null) {
            if (blank(registration)) throw invalid(Map.of("registration_id", List.of("can't be blank")));
            d = new JsonObject();
            d.addProperty("id", nextId++);
            devices.put(d.get("id").getAsInt(), d);
        }
        for (String k : List.of("registration_id", "user_id", "timezone", "app_version_id", "platform")) {
            JsonElement v = field(body, k);
            if (v != null) d.add(k, v);
        }
        return map("success", true, "device_info", d);
    }

    // ---- financing ----

    private Object oauthToken(Req r) {
        Map<String, List<String>> f = r.form;
        String grant = f.containsKey("grant_type") ? f.get("grant_type").get(0) : null;
        boolean client = f.containsKey("client_id") || r.headers.getFirst("Authorization") != null;
        // A refresh_token grant succeeds whenever the field is present, and the refresh tokens
        // handed out are never stored. An OAuth 2.0 authorization server, by contrast, accepts
        // only a refresh token it issued to that client.
        boolean ok = "password".equals(grant) ? f.containsKey("username") && f.containsKey("password") && client
                : "client_credentials".equals(grant) ? client : "refresh_token".equals(grant) && f.containsKey("refresh_token");
        if (!ok) throw new HttpError(400, map("error", "invalid_request"));
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, Instant.now().plusSeconds(3600));
        return map("access_token", token, "token_type", "bearer", "expires_in", 3600, "refresh_token", UUID.randomUUID().toString());
    }

    private void needAccessToken(Req r) {
        String h = Optional.ofNullable(r.headers.getFirst("Authorization")).orElse("").replaceFirst("^Bearer\\s+", "");
        Instant until = accessTokens.get(h);
        if (until == null || until.isBefore(Instant.now())) throw fail(401, "invalid or expired access token");
    }

    private Object softPull(Req r) {
        needAccessToken(r);
        JsonObject p = obj(r.body, "softpull");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        for (String k : List.of("first_name", "last_name", "email", "phone", "date_of_birth", "street", "city", "state", "zip", "annual_income"))
            if (p == null || blank(str(p, k))) errors.put(k, List.of("can't be blank"));
        if (!errors.isEmpty()) throw invalid(errors);
        LocalDate born;
        try {
            String dob = str(p, "date_of_birth");
            born = dob.contains("/") ? LocalDate.parse(dob, DateTimeFormatter.ofPattern("MM/dd/yyyy")) : LocalDate.parse(dob.substring(0, 10));
        } catch (RuntimeException e) {
            throw invalid(Map.of("date_of_birth", List.of("is invalid")));
        }
        String guid = UUID.randomUUID().toString();
        String expires = LOCAL_ISO.format(Instant.now().plus(30, ChronoUnit.DAYS));
        boolean adult = Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears() >= 18;
        if (adult) {
            JsonObject a = p.deepCopy();
            a.addProperty("expires_at", expires);
            applicants.put(guid, a);
        }
        return map("finance_user_guid", adult ? guid : null, "expires_at", expires, "status_code", adult ? "ok" : "declined");
    }

    private Object financingTerms(Req r) {
        needAccessToken(r);
        JsonObject t = Optional.ofNullable(obj(r.body, "financing_term")).orElse(new JsonObject());
        JsonObject a = applicants.get(Optional.ofNullable(str(t, "finance_user_guid")).orElse(""));
        if (a == null) throw fail(404, "unknown finance_user_guid");
        Listing l = listing(str(t, "vin"));
        JsonObject f = content.getAsJsonObject("financing");
        String expires = str(a, "expires_at");
        if (l.price == 0) return map("finance_user_guid", str(t, "finance_user_guid"), "expires_at", expires, "qualified", false, "status_code", "no_price");
        int income = Optional.ofNullable(integer(a, "annual_income")).orElse(0);
        double apr = 0;
        for (JsonElement tier : f.getAsJsonArray("apr_by_income"))
            if (income >= tier.getAsJsonArray().get(0).getAsInt()) { apr = tier.getAsJsonArray().get(1).getAsDouble(); break; }
        int down = Optional.ofNullable(integer(t, "down_payment")).orElse(0), term = Optional.ofNullable(integer(t, "term")).orElse(60);
        int tradeIn = Optional.ofNullable(integer(t, "trade_in_value")).orElse(0);
        int minDown = (int) Math.ceil(l.price * f.get("min_down_fraction").getAsDouble()), maxTerm = f.get("max_term").getAsInt();
        boolean downChanged = down < minDown, termChanged = term <= 0 || term > maxTerm;
        down = Math.max(down, minDown);
        term = termChanged ? Math.min(Math.max(term, 12), maxTerm) : term;
        double taxes = round2(l.price * f.get("tax_rate").getAsDouble()), fees = l.dealer.docFee;
        double financed = Math.max(0, round2(l.price + taxes + fees - down - tradeIn));
        double i = apr / 1200;
        double monthly = round2(i == 0 ? financed / term : financed * i / (1 - Math.pow(1 + i, -term)));
        String status = downChanged && termChanged ? "down_term_changed" : downChanged ? "down_changed" : termChanged ? "term_changed" : "qualified";
        String voucher = "AL-" + Integer.toHexString((str(t, "finance_user_guid") + l.vin).hashCode()).toUpperCase(Locale.US);
        return map("finance_user_guid", str(t, "finance_user_guid"), "expires_at", expires, "voucher_code", voucher,
                "monthly_payment", monthly, "apr", apr, "downpayment", (double) down, "term", term, "amount_financed", financed,
                "taxes", taxes, "fees", fees, "status_code", status, "qualified", true);
    }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }
}
