package app.config.flags;

public final class DefaultLiteFactory extends LiteFactory<Object> {
}
