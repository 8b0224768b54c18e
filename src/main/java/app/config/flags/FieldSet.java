package app.config.flags;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obfuse.NPStringFog;

/**
 * Holds field values keyed by their descriptors.
 */
public final class FieldSet<FieldDescriptorType extends FieldDescriptorLite<FieldDescriptorType>> {
  public static final FieldSet DEFAULT_INSTANCE = new FieldSet(true);
  public boolean isImmutable;
  public boolean hasLazyField;
  public final FieldMap<FieldDescriptorType, Object> fields;

  public FieldSet() {
    this.fields = new ArrayFieldMap(16);
  }

  /** Creates an empty set that is immutable from the start. */
  public FieldSet(boolean isDefaultInstance) {
    ArrayFieldMap emptyFields = new ArrayFieldMap(0);
    this.fields = emptyFields;
    makeImmutable();
    makeImmutable();
  }

  /** Always throws a NullPointerException. */
  public static <T extends FieldDescriptorLite<T>> FieldSet<T> newInstance() {
    throw null;
  }

  /**
   * Make this FieldSet immutable from this point forward.
   */
  public final void makeImmutable() {
    if (isImmutable) {
      return;
    }
    fields.makeImmutable();
    isImmutable = true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object clone() {
    // We can't just call fields.clone because List objects in the map
    // should not be shared.
    FieldSet clone = new FieldSet();
    for (int i = 0; i < fields.arraySize(); i++) {
      Map.Entry<FieldDescriptorType, Object> entry = fields.getArrayEntryAt(i);
      clone.setField(entry.getKey(), entry.getValue());
    }
    for (Map.Entry<FieldDescriptorType, Object> entry : fields.getOverflowEntries()) {
      clone.setField(entry.getKey(), entry.getValue());
    }
    clone.hasLazyField = hasLazyField;
    return clone;
  }

  /**
   * Check that a given value is valid for the given descriptor. This throws an
   * IllegalArgumentException if it is invalid.
   */
  public static final void verifyType(FieldDescriptorLite descriptor, Object value) {
    FieldType type = descriptor.getLiteType();
    Charsets.checkNotNull(value);
    boolean isValid;
    // Cases follow the declaration order of JavaType.
    switch (type.getJavaType().ordinal()) {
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
        isValid = value instanceof ByteString || value instanceof byte[];
        break;
      case 7:
        isValid = value instanceof Integer || value instanceof EnumLite;
        break;
      case 8:
        isValid = value instanceof MessageLite;
        break;
      default:
        isValid = false;
        break;
    }
    if (isValid) {
      return;
    }
    final String message =
        String.format(NPStringFog.decode(""),
                      descriptor.getNumber(),
                      descriptor.getLiteType().getJavaType(),
                      value.getClass().getName());
    throw new IllegalArgumentException(message);
  }

  @SuppressWarnings("unchecked")
  public final void setField(FieldDescriptorType descriptor, Object value) {
    if (descriptor.isRepeated()) {
      if (!(value instanceof List)) {
        throw new IllegalArgumentException(NPStringFog.decode(""));
      }
      List newList = new ArrayList();
      newList.addAll((List) value);
      int listSize = newList.size();
      for (int i = 0; i < listSize; i++) {
        Object element = newList.get(i);
        verifyType(descriptor, element);
      }
      value = newList;
    } else {
      verifyType(descriptor, value);
    }
    fields.put(descriptor, value);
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
    return fields.equals(other.fields);
  }

  @Override
  public final int hashCode() {
    return fields.hashCode();
  }
}
