package app.model;

/**
 * Plain holder with public fields. The numbers default to 0 and label defaults to null.
 */
public final class Stats {
    
    public int score;
    public int maxScore;
    public int attempts;
    
    public String label;
}
