package app.config.flags;

/** A filter on one parameter or property value: string or number filter, maybe complemented. */
public final class FilterClause extends GeneratedMessage<FilterClause, FilterClauseBuilder> implements MessageOrBuilder {
    private static final FilterClause DEFAULT_INSTANCE = new FilterClause();
    private ParamDetail stringFilter;
    private TypeInfo numberFilter;
    private boolean complement;
    private String paramName = "";
    private int bitField0;

    static {
        registerDefaultInstance(FilterClause.class, DEFAULT_INSTANCE);
    }

    public static FilterClause getDefaultInstance() {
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
                return new FilterClause();
            case 5:
                return new FilterClauseBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasStringFilter() {
        return (bitField0 & 1) != 0;
    }

    public final ParamDetail getStringFilter() {
        return stringFilter == null ? ParamDetail.getDefaultInstance() : stringFilter;
    }

    public final boolean hasNumberFilter() {
        return (bitField0 & 2) != 0;
    }

    public final TypeInfo getNumberFilter() {
        return numberFilter == null ? TypeInfo.getDefaultInstance() : numberFilter;
    }

    public final boolean hasComplement() {
        return (bitField0 & 4) != 0;
    }

    public final boolean isComplement() {
        return complement;
    }

    public static void setParamName(FilterClause message, String value) {
        value.getClass();
        message.bitField0 |= 8;
        message.paramName = value;
    }

    public final boolean hasParamName() {
        return (bitField0 & 8) != 0;
    }

    public final String getParamName() {
        return paramName;
    }

    public final boolean getComplement() {
        return isComplement();
    }

    public final String getName() {
        return getParamName();
    }
}
