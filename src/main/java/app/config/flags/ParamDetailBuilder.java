package app.config.flags;

import java.util.List;

public final class ParamDetailBuilder extends MessageBuilder2<ParamDetail, ParamDetailBuilder> implements MessageOrBuilder {
    public ParamDetailBuilder(BuilderTag tag) {
        super(ParamDetail.getDefaultInstance());
    }

    public final List<String> getExpressionListList() {
        return instance.getExpressionListList();
    }
}
