package stubs.storefront;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A stand-in for the Storefront API's search query syntax, over the catalogue's objects: terms are
 * words or field:value (title, tag, product_type, vendor, available_for_sale), a trailing * matches
 * a prefix, "OR" separates alternatives, all terms of an alternative must match, parentheses make a
 * group one term. A plain word is looked for in the title, description, tags, type and vendor;
 * matches in the title count most.
 */
final class Search {

    private Search() {
    }

    /** 0 when the item does not match; a missing or empty query matches everything (1). */
    static int score(Map<String, Object> item, String query) {
        if (query == null || query.trim().isEmpty()) {
            return 1;
        }
        List<List<String>> alternatives = new ArrayList<>();
        alternatives.add(new ArrayList<>());
        for (String term : terms(query)) {
            if (term.equals("OR")) {
                alternatives.add(new ArrayList<>());
            } else if (!term.equalsIgnoreCase("AND")) {
                alternatives.get(alternatives.size() - 1).add(term);
            }
        }
        int best = 0;
        for (List<String> alternative : alternatives) {
            int total = 0;
            boolean all = true;
            for (String term : alternative) {
                int score = term(item, term);
                if (score == 0) {
                    all = false;
                    break;
                }
                total += score;
            }
            if (all) {
                best = Math.max(best, Math.max(total, 1));
            }
        }
        return best;
    }

    /** The terms of the text; a group in parentheses is one term, kept as written. */
    private static List<String> terms(String text) {
        List<String> terms = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        int depth = 0;
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\'') {
                quoted = !quoted;
                if (depth > 0) {
                    current.append(c);
                }
            } else if ((c == '(' || c == ')') && !quoted) {
                depth += c == '(' ? 1 : -1;
                current.append(c);
            } else if (Character.isWhitespace(c) && !quoted && depth == 0) {
                if (current.length() > 0) {
                    terms.add(current.toString());
                    current.setLength(0);
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            terms.add(current.toString());
        }
        return terms;
    }

    @SuppressWarnings("unchecked")
    private static int term(Map<String, Object> item, String term) {
        boolean negated = term.startsWith("-") && term.length() > 1;
        if (negated) {
            term = term.substring(1);
        }
        int colon = term.indexOf(':');
        int score;
        if (term.startsWith("(") && term.endsWith(")")) {
            score = score(item, term.substring(1, term.length() - 1));
        } else if (colon > 0) {
            String field = term.substring(0, colon).toLowerCase(Locale.ROOT);
            String value = term.substring(colon + 1);
            switch (field) {
                case "title":
                    score = matches(item.get("title"), value) ? 3 : 0;
                    break;
                case "tag":
                    score = 0;
                    for (Object tag : (List<Object>) item.getOrDefault("tags", new ArrayList<>())) {
                        if (equalsWord(tag, value)) {
                            score = 2;
                        }
                    }
                    break;
                case "product_type":
                    score = equalsWord(item.get("productType"), value) ? 2 : 0;
                    break;
                case "vendor":
                    score = equalsWord(item.get("vendor"), value) ? 2 : 0;
                    break;
                case "available_for_sale":
                    score = String.valueOf(item.get("availableForSale")).equalsIgnoreCase(value) ? 1 : 0;
                    break;
                default:
                    score = 0;
            }
        } else {
            score = 0;
            if (matches(item.get("title"), term)) {
                score += 3;
            }
            for (Object tag : (List<Object>) item.getOrDefault("tags", new ArrayList<>())) {
                if (matches(tag, term)) {
                    score += 2;
                    break;
                }
            }
            for (String key : new String[] {"productType", "vendor", "description", "body", "content"}) {
                if (matches(item.get(key), term)) {
                    score += 1;
                }
            }
        }
        if (negated) {
            return score == 0 ? 1 : 0;
        }
        return score;
    }

    /** A word of the text starts with the value (value* or a whole word), case-insensitive. */
    private static boolean matches(Object text, String value) {
        if (text == null || value.isEmpty()) {
            return false;
        }
        String needle = value.toLowerCase(Locale.ROOT);
        boolean prefix = needle.endsWith("*");
        if (prefix) {
            needle = needle.substring(0, needle.length() - 1);
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        if (needle.contains(" ")) {
            return haystack.contains(needle);
        }
        for (String word : haystack.split("[^\\p{L}\\p{N}]+")) {
            if (prefix ? word.startsWith(needle) : word.equals(needle) || word.startsWith(needle) && needle.length() >= 3) {
                return true;
            }
        }
        return false;
    }

    private static boolean equalsWord(Object text, String value) {
        return text != null && text.toString().equalsIgnoreCase(value.replace("*", ""));
    }
}
