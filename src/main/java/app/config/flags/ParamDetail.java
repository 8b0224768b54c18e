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

    public static ParamDetailBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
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

    public static void setMatchType(ParamDetail message, int value) {
        message.bitField0 |= 1;
        message.matchType = value;
    }

    public static void clearMatchType(ParamDetail message) {
        message.bitField0 &= ~1;
        message.matchType = 0;
    }

    public final boolean hasMatchType() {
        return (bitField0 & 1) != 0;
    }

    public final int getMatchType() {
        return matchType;
    }

    public static void setExpression(ParamDetail message, String value) {
        value.getClass();
        message.bitField0 |= 2;
        message.expression = value;
    }

    public static void clearExpression(ParamDetail message) {
        message.bitField0 &= ~2;
        message.expression = "";
    }

    public final boolean hasExpression() {
        return (bitField0 & 2) != 0;
    }

    public final String getExpression() {
        return expression;
    }

    public static void setCaseSensitive(ParamDetail message, boolean value) {
        message.bitField0 |= 4;
        message.caseSensitive = value;
    }

    public static void clearCaseSensitive(ParamDetail message) {
        message.bitField0 &= ~4;
        message.caseSensitive = false;
    }

    public final boolean hasCaseSensitive() {
        return (bitField0 & 4) != 0;
    }

    public final boolean isCaseSensitive() {
        return caseSensitive;
    }

    public static void addExpressionList(ParamDetail message, String value) {
        message.ensureExpressionListIsMutable();
        message.expressionList.add(value);
    }

    public static void addAllExpressionList(ParamDetail message, Iterable<? extends String> values) {
        message.ensureExpressionListIsMutable();
        addAll(values, message.expressionList);
    }

    public static void setExpressionList(ParamDetail message, int index, String value) {
        message.ensureExpressionListIsMutable();
        message.expressionList.set(index, value);
    }

    public static void removeExpressionList(ParamDetail message, int index) {
        message.ensureExpressionListIsMutable();
        message.expressionList.remove(index);
    }

    public static void clearExpressionList(ParamDetail message) {
        message.expressionList = emptyProtoList();
    }

    private void ensureExpressionListIsMutable() {
        if (!expressionList.isModifiable()) {
            expressionList = mutableCopy(expressionList);
        }
    }

    public final List<String> getExpressionListList() {
        return expressionList;
    }

    public final int getExpressionListCount() {
        return expressionList.size();
    }

    public final String getExpressionList(int index) {
        return expressionList.get(index);
    }

    public final boolean getCaseSensitive() {
        return isCaseSensitive();
    }

    public final List<String> getExpressionList() {
        return getExpressionListList();
    }
}
