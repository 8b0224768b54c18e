package app.ads.internal;

import java.util.ArrayList;
import java.util.List;

/** Splits a line of text into its words: runs of letters and digits, with their apostrophes when asked. */
public final class WordSplitter {
    private WordSplitter() {
    }

    public static String[] split(String line, boolean keepApostrophes) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i <= line.length(); i++) {
            char c = i < line.length() ? line.charAt(i) : ' ';
            if (Character.isLetterOrDigit(c) || (keepApostrophes && c == '\'')) {
                word.append(c);
            } else if (word.length() > 0) {
                words.add(word.toString());
                word.setLength(0);
            }
        }
        return words.toArray(new String[0]);
    }
}
