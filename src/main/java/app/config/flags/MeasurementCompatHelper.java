package app.config.flags;

/** The trigger of one group of analytics settings. */
public final class MeasurementCompatHelper extends FlagTrigger {
}
