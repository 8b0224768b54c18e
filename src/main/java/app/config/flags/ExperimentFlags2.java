package app.config.flags;

import obfuse.NPStringFog;

public final class ExperimentFlags2 implements ExperimentFlagProvider {

    public static final ConfigFlag<Boolean> featureOne;

    public static final ConfigFlag<Boolean> featureTwo;

    static {
        FlagFactory factory = new FlagFactory(ConfigStore.fromKey(NPStringFog.decode("")));
        featureOne = factory.createFlag(NPStringFog.decode(""), true);
        featureTwo = factory.createFlag(NPStringFog.decode(""), true);
    }

    @Override
    public final boolean isFeatureOneEnabled() {
        return featureOne.get().booleanValue();
    }

    @Override
    public final boolean isFeatureTwoEnabled() {
        return featureTwo.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
