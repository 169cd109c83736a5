// Part of the stand-in for the app's backend, which can't be had here (see Backend.java): the
// vehicle data set of data/listings.csv and data/dealers.csv, and the search, valuation and VIN
// decoding that the stand-in's answers are computed with.
package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final int PAGE_SIZE = 20;
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";
    private static final Set<String> LUXURY = Set.of("BMW", "Tesla");
    private static final Set<String> AMERICAN = Set.of("Ford", "Chevrolet", "Jeep", "Tesla");

    static final class Dealer {
        int id, docFee;
        String name, phone, address, city, state, zip, website;
        double lat, lon;
        boolean regional, buyHerePayHere, acceptsLeads;
    }

    static final class Listing {
        int id, year, price, mileage, doors, mpg, accidents, owners, priceDrop;
        String vin, make, model, trim, condition, body, exterior, interior, fuel, transmission, driveline, engine,
                plate, cabin, bed;
        boolean active, salvage;
        Set<String> features;
        Dealer dealer;
        Instant createdAt;

        int cylinders() {
            String digits = engine.replaceAll("^.*[A-Z](\\d+)$", "$1");
            return digits.matches("\\d+") ? Integer.parseInt(digits) : 0;
        }

        String title() { return year + " " + make + " " + model; }
    }

    final List<Listing> listings = new ArrayList<>();
    final Map<String, Listing> byVin = new HashMap<>();
    final Map<Integer, Dealer> dealers = new HashMap<>();

    Catalog(Path dir) throws IOException {
        for (Map<String, String> r : csv(dir.resolve("dealers.csv"))) {
            Dealer d = new Dealer();
            d.id = Integer.parseInt(r.get("id"));
            d.name = r.get("name"); d.phone = r.get("phone"); d.address = r.get("address");
            d.city = r.get("city"); d.state = r.get("state"); d.zip = r.get("zip");
            d.lat = Double.parseDouble(r.get("lat")); d.lon = Double.parseDouble(r.get("lon"));
            d.regional = r.get("regional").equals("1"); d.buyHerePayHere = r.get("buy_here_pay_here").equals("1");
            d.acceptsLeads = r.get("accepts_leads").equals("1"); d.docFee = Integer.parseInt(r.get("doc_fee"));
            d.website = r.get("website");
            dealers.put(d.id, d);
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        int id = 1000;
        for (Map<String, String> r : csv(dir.resolve("listings.csv"))) {
            Listing l = new Listing();
            l.id = ++id;
            l.vin = r.get("vin"); l.make = r.get("make"); l.model = r.get("model"); l.trim = r.get("trim");
            l.year = num(r, "year"); l.price = num(r, "price"); l.mileage = num(r, "mileage");
            l.condition = r.get("condition"); l.body = r.get("body_style"); l.exterior = r.get("exterior_color");
            l.interior = r.get("interior_color"); l.fuel = r.get("fuel_type"); l.transmission = r.get("transmission");
            l.driveline = r.get("driveline"); l.engine = r.get("engine"); l.doors = num(r, "door_count");
            l.mpg = num(r, "combined_mpg"); l.dealer = dealers.get(num(r, "dealer_id"));
            l.createdAt = now.minus(num(r, "days_listed"), ChronoUnit.DAYS).minus(id % 7, ChronoUnit.HOURS);
            l.active = r.get("active").equals("1"); l.accidents = num(r, "accident_count");
            l.owners = num(r, "owner_count"); l.salvage = r.get("salvage").equals("1");
            l.priceDrop = num(r, "price_drop"); l.plate = r.get("plate"); l.cabin = r.get("cabin"); l.bed = r.get("bed");
            l.features = new LinkedHashSet<>(Arrays.asList(r.get("features").split(";")));
            listings.add(l);
            byVin.put(l.vin, l);
        }
    }

    private static int num(Map<String, String> r, String k) { return Integer.parseInt(r.get(k)); }

    private static List<Map<String, String>> csv(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file);
        String[] head = lines.get(0).split(",");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split(",", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < head.length; i++) row.put(head[i], cells[i]);
            rows.add(row);
        }
        return rows;
    }

    Listing byListingId(int id) {
        return listings.stream().filter(l -> l.id == id).findFirst().orElse(null);
    }

    // ---- search ----

    /** Criteria are the app's query parameters with the "[]" of multi-valued keys dropped. */
    static Map<String, List<String>> criteria(Map<String, List<String>> params) {
        Map<String, List<String>> c = new LinkedHashMap<>();
        params.forEach((k, v) -> c.computeIfAbsent(k.endsWith("[]") ? k.substring(0, k.length() - 2) : k,
                x -> new ArrayList<>()).addAll(v));
        return c;
    }

    private static String one(Map<String, List<String>> c, String key) {
        List<String> v = c.get(key);
        if (v == null || v.isEmpty()) return null;
        String s = v.get(0).trim();
        return s.isEmpty() || s.equalsIgnoreCase("any") ? null : s;
    }

    private static Double number(Map<String, List<String>> c, String key) {
        String s = one(c, key);
        if (s == null) return null;
        try { return Double.parseDouble(s.replaceAll("[$,]", "")); } catch (NumberFormatException e) { return null; }
    }

    private static boolean flag(Map<String, List<String>> c, String key) { return "true".equalsIgnoreCase(one(c, key)); }

    private static boolean anyOf(Map<String, List<String>> c, String key, Object value) {
        List<String> v = c.get(key);
        if (v == null || v.stream().allMatch(s -> s.isBlank() || s.equalsIgnoreCase("any"))) return true;
        return value != null && v.stream().anyMatch(s -> s.equalsIgnoreCase(String.valueOf(value)));
    }

    /** The point the search is around: its coordinates, or a dealer's place named by zip or city. */
    double[] origin(Map<String, List<String>> c) {
        Double lat = number(c, "latitude"), lon = number(c, "longitude");
        if (lat != null && lon != null) return new double[]{lat, lon};
        String loc = one(c, "location");
        if (loc == null) loc = one(c, "zip");
        if (loc == null) return null;
        String city = loc.split(",")[0].trim();
        for (Dealer d : dealers.values())
            if (d.zip.equals(loc) || d.city.equalsIgnoreCase(city)) return new double[]{d.lat, d.lon};
        return null;
    }

    static double miles(double[] from, Dealer d) {
        double r = Math.PI / 180, dLat = (d.lat - from[0]) * r, dLon = (d.lon - from[1]) * r;
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(from[0] * r) * Math.cos(d.lat * r) * Math.pow(Math.sin(dLon / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static final Map<String, Predicate<Listing>> CATEGORIES = Map.ofEntries(
            Map.entry("american", l -> AMERICAN.contains(l.make)),
            Map.entry("classic", l -> l.year < 1990),
            Map.entry("commuter", l -> l.mpg >= 30 && !l.body.equals("truck")),
            Map.entry("electric", l -> l.fuel.equals("electric")),
            Map.entry("family", l -> l.doors >= 4 && Set.of("suv", "minivan", "wagon").contains(l.body)),
            Map.entry("fuel_efficient", l -> l.mpg >= 30),
            Map.entry("hybrid", l -> l.fuel.contains("hybrid")),
            Map.entry("large", l -> Set.of("truck", "suv", "minivan").contains(l.body)),
            Map.entry("luxury", l -> LUXURY.contains(l.make)),
            Map.entry("muscle", l -> l.body.equals("coupe") && l.cylinders() >= 8),
            Map.entry("off_road", l -> l.driveline.equals("4X4")),
            Map.entry("small", l -> Set.of("sedan", "hatchback", "coupe").contains(l.body) && l.cylinders() <= 4),
            Map.entry("sport", l -> Set.of("coupe", "convertible").contains(l.body)),
            Map.entry("supercar", l -> l.price > 150000));

    boolean matches(Listing l, Map<String, List<String>> c, double[] origin) {
        List<String> makes = new ArrayList<>(c.getOrDefault("makes", List.of()));
        c.keySet().stream().filter(k -> k.startsWith("make_models[")).forEach(k -> makes.add(k.substring(12, k.length() - 1)));
        if (!makes.isEmpty() && makes.stream().noneMatch(l.make::equalsIgnoreCase)) return false;
        if (!anyOf(c, "make", l.make) || !anyOf(c, "model", l.model) || !anyOf(c, "models", l.model)) return false;
        if (!anyOf(c, "make_models[" + l.make + "]", l.model) || !anyOf(c, "model_trims[" + l.model + "]", l.trim)) return false;
        if (!anyOf(c, "trim", l.trim)) return false;
        Double v;
        if ((v = number(c, "price_min")) != null && (l.price == 0 || l.price < v)) return false;
        if ((v = number(c, "price_max")) != null && (l.price == 0 || l.price > v)) return false;
        if ((v = number(c, "year_min")) != null && l.year < v) return false;
        if ((v = number(c, "year_max")) != null && l.year > v) return false;
        if ((v = number(c, "mileage")) != null && l.mileage > v) return false;
        if ((v = number(c, "combined_mpg")) != null && l.mpg < v) return false;
        if ((v = number(c, "accident_count_max")) != null && l.accidents > v) return false;
        if ((v = number(c, "owner_count_max")) != null && l.owners > v) return false;
        String s = one(c, "created_at_max");
        if (s != null && l.createdAt.isAfter(Instant.parse(s))) return false;
        if (!anyOf(c, "body_style", l.body) || !anyOf(c, "exterior_color", l.exterior) || !anyOf(c, "interior_color", l.interior)
                || !anyOf(c, "transmission", l.transmission) || !anyOf(c, "driveline", l.driveline) || !anyOf(c, "fuel_type", l.fuel)
                || !anyOf(c, "condition", l.condition) || !anyOf(c, "door_count", l.doors) || !anyOf(c, "engine_cylinders", l.cylinders())
                || !anyOf(c, "cabin", l.cabin) || !anyOf(c, "bed", l.bed) || !anyOf(c, "rear_wheel", l.body.equals("truck") ? "single" : null))
            return false;
        for (String f : c.getOrDefault("features", List.of())) if (!f.isBlank() && !l.features.contains(f)) return false;
        String bodyType = one(c, "body_type");
        if (bodyType != null && !(bodyType.equals("pickup") ? l.body.equals("truck") : bodyType.equals("luxury")
                ? LUXURY.contains(l.make) : bodyType.equals("green") ? l.fuel.matches(".*(hybrid|electric).*") : l.body.equals(bodyType)))
            return false;
        String category = one(c, "category");
        if (category != null && !CATEGORIES.getOrDefault(category, x -> false).test(l)) return false;
        if (flag(c, "exclude_no_price") && l.price == 0) return false;
        if (flag(c, "exclude_salvage") && l.salvage) return false;
        if (flag(c, "is_buy_here_pay_here") && !l.dealer.buyHerePayHere) return false;
        if (flag(c, "exclude_regional") && l.dealer.regional) return false;
        Double radius = number(c, "radius");
        return origin == null || radius == null || l.dealer.regional || miles(origin, l.dealer) <= radius;
    }

    List<Listing> find(Map<String, List<String>> c, boolean active) {
        double[] origin = origin(c);
        return listings.stream().filter(l -> l.active == active && matches(l, c, origin)).collect(Collectors.toList());
    }

    void sort(List<Listing> hits, String sort, double[] origin) {
        Comparator<Listing> byPrice = Comparator.comparingInt(l -> l.price == 0 ? Integer.MAX_VALUE : l.price);
        Comparator<Listing> cmp = switch (sort == null ? "" : sort) {
            case "price:asc" -> byPrice;
            case "price:desc" -> Comparator.<Listing>comparingInt(l -> l.price == 0 ? Integer.MIN_VALUE : l.price).reversed();
            case "distance:asc" -> origin == null ? Comparator.comparingInt(l -> l.id)
                    : Comparator.comparingDouble(l -> l.dealer.regional ? 1e9 : miles(origin, l.dealer));
            case "year:desc" -> Comparator.<Listing>comparingInt(l -> l.year).reversed();
            case "year:asc" -> Comparator.comparingInt(l -> l.year);
            case "mileage:asc" -> Comparator.comparingInt(l -> l.mileage);
            case "created_at:desc" -> Comparator.<Listing, Instant>comparing(l -> l.createdAt).reversed();
            case "created_at:asc" -> Comparator.comparing(l -> l.createdAt);
            // best match: the better the deal against the market, the higher; fresher listings break ties
            default -> Comparator.<Listing>comparingDouble(l -> dealScore(l)).thenComparing(l -> l.createdAt, Comparator.reverseOrder());
        };
        hits.sort(cmp.thenComparingInt(l -> l.id));
    }

    private double dealScore(Listing l) {
        Integer expected = expectedPrice(l);
        return l.price == 0 || expected == null ? 1 : (l.price - expected) / (double) expected;
    }

    static final String[] FACETS = {"makes", "body_style", "exterior_color", "interior_color", "transmission",
            "driveline", "fuel_type", "condition", "door_count", "engine_cylinders", "features", "cabin", "bed"};

    /** Counts per option of each filter, over the listings that the other filters let through. */
    Map<String, Map<String, Integer>> facets(Map<String, List<String>> c) {
        Map<String, Map<String, Integer>> out = new LinkedHashMap<>();
        for (String key : FACETS) {
            Map<String, List<String>> others = new LinkedHashMap<>(c);
            others.remove(key);
            if (key.equals("makes")) others.keySet().removeIf(k -> k.startsWith("make_models[") || k.equals("make"));
            Map<String, Integer> counts = new TreeMap<>();
            for (Listing l : find(others, true))
                for (Object value : facetValues(l, key)) counts.merge(String.valueOf(value), 1, Integer::sum);
            out.put(key, counts);
        }
        for (String make : listings.stream().map(l -> l.make).distinct().toList()) {
            Map<String, List<String>> others = new LinkedHashMap<>(c);
            others.remove("make_models[" + make + "]");
            others.put("makes", List.of(make));
            others.keySet().removeIf(k -> k.startsWith("make_models[") && !k.equals("make_models[" + make + "]") || k.equals("make"));
            Map<String, Integer> counts = new TreeMap<>();
            find(others, true).forEach(l -> counts.merge(l.model, 1, Integer::sum));
            out.put("make_models[" + make + "]", counts);
        }
        return out;
    }

    private static Collection<?> facetValues(Listing l, String key) {
        return switch (key) {
            case "makes" -> List.of(l.make);
            case "body_style" -> List.of(l.body);
            case "exterior_color" -> List.of(l.exterior);
            case "interior_color" -> List.of(l.interior);
            case "transmission" -> List.of(l.transmission);
            case "driveline" -> List.of(l.driveline);
            case "fuel_type" -> List.of(l.fuel);
            case "condition" -> List.of(l.condition);
            case "door_count" -> List.of(l.doors);
            case "engine_cylinders" -> l.cylinders() > 0 ? List.of(l.cylinders()) : List.of();
            case "features" -> l.features;
            case "cabin" -> l.cabin.isEmpty() ? List.of() : List.of(l.cabin);
            default -> l.bed.isEmpty() ? List.of() : List.of(l.bed);
        };
    }

    // ---- valuation ----

    /**
     * Market value of a vehicle: the median of the priced listings of the same make and model (else
     * the same make and body style), each carried to the given year and mileage. Null if none.
     */
    Integer marketValue(String make, String model, String trim, int year, int mileage, Listing except) {
        List<Listing> comps = listings.stream().filter(l -> l != except && l.price > 0
                && l.make.equalsIgnoreCase(make) && l.model.equalsIgnoreCase(model)).collect(Collectors.toList());
        if (comps.isEmpty()) {
            Optional<String> body = listings.stream().filter(l -> l.make.equalsIgnoreCase(make) && l.model.equalsIgnoreCase(model))
                    .map(l -> l.body).findFirst();
            comps = listings.stream().filter(l -> l != except && l.price > 0 && l.make.equalsIgnoreCase(make)
                    && body.map(b -> b.equals(l.body)).orElse(true)).collect(Collectors.toList());
        }
        if (comps.isEmpty()) return null;
        double[] adjusted = comps.stream().mapToDouble(l -> (l.price * Math.pow(1.085, year - l.year)
                - 0.035 * (mileage - l.mileage)) * (trim != null && trim.equalsIgnoreCase(l.trim) ? 1.0 : 0.98)).sorted().toArray();
        int n = adjusted.length;
        double median = n % 2 == 1 ? adjusted[n / 2] : (adjusted[n / 2 - 1] + adjusted[n / 2]) / 2;
        return (int) Math.max(500, Math.round(median / 50.0) * 50);
    }

    Integer expectedPrice(Listing l) { return marketValue(l.make, l.model, l.trim, l.year, l.mileage, l); }

    static int tradeInValue(int market) { return (int) (Math.round(market * 0.86 / 50.0) * 50); }

    static String dealRating(int price, Integer expected) {
        if (price == 0 || expected == null) return null;
        double d = (price - expected) / (double) expected;
        return d <= -0.10 ? "GREAT_PRICE" : d <= -0.04 ? "GOOD_PRICE" : d <= 0.05 ? "FAIR_PRICE" : d <= 0.12 ? "POOR_PRICE" : "OVERPRICED";
    }

    /** Market values at the first of each of the last six months, oldest first. */
    static List<Map<String, Object>> priceHistory(int market) {
        List<Map<String, Object>> out = new ArrayList<>();
        LocalDate first = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        for (int m = 5; m >= 0; m--)
            out.add(Backend.map("date", first.minusMonths(m) + "T00:00:00Z", "value", (int) (Math.round(market * Math.pow(1.01, m) / 50.0) * 50)));
        return out;
    }

    // ---- VINs ----

    static boolean validVin(String vin) {
        if (vin == null || !vin.matches("[0-9A-HJ-NPR-Z]{17}")) return false;
        int[] w = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char ch = vin.charAt(i);
            int v = Character.isDigit(ch) ? ch - '0' : "12345678 12345 7 923456789".charAt(ch - 'A') - '0';
            sum += v * w[i];
        }
        int check = sum % 11;
        return vin.charAt(8) == (check == 10 ? 'X' : (char) ('0' + check));
    }

    /** Model year from the 10th character, in the 2010-2039 cycle. */
    static int vinYear(String vin) { return 2010 + YEAR_CODES.indexOf(vin.charAt(9)); }

    /**
     * A decoded VIN: the listing itself when the data set holds it, else a listing that shares its
     * manufacturer and descriptor section (characters 1-8), carried to the VIN's model year.
     */
    Listing decode(String vin) {
        if (vin == null) return null;
        vin = vin.trim().toUpperCase(Locale.US);
        Listing known = byVin.get(vin);
        if (known != null) return known;
        if (!validVin(vin)) return null;
        String prefix = vin.substring(0, 8);
        int year = vinYear(vin);
        return listings.stream().filter(l -> l.vin.startsWith(prefix)).min(Comparator.comparingInt(l -> Math.abs(l.year - year)))
                .map(l -> { Listing d = new Listing(); d.make = l.make; d.model = l.model; d.trim = l.trim; d.year = year;
                    d.body = l.body; d.engine = l.engine; d.driveline = l.driveline; d.transmission = l.transmission; d.vin = null; return d; })
                .orElse(null);
    }

    Listing byPlate(String plate, String state) {
        String p = plate == null ? "" : plate.replaceAll("[\\s-]", "").toUpperCase(Locale.US);
        return listings.stream().filter(l -> !l.plate.isEmpty() && l.plate.equals(p) && l.dealer.state.equalsIgnoreCase(state))
                .findFirst().orElse(null);
    }

    // ---- makes, models, trims, similar vehicles ----

    Map<String, Map<String, List<String>>> makesAndModels() {
        Map<String, Map<String, List<String>>> out = new TreeMap<>();
        Map<String, Map<String, Long>> counts = listings.stream().collect(Collectors.groupingBy(l -> l.make, TreeMap::new,
                Collectors.groupingBy(l -> l.model, TreeMap::new, Collectors.counting())));
        counts.forEach((make, models) -> out.put(make, Map.of("all", new ArrayList<>(models.keySet()),
                "popular", models.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                        .limit(2).map(Map.Entry::getKey).toList())));
        return out;
    }

    List<String> trims(String make, String model, Integer from, Integer to) {
        return listings.stream().filter(l -> l.make.equalsIgnoreCase(make) && l.model.equalsIgnoreCase(model)
                        && (from == null || l.year >= from) && (to == null || l.year <= to))
                .map(l -> l.trim).distinct().sorted().toList();
    }

    /** Active listings like the given one, closest first by the given distance. */
    List<Listing> like(Listing base, Predicate<Listing> keep, Function<Listing, Double> distance, int limit) {
        return listings.stream().filter(l -> l.active && l != base && keep.test(l))
                .sorted(Comparator.comparing(distance).thenComparingInt(l -> l.id)).limit(limit).toList();
    }

    static double priceGap(Listing a, Listing b) {
        return a.price == 0 || b.price == 0 ? 1 : Math.abs(a.price - b.price) / (double) Math.max(a.price, 1);
    }
}
