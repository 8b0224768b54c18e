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

    public final List<String> getExpressionListList() {
        return instance.getExpressionListList();
    }

}
