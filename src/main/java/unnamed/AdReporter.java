/*
 * Memberless interface; BaseAd's constructor accepts one but does not keep it.
 */
package unnamed;

public interface AdReporter {
}
