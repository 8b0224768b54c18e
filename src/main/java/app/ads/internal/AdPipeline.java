package app.ads.internal;

/** Builds the pipeline of one full-screen request: the request, its settings chain, its context. */
public class AdPipeline {
    private PipelineRequest request;
    private ChainBuilder chain;
    private AdContext environment;

    public void setRequest(PipelineRequest request) {
        this.request = request;
    }

    public void setChain(ChainBuilder chain) {
        this.chain = chain;
    }

    public void setEnvironment(AdContext environment) {
        this.environment = environment;
    }

    public void setCallback(EmptyCallback callback) {
    }

    public PipelineComponent build() {
        return new PipelineComponent(request, environment);
    }
}
