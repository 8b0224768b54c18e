// Stand-in for the viewability library (it has no artifact): an obstruction's purpose.
package app.ads.internal;

/** Why a view lies over an ad (the viewability session does not count it as hiding the ad). */
public enum ObstructionPurpose {
    DEFAULT
}
