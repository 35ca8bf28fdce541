/*
 * Holds regular expressions that split a logcat-style line into a dd-dd field, a dd:dd:dd.ddd
 * field, a pair of numbers, an optional slash path, a one-character marker, and a colon-separated
 * tag and message. extractGroup pulls a single trimmed group out of a whole-line match.
 */
package app.logcat.parse;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogcatParser {

    public static Pattern datePattern = Pattern.compile("(\\d{2}-\\d{2})([\\s\\S]+)");
    /**
     * The dot before the three final digits is unescaped, so any character is accepted there.
     */
    public static Pattern timePattern = Pattern.compile("([\\s\\S]+)(\\s+\\d{2}:\\d{2}:\\d{2}.\\d{3})([\\s\\S]+)");
    /**
     * Group 2 is two digit runs separated by spaces or dashes, such as " 123  456". Because group
     * 1 is greedy, the last such pair in the line is the one taken.
     */
    public static Pattern processIdPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)([\\s\\S]+)");
    public static Pattern processIdPathPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)(/\\S+]?)([\\s\\S]+)");
    public static Pattern processIdTagPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)(\\s+\\S[/\\s])([\\s\\S]+)");
    public static Pattern processIdPathTagPattern = Pattern.compile("([\\s\\S]+)(\\s+\\d+[\\s-]+\\d+)(/\\S+]?)(\\s+\\S[/\\s])([\\s\\S]+)");
    public static Pattern headerPattern = Pattern.compile("(^[A-Z][/\\s])([\\s\\S]+)");
    /**
     * The lazy group 2 stops the tag at the first colon after the marker, and everything after
     * that colon is the message.
     */
    public static Pattern tagMessagePattern = Pattern.compile("(^[A-Z][/\\s])(.*?):([\\s\\S]+)");
    public static Pattern tagMessageWithLevelPattern = Pattern.compile("([\\s\\S]+)(\\s+\\S[/\\s])(.*?):([\\s\\S]+)");


    public final ParseListener listener;

    public LogcatParser(ParseListener listener) {
        this.listener = listener;
    }

    /**
     * matches() requires the whole line to fit the pattern. A mismatch returns "" rather than
     * null, and number must be a group index the pattern has.
     */
    public final String extractGroup(String line, Pattern pattern, int number) {
        Matcher matcher = pattern.matcher(line);
        return matcher.matches() ? matcher.group(number).trim() : "";
    }

    public interface ParseListener {

    }
}
