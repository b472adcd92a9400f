/*
 * Holds two texts set by setInputs and scores their similarity from 0 to 1.
 */
package similarity;

/** How alike two texts are: 1 - edit distance / length of the longer text. */
public final class LevenshteinMatcher {
    private String first = "";
    private String second = "";

    public void setInputs(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public double matchRate() {
        // Two rolling rows keep memory at the second text's length plus one.
        int[] previous = new int[second.length() + 1];
        int[] current = new int[second.length() + 1];
        for (int j = 0; j <= second.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= first.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= second.length(); j++) {
                int cost = first.charAt(i - 1) == second.charAt(j - 1) ? 0 : 1;
                // Takes the cheapest of an insert, a delete or a substitution; a substitution is
                // free when the characters match.
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            // After the swap the finished row is in previous, which is why the result is read from
            // previous.
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        // For "kitten" and "sitting" the distance is 3 and the longer length is 7, so the score is
        // 1 - 3/7 ≈ 0.571. Two empty texts divide 0.0 by 0, which gives NaN.
        return 1.0 - (double) previous[second.length()] / Math.max(first.length(), second.length());
    }
}
