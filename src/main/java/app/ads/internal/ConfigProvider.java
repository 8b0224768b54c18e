package app.ads.internal;

public final class ConfigProvider implements DefaultValueInterface {
  /**
   * Returns the shared instance.
   *
   * @return an instance of {@code ConfigProvider}.
   */
  public static ConfigProvider create() {
    return ConfigProviderHolder.getInstance();
  }

  public static ConfigProvider getInstance() {
    return create();
  }

  @Override
  public Object createSignals() {
    return new ValueProvider(ValueType.PRIMARY, ValueType.SECONDARY, ValueType.FALLBACK);
  }
}
