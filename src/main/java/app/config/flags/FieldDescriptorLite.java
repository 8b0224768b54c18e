package app.config.flags;

/** Describes an extension field: its number, type and whether it repeats. */
public interface FieldDescriptorLite<T extends FieldDescriptorLite<T>> extends Comparable<T> {
    int getNumber();

    FieldType getLiteType();

    boolean isRepeated();
}
