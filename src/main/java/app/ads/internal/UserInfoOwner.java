package app.ads.internal;

/** What asks a {@link UserInfoCallable} for the user's info. */
public interface UserInfoOwner {
}
