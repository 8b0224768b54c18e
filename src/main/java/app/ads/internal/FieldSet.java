/*
 * Holds typed field values keyed by field descriptors in a sorted entry map, and checks each value
 * against the descriptor's value kind before storing it. A repeated field takes a List whose
 * elements are each checked and copied into a new ArrayList, so later changes to the caller's list
 * do not reach the set. makeImmutable freezes the map once. clone rebuilds a mutable copy by
 * replaying both array and overflow entries through setField, and equality and hashing defer
 * entirely to the map.
 */
package app.ads.internal;

import app.availability.common.Preconditions;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

public final class FieldSet<T extends FieldSpec<T>> {

  public boolean isImmutable;
  /**
   * Shared empty instance, built with the boolean constructor so it is frozen from creation.
   */
  public static final FieldSet EMPTY = new FieldSet<>(true);
  public final SortedEntryMap<T, Object> fields;
  public boolean hasLazyField;

  /** Creates a new instance of {@link FieldSet}. */
  public FieldSet() {
    this.fields = new FieldEntryMap(16);
  }

  public FieldSet(boolean unused) {
    FieldEntryMap array = new FieldEntryMap(0);
    this.fields = array;
    makeImmutable();
    this.makeImmutable();
  }

  public static <
      T extends FieldSpec<T>> FieldSet<T> emptyFieldSet() {
    throw null;
  }

  /**
   * Checks that the given value has a valid type for the given field and
   * throws {@link IllegalArgumentException} otherwise.
   */
  public static final void checkFieldType(FieldSpec descriptor,
      Object value) {
    FieldKind fieldType = descriptor.getFieldType();
    // A null value fails here, before any type test runs.
    Preconditions.checkNotNull(value);
    boolean isValid = true;

    ValueKind javaType = fieldType.getValueKind();
    // Dispatch is on the ordinal of the value kind, so the case order must match the declaration
    // order of ValueKind. For example, ordinal 7 accepts a raw Integer or an EnumValue, and
    // ordinal 6 accepts a ByteValue or a byte array. Any other ordinal is rejected.
    switch (javaType.ordinal()) {
      case 0:
        isValid = value instanceof Integer;
        break;
      case 1:
        isValid = value instanceof Long;
        break;
      case 2:
        isValid = value instanceof Float;
        break;
      case 3:
        isValid = value instanceof Double;
        break;
      case 4:
        isValid = value instanceof Boolean;
        break;
      case 5:
        isValid = value instanceof String;
        break;
      case 6:
        isValid = value instanceof ByteValue
            || value instanceof byte[];
        break;

      case 7:
        isValid = value instanceof Integer
            || value instanceof EnumValue;
        break;
      case 8:
        isValid =
            value instanceof MessageBase2;
        break;
      default:
        isValid = false;
        break;
    }

    // The message is formatted with the descriptor id, the expected kind and the actual class name
    // of the value.
    if (!isValid) {
      throw new IllegalArgumentException(
          String.format(
              NPStringFog.decode(""),
              descriptor.getId(), fieldType.getValueKind(),
              value.getClass().getName()));
    }
  }

  /** Marks this field set as immutable. */
  public final void makeImmutable() {
    if (this.isImmutable) {
      return;
    }

    this.fields.freeze();
    this.isImmutable = true;
  }

  /** Sets a field after checking the type of its value. */
  public final void setField(T descriptor, Object value) {
    if (descriptor.isRepeated()) {
      // We're a repeated descriptor. We need a List to add to.
      if (!(value instanceof List)) {
        throw new IllegalArgumentException(
            NPStringFog.decode(""));
      } else {
        List newList = new ArrayList();
        newList.addAll((List) value);
        // Each element is checked on its own, so one wrong element throws before put and nothing
        // is stored for the field.
        int counter = newList.size();
        for (int i = 0; i < counter; i++) {
          Object element = newList.get(i);
          checkFieldType(descriptor, element);
        }
        value = newList;
      }
    } else {
      checkFieldType(descriptor, value);
    }
    fields.put(descriptor, value);
  }

  @Override
  public final Object clone() {
    FieldSet clone = new FieldSet();
    // Both array entries and overflow entries are copied, and skipping either loop would drop
    // fields from the clone. The clone is mutable even when this set is frozen.
    for (int i = 0; i < this.fields.getArrayEntryCount(); ++i) {
      Map.Entry<T, Object> entry = this.fields.getArrayEntry(i);
      clone.setField(entry.getKey(), entry.getValue());
    }
    for (Map.Entry<T, Object> entry : this.fields.getOverflowEntries()) {
      clone.setField(entry.getKey(), entry.getValue());
    }
    clone.hasLazyField = this.hasLazyField;
    return clone;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldSet)) {
      return false;
    }

    FieldSet other = (FieldSet) o;
    // Only the map is compared, so isImmutable and hasLazyField play no part in equality or the
    // hash code.
    return this.fields.equals(other.fields);
  }

  @Override
  public final int hashCode() {
    return this.fields.hashCode();
  }
}
