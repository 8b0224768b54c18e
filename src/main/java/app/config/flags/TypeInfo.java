package app.config.flags;

/** A number filter: how to compare, as float or not, and the values compared with. */
public final class TypeInfo extends GeneratedMessage<TypeInfo, TypeInfoBuilder> implements MessageOrBuilder {
    private static final TypeInfo DEFAULT_INSTANCE = new TypeInfo();
    private int comparisonType;
    private boolean matchAsFloat;
    private String comparisonValue = "";
    private String minComparisonValue = "";
    private String maxComparisonValue = "";
    private int bitField0;

    static {
        registerDefaultInstance(TypeInfo.class, DEFAULT_INSTANCE);
    }

    public static TypeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new TypeInfo();
            case 5:
                return new TypeInfoBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasComparisonType() {
        return (bitField0 & 1) != 0;
    }

    public final int getComparisonType() {
        return comparisonType;
    }

    public final boolean hasMatchAsFloat() {
        return (bitField0 & 2) != 0;
    }

    public final boolean isMatchAsFloat() {
        return matchAsFloat;
    }

    public final boolean hasComparisonValue() {
        return (bitField0 & 4) != 0;
    }

    public final String getComparisonValue() {
        return comparisonValue;
    }

    public final boolean hasMinComparisonValue() {
        return (bitField0 & 8) != 0;
    }

    public final String getMinComparisonValue() {
        return minComparisonValue;
    }

    public final boolean hasMaxComparisonValue() {
        return (bitField0 & 16) != 0;
    }

    public final String getMaxComparisonValue() {
        return maxComparisonValue;
    }

    public final boolean getMatchAsFloat() {
        return isMatchAsFloat();
    }
}
