package d.i.b.e.k.a;

/** Marks a repeated field that holds its primitive values unboxed. */
public interface ej2 {
}
