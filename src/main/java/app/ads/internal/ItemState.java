/*
 * Immutable value holding a label and enabled and visible flags, read through the
 * AbstractItemState getters.
 */
package app.ads.internal;

import obfuse.NPStringFog;

public final class ItemState extends AbstractItemState {
  public final String label;
  public final boolean enabled;
  public final boolean visible;

  public ItemState(String label, boolean enabled, boolean visible, ItemStateToken token) {
    this.label = label;
    this.enabled = enabled;
    this.visible = visible;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof AbstractItemState) {
      AbstractItemState other = (AbstractItemState) obj;
      // Compares through the getters, so it can equal any AbstractItemState with the same three
      // values, not only an ItemState. A null label throws NullPointerException here.
      return label.equals(other.getLabel()) && enabled == other.isEnabled() && visible == other.isVisible();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the label hash with the multiplier 1000003. Each flag maps to 1231 for true and 1237
    // for false, the same values as Boolean.hashCode.
    return ((((label.hashCode() ^ 1000003) * 1000003) ^ (true != enabled ? 1237 : 1231)) * 1000003)
        ^ (true == visible ? 1231 : 1237);
  }

  @Override
  public String toString() {
    String labelText = String.valueOf(label);
    boolean enabledValue = enabled;
    boolean visibleValue = visible;
    // Preallocates the label length plus 99 chars for the fixed text and both flags.
    return new StringBuilder(
        labelText.length() + 99)
        .append(NPStringFog.decode(""))
        .append(labelText)
        .append(NPStringFog.decode(""))
        .append(enabledValue)
        .append(NPStringFog.decode(""))
        .append(visibleValue)
        .append(NPStringFog.decode(""))
        .toString();
  }
}
