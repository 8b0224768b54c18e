package app.ads.internal;

/** Makes the package signal's task. */
public final class BidTaskFactory implements Provider<BidTask> {
    private final BidderFactory builder;
    private final DefaultProvider executor;
    private final DefaultValueInterface<String> packageName;

    public BidTaskFactory(BidderFactory builder, DefaultProvider executor, DefaultValueInterface<String> packageName) {
        this.builder = builder;
        this.executor = executor;
        this.packageName = packageName;
    }

    @Override
    public BidTask get() {
        return new BidTask(builder.get(), executor.get(), packageName.get(), null);
    }
}
