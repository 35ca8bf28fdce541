/*
 * Reads a whole text file into a read-only list of lines, and can join those lines back into one
 * string with the platform line separator.
 */
package app.io.stream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class TextFileReader {
    /**
     * OS-dependent line separator.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public final File file;

    public TextFileReader(String filePath) {
        this.file = new File(filePath);
    }

    /**
     * A missing file or a read failure throws IOException, which the samplers catch or pass on.
     */
    public TextFileContent read() throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(file));
        List<String> lines = new ArrayList<>();

        String line = br.readLine();
        // Lines are stored without their terminators; an empty file gives an empty list.
        while (line != null) {
            lines.add(line);
            line = br.readLine();
        }

        br.close();
        return new TextFileContent(lines);
    }

    public static final class TextFileContent {

        public final List<String> lines;

        private TextFileContent(List<String> lines) {
            // The list built by read() is wrapped in a read-only view, and read() keeps no other
            // reference to it, so the content is fixed once built.
            this.lines = Collections.unmodifiableList(lines);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (String line : lines) {
                sb.append(line);
                sb.append(LINE_SEPARATOR);
            }
            // A separator follows every line and the last character is then cut. With a
            // one-character separator such as \n, lines a and b become "a\nb\n" (4 chars), and
            // substring(0, 3) gives "a\nb". An empty list gives "".
            return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        }
    }
}
