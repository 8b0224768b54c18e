package app.internal;

/** The account that sign-in resolved, by name. */
public final class ResolvedAccount {
    public final String accountName;

    public ResolvedAccount(String accountName) {
        this.accountName = accountName;
    }
}
