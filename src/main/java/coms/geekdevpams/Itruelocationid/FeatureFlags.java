/*
 * Defines one public compile-time boolean constant, set to true.
 */
package coms.geekdevpams.Itruelocationid;

public final class FeatureFlags {

    public static final boolean enabled = true;
}
