package app.config.flags;

public final class AppConfigBuilder extends MessageBuilder2<AppConfig, AppConfigBuilder> implements ProtoMessageOrBuilder {
    public AppConfigBuilder(BuilderTag tag) {
        super(AppConfig.getDefaultInstance());
    }
}
