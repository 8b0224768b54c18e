package obfuse;

public class NPStringFog {
    // Hands its argument back unchanged: the strings stay as the code holds them.
    public static String decode(String s) {
        return s;
    }
}
