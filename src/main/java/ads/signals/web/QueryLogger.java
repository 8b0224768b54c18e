package ads.signals.web;

import lib.mobile.platform.services.ads.signals.generation.SignalComponentBuilder;

/** The SDK service's builder of the query signals of a signal request (the web views' and bidding's). */
public class QueryLogger extends SignalComponentBuilder {
}
