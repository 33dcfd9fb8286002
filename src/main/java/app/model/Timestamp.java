/*
 * Holds one long value in a public, mutable millis field.
 */
package app.model;

public final class Timestamp {

    public long millis;

    public Timestamp() {}

    public Timestamp(long millis) {
        this.millis = millis;
    }
}
