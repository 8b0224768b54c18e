package app.config.flags;

import java.util.List;

public final class ParamDetailBuilder extends MessageBuilder2<ParamDetail, ParamDetailBuilder> implements MessageOrBuilder {
    public ParamDetailBuilder(BuilderTag tag) {
        super(ParamDetail.getDefaultInstance());
    }

    private ParamDetail edit() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        return instance;
    }

    public final ParamDetailBuilder setMatchType(int value) {
        ParamDetail.setMatchType(edit(), value);
        return this;
    }

    public final ParamDetailBuilder clearMatchType() {
        ParamDetail.clearMatchType(edit());
        return this;
    }

    public final ParamDetailBuilder setExpression(String value) {
        ParamDetail.setExpression(edit(), value);
        return this;
    }

    public final ParamDetailBuilder clearExpression() {
        ParamDetail.clearExpression(edit());
        return this;
    }

    public final ParamDetailBuilder setCaseSensitive(boolean value) {
        ParamDetail.setCaseSensitive(edit(), value);
        return this;
    }

    public final ParamDetailBuilder clearCaseSensitive() {
        ParamDetail.clearCaseSensitive(edit());
        return this;
    }

    public final ParamDetailBuilder addExpressionList(String value) {
        ParamDetail.addExpressionList(edit(), value);
        return this;
    }

    public final ParamDetailBuilder addAllExpressionList(Iterable<? extends String> values) {
        ParamDetail.addAllExpressionList(edit(), values);
        return this;
    }

    public final ParamDetailBuilder setExpressionList(int index, String value) {
        ParamDetail.setExpressionList(edit(), index, value);
        return this;
    }

    public final ParamDetailBuilder removeExpressionList(int index) {
        ParamDetail.removeExpressionList(edit(), index);
        return this;
    }

    public final ParamDetailBuilder clearExpressionList() {
        ParamDetail.clearExpressionList(edit());
        return this;
    }

    public final List<String> getExpressionListList() {
        return instance.getExpressionListList();
    }

}
