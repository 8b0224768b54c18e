package app.config.flags;

import java.util.List;

/** A string filter: the kind of match, the expression or list, and case sensitivity. */
public final class ParamDetail extends GeneratedMessage<ParamDetail, ParamDetailBuilder> implements MessageOrBuilder {
    private static final ParamDetail DEFAULT_INSTANCE = new ParamDetail();
    private int matchType;
    private String expression = "";
    private boolean caseSensitive;
    private ProtoList<String> expressionList = emptyProtoList();
    private int bitField0;

    static {
        registerDefaultInstance(ParamDetail.class, DEFAULT_INSTANCE);
    }

    public static ParamDetail getDefaultInstance() {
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
                return new ParamDetail();
            case 5:
                return new ParamDetailBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasMatchType() {
        return (bitField0 & 1) != 0;
    }

    public final int getMatchType() {
        return matchType;
    }

    public final boolean hasExpression() {
        return (bitField0 & 2) != 0;
    }

    public final String getExpression() {
        return expression;
    }

    public final boolean hasCaseSensitive() {
        return (bitField0 & 4) != 0;
    }

    public final boolean isCaseSensitive() {
        return caseSensitive;
    }

    public final List<String> getExpressionListList() {
        return expressionList;
    }

    public final int getExpressionListCount() {
        return expressionList.size();
    }

    public final boolean getCaseSensitive() {
        return isCaseSensitive();
    }

    public final List<String> getExpressionList() {
        return getExpressionListList();
    }
}
